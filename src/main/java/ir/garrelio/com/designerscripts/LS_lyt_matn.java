/*
 * Sizes and places the named views of one screen (a bottom action panel, a top action bar, a
 * media-player panel with its buttons, a dialog band and a full-screen panel) from the screen's
 * width and height and from other views' geometry. One static method handles the 320x480 variant
 * and the other the general case, which first rescales every view. The methods share no fields;
 * all state lives in the View objects held in the views map. Many statements read a left, width or
 * height that an earlier statement has just set, so moving a line can change every view placed
 * after it.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.Map;

public class LS_lyt_matn 
{
    // Designer script for the 320x480 layout variant.
    public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View parent2, anywheresoftware.b4a.keywords.LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height, float scale) throws Exception
    {
// No scaleAll call is made here, so any view not named below keeps the geometry it arrived with. A
// name missing from views makes get return null, and the chained vw access throws
// NullPointerException, leaving the views already adjusted as they are.
LayoutBuilder.setScaleRate(0.3d);
// Anchors pnlmediaplayer to the bottom: with height 480 and a panel 60 tall, top = 420.
views.get("pnlmediaplayer").vw.setTop((int)(height*1d-views.get("pnlmediaplayer").vw.getHeight()));
// getWidth()/2 is integer division, so a 41-pixel play2 gives 20 and, at width 320, left = 160 -
// 20 = 140.
views.get("play2").vw.setLeft((int)(width*0.5-views.get("play2").vw.getWidth()/2));
views.get("pause2").vw.setLeft((int)(width*0.5-views.get("pause2").vw.getWidth()/2));
// Chains rightwards from play2, each left = previous left + previous width (140 + 40 = 180). This
// must follow the centring above because it reads play2's new left.
views.get("skip_next").vw.setLeft((int)(views.get("play2").vw.getLeft()+views.get("play2").vw.getWidth()));
views.get("forwardfive").vw.setLeft((int)(views.get("skip_next").vw.getLeft()+views.get("skip_next").vw.getWidth()));
views.get("speed_rate").vw.setLeft((int)(views.get("forwardfive").vw.getLeft()+views.get("forwardfive").vw.getWidth()));
// Mirror chain to the left: each button's right edge meets the left edge of the one placed before
// it.
views.get("skip_previs").vw.setLeft((int)(views.get("play2").vw.getLeft()-views.get("skip_previs").vw.getWidth()));
views.get("replyfive").vw.setLeft((int)(views.get("skip_previs").vw.getLeft()-views.get("replyfive").vw.getWidth()));
views.get("repeataye").vw.setLeft((int)(views.get("replyfive").vw.getLeft()-views.get("repeataye").vw.getWidth()));
// Right edge at 99% of width (316.8 at width 320), truncated by the int cast.
views.get("closepnl_mediaolyer").vw.setLeft((int)(width*0.99-views.get("closepnl_mediaolyer").vw.getWidth()));
// Each button gets top = 8% of width and height = panel height minus that amount, so all bottoms
// line up at pnlmediaplayer's height; at width 320 the top is 25 (25.6 truncated) and a 60-pixel
// panel gives 34.
views.get("forwardfive").vw.setTop((int)(width*0.08));
views.get("forwardfive").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("replyfive").vw.setTop((int)(width*0.08));
views.get("replyfive").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("repeataye").vw.setTop((int)(width*0.08));
views.get("repeataye").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("skip_previs").vw.setTop((int)(width*0.08));
views.get("skip_previs").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("skip_next").vw.setTop((int)(width*0.08));
views.get("skip_next").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("speed_rate").vw.setTop((int)(width*0.08));
views.get("speed_rate").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("pause2").vw.setTop((int)(width*0.08));
views.get("pause2").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
views.get("play2").vw.setTop((int)(width*0.08));
views.get("play2").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.08));
// Fills the gap from 1% of width down to speed_rate's top, which is set above: 25 - 3.2 = 21.8,
// truncated to 21.
views.get("checkboxtarjmejsoound").vw.setTop((int)(width*0.01));
views.get("checkboxtarjmejsoound").vw.setHeight((int)(views.get("speed_rate").vw.getTop()-0-scale*0-width*0.01));
// Spans from 81.5% of width (260 at 320) to closepnl_mediaolyer's left, which is already computed.
views.get("checkboxtarjmejsoound").vw.setLeft((int)((0+width*0.815))+0);
views.get("checkboxtarjmejsoound").vw.setWidth((int)(views.get("closepnl_mediaolyer").vw.getLeft()-(0+width*0.815)));
// label2's right edge meets the checkbox's left.
views.get("label2").vw.setLeft((int)(views.get("checkboxtarjmejsoound").vw.getLeft()-views.get("label2").vw.getWidth()));
views.get("label2").vw.setTop((int)(0));
views.get("seekbar1").vw.setTop((int)((0+width*0)+0));
views.get("seekbar1").vw.setHeight((int)(width*0.068-(width*0)-0));
views.get("seekbar1").vw.setLeft((int)((width*0.002)+0));
views.get("seekbar1").vw.setWidth((int)(width*0.48-(width*0.002)-0));
// timelbl starts at seekbar1's right edge and ends at 62.5% of width.
views.get("timelbl").vw.setLeft((int)(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth()));
views.get("timelbl").vw.setWidth((int)(width*0.625-(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth())));
views.get("timelbl").vw.setHeight((int)(width*0.078));
// Bottom band from 88% to 100% of height: at 480, top 422 and height 57 (57.6 truncated).
views.get("pnldialogendsureh").vw.setTop((int)(height*0.88));
views.get("pnldialogendsureh").vw.setHeight((int)((height*1d)-(height*0.88)));
views.get("pnldialogendsureh").vw.setLeft((int)(width*0));
views.get("pnldialogendsureh").vw.setWidth((int)(width*1-width*0));
// Three buttons split the width at 2–35%, 40–65% and 70–98%.
views.get("pervissurehe").vw.setLeft((int)(width*0.02));
views.get("pervissurehe").vw.setWidth((int)(width*0.35-width*0.02));
views.get("agaginsurhe").vw.setLeft((int)(width*0.4));
views.get("agaginsurhe").vw.setWidth((int)(width*0.65-width*0.4));
views.get("nextsurehe").vw.setLeft((int)(width*0.7));
views.get("nextsurehe").vw.setWidth((int)(width*0.98-width*0.7));
// The panel height is halved as a double and the button height with integer division: 57/2d - 40/2
// = 8.5, giving 8. Only the panel's height is used, not its top, so the centring is measured from
// zero.
views.get("pervissurehe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()/2d-(views.get("pervissurehe").vw.getHeight()/2)));
views.get("agaginsurhe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()/2d-(views.get("agaginsurhe").vw.getHeight()/2)));
views.get("nextsurehe").vw.setTop((int)(views.get("pnldialogendsureh").vw.getHeight()/2d-(views.get("nextsurehe").vw.getHeight()/2)));
}
// Designer script applied to all layout variants.
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View parent2, anywheresoftware.b4a.keywords.LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views,int width,int height, float scale) throws Exception
    {
LayoutBuilder.setScaleRate(0.3d);
// Every view is rescaled first; the views assigned below then get explicit values that replace the
// scaled ones.
LayoutBuilder.scaleAll(views);
views.get("pnlactiondown").vw.setLeft((int)(width*0));
views.get("pnlactiondown").vw.setWidth((int)(width*1-width*0));
// Spans from 90% to 108% of height; at 480 the top is 432 and the height is 518.4 - 432 = 86.4,
// truncated to 86.
views.get("pnlactiondown").vw.setTop((int)(height*0.9-(height*0)-0));
views.get("pnlactiondown").vw.setHeight((int)((height*1.08)-(height*0.9)));
views.get("flower").vw.setTop((int)((height*0.07)+0));
views.get("flower").vw.setHeight((int)((height*0.07)-(height*0.07)-0));
// Buttons are centred at fixed percentages of pnlactiondown's width (6, 19, 34, 50, 67, 81, 94),
// which is read after being set above. At width 320, a 40-wide gharysbtn centres at 60.8, so left
// = 40.8, truncated to 40.
views.get("gharysbtn").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*19d/100d-views.get("gharysbtn").vw.getWidth()/2));
views.get("transltion").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*34d/100d-views.get("transltion").vw.getWidth()/2));
views.get("play").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*50d/100d-views.get("play").vw.getWidth()/2));
views.get("pause").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*50d/100d-views.get("pause").vw.getWidth()/2));
views.get("bookmodebtn").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*67d/100d-views.get("bookmodebtn").vw.getWidth()/2));
views.get("morebtn").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*81d/100d-views.get("morebtn").vw.getWidth()/2));
views.get("nextsurehe2").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*94d/100d-views.get("nextsurehe2").vw.getWidth()/2));
views.get("pervissurehe2").vw.setLeft((int)(views.get("pnlactiondown").vw.getWidth()*6d/100d-views.get("pervissurehe2").vw.getWidth()/2));
views.get("actionbar").vw.setLeft((int)((width*0)+0));
views.get("actionbar").vw.setWidth((int)(width*1-(width*0)-0));
// Top strip 8% of height tall, 38 at height 480; the buttons below take their height from it.
views.get("actionbar").vw.setTop((int)(height*0-(height*0)+0));
views.get("actionbar").vw.setHeight((int)((height*0.08)-(height*0)-0));
// The title runs from 30% to 98% of width.
views.get("title").vw.setLeft((int)(width*0.30-(0*width)-0));
views.get("title").vw.setWidth((int)(width*0.68));
views.get("title").vw.setTop((int)((0*height)));
views.get("title").vw.setHeight((int)((height*0.06)-(0*height)-0));
views.get("back").vw.setLeft((int)(width*0.88));
views.get("back").vw.setWidth((int)(width*0));
views.get("back").vw.setTop((int)(0*height));
views.get("back").vw.setHeight((int)((height*0.08)-(0*height)-0));
// Spans 3% to 17% of width, with the full actionbar height read from the value just set.
views.get("fullscmode").vw.setLeft((int)(width*0.03));
views.get("fullscmode").vw.setWidth((int)(width*0.17-(width*0.03)));
views.get("fullscmode").vw.setTop((int)(0));
views.get("fullscmode").vw.setHeight((int)((views.get("actionbar").vw.getHeight()-0)-0));
// lblnight, fav, plus and mines each start at the previous view's right edge. The width expression
// cancels to 0.14 × width, so 44 at width 320.
views.get("lblnight").vw.setLeft((int)(views.get("fullscmode").vw.getLeft()+views.get("fullscmode").vw.getWidth()));
views.get("lblnight").vw.setWidth((int)(views.get("fullscmode").vw.getLeft()+views.get("fullscmode").vw.getWidth()+(width*0.14)-(views.get("fullscmode").vw.getLeft()+views.get("fullscmode").vw.getWidth())));
views.get("lblnight").vw.setTop((int)(0));
views.get("lblnight").vw.setHeight((int)((views.get("actionbar").vw.getHeight()-0)-0));
views.get("lblnight").vw.setTop((int)(0));
views.get("fav").vw.setLeft((int)(views.get("lblnight").vw.getLeft()+views.get("lblnight").vw.getWidth()));
views.get("fav").vw.setWidth((int)(views.get("lblnight").vw.getLeft()+views.get("lblnight").vw.getWidth()+(width*0.14)-(views.get("lblnight").vw.getLeft()+views.get("lblnight").vw.getWidth())));
views.get("fav").vw.setTop((int)(0));
views.get("fav").vw.setHeight((int)((views.get("actionbar").vw.getHeight()-0)-0));
views.get("fav").vw.setTop((int)(0));
views.get("plus").vw.setLeft((int)(views.get("fav").vw.getLeft()+views.get("fav").vw.getWidth()));
views.get("plus").vw.setWidth((int)(views.get("fav").vw.getLeft()+views.get("fav").vw.getWidth()+(width*0.14)-(views.get("fav").vw.getLeft()+views.get("fav").vw.getWidth())));
views.get("plus").vw.setTop((int)(0));
views.get("plus").vw.setHeight((int)((views.get("actionbar").vw.getHeight()-0)-0));
views.get("plus").vw.setTop((int)(0));
views.get("mines").vw.setLeft((int)(views.get("plus").vw.getLeft()+views.get("plus").vw.getWidth()));
views.get("mines").vw.setWidth((int)(views.get("plus").vw.getLeft()+views.get("plus").vw.getWidth()+(width*0.14)-(views.get("plus").vw.getLeft()+views.get("plus").vw.getWidth())));
views.get("mines").vw.setTop((int)(0));
views.get("mines").vw.setHeight((int)((views.get("actionbar").vw.getHeight()-0)-0));
views.get("mines").vw.setTop((int)(0));
// Covers the whole screen.
views.get("pnldownlaod").vw.setLeft((int)((width*0)+0));
views.get("pnldownlaod").vw.setWidth((int)(width*1-(width*0)-0));
views.get("pnldownlaod").vw.setTop((int)(height*0-(height*0)+0));
views.get("pnldownlaod").vw.setHeight((int)((height*1)-(height*0)-0));
// Centred horizontally by its own width, 5 pixels from the top.
views.get("panel2").vw.setLeft((int)(width*0.5-views.get("panel2").vw.getWidth()/2));
views.get("panel2").vw.setTop((int)(0+5));
// Starts 2% of width beyond the left and top edges. Width and height are both 0.11 × width, so at
// 320 the left is -6 (-6.4 truncates toward zero) and the size is 35.
views.get("exitfullsc").vw.setLeft((int)(0-(width*0.02)));
views.get("exitfullsc").vw.setWidth((int)((width*0.09)-(0-(width*0.02))));
views.get("exitfullsc").vw.setTop((int)(0-(width*0.02)));
views.get("exitfullsc").vw.setHeight((int)((width*0.09)-(0-(width*0.02))));
views.get("exitfullsclbl").vw.setLeft((int)(0));
// Fills exitfullsc; its height is taken from exitfullsc's width, so it is square.
views.get("exitfullsclbl").vw.setWidth((int)(views.get("exitfullsc").vw.getWidth()-0));
views.get("exitfullsclbl").vw.setTop((int)(0));
views.get("exitfullsclbl").vw.setHeight((int)(views.get("exitfullsc").vw.getWidth()-0));
// seekbar1 and timelbl are placed again further down, and those later values replace these.
views.get("seekbar1").vw.setLeft((int)(0-(width*0.04)));
views.get("seekbar1").vw.setWidth((int)(width*0.45-(0-(width*0.04))));
views.get("timelbl").vw.setLeft((int)(width*0.65));
views.get("timelbl").vw.setWidth((int)(width*0.89-(width*0.65)));
// Bottom-anchored using its own height; it is centred horizontally near the end.
views.get("pnlmediaplayer").vw.setTop((int)(height*1-views.get("pnlmediaplayer").vw.getHeight()));
// Same chain as the 320x480 variant, without forwardfive and replyfive: skip_next and speed_rate
// go rightwards from play2, and skip_previs and repeataye go leftwards.
views.get("play2").vw.setLeft((int)(width*0.5-(views.get("play2").vw.getWidth()/2)));
views.get("pause2").vw.setLeft((int)(width*0.5-(views.get("pause2").vw.getWidth()/2)));
views.get("skip_next").vw.setLeft((int)(views.get("play2").vw.getLeft()+views.get("play2").vw.getWidth()));
views.get("speed_rate").vw.setLeft((int)(views.get("skip_next").vw.getLeft()+views.get("skip_next").vw.getWidth()));
views.get("skip_previs").vw.setLeft((int)(views.get("play2").vw.getLeft()-views.get("skip_previs").vw.getWidth()));
views.get("repeataye").vw.setLeft((int)(views.get("skip_previs").vw.getLeft()-views.get("repeataye").vw.getWidth()));
views.get("repeataye").vw.setLeft((int)(views.get("skip_previs").vw.getLeft()-views.get("repeataye").vw.getWidth()));
views.get("closepnl_mediaolyer").vw.setLeft((int)(width*0.99-views.get("closepnl_mediaolyer").vw.getWidth()));
// Tops at 1% of width, with heights ending at pnlmediaplayer's height.
views.get("repeataye").vw.setTop((int)(width*0.01));
views.get("repeataye").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
views.get("skip_previs").vw.setTop((int)(width*0.01));
views.get("skip_previs").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
views.get("skip_next").vw.setTop((int)(width*0.01));
views.get("skip_next").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
views.get("speed_rate").vw.setTop((int)(width*0.01));
views.get("speed_rate").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
views.get("pause2").vw.setTop((int)(width*0.01));
views.get("pause2").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
views.get("play2").vw.setTop((int)(width*0.01));
views.get("play2").vw.setHeight((int)(views.get("pnlmediaplayer").vw.getHeight()-width*0.01));
// Final seekbar1 geometry: height 3.8% of width, spanning -2% to 65%; at 320 the left is -6 and
// the width is 214.4, truncated to 214.
views.get("seekbar1").vw.setTop((int)(0));
views.get("seekbar1").vw.setHeight((int)((width*0.038)-(0)));
views.get("seekbar1").vw.setLeft((int)(0-(width*0.02)));
views.get("seekbar1").vw.setWidth((int)(width*0.65-(0-(width*0.02))));
// Runs from seekbar1's right edge to closepnl_mediaolyer's left, both of which must already be
// set.
views.get("timelbl").vw.setLeft((int)(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth()));
views.get("timelbl").vw.setWidth((int)(views.get("closepnl_mediaolyer").vw.getLeft()-(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth())));
views.get("timelbl").vw.setHeight((int)((width*0.078)));
// Centres pnlmediaplayer horizontally by its own width.
views.get("pnlmediaplayer").vw.setLeft((int)(width*0.5-(views.get("pnlmediaplayer").vw.getWidth()/2)));
// Occupies the lower 46% of actionbar's height and 40–98% of its width. With an actionbar 38 tall,
// the top is 20.52 (truncated to 20) and the height is 17.48 (truncated to 17).
views.get("lbldataaye").vw.setTop((int)(views.get("actionbar").vw.getHeight()*0.54));
views.get("lbldataaye").vw.setHeight((int)(views.get("actionbar").vw.getHeight()*1.0-views.get("actionbar").vw.getHeight()*0.54));
views.get("lbldataaye").vw.setLeft((int)(views.get("actionbar").vw.getWidth()*0.4));
views.get("lbldataaye").vw.setWidth((int)(views.get("actionbar").vw.getWidth()*0.98-views.get("actionbar").vw.getWidth()*0.4));
}
}
