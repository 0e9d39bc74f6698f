/*
 * LS_general scales every view at rate 0.3, while LS_320x480_1 skips scaling and only moves panel2
 * to the top, matching its height to panel1's.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_widget {

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 // Copies panel1's current height, which this variant leaves unscaled; a missing panel1 or panel2
 // key throws NullPointerException.
 userParams.get("panel2").vw.setTop((int)(0));userParams.get("panel2").vw.setHeight((int)(0+(userParams.get("panel1").vw.getHeight()-0)));
 }
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(userParams);
}
}
