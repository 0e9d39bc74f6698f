/*
 * Lays out a full-screen menu with a side panel that fills the right 70% of the screen, and places
 * pairs of views inside it in rows. Each row is positioned at a fixed fraction of the panel's
 * height, with a text view covering the left 75% and an icon starting at 75%. Two further panels
 * are centred on the screen. The scale rate is set to 0.3 and all views are scaled before any
 * placement. Later lines read earlier results, such as label1's and label18's edges, so the order
 * of the statements matters.
 */
package ir.garrelio.com.designerscripts;

public class LS_menu 
{
public static void LS_general(anywheresoftware.b4a.BA ba, android.view.View view, anywheresoftware.b4a.keywords.LayoutValues lv, java.util.Map extra, java.util.Map<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) throws Exception{
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
views.get("pnlmenu").vw.setLeft((int)(0));
views.get("pnlmenu").vw.setWidth((int)((width)*(1.0)-(0)));
views.get("pnlmenu").vw.setTop((int)(0));
views.get("pnlmenu").vw.setHeight((int)((height)*(1.0)-(0)));
views.get("pnldrawmenu").vw.setTop((int)(0));
views.get("pnldrawmenu").vw.setHeight((int)((height)*(1.0)-(0)));
// With a width of 480 the side panel starts at 144 and is 336 wide. Later lines take their
// fractions of this panel's size, not the screen's.
views.get("pnldrawmenu").vw.setLeft((int)((width)*(0.3)));
views.get("pnldrawmenu").vw.setWidth((int)((width)*(1.0)-(width)*(0.3)));
// Each row's icon starts at 75% of the side panel's width, which is 252 when the panel is 336
// wide, and its paired text view fills 0 to 75% at the same top.
views.get("label1").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label2").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("label2").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
// Row tops run at 21%, 32%, 43%, 54%, 65%, 76% and 87% of the panel height, which is even steps of
// 11%.
views.get("label1").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.43)));
views.get("label2").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.43)));
views.get("label4").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label3").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("label3").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label4").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.54)));
views.get("label3").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.54)));
views.get("label6").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label5").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("label5").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label6").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.65)));
views.get("label5").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.65)));
views.get("btnsearchicon").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("btnsearch").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("btnsearch").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("btnsearchicon").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.76)));
views.get("btnsearch").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.76)));
// Here only the tops and label13's horizontal extent are set, so label14 keeps the left position
// it already had.
views.get("label14").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.87)));
views.get("label13").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.87)));
views.get("label13").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("label13").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label11").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.0)));
views.get("label11").vw.setWidth((int)(views.get("pnldrawmenu").vw.getWidth()*(1.0)));
// label11 spans the full panel width with a height of 15% of the panel height. Its top is not
// changed here.
views.get("label11").vw.setHeight((int)(views.get("pnldrawmenu").vw.getHeight()*(0.15)));
// Centres the panel on the point at 50% of the width and 55% of the height. For example, a width
// of 480 and a panel 300 wide give a left of 240 - 150 = 90.
views.get("pnldownlaod").vw.setLeft((int)((width)*(0.5)-(views.get("pnldownlaod").vw.getWidth()/2)));
views.get("pnldownlaod").vw.setTop((int)((height)*(0.55)-(views.get("pnldownlaod").vw.getHeight()/2)));
views.get("pnlcolorsthem").vw.setLeft((int)((width)*(0.5)-(views.get("pnlcolorsthem").vw.getWidth()/2)));
views.get("pnlcolorsthem").vw.setTop((int)((height)*(0.65)-(views.get("pnlcolorsthem").vw.getHeight()/2)));
// Aligns themeicon's right edge with label1's right edge, using label1's left as set earlier.
views.get("themeicon").vw.setLeft((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())-views.get("themeicon").vw.getWidth());
views.get("themeicon").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.32)));
views.get("label16").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.32)));
// Aligns label16's right edge with label2's right edge, so the theme row mirrors the other rows.
views.get("label16").vw.setLeft((views.get("label2").vw.getLeft()+views.get("label2").vw.getWidth())-views.get("label16").vw.getWidth());
// label18 is right-aligned to label1 in the same way as themeicon.
views.get("label18").vw.setLeft((views.get("label1").vw.getLeft()+views.get("label1").vw.getWidth())-views.get("label18").vw.getWidth());
views.get("label1").vw.setLeft((int)(views.get("pnldrawmenu").vw.getWidth()*(0.75)));
views.get("label17").vw.setLeft((int)(0));
views.get("label17").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.21)));
// label17 is placed immediately to the left of label18, and label19 then immediately to the left
// of label17. This chains the row leftwards from label1's right edge.
views.get("label17").vw.setLeft(views.get("label18").vw.getLeft()-views.get("label17").vw.getWidth());
views.get("label18").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.21)));
views.get("label19").vw.setTop((int)((views.get("pnldrawmenu").vw.getHeight())*(0.21)));
views.get("label19").vw.setLeft(views.get("label17").vw.getLeft()-views.get("label19").vw.getWidth());
}
}
