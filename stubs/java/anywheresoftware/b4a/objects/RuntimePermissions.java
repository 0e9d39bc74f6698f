// Stand-in for the B4A runtime's RuntimePermissions (Basic4Android core library): checks and requests Android runtime permissions.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

import anywheresoftware.b4a.BA;

/**
 * Check asks the system (like ContextCompat.checkSelfPermission). CheckAndRequest raises
 * {@code activity_permissionresult(permission, granted)} on the given BA: at once (posted) when the
 * permission is already granted or no activity is there to ask; otherwise it asks through the
 * current activity, whose generated onRequestPermissionsResult raises the event.
 */
public class RuntimePermissions {
    public static final String PERMISSION_POST_NOTIFICATIONS = "android.permission.POST_NOTIFICATIONS";
    private static final int REQUEST_CODE = 0x4b4a;

    public boolean Check(String permission) {
        Context ctx = BA.applicationContext;
        return ctx.checkPermission(permission, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
    }

    public void CheckAndRequest(BA ba, String permission) {
        boolean granted = Check(permission);
        Activity activity = granted ? null : BA.activityOf(ba);
        if (activity == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false, new Object[] {permission, granted});
            return;
        }
        activity.requestPermissions(new String[] {permission}, REQUEST_CODE);
    }

}
