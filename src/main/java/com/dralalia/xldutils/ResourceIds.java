/*
 * Gathers the app's resource ids into constant holders grouped by resource kind, so the xldutils
 * classes refer to ResourceIds.LayoutIds.select_photo and similar names rather than to the app's R
 * class. Each constant mirrors exactly one R field under the same name. Renaming or removing one
 * of these resources in the app therefore breaks compilation here, not inside the helpers.
 */
package com.dralalia.xldutils;

import com.selvarel.aaa.R;

/**
 * The app resources that the xldutils classes use, so those classes do not name the app's R.
 */
public class ResourceIds {

    public static class LayoutIds {
        public static final int activity_base_title = R.layout.activity_base_title;
        public static final int activity_recycler_view = R.layout.activity_recycler_view;
        public static final int activity_web_view = R.layout.activity_web_view;
        public static final int fragment_image = R.layout.fragment_image;
        public static final int select_photo = R.layout.select_photo;
    }

    /**
     * View ids that are looked up with findViewById; take, pick and cancle are the three buttons
     * of SelectPhotoDialog's layout.
     */
    public static class ViewIds {
        public static final int cancle = R.id.cancle;
        public static final int ll_loading = R.id.ll_loading;
        public static final int mRecyclerView = R.id.mRecyclerView;
        public static final int mSwipeRefreshLayout = R.id.mSwipeRefreshLayout;
        public static final int pick = R.id.pick;
        public static final int root_layout = R.id.root_layout;
        public static final int take = R.id.take;
        public static final int titleBar = R.id.titleBar;
        public static final int webView = R.id.webView;
        public static final int zoomDrawee = R.id.zoomDrawee;
    }

    /**
     * textColor is the colour of the selected tab in MySlidingTabLayout; unselected tabs use plain
     * gray.
     */
    public static class ColorIds {
        public static final int dividing_line_color = R.color.dividing_line_color;
        public static final int textColor = R.color.textColor;
    }

    public static class DimenIds {
        public static final int activity_horizontal_margin = R.dimen.activity_horizontal_margin;
    }

    public static class StringIds {
        public static final int btn_dialog_no_permission = R.string.btn_dialog_no_permission;
        public static final int btn_dialog_yes_permission = R.string.btn_dialog_yes_permission;
        public static final int title_dialog = R.string.title_dialog;
    }

    /**
     * Theme passed to LoadingDialog when BaseActivity.showDialog creates it.
     */
    public static class StyleIds {
        public static final int Theme_ProgressDialog = R.style.Theme_ProgressDialog;
    }
}
