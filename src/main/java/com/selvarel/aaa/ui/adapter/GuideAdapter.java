/*
 * Supplies a ViewPager with four full-screen pages, one per guide image resource held in
 * guideImages. The pager calls instantiateItem to build and attach a page's ImageView and
 * destroyItem to detach it. The view itself serves as the page key, which is why isViewFromObject
 * compares by identity.
 */
package com.selvarel.aaa.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selvarel.aaa.R;

import java.util.ArrayList;

public class GuideAdapter extends PagerAdapter {
    /**
     * Resource ids in page order; the constructor fixes the count at four.
     */
    private final ArrayList<Integer> guideImages;

    public GuideAdapter() {
        guideImages = new ArrayList<>();
        guideImages.add(R.mipmap.guide1);
        guideImages.add(R.mipmap.guide2);
        guideImages.add(R.mipmap.guide3);
        guideImages.add(R.mipmap.guide4);
    }

    @Override
    public int getCount() {
        return guideImages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The image is set as the background, so it is stretched to fill the page.
        imageView.setBackgroundResource(guideImages.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
