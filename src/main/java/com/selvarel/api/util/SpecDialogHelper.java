/*
 * Builds the alert and bottom dialogs an activity uses: a confirm prompt, a two-option bottom
 * sheet, an option picker, a list of product notes and the product specification chooser.
 * showNormsDialog keeps the choice in single-element arrays. Its lambdas, the NormsAdapter
 * callback, ConfirmClickListener and SubmitClickListener all share these arrays, and the two
 * listeners call back into confirmSelection and submitSelection. A chosen spec reaches
 * SpecChosenListener through the dismiss listener or straight from the cart and buy buttons. Those
 * two buttons clear the dismiss listener first, so the choice is reported once. The selected image
 * and stock cap are written back into NormsInfo for the next opening.
 */
package com.selvarel.api.util;

import android.content.DialogInterface;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.net.bean.NormsInfo;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.aaa.ui.activity.product.ProductDetailsActivity;
import com.selvarel.aaa.ui.adapter.NormsAdapter;
import com.selvarel.aaa.view.AddSubView;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.helper.MoneyUtil;
import com.dralalia.xldutils.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class SpecDialogHelper {
    /**
     * addProduct carries flags[0], which is false after a ConfirmClickListener click and true
     * otherwise. addCarType is the dialog type, or 2 from the cart button and 3 from the buy
     * button.
     */
    public interface SpecChosenListener {
        void onSpecChosen(boolean addProduct, int addCarType, String normsName, String normsId, int quantity, double price, String normsImg);
    }

    /**
     * All dialogs, toasts and the loading indicator are attached to this activity.
     */
    BaseActivity activity;

    public SpecDialogHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * The negative button only closes the dialog. The positive button dismisses first and then
     * calls listener, so listener runs with the dialog already closed.
     */
    public void showConfirmDialog(String message, final DialogInterface.OnClickListener listener) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle("提示");
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setNegativeButton("取消",
                null
        );
        alertDialogBuilder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            listener.onClick(dialog, which);
        });
        alertDialogBuilder.show();
    }

    /**
     * Both options share one handler that closes the sheet and passes on the tapped view, so the
     * caller tells the two choices apart by view id.
     */
    public void showSexDialog(final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_select_sex, null);
        View nan = view.findViewById(R.id.nan);
        View nv = view.findViewById(R.id.nv);

        View.OnClickListener runnable = v -> {
            dialog.dismiss();
            listener.onClick(v);
        };
        nan.setOnClickListener(runnable);
        nv.setOnClickListener(runnable);

        dialog.setView(view);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置dialog 在布局中的位置
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Shows a white option picker with no cancel button that closes on a touch outside; the picked
     * option goes straight to listener.
     */
    public void showCityPicker(ArrayList<String> data, OptionPicker.OnOptionPickListener listener) {
        OptionPicker picker = new OptionPicker(activity, data);
        picker.setCancelVisible(false);
        picker.setDividerRatio(0.0f);
        picker.setTitleTextColor(0xff474747);
        picker.setTopBackgroundColor(Color.WHITE);
        picker.setBackgroundColor(Color.WHITE);
        picker.setSubmitTextColor(0xffffda44);
        picker.setTopLineColor(0xffdedede);

        picker.setDividerColor(0xffffda44);
        picker.setTextColor(0xffffda44, 0xff474747);
        // The second entry of data starts preselected.
        picker.setSelectedIndex(1);
        picker.setCanceledOnTouchOutside(true);
        picker.setTextSize(15);
        picker.setOnOptionPickListener(listener);
        picker.show();
    }

    /**
     * Shows each ExtraPair as a row with first as name and second as description. The close and
     * confirm buttons both only dismiss the sheet.
     */
    public void showExplainDialog(ArrayList<ProductDetailsActivity.ExtraPair> extras) {
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.umeng_socialize_popup_dialog).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_explain, null, false);
        com.zhy.autolayout.utils.AutoUtils.auto(view);
        RecyclerView rvContent = (RecyclerView) view.findViewById(R.id.rv_content);

        CommonUtils.setupRecyclerView(rvContent, new LinearLayoutManager(activity));
        rvContent.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_explain,parent,false);
                return new RecyclerView.ViewHolder(convertView) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ProductDetailsActivity.ExtraPair extra = extras.get(position);
                TextView tvName = (TextView)holder.itemView.findViewById(R.id.tv_name);
                tvName.setText(extra.first);
                TextView tvDesc = (TextView)holder.itemView.findViewById(R.id.tv_desc);
                tvDesc.setText(extra.second);
            }

            @Override
            public int getItemCount() {
                return extras.size();
            }
        });

        View.OnClickListener onClickListener = v -> dialog.dismiss();
        View btnClose = view.findViewById(R.id.btn_close);
        btnClose.setOnClickListener(onClickListener);
        View btnConfirm = view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(onClickListener);

        dialog.setView(view);
        dialog.getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置dialog 在布局中的位置
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }
    
    /**
     * type picks which buttons show and is passed back as addCarType on dismiss. normsId holds
     * value ids joined by "-". info is changed in place: its spec selection marks are reset from
     * normsId. On confirm, the first spec's selectedImg and tempMax are overwritten, and cart and
     * buy also overwrite the goods sale price.
     */
    public void showNormsDialog(final int type, @NonNull NormsInfo info, String normsName, String normsId, int quantity, @NonNull SpecChosenListener listener) {
        // Single-element arrays let the lambdas and listener objects below change shared state
        // despite Java's effectively-final capture rule. price starts at the goods sale price and
        // is replaced by each spec lookup. flags[0] starts true and outOfStock starts false.
        final String[] selectedNames = {normsName};
        final Double[] price = {info.goods.getSaleprice()};
        final String[] selectedIds = {normsId};
        final String[] selectedImgs = {null};
        final Boolean[] flags = {true};
        final Boolean[] outOfStock = {false};
        if (info.specification.size() > 0) {
            selectedImgs[0] = info.specification.get(0).selectedImg;
        }
        // Clears every spec's selection, then marks each value whose id appears in normsId and
        // copies its name and id onto its spec. For "12-34", the values with ids "12" and "34" end
        // up selected. A spec with no matching value keeps a null name and id.
        String[] normsIdArray = normsId.split("-");
        for (NormsInfo.SpecificationBean spec: info.specification) {
            spec.selectedName = null;
            spec.selectedID = null;
            for (NormsInfo.SpecificationBean.ValuesBean values: spec.values) {
                values.selected = false;
                for (String id: normsIdArray) {
                    if (values.valuesID.equals(id)) {
                        spec.selectedName = values.valuesName;
                        spec.selectedID = values.valuesID;
                        values.selected = true;
                    }
                }
            }
        }

        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.umeng_socialize_popup_dialog).create();
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_choose_type, null, false);

        ProductInfo productInfo = info.goods;
        TextView goods_price = (TextView) view.findViewById(R.id.goods_price);
        // Formatted with the default locale, so 12.5 shows as "¥ 12.50", or as "¥ 12,50" in
        // comma-decimal locales; submitSelection parses this text back.
        goods_price.setText(String.format(Locale.getDefault(), "¥ %.2f", productInfo.getSaleprice()));
        TextView goods_number = (TextView) view.findViewById(R.id.goods_number);
        goods_number.setText("剩余：" + productInfo.getSales() + " 件 ");
        String url = "";
        if (info.specification.size() > 0) {
            url = info.specification.get(0).selectedImg;
        }
        ImageView goods_img = (ImageView) view.findViewById(R.id.goods_img);
        // Falls back to the goods list image when there are no specs or the first spec has no
        // selected image.
        x.image().bind(goods_img, TextUtils.isEmpty(url) ? info.goods.getListImg() : url);

        final ImageView close = (ImageView) view.findViewById(R.id.btn_close);
        final RecyclerView normsList = (RecyclerView) view.findViewById(R.id.rv_Norms);
        final TextView cart_determine = (TextView) view.findViewById(R.id.btn_confirm);
        final TextView buy_determine = (TextView) view.findViewById(R.id.btn_confirm2);
        final TextView ok = (TextView) view.findViewById(R.id.btn_ok);
        final TextView next = (TextView) view.findViewById(R.id.btn_next);
        final AddSubView amount_view = (AddSubView) view.findViewById(R.id.goods_num);
        amount_view.setNum(quantity);
        // 关闭弹窗时，若已选规格且有库存则回传当前选择
        dialog.setOnDismissListener(dialogInterface -> {
            if (!outOfStock[0] && !TextUtils.isEmpty(selectedNames[0]) && !TextUtils.isEmpty(selectedIds[0])) {
                int number = amount_view.getNum();
                if (info.specification.size() > 0) {
                    info.specification.get(0).selectedImg = selectedImgs[0];
                }
                listener.onSpecChosen(flags[0], type, selectedNames[0], selectedIds[0], number, price[0], selectedImgs[0]);
            }
        });
        close.setOnClickListener(v -> dialog.dismiss());
        int tempMax;
        // A tempMax of -1 leaves the quantity view's own limit. Any other value is the stock cap
        // saved by an earlier confirm, cart or buy.
        if ((tempMax = info.tempMax) != -1) {
            amount_view.setMaxNum(tempMax);
        }
        TextView allprice = (TextView) view.findViewById(R.id.allprice);
        // The initial total uses the goods price times the starting quantity, e.g. 12.50 × 3 gives
        // "¥ 37.50". After a quantity or spec change it is based on price[0].
        allprice.setText(String.format(Locale.getDefault(), "¥ %.2f",
                MoneyUtil.multiply(productInfo.getSaleprice(), quantity)
        ));

        // Shared by next and ok. Its callback only dismisses, so the dismiss listener above
        // delivers the result.
        View.OnClickListener clickListener = new ConfirmClickListener(this, selectedNames, selectedIds, flags, info, selectedImgs, amount_view, v -> dialog.dismiss());
        // Cart clears the dismiss listener before dismissing, so only submitSelection reports the
        // choice, always with type 2.
        cart_determine.setOnClickListener(new SubmitClickListener(this, selectedNames, selectedIds, v -> {
            dialog.setOnDismissListener(null);
            dialog.dismiss();
        }, amount_view, info, goods_price, selectedImgs, listener, flags));
        // Buy also bypasses the dismiss listener and reports type 3 with price[0]. With no spec
        // chosen, it shows a toast and keeps the dialog open.
        buy_determine.setOnClickListener(v -> {
            if (!(TextUtils.isEmpty(selectedNames[0]) || TextUtils.isEmpty(selectedIds[0]))) {
                dialog.setOnDismissListener(null);
                dialog.dismiss();
                int number = amount_view.getNum();
                info.goods.setSaleprice(price[0]);
                if (info.specification.size() > 0) {
                    info.specification.get(0).selectedImg = selectedImgs[0];
                }
                info.tempMax = amount_view.getMaxNum();
                listener.onSpecChosen(flags[0], 3, selectedNames[0], selectedIds[0], number, info.goods.getSaleprice(), selectedImgs[0]);
            } else {
                ToastUtils.with(activity).show("请选择商品规格");
            }
        });
        // Label template for next. With 3 items, a type 2 dialog reads "加入购物车(3)" and any other
        // type reads "去结算(3)".
        String text = type == 2 ? "加入购物车(%s)" : "去结算(%s)";
        LinearLayout layout_bottom = (LinearLayout) view.findViewById(R.id.layout_bottom);
        // A type outside 1 to 4 leaves all these views as the layout declares them.
        if (type == 1) {
            layout_bottom.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
        } else if (type == 2 || type == 3) {
            cart_determine.setVisibility(View.GONE);
            buy_determine.setVisibility(View.GONE);
            ok.setVisibility(View.GONE);
            next.setText(String.format(text, amount_view.getNum()));
        } else if (type == 4) {
            layout_bottom.setVisibility(View.GONE);
            cart_determine.setVisibility(View.GONE);
            buy_determine.setVisibility(View.GONE);
        }
        amount_view.setNumChangeListener(new AddSubView.NumChangeListener() {//商品数量变化监听

            @Override
            public void changed(int num) {
                // The total follows price[0], the price from the latest spec lookup, so raising
                // the quantity from 2 to 3 at 9.90 shows "¥ 29.70".
                next.setText(String.format(text, num));
                allprice.setText(String.format(Locale.getDefault(), "¥ %.2f",
                        MoneyUtil.multiply(price[0], num)
                ));
            }

            @Override
            public void achieveMax() {
                activity.showToast("没有更多库存");
            }
        });
        final LinearLayoutManager manager = new LinearLayoutManager(activity);
        CommonUtils.setupRecyclerView(normsList, manager);
        final NormsAdapter adapter = new NormsAdapter(info.specification) {//规格检索

            @Override
            public void onNormsSelected(String normsName, String normsId) {
                selectedNames[0] = normsName;
                selectedIds[0] = normsId;

                activity.showDialog("");
                SelvarelApi.getValueAndNum(info.goods.getId(), normsId, new BaseResponseCallback<String>() {
                    @Override
                    public void success(String json, String message, int status, Gson gson) {
                        // The buttons are re-enabled before parsing, so a spec that has stock
                        // undoes an earlier out-of-stock state.
                        next.setEnabled(true);
                        cart_determine.setEnabled(true);
                        buy_determine.setEnabled(true);
                        ok.setEnabled(true);
                        outOfStock[0] = false;
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            double sltprice = jsonObject.getDouble("price");
                            price[0] = sltprice;
                            String img = jsonObject.getString("img");
                            int num = jsonObject.getInt("num");
                            //商品缺货
                            if (num <= 0) {
                                // Sets outOfStock so the dismiss listener reports nothing, and
                                // disables all four action buttons; the quantity cap is still set
                                // to num below.
                                outOfStock[0] = true;
                                next.setEnabled(false);
                                cart_determine.setEnabled(false);
                                buy_determine.setEnabled(false);
                                ok.setEnabled(false);
                                activity.showToast("该规格暂无库存");
                            }
                            // Confirm, cart and buy save this cap as info.tempMax, and the next
                            // opening restores it.
                            amount_view.setMaxNum(num);
                            selectedImgs[0] = img;//修改商品图片
                            x.image().bind(goods_img, img);//修改商品图片
                            goods_price.setText(String.format(Locale.getDefault(), "¥ %.2f", sltprice));

                            allprice.setText(String.format(Locale.getDefault(), "¥ %.2f", MoneyUtil.multiply(sltprice, amount_view.getNum())));

                        } catch (JSONException e) {
                            // On a parse failure, only the fields read before it take effect, and
                            // the buttons stay enabled.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void finished() {
                        activity.dismissDialog();
                    }
                });
            }
        };
        normsList.setAdapter(adapter);
        dialog.setView(view);
        dialog.getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;  //设置dialog 在布局中的位置
        next.setOnClickListener(clickListener);
        ok.setOnClickListener(clickListener);
        dialog.getWindow().setAttributes(params);
        dialog.show();
    }

    /**
     * Rejects an empty name or id with a toast. Otherwise it sets flags[0] to false and saves the
     * image and stock cap into productInfo, then runs listener. In showNormsDialog that listener
     * dismisses the dialog, so its dismiss listener reports with addProduct false.
     */
    final void confirmSelection(String[] selectedNames, String[] selectedIds, Boolean[] flags, @NonNull NormsInfo productInfo, String[] selectedImgs, AddSubView amount_view, View.OnClickListener listener, View v) {
        if (TextUtils.isEmpty(selectedNames[0]) || TextUtils.isEmpty(selectedIds[0])) {
            ToastUtils.with(activity).show("请选择商品规格");
        } else {
            flags[0] = false;
            if (productInfo.specification.size() > 0) {
                productInfo.specification.get(0).selectedImg = selectedImgs[0];
            }
            productInfo.tempMax = amount_view.getMaxNum();
            listener.onClick(v);
        }
    }

    /**
     * Applies the same empty check as confirmSelection. listener runs first; from the cart button
     * it clears the dismiss listener and dismisses. The sale price is then read back from the
     * price text, not taken from price[0].
     */
    final void submitSelection(String[] selectedNames, String[] selectedIds, View.OnClickListener listener, AddSubView amount_view, @NonNull NormsInfo info, TextView goods_price, String[] selectedImgs, @NonNull SpecChosenListener listener2, Boolean[] flags, View v) {
        if (TextUtils.isEmpty(selectedNames[0]) || TextUtils.isEmpty(selectedIds[0])) {
            ToastUtils.with(activity).show("请选择商品规格");
        } else {
            listener.onClick(v);
            int number = amount_view.getNum();

            // Strips "¥", trims and turns a decimal comma into a point, so "¥ 12,50" becomes 12.50
            // and "¥ 12.50" stays 12.50.
            info.goods.setSaleprice(Double.valueOf(goods_price.getText().toString().replaceAll("¥", "").trim().replace(',', '.')));
            if (info.specification.size() > 0) {
                info.specification.get(0).selectedImg = selectedImgs[0];
            }
            info.tempMax = amount_view.getMaxNum();
            // Reports type 2 whatever type the dialog was opened with.
            listener2.onSpecChosen(flags[0], 2, selectedNames[0], selectedIds[0], number, info.goods.getSaleprice(), selectedImgs[0]);
        }
    }
}
