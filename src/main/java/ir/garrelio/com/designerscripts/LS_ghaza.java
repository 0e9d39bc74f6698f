/*
 * Scales all views, pins "label1" to the top, and sets "label2" so its bottom edge lines up with
 * the bottom of "pnla".
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ghaza {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setTop(0);
views.get("label2").vw.setTop(views.get("label1").vw.getTop()+views.get("label1").vw.getHeight());
// This top is the one label2 keeps. For example, pnla at top 200 with height 300 and label2 height
// 40 gives 460.
views.get("label2").vw.setTop(views.get("pnla").vw.getTop()+views.get("pnla").vw.getHeight()-views.get("label2").vw.getHeight());
}
}
