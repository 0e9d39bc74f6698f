// Stand-in for the BitmapCreator B4A class (b4a.example.bitmapcreator): an ARGB pixel buffer over int[] that copies from and renders to android Bitmaps.
package b4a.example;

import android.graphics.Bitmap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.B4XViewWrapper;

/** Pixels are kept unpremultiplied as 0xAARRGGBB ints, row by row. */
public class bitmapcreator {
    public int _mwidth;
    public int _mheight;
    private int[] pixels = new int[0];

    /** A colour split into its 0..255 channels. */
    public static class _argbcolor {
        public int a;
        public int r;
        public int g;
        public int b;
    }

    public String _initialize(BA ba, int width, int height) {
        _mwidth = Math.max(0, width);
        _mheight = Math.max(0, height);
        pixels = new int[_mwidth * _mheight];
        return "";
    }

    /** Copies the bitmap's pixels, scaled to this buffer's size when the sizes differ. */
    public String _copypixelsfrombitmap(B4XViewWrapper.B4XBitmapWrapper bmp) {
        Bitmap src = bmp.getObject();
        if (src == null || _mwidth == 0 || _mheight == 0) return "";
        if (src.getWidth() != _mwidth || src.getHeight() != _mheight) {
            src = Bitmap.createScaledBitmap(src, _mwidth, _mheight, true);
        }
        src.getPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        return "";
    }

    public _argbcolor _colortoargb(int color, _argbcolor result) {
        result.a = (color >>> 24) & 0xff;
        result.r = (color >> 16) & 0xff;
        result.g = (color >> 8) & 0xff;
        result.b = color & 0xff;
        return result;
    }

    public _argbcolor _getargb(int x, int y, _argbcolor result) {
        return _colortoargb(pixels[y * _mwidth + x], result);
    }

    public String _setargb(int x, int y, _argbcolor c) {
        pixels[y * _mwidth + x] = (clamp(c.a) << 24) | (clamp(c.r) << 16) | (clamp(c.g) << 8) | clamp(c.b);
        return "";
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(255, v);
    }

    /** A new ARGB_8888 bitmap of the buffer. */
    public B4XViewWrapper.B4XBitmapWrapper _getbitmap() {
        Bitmap out = Bitmap.createBitmap(Math.max(1, _mwidth), Math.max(1, _mheight), Bitmap.Config.ARGB_8888);
        if (_mwidth > 0 && _mheight > 0) out.setPixels(pixels, 0, _mwidth, 0, 0, _mwidth, _mheight);
        B4XViewWrapper.B4XBitmapWrapper w = new B4XViewWrapper.B4XBitmapWrapper();
        w.setObject(out);
        return w;
    }
}
