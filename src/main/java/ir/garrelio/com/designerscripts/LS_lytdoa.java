/*
 * Sizes and positions the views of a Designer layout on the B4A runtime. Views are looked up by
 * name in the vw map. Most coordinates are fractions of scale, which is used as the full width
 * (1*scale is panel5's width), or of top, which is used as the full height. LS_general scales
 * every view and then lays out the page labels, the bottom row of image controls and the square
 * buttons in panel5. LS_320x480_1 takes its positions from views that are already placed, such as
 * lblsurehname and imgplay, so its result depends on their current bounds.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_lytdoa{

public static void LS_320x480_1(BA ba, View rootPanel, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int scale, int top, float actualScale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// With scale 320, label4 gets left (int)6.4 = 6 and width (int)(313.6 - 6.4) = 307, a margin of 2%
// of scale on each side.
vw.get("label4").vw.setLeft((int)(0.02*scale));
vw.get("label4").vw.setWidth((int)((0.98*scale) - (0.02*scale)));
// label4 starts 2% of scale below the bottom edge of lblsurehname, and its height runs down to
// 2.4% of scale above imgplay's current top.
vw.get("label4").vw.setTop((int)(vw.get("lblsurehname").vw.getTop() + vw.get("lblsurehname").vw.getHeight()+(0.02*scale)));
vw.get("label4").vw.setHeight((int)((vw.get("imgplay").vw.getTop() - (0.024*scale)) - (vw.get("lblsurehname").vw.getTop() + vw.get("lblsurehname").vw.getHeight()+(0.02*scale))));
vw.get("pnlmedia").vw.setTop((int)((0.015)*scale));
// pnlmedia leaves a 1.5%-of-scale gap above and below. With scale 320 and label4 at top 100, the
// height is (int)(100 - 4.8 - 4.8) = 90.
vw.get("pnlmedia").vw.setHeight((int)((vw.get("label4").vw.getTop() - (0.015)*scale) - ((0.015)*scale)));
// The division by 2d centres seekbar1 vertically on label4's top edge, so it reads label4's top as
// just set.
vw.get("seekbar1").vw.setTop((int)((vw.get("label4").vw.getTop()) - (vw.get("seekbar1").vw.getHeight()/2d)));
vw.get("seekbar1").vw.setLeft((int)(0.03*scale));
vw.get("seekbar1").vw.setWidth((int)((0.97*scale) - (0.03*scale)));
vw.get("pnlmedia").vw.setLeft((int)(0.03*scale));
vw.get("pnlmedia").vw.setWidth((int)((0.97*scale) - (0.03*scale)));
// The icon row starts at label4's left edge and runs left to right, each icon placed from the one
// before it.
vw.get("imgtarjomeh").vw.setLeft((int)(vw.get("label4").vw.getLeft()));
vw.get("imgtarjomeh").vw.setLeft((int)(vw.get("label4").vw.getLeft()));
vw.get("imgzoomout").vw.setLeft((int)((vw.get("imgtarjomeh").vw.getLeft() + vw.get("imgtarjomeh").vw.getWidth()) + ((0.015)*scale)));
// getWidth()/2 is integer division. A width of 55 gives 27, so imgplay's left is (int)(160 - 27) =
// 133 when scale is 320.
vw.get("imgplay").vw.setLeft((int)((0.5*scale) - ((vw.get("imgplay").vw.getWidth()/2))));
vw.get("imgzoomin").vw.setLeft((int)((vw.get("imgplay").vw.getLeft() + vw.get("imgplay").vw.getWidth()) + ((0.009899999999999999)*scale)));
// imgstop's right edge is aligned with label4's right edge.
vw.get("imgstop").vw.setLeft((int)((vw.get("label4").vw.getLeft() + vw.get("label4").vw.getWidth()) - vw.get("imgstop").vw.getWidth()));
}

public static void LS_general(BA ba, View rootPanel, LayoutValues LV, Map props, Map<String, LayoutBuilder.ViewWrapperAndAnchor> vw, int scale, int top, float actualScale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
// The explicit setters below replace any bounds that scaleAll gives these views.
LayoutBuilder.scaleAll(vw);
vw.get("pagelbl").vw.setLeft((int)((0.5*scale) - (vw.get("pagelbl").vw.getWidth()/2)));
// juzelbl sits to the left of pagelbl, with a gap of 2% of scale, so pagelbl must be centred
// first.
vw.get("juzelbl").vw.setLeft((int)((vw.get("pagelbl").vw.getLeft()) - ((0.02)*scale) - vw.get("juzelbl").vw.getWidth()));
vw.get("pagelbl").vw.setTop((int)(0));
vw.get("juzelbl").vw.setTop((int)(0));
vw.get("lblsurehname").vw.setTop((int)(0*scale));
// The bottom-row icons copy this width, (int)(0.182*320) = 58 for scale 320, so it has to be set
// before they read it.
vw.get("imgzoomin").vw.setWidth((int)(0.2*scale - 0.018000000000000002*scale));
// panel3 spans 9% to 17% of the height. With top 480, that gives top 43 and height (int)38.4 = 38.
vw.get("panel3").vw.setTop((int)(0.09*top));
vw.get("panel3").vw.setHeight((int)(0.17*top - 0.09*top));
// The bottom row is placed so that its lower edge sits at 98% of the height. It uses imgplay's
// height as it stands here, before that height is recomputed from the width further down.
vw.get("imgplay").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgplay").vw.setWidth((int)(vw.get("imgzoomin").vw.getWidth()));
vw.get("imgplay").vw.setLeft((int)((0.5*scale) - ((vw.get("imgplay").vw.getWidth()/2))));
vw.get("imgplay").vw.setLeft((int)((0.5*scale) - ((vw.get("imgplay").vw.getWidth()/2))));
vw.get("imgpouse").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgpouse").vw.setLeft((int)((0.5*scale) - ((vw.get("imgpouse").vw.getWidth()/2))));
vw.get("imgzoomin").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgzoomin").vw.setLeft((int)((0.7*scale) - ((vw.get("imgzoomin").vw.getWidth()/2))));
// imgzoomin sits directly right of imgplay with no gap, and this left replaces the one set just
// above.
vw.get("imgzoomin").vw.setLeft((int)((vw.get("imgplay").vw.getLeft() + vw.get("imgplay").vw.getWidth()) + (0*actualScale)));
vw.get("imgstop").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgstop").vw.setWidth((int)(vw.get("imgzoomin").vw.getWidth()));
vw.get("imgstop").vw.setLeft((int)((vw.get("imgzoomin").vw.getLeft() + vw.get("imgzoomin").vw.getWidth()) + (0*actualScale)));
vw.get("imgzoomout").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgzoomout").vw.setLeft((int)((0.3*scale) - ((vw.get("imgzoomout").vw.getWidth()/2))));
vw.get("imgzoomout").vw.setWidth((int)(vw.get("imgzoomin").vw.getWidth()));
vw.get("imgzoomout").vw.setLeft((int)((vw.get("imgplay").vw.getLeft()) - (0*actualScale) - vw.get("imgzoomout").vw.getWidth()));
vw.get("imgtarjomeh").vw.setTop((int)(0.98*top - vw.get("imgplay").vw.getHeight()));
vw.get("imgtarjomeh").vw.setLeft((int)((0.1*scale) - ((vw.get("imgtarjomeh").vw.getWidth()/2))));
vw.get("imgtarjomeh").vw.setWidth((int)(vw.get("imgzoomin").vw.getWidth()));
// Each icon's height is a fixed fraction of a width. A width of 58 gives (int)40.15 = 40.
vw.get("imgtarjomeh").vw.setHeight((int)(vw.get("imgtarjomeh").vw.getWidth()*0.6923076923076923));
vw.get("imgtarjomeh").vw.setLeft((int)((vw.get("imgzoomout").vw.getLeft()) - (0*actualScale) - vw.get("imgtarjomeh").vw.getWidth()));
vw.get("imgzoomout").vw.setHeight((int)(vw.get("imgzoomin").vw.getWidth()*0.6923076923076923));
vw.get("imgzoomin").vw.setHeight((int)(vw.get("imgzoomin").vw.getWidth()*0.6923076923076923));
vw.get("imgplay").vw.setHeight((int)(vw.get("imgplay").vw.getWidth()*0.6923076923076923));
// imgpouse takes its height from imgzoomin's width, not from its own width.
vw.get("imgpouse").vw.setHeight((int)(vw.get("imgzoomin").vw.getWidth()*0.6923076923076923));
vw.get("imgstop").vw.setHeight((int)(vw.get("imgzoomin").vw.getWidth()*0.6923076923076923));
vw.get("panel5").vw.setLeft((int)(0));
vw.get("panel5").vw.setWidth((int)(1*scale - 0*scale));
// panel5 runs from 2% of scale above imgplay down to the full height. With imgplay at 430, scale
// 320 and top 480, it gets top 423 and height (int)56.4 = 56.
vw.get("panel5").vw.setTop((int)(vw.get("imgplay").vw.getTop() - ((0.02*scale))));
vw.get("panel5").vw.setHeight((int)((1*top) - (vw.get("imgplay").vw.getTop() - ((0.02*scale)))));
vw.get("btnplay1").vw.setTop((int)(0));
// Each button is a square whose side equals panel5's height. The buttons are centred at 10, 30,
// 50, 70 and 90 percent of the width, and btnplay1 and btnpuse1 share the 50 percent position.
vw.get("btnplay1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnplay1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnplay1").vw.setLeft((int)((0.5*scale) - ((vw.get("btnplay1").vw.getWidth()/2))));
vw.get("btnpuse1").vw.setTop((int)(0));
vw.get("btnpuse1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnpuse1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnpuse1").vw.setLeft((int)((0.5*scale) - ((vw.get("btnpuse1").vw.getWidth()/2))));
vw.get("btntfs1").vw.setTop((int)(0));
vw.get("btntfs1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btntfs1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btntfs1").vw.setLeft((int)((0.3*scale) - ((vw.get("btntfs1").vw.getWidth()/2))));
vw.get("btnkhati1").vw.setTop((int)(0));
vw.get("btnkhati1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnkhati1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnkhati1").vw.setLeft((int)((0.7*scale) - ((vw.get("btnkhati1").vw.getWidth()/2))));
vw.get("btnqhary1").vw.setTop((int)(0));
vw.get("btnqhary1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnqhary1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btnqhary1").vw.setLeft((int)((0.1*scale) - ((vw.get("btnqhary1").vw.getWidth()/2))));
vw.get("btother1").vw.setTop((int)(0));
vw.get("btother1").vw.setWidth((int)(vw.get("panel5").vw.getHeight()));
vw.get("btother1").vw.setHeight((int)(vw.get("panel5").vw.getHeight()));
vw.get("btother1").vw.setLeft((int)((0.9*scale) - ((vw.get("btother1").vw.getWidth()/2))));
// The icon row is laid out again from label4's current left, with gaps of 1.99% and 0.99% of
// scale, and these lefts replace the earlier ones.
vw.get("imgtarjomeh").vw.setLeft((int)(vw.get("label4").vw.getLeft()));
vw.get("imgzoomout").vw.setLeft((int)((vw.get("imgtarjomeh").vw.getLeft() + vw.get("imgtarjomeh").vw.getWidth()) + ((0.0199)*scale)));
vw.get("imgplay").vw.setLeft((int)((vw.get("imgzoomout").vw.getLeft() + vw.get("imgzoomout").vw.getWidth()) + ((0.009899999999999999)*scale)));
vw.get("imgzoomin").vw.setLeft((int)((vw.get("imgplay").vw.getLeft() + vw.get("imgplay").vw.getWidth()) + ((0.009899999999999999)*scale)));
vw.get("imgstop").vw.setLeft((int)((vw.get("imgzoomin").vw.getLeft() + vw.get("imgzoomin").vw.getWidth()) + ((0.009899999999999999)*scale)));
// label3texttimer is centred across a span as wide as pnlmedia, counting from zero. The panel's
// half-width uses double division, while the label's own half-width uses integer division.
vw.get("label3texttimer").vw.setLeft((int)((vw.get("pnlmedia").vw.getWidth()/2d - (vw.get("label3texttimer").vw.getWidth()/2))));
}
}
