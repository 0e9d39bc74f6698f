/*
 * Only sets the scale rate and scales all views, placing no view explicitly, so each keeps
 * whatever bounds the scale pass leaves.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_popsort {

    public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map props,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float cx) throws Exception {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);

    }
}
