// Stand-in for the B4A runtime's CSBuilder (Basic4Android core library): builds styled text with a stack of open spans.
package anywheresoftware.b4a.objects;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.text.style.TypefaceSpan;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Locale;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CSBuilder extends AbsObjectWrapper<SpannableStringBuilder> {
    /** Spans opened and not yet closed, innermost last (null = a span that styles nothing). */
    private final ArrayList<Object> open = new ArrayList<Object>();

    /** Starts a new, empty text. */
    public CSBuilder Initialize() {
        setObject(new SpannableStringBuilder());
        open.clear();
        return this;
    }

    public CSBuilder Append(CharSequence text) {
        if (text != null) getObject().append(text);
        return this;
    }

    /** Closes the innermost open span. */
    public CSBuilder Pop() {
        if (open.isEmpty()) return this;
        Object span = open.remove(open.size() - 1);
        if (span == null) return this;
        SpannableStringBuilder sb = getObject();
        int start = sb.getSpanStart(span), end = sb.getSpanEnd(span);
        sb.removeSpan(span);
        if (start >= 0 && end > start) sb.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /** Closes all open spans. */
    public CSBuilder PopAll() {
        while (!open.isEmpty()) Pop();
        return this;
    }

    public CSBuilder Color(int color) {
        return push(new ForegroundColorSpan(color));
    }

    public CSBuilder BackgroundColor(int color) {
        return push(new BackgroundColorSpan(color));
    }

    public CSBuilder Typeface(Typeface typeface) {
        return push(typeface == null ? null : new TypefaceSpan(typeface));
    }

    /** Text size (in the same unit as view text sizes, scaled like dip). */
    public CSBuilder Size(int size) {
        return push(new AbsoluteSizeSpan(size, true));
    }

    public CSBuilder Bold() {
        return push(new StyleSpan(Typeface.BOLD));
    }

    /** Inserts the bitmap, drawn width x height px, aligned to the baseline or the bottom of the line. */
    public CSBuilder Image(Bitmap bitmap, int width, int height, boolean alignBaseline) {
        Resources res = BA.applicationContext != null ? BA.applicationContext.getResources() : Resources.getSystem();
        android.graphics.drawable.BitmapDrawable d = new android.graphics.drawable.BitmapDrawable(res, bitmap);
        d.setBounds(0, 0, width, height);
        SpannableStringBuilder sb = getObject();
        int start = sb.length();
        sb.append("\uFFFC");
        sb.setSpan(new ImageSpan(d, alignBaseline ? ImageSpan.ALIGN_BASELINE : ImageSpan.ALIGN_BOTTOM),
                start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    /**
     * Opens a span whose taps raise {@code <eventName>_click(tag)}; the TextView showing the text
     * must have had EnableClickEvents called.
     */
    public CSBuilder Clickable(final BA ba, String eventName, final Object tag) {
        final String sub = eventName.toLowerCase(Locale.ROOT) + "_click";
        return push(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                ba.raiseEvent(widget, sub, tag);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // clickable text keeps its look
            }
        });
    }

    /** Lets the TextView deliver taps on clickable spans. */
    public void EnableClickEvents(TextView textView) {
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private CSBuilder push(Object span) {
        if (span != null) {
            SpannableStringBuilder sb = getObject();
            // start stays, end grows with appended text until Pop closes it
            sb.setSpan(span, sb.length(), sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        open.add(span);
        return this;
    }
}
