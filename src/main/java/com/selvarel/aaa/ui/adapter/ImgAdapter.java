/*
 * Shows a list of review images in a grid, and opens an image pager when one is tapped. setData
 * must be called before the RecyclerView asks for items, because images starts null and
 * getItemCount reads its size. On each bind, spanCount picks one of two layouts. A spanCount of 2
 * gives taller images with margins in a repeating three-position pattern. Any other value gives
 * shorter images with margins set by first or last position. The height comes from a dimension
 * resource and is written into the ImageView's LinearLayout params.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.EvaluateInfo;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.activitys.ImagePagerActivity;
import com.dralalia.xldutils.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from setData; bindItemViewHolder and getItemCount read it directly.
     */
    private List<EvaluateInfo.EvaluateBean.Img> images;
    /**
     * Only the value 2 is tested; any other value takes the else branch.
     */
    private int spanCount;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItemViewHolder((ItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void setData(List<EvaluateInfo.EvaluateBean.Img> images, int spanCount) {
        this.images = images;
        this.spanCount = spanCount;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_img, viewGroup, false);
        return new ItemViewHolder(v);
    }


    public void bindItemViewHolder(ItemViewHolder holder, final int position) {

        // Loads with the application context rather than the holder's context.
        ImageLoader2.loadImage(MyApplication.appContext, holder.ivPic, images.get(position).getUrl());

        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        float dimension;
        // Positions cycle by (position+1)%3. Position 0 gives 1, so a right margin of 8. Position
        // 1 gives 2, so 8 on both sides. Position 2 gives 0, so a left margin of 8. All three get
        // 20 below.
        if (spanCount == 2) {
            dimension = MyApplication.appContext.getResources().getDimension(R.dimen.dp_110);
            int t = (position + 1) % 3;
            if (t == 0) {
                layoutParams.setMargins(8, 0, 0, 20);
            } else if (t == 1) {
                layoutParams.setMargins(0, 0, 8, 20);
            } else {
                layoutParams.setMargins(8, 0, 8, 20);
            }
        } else {
            dimension = MyApplication.appContext.getResources().getDimension(R.dimen.dp_50);
            // The first image gets 2px on the right, the last 2px on the left, and the rest 2px on
            // both sides. With a single image, position 0 matches the first branch and gets only
            // the right margin.
            if (position == 0) {
                layoutParams.setMargins(0, 0, 2, 0);
            } else if (position == images.size() - 1) {
                layoutParams.setMargins(2, 0, 0, 0);
            } else {
                layoutParams.setMargins(2, 0, 2, 0);
            }
        }
        holder.itemView.setLayoutParams(layoutParams);
        // The float pixel dimension is truncated to int.
        int height = (int) dimension;
        // The cast requires the ImageView's parent in item_img to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) holder.ivPic.getLayoutParams();
        layoutParams1.height = height;
        holder.ivPic.setLayoutParams(layoutParams1);

        // The list passed under the key urls holds only the tapped image's URL.
        holder.itemView.setOnClickListener(view -> {
            ArrayList<String> urls = new ArrayList<>();
            urls.add(images.get(position).getUrl());
            ActivityUtil.create(holder.itemView.getContext()).go(ImagePagerActivity.class).put("urls", urls).start();
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        ImageView ivPic;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
