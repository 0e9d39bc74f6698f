/*
 * Lays out a bar across the top of the screen, 8% of the height tall. "actionbar" spans the full
 * width, "title" covers the left 88%, and "back" starts where the title ends. All three views sit
 * at top 0 with the same height, so they line up.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_ghazam {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("actionbar").vw.setLeft((int) (width*0.0d));
views.get("actionbar").vw.setWidth((int) (1.0d*width));
views.get("actionbar").vw.setTop((int) (0.0d*height));
views.get("actionbar").vw.setHeight((int) (height*0.08d));
views.get("title").vw.setLeft((int) (width*0.0d));
views.get("title").vw.setWidth((int) (0.88d*width));
views.get("title").vw.setTop((int) (0.0d*height));
views.get("title").vw.setHeight((int) (height*0.08d));
// Example with width 1000: back spans 880 to 990, touching the end of the title and leaving 10 px
// free at the right edge.
views.get("back").vw.setLeft((int) (0.88d*width));
views.get("back").vw.setWidth((int) (width*0.11d));
views.get("back").vw.setTop((int) (0.0d*height));
views.get("back").vw.setHeight((int) (height*0.08d));
}
}
