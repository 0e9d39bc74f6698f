/*
 * Runs a background audio service that plays verse recordings one after another from a shared
 * database cursor and keeps a foreground notification up while playing. The Android callbacks
 * onCreate, onStartCommand and onDestroy pass control to the runtime's event dispatch, which calls
 * the underscore methods such as _service_create, _service_start and _service_destroy by name.
 * Playback state sits in static fields shared with other modules: the cursor _cr1, the player _mp
 * and the verse index _intayeplay stored on the act_matn module. Each "mp1" completion event loads
 * the next file and moves the index according to _transmood, and notification buttons arrive as
 * start intents.
 */
package ir.garrelio.com;

import android.app.Service;
import android.media.MediaPlayer;
import android.media.PlaybackParams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

public class playbackground extends Service {
    @Override
    public void onCreate() {
        super.onCreate();
        
        // mostCurrent is set before any event is raised, because the static event methods reach
        // the live service only through it, for example mostCurrent._service.
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.playbackground");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Process globals are set up by reflection on the package's main class, and any
                // failure there is rethrown, so service creation fails outright.
                Class.forName(BA.applicationContext.getPackageName() + ".main").
					getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // This registers this class's methods by name, which lets raiseEvent and the htSubs
            // lookup in handleStart find service_create, service_start and the others.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        // _service must exist before service_create is raised at 44, because _service_create ends
        // by calling mostCurrent._service.StopAutomaticForeground.
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.playbackground", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // service_create is raised here only when the starter helper allows it during onCreate;
        // otherwise the deferred runnable in onStartCommand raises it first and then handles the
        // start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (playbackground) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (playbackground) Create completed ***");
    }
		
    @Override
    public void onStart(android.content.Intent intent, int startId) {
        // The older onStart callback goes through the same path, with flags and startId passed as
        // 0.
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (playbackground) Started ***");
        // When the helper returns false, the start is queued until the wait for layout ends, and
        // the queued runnable raises create, then start, then clears the wait.
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }})) {
            ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (playbackground) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (playbackground) Started completed ***");
			
		// With START_NOT_STICKY, the system does not recreate the service after killing it unless
		// a new start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(android.content.Intent intent) {
        BA.LogInfo("** Service (playbackground) Start **");
        // The handler is called with or without an IntentWrapper depending on its parameter count;
        // _service_start takes one, so the first branch is used.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
                processBA.raiseEvent(null, "service_start");
            }
        }
    }
    
	@Override
	public void onTimeout(int keepaliveNum) {
		BA.LogInfo("** Service (playbackground) Timeout **");
		// The timeout id is passed to the handler inside a map under the key "StartId".
		Map m = new Map();
		m.Initialize();
		m.Put("StartId", keepaliveNum);
		processBA.raiseEvent(null, "service_timeout", m);
	}
	@Override
    public void onDestroy() {
        super.onDestroy();
		BA.LogInfo("** Service (playbackground) Destroy **");
		// The destroy event runs first, releasing the player and ending foreground state, and only
		// after that are the service references cleared.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Becomes true only after _service_create has loaded and started playback; _service_start stops
 * the service while it is false.
 */
public static boolean _playbackready = false;
/**
 * Directory, file name and cursor row of the file most recently loaded; _service_create loads
 * playback again from the directory and file.
 */
public static String _currentaudiodirectory = "";
public static String _currentaudiofile = "";
public static int _currentrow = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
/**
 * Start position in milliseconds for _service_create, clamped there to the range from zero to the
 * file's duration.
 */
public static int _posiosn = 0;
public static boolean _first = false;
public static anywheresoftware.b4a.objects.NotificationWrapper _n2 = null;
public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
/**
 * When true, the next completion plays the file with prefix 2 instead of the reciter's file.
 */
public static boolean _transsound = false;
public static boolean _enbletranssound = false;
/**
 * Number of extra plays per verse in mode 3, and the count of plays made since the last advance.
 */
public static int _repidnubmer = 0;
public static int _repidcount = 0;
public static boolean _transsoundchangem2 = false;
/**
 * Selects how the verse index advances after each play, from 0 to 3; _process_globals sets it to
 * 3.
 */
public static int _transmood = 0;
public b4a.example.dateutils _dateutils = null;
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
public ir.garrelio.com.widgets _widgets = null;
public ir.garrelio.com.wordsverse _wordsverse = null;
public ir.garrelio.com.ziartashura_act _ziartashura_act = null;
public ir.garrelio.com.b4xpages _b4xpages = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;

static playbackground mostCurrent = null;
public static Class<?> getObject() {
		return playbackground.class;
	}

 private ServiceHelper _service;

	/**
	 * Turns any broadcast into a start of this service, placing the original intent under
	 * "b4a_internal_intent" so the start handling can recover it.
	 */
	public static class playbackground_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (playbackground) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, playbackground.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {return null;}

public static BA processBA;

/**
 * Runs when the player finishes a file, and also from the Next and Back buttons. The cursor row is
 * taken from _intayeplay. For chapter 2, verse 5 and reciter index 3, the names are "3002005" for
 * the recitation, "2002005" for the translation and "002005" for the asset, since NumberFormat2
 * gives exactly three digits with no decimals and no grouping.
 */
public static String  _mp1_complete() throws Exception{
if (_cr1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
Common.StopService(processBA,getObject());return "";};
// A negative index, as Back can leave, is raised to 0 before it is compared with the row count.
mostCurrent._act_matn._intayeplay = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._act_matn._intayeplay));
if (mostCurrent._act_matn._intayeplay<_cr1.getRowCount()) { 
if (mostCurrent._act_matn._intayeplay>=_cr1.getRowCount()) { 
_mp.Stop();};
anywheresoftware.b4a.keywords.Common.LogImpl("065536094",BA.NumberToString(mostCurrent._act_matn._intayeplay),anywheresoftware.b4a.keywords.Common.Colors.Magenta);
_cr1.setPosition(mostCurrent._act_matn._intayeplay);
anywheresoftware.b4a.keywords.Common.LogImpl("065536101",BA.NumberToString(mostCurrent._act_matn._intayeplay),0);
anywheresoftware.b4a.keywords.Common.LogImpl("065536102",_cr1.GetString("Chapter"),0);
int _reciterindex = mostCurrent._mycod._getsafereciterindex(processBA);
// audio file names: reciter index + 3-digit chapter + 3-digit verse
String _filename4 = BA.NumberToString(_reciterindex)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Chapter")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Verse")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// translation audio uses reciter index 2
String _basfilename4 = "2"+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Chapter")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Verse")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
String _au = anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Chapter")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(_cr1.GetString("Verse")),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("065536108",_filename4,0);
_shownotifi();
// For every reciter except 1, a missing recitation file stops the service, even when this turn
// would play the translation.
if (_reciterindex!=1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_filename4+".qm")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
if (true) return "";
 };
 };
if (_transsound==anywheresoftware.b4a.keywords.Common.True) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_basfilename4+".qm")==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
if (true) return "";
 };
_currentaudiodirectory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa";
_currentaudiofile = _basfilename4+".qm";
_currentrow = _cr1.getPosition();
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_basfilename4+".qm");
if (_transmood==0) { 
_transsound = anywheresoftware.b4a.keywords.Common.False;};
if (_transmood==1) { 
_transsound = anywheresoftware.b4a.keywords.Common.False;};
if (_transmood==1) { 
_transsoundchangem2 = anywheresoftware.b4a.keywords.Common.True;};
if (_transmood==2) { 
mostCurrent._act_matn._intayeplay = mostCurrent._act_matn._intayeplay+1;};
 }else {
// Loading failures, such as an unreadable file, are logged and stop the service instead of being
// thrown to the player.
try {
anywheresoftware.b4a.keywords.Common.LogImpl("065536158",_filename4+"------------->",0);
// reciter 1 is bundled in the assets
if (_reciterindex==1) { 
_currentaudiodirectory = anywheresoftware.b4a.keywords.Common.File.getDirAssets();
_currentaudiofile = _au+".mp3";
_currentrow = _cr1.getPosition();
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_au+".mp3");
 }else {
_currentaudiodirectory = anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa";
_currentaudiofile = _filename4+".qm";
_currentrow = _cr1.getPosition();
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_filename4+".qm");
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("065536171","Audio unavailable: "+_filename4,0);
anywheresoftware.b4a.keywords.Common.LogImpl("065536173",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
if (true) return "";
 };
if (_transmood==0) { 
_transsound = anywheresoftware.b4a.keywords.Common.True;};
if (_transmood==1) { 
_transsound = anywheresoftware.b4a.keywords.Common.True;};
_transsoundchangem2 = anywheresoftware.b4a.keywords.Common.False;
 };
_set_speed_mp();
_mp.Play();
// The counter goes up on every play in every mode but is reset only when mode 3 or mode 0
// advances.
_repidcount = _repidcount+1;
// Mode 3 repeats a verse until the counter passes _repidnubmer. With _repidnubmer 2 the counts run
// 1, 2, 3, and the third play advances, so each verse plays three times.
if (_transmood==3 && _repidcount>_repidnubmer) { 
_repidcount = 0;
mostCurrent._act_matn._intayeplay = mostCurrent._act_matn._intayeplay+1;}
else if(_transmood==0 && _transsound==anywheresoftware.b4a.keywords.Common.False) { 
_repidcount = 0;
mostCurrent._act_matn._intayeplay = mostCurrent._act_matn._intayeplay+1;}
else if(_transmood==1 && _transsoundchangem2==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._act_matn._intayeplay = mostCurrent._act_matn._intayeplay+1;};
if (_mp.IsPlaying()) { 
_set_speed_mp();
_mp.Play();
 };
 }else {
// Past the last row, the index returns to 0 so a later start begins at the first row, and then
// playback and the service stop.
mostCurrent._act_matn._intayeplay = (int) (0);
_mp.Stop();
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
 };
return "";
}
public static String  _process_globals() throws Exception{
// Resets every shared playback field and creates fresh wrapper objects.
_playbackready = false;
_currentaudiodirectory = "";
_currentaudiofile = "";
_currentrow = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_posiosn = 0;
_first = false;
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
_transsound = false;
_enbletranssound = false;
_repidnubmer = 0;
_repidcount = 0;
_transsoundchangem2 = false;
_transmood = 3;
_n2 = new anywheresoftware.b4a.objects.NotificationWrapper();
return "";
}
/**
 * Expects the caller to have set _currentaudiodirectory and _currentaudiofile beforehand; if the
 * file name is empty, the service stops right away.
 */
public static String  _service_create() throws Exception{
_playbackready = anywheresoftware.b4a.keywords.Common.False;
_nb.Initialize(processBA);
// The event prefix "mp1" routes the player's completion event to _mp1_complete.
_mp.Initialize2(processBA,"mp1");
try {
if ((_currentaudiofile).equals("")) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
if (true) return "";
 };
_mp.Load(_currentaudiodirectory,_currentaudiofile);
// The saved position is clamped to the file: with a duration of 60000, a _posiosn of 90000 becomes
// 60000 and a value of -5 becomes 0.
_mp.setPosition((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_posiosn,_mp.getDuration()))));
_mp.Play();
_playbackready = anywheresoftware.b4a.keywords.Common.True;
_set_speed_mp();
_shownotifi();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
 };
// This runs even after a stop request from either branch above.
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
// Releases the player and removes notification 1202, the same id that _shownotifi used to enter
// foreground state.
_playbackready = anywheresoftware.b4a.keywords.Common.False;
if (_mp.IsInitialized()) { 
_mp.Release();};
if (_n2.IsInitialized()) { 
_n2.Cancel((int) (1202));};
mostCurrent._service.StopForeground((int) (1202));
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _iw = null;
String _clicktag = "";
// Start requests that arrive before playback is ready stop the service instead of showing a
// notification.
if (_playbackready==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._service.StopAutomaticForeground();
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
if (true) return "";
 };
_shownotifi();
mostCurrent._service.StopAutomaticForeground();
_iw = _startingintent;
// handle the buttons of the playback notification
if (_iw.IsInitialized() && _iw.HasExtra("Notification_Click_Tag")) { 
_clicktag = BA.ObjectToString(_iw.GetExtra("Notification_Click_Tag"));
if ((_clicktag).equals("Close")) { 
_nb.Cancel(processBA,(int) (2));
_mp.Stop();
anywheresoftware.b4a.keywords.Common.StopService(processBA,getObject());
 }else if((_clicktag).equals("Play")) { 
_shownotifi();
if (_mp.IsPlaying()) { 
_mp.Pause();
 }else {
_mp.Play();
 };
 }else if((_clicktag).equals("Next")) { 
_mp1_complete();
 }else if((_clicktag).equals("Back")) { 
// Back subtracts 2 because the index usually already points one past the verse that is playing. If
// verse 5 is playing and the index is 6, it becomes 4 and _mp1_complete plays row 4. It never goes
// below 0.
mostCurrent._act_matn._intayeplay = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._act_matn._intayeplay-2));
_mp1_complete();
 }else {
// An unknown click tag returns the text of True instead of an empty string.
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
 };
return "";
}
public static String  _set_speed_mp() throws Exception{
JavaObject _jo = null;
JavaObject _player = null;
int _rateindex = 0;
JavaObject _params = null;
float _spe = 0f;
try {
// The wrapper is reached through reflection so the native player's playback parameters can be set
// directly.
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mp);
// the android.media.MediaPlayer held by the wrapper
_player = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.GetField("mp"));
// speed step the khatm reader saves; 2 gives normal speed
_rateindex = 2;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"item_speed_rate")) { 
// The file holds the step as text. If it cannot be parsed as a number, the exception goes to the
// catch below and the speed is left unchanged.
_rateindex = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"item_speed_rate")));
 };
_params = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _player.RunMethod("getPlaybackParams",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// Each step adds a quarter of normal speed starting from half speed: step 0 gives 0.5, step 4
// gives 1.5 and step 6 gives 2.0.
_spe = (float) (_rateindex*0.25+0.5);
_params.RunMethod("setSpeed",new Object[]{(Object)(_spe)});
_player.RunMethod("setPlaybackParams",new Object[]{_params.getObject()});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("065601551",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * Builds the notification again on every call, posts it under id 1202 and makes the service
 * foreground with that same notification, with the khatme module as the target of a click.
 */
public static String  _shownotifi() throws Exception{
_n2.Initialize2((int) (2));
_n2.setIcon("icon");
_n2.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"),BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062a\u0648\u0642\u0641 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),mostCurrent._khatme.getObject());
_n2.Notify((int) (1202));
mostCurrent._service.StartForeground((int) (1202),(android.app.Notification)(_n2.getObject()));
return "";
}

/**
 * Sets the speed on a native player and reports failure by returning false instead of throwing.
 */
public boolean setPlaySpeed(MediaPlayer player, float speed) {
    try {
        PlaybackParams playbackParams = player.getPlaybackParams();
        playbackParams.setSpeed(speed);
        player.setPlaybackParams(playbackParams);
        return true;
    } catch (Exception e) {
        return false;
    }
}
}
