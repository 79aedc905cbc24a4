/*
 * Shows one product image and, when it is tapped, opens a full-screen pager over all of the
 * product's image URLs, starting at a given index. newInstance packs the URL, the image list and
 * the index into the argument bundle, and the overridden setArguments unpacks them into fields as
 * soon as they are set. initView then loads the picture and builds the URL list from those fields.
 * The click passes that list and the index to ImagePagerActivity as the extras "urls" and "index".
 */
package com.selvarel.aaa.ui.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.net.bean.GoodsInfo;
import com.selvarel.api.util.ImageLoader2;
import com.dralalia.xldutils.activitys.ImagePagerActivity;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductDetailImageFragment extends BaseFragment {
    @BindView(R.id.iv_pic)
    ImageView ivPic;

    private String imageUrl;
    /**
     * Default empty list, replaced by the deserialized list when setArguments runs.
     */
    private List<GoodsInfo.ImagesBean> images = new ArrayList<>();
    private int position = 0;

    public static ProductDetailImageFragment newInstance(String imageUrl, List<GoodsInfo.ImagesBean> images, int i) {
        ProductDetailImageFragment fragment = new ProductDetailImageFragment();
        Bundle args = new Bundle();
        args.putString("image", imageUrl);
        // The cast needs a Serializable list such as ArrayList; any other List type throws
        // ClassCastException here.
        args.putSerializable("images", (Serializable) images);
        args.putInt("position", i);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product_detail_image;
    }

    @Override
    public void initView() {
        // A null or empty URL skips loading, leaving the image view as the layout defines it.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageLoader2.loadImage(getActivity(), ivPic, imageUrl);
        }
        // The URLs are copied once, at view setup, and the click listener captures this copy. For
        // three images the pager gets three URLs and opens at the stored index.
        final ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            list.add(images.get(i).url);
        }
        ivPic.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putStringArrayListExtra("urls", list);
            intent.putExtra("index", position);
            startActivity(intent);
        });
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);
        // newInstance calls this before returning, so the fields are filled before the fragment is
        // shown.
        imageUrl = args.getString("image");
        images = (List<GoodsInfo.ImagesBean>) args.getSerializable("images");
        position = args.getInt("position");
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }
}
