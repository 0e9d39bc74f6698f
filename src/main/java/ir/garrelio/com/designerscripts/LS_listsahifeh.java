package ir.garrelio.com.designerscripts;

import java.util.Map;

/**
 * Generated layout script: each method positions views by name. A name missing from views makes
 * get return null, and the .vw access then throws.
 */
public class LS_listsahifeh{

/**
 * Steps run top to bottom and read values set by earlier steps, so order matters. label3.Width
 * reads label4.Left before label4 is moved. label4.Left is assigned twice, and only the second
 * assignment survives. btnendreding's height works out to its own height plus 15*scale: its top is
 * placed so its bottom meets pnlsureh's bottom, and it then extends 15*scale below that. At
 * _w=320, label3.Left is (int)6.4 = 6 and the label gap is 3.2. At _h=480, panel4.Height is
 * (int)19.2 = 19. Every (int) cast truncates toward zero.
 */
public static void LS_320x480_1 (anywheresoftware.b4a.BA ba,android.view.View _activity,anywheresoftware.b4a.keywords.LayoutValues _lv,Map _props,Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int _w,int _h,float _scale) throws Exception{
// Sets the scale rate for this layout pass.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

//btnendreding.Left = 50%x-btnendreding.Width/2
views.get("btnendreding").vw.setLeft((int)((50d*_w/100-views.get("btnendreding").vw.getWidth()/2)));  
//btnendreding.Top = pnlsureh.Top +pnlsureh.Height-btnendreding.Height
views.get("btnendreding").vw.setTop((int)((views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()-views.get("btnendreding").vw.getHeight())));  
//btnendreding.Height = pnlsureh.Top +pnlsureh.Height+15*scale-(pnlsureh.Top +pnlsureh.Height-btnendreding.Height)
views.get("btnendreding").vw.setHeight((int)((views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()+15d*_scale-(views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()-views.get("btnendreding").vw.getHeight()))));  
//panel4.Left = 2
views.get("panel4").vw.setLeft((int)((2)));  
//panel4.Width = pnlsureh.Width-2-2
views.get("panel4").vw.setWidth((int)((views.get("pnlsureh").vw.getWidth()-2-2)));  
//label3.Left = _w*0.02
views.get("label3").vw.setLeft((int)((_w*0.02d)));  
//label3.Width = (label4.Left + _w*0.01) - label3.Left
views.get("label3").vw.setWidth((int)(((views.get("label4").vw.getLeft()+_w*0.01d)-_w*0.02d)));  
//label4.Left = panel4.Width/2 -label4.Width/2
views.get("label4").vw.setLeft((int)((views.get("panel4").vw.getWidth()/2d-views.get("label4").vw.getWidth()/2)));  
//label4.Left = label3.Left + label3.Width+0.01*_w
views.get("label4").vw.setLeft((int)((views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()+0.01d*_w)));  
//label4.Width = label5.Left- (label3.Left + label3.Width + 0.01*_w)
views.get("label4").vw.setWidth((int)((views.get("label5").vw.getLeft()-(views.get("label3").vw.getLeft()+views.get("label3").vw.getWidth()+0.01d*_w))));  
//label5.Left = (label4.Left + label4.Width) + 0.01*_w
views.get("label5").vw.setLeft((int)(((views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth())+0.01d*_w)));  
//label5.Width = pnlsureh.Width - label3.Left - (label4.Left + label4.Width + 0.01*_w)
views.get("label5").vw.setWidth((int)((views.get("pnlsureh").vw.getWidth()-_w*0.02d-(views.get("label4").vw.getLeft()+views.get("label4").vw.getWidth()+0.01d*_w))));  
//panel4.Height = _h*0.04
views.get("panel4").vw.setHeight((int)((_h*0.04d)));  
//label3.Top = 0
views.get("label3").vw.setTop((int)((0)));  
//label3.Height = panel4.Height-0
views.get("label3").vw.setHeight((int)((views.get("panel4").vw.getHeight()-0)));  
//label4.Top = 0
views.get("label4").vw.setTop((int)((0)));  
//label4.Height = panel4.Height-0
views.get("label4").vw.setHeight((int)((views.get("panel4").vw.getHeight()-0)));  
//label5.Top = 0
views.get("label5").vw.setTop((int)((0)));  
//label5.Height = panel4.Height-0
views.get("label5").vw.setHeight((int)((views.get("panel4").vw.getHeight()-0)));  
//panel4.Top = panel1.Height/2 - panel4.Height/2
views.get("panel4").vw.setTop((int)((views.get("panel1").vw.getHeight()/2d-views.get("panel4").vw.getHeight()/2d)));  
}
/**
 * Runs the same way as the variant script: each step reads values set by earlier steps. pnlsureh
 * spans 2%x to 98%x and 5%y to 99.56%y. At 320x480 that is Left 6, Width 307, Top 24 and Height
 * (int)453.888 = 453. btnjuz and btnsours are then placed at 24+453+3.84, so Top 480. imgother is
 * 90*scale high and 90-80 = 10*scale wide. imgcoment and imgexit share its top and height, are
 * 70*scale wide, and sit 16*scale to each side of it. imglogo gets a height of 0. label1.Width
 * repeats panel1's 48*scale directly rather than reading panel1.Height.
 */
public static void LS_general (anywheresoftware.b4a.BA ba,android.view.View _activity,anywheresoftware.b4a.keywords.LayoutValues _lv,Map _props,Map<String,anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int _w,int _h,float _scale) throws Exception{
// Must stay before scaleAll, which reads this rate when scaling every view in views. All the
// absolute positions below are applied after that scaling and override it for the properties they
// set.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3d);

//ScaleAll(Views)
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
//panel3.Left = 50%x - panel3.Width / 2
views.get("panel3").vw.setLeft((int)((0.5d*_w-views.get("panel3").vw.getWidth()/2)));  
//imglogo.Top = 0%y
views.get("imglogo").vw.setTop((int)((0d*_h)));  
//imglogo.Height = 0%y - imglogo.Top
views.get("imglogo").vw.setHeight((int)((0d*_h-0d*_h)));  
//imglogo.Left = 50%x - imglogo.Width / 2
views.get("imglogo").vw.setLeft((int)((0.5d*_w-views.get("imglogo").vw.getWidth()/2)));  
//pnlsureh.Left = 2%x
views.get("pnlsureh").vw.setLeft((int)((0.02d*_w)));  
//pnlsureh.Width = 98%x - pnlsureh.Left
views.get("pnlsureh").vw.setWidth((int)((0.98d*_w-0.02d*_w)));  
//pnlsureh.Top = 5%y
views.get("pnlsureh").vw.setTop((int)((0.05d*_h)));  
//pnlsureh.Height = 99.56%y  - pnlsureh.Top
views.get("pnlsureh").vw.setHeight((int)((0.9956d*_h-0.05d*_h)));  
//panel1.Left = 0%x
views.get("panel1").vw.setLeft((int)((0d*_w)));  
//panel1.Width = 96%x - panel1.Left
views.get("panel1").vw.setWidth((int)((0.96d*_w-0d*_w)));  
//panel1.Top = 0%y
views.get("panel1").vw.setTop((int)((0d*_h)));  
//panel1.Height = 48*scale - panel1.Top
views.get("panel1").vw.setHeight((int)((48d*_scale-0)));  
//edittext1.Left = 0
views.get("edittext1").vw.setLeft((int)((0)));  
//edittext1.Width = panel1.Width-0
views.get("edittext1").vw.setWidth((int)((views.get("panel1").vw.getWidth()-0)));  
//edittext1.Top = 0
views.get("edittext1").vw.setTop((int)((0)));  
//edittext1.Height = panel1.Height+4*scale-0
views.get("edittext1").vw.setHeight((int)((views.get("panel1").vw.getHeight()+4d*_scale-0)));  
//label1.Left = 0
views.get("label1").vw.setLeft((int)((0)));  
//label1.Width = panel1.Height
views.get("label1").vw.setWidth((int)((48d*_scale-0)));  
//label1.Top = 0
views.get("label1").vw.setTop((int)((0)));  
//label1.Height = panel1.Height-0
views.get("label1").vw.setHeight((int)((views.get("panel1").vw.getHeight()-0)));  
//pnlexit.Left = 0
views.get("pnlexit").vw.setLeft((int)((0)));  
//pnlexit.Width = 100%x-0
views.get("pnlexit").vw.setWidth((int)((1d*_w-0)));  
//pnlexit.Top = 0
views.get("pnlexit").vw.setTop((int)((0)));  
//pnlexit.Height = 100%y - 0
views.get("pnlexit").vw.setHeight((int)((1d*_h-0)));  
//panel2.Left = 10%x
views.get("panel2").vw.setLeft((int)((0.1d*_w)));  
//panel2.Width = 90%x - panel2.Left
views.get("panel2").vw.setWidth((int)((0.9d*_w-0.1d*_w)));  
//panel2.Height = 192*scale
views.get("panel2").vw.setHeight((int)((192d*_scale)));  
//panel2.Top = 50%y - panel2.Height/2
views.get("panel2").vw.setTop((int)((0.5d*_h-views.get("panel2").vw.getHeight()/2)));  
//label2.Left = 0
views.get("label2").vw.setLeft((int)((0)));  
//label2.Width = panel2.Width-0
views.get("label2").vw.setWidth((int)((views.get("panel2").vw.getWidth()-0)));  
//label2.Top = 8*scale
views.get("label2").vw.setTop((int)((8d*_scale)));  
//label2.Height = 72*scale - label2.Top
views.get("label2").vw.setHeight((int)((72d*_scale-8d*_scale)));  
//imgother.Top = 90*scale
views.get("imgother").vw.setTop((int)((90d*_scale)));  
//imgother.Height = 180*scale - imgother.Top
views.get("imgother").vw.setHeight((int)((180d*_scale-90d*_scale)));  
//imgother.Width = imgother.Height - 80*scale
views.get("imgother").vw.setWidth((int)((views.get("imgother").vw.getHeight()-80d*_scale)));  
//imgother.Left = panel2.Width/2 - imgother.Width/2
views.get("imgother").vw.setLeft((int)((views.get("panel2").vw.getWidth()/2d-views.get("imgother").vw.getWidth()/2)));  
//imgcoment.Top = imgother.Top
views.get("imgcoment").vw.setTop((int)((views.get("imgother").vw.getTop())));  
//imgcoment.Height = (imgother.Top + imgother.Height) - imgother.Top
views.get("imgcoment").vw.setHeight((int)(((views.get("imgother").vw.getTop()+views.get("imgother").vw.getHeight())-views.get("imgother").vw.getTop())));  
//imgcoment.Width = imgcoment.Height-20*scale
views.get("imgcoment").vw.setWidth((int)((views.get("imgcoment").vw.getHeight()-20d*_scale)));  
//imgcoment.Left = (imgother.Left + imgother.Width) + 16*scale
views.get("imgcoment").vw.setLeft((int)(((views.get("imgother").vw.getLeft()+views.get("imgother").vw.getWidth())+16d*_scale)));  
//imgexit.Top = imgother.Top
views.get("imgexit").vw.setTop((int)((views.get("imgother").vw.getTop())));  
//imgexit.Height = (imgother.Top + imgother.Height) - imgother.Top
views.get("imgexit").vw.setHeight((int)(((views.get("imgother").vw.getTop()+views.get("imgother").vw.getHeight())-views.get("imgother").vw.getTop())));  
//imgexit.Width = imgexit.Height-20*scale
views.get("imgexit").vw.setWidth((int)((views.get("imgexit").vw.getHeight()-20d*_scale)));  
//imgexit.Left = imgother.Left - 16*scale - imgexit.Width
views.get("imgexit").vw.setLeft((int)(((views.get("imgother").vw.getLeft()-16d*_scale-views.get("imgexit").vw.getWidth()))));  
//btnsours.Width = 0.423*_w
views.get("btnsours").vw.setWidth((int)((0.423d*_w)));  
//btnjuz.Width = btnsours.Width
views.get("btnjuz").vw.setWidth((int)((0.423d*_w)));  
//btnsours.Height = 0.107*_h
views.get("btnsours").vw.setHeight((int)((0.107d*_h)));  
//btnjuz.Height = btnsours.Height
views.get("btnjuz").vw.setHeight((int)((0.107d*_h)));  
//btnsours.Left = pnlsureh.Left + pnlsureh.Width - btnsours.Width
views.get("btnsours").vw.setLeft((int)(((views.get("pnlsureh").vw.getLeft()+views.get("pnlsureh").vw.getWidth())-views.get("btnsours").vw.getWidth())));  
//btnjuz.Left = pnlsureh.Left
views.get("btnjuz").vw.setLeft((int)((views.get("pnlsureh").vw.getLeft())));  
//btnjuz.Top = pnlsureh.Top + pnlsureh.Height+0.012*_w
views.get("btnjuz").vw.setTop((int)((views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()+0.012d*_w)));  
//btnsours.Top = pnlsureh.Top + pnlsureh.Height+0.012*_w
views.get("btnsours").vw.setTop((int)((views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()+0.012d*_w)));  
//btndown.Top = pnlsureh.Top + pnlsureh.Height+0.0021*_w
views.get("btndown").vw.setTop((int)((views.get("pnlsureh").vw.getTop()+views.get("pnlsureh").vw.getHeight()+0.0021d*_w)));  
}
}
