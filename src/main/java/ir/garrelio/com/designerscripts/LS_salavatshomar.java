/*
 * Places the views of one screen from fractions of the given width and height, casting each result
 * to int so fractions are dropped. LS_general scales all views and then sets bounds view by view.
 * Several of these lines read bounds written earlier in the same method, so the order of
 * statements matters. LS_320x480_1 only places imgcounter.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_salavatshomar{

/**
 * Places only imgcounter, spanning 32% to 87% of the width and 55% to 91% of the height. At
 * 320x480 this gives left 102 and width 176 (278.4 minus 102.4, truncated), top 264 and height
 * 172.
 */
public static void LS_320x480_1(BA ba, View rootPanel, LayoutValues originalSize, Map tag, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
views.get("imgcounter").vw.setLeft((int)(width*0.32d));
views.get("imgcounter").vw.setWidth((int)((width*0.87d) - (width*0.32d)));
views.get("imgcounter").vw.setTop((int)(height*0.55d));
views.get("imgcounter").vw.setHeight((int)((height*0.91d) - (height*0.55d)));
}
public static void LS_general(BA ba, View rootPanel, LayoutValues originalSize, Map tag, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.300);
LayoutBuilder.scaleAll(views);
views.get("pnlallv").vw.setLeft((int)((0)+(width*0.0d)));
views.get("pnlallv").vw.setWidth((int)((width*1.0d) - (0)));
views.get("pnlallv").vw.setTop((int)((0)+(height*0.0d)));
views.get("pnlallv").vw.setHeight((int)((height*1.0d) - (0)));
// Moves pnlallv left by its own width, which the line above set to the full width, so the panel
// sits wholly to the left of the screen (width 320 gives left -320). This must follow that
// setWidth call.
views.get("pnlallv").vw.setLeft((int)((0) - (views.get("pnlallv").vw.getWidth())));
views.get("actionbar").vw.setLeft((int)((0)+(width*0.0d)));
views.get("actionbar").vw.setWidth((int)(width*1.0d));
views.get("actionbar").vw.setTop((int)((0)+(height*0.0d)));
views.get("actionbar").vw.setHeight((int)(height*0.08d));
views.get("title").vw.setLeft((int)((0)+(width*0.0d)));
views.get("title").vw.setWidth((int)(width*0.88d));
views.get("title").vw.setTop((int)((0)+(height*0.0d)));
views.get("title").vw.setHeight((int)(height*0.08d));
views.get("back").vw.setLeft((int)(width*0.88d));
views.get("back").vw.setWidth((int)(width*0.11d));
views.get("back").vw.setTop((int)((0)+(height*0.0d)));
views.get("back").vw.setHeight((int)(height*0.08d));
views.get("resetshomaresh").vw.setLeft((int)((0)+(width*0.02d)));
views.get("resetshomaresh").vw.setWidth((int)(width*0.11d));
views.get("resetshomaresh").vw.setTop((int)((0)+(height*0.01d)));
views.get("resetshomaresh").vw.setHeight((int)(height*0.06d));
views.get("imageview1").vw.setLeft((int)(width*0.2d));
views.get("imageview1").vw.setWidth((int)(width*0.6d));
views.get("imageview1").vw.setTop((int)(height*0.49d));
views.get("imageview1").vw.setHeight((int)(height*0.35d));
views.get("label1").vw.setLeft((int)(width*0.625d));
views.get("label1").vw.setWidth((int)(width*0.14d));
views.get("label1").vw.setTop((int)(height*0.63d));
// This height comes from the width, not the height, as do the heights of label3 and panel1 below.
views.get("label1").vw.setHeight((int)(width*0.12d));
views.get("label3").vw.setLeft((int)(width*0.42d));
views.get("label3").vw.setWidth((int)(width*0.14d));
// label3 copies label1's top, so it must come after label1 is placed.
views.get("label3").vw.setTop((int)(views.get("label1").vw.getTop()));
views.get("label3").vw.setHeight((int)(width*0.12d));
views.get("panel1").vw.setLeft((int)(width*0.495d));
views.get("panel1").vw.setWidth((int)(width*0.19d));
views.get("panel1").vw.setTop((int)(height*0.7559999999999999d));
views.get("panel1").vw.setHeight((int)(width*0.18d));
views.get("label2").vw.setLeft((int)(0));
views.get("label2").vw.setWidth((int)(width*0.4d));
views.get("label2").vw.setTop((int)(0));
views.get("label2").vw.setHeight((int)(height*0.12d));
views.get("imageview2").vw.setLeft((int)(width*0.15d));
views.get("imageview2").vw.setWidth((int)(width*0.7d));
views.get("imageview2").vw.setTop((int)(height*0.12d));
// The height equals the width just set, which makes the view square: width 320 gives 224 by 224.
// imageview3 below is sized the same way over the same area.
views.get("imageview2").vw.setHeight((views.get("imageview2").vw.getWidth()));
views.get("imageview3").vw.setLeft((int)(width*0.15d));
views.get("imageview3").vw.setWidth((int)(width*0.7d));
views.get("imageview3").vw.setTop((int)(height*0.12d));
views.get("imageview3").vw.setHeight((views.get("imageview3").vw.getWidth()));
views.get("imageview4").vw.setLeft((int)(width*0.33d));
views.get("imageview4").vw.setWidth((int)(width*0.34d));
views.get("imageview4").vw.setTop((int)(height*0.25d));
views.get("imageview4").vw.setHeight((int)(height*0.18d));
// panel3 starts right below actionbar. At height 480 the bar is 38 high (38.4 truncated) from top
// 0, so panel3's top becomes 38. Only its top changes here.
views.get("panel3").vw.setTop((int)((0)+(views.get("actionbar").vw.getTop())+(views.get("actionbar").vw.getHeight())));
views.get("imageview5").vw.setLeft((int)(width*0.35d));
views.get("imageview5").vw.setTop((int)(width*0.4d));
views.get("panel2").vw.setLeft((int)(width*0.06d));
views.get("pnldownmo").vw.setLeft((int)(width*0.06d));
views.get("pnldownmo").vw.setTop((int)(height*0.69d));
// label4's left is panel2's horizontal centre minus 1% of the width. panel2's left comes from the
// line above and its width from scaleAll. For example, left 19, width 100 and screen width 320
// give 19 + 100 - 50 - 3.2 = 65.8, truncated to 65.
views.get("label4").vw.setLeft((int)((views.get("panel2").vw.getLeft()+views.get("panel2").vw.getWidth()) - (views.get("panel2").vw.getWidth()/2d) - (width*0.01d)));
// lblshowzeker takes imageview5's bounds exactly. The right-minus-left and bottom-minus-top sums
// reduce to imageview5's width and height, which come from scaleAll.
views.get("lblshowzeker").vw.setLeft((int)(views.get("imageview5").vw.getLeft()));
views.get("lblshowzeker").vw.setWidth((int)((views.get("imageview5").vw.getLeft()+views.get("imageview5").vw.getWidth()) - (views.get("imageview5").vw.getLeft())));
views.get("lblshowzeker").vw.setTop((int)(views.get("imageview5").vw.getTop()));
views.get("lblshowzeker").vw.setHeight((int)((views.get("imageview5").vw.getTop()+views.get("imageview5").vw.getHeight()) - (views.get("imageview5").vw.getTop())));
views.get("soundtick").vw.setLeft((int)(width*0.15d));
views.get("soundtick").vw.setWidth((int)(width*0.1d));
views.get("soundtick").vw.setHeight((int)(height*0.07d));
// Pins soundtick to the top edge of its parent.
views.get("soundtick").vw.setTop((int)((0)+(0)));
}
}
