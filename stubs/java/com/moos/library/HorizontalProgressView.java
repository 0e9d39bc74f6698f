// Stand-in for the Material-ProgressView library's HorizontalProgressView (com.moos.library): draws the progress as a gradient bar over a track.
package com.moos.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class HorizontalProgressView extends BaseProgressView {
    private final RectF bar = new RectF();

    public HorizontalProgressView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft(), right = getWidth() - getPaddingRight();
        if (right <= left) return;
        float textRoom = textVisible ? textSizePx * 1.6f : 0f;
        float cy = getPaddingTop() + textRoom + trackWidth / 2f;
        float r = trackWidth / 2f;
        paint.setPathEffect(null);
        paint.setStyle(Paint.Style.FILL);
        if (trackEnabled) {
            paint.setShader(null);
            paint.setColor(trackColor);
            bar.set(left, cy - r, right, cy + r);
            canvas.drawRoundRect(bar, r, r, paint);
        }
        float end = left + (right - left) * progress / 100f;
        if (end > left) {
            paint.setShader(new LinearGradient(left, 0, right, 0, startColor, endColor, Shader.TileMode.CLAMP));
            paint.setColor(0xFF000000);
            bar.set(left, cy - r, end, cy + r);
            canvas.drawRoundRect(bar, r, r, paint);
        }
        float tx = Math.max(left + textSizePx, Math.min(end, right - textSizePx));
        drawProgressText(canvas, tx, getPaddingTop() + textRoom / 2f);
    }
}
