// Stand-in for the B4A runtime's TextViewWrapper (Basic4Android core library): the text members shared by Label, Button and EditText.
package anywheresoftware.b4a.objects;

import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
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

    /** Text size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        T v = getObject();
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }
}
