/*
 * Plays a page's verses one after another as a foreground service, with a notification that offers
 * Close, Play, Next and Back. mp1_Complete is the core step. It queries the rows of the current
 * page from the shared database, plays the row at the shared verse index, advances that index and
 * moves to the next page when the rows run out. The same routine runs when playback first starts,
 * when each clip finishes, and for the Next and Back actions. The page and verse index live in
 * showlinepage, so the page reader and this service share one position. Static fields hold the
 * player and the cursor for the whole process.
 */
package ir.garrelio.com;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.IBinder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

/**
 * Android service whose lifecycle callbacks forward to the static subs below through
 * processBA.raiseEvent. The subs find the live instance through mostCurrent.
 */
public class playbackquranpage extends  android.app.Service{
	/**
	 * Broadcast receiver that turns any broadcast into a start of this service.
	 */
	public static class playbackquranpage_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			BA.LogInfo("** Receiver (playbackquranpage) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, playbackquranpage.class);
			// The received intent is wrapped as an extra rather than reused, so the service start
			// always targets this class.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy. The static subs reach _service through it, so they
     * need a created service.
     */
    static playbackquranpage mostCurrent;
	/**
	 * Becomes true only after mp1_Complete has loaded and started a clip. Service_Create and
	 * Service_Start stop early while it is false.
	 */
	public static boolean _playbackready = false;
	public static boolean _istaha = false;
	/**
	 * Player whose completion event is wired to mp1_Complete by the "mp1" prefix given in
	 * Service_Create.
	 */
	public static MediaPlayerWrapper _mp = null;
	public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
	/**
	 * Cursor over the rows of the current page. It is closed and replaced on every mp1_Complete
	 * call and closed in Service_Destroy.
	 */
	public static anywheresoftware.b4a.sql.SQL.CursorWrapper _crmp = null;
	/**
	 * Start offset, in milliseconds, applied once to the first clip of a service run, clamped to
	 * the clip length.
	 */
	public static int _posiosn = 0;
	/**
	 * Guards the one-time seek to _posiosn. Service_Destroy resets it so the next run seeks again.
	 */
	public static boolean _first = false;
	/**
	 * Builder only used here to cancel its notification id 2 on Close. The foreground notification
	 * uses id 1203 instead.
	 */
	public static barxdroid.NotificationBuilder.NotificationBuilder _nb = null;
	public static boolean _transsound = false;
	public static boolean _enbletranssound = false;
	/**
	 * One BA per process, shared by every creation of the service. It is created only when still
	 * null.
	 */
	public static BA processBA;
	private ServiceHelper _service;
	public anywheresoftware.b4a.keywords.Common __c = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public act_matn _act_matn = null;
	public ma _ma = null;
	public sahifehshow _sahifehshow = null;
	public khatme _khatme = null;
	public quranpage _quranpage = null;
	/**
	 * npage and intayeh are read and written through this reference. They form the playback
	 * position shared with the page reader.
	 */
	public showlinepage _showlinepage = null;
	public listbookgrid _listbookgrid = null;
	public listquranpage _listquranpage = null;
	public abjad _abjad = null;
	public aduio_act _aduio_act = null;
	public azans _azans = null;
	public azanstinng _azanstinng = null;
	public clender _clender = null;
	public donwloadall _donwloadall = null;
	public download_servis _download_servis = null;
	public estkharhe _estkharhe = null;
	public favoriteayehs _favoriteayehs = null;
	public firebasemessaging _firebasemessaging = null;
	public form_buy _form_buy = null;
	public khatmeaddpage _khatmeaddpage = null;
	public listbooks _listbooks = null;
	public listsubject _listsubject = null;
	public listtafsir _listtafsir = null;
	public loghtlist _loghtlist = null;
	public mycod _mycod = null;
	public myreciver _myreciver = null;
	public namazghaza _namazghaza = null;
	public note _note = null;
	public playbackground _playbackground = null;
	public qhablenam _qhablenam = null;
	public sahifehlist _sahifehlist = null;
	public salavatshomar _salavatshomar = null;
	public search _search = null;
	public send_problems _send_problems = null;
	public serviceazan _serviceazan = null;
	public setti _setti = null;
	public settingspage _settingspage = null;
	public showpagetaha _showpagetaha = null;
	public showsubject _showsubject = null;
	public showtafsir _showtafsir = null;
	public starter _starter = null;
	public tabirkhub _tabirkhub = null;
	public tafsir _tafsir = null;
	public viedos _viedos = null;
	public wether _wether = null;
	public widgetreciver _widgetreciver = null;
	public widgets _widgets = null;
	public wordsverse _wordsverse = null;
	public ziartashura_act _ziartashura_act = null;
	public b4xpages _b4xpages = null;
	public b4xcollections _b4xcollections = null;
	public httputils2service _httputils2service = null;
	public xuiviewsutils _xuiviewsutils = null;

    /**
     * Class handed to StopService, so each stop call targets this service.
     */
    public static Class<?> getObject() {
		return playbackquranpage.class;
	}
    /**
     * Builds the process-wide BA on first use, then binds this instance to it. It raises
     * service_create either now or later, when StarterHelper defers it.
     */
    @Override
	public void onCreate() {
        super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.playbackquranpage");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Process globals of main are initialized by reflection before any sub of this
                // service runs. A failure aborts creation with a RuntimeException.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Collects this class's subs so that raiseEvent and handleStart can look them up by
            // name.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.playbackquranpage", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // Service_Create is raised here only when the starter allows it. Otherwise onStartCommand
        // raises it inside the deferred runnable.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
			processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (playbackquranpage) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (playbackquranpage) Create completed ***");
    }
		/**
		 * Old-style start callback that delegates with flags and startId both 0.
		 */
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		onStartCommand(intent, 0, 0);
    }
    /**
     * Returns START_NOT_STICKY, so the system does not recreate the service after killing it
     * unless a new start arrives.
     */
    @Override 
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (playbackquranpage) Started ***");
        if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
                public void run() {
                    handleStart(intent);
                }}))
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
					processBA.setActivityPaused(false);
					BA.LogInfo("** Service (playbackquranpage) Create **");
					processBA.raiseEvent(null, "service_create");
					handleStart(intent);
					ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (playbackquranpage) Started completed ***");
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Looks up service_start by name and passes the wrapped intent only when that sub declares a
     * parameter. No sub means nothing is raised.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (playbackquranpage) Start **");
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
    
    /**
     * Forwards the start id to the service_timeout sub as a map entry keyed "StartId".
     */
    @Override
    public void onTimeout(int startId) {
    	BA.LogInfo("** Service (playbackquranpage) Timeout **");
        Map map = new Map();
        map.Initialize();
        map.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", map);
    }
    /**
     * Service_Destroy is raised before processBA.service and mostCurrent are cleared, so it can
     * still call StopForeground on _service.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (playbackquranpage) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
    }

/**
 * Plays the row at intayeh on page npage, then leaves intayeh one past it. Npage is clamped to
 * 1..604 and intayeh to at least 0. When intayeh reaches the row count, it moves to page npage+1
 * at index 0 and recurses. It stops instead at page 604 or on an empty page. Example: page 5 has 7
 * rows and intayeh is 7, so it recurses with page 6 and index 0. Chapter 2 verse 255 is formatted
 * as "002255".
 */
public static String  _mp1_complete() throws Exception{
int _reci = 0;
String _chaper = "";
String _verse = "";
 //BA.debugLineNum = 148;BA.debugLine="Private Sub mp1_Complete";
 //BA.debugLineNum = 149;BA.debugLine="If sql.IsInitialized = False Then";
if (mycod._sqldb.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 150;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 //BA.debugLineNum = 151;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 153;BA.debugLine="If crmp.IsInitialized = True Then crmp.Close";
if (_crmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_crmp.Close();};
 //BA.debugLineNum = 154;BA.debugLine="npage = Max(1,Min(604,npage))";
mostCurrent._showlinepage._npage = (int) (anywheresoftware.b4a.keywords.Common.Max(1,anywheresoftware.b4a.keywords.Common.Min(604,mostCurrent._showlinepage._npage)));
 //BA.debugLineNum = 155;BA.debugLine="crmp=sql.ExecQuery(\"SELECT * FROM Quran WHERE Pag";
_crmp = (anywheresoftware.b4a.sql.SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mycod._sqldb.ExecQuery("SELECT * FROM Quran WHERE Page="+BA.NumberToString(mostCurrent._showlinepage._npage)+" ORDER BY id"));
 //BA.debugLineNum = 156;BA.debugLine="intayeh=Max(0,intayeh)";
mostCurrent._showlinepage._intayeh = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._showlinepage._intayeh));
 //BA.debugLineNum = 157;BA.debugLine="If intayeh >= crmp.RowCount Then";
if (mostCurrent._showlinepage._intayeh>=_crmp.getRowCount()) { 
 //BA.debugLineNum = 158;BA.debugLine="If npage < 604 And crmp.RowCount<>0 Then";
if (mostCurrent._showlinepage._npage<604 && _crmp.getRowCount()!=0) { 
 //BA.debugLineNum = 159;BA.debugLine="npage = npage +1";
mostCurrent._showlinepage._npage = (int) (mostCurrent._showlinepage._npage+1);
 //BA.debugLineNum = 160;BA.debugLine="intayeh=0";
mostCurrent._showlinepage._intayeh = (int) (0);
 //BA.debugLineNum = 161;BA.debugLine="mp1_Complete";
_mp1_complete();
 //BA.debugLineNum = 162;BA.debugLine="Return";
if (true) return "";
 }else {
 //BA.debugLineNum = 164;BA.debugLine="mp.Stop";
_mp.Stop();
 //BA.debugLineNum = 165;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 //BA.debugLineNum = 166;BA.debugLine="Return";
if (true) return "";
 };
 }else {
 //BA.debugLineNum = 168;BA.debugLine="crmp.Position=intayeh";
_crmp.setPosition(mostCurrent._showlinepage._intayeh);
 //BA.debugLineNum = 169;BA.debugLine="Dim reci As Int = mycod.Getsafereciterindex";
_reci = mostCurrent._mycod._getsafereciterindex(processBA);
 //BA.debugLineNum = 170;BA.debugLine="Dim chaper As String = NumberFormat2(crmp.GetInt";
_chaper = anywheresoftware.b4a.keywords.Common.NumberFormat2(_crmp.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 171;BA.debugLine="Dim verse As String = NumberFormat2(crmp.GetInt(";
_verse = anywheresoftware.b4a.keywords.Common.NumberFormat2(_crmp.GetInt("Verse"),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
 //BA.debugLineNum = 172;BA.debugLine="Try";
try { //BA.debugLineNum = 173;BA.debugLine="If reci=1 Then";
// Reciter 1 plays "<chapter><verse>.mp3" from the assets. Any other reciter needs
// "<reci><chapter><verse>.qm" in the external folder, for example "3002255.qm" for reciter 3. A
// missing file stops the service.
if (_reci==1) { 
 //BA.debugLineNum = 174;BA.debugLine="mp.Load(File.DirAssets,chaper&verse&\".mp3\")";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_chaper+_verse+".mp3");
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_reci)+_chaper+_verse+".qm")) { 
 //BA.debugLineNum = 176;BA.debugLine="mp.Load(File.DirRootExternal&\"/quranmojtabaa\",";
_mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_reci)+_chaper+_verse+".qm");
 }else {
 //BA.debugLineNum = 178;BA.debugLine="mp.Stop";
_mp.Stop();
 //BA.debugLineNum = 179;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 //BA.debugLineNum = 180;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 182;BA.debugLine="intayeh = intayeh+1";
mostCurrent._showlinepage._intayeh = (int) (mostCurrent._showlinepage._intayeh+1);
 //BA.debugLineNum = 183;BA.debugLine="mp.Play";
_mp.Play();
 //BA.debugLineNum = 184;BA.debugLine="playbackready = True";
_playbackready = anywheresoftware.b4a.keywords.Common.True;
 //BA.debugLineNum = 185;BA.debugLine="If first = False Then";
if (_first==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 186;BA.debugLine="mp.Position = Max(0,Min(posiosn,mp.Duration))";
_mp.setPosition((int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_posiosn,_mp.getDuration()))));
 //BA.debugLineNum = 187;BA.debugLine="first =True";
_first = anywheresoftware.b4a.keywords.Common.True;
 };
 //BA.debugLineNum = 189;BA.debugLine="set_speed_mp";
_set_speed_mp();
 //BA.debugLineNum = 190;BA.debugLine="shownotifi";
_shownotifi();
 } 
       catch (Exception e) {
			// Any load or play error is logged and stops the service. Intayeh may already have
			// been advanced by then.
			processBA.setLastException(e);Common.LogImpl("065994795",BA.ObjectToString(Common.LastException(processBA)),0);
 //BA.debugLineNum = 192;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 };
 };
 //BA.debugLineNum = 195;BA.debugLine="End Sub";
return "";
}
/**
 * Resets every static to its default. The new wrappers stay uninitialized until Service_Create
 * initializes the player and mp1_Complete opens the cursor.
 */
public static String  _process_globals() throws Exception{
 //BA.debugLineNum = 65;BA.debugLine="Sub Process_Globals";
 //BA.debugLineNum = 66;BA.debugLine="Private playbackready As Boolean = False";
_playbackready = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 67;BA.debugLine="Private istaha As Boolean = False";
_istaha = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 68;BA.debugLine="Private mp As MediaPlayer";
_mp = new MediaPlayerWrapper();
 //BA.debugLineNum = 69;BA.debugLine="Private cr1 As Cursor";
_cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 70;BA.debugLine="Private crmp As Cursor";
_crmp = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
 //BA.debugLineNum = 71;BA.debugLine="Private posiosn As Int = 0";
_posiosn = (int) (0);
 //BA.debugLineNum = 72;BA.debugLine="Private first As Boolean = False";
_first = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 73;BA.debugLine="Public nb As NotificationBuilder";
_nb = new barxdroid.NotificationBuilder.NotificationBuilder();
 //BA.debugLineNum = 74;BA.debugLine="Dim transsound As Boolean = False";
_transsound = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 75;BA.debugLine="Private enbletranssound As Boolean = False";
_enbletranssound = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 76;BA.debugLine="End Sub";
return "";
}
/**
 * Initializes the notification builder and the player, then steps intayeh back one. Example: 5
 * becomes 4, and 0 stays 0. Mp1_Complete then replays the row before the stored index, and the
 * foreground notification is shown only if that playback started.
 */
public static String  _service_create() throws Exception{
 //BA.debugLineNum = 78;BA.debugLine="Sub Service_Create";
 //BA.debugLineNum = 80;BA.debugLine="playbackready = False 'anywheresoftware.b4a.objec";
_playbackready = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 81;BA.debugLine="nb.Initialize(Me)";
_nb.Initialize(processBA);
 //BA.debugLineNum = 82;BA.debugLine="Service.StopAutomaticForeground 'La alineaci√≥n d";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 83;BA.debugLine="mp.Initialize2(\"mp1\")";
_mp.Initialize2(processBA,"mp1");
 //BA.debugLineNum = 84;BA.debugLine="set_speed_mp";
_set_speed_mp();
 //BA.debugLineNum = 87;BA.debugLine="intayeh = Max(0,intayeh -1)";
mostCurrent._showlinepage._intayeh = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._showlinepage._intayeh-1));
 //BA.debugLineNum = 88;BA.debugLine="Log(\">>>>>> posiosn = \"&posiosn)";
anywheresoftware.b4a.keywords.Common.LogImpl("065798154",">>>>>> posiosn = "+BA.NumberToString(_posiosn),0);
 //BA.debugLineNum = 89;BA.debugLine="mp1_Complete";
_mp1_complete();
 //BA.debugLineNum = 92;BA.debugLine="If playbackready = False Then Return";
if (_playbackready==anywheresoftware.b4a.keywords.Common.False) { 
// Without a started clip the service posts no notification. A later Service_Start then stops the
// service because playbackready is false.
if (true) return "";};
 //BA.debugLineNum = 93;BA.debugLine="shownotifi";
_shownotifi();
 //BA.debugLineNum = 94;BA.debugLine="Service.StopAutomaticForeground 'La alineaci√≥n d";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 95;BA.debugLine="End Sub";
return "";
}
/**
 * Stops playback state, releases the player, and removes the 1203 notification and foreground
 * status set by shownotifi.
 */
public static String  _service_destroy() throws Exception{
anywheresoftware.b4a.objects.NotificationWrapper _not = null;
 //BA.debugLineNum = 333;BA.debugLine="Sub Service_Destroy";
 //BA.debugLineNum = 341;BA.debugLine="playbackready = False";
_playbackready = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 342;BA.debugLine="If mp.IsInitialized = True Then mp.Release";
if (_mp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
// The player is released only if it was initialized, because a run can end before Service_Create
// initialized it.
_mp.Release();};
 //BA.debugLineNum = 343;BA.debugLine="If crmp.IsInitialized = True Then crmp.Close";
if (_crmp.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
_crmp.Close();};
 //BA.debugLineNum = 344;BA.debugLine="first = False";
_first = anywheresoftware.b4a.keywords.Common.False;
 //BA.debugLineNum = 346;BA.debugLine="Dim not As Notification";
_not = new anywheresoftware.b4a.objects.NotificationWrapper();
 //BA.debugLineNum = 347;BA.debugLine="not.Initialize";
_not.Initialize();
 //BA.debugLineNum = 348;BA.debugLine="not.Cancel(1203)";
_not.Cancel((int) (1203));
 //BA.debugLineNum = 349;BA.debugLine="Service.StopForeground(1203)";
mostCurrent._service.StopForeground((int) (1203));
 //BA.debugLineNum = 352;BA.debugLine="End Sub";
return "";
}
/**
 * Re-posts the foreground notification on every start while playback is ready, then runs the
 * notification action found in the "Notification_Click_Tag" extra. Starts without that extra only
 * refresh the notification.
 */
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
String _com = "";
 //BA.debugLineNum = 197;BA.debugLine="Sub Service_Start (StartingIntent As Intent)";
 //BA.debugLineNum = 201;BA.debugLine="If playbackready = False Then";
if (_playbackready==anywheresoftware.b4a.keywords.Common.False) { 
 //BA.debugLineNum = 202;BA.debugLine="Service.StopAutomaticForeground 'La alineaci√≥n";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 203;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 //BA.debugLineNum = 204;BA.debugLine="Return";
if (true) return "";
 };
 //BA.debugLineNum = 207;BA.debugLine="shownotifi";
_shownotifi();
 //BA.debugLineNum = 208;BA.debugLine="Service.StopAutomaticForeground 'La alineaci√≥n d";
mostCurrent._service.StopAutomaticForeground();
 //BA.debugLineNum = 210;BA.debugLine="Dim intent As Intent";
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
 //BA.debugLineNum = 211;BA.debugLine="If StartingIntent.IsInitialized = True And Start";
if (_startingintent.IsInitialized()==anywheresoftware.b4a.keywords.Common.True && _startingintent.HasExtra("Notification_Click_Tag")==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 212;BA.debugLine="Dim com As String = StartingIntent.GetExtra(\"No";
_com = BA.ObjectToString(_startingintent.GetExtra("Notification_Click_Tag"));
 //BA.debugLineNum = 213;BA.debugLine="Select com";
switch (BA.switchObjectToInt(_com,"Close","Play","Next","Back")) {
// Close cancels the builder's notification 2, stops the player and stops the service.
// Service_Destroy then removes notification 1203.
case 0: {
 //BA.debugLineNum = 215;BA.debugLine="nb.Cancel(2)";
_nb.Cancel(processBA,(int) (2));
 //BA.debugLineNum = 216;BA.debugLine="mp.Stop";
_mp.Stop();
 //BA.debugLineNum = 217;BA.debugLine="StopService(GetObject)";
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(getObject()));
 break; }
// Play toggles between pause and play. The notification is re-posted first so the service stays in
// the foreground either way.
case 1: {
 //BA.debugLineNum = 219;BA.debugLine="shownotifi";
_shownotifi();
 //BA.debugLineNum = 220;BA.debugLine="If mp.IsPlaying Then";
if (_mp.IsPlaying()) { 
 //BA.debugLineNum = 221;BA.debugLine="mp.Pause";
_mp.Pause();
 }else {
 //BA.debugLineNum = 223;BA.debugLine="mp.Play";
_mp.Play();
 };
 break; }
// Next needs no index change, because intayeh already points one past the playing row.
case 2: {
 //BA.debugLineNum = 225;BA.debugLine="mp1_Complete";
_mp1_complete();
 //BA.debugLineNum = 226;BA.debugLine="Return";
if (true) return "";
 break; }
// Back subtracts 2 because intayeh sits one past the playing row. Example: row 4 is playing and
// intayeh is 5, so it becomes 3. Row 3 plays and intayeh ends at 4.
case 3: {
 //BA.debugLineNum = 228;BA.debugLine="intayeh=Max(0,intayeh-2)";
mostCurrent._showlinepage._intayeh = (int) (anywheresoftware.b4a.keywords.Common.Max(0,mostCurrent._showlinepage._intayeh-2));
 //BA.debugLineNum = 229;BA.debugLine="mp1_Complete";
_mp1_complete();
 //BA.debugLineNum = 230;BA.debugLine="Return";
if (true) return "";
 break; }
// Any other tag value returns without touching playback.
default: {
 //BA.debugLineNum = 232;BA.debugLine="Return True";
if (true) return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 break; }
}
;
 };
 //BA.debugLineNum = 235;BA.debugLine="End Sub";
return "";
}
/**
 * Applies the saved speed step to the underlying Android player. Mp1_Complete calls it after each
 * clip starts, so a changed step takes effect at the next verse.
 */
public static String  _set_speed_mp() throws Exception{
JavaObject _reder = null;
int _ab = 0;
JavaObject _params = null;
float _f2 = 0f;
try { 
 // reach the Android MediaPlayer held by the MediaPlayer wrapper
_reder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _mp);
// Reads the wrapper's "mp" field by reflection to reach the Android MediaPlayer, which exposes
// getPlaybackParams and setPlaybackParams.
_reder = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reder.GetField("mp"));
 // speed step the page reader saves (2 when none is saved): 0 means 0.5x, each step adds 0.25x
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"item_speed_rate1")) { 
// The saved text is parsed as a double and truncated. Example: "3.7" gives step 3. Text that does
// not parse throws and is caught below, leaving the speed unchanged.
_ab = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"item_speed_rate1")));
 }else {
_ab = (int) (2);
 };
_params = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _reder.RunMethod("getPlaybackParams",(Object[]) (anywheresoftware.b4a.keywords.Common.Null)));
// Speed is step × 0.25 + 0.5. Example: step 2 gives 1.0, and step 6 gives 2.0.
_f2 = (float) (_ab*0.25+0.5);
_params.RunMethod("setSpeed",new Object[]{(Object)(_f2)});
_reder.RunMethod("setPlaybackParams",new Object[]{_params.getObject()});
 } 
       catch (Exception e) {
			// Any failure, in reading the file or in the playback-params calls, is only logged.
			// Playback continues at its current speed.
			processBA.setLastException(e);anywheresoftware.b4a.keywords.Common.LogImpl("066060303",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
/**
 * The same id 1203 is used for Notify and StartForeground, so one notification serves both. A tap
 * opens the page reader.
 */
public static String  _shownotifi() throws Exception{
// Notify and StartForeground both use id 1203. Service_Destroy cancels that same id.
anywheresoftware.b4a.objects.NotificationWrapper _hjj = null;
 //BA.debugLineNum = 299;BA.debugLine="Private Sub shownotifi";
 //BA.debugLineNum = 301;BA.debugLine="Dim hjj As Notification";
_hjj = new anywheresoftware.b4a.objects.NotificationWrapper();
 //BA.debugLineNum = 302;BA.debugLine="hjj.Initialize";
_hjj.Initialize();
 //BA.debugLineNum = 303;BA.debugLine="hjj.Icon=\"icon\"";
_hjj.setIcon("icon");
 //BA.debugLineNum = 304;BA.debugLine="If istaha= True Then";
if (_istaha==anywheresoftware.b4a.keywords.Common.True) { 
 //BA.debugLineNum = 305;BA.debugLine="hjj.SetInfoNew(Application,...";
_hjj.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"),BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),(Object)(mostCurrent._showlinepage.getObject()));
 }else {
 //BA.debugLineNum = 308;BA.debugLine="hjj.SetInfoNew(Application,...";
_hjj.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u062e\u0634"),BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u062f\u0627\u0645\u0647 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f."),(Object)(mostCurrent._showlinepage.getObject()));
 };
 //BA.debugLineNum = 312;BA.debugLine="hjj.Notify(1203)";
_hjj.Notify((int) (1203));
 //BA.debugLineNum = 313;BA.debugLine="Service.StartForeground(1203,hjj)";
mostCurrent._service.StartForeground((int) (1203),(android.app.Notification)(_hjj.getObject()));
 //BA.debugLineNum = 317;BA.debugLine="End Sub";
return "";
}
/**
 * Sets the player's speed directly through PlaybackParams. It returns true when all three calls
 * succeed and false if any of them throws.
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
    /**
     * Returns null, so the service cannot be bound. It is driven only through start intents.
     */
    @Override
    public IBinder onBind(android.content.Intent intent) {
        return null;
    }
}
