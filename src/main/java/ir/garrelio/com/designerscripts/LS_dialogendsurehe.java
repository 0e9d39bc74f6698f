/*
 * Holds two layout variants for a dialog. The general one only scales all views at rate 0.3. The
 * other sets the rate but does not call scaleAll: it places a panel over the bottom 30% of the
 * parent and lines three buttons up across it.
 */
package ir.garrelio.com.designerscripts;

import java.util.Map;

public class LS_dialogendsurehe
{
/**
 * Only left, width and top are set for the buttons, so their heights stay as they already are.
 * With w = 320 and h = 480, the panel starts at 336 and is 144 tall. The buttons are 96, 80 and 80
 * wide, at lefts 16, 128 and 224.
 */
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception
{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
    views.get("pnldialogendsureh").vw.setTop((int)(0.7d*h));
    views.get("pnldialogendsureh").vw.setHeight((int)(1d*h-0.7d*h));
    views.get("pervissurehe").vw.setLeft((int)(0.05d*w));
    views.get("pervissurehe").vw.setWidth((int)(0.35d*w-0.05d*w));
    views.get("agaginsurhe").vw.setLeft((int)(0.4d*w));
    views.get("agaginsurhe").vw.setWidth((int)(0.65d*w-0.4d*w));
    views.get("nextsurehe").vw.setLeft((int)(0.7d*w));
    views.get("nextsurehe").vw.setWidth((int)(0.95d*w-0.7d*w));
    // Each button's bottom sits 0.15*w above the panel's bottom. With w = 320 and a 40-high
    // button, the top is 144 - 48 - 40 = 56. The panel height is set earlier, so it is already
    // known here.
    views.get("pervissurehe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()-0.15d*w-views.get("pervissurehe").vw.getHeight()));
    views.get("agaginsurhe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()-0.15d*w-views.get("agaginsurhe").vw.getHeight()));
    views.get("nextsurehe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()-0.15d*w-views.get("nextsurehe").vw.getHeight()));

}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception
{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
