// Stand-in for the B4A runtime's Msgbox (Basic4Android core library): keeps the open dialogs so an activity's onPause can close them.
package anywheresoftware.b4a;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class Msgbox {
    /** True while dismiss() closes the dialogs (a forced close is not an answer). */
    public static boolean isDismissing;
    private static final ArrayList<WeakReference<Dialog>> open = new ArrayList<WeakReference<Dialog>>();

    /** Runtime helper: remembers a dialog shown by Common (message boxes, lists, progress). */
    public static void register(Dialog dialog) {
        open.add(new WeakReference<Dialog>(dialog));
    }

    /** Closes every dialog that is still showing. */
    public static void dismiss(boolean force) {
        ArrayList<WeakReference<Dialog>> copy = new ArrayList<WeakReference<Dialog>>(open);
        open.clear();
        isDismissing = true;
        try {
            for (WeakReference<Dialog> ref : copy) {
                Dialog d = ref.get();
                if (d != null && d.isShowing()) {
                    try {
                        d.dismiss();
                    } catch (RuntimeException e) {
                        // the window may already be gone
                    }
                }
            }
        } finally {
            isDismissing = false;
        }
    }
}
