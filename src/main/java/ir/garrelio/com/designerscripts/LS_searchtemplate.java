/*
 * Applies only the automatic scaling, at rate 0.3, to every view of this layout; there is no
 * per-view positioning.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchtemplate{

public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map tag, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
}
}
