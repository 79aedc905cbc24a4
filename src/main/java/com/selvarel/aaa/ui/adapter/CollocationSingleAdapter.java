/*
 * Lists ProductInfo goods as cards that show only a picture and a price. The list and the click
 * listener come in through the constructor. onBindViewHolder loads the image, writes the price and
 * sets a tap handler on the whole card. That handler passes the product, its position and the item
 * view to the listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class CollocationSingleAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<ProductInfo> goods;
    /**
     * Set once in the constructor. Card taps call it with no null check.
     */
    private ItemClickListener<ProductInfo> itemClickListener;

    public CollocationSingleAdapter(Context context, List<ProductInfo> goods, ItemClickListener<ProductInfo> itemClickListener) {
        this.context = context;
        this.goods = goods;
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((CollocationSingleAdapter.ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // Reads the size of the constructor's list directly, so that list must not be null.
        return goods.size();
    }

    public ViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_colloction_single, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        ProductInfo info = goods.get(position);
        // Loads the list image through ImageLoader2 with the adapter's context, with no empty-URL
        // branch here.
        ImageLoader2.loadImage(context, holder.ivPic, info.getListImg());
        // The sale price is shown as text prefixed by the currency sign.
        holder.tvPrice.setText("￥" + info.getSaleprice());
        // Captures this bind's product and position. A rebind replaces the handler, so a recycled
        // card reports its current item.
        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onItemClick(info,position,holder.itemView);
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;
        @BindView(R.id.tv_price)
        TextView tvPrice;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
