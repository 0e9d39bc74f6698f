/*
 * Places the views of a page screen mostly relative to one another, so statement order matters:
 * each getLeft, getWidth, getTop or getHeight returns what an earlier line set, or the scaled
 * value if no line has. After the scale pass it centers dialogs, pins two panels to the bottom,
 * chains the player buttons out from play2, fits timelbl between seekbar1 and closepnl_mediaolyer,
 * sizes the action bar buttons to lblsurehname and stacks title on the action bar.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_quranpage {

    public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map props,
                                  Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float cx) throws Exception {
        LayoutBuilder.setScaleRate(0.300);
        LayoutBuilder.scaleAll(views);

        // ---------------------- محور افقی و عمودی
        views.get("dialogdownload2").vw.setLeft((int)((width*0.5)-(views.get("dialogdownload2").vw.getWidth()/2)));
        views.get("dialogdownload2").vw.setTop((int)((height*0.5)-(views.get("dialogdownload2").vw.getHeight()/2)));

        // Centering subtracts half the view's own size from half the screen; getWidth()/2 is
        // integer division, so at width 1080 a 601-wide view gets left 540.0-300=240.
        views.get("dialogdownload").vw.setLeft((int)((width*0.5)-(views.get("dialogdownload").vw.getWidth()/2)));
        views.get("dialogdownload").vw.setTop((int)((height*0.5)-(views.get("dialogdownload").vw.getHeight()/2)));


        // pnlmediaplayer is bottom-aligned: its top is height minus its own height.
        views.get("pnlmediaplayer").vw.setTop((int)((height*1)-(views.get("pnlmediaplayer").vw.getHeight())));

        // play2 and pause2 get the same centered left, so they occupy one slot.
        views.get("play2").vw.setLeft((int)((width*0.5)-(views.get("play2").vw.getWidth()/2)));
        views.get("pause2").vw.setLeft((int)((width*0.5)-(views.get("pause2").vw.getWidth()/2)));

        // The neighbours chain from play2: skip_next starts at play2's right edge and speed_rate
        // at skip_next's, while skip_previs and loopingbtn step leftwards by their own widths; run
        // before play2 is placed, they would chain off its scaled left.
        views.get("skip_next").vw.setLeft(views.get("play2").vw.getLeft()+(views.get("play2").vw.getWidth()));
        views.get("speed_rate").vw.setLeft(views.get("skip_next").vw.getLeft()+(views.get("skip_next").vw.getWidth()));

        views.get("skip_previs").vw.setLeft(views.get("play2").vw.getLeft()-(views.get("skip_previs").vw.getWidth()));
        views.get("loopingbtn").vw.setLeft(views.get("skip_previs").vw.getLeft()-(views.get("loopingbtn").vw.getWidth()));

        // closepnl_mediaolyer is right-aligned to 0.99 of the width; its left must be set here,
        // before timelbl reads it.
        views.get("closepnl_mediaolyer").vw.setLeft((int)((width*0.99)-(views.get("closepnl_mediaolyer").vw.getWidth())));

        // These buttons start 0.01w down and are shortened by the same amount, so top plus height
        // comes to about pnlmediaplayer's height.
        views.get("loopingbtn").vw.setTop((int)(width*(0.01)));
        views.get("loopingbtn").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("skip_next").vw.setTop((int)(width*(0.01)));
        views.get("skip_next").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("skip_previs").vw.setTop((int)(width*(0.01)));
        views.get("skip_previs").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("speed_rate").vw.setTop((int)(width*(0.01)));
        views.get("speed_rate").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("pause2").vw.setTop((int)(width*(0.01)));
        views.get("pause2").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("play2").vw.setTop((int)(width*(0.01)));
        views.get("play2").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight())-(width*(0.01))));

        views.get("seekbar1").vw.setTop((int)(width*(0.000)));
        views.get("seekbar1").vw.setHeight((int)((width*(0.038)-(width*(0.000)))));
        views.get("seekbar1").vw.setLeft((int)(width*(0.002)));
        views.get("seekbar1").vw.setWidth((int)((width*(0.650)-(width*(0.002)))));

        // timelbl fills the gap between seekbar1's right edge and closepnl_mediaolyer's left; at
        // width 1000 seekbar1 spans 2 to 650 and a 60-wide close control sits at 930, giving
        // timelbl left 650 and width 280.
        views.get("timelbl").vw.setLeft(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth());
        views.get("timelbl").vw.setWidth(views.get("closepnl_mediaolyer").vw.getLeft()-(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth()));
        views.get("timelbl").vw.setHeight((int)(width*(0.078)));

        views.get("find_page").vw.setLeft((int)(width*(0.800)));

        views.get("pnldownload").vw.setLeft((int)((width*0.5)-(views.get("pnldownload").vw.getWidth()/2)));
        views.get("pnldownload").vw.setTop((int)((height*0.5)-(views.get("pnldownload").vw.getHeight()/2)));

        // The action bar buttons start at top 0 and copy lblsurehname's height, which only the
        // scale pass sets in this method.
        views.get("play1").vw.setTop(0);
        views.get("play1").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        views.get("full_screen_btn").vw.setTop(0);
        views.get("full_screen_btn").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        views.get("btntranlate").vw.setTop(0);
        views.get("btntranlate").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        views.get("btnnight").vw.setTop(0);
        views.get("btnnight").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        views.get("find_page").vw.setTop(0);
        views.get("find_page").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        views.get("puse1").vw.setTop(0);
        views.get("puse1").vw.setHeight((int)(((views.get("lblsurehname").vw.getHeight()))-0));

        // pnlactionbar takes play1's height, set just above, before its top is computed, because
        // the top reads that height to pin the bar to the bottom.
        views.get("pnlactionbar").vw.setHeight(views.get("play1").vw.getHeight());
        views.get("pnlactionbar").vw.setTop((int)((height*1)-(views.get("pnlactionbar").vw.getHeight())));

        views.get("pnlactionbar").vw.setLeft(0);
        views.get("pnlactionbar").vw.setWidth((int)(((width*1)-0)));

        views.get("full_screen_btn").vw.setLeft(0);

        // Action bar buttons step across in 0.15 columns; play1 and puse1 share the 0.45 slot, and
        // find_page's earlier 0.8 left is replaced by 0.6 here.
        views.get("btntranlate").vw.setLeft((int)(width*(0.150)));
        views.get("btnnight").vw.setLeft((int)(width*(0.300)));
        views.get("play1").vw.setLeft((int)(width*(0.450)));
        views.get("puse1").vw.setLeft((int)(width*(0.450)));
        views.get("find_page").vw.setLeft((int)(width*(0.600)));

        views.get("streenrotation").vw.setLeft((int)(width*(0.800)));

        // title sits directly on the action bar: its top is the bar's top minus its own height, so
        // it needs the bar's top set above.
        views.get("title").vw.setTop(views.get("pnlactionbar").vw.getTop()-views.get("title").vw.getHeight());
    }
}
