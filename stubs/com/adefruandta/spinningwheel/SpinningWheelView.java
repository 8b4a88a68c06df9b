// Stand-in for the spinning wheel library com.adefruandta.spinningwheel, which is not served: a
// view that draws its items as coloured sectors with their labels and a pointer at the top, and
// turns by a random amount, slowing down, until it stops on the label under the pointer.
package com.adefruandta.spinningwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.CountDownTimer;
import android.support.annotation.ArrayRes;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SpinningWheelView extends View {

    public interface OnRotationListener<T> {
        void onRotation();

        void onStopRotation(T item);
    }

    private static final int[] COLORS = {0xFFE65100, 0xFF388E3C, 0xFF1976D2, 0xFFD81B60};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private List<String> items = Arrays.asList();
    private OnRotationListener<String> listener;
    private float angle;

    public SpinningWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setItems(@ArrayRes int itemsResId) {
        items = Arrays.asList(getResources().getStringArray(itemsResId));
        invalidate();
    }

    public void setOnRotationListener(OnRotationListener<String> listener) {
        this.listener = listener;
    }

    /**
     * Turns the wheel for duration ms, a step every interval ms; each step is at most maxAngle
     * degrees and smaller than the one before.
     */
    public void rotate(final float maxAngle, final long duration, long interval) {
        final float speed = maxAngle * (0.5f + random.nextFloat() / 2);
        new CountDownTimer(duration, interval) {
            @Override
            public void onTick(long millisUntilFinished) {
                angle = (angle + speed * millisUntilFinished / duration) % 360;
                invalidate();
                listener.onRotation();
            }

            @Override
            public void onFinish() {
                listener.onStopRotation(itemUnderPointer());
            }
        }.start();
    }

    // Item i covers the angles from angle + i * sweep clockwise; the pointer stands at 270.
    private String itemUnderPointer() {
        float sweep = 360f / items.size();
        return items.get((int) (((270 - angle) % 360 + 360) % 360 / sweep));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        float radius = Math.min(cx, cy) * 0.9f;
        float sweep = 360f / items.size();
        for (int i = 0; i < items.size(); i++) {
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawArc(cx - radius, cy - radius, cx + radius, cy + radius, angle + i * sweep, sweep, true, paint);
            paint.setColor(Color.WHITE);
            canvas.save();
            canvas.rotate(angle + (i + 0.5f) * sweep, cx, cy);
            canvas.drawText(items.get(i), cx + radius * 0.6f, cy + paint.getTextSize() / 3, paint);
            canvas.restore();
        }
        Path pointer = new Path();
        pointer.moveTo(cx - radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx + radius / 10, cy - radius - radius / 10);
        pointer.lineTo(cx, cy - radius + radius / 8);
        pointer.close();
        paint.setColor(Color.BLACK);
        canvas.drawPath(pointer, paint);
    }
}
