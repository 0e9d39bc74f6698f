// Stand-in for the persiancg "textsetting" B4A class: _longtext sizes a label and its scroll panel to the full height of a long text.
package com.persiancg.calculator;

import android.text.Layout;
import android.text.StaticLayout;
import android.util.TypedValue;
import android.widget.TextView;

import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;

public class textsetting {
    public textsetting() {
    }

    /**
     * Puts text (size textSize sp) in label, measures the wrapped text at the label's width and sets
     * the label's height to it, and the scroll view's inner panel to the label's top plus that
     * height, so the whole text can be scrolled. When text equals the label's current text, the
     * label keeps its styled text. mode is accepted and not used.
     */
    public String _longtext(LabelWrapper label, String text, int textSize, ScrollViewWrapper sv, int mode) {
        TextView tv = label.getObject();
        CharSequence current = tv.getText();
        if (text != null && (current == null || !text.equals(current.toString()))) tv.setText(text);
        if (textSize > 0 && Math.abs(label.getTextSize() - textSize) > 0.01f)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        CharSequence cs = tv.getText();
        int width = label.getWidth() - tv.getTotalPaddingLeft() - tv.getTotalPaddingRight();
        if (width <= 0) width = Math.max(1, sv.getWidth());
        StaticLayout layout = StaticLayout.Builder.obtain(cs, 0, cs.length(), tv.getPaint(), width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        int height = layout.getHeight() + tv.getTotalPaddingTop() + tv.getTotalPaddingBottom();
        label.setHeight(height);
        sv.getPanel().setHeight(label.getTop() + height);
        return "";
    }
}
