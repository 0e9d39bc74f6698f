/*
 * Stretches edittext1 over panel1's area after every view is scaled. panel1's size is read only
 * after scaleAll, so the scaled values are used.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_searchquicklistview{

public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map tag, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("edittext1").vw.setLeft((int)((0)+(width*0.0d)));
views.get("edittext1").vw.setWidth((int)((views.get("panel1").vw.getWidth()) - (0)));
views.get("edittext1").vw.setTop((int)((0)+(height*0.0d)));
// Adding 3*scale makes edittext1 a little taller than panel1: panel1 height 40 at scale 2 gives
// 46.
views.get("edittext1").vw.setHeight((int)((views.get("panel1").vw.getHeight()+3d*scale) - (0)));
}
}
