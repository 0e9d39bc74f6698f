// Stand-in for the B4A Phone library's PackageManagerWrapper: looks up installed apps through android.content.pm.PackageManager.
package anywheresoftware.b4a.phone;

import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.IntentWrapper;

public class PackageManagerWrapper {
    /** The launch intent of the package; uninitialized when the package is not installed or has none. */
    public IntentWrapper GetApplicationIntent(String packageName) {
        Intent i = BA.applicationContext.getPackageManager().getLaunchIntentForPackage(packageName);
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(i);
        return iw;
    }
}
