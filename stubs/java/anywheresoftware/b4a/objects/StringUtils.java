// Stand-in for the B4A StringUtils library (Basic4Android): URL encoding and multi-line text height.
package anywheresoftware.b4a.objects;

import android.text.StaticLayout;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class StringUtils {

    public String EncodeUrl(String text, String charset) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, charset);
    }

    /** Height in px that the text needs when laid out in the view's width with the view's paint. */
    public int MeasureMultilineTextHeight(TextView view, CharSequence text) {
        int width = view.getWidth();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (width <= 0 && lp != null && lp.width > 0) width = lp.width;
        width -= view.getPaddingLeft() + view.getPaddingRight();
        if (width <= 0) width = 1;
        CharSequence t = text == null ? "" : text;
        StaticLayout layout = StaticLayout.Builder.obtain(t, 0, t.length(), view.getPaint(), width)
                .setLineSpacing(view.getLineSpacingExtra(), view.getLineSpacingMultiplier())
                .setIncludePad(view.getIncludeFontPadding())
                .build();
        return layout.getHeight();
    }
}
