// Stand-in for the amberhome ViewPager B4A library's AHPageContainer: the ordered pages (views and titles) of an AHViewPager.
package de.amberhome.viewpager;

import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;

public class AHPageContainer {
    final List<View> pages = new ArrayList<View>();
    final List<String> titles = new ArrayList<String>();
    final List<PagerView> pagers = new ArrayList<PagerView>();

    public AHPageContainer() {
    }

    public void Initialize(BA ba) {
        pages.clear();
        titles.clear();
        changed();
    }

    /** Adds a page (a View, or a wrapper of one) at the end. */
    public void AddPage(Object page, String title) {
        AddPageAt(page, title, pages.size());
    }

    /** Adds a page at index (clamped to 0..count). */
    public void AddPageAt(Object page, String title, int index) {
        View v = toView(page);
        int i = Math.max(0, Math.min(index, pages.size()));
        pages.add(i, v);
        titles.add(i, title);
        changed();
    }

    public int getCount() {
        return pages.size();
    }

    private static View toView(Object page) {
        if (page instanceof AbsObjectWrapper) page = ((AbsObjectWrapper<?>) page).getObject();
        if (!(page instanceof View)) throw new IllegalArgumentException("page is not a View: " + page);
        return (View) page;
    }

    private void changed() {
        for (PagerView p : pagers) p.syncPages();
    }
}
