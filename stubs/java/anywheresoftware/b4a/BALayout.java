// Stand-in for the B4A runtime's BALayout (Basic4Android core library): absolute-position root layout.
package anywheresoftware.b4a;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Places every child at its LayoutParams (left, top, width, height) in px. A width or height of
 * -1 (ViewGroup.LayoutParams.MATCH_PARENT) means this layout's own size; -2 (ViewGroup.LayoutParams.WRAP_CONTENT) means the child's own measure.
 */
public class BALayout extends ViewGroup {
    private static float deviceScale = 1f;

    public BALayout(Context context) {
        super(context);
    }

    /** The display density (dip to px factor), set by each activity's onCreate. */
    public static void setDeviceScale(float scale) {
        deviceScale = scale;
    }

    public static float getDeviceScale() {
        return deviceScale;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        ViewGroup.LayoutParams own = getLayoutParams();
        // Unbounded (e.g. the inner panel of a ScrollView): use the own size if one is set, else
        // the extent of the children.
        boolean wFree = wMode == MeasureSpec.UNSPECIFIED;
        boolean hFree = hMode == MeasureSpec.UNSPECIFIED;
        if (wFree && own != null && own.width >= 0) { w = own.width; wFree = false; }
        if (hFree && own != null && own.height >= 0) { h = own.height; hFree = false; }
        int maxRight = 0, maxBottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = paramsOf(child);
            int cw = lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
                    : lp.width == ViewGroup.LayoutParams.MATCH_PARENT && !wFree ? MeasureSpec.makeMeasureSpec(Math.max(0, w), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            int ch = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : lp.height == ViewGroup.LayoutParams.MATCH_PARENT && !hFree ? MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(cw, ch);
            maxRight = Math.max(maxRight, lp.left + child.getMeasuredWidth());
            maxBottom = Math.max(maxBottom, lp.top + child.getMeasuredHeight());
        }
        if (wFree) w = maxRight;
        else if (wMode == MeasureSpec.AT_MOST && own != null && own.width == ViewGroup.LayoutParams.WRAP_CONTENT) w = Math.min(w, maxRight);
        if (hFree) h = maxBottom;
        else if (hMode == MeasureSpec.AT_MOST && own != null && own.height == ViewGroup.LayoutParams.WRAP_CONTENT) h = Math.min(h, maxBottom);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = paramsOf(child);
            child.layout(lp.left, lp.top, lp.left + child.getMeasuredWidth(), lp.top + child.getMeasuredHeight());
        }
    }

    private static LayoutParams paramsOf(View child) {
        ViewGroup.LayoutParams p = child.getLayoutParams();
        if (p instanceof LayoutParams) return (LayoutParams) p;
        return new LayoutParams(0, 0, p == null ? ViewGroup.LayoutParams.MATCH_PARENT : p.width, p == null ? ViewGroup.LayoutParams.MATCH_PARENT : p.height);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        if (p instanceof MarginLayoutParams)
            return new LayoutParams(((MarginLayoutParams) p).leftMargin, ((MarginLayoutParams) p).topMargin, p.width, p.height);
        return new LayoutParams(0, 0, p.width, p.height);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(android.util.AttributeSet attrs) {
        return new LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public boolean shouldDelayChildPressedState() {
        return false;
    }

    /** Absolute position and size of a child, in px. */
    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int left;
        public int top;

        public LayoutParams(int left, int top, int width, int height) {
            super(width, height);
            this.left = left;
            this.top = top;
        }
    }
}
