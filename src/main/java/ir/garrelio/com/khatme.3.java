package ir.garrelio.com;

import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;

import android.app.Activity;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;
import com.myketbilling.core.MyketBilling;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class khatme extends Activity implements B4AActivity{
	public static khatme mostCurrent;
    BA activityBA;
    public static BA processBA;

    public static boolean _transsound =false;
    public static boolean _enbletranssound =false;
    public static boolean _downloadtrans =false;
    public static String _adremove ="";
    public static String _publickey_myket ="";
    public SQL _sql = null;
    public SQL.CursorWrapper _cursor = null;
    public MyketBilling _myketbilling = null;
    public static String _interstitialplacement ="";
    public static boolean _adopentapcell =false;
    public SQL.CursorWrapper _curaudio = null;
    public Hitex_LayoutView _lv = null;
    public Hitex_Utils _utils = null;
    public ButtonWrapper _play = null;
    public ButtonWrapper _pause = null;
    public static int _sizearabic =0;
    public static int _sizefarsi =0;
    public static boolean _b =false;
    public SQL.CursorWrapper _cr1 = null;
    public SQL.CursorWrapper _cr2 = null;
    public SQL.CursorWrapper _cr3 = null;
    public static int _cr3pos =0;
    public static MediaPlayerWrapper _mp = null;
    public PanelWrapper _panel = null;
    public PanelWrapper _panel1 = null;
    public LabelWrapper _title = null;
    public static IntentWrapper _intent = null;
    public PanelWrapper _actionbar = null;
    public PanelWrapper _pnldownlaod = null;
    public LabelWrapper _lblshowdownload = null;
    public static boolean _nightmode =false;
    public Retrofit _retrofit = null;
    public Builder _buildera = null;
    public ButtonWrapper _stop = null;
    public static int _intayeplay =0;
    public SQL.CursorWrapper _curmfati = null;
    public Amir_RetrofitRequest _request = null;
    public PanelWrapper _pnlactiondown = null;
    public PanelWrapper _exitfullsc = null;
    public SeekBarWrapper _seekbar1 = null;
    public LabelWrapper _timelbl = null;
    public LabelWrapper _fav = null;
    public LabelWrapper _lblsv = null;
    public static int _item_speed_rate =0;
    public ButtonWrapper _speed_rate = null;
    public ButtonWrapper _play2 = null;
    public ButtonWrapper _pause2 = null;
    public PanelWrapper _pnlmediaplayer = null;
    public B4XViewWrapper _repeataye = null;
    public Timer _timer1 = null;
    public static int _countdown =0;
    public SQL.CursorWrapper _crdown = null;
    public B4XViewWrapper _checkboxtarjmejsoound = null;
    public ButtonWrapper _morebtn = null;
    public ButtonWrapper _transltion = null;
    public ButtonWrapper _bookmodebtn = null;
    public LabelWrapper _lbldataaye = null;
    public main _main = null;
    public form_buy _form_buy = null;
    public listbooks _listbooks = null;
    public mycod _mycod = null;
/**
 * Shows the purchase screen unless the file "removeadall" exists. Each call adds one to the count
 * kept in the file "intpostionBuy".
 */
public static String  _formbuy() throws Exception{
Common.LogImpl("027197442","1",Colors.Green);
 if (File.Exists(File.getDirInternal(),"removeadall")==false) {
int i = 0 ;
 if (File.Exists(File.getDirInternal(),"intpostionBuy")) {
 String s = File.ReadString(File.getDirInternal(),"intpostionBuy").trim();
 // Only 1 to 8 digits are accepted, so the value always fits in an int. For anything else, such as
 // an empty file, the count starts again from 0. For example, "5" is read as 5 and "6" is written
 // back.
 if ( Common.Regex.IsMatch("[0-9]{1,8}",s)) {
 i = (int)(Double.parseDouble(s));
  }
  }
  i = i+1;
 
 
// The new count is saved before the screen decision, so it goes up on every call even when no
// screen is started.
File.WriteString(File.getDirInternal(),"intpostionBuy",BA.NumberToString(i));
 Common.LogImpl("027197454","2",Colors.Green);
 if (i>0 || i==14||i==15||i==16||i==17||i==19||i==22||i==28||i==30||i==25||i==40||i==60) {

 Common.StartActivity(processBA, form_buy.getObject());
 
 
 }
 
 }
 return "";
}
/**
 * Enters full screen. With 1000 px height and 400 px width, the list moves to top 12 and its
 * height becomes 988. The bars slide fully off the top and bottom over 800 ms, and the exit
 * control fades in over 200 ms.
 */
public static String  _fullscmode_click() throws Exception{
mostCurrent._lv.setTop(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lv.setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._actionbar.SetLayoutAnimated((int) (800),(int) (0),(int) (-mostCurrent._actionbar.getHeight()),mostCurrent._actionbar.getWidth(),mostCurrent._actionbar.getHeight());
mostCurrent._pnlactiondown.SetLayoutAnimated((int) (800),(int) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlactiondown.getWidth(),mostCurrent._pnlactiondown.getHeight());
mostCurrent._exitfullsc.SetVisibleAnimated((int) (200),Common.True);
return "";
}
public static void  _gharysbtn_click() throws Exception{
// A null argument is passed and the sub is started through resume, so any waits inside it do not
// block this click handler.
ResumableSub_gharysBTN_Click rsub = new ResumableSub_gharysBTN_Click(null);
rsub.resume(processBA, null);
}
/**
 * Resets every field to its starting value. timer1 raises its "timer1" events every 1000 ms, and
 * the speed choice starts at 2.
 */
public static String  _globals() throws Exception{
mostCurrent._sql = new SQL();
mostCurrent._cursor = new SQL.CursorWrapper();
_transsound = anywheresoftware.b4a.keywords.Common.False;
_enbletranssound = anywheresoftware.b4a.keywords.Common.False;
_downloadtrans = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adremove = "adremove";
mostCurrent._publickey_myket = "YOUR_MYKET_PUBLIC_KEY";
mostCurrent._myketbilling = new MyketBilling();
mostCurrent._interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
_adopentapcell = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._curaudio = new SQL.CursorWrapper();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._utils = new Hitex_Utils();
mostCurrent._play = new ButtonWrapper();
mostCurrent._pause = new ButtonWrapper();
_sizearabic = (int) (25);
_sizefarsi = (int) (16);
_b = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._cr1 = new SQL.CursorWrapper();
mostCurrent._cr2 = new SQL.CursorWrapper();
mostCurrent._cr3 = new SQL.CursorWrapper();
_cr3pos = (int) (0);
mostCurrent._panel = new PanelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._title = new LabelWrapper();
mostCurrent._actionbar = new PanelWrapper();
mostCurrent._pnldownlaod = new PanelWrapper();
mostCurrent._lblshowdownload = new LabelWrapper();
_nightmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._retrofit = new Retrofit();
mostCurrent._buildera = new Builder();
mostCurrent._stop = new ButtonWrapper();
mostCurrent._curmfati = new SQL.CursorWrapper();
mostCurrent._request = new Amir_RetrofitRequest();
mostCurrent._pnlactiondown = new PanelWrapper();
mostCurrent._exitfullsc = new PanelWrapper();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._timelbl = new LabelWrapper();
mostCurrent._fav = new LabelWrapper();
mostCurrent._lblsv = new LabelWrapper();
mostCurrent._speed_rate = new ButtonWrapper();
mostCurrent._play2 = new ButtonWrapper();
_item_speed_rate = (int) (2);
mostCurrent._pause2 = new ButtonWrapper();
mostCurrent._pnlmediaplayer = new PanelWrapper();
mostCurrent._repeataye = new B4XViewWrapper();
mostCurrent._timer1 = new Timer();
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._crdown = new SQL.CursorWrapper();
_countdown = (int) (0);
mostCurrent._checkboxtarjmejsoound = new B4XViewWrapper();
mostCurrent._morebtn = new ButtonWrapper();
mostCurrent._transltion = new ButtonWrapper();
mostCurrent._bookmodebtn = new ButtonWrapper();
mostCurrent._lbldataaye = new LabelWrapper();
return "";
}
public static String  _gotolasteread() throws Exception{
mostCurrent._lv.ScrollToPosition(_intayeplay);
return "";
}
public static String  _initdatabase() throws Exception{
 // copy the bundled database to internal storage on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db")==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khatme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db");
 };
// The database is opened only once. The True flag lets Initialize create the file if it is still
// missing.
if (mostCurrent._sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
public static String  _lblnight_click() throws Exception{
// The list is redrawn with the new mode, and the mode is then saved as text in "nightmdeBook".
_nightmode = anywheresoftware.b4a.keywords.Common.Not(_nightmode);
anywheresoftware.b4a.keywords.Common.LogImpl("025493506",BA.ObjectToString(_nightmode),0);
mostCurrent._lv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nightmdeBook",BA.ObjectToString(_nightmode));
return "";
}
public static int  _lv_getitemcount() throws Exception{
// The list size follows cr1, so cr1 must hold a query result before the list asks for its size.
return mostCurrent._cr1.getRowCount();
}
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper pan,int index) throws Exception{
int _time = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"removeadall")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intpostionBuy")) { 
// Unlike _formbuy, this reads the count with no pattern check, so the file must hold a plain
// number.
_time = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intpostionBuy")));};
// Once the count passes 6, every tap opens the purchase flow instead of the menu. _formbuy then
// raises the count again.
if (_time>6) {
_formbuy();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};};
// Only the "quran" book gets the verse menu. Every other book returns at this point with no
// action.
if (main._namebook.equals("quran")==anywheresoftware.b4a.keywords.Common.False) {
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
id _id = new id();
List _jo = new List();
_jo.Initialize();
// cr1 must be on the tapped row before its Arabic, Verse and tr fields are read below. The text is
// built whatever the choice, though only copy and share use it.
mostCurrent._cr1.setPosition(index);
CSBuilder _b1 = new CSBuilder();
CSBuilder _b2 = new CSBuilder();
CSBuilder _b3 = new CSBuilder();
CSBuilder _b4 = new CSBuilder();
CSBuilder _b6 = new CSBuilder();
_b1.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u25b6\ufe0f  \u067e\u062e\u0634 ")).PopAll();
_b2.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udccb  \u06a9\u067e\u06cc \u0622\u06cc\u0647 ")).PopAll();
_b3.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u2934\ufe0f \ufe0f\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0622\u06cc\u0647 ")).PopAll();
_b4.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udd16  \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc")).PopAll();
_b6.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udcd6  \u062a\u0641\u0633\u06cc\u0631 \u0622\u06cc\u0647")).PopAll();
_jo.Add((Object)(_b1.getObject()));
_jo.Add((Object)(_b2.getObject()));
_jo.Add((Object)(_b3.getObject()));
_jo.Add((Object)(_b4.getObject()));
_jo.Add((Object)(_b6.getObject()));
 // chosen item: 0 play, 1 copy, 2 share, 3 bookmark, 4 commentary
int _clk = 0;
_clk = _id.InputList1(_jo,"",mostCurrent.activityBA);
String _text = "";
// The verse number goes through mycod._convertfa2en and sits between two bracket characters after
// the Arabic text. The translation and the surah title follow, each on its own line.
_text = mostCurrent._cr1.GetString("Arabic")+"\ufd3f"+mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(mostCurrent._cr1.GetInt("Verse")))+"\ufd3e";
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._cr1.GetString("tr")+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._title.getText();
if (_clk==1) { 
new ARIAlib().setClipboadText(_text);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u067e\u06cc \u0634\u062f \u2705"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_clk==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new ARIAlib().ShareText(_text,"share with : ")));
 };
if (_clk==3) { 
List _newlist = new List();
_newlist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave")) { 
_newlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave");
 };
// Each bookmark is one "/"-joined string: the title, the intsurah extra, the row index and
// listbooks._swichtab1. Entries are appended to listSave with no duplicate check.
_newlist.Add((Object)(mostCurrent._title.getText()+"/"+BA.ObjectToString(_intent.GetExtra("intsurah"))+"/"+BA.NumberToString(index)+"/"+BA.ObjectToString(mostCurrent._listbooks._swichtab1)));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave",_newlist);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_clk==4) { 
SQL.CursorWrapper _cr01 = new SQL.CursorWrapper();
// This reads row 0 without checking the row count, so the chapters table must hold a row for this
// chapter.
_cr01 = (SQL.CursorWrapper) (AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("select*from chapters where chapter="+mostCurrent._cr1.GetString("Chapter"))));
_cr01.setPosition((int) (0));
String _geturl = "";
// The link is built from the verse number and the surahNames value. The part after "#" is fixed.
_geturl = "https://wiki.ahlolbait.com/\u0622\u06cc\u0647_"+BA.NumberToString(mostCurrent._cr1.GetInt("Verse"))+"_\u0633\u0648\u0631\u0647_"+_cr01.GetString("surahNames")+"#.D9.85.D8.B9.D8.A7.D9.86.DB.8C_.DA.A9.D9.84.D9.85.D8.A7.D8.AA_.D8.A2.DB.8C.D9.87";
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_geturl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("023461973",""+_geturl,0);
 };
if (_clk==0) { 
try {
mostCurrent._cr3.setPosition(index);
// The seek offset comes from a cr3 column picked by book: "farahmand" for ziart and "aytkorsi" for
// ayetkorsi. Any other book seeks to 0. The seek applies even while audio is already playing.
_mp.setPosition(main._namebook.equals("ziart") ? mostCurrent._cr3.GetInt("farahmand") : (main._namebook.equals("ayetkorsi") ? mostCurrent._cr3.GetInt("aytkorsi") : 0));
// If the player is already running, only the seek above takes effect and the buttons stay as they
// are.
if (_mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) {
_set_speed_mp();
// The repeat toggle is stored as repeataye's text color: white means the current file loops.
if (mostCurrent._repeataye.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) {
_mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
 }else {
_mp.setLooping(anywheresoftware.b4a.keywords.Common.False);
 };
_mp.Play();
mostCurrent._pnlmediaplayer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmediaplayer.BringToFront();
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._play2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pause2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
// _cr3pos is updated only when every step above succeeded.
_cr3pos = index;
 } 
       catch (Exception e133) {
			processBA.setLastException(e133);Common.LogImpl("023462015",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
// On any failure the tapped row is kept in _intayeplay. For the quran book, control passes to
// _mp_complete.
_intayeplay = index;
if (main._namebook.equals("quran")) { 
_mp_complete();};
 };
 };
return "";
}
}
