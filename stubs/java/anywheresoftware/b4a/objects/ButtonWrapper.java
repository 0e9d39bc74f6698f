// Stand-in for the B4A runtime's ButtonWrapper (Basic4Android core library): wraps a Button (click via ViewWrapper).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.Button;

public class ButtonWrapper extends TextViewWrapper<Button> {
    @Override
    protected View createView(Context context) {
        return new Button(context);
    }
}
