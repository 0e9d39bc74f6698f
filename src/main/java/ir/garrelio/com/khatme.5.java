package ir.garrelio.com;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class khatme extends Activity implements B4AActivity {
    /**
     * Static handlers reach the live activity's views through this field.
     */
    public static khatme mostCurrent;
    public static BA processBA;
    BA activityBA;
    public static int _intaye = 0;
    public static int _intayeplay = 0;
    public static int _intsoure = 0;
    public static anywheresoftware.b4a.objects.IntentWrapper _intent = null;
    public static int _lastread = 0;
    public static int _idkhatme = 0;
    public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
    public static int _countdown = 0;
    public static int _startpage = 0;
    public static int _endpage = 0;
    public static int _item_speed_rate;
    
    public anywheresoftware.b4a.sql.SQL _sql = null;
    public wir.hitex.recycler.Hitex_LayoutView _lv = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _play = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _pause = null;
    public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnldownlaod = null;
    public anywheresoftware.b4a.objects.LabelWrapper _lblshowdownload = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _stop = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlactiondown = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _play2 = null;
    public anywheresoftware.b4a.objects.ButtonWrapper _pause2 = null;
    public anywheresoftware.b4a.objects.PanelWrapper _pnlmediaplayer = null;
    public donwloadall _donwloadall = null;
    public listbooks _listbooks = null;
    /**
     * Toggles the second player's pause and resume, or restarts the current verse when there is
     * nothing to resume.
     */
    public static String _play2_click() throws Exception{
if (_mp.IsPlaying()) { 
_mp.Pause();
 }else if((_mp.getPosition()>100) && (_mp.getPosition()<_mp.getDuration())) { 
_set_speed_mp();
// Looping follows the repeat button, because white text means repeat is on.
if (mostCurrent._repeataye.getTextColor()==Common.Colors.White) { 
_mp.setLooping(true);
 }else {
_mp.setLooping(false);
 };
_mp.Play();
 }else {
_mp_complete();
 };
// The buttons are set from the player's actual state after the branch above, whichever branch ran.
if (_mp.IsPlaying()) { 
mostCurrent._pause.setVisible(true);
mostCurrent._play.setVisible(false);
mostCurrent._pause2.setVisible(true);
mostCurrent._play2.setVisible(false);
 }else {
mostCurrent._pause.setVisible(false);
mostCurrent._play.setVisible(true);
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
 };
Common.LogImpl("027000862","play1_Click",0);
return "";
}
public static String  _playmfati() throws Exception{
aghajari.retrofit.Retrofit _download = null;
// The local name is the intsurah extra, then idmenu, then ".mm". For example, "5" and 12 give
// "512.mm".
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm")==false) { 
// While the download panel is showing, a second tap returns early and no second download starts.
if (mostCurrent._pnldownlaod.getVisible()) { 
return BA.ObjectToString(true);
 };
_download = new aghajari.retrofit.Retrofit();
mostCurrent._pnldownlaod.setVisible(true);
mostCurrent._pnldownlaod.BringToFront();
_download.Initialize3(processBA);
_download.SetDownloadOptions().Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm").WithKey(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm").Build();
Common.LogImpl("024051726",BA.ObjectToString(_intent.GetExtra("intsurah")),0);
Common.LogImpl("024051727",mostCurrent._curmfati.GetString("link"),0);
mostCurrent._request = _download.Download("downfile",mostCurrent._curmfati.GetString("link"));
 }else {
Common.LogImpl("024051735",BA.NumberToString(mostCurrent._seekbar1.getValue()),0);
Common.LogImpl("024051736",BA.NumberToString(_mp.getPosition()),0);
if (mostCurrent._seekbar1.getValue()==0) { 
mostCurrent._seekbar1.setVisible(false);};
// The file is only loaded when playback has not started yet
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm") && mostCurrent._seekbar1.getValue()==0) { 
_mp.Load(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm");
// The extra is compared both as the string "293" and as the number 293, so either stored form
// matches.
if ((_intent.GetExtra("intsurah")).equals("293") || (_intent.GetExtra("intsurah")).equals((Object)(293))) { 
// For this item playback starts 4500 ms into the file.
_mp.setPosition((int) (4500));
 };
 };
mostCurrent._timer1.setEnabled(true);
if (_mp.IsPlaying()) { 
_mp.Pause();
mostCurrent._play.setVisible(true);
mostCurrent._pause.setVisible(false);
 }else {
_mp.Play();
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
 };
mostCurrent._seekbar1.setVisible(true);
 };
return "";
}
public static String  _playnahj() throws Exception{
String _s1 = "";
aghajari.retrofit.Retrofit _download = null;
// Files of this kind are named from intsurah plus categories, with the ".nm" extension.
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm")==false) { 
// File name prefix on the server depends on the item type
if (mostCurrent._cr1.GetInt("type")==1) { 
_s1 = "khutba_fa_";};
if (mostCurrent._cr1.GetInt("type")==3) { 
_s1 = "nameh_fa_";};
if (mostCurrent._cr1.GetInt("type")==4) { 
_s1 = "hekmat_fa_";};
// As above, no new download starts while the panel is visible.
if (mostCurrent._pnldownlaod.getVisible()) { 
return BA.ObjectToString(true);
 };
_download = new aghajari.retrofit.Retrofit();
mostCurrent._pnldownlaod.BringToFront();
mostCurrent._pnldownlaod.setVisible(true);
_download.Initialize2(processBA,"http://media.example/myapp/");
_download.SetDownloadOptions().Copy(Common.File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm").WithKey(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm").Build();
Common.LogImpl("024117268",BA.ObjectToString(_intent.GetExtra("intsurah")),0);
// The server name is the prefix, then categories, then ".mp3". For example, type 3 with categories
// 7 gives "nameh_fa_7.mp3". A type other than 1, 3 or 4 leaves the prefix empty.
mostCurrent._request = _download.Download("downfile",_s1+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".mp3");
}else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm")) { 
_mp.Load(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm");
 };
if (_mp.IsPlaying()) { 
_mp.Pause();
 }else {
_mp.Play();
mostCurrent._seekbar1.setVisible(true);
// A fresh one-second timer is created every time playback starts here.
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._timer1.setEnabled(true);
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
 };
 };
return "";
}
public static String  _playquran() throws Exception{
_intaye = mostCurrent._lv.GetVisibleItemPosition(true,true);
// The cursor row is the visible list position minus 2.
mostCurrent._cr1.setPosition(mostCurrent._lv.GetVisibleItemPosition(true,true)-2);
_intayeplay = _intaye;
// _mp_complete is reused to start playback from the chosen verse.
_mp_complete();
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),true);
mostCurrent._pnlmediaplayer.BringToFront();
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
mostCurrent._play2.setVisible(false);
mostCurrent._pause2.setVisible(true);
return "";
}
public static String  _plus_click() throws Exception{
classseting _curfont = null;
_curfont = new classseting();
_curfont._initialize(processBA);
_curfont._load2();
// Both text sizes grow by 1. The reload after saving makes the adapter read the new sizes.
_curfont._settextsize((int) (_curfont._gettextsize()+1));
_curfont._settranslationtextsize((int) (_curfont._gettranslationtextsize()+1));
_curfont._save2();
_curfont._load2();
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * This resets process-wide state, including a fresh intent and media player.
 */
public static String  _process_globals() throws Exception{
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intsoure = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intaye = 0;
_intayeplay = 0;
_lastread = (int) (0);
_startpage = 0;
_endpage = 0;
_idkhatme = 0;
return "";
}
public static String  _repeataye_click() throws Exception{
// White text marks verse repeat as switched on
if (mostCurrent._repeataye.getTextColor()!=Common.Colors.White) { 
mostCurrent._repeataye.setTextColor(Common.Colors.White);
Common.ToastMessageShow(BA.ObjectToCharSequence("تکرار آیه فعال شد"),false);
 }else {
// Any colour other than white counts as repeat off, because the checks compare only against white.
mostCurrent._repeataye.setTextColor(-9855);
Common.ToastMessageShow(BA.ObjectToCharSequence("تکرار آیه غیر فعال شد"),false);
 };
return "";
}
public static String  _rvp_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _base,int _position) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// Pages count down from category 200, so position 0 is category 200 and position 5 is category
// 195. The cursor is stored in the shared _cr1, which later reads use.
_cr.setObject((android.database.Cursor)((listbooks._sql).ExecQuery("Select * From chapters where categories="+BA.NumberToString((int) (200-_position))+" ORDER BY categories ASC")));
mostCurrent._cr1 = _cr;
return "";
}
public static String  _rvp_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _base,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().FastScrollType(3).Build();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Common.Colors.Transparent,Common.DipToCurrent((int) (6)));
mostCurrent._lv.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// The list height is the action panel's top, minus 8% of the screen height, minus 5.6% of the
// screen width.
_base.AddView((android.view.View)(mostCurrent._lv.getObject()),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA)+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (97),mostCurrent.activityBA),(int) (mostCurrent._pnlactiondown.getTop()-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA)));
mostCurrent._lv.Show();
return "";
}
public static String  _rvp_onpagechanged(int _oldpage,int _newpage) throws Exception{
Common.LogImpl("026279937",BA.NumberToString(_newpage),Common.Colors.Yellow);
mostCurrent._cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor is rebuilt from _oldpage with the same 200-minus mapping and rewound to its first row
// before the list redraws.
mostCurrent._cr1.setObject((android.database.Cursor)((listbooks._sql).ExecQuery("Select * From chapters where categories="+BA.NumberToString((int) (200-_oldpage))+" ORDER BY categories ASC")));
mostCurrent._cr1.setPosition((int) (0));
mostCurrent._lv.notifyDataSetChanged();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Only user drags seek, so the bar's own updates from the timer never move playback.
if (!_userchanged) { 
return "";};
// The seek bar value is a percentage of the track length
_mp.setPosition((int) ((_value/(double)100)*_mp.getDuration()));
if (!_mp.IsPlaying()) { 
_set_speed_mp();
if (mostCurrent._repeataye.getTextColor()==Common.Colors.White) { 
_mp.setLooping(true);
 }else {
_mp.setLooping(false);
 };
_mp.Play();
 };
_timer1_tick();
return "";
}
public static String  _set_speed_mp() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try { 
// Reach the underlying android MediaPlayer to change its playback speed
_jo1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mp);
_jo2 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo1.GetField("mp"));
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo2.RunMethod("getPlaybackParams",(java.lang.Object[])(Common.Null)));
// Speed is 0.5 plus 0.25 per step of _item_speed_rate, so 0 gives 0.5x, 2 gives 1.0x and 4 gives
// 1.5x. Any failure in this block is only logged, and playback keeps its current speed.
_jo.RunMethod("setSpeed",new Object[]{(Object)((float) (0.5+_item_speed_rate*0.25))});
_jo2.RunMethod("setPlaybackParams",new Object[]{_jo.getObject()});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("026607626",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showdialogdonwload() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _s = null;
anywheresoftware.b4a.ParsMSGBOX _pd = null;
Integer _res = null;
// The current verse index rides on the panel's tag while the dialog is open.
mostCurrent._pnldownlaod.setTag((Object)(_intaye));
_s = new anywheresoftware.b4a.objects.CSBuilder();
_s.Initialize();
_pd = new anywheresoftware.b4a.ParsMSGBOX();
_pd.Initialize(mostCurrent.activityBA,"pd");
_pd.setTitle(mostCurrent.activityBA,"دانلود ",Common.Gravity.CENTER,Common.Colors.Black,(float) (20),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setMessage(mostCurrent.activityBA,"\uD83D\uDCE5",Common.Gravity.CENTER,Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(float) (34),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setNegative(mostCurrent.activityBA,"صد آیه بعد",Common.Colors.Black,(float) (14),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setPositive(mostCurrent.activityBA,"دانلود تمام ایات  ",Common.Colors.Black,(float) (14),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_res = _pd.Create(mostCurrent.activityBA);
// POSITIVE maps to 0 and NEGATIVE maps to 1. CANCEL maps to 2, which has no case, so nothing
// happens.
switch (BA.switchObjectToInt(_res,Common.DialogResponse.POSITIVE,Common.DialogResponse.NEGATIVE,Common.DialogResponse.CANCEL)) {
case 0:
// Downloading everything is only offered after the purchase
if (Common.File.Exists(Common.File.getDirInternal(),"removeadall")==false) { 
_formbuy();
return "";
 };
mostCurrent._pnldownlaod.setVisible(true);
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(donwloadall._countdown));
// The stop flag is cleared before the service starts, so it does not halt at once.
donwloadall._stop = false;
Common.StartService(processBA,(Object)(donwloadall.getObject()));
 break;
case 1:
_downlaodayah();
 break;
}
;
return "";
}
}
