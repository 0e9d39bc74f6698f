// Stand-in for the Hitex recycler B4A library's Hitex_RecyclerViewPager (wir.hitex.recycler): a swipe pager whose pages are B4A panels created and bound through events.
package wir.hitex.recycler;

import android.content.Context;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

/**
 * One page fills the view; a swipe along the orientation moves one page. Events on the module of
 * {@code ba} (prefix lower case): {@code <p>_getitemcount() -> int},
 * {@code <p>_oncreateviewholder(PanelWrapper, int viewType)} once per page view,
 * {@code <p>_onbindviewholder(PanelWrapper, int position)}, {@code <p>_onpagechanged(int old, int new)},
 * {@code <p>_onscrolled(int dx, int dy)} while dragging. Only the current page and its neighbours exist.
 */
public class Hitex_RecyclerViewPager extends AbsObjectWrapper<View> {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    public void Initialize(BA ba, String eventPrefix) {
        setObject(new PagerView(ba.context, ba, eventPrefix == null ? "" : eventPrefix.toLowerCase(Locale.ROOT)));
    }

    private PagerView pager() {
        return (PagerView) getObject();
    }

    public void setOrientation(int orientation) {
        pager().orientation = orientation;
        pager().requestLayout();
    }

    public void setSinglePageFling(boolean single) {
        pager().singlePageFling = single;
    }

    /** The current page; 0 before Initialize. */
    public int getCurrentPosition() {
        return IsInitialized() ? pager().current : 0;
    }

    public void ScrollToPosition(int position) {
        pager().setCurrent(position);
    }

    static final class PagerView extends ViewGroup {
        final BA ba;
        final String prefix;
        int orientation = HORIZONTAL;
        boolean singlePageFling = true;
        int current;
        private final SparseArray<PanelWrapper> pages = new SparseArray<>();
        private final int touchSlop;
        private final int minFling;
        private VelocityTracker velocity;
        private float downX, downY, lastX, lastY;
        private float drag;
        private boolean dragging;

        PagerView(Context context, BA ba, String prefix) {
            super(context);
            this.ba = ba;
            this.prefix = prefix;
            ViewConfiguration vc = ViewConfiguration.get(context);
            touchSlop = vc.getScaledTouchSlop();
            minFling = vc.getScaledMinimumFlingVelocity();
        }

        int count() {
            Object r = ba.raiseEvent2(this, true, prefix + "_getitemcount", false);
            return r instanceof Number ? Math.max(0, ((Number) r).intValue()) : 0;
        }

        /** Creates and binds the current page and its neighbours; drops the others. */
        void populate() {
            int n = count();
            if (n > 0 && current >= n) current = n - 1;
            for (int i = pages.size() - 1; i >= 0; i--) {
                int pos = pages.keyAt(i);
                if (pos < current - 1 || pos > current + 1 || pos >= n) {
                    removeView(pages.valueAt(i).getObject());
                    pages.removeAt(i);
                }
            }
            for (int pos = Math.max(0, current - 1); pos <= Math.min(n - 1, current + 1); pos++) {
                if (pages.get(pos) != null) continue;
                PanelWrapper p = new PanelWrapper();
                p.Initialize(ba, "");
                p.setWidth(LayoutParams.MATCH_PARENT);
                p.setHeight(LayoutParams.MATCH_PARENT);
                addView(p.getObject());
                pages.put(pos, p);
                ba.raiseEvent2(this, true, prefix + "_oncreateviewholder", false, p, 0);
                ba.raiseEvent2(this, true, prefix + "_onbindviewholder", false, p, pos);
            }
            requestLayout();
        }

        void setCurrent(int pos) {
            int n = count();
            pos = Math.max(0, Math.min(pos, n - 1));
            drag = 0;
            if (pos == current || n == 0) {
                requestLayout();
                return;
            }
            int old = current;
            current = pos;
            populate();
            ba.raiseEvent(this, prefix + "_onpagechanged", old, pos);
        }

        private int size() {
            return orientation == HORIZONTAL ? getWidth() : getHeight();
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            post(this::populate);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int w = MeasureSpec.getSize(widthMeasureSpec);
            int h = MeasureSpec.getSize(heightMeasureSpec);
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(w, h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l, h = b - t;
            for (int i = 0; i < pages.size(); i++) {
                int offset = (pages.keyAt(i) - current) * (orientation == HORIZONTAL ? w : h) + Math.round(drag);
                View v = pages.valueAt(i).getObject();
                if (orientation == HORIZONTAL) v.layout(offset, 0, offset + w, h);
                else v.layout(0, offset, w, offset + h);
            }
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent e) {
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    dragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float along = orientation == HORIZONTAL ? e.getX() - downX : e.getY() - downY;
                    float across = orientation == HORIZONTAL ? e.getY() - downY : e.getX() - downX;
                    if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)) {
                        dragging = true;
                        lastX = e.getX();
                        lastY = e.getY();
                        return true;
                    }
                    return false;
                default:
                    return false;
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent e) {
            if (velocity == null) velocity = VelocityTracker.obtain();
            velocity.addMovement(e);
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    downX = lastX = e.getX();
                    downY = lastY = e.getY();
                    return true;
                case MotionEvent.ACTION_MOVE: {
                    int dx = Math.round(lastX - e.getX()), dy = Math.round(lastY - e.getY());
                    lastX = e.getX();
                    lastY = e.getY();
                    dragging = true;
                    float d = orientation == HORIZONTAL ? e.getX() - downX : e.getY() - downY;
                    int n = count();
                    if ((current == 0 && d > 0) || (current >= n - 1 && d < 0)) d = 0;
                    drag = d;
                    requestLayout();
                    if (dx != 0 || dy != 0) ba.raiseEvent(this, prefix + "_onscrolled", dx, dy);
                    return true;
                }
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL: {
                    velocity.computeCurrentVelocity(1000);
                    float v = orientation == HORIZONTAL ? velocity.getXVelocity() : velocity.getYVelocity();
                    velocity.recycle();
                    velocity = null;
                    int target = current;
                    if (dragging) {
                        int pagesBy = singlePageFling ? 1 : Math.max(1, Math.round(Math.abs(drag) / Math.max(1, size())));
                        if (drag < -size() / 3f || v < -minFling) target = current + pagesBy;
                        else if (drag > size() / 3f || v > minFling) target = current - pagesBy;
                    }
                    dragging = false;
                    setCurrent(target);
                    return true;
                }
                default:
                    return true;
            }
        }
    }
}
