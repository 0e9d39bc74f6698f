/*
 * Builds a square tile: "panel1" is 47% of the width on each side with a 1% margin. "imageview1"
 * is sized to fill it, and "label1" covers its lower 40%. All panel sizes come from the width, so
 * the tile stays square whatever the height is.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemaduio {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("panel1").vw.setLeft((int) (0.01d*width));
// The top margin uses the width rather than the height, so it matches the left margin.
views.get("panel1").vw.setTop((int) (0.01d*width));
views.get("panel1").vw.setWidth((int) (width*0.47d));
views.get("panel1").vw.setHeight((int) (width*0.47d));
// Imageview1's top is not set and keeps its scaled value.
views.get("imageview1").vw.setLeft(0);
views.get("imageview1").vw.setWidth(views.get("panel1").vw.getWidth());
views.get("imageview1").vw.setHeight(views.get("panel1").vw.getHeight());
views.get("label1").vw.setLeft(0);
views.get("label1").vw.setWidth((int) (views.get("panel1").vw.getWidth()-0.0d));
// Example with a panel height of 470: the label's top is 282 and its height is 470 - 282 = 188.
views.get("label1").vw.setTop((int) (views.get("panel1").vw.getHeight()*0.6d));
views.get("label1").vw.setHeight((int) (views.get("panel1").vw.getHeight()-views.get("panel1").vw.getHeight()*0.6d));
}
}
