/*
 * Scales every view in props, then centers panel horizontally from its scaled width.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l2ziart{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues keywordLayoutValues, java.util.Map viewTag,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int cWidth, int cHeight, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
// For cWidth 1000 and a width of 301, integer halving gives 150, so left is 350.
props.get("panel").vw.setLeft((int)(cWidth*0.5-(props.get("panel").vw.getWidth()/2)));

}
}
