// Stand-in for the Hitex recycler B4A library's Hitex_Utils (wir.hitex.recycler): view lookup by tag and text height measuring.
package wir.hitex.recycler;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class Hitex_Utils {

    /**
     * The first descendant (depth first, in child order) of the panel whose B4A tag equals the
     * given text; an empty wrapper when none matches.
     */
    public ConcreteViewWrapper GetViewByTag(PanelWrapper parent, String tag) {
        View found = find(parent.getObject(), tag);
        ConcreteViewWrapper w = new ConcreteViewWrapper();
        if (found != null) w.setObject(found);
        return w;
    }

    private static View find(ViewGroup group, String tag) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View c = group.getChildAt(i);
            Object t = ((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), c)).getTag();
            if (t != null && String.valueOf(t).equals(tag)) return c;
            if (c instanceof ViewGroup) {
                View inner = find((ViewGroup) c, tag);
                if (inner != null) return inner;
            }
        }
        return null;
    }

    /**
     * The height in px the label's text needs at the label's width (its paint, line spacing and
     * vertical padding included), measured with a StaticLayout.
     */
    public int GetTextHeight(LabelWrapper label) {
        TextView tv = label.getObject();
        int width = label.getWidth();
        if (width <= 0) width = tv.getWidth();
        if (width <= 0) width = tv.getResources().getDisplayMetrics().widthPixels;
        int textWidth = Math.max(1, width - tv.getCompoundPaddingLeft() - tv.getCompoundPaddingRight());
        CharSequence text = tv.getText() == null ? "" : tv.getText();
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), tv.getPaint(), textWidth)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(tv.getLineSpacingExtra(), tv.getLineSpacingMultiplier())
                .setIncludePad(tv.getIncludeFontPadding())
                .build();
        return layout.getHeight() + tv.getCompoundPaddingTop() + tv.getCompoundPaddingBottom();
    }
}
