/*
 * Lays out a form panel that fills the lower half of the screen, after scaling every view in
 * props. The container pnladdkhatme is placed from cWidth and cHeight, and every other view is
 * sized as fractions of the container's or its own inner panel's current width and height. So the
 * container must be set first, and each inner panel before the field inside it. Each width or
 * height is the far fraction minus the near fraction of one reference, so the view ends at the far
 * fraction, and the int cast truncates each result.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_khatme{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues keywordLayoutValues, java.util.Map viewTag,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int cWidth, int cHeight, float scale) throws Exception {
// The explicit placements below come after scaleAll, so they replace whatever positions and sizes
// it gave these views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
// A name missing from props makes get return null, and the chained vw access then throws a
// NullPointerException.
props.get("pnladdkhatme").vw.setLeft((int)(cWidth*0.03));//0.03
props.get("pnladdkhatme").vw.setWidth((int)(cWidth*0.96-cWidth*0.03));//0.96
props.get("pnladdkhatme").vw.setTop((int)(cHeight*0.49));//0.49
// The bottom margin is 3% of the width, not of the height. For cWidth 1000 and cHeight 2000 this
// gives left 30, width 930, top 980 and height 2000 - 30 - 980 = 990.
props.get("pnladdkhatme").vw.setHeight((int)(cHeight*1-cWidth*0.03-cHeight*0.49));//1
// With a container width of 930, pnlname gets left (int)46.5 = 46 and width (int)(883.5 - 46.5) =
// 837.
props.get("pnlname").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.05));//0.05
props.get("pnlname").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.95-props.get("pnladdkhatme").vw.getWidth()*0.05));//0.95
props.get("entername").vw.setLeft((int)(props.get("pnlname").vw.getWidth()*0));//0
props.get("entername").vw.setWidth((int)(props.get("pnlname").vw.getWidth()*0.95-props.get("pnlname").vw.getWidth()*0));//0.95
props.get("pnlname").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.03));//0.03
props.get("pnlname").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.2-props.get("pnladdkhatme").vw.getHeight()*0.03));//0.2
// entername's top and height read pnlname's height, so pnlname's vertical placement must stay
// before this.
props.get("entername").vw.setTop((int)(props.get("pnlname").vw.getHeight()*0.01));//0.01
props.get("entername").vw.setHeight((int)(props.get("pnlname").vw.getHeight()*0.95-props.get("pnlname").vw.getHeight()*0.01));//0.95
// startpage and pnlstartpage share the band from 30% to 50% of the container height, with
// pnlstartpage at 5%–63% of its width and startpage at 67%–95%. The endpage pair repeats this in
// the 60%–80% band.
props.get("startpage").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.67));//0.67
props.get("startpage").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.95-props.get("pnladdkhatme").vw.getWidth()*0.67));//0.95
props.get("startpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.3));//0.3
props.get("startpage").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.5-props.get("pnladdkhatme").vw.getHeight()*0.3));//0.5
props.get("pnlstartpage").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.05));//0.05
props.get("pnlstartpage").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.63-props.get("pnladdkhatme").vw.getWidth()*0.05));//0.63
props.get("pnlstartpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.3));//0.3
props.get("pnlstartpage").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.5-props.get("pnladdkhatme").vw.getHeight()*0.3));//0.5
props.get("enterstartpage").vw.setLeft((int)(props.get("pnlstartpage").vw.getWidth()*0.01));//0.01
props.get("enterstartpage").vw.setWidth((int)(props.get("pnlstartpage").vw.getWidth()*0.95-props.get("pnlstartpage").vw.getWidth()*0.01));//0.95
// The top multiplies by zero, so the field starts at its panel's top edge, and its height is 99%
// of pnlstartpage's height.
props.get("enterstartpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0));//0
props.get("enterstartpage").vw.setHeight((int)(props.get("pnlstartpage").vw.getHeight()*0.99-props.get("pnladdkhatme").vw.getHeight()*0));//0.99
props.get("endpage").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.67));//0.67
props.get("endpage").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.95-props.get("pnladdkhatme").vw.getWidth()*0.67));//0.95
props.get("endpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.6));//0.6
props.get("endpage").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.8-props.get("pnladdkhatme").vw.getHeight()*0.6));//0.8
props.get("pnlendpage").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.05));//0.05
props.get("pnlendpage").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.63-props.get("pnladdkhatme").vw.getWidth()*0.05));//0.63
props.get("pnlendpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.6));//0.6
props.get("pnlendpage").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.8-props.get("pnladdkhatme").vw.getHeight()*0.6));//0.8
props.get("enterpage").vw.setLeft((int)(props.get("pnlendpage").vw.getWidth()*0.01));//0.01
props.get("enterpage").vw.setWidth((int)(props.get("pnlendpage").vw.getWidth()*0.95-props.get("pnlendpage").vw.getWidth()*0.01));//0.95
props.get("enterpage").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0));//0
// The height comes from pnlstartpage, whose 20% share of the container height matches
// pnlendpage's.
props.get("enterpage").vw.setHeight((int)(props.get("pnlstartpage").vw.getHeight()*0.99-props.get("pnladdkhatme").vw.getHeight()*0));//0.99
props.get("btnok").vw.setLeft((int)(props.get("pnladdkhatme").vw.getWidth()*0.05));//0.05
props.get("btnok").vw.setWidth((int)(props.get("pnladdkhatme").vw.getWidth()*0.95-props.get("pnladdkhatme").vw.getWidth()*0.05));//0.95
// btnok spans 85% to 98% of the container height, below both page rows.
props.get("btnok").vw.setTop((int)(props.get("pnladdkhatme").vw.getHeight()*0.85));//0.85
props.get("btnok").vw.setHeight((int)(props.get("pnladdkhatme").vw.getHeight()*0.98-props.get("pnladdkhatme").vw.getHeight()*0.85));//0.98

}
}
