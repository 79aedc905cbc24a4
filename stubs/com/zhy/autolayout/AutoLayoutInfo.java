package com.zhy.autolayout;

/**
 * Stand-in for AndroidAutoLayout's {@code com.zhy.autolayout.AutoLayoutInfo} (the library is not
 * served). The real class holds the px sizes a layout XML gives for a child, to be scaled from the
 * design size to the screen. This stand-in keeps sizes as the layout gives them, so a child has no
 * size to rescale and the info is empty.
 */
public class AutoLayoutInfo {
}
