// Stand-in for the B4A runtime's ServiceHelper (Basic4Android core library): foreground handling of a service module and the start-up order (StarterHelper).
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    /** AutomaticForegroundMode values: never / when the service was started as a foreground service / always. */
    public static final int AUTOMATIC_FOREGROUND_NEVER = 0;
    public static final int AUTOMATIC_FOREGROUND_WHEN_NEEDED = 1;
    public static final int AUTOMATIC_FOREGROUND_ALWAYS = 2;
    /** Notification id of the automatic foreground notification. */
    public static final int AUTOMATIC_FOREGROUND_ID = 51042;
    /** Extra set by startServiceFromReceiver when it used startForegroundService. */
    static final String FOREGROUND_EXTRA = "b4a_foreground";
    static final String INTERNAL_INTENT_EXTRA = "b4a_internal_intent";

    public int AutomaticForegroundMode = AUTOMATIC_FOREGROUND_WHEN_NEEDED;
    private final Service service;
    private boolean automaticForeground;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    /** Process-wide set-up; nothing is needed beyond what the constructor keeps. */
    public static void init() {
    }

    public void StartForeground(int id, Notification notification) {
        service.startForeground(id, notification);
        automaticForeground = false;
    }

    @SuppressWarnings("deprecation")
    public void StopForeground(int id) {
        if (Build.VERSION.SDK_INT >= 24) service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
        else service.stopForeground(true);
        ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        automaticForeground = false;
    }

    /** Leaves the foreground state that handleStartIntent entered automatically, if any. */
    public void StopAutomaticForeground() {
        if (automaticForeground) StopForeground(AUTOMATIC_FOREGROUND_ID);
    }

    void startAutomaticForegroundIfNeeded(Intent startIntent) {
        boolean startedForeground = startIntent != null && startIntent.getBooleanExtra(FOREGROUND_EXTRA, false);
        if (AutomaticForegroundMode == AUTOMATIC_FOREGROUND_ALWAYS
                || (AutomaticForegroundMode == AUTOMATIC_FOREGROUND_WHEN_NEEDED && startedForeground)) {
            NotificationWrapper n = new NotificationWrapper();
            n.Initialize2(NotificationWrapper.IMPORTANCE_LOW);
            n.setSound(false);
            n.setVibrate(false);
            n.SetInfoNew(null, service.getApplicationInfo().loadLabel(service.getPackageManager()), "", null);
            service.startForeground(AUTOMATIC_FOREGROUND_ID, (Notification) n.getObject());
            automaticForeground = true;
        }
    }

    /**
     * Start-up order of the modules. The service {@code <package>.starter} is started first; the
     * activities, services and receivers that come before it has run queue their work here. The
     * starter's onCreate calls runWaitForLayouts, which marks it as run and runs the queued
     * work (posted to the main thread, in order). From then on everything goes on at once.
     * Note: under Robolectric a started service is only recorded; the host has to create it.
     */
    public static class StarterHelper {
        private static boolean starterRan;
        private static boolean starterRequested;
        private static final ArrayList<Runnable> waiting = new ArrayList<Runnable>();
        private static Runnable running;
        /** Services whose service_create was deferred; their next start queues create + start. */
        private static final java.util.Set<BA> createPending =
                java.util.Collections.newSetFromMap(new java.util.IdentityHashMap<BA, Boolean>());
        /** The Application this state belongs to; a new one (a new test run) starts afresh. */
        private static Context epoch;

        private static void sync() {
            Context app = BA.applicationContext == null ? null : BA.applicationContext.getApplicationContext();
            if (app != null && app != epoch) {
                epoch = app;
                starterRan = false;
                starterRequested = false;
                waiting.clear();
                createPending.clear();
            }
        }

        /** true: the activity goes on now (the caller posts waitForLayout); false: queued until the starter ran. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean unused) {
            BA.applicationContext = activity.getApplicationContext(); // the process's (a kept processBA may hold an earlier one)
            sync();
            if (starterRan) return true;
            waiting.add(waitForLayout);
            startStarter(activity);
            return false;
        }

        /** true: the caller raises service_create now; false: onStartCommand's queued work does it later. */
        public static boolean startFromServiceCreate(BA processBA, boolean unused) {
            sync();
            if (starterRan) return true;
            createPending.add(processBA);
            startStarter(context(processBA));
            return false;
        }

        /**
         * true: handleStart was run; false: the caller queues create + start with addWaitForLayout
         * (the starter has not run yet, or this service's create was deferred).
         */
        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            sync();
            boolean createDeferred = createPending.remove(processBA);
            if (!starterRan || createDeferred) {
                startStarter(context(processBA));
                return false;
            }
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            sync();
            waiting.add(r);
            if (starterRan) runWaitForLayouts();
            else startStarter(BA.applicationContext);
        }

        /** Called by queued work when it is done: it leaves the queue (if still there). */
        public static void removeWaitForLayout() {
            if (running != null) waiting.remove(running);
        }

        /** Called by the starter once created: from now on nothing waits; the queued work runs. */
        public static void runWaitForLayouts() {
            sync();
            starterRan = true;
            final ArrayList<Runnable> now = new ArrayList<Runnable>(waiting);
            waiting.clear();
            for (final Runnable r : now) {
                BA.handler.post(new Runnable() {
                    @Override
                    public void run() {
                        running = r;
                        try {
                            r.run();
                        } finally {
                            running = null;
                        }
                    }
                });
            }
        }

        /** Starts the service of the intent (as a foreground service when asked, API 26+). */
        public static void startServiceFromReceiver(Context context, Intent intent, boolean foreground, Class<?> unused) {
            if (foreground && Build.VERSION.SDK_INT >= 26) {
                intent.putExtra(FOREGROUND_EXTRA, true);
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        }

        /**
         * The intent service_start gets: the broadcast a receiver wrapped under
         * "b4a_internal_intent" if there is one, else the start intent (uninitialized when null).
         * Enters the automatic foreground state when the helper's mode asks for it.
         */
        @SuppressWarnings("deprecation")
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA processBA) {
            if (helper != null) helper.startAutomaticForegroundIfNeeded(intent);
            IntentWrapper iw = new IntentWrapper();
            if (intent != null && intent.hasExtra(INTERNAL_INTENT_EXTRA)) {
                Object inner = intent.getParcelableExtra(INTERNAL_INTENT_EXTRA);
                if (inner instanceof Intent) {
                    iw.setObject((Intent) inner);
                    return iw;
                }
            }
            iw.setObject(intent);
            return iw;
        }

        private static void startStarter(Context context) {
            if (starterRequested) return;
            if (context == null) context = BA.applicationContext;
            try {
                Class<?> starter = Class.forName(context.getPackageName() + ".starter");
                context.startService(new Intent(context, starter));
                starterRequested = true;
            } catch (ClassNotFoundException e) {
                throw new RuntimeException("the starter service module is missing", e);
            }
        }

        private static Context context(BA ba) {
            if (ba != null && ba.context != null) return ba.context;
            return BA.applicationContext;
        }
    }
}
