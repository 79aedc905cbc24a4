/*
 * Renders one order row. The constructor inflates the row layout into this view and binds its
 * children. setData then fills in the time and the status colour, and shows either a single-item
 * block or a horizontal list of item thumbnails. It also passes the two action buttons to
 * OrderFragment.setupOrderButtons and shows that method's return value as the status text. Clicks
 * on the buttons, on the multi-item list and on each list item all go to the one listener set
 * through setButtonClick, which is read when each click happens, so it may be set before or after
 * setData.
 */
package com.selvarel.aaa.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.aaa.ui.fragment.order.OrderFragment;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;
import java.util.Locale;

public class OrderListView extends AutoRelativeLayout {
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.goods_img)
    SimpleDraweeView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_num)
    TextView mGoodsNum;
    @BindView(R.id.layout_single)
    AutoLinearLayout mLayoutSingle;
    @BindView(R.id.rv_multi)
    RecyclerView mRvMulti;
    /**
     * Needed by setupOrderButtons, and obtained by casting the constructing context.
     */
    private BaseActivity mActivity;


    @BindView(R.id.btn_left)
    TextView mBtnLeft;
    @BindView(R.id.btn_right)
    TextView mBtnRight;

    private OnClickListener mButtonClick;

    /**
     * Clicks that arrive before setButtonClick, or after it was given null, are ignored.
     */
    @OnClick(value = {R.id.btn_left, R.id.btn_right, R.id.rv_multi})
    public void onViewClicked(View view) {
        if (mButtonClick == null) return;
        mButtonClick.onClick(view);
    }

    public OrderListView(Context context) {
        super(context);
        // The context must be a BaseActivity, because any other context makes this cast throw.
        mActivity = (BaseActivity) context;
        // Inflating with attachToRoot true adds the row under this view and returns this view
        // itself, which is then scaled and bound.
        View layout = LayoutInflater.from(context).inflate(R.layout.item_order_list, this, true);
        AutoUtils.autoSize(layout);
        ButterKnife.bind(this, layout);
    }

    public void setData(MainOrderBean order) {
        setData(order, true);
    }

    public void setData(MainOrderBean order, boolean showGoodsNum) {
        // Stored before the adapter is created because OrderAdapter2 reads it on every bind,
        // including rebinds after scrolling.
        showNum = showGoodsNum;
        mTvTime.setText(order.addTime);
        mTvType.setText(OrderFragment.setupOrderButtons(order, mActivity, mBtnLeft, mBtnRight, 0));
        // Only isPay values 7 and 8 use the hint colour; every other value uses the accent colour.
        if (order.isPay == 8 || order.isPay == 7) {
            mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.textColorHint));
        } else {
            mTvType.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
        }

        List<MainOrderBean.OredersBean> items = order.oreders;
        // Exactly one item shows the single block. Zero items or several items take the list
        // branch, so an empty order shows an empty list.
        if (items.size() == 1) {
            MainOrderBean.OredersBean ordersBean = items.get(0);

            mLayoutSingle.setVisibility(VISIBLE);
            mRvMulti.setVisibility(GONE);
            mGoodsImg.setImageURI(ordersBean.listImg);
            mGoodsName.setText(ordersBean.worksName);
            // Shows getPrice() divided by number in the device locale, so a price of 30.00 with a
            // number of 3 shows the currency sign followed by 10.00.
            mGoodsPrice.setText(String.format(Locale.getDefault(),
                    "\u00A5 %.2f", ordersBean.getPrice() / ordersBean.number));
            mGoodsNum.setText("x" + ordersBean.number);
        } else {
            mLayoutSingle.setVisibility(GONE);
            mRvMulti.setVisibility(VISIBLE);

            // A new layout manager and adapter are set on every call, so a reused row drops its
            // previous list state.
            CommonUtils.setupRecyclerView(mRvMulti, new LinearLayoutManager(
                    mRvMulti.getContext(), LinearLayoutManager.HORIZONTAL, false));
            mRvMulti.setAdapter(new OrderAdapter2(items));
        }
    }

    private boolean showNum = true;

    /**
     * An inner class, so that each bind can read showNum and mButtonClick from the enclosing row.
     */
    private class OrderAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<MainOrderBean.OredersBean> items;

        public OrderAdapter2(List<MainOrderBean.OredersBean> items) {
            this.items = items;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_confirm_multi, parent, false);
            AutoUtils.autoSize(view);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MainOrderBean.OredersBean ordersBean = items.get(position);
            ImageView goodImg = (ImageView) holder.itemView.findViewById(R.id.goods_img);
            ImageLoader2.loadImage(MyApplication.appContext, goodImg, ordersBean.listImg);
            TextView goodNum = (TextView) holder.itemView.findViewById(R.id.goods_num);
            // INVISIBLE, unlike GONE, keeps the space the count occupies.
            goodNum.setVisibility(showNum ? VISIBLE : INVISIBLE);
            goodNum.setText(String.valueOf(ordersBean.number));

            // An item click passes the item view, not a button, to the shared listener, so the
            // listener must tell the sources apart by the view it receives.
            holder.itemView.setOnClickListener(view -> {
                if (mButtonClick != null)
                    mButtonClick.onClick(holder.itemView);
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public void setButtonClick(OnClickListener clickListener) {
        mButtonClick = clickListener;
    }
}
