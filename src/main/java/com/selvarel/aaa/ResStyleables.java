package com.selvarel.aaa;

/**
 * The styleables that the app's custom views read.
 */
public class ResStyleables {

    public static class ToolBarStyleable {
        /**
         * Indices: 0 toolbarDarkFont, 1 toolbarRightText, 2 toolbarTitle.
         */
        public static final int[] BaseToolBar = R.styleable.BaseToolBar;
    }
}
