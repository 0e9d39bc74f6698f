/*
 * Applies the 0.3 scale rate to every view in props and sets no explicit positions, so views keep
 * what scaleAll leaves.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_layout{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues keywordLayoutValues, java.util.Map viewTag,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int cWidth, int cHeight, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);

}
}
