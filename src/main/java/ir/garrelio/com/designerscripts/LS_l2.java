/*
 * Scales every view in props, then stretches panel1 between 2% and 98% of cWidth. panel gets the
 * same width starting at the left edge, and two labels are inset within panel's width.
 */
package ir.garrelio.com.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_l2{

public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View rootPanel, anywheresoftware.b4a.keywords.LayoutValues keywordLayoutValues, java.util.Map viewTag,java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> props, int cWidth, int cHeight, float scale) throws Exception {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(props);
// Centers panel from its scaled width, but the next placement of panel sets its left to zero.
props.get("panel").vw.setLeft((int)(cWidth*0.5-(props.get("panel").vw.getWidth()/2)));
props.get("panel1").vw.setLeft((int)(cWidth*0.02));
props.get("panel1").vw.setWidth((int)(cWidth*0.98-cWidth*0.02));
props.get("panel").vw.setLeft((int)(cWidth*0));
props.get("panel").vw.setWidth((int)(props.get("panel1").vw.getWidth()-cWidth*0.0));
props.get("label1").vw.setLeft((int)(cWidth*0.01));
// For cWidth 1000, panel is 960 wide. label1 gets left 10 and width 960 - 20 - 10 = 930, ending at
// 940; label2 gets left 20 and width 920, also ending at 940.
props.get("label1").vw.setWidth((int)(props.get("panel").vw.getWidth()-cWidth*0.02-cWidth*0.01));
props.get("label2").vw.setLeft((int)(cWidth*0.02));
props.get("label2").vw.setWidth((int)(props.get("panel").vw.getWidth()-cWidth*0.02-cWidth*0.02));

}
}
