/*
 * Zoomable full-screen image page built on LazyLoadFragment. newInstance stores the image address
 * in the fragment arguments, and loadData reads it once the lazy-load conditions are met. loadData
 * fits the image to the centre with a progress bar and tap-to-retry, and makes a tap finish the
 * host activity. BaseFragment's hooks are left empty because LazyLoadFragment inflates
 * getContentLayoutId instead.
 */
package com.dralalia.xldutils.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.drawable.ProgressBarDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.dralalia.xldutils.ResourceIds;
import com.dralalia.xldutils.bean.EventMessage;
import com.dralalia.xldutils.view.ZoomableDraweeView;

public class ImageFragment extends LazyLoadFragment {

    public static ImageFragment newInstance(String url) {
        ImageFragment fragment=new ImageFragment();
        Bundle bundle=new Bundle();
        // Arguments are kept by the framework across fragment recreation, unlike constructor
        // fields.
        bundle.putString("url",url);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected int getContentLayoutId() {
        return ResourceIds.LayoutIds.fragment_image;
    }
    @Override
    protected void onVisible() {

    }

    @Override
    protected void onInvisible() {

    }

    @Override
    protected void loadData() {
        String url = "";
        if (getArguments() != null) url = getArguments().getString("url");
        // The view finder is set in onViewCreated, which precedes onActivityCreated, the earliest
        // point loadData can run.
        ZoomableDraweeView zoomableDraweeView = findViewByFinder(ResourceIds.ViewIds.zoomDrawee);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setProgressBarImage(new ProgressBarDrawable())
                .build();
        Uri uri = Uri.parse(url);
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(uri)
                .setTapToRetryEnabled(true)
                .build();
        zoomableDraweeView.setHierarchy(hierarchy);
        zoomableDraweeView.setController(controller);
        zoomableDraweeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the whole host activity, not only this page.
                getActivity().finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Unused, because the non-zero getContentLayoutId makes LazyLoadFragment skip
        // BaseFragment's inflation.
        return 0;
    }

    @Override
    public void initView() {

    }

    @Override
    public void lazyLoad() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void onEventMessage(EventMessage eventMessage) {

    }

}
