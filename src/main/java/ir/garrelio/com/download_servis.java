/*
 * Runs as an Android service that downloads parizgar.zip over Retrofit and reports the progress to
 * the act_matn activity. onCreate sets up the per-process BA once and raises service_create, which
 * configures the client: caching, redirects, cookies, and streaming the file into quranapp under
 * the external root. onStartCommand leads to handleStart, which raises service_start, and that
 * starts the download. Progress events arrive at _amir_onprogress, which logs them and forwards
 * the byte counts. The nested receiver turns any broadcast into a start of this service.
 */
package ir.garrelio.com;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class download_servis extends android.app.Service {
	/**
	 * Set in onCreate and cleared in onDestroy. The static subs reach the instance's _service
	 * through it, so _service_start depends on onCreate having run first.
	 */
	static download_servis mostCurrent;
	/**
	 * One BA per process. It is built on the first onCreate and reused when the service is created
	 * again.
	 */
	public static BA processBA;
	private anywheresoftware.b4a.objects.ServiceHelper _service;
	public static Class<?> getObject() {
		return download_servis.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
		mostCurrent = this;
        if (processBA == null) {
            if (BA.isShellModeRuntimeCheck((processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.download_servis")))) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Runs the app-wide process globals through main by reflection. A failure here
                // becomes a RuntimeException and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            processBA.loadHtSubs(this.getClass());
            anywheresoftware.b4a.objects.ServiceHelper.init();
            
        }
		// Each creation gets its own ServiceHelper, which handleStart and _service_start use.
		_service = new anywheresoftware.b4a.objects.ServiceHelper(this);
        processBA.service = this;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.download_servis", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter allows it, service_create is raised here. Otherwise it is raised later,
        // from the deferred runnable in onStartCommand.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (download_servis) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (download_servis) Create completed ***");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback is routed to onStartCommand with flags and startId set to 0.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (download_servis) Started ***");
    	// If StarterHelper takes the runnable, it runs handleStart itself. Otherwise the work is
    	// queued until layout: that path first raises the delayed service_create and then handles
    	// the start.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (download_servis) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (download_servis) Started completed ***");
		
        // START_NOT_STICKY means the system does not restart the service after killing it, so the
        // download resumes only when the service is started again.
        return android.app.Service.START_NOT_STICKY;
    }
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    /**
     * Raises service_start only if that sub exists. It passes a wrapped intent only when the sub
     * declares a parameter, as _service_start does.
     */
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (download_servis) Start **");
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
    	BA.LogInfo("** Service (download_servis) Timeout **");
    	anywheresoftware.b4a.objects.collections.Map m = new anywheresoftware.b4a.objects.collections.Map();
		m.Initialize();
		m.Put("StartId", startId);
    	processBA.raiseEvent(null, "service_timeout", m);
	}

	@Override
	public void onDestroy() {
        // Raises service_destroy before clearing processBA.service and mostCurrent, so the handler
        // still sees the live service.
        super.onDestroy();
        BA.LogInfo("** Service (download_servis) Destroy **");
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
}

	@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Returns null, so the service does not accept binds and is used only through starts.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public b4a.example.dateutils _dateutils = null;
/**
 * Holds the request from the latest Download call. Each start replaces it.
 */
public static aghajari.retrofit.Amir_RetrofitRequest _request = null;
/**
 * Static client shared by the service subs. It is replaced in _process_globals and configured in
 * _service_create.
 */
public static aghajari.retrofit.Retrofit _retrofit = null;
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
public static long _downloadedsize1 = 0L;
public static long _totalsize1 = 0L;
/**
 * Logs the int argument and the total size, then forwards the downloaded and total byte counts to
 * act_matn's servirs_onProgress. For example, a total of 5242880 bytes is logged as 5.0.
 */
public static String  _amir_onprogress(String _filedir,int _filename,long _downloadsize,long _totalingsize) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("049938433","Progress = "+BA.NumberToString(_filename),0);
// Total size in megabytes.
anywheresoftware.b4a.keywords.Common.LogImpl("049938434","Progress = "+BA.NumberToString((_totalingsize/(double)1024/(double)1024)),0);
anywheresoftware.b4a.keywords.Common.CallSubNew3(processBA,mostCurrent._act_matn.getObject(),"servirs_onProgress",(Object)(_downloadsize),(Object)(_totalingsize));
return "";
}
public static String  _process_globals() throws Exception{
// Creates fresh, unconfigured client objects and zeroes both counters. Configuration waits for
// _service_create.
_request = new aghajari.retrofit.Amir_RetrofitRequest();
_retrofit = new aghajari.retrofit.Retrofit();
_downloadedsize1 = (long) (0);
_totalsize1 = (long) (0);
return "";
}
/**
 * Builds the client before Retrofit.Initialize uses it. It sets caching, following of plain and
 * SSL redirects, and cookies.
 */
public static String  _service_create() throws Exception{
aghajari.retrofit.Builder _builder = null;
_builder = new aghajari.retrofit.Builder();
_builder.Initialize(processBA).baseUrl("http://downloads.example/quran/");
_builder.addCache(anywheresoftware.b4a.keywords.Common.True);
_builder.FollowRedirects(anywheresoftware.b4a.keywords.Common.True);
_builder.FollowSslRedirects(anywheresoftware.b4a.keywords.Common.True);
_builder.addCookie(anywheresoftware.b4a.keywords.Common.True);
_builder.Build(processBA);
_retrofit.Initialize(processBA,_builder);
_retrofit.Cache().Initialize();
// Streams the download into quranapp under the external storage root and names the saved file
// parizgar.zip.
_retrofit.SetDownloadOptions().Streaming(anywheresoftware.b4a.keywords.Common.True).Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranapp","").WithName("parizgar.zip").Build();
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Stops the automatic foreground mode before the download begins.
mostCurrent._service.StopAutomaticForeground();
// "Amir" is the event prefix, so progress is reported to _amir_onprogress.
_request = _retrofit.Download("Amir","parizgar.zip");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
/**
 * Wraps any incoming intent as the b4a_internal_intent extra and starts the service through
 * StarterHelper.
 */
public static class download_servis_BR extends android.content.BroadcastReceiver {

    @Override
    public void onReceive(android.content.Context context, android.content.Intent intent) {
        BA.LogInfo("** Receiver (download_servis) OnReceive **");
		android.content.Intent in = new android.content.Intent(context, download_servis.class);
		if (intent != null)
			in.putExtra("b4a_internal_intent", intent);
        ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
	}

}
}
