package ir.garrelio.com;

import aghajari.retrofit.Builder;
import aghajari.retrofit.DownloadOptions;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import flm.b4a.animationplus.AnimationPlusWrapper;

public class khatme extends Activity implements B4AActivity{
	public static khatme mostCurrent;
	BA activityBA;
	public static BA processBA;

public anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curaudio = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public static int _intaye = 0;
public static int _intsoure = 0;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownlaod = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowdownload = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Builder _buildera = null;
public aghajari.retrofit.Amir_RetrofitRequest _request = null;
public static anywheresoftware.b4a.objects.IntentWrapper _intent = null;
public static int _intayeplay = 0;
public static boolean _downloadtrans = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactiondown = null;
public anywheresoftware.b4a.objects.PanelWrapper _exitfullsc = null;
public static boolean _enbletranssound = false;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmediaplayer = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _crdown = null;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.listbooks _listbooks = null;
public ir.garrelio.com.mycod _mycod = null;
public ir.garrelio.com.playbackground _playbackground = null;
public ir.garrelio.com.showpagetaha _showpagetaha = null;

public static String  _activity_resume() throws Exception{
// Hand playback over from the background service to this activity's player
if (mostCurrent._playbackground._mp.IsInitialized()){
if (mostCurrent._playbackground._mp.IsPlaying()){
mostCurrent._lv.SmoothScrollToPosition(_intayeplay);
mostCurrent._playbackground._mp.Pause();
// _intayeplay is lowered by one before _mp_complete() runs, so that handler sees the index one
// below the verse the service was playing.
_intayeplay = (int) (_intayeplay-1);
_mp_complete();
_mp.Pause();
// The position is copied after _mp_complete() has run, so it applies to whatever this player holds
// at that point. Playback then resumes where the service left off.
_mp.setPosition(mostCurrent._playbackground._mp.getPosition());
_mp.Play();
mostCurrent._playbackground._first = Common.False;
Common.StopService(processBA,mostCurrent._playbackground.getObject());
 };
 };
// The service is stopped on every resume, even when its player was never initialized or was idle.
Common.StopService(processBA,mostCurrent._playbackground.getObject());
return "";
}
public static String  _amir_onsucess(String _taskname,String _dir,String _filename,long _filsize) throws Exception{
Common.LogImpl("024248321",_dir+"/"+_filename,0);
mostCurrent._pnldownlaod.setVisible(true);
// The panel's tag holds the last verse index to download
if (_intaye<=BA.ObjectToNumber(mostCurrent._pnldownlaod.getTag())+100.0 && mostCurrent._pnldownlaod.getVisible()) {
_downlaodayah();
// For example, a tag of 200 gives a total of 300, and _intaye 150 then shows 50%. _intaye has
// already been advanced by _downlaodayah() at this point.
double _total = BA.ObjectToNumber(mostCurrent._pnldownlaod.getTag())+100.0;
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence("%"+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(Common.Round2(_intaye/_total*100.0,2)))));
 }else {
// The chain ends when the index passes the limit or the panel is hidden. The index, the panel and
// the translation flag are all reset so the next download starts over.
_intaye = 0;
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
 };
return "";
}
public static String  _animscale(ConcreteViewWrapper _view) throws Exception{
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
// This scales the view from 80% to full size around its centre over 400 ms. The scale is not kept
// once the animation ends.
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",0.8f,0.8f,1.0f,1.0f,_view.getObject());
_anim.setDuration(400L);
_anim.setRepeatCount(0);
_anim.setPersistAfter(false);
_anim.Start(_view.getObject());
return "";
}
public static String  _back_click() throws Exception{
_mp.Stop();
if (!mostCurrent._main._namebook.equals("ziart")) {
mostCurrent._main._namebook.equals("aytkorsi");
 };
mostCurrent._activity.Finish();
return "";
}
public static String  _bookmodebtn_click() throws Exception{
ConcreteViewWrapper _btn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
BA.ObjectToString(false);
if (mostCurrent._ma._goayesurhe) {
// The surah comes from ma when _goayesurhe is set, otherwise from the intent extra. The page view
// always opens at page 1.
_intsoure = mostCurrent._ma._intgoayesurhe;
Common.LogImpl("026411014",BA.NumberToString(mostCurrent._ma._intgoayesurhe),0);
 }else {
_intsoure = (int) BA.ObjectToNumber(_intent.GetExtra("intsurah"));
 };
mostCurrent._showpagetaha._npage = 1;
Common.StartActivity(processBA,mostCurrent._showpagetaha.getObject());
return "";
}
public static String  _calldownloadall() throws Exception{
double _count = mostCurrent._donwloadall._countdown;
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(_count/6235.0*100.0,2))+" %"));
return "";
}
public static String  _checkboxtarjmejsoound_checkedchange(boolean _checked) throws Exception{
_enbletranssound = _checked;
File.WriteString(File.getDirInternal(),"enbleTransSound",BA.ObjectToString(_enbletranssound));
Common.LogImpl("027459587",BA.ObjectToString(_enbletranssound),0);
if (mostCurrent._pnlmediaplayer.getVisible()) {
return "";
 };
// The name is "2", then the chapter padded to 3 digits, then the row count minus 2 padded to 3.
// For example, chapter 5 with 122 rows gives "2005120".
String _filename = BA.NumberToString(2)+Common.NumberFormat2(Double.parseDouble(mostCurrent._cr1.GetString("Chapter")),3,3,0,false)+Common.NumberFormat2(mostCurrent._cr1.getRowCount()-2,3,3,0,false);
if (mostCurrent._pnlmediaplayer.getVisible() && _checked) {
if (!File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_filename+".qm")) {
mostCurrent._buildera = new Builder();
mostCurrent._buildera.Initialize(processBA).baseUrl("http://audio-files.example/quran/reciter/");
mostCurrent._buildera.addCache(false);
mostCurrent._buildera.FollowRedirects(true);
mostCurrent._buildera.FollowSslRedirects(true);
mostCurrent._buildera.addCookie(false);
// Each request is retried up to 5 times, both when the network is unavailable and when the
// response is unsuccessful.
mostCurrent._buildera.Retry(5,processBA,"Amir").NetworkAvailable();
mostCurrent._buildera.Retry(5,processBA,"Amir").NetworkResponse().IsNotSuccessful();
mostCurrent._buildera.Build(processBA);
mostCurrent._retrofit.Initialize(processBA,mostCurrent._buildera);
_downloadtrans = true;
_showdialogdonwload();
 };
 };
return "";
}
public static Common.ResumableSubWrapper  _checkconnected() throws Exception{
ResumableSub_CheckConnected rsub = new ResumableSub_CheckConnected(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _closepnl_mediaolyer_click() throws Exception{
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),Common.False);
return "";
}
public static String  _converttotimeforactqurant(int _ms) throws Exception{
int _seconds = 0;
int _minutes = 0;
int _remainingseconds = 0;
// The milliseconds are rounded to the nearest second, then split into m:ss. For example, 125600 ms
// gives 126 s, shown as "2:06".
_seconds = (int) (Common.Round(_ms/(double)1000));
_minutes = (int) (Common.Floor(_seconds/(double)60));
_remainingseconds = (int) (_seconds%60);
return Common.NumberFormat(_minutes,(int) (1),(int) (0))+":"+Common.NumberFormat(_remainingseconds,(int) (2),(int) (0));
}
public static void  _donwloadayeh() throws Exception{
new ResumableSub_donwloadAyeh(null).resume(processBA, null);
}
public static String  _downfile_onprogress(String _filename,int _progress,long _downloadedbytes,long _totalbytes) throws Exception{
float _downloadedmb = 0f;
float _totalmb = 0f;
_downloadedmb = (float) (_downloadedbytes/(double)1024/(double)1024);
_totalmb = (float) (_totalbytes/(double)1024/(double)1024);
// The ratio is rounded to 2 decimals before it is multiplied by 100. For example, 3.4 MB of 10 MB
// shows 34.
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence("% "+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(Common.Round2((_downloadedmb/(double)_totalmb),(int) (2))*100))));
return "";
}
public static String  _downfile_onsucess(String _taskname,String _dir,String _filename,long _filsize) throws Exception{
mostCurrent._pnldownlaod.setVisible(Common.False);
Common.LogImpl("025362434",_dir+"/"+_filename,0);
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,"\u0628\u0627 \u0645\u0648\u0641\u0642\u0639\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f \u0627\u06a9\u0646\u0648\u0646 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u06af\u0648\u0634 \u06a9\u0646\u06cc\u062f",18).getObject()),Common.True);
_mp.Load(_dir,_filename);
return "";
}
public static String  _downlaodayah() throws Exception{
int _qar = 0;
String _chapterstr = "";
try {
mostCurrent._cr1.setPosition(_intaye);
mostCurrent._pnldownlaod.setVisible(Common.True);
_qar = (int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea")));
if (_downloadtrans) { 
// The translation audio always uses reciter 2, whatever is stored in "qareea".
_qar = (int) (2);};
// The file name is the reciter number, then the chapter and the verse, each padded to 3 digits.
// For example, reciter 1, chapter 2, verse 255 gives "1002255.qm".
_chapterstr = BA.NumberToString(_qar)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
if (File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_chapterstr+".qm")) { 
// Skip the verses whose audio file is already downloaded
final int _rowcount = mostCurrent._cr1.getRowCount();
for (int _i = _intaye ; _i <= _rowcount; _i++) {
// The loop stops on the first verse with no file and leaves the cursor on that row, which is the
// row read again below.
mostCurrent._cr1.setPosition(_i);
_chapterstr = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
if (!File.Exists(File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_qar)+_chapterstr+".qm")) {
break;
};
_intaye = (int) (_intaye+1);
Common.LogImpl("024182807",">>>"+BA.NumberToString(_intaye),Colors.Magenta);
}
 };
Common.LogImpl("024182815",BA.NumberToString(_intaye),0);
_chapterstr = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
DownloadOptions _options = mostCurrent._retrofit.SetDownloadOptions().Streaming(Common.True);
// The file is saved under the name with the reciter prefix, but the request below asks only for
// chapter and verse plus ".mp3".
_options.Copy(File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.NumberToString(_qar)+_chapterstr+".qm").Build();
Common.LogImpl("024182825",_chapterstr,Colors.Red);
// "Amir" is the event prefix, so completion is delivered to _amir_onsucess, which starts the next
// verse.
mostCurrent._request = mostCurrent._retrofit.Download("Amir",_chapterstr+".mp3");
// The index moves on only after the request is queued, so the next success callback fetches the
// following verse.
_intaye = (int) (_intaye+1);
 } 
       catch (Exception e) {
			// Any failure, such as a missing or non-numeric "qareea" file or a bad cursor
			// position, stops the chain. The panel is hidden and the index reset.
			processBA.setLastException(e);
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
_intaye = 0;
Common.LogImpl("024182832",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.LogImpl("024182833",BA.NumberToString(_intaye),0);
};
Common.LogImpl("024182838",_chapterstr,Colors.Green);
return "";
}
public static String  _download_all() throws Exception{
mostCurrent._curaudio = new SQL.CursorWrapper();
mostCurrent._curaudio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
// Row 2 is the default, and the saved "qareea" value replaces it.
mostCurrent._curaudio.setPosition((int) (2));
double _qareastr = Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea"));
if (File.Exists(File.getDirInternal(),"qareea")) { 
mostCurrent._curaudio.setPosition((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea"))));
};
mostCurrent._crdown = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("Select * From Quran "));
_donwloadayeh();
return "";
}
public static String  _exitfullsc_click() throws Exception{
mostCurrent._exitfullsc.SetVisibleAnimated((int) (200),Common.False);
// The action bar returns to the top and the bottom panel to 89% of the screen height. The list is
// then fitted between the two.
mostCurrent._actionbar.SetLayoutAnimated((int) (800),(int) (0),(int) (0),mostCurrent._actionbar.getWidth(),mostCurrent._actionbar.getHeight());
mostCurrent._pnlactiondown.SetLayoutAnimated((int) (800),(int) (0),Common.PerYToCurrent((float) (89),mostCurrent.activityBA),mostCurrent._pnlactiondown.getWidth(),mostCurrent._pnlactiondown.getHeight());
mostCurrent._lv.setTop((int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lv.setHeight((int) (mostCurrent._pnlactiondown.getTop()-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA)));
return "";
}
public static String  _fav_click() throws Exception{
LabelWrapper _btnfav = null;
anywheresoftware.b4a.objects.collections.List _listdar = null;
_btnfav = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// Toggle the favourite button's colour
if (_btnfav.getTextColor()==0xFFFFD981) { 
_btnfav.setTextColor((int) (0xFFD21F1F));
 }else {
_btnfav.setTextColor((int) (0xFFFFD981));
 };
_listdar = new anywheresoftware.b4a.objects.collections.List();
_listdar.Initialize();
if (File.Exists(File.getDirInternal(),"listfav")) { 
_listdar = File.ReadList(File.getDirInternal(),"listfav");
};
// An entry is "surah,title,book". It is added when absent and removed when present, and the whole
// list is written back on every click.
if (_listdar.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook)==-1) { 
_listdar.Add((Object)(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook));
Common.LogImpl("025755666",BA.NumberToString(1),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),Common.True);
 }else {
_listdar.RemoveAt(_listdar.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook));
Common.LogImpl("025755670",BA.NumberToString(0),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),Common.True);
 };
File.WriteList(File.getDirInternal(),"listfav",_listdar);
return "";
}
}
