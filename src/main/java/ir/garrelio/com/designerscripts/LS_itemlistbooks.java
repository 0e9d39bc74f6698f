/*
 * Lays out a list row 26% of the width tall. Vertically, the icon spans 1% to 20%, the title 0% to
 * 11%, and the subtitle 14% to 23% of the width. Both texts start at 35% of the width and stop 1%
 * of the width before the icon's left edge.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_itemlistbooks {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("pnlitems").vw.setHeight((int) (0.26d*width));
views.get("textitem").vw.setTop((int) (0.0d*width));
views.get("textitem").vw.setHeight((int) (0.11d*width - 0.0d*width));
views.get("subitem").vw.setTop((int) (0.14d*width));
views.get("subitem").vw.setHeight((int) (0.23d*width - 0.14d*width));
// Tops and heights are derived from the width, so the row keeps its proportions on any screen
// height.
views.get("iconnitem").vw.setTop((int) (0.01d*width));
views.get("iconnitem").vw.setHeight((int) (0.2d*width - 0.01d*width));
views.get("textitem").vw.setLeft((int) (width*0.35d));
// The icon's left comes from scaling and is only read here. With width 1000 and the icon at left
// 800, the width is 800 - 10 - 350 = 440.
views.get("textitem").vw.setWidth((int) (views.get("iconnitem").vw.getLeft()-0.01d*width-width*0.35d));
views.get("subitem").vw.setLeft((int) (width*0.35d));
views.get("subitem").vw.setWidth((int) (views.get("iconnitem").vw.getLeft()-0.01d*width-width*0.35d));
}
}
