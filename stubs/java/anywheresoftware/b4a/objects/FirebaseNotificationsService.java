// Stand-in for the B4A Firebase notifications library (FirebaseNotificationsService): a plain, intent-based stand-in for Firebase push.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No Firebase here: a push message is a broadcast whose extras are the message's data. The
 * receiver module hands each intent to FirebaseMessageWrapper.HandleIntent.
 */
public class FirebaseNotificationsService {
    /** Action of a token-refresh intent (its "token" extra is the new token). */
    public static final String ACTION_NEW_TOKEN = "com.google.firebase.messaging.NEW_TOKEN";

    public static class FirebaseMessageWrapper {
        private BA ba;
        private String eventName;
        private final Set<String> topics = new LinkedHashSet<String>();

        public void Initialize(BA ba, String eventName) {
            this.ba = ba;
            this.eventName = eventName.toLowerCase(BA.cul);
        }

        public boolean IsInitialized() {
            return ba != null;
        }

        /**
         * A token-refresh intent raises {@code <ev>_tokenrefresh(token)}; any other intent with
         * extras raises {@code <ev>_messagearrived(RemoteMessageWrapper)} whose data are the
         * extras. Returns false (and raises nothing) for a null intent or one without extras.
         */
        @SuppressWarnings("deprecation")
        public boolean HandleIntent(Intent intent) {
            if (intent == null) return false;
            if (ACTION_NEW_TOKEN.equals(intent.getAction())) {
                ba.raiseEvent(null, eventName + "_tokenrefresh", String.valueOf(intent.getStringExtra("token")));
                return true;
            }
            Bundle extras = intent.getExtras();
            if (extras == null || extras.isEmpty()) return false;
            Map data = new Map();
            data.Initialize();
            for (String key : extras.keySet()) data.Put(key, extras.get(key));
            RemoteMessageWrapper msg = new RemoteMessageWrapper();
            msg.data = data;
            msg.from = intent.getStringExtra("from");
            ba.raiseEvent(null, eventName + "_messagearrived", msg);
            return true;
        }

        /** Remembers the topic; there is no server to tell. */
        public void SubscribeToTopic(String topic) {
            topics.add(topic);
        }

        public void UnsubscribeFromTopic(String topic) {
            topics.remove(topic);
        }
    }

    public static class RemoteMessageWrapper {
        Map data;
        String from;

        /** The message data (the intent's extras), key -> value. */
        public Map GetData() {
            return data;
        }

        public String getFrom() {
            return from == null ? "" : from;
        }
    }
}
