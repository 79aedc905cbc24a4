package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.lcodecore.tkrefreshlayout.IBottomView;

/**
 * Stand-in for TwinklingRefreshLayout 1.0.x's
 * {@code com.lcodecore.tkrefreshlayout.footer.BallPulseView} (the library is not served): a footer
 * that draws three balls in a row, in the animating colour while loading more and in the normal
 * colour otherwise. The balls don't pulse.
 */
public class BallPulseView extends View implements IBottomView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0xffeeeeee;
    private int animatingColor = 0xffe75946;

    public BallPulseView(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(normalColor);
    }

    public void setNormalColor(int color) {
        normalColor = color;
    }

    public void setAnimatingColor(int color) {
        animatingColor = color;
    }

    /**
     * The colour the balls are drawn in now.
     */
    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        float spacing = radius * 3;
        float x = getWidth() / 2f - spacing;
        float y = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            canvas.drawCircle(x + spacing * i, y, radius, mPaint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void startAnim(float maxBottomHeight, float bottomHeight) {
        setIndicatorColor(animatingColor);
    }

    @Override
    public void reset() {
        setIndicatorColor(normalColor);
    }
}
