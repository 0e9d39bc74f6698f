// Stand-in for the third-party B4A library RichString (agraham): span-styled text over SpannableStringBuilder.
package anywheresoftware.b4a.agraham.richstring;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

public class RichStringBuilder {

    /** Text with spans; the spans of the initial CharSequence are kept. */
    public static class RichString {
        private SpannableStringBuilder text = new SpannableStringBuilder();

        public void Initialize(CharSequence cs) {
            text = new SpannableStringBuilder(cs == null ? "" : cs);
        }

        public CharSequence getObject() {
            return text;
        }

        public int getLength() {
            return text.length();
        }

        /** Colours the text between each pair of marker tokens and removes the markers. */
        public void Color2(int color, String marker) {
            betweenMarkers(marker, () -> new ForegroundColorSpan(color));
        }

        /** Applies a Typeface style (e.g. Typeface.BOLD = 1) between each pair of markers and removes them. */
        public void Style2(int style, String marker) {
            betweenMarkers(marker, () -> new StyleSpan(style));
        }

        /** Applies a Typeface style to the characters start (inclusive) .. end (exclusive). */
        public void Style(int style, int start, int end) {
            span(new StyleSpan(style), start, end);
        }

        public void BackColor(int color, int start, int end) {
            span(new BackgroundColorSpan(color), start, end);
        }

        private void span(Object what, int start, int end) {
            int len = text.length();
            start = Math.max(0, Math.min(start, len));
            end = Math.max(0, Math.min(end, len));
            if (end > start) text.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        private void betweenMarkers(String marker, java.util.function.Supplier<Object> spanFactory) {
            if (marker == null || marker.isEmpty()) return;
            int from = 0;
            while (true) {
                int open = text.toString().indexOf(marker, from);
                if (open < 0) return;
                text.delete(open, open + marker.length());
                int close = text.toString().indexOf(marker, open);
                if (close < 0) return; // a lone marker is removed, nothing styled
                text.delete(close, close + marker.length());
                if (close > open) text.setSpan(spanFactory.get(), open, close, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                from = close;
            }
        }

        @Override
        public String toString() {
            return text.toString();
        }
    }
}
