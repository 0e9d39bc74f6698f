// Stand-in for the B4A runtime's ScrollViewWrapper (Basic4Android core library): vertical ScrollView with an inner panel.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * A ScrollView whose only child is a BALayout panel (getPanel). The panel's height is the
 * scrollable height in px; -1 lets it grow to the bottom of its lowest child.
 * Raises `<ev>_scrollchanged(position)`.
 */
public class ScrollViewWrapper extends ViewWrapper<ScrollView> {

    @Override
    protected View createView(Context context) {
        ScrollView sv = new ScrollView(context);
        sv.addView(new BALayout(context), new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return sv;
    }

    /** innerHeight: the height of the inner panel in px. No events. */
    public void Initialize(BA ba, int innerHeight) {
        Initialize2(ba, innerHeight, "");
    }

    public void Initialize2(BA ba, int innerHeight, String eventName) {
        Initialize(ba, eventName);
        getPanel().setHeight(innerHeight);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String ev = this.eventName;
        if (ba != null && !ev.isEmpty() && ba.subExists(ev + "_scrollchanged")) {
            getObject().setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
                if (y != oldY) ba.raiseEvent(v, ev + "_scrollchanged", y);
            });
        }
    }

    /** The inner panel that holds the scrolled views. */
    public PanelWrapper getPanel() {
        PanelWrapper p = new PanelWrapper();
        p.setObject((ViewGroup) getObject().getChildAt(0));
        return p;
    }

    public int getScrollPosition() {
        return getObject().getScrollY();
    }

    public void setScrollPosition(int position) {
        ScrollToNow(position);
    }

    /** Scrolls at once; if a layout pass is pending, scrolls again after it (ScrollView clamps to its laid-out content). */
    public void ScrollToNow(final int position) {
        final ScrollView sv = getObject();
        sv.scrollTo(0, position);
        if (!sv.isLaidOut() || sv.isLayoutRequested()) {
            sv.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    v.removeOnLayoutChangeListener(this);
                    v.scrollTo(0, position);
                }
            });
        }
    }
}
