// Stand-in for the B4A runtime's Timer (Basic4Android core library): raises <event>_tick on the main Handler.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

/**
 * While enabled, raises {@code <event>_tick} every Interval ms on the main thread, with this Timer
 * as the sender. Each tick is re-posted before the event runs, so a tick sub that disables the
 * timer stops it.
 */
public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        setEnabled(false);
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        this.interval = interval;
    }

    public boolean IsInitialized() {
        return ba != null;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) return;
        this.enabled = enabled;
        generation++;
        if (enabled) schedule();
    }

    public long getInterval() {
        return interval;
    }

    /** Changing the interval of a running timer restarts its period. */
    public void setInterval(long interval) {
        this.interval = interval;
        if (enabled) {
            generation++;
            schedule();
        }
    }

    private void schedule() {
        BA.handler.postDelayed(new Tick(generation), Math.max(1, interval));
    }

    private class Tick implements Runnable {
        private final int gen;

        Tick(int gen) {
            this.gen = gen;
        }

        @Override
        public void run() {
            if (!enabled || gen != generation) return;
            BA.handler.postDelayed(this, Math.max(1, interval));
            ba.raiseEvent(Timer.this, eventName + "_tick");
        }
    }
}
