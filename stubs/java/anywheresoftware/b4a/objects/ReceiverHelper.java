// Stand-in for the B4A runtime's ReceiverHelper (Basic4Android core library): the receiver module's handle on its BroadcastReceiver.
package anywheresoftware.b4a.objects;

import android.content.BroadcastReceiver;

public class ReceiverHelper {
    private final BroadcastReceiver receiver;

    public ReceiverHelper(BroadcastReceiver receiver) {
        this.receiver = receiver;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }
}
