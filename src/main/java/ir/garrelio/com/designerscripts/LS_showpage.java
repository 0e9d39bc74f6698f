/*
 * Lays out a reading screen in strict top-to-bottom order, because many values are read back from
 * views already placed. panel6 and sv11 fill the upper area, lbltr and three buttons sit below
 * them, and a five-slot action bar runs along the bottom. A media player panel takes the bar's
 * height and chains its buttons outward from a centred play2. Last come a full-screen pnlqaree and
 * a centred pnldownload. Every named view must exist in views, and every value is truncated by the
 * int cast. The examples below use a parent 480 wide and 800 high.
 */
package ir.garrelio.com.designerscripts;

import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

import java.util.Map;

public class LS_showpage 
{

public static void LS_general(BA ba, View parent, LayoutValues LV, Map props,
    Map<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
LayoutBuilder.setScaleRate(0.3);
{
// The margins are 2% of width even for vertical values, so the example gives top 9, height 528 -
// 9.6 = 518 and width 470.
final int top0 = (int)(0.02*width);
views.get("panel6").vw.setTop(top0);
}
{
final int height1 = (int)(0.66*height-(0.02*width));
views.get("panel6").vw.setHeight(height1);
}
{
final int left2 = (int)(0.02*width);
views.get("panel6").vw.setLeft(left2);
}
{
final int width3 = (int)(1*width-(0.02*width));
views.get("panel6").vw.setWidth(width3);
}
{
// This reads panel6's width, which is set just above, so it must come after it. The example gives
// left 4, width 465.3 - 4.7 = 460, top 4 and height 520 - 4.7 = 515.
final int left8 = (int)(0.01*views.get("panel6").vw.getWidth());
views.get("sv11").vw.setLeft(left8);
}
{
final int width9 = (int)(0.99*views.get("panel6").vw.getWidth()-(0.01*views.get("panel6").vw.getWidth()));
views.get("sv11").vw.setWidth(width9);
}
{
final int top10 = (int)(0.01*views.get("panel6").vw.getWidth());
views.get("sv11").vw.setTop(top10);
}
{
final int height11 = (int)(0.65*height-(0.01*views.get("panel6").vw.getWidth()));
views.get("sv11").vw.setHeight(height11);
}
{
// lbltr spans from 9 to 9 + 460 across and from 524 down, with height 688 - 524.8 = 163.
final int left12 = (int)(0.02*width);
views.get("lbltr").vw.setLeft(left12);
}
{
final int width13 = (int)(0.98*width-(0.02*width));
views.get("lbltr").vw.setWidth(width13);
}
{
final int top14 = (int)(0.65*height+0.01*width);
views.get("lbltr").vw.setTop(top14);
}
{
final int height15 = (int)(0.86*height-(0.65*height+0.01*width));
views.get("lbltr").vw.setHeight(height15);
}
{
// The three buttons share the row with gaps of 2% of width: next at 9 and 172 wide, intpage at 192
// and 86 wide, back at 288 and 182 wide, all 38 high.
final int left16 = (int)(0.02*width);
views.get("btnpagenext").vw.setLeft(left16);
}
{
final int width17 = (int)(0.38*width-(0.02*width));
views.get("btnpagenext").vw.setWidth(width17);
}
{
final int left18 = (int)(0.4*width);
views.get("btnintpage").vw.setLeft(left18);
}
{
final int width19 = (int)(0.58*width-(0.4*width));
views.get("btnintpage").vw.setWidth(width19);
}
{
final int left20 = (int)(0.6*width);
views.get("btnpageback").vw.setLeft(left20);
}
{
final int width21 = (int)(0.98*width-(0.6*width));
views.get("btnpageback").vw.setWidth(width21);
}
{
final int height22 = (int)(0.08*width);
views.get("btnpagenext").vw.setHeight(height22);
views.get("btnintpage").vw.setHeight(height22);
views.get("btnpageback").vw.setHeight(height22);
}
{
// Uses lbltr's stored, already truncated top and height plus a 1% gap, giving 524 + 163 + 4.8 =
// 691 for each button.
final int top23 = (int)(views.get("lbltr").vw.getTop()+views.get("lbltr").vw.getHeight()+0.01*width);
views.get("btnpagenext").vw.setTop(top23);
}
{
final int top24 = (int)(views.get("lbltr").vw.getTop()+views.get("lbltr").vw.getHeight()+0.01*width);
views.get("btnintpage").vw.setTop(top24);
}
{
final int top25 = (int)(views.get("lbltr").vw.getTop()+views.get("lbltr").vw.getHeight()+0.01*width);
views.get("btnpageback").vw.setTop(top25);
}
{
final int left26 = (int)(0*width);
views.get("pnlactionbar").vw.setLeft(left26);
}
{
final int width27 = (int)(1*width-(0*width));
views.get("pnlactionbar").vw.setWidth(width27);
}
{
// The bar occupies the bottom 8% of the height, top 736 and height 64 in the example.
final int top28 = (int)(0.92*height);
views.get("pnlactionbar").vw.setTop(top28);
}
{
final int height29 = (int)(1*height-(0.92*height));
views.get("pnlactionbar").vw.setHeight(height29);
}
{
final int height30 = (int)(0.08*height);
views.get("pnlactionbar").vw.setHeight(height30);
}
{
final int left31 = (int)(0);
views.get("find_page").vw.setLeft(left31);
}
{
final int width32 = (int)(views.get("pnlactionbar").vw.getHeight()-0);
views.get("find_page").vw.setWidth(width32);
}
{
final int left35 = (int)(0);
views.get("play1").vw.setLeft(left35);
}
{
final int width36 = (int)(views.get("pnlactionbar").vw.getHeight()-0);
views.get("play1").vw.setWidth(width36);
}
{
final int left37 = (int)(0);
views.get("skip_previs").vw.setLeft(left37);
}
{
final int width38 = (int)(views.get("pnlactionbar").vw.getHeight()-0);
views.get("skip_previs").vw.setWidth(width38);
}
{
// The bar is cut into five slots of 96 each, at 0, 96, 192, 288 and 384. puse1 and play1 get the
// same slot at 288.
final int left41 = (int)(0*width);
views.get("btnnight").vw.setLeft(left41);
}
{
final int width42 = (int)(0.2*width-(0*width));
views.get("btnnight").vw.setWidth(width42);
}
{
final int left43 = (int)(0.2*width);
views.get("find_page").vw.setLeft(left43);
}
{
final int width44 = (int)(0.4*width-(0.2*width));
views.get("find_page").vw.setWidth(width44);
}
{
final int left47 = (int)(0.4*width);
views.get("skip_previs").vw.setLeft(left47);
}
{
final int width48 = (int)(0.6*width-(0.4*width));
views.get("skip_previs").vw.setWidth(width48);
}
{
final int left49 = (int)(0.6*width);
views.get("puse1").vw.setLeft(left49);
}
{
final int width50 = (int)(0.8*width-(0.6*width));
views.get("puse1").vw.setWidth(width50);
}
{
final int left51 = (int)(0.6*width);
views.get("play1").vw.setLeft(left51);
}
{
final int width52 = (int)(0.8*width-(0.6*width));
views.get("play1").vw.setWidth(width52);
}
{
final int left53 = (int)(0.8*width);
views.get("skip_next").vw.setLeft(left53);
}
{
final int width54 = (int)(1*width-(0.8*width));
views.get("skip_next").vw.setWidth(width54);
}

{
// Each bar item gets top 0 and the bar's current height, 64 in the example.
final int top55 = (int)(0*height);
views.get("btnnight").vw.setTop(top55);
}
{
final int height56 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("btnnight").vw.setHeight(height56);
}
{
final int top57 = (int)(0*height);
views.get("find_page").vw.setTop(top57);
}
{
final int height58 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("find_page").vw.setHeight(height58);
}
{
final int top63 = (int)(0*height);
views.get("skip_next").vw.setTop(top63);
}
{
final int height64 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("skip_next").vw.setHeight(height64);
}

{
final int top65 = (int)(0*height);
views.get("puse1").vw.setTop(top65);
}
{
final int height66 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("puse1").vw.setHeight(height66);
}
{
final int top67 = (int)(0*height);
views.get("play1").vw.setTop(top67);
}
{
final int height68 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("play1").vw.setHeight(height68);
}
{
final int top69 = (int)(0*height);
views.get("skip_previs").vw.setTop(top69);
}
{
final int height70 = (int)(views.get("pnlactionbar").vw.getHeight()-(0*height));
views.get("skip_previs").vw.setHeight(height70);
}
//bz ijad shod baraye forme media player
{
// Copies the bar's height, so the media panel is 64 high here. The later top and child heights
// depend on this value.
final int height73 = (int) (views.get("pnlactionbar").vw.getHeight());
views.get("pnlmediaplayer").vw.setHeight(height73);
}
{
// play2 and pause2 are centred at the same left. A 60-wide play2 gets 240 - 30 = 210.
final int left74 = (int) (0.5*width-views.get("play2").vw.getWidth()/2);
views.get("play2").vw.setLeft(left74);
}
{
final int left75 = (int) (0.5*width-views.get("pause2").vw.getWidth()/2);
views.get("pause2").vw.setLeft(left75);
}
{
// The chain reads lefts already set, so play2 must be placed first. With 60-wide buttons,
// skip_next2 lands at 270, speed_rate at 330, skip_previs2 at 150 and loopingbtn2 at 90.
final int left76 = (int) (views.get("play2").vw.getLeft()+views.get("play2").vw.getWidth());
views.get("skip_next2").vw.setLeft(left76);
}
{
final int left77 = (int) (views.get("skip_next2").vw.getLeft()+views.get("skip_next2").vw.getWidth());
views.get("speed_rate").vw.setLeft(left77);
}
{
final int left78 = (int) (views.get("play2").vw.getLeft()-views.get("skip_previs2").vw.getWidth());
views.get("skip_previs2").vw.setLeft(left78);
}
{
final int left79 = (int) (views.get("skip_previs2").vw.getLeft()-views.get("loopingbtn2").vw.getWidth());
views.get("loopingbtn2").vw.setLeft(left79);
}
{
// Right-aligns the close view at 1% from the edge, 475.2 - 40 = 435 for a 40-wide view. The timer
// width further down reads this left.
final int left80 = (int) (0.99*width-views.get("closepnl_mediaolyer").vw.getWidth());
views.get("closepnl_mediaolyer").vw.setLeft(left80);
}
{
// Media buttons start 1% of width down and fill the rest of the panel height: top 4 and height 64
// - 4.8 = 59.
final int top81 = (int) (0.01*width);
views.get("loopingbtn2").vw.setTop(top81);
}
{
final int height82 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("loopingbtn2").vw.setHeight(height82);
}
{
final int top83 = (int) (0.01*width);
views.get("skip_previs2").vw.setTop(top83);
}
{
final int height84 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("skip_previs2").vw.setHeight(height84);
}
{
final int top85 = (int) (0.01*width);
views.get("skip_next2").vw.setTop(top85);
}
{
final int height86 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("skip_next2").vw.setHeight(height86);
}
{
final int top87 = (int) (0.01*width);
views.get("speed_rate").vw.setTop(top87);
}
{
final int height88 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("speed_rate").vw.setHeight(height88);
}
{
final int top89 = (int) (0.01*width);
views.get("pause2").vw.setTop(top89);
}
{
final int height90 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("pause2").vw.setHeight(height90);
}
{
final int top91 = (int) (0.01*width);
views.get("play2").vw.setTop(top91);
}
{
final int height92 = (int) (views.get("pnlmediaplayer").vw.getHeight()-0.01*width);
views.get("play2").vw.setHeight(height92);
}

{
final int top93 = (int) (0*width);
views.get("seekbar1").vw.setTop(top93);
}
{
// The seekbar is 13 high, starts at 0 and is 360 - 0.96 = 359 wide.
final int height94 = (int) (0.027999999999999997*width-(0*width));
views.get("seekbar1").vw.setHeight(height94);
}
{
final int left95 = (int) (0.002*width);
views.get("seekbar1").vw.setLeft(left95);
}
{
final int width96 = (int) (0.75*width-(0.002*width));
views.get("seekbar1").vw.setWidth(width96);
}
{
final int left97 = (int) (views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth());
views.get("label3texttimer").vw.setLeft(left97);
}
{
// The timer fills from the seekbar's right edge to 10% of width past the close view's left: 435 +
// 48 - 359 = 124 in the example.
final int width98 = (int) (views.get("closepnl_mediaolyer").vw.getLeft()+0.1*width-(views.get("seekbar1").vw.getLeft()+views.get("seekbar1").vw.getWidth()));
views.get("label3texttimer").vw.setWidth(width98);
}
{
final int height99 = (int) (0.048*width);
views.get("label3texttimer").vw.setHeight(height99);
}
//top player mediaplayer nesbat ba height
{
// The factor above 1 pushes the panel lower: 807.2 - 64 = 743, so its bottom sits at 807 for a
// parent 800 high. It must follow the height set earlier, since it reads that height.
final int top100 = (int) (1.0090000000000001*height-views.get("pnlmediaplayer").vw.getHeight());
views.get("pnlmediaplayer").vw.setTop(top100);
}

//dasta bandi giri baraye qaree
{
// pnlqaree covers the whole parent, 480 by 800.
final int left101 = (int) (0);
views.get("pnlqaree").vw.setLeft(left101);
}
{
final int width102 = (int) (1*width-0);
views.get("pnlqaree").vw.setWidth(width102);
}
{
final int top103 = (int) (0);
views.get("pnlqaree").vw.setTop(top103);
}
{
final int height104 = (int) (1*height-0);
views.get("pnlqaree").vw.setHeight(height104);
}

{
// Centres pnldownload using its current size, so a 300 by 200 panel gets left 90 and top 300.
final int left105 = (int) (0.5*width-views.get("pnldownload").vw.getWidth()/2);
views.get("pnldownload").vw.setLeft(left105);
}
{
final int top106 = (int) (0.5*height-views.get("pnldownload").vw.getHeight()/2);
views.get("pnldownload").vw.setTop(top106);
}
}
}
