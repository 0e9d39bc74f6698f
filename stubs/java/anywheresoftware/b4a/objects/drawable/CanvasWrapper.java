// Stand-in for the B4A runtime's CanvasWrapper (Basic4Android core library): draws on a bitmap that is a view's background.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
    private View target;
    private Bitmap bitmap;
    private Canvas canvas;

    /**
     * Makes a bitmap of the view's size, draws the view's current background into it and sets it as
     * the view's background; later drawing goes to that bitmap.
     */
    public void Initialize(View view) {
        int w = view.getWidth(), h = view.getHeight();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (w <= 0 && lp != null) w = lp.width;
        if (h <= 0 && lp != null) h = lp.height;
        w = Math.max(1, w);
        h = Math.max(1, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        Drawable old = view.getBackground();
        if (old != null) {
            Rect bounds = old.copyBounds();
            old.setBounds(0, 0, w, h);
            old.draw(c);
            old.setBounds(bounds);
        }
        view.setBackground(new android.graphics.drawable.BitmapDrawable(view.getResources(), bmp));
        target = view;
        bitmap = bmp;
        canvas = c;
    }

    public BitmapWrapper getBitmap() {
        BitmapWrapper b = new BitmapWrapper();
        b.setObject(bitmap);
        return b;
    }

    /** Fills the whole bitmap with the colour (replacing what was there, so Transparent clears it). */
    public void DrawColor(int color) {
        canvas.drawColor(color, PorterDuff.Mode.SRC);
        target.invalidate();
    }

    public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(color);
        p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        p.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, radius, p);
        target.invalidate();
    }

    /** Wraps an android Bitmap. */
    public static class BitmapWrapper extends AbsObjectWrapper<Bitmap> {
        /** Loads the image dir/file; dir File.getDirAssets() means the app's assets. */
        public void Initialize(String dir, String fileName) throws IOException {
            Bitmap b;
            try (InputStream in = open(dir, fileName)) {
                b = BitmapFactory.decodeStream(in);
            }
            if (b == null) throw new IOException("Cannot decode image: " + dir + "/" + fileName);
            setObject(b);
        }

        /** A new, empty (transparent) bitmap that can be drawn on. */
        public void InitializeMutable(int width, int height) {
            setObject(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888));
        }

        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }

        public int GetPixel(int x, int y) {
            return getObject().getPixel(x, y);
        }

        private static InputStream open(String dir, String fileName) throws IOException {
            if (anywheresoftware.b4a.objects.streams.File.getDirAssets().equals(dir)) {
                try {
                    return BA.applicationContext.getAssets().open(fileName);
                } catch (IOException e) {
                    String lower = fileName.toLowerCase(Locale.ROOT);
                    if (lower.equals(fileName)) throw e;
                    return BA.applicationContext.getAssets().open(lower);
                }
            }
            return new FileInputStream(new java.io.File(dir, fileName));
        }
    }
}
