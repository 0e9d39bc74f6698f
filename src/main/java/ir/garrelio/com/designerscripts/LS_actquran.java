/*
 * Lays out a page with a top action bar, a bottom navigation panel of five equal slots, and a
 * seekbar panel above that bar. Every view is auto-scaled at 0.3 first, then repositioned. Order
 * matters: pnlnavme must be sized before the buttons copy its height and before pnlseekbar reads
 * its top. Any missing view name makes a lookup return null and the call throw.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_actquran     
{

    public static void  LS_general(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      LayoutBuilder.scaleAll(views);
      views.get("pnlactionbar").vw.setLeft(0);
      views.get("pnlactionbar").vw.setWidth((int) (width*1.000-0));
      views.get("pnlactionbar").vw.setTop(0);
      // Bar height is 17% of width; at width 1080 that is 183.
      views.get("pnlactionbar").vw.setHeight((int) (width*0.170-0));
      views.get("pnlnavme").vw.setLeft(0);
      views.get("pnlnavme").vw.setWidth((int) (width*1.000-0));
      // Pins the panel to the bottom; at 1080x1920 the top is 1920-216 = 1704.
      views.get("pnlnavme").vw.setTop((int) (height*1.000-(width*0.200)));
      // Height minus top leaves exactly 20% of width, 216 at width 1080.
      views.get("pnlnavme").vw.setHeight((int) ((height*1.000)-(height*1.000-(width*0.200))));
      views.get("gharysbtn").vw.setTop(0);
      // Each button takes the full height of pnlnavme, with top 0 relative to it.
      views.get("gharysbtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));
      views.get("tafsirbtn").vw.setTop(0);
      views.get("tafsirbtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));
      views.get("playbtn").vw.setTop(0);
      views.get("playbtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));
      views.get("puasebtn").vw.setTop(0);
      views.get("puasebtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));
      views.get("bookmodebtn").vw.setTop(0);
      views.get("bookmodebtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));
      views.get("morebtn").vw.setTop(0);
      views.get("morebtn").vw.setHeight((int) (views.get("pnlnavme").vw.getHeight()-0));

       // Buttons fill fifths of the width: 0–20%, 20–40%, 40–60%, 60–80% and 80–100%.
       views.get("gharysbtn").vw.setLeft(0);

       views.get("gharysbtn").vw.setWidth((int) ((width*0.200)-0));

       views.get("tafsirbtn").vw.setLeft((int) (width*0.200));

       views.get("tafsirbtn").vw.setWidth((int) ((width*0.400)-(width*0.200)));

       views.get("playbtn").vw.setLeft((int) (width*0.400));

       views.get("playbtn").vw.setWidth((int) ((width*0.600)-(width*0.400)));

       // puasebtn shares playbtn's 40–60% slot exactly, so both occupy the same place.
       views.get("puasebtn").vw.setLeft((int) (width*0.400));

       views.get("puasebtn").vw.setWidth((int) ((width*0.600)-(width*0.400)));

       views.get("bookmodebtn").vw.setLeft((int) (width*0.600));
       views.get("bookmodebtn").vw.setWidth((int) ((width*0.800)-(width*0.600)));

       views.get("morebtn").vw.setLeft((int) (width*0.800));
       views.get("morebtn").vw.setWidth((int) ((width*1.000)-(width*0.800)));
       // Places pnlseekbar so its bottom lies half of seekbar1's height below pnlnavme's top; with
       // top 1704, seekbar1 height 40 and pnlseekbar height 60, the top is 1664.
       views.get("pnlseekbar").vw.setTop((int) ((views.get("pnlnavme").vw.getTop()+views.get("seekbar1").vw.getHeight()/2.0)-views.get("pnlseekbar").vw.getHeight()));

       views.get("seekbar1").vw.setLeft(0);

       views.get("seekbar1").vw.setWidth((int) ((width*1.400)-0));
       // This final assignment replaces the one just above, so seekbar1 ends 1.7 times the screen
       // width, wider than the screen.
       views.get("seekbar1").vw.setWidth((int) (width*1.700));


    }
}
