/*
 * Drives a home-screen widget that shows rows from a bundled SQLite database, each as its "Arabic"
 * column, with the "tr" column below it when moving forward or back. On each broadcast, onReceive
 * sets up the shared process BA once, runs main's process-global setup, and then raises
 * receiver_receive. That handler hands the intent to the RemoteViews wrapper for widget events and
 * reruns _sqlinit. _sqlinit prepares quran.db, opens the shared SQL handle once and replaces the
 * shared cursor with a fresh join query. The click handlers move a static _index through that
 * cursor, clamp it to the row range, write the text into Label1 and push the update to the widget.
 */
package ir.garrelio.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.RemoteViewsWrapper;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

public class widgets extends BroadcastReceiver {

private ReceiverHelper _receiver;
	/**
	 * True only while the first broadcast in this process is handled; onReceive passes it to
	 * receiver_receive and then clears it.
	 */
	private static boolean firstTime = true;
    /**
	 * 	A reference to the shared process BA instance.
	 * 	This object can be used to raise events and call subs in other modules (only subs without the ReturnValue parameter can be called).
	 */
	public static BA processBA;
	/**
	 * Points at whichever receiver instance handled the most recent broadcast.
	 */
	static widgets mostCurrent;
	
public Common __c = null;
public static RemoteViewsWrapper _rv = null;
public static SQL _sql = null;
public static SQL.CursorWrapper _cur = null;
/**
 * Zero-based row position in _cur. The click handlers clamp it, but _sqlinit keeps it when it
 * replaces the cursor, so the position carries over to the new query.
 */
public static int _index = 0;
public dateutils _dateutils = null;
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.act_matn _act_matn = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.sahifehshow _sahifehshow = null;
public ir.garrelio.com.khatme _khatme = null;
public ir.garrelio.com.quranpage _quranpage = null;
public ir.garrelio.com.showlinepage _showlinepage = null;
public ir.garrelio.com.listbookgrid _listbookgrid = null;
public ir.garrelio.com.listquranpage _listquranpage = null;
public ir.garrelio.com.abjad _abjad = null;
public ir.garrelio.com.aduio_act _aduio_act = null;
public ir.garrelio.com.azans _azans = null;
public ir.garrelio.com.azanstinng _azanstinng = null;
public ir.garrelio.com.clender _clender = null;
public ir.garrelio.com.donwloadall _donwloadall = null;
public ir.garrelio.com.download_servis _download_servis = null;
public ir.garrelio.com.estkharhe _estkharhe = null;
public ir.garrelio.com.favoriteayehs _favoriteayehs = null;
public ir.garrelio.com.firebasemessaging _firebasemessaging = null;
public ir.garrelio.com.form_buy _form_buy = null;
public ir.garrelio.com.khatmeaddpage _khatmeaddpage = null;
public ir.garrelio.com.listbooks _listbooks = null;
public ir.garrelio.com.listsubject _listsubject = null;
public ir.garrelio.com.listtafsir _listtafsir = null;
public ir.garrelio.com.loghtlist _loghtlist = null;
public ir.garrelio.com.mycod _mycod = null;
public ir.garrelio.com.myreciver _myreciver = null;
public ir.garrelio.com.namazghaza _namazghaza = null;
public ir.garrelio.com.note _note = null;
public ir.garrelio.com.playbackground _playbackground = null;
public ir.garrelio.com.playbackquranpage _playbackquranpage = null;
public ir.garrelio.com.qhablenam _qhablenam = null;
public ir.garrelio.com.sahifehlist _sahifehlist = null;
public ir.garrelio.com.salavatshomar _salavatshomar = null;
public ir.garrelio.com.search _search = null;
public ir.garrelio.com.send_problems _send_problems = null;
public ir.garrelio.com.serviceazan _serviceazan = null;
public ir.garrelio.com.setti _setti = null;
public ir.garrelio.com.settingspage _settingspage = null;
public ir.garrelio.com.showpagetaha _showpagetaha = null;
public ir.garrelio.com.showsubject _showsubject = null;
public ir.garrelio.com.showtafsir _showtafsir = null;
public ir.garrelio.com.starter _starter = null;
public ir.garrelio.com.tabirkhub _tabirkhub = null;
public ir.garrelio.com.tafsir _tafsir = null;
public ir.garrelio.com.viedos _viedos = null;
public ir.garrelio.com.wether _wether = null;
public ir.garrelio.com.widgetreciver _widgetreciver = null;
public ir.garrelio.com.wordsverse _wordsverse = null;
public ir.garrelio.com.ziartashura_act _ziartashura_act = null;
public ir.garrelio.com.b4xpages _b4xpages = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
 
  public widgets() {
  }
  public static Class<?> getObject() {
		return widgets.class;
	}
 
    @Override
    public void onReceive(Context context, Intent intent) {
    	mostCurrent = this;
        // processBA is static, so it is built only on the first broadcast in the process, and
        // later broadcasts reuse it along with its loaded subs.
        if (processBA == null) {
		    processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ir.garrelio.com.widgets");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Any reflection failure is rethrown unchecked, so the broadcast fails instead of
                // going on without the process globals.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            processBA.loadHtSubs(this.getClass());
            
        }
        // A new helper is created for every broadcast, not only the first.
        _receiver = new ReceiverHelper(this);
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.widgets", processBA, _receiver, Common.Density);
            
		}
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (widgets) Receive " + (firstTime ? "(first time)" : "") + " ***");
        IntentWrapper iw = new IntentWrapper();
        iw.setObject(intent);
        // Dispatches to _receiver_receive with the first-time flag before the flag is cleared
        // below.
        processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
		
    }
/**
 * _sqlinit runs first and gives a fresh cursor, and then the index moves forward. For example,
 * with 10 rows and _index 9, the index becomes 10 and is clamped back to 9, so the last row stays
 * shown.
 */
public static String  _imageview1_click() throws Exception{
_sqlinit();
_index = (int) (_index+1);
if (_index>=_cur.getRowCount()) { _index = _cur.getRowCount()-1;};
_cur.setPosition(_index);
_rv.SetText(processBA,"Label1",BA.ObjectToCharSequence(_cur.GetString("Arabic")+"\n"+_cur.GetString("tr")));
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Moves back one row on the cursor left by the last _sqlinit, running it only if no query has run yet.
 */
public static String  _imageview3_click() throws Exception{
if (_cur.IsInitialized()==Common.False) { 
_sqlinit();};
_index = (int) (_index-1);
// At the first row, _index 0 becomes -1 and is clamped back to 0.
if (_index<0) { _index = 0;};
_cur.setPosition(_index);
_rv.SetText(processBA,"Label1",BA.ObjectToCharSequence(_cur.GetString("Arabic")+"\n"+_cur.GetString("tr")));
_rv.UpdateWidget(processBA);
return "";
}
/**
 * Requeries, then shows only the "Arabic" column of the current row without the "tr" line.
 */
public static String  _imageview4_click() throws Exception{
_sqlinit();
_cur.setPosition(_index);
_rv.SetText(processBA,"Label1",BA.ObjectToCharSequence(_cur.GetString("Arabic")));
_rv.UpdateWidget(processBA);
new ARIAlib();
return "";
}
public static String  _process_globals() throws Exception{
// The "rv" event name matches the _rv_requestupdate handler below.
_rv = RemoteViewsWrapper.ConfigureHomeWidget("widget","rv",(int) (0),"widget",Common.True);
_sql = new SQL();
_cur = new SQL.CursorWrapper();
_index = 0;
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _intent) throws Exception{
// Widget events such as a request to update are routed from this intent to the rv handlers. The
// requery then runs on every broadcast, whatever the intent was.
_rv.HandleWidgetEvents(processBA,_intent.getObject());
_sqlinit();
return "";
}
/**
 * _settime does nothing, so an update request only pushes the current RemoteViews again.
 */
public static String  _rv_requestupdate() throws Exception{
_settime();
_rv.UpdateWidget(processBA);
return "";
}
public static String  _sqlinit() throws Exception{
 // An existing database without the "db15" marker is outdated: delete it once and write the marker.
if (Common.File.Exists(Common.File.getDirInternal(),"quran.db")==Common.True && Common.File.Exists(Common.File.getDirInternal(),"db15")==Common.False) {
Common.File.Delete(Common.File.getDirInternal(),"quran.db");
Common.File.WriteString(Common.File.getDirInternal(),"db15","");
 };
// Also restores the copy from assets right after the outdated file was deleted above.
if (Common.Not(Common.File.Exists(Common.File.getDirInternal(),"quran.db"))) { 
Common.File.Copy(Common.File.getDirAssets(),"quran.db",Common.File.getDirInternal(),"quran.db");
 };
// The handle is opened only once per process, and the True flag allows the file to be created if
// needed.
if (_sql.IsInitialized()==Common.False) { 
_sql.Initialize(Common.File.getDirInternal(),"quran.db",Common.True);};
// The previous cursor is closed before it is replaced, so repeated clicks do not leave open
// cursors.
if (_cur.IsInitialized()==Common.True) { 
_cur.Close();};
// Joins each Quran row to its fa_makarem row by id. With no ORDER BY, row order is whatever the
// database returns.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("Select * From Quran inner join fa_makarem on Quran.id = fa_makarem.ID"));
return "";
}
/**
 * Has an empty body and only returns an empty string.
 */
public static String  _settime() throws Exception{
return "";
}
}
