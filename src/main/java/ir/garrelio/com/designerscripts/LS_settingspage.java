/*
 * Lays out the settings-page views from the screen width alone: one method for a 320x480 variant
 * and one general fallback. LS_320x480_1 looks each view up by key in the views map and sets its
 * left, width, top and height, and every vertical position is also a multiple of width, not
 * height. Views inside panel1, panel2 and panel4 are sized from that panel's width or height as
 * already set, so each panel must be placed before its children. LS_general only sets a scale rate
 * and scales every view in the map.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_settingspage{

/**
 * Each coordinate is a fraction of width, computed as a double and cast to int only when applied.
 * With width 320: l is 16, r is 304, so panel1 is 288 wide; t is 9.6, so top is 9, and the height
 * is 160 minus 9.6, giving 150.
 */
public static void LS_320x480_1 (BA ba, View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
double f;
double t;
 f = width;
 f*=0.05d;
 final double l = f;
 // Only the left edge is truncated. Widths subtract the unrounded l, so width 321 gives left 16
 // but panel1's width is 288.9 - 16.05, giving 288.
 final int left=(int)l;
 views.get("panel1").vw.setLeft((int)(left));
 f = width;
 f*=0.95d;
 final double r = f;
 views.get("panel1").vw.setWidth((int)((((r)-(l)))));
 f = width;
 f*=0.03d;
 t = f;
 views.get("panel1").vw.setTop((int)(t));
 f = width;
 f*=0.50d;
 // The height argument is never read; the bottom edge is half the width, which suits a portrait
 // screen.
 views.get("panel1").vw.setHeight((int)((((f)-(t)))));
 f = width;
 f*=0.00d;
 final double l0 = f;
 final int left0=(int)l0;
 views.get("textarbi").vw.setLeft((int)(left0));
 // Reads the width just set on panel1, so the order matters. These two views get no top or height
 // here.
 views.get("textarbi").vw.setWidth((int)(((((double)(views.get("panel1").vw.getWidth())))-(l0))));
 views.get("textfarsi").vw.setLeft((int)(left0));
 views.get("textfarsi").vw.setWidth((int)(((((double)(views.get("panel1").vw.getWidth())))-(l0))));
 f = width;
 f*=0.55d;
 final double l1 = f;
 final int left1=(int)l1;
 views.get("fontarabic").vw.setLeft((int)(left1));
 // width1 is 0.40 of width and is reused for every right-column view. With width 320: l1 is 176,
 // and 304 - 176 gives 128.
 final int width1=(int)(((r)-(l1)));
 views.get("fontarabic").vw.setWidth((int)(width1));
 f = width;
 f*=0.57d;
 t = f;
 views.get("fontarabic").vw.setTop((int)(t));
 f = width;
 f*=0.70d;
 views.get("fontarabic").vw.setHeight((int)((((f)-(t)))));
 views.get("panel2").vw.setLeft((int)(left));
 f = width;
 f*=0.45d;
 final double r2 = f;
 // width2 is the left-column width, 0.45 - 0.05 = 0.40 of width, so it is 128 at width 320, the
 // same as width1.
 final int width2=(int)(((r2)-(l)));
 views.get("panel2").vw.setWidth((int)(width2));
 f = width;
 f*=0.58d;
 t = f;
 views.get("panel2").vw.setTop((int)(t));
 f = width;
 f*=0.69d;
 views.get("panel2").vw.setHeight((int)((((f)-(t)))));
 views.get("spinnerarabic").vw.setLeft((int)(0));
 // Fills panel2's width, read after it was set above.
 views.get("spinnerarabic").vw.setWidth((int)(((((double)(views.get("panel2").vw.getWidth())))-(0))));
 views.get("colorarabic").vw.setLeft((int)(left1));
 views.get("colorarabic").vw.setWidth((int)(width1));
 f = width;
 f*=0.75d;
 t = f;
 views.get("colorarabic").vw.setTop((int)(t));
 f = width;
 f*=0.88d;
 views.get("colorarabic").vw.setHeight((int)((((f)-(t)))));
 views.get("pnlcolorarabc").vw.setLeft((int)(left));
 views.get("pnlcolorarabc").vw.setWidth((int)(width2));
 f = width;
 f*=0.76d;
 t = f;
 views.get("pnlcolorarabc").vw.setTop((int)(t));
 f = width;
 f*=0.87d;
 views.get("pnlcolorarabc").vw.setHeight((int)((((f)-(t)))));
 views.get("sizearabic").vw.setLeft((int)(left1));
 views.get("sizearabic").vw.setWidth((int)(width1));
 f = width;
 f*=0.93d;
 t = f;
 // top3 and height3 are kept so the three size controls below share sizearabic's row. With width
 // 320: t is 297.6, so top is 297; the height is 339.2 - 297.6, giving 41.
 final int top3=(int)t;
 views.get("sizearabic").vw.setTop((int)(top3));
 f = width;
 f*=1.06d;
 final int height3=(int)((((f)-(t))));
 views.get("sizearabic").vw.setHeight((int)(height3));
 views.get("addsizrarabic").vw.setLeft((int)(left));
 f = width;
 f*=0.18d;
 final double l3 = f;
 // Splits the left column into three cells, from 0.05 to 0.18, 0.18 to 0.31 and 0.31 to 0.45 of
 // width. With width 320 the widths are 41, 41 and 44, and the cells start at 16, 57 and 99.
 final int width4=(int)(((l3)-(l)));
 views.get("addsizrarabic").vw.setWidth((int)(width4));
 final int left3=(int)l3;
 views.get("numsizearabic").vw.setLeft((int)(left3));
 f = width;
 f*=0.31d;
 final double l4 = f;
 final int width5=(int)(((l4)-(l3)));
 views.get("numsizearabic").vw.setWidth((int)(width5));
 final int left4=(int)l4;
 views.get("muinssizearabic").vw.setLeft((int)(left4));
 final int width6=(int)(((r2)-(l4)));
 views.get("muinssizearabic").vw.setWidth((int)(width6));
 views.get("addsizrarabic").vw.setTop((int)(top3));
 views.get("addsizrarabic").vw.setHeight((int)(height3));
 views.get("numsizearabic").vw.setTop((int)(top3));
 views.get("numsizearabic").vw.setHeight((int)(height3));
 views.get("muinssizearabic").vw.setTop((int)(top3));
 views.get("muinssizearabic").vw.setHeight((int)(height3));
 views.get("fontfarsi").vw.setLeft((int)(left1));
 views.get("fontfarsi").vw.setWidth((int)(width1));
 f = width;
 f*=1.16d;
 t = f;
 views.get("fontfarsi").vw.setTop((int)(t));
 f = width;
 f*=1.29d;
 views.get("fontfarsi").vw.setHeight((int)((((f)-(t)))));
 views.get("panel4").vw.setLeft((int)(left));
 views.get("panel4").vw.setWidth((int)(width2));
 f = width;
 f*=1.17d;
 t = f;
 views.get("panel4").vw.setTop((int)(t));
 f = width;
 f*=1.28d;
 views.get("panel4").vw.setHeight((int)((((f)-(t)))));
 views.get("spinnerfarsi").vw.setLeft((int)(0));
 views.get("spinnerfarsi").vw.setWidth((int)(((((double)(views.get("panel4").vw.getWidth())))-(0))));
 // spinnerfarsi fills panel4 in both directions, so panel4's top and height must already be set.
 views.get("spinnerfarsi").vw.setTop((int)(0));
 views.get("spinnerfarsi").vw.setHeight((int)(((((double)(views.get("panel4").vw.getHeight())))-(0))));
 views.get("sizefarsi").vw.setLeft((int)(0));
 views.get("sizefarsi").vw.setWidth((int)(((((double)(views.get("panel4").vw.getWidth())))-(0))));
 views.get("colorfarsi").vw.setLeft((int)(left1));
 views.get("colorfarsi").vw.setWidth((int)(width1));
 f = width;
 f*=1.34d;
 t = f;
 views.get("colorfarsi").vw.setTop((int)(t));
 f = width;
 f*=1.47d;
 views.get("colorfarsi").vw.setHeight((int)((((f)-(t)))));
 views.get("pnlcolorfarsi").vw.setLeft((int)(left));
 views.get("pnlcolorfarsi").vw.setWidth((int)(width2));
 f = width;
 f*=1.35d;
 t = f;
 views.get("pnlcolorfarsi").vw.setTop((int)(t));
 f = width;
 f*=1.46d;
 views.get("pnlcolorfarsi").vw.setHeight((int)((((f)-(t)))));
 // These calls come after the earlier ones on sizefarsi, so this right-column position is the one
 // that remains.
 views.get("sizefarsi").vw.setLeft((int)(left1));
 views.get("sizefarsi").vw.setWidth((int)(width1));
 f = width;
 f*=1.52d;
 t = f;
 // The Farsi size row reuses the Arabic row's left3, left4 and width4 to width6, so both rows line
 // up in the same columns.
 final int top5=(int)t;
 views.get("sizefarsi").vw.setTop((int)(top5));
 f = width;
 f*=1.65d;
 final int height5=(int)((((f)-(t))));
 views.get("sizefarsi").vw.setHeight((int)(height5));
 views.get("addsizrfarsi").vw.setLeft((int)(left));
 views.get("addsizrfarsi").vw.setWidth((int)(width4));
 views.get("numsizefarsi").vw.setLeft((int)(left3));
 views.get("numsizefarsi").vw.setWidth((int)(width5));
 views.get("muinssizefarsi").vw.setLeft((int)(left4));
 views.get("muinssizefarsi").vw.setWidth((int)(width6));
 views.get("addsizrfarsi").vw.setTop((int)(top5));
 views.get("addsizrfarsi").vw.setHeight((int)(height5));
 views.get("numsizefarsi").vw.setTop((int)(top5));
 views.get("numsizefarsi").vw.setHeight((int)(height5));
 views.get("muinssizefarsi").vw.setTop((int)(top5));
 views.get("muinssizefarsi").vw.setHeight((int)(height5));
 views.get("bgpanelname").vw.setLeft((int)(left1));
 views.get("bgpanelname").vw.setWidth((int)(width1));
 f = width;
 f*=1.72d;
 t = f;
 // bgpanelname and bgpanelcolor share this top and height, placing them side by side.
 final int top6=(int)t;
 views.get("bgpanelname").vw.setTop((int)(top6));
 f = width;
 f*=1.85d;
 final int height6=(int)((((f)-(t))));
 views.get("bgpanelname").vw.setHeight((int)(height6));
 views.get("bgpanelcolor").vw.setLeft((int)(left));
 views.get("bgpanelcolor").vw.setWidth((int)(width2));
 views.get("bgpanelcolor").vw.setTop((int)(top6));
 views.get("bgpanelcolor").vw.setHeight((int)(height6));
}
/**
 * Positions nothing itself. It sets the scale rate, then scales every view in the map.
 */
public static void LS_general (BA ba, View _rootview, anywheresoftware.b4a.keywords.LayoutValues _lv, Map _props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3d);
LayoutBuilder.scaleAll(views);
}
}
