/*
 * Arranges one screen's named views in two variants. LS_general scales every view in userParams at
 * a scale rate of 0.3, while LS_320x480_1 skips that scaling and places each view from fractions
 * of the given width and height. Most placements centre a view on a point by subtracting half of
 * the view's current size from it, and the spinners pair up in two rows at one quarter and three
 * quarters of the width. Every key read must be in userParams, because a missing one makes get
 * return null and the .vw access throw NullPointerException.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_sitting {

public static void LS_320x480_1 (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
 // Centring example: a width of 320 and a 100-pixel label give a left of 160-50=110; getWidth()/2
 // is integer division, so an odd width of 101 also subtracts 50.
 userParams.get("lbltext").vw.setLeft((int)((width*0.5)-(userParams.get("lbltext").vw.getWidth()/2)));userParams.get("lbltext").vw.setTop((int)((height*0.25)-(userParams.get("lbltext").vw.getHeight()/2)));
 userParams.get("label3").vw.setLeft((int)((width*0.5)-(userParams.get("label3").vw.getWidth()/2)));userParams.get("label3").vw.setTop((int)((height*0.57)-(userParams.get("label3").vw.getHeight()/2)));
 userParams.get("spinner1").vw.setLeft((int)((width*0.75)-(userParams.get("spinner1").vw.getWidth()/2)));userParams.get("spinner2").vw.setLeft((int)((width*0.25)-(userParams.get("spinner2").vw.getWidth()/2)));
 userParams.get("spinner3").vw.setLeft((int)((width*0.75)-(userParams.get("spinner3").vw.getWidth()/2)));userParams.get("spinner4").vw.setLeft((int)((width*0.25)-(userParams.get("spinner4").vw.getWidth()/2)));
 userParams.get("seekbar1").vw.setLeft((int)((width*0.5)-(userParams.get("seekbar1").vw.getWidth()/2)));
 userParams.get("bsave").vw.setLeft((int)((width*0.5)-(userParams.get("bsave").vw.getWidth()/2)));
 userParams.get("seekbar1").vw.setLeft((int)((width*0.5)-(userParams.get("seekbar1").vw.getWidth()/2)));userParams.get("seekbar1").vw.setTop((int)((height*0.48100000000000004)-(userParams.get("seekbar1").vw.getHeight()/2)));
 userParams.get("seekbar2").vw.setLeft((int)((width*0.5)-(userParams.get("seekbar2").vw.getWidth()/2)));userParams.get("seekbar2").vw.setTop((int)((height*0.805)-(userParams.get("seekbar2").vw.getHeight()/2)));
 userParams.get("spinner1").vw.setTop((int)((height*0.375)-(userParams.get("spinner1").vw.getHeight()/2)));userParams.get("spinner2").vw.setTop((int)((height*0.375)-(userParams.get("spinner2").vw.getHeight()/2)));
 userParams.get("panel1").vw.setTop((int)((height*0.515)-(userParams.get("panel1").vw.getHeight()/2)));
 userParams.get("spinner3").vw.setTop((int)((height*0.7)-(userParams.get("spinner3").vw.getHeight()/2)));userParams.get("spinner4").vw.setTop((int)((height*0.7)-(userParams.get("spinner4").vw.getHeight()/2)));
 // The top is centred using the button's height before this line resizes it to 15% of the width,
 // so with width 320 the new height is 48.
 userParams.get("bsave").vw.setTop((int)((height*0.9109999999999999)-(userParams.get("bsave").vw.getHeight()/2)));userParams.get("bsave").vw.setHeight((int)(width*0.15));
 }
public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(userParams);
}
}
