// Stand-in for the Material-ProgressView library's CircleProgressView (com.moos.library): draws the progress as a gradient arc over a track, optionally broken, filled or graduated.
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;

public class CircleProgressView extends BaseProgressView {
    private boolean circleBroken;
    private boolean fillEnabled;
    private boolean graduated;
    private int scaleZoneWidth = 6;
    private int scaleZonePadding = 4;
    private int scaleZoneCornerRadius;
    private final RectF oval = new RectF();

    public CircleProgressView(Context context) {
        super(context);
    }

    /** A broken circle is a 270 degree arc open at the bottom. */
    public void setCircleBroken(boolean broken) {
        circleBroken = broken;
        invalidate();
    }

    /** Fills the progress sector instead of stroking the arc. */
    public void setFillEnabled(boolean fill) {
        fillEnabled = fill;
        invalidate();
    }

    /** Draws the arc as separate scale marks (scaleZoneWidth long, scaleZonePadding apart). */
    public void setGraduatedEnabled(boolean enabled) {
        graduated = enabled;
        invalidate();
    }

    public void setScaleZoneWidth(int px) {
        scaleZoneWidth = Math.max(1, px);
        invalidate();
    }

    public void setScaleZonePadding(int px) {
        scaleZonePadding = Math.max(0, px);
        invalidate();
    }

    /** A radius above 0 rounds the ends of the arc and of the scale marks. */
    public void setScaleZoneCornerRadius(int px) {
        scaleZoneCornerRadius = Math.max(0, px);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth() - getPaddingLeft() - getPaddingRight();
        int h = getHeight() - getPaddingTop() - getPaddingBottom();
        float d = Math.min(w, h);
        if (d <= 0) return;
        float cx = getPaddingLeft() + w / 2f, cy = getPaddingTop() + h / 2f;
        float inset = fillEnabled ? 0 : trackWidth / 2f;
        oval.set(cx - d / 2f + inset, cy - d / 2f + inset, cx + d / 2f - inset, cy + d / 2f - inset);
        float startAngle = circleBroken ? 135f : -90f;
        float fullSweep = circleBroken ? 270f : 360f;

        paint.setStrokeWidth(trackWidth);
        paint.setStrokeCap(scaleZoneCornerRadius > 0 ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        paint.setPathEffect(graduated ? new DashPathEffect(new float[]{scaleZoneWidth, scaleZonePadding}, 0) : null);
        if (trackEnabled) {
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(trackColor);
            canvas.drawArc(oval, startAngle, fullSweep, false, paint);
        }
        SweepGradient g = new SweepGradient(cx, cy, new int[]{startColor, endColor}, new float[]{0f, fullSweep / 360f});
        Matrix m = new Matrix();
        m.setRotate(startAngle, cx, cy);
        g.setLocalMatrix(m);
        paint.setShader(g);
        paint.setColor(0xFF000000);
        paint.setStyle(fillEnabled ? Paint.Style.FILL : Paint.Style.STROKE);
        canvas.drawArc(oval, startAngle, fullSweep * progress / 100f, fillEnabled, paint);
        drawProgressText(canvas, cx, cy);
    }
}
