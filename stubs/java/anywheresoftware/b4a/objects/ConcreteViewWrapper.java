// Stand-in for the B4A runtime's ConcreteViewWrapper (Basic4Android core library): wraps any View.
package anywheresoftware.b4a.objects;

import android.view.View;

/** Generic wrapper for any View (GetView results, senders); all members come from ViewWrapper. */
public class ConcreteViewWrapper extends ViewWrapper<View> {
}
