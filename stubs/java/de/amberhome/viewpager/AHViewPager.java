// Stand-in for the amberhome ViewPager B4A library's AHViewPager: a horizontal pager over an AHPageContainer, raising PageChanged.
package de.amberhome.viewpager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.Locale;

/**
 * Wraps a {@link PagerView}. Raises {@code <prefix>_pagechanged(int position)} on the BA given to
 * Initialize2 whenever the current page changes (GotoPage or a swipe). Positions are clamped to
 * 0..count-1, so GotoPage(count) shows the last page.
 */
public class AHViewPager extends AbsObjectWrapper<PagerView> {

    public AHViewPager() {
    }

    public void Initialize2(final BA ba, AHPageContainer container, String eventName) {
        final String ev = (eventName == null ? "" : eventName.toLowerCase(Locale.ROOT)) + "_pagechanged";
        PagerView v = new PagerView(ba.activity != null ? ba.activity : ba.context);
        v.listener = position -> ba.raiseEvent(getObject(), ev, position);
        v.setContainer(container);
        setObject(v);
    }

    public int getCurrentPage() {
        return getObject() == null ? 0 : getObject().getCurrent();
    }

    /** Shows the page at position; smooth is accepted but the switch is immediate. */
    public void GotoPage(int position, boolean smooth) {
        getObject().setCurrent(position);
    }
}
