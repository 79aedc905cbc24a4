/*
 * Renders a single collocation entry in one of two forms. The first is a card with image, title
 * and text that opens CollocationActivity for its id. The second, when the entry is flagged as
 * last, is a panel with a fixed hint text. setArguments copies the bundle values into fields, and
 * initListeners reads them to choose which view is visible and to fill the card.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.RoundAngleImageView;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.fragments.BaseFragment;

public class AllCollocationStyleFragment extends BaseFragment{

    /**
     * These view fields are package-private so that AllCollocationStyleFragment_ViewBinding can
     * assign and clear them directly.
     */
    @BindView(R.id.iv_pic)
    RoundAngleImageView ivPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ll_view)
    RelativeLayout llView;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private String imageUrl;
    private String title;
    private String content;
    private String collocationId;
    private boolean isLast = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_all_collocation_style;
    }

    @Override
    public void initView() {
        tvAll.setText("左滑查看全部搭配");
    }

    @Override
    public void onEventMessage(EventMessage event) {

    }

    @Override
    public void initListeners() {
        // Exactly one of llGoods and rlAll is made visible. The last entry shows only the hint
        // panel and sets no click listener.
        if (isLast){
            llGoods.setVisibility(View.GONE);
            rlAll.setVisibility(View.VISIBLE);
        }else {
            llGoods.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            // An empty or null image URL skips the load and leaves ivPic as it is.
            if(!TextUtils.isEmpty(imageUrl)){
                ImageLoader2.loadImage(getActivity(),ivPic,imageUrl);
            }
            tvContent.setText(content);
            tvTitle.setText(title);
            llView.setOnClickListener(view -> CollocationActivity.start(getActivity(),collocationId));
        }
    }

    @Override
    public void setArguments(@NonNull Bundle args) {
        super.setArguments(args);

        // Values are copied here, so later changes to the bundle are not seen. A missing key gives
        // null for the strings and false for isLast, which shows the card.
        imageUrl = args.getString("image");
        title = args.getString("title");
        content = args.getString("content");
        collocationId  = args.getString("id");
        isLast = args.getBoolean("isLast");
    }

    @Override
    public void lazyLoad() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
