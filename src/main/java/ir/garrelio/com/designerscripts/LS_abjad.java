/*
 * Holds two layout routines. The 320x480 variant centres showabjad horizontally and getname on
 * both axes. The general one only auto-scales every view at rate 0.3. Both place views from the
 * width and height passed in.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_abjad     
{

    public static void  LS_320x480_1(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      // Left is half the width minus half the view's width; at width 320 a 200-wide view gets left
      // 60.
      views.get("showabjad").vw.setLeft((int) ((width*0.5)-(views.get("showabjad").vw.getWidth()/2)));
      views.get("getname").vw.setLeft((int) ((width*0.5)-(views.get("getname").vw.getWidth()/2)));
      // Same centring on the vertical axis, so getname sits in the middle of the screen.
      views.get("getname").vw.setTop((int) ((height*0.5)-(views.get("getname").vw.getHeight()/2)));

    }

    public static void  LS_general(BA ba, View parent, LayoutValues LV, Map args, Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception
    {
      LayoutBuilder.setScaleRate(0.300);
      LayoutBuilder.scaleAll(views);

    }
}
