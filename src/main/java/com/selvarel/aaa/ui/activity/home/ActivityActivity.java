/*
 * Shows one activity entry. fetchAndStart loads the entry over the network behind a progress
 * dialog and, on success, opens this screen with the result in the DATA extra. onCreate reads that
 * extra, titles the toolbar with the entry's name if it is non-empty, loads its introduce image,
 * and lays out its images in a three-column grid. Tapping a grid image opens JoinActivityActivity
 * with the entry's id and that image's url. An event whose what is 109 finishes the screen.
 */
package com.selvarel.aaa.ui.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.selvarel.aaa.R;
import com.selvarel.api.net.SelvarelApi;
import com.selvarel.aaa.net.bean.ActivityBean;
import com.selvarel.api.net.response.BaseResponseCallback;
import com.selvarel.aaa.ui.adapter.ItemClickListener;
import com.selvarel.api.util.CommonUtils;
import com.selvarel.aaa.view.BaseToolBar;
import com.dralalia.xldutils.activitys.BaseActivity;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.x;

public class ActivityActivity extends BaseActivity {
    @BindView(R.id.toolBar)
    BaseToolBar toolBar;
    @BindView(R.id.rv_content)
    RecyclerView mRvContent;

    private ActivityBean activityBean;

    /**
     * Returns the request handle so the caller can cancel it. The dialog shown here is dismissed
     * only in finished, and the new screen is started only in success.
     */
    public static Callback.Cancelable fetchAndStart(final BaseActivity activity) {
        activity.showDialog();
        return SelvarelApi.getActivity(new BaseResponseCallback<ActivityBean>() {
            @Override
            public void success(ActivityBean data, String status, int errorCode, Gson gson)      {
                activity.startActivity(new Intent(activity, ActivityActivity.class)
                        .putExtra("DATA", data));
            }

            @Override
            public void finished() {
                activity.dismissDialog();
            }
        });
    }

    @BindView(R.id.img)
    ImageView mImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity);
        ButterKnife.bind(this);
        // Precondition: the intent carries a non-null ActivityBean under DATA, as fetchAndStart
        // supplies; without it the name check below throws.
        activityBean = (ActivityBean) getIntent().getSerializableExtra("DATA");
        // An empty or null name keeps the toolbar's existing title.
        if (!TextUtils.isEmpty(activityBean.name)) {
            toolBar.setTitle(activityBean.name);
        }

        x.image().bind(mImg, activityBean.introduceImage);

        CommonUtils.setupRecyclerView(mRvContent,new GridLayoutManager(this,3));
        // setListener returns the adapter itself, so it can be chained straight into setAdapter.
        mRvContent.setAdapter(new ImagesAdapter(activityBean.images)
                .setListener((data, position, view) -> {
                    JoinActivityActivity.launch(this, activityBean.id, data.url);
                }));
    }

    @Override
    public void onEventMessage(EventMessage msg) {
        if (msg.what == 109) {
            finish();
        }
    }

    /**
     * Renders the entry's image list exactly as passed in; the list must be non-null because
     * getItemCount reads its size.
     */
    private class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.ImageViewHolder> {
        List<ActivityBean.ImagesBean> images;
        /**
         * The listener is read at click time, so one set after binding still applies; while it is
         * null, taps do nothing.
         */
        private ItemClickListener<ActivityBean.ImagesBean> clickListener;

        public ImagesAdapter(List<ActivityBean.ImagesBean> images) {
            this.images = images;
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            private final SimpleDraweeView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (SimpleDraweeView) itemView.findViewById(R.id.img);
            }
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return inflateHolder(parent, viewType);
        }

        /**
         * Inflates without attaching to the parent, because RecyclerView attaches the row itself.
         */
        public ImageViewHolder inflateHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity_img, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            bindImage(holder, position);
        }

        /**
         * The position captured at bind time is handed to the listener along with the item data
         * and the image view.
         */
        public void bindImage(final ImageViewHolder holder, final int position) {
            final ActivityBean.ImagesBean data = images.get(position);
            holder.imageView.setImageURI(data.url);
            holder.imageView.setOnClickListener(v -> {
                if (clickListener != null) {
                    clickListener.onItemClick(data, position,  holder.imageView);
                }
            });
        }

        public ImagesAdapter setListener(ItemClickListener<ActivityBean.ImagesBean> listener){
            this.clickListener = listener;
            return this;
        }

        @Override
        public int getItemCount() {
            return images.size();
        }
    }
}
