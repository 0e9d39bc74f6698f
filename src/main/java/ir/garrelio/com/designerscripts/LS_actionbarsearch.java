/*
 * Builds a search bar: auto-scales, then splits the right fifth of the width among three labels
 * and stretches editsearch up to label1's right edge. All heights derive from width, so the bar
 * keeps its proportions across screen heights. Every named view must be in the map.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_actionbarsearch     
{

    public static void  LS_general(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      LayoutBuilder.scaleAll(views);
      // label1 spans 80–100% of width and covers the same span as label2 (80–90%) and label3
      // (90–100%).
      views.get("label1").vw.setLeft((int) (width*0.800));
      views.get("label1").vw.setWidth((int) ((width*1.000)-(width*0.800)));
      views.get("label2").vw.setLeft((int) (width*0.800));
      views.get("label2").vw.setWidth((int) ((width*0.900)-(width*0.800)));
      views.get("label3").vw.setLeft((int) (width*0.900));
      views.get("label3").vw.setWidth((int) ((width*1.000)-(width*0.900)));
      // Must follow label1's placement, since it reads label1's final edges; at width 1080 this is
      // 864+216 = 1080.
      views.get("editsearch").vw.setWidth((int) (views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
      // 13% of width; at 1080 this is 140.4, truncated to 140.
      views.get("panel1").vw.setHeight((int) (width*0.130));
      views.get("label1").vw.setHeight((int) (width*0.130));
      views.get("label2").vw.setHeight((int) (width*0.130));
      views.get("label3").vw.setHeight((int) (width*0.130));
      // 17% of width; at 1080, 183.6 truncates to 183.
      views.get("editsearch").vw.setHeight((int) (width*0.170));

    }
}
