/*
 * Lays out named views of a B4A designer layout at runtime by setting each view's left, top, width
 * and height in pixels. The values come from the parent's width and height, the scale factor, or
 * other views' current bounds. Each method mutates the Android views held in the name-to-wrapper
 * map in place. Statements run strictly in order, so a later line that reads a view's geometry
 * sees whatever earlier lines wrote. A name missing from the map makes views.get return null, and
 * the chained call then throws NullPointerException.
 */
package ir.garrelio.com.designerscripts;

/**
 * Holds only static methods and keeps no state of its own; everything they touch arrives in the
 * views map and the size arguments.
 */
public class LS_sh1 {
	/**
	 * Lays out a page panel with its scroll area, paging buttons, a toolbar row, a sound panel and
	 * a bottom action bar. It does not call scaleAll, so sizes read from views are the ones they
	 * hold on entry.
	 */
	public static void LS_320x480_1(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues La, java.util.Map props,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Centering formula: left = width/2 - viewWidth/2, where getWidth()/2 is integer division. With
// width 320 and a view width of 200, left = 160 - 100 = 60.
views.get("panelgotoaye").vw.setLeft((int)((0.5 *width - views.get("panelgotoaye").vw.getWidth() / 2)));
views.get("pnlpages").vw.setTop((int)(((0.04d * width) )));
// Height spans from the top set above (0.04*width) down to 85% of the height. On 320x480 the top
// is 12.8, which truncates to 12, and the height is 408 - 12.8 = 395.2, which truncates to 395.
views.get("pnlpages").vw.setHeight((int)((0.85d * height - (0.04d * width) )));
views.get("pnlpages").vw.setLeft((int)(((0.0 * width) )));
views.get("pnlpages").vw.setWidth((int)((0.97d * width - (0.0 * width) )));
// Re-centers using the width just set, so the left of 0 written two lines up does not survive. For
// 320 the width is 310 and left = 160 - 155 = 5.
views.get("pnlpages").vw.setLeft((int)((0.5 *width - views.get("pnlpages").vw.getWidth() / 2)));
// Toolbar buttons sit at fixed fractions of the width; play1 and puse1 share 0.6.
views.get("full_screen_btn").vw.setLeft((int)((0.0 * width)));
views.get("btnnight").vw.setLeft((int)((0.4 * width)));
views.get("btntranlate").vw.setLeft((int)((0.2 * width)));
views.get("play1").vw.setLeft((int)((0.6 * width)));
views.get("puse1").vw.setLeft((int)((0.6 * width)));
views.get("find_page").vw.setLeft((int)((0.8 * width)));
views.get("panel2").vw.setLeft((int)((0.5 *width - views.get("panel2").vw.getWidth() / 2)));
views.get("pnldownload").vw.setLeft((int)((0.5 *width - views.get("pnldownload").vw.getWidth() / 2)));
views.get("pnldownload").vw.setTop((int)((0.5 *height - views.get("pnldownload").vw.getHeight() / 2)));
views.get("btnpageback").vw.setLeft((int)((0.8 * width)));
views.get("btnpageback").vw.setWidth((int)((0.98d * width - (0.8 * width) )));
// btnpagenext goes on the left and btnpageback on the right, each spanning 0.18 of the width. For
// 320 both are 57 wide, at lefts 6 and 256.
views.get("btnpagenext").vw.setLeft((int)((0.02 * width)));
views.get("btnpagenext").vw.setWidth((int)((0.2 * width - (0.02 * width) )));
// btnintpage fills the gap between the two paging buttons with a 0.01*width margin on each side.
// It depends on the four lines above. For 320: left = 6 + 57 + 3.2 = 66.2, truncating to 66, and
// width = 256 - 3.2 - 66.2 = 186.6, truncating to 186.
views.get("btnintpage").vw.setLeft((int)((views.get("btnpagenext").vw.getLeft() + views.get("btnpagenext").vw.getWidth()+(0.01 * width))));
views.get("btnintpage").vw.setWidth((int)((views.get("btnpageback").vw.getLeft()-(0.01 * width) - (views.get("btnpagenext").vw.getLeft() + views.get("btnpagenext").vw.getWidth()+(0.01 * width)) )));
// lbltr copies sv11's horizontal extent and sits 0.015*width below it. sv11 and btnpageback get
// their new bounds further down, so these lines use the values those views had on entry.
views.get("lbltr").vw.setLeft(views.get("sv11").vw.getLeft());
views.get("lbltr").vw.setWidth((int)(((views.get("sv11").vw.getLeft() + views.get("sv11").vw.getWidth()) - (views.get("sv11").vw.getLeft()))));
views.get("lbltr").vw.setTop((int)(((views.get("sv11").vw.getTop() + views.get("sv11").vw.getHeight())+(0.015 * width))));
views.get("lbltr").vw.setHeight((int)((views.get("btnpageback").vw.getTop()-(0.015 * width) - ((views.get("sv11").vw.getTop() + views.get("sv11").vw.getHeight())+(0.015 * width)) )));
// The close label runs from the right edge of lbltitpasound to panel2's width, starting at
// panel2's top and reaching the bottom of panel3.
views.get("lblclosepanlsound").vw.setLeft((int)(((views.get("lbltitpasound").vw.getLeft() + views.get("lbltitpasound").vw.getWidth()))));
views.get("lblclosepanlsound").vw.setWidth((int)((views.get("panel2").vw.getWidth() - (views.get("lbltitpasound").vw.getLeft() + views.get("lbltitpasound").vw.getWidth()) )));
views.get("lblclosepanlsound").vw.setTop(views.get("panel2").vw.getTop());
views.get("lblclosepanlsound").vw.setHeight((int)((views.get("panel3").vw.getTop() + views.get("panel3").vw.getHeight() - views.get("panel2").vw.getTop())));
// Each toolbar button is pinned to top 0 with the same height as lblsurehname.
views.get("play1").vw.setTop((int)((0.0)));
views.get("play1").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("full_screen_btn").vw.setTop((int)((0.0)));
views.get("full_screen_btn").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("btntranlate").vw.setTop((int)((0.0)));
views.get("btntranlate").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("puse").vw.setTop((int)((0.0)));
views.get("puse").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("btnnight").vw.setTop((int)((0.0)));
views.get("btnnight").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("find_page").vw.setTop((int)((0.0)));
views.get("find_page").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
views.get("puse1").vw.setTop((int)((0.0)));
views.get("puse1").vw.setHeight((int)((views.get("lblsurehname").vw.getHeight() - (0.0) )));
// These puse settings replace the top and height given to it a few lines up. It now spans from
// seekbar1's right edge to panel2's width.
views.get("puse").vw.setTop((int)((0.0)));
views.get("puse").vw.setHeight((int)((views.get("panel2").vw.getHeight() - (0.0) + (0.0 * width) )));
views.get("puse").vw.setLeft((int)(((views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()))));
views.get("puse").vw.setWidth((int)((views.get("panel2").vw.getWidth() - (0.0) - (views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()) )));
views.get("paus1111").vw.setLeft((int)(((views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()))));
views.get("paus1111").vw.setWidth((int)((views.get("panel2").vw.getWidth() - (0.0) - (views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()) )));
// label3texttimer starts at 0.17*width and ends at seekbar1's left edge.
views.get("label3texttimer").vw.setLeft((int)((0.17 * width)));
views.get("label3texttimer").vw.setWidth((int)((views.get("seekbar1").vw.getLeft() + (0.0) - (0.17 * width) )));
// sv11 is inset 0.02*width inside pnlpages on the left, right and top. For 320 its width is 310 -
// 6.4 - 6.4 = 297.2, truncating to 297.
views.get("sv11").vw.setLeft((int)((0.02 * width)));
views.get("sv11").vw.setWidth((int)((views.get("pnlpages").vw.getWidth() - (0.02 * width) - (0.02 * width) )));
views.get("sv11").vw.setTop((int)((0.02 * width)));
views.get("sv11").vw.setHeight((int)((views.get("pnlpages").vw.getHeight() - (0.02 * width) )));
// The action bar takes play1's height as set earlier in this method and is pinned to the bottom
// edge.
views.get("pnlactionbar").vw.setHeight(views.get("play1").vw.getHeight());
views.get("pnlactionbar").vw.setTop((int)(((1d * height) - views.get("pnlactionbar").vw.getHeight())));
views.get("pnlactionbar").vw.setLeft((int)(((0.0) )));
views.get("pnlactionbar").vw.setWidth((int)(((1d * width) - (0.0) )));
// btnpageback sits 0.008*width above the action bar, so the bar's top must be set first. The next
// two lines align btnpagenext and btnintpage to the same top.
views.get("btnpageback").vw.setTop((int)(((views.get("pnlactionbar").vw.getTop() - (0.008 * width)) - views.get("btnpageback").vw.getHeight())));
views.get("btnpagenext").vw.setTop(views.get("btnpageback").vw.getTop());
views.get("btnintpage").vw.setTop(views.get("btnpageback").vw.getTop());
}
/**
 * Scales all views with scaleAll before positioning anything. It then lays out a full-screen
 * download panel, a centered panel2 row, a bottom media-player bar and a centered panel4.
 */
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues La, java.util.Map props,java.util.Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width,int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// pnldownlaod fills the whole parent area.
views.get("pnldownlaod").vw.setLeft((int)((0.0 * width)));
views.get("pnldownlaod").vw.setWidth((int)((1d * width - (0.0 * width) )));
views.get("pnldownlaod").vw.setTop((int)((0.0 * height)));
views.get("pnldownlaod").vw.setHeight((int)((1d * height - (0.0 * height) )));
views.get("panel2").vw.setLeft((int)((0.5 * width - views.get("panel2").vw.getWidth() / 2)));
views.get("panel2").vw.setTop((int)((0.5 * height - views.get("panel2").vw.getHeight() / 2)));
// btnunlooping starts 2*scale from the left and ends at 0.17*width.
views.get("btnunlooping").vw.setLeft((int)(((double)2*scale)));
views.get("btnunlooping").vw.setWidth((int)((0.17 * width - ((double)2*scale) )));
// label3texttimer begins at loopingbtn's right edge. loopingbtn is moved further down, so its
// position on entry is used here.
views.get("label3texttimer").vw.setLeft((int)((views.get("loopingbtn").vw.getLeft() + views.get("loopingbtn").vw.getWidth())));
views.get("label3texttimer").vw.setWidth((int)((0.17 * width - (views.get("loopingbtn").vw.getLeft() + views.get("loopingbtn").vw.getWidth()) )));
views.get("labelendtexttimer").vw.setLeft((int)(((views.get("label3texttimer").vw.getLeft() + views.get("label3texttimer").vw.getWidth()))));
views.get("labelendtexttimer").vw.setWidth((int)((views.get("seekbar1").vw.getLeft() - (views.get("label3texttimer").vw.getLeft() + views.get("label3texttimer").vw.getWidth()) )));
views.get("paus1111").vw.setLeft((int)(((views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()))));
// paus1111 stretches from seekbar1's right edge to 5*scale short of panel2's width.
views.get("paus1111").vw.setWidth((int)((views.get("panel2").vw.getWidth() - (double)5*scale - (views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()) )));
views.get("btnunlooping").vw.setTop((int)(((0.0 * height))));
views.get("btnunlooping").vw.setHeight((int)((views.get("panel2").vw.getHeight() - (0.0 * height) - (0.0 * height) )));
views.get("label3texttimer").vw.setTop((int)(((0.003 * height))));
views.get("label3texttimer").vw.setHeight((int)((views.get("panel2").vw.getHeight() - (0.004 * height) - (0.003 * height) )));
views.get("labelendtexttimer").vw.setTop((int)(((0.003 * height))));
views.get("labelendtexttimer").vw.setHeight((int)((views.get("panel2").vw.getHeight() - (0.004 * height) - (0.003 * height) )));
views.get("paus1111").vw.setTop((int)((0.0)));
views.get("paus1111").vw.setHeight((int)((views.get("panel2").vw.getHeight() - (0.0 * height) - (0.0) )));
// This pair replaces the paus1111 top and height set just above, making it 0.005*height taller
// than panel2.
views.get("paus1111").vw.setTop((int)((0.0)));
views.get("paus1111").vw.setHeight((int)((views.get("panel2").vw.getHeight() + (0.005 * height) - (0.0) )));
views.get("puse").vw.setTop((int)((0.0)));
views.get("puse").vw.setHeight((int)((views.get("panel2").vw.getHeight() + (0.02 * width) - (0.0) )));
views.get("puse").vw.setLeft((int)((views.get("panel2").vw.getWidth() - views.get("puse").vw.getWidth())));
// Overwrites the right-aligned left from the previous line. puse then spans from seekbar1's right
// edge to 55*scale past panel2's width.
views.get("puse").vw.setLeft((int)(((views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()))));
views.get("puse").vw.setWidth((int)((views.get("panel2").vw.getWidth() + (double)55*scale - (views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()) )));
// These replace the timer label heights set above with loopingbtn's width.
views.get("label3texttimer").vw.setHeight(views.get("loopingbtn").vw.getWidth());
views.get("labelendtexttimer").vw.setHeight(views.get("loopingbtn").vw.getWidth());
// Pins the media-player bar to the bottom edge using its current height.
views.get("pnlmediaplayer").vw.setTop((int)((1d * height - views.get("pnlmediaplayer").vw.getHeight())));
// play2 and pause2 share the horizontal center. skip_next and speed_rate chain rightward from
// play2, while skip_previs and loopingbtn chain leftward. For width 320 and 40-pixel buttons,
// play2 is at 140, skip_next at 180, speed_rate at 220, skip_previs at 100 and loopingbtn at 60.
views.get("play2").vw.setLeft((int)((0.5 * width - views.get("play2").vw.getWidth() / 2)));
views.get("pause2").vw.setLeft((int)((0.5 * width - views.get("pause2").vw.getWidth() / 2)));
views.get("skip_next").vw.setLeft((int)(((views.get("play2").vw.getLeft() + views.get("play2").vw.getWidth()))));
views.get("speed_rate").vw.setLeft((int)(((views.get("skip_next").vw.getLeft() + views.get("skip_next").vw.getWidth()))));
views.get("skip_previs").vw.setLeft((int)(((views.get("play2").vw.getLeft() - views.get("skip_previs").vw.getWidth()))));
views.get("loopingbtn").vw.setLeft((int)(((views.get("skip_previs").vw.getLeft() - views.get("loopingbtn").vw.getWidth()))));
// The close button's right edge lands at 0.99*width.
views.get("closepnl_mediaolyer").vw.setLeft((int)((0.99 * width - views.get("closepnl_mediaolyer").vw.getWidth())));
// Each media-bar button starts 0.01*width from the top and fills the rest of the bar's height.
views.get("loopingbtn").vw.setTop((int)(((0.01 * width))));
views.get("loopingbtn").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
views.get("skip_next").vw.setTop((int)(((0.01 * width))));
views.get("skip_next").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
views.get("skip_previs").vw.setTop((int)(((0.01 * width))));
views.get("skip_previs").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
views.get("speed_rate").vw.setTop((int)(((0.01 * width))));
views.get("speed_rate").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
views.get("pause2").vw.setTop((int)(((0.01 * width))));
views.get("pause2").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
views.get("play2").vw.setTop((int)(((0.01 * width))));
views.get("play2").vw.setHeight((int)((views.get("pnlmediaplayer").vw.getHeight() - (0.01 * width) )));
// seekbar1 is a strip 0.038*width tall, running from 0.002*width to 0.65*width.
views.get("seekbar1").vw.setTop((int)((0.0 * width)));
views.get("seekbar1").vw.setHeight((int)((0.038 * width - (0.0 * width) )));
views.get("seekbar1").vw.setLeft((int)((0.002 * width)));
views.get("seekbar1").vw.setWidth((int)((0.65 * width - (0.002 * width) )));
// timelbl fills the space between seekbar1's right edge and the close button's left edge, so both
// must be placed first.
views.get("timelbl").vw.setLeft((int)(((views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()))));
views.get("timelbl").vw.setWidth((int)((views.get("closepnl_mediaolyer").vw.getLeft() - (views.get("seekbar1").vw.getLeft() + views.get("seekbar1").vw.getWidth()) )));
views.get("timelbl").vw.setHeight((int)((0.078 * width)));
// panel4 is centered horizontally with its vertical center at 55% of the height.
views.get("panel4").vw.setLeft((int)((0.5 * width - views.get("panel4").vw.getWidth() / 2)));
views.get("panel4").vw.setTop((int)((0.55 * height - views.get("panel4").vw.getHeight() / 2)));
}
}
