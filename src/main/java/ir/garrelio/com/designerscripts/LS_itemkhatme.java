/*
 * After scaling, sets "panel1" to 20% of the width in height and makes "label2" a square 17% of
 * the width on each side. Positions stay as scaled.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemkhatme {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setHeight((int) (0.2d*width));
// Example with width 1000: label2 is 170 by 170 inside a panel 200 tall.
views.get("label2").vw.setWidth((int) (width*0.17d));
views.get("label2").vw.setHeight((int) (width*0.17d));
}
}
