/*
 * Places the views of a layout from the parent's width and height, after first scaling every view
 * with rate 0.3. The views form two columns. The right column runs from 0.5 or 0.47 of the width
 * to 0.8, and the left column runs from 0.05 or 0.08 to 0.38. Each row is 8% of the height tall.
 * Rows chain downward: the first rows hang below "lblfont", later rows hang below an earlier view,
 * and "label8" and "panel8" stack below "p4". The order matters because each top reads a top and
 * height set above it, while "lblfont" keeps its scaled position.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_f_home {
	public static void LS_general(BA ba, View parent, LayoutValues lv, Map itemTemplates, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Right-column example with width 1000: left is 500 and width is 300, so the right edge sits at
// 800.
views.get("sfont1").vw.setLeft((int) (0.5d*width));
views.get("sfont1").vw.setWidth((int) (0.8d*width - 0.5d*width));
views.get("sfont1").vw.setHeight((int) (height*0.08d));
// The gap is 5% of the height below the bottom of lblfont. With lblfont at top 100, height 50, and
// screen height 1000, the top is 200; the (int) cast truncates fractions.
views.get("sfont1").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.05d));
// Left-column example with width 1000: left is 80 and width is 300, so the view spans 80 to 380.
views.get("sfont2").vw.setLeft((int) (width*0.08d));
views.get("sfont2").vw.setWidth((int) (0.38d*width - width*0.08d));
views.get("sfont2").vw.setHeight((int) (height*0.08d));
views.get("sfont2").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.05d));
views.get("sfont3").vw.setLeft((int) (0.5d*width));
views.get("sfont3").vw.setWidth((int) (0.8d*width - 0.5d*width));
views.get("sfont3").vw.setHeight((int) (height*0.08d));
// This reads sfont1's top and height, which must already be set above; each later row adds a 3%
// gap.
views.get("sfont3").vw.setTop((int) (views.get("sfont1").vw.getTop()+views.get("sfont1").vw.getHeight()+height*0.03d));
views.get("sfont4").vw.setLeft((int) (width*0.08d));
views.get("sfont4").vw.setWidth((int) (0.38d*width - width*0.08d));
views.get("sfont4").vw.setHeight((int) (height*0.08d));
views.get("sfont4").vw.setTop((int) (views.get("sfont2").vw.getTop()+views.get("sfont2").vw.getHeight()+height*0.03d));
// The lbl rows use a 3% gap below lblfont, against 5% for the sfont rows, and start at 0.47 or
// 0.05 of the width.
views.get("lbl1").vw.setLeft((int) (0.47d*width));
views.get("lbl1").vw.setWidth((int) (0.8d*width - 0.47d*width));
views.get("lbl1").vw.setHeight((int) (height*0.08d));
views.get("lbl1").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.03d));
views.get("lbl2").vw.setLeft((int) (width*0.05d));
views.get("lbl2").vw.setWidth((int) (0.38d*width - width*0.05d));
views.get("lbl2").vw.setHeight((int) (height*0.08d));
views.get("lbl2").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.03d));
views.get("lbl3").vw.setLeft((int) (0.47d*width));
views.get("lbl3").vw.setWidth((int) (0.8d*width - 0.47d*width));
views.get("lbl3").vw.setHeight((int) (height*0.08d));
views.get("lbl3").vw.setTop((int) (views.get("lbl1").vw.getTop()+views.get("lbl1").vw.getHeight()+height*0.03d));
views.get("lbl4").vw.setLeft((int) (width*0.05d));
views.get("lbl4").vw.setWidth((int) (0.38d*width - width*0.05d));
views.get("lbl4").vw.setHeight((int) (height*0.08d));
views.get("lbl4").vw.setTop((int) (views.get("lbl2").vw.getTop()+views.get("lbl2").vw.getHeight()+height*0.03d));
// Each of p1 to p4 gets the same left, width, height and top as lbl1 to lbl4 in turn, so each pair
// covers the same rectangle. For example, p3 chains off lbl1 exactly as lbl3 does.
views.get("p1").vw.setLeft((int) (0.47d*width));
views.get("p1").vw.setWidth((int) (0.8d*width - 0.47d*width));
views.get("p1").vw.setHeight((int) (height*0.08d));
views.get("p1").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.03d));
views.get("p2").vw.setLeft((int) (width*0.05d));
views.get("p2").vw.setWidth((int) (0.38d*width - width*0.05d));
views.get("p2").vw.setHeight((int) (height*0.08d));
views.get("p2").vw.setTop((int) (views.get("lblfont").vw.getTop()+views.get("lblfont").vw.getHeight()+height*0.03d));
views.get("p3").vw.setLeft((int) (0.47d*width));
views.get("p3").vw.setWidth((int) (0.8d*width - 0.47d*width));
views.get("p3").vw.setHeight((int) (height*0.08d));
views.get("p3").vw.setTop((int) (views.get("lbl1").vw.getTop()+views.get("lbl1").vw.getHeight()+height*0.03d));
views.get("p4").vw.setLeft((int) (width*0.05d));
views.get("p4").vw.setWidth((int) (0.38d*width - width*0.05d));
views.get("p4").vw.setHeight((int) (height*0.08d));
views.get("p4").vw.setTop((int) (views.get("lbl2").vw.getTop()+views.get("lbl2").vw.getHeight()+height*0.03d));
// The gap here is 15 times the scale factor, not a fraction of the height; scale 2 gives 30 px.
// Label8 follows p4, which follows lbl2, so moving those rows also moves label8 and panel8, whose
// left, width and height stay as scaled.
views.get("label8").vw.setTop((int) (views.get("p4").vw.getTop()+views.get("p4").vw.getHeight()+(double) scale*15.0d));
views.get("panel8").vw.setTop((int) (views.get("label8").vw.getTop()+views.get("label8").vw.getHeight()+(double) scale*15.0d));
}
}
