/*
 * Scales all views at rate 0.3, then places oghatpnl1m just under label3 and aligned to pnlwidge.
 * Each named view must be in the map, or the lookup yields null and the call throws.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_a     
{

    public static void  LS_general(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      LayoutBuilder.scaleAll(views);
      // Top is label3's bottom edge plus 0.5% of height; at height 1920, a label3 ending at 300
      // gives 309.6, truncated to 309.
      views.get("oghatpnl1m").vw.setTop((int) ((views.get("label3").vw.getTop()+views.get("label3").vw.getHeight())+(height*0.005)));
      views.get("oghatpnl1m").vw.setLeft(views.get("pnlwidge").vw.getLeft());
      // Right edge minus left edge reduces to pnlwidge's own width.
      views.get("oghatpnl1m").vw.setWidth((int) ((views.get("pnlwidge").vw.getLeft()+views.get("pnlwidge").vw.getWidth())-views.get("pnlwidge").vw.getLeft()));

    }
}
