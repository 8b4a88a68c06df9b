/*
 * Draws the view's text over two circles centred in the view. The outer circle is in the stroke
 * colour and spans the shorter side. The inner circle is in the solid colour and is smaller by the
 * stroke width, which leaves a ring of that width.
 */
package com.example.dhavalpanchani.spintoearn;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView drawn on a filled circle with a ring round it.
 */
public class CircularTextView extends TextView {

    /**
     * One anti-aliased Paint is shared by both circles; onDraw changes its colour before each
     * fill.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float strokeWidth;
    private int strokeColor;
    private int solidColor;

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The radius comes from the shorter side, so a 200×100 px view gets radius 50 and the
        // circles touch the top and bottom edges.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(strokeColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(solidColor);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius - strokeWidth, paint);
        // The text is drawn last so that it sits on top of both fills.
        super.onDraw(canvas);
    }

    public void setStrokeWidth(int dp) {
        // Converts dp to pixels with the screen density, so 2 dp at density 3 gives a 6 px ring.
        strokeWidth = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setStrokeColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as a
        // missing '#'.
        strokeColor = Color.parseColor(color);
        invalidate();
    }

    public void setSolidColor(String color) {
        solidColor = Color.parseColor(color);
        invalidate();
    }
}
