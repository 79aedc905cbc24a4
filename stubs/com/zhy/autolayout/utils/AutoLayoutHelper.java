package com.zhy.autolayout.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.zhy.autolayout.AutoLayoutInfo;

/**
 * Stand-in for AndroidAutoLayout's {@code com.zhy.autolayout.utils.AutoLayoutHelper} (the library
 * is not served). The real helper rescales each child's px sizes from the design size (manifest
 * meta-data) to the screen before the parent measures. This stand-in keeps every size as the
 * layout gives it (a scale of 1), so there is nothing to rescale.
 */
public class AutoLayoutHelper {

    /**
     * A helper for the children of the given view group.
     */
    public AutoLayoutHelper(ViewGroup host) {
    }

    /**
     * Called before the host measures its children. With sizes kept as given, the children's
     * layout params stay as they are.
     */
    public void adjustChildren() {
    }

    /**
     * Reads the auto-layout info of a child from its XML attributes.
     */
    public static AutoLayoutInfo getAutoLayoutInfo(Context context, AttributeSet attrs) {
        return new AutoLayoutInfo();
    }

    /**
     * Layout params that carry the auto-layout info read from XML.
     */
    public interface AutoLayoutParams {
        AutoLayoutInfo getAutoLayoutInfo();
    }
}
