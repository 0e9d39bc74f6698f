// Stand-in for the B4A runtime's ViewWrapper (Basic4Android core library): base of the view wrappers.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

/**
 * Wraps one android View. Everything lives on the view itself (its LayoutParams, tag, listeners),
 * so a wrapper made by ConvertToWrapper around an existing view works like the one that created it.
 * Sizes and positions are px on BALayout.LayoutParams; -1 means fill the parent.
 */
public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    /** Creates the wrapped view when Initialize is called; each concrete wrapper overrides it. */
    protected View createView(Context context) {
        return new View(context);
    }

    @SuppressWarnings("unchecked")
    public void Initialize(BA ba, String eventName) {
        setObject((T) createView(ba.context));
        innerInitialize(ba, eventName == null ? "" : eventName.toLowerCase(java.util.Locale.ROOT), true);
    }

    /** Hooks the view's events to subs named eventName_xxx; subclasses add their own after calling super. */
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(java.util.Locale.ROOT);
        final String ev = this.eventName;
        View v = getObject();
        if (v == null || ev.isEmpty() || ba == null) return;
        if (ba.subExists(ev + "_click")) {
            v.setOnClickListener(view -> ba.raiseEvent(view, ev + "_click"));
        }
        if (ba.subExists(ev + "_longclick")) {
            v.setOnLongClickListener(view -> {
                ba.raiseEvent(view, ev + "_longclick");
                return true;
            });
        }
    }

    // ---- position and size (px) ----

    /** The view's LayoutParams, created (0, 0, fill parent) when it has none yet. */
    ViewGroup.LayoutParams params() {
        View v = getObject();
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        if (lp == null) {
            lp = new BALayout.LayoutParams(0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(lp);
        }
        return lp;
    }

    public int getLeft() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).left;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).leftMargin;
        return getObject().getLeft();
    }

    public void setLeft(int v) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).left = v;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).leftMargin = v;
        getObject().setLayoutParams(lp);
    }

    public int getTop() {
        ViewGroup.LayoutParams lp = getObject().getLayoutParams();
        if (lp instanceof BALayout.LayoutParams) return ((BALayout.LayoutParams) lp).top;
        if (lp instanceof ViewGroup.MarginLayoutParams) return ((ViewGroup.MarginLayoutParams) lp).topMargin;
        return getObject().getTop();
    }

    public void setTop(int v) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) ((BALayout.LayoutParams) lp).top = v;
        else if (lp instanceof ViewGroup.MarginLayoutParams) ((ViewGroup.MarginLayoutParams) lp).topMargin = v;
        getObject().setLayoutParams(lp);
    }

    public int getWidth() {
        return resolveSize(getObject(), true);
    }

    public void setWidth(int v) {
        ViewGroup.LayoutParams lp = params();
        lp.width = v;
        getObject().setLayoutParams(lp);
    }

    public int getHeight() {
        return resolveSize(getObject(), false);
    }

    public void setHeight(int v) {
        ViewGroup.LayoutParams lp = params();
        lp.height = v;
        getObject().setLayoutParams(lp);
    }

    public void SetLayout(int left, int top, int width, int height) {
        ViewGroup.LayoutParams lp = params();
        if (lp instanceof BALayout.LayoutParams) {
            ((BALayout.LayoutParams) lp).left = left;
            ((BALayout.LayoutParams) lp).top = top;
        } else if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).leftMargin = left;
            ((ViewGroup.MarginLayoutParams) lp).topMargin = top;
        }
        lp.width = width;
        lp.height = height;
        getObject().setLayoutParams(lp);
    }

    /** Moves/resizes to the target at once (so code reads the new values) and slides there visually. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        View v = getObject();
        int oldLeft = getLeft(), oldTop = getTop();
        SetLayout(left, top, width, height);
        v.animate().cancel();
        if (duration > 0 && v.isLaidOut() && (oldLeft != left || oldTop != top)) {
            v.setTranslationX(oldLeft - left);
            v.setTranslationY(oldTop - top);
            v.animate().translationX(0).translationY(0).setDuration(duration).start();
        } else {
            v.setTranslationX(0);
            v.setTranslationY(0);
        }
    }

    /**
     * Size in px: the LayoutParams value when set, else the laid-out size, else (fill parent) the
     * parent's size, else (no parent) the screen size.
     */
    static int resolveSize(View v, boolean width) {
        ViewGroup.LayoutParams lp = v.getLayoutParams();
        int set = lp == null ? ViewGroup.LayoutParams.MATCH_PARENT : (width ? lp.width : lp.height);
        if (set >= 0) return set;
        int actual = width ? v.getWidth() : v.getHeight();
        if (actual > 0) return actual;
        if (set == ViewGroup.LayoutParams.MATCH_PARENT) {
            ViewParent p = v.getParent();
            if (p instanceof View) return resolveSize((View) p, width);
            android.util.DisplayMetrics dm = v.getResources().getDisplayMetrics();
            return width ? dm.widthPixels : dm.heightPixels;
        }
        return width ? v.getMeasuredWidth() : v.getMeasuredHeight();
    }

    // ---- members shared by the view wrappers ----

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        View v = getObject();
        v.animate().cancel();
        // a fade cut short by this call would leave the view half transparent
        if (visible && v.getAlpha() < 1f) v.setAlpha(1f);
        v.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Fades the view in or out over duration ms; 0 or less changes it at once. */
    public void SetVisibleAnimated(int duration, boolean visible) {
        final View v = getObject();
        v.animate().cancel();
        if (duration <= 0) {
            v.setAlpha(1f);
            v.setVisibility(visible ? View.VISIBLE : View.GONE);
            return;
        }
        if (visible) {
            if (v.getVisibility() != View.VISIBLE) {
                v.setAlpha(0f);
                v.setVisibility(View.VISIBLE);
            }
            v.animate().alpha(1f).setDuration(duration).start();
        } else if (v.getVisibility() == View.VISIBLE) {
            v.animate().alpha(0f).setDuration(duration).withEndAction(() -> {
                v.setVisibility(View.GONE);
                v.setAlpha(1f);
            }).start();
        }
    }

    /** Background colour; a rounded (gradient) background keeps its shape and takes the colour. */
    public void setColor(int color) {
        View v = getObject();
        Drawable bg = v.getBackground();
        if (bg instanceof GradientDrawable) {
            ((GradientDrawable) bg.mutate()).setColor(color);
            v.invalidate();
        } else {
            v.setBackgroundColor(color);
        }
    }

    public Drawable getBackground() {
        return getObject().getBackground();
    }

    public void setBackground(Drawable d) {
        getObject().setBackground(d);
    }

    public Object getTag() {
        return getObject().getTag();
    }

    public void setTag(Object tag) {
        getObject().setTag(tag);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public float getElevation() {
        return getObject().getElevation();
    }

    public void setElevation(float elevation) {
        getObject().setElevation(elevation);
    }

    public void BringToFront() {
        View v = getObject();
        v.bringToFront();
        if (v.getParent() instanceof View) ((View) v.getParent()).invalidate();
    }

    public void Invalidate() {
        getObject().invalidate();
    }

    /** Removes the view from its parent. */
    public void RemoveView() {
        View v = getObject();
        if (v.getParent() instanceof ViewGroup) ((ViewGroup) v.getParent()).removeView(v);
    }
}
