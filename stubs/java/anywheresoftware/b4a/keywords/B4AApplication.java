// Stand-in for the B4A runtime's B4AApplication keyword (Basic4Android core library): the app's package name and version code.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class B4AApplication {

    public static String getPackageName() {
        Context ctx = BA.applicationContext;
        if (ctx != null) return ctx.getPackageName();
        return BA.packageName;
    }

    public static int getVersionCode() {
        try {
            Context ctx = BA.applicationContext;
            PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            return (int) info.getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
    }
}
