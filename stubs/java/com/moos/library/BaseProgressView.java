// Stand-in for the Material-ProgressView library (com.moos.library): the shared state of its progress views.
package com.moos.library;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;

/** Progress 0..100, animated from the start to the end progress; colours, track and text settings. */
abstract class BaseProgressView extends View {
    protected float progress;
    protected float startProgress;
    protected float endProgress = 100f;
    protected int startColor = 0xFF4FC3F7;
    protected int endColor = 0xFF0288D1;
    protected int trackColor = 0xFFE0E0E0;
    protected int trackWidth;
    protected boolean trackEnabled = true;
    protected int duration = 1200;
    protected int textColor = 0xFF000000;
    protected float textSizePx;
    protected boolean textVisible = true;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;

    BaseProgressView(Context context) {
        super(context);
        trackWidth = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics()));
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setProgress(float p) {
        progress = Math.max(0f, Math.min(100f, p));
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setStartProgress(float p) {
        startProgress = Math.max(0f, Math.min(100f, p));
    }

    public void setEndProgress(float p) {
        endProgress = Math.max(0f, Math.min(100f, p));
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    /** Track thickness in px. */
    public void setTrackWidth(int px) {
        trackWidth = Math.max(0, px);
        invalidate();
    }

    public void setTrackEnabled(boolean enabled) {
        trackEnabled = enabled;
        invalidate();
    }

    public void setTrackColor(int color) {
        trackColor = color;
        invalidate();
    }

    /** Length of the start-to-end animation in ms. */
    public void setProgressDuration(int ms) {
        duration = Math.max(0, ms);
    }

    public void setProgressTextColor(int color) {
        textColor = color;
        invalidate();
    }

    /** Text size in sp. */
    public void setProgressTextSize(int sp) {
        textSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics());
        invalidate();
    }

    public void setProgressTextVisibility(boolean visible) {
        textVisible = visible;
        invalidate();
    }

    /** Animates the progress from the start progress to the end progress. */
    public void startProgressAnimation() {
        stopProgressAnimation();
        animator = ValueAnimator.ofFloat(startProgress, endProgress);
        animator.setDuration(duration);
        animator.addUpdateListener(a -> setProgress((Float) a.getAnimatedValue()));
        animator.start();
    }

    public void stopProgressAnimation() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopProgressAnimation();
        super.onDetachedFromWindow();
    }

    /** Draws "NN%" centred at (cx, cy) when the text is visible. */
    protected void drawProgressText(Canvas canvas, float cx, float cy) {
        if (!textVisible) return;
        paint.setShader(null);
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(textColor);
        paint.setTextSize(textSizePx);
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(Math.round(progress) + "%", cx, cy - (fm.ascent + fm.descent) / 2f, paint);
    }
}
