/*
 * Image view that applies its own zoom and pan on top of the Drawee drawing. Touches go first to
 * the Drawee controller, then to a scale detector and a gesture detector, which update scale,
 * translateX and translateY. onDraw applies those values to the canvas before the image is drawn.
 * Scale stays between 1 and MAX_SCALE, and limitTranslation keeps the scaled image covering the
 * whole view.
 */
package com.dralalia.xldutils.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.DraweeView;

/**
 * DraweeView that zooms with a pinch (1x to 4x), pans while zoomed, returns to 1x on a double tap
 * and reports a single tap as a click.
 */
public class ZoomableDraweeView extends DraweeView<GenericDraweeHierarchy> {

    private static final float MAX_SCALE = 4f;

    /**
     * A content point p is drawn at p * scale + translate.
     */
    private float scale = 1f;
    private float translateX;
    private float translateY;

    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;

    public ZoomableDraweeView(Context context) {
        this(context, null);
    }

    public ZoomableDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // Clamps to the range 1 to 4: scale 3 with a factor of 1.5 gives 4, not 4.5.
                float newScale = Math.max(1f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                // Ratio actually applied after clamping; it scales each offset from the focus
                // point.
                float factor = newScale / scale;
                // keeps the content under the focus point in place
                translateX = detector.getFocusX() - (detector.getFocusX() - translateX) * factor;
                // Same focus-point rule as translateX, on the vertical axis.
                translateY = detector.getFocusY() - (detector.getFocusY() - translateY) * factor;
                scale = newScale;
                // Zooming out can bring an image edge inside the view, so the offset is clamped
                // again.
                limitTranslation();
                invalidate();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // Fires only after the double-tap timeout passes with no second tap, so a double
                // tap does not also count as a click.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Resets zoom and pan together.
                scale = 1f;
                translateX = 0;
                translateY = 0;
                invalidate();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x there is nothing to pan, and returning false leaves the scroll unconsumed.
                if (scale <= 1f) {
                    return false;
                }
                // distance is the old position minus the new one, so subtracting it moves the
                // image with the finger.
                translateX -= distanceX;
                translateY -= distanceY;
                limitTranslation();
                invalidate();
                return true;
            }
        });
    }

    private void limitTranslation() {
        // The allowed offset runs from size - size * scale up to 0: width 1000 at scale 2 allows
        // -1000 to 0, so the image's edges never come inside the view.
        float minX = getWidth() - getWidth() * scale;
        float minY = getHeight() - getHeight() * scale;
        translateX = Math.min(0, Math.max(minX, translateX));
        translateY = Math.min(0, Math.max(minY, translateY));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // the controller takes the touch while it shows tap-to-retry
        if (getController() != null && getController().onTouchEvent(event)) {
            return true;
        }
        // Both detectors receive every event, so a pinch and the tap or scroll gestures are read
        // from the same stream.
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Returning true keeps the rest of the gesture coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Save and restore keep the transform to this one draw.
        int saveCount = canvas.save();
        // Translating and then scaling maps a content point p to p * scale + translate.
        canvas.translate(translateX, translateY);
        canvas.scale(scale, scale);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
