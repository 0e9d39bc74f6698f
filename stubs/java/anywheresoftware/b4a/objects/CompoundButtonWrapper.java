// Stand-in for the B4A runtime's CompoundButtonWrapper (Basic4Android core library): CheckBox wrapper raising <ev>_checkedchange(checked).
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;

public class CompoundButtonWrapper {

    /**
     * Unlike B4A, where CheckBoxWrapper comes through CompoundButtonWrapper from TextViewWrapper,
     * this stub's CheckBox derives from ViewWrapper directly.
     */
    public static class CheckBoxWrapper extends ViewWrapper<CheckBox> {
        @Override
        protected View createView(Context context) {
            return new CheckBox(context);
        }

        @Override
        public void innerInitialize(final BA ba, String eventName, boolean keepOldObject) {
            super.innerInitialize(ba, eventName, keepOldObject);
            final String sub = eventName + "_checkedchange";
            getObject().setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    ba.raiseEvent(button, sub, isChecked);
                }
            });
        }

        public void setChecked(boolean checked) {
            getObject().setChecked(checked);
        }

        public boolean getChecked() {
            return getObject().isChecked();
        }
    }
}
