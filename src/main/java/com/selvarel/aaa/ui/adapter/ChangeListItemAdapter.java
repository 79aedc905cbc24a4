/*
 * Lists the goods of one request inside a ChangeGoodsAadpter card, one row per OredersBean. The
 * parent creates it with a listener, hands it the goods through setItems and attaches it. bindItem
 * then fills image, name, quantity, free-care badge, price and spec, and forwards row taps to the
 * listener.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.MainOrderBean;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;

import java.util.List;

public class ChangeListItemAdapter extends RecyclerView.Adapter<ChangeListItemAdapter.ItemViewHolder> {//是大列表的子条目。

    /**
     * Set through setItems, not the constructor. Until then getItemCount reports zero rows.
     */
    private List<MainOrderBean.OredersBean> items;
    /**
     * Receives row taps with an empty string as the item, so the caller must supply the item from
     * its own context.
     */
    private ItemClickListener listener;

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, final int position) {
        bindItem(itemViewHolder, position);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int type) {
        final ItemViewHolder itemViewHolder = createItemViewHolder(viewGroup, type);
        return itemViewHolder;
    }

    public ChangeListItemAdapter(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<MainOrderBean.OredersBean> items) {
        this.items = items;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int type) {
        View view = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.item_order_confirm_multi, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }

    public void bindItem(ItemViewHolder holder, final int position) {
        final MainOrderBean.OredersBean orderGoodsMode = items.get(position);
        // The cast holds because the row was inflated with its RecyclerView parent. A 1 pixel
        // bottom margin separates consecutive rows.
        RecyclerView.LayoutParams mp= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        mp.setMargins(0,0,0,1);
        holder.itemView.setLayoutParams(mp);

        // An empty URL clears the image so a recycled row does not keep the previous goods
        // picture.
        if (!TextUtils.isEmpty(orderGoodsMode.getListImg())) {
            ImageLoader2.loadImage(MyApplication.appContext, holder.goodsImg, orderGoodsMode.getListImg());
        } else {
            holder.goodsImg.setImageDrawable(null);
        }
        // Only the string "1" marks these goods. They get the highlighted 自营 label before the
        // name, separated by two spaces, while null or any other value shows the plain name.
        if (orderGoodsMode.getIsSelf()!=null&&orderGoodsMode.getIsSelf().equals("1")) {
            CommonUtils.setHighlightText(MyApplication.appContext, holder.tvName, "自营", "  "+orderGoodsMode.getWorksName(),
                    R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_20, R.color.red
            );
        } else {
            holder.tvName.setText(orderGoodsMode.getWorksName());
        }
        holder.goodsNum.setText("x" + orderGoodsMode.getNumber());//商品数量

        // INVISIBLE rather than GONE keeps the badge's space in the layout when it is hidden.
        if (orderGoodsMode.getIsClean()!=null&&orderGoodsMode.getIsClean().equals("1")){//是否是免费洗护才显示的封借免费
            holder.tvFree.setVisibility(View.VISIBLE);
        }else {
            holder.tvFree.setVisibility(View.INVISIBLE);
        }
        holder.tvPrice.setText("¥" + orderGoodsMode.getPrice());
        holder.tvType.setText(orderGoodsMode.getWorksNormval());

        // The tap passes this row's index as the position.
        holder.llOrderItem.setOnClickListener(v -> listener.onItemClick("", position, holder.llOrderItem));

    }

    @Override
    public int getItemCount() {
        // Null items give an empty list.
        return items == null ? 0 : items.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.goods_img)
        ImageView goodsImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.goods_num)
        TextView goodsNum;
        @BindView(R.id.tv_free)
        TextView tvFree;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.ll_order_item)
        LinearLayout llOrderItem;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
