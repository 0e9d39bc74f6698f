// Stand-in for the third-party B4A library ParsMSGBOX: a styled (Persian, right-to-left) message box over android.app.AlertDialog.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Configure with Initialize and the setters, then Create(ba) shows the box that was configured
 * last (Create is static) and returns the DialogResponse code of the answer: POSITIVE -1,
 * NEGATIVE -2, CANCEL -3.
 * Modality: the answer is waited for only when Create is called off the main thread (the dialog
 * is shown on the main thread and the caller blocks until a button is pressed or the box is
 * cancelled). Called on the main thread, which cannot wait without blocking the app (and the
 * Robolectric host), Create shows the box and returns CANCEL (-3) at once; the button pressed
 * later raises {@code <event>_result(response)} on the BA if the module has that sub, else it runs
 * the calling sub (a static sub without parameters) again, whose Create then returns that button
 * at once: the sub goes on as after a modal box.
 * With no activity to show it in, Create returns CANCEL. The dialog is registered with Msgbox, so
 * the activity's onPause closes it.
 */
public class ParsMSGBOX {
    public static final int POSITIVE = DialogInterface.BUTTON_POSITIVE;
    public static final int NEGATIVE = DialogInterface.BUTTON_NEGATIVE;
    public static final int CANCEL = DialogInterface.BUTTON_NEUTRAL;

    private static ParsMSGBOX last;
    private static Integer replayAnswer;
    private java.lang.reflect.Method caller;

    private BA ba;
    private String eventName;
    private final Part title = new Part();
    private final Part message = new Part();
    private final Part positive = new Part();
    private final Part negative = new Part();

    private static class Part {
        String text;
        int gravity = android.view.Gravity.CENTER;
        int color = 0xFF000000;
        float size = 16;
        Typeface typeface;

        void set(String text, int gravity, int color, float size, Typeface typeface) {
            this.text = text;
            this.gravity = gravity;
            this.color = color;
            this.size = size;
            this.typeface = typeface;
        }

        void styleTo(TextView tv) {
            tv.setTextColor(color);
            tv.setTextSize(size);
            if (typeface != null) tv.setTypeface(typeface);
        }
    }

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(BA.cul);
        last = this;
    }

    public void setTitle(BA ba, String text, int gravity, int color, float size, Typeface typeface) {
        title.set(text, gravity, color, size, typeface);
        last = this;
    }

    public void setMessage(BA ba, String text, int gravity, int color, float size, Typeface typeface) {
        message.set(text, gravity, color, size, typeface);
        last = this;
    }

    public void setPositive(BA ba, String text, int color, float size, Typeface typeface) {
        positive.set(text, android.view.Gravity.CENTER, color, size, typeface);
        last = this;
    }

    public void setNegative(BA ba, String text, int color, float size, Typeface typeface) {
        negative.set(text, android.view.Gravity.CENTER, color, size, typeface);
        last = this;
    }

    /** Shows the last configured box; see the class comment for when the answer is waited for. */
    public static int Create(final BA ba) {
        final ParsMSGBOX box = last;
        final Activity activity = BA.activityOf(ba);
        if (box == null || activity == null || activity.isFinishing()) return CANCEL;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            if (replayAnswer != null) {
                int answer = replayAnswer;
                replayAnswer = null;
                return answer;
            }
            box.caller = callerSub();
            box.show(activity, ba, null, null);
            return CANCEL;
        }
        final CountDownLatch answered = new CountDownLatch(1);
        final AtomicInteger result = new AtomicInteger(CANCEL);
        BA.handler.post(new Runnable() {
            @Override
            public void run() {
                box.show(activity, ba, result, answered);
            }
        });
        try {
            answered.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return result.get();
    }

    private void show(Activity activity, final BA raiseOn, final AtomicInteger result, final CountDownLatch answered) {
        final boolean[] done = new boolean[1];
        DialogInterface.OnClickListener click = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                if (done[0]) return;
                done[0] = true;
                finish(which, raiseOn, result, answered);
            }
        };
        AlertDialog.Builder b = new AlertDialog.Builder(activity);
        if (title.text != null) b.setCustomTitle(textView(activity, title));
        if (message.text != null) b.setView(textView(activity, message));
        if (positive.text != null) b.setPositiveButton(positive.text, click);
        if (negative.text != null) b.setNegativeButton(negative.text, click);
        // back / outside touch, and Msgbox.dismiss in the activity's onPause, end as CANCEL
        b.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (done[0]) return;
                done[0] = true;
                if (answered != null || !Msgbox.isDismissing) finish(CANCEL, raiseOn, result, answered);
            }
        });
        AlertDialog dialog = b.create();
        Msgbox.register(dialog);
        dialog.show();
        styleButton(dialog.getButton(DialogInterface.BUTTON_POSITIVE), positive);
        styleButton(dialog.getButton(DialogInterface.BUTTON_NEGATIVE), negative);
    }

    private void finish(int which, BA raiseOn, AtomicInteger result, CountDownLatch answered) {
        if (answered != null) {
            result.set(which);
            answered.countDown();
        } else {
            BA target = raiseOn != null ? raiseOn : ba;
            if (target != null && eventName.length() > 0 && target.subExists(eventName + "_result")) target.raiseEvent(this, eventName + "_result", which);
            else if (caller != null && which != CANCEL) {
                replayAnswer = which;
                try {
                    caller.invoke(null);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                } finally {
                    replayAnswer = null;
                }
            }
        }
    }

    /** The static sub without parameters that called Create, or null. */
    private static java.lang.reflect.Method callerSub() {
        for (StackTraceElement e : new Throwable().getStackTrace()) {
            if (e.getClassName().equals(ParsMSGBOX.class.getName())) continue;
            try {
                java.lang.reflect.Method m = Class.forName(e.getClassName()).getMethod(e.getMethodName());
                return java.lang.reflect.Modifier.isStatic(m.getModifiers()) ? m : null;
            } catch (Exception notASub) {
                return null;
            }
        }
        return null;
    }

    private static TextView textView(Activity activity, Part p) {
        TextView tv = new TextView(activity);
        tv.setText(p.text);
        tv.setGravity(p.gravity);
        tv.setTextDirection(View.TEXT_DIRECTION_ANY_RTL);
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        p.styleTo(tv);
        return tv;
    }

    private static void styleButton(Button button, Part p) {
        if (button != null && p.text != null) p.styleTo(button);
    }

}
