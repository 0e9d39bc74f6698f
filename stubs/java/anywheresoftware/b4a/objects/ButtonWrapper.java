// Stand-in for the B4A runtime's ButtonWrapper (Basic4Android core library): wraps a Button (click via ViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends ViewWrapper<Button> {
    @Override
    protected View createView(Context context) {
        return new Button(context);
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

    /** Text size in sp. */
    public void setTextSize(float size) {
        getObject().setTextSize(size);
    }

    public void setGravity(int gravity) {
        getObject().setGravity(gravity);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        Button v = getObject();
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }
}
