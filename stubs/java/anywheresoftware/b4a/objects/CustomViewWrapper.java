// Stand-in for the B4A runtime's CustomViewWrapper (Basic4Android core library): designer custom-view helper.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BALayout;

public class CustomViewWrapper {
    /** Puts view in base's parent at base's position and size (and z-order), then removes base. */
    public static void replaceBaseWithView2(PanelWrapper base, View view) {
        ViewGroup basePanel = base.getObject();
        ViewGroup parent = (ViewGroup) basePanel.getParent();
        if (parent == null) throw new IllegalStateException("replaceBaseWithView2: the base panel has no parent");
        int index = parent.indexOfChild(basePanel);
        BALayout.LayoutParams lp = new BALayout.LayoutParams(base.getLeft(), base.getTop(),
                basePanel.getLayoutParams().width, basePanel.getLayoutParams().height);
        view.setTag(basePanel.getTag());
        view.setVisibility(basePanel.getVisibility());
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        parent.removeView(basePanel);
        parent.addView(view, index, lp);
    }
}
