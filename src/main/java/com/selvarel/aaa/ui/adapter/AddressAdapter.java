/*
 * Lists saved addresses as rows of name, phone and a styled address line, and hands the tapped
 * AddressBean to a listener supplied at construction. The context given to the constructor is used
 * both to inflate each row and to style the address text through CommonUtils. A null address list
 * shows as an empty list.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter {
    private List<AddressBean> addresses;
    private ItemClickListener itemClickListener;
    private Context context;

    public AddressAdapter(Context context, List<AddressBean> addresses, ItemClickListener itemClickListener) {
        this.context = context;
        this.addresses = addresses;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_address, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolder, int i) {
        bindItemViewHolder((ItemViewHolder) ItemHolder, i);
    }

    /**
     * Picks the tag and color from addressType: 2 selects color_0db301 with the first tag string,
     * and any other value, such as 0 or 1, selects color_ffda44 with the second. A
     * getDefaultAddress of 2 then routes to setDefaultTagText, while any other value uses
     * setHighlightText with fixed dimension resources.
     */
    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final AddressBean addressBean = addresses.get(position);
        holder.tvName.setText(addressBean.getName());
        holder.tvPhone.setText(addressBean.getPhone());
        int addressType = addressBean.getAddressType();
        int color;
        String tag;
        String content;
        if (addressType == 2) {
            color = R.color.color_0db301;
            tag = "常规地址";
        } else {
            color = R.color.color_ffda44;
            tag = "学校地址";
        }
        content = addressBean.getFullAddress();
        if(addressBean.getDefaultAddress() == 2){
            CommonUtils.setDefaultTagText(context, holder.tvAddress, tag, content, color);
        }else
            CommonUtils.setHighlightText(context, holder.tvAddress, tag, content,
                R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_25, color);
        // No null check is made here, so the constructor must receive a listener. It gets the bean
        // captured at bind time along with its position and the row view.
        holder.itemView.setOnClickListener(v -> {
            itemClickListener.onItemClick(addressBean, position, holder.itemView);
        });
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }
}
