/*
 * Shows product reviews in a RecyclerView, one item_goods_appraise row per review. Each bind loads
 * the reviewer's avatar through ImageLoader2 and sets the name, time line and review text. It then
 * either hides the nested photo grid or gives it a new ImgAdapter in a three-column
 * GridLayoutManager with vertical scrolling turned off. Row clicks go to the listener set through
 * setListener, with the row view and its position.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selvarel.aaa.R;
import com.selvarel.api.app.MyApplication;
import com.selvarel.aaa.net.bean.EvaluateInfo;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.api.util.CommonUtils;
import com.thinkcool.circletextimageview.CircleTextImageView;
import com.dralalia.xldutils.adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class GoodsAppraiseAdapter extends RecyclerView.Adapter<GoodsAppraiseAdapter.ItemHolder> {
    private ArrayList<EvaluateInfo.EvaluateBean> appraises;
    private BaseRecyclerAdapter.OnItemClickListener listener;
    /**
     * Holds only the ImgAdapter made by the latest bind that had images; each row's grid keeps its
     * own adapter through setAdapter.
     */
    private ImgAdapter mAdapter;

    public GoodsAppraiseAdapter(ArrayList<EvaluateInfo.EvaluateBean> appraises) {
        this.appraises = appraises;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_appraise, parent, false);
        return new ItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        EvaluateInfo.EvaluateBean bean = appraises.get(position);
        // bean.getUser() is dereferenced, so every review must carry a non-null user.
        ImageLoader2.loadImage(MyApplication.appContext,holder.mUserImg,bean.getUser().getImg());
        holder.mUserName.setText(bean.getUserName());
        // The date and works_normval share one line, with four spaces between them.
        holder.mTvTime.setText(bean.getAddTime() + "    " + bean.works_normval);
        holder.mGoodsAppraise.setText(bean.getContent());
        List<EvaluateInfo.EvaluateBean.Img> images = bean.getImages();
        // Null and empty both hide the grid with GONE, which takes up no space. The else branch
        // must set VISIBLE again because a recycled holder may still be hidden.
        if (images == null || images.size() == 0) {
            holder.mAppraiseImgs.setVisibility(View.GONE);
        } else {
            holder.mAppraiseImgs.setVisibility(View.VISIBLE);
            // Each bind with images gives this row its own ImgAdapter holding this row's images.
            mAdapter = new ImgAdapter();
            mAdapter.setData(images, 2);
            // canScrollVertically returns false, so the grid does not scroll by itself inside the
            // outer list.
            CommonUtils.setupRecyclerView(holder.mAppraiseImgs, new GridLayoutManager(MyApplication.appContext, 3) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            holder.mAppraiseImgs.setAdapter(mAdapter);
        }
        // position is captured at bind time, so the listener gets the index from when the row was
        // last bound.
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(view, position);
            }
        });
    }

    public void setListener(BaseRecyclerAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null.
        return appraises.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.user_img)
        CircleTextImageView mUserImg;
        @BindView(R.id.user_name)
        TextView mUserName;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.goods_appraise)
        TextView mGoodsAppraise;
        @BindView(R.id.appraise_imgs)
        RecyclerView mAppraiseImgs;

        public ItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
