// Stand-in for the B4A runtime's NotificationWrapper (Basic4Android core library): builds and posts an android.app.Notification.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Initialize/Initialize2 start a Notification.Builder; the setters configure it; Notify(id) posts it
 * on a channel made from the importance, sound and vibrate settings. getObject() then gives the
 * built android.app.Notification (callers cast it for Service.startForeground). A wrapper filled
 * by ConvertToWrapper with an outside object (a Notification.Builder or a Notification) gives that
 * object back unchanged from getObject(), and Notify posts it.
 */
public class NotificationWrapper extends AbsObjectWrapper<Object> {
    public static final int IMPORTANCE_MIN = NotificationManager.IMPORTANCE_MIN;
    public static final int IMPORTANCE_LOW = NotificationManager.IMPORTANCE_LOW;
    public static final int IMPORTANCE_DEFAULT = NotificationManager.IMPORTANCE_DEFAULT;
    public static final int IMPORTANCE_HIGH = NotificationManager.IMPORTANCE_HIGH;
    /** Extra put on the content intent by SetInfo2New. */
    public static final String TAG_EXTRA = "Notification_Tag";

    private static int requestCodes = 1;

    private boolean own;
    private int importance = IMPORTANCE_DEFAULT;
    private boolean sound = true, vibrate = true, light = true;
    private boolean iconSet;

    public void Initialize() {
        Initialize2(IMPORTANCE_DEFAULT);
    }

    @SuppressWarnings("deprecation")
    public void Initialize2(int importance) {
        this.importance = importance;
        Notification.Builder b = new Notification.Builder(context());
        b.setWhen(System.currentTimeMillis()).setShowWhen(true);
        b.setPriority(priorityOf(importance));
        super.setObject(b);
        own = true;
        iconSet = false;
        sound = vibrate = light = true;
    }

    @Override
    public void setObject(Object o) {
        super.setObject(o);
        own = false;
    }

    /** The built Notification for an own builder; otherwise the object that was set. */
    @Override
    public Object getObject() {
        Object o = super.getObject();
        if (own && o instanceof Notification.Builder) return build((Notification.Builder) o);
        return o;
    }

    /** Small icon: a drawable (or mipmap) of the app's resources, by name. */
    public void setIcon(String name) {
        Context ctx = context();
        int id = ctx.getResources().getIdentifier(name, "drawable", ctx.getPackageName());
        if (id == 0) id = ctx.getResources().getIdentifier(name, "mipmap", ctx.getPackageName());
        if (id == 0) id = defaultIcon(ctx);
        builder().setSmallIcon(id);
        iconSet = true;
    }

    public void setSound(boolean sound) {
        this.sound = sound;
    }

    public void setVibrate(boolean vibrate) {
        this.vibrate = vibrate;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public void setAutoCancel(boolean autoCancel) {
        builder().setAutoCancel(autoCancel);
    }

    public void setOnGoingEvent(boolean ongoing) {
        builder().setOngoing(ongoing);
    }

    public void setNumber(int number) {
        builder().setNumber(number);
    }

    /**
     * Title, body and the target opened on a tap: a module class (activity, service or receiver),
     * an Intent / IntentWrapper, or a class name. null or "" = no target.
     */
    public void SetInfoNew(BA ba, CharSequence title, CharSequence body, Object target) {
        SetInfo2New(ba, title, body, null, target);
    }

    /** As SetInfoNew; the tag travels as the content intent's extra "Notification_Tag". */
    public void SetInfo2New(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object target) {
        Notification.Builder b = builder();
        b.setContentTitle(title).setContentText(body);
        PendingIntent pi = pendingIntent(ba, target, tag);
        if (pi != null) b.setContentIntent(pi);
    }

    public void SetInfo(BA ba, CharSequence title, CharSequence body, Object target) {
        SetInfoNew(ba, title, body, target);
    }

    public void SetInfo2(BA ba, CharSequence title, CharSequence body, CharSequence tag, Object target) {
        SetInfo2New(ba, title, body, tag, target);
    }

    public void Notify(int id) {
        Object o = super.getObject();
        Notification n;
        if (o == null) {
            Initialize();
            o = super.getObject();
        }
        if (o instanceof Notification.Builder) n = build((Notification.Builder) o);
        else n = (Notification) o;
        manager().notify(id, n);
    }

    public void Cancel(int id) {
        manager().cancel(id);
    }

    /**
     * Creates (once) the channel for these settings and returns its id. Public so that other
     * notification stand-ins can share the channels.
     */
    public static String ensureChannel(Context ctx, int importance, boolean sound, boolean vibrate) {
        String id = "b4a_" + importance + (sound ? "_s" : "") + (vibrate ? "_v" : "");
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationManager nm = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
            if (nm.getNotificationChannel(id) == null) {
                CharSequence label = ctx.getApplicationInfo().loadLabel(ctx.getPackageManager());
                NotificationChannel ch = new NotificationChannel(id, label, importance);
                if (!sound) ch.setSound(null, null);
                ch.enableVibration(vibrate);
                nm.createNotificationChannel(ch);
            }
        }
        return id;
    }

    @SuppressWarnings("deprecation")
    private Notification build(Notification.Builder b) {
        Context ctx = context();
        if (!iconSet) setIcon("icon");
        int defaults = 0;
        if (sound) defaults |= Notification.DEFAULT_SOUND;
        if (vibrate) defaults |= Notification.DEFAULT_VIBRATE;
        if (light) defaults |= Notification.DEFAULT_LIGHTS;
        b.setDefaults(defaults);
        if (Build.VERSION.SDK_INT >= 26) b.setChannelId(ensureChannel(ctx, importance, sound, vibrate));
        return b.build();
    }

    private Notification.Builder builder() {
        Object o = super.getObject();
        if (o == null) {
            Initialize();
            o = super.getObject();
        }
        return (Notification.Builder) o;
    }

    private static PendingIntent pendingIntent(BA ba, Object target, CharSequence tag) {
        Context ctx = context();
        if (target instanceof IntentWrapper) target = ((IntentWrapper) target).getObject();
        Class<?> cls = null;
        Intent in;
        if (target instanceof Intent) {
            in = new Intent((Intent) target);
        } else {
            if (target instanceof Class) {
                cls = (Class<?>) target;
            } else if (target instanceof String && ((String) target).length() > 0) {
                String name = (String) target;
                if (!name.contains(".")) name = ctx.getPackageName() + "." + name.toLowerCase(BA.cul);
                try {
                    cls = Class.forName(name);
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            } else {
                return null;
            }
            in = new Intent(ctx, cls);
        }
        if (tag != null) in.putExtra(TAG_EXTRA, tag.toString());
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        int code = requestCodes++;
        if (cls != null && Service.class.isAssignableFrom(cls)) return PendingIntent.getService(ctx, code, in, flags);
        if (cls != null && BroadcastReceiver.class.isAssignableFrom(cls)) return PendingIntent.getBroadcast(ctx, code, in, flags);
        if (cls == null || !Activity.class.isAssignableFrom(cls)) in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return PendingIntent.getActivity(ctx, code, in, flags);
    }

    private static int defaultIcon(Context ctx) {
        int icon = ctx.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.sym_def_app_icon;
    }

    @SuppressWarnings("deprecation")
    private static int priorityOf(int importance) {
        if (importance >= IMPORTANCE_HIGH) return Notification.PRIORITY_HIGH;
        if (importance <= IMPORTANCE_MIN) return Notification.PRIORITY_MIN;
        if (importance == IMPORTANCE_LOW) return Notification.PRIORITY_LOW;
        return Notification.PRIORITY_DEFAULT;
    }

    private static NotificationManager manager() {
        return (NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static Context context() {
        return BA.applicationContext;
    }
}
