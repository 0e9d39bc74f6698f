/*
 * Lays out a top bar after scaling all views: actionbar spans the full width and the top 8% of the
 * height, title fills its left 88%, and back sits at 88% with 11% of the width.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_whederbar {

public static void LS_general (anywheresoftware.b4a.BA ba, android.view.View v, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map parent, java.util.Map<String, LayoutBuilder.ViewWrapperAndAnchor> userParams, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(userParams);
 userParams.get("actionbar").vw.setLeft((int)(width*0));
 userParams.get("actionbar").vw.setWidth((int)(width*1));
 userParams.get("actionbar").vw.setTop((int)(height*0));
 userParams.get("actionbar").vw.setHeight((int)(height*0.08));
 userParams.get("title").vw.setLeft((int)(width*0));
 userParams.get("title").vw.setWidth((int)(width*0.88));
 userParams.get("title").vw.setTop((int)(height*0));
 userParams.get("title").vw.setHeight((int)(height*0.08));
 userParams.get("back").vw.setLeft((int)(width*0.88));
 userParams.get("back").vw.setWidth((int)(width*0.11));
 userParams.get("abutez").vw.setLeft((int)(0));
 userParams.get("abutez").vw.setTop((int)(0));
 // Reads actionbar's height after it was set above, so with a height of 480 abutez becomes
 // (int)38.4 = 38 tall; moving this line earlier would copy the height left by scaleAll instead.
 userParams.get("abutez").vw.setHeight((int)(0+(userParams.get("actionbar").vw.getHeight()-0)));
 userParams.get("back").vw.setTop((int)(height*0));
 userParams.get("back").vw.setHeight((int)(height*0.08));
}
}
