// Stand-in for the PNBroadcastReceiver B4A library's PNBrodcastReceiver (spelled so): a BroadcastReceiver registered at run time, raising OnReceive.
package PNBroadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Registers (on the application context, not exported) a receiver for the added actions. Each
 * broadcast raises {@code <prefix>_onreceive(String action, String[] data, Object sender)} on the
 * BA given to Initialize: data holds the intent's data URI (or "") followed by "key=value" for each
 * extra; sender is this wrapper. Registering again replaces the earlier registration.
 */
public class PNBrodcastReceiver {
    private BA ba;
    private String eventName = "";
    private final List<String> actions = new ArrayList<String>();
    private int priority;
    private BroadcastReceiver receiver;
    private Context registeredOn;

    public PNBrodcastReceiver() {
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.ROOT);
        actions.clear();
    }

    public void AddAction(String action) {
        if (!actions.contains(action)) actions.add(action);
    }

    public void SetPriority(int priority) {
        this.priority = priority;
    }

    public void RegisterReceiver() {
        UnregisterReceiver();
        IntentFilter f = new IntentFilter();
        for (String a : actions) f.addAction(a);
        // IntentFilter accepts -1000..1000 for ordinary apps; larger values are clamped.
        f.setPriority(Math.max(IntentFilter.SYSTEM_LOW_PRIORITY + 1, Math.min(priority, IntentFilter.SYSTEM_HIGH_PRIORITY - 1)));
        final PNBrodcastReceiver self = this;
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<String> data = new ArrayList<String>();
                data.add(intent.getDataString() == null ? "" : intent.getDataString());
                Bundle b = intent.getExtras();
                if (b != null)
                    for (String k : b.keySet()) data.add(k + "=" + b.get(k));
                ba.raiseEvent(self, eventName + "_onreceive", intent.getAction(), data.toArray(new String[0]), self);
            }
        };
        Context ctx = BA.applicationContext != null ? BA.applicationContext : ba.context.getApplicationContext();
        if (Build.VERSION.SDK_INT >= 33)
            ctx.registerReceiver(receiver, f, Context.RECEIVER_NOT_EXPORTED);
        else
            ctx.registerReceiver(receiver, f);
        registeredOn = ctx;
    }

    public void UnregisterReceiver() {
        if (receiver != null && registeredOn != null) {
            try {
                registeredOn.unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignored) {
                // already unregistered
            }
        }
        receiver = null;
        registeredOn = null;
    }
}
