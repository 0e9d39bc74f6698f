/*
 * Plays, one after another, the audio files listed by a database query, and keeps a foreground
 * notification up while it does. The standard B4A service lifecycle raises service_create,
 * service_start and service_destroy into the static subs below, all through the shared processBA.
 * service_create opens the database, runs the query for showtafsir._iditem and calls _mp_complete
 * to play the first row. The player then raises _mp_complete each time a file ends, and starting
 * intents from notification clicks move playback or stop it. All playback state lives in static
 * fields, and the service stops itself when rows run out, a file is missing or loading fails.
 */
package ir.garrelio.com;

import android.app.Notification;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import barxdroid.NotificationBuilder.NotificationBuilder;

import java.lang.reflect.Method;

/**
 * Android service. Every public static sub further down can reach the running instance only
 * through mostCurrent.
 */
public class tafsir extends Service {
	/**
	 * Forwards any broadcast to the service and wraps the original intent under
	 * "b4a_internal_intent", so the start handling can still read it.
	 */
	public static class tafsir_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (tafsir) OnReceive **");
            Intent in = new Intent(context, tafsir.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. _service_start, _service_destroy and _shownotifi
     * read mostCurrent._service, so they must run only while the service exists.
     */
    static tafsir mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;

    public static Class<?> getObject() {
        return tafsir.class;
    }

    @Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The one-time process setup runs only when processBA does not exist yet. A later create
        // in the same process reuses the objects already built.
        if (processBA == null) {
		    processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.tafsir");
            if (BA.isShellModeRuntimeCheck(processBA)) {
			    processBA.raiseEvent2(null, true, "SHELL", false);
            }

            try {
                // Looks up main.initializeProcessGlobals by reflection. Any failure is rethrown as
                // a RuntimeException, which aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            // Registers this class's subs, so raiseEvent and the htSubs lookup in handleStart can
            // find names such as "service_start".
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }

        _service = new ServiceHelper(this);
        processBA.service = this;

        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.tafsir", processBA, _service, Common.Density);
		}
        // When the starter helper is not ready, service_create is not raised here. The deferred
        // runnable in onStartCommand raises it instead, just before the start event.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (tafsir) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (tafsir) Create completed ***");
    }
	@Override
	public void onStart(Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	BA.LogInfo("*** Service (tafsir) Started ***");
    	// Either path keeps the order create, then start. The wrapped handleStart runs right away
    	// only when the helper reports it is ready.
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
            	handleStart(intent);
            }})) {
            // The starter service is not ready yet: create and start once the layout is available.
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (tafsir) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (tafsir) Started completed ***");
        // Not sticky, so the service is not restarted after its process is killed, and the static
        // playback state is rebuilt from scratch.
        return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Passes the wrapped starting intent only when the service_start sub takes parameters, which
     * _service_start does through its IntentWrapper argument.
     */
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (tafsir) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
    		if (startEvent.getParameterTypes().length > 0)
    			processBA.raiseEvent(null, "service_start", ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA));
    		else
    			processBA.raiseEvent(null, "service_start");
    	}
    }

	@Override
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (tafsir) Timeout **");
        // The start id reaches the service_timeout handler as a Map under the key "StartId".
        Map map1 = new Map();
        map1.Initialize();
        map1.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", map1);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (tafsir) Destroy **");
		// Raised before mostCurrent is cleared, because _service_destroy still needs
		// mostCurrent._service to stop the foreground state.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }
public Common __c = null;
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
public ir.garrelio.com.viedos _viedos = null;
public ir.garrelio.com.wether _wether = null;
public ir.garrelio.com.widgetreciver _widgetreciver = null;
public ir.garrelio.com.widgets _widgets = null;
public ir.garrelio.com.wordsverse _wordsverse = null;
public ir.garrelio.com.ziartashura_act _ziartashura_act = null;
public ir.garrelio.com.b4xpages _b4xpages = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
public static SQL _sql = null;
public static SQL.CursorWrapper _cr = null;
public static SQL.CursorWrapper _cr2 = null;
public static MediaPlayerWrapper _mp = null;
public static boolean _playbackready = false;
/**
 * Index of the next row to play. Once a file starts, it points one past the row now playing.
 */
public static int _ayehpostion = 0;
/**
 * A seek position in milliseconds that _service_create clamps into the range from 0 to the
 * duration after the first file loads.
 */
public static int _mppostiom = 0;
public static NotificationBuilder _nb = null;
/**
 * Loads and plays the row at _ayehpostion, then advances it. With three rows: index 0 plays and
 * becomes 1, and after row 2 plays it becomes 3. The next completion finds 3 < 3 false, so it
 * stops the player and the service.
 */
public static String  _mp_complete() throws Exception{
_playbackready = Common.False;
// An uninitialized cursor means no query has run, so the service stops instead of reading rows.
if (_cr.IsInitialized()==Common.False) { 
Common.StopService(processBA,tafsir.getObject());
return "";
 };
Common.LogImpl("0121765894",BA.NumberToString(_ayehpostion),0);
Common.LogImpl("0121765895","------------> tasir",0);
_ayehpostion = (int) (Common.Max(0,_ayehpostion));
if (_cr.getRowCount()!=0 && _ayehpostion<_cr.getRowCount()) { 
_cr.setPosition(_ayehpostion);
if (_ayehpostion<_cr.getRowCount()) { 
Common.LogImpl("0121765904","------------> 3",0);
// The file name comes from the "verses" column, with every "mp3" replaced by "tf". For example,
// "x/001.mp3" becomes "x/001.tf".
String _url = _cr.GetString("verses").replace("mp3","tf");
String _qmdir = File.getDirRootExternal()+"/quranmojtabaa";
if (File.Exists(_qmdir,_url)==Common.False) { 
Common.LogImpl("0121765921","..............................",0);
_mp.Stop();
Common.StopService(processBA,tafsir.getObject());
return "";
 }else {
Common.LogImpl("0121765910","------------> "+_url+_qmdir,0);
// A load failure is stored on processBA and stops the service instead of propagating to the
// caller.
try {
_mp.Load(_qmdir,_url);
 } 
       catch (Exception e15) {
			processBA.setLastException(e15);
Common.StopService(processBA,tafsir.getObject());
return "";
 };
_mp.Play();
// Set only after Play succeeds. _service_create checks it before seeking, and _service_start
// checks it before handling any click.
_playbackready = Common.True;
 };
 };
 }else {
_mp.Stop();
Common.StopService(processBA,tafsir.getObject());
return "";
 };
// Only a successful load reaches this point, so the notification and the index advance happen once
// per file that starts.
_shownotifi();
_ayehpostion = (int) (_ayehpostion+1);
return "";
}
/**
 * Resets every playback static to fresh, uninitialized wrappers, with both indexes at 0.
 */
public static String  _process_globals() throws Exception{
_playbackready = false;
_sql = new SQL();
_cr = new SQL.CursorWrapper();
_cr2 = new SQL.CursorWrapper();
_mp = new MediaPlayerWrapper();
_ayehpostion = (int) (0);
_mppostiom = (int) (0);
_nb = new NotificationBuilder();
return "";
}
/**
 * Order matters: the builder and player are initialized, and the cursors filled, before
 * _mp_complete reads them. The "mp" event prefix is what routes player completion to _mp_complete.
 */
public static String  _service_create() throws Exception{
_playbackready = Common.False;
_nb.Initialize(processBA);
_mp.Initialize2(processBA,"mp");
_sqlinit("tf.db");
_mp_complete();
if (_playbackready==Common.True) { 
// Example: _mppostiom 5000 with a duration of 3000 seeks to 3000, and a negative value seeks to 0.
_mp.setPosition((int) (Common.Max(0,Common.Min(_mppostiom,_mp.getDuration()))));
 };
return "";
}
/**
 * Releases the player and closes both cursors only if they were initialized, so destroying the
 * service before setup finished does not touch empty wrappers.
 */
public static String  _service_destroy() throws Exception{
_playbackready = Common.False;
if (_mp.IsInitialized()) { 
_mp.Release();};
if (_cr.IsInitialized()) { 
_cr.Close();};
if (_cr2.IsInitialized()) { 
_cr2.Close();};
NotificationWrapper _n = new NotificationWrapper();
_n.Initialize();
// Same id that _shownotifi uses, so this removes the playback notification and leaves the
// foreground state.
_n.Cancel((int) (1204));
mostCurrent._service.StopForeground((int) (1204));
return "";
}
/**
 * With nothing playing, any start stops the service. Otherwise the "Notification_Click_Tag" extra
 * chooses the action.
 */
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
if (_playbackready==Common.False) { 
mostCurrent._service.StopAutomaticForeground();
Common.StopService(processBA,tafsir.getObject());
return "";
 };
mostCurrent._service.StopAutomaticForeground();
new IntentWrapper();
if (_startingintent.IsInitialized() && _startingintent.HasExtra("Notification_Click_Tag")) { 
String _tag = BA.ObjectToString(_startingintent.GetExtra("Notification_Click_Tag"));
Common.LogImpl("0121634831",_tag,0);
if ((_tag).equals("Close")) { 
_nb.Cancel(processBA,(int) (2));
_mp.Stop();
Common.StopService(processBA,tafsir.getObject());
 }else if((_tag).equals("Play")) { 
Common.LogImpl("0121634838",_tag+"<<______",0);
Common.LogImpl("0121634839",BA.ObjectToString(_mp.IsPlaying()),0);
// Toggles between pause and play. Resuming sets _playbackready again, and the position stays where
// the pause left it.
if (_mp.IsPlaying()) { 
_mp.Pause();
Common.LogImpl("0121634842",_tag+"<<play",0);
 }else {
Common.LogImpl("0121634846",_tag+"<<pause",0);
_mp.Play();
_playbackready = Common.True;
 };
 }else if((_tag).equals("Next")) { 
// No step back is needed, because _ayehpostion already names the row after the one playing.
_mp_complete();
 }else if((_tag).equals("Back")) { 
// ayehpostion already points past the current item, so step back two.
_ayehpostion = (int) (Common.Max(0,_ayehpostion-2));
_mp_complete();
 }else {
// don't send this intent to the activity
return BA.ObjectToString(Common.True);
 };
 };
return "";
}
/**
 * Builds the notification with a click target of showtafsir. Notify and StartForeground use the
 * same id, 1204, so one notification both shows progress and keeps the service in the foreground.
 */
public static String  _shownotifi() throws Exception{
new NotificationWrapper();
NotificationWrapper _n = new NotificationWrapper();
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"),BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),showtafsir.getObject());
_n.Notify((int) (1204));
mostCurrent._service.StartForeground((int) (1204),(Notification)(_n.getObject()));
return "";
}
/**
 * The database is copied from the assets only when the internal file is missing, and later calls
 * reuse both the copy and the open connection. Both cursors run the same query on
 * showtafsir._iditem, so that value must be set before the service starts.
 */
public static String  _sqlinit(String _path) throws Exception{
// Copy the database from the assets on first use.
if (File.Exists(File.getDirInternal(),_path)==Common.False) { 
File.Copy(File.getDirAssets(),_path,File.getDirInternal(),_path);
 };
if (_sql.IsInitialized()==Common.False) { 
_sql.Initialize(File.getDirInternal(),_path,Common.True);
 };
_cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from tf where id ="+BA.NumberToString(showtafsir._iditem)));
_cr2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from tf where id ="+BA.NumberToString(showtafsir._iditem)));
return "";
}
/**
 * Binding is not supported, and clients start the service only with intents.
 */
@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
