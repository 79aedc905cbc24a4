/*
 * Renders a tab bar of sort and filter choices and reports the chosen one through TypeListener.
 * currentType is the single state that every path reads. onViewClicked or a popup click changes it
 * and calls the listener. setWithType then repaints the bar by greying everything in setDefault
 * and highlighting the matching tab. One PopupWindow, built in the constructor, is shared by two
 * content views, the btn_zonghe sort list and the range filter form, and the right one is swapped
 * in before each show. Its dismiss listener repaints from currentType, so a popup closed without a
 * choice restores the earlier highlight. mFrom and mTo hold the last confirmed range and are sent
 * with every change.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.selvarel.aaa.R;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

public class ClassifyTab extends AutoRelativeLayout {
    private static final String TAG = "ClassifyTab";

    @BindView(R.id.tv_zonghe)
    TextView tvZonghe;
    @BindView(R.id.img_zonghe)
    ImageView imgZonghe;
    @BindView(R.id.btn_renqi)
    TextView btnRenqi;
    @BindView(R.id.btn_xinpin)
    TextView btnXinpin;
    @BindView(R.id.tv_jiage)
    TextView tvJiage;
    @BindView(R.id.img_jiage)
    ImageView imgJiage;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.img_shaixuan)
    ImageView imgShaixuan;
    /**
     * Single window whose content is swapped between layoutZonghe and layoutShaixuan; it is
     * created in initView, so setHeight and both show methods rely on the constructor having run.
     */
    private PopupWindow mPopupWindow;
    private View layoutZonghe, layoutShaixuan;
    private ZongHeView mZongHeView;
    private FilterView mShaiXuanView;
    private Context mContext;
    /**
     * Last measured width of this bar, set in onMeasure and used as the popup width; it is 0 until
     * the first measure pass.
     */
    private int mWidth;
    private Type currentType = Type.ZONG_HE;//当前那种排序类型？默认是综合
    /**
     * Kept across type changes: sort clicks pass along the last confirmed range, or 0 and 0 before
     * any filter has been confirmed.
     */
    private int mFrom, mTo; //筛选的最小值，最大值
    private boolean zhClick = true; //综合的筛选可以点击吗？
    private TypeListener mListener;

    /**
     * Dismisses the popup and drops it along with both helper objects; afterwards any method
     * touching mPopupWindow, mZongHeView or mShaiXuanView would find null, so this has to be the
     * final call on the view.
     */
    public void onDestroy() {
        mPopupWindow.dismiss();
        mPopupWindow = null;
        mZongHeView = null;
        mShaiXuanView = null;
    }

    public ClassifyTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initView();
    }

    /**
     * Sets the height of the shared popup, which applies to both contents; it can be called any
     * time after construction.
     */
    public void setHeight(int height) {
        mPopupWindow.setHeight(height);
    }

    /**
     * Clears zhClick, so a btn_zonghe click still highlights that tab but no longer opens the sort
     * popup.
     */
    public void enableZh() {
        zhClick = false; //综合的筛选不可以点击
    }

    private void initView() {
        // The bar is inflated into this layout before binding because ButterKnife looks the bound
        // ids up in rootView, and setWithType needs those bound views; hence the order inflate,
        // bind, paint, then build the popup.
        View rootView = LayoutInflater.from(mContext).inflate(R.layout.layout_classifytab, this, true);
        ButterKnife.bind(this, rootView);
        setWithType();
        initPopupWindow();
        if (isInEditMode()) return;
    }

    /**
     * 默认 : 综合,人气皆为灰色
     */
    private void setDefault() {
        // Resets the label text as well as the colours; while PING_LUN is active, the greyed label
        // keeps the PING_LUN text instead of reverting.
        tvZonghe.setText("综合");
        if (currentType == Type.PING_LUN) {
            tvZonghe.setText("评论数");
        }
        tvZonghe.setTextColor(getResources().getColor(R.color.color_999999));
        imgZonghe.setImageResource(R.mipmap.img_classify_jiantou_hui);
        //人气
        btnRenqi.setTextColor(getResources().getColor(R.color.color_999999));
        //新品
        btnXinpin.setTextColor(getResources().getColor(R.color.color_999999));
        //价格
        tvJiage.setTextColor(getResources().getColor(R.color.color_999999));
        imgJiage.setImageResource(R.mipmap.img_classify_jiage);
        //筛选
        tvShaixuan.setTextColor(getResources().getColor(R.color.color_999999));
        imgShaixuan.setImageResource(R.mipmap.img_classify_shaixuan_hui);
    }

    private void initPopupWindow() {
        mPopupWindow = new PopupWindow(mContext);
        mPopupWindow.setBackgroundDrawable(null);
        mPopupWindow.setTouchable(true);
        mPopupWindow.setFocusable(true);
        // Runs however the popup closes, including after a selection. The keyboard hide is posted
        // to run 1 ms later, and setWithType repaints from currentType, so opening the filter form
        // and closing it without confirming restores the earlier highlight.
        mPopupWindow.setOnDismissListener(() -> {
            new Handler().postDelayed(()->KeyboardUtils.hideSoftInput((BaseActivity) mContext),1);
            setWithType();
        });

        // Both popup layouts have a view with id dismiss that closes the window without changing
        // currentType.
        View.OnClickListener listener1 = view -> mPopupWindow.dismiss();
        layoutZonghe = LayoutInflater.from(mContext).inflate(R.layout.layout_zonghe, null);
        layoutZonghe.findViewById(R.id.dismiss).setOnClickListener(listener1);
        mZongHeView = new ZongHeView(
                layoutZonghe.findViewById(R.id.layout_zonghe),
                layoutZonghe.findViewById(R.id.tv_zonghe_zonghe),
                layoutZonghe.findViewById(R.id.iv_zonghe_zonghe),
                layoutZonghe.findViewById(R.id.layout_pinglun),
                layoutZonghe.findViewById(R.id.tv_zonghe_pinglun),
                layoutZonghe.findViewById(R.id.iv_zonghe_pinglun)
        );
        // Shared by the two rows; any id other than layout_zonghe is treated as the PING_LUN row.
        // The chosen row is coloured and marked here so the popup shows it as selected next time
        // it opens. Then the bar is repainted, the listener is told the new type with the current
        // mFrom and mTo, and the popup closes.
        View.OnClickListener listener = view -> {
            if (view.getId() == R.id.layout_zonghe) {
                //综合
                currentType = Type.ZONG_HE;
                mZongHeView.mTvZongheZonghe.setTextColor(0xFF42A527);
                mZongHeView.mTvZonghePinglun.setTextColor(getResources().getColor(R.color.color_343434));
                mZongHeView.mIvZongheZonghe.setVisibility(View.VISIBLE);
                mZongHeView.mIvZonghePinglun.setVisibility(View.INVISIBLE);
            } else {
                //评论
                currentType = Type.PING_LUN;
                mZongHeView.mTvZonghePinglun.setTextColor(0xFF42A527);
                mZongHeView.mTvZongheZonghe.setTextColor(getResources().getColor(R.color.color_343434));
                mZongHeView.mIvZonghePinglun.setVisibility(View.VISIBLE);
                mZongHeView.mIvZongheZonghe.setVisibility(View.INVISIBLE);
            }
            setWithType(); //选中状态
            if (mListener != null) {
                mListener.typeChanged(currentType, mFrom, mTo);
            }
            mPopupWindow.dismiss();
        };
        mZongHeView.mLayoutZonghe.setOnClickListener(listener);
        mZongHeView.mLayoutPinglun.setOnClickListener(listener);
//layout_shaixuan
        layoutShaixuan = LayoutInflater.from(mContext).inflate(R.layout.layout_shaixuan, null);
        layoutShaixuan.findViewById(R.id.dismiss).setOnClickListener(listener1);

        mShaiXuanView = new FilterView(
                layoutShaixuan.findViewById(R.id.et_jiage_from),
                layoutShaixuan.findViewById(R.id.et_jiage_to),
                layoutShaixuan.findViewById(R.id.et_num_from),
                layoutShaixuan.findViewById(R.id.et_num_to),
                layoutShaixuan.findViewById(R.id.btn_reset),
                layoutShaixuan.findViewById(R.id.btn_confirm)
        );
        // Gaining focus in one range clears both fields of the other range, so normally only one
        // of the price and count ranges holds text when confirm runs.
        View.OnFocusChangeListener listener2 = (view, b) -> {
            if (view == mShaiXuanView.priceFrom || view == mShaiXuanView.priceTo) {
                if (b) {
                    mShaiXuanView.countFrom.setText("");
                    mShaiXuanView.countTo.setText("");
                }
            }
            if (view == mShaiXuanView.countFrom || view == mShaiXuanView.countTo) {
                if (b) {
                    mShaiXuanView.priceFrom.setText("");
                    mShaiXuanView.priceTo.setText("");
                }
            }
        };
        // Reset only clears the four fields and leaves the popup open and currentType, mFrom and
        // mTo unchanged; confirm picks the mode and commits it.
        View.OnClickListener listener3 = view -> {
            if (view == mShaiXuanView.resetButton) {
                //重置
                mShaiXuanView.priceFrom.setText("");
                mShaiXuanView.priceTo.setText("");
                mShaiXuanView.countFrom.setText("");
                mShaiXuanView.countTo.setText("");
            } else {
                //确定
                String jiaFrom = mShaiXuanView.priceFrom.getText().toString().trim();
                String jiaTo = mShaiXuanView.priceTo.getText().toString().trim();
                String numFrom = mShaiXuanView.countFrom.getText().toString().trim();
                String numTo = mShaiXuanView.countTo.getText().toString().trim();
                // The count range wins whenever either count field has text; the price range is
                // read only when both count fields are empty.
                if (TextUtils.isEmpty(numFrom) && TextUtils.isEmpty(numTo)) {
                    //价格
                    if (TextUtils.isEmpty(jiaFrom) || TextUtils.isEmpty(jiaTo)) {
                        ToastUtils.with(mContext).show("请完善价格区间");
                        return;
                    }
                    try {
                        // Orders the pair so mFrom is never above mTo: for example, from "50" and
                        // to "20" give mFrom 20 and mTo 50. Text that Integer.valueOf cannot
                        // parse, such as a decimal or a value outside int range, lands in the
                        // catch before anything is assigned.
                        mFrom = Integer.valueOf(jiaFrom) <= Integer.valueOf(jiaTo) ? Integer.valueOf(jiaFrom) : Integer.valueOf(jiaTo);
                        mTo = Integer.valueOf(jiaFrom) > Integer.valueOf(jiaTo) ? Integer.valueOf(jiaFrom) : Integer.valueOf(jiaTo);
                    } catch (NumberFormatException e) {
                        ToastUtils.with(mContext).show("请完善价格区间");
                        return;
                    }
                    currentType = Type.SHAIXUAN_JIAGE;
                } else {
                    //销量
                    if (TextUtils.isEmpty(numFrom) || TextUtils.isEmpty(numTo)) {
                        ToastUtils.with(mContext).show("请完善销量区间");
                        return;
                    }
                    try {
                        mFrom = Integer.valueOf(numFrom) <= Integer.valueOf(numTo) ? Integer.valueOf(numFrom) : Integer.valueOf(numTo);
                        mTo = Integer.valueOf(numFrom) > Integer.valueOf(numTo) ? Integer.valueOf(numFrom) : Integer.valueOf(numTo);
                    } catch (NumberFormatException e) {
                        ToastUtils.with(mContext).show("请完善销量区间");
                        return;
                    }
                    currentType = Type.SHAIXUAN_NUM;
                }
                // Reached only with a parsed range, after currentType has been set; the dismiss
                // listener then repaints the bar with the filter tab highlighted.
                if (mListener != null) {
                    mListener.typeChanged(currentType, mFrom, mTo);
                }
                mPopupWindow.dismiss();
            }
        };
        mShaiXuanView.priceFrom.setOnFocusChangeListener(listener2);
        mShaiXuanView.priceTo.setOnFocusChangeListener(listener2);
        mShaiXuanView.countFrom.setOnFocusChangeListener(listener2);
        mShaiXuanView.countTo.setOnFocusChangeListener(listener2);
        mShaiXuanView.resetButton.setOnClickListener(listener3);
        mShaiXuanView.confirmButton.setOnClickListener(listener3);
        AutoUtils.auto(layoutShaixuan);
    }

    /**
     * Each click first greys the whole bar through setDefault and then highlights the clicked tab.
     * REN_QI, XIN_PIN and price clicks commit at once and notify the listener. btn_zonghe and
     * btn_shaixuan only open a popup, and currentType changes later, when a choice is made there.
     */
    @OnClick({R.id.btn_renqi, R.id.btn_xinpin, R.id.btn_zonghe, R.id.btn_jiage, R.id.btn_shaixuan})
    public void onViewClicked(View view) {
        ((BaseActivity)mContext).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setDefault();
        switch (view.getId()) {
            //综合
            case R.id.btn_zonghe:
                tvZonghe.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgZonghe.setImageResource(R.mipmap.img_classify_jiantou_huang);
                if (zhClick) {
                    zongHePopup();
                }
                break;
            //人气
            case R.id.btn_renqi:
                currentType = Type.REN_QI;
                btnRenqi.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                if (mListener != null) {
                    mListener.typeChanged(currentType, mFrom, mTo);
                }
                setWithType();
                break;
            //新品
            case R.id.btn_xinpin:
                currentType = Type.XIN_PIN;
                btnXinpin.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                if (mListener != null) {
                    mListener.typeChanged(currentType, mFrom, mTo);
                }
                setWithType();

                break;
            //价格
            case R.id.btn_jiage:
                // The first price click selects JIAGE_DI, and each further click while a price
                // order is active swaps between the two, for example other, DI, GAO, DI.
                if (currentType == Type.JIAGE_GAO || currentType == Type.JIAGE_DI) {
                    if (currentType == Type.JIAGE_DI) {
                        currentType = Type.JIAGE_GAO;
                    } else if (currentType == Type.JIAGE_GAO) {
                        currentType = Type.JIAGE_DI;
                    }
                    if (mListener != null) {
                        mListener.typeChanged(currentType, mFrom, mTo);
                    }
                } else {
                    currentType = Type.JIAGE_DI;
                    if (mListener != null) {
                        mListener.typeChanged(currentType, mFrom, mTo);
                    }
                }
                tvJiage.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                setWithType();
                break;
            //筛选
            case R.id.btn_shaixuan:
                tvShaixuan.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgShaixuan.setImageResource(R.mipmap.img_classify_shaixuan);
                shaiXuanPopup();
                break;
        }
    }

    /**
     * 点哪个就选中哪个
     */
    private void setWithType() {
        // Always starts from the all-grey state, so exactly one tab ends up highlighted; both
        // filter types share the filter tab.
        setDefault();
        switch (currentType) {
            case ZONG_HE:
                tvZonghe.setText("综合");
                tvZonghe.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgZonghe.setImageResource(R.mipmap.img_classify_jiantou_huang);
                break;
            case PING_LUN:
                tvZonghe.setText("评论数");
                tvZonghe.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgZonghe.setImageResource(R.mipmap.img_classify_jiantou_huang);
                break;
            case REN_QI:
                btnRenqi.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                break;
            case XIN_PIN:
                btnXinpin.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                break;
            case JIAGE_GAO:
                tvJiage.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgJiage.setImageResource(R.mipmap.img_classify_jiage_shang);
                break;
            case JIAGE_DI:
                tvJiage.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgJiage.setImageResource(R.mipmap.img_classify_jiage_xia);
                break;
            case SHAIXUAN_JIAGE:
            case SHAIXUAN_NUM:
                tvShaixuan.setTextColor(mContext.getResources().getColor(R.color.color_ffda44));
                imgShaixuan.setImageResource(R.mipmap.img_classify_shaixuan);
                break;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Caches the width on every pass so popups opened later match the bar's width.
        mWidth = this.getMeasuredWidth();
    }

    /**
     * 综合
     */
    private void zongHePopup() {
        // The popup rows keep whatever colours the last selection left; when the active type came
        // from another tab, neither row is marked.
        if (currentType != Type.ZONG_HE && currentType != Type.PING_LUN) {
            //如果currentTyppe==ZONG_HE/PING_LUN(总和或评论点进来时),就是默认是选中的状态,否则就是灰色
            mZongHeView.mTvZonghePinglun.setTextColor(getResources().getColor(R.color.color_343434));
            mZongHeView.mTvZongheZonghe.setTextColor(getResources().getColor(R.color.color_343434));
            mZongHeView.mIvZonghePinglun.setVisibility(View.INVISIBLE);
            mZongHeView.mIvZongheZonghe.setVisibility(View.INVISIBLE);
        }
        mPopupWindow.setContentView(layoutZonghe);
        mPopupWindow.setWidth(mWidth);
        // Content and width are updated even while the window is showing; showAsDropDown is called
        // only when it is closed.
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(this, 0, 0);
        }
    }

    /**
     * 筛选
     */
    private void shaiXuanPopup() {
        // Refills only the range matching the confirmed filter type, and a bound of 0 is shown as
        // an empty field; for example, mFrom 0 and mTo 100 show as an empty field and "100".
        if (currentType == Type.SHAIXUAN_JIAGE) {
            mShaiXuanView.priceFrom.setText(mFrom == 0 ? "" : String.valueOf(mFrom));
            mShaiXuanView.priceTo.setText(mTo == 0 ? "" : String.valueOf(mTo));
        }
        if (currentType == Type.SHAIXUAN_NUM) {
            mShaiXuanView.countFrom.setText(mFrom == 0 ? "" : String.valueOf(mFrom));
            mShaiXuanView.countTo.setText(mTo == 0 ? "" : String.valueOf(mTo));
        }
        mPopupWindow.setContentView(layoutShaixuan);
        // Lets the soft keyboard come up for the filter form's fields.
        mPopupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_FROM_FOCUSABLE);
        mPopupWindow.setWidth(mWidth);
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAsDropDown(this, 0, 0);
        }
    }

    public void setTypeListener(TypeListener l) {
        mListener = l;
    }

    /**
     * Called with the new type plus mFrom and mTo; for sort types these are the last confirmed
     * filter range, not a range belonging to that sort.
     */
    public interface TypeListener {
        void typeChanged(Type type, int from, int to);
    }

    /**
     * 综合排序的View
     *
     */
    public static class ZongHeView {
        public TextView mTvZongheZonghe;
        public ImageView mIvZongheZonghe;
        public TextView mTvZonghePinglun;
        public ImageView mIvZonghePinglun;
        public View mLayoutZonghe;
        public View mLayoutPinglun;

        public ZongHeView(View layoutZonghe, TextView tvZongheZonghe, ImageView ivZongheZonghe, View layoutPinglun, TextView tvZonghePinglun, ImageView ivZonghePinglun) {
            mTvZongheZonghe = tvZongheZonghe;
            mIvZongheZonghe = ivZongheZonghe;
            mTvZonghePinglun = tvZonghePinglun;
            mIvZonghePinglun = ivZonghePinglun;
            mLayoutZonghe = layoutZonghe;
            mLayoutPinglun = layoutPinglun;
        }
    }

    /**
     * 筛选的view
     *
     */
    private class FilterView {
        EditText priceFrom;
        EditText priceTo;
        EditText countFrom;
        EditText countTo;
        Button resetButton;
        Button confirmButton;

        public FilterView(EditText priceFrom, EditText priceTo, EditText countFrom, EditText countTo, Button resetButton, Button confirmButton) {
            this.priceFrom = priceFrom;
            this.priceTo = priceTo;
            this.countFrom = countFrom;
            this.countTo = countTo;
            this.resetButton = resetButton;
            this.confirmButton = confirmButton;
        }
    }

    /**
     * 标志，目前选中那种排序或筛选
     */
    public enum Type {
        ZONG_HE,
        PING_LUN,
        REN_QI,
        XIN_PIN,
        JIAGE_GAO,
        JIAGE_DI,
        SHAIXUAN_JIAGE,
        SHAIXUAN_NUM;
    }

}
