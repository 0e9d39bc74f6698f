// Stand-in for the B4A runtime's LabelWrapper (Basic4Android core library): wraps a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends ViewWrapper<TextView> {
    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public String getText() {
        return getObject().getText().toString();
    }

    public void setTextColor(int color) {
        getObject().setTextColor(color);
    }

    public int getTextColor() {
        return getObject().getCurrentTextColor();
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    /** Text size in sp (the unit setTextSize takes). */
    public float getTextSize() {
        TextView tv = getObject();
        return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, tv.getTextSize(), tv.getResources().getDisplayMetrics());
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    /** Padding in px: left, top, right, bottom. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        TextView v = getObject();
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }
}
