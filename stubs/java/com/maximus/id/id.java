// Stand-in for the maximus "id" B4A library's id class (InputList1: a list dialog). Not modal here: see InputList1.
package com.maximus.id;

import android.app.AlertDialog;
import android.content.Context;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

/**
 * InputList1 shows the items (Strings or CharSequences) in a list dialog with the given title.
 * The real one is modal and returns the chosen index. Here the main thread cannot wait for the
 * user (Robolectric runs it), so it returns 100 ("dismissed") at once; when the user then picks an
 * item, the event sub that asked is run again with its arguments, and this time InputList1 returns
 * the picked index. The item is also kept in {@link #lastChosen}.
 */
public class id {
    /** Result meaning the dialog was dismissed (what InputList1 returns). */
    private static final int DISMISSED = 100;
    /** The index picked in the last InputList1 dialog, -1 when none was picked yet. */
    public static volatile int lastChosen = -1;

    public id() {
    }

    private static Integer replayAnswer;

    public static int InputList1(List items, String title, BA ba) {
        if (replayAnswer != null) {
            int answer = replayAnswer;
            replayAnswer = null;
            return answer;
        }
        final Object[] caller = BA.currentSub.get();
        Context ctx = ba.activity != null ? ba.activity : ba.context;
        java.util.List<Object> src = items.getObject();
        CharSequence[] labels = new CharSequence[src == null ? 0 : src.size()];
        for (int i = 0; i < labels.length; i++) {
            Object o = src.get(i);
            labels[i] = o instanceof CharSequence ? (CharSequence) o : String.valueOf(o);
        }
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (title != null && !title.isEmpty()) b.setTitle(title);
        b.setItems(labels, (d, which) -> {
            lastChosen = which;
            if (caller == null) return;
            replayAnswer = which;
            Object old = BA.senderHolder.get();
            BA.senderHolder.set(caller[3]);
            try {
                ((java.lang.reflect.Method) caller[0]).invoke(caller[1], (Object[]) caller[2]);
            } catch (Exception e) {
                throw new RuntimeException(e);
            } finally {
                replayAnswer = null;
                BA.senderHolder.set(old);
            }
        });
        b.setCancelable(true);
        b.show();
        return DISMISSED;
    }
}
