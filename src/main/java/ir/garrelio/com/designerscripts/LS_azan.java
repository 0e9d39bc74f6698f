/*
 * Lays out one screen by first scaling every view in the map at rate 0.3 with the layout builder,
 * then giving each named view an explicit left, width, top and height as fractions of the parent
 * width w and height h. These explicit values come after the scaling and replace the scaled values
 * for those properties. Each view is looked up by name in the views map, so a missing name gives
 * null and the call throws.
 */
package ir.garrelio.com.designerscripts;

import java.util.Map;

public class LS_azan
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception
{
            // The rate has to be set before scaleAll so that the scaling uses 0.3.
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    views.get("actionbar").vw.setLeft((int)(0d*w));
    views.get("actionbar").vw.setWidth((int)((1d )*w - (0d )*w));
    views.get("actionbar").vw.setTop((int)(0d*h));
    views.get("actionbar").vw.setHeight((int)((0d )*h - (0d )*h));
    views.get("back").vw.setLeft((int)(0.9d*w));
    views.get("back").vw.setWidth((int)((0.09d )*w));
    views.get("back").vw.setTop((int)(0d*h));
    views.get("back").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("titleact").vw.setLeft((int)(0.38d*w));
    views.get("titleact").vw.setWidth((int)((0.5d )*w));
    views.get("titleact").vw.setTop((int)(0d*h));
    views.get("titleact").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("stng").vw.setLeft((int)(0.01d*w));
    views.get("stng").vw.setWidth((int)((0.12d )*w));
    views.get("stng").vw.setTop((int)(0d*h));
    views.get("stng").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("imageview1").vw.setLeft((int)(0d*w));
    views.get("imageview1").vw.setWidth((int)((1d )*w - (0d )*w));
    views.get("imageview1").vw.setTop((int)(0d*h));
    // The height is taken from w, not h, so the image is a square as wide as the parent: 400 by
    // 400 when w is 400.
    views.get("imageview1").vw.setHeight((int)((1d )*w - (0d )*w));
    views.get("date").vw.setLeft((int)(0.2d*w));
    views.get("date").vw.setWidth((int)((0.6d )*w));
    views.get("date").vw.setTop((int)(0.045d*h));
    views.get("date").vw.setHeight((int)((0.06d )*h));
    views.get("imageview2").vw.setLeft((int)(0.35d*w));
    views.get("imageview2").vw.setWidth((int)((0.3d )*w));
    views.get("imageview2").vw.setTop((int)(0.38d*h));
    views.get("imageview2").vw.setHeight((int)((0.2d )*h));
    // The width must be set before the left position, because the left is computed from it to
    // center the label. With w = 400 the width is 280 and the left is 200 - 140 = 60.
    views.get("lbltextazan").vw.setWidth((int)((0.7d )*w));
    views.get("lbltextazan").vw.setTop((int)(0.22d*h));
    views.get("lbltextazan").vw.setHeight((int)((0.36d )*h));
    views.get("lbltextazan").vw.setLeft((int)(0.5d*w - views.get("lbltextazan").vw.getWidth() / 2));
    views.get("pnloghat").vw.setLeft((int)(0d*w));
    views.get("pnloghat").vw.setWidth((int)((1d )*w - (0d )*w));
    views.get("pnloghat").vw.setTop((int)(0.59d*h));
    views.get("pnloghat").vw.setHeight((int)((0.26d )*h));
    // This is full width at the origin with the same 0.26*h height as pnloghat.
    views.get("scrollview1").vw.setLeft((int)(0d*w));
    views.get("scrollview1").vw.setWidth((int)((1d )*w - (0d )*w));
    views.get("scrollview1").vw.setTop((int)(0d*h));
    views.get("scrollview1").vw.setHeight((int)((0.26d )*h - (0d )*h));
    views.get("imageview3").vw.setLeft((int)(0.25d*w));
    views.get("imageview3").vw.setWidth((int)((0.5d )*w));
    views.get("imageview3").vw.setTop((int)(0.87d*h));
    views.get("imageview3").vw.setHeight((int)((0.1d )*h));
    views.get("soundoff").vw.setLeft((int)(0.01d*w));
    views.get("soundoff").vw.setWidth((int)((0.16d )*w));
    views.get("soundoff").vw.setTop((int)(0.88d*h));
    views.get("soundoff").vw.setHeight((int)((0.1d )*h));

}
}
