/*
 * Shows collocation style entries (AllCollocationStyleInfo.DpBean) as cards, each with a rounded
 * image, a row of labels, a title, a view count and content text. Data arrives through setData,
 * and the adapter counts zero items until then. onBindViewHolder splits the title on commas into
 * label views, rebuilding the label row on each bind. A card tap sends the entry's id as a string
 * to the listener given to the constructor.
 */
package com.selvarel.aaa.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.models.AllCollocationStyleInfo;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.RoundAngleImageView;

import java.util.List;

public class CollocationSyleAdapter extends RecyclerView.Adapter {
    private Context context;
    private ItemClickListener itemClickListener;
    /**
     * Null until setData is called. getItemCount reports zero in that case.
     */
    private List<AllCollocationStyleInfo.DpBean> dpList;

    /**
     * The listener is a raw ItemClickListener, so it accepts the String id passed on tap without
     * type checks.
     */
    public CollocationSyleAdapter(Context context, ItemClickListener itemClickListener) {
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((CollocationSyleAdapter.ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Only swaps the list reference and does not notify the adapter, so the caller has to trigger
     * the refresh.
     */
    public void setData(List<AllCollocationStyleInfo.DpBean> dpList) {
        this.dpList = dpList;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragement_collocation, parent, false);
        return new ItemViewHolder(view);
    }


    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        AllCollocationStyleInfo.DpBean info = dpList.get(position);
        // With an empty image URL nothing is loaded, and the view keeps whatever it showed before.
        if (!TextUtils.isEmpty(info.getListImg())) {
            ImageLoader2.loadImage(context, holder.ivPic, info.getListImg());
        }
        // The title holds comma-separated labels, one label view each
        String[] split = info.getTitle().split(",");
        // Clears the labels from a previous bind. Without this, a recycled holder would stack old
        // and new labels.
        holder.llLabel.removeAllViews();
        // A title "a,b" gives two labels, "a" and "b", and a title with no comma gives one label.
        // String.split drops trailing empty parts, so "a," also gives one.
        for (int i = 0; i < split.length; i++) {
            // Inflated with no parent, so the label layout's own root layout params are not
            // applied, and addView gives it default ones.
            View view = LayoutInflater.from(context).inflate(R.layout.collocation_label_layout, null);
            ((TextView) view.findViewById(R.id.tv_label)).setText(split[i]);
            holder.llLabel.addView(view);
        }
        holder.tvTitle.setText(info.getCname());
        holder.tvSeeNum.setText(info.getBrowse());
        holder.tvContent.setText(info.getContent());

        // The plain RecyclerView params cast works with any layout manager. Every card gets a 40
        // bottom margin and no side margins, edited on its existing params.
        RecyclerView.LayoutParams laperLp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        laperLp.setMargins(0, 0, 0, 40);
        // The listener gets the entry's id turned into a string by concatenation, not the bean
        // itself.
        holder.itemView.setOnClickListener(v -> itemClickListener.onItemClick("" + info.getId(), position, holder.itemView));
    }

    @Override
    public int getItemCount() {
        return dpList == null ? 0 : dpList.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        RoundAngleImageView ivPic;
        @BindView(R.id.ll_label)
        LinearLayout llLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_see_num)
        TextView tvSeeNum;
        @BindView(R.id.tv_content)
        TextView tvContent;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
