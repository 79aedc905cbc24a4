/*
 * Shows products as rows with an image, name, sale price and sales count. A row tap is reported
 * with the product, its position and the row's image view. Images are loaded through xUtils. The
 * list and listener are package-visible fields, so code in the same package may also set them
 * directly.
 */
package com.selvarel.aaa.ui.adapter;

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

import java.util.ArrayList;

import org.xutils.x;

public class ClassifyDetailsAdapter extends RecyclerView.Adapter<ClassifyDetailsAdapter.ItemHolder> {
    /**
     * Read by position and sized by getItemCount, so it must be non-null.
     */
    ArrayList<ProductInfo> items;
    ItemClickListener<ProductInfo> listener;

    public ClassifyDetailsAdapter(ArrayList<ProductInfo> items) {
        this.items = items;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_classify_goods, parent, false);
        com.zhy.autolayout.utils.AutoUtils.auto(itemView);
        return new ItemHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        ProductInfo info = items.get(position);
        // Hands the getListImg URL to xUtils' image loader for this ImageView.
        x.image().bind(holder.mGoodsImg, info.getListImg());
        holder.mGoodsName.setText(info.getProductName());
        // Both numbers go through String.valueOf so setText receives text; an int passed directly
        // would be read as a string resource id.
        holder.mGoodsPrice.setText(String.valueOf(info.getSaleprice()));
        holder.mGoodsSellnum.setText(String.valueOf(info.getSales()));
        // The listener is read at tap time, so setting it after binding still works. The image
        // view is passed as the third argument.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info, position, holder.mGoodsImg);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setListener(ItemClickListener<ProductInfo> listener) {
        this.listener = listener;
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goods_img)
        ImageView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.goods_price)
        TextView mGoodsPrice;
        @BindView(R.id.goods_sellnum)
        TextView mGoodsSellnum;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
