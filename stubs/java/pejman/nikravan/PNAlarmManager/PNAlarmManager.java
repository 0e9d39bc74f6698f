// Stand-in for the pejman.nikravan PNAlarmManager B4A library: alarms over android.app.AlarmManager that start the app's alarm service, cancelled by id.
package pejman.nikravan.PNAlarmManager;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

/**
 * Each alarm is a PendingIntent with request code = id that starts the service named by
 * {@link #targetService} (a class name, relative to the app package when it has no dot; the app's
 * one caller schedules the daily refresh of its "serviceazan" service). When the app declares the
 * service's B4A receiver {@code <service>$<service>_BR}, the alarm goes through it (the B4A way);
 * otherwise it starts the service directly. The intent carries the extras "ID" (Integer id) and
 * "alarm" (the String extra). Setting an alarm with an id replaces the earlier one with that id.
 */
public class PNAlarmManager {
    /** The service the alarms start. */
    public static String targetService = "serviceazan";

    public PNAlarmManager() {
    }

    /** Inexact repeating alarm: first at startMs (wall clock), then every intervalMs. */
    public static void setNewAlarmRepeating(int id, long intervalMs, long startMs, String extra) {
        Context ctx = context();
        am(ctx).setRepeating(AlarmManager.RTC_WAKEUP, startMs, intervalMs, pending(ctx, id, extra));
    }

    /** Exact one-time alarm at timeMs (wall clock); allowed while idle. Falls back to an inexact one
     *  when the app may not schedule exact alarms. */
    public static void setNewAlarm(int id, long timeMs, String extra) {
        Context ctx = context();
        AlarmManager am = am(ctx);
        PendingIntent pi = pending(ctx, id, extra);
        if (Build.VERSION.SDK_INT >= 31 && !am.canScheduleExactAlarms())
            am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMs, pi);
        else
            am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeMs, pi);
    }

    /** Cancels the alarm with this id (one-time or repeating). */
    public static void cancelAlarm(int id) {
        Context ctx = context();
        PendingIntent pi = pending(ctx, id, "");
        am(ctx).cancel(pi);
        pi.cancel();
    }

    private static Context context() {
        if (BA.applicationContext == null) throw new IllegalStateException("no application context");
        return BA.applicationContext;
    }

    private static AlarmManager am(Context ctx) {
        return (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
    }

    private static PendingIntent pending(Context ctx, int id, String extra) {
        String name = targetService.contains(".") ? targetService : ctx.getPackageName() + "." + targetService;
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        Intent receiver = new Intent().setClassName(ctx, name + "$" + name.substring(name.lastIndexOf('.') + 1) + "_BR");
        boolean viaReceiver = !ctx.getPackageManager().queryBroadcastReceivers(receiver, 0).isEmpty();
        Intent in = viaReceiver ? receiver : new Intent().setClassName(ctx, name);
        in.putExtra("ID", Integer.valueOf(id));
        in.putExtra("alarm", extra == null ? "" : extra);
        return viaReceiver ? PendingIntent.getBroadcast(ctx, id, in, flags) : PendingIntent.getService(ctx, id, in, flags);
    }
}
