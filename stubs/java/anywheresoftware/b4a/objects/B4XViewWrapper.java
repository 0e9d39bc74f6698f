// Stand-in for the B4A runtime's B4XViewWrapper (Basic4Android XUI library): cross-platform view over any View.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

/** Holds any View (bound by the layout loader or ConvertToWrapper); members act on the view. */
public class B4XViewWrapper extends AbsObjectWrapper<Object> {

    private ViewWrapper<View> vw() {
        ViewWrapper<View> w = new ViewWrapper<View>();
        w.setObject((View) getObject());
        return w;
    }

    public void setVisible(boolean visible) {
        vw().setVisible(visible);
    }

    public void SetVisibleAnimated(int duration, boolean visible) {
        vw().SetVisibleAnimated(duration, visible);
    }

    public void BringToFront() {
        vw().BringToFront();
    }

    /** Text colour of a TextView (Label, Button, CheckBox ...). */
    public int getTextColor() {
        return ((TextView) getObject()).getCurrentTextColor();
    }

    public void setTextColor(int color) {
        ((TextView) getObject()).setTextColor(color);
    }

    /** Checks a CompoundButton (CheckBox ...). */
    public void setChecked(boolean checked) {
        ((CompoundButton) getObject()).setChecked(checked);
    }

    /** An ImageView shows the bitmap; any other view gets it as its background. */
    public void SetBitmap(Bitmap bitmap) {
        View v = (View) getObject();
        if (v instanceof ImageView) ((ImageView) v).setImageBitmap(bitmap);
        else v.setBackground(new BitmapDrawable(v.getResources(), bitmap));
    }

    /** A Bitmap with its size in px. */
    public static class B4XBitmapWrapper extends AbsObjectWrapper<Bitmap> {
        public int getWidth() {
            return getObject().getWidth();
        }

        public int getHeight() {
            return getObject().getHeight();
        }
    }
}
