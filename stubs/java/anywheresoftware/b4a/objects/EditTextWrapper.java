// Stand-in for the B4A runtime's EditTextWrapper (Basic4Android core library): wraps an EditText, raises <ev>_textchanged(old, new).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import anywheresoftware.b4a.BA;

public class EditTextWrapper extends TextViewWrapper<EditText> {
    @Override
    protected View createView(Context context) {
        return new EditText(context);
    }

    @Override
    public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
        super.innerInitialize(ba, eventName, keepOldObject);
        final EditText et = getObject();
        final String sub = eventName + "_textchanged";
        // This stub wires only TextChanged, while B4A's EditText also raises EnterPressed, which
        // never fires here.
        et.addTextChangedListener(new TextWatcher() {
            private String old = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                old = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                ba.raiseEvent(et, sub, old, s.toString());
            }
        });
    }
}
