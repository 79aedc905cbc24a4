/*
 * Renders an address-management list in which each row shows name, phone and a highlighted
 * address, a select marker for the default address, and edit and delete buttons. bindItemHolder
 * wires all three controls to a single optional listener. That listener receives null in place of
 * the bean, plus the position and the tapped view, so the caller tells the actions apart by the
 * view. The list must not be null, because getItemCount reads its size directly.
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
import butterknife.OnClick;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.AddressBean;
import com.selvarel.api.util.CommonUtils;

import java.util.ArrayList;

public class AddressManagerAdapter extends RecyclerView.Adapter {
    private ArrayList<AddressBean> addresses;
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolder, int i) {
        bindItemHolder((ItemHolder) ItemHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    public AddressManagerAdapter(ArrayList<AddressBean> addresses) {
        this.addresses = addresses;
    }

    public ItemHolder createItemHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_address_manager, viewGroup, false);
        return new ItemHolder(view);
    }

    public void bindItemHolder(ItemHolder holder, final int position) {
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
        // Unlike AddressAdapter, this always uses setHighlightText with the application context,
        // whatever the default flag holds.
        CommonUtils.setHighlightText(MyApplication.appContext, holder.tvAddress, tag, content,
            R.dimen.dp_10, R.dimen.dp_13, R.dimen.dp_25, color);

        // A defaultAddress of 2 shows the xuanzhong image and any other value shows weixuanze. The
        // value is captured here for the click check below.
        final int defaultAddress = addressBean.getDefaultAddress();
        if(defaultAddress == 2)
            holder.select.setImageResource(R.mipmap.xuanzhong);
        else
            holder.select.setImageResource(R.mipmap.weixuanze);
        // Tapping the marker on a row whose flag is 2 does nothing, so only rows with another
        // value report a select tap.
        holder.select.setOnClickListener(v -> {
            if(defaultAddress != 2 && itemClickListener != null)
                itemClickListener.onItemClick(null, position, holder.select);
        });

        // One handler serves both buttons and passes v, so the listener can compare v.getId() with
        // btn_edit and btn_delete.
        View.OnClickListener onClickListener = v -> {
            if(itemClickListener != null)
                itemClickListener.onItemClick(null, position, v);
        };
        holder.btnEdit.setOnClickListener(onClickListener);
        holder.btnDelete.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_phone)
        TextView tvPhone;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.select)
        ImageView select;
        @BindView(R.id.btn_edit)
        TextView btnEdit;
        @BindView(R.id.btn_delete)
        TextView btnDelete;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @OnClick({R.id.btn_edit, R.id.btn_delete})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_edit:
                // 编辑
                break;
            case R.id.btn_delete:
                // 删除

                break;
        }
    }

    /**
     * Each handler reads this field when tapped, so a listener set after rows are bound still
     * applies to them.
     */
    public void setItemClickListener(ItemClickListener<AddressBean> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
