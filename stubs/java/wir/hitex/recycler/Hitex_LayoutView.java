// Stand-in for the Hitex recycler B4A library's Hitex_LayoutView (wir.hitex.recycler): an adapter list or grid over android ListView/GridView whose rows are B4A panels created and bound through events.
package wir.hitex.recycler;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4j.object.JavaObject;
import ir.FastScroll.Hitex_FastScroll;

/**
 * Built with {@code Initializer(ba, prefix).ListView()|GridView(span) [.RTL()] [.FastScrollType(n)] .Build()},
 * added to a parent through {@code getObject()}, then {@code Show()} attaches the adapter. Events on the
 * module of {@code ba} (prefix lower case):
 * {@code <p>_getitemcount() -> int}, {@code <p>_oncreateviewholder(PanelWrapper, int viewType)} once per
 * row view, {@code <p>_onbindviewholder(PanelWrapper, int position)} per shown position,
 * {@code <p>_itemclick(PanelWrapper, int position)}, {@code <p>_onscrolllistener(int dx, int dy)}.
 * A row panel's height is what the subs set with setHeight; when they set none it wraps its children.
 * The item count is asked again on every layout, as a recycler does.
 */
public class Hitex_LayoutView extends ViewWrapper<View> {

    @Override
    protected View createView(Context context) {
        return new HList(context);
    }

    public Builder Initializer(BA ba, String eventPrefix) {
        return new Builder(this, ba, eventPrefix);
    }

    /** The chained list options; Build creates the list view. */
    public static class Builder {
        private final Hitex_LayoutView owner;
        private final BA ba;
        private final String prefix;
        private int span = 0;
        private boolean rtl;
        private int fastScrollType;

        Builder(Hitex_LayoutView owner, BA ba, String prefix) {
            this.owner = owner;
            this.ba = ba;
            this.prefix = prefix == null ? "" : prefix.toLowerCase(Locale.ROOT);
        }

        public Builder ListView() {
            span = 0;
            return this;
        }

        public Builder GridView(int spanCount) {
            span = Math.max(1, spanCount);
            return this;
        }

        public Builder RTL() {
            rtl = true;
            return this;
        }

        public Builder FastScrollType(int type) {
            fastScrollType = type;
            return this;
        }

        public Hitex_LayoutView Build() {
            Context ctx = ba.context;
            Adapter adapter = new Adapter(ba, prefix);
            AbsListView list;
            if (span > 0) {
                HGrid g = new HGrid(ctx);
                g.setNumColumns(span);
                g.adapter = adapter;
                list = g;
            } else {
                HList l = new HList(ctx);
                l.setDivider(null);
                l.setDividerHeight(0);
                l.adapter = adapter;
                list = l;
            }
            adapter.list = list;
            adapter.span = Math.max(1, span);
            if (rtl) list.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            if (fastScrollType > 0) {
                try {
                    list.setFastScrollEnabled(true);
                } catch (RuntimeException ignored) {
                    // a host without the fast-scroll theme attributes keeps a plain list
                }
            }
            list.setOnItemClickListener(adapter);
            list.setOnScrollListener(adapter);
            owner.setObject(list);
            owner.ba = ba;
            owner.eventName = prefix;
            return owner;
        }
    }

    private AbsListView list() {
        return (AbsListView) getObject();
    }

    private Adapter adapter() {
        View v = getObject();
        if (v instanceof HList) return ((HList) v).adapter;
        if (v instanceof HGrid) return ((HGrid) v).adapter;
        return null;
    }

    /** Attaches the adapter: the list asks for the count and creates and binds its visible rows. */
    public void Show() {
        Adapter a = adapter();
        if (a == null) return;
        a.refreshCount();
        if (list().getAdapter() != a) list().setAdapter(a);
        else a.notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        Adapter a = adapter();
        if (a != null && list().getAdapter() == a) {
            a.refreshCount();
            a.notifyDataSetChanged();
        }
    }

    public void notifyItemRangeChanged(int start, int count) {
        notifyDataSetChanged();
    }

    public void notifyItemRemoved(int position) {
        notifyDataSetChanged();
    }

    public void ScrollToPosition(int position) {
        list().setSelection(Math.max(0, position));
    }

    public void SmoothScrollToPosition(int position) {
        list().smoothScrollToPosition(Math.max(0, position));
    }

    /**
     * First (first = true) or last visible position; with completely = true only a row wholly
     * inside the list counts. -1 when no row qualifies.
     */
    public int GetVisibleItemPosition(boolean first, boolean completely) {
        AbsListView l = list();
        int n = l.getChildCount();
        if (n == 0) return -1;
        int firstPos = l.getFirstVisiblePosition();
        if (!completely) return first ? firstPos : l.getLastVisiblePosition();
        int top = l.getPaddingTop();
        int bottom = l.getHeight() - l.getPaddingBottom();
        for (int k = 0; k < n; k++) {
            int i = first ? k : n - 1 - k;
            View c = l.getChildAt(i);
            if (c.getTop() >= top && c.getBottom() <= bottom) return firstPos + i;
        }
        return -1;
    }

    public JavaObject getRecyclerView() {
        return (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), getObject());
    }

    public Hitex_FastScroll FastScroller() {
        AbsListView l = list();
        try {
            l.setFastScrollEnabled(true);
        } catch (RuntimeException ignored) {
            // see Build
        }
        Hitex_FastScroll f = new Hitex_FastScroll();
        f.setObject(l);
        return f;
    }

    @Override
    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    // ------------------------------------------------------------------------------------------

    /** Raises the row events; the count is cached between layouts so the list stays consistent. */
    static final class Adapter extends BaseAdapter implements AdapterView.OnItemClickListener, AbsListView.OnScrollListener {
        final BA ba;
        final String prefix;
        AbsListView list;
        int span = 1;
        int count;
        boolean stale;
        private int lastFirst = -1, lastTop;

        Adapter(BA ba, String prefix) {
            this.ba = ba;
            this.prefix = prefix;
        }

        int queryCount() {
            Object r = ba.raiseEvent2(list, true, prefix + "_getitemcount", false);
            if (r instanceof Number) return Math.max(0, ((Number) r).intValue());
            if (r instanceof String) {
                try {
                    return Math.max(0, (int) Double.parseDouble((String) r));
                } catch (NumberFormatException e) {
                    return 0;
                }
            }
            return 0;
        }

        void refreshCount() {
            count = queryCount();
        }

        /** Called before each layout: a changed count is taken as a data change. False while the
         *  module is paused: its rows are not bound then (a stopped activity is not laid out), and a
         *  paused module (its activity behind another) answers no events, as in B4A. */
        boolean beforeLayout() {
            if (ba.isActivityPaused()) return false;
            if (list.getAdapter() != this) return true;
            int c = queryCount();
            if (c != count || stale) {
                stale = false;
                count = c;
                notifyDataSetChanged();
            }
            return true;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (ba.isActivityPaused()) { // no events now: the rows are made and bound again once it is back
                stale = true;
                return convertView != null ? convertView : new View(list.getContext());
            }
            RowHolder row = convertView instanceof RowHolder ? (RowHolder) convertView : null;
            if (row == null) row = createRow();
            row.position = position;
            ba.raiseEvent2(list, true, prefix + "_onbindviewholder", false, row.panel, position);
            return row;
        }

        private RowHolder createRow() {
            Context ctx = list.getContext();
            PanelWrapper panel = new PanelWrapper();
            panel.Initialize(ba, "");
            panel.setWidth(cellWidth());
            panel.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            final RowHolder row = new RowHolder(ctx, panel);
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // A tap anywhere on the row (outside its own clickable views) is the list's item click.
            View.OnClickListener click = v -> list.performItemClick(row, row.position, row.position);
            panel.getObject().setOnClickListener(click);
            row.setOnClickListener(click); // the row's own click (a driver clicking row n) is the same
            ba.raiseEvent2(list, true, prefix + "_oncreateviewholder", false, panel, 0);
            return row;
        }

        private int cellWidth() {
            int w = list.getWidth() > 0 ? list.getWidth() : list.getMeasuredWidth();
            if (w <= 0) {
                ViewGroup.LayoutParams lp = list.getLayoutParams();
                if (lp != null && lp.width > 0) w = lp.width;
                else w = list.getResources().getDisplayMetrics().widthPixels;
            }
            w -= list.getPaddingLeft() + list.getPaddingRight();
            if (list instanceof GridView) {
                int cw = ((GridView) list).getColumnWidth();
                return cw > 0 ? cw : Math.max(0, w / span);
            }
            return Math.max(0, w);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            RowHolder row = view instanceof RowHolder ? (RowHolder) view : (RowHolder) getView(position, null, list);
            ba.raiseEvent(list, prefix + "_itemclick", row.panel, position);
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            if (view.getChildCount() == 0) return;
            View c = view.getChildAt(0);
            int top = c.getTop();
            int dy;
            if (lastFirst < 0) {
                dy = 0;
            } else if (firstVisibleItem == lastFirst) {
                dy = lastTop - top;
            } else {
                int rows = (firstVisibleItem - lastFirst) / Math.max(1, span);
                dy = rows * Math.max(1, c.getHeight()) + (lastTop - top);
            }
            lastFirst = firstVisibleItem;
            lastTop = top;
            if (dy != 0) ba.raiseEvent(list, prefix + "_onscrolllistener", 0, dy);
        }
    }

    /** The list's row: holds the B4A panel and sizes itself to it (wrapping its children when unset). */
    static final class RowHolder extends ViewGroup {
        final PanelWrapper panel;
        int position = -1;

        RowHolder(Context context, PanelWrapper panel) {
            super(context);
            this.panel = panel;
            addView(panel.getObject());
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View p = panel.getObject();
            ViewGroup.LayoutParams lp = p.getLayoutParams();
            int w = MeasureSpec.getSize(widthMeasureSpec);
            if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) w = Math.max(0, lp.width);
            int pw = lp.width >= 0 && (lp.width <= w || w == 0) ? lp.width : w;
            int hs = lp.height >= 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            p.measure(MeasureSpec.makeMeasureSpec(pw, MeasureSpec.EXACTLY), hs);
            setMeasuredDimension(Math.max(w, pw), p.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            View p = panel.getObject();
            int w = r - l;
            int x = getLayoutDirection() == LAYOUT_DIRECTION_RTL ? Math.max(0, w - p.getMeasuredWidth()) : 0;
            p.layout(x, 0, x + p.getMeasuredWidth(), p.getMeasuredHeight());
        }
    }

    static final class HList extends ListView {
        Adapter adapter;

        HList(Context context) {
            super(context);
        }

        @Override
        protected void layoutChildren() {
            if (adapter != null && !adapter.beforeLayout()) return;
            super.layoutChildren();
        }
    }

    static final class HGrid extends GridView {
        Adapter adapter;

        HGrid(Context context) {
            super(context);
        }

        @Override
        protected void layoutChildren() {
            if (adapter != null && !adapter.beforeLayout()) return;
            super.layoutChildren();
        }
    }
}
