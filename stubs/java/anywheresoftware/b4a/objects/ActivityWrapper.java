// Stand-in for the B4A runtime's ActivityWrapper (Basic4Android core library): wraps the activity's root BALayout.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** The `Activity` object of an activity module: its root BALayout plus activity actions. */
public class ActivityWrapper extends ViewWrapper<BALayout> {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    public ActivityWrapper() {
    }

    public ActivityWrapper(BA ba, String name) {
        setObject(findLayout(ba));
        innerInitialize(ba, name, true);
    }

    /** The BALayout the BA was built with (a BALayout field of BA), else the activity's content view. */
    private static BALayout findLayout(BA ba) {
        for (Class<?> c = ba.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                if (!ViewGroup.class.isAssignableFrom(f.getType())) continue;
                try {
                    f.setAccessible(true);
                    Object v = f.get(ba);
                    if (v instanceof BALayout) return (BALayout) v;
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                }
            }
        }
        Activity a = BA.activityOf(ba);
        if (a != null) {
            ViewGroup content = a.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof BALayout)
                return (BALayout) content.getChildAt(0);
        }
        throw new IllegalStateException("ActivityWrapper: no BALayout for " + ba.className);
    }


    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        PanelWrapper.hookTouch(ba, this.eventName, getObject());
    }

    /** Shell mode is never on; nothing to redo. */
    public void reinitializeForShell(BA ba, String name) {
    }

    /** Loads assets/<name lower case>.bal into the activity (see LayoutBuilder). */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }

    /** Adds a view at left, top with width, height in px (-1 = fill the activity). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public void Finish() {
        Activity a = BA.activityOf(ba);
        if (a != null) a.finish();
    }

    /** The intent that started the activity. */
    public IntentWrapper GetStartingIntent() {
        IntentWrapper w = new IntentWrapper();
        Activity a = BA.activityOf(ba);
        w.setObject(a == null ? null : a.getIntent());
        return w;
    }
}
