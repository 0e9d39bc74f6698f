// Stand-in for the B4A runtime's BitmapDrawable (Basic4Android core library): holds an android BitmapDrawable (the app only creates it).
package anywheresoftware.b4a.objects.drawable;

import anywheresoftware.b4a.AbsObjectWrapper;

public class BitmapDrawable extends AbsObjectWrapper<android.graphics.drawable.BitmapDrawable> {
}
