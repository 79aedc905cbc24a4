/*
 * Looks up child views of one root by id and keeps each result in a SparseArray, so a later call
 * for the same id skips the tree search.
 */
package com.dralalia.xldutils.view.finder;

import android.util.SparseArray;
import android.view.View;

/**
 * Finds views under one root and caches each lookup by id.
 */
public class ViewFinder {

    private final View rootView;

    private final SparseArray<View> views = new SparseArray<>();

    public ViewFinder(View rootView) {
        this.rootView = rootView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        // A miss is stored as null, so the next call for that id searches the tree again.
        View view = views.get(id);
        if (view == null) {
            view = rootView.findViewById(id);
            views.put(id, view);
        }
        return (T) view;
    }
}
