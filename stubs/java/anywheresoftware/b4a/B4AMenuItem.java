// Stand-in for the B4A runtime's B4AMenuItem (Basic4Android core library): one options-menu item.
package anywheresoftware.b4a;

import android.graphics.drawable.Drawable;

/** Plain data read by the activities' onCreateOptionsMenu; a click raises `<eventName>_click`. */
public class B4AMenuItem {
    public CharSequence title;
    public Drawable drawable;
    public boolean addToBar;
    public String eventName;

    public B4AMenuItem(CharSequence title, Drawable drawable, boolean addToBar, String eventName) {
        this.title = title;
        this.drawable = drawable;
        this.addToBar = addToBar;
        this.eventName = eventName == null ? null : eventName.toLowerCase(java.util.Locale.ROOT);
    }
}
