// Stand-in for the AnimationPlus B4A library's AnimationPlusWrapper (flm.b4a.animationplus): view animations over android.view.animation, raising `<prefix>_animationend`.
package flm.b4a.animationplus;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;

import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/**
 * Alpha, translate (px deltas) and centre-scale animations. PersistAfter keeps the end state
 * (fillAfter). `<prefix>_animationend` is raised once per Start when the animation ends; if the view
 * is never drawn (detached, hidden) the end is raised when the run time has passed.
 */
public class AnimationPlusWrapper extends AbsObjectWrapper<Animation> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private BA ba;
    private String eventName = "";
    private int runToken;

    public void InitializeAlpha(BA ba, String eventName, float fromAlpha, float toAlpha) {
        init(ba, eventName, new AlphaAnimation(fromAlpha, toAlpha));
    }

    public void InitializeTranslate(BA ba, String eventName, float fromDX, float toDX, float fromDY, float toDY) {
        init(ba, eventName, new TranslateAnimation(fromDX, toDX, fromDY, toDY));
    }

    /** Scales about the centre of the view (the pivotView argument names the view it is meant for). */
    public void InitializeScaleCenter(BA ba, String eventName, float fromX, float fromY, float toX, float toY, View pivotView) {
        init(ba, eventName, new ScaleAnimation(fromX, toX, fromY, toY,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
    }

    private void init(BA ba, String eventName, Animation a) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.ROOT);
        a.setFillEnabled(true);
        a.setFillAfter(false);
        setObject(a);
    }

    public void setDuration(long ms) {
        getObject().setDuration(ms);
    }

    /** Extra runs after the first; -1 repeats for ever. */
    public void setRepeatCount(int count) {
        getObject().setRepeatCount(count);
    }

    public void setPersistAfter(boolean persist) {
        getObject().setFillAfter(persist);
    }

    public void Start(View view) {
        final Animation a = getObject();
        final int token = ++runToken;
        final boolean[] ended = {false};
        final Runnable end = () -> {
            if (ended[0] || token != runToken) return;
            ended[0] = true;
            if (!eventName.isEmpty() && ba != null) ba.raiseEvent(AnimationPlusWrapper.this, eventName + "_animationend");
        };
        a.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                MAIN.post(end);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(a);
        if (a.getRepeatCount() >= 0) {
            long total = a.getStartOffset() + a.getDuration() * (a.getRepeatCount() + 1L);
            MAIN.postDelayed(end, total);
        }
    }
}
