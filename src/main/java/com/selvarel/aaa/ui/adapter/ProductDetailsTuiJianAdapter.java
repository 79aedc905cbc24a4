/*
 * Shows ProductInfo items as grid cells inflated from adapter_product_details_tuijian, each with
 * an image loaded through ImageLoader2, a name, and a price prefixed with ¥. Binding sets each
 * cell's side margins from its position so that three columns get even gaps. A click anywhere on
 * the cell reports that product and its position to the ItemClickListener.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.ProductInfo;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class ProductDetailsTuiJianAdapter extends RecyclerView.Adapter<ProductDetailsTuiJianAdapter.ItemViewHolder> {
    private List<ProductInfo> products;
    private ItemClickListener listener;

    public ProductDetailsTuiJianAdapter(List<ProductInfo> products, ItemClickListener listener) {
        this.products = products;
        this.listener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.adapter_product_details_tuijian, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // The cast only works when the RecyclerView uses a GridLayoutManager; any other layout
        // manager's params make it throw ClassCastException.
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Horizontal spacing depends on the column in the three-column grid
        int left=(position+1)%3;
        if (left==0){
            params.setMargins(8,0,0,0);
        }else if (left==1){
            params.setMargins(0,0,8,0);
        }else {
            params.setMargins(8,0,8,0);
        }
        // Setting the params again makes the changed margins take effect on the recycled view.
        holder.itemView.setLayoutParams(params);

        ImageLoader2.loadImage(MyApplication.appContext, holder.ivPic, products.get(position).getListImg());
        holder.tvName.setText(products.get(position).getProductName());
        holder.tvPrice.setText("¥" + products.get(position).getSaleprice());
        holder.itemView.setOnClickListener((view)-> listener.onItemClick(products.get(position), position, holder.itemView));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return products == null ? 0 : products.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)   ImageView ivPic;
        @BindView(R.id.tv_name)    TextView tvName;
        @BindView(R.id.tv_price)  TextView tvPrice;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
