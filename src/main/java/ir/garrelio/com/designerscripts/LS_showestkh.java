/*
 * Places the views of one screen as fractions of the parent width and height. LS_general first
 * scales every view, then lays out a bar row along the top. LS_320x480_1 only recentres
 * scrollview1 horizontally. Each value is a double truncated by the int cast and applied to the
 * view fetched by name, so every key used must be present in views.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_showestkh 
{

public static void LS_320x480_1(BA ba, View parent, LayoutValues LV, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
{
// Half the view's current width is taken with integer division before subtracting, so with width
// 320 and a view 301 wide the left is 160 - 150 = 10.
final int width0 = (int)(0.5*width-views.get("scrollview1").vw.getWidth()/2);
views.get("scrollview1").vw.setLeft(width0);
}
}

public static void LS_general(BA ba, View parent, LayoutValues LV, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// Scaling runs before the explicit setters, so the positions below replace the scaled ones. With
// width 320 and height 480, the bar and its row are 38 high, title spans 0 to 281, and back starts
// at 281 and is 35 wide.
LayoutBuilder.scaleAll(views);
{
final int left0 = (int)(0*width);
views.get("actionbar").vw.setLeft(left0);
}
{
final int width1 = (int)(1*width);
views.get("actionbar").vw.setWidth(width1);
}
{
final int top2 = (int)(0*height);
views.get("actionbar").vw.setTop(top2);
}
{
final int height3 = (int)(0.08*height);
views.get("actionbar").vw.setHeight(height3);
}
{
final int left4 = (int)(0*width);
views.get("title").vw.setLeft(left4);
}
{
final int width5 = (int)(0.88*width);
views.get("title").vw.setWidth(width5);
}
{
final int top6 = (int)(0*height);
views.get("title").vw.setTop(top6);
}
{
final int height7 = (int)(0.08*height);
views.get("title").vw.setHeight(height7);
}
{
final int left8 = (int)(0.88*width);
views.get("back").vw.setLeft(left8);
}
{
final int left9 = (int)(0);
views.get("zabute").vw.setLeft(left9);
}
{
final int top10 = (int)(0);
views.get("zabute").vw.setTop(top10);
}
{
final int height11 = (int)(0.08*height);
views.get("zabute").vw.setHeight(height11);
}
{
final int width12 = (int)(0.2*width);
views.get("zabute").vw.setWidth(width12);
}
{
final int width13 = (int)(0.11*width);
views.get("back").vw.setWidth(width13);
}
{
final int top14 = (int)(0*height);
views.get("back").vw.setTop(top14);
}
{
final int height15 = (int)(0.08*height);
views.get("back").vw.setHeight(height15);
}
{
final int left16 = (int)(0.21*width);
views.get("share").vw.setLeft(left16);
}
{
final int top17 = (int)(0);
views.get("share").vw.setTop(top17);
}
{
final int height18 = (int)(0.08*height);
views.get("share").vw.setHeight(height18);
}
{
final int width19 = (int)(0.2*width);
views.get("share").vw.setWidth(width19);
}
}
}
