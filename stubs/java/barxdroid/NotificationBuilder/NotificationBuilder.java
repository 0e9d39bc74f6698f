// Stand-in for the barxdroid NotificationBuilder B4A library: android.app.Notification.Builder with a channel, notify and cancel.
package barxdroid.NotificationBuilder;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.NotificationWrapper;

/**
 * Wraps an android.app.Notification.Builder: getObject() returns the builder itself, so a core
 * NotificationWrapper made from it (ConvertToWrapper) works on the same notification. Notify
 * builds it, puts it on a channel (NotificationWrapper.ensureChannel) unless one was set, and posts it.
 */
public class NotificationBuilder extends AbsObjectWrapper<Notification.Builder> {
    private static int requestCodes = 1000;

    private boolean vibrate;
    private boolean sound;
    private boolean iconSet;

    public NotificationBuilder() {
    }

    public void Initialize(BA ba) {
        Notification.Builder b = new Notification.Builder(context(ba));
        b.setWhen(System.currentTimeMillis());
        setObject(b);
        vibrate = false;
        sound = false;
        iconSet = false;
    }

    /** Small icon: a drawable (or mipmap) of the app, by name; the app icon when there is none. */
    public void setSmallIcon(String name) {
        Context ctx = BA.applicationContext;
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0) id = ctx.getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
        if (id == 0) id = appIcon(ctx);
        builder().setSmallIcon(id);
        iconSet = true;
    }

    public void setDefaultVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    /** A sound URI or file path; "true" means the default notification sound, "" or "false" none. */
    @SuppressWarnings("deprecation")
    public void setCustomSound(String sound) {
        String s = sound == null ? "" : sound.trim();
        if (s.isEmpty() || s.equalsIgnoreCase("false")) {
            this.sound = false;
            builder().setSound(null);
        } else if (s.equalsIgnoreCase("true")) {
            this.sound = true;
        } else {
            this.sound = true;
            builder().setSound(s.contains(":") ? Uri.parse(s) : Uri.fromFile(new java.io.File(s)));
        }
    }

    /** A tap opens this activity (a module class, or its name). */
    public void setActivity(BA ba, Object activity) {
        Context ctx = context(ba);
        Intent in;
        if (activity instanceof Class) {
            in = new Intent(ctx, (Class<?>) activity);
        } else {
            String name = String.valueOf(activity);
            if (!name.contains(".")) name = ctx.getPackageName() + "." + name.toLowerCase(BA.cul);
            in = new Intent().setClassName(ctx, name);
        }
        if (!(ctx instanceof Activity)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        builder().setContentIntent(PendingIntent.getActivity(ctx, requestCodes++, in,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
    }

    public void setShowTime(boolean show) {
        builder().setShowWhen(show);
    }

    public void setOnlyAlertOnce(boolean once) {
        builder().setOnlyAlertOnce(once);
    }

    public void setContentTitle(String title) {
        builder().setContentTitle(title);
    }

    public void setContentText(String text) {
        builder().setContentText(text);
    }

    @SuppressWarnings("deprecation")
    public void Notify(BA ba, int id) {
        Context ctx = BA.applicationContext;
        Notification.Builder b = builder();
        if (!iconSet) {
            b.setSmallIcon(appIcon(ctx));
            iconSet = true;
        }
        int defaults = Notification.DEFAULT_LIGHTS;
        if (vibrate) defaults |= Notification.DEFAULT_VIBRATE;
        if (sound) defaults |= Notification.DEFAULT_SOUND;
        b.setDefaults(defaults);
        Notification n = b.build();
        if (Build.VERSION.SDK_INT >= 26 && n.getChannelId() == null) {
            b.setChannelId(NotificationWrapper.ensureChannel(ctx, NotificationManager.IMPORTANCE_DEFAULT, sound, vibrate));
            n = b.build();
        }
        manager().notify(id, n);
    }

    public void Cancel(BA ba, int id) {
        manager().cancel(id);
    }

    private Notification.Builder builder() {
        if (getObject() == null) Initialize(null);
        return getObject();
    }

    private static Context context(BA ba) {
        return BA.applicationContext != null ? BA.applicationContext : ba.context;
    }

    private static int appIcon(Context ctx) {
        int icon = ctx.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }

    private static NotificationManager manager() {
        return (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
