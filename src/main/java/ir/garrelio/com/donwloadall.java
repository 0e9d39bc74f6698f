/*
 * Downloads one audio file per row of the bundled Quran table for the chosen reciter, and resumes
 * at the row where an earlier run in the same process stopped. A broadcast receiver or a start
 * command brings the service up, and onCreate, onStartCommand and onDestroy pass the platform
 * lifecycle to the module's subs through processBA. _service_start opens the database and calls
 * _download_all, which positions two static cursors and hands off to a resumable state machine
 * that fetches each missing file in turn. The static fields _downloadgeneration, _stop and
 * _downloadbusy are shared between that loop and _service_destroy, which ends a running loop by
 * setting _stop and raising the generation.
 */
package ir.garrelio.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class donwloadall extends  android.app.Service{
	/**
	 * Forwards any broadcast to this service and wraps the received intent as the extra
	 * "b4a_internal_intent", so the start handling can still reach the original broadcast.
	 */
	public static class donwloadall_BR extends android.content.BroadcastReceiver {

        @Override
        public void onReceive(android.content.Context context, android.content.Intent intent) {
            BA.LogInfo("** Receiver (donwloadall) OnReceive **");
            android.content.Intent in = new android.content.Intent(context, donwloadall.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
        }

    }
    /**
     * Set in onCreate and cleared in onDestroy; the subs below reach _service and the module
     * references through it, so they need a live instance.
     */
    static donwloadall mostCurrent;
	/**
	 * Created once per process in onCreate and then reused by every later instance of the service;
	 * it holds the sub table and raises all events.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return donwloadall.class;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // Process-wide setup runs only when processBA is still null, so it happens once per
        // process even if the service is created again.
        if (processBA == null) {
		processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.donwloadall");
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "SHELL", false);
		}
        try {
            Class<?> mainClass = Class.forName(BA.applicationContext.getPackageName() + ".main");
            // Calls the static initializeProcessGlobals of the package's main class by reflection;
            // any failure is rethrown unchecked and aborts service creation.
            mainClass.getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
		// Fills processBA.htSubs from this class's subs; handleStart looks up "service_start" in
		// that table.
		processBA.loadHtSubs(this.getClass());
        ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.donwloadall", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // The starter helper decides whether service_create is raised now; when it returns false,
        // onStartCommand queues create and start together instead.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (donwloadall) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (donwloadall) Create completed ***");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// Legacy start entry point; it delegates with flags and startId both 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
    	BA.LogInfo("*** Service (donwloadall) Started ***");
		if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
			@Override
			public void run() {
			        handleStart(intent);
			}
		})) {
                  // The starter service is not ready yet: run the create and start events once the layout is done.
                  ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
                      @Override
                      public void run() {
                          processBA.setActivityPaused(false);
                          BA.LogInfo("** Service (donwloadall) Create **");
                          processBA.raiseEvent(null, "service_create");
                          handleStart(intent);
                          ServiceHelper.StarterHelper.removeWaitForLayout();
                      }
                  });
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (donwloadall) Started completed ***");
        // START_NOT_STICKY means the system does not recreate the service after killing it, so a
        // stopped download resumes only when it is started again.
        return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    /**
     * Raises service_start only if the sub exists; the IntentWrapper is built only when the sub
     * takes a parameter, and _service_start takes one.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (donwloadall) Start **");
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
	public void onTimeout(int startId) {
    	BA.LogInfo("** Service (donwloadall) Timeout **");
        // The start id is passed to the service_timeout event as a one-entry Map under the key
        // "StartId".
        anywheresoftware.b4a.objects.collections.Map M = new anywheresoftware.b4a.objects.collections.Map();
        M.Initialize();
        M.Put("StartId", startId);
        processBA.raiseEvent(null, "service_timeout", M);
    }
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (donwloadall) Destroy **");
		// service_destroy is raised before processBA.service and mostCurrent are cleared, because
		// _service_destroy calls mostCurrent._service.StopForeground.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Incremented on every start and destroy; a running loop compares it with its captured copy and
 * stops once they differ.
 */
public static int _downloadgeneration = 0;
/**
 * Set by the download loop and reset only by _process_globals and _service_destroy; while true,
 * _service_start and a new loop both return at once.
 */
public static boolean _downloadbusy = false;
/**
 * Cursor over every Quran row ordered by id; the loop reads the Chapter and Verse columns of the
 * row at _countdown.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _crdown = null;
/**
 * Index of the next row to process; it is static and is not reset by _service_start, so a later
 * run in the same process resumes at the same row.
 */
public static int _countdown = 0;
/**
 * Cursor over the Audio table; its current position picks the download base link.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _curaudio = null;
/**
 * Set by _service_destroy and checked before and after each download.
 */
public static boolean _stop = false;
/**
 * Single notification reused for the foreground start, the progress updates and the cancel, always
 * with id 1205.
 */
public static anywheresoftware.b4a.objects.NotificationWrapper _n = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * Module references declared here; this file reaches only _mycod and _main, both through
 * mostCurrent.
 */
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
public ir.garrelio.com.widgets _widgets = null;
public ir.garrelio.com.wordsverse _wordsverse = null;
public ir.garrelio.com.ziartashura_act _ziartashura_act = null;
public ir.garrelio.com.b4xpages _b4xpages = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
/**
 * Resets the shared state and creates empty wrappers so the IsInitialized checks in
 * _service_destroy are valid before any query has run.
 */
public static String _process_globals() throws Exception{
_downloadgeneration = (int) (0);
_downloadbusy = anywheresoftware.b4a.keywords.Common.False;
_crdown = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_countdown = (int) (0);
_curaudio = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_stop = anywheresoftware.b4a.keywords.Common.False;
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_sql = new anywheresoftware.b4a.sql.SQL();
return "";
}
/**
 * Starts the state machine directly with a null parent; parent.x only reads static fields, which
 * Java resolves without dereferencing the null.
 */
public static void  _donwloadayeh() throws Exception{
ResumableSub_donwloadAyeh rsub = new ResumableSub_donwloadAyeh(null);
rsub.resume(processBA, null);
}
/**
 * Each case is one step; a return suspends the machine, and resume re-enters at the saved state
 * once the awaited job or sleep completes.
 */
public static class ResumableSub_donwloadAyeh extends BA.ResumableSub {
public ResumableSub_donwloadAyeh(ir.garrelio.com.donwloadall parent) {
this.parent = parent;
}
ir.garrelio.com.donwloadall parent;
int _generation = 0;
int _intqaree = 0;
String _baselink = "";
String _versefile = "";
String _target = "";
ir.garrelio.com.httpjob _job = null;
ir.garrelio.com.httpjob _completed = null;
boolean _saved = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;
case 0:
this.state = 1;
break;

case 1:
this.state = 6;
// A second loop must not run beside the first; it returns here without touching any state.
if (parent._downloadbusy) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = 7;
parent._downloadbusy = anywheresoftware.b4a.keywords.Common.True;
// a later start or a stop bumps the generation, which ends this loop
_generation = parent._downloadgeneration;
// The reciter index becomes the file-name prefix, so files for different reciters do not collide.
_intqaree = parent.mostCurrent._mycod._getsafereciterindex /*int*/ (processBA);
// The Url column is the default; the chain of position checks that follows overrides it for
// positions 1 to 17, 19 and 21 to 38, and any other position keeps the column value.
_baselink = parent._curaudio.GetString("Url");
anywheresoftware.b4a.keywords.Common.LogImpl("049676294",BA.NumberToString(_intqaree),0);
break;

case 7:
this.state = 10;
if (parent._curaudio.getPosition()==1) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_baselink = "https://files.example/quran_file/parhizkar/sound_32kbit/";
break;

case 10:
this.state = 13;
if (parent._curaudio.getPosition()==2) { 
this.state = 12;
}
break;

case 12:
this.state = 13;
_baselink = "http://mirror.example/quran/kabiri/";
break;

case 13:
this.state = 16;
if (parent._curaudio.getPosition()==3) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_baselink = "http://mirror.example/quran/abdolbast/";
break;

case 16:
this.state = 19;
if (parent._curaudio.getPosition()==4) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_baselink = "http://mirror.example/quran/Alafasy_64kbps/";
break;

case 19:
this.state = 22;
if (parent._curaudio.getPosition()==5) { 
this.state = 21;
}
break;

case 21:
this.state = 22;
_baselink = "http://files.example/quran_file/Saood_ash-Shuraym_64kbps/";
break;

case 22:
this.state = 25;
if (parent._curaudio.getPosition()==6) { 
this.state = 24;
}
break;

case 24:
this.state = 25;
_baselink = "http://files.example/quran_file/Ayyoub48/Ayyoub48/";
break;

case 25:
this.state = 28;
if (parent._curaudio.getPosition()==7) { 
this.state = 27;
}
break;

case 27:
this.state = 28;
_baselink = "http://files.example/quran_file/Ajamy/";
break;

case 28:
this.state = 31;
if (parent._curaudio.getPosition()==8) { 
this.state = 30;
}
break;

case 30:
this.state = 31;
_baselink = "http://files.example/quran_file/Hudhaify_32kbps/";
break;

case 31:
this.state = 34;
if (parent._curaudio.getPosition()==9) { 
this.state = 33;
}
break;

case 33:
this.state = 34;
_baselink = "http://mirror.example/quran/Ghamadi_40kbps/";
break;

case 34:
this.state = 37;
if (parent._curaudio.getPosition()==10) { 
this.state = 36;
}
break;

case 36:
this.state = 37;
_baselink = "http://files.example/quran_file/Husary_64kbps/";
break;

case 37:
this.state = 40;
if (parent._curaudio.getPosition()==11) { 
this.state = 39;
}
break;

case 39:
this.state = 40;
_baselink = "http://files.example/quran_file/Basfar/";
break;

case 40:
this.state = 43;
if (parent._curaudio.getPosition()==12) { 
this.state = 42;
}
break;

case 42:
this.state = 43;
_baselink = "http://files.example/quran_file/Sudais/";
break;

case 43:
this.state = 46;
if (parent._curaudio.getPosition()==13) { 
this.state = 45;
}
break;

case 45:
this.state = 46;
_baselink = "http://files.example/quran_file/Maher_AlMuaiqly_64kbps/";
break;

case 46:
this.state = 49;
if (parent._curaudio.getPosition()==14) { 
this.state = 48;
}
break;

case 48:
this.state = 49;
_baselink = "http://files.example/quran_file/Tablaway/";
break;

case 49:
this.state = 52;
if (parent._curaudio.getPosition()==15) { 
this.state = 51;
}
break;

case 51:
this.state = 52;
_baselink = "http://files.example/quran_file/Rifai/";
break;

case 52:
this.state = 55;
if (parent._curaudio.getPosition()==16) { 
this.state = 54;
}
break;

case 54:
this.state = 55;
_baselink = "http://files.example/quran_file/Akhdar/";
break;

case 55:
this.state = 58;
if (parent._curaudio.getPosition()==17) { 
this.state = 57;
}
break;

case 57:
this.state = 58;
_baselink = "http://mirror.example/quran/Abu_Bakr_Ash-Shaatree_64kbps/";
break;

case 58:
this.state = 61;
if (parent._curaudio.getPosition()==19) { 
this.state = 60;
}
break;

case 60:
this.state = 61;
_baselink = "http://files.example/quran_file/manshaviTartil48/manshaviTartil48/";
break;

case 61:
this.state = 64;
if (parent._curaudio.getPosition()==21) { 
this.state = 63;
}
break;

case 63:
this.state = 64;
_baselink = "http://files.example/quran_file/khalefa_al_tunaiji_64kbps/";
break;

case 64:
this.state = 67;
if (parent._curaudio.getPosition()==22) { 
this.state = 66;
}
break;

case 66:
this.state = 67;
_baselink = "http://files.example/quran_file/Karim_Mansoori_40kbp/";
break;

case 67:
this.state = 70;
if (parent._curaudio.getPosition()==23) { 
this.state = 69;
}
break;

case 69:
this.state = 70;
_baselink = "http://files.example/quran_file/Abdullah_Matroud48kbps/";
break;

case 70:
this.state = 73;
if (parent._curaudio.getPosition()==24) { 
this.state = 72;
}
break;

case 72:
this.state = 73;
_baselink = "http://files.example/quran_file/ahmad_meana/";
break;

case 73:
this.state = 76;
if (parent._curaudio.getPosition()==25) { 
this.state = 75;
}
break;

case 75:
this.state = 76;
_baselink = "http://files.example/quran_file/Aziz_alili/";
break;

case 76:
this.state = 79;
if (parent._curaudio.getPosition()==26) { 
this.state = 78;
}
break;

case 78:
this.state = 79;
_baselink = "http://files.example/quran_file/Fares_Abbad_64kbps/";
break;

case 79:
this.state = 82;
if (parent._curaudio.getPosition()==27) { 
this.state = 81;
}
break;

case 81:
this.state = 82;
_baselink = "http://files.example/quran_file/Khaalid_Abdullaah_alqahtaanee/";
break;

case 82:
this.state = 85;
if (parent._curaudio.getPosition()==28) { 
this.state = 84;
}
break;

case 84:
this.state = 85;
_baselink = "http://files.example/quran_file/mahmoud_ali_al_banna_32kbps/";
break;

case 85:
this.state = 88;
if (parent._curaudio.getPosition()==29) { 
this.state = 87;
}
break;

case 87:
this.state = 88;
_baselink = "http://files.example/quran_file/Muhammad_AbdulKareem_48kbps/";
break;

case 88:
this.state = 91;
if (parent._curaudio.getPosition()==30) { 
this.state = 90;
}
break;

case 90:
this.state = 91;
_baselink = "http://files.example/quran_file/Muhsin_Al_Qasim_48kbps/";
break;

case 91:
this.state = 94;
if (parent._curaudio.getPosition()==31) { 
this.state = 93;
}
break;

case 93:
this.state = 94;
_baselink = "http://files.example/quran_file/Sahl_Yassin_48kbps/";
break;

case 94:
this.state = 97;
if (parent._curaudio.getPosition()==32) { 
this.state = 96;
}
break;

case 96:
this.state = 97;
_baselink = "http://files.example/quran_file/Salaah_AbdulRahman_Bukhatir_48kbps/";
break;

case 97:
this.state = 100;
if (parent._curaudio.getPosition()==33) { 
this.state = 99;
}
break;

case 99:
this.state = 100;
_baselink = "http://files.example/quran_file/Salah_budair48/";
break;

case 100:
this.state = 103;
if (parent._curaudio.getPosition()==34) { 
this.state = 102;
}
break;

case 102:
this.state = 103;
_baselink = "http://files.example/quran_file/warsh_ibrahim_aldosary_48kbps/";
break;

case 103:
this.state = 106;
if (parent._curaudio.getPosition()==35) { 
this.state = 105;
}
break;

case 105:
this.state = 106;
_baselink = "http://files.example/quran_file/warsh_yassin_al_jazaery_64kbps/";
break;

case 106:
this.state = 109;
if (parent._curaudio.getPosition()==36) { 
this.state = 108;
}
break;

case 108:
this.state = 109;
_baselink = "http://files.example/quran_file/Yasser_dussary48kb/";
break;

case 109:
this.state = 112;
if (parent._curaudio.getPosition()==37) { 
this.state = 111;
}
break;

case 111:
this.state = 112;
_baselink = "http://files.example/quran_file/Yasser_slamah48kb/";
break;

case 112:
this.state = 115;
if (parent._curaudio.getPosition()==38) { 
this.state = 114;
}
break;

case 114:
this.state = 115;
_baselink = "http://files.example/quran_file//";
break;

case 115:
// one iteration per verse, resuming from countdown
this.state = 146;
// With an empty table, or with _countdown already at the row count, the loop goes straight to the
// completion toast in case 146.
if (parent._countdown < parent._crdown.getRowCount()) { 
this.state = 117;
}
break;

case 117:
this.state = 118;
break;

case 118:
this.state = 123;
// Checked before each row so that a stop or a new generation ends the loop without starting
// another request.
if (!parent._stop && _generation==parent._downloadgeneration) { 
break;
}
this.state = 120;
break;

case 120:
this.state = 123;
return;

case 123:
this.state = 124;
parent._crdown.setPosition(parent._countdown);
// Each part is zero-padded to exactly three digits with no grouping, e.g. Chapter 2, Verse 5 gives
// "002005".
_versefile = anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._crdown.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent._crdown.GetInt("Verse"),(int) (3),(int) (3),(int) (0),anywheresoftware.b4a.keywords.Common.False);
// With reciter index 4, the example above becomes "4002005.qm", the local name checked and saved,
// while the request uses "002005.mp3".
_target = BA.NumberToString(_intqaree)+_versefile+".qm";
break;

case 124:
// verses already on the device are skipped
this.state = 141;
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_target)) { 
this.state = 126;
}
break;

case 126:
this.state = 127;
_job = new ir.garrelio.com.httpjob();
// The job name carries the generation and the row, e.g. "quran_3_120"; donwloadall is given as the
// target of the jobdone event.
_job._initialize(processBA,"quran_"+BA.NumberToString(_generation)+"_"+BA.NumberToString(parent._countdown),donwloadall.getObject());
_job._download(_baselink+_versefile+".mp3");
// Each request gets a 30000 ms timeout, so a stalled request ends as a failed job and does not
// hang the loop.
_job._getrequest().setTimeout((int) (30000));
// Suspends until the jobdone event for this job arrives; case 147 then stores the finished job and
// continues at case 127.
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, (Object)(_job));
this.state = 147;
return;

case 127:
this.state = 130;
// A stop or a new generation that arrives during the download discards the result: the job is
// released and the machine returns without saving or advancing _countdown.
if (!parent._stop && _generation==parent._downloadgeneration) { 
break;
}
this.state = 129;
break;

case 129:
this.state = 130;
_completed._release();
return;

case 130:
this.state = 131;
_saved = anywheresoftware.b4a.keywords.Common.False;
break;

case 131:
this.state = 136;
if (_completed._success /*boolean*/ ) { 
this.state = 133;
}
break;

case 133:
this.state = 136;
// A failed job leaves _saved false; a successful one is saved only if _commitdownloadedaudio
// reports that it committed the file under _target.
_saved = parent.mostCurrent._mycod._commitdownloadedaudio /*boolean*/ (processBA,_completed,_target);
break;

case 136:
this.state = 137;
// Released on both paths, whether or not the file was saved.
_completed._release();
break;

case 137:
this.state = 140;
// One failed file ends the whole run: the toast is shown and the service stops, which raises
// _service_destroy, and _countdown still points at this row so the next run retries it.
if (!_saved) { 
this.state = 139;
}
break;

case 139:
this.state = 140;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0645\u062a\u0648\u0642\u0641 \u0634\u062f\u061b \u0627\u062a\u0635\u0627\u0644 \u0648 \u0645\u062c\u0648\u0632 \u0630\u062e\u06cc\u0631\u0647 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f"),anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(donwloadall.getObject()));
return;

case 140:
this.state = 141;
break;

case 141:
this.state = 142;
// Advanced both for skipped files and for saved ones, so existing files cost no request.
parent._countdown++;
break;

case 142:
// progress notification every 20 verses
this.state = 145;
// With 100 rows, notifications appear at 20, 40, 60, 80 and 100, e.g. "40 / 100".
if (parent._countdown%20==0) { 
this.state = 144;
}
break;

case 144:
this.state = 145;
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a \u0642\u0631\u0622\u0646"),BA.ObjectToCharSequence(BA.NumberToString(parent._countdown)+" / "+BA.NumberToString(parent._crdown.getRowCount())),(Object)(parent.mostCurrent._main.getObject()));
_n.Notify((int) (1205));
// Sleep(0) yields once to the message loop so the notification and UI can update during a long run
// of skipped files.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,0);
this.state = 148;
return;

case 145:
this.state = 115;
break;

case 146:
// Reached only once every row has been handled; the machine ends and the service stops itself.
this.state = -1;
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0645\u0627\u0645 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627 \u0645\u0648\u062c\u0648\u062f \u0627\u0633\u062a"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(donwloadall.getObject()));
break;

case 147:
this.state = 127;
// result[0] is the job passed to the jobdone event that ended the WaitFor.
_completed = (ir.garrelio.com.httpjob) result[0];
break;

case 148:
this.state = 145;
break;

            }
        }
    }
}
/**
 * Prepares both cursors and starts the download loop; callers are expected to have opened _sql
 * through _sqlinit.
 */
public static String  _download_all() throws Exception{
// reciter index 1 ships with the app, so there is nothing to download
if (mostCurrent._mycod._getsafereciterindex /*int*/ (processBA)==1) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0635\u0648\u062a \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631 \u0647\u0645\u0631\u0627\u0647 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0633\u062a \u0648 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(donwloadall.getObject()));
return "";
}
_curaudio = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Audio ORDER BY id ASC")));
// The position is capped at the last Audio row, e.g. index 45 with 40 rows gives position 39.
_curaudio.setPosition((int) (anywheresoftware.b4a.keywords.Common.Min(_curaudio.getRowCount()-1,mostCurrent._mycod._getsafereciterindex /*int*/ (processBA))));
_crdown = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), (android.database.Cursor)(_sql.ExecQuery("SELECT * FROM Quran ORDER BY id")));
// Clamps a carried-over _countdown into 0..rowCount, e.g. 150 with 100 rows becomes 100 and the
// loop finishes at once.
_countdown = (int) (anywheresoftware.b4a.keywords.Common.Max(0,anywheresoftware.b4a.keywords.Common.Min(_countdown,_crdown.getRowCount())));
_donwloadayeh();
return "";
}
/**
 * Has an empty body; each job's completion is taken by the WaitFor in the resumable sub, which
 * matches on the job as sender.
 */
public static void  _jobdone(ir.garrelio.com.httpjob _job) throws Exception{
}
public static String  _service_create() throws Exception{
// Shows the notification as the foreground notification with id 1205 and the main activity as
// click target; StopAutomaticForeground then turns off the library's own automatic foreground
// handling for this service.
_n.Initialize();
_n.setIcon("icon");
_n.SetInfoNew(processBA,BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a \u0642\u0631\u0622\u0646"),BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0645\u0634\u0627\u0647\u062f\u0647 \u067e\u06cc\u0634\u0631\u0641\u062a \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f"),(Object)(mostCurrent._main.getObject()));
mostCurrent._service.StartForeground((int) (1205),(android.app.Notification)(_n.getObject()));
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_destroy() throws Exception{
// Setting _stop and raising the generation makes any suspended loop exit at its next check, and
// clearing _downloadbusy lets a later start begin a new loop.
_stop = anywheresoftware.b4a.keywords.Common.True;
_downloadbusy = anywheresoftware.b4a.keywords.Common.False;
_downloadgeneration = (int) (_downloadgeneration+1);
_n.Cancel((int) (1205));
mostCurrent._service.StopForeground((int) (1205));
// Both cursors are closed only if a query ever replaced the empty wrappers from _process_globals.
if (_crdown.IsInitialized()) { 
_crdown.Close();};
if (_curaudio.IsInitialized()) { 
_curaudio.Close();};
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// A start that arrives during a run is ignored, so the running loop keeps its generation.
if (_downloadbusy) { 
return "";};
_stop = anywheresoftware.b4a.keywords.Common.False;
_downloadgeneration = (int) (_downloadgeneration+1);
// The database is opened before _download_all, because its queries need _sql.
_sqlinit("quran.db");
_download_all();
return "";
}
public static String  _sqlinit(String _dbname) throws Exception{
// copy the bundled database out of the assets on first use
if (!anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname)) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_dbname,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname);};
// _sql is static, so it is initialized once per process and then reused across starts.
if (!_sql.IsInitialized()) { 
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);};
return "";
}
}
