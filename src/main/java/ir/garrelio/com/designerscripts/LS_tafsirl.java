/*
 * Centres play horizontally after scaling all views, then chains pervis, forward and repley5s
 * leftward and next2 and speed rightward; each step reads the left of a view placed just before
 * it, so the steps must keep this order.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_tafsirl {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(userParams);
 userParams.get("play").vw.setLeft((int)((width*0.5)-(userParams.get("play").vw.getWidth()/2)));
 // With play at left 130, scale 2 and pervis 50 wide, pervis goes to 130-8-50=72, leaving a gap of
 // four scaled units.
 userParams.get("pervis").vw.setLeft((int)(userParams.get("play").vw.getLeft()-(scale*4.0)-userParams.get("pervis").vw.getWidth()));
 userParams.get("forward").vw.setLeft((int)(userParams.get("pervis").vw.getLeft()-userParams.get("forward").vw.getWidth()));
 userParams.get("repley5s").vw.setLeft((int)(userParams.get("forward").vw.getLeft()-userParams.get("repley5s").vw.getWidth()));
 userParams.get("next2").vw.setLeft((int)(userParams.get("play").vw.getLeft()+userParams.get("play").vw.getWidth()+(scale*4.0)));
 userParams.get("speed").vw.setLeft((int)(userParams.get("next2").vw.getLeft()+userParams.get("next2").vw.getWidth()));
}
}
