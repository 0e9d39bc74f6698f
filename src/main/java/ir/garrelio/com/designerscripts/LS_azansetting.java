/*
 * Lays out a settings screen by scaling all views at rate 0.3 and then placing each named view by
 * fractions of w and h. Three panels are stacked below the action bar: pnlazan at 0.09*h,
 * pnlazango at 0.225*h and pnlstng at 0.37*h. Each panel ends before the next one starts. Several
 * views are placed from the left, width, top or height of a view set earlier, such as titlelbl
 * from back, button1 from pnlstng and play from spinnerazan. The order of those lines therefore
 * matters: moving a read above the write it depends on would use the scaled value instead.
 */
package ir.garrelio.com.designerscripts;

import java.util.Map;

public class LS_azansetting
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues lv, Map props, Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int w, int h, float scale) throws Exception
{
            // The scale rate is set first so that scaleAll uses it, and the explicit placements
            // below override the scaled values.
            anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
    views.get("actionbar").vw.setLeft((int)(0d*w));
    views.get("actionbar").vw.setWidth((int)((1d )*w - (0d )*w));
    views.get("actionbar").vw.setTop((int)(0d*h));
    views.get("actionbar").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("back").vw.setLeft((int)(0.87d*w));
    views.get("back").vw.setWidth((int)((0.13d )*w));
    views.get("back").vw.setTop((int)(0d*h));
    views.get("back").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("titlelbl").vw.setWidth((int)((0.36d )*w));
    // The right edge of titlelbl is held 0.02*w left of back. With w = 400, back starts at 348 and
    // titlelbl is 144 wide, so its left is 348 - 8 - 144 = 196. This is why the width is set on
    // the line above.
    views.get("titlelbl").vw.setLeft((int)(views.get("back").vw.getLeft()-0.02d*w-views.get("titlelbl").vw.getWidth()));
    views.get("titlelbl").vw.setTop((int)(0d*h));
    views.get("titlelbl").vw.setHeight((int)((0.08d )*h - (0d )*h));
    views.get("pnlstng").vw.setLeft((int)(0d*w+0.02d*w));
    views.get("pnlstng").vw.setWidth((int)((0.96d )*w));
    views.get("pnlstng").vw.setTop((int)(0.37d*h));
    // 0.4*h leaves room for button1 below nicespinner3.
    views.get("pnlstng").vw.setHeight((int)((0.4d )*h));
    views.get("pnlazan").vw.setLeft((int)(0d*w+0.02d*w));
    views.get("pnlazan").vw.setWidth((int)((0.96d )*w));
    views.get("pnlazan").vw.setTop((int)(0.09d*h));
    views.get("pnlazan").vw.setHeight((int)((0.12d )*h));
    views.get("shahrestan").vw.setLeft((int)(0d*w));
    views.get("shahrestan").vw.setWidth((int)((0.92d )*w - (0d )*w));
    views.get("shahrestan").vw.setTop((int)(0d*h));
    views.get("shahrestan").vw.setHeight((int)((0.06d )*h - (0d )*h));
    views.get("line").vw.setLeft((int)(0d*w));
    views.get("line").vw.setWidth((int)((0.96d )*w));
    views.get("line").vw.setTop((int)(0.06d*h));
    views.get("line").vw.setHeight((int)((0.001d )*h));
    // The three spinners are stacked 0.08*h apart and are each 0.07*h tall, so each pair has a
    // 0.01*h gap between them.
    views.get("nicespinner1").vw.setLeft((int)(0.05d*w));
    views.get("nicespinner1").vw.setWidth((int)((0.86d )*w));
    views.get("nicespinner1").vw.setTop((int)(0.08d*h));
    views.get("nicespinner1").vw.setHeight((int)((0.07d )*h));
    views.get("nicespinner2").vw.setLeft((int)(0.05d*w));
    views.get("nicespinner2").vw.setWidth((int)((0.86d )*w));
    views.get("nicespinner2").vw.setTop((int)(0.16d*h));
    views.get("nicespinner2").vw.setHeight((int)((0.07d )*h));
    views.get("nicespinner3").vw.setLeft((int)(0.05d*w));
    views.get("nicespinner3").vw.setWidth((int)((0.86d )*w));
    views.get("nicespinner3").vw.setTop((int)(0.24d*h));
    views.get("nicespinner3").vw.setHeight((int)((0.07d )*h));
    views.get("button1").vw.setLeft((int)(0d*w+0.01d*w));
    views.get("button1").vw.setWidth((int)((0.94d )*w));
    // The height is set before the top because the top is computed from it.
    views.get("button1").vw.setHeight((int)((0.08d )*h - (0d )*h));
    // button1 is placed so that its bottom sits 0.01*w above the bottom of pnlstng. With w = 400
    // and h = 800, pnlstng is 320 tall and button1 is 64 tall, so the top is 320 - 4 - 64 = 252.
    views.get("button1").vw.setTop((int)(views.get("pnlstng").vw.getHeight()-0.01d*w-views.get("button1").vw.getHeight()));
    views.get("titlepazan").vw.setLeft((int)(0d*w));
    views.get("titlepazan").vw.setWidth((int)((0.92d )*w - (0d )*w));
    views.get("titlepazan").vw.setTop((int)(0d*h));
    views.get("titlepazan").vw.setHeight((int)((0.07d )*h));
    // The five checkboxes share one row at 0.05*h. They are ordered from right to left, with
    // accheckbox1 at 0.7658*w down to accheckbox5_esha at 0, and their widths vary between 0.17*w
    // and 0.2*w.
    views.get("accheckbox1").vw.setLeft((int)(0.7658d*w));
    views.get("accheckbox1").vw.setWidth((int)((0.18d )*w));
    views.get("accheckbox1").vw.setTop((int)(0.05d*h));
    views.get("accheckbox1").vw.setHeight((int)((0.07d )*h));
    views.get("accheckbox2").vw.setLeft((int)(0.59d*w));
    views.get("accheckbox2").vw.setWidth((int)((0.17d )*w));
    views.get("accheckbox2").vw.setTop((int)(0.05d*h));
    views.get("accheckbox2").vw.setHeight((int)((0.07d )*h));
    views.get("accheckbox3").vw.setLeft((int)(0.39d*w));
    views.get("accheckbox3").vw.setWidth((int)((0.2d )*w));
    views.get("accheckbox3").vw.setTop((int)(0.05d*h));
    views.get("accheckbox3").vw.setHeight((int)((0.07d )*h));
    views.get("accheckbox4_asr").vw.setLeft((int)(0.2d*w));
    views.get("accheckbox4_asr").vw.setWidth((int)((0.18d )*w));
    views.get("accheckbox4_asr").vw.setTop((int)(0.05d*h));
    views.get("accheckbox4_asr").vw.setHeight((int)((0.07d )*h));
    views.get("accheckbox5_esha").vw.setLeft((int)(0d*w));
    views.get("accheckbox5_esha").vw.setWidth((int)((0.19d )*w - (0d )*w));
    views.get("accheckbox5_esha").vw.setTop((int)(0.05d*h));
    views.get("accheckbox5_esha").vw.setHeight((int)((0.07d )*h));
    views.get("pnlazango").vw.setLeft((int)(0d*w+0.02d*w));
    views.get("pnlazango").vw.setWidth((int)((0.96d )*w));
    views.get("pnlazango").vw.setTop((int)(0.225d*h));
    views.get("pnlazango").vw.setHeight((int)((0.12d )*h));
    views.get("titleazango").vw.setLeft((int)(0d*w));
    views.get("titleazango").vw.setWidth((int)((0.92d )*w - (0d )*w));
    views.get("titleazango").vw.setTop((int)(0d*h));
    views.get("titleazango").vw.setHeight((int)((0.07d )*h));
    views.get("spinnerazan").vw.setLeft((int)(0.2d*w));
    views.get("spinnerazan").vw.setWidth((int)((0.59d )*w));
    views.get("spinnerazan").vw.setTop((int)(0.01d*h));
    views.get("spinnerazan").vw.setHeight((int)((0.07d )*h));
    views.get("play").vw.setTop((int)(0.01d*h));
    views.get("play").vw.setLeft((int)(0d*w+0.02d*w));
    // The width of play fills the gap from its own left to the left of spinnerazan. With w = 400
    // that gap is 80 - 8 = 72, so spinnerazan has to be placed before this line.
    views.get("play").vw.setWidth((int)(views.get("spinnerazan").vw.getLeft()-views.get("play").vw.getLeft()));
    views.get("sbvolumeazan").vw.setLeft((int)(0d*w+0.02d*w));
    // The seek bar starts right under spinnerazan at 0.01*h + 0.07*h = 0.08*h, which is 64 when h
    // = 800. Its width is copied from titlepazan, which is 0.92*w.
    views.get("sbvolumeazan").vw.setTop((int)(views.get("spinnerazan").vw.getTop()+views.get("spinnerazan").vw.getHeight()));
    views.get("sbvolumeazan").vw.setWidth((int)(views.get("titlepazan").vw.getWidth()));
    views.get("pnlgps").vw.setLeft((int)(0.52d*w));
    views.get("pnlgps").vw.setWidth((int)((0.46d )*w));
    views.get("pnlgps").vw.setTop((int)(0.84d*h));
    views.get("pnlgps").vw.setHeight((int)((0.055d )*h));
    // lblgps covers pnlgps exactly: it sits at offset 0,0 and takes the panel's own width and
    // height rather than fractions of w and h.
    views.get("lblgps").vw.setLeft((int)(0d ));
    views.get("lblgps").vw.setWidth((int)(1d * views.get("pnlgps").vw.getWidth() - 0d));
    views.get("lblgps").vw.setTop((int)(0d ));
    views.get("lblgps").vw.setHeight((int)(1d * views.get("pnlgps").vw.getHeight() - 0d));
    views.get("pnlnoazan").vw.setLeft((int)(0d*w+0.02d*w));
    views.get("pnlnoazan").vw.setWidth((int)((0.46d )*w));
    views.get("pnlnoazan").vw.setTop((int)(0.84d*h));
    views.get("pnlnoazan").vw.setHeight((int)((0.055d )*h));
    views.get("lblnoazan").vw.setLeft((int)(0d ));
    // The size is taken from pnlgps, not pnlnoazan. Both panels are 0.46*w by 0.055*h, so the
    // result is the same.
    views.get("lblnoazan").vw.setWidth((int)(1d * views.get("pnlgps").vw.getWidth() - 0d));
    views.get("lblnoazan").vw.setTop((int)(0d ));
    views.get("lblnoazan").vw.setHeight((int)(1d * views.get("pnlgps").vw.getHeight() - 0d));
    // The Quran settings sit on the left of the action bar; the two help buttons share the row
    // between pnlstng and pnlnoazan; unactivenotibar takes the bottom row.
    views.get("btn_setting_uran").vw.setLeft((int)(0.02d*w));
    views.get("btn_setting_uran").vw.setWidth((int)((0.36d )*w));
    views.get("btn_setting_uran").vw.setTop((int)(0.01d*h));
    views.get("btn_setting_uran").vw.setHeight((int)((0.06d )*h));
    // The two help buttons are each 0.47*w wide, at 0.02*w and 0.51*w, which leaves a 0.02*w gap
    // between them. Their row spans 0.775*h to 0.83*h, between the bottom of pnlstng at 0.77*h and
    // the 0.84*h row below.
    views.get("problamazan").vw.setLeft((int)(0.51d*w));
    views.get("problamazan").vw.setWidth((int)((0.47d )*w));
    views.get("problamazan").vw.setTop((int)(0.775d*h));
    views.get("problamazan").vw.setHeight((int)((0.055d )*h));
    views.get("xiamiproblem").vw.setLeft((int)(0.02d*w));
    views.get("xiamiproblem").vw.setWidth((int)((0.47d )*w));
    views.get("xiamiproblem").vw.setTop((int)(0.775d*h));
    views.get("xiamiproblem").vw.setHeight((int)((0.055d )*h));
    views.get("unactivenotibar").vw.setLeft((int)(0.02d*w));
    views.get("unactivenotibar").vw.setWidth((int)((0.96d )*w));
    views.get("unactivenotibar").vw.setTop((int)(0.9d*h));
    views.get("unactivenotibar").vw.setHeight((int)((0.1d )*h));

}
}
