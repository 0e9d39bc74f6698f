package ir.garrelio.com;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.CompoundButton;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

// Code module mycod: the shared subs and process globals of the app (theme, fonts, databases,
// alarms, notification channel, purchase bookkeeping).
public class mycod {
private static mycod mostCurrent = new mycod();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public static int _colorthem = 0;
public static int _colorthem2 = 0;
public static int _colornum = 0;
public static TypefaceWrapper _tfiransans_bold = null;
public static SQL _sql = null;
public static SQL _sqldb = null;
public static String _lastchapter = "";
public static String _lastpos = "";
public static int _setnum = 0;
public static final String channelid = "garrelio_azan";

public static String  _process_globals() throws Exception{
_colorthem = (int) (0xff00796b);
// colorthem2 is the page background; below -13290187 the screens switch to their dark colours.
_colorthem2 = (int) (0xfff5f5f5);
_colornum = (int) (0);
_tfiransans_bold = new TypefaceWrapper();
_tfiransans_bold.setObject(TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"));
// The last-read database; the index screens open it on first use.
_sql = new SQL();
_sqldb = new SQL();
_lastchapter = "";
_lastpos = "0";
_setnum = (int) (0);
return "";
}
public static String  _convertfa2en(BA _ba,String _data) throws Exception{
// Despite the name, Latin digits become Persian digits.
_data = _data.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
return _data;
}
public static CSBuilder  _mytextfs(BA _ba,String _text,int _size) throws Exception{
CSBuilder _cs = null;
_cs = new CSBuilder();
_cs.Initialize().Typeface(_tfiransans_bold.getObject()).Size(_size).Append(BA.ObjectToCharSequence(_text)).PopAll();
return _cs;
}
public static String  _setstatusbarcolor(BA _ba) throws Exception{
if (_ba.activity != null && Build.VERSION.SDK_INT >= 21) {
_ba.activity.getWindow().setStatusBarColor(_colorthem);
}
return "";
}
public static String  _setnavigationbarcolo(BA _ba,int _color) throws Exception{
if (_ba.activity != null && Build.VERSION.SDK_INT >= 21) {
_ba.activity.getWindow().setNavigationBarColor(_color);
}
return "";
}
public static String  _setbuttontintlist(BA _ba,ConcreteViewWrapper _v,int _checkedcolor,int _uncheckedcolor) throws Exception{
ColorStateList _list = new ColorStateList(new int[][] {new int[] {android.R.attr.state_checked}, new int[] {}}, new int[] {_checkedcolor, _uncheckedcolor});
((CompoundButton) _v.getObject()).setButtonTintList(_list);
return "";
}
/**
 * Copies the book's database from the assets to the internal folder on first use and opens it.
 */
public static SQL  _getcontentdatabase(BA _ba,String _dbname) throws Exception{
SQL _db = null;
if (!File.Exists(File.getDirInternal(),_dbname)) {
File.Copy(File.getDirAssets(),_dbname,File.getDirInternal(),_dbname);
};
_db = new SQL();
_db.Initialize(File.getDirInternal(),_dbname,false);
return _db;
}
/**
 * Opens the content database of a book for the readers (the page reader reads _sqldb).
 */
public static String  _sqlinit(BA _ba,String _dbname) throws Exception{
if (_sqldb.IsInitialized()) {
_sqldb.Close();};
_sqldb = _getcontentdatabase(_ba,_dbname);
return "";
}
/**
 * The page number typed by the user, in Latin or Persian digits: 1 to 604, 0 for an empty field
 * (the callers show their own message for it), -1 for anything else.
 */
public static int  _parsequranpage(BA _ba,String _text) throws Exception{
int _i = 0;
String _digits = "";
_text = _text.trim();
if ((_text).equals("")) {
return (int) (0);};
for (_i = 0; _i <= 9; _i++) {
_text = _text.replace(BA.ObjectToString(Common.Chr(0x06f0+_i)),BA.NumberToString(_i)).replace(BA.ObjectToString(Common.Chr(0x0660+_i)),BA.NumberToString(_i));
}
_digits = _text;
if (_digits.length() > 4 || Common.Regex.IsMatch("[0-9]+",_digits)==false) {
return (int) (-1);};
_i = Integer.parseInt(_digits);
if (_i<1 || _i>604) {
return (int) (-1);};
return _i;
}
/**
 * The chosen reciter (row of the Audio table) from the file "qareea"; 2 when it is missing or not a number.
 */
public static int  _getsafereciterindex(BA _ba) throws Exception{
int _index = 2;
try {
if (File.Exists(File.getDirInternal(),"qareea")) {
_index = (int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea").trim()));};
} catch (Exception e) {
_ba.setLastException(e);
_index = 2;
}
if (_index<1) {
_index = 2;};
return _index;
}
/**
 * Stores a finished download job's data as quranmojtabaa/target in external storage.
 */
public static boolean  _commitdownloadedaudio(BA _ba,httpjob _job,String _target) throws Exception{
File.OutputStreamWrapper _out = null;
try {
if (!File.Exists(File.getDirRootExternal(),"quranmojtabaa")) {
File.MakeDir(File.getDirRootExternal(),"quranmojtabaa");};
_out = File.OpenOutput(File.getDirRootExternal()+"/quranmojtabaa",_target,false);
File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
return File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_target) && File.Size(File.getDirRootExternal()+"/quranmojtabaa",_target)>0;
} catch (Exception e) {
_ba.setLastException(e);
Common.LogImpl("0","commitdownloadedaudio: "+BA.ObjectToString(Common.LastException(_ba)),0);
if (_out != null) {
try {
_out.Close();
} catch (Exception e2) {
}
File.Delete(File.getDirRootExternal()+"/quranmojtabaa",_target);
};
return false;
}
}
/**
 * Keeps a purchase made through the store: only a purchased item (state 0) is stored, as khatme
 * stores it.
 */
public static boolean  _acceptmyketpurchase(BA _ba,com.myketbilling.core.MPurchase _purchase) throws Exception{
if (_purchase==null || _purchase.IsInitialized()==false) {
return false;};
if (_purchase.getPurchaseState()!=0) {
return false;};
File.WriteString(File.getDirInternal(),"removeadall",BA.NumberToString(_purchase.getPurchaseTime()));
File.WriteString(File.getDirInternal(),"purchaseToken",BA.NumberToString(_purchase.getPurchaseTime()));
return true;
}
public static String  _tapcell(BA _ba) throws Exception{
// The interstitial ad network is not part of this build: there is no ad to show.
Common.LogImpl("0","tapcell: no ad network",0);
return "";
}
private static PendingIntent alarmIntent(Context context,int id,String label) {
Intent intent = new Intent().setClassName(context, context.getPackageName() + ".serviceazan");
intent.putExtra("alarm", label);
intent.putExtra("ID", Integer.valueOf(id));
return PendingIntent.getService(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
}
/**
 * Schedules an exact alarm that starts serviceazan with the extras "alarm" and "ID" (an Integer).
 */
public static String  _tryscheduleexactalarm(BA _ba,int _id,long _time,String _label) throws Exception{
AlarmManager _am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
try {
_am.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,_time,alarmIntent(BA.applicationContext,_id,_label));
} catch (SecurityException e) {
_ba.setLastException(e);
_am.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,_time,alarmIntent(BA.applicationContext,_id,_label));
}
return "";
}
public static String  _cancellegacyalarm(BA _ba,int _id) throws Exception{
AlarmManager _am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
_am.cancel(alarmIntent(BA.applicationContext,_id,""));
return "";
}
/**
 * false when exact alarms are not allowed; the system page that allows them is opened then.
 */
public static boolean  _ensureexactalarmpermission(BA _ba) throws Exception{
AlarmManager _am = (AlarmManager) BA.applicationContext.getSystemService(Context.ALARM_SERVICE);
if (Build.VERSION.SDK_INT < 31 || _am.canScheduleExactAlarms()) {
return true;};
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u062c\u0627\u0632\u0647 \u0632\u0645\u0627\u0646\u0628\u0646\u062f\u06cc \u062f\u0642\u06cc\u0642 \u0647\u0634\u062f\u0627\u0631 \u0631\u0627 \u0628\u062f\u0647\u06cc\u062f"),true);
Intent _in = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
_in.setData(android.net.Uri.parse("package:" + BA.applicationContext.getPackageName()));
Common.StartActivity(_ba,(Object)(_in));
return false;
}
/**
 * Puts the notification on the app's channel (created on first use).
 */
public static String  _channelnotfy(BA _ba,NotificationWrapper _n) throws Exception{
if (Build.VERSION.SDK_INT < 26) {
return "";};
NotificationManager _nm = (NotificationManager) BA.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE);
if (_nm.getNotificationChannel(channelid) == null) {
_nm.createNotificationChannel(new NotificationChannel(channelid, "\u0627\u0630\u0627\u0646 \u0648 \u06cc\u0627\u062f\u0622\u0648\u0631", NotificationManager.IMPORTANCE_DEFAULT));};
Object _o = _n.getObject();
if (_o instanceof Notification.Builder) {
((Notification.Builder) _o).setChannelId(channelid);};
return "";
}
/**
 * A verse of the Quran for the daily notification.
 */
public static String  _ayeh(BA _ba) throws Exception{
SQL _db = null;
SQL.CursorWrapper _cr = null;
String _text = "";
_db = _getcontentdatabase(_ba,"quran.db");
_cr = (SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _db.ExecQuery("SELECT Arabic FROM Quran ORDER BY RANDOM() LIMIT 1"));
if (_cr.getRowCount()>0) {
_cr.setPosition((int) (0));
_text = _cr.GetString("Arabic");};
_cr.Close();
_db.Close();
return _text;
}
}
