/*
 * Scales every view in userParams at a scale rate of 0.3 and applies no further positioning, so
 * each view keeps its scaled layout.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_typelistview {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(userParams);
}
}
