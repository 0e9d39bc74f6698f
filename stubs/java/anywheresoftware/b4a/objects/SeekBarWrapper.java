// Stand-in for the B4A runtime's SeekBarWrapper (Basic4Android core library): wraps a SeekBar (0..100), raises <ev>_valuechanged(value, userChanged).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BA;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
    @Override
    protected View createView(Context context) {
        SeekBar sb = new SeekBar(context);
        sb.setMax(100);
        return sb;
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final String sub = eventName + "_valuechanged";
        getObject().setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                ba.raiseEvent(seekBar, sub, progress, fromUser);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    public void setValue(int value) {
        getObject().setProgress(value);
    }

    public int getValue() {
        return getObject().getProgress();
    }
}
