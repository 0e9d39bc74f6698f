/*
 * Scales the views and centres "panelgotoaye" horizontally. A vertically centred top is computed,
 * then replaced by 0, so the panel ends up at the top of the screen.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_gotoxy {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Centring subtracts half the scaled width using integer division. With width 1000 and a panel 601
// px wide, the left is 500 - 300 = 200.
views.get("panelgotoaye").vw.setLeft((int) (width*0.5d - (views.get("panelgotoaye").vw.getWidth() / 2)));
views.get("panelgotoaye").vw.setTop((int) (height*0.5d - (views.get("panelgotoaye").vw.getHeight() / 2)));
views.get("panelgotoaye").vw.setTop(0);
}
}
