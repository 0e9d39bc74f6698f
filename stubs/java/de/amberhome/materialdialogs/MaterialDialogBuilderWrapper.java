// Stand-in for the amberhome MaterialDialogs B4A library's MaterialDialogBuilderWrapper: builds an android AlertDialog (title, content or input field, positive button) and raises its events.
package de.amberhome.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import anywheresoftware.b4a.BA;

import java.util.Locale;

/**
 * Events, raised on the BA given to Initialize with the prefix given there (lower case):
 * <ul>
 * <li>{@code <prefix>_inputchanged(MaterialDialogWrapper, String text)}: input dialogs, when the
 * positive button is pressed, with the entered text (raised before buttonpressed);</li>
 * <li>{@code <prefix>_buttonpressed(MaterialDialogWrapper, String action)} with
 * MaterialDialogWrapper.ACTION_POSITIVE when the (only) positive button is pressed.</li>
 * </ul>
 * Back or a tap outside closes the dialog with no event. InputRange(min, max): at most max characters can be typed and the positive button is enabled
 * only with at least min characters.
 */
public class MaterialDialogBuilderWrapper {
    private BA ba;
    private String eventName = "";
    private CharSequence title, content, positive;
    private boolean hasInput;
    private CharSequence hint, prefill;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private int minLength = 0, maxLength = -1;
    private Typeface titleFace, contentFace;

    public MaterialDialogBuilderWrapper() {
    }

    public MaterialDialogBuilderWrapper Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName == null ? "" : eventName.toLowerCase(Locale.ROOT);
        return this;
    }

    public MaterialDialogBuilderWrapper Title(CharSequence title) {
        this.title = title;
        return this;
    }

    public MaterialDialogBuilderWrapper Content(CharSequence content) {
        this.content = content;
        return this;
    }

    public MaterialDialogBuilderWrapper PositiveText(CharSequence text) {
        this.positive = text;
        return this;
    }

    public MaterialDialogBuilderWrapper InputType(int type) {
        this.inputType = type;
        return this;
    }

    public MaterialDialogBuilderWrapper InputRange(int min, int max) {
        this.minLength = Math.max(0, min);
        this.maxLength = max;
        return this;
    }

    /** Makes this an input dialog with an EditText showing hint and holding prefill. */
    public MaterialDialogBuilderWrapper Input(CharSequence hint, CharSequence prefill) {
        this.hasInput = true;
        this.hint = hint;
        this.prefill = prefill;
        return this;
    }

    public MaterialDialogBuilderWrapper Typeface(Typeface titleFace, Typeface contentFace) {
        this.titleFace = titleFace;
        this.contentFace = contentFace;
        return this;
    }

    public MaterialDialogWrapper Show() {
        Context ctx = ba.activity != null ? ba.activity : ba.context;
        final MaterialDialogWrapper wrapper = new MaterialDialogWrapper();
        AlertDialog.Builder b = new AlertDialog.Builder(ctx);
        if (title != null) b.setTitle(title);
        if (content != null) b.setMessage(content);
        EditText edit = null;
        if (hasInput) {
            edit = new EditText(ctx);
            edit.setInputType(inputType);
            if (hint != null) edit.setHint(hint);
            if (prefill != null) edit.setText(prefill);
            if (maxLength >= 0) edit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            if (contentFace != null) edit.setTypeface(contentFace);
            edit.setSingleLine(true);
            FrameLayout box = new FrameLayout(ctx);
            int pad = (int) (20 * ctx.getResources().getDisplayMetrics().density);
            box.setPadding(pad, pad / 2, pad, 0);
            box.addView(edit);
            b.setView(box);
            wrapper.input = edit;
        }
        b.setPositiveButton(positive != null ? positive : "OK", (d, which) -> {
            if (hasInput)
                ba.raiseEvent(wrapper, eventName + "_inputchanged", wrapper, wrapper.getInputText());
            ba.raiseEvent(wrapper, eventName + "_buttonpressed", wrapper, MaterialDialogWrapper.ACTION_POSITIVE);
        });
        final AlertDialog dialog = b.create();
        wrapper.setObject(dialog);
        dialog.show();
        applyTypefaces(dialog);
        if (hasInput && minLength > 0) {
            final Button ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            final EditText e = edit;
            if (ok != null) {
                ok.setEnabled(e.length() >= minLength);
                e.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int st, int c, int a) {
                    }

                    public void onTextChanged(CharSequence s, int st, int bf, int c) {
                    }

                    public void afterTextChanged(Editable s) {
                        ok.setEnabled(s.length() >= minLength);
                    }
                });
            }
        }
        return wrapper;
    }

    private void applyTypefaces(AlertDialog dialog) {
        if (contentFace != null) {
            View m = dialog.findViewById(android.R.id.message);
            if (m instanceof TextView) ((TextView) m).setTypeface(contentFace);
            Button btn = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            if (btn != null) btn.setTypeface(contentFace);
        }
        if (titleFace != null) {
            int id = dialog.getContext().getResources().getIdentifier("alertTitle", "id", "android");
            View t = id == 0 ? null : dialog.findViewById(id);
            if (t instanceof TextView) ((TextView) t).setTypeface(titleFace);
        }
    }
}
