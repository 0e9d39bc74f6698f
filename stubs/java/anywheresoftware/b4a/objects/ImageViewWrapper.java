// Stand-in for the B4A runtime's ImageViewWrapper (Basic4Android core library): wraps an ImageView (click via ViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

public class ImageViewWrapper extends ViewWrapper<ImageView> {
    @Override
    protected View createView(Context context) {
        ImageView iv = new ImageView(context);
        iv.setScaleType(ImageView.ScaleType.FIT_XY);
        return iv;
    }

    public void setBitmap(Bitmap bitmap) {
        getObject().setImageBitmap(bitmap);
    }

    /** How the image is placed: FILL stretches it over the view, CENTER centres it unscaled, else fit inside. */
    public void setGravity(int gravity) {
        ImageView.ScaleType t;
        if ((gravity & Gravity.FILL) == Gravity.FILL) t = ImageView.ScaleType.FIT_XY;
        else if (gravity == Gravity.CENTER) t = ImageView.ScaleType.CENTER;
        else t = ImageView.ScaleType.FIT_CENTER;
        getObject().setScaleType(t);
    }

    public void SetBackgroundImageNew(Bitmap bitmap) {
        ImageView v = getObject();
        v.setBackground(new android.graphics.drawable.BitmapDrawable(v.getResources(), bitmap));
    }
}
