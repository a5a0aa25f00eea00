// Stand-in for the AVLoadingIndicatorView library (com.wang.avi), which no registry serves.
// A plain spinning arc; none of the library's styles or attributes.
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A progress view: an arc that turns a little on every frame while the view is shown.
 */
public class AVLoadingIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.GRAY);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float inset = paint.getStrokeWidth();
        bounds.set(getPaddingLeft() + inset, getPaddingTop() + inset,
                getWidth() - getPaddingRight() - inset, getHeight() - getPaddingBottom() - inset);
        canvas.save();
        canvas.rotate(angle, bounds.centerX(), bounds.centerY());
        canvas.drawArc(bounds, 0, 270, false, paint);
        canvas.restore();
        angle = (angle + 8) % 360;
        // Keeps turning only while it can be seen; a hidden or detached view stops asking for
        // frames.
        if (isShown()) {
            postInvalidateOnAnimation();
        }
    }
}
