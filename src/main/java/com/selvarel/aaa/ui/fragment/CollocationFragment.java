/*
 * Shows a single collocation card built from values passed in a Bundle. setArguments copies the
 * values into fields, and initListeners writes them into the views. When the isLast flag is set,
 * the card content is hidden and only the see-all prompt is shown. Clicking a normal card opens
 * CollocationActivity with its id.
 */
package com.selvarel.aaa.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selvarel.aaa.R;
import com.selvarel.aaa.ui.activity.collocation.CollocationActivity;
import com.selvarel.api.util.ImageLoader2;
import com.selvarel.aaa.view.RoundAngleImageView;
import com.dralalia.xldutils.fragments.BaseFragment;
import com.dralalia.xldutils.bean.EventMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 搭配
 */
public class CollocationFragment extends BaseFragment {

    @BindView(R.id.iv_pic)
    RoundAngleImageView ivPic;
    @BindView(R.id.ll_label)
    LinearLayout llLabel;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_see_num)
    TextView tvSeeNum;
    @BindView(R.id.ll_goods)
    LinearLayout llGoods;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.tv_all)
    TextView tvAll;

    private String imageUrl;
    private String title;
    private String content;
    /**
     * Starts as an empty list so the label loop adds nothing until setArguments replaces it.
     */
    private List<String> labels = new ArrayList<>();
    private int seeNum;
    private String goodsId;
    /**
     * Selects the trailing see-all layout. It is false unless the arguments set it.
     */
    private boolean isLast = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragement_collocation;
    }

    @Override
    public void initView() {

        tvAll.setText("左滑查看全部搭配");
    }

    @Override
    public void initListeners() {
        // The two layouts are exclusive. The last card shows only rlAll, and every other card
        // shows only llGoods with its data.
        if (isLast) {
            llGoods.setVisibility(View.GONE);
            rlAll.setVisibility(View.VISIBLE);
        } else {
            llGoods.setVisibility(View.VISIBLE);
            rlAll.setVisibility(View.GONE);
            // An empty or null url skips the load and leaves the image view as laid out.
            if (!TextUtils.isEmpty(imageUrl)) {
                ImageLoader2.loadImage(getActivity(), ivPic, imageUrl);
            }
            tvTitle.setText(title);
            tvContent.setText(content);
            // Appending an empty string turns the count into text. TextView.setText with an int
            // would treat the number as a string resource id.
            tvSeeNum.setText(seeNum + "");
            // One label view is inflated for each entry and appended to llLabel, so each pass adds
            // labels after any that are already there.
            for (int i = 0; i < labels.size(); i++) {
                View labelView = LayoutInflater.from(getActivity()).inflate(R.layout.collocation_label_layout, null);
                TextView tvLabel = (TextView) labelView.findViewById(R.id.tv_label);
                tvLabel.setText(labels.get(i));
                llLabel.addView(labelView);
            }
            llGoods.setOnClickListener(view -> CollocationActivity.start(getActivity(), goodsId));
        }

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void onEventMessage(EventMessage message) {

    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // These keys must match the ones put into the Bundle. A missing string reads as null, a
        // missing int as 0 and a missing boolean as false.
        imageUrl = args.getString("image");
        title = args.getString("title");
        content = args.getString("content");
        labels = args.getStringArrayList("label");
        seeNum = args.getInt("see");
        goodsId = args.getString("id");
        isLast = args.getBoolean("isLast");
    }
}
