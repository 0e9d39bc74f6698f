/*
 * Positions and sizes the views of one screen from the parent's pixel width and height, after
 * first scaling every designer view. The single static method looks up each view by name in the
 * map and sets its bounds, either as fractions of width and height or relative to views placed
 * earlier. Order matters: the bottom-bar buttons read pnlactiondown's width, the top-bar items
 * read actionbar's height and chain off each other's right edges, and exitfullsclbl reads
 * exitfullsc's width. A name missing from the map makes get return null and the call fails.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LS_lyt_matn_secend {

public static void LS_general(BA ba, View RootPane, LayoutValues lv, Map guiMap, Map<String, LayoutBuilder.ViewWrapperAndAnchor> designerViewsAndAnchorsMap, int width, int height, float scale) throws Exception {
// The rate is set before scaleAll so that scaling uses it, and scaling runs first so the explicit
// bounds below are applied to already scaled views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(designerViewsAndAnchorsMap);

//pnlactiondown
designerViewsAndAnchorsMap.get("pnlactiondown").vw.setLeft((int)((width)*(0.0 /100.0)));
// A right edge of width times 1.0 minus a left of zero gives the full width.
designerViewsAndAnchorsMap.get("pnlactiondown").vw.setWidth((int)((width)*(1.0)-((width)*(0.0 /100.0))));
designerViewsAndAnchorsMap.get("pnlactiondown").vw.setTop((int)((height)*(0.91 )));
// The bottom edge is 110% of height, so the panel reaches past the parent; with height 1000 the
// top is about 910 and the height about 190.
designerViewsAndAnchorsMap.get("pnlactiondown").vw.setHeight((int)((height)*(1.1)-((height)*(0.91 ))));


//flower
designerViewsAndAnchorsMap.get("flower").vw.setTop((int)((height)*(0.07 )));
// Top and bottom are both 7% of height, so this height works out to zero.
designerViewsAndAnchorsMap.get("flower").vw.setHeight((int)((height)*(0.07 )-((height)*(0.07 ))));


//mines
designerViewsAndAnchorsMap.get("mines").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*13.0 /100.0-designerViewsAndAnchorsMap.get("mines").vw.getWidth()/2));


//plus
designerViewsAndAnchorsMap.get("plus").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*32.0 /100.0-designerViewsAndAnchorsMap.get("plus").vw.getWidth()/2));


//play
designerViewsAndAnchorsMap.get("play").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*50.0 /100.0-designerViewsAndAnchorsMap.get("play").vw.getWidth()/2));


//pause
designerViewsAndAnchorsMap.get("pause").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*50.0 /100.0-designerViewsAndAnchorsMap.get("pause").vw.getWidth()/2));


//stop
designerViewsAndAnchorsMap.get("stop").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*69.0 /100.0-designerViewsAndAnchorsMap.get("stop").vw.getWidth()/2));


//transltion
designerViewsAndAnchorsMap.get("transltion").vw.setLeft((int)((designerViewsAndAnchorsMap.get("pnlactiondown").vw.getWidth())*88.0 /100.0-designerViewsAndAnchorsMap.get("transltion").vw.getWidth()/2));


//actionbar
designerViewsAndAnchorsMap.get("actionbar").vw.setLeft((int)((width)*(0.0 /100.0)));
// The bar spans the full width and the top 8% of height, and the items below take their height
// from it.
designerViewsAndAnchorsMap.get("actionbar").vw.setWidth((int)((width)*(1.0)));
designerViewsAndAnchorsMap.get("actionbar").vw.setTop((int)((height)*(0.0 )));
designerViewsAndAnchorsMap.get("actionbar").vw.setHeight((int)((height)*(0.08)));


//back
designerViewsAndAnchorsMap.get("back").vw.setLeft((int)((width)*(1.0)));
designerViewsAndAnchorsMap.get("back").vw.setWidth((int)((width)*(0.0 /100.0)));
designerViewsAndAnchorsMap.get("back").vw.setTop((int)((height)*(0.0 )));
designerViewsAndAnchorsMap.get("back").vw.setHeight((int)((height)*(0.08)));


//fullscmode
designerViewsAndAnchorsMap.get("fullscmode").vw.setLeft((int)((width)*(0.03 )));
// This spans 3% to 17% of width, so its width is 14% of width.
designerViewsAndAnchorsMap.get("fullscmode").vw.setWidth((int)((width)*(0.17 )-((width)*(0.03 ))));
designerViewsAndAnchorsMap.get("fullscmode").vw.setTop(0);
designerViewsAndAnchorsMap.get("fullscmode").vw.setHeight((int)((designerViewsAndAnchorsMap.get("actionbar").vw.getHeight())-(0.0)));


//lblnight
designerViewsAndAnchorsMap.get("lblnight").vw.setLeft((int)((designerViewsAndAnchorsMap.get("fullscmode").vw.getLeft()+designerViewsAndAnchorsMap.get("fullscmode").vw.getWidth())));
// The left is fullscmode's right edge; the width expression cancels to 14% of width. With width
// 1000, fullscmode spans 30 to 170, lblnight starts at 170, fav at 310 and magicmodebtn at 450,
// each 140 wide.
designerViewsAndAnchorsMap.get("lblnight").vw.setWidth((int)((designerViewsAndAnchorsMap.get("fullscmode").vw.getLeft()+designerViewsAndAnchorsMap.get("fullscmode").vw.getWidth())+(width)*(0.14 )-((designerViewsAndAnchorsMap.get("fullscmode").vw.getLeft()+designerViewsAndAnchorsMap.get("fullscmode").vw.getWidth()))));
designerViewsAndAnchorsMap.get("lblnight").vw.setTop(0);
designerViewsAndAnchorsMap.get("lblnight").vw.setHeight((int)((designerViewsAndAnchorsMap.get("actionbar").vw.getHeight())-(0.0)));


//lblnight
designerViewsAndAnchorsMap.get("lblnight").vw.setTop(0);


//fav
designerViewsAndAnchorsMap.get("fav").vw.setLeft((int)((designerViewsAndAnchorsMap.get("lblnight").vw.getLeft()+designerViewsAndAnchorsMap.get("lblnight").vw.getWidth())));
designerViewsAndAnchorsMap.get("fav").vw.setWidth((int)((designerViewsAndAnchorsMap.get("lblnight").vw.getLeft()+designerViewsAndAnchorsMap.get("lblnight").vw.getWidth())+(width)*(0.14 )-((designerViewsAndAnchorsMap.get("lblnight").vw.getLeft()+designerViewsAndAnchorsMap.get("lblnight").vw.getWidth()))));
designerViewsAndAnchorsMap.get("fav").vw.setTop(0);
designerViewsAndAnchorsMap.get("fav").vw.setHeight((int)((designerViewsAndAnchorsMap.get("actionbar").vw.getHeight())-(0.0)));


//fav
designerViewsAndAnchorsMap.get("fav").vw.setTop(0);


//magicmodebtn
designerViewsAndAnchorsMap.get("magicmodebtn").vw.setLeft((int)((designerViewsAndAnchorsMap.get("fav").vw.getLeft()+designerViewsAndAnchorsMap.get("fav").vw.getWidth())));
designerViewsAndAnchorsMap.get("magicmodebtn").vw.setWidth((int)((designerViewsAndAnchorsMap.get("fav").vw.getLeft()+designerViewsAndAnchorsMap.get("fav").vw.getWidth())+(width)*(0.14 )-((designerViewsAndAnchorsMap.get("fav").vw.getLeft()+designerViewsAndAnchorsMap.get("fav").vw.getWidth()))));
designerViewsAndAnchorsMap.get("magicmodebtn").vw.setTop(0);
designerViewsAndAnchorsMap.get("magicmodebtn").vw.setHeight((int)((designerViewsAndAnchorsMap.get("actionbar").vw.getHeight())-(0.0)));


//title
designerViewsAndAnchorsMap.get("title").vw.setLeft((int)((width)*(0.58 )));
// The title covers 58% to 98% of width, so with width 1000 it spans 580 to 980.
designerViewsAndAnchorsMap.get("title").vw.setWidth((int)((width)*(0.40 )));
designerViewsAndAnchorsMap.get("title").vw.setTop((int)((height)*(0.0 )));
designerViewsAndAnchorsMap.get("title").vw.setHeight((int)((height)*(0.08)));


//pnldownlaod
designerViewsAndAnchorsMap.get("pnldownlaod").vw.setLeft(0);
// The panel fills the whole parent.
designerViewsAndAnchorsMap.get("pnldownlaod").vw.setWidth((int)((width)*(1.0)-(0.0)));
designerViewsAndAnchorsMap.get("pnldownlaod").vw.setTop(0);
designerViewsAndAnchorsMap.get("pnldownlaod").vw.setHeight((int)((height)*(1.0)-(0.0)));


//panel2
designerViewsAndAnchorsMap.get("panel2").vw.setLeft((int)((width)*(0.5)-designerViewsAndAnchorsMap.get("panel2").vw.getWidth()/2));
designerViewsAndAnchorsMap.get("panel2").vw.setTop((int)((height)*(0.5)-designerViewsAndAnchorsMap.get("panel2").vw.getHeight()/2));


//exitfullsc
designerViewsAndAnchorsMap.get("exitfullsc").vw.setLeft((int)((width)*(0.02 )));
// The top and height are both taken from width, not height, so the view is a square: with width
// 1000, left and top are 20 and each side is 110.
designerViewsAndAnchorsMap.get("exitfullsc").vw.setWidth((int)((width)*(0.13 )-((width)*(0.02 ))));
designerViewsAndAnchorsMap.get("exitfullsc").vw.setTop((int)((width)*(0.02 )));
designerViewsAndAnchorsMap.get("exitfullsc").vw.setHeight((int)((width)*(0.13 )-((width)*(0.02 ))));


//exitfullsclbl
designerViewsAndAnchorsMap.get("exitfullsclbl").vw.setLeft((int)((width)*(0.0 /100.0)));
// Both sides come from exitfullsc's width at offset zero, so this view matches that square's size.
designerViewsAndAnchorsMap.get("exitfullsclbl").vw.setWidth((int)((designerViewsAndAnchorsMap.get("exitfullsc").vw.getWidth())-((width)*(0.0 /100.0))));
designerViewsAndAnchorsMap.get("exitfullsclbl").vw.setTop((int)((width)*(0.0 /100.0)));
designerViewsAndAnchorsMap.get("exitfullsclbl").vw.setHeight((int)((designerViewsAndAnchorsMap.get("exitfullsc").vw.getWidth())-((width)*(0.0 /100.0))));


//seekbar1
designerViewsAndAnchorsMap.get("seekbar1").vw.setLeft(0);
// Only the horizontal span is set, from 0 to 80% of width; the top and height keep their scaled
// designer values.
designerViewsAndAnchorsMap.get("seekbar1").vw.setWidth((int)((width)*(0.80 )-(0.0)));


//timelbl
designerViewsAndAnchorsMap.get("timelbl").vw.setLeft((int)((width)*(0.80 )));
// The label takes the span from 80% to 99% of width, just right of seekbar1, so it is 19% of width
// wide.
designerViewsAndAnchorsMap.get("timelbl").vw.setWidth((int)((width)*(0.99 )-((width)*(0.80 ))));

}
}
