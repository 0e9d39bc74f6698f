/*
 * Scales every view in the map at rate 0.3 through the layout builder and sets no explicit
 * positions, so each view keeps the size and position that the scaling gives it.
 */
package ir.garrelio.com.designerscripts;

import java.util.Map;

public class LS_clender
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception
{
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);

}
}
