/*
 * Lays out the views of one screen as fixed fractions of the width and height it is handed.
 * LS_general sets a scale rate and scales every view, then overwrites the left, width, top and
 * height of each named view, so these fractions are the bounds the views end with. Views are
 * looked up by name; a name missing from the map makes get return null and the following vw access
 * throw.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_oghat {

    /**
     * Each value is a fraction times width or height, cut to int by the cast; with width 1080 and
     * height 1920, sobh gets left (int)864.0=864, width (int)140.4=140, top (int)153.6=153 and
     * height (int)249.6=249.
     */
    public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map props,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float cx) throws Exception {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);

        views.get("ofuq").vw.setLeft((int)(width*(0.000)));
        views.get("ofuq").vw.setWidth((int)(width*(0.800)));
        views.get("ofuq").vw.setTop((int)(height*(0.000)));
        views.get("ofuq").vw.setHeight((int)(height*(0.060)));

        // titleoghat shares the 0 to 0.06 band of height with ofuq but spans 0.99 of the width
        // instead of 0.8.
        views.get("titleoghat").vw.setLeft((int)(width*(0.000)));
        views.get("titleoghat").vw.setWidth((int)(width*(0.990)));
        views.get("titleoghat").vw.setTop((int)(height*(0.000)));
        views.get("titleoghat").vw.setHeight((int)(height*(0.060)));

        views.get("line1").vw.setLeft((int)(width*(0.000)));
        views.get("line1").vw.setWidth((int)(width*(0.990)));
        // line1 starts at 0.061, just below that band.
        views.get("line1").vw.setTop((int)(height*(0.061)));
        views.get("line1").vw.setHeight((int)(height*(0.006)));

        views.get("stng").vw.setLeft((int)(width*(0.840)));
        views.get("stng").vw.setWidth((int)(width*(0.080)));
        views.get("stng").vw.setTop((int)(height*(0.005)));
        views.get("stng").vw.setHeight((int)(height*(0.050)));

        // sobh through esha are seven tiles 0.13 wide whose lefts drop by 0.13 each, so they sit
        // edge to edge from right to left, sobh spanning 0.80 to 0.93 and esha 0.02 to 0.15.
        views.get("sobh").vw.setLeft((int)(width*(0.800)));
        views.get("sobh").vw.setWidth((int)(width*(0.130)));
        views.get("sobh").vw.setTop((int)(height*(0.080)));
        views.get("sobh").vw.setHeight((int)(height*(0.130)));

        views.get("tolo").vw.setLeft((int)(width*(0.670)));
        views.get("tolo").vw.setWidth((int)(width*(0.130)));
        views.get("tolo").vw.setTop((int)(height*(0.080)));
        views.get("tolo").vw.setHeight((int)(height*(0.130)));

        views.get("zohr").vw.setLeft((int)(width*(0.540)));
        views.get("zohr").vw.setWidth((int)(width*(0.130)));
        views.get("zohr").vw.setTop((int)(height*(0.080)));
        views.get("zohr").vw.setHeight((int)(height*(0.130)));

        views.get("asr").vw.setLeft((int)(width*(0.410)));
        views.get("asr").vw.setWidth((int)(width*(0.130)));
        views.get("asr").vw.setTop((int)(height*(0.080)));
        views.get("asr").vw.setHeight((int)(height*(0.130)));

        views.get("qorub").vw.setLeft((int)(width*(0.280)));
        views.get("qorub").vw.setWidth((int)(width*(0.130)));
        views.get("qorub").vw.setTop((int)(height*(0.080)));
        views.get("qorub").vw.setHeight((int)(height*(0.130)));

        views.get("maqrab").vw.setLeft((int)(width*(0.150)));
        views.get("maqrab").vw.setWidth((int)(width*(0.130)));
        views.get("maqrab").vw.setTop((int)(height*(0.080)));
        views.get("maqrab").vw.setHeight((int)(height*(0.130)));

        views.get("esha").vw.setLeft((int)(width*(0.020)));
        views.get("esha").vw.setWidth((int)(width*(0.130)));
        views.get("esha").vw.setTop((int)(height*(0.080)));
        views.get("esha").vw.setHeight((int)(height*(0.130)));

        // oghatpnl reaches 0.23 of the height, enclosing the tile row, which ends at
        // 0.08+0.13=0.21.
        views.get("oghatpnl").vw.setLeft((int)(width*(0.010)));
        views.get("oghatpnl").vw.setWidth((int)(width*(0.980)));
        views.get("oghatpnl").vw.setTop((int)(height*(0.000)));
        views.get("oghatpnl").vw.setHeight((int)(height*(0.230)));

    }
}
