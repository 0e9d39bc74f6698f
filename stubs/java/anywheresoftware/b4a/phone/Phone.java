// Stand-in for the B4A Phone library's Phone (+PhoneWakeState): device facts, volume, orientation and keeping the screen on.
package anywheresoftware.b4a.phone;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.PowerManager;
import android.view.WindowManager;

import anywheresoftware.b4a.BA;

public class Phone {
    public static final int VOLUME_MUSIC = AudioManager.STREAM_MUSIC;
    public static final int VOLUME_ALARM = AudioManager.STREAM_ALARM;
    public static final int VOLUME_RING = AudioManager.STREAM_RING;
    public static final int VOLUME_NOTIFICATION = AudioManager.STREAM_NOTIFICATION;

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    /** Sets the volume of a stream (AudioManager.STREAM_*), showing the system volume UI if asked. */
    public void SetVolume(int channel, int volume, boolean showUI) {
        AudioManager am = (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
        am.setStreamVolume(channel, volume, showUI ? AudioManager.FLAG_SHOW_UI : 0);
    }

    public int GetVolume(int channel) {
        AudioManager am = (AudioManager) BA.applicationContext.getSystemService(Context.AUDIO_SERVICE);
        return am.getStreamVolume(channel);
    }

    /** Orientation as ActivityInfo.SCREEN_ORIENTATION_* (-1 unspecified, 0 landscape, 1 portrait). */
    public static void SetScreenOrientation(BA ba, int orientation) {
        Activity a = BA.activityOf(ba);
        if (a != null) a.setRequestedOrientation(orientation);
    }


    /**
     * Keeps the device awake: a process-wide wake lock (needs the WAKE_LOCK permission), and the
     * window flag FLAG_KEEP_SCREEN_ON on the current activity, if there is one.
     */
    public static class PhoneWakeState {
        private static PowerManager.WakeLock wakeLock;
        private static Activity keptOn;

        @SuppressWarnings("deprecation")
        public static void KeepAlive(BA ba, boolean brightScreen) {
            ReleaseKeepAlive();
            PowerManager pm = (PowerManager) BA.applicationContext.getSystemService(Context.POWER_SERVICE);
            int level = brightScreen ? PowerManager.SCREEN_BRIGHT_WAKE_LOCK : PowerManager.SCREEN_DIM_WAKE_LOCK;
            wakeLock = pm.newWakeLock(level | PowerManager.ACQUIRE_CAUSES_WAKEUP, "b4a:keepalive");
            wakeLock.acquire();
            keptOn = BA.activityOf(ba);
            if (keptOn != null) keptOn.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        public static void ReleaseKeepAlive() {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            wakeLock = null;
            if (keptOn != null) keptOn.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            keptOn = null;
        }
    }
}
