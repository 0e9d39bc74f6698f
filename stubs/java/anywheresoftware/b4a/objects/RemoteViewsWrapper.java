// Stand-in for the B4A runtime's RemoteViewsWrapper (Basic4Android core library): a home-screen widget over android.widget.RemoteViews.
package anywheresoftware.b4a.objects;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.RemoteViews;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

/**
 * The widget of a receiver module. Its layout is the app's layout resource named like the module
 * (e.g. res/layout/widgets.xml for module "widgets"; "widget" if there is none); view ids are the
 * lower-case view names (SetText(ba, "Label1", ...) sets id label1). A view whose name has a
 * {@code <name>_click} sub in the module gets a click broadcast to the module's receiver.
 * ConfigureHomeWidget(layout, eventName, ...) names the layout and the event prefix (else "rv").
 * HandleWidgetEvents turns the receiver's intents into events with the prefix:
 * APPWIDGET_UPDATE / APPWIDGET_ENABLED -> rv_requestupdate, APPWIDGET_DISABLED -> rv_disabled,
 * a view click -> {@code <name>_click}. UpdateWidget pushes the views to every widget of the module.
 */
public class RemoteViewsWrapper {
    public static final String EVENT_PREFIX = "rv";
    public static final String CLICK_ACTION = "anywheresoftware.b4a.objects.WIDGET_CLICK";
    public static final String CLICK_EXTRA = "b4a_widget_handle";

    private RemoteViews views;
    private String receiverClass;
    private String layoutName, eventName = EVENT_PREFIX;

    /** B4A's ConfigureHomeWidget keyword: the widget's layout and event prefix (the interval and name live in res/xml). */
    public static RemoteViewsWrapper ConfigureHomeWidget(String layoutFile, String eventName, int updateIntervalMinutes, String widgetName, boolean centerWidget) {
        RemoteViewsWrapper rv = new RemoteViewsWrapper();
        rv.layoutName = layoutFile.toLowerCase(BA.cul);
        rv.eventName = eventName.toLowerCase(BA.cul);
        return rv;
    }

    public RemoteViews getObject() {
        return views;
    }

    public void SetText(BA ba, String viewName, CharSequence text) {
        ensure(ba).setTextViewText(viewId(ba, viewName), text);
    }

    public void SetVisible(BA ba, String viewName, boolean visible) {
        ensure(ba).setViewVisibility(viewId(ba, viewName), visible ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    public void UpdateWidget(BA ba) {
        RemoteViews rv = ensure(ba);
        Context ctx = context(ba);
        AppWidgetManager awm = AppWidgetManager.getInstance(ctx);
        awm.updateAppWidget(awm.getAppWidgetIds(new ComponentName(ctx.getPackageName(), receiverClass)), rv);
    }

    /** Raises the event the intent stands for; false when the intent is not a widget intent. */
    public boolean HandleWidgetEvents(BA ba, Intent intent) {
        if (intent == null) return false;
        ensure(ba);
        String handle = intent.getStringExtra(CLICK_EXTRA);
        if (handle != null) {
            ba.raiseEvent(null, handle + "_click");
            return true;
        }
        String action = intent.getAction();
        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) || AppWidgetManager.ACTION_APPWIDGET_ENABLED.equals(action)) {
            ba.raiseEvent(null, eventName + "_requestupdate");
            return true;
        }
        if (AppWidgetManager.ACTION_APPWIDGET_DISABLED.equals(action)) {
            ba.raiseEvent(null, eventName + "_disabled");
            return true;
        }
        return false;
    }

    private RemoteViews ensure(BA ba) {
        if (views != null) return views;
        Context ctx = context(ba);
        receiverClass = ba.className;
        String module = receiverClass.substring(receiverClass.lastIndexOf('.') + 1);
        Resources res = ctx.getResources();
        int layout = res.getIdentifier(layoutName != null ? layoutName : module, "layout", ctx.getPackageName());
        if (layout == 0) layout = res.getIdentifier("widget", "layout", ctx.getPackageName());
        if (layout == 0) throw new RuntimeException("no widget layout res/layout/" + module + ".xml");
        views = new RemoteViews(ctx.getPackageName(), layout);
        ArrayList<String> names = new ArrayList<String>();
        if (ba.htSubs != null) names.addAll(ba.htSubs.keySet());
        for (String sub : names) {
            if (!sub.endsWith("_click")) continue;
            String name = sub.substring(0, sub.length() - "_click".length());
            int id = res.getIdentifier(name, "id", ctx.getPackageName());
            if (id == 0) continue;
            Intent click = new Intent(CLICK_ACTION);
            click.setComponent(new ComponentName(ctx.getPackageName(), receiverClass));
            click.putExtra(CLICK_EXTRA, name);
            views.setOnClickPendingIntent(id, PendingIntent.getBroadcast(ctx, id, click,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        return views;
    }

    private static int viewId(BA ba, String viewName) {
        Context ctx = context(ba);
        int id = ctx.getResources().getIdentifier(viewName.toLowerCase(BA.cul), "id", ctx.getPackageName());
        if (id == 0) throw new RuntimeException("no view '" + viewName + "' in the widget layout");
        return id;
    }

    private static Context context(BA ba) {
        return BA.applicationContext != null ? BA.applicationContext : ba.context;
    }
}
