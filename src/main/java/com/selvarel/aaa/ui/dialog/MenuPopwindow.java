/*
 * Drop-down popup menu that lists MenuPopwindowBean entries in a vertical list one third of the
 * screen wide. The constructor builds the list and sets up the window. setItemClickListener passes
 * the caller's listener into the inner adapter, and toggle shows the popup under an anchor view or
 * hides it. Rows show each bean's name and sex text and report taps with the bean, its position
 * and the row view.
 */
package com.selvarel.aaa.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.ui.adapter.ItemClickListener;
import com.selvarel.aaa.ui.models.MenuPopwindowBean;
import com.selvarel.api.util.CommonUtils;

import java.util.List;

public class MenuPopwindow extends PopupWindow {
    private View contentView;
    private RecyclerView recyclerView;
    private MyAdapter adapter;

    public MenuPopwindow(Activity activity, List<MenuPopwindowBean> list) {
        LayoutInflater mLayoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        contentView = mLayoutInflater.inflate(R.layout.menu_popup_window, null);
        recyclerView = (RecyclerView) contentView.findViewById(R.id.lv_toptitle_menu);
        CommonUtils.setupRecyclerView(recyclerView, new LinearLayoutManager(MyApplication.appContext,OrientationHelper.VERTICAL,false));
        adapter = new MyAdapter(list);
        recyclerView.setAdapter(adapter);

        activity.getWindowManager().getDefaultDisplay().getHeight();
        int width = activity.getWindowManager().getDefaultDisplay().getWidth();
        setContentView(contentView);
        // One third of the display width, for example 360 pixels on a 1080-pixel screen.
        setWidth(width / 3);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Together with the background drawable set below, these let a touch outside the popup
        // close it.
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        ColorDrawable dw = new ColorDrawable(0000000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(android.R.style.Animation_Dialog);
    }

    /**
     * Must be called before any row is tapped, since the adapter calls its listener without a null
     * check.
     */
    public void setItemClickListener(ItemClickListener listener) {
        adapter.setListener(listener);
    }

    /**
     * Shows the popup below v if it is hidden and closes it otherwise, so one button can both open
     * and close the menu.
     */
    public void toggle(View v) {
        if (!isShowing()) {
            showAsDropDown(v);
        } else {
            dismiss();
        }
    }

    /**
     * Inner adapter kept by the popup; its listener starts null and is set through
     * setItemClickListener.
     */
    class MyAdapter extends RecyclerView.Adapter {
        private ItemClickListener listener;
        private List<MenuPopwindowBean> menus;

        public MyAdapter(List<MenuPopwindowBean> list) {
            menus = list;
        }

        public void setListener(ItemClickListener listener) {
            this.listener = listener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemViewHolder(parent, viewType);
        }

        public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(MyApplication.appContext).inflate(R.layout.menu_popup_window_item, parent, false);
            return new ItemViewHolder(v);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindItem((ItemViewHolder) holder, position);
        }

        public void bindItem(final MyAdapter.ItemViewHolder holder, final int position) {
            holder.tvType.setText(menus.get(position).getName());
            holder.tvSex.setText(menus.get(position).getSex());
            holder.itemView.setOnClickListener((View v) -> {
                listener.onItemClick(menus.get(position), position, holder.itemView);
            });
            // The view field is hidden only on the last row and shown on every other row, which
            // also resets rows recycled from the last position.
            if (position == menus.size() - 1) {
                holder.view.setVisibility(View.GONE);
            } else {
                holder.view.setVisibility(View.VISIBLE);
            }
        }


        @Override
        public int getItemCount() {
            // A null list is treated as empty.
            return menus == null ? 0 : menus.size();
        }

        @Override
        public long getItemId(int position) {
            // Ids equal positions, so an item's id changes if items move.
            return position;
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_type)
            TextView tvType;
            @BindView(R.id.tv_sex)
            TextView tvSex;
            @BindView(R.id.view)
            View view;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
