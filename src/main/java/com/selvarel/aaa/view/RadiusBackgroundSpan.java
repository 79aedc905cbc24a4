/*
 * Draws a span's text over a rounded rectangle of a fixed height. getSize reports the text width
 * plus the radius and keeps it in mSize, and draw uses that cached width, so draw relies on
 * getSize having run for the same text.
 */
package com.selvarel.aaa.view;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RadiusBackgroundSpan extends ReplacementSpan {
    private int mColor;
    private int mRadius;
    private int mTextColor;
    private int mSize;
    private int height;

    public RadiusBackgroundSpan(int color, int textColor, int radius, int h) {
        mColor = color;
        mRadius = radius;
        mTextColor = textColor;
        height = h;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The added radius leaves radius/2 of padding on each side, so text 40 wide with radius 10
        // reports 50 and starts 5 pixels in.
        mSize = (int) (paint.measureText(text, start, end) + mRadius);
        return mSize;
    }

    /**
     * 背景画圆角框
     */
    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end,
                     float x, int top, int y, int bottom, Paint paint) {
        paint.setColor(mColor);
        paint.setAntiAlias(true);
        float heightOffset = paint.descent() - paint.ascent();
        // The background is taller than the text by bgOffset: with ascent -30, descent 8 and
        // height 50, the rectangle spans y-42 to y+8, exactly 50 tall.
        float bgOffset = height - heightOffset;

        RectF oval = new RectF(x, paint.ascent() + y - bgOffset, x + mSize, paint.descent() + y);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);

        paint.setColor(mTextColor);
        paint.setStyle(Paint.Style.FILL);
        // The baseline rises by half the extra height, 6 in that example; the inset uses integer
        // division, so a radius of 5 gives 2.
        canvas.drawText(text, start, end, x + mRadius / 2, y - (bgOffset / 2), paint);
    }
}
