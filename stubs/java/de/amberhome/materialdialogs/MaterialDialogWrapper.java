// Stand-in for the amberhome MaterialDialogs B4A library's MaterialDialogWrapper: the shown dialog (an android AlertDialog), passed to the dialog events.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.widget.EditText;

import anywheresoftware.b4a.AbsObjectWrapper;

public class MaterialDialogWrapper extends AbsObjectWrapper<AlertDialog> {
    public static final String ACTION_POSITIVE = "POSITIVE";

    EditText input;

    public MaterialDialogWrapper() {
    }

    /** The text of the input field ("" for a dialog without input). */
    String getInputText() {
        return input == null ? "" : input.getText().toString();
    }
}
