/*
 * Shows a list of city strings as tappable buttons and passes the tapped string to a listener
 * given at construction. Rows are inflated with the application context from MyApplication rather
 * than the parent's context. A null list counts as zero rows.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;

import java.util.List;

public class AddressCheckAdapter extends RecyclerView.Adapter {
    private List<String> cities;
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolderView, int i) {
        bindItemHolderView((ItemHolderView) ItemHolderView, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolderView(viewGroup, i);
    }

    public AddressCheckAdapter(List<String> cities, ItemClickListener itemClickListener) {
        this.cities = cities;
        this.itemClickListener = itemClickListener;
    }

    public ItemHolderView createItemHolderView(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(MyApplication.appContext)
            .inflate(R.layout.adapter_address_check, viewGroup, false);
        return new ItemHolderView(view);
    }

    /**
     * Only btnCity gets the click handler, so taps elsewhere in the row are not reported. The
     * handler calls cities.get(position) when tapped rather than when bound, so it reflects the
     * list's contents at click time. The listener is called without a null check.
     */
    public void bindItemHolderView(final ItemHolderView holder, final int position) {
        holder.btnCity.setText(cities.get(position));
        holder.btnCity.setOnClickListener(v -> {
            itemClickListener.onItemClick(cities.get(position), position, holder.btnCity);
        });
    }

    public class ItemHolderView extends RecyclerView.ViewHolder {

        @BindView(R.id.btn_city)
        TextView btnCity;

        public ItemHolderView(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }
}
