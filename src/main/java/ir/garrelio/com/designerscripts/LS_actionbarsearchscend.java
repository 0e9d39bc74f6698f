/*
 * Builds a search bar from fractions of width. It auto-scales, then puts three labels side by side
 * in the right 30% and sizes editsearch to end at label1's right edge. Heights derive from width,
 * so proportions hold on tall or short screens.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_actionbarsearchscend     
{

    public static void  LS_general(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      LayoutBuilder.scaleAll(views);
      // Labels take consecutive tenths: 70–80%, 80–90% and 90–100% of width, so they do not
      // overlap.
      views.get("label1").vw.setLeft((int) (width*0.700));
      views.get("label1").vw.setWidth((int) ((width*0.800)-(width*0.700)));
      views.get("label2").vw.setLeft((int) (width*0.800));
      views.get("label2").vw.setWidth((int) ((width*0.900)-(width*0.800)));
      views.get("label3").vw.setLeft((int) (width*0.900));
      views.get("label3").vw.setWidth((int) ((width*1.000)-(width*0.900)));
      // Reads label1 after it is placed; at width 1080, left 756 plus width 108 gives 864, where
      // label2 begins.
      views.get("editsearch").vw.setWidth((int) (views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth()));
      // At width 1080, 0.13 gives 140 and the 0.17 below gives 183 after truncation.
      views.get("panel1").vw.setHeight((int) (width*0.130));
      views.get("label1").vw.setHeight((int) (width*0.130));
      views.get("label2").vw.setHeight((int) (width*0.130));
      views.get("label3").vw.setHeight((int) (width*0.130));
      views.get("editsearch").vw.setHeight((int) (width*0.170));

    }
}
