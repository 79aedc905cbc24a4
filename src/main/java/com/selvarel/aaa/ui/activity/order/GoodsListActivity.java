/*
 * Shows the goods of an order as a read-only list. start puts an OrderTemp into the Intent as a
 * Serializable extra. onCreate reads it back and gives its order list to the inner GoodsAdapter,
 * which inflates one item_order_confirm row per entry. Each row shows the image, name, spec name,
 * price and quantity, and the screen handles no events.
 */
package com.selvarel.aaa.ui.activity.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.OrderTemp;
import com.selvarel.api.util.CommonUtils;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.Locale;

public class GoodsListActivity extends BaseActivity {
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    public static void start(Context context, OrderTemp data) {
        context.startActivity(
                new Intent(context, GoodsListActivity.class)
                        .putExtra("DATA", data));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_list);
        ButterKnife.bind(this);
        // data must be present: its order list is read directly, and GoodsAdapter needs that list
        // non-null because getItemCount calls size on it.
        OrderTemp data = (OrderTemp) getIntent().getSerializableExtra("DATA");
        CommonUtils.setupRecyclerView(mRvContent, new LinearLayoutManager(this));
        mRvContent.setAdapter(new GoodsAdapter(data.order));
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    private class GoodsAdapter extends RecyclerView.Adapter {

        private ArrayList<OrderTemp.Order> orders;

        public GoodsAdapter(ArrayList<OrderTemp.Order> orders) {
            this.orders = orders;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_confirm, parent, false);
            // AutoUtils.auto rescales the inflated row's dimensions for the screen before the row
            // is wrapped in a holder.
            com.zhy.autolayout.utils.AutoUtils.auto(view);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used. Views
            // are looked up again on every bind instead of being cached in the holder.
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SimpleDraweeView img = (SimpleDraweeView) holder.itemView.findViewById(R.id.goods_img);
            TextView name = (TextView) holder.itemView.findViewById(R.id.goods_name);
            TextView desc = (TextView) holder.itemView.findViewById(R.id.goods_desc);
            TextView price = (TextView) holder.itemView.findViewById(R.id.goods_price);
            TextView num = (TextView) holder.itemView.findViewById(R.id.goods_num);
            OrderTemp.Order goods = orders.get(position);
            // The image string is handed to Fresco's SimpleDraweeView to load.
            img.setImageURI(goods.goodsImg);
            name.setText(goods.goodsName);
            desc.setText(goods.normsName);
            price.setText(String.format(Locale.getDefault(), "", goods.goodsPrice));
            // String concatenation turns the count into text, so setText's CharSequence overload
            // is used.
            num.setText("" + goods.goodsNum);
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
