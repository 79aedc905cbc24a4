/*
 * Shows a titleless dialog, anchored to the bottom, that lists discount coupons in a RecyclerView
 * with an OK button that only dismisses it. The constructor inflates the layout and sets it as the
 * content. onCreate runs when the dialog is first created: it builds the adapter from the coupons
 * and couponType fields and sizes the window. updateCoupons feeds new data into that adapter, and
 * item clicks go to the listener given at construction.
 */
package com.selvarel.aaa.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.DiscountBean;
import com.selvarel.aaa.ui.adapter.ProductDetailsCouponAdapter;
import com.selvarel.aaa.ui.adapter.ItemClickListener;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

import org.xutils.common.Callback;

public class CouponDialog extends Dialog {
    private View contentView;
    private Context context;
    private List<DiscountBean> coupons;
    private Callback.Cancelable request;
    private ProductDetailsCouponAdapter couponAdapter;
    private ItemClickListener listener;
    private int couponType;

    public CouponDialog(Context context, ItemClickListener listener) {
        super(context, R.style.umeng_socialize_popup_dialog);
        this.context = context;
        this.listener = listener;
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon, null);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.setContentView(contentView);
    }

    /**
     * couponAdapter is only created in onCreate, so this needs the dialog to have been created
     * (shown) first.
     */
    public void updateCoupons(List<DiscountBean> coupons, int couponType) {
        this.coupons = coupons;
        this.couponType = couponType;
        couponAdapter.updateCoupons(this.coupons, couponType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        TextView btnOk = contentView.findViewById(R.id.btn_ok);
        RecyclerView rvCoupon = contentView.findViewById(R.id.rv_coupon);
        CommonUtils.setupRecyclerView(rvCoupon, new LinearLayoutManager(context));
        // The lambda reads the couponType and coupons fields at click time, so values set later by
        // updateCoupons apply. For type 2 the clicked item is taken as a whole coupon list and
        // replaces the field. In every case the listener gets the field's list, not the item
        // itself.
        couponAdapter = new ProductDetailsCouponAdapter(coupons, couponType, (item, position, itemView) -> {
            if (couponType == 2) {
                coupons = (List<DiscountBean>) item;
            }
            listener.onItemClick(coupons, position, itemView);
        });
        rvCoupon.setAdapter(couponAdapter);
        btnOk.setOnClickListener(v -> dismiss());

        getWindow().setWindowAnimations(R.style.Base_Animation_Dialog_Style);  //添加动画
        getWindow().setGravity(Gravity.BOTTOM);
        Display defaultDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = defaultDisplay.getWidth();
        // Integer division runs first: a 1920-pixel-tall display gives 1920 / 5 = 384, times 3 =
        // 1152 pixels, three fifths of the height.
        attributes.height = defaultDisplay.getHeight() / 5 * 3;
        getWindow().setAttributes(attributes);
    }
}
