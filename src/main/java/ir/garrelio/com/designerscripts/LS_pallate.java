/*
 * Lays out a color panel, an overlay and a button, taking every top and height as well as every
 * horizontal value as a fraction of the width, so no bound depends on height. The assignments run
 * after the scale pass and fix the final bounds.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_pallate {

    public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map props,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float cx) throws Exception {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);

        // Width is (int)(0.95w-0.05w): at width 720 that is 684-36=648, and the height 0.8w is
        // 576.
        views.get("pnlcolors").vw.setLeft((int)(width*(0.050)));
        views.get("pnlcolors").vw.setWidth((int)(width*(0.950)-(width*(0.050))));
        views.get("pnlcolors").vw.setTop((int)(width*(0.000)));
        views.get("pnlcolors").vw.setHeight((int)(width*(0.800)-(width*(0.000))));

        // pnloverlay gets exactly the bounds of pnlcolors.
        views.get("pnloverlay").vw.setLeft((int)(width*(0.050)));
        views.get("pnloverlay").vw.setWidth((int)(width*(0.950)-(width*(0.050))));
        views.get("pnloverlay").vw.setTop((int)(width*(0.000)));
        views.get("pnloverlay").vw.setHeight((int)(width*(0.800)-(width*(0.000))));

        views.get("btnok").vw.setLeft((int)(width*(0.050)));
        views.get("btnok").vw.setWidth((int)(width*(0.950)-(width*(0.050))));
        // btnok starts at 0.8w, where the panels end, and is 0.1w tall, 72 at width 720.
        views.get("btnok").vw.setTop((int)(width*(0.800)));
        views.get("btnok").vw.setHeight((int)(width*(0.900)-(width*(0.800))));

    }
}
