/*
 * Computes absolute positions and sizes for the views of one layout at run time, working from the
 * screen width and height and the display scale. Both methods set the layout builder's scale rate
 * to 0.3 and then write left, top, width and height straight onto views looked up by name in the
 * shared views map. Many lines read a size or position that an earlier line has just set, so the
 * order of the statements is part of the layout. Only LS_general calls scaleAll.
 */
package ir.garrelio.com.designerscripts;

public class LS_main 
{
public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extra, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Height is the gap between panel3's width and 97% of the screen width, truncated by the int cast.
// For example, a width of 320 with panel3 at 320 gives 320 - 310.4 = 9.6, so the height is 9.
views.get("covertext1").vw.setHeight((int)((views.get("panel3").vw.getWidth())-(width)*(0.97)));
views.get("covertext2").vw.setHeight((int)((views.get("panel3").vw.getWidth())-(width)*(0.97)));
// Subtracting the height set above puts covertext1's bottom edge at 97% of the screen height.
views.get("covertext1").vw.setTop((int)((height)*(0.97)-(views.get("covertext1").vw.getHeight())));
// Places covertext2's bottom edge panel3's height above the 93% line.
views.get("covertext2").vw.setTop((int)((height)*(0.93)-(views.get("panel3").vw.getHeight())-(views.get("covertext2").vw.getHeight())));
views.get("c1").vw.setLeft((int)((width)*(0.1)));
views.get("c1").vw.setTop((int)((height)*(0.1)));
views.get("c1").vw.setWidth((int)((width)*(0.9)));
// Makes c1 square by copying its new width into its height.
views.get("c1").vw.setHeight((views.get("c1").vw.getWidth()));
views.get("panel1").vw.setLeft((int)((width)*(0.1)));
// Reads panel2's top before panel2 is placed further down, so it uses panel2's position as it
// stood before this method moved it.
views.get("panel1").vw.setTop((int)((views.get("panel2").vw.getTop())+(width)*(0.02)-(views.get("panel1").vw.getHeight())));
views.get("panel1").vw.setWidth((int)((width)*(0.8)));
views.get("label1").vw.setLeft(views.get("c1").vw.getLeft());
// Starts label1 20% of the screen height below c1's bottom edge.
views.get("label1").vw.setTop((int)((views.get("c1").vw.getTop()+views.get("c1").vw.getHeight())+(height)*(0.2)));
views.get("panel2").vw.setLeft((int)((width)*(0.05)));
views.get("panel2").vw.setTop((int)((height)*(0.25)));
views.get("panel2").vw.setWidth((int)((width)*(0.9)));
// panel2, img and agghimg all get the same rectangle: 5% in, 25% down, 90% wide, with a height
// equal to c1's width.
views.get("panel2").vw.setHeight((views.get("c1").vw.getWidth()));
views.get("img").vw.setLeft((int)((width)*(0.05)));
views.get("img").vw.setTop((int)((height)*(0.25)));
views.get("img").vw.setWidth((int)((width)*(0.9)));
views.get("img").vw.setHeight((views.get("c1").vw.getWidth()));
views.get("agghimg").vw.setLeft((int)((width)*(0.05)));
views.get("agghimg").vw.setTop((int)((height)*(0.25)));
views.get("agghimg").vw.setWidth((int)((width)*(0.9)));
views.get("agghimg").vw.setHeight((views.get("c1").vw.getWidth()));
// Puts clearbtn's left edge two of its own widths in from panel2's right edge.
views.get("clearbtn").vw.setLeft((views.get("panel2").vw.getWidth()-views.get("clearbtn").vw.getWidth())-views.get("clearbtn").vw.getWidth());
// Centres edit1 within panel1's width. The half-width of edit1 uses integer division.
views.get("edit1").vw.setLeft((int)(views.get("panel1").vw.getWidth()/2.0-(views.get("edit1").vw.getWidth()/2)));
// Centres logtionbtn on 40% of the width and btn_setting on 60%, so the two sit either side of the
// middle.
views.get("logtionbtn").vw.setLeft((int)((width)*(0.4)-(views.get("logtionbtn").vw.getWidth()/2)));
views.get("btn_setting").vw.setLeft((int)((width)*(0.6)-(views.get("btn_setting").vw.getWidth()/2)));
}
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extra, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Scale all views at the 0.3 rate first, so the explicit placements below override the scaled
// values for the views they touch.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("actionbar").vw.setLeft((int)((width)*(0.0)));
views.get("actionbar").vw.setWidth((int)((width)*(1.0)));
views.get("actionbar").vw.setTop((int)((height)*(0.0)));
views.get("actionbar").vw.setHeight((int)((height)*(0.08)));
views.get("title").vw.setLeft((int)((width)*(0.0)));
// title covers the left 88% and back covers 88% to 99%, both as tall as the 8% action bar.
views.get("title").vw.setWidth((int)((width)*(0.88)));
views.get("title").vw.setTop((int)((height)*(0.0)));
views.get("title").vw.setHeight((int)((height)*(0.08)));
views.get("back").vw.setLeft((int)((width)*(0.88)));
views.get("back").vw.setWidth((int)((width)*(0.11)));
views.get("back").vw.setTop((int)((height)*(0.0)));
views.get("back").vw.setHeight((int)((height)*(0.08)));
// help is sized in scale units rather than screen fractions. For example, a scale of 2 gives left
// 10, top 12, width 80 and height 70.
views.get("help").vw.setLeft((int)((scale)*(5.0)));
views.get("help").vw.setWidth((int)((scale)*(40.0)));
views.get("help").vw.setTop((int)((scale)*(6.0)));
views.get("help").vw.setHeight((int)((scale)*(35.0)));
// Both buttons start just below the action bar's bottom edge, with a gap of 2% of the screen width
// rather than the height.
views.get("logtionbtn").vw.setTop((int)(views.get("actionbar").vw.getTop()+views.get("actionbar").vw.getHeight()+(width)*(0.02)));
views.get("btn_setting").vw.setTop((int)(views.get("actionbar").vw.getTop()+views.get("actionbar").vw.getHeight()+(width)*(0.02)));
// Centres label1 horizontally on the screen using its current width.
views.get("label1").vw.setLeft((int)((width)*(0.5)-(views.get("label1").vw.getWidth()/2)));
}
}
