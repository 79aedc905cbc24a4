/*
 * Lists product reviews. Each row shows the product image and name, review time, text and star
 * rating, plus a grid of review photos when there are any, with a divider under every row but the
 * last. For the photos, each bound row gets its own AppraiseImageAdapter, and tapping a photo
 * opens ImagePagerActivity with that one photo's URL. RecyclerView's create and bind calls pass
 * straight through to createItemHolder and bindItemHolder.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.AppraiseBean;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.activitys.ImagePagerActivity;
import com.dralalia.xldutils.utils.ActivityUtil;

import java.util.ArrayList;
import java.util.List;

public class AppraiseAdapter extends RecyclerView.Adapter
{
    private ArrayList<AppraiseBean.EvaluateBean> evaluations;

    public AppraiseAdapter(ArrayList<AppraiseBean.EvaluateBean> evaluations)
    {
        this.evaluations = evaluations;
    }

    public ItemHolder createItemHolder(ViewGroup parent, int viewType)
    {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_appraise, parent, false);
        ItemHolder holder = new ItemHolder(v);
        return holder;
    }

    public void bindItemHolder(final ItemHolder holder, final int position)
    {
        final AppraiseBean.EvaluateBean bean = evaluations.get(position);
        // The review must carry its goods object, because both the image and the name are read
        // from it without a null check.
        holder.mGoodsImg.setImageURI(bean.getNormalgoods().getListImg());
        holder.mGoodsName.setText(bean.getNormalgoods().getProductName());
        holder.mTvTime.setText(bean.getAddTime());
        holder.mGoodsAppraise.setText(bean.getContent());
        holder.mGoodsPoint.setRating(bean.getScore());
        List<AppraiseBean.EvaluateBean.Img> images = bean.getImages();
        // A null or empty photo list hides the grid with GONE, so rows without photos take no
        // space for it.
        if(images==null||images.size()==0){
            holder.mAppraiseImgs.setVisibility(View.GONE);
        }else{
            holder.mAppraiseImgs.setVisibility(View.VISIBLE);
            // Photos sit in a four-column vertical grid that reports it cannot scroll vertically,
            // so it never scrolls by itself inside the outer list. A new layout manager and
            // adapter are set on each bind because holders are reused for other reviews.
            CommonUtils.setupRecyclerView(holder.mAppraiseImgs, new GridLayoutManager(MyApplication.appContext,4,GridLayoutManager.VERTICAL,false){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            } );
            holder.mAppraiseImgs.setAdapter(new AppraiseImageAdapter(images));
        }

        // Only the last review hides its divider. With three reviews, positions 0 and 1 show it
        // and position 2 hides it. The else branch matters because a reused holder may have been
        // the last row before.
        if (position == evaluations.size() - 1)
        {
            holder.line.setVisibility(View.GONE);
        } else
        {
            holder.line.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((ItemHolder) viewHolder, i);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    class ItemHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.goods_img)
        SimpleDraweeView mGoodsImg;
        @BindView(R.id.goods_name)
        TextView mGoodsName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.goods_point)
        RatingBar mGoodsPoint;
        @BindView(R.id.goods_appraise)
        TextView mGoodsAppraise;
        @BindView(R.id.appraise_imgs)
        RecyclerView mAppraiseImgs;
        @BindView(R.id.line)
        View line;

        public ItemHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
            CommonUtils.setupRecyclerView(mAppraiseImgs, new GridLayoutManager(view.getContext(),4){
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            } );
        }
    }


    @Override
    public int getItemCount() {
        return evaluations.size();
    }
    private class AppraiseImageAdapter extends RecyclerView.Adapter{
        List<AppraiseBean.EvaluateBean.Img> images;
        public AppraiseImageAdapter(List<AppraiseBean.EvaluateBean.Img> images) {
            this.images = images;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is made to wrap
            // the inflated photo cell.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(v){};
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            ImageView view = (ImageView) viewHolder.itemView.findViewById(R.id.iv_pic);
            ImageLoader2.loadImage(MyApplication.appContext,view,images.get(i).getUrl());
            // The tap sends a one-element list with this photo's URL under the key "urls". Here i
            // is the position captured at bind time.
            view.setOnClickListener(view1 -> {
                ArrayList<String> list = new ArrayList<>();
                list.add(images.get(i).getUrl());
                ActivityUtil.create(view.getContext()).go(ImagePagerActivity.class).put("urls",list).start();
            });
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
