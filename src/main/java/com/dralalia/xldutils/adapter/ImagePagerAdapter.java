/*
 * Pager adapter that creates a fresh ImageFragment for each URL position.
 * FragmentStatePagerAdapter keeps only the fragments of nearby pages and saves the state of the
 * rest.
 */
package com.dralalia.xldutils.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.dralalia.xldutils.fragments.ImageFragment;

import java.util.List;

/**
 * One ImageFragment per image URL.
 */
public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private final List<String> urls;

    public ImagePagerAdapter(FragmentManager fm, List<String> urls) {
        super(fm);
        this.urls = urls;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(urls.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives an empty pager.
        return urls == null ? 0 : urls.size();
    }
}
