// Stand-in for the B4A runtime's ProgressBarWrapper (Basic4Android core library): wraps a horizontal ProgressBar (0..100).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
    @Override
    protected View createView(Context context) {
        ProgressBar pb = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        pb.setMax(100);
        return pb;
    }

    public void setProgress(int value) {
        getObject().setProgress(value);
    }

    public int getProgress() {
        return getObject().getProgress();
    }
}
