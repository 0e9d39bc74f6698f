// Stand-in for the B4A runtime's PanelWrapper (Basic4Android core library): wraps a BALayout panel.
package anywheresoftware.b4a.objects;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

/** A container placing its children absolutely; raises `<ev>_click` and `<ev>_touch(action, x, y)`. */
public class PanelWrapper extends ViewWrapper<ViewGroup> {
    public static final int ACTION_DOWN = 0;
    public static final int ACTION_UP = 1;
    public static final int ACTION_MOVE = 2;

    @Override
    protected View createView(Context context) {
        return new BALayout(context);
    }

    @Override
    public void innerInitialize(BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        hookTouch(ba, this.eventName, getObject());
    }

    /** Raises `<ev>_touch(action, x, y)` (x, y in px) when the module has that sub; consumes the touch. */
    @SuppressLint("ClickableViewAccessibility")
    static void hookTouch(final BA ba, final String ev, View v) {
        if (v == null || ba == null || ev == null || ev.isEmpty() || !ba.subExists(ev + "_touch")) return;
        v.setOnTouchListener((view, e) -> {
            int a = e.getActionMasked();
            int action = a == android.view.MotionEvent.ACTION_DOWN ? ACTION_DOWN
                    : a == android.view.MotionEvent.ACTION_MOVE ? ACTION_MOVE
                    : a == android.view.MotionEvent.ACTION_UP || a == android.view.MotionEvent.ACTION_CANCEL ? ACTION_UP : -1;
            if (action < 0) return true;
            ba.raiseEvent(view, ev + "_touch", action, e.getX(), e.getY());
            return true;
        });
    }

    /** Adds a view at left, top with width, height in px (-1 = fill this panel). */
    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ConcreteViewWrapper GetView(int index) {
        ConcreteViewWrapper c = new ConcreteViewWrapper();
        c.setObject(getObject().getChildAt(index));
        return c;
    }

    public void RemoveAllViews() {
        getObject().removeAllViews();
    }

    /** Loads assets/<name lower case>.bal into this panel (see LayoutBuilder). */
    public void LoadLayout(String layoutFile, BA ba) {
        LayoutBuilder.loadLayout(getObject(), layoutFile, ba);
    }
}
