/*
 * Positions the views of a row: "label1" spans 4% to 70% of the width of "panel1", "label2" starts
 * at 70.5% of the screen width, and "label3" is centred on 16.5% of it. "panel1" is then centred
 * horizontally.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemsahifeh {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// These fractions use panel1's width, which the later centring step leaves unchanged, so label1's
// size does not depend on the order.
views.get("label1").vw.setLeft((int) (views.get("panel1").vw.getWidth()*0.04));
views.get("label1").vw.setWidth((int) ((views.get("panel1").vw.getWidth()*0.70)-(views.get("panel1").vw.getWidth()*0.04)));
views.get("label2").vw.setLeft((int) (0.705d*width));
// Example with width 1000 and label3 width 100: the left is 165 - 50 = 115.
views.get("label3").vw.setLeft((int) (0.165d*width - (views.get("label3").vw.getWidth() / 2)));
views.get("panel1").vw.setLeft((int) (width*0.5d - (views.get("panel1").vw.getWidth() / 2)));
}
}
