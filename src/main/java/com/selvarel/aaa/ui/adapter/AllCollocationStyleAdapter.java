/*
 * Shows one row per title, each with a header image and an inner RecyclerView, built from two
 * lists: the titles and a flat list of DpBean items. For each bound row it gathers the DpBean
 * entries whose title matches that row's title. It then hands them, together with the row's inner
 * RecyclerView, to the listener, which is left to fill that inner list. updateData swaps both
 * lists and redraws everything, and a null title list shows no rows.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.AllCollocationStyleInfo;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.RoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

public class AllCollocationStyleAdapter extends RecyclerView.Adapter {
    private List<AllCollocationStyleInfo.DpBean> dpBeans;
    private List<AllCollocationStyleInfo.TitlesBean> titlesBeans;
    private ItemClickListener itemClickListener;
    private Context context;

    public AllCollocationStyleAdapter(Context context, List<AllCollocationStyleInfo.DpBean> dpBeans, List<AllCollocationStyleInfo.TitlesBean> titlesBeans, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
        this.dpBeans = dpBeans;
        this.titlesBeans = titlesBeans;
    }
    /**
     * Replaces both references together and calls notifyDataSetChanged, so every visible row is
     * rebound against the new lists.
     */
    public void updateData(List<AllCollocationStyleInfo.DpBean> dpBeans, List<AllCollocationStyleInfo.TitlesBean> titlesBeans){
        this.dpBeans = dpBeans;
        this.titlesBeans = titlesBeans;
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemViewHolder(viewGroup, i);
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_all_collocation_style, viewGroup, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder ItemHolder, int i) {
        bindItemViewHolder((ItemViewHolder) ItemHolder, i);
    }

    public void bindItemViewHolder(final ItemViewHolder holder, final int position) {
        final AllCollocationStyleInfo.TitlesBean titlesBean = titlesBeans.get(position);
        // When the image URL is null or empty, no load happens, so the image a reused holder
        // already had is cleared.
        if (!TextUtils.isEmpty(titlesBean.getImg()))
        ImageLoader2.loadImage(context, holder.ivPicTitle, titlesBean.getImg());
        else
        holder.ivPicTitle.setImageDrawable(null);
        // Collect the items belonging to this title
        List<AllCollocationStyleInfo.DpBean> dpBeanList=new ArrayList<>();
        // Scans every DpBean for each bound row. For example, with titles A and B and items titled
        // A, B, A, the row for A gets the first and third items in their original order. Matching
        // calls equals on the item's title, so an item with a null title throws here.
        for (int x=0;x<dpBeans.size();x++){
           if (dpBeans.get(x).getTitle().equals(titlesBean.getTitle())){
                dpBeanList.add(dpBeans.get(x));
           }
        }
        // The listener runs during binding rather than on a tap, and again each time the row is
        // rebound. It is called without a null check, so the constructor must receive one.
        itemClickListener.onItemClick(dpBeanList, position, holder.rvCollocationStyle);
    }


    @Override
    public int getItemCount() {
        return titlesBeans == null ? 0 : titlesBeans.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic_title)
        RoundAngleImageView ivPicTitle;
        @BindView(R.id.rc_collocation_style)
        RecyclerView rvCollocationStyle;


        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
