// Stand-in for the Hitex fast-scroll B4A library's Hitex_FastScroll (ir.FastScroll): the fast scroller of a Hitex list (the platform's AbsListView fast scroll); the colours are kept for the caller.
package ir.FastScroll;

import android.widget.AbsListView;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Hitex_FastScroll extends AbsObjectWrapper<AbsListView> {
    private int bubbleColor;
    private int handleColor;

    public Hitex_FastScroll BubbleColor(int color) {
        bubbleColor = color;
        return this;
    }

    public Hitex_FastScroll HandleColor(int color) {
        handleColor = color;
        return this;
    }

    public int getBubbleColor() {
        return bubbleColor;
    }

    public int getHandleColor() {
        return handleColor;
    }
}
