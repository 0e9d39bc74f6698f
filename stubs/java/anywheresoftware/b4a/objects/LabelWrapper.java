// Stand-in for the B4A runtime's LabelWrapper (Basic4Android core library): wraps a TextView.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class LabelWrapper extends TextViewWrapper<TextView> {
    @Override
    protected View createView(Context context) {
        return new TextView(context);
    }

    public Typeface getTypeface() {
        return getObject().getTypeface();
    }

    /** Text size in sp (the unit setTextSize takes). */
    public float getTextSize() {
        TextView tv = getObject();
        return TypedValue.deriveDimension(TypedValue.COMPLEX_UNIT_SP, tv.getTextSize(), tv.getResources().getDisplayMetrics());
    }

    /** Padding in px: left, top, right, bottom. */
    public void setPadding(int[] padding) {
        getObject().setPadding(padding[0], padding[1], padding[2], padding[3]);
    }
}
