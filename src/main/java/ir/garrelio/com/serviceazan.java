/*
 * Runs an Android service that keeps a foreground notification showing the Persian date and a line
 * from _ayeh, and schedules alarms for three daily times computed by PrayTime plus two user
 * reminders. The Android lifecycle callbacks hand off to the B4A runtime in processBA, which
 * raises service_create, service_start and service_destroy. service_create registers a receiver
 * for time, timezone, date and clock-tick broadcasts, and its handler _pn_onreceive reschedules on
 * each broadcast. _vaqtazan reads the location, _getprayer turns it into today's times and alarms,
 * and _service_start reacts to a fired alarm by opening the azans screen or playing a reminder.
 * State lives in static fields and in small files in the internal directory, whose presence or
 * content switches each feature on.
 */
package ir.garrelio.com;

import PNBroadcastReceiver.PNBrodcastReceiver;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import barxdroid.NotificationBuilder.NotificationBuilder;
import barxdroid.NotificationBuilder.NotificationCustomLayout;

import com.b4a.manamsoftware.PersianDate.ManamPersianDate;

import pejman.nikravan.PNAlarmManager.PNAlarmManager;

public class serviceazan extends android.app.Service {
	/**
	 * Forwards any broadcast aimed at this receiver to the service, wrapping the original intent
	 * as the b4a_internal_intent extra so the runtime can read it later.
	 */
	public static class serviceazan_BR extends android.content.BroadcastReceiver {

		@Override
		public void onReceive(android.content.Context context, android.content.Intent intent) {
			BA.LogInfo("** Receiver (serviceazan) OnReceive **");
			android.content.Intent in = new android.content.Intent(context, serviceazan.class);
			// A null intent is tolerated; the service is then started without the extra.
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			ServiceHelper.StarterHelper.startServiceFromReceiver (context, in, false, BA.class);
		}

	}
    /**
     * Set to the live instance in onCreate and cleared in onDestroy; the static subs reach the
     * ServiceHelper and the module fields through it, so they need a created service.
     */
    static serviceazan mostCurrent;
    /**
     * Static, so it is shared across service instances: it is built on the first onCreate of the
     * process and reused after a destroy and re-create.
     */
    public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return serviceazan.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
        // Runs only once per process; later creations skip global initialization and sub indexing.
        if (processBA == null) {
            processBA = new BA(this, null, null, "ir.garrelio.com", "ir.garrelio.com.serviceazan");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Calls initializeProcessGlobals on the app's main class by reflection; any
                // failure is rethrown unchecked and aborts service creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            // Indexes the subs of this class so raiseEvent and handleStart can look them up by
            // name, such as service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        // Lets the runtime find the current service instance; set back to null in onDestroy.
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.serviceazan", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // If the starter helper allows it, service_create is raised here; otherwise onStartCommand
        // raises it together with the first start.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, false)) {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (serviceazan) Create ***");
            processBA.raiseEvent(null, "service_create");
        }
        processBA.runHook("oncreate", this, null);
        BA.LogInfo("*** Service (serviceazan) Create completed ***");
    }
		@Override
	public void onStart(android.content.Intent intent, int startId) {
		// The legacy start callback goes through onStartCommand with zero flags and startId, so
		// both entry points behave the same way.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final android.content.Intent intent, int flags, int startId) {
        BA.LogInfo("*** Service (serviceazan) Started ***");
    	// When the helper accepts the runnable, handleStart runs through it; when the helper
    	// returns false, the start waits in a layout queue whose runnable raises service_create,
    	// handles the start and then removes the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout (new Runnable() {
				public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (serviceazan) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        BA.LogInfo("*** Service (serviceazan) Started completed ***");
		// START_NOT_STICKY: if the process is killed, Android does not recreate the service until
		// another start request arrives.
		return android.app.Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(android.content.Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        
    }
    private void handleStart(android.content.Intent intent) {
    	BA.LogInfo("** Service (serviceazan) Start **");
    	// service_start is raised only when such a sub is registered; a sub declared with a
    	// parameter receives the start intent wrapped by the helper, and one without parameters is
    	// called with none.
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
		BA.LogInfo("** Service (serviceazan) Timeout **");
		// Passes the timed-out start id to the service_timeout event in a map, under the key
		// StartId.
		anywheresoftware.b4a.objects.collections.Map map1 = new anywheresoftware.b4a.objects.collections.Map();
		map1.Initialize();
		map1.Put("StartId", startId);
		processBA.raiseEvent(null, "service_timeout", map1);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (serviceazan) Destroy **");
		// The event runs before the references are cleared, so service_destroy can still use
		// mostCurrent; after this, static subs that dereference mostCurrent fail with a null
		// reference until the next onCreate.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported; clients can only start the service.
		return null;
	}
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * True unless the unACtivenotiBar file says false; it gates both the date notification and whether
 * the service keeps running after a start.
 */
public static boolean _isactivenoti = false;
/**
 * Receiver for the time and date actions; its events reach _pn_onreceive because it is initialized
 * with the prefix pn.
 */
public static PNBrodcastReceiver _pn = null;
/**
 * Coordinates used for the time calculation, filled by _vaqtazan from lat.txt and lot.txt.
 */
public static double _latloc = 0;
public static double _lotloc = 0;
public static PNAlarmManager _pna = null;
public static NotificationBuilder _notf = null;
public static PNAlarmManager _pn1 = null;
public static ManamPersianDate _mpd = null;
public static anywheresoftware.b4a.sql.SQL _sql1 = null;
public static anywheresoftware.b4a.sql.SQL _sqlevm = null;
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor1 = null;
public static String _condition = "";
public static String _themcolor = "";
public static int _colortext = 0;
public static NotificationCustomLayout _nlayout = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfont = null;
public static anywheresoftware.b4a.keywords.constants.TypefaceWrapper _myfontvazir = null;
public static anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
public static boolean _gpsstarted = false;
public static anywheresoftware.b4a.objects.Timer _timer = null;
public static anywheresoftware.b4a.sql.SQL _sql = null;
public static int _intdifferenceday = 0;
public dateutils _dateutils = null;
/**
 * References to the app's other modules: _mycod supplies alarm scheduling, the notification
 * channel and the body text, while _azans and _main are the targets of StartActivity and of
 * notification taps.
 */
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
 * Returns true for every error without inspecting or logging it, leaving the outcome to the
 * runtime.
 */
public static boolean  _application_error(anywheresoftware.b4a.objects.B4AException _error,String _stacktrace) throws Exception{
return true;
}
public static String  _converten2fa(String _data) throws Exception{
// Maps the ten characters U+06F0 to U+06F9 to ASCII 0 to 9 in order and leaves other text alone;
// for example, U+06F1 followed by U+06F4 becomes 14.
_data = _data.replace("\u06f0","0").replace("\u06f1","1").replace("\u06f2","2").replace("\u06f3","3").replace("\u06f4","4").replace("\u06f5","5").replace("\u06f6","6").replace("\u06f7","7").replace("\u06f8","8").replace("\u06f9","9");
return _data;
}
public static String  _convertfa2en(String _data) throws Exception{
// Works in the opposite direction: ASCII 0 to 9 become U+06F0 to U+06F9, as _tarikh does for the
// day number. Each replace inserts only non-ASCII characters, so a later step never rewrites an
// earlier result.
_data = _data.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
return _data;
}
public static Object  _createiconfrombitmap(anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp) throws Exception{
// Only an initialized bitmap yields an android.graphics.drawable.Icon, made by reflection through
// Icon.createWithBitmap; otherwise the caller gets a boxed integer 0, so the result must be
// type-checked before use.
if (_bmp!=null && _bmp.IsInitialized())
{
return new JavaObject().InitializeStatic("android.graphics.drawable.Icon").RunMethod("createWithBitmap", new Object[] {_bmp.getObject()})  ;
}
else
{
return (Object)(0);
}
}
/**
 * Each of the three times comes from PrayTimeMethod with the same location, date and other
 * arguments, differing only in the fourth argument (0, 2 or 5). The files and the alarms use the
 * same three values, but each time is calculated twice: once for the file and once for the local.
 */
public static String  _getprayer(String _lat,String _lot,String _date1) throws Exception{
me.PrayTime _p = null;
long _sobh = 0L;
long _zohr = 0L;
long _maqreb = 0L;
anywheresoftware.b4a.phone.Phone _phone = null;
try {
_p = new me.PrayTime();
// The result with :00 appended is parsed by TimeParse as a time of day on today's date, and the
// tick count is stored as decimal text.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sobh.txt",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (0),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"zohr.txt",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (2),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"maqreb.txt",BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (5),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")));
// The same three values are recomputed into locals for the scheduling below.
_sobh = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (0),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")+0);
_zohr = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (2),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")+0);
_maqreb = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(_p.PrayTimeMethod((double)(Double.parseDouble(_lat)),(double)(Double.parseDouble(_lot)),(double) (3.5),(int) (5),(int) (1),(int) (1),(int) (0),(int) (0),_date1)+":00")+0);
// Ids 1, 2 and 3 are the IDs _service_start checks when an alarm intent arrives; all three go
// through _cancellegacyalarm before any new scheduling.
mostCurrent._mycod._cancellegacyalarm(processBA,1);
mostCurrent._mycod._cancellegacyalarm(processBA,2);
mostCurrent._mycod._cancellegacyalarm(processBA,3);
_phone = new anywheresoftware.b4a.phone.Phone();
// A time is scheduled only if it is not yet past and its enable file exists. For example, with
// times 05:10, 12:30 and 19:40, a call at 14:00 schedules only id 3; the following day's times are
// set when broadcasts arrive on that day.
if (_sobh>=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sobhazon.txt")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,1,_sobh,"\u0635\u0628\u062d");
// Xiaomi devices get the alarm scheduled a second time
if (_phone.getManufacturer().equals("xiaomi") || _phone.getManufacturer().equals("Xiaomi")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,1,_sobh,"\u0635\u0628\u062d");
 };
 };
 };
if (_zohr>=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"zohrazon.txt")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,2,_zohr,"\u0638\u0647\u0631");
if (_phone.getManufacturer().equals("xiaomi") || _phone.getManufacturer().equals("Xiaomi")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,2,_zohr,"\u0638\u0647\u0631");
 };
 };
 };
if (_maqreb>=anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"maqrebazon.txt")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,3,_maqreb,"\u0645\u063a\u0631\u0628");
if (_phone.getManufacturer().equals("xiaomi") || _phone.getManufacturer().equals("Xiaomi")) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,3,_maqreb,"\u0645\u063a\u0631\u0628");
 };
 };
 };
 } 
       catch (Exception e41) {
			processBA.setLastException(e41);
// Failures, such as a non-numeric coordinate, are logged with the last exception, and the method
// still returns an empty string.
anywheresoftware.b4a.keywords.Common.LogImpl("072810547",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
 };
return "";
}
public static String  _monthnamehjri(int _num) throws Exception{
String _monthname1 = "";
// The number is turned into text and replaced by a name; 1 and 2 are matched exactly, and the
// others go through the replace chain.
_monthname1 = BA.NumberToString(_num);
if ((_monthname1).equals("1")) { 
_monthname1 = _monthname1.replace("1","\u0645\u062d\u0631\u0645");};
if ((_monthname1).equals("2")) { 
_monthname1 = _monthname1.replace("2","\u0635\u0641\u0631");};
// The chain works for single values 3 to 12 because no replacement text contains ASCII digits, so
// a later step cannot match it; 10, 11 and 12 pass the single-digit steps untouched because they
// hold no digit from 3 to 9. Values outside 1 to 12 are only partly replaced: 13 becomes 1
// followed by the name for 3, and 0 stays 0.
_monthname1 = _monthname1.replace("3","\u0631\u0628\u06cc\u0639 \u0627\u0644\u0627\u0648\u0644")
.replace("4","\u0631\u0628\u06cc\u0639 \u0627\u0644\u062b\u0627\u0646\u06cc")
.replace("5","\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u0627\u0648\u0644")
.replace("6","\u062c\u0645\u0627\u062f\u06cc \u0627\u0644\u062b\u0627\u0646\u06cc")
.replace("7","\u0631\u062c\u0628")
.replace("8","\u0634\u0639\u0628\u0627\u0646")
.replace("9","\u0631\u0645\u0636\u0627\u0646")
.replace("10","\u0634\u0648\u0627\u0644")
.replace("11","\u0630\u06cc\u0642\u0639\u062f\u0647")
.replace("12","\u0630\u06cc\u062d\u062c\u0647");
return _monthname1;
}
/**
 * Runs for every registered broadcast, including each clock tick, so the rescheduling below
 * repeats every time.
 */
public static String  _pn_onreceive(String _action,String[] _data,Object _sender) throws Exception{
String _date = "";
try {
try {
// A missing or unreadable date file leaves an empty string, which differs from any formatted date
// and forces the refresh below.
_date = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"date");
 } 
       catch (Exception e3) {
			processBA.setLastException(e3);
anywheresoftware.b4a.keywords.Common.LogImpl("072351754",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(processBA)),0);
_date = "";
 };
// Day changed: store the new date and refresh alarms and the notification
if ((_date).equals(anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow())) == false) { 
// The new date is written before the refresh steps, so if they fail, later broadcasts on the same
// day do not retry them.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"date",anywheresoftware.b4a.keywords.Common.DateTime.Date(anywheresoftware.b4a.keywords.Common.DateTime.getNow()));
try {
// A failed cancel is recorded but does not stop the recomputation.
mostCurrent._mycod._cancellegacyalarm(processBA,1);
mostCurrent._mycod._cancellegacyalarm(processBA,2);
mostCurrent._mycod._cancellegacyalarm(processBA,3);
 } 
       catch (Exception e10) {
			processBA.setLastException(e10);};
_vaqtazan();
_tarikh();
anywheresoftware.b4a.keywords.Common.LogImpl("072351768",">>>>>>>>>",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
 };
if ((_action).equals("android.intent.action.TIME_TICK")) { 
 };
// These run outside the day-change branch, on every broadcast; on a day change _vaqtazan therefore
// runs twice.
_setreminder();
_vaqtazan();
 } 
       catch (Exception e24) {
			processBA.setLastException(e24);
anywheresoftware.b4a.keywords.Common.LogImpl("072351780","Calendar refresh deferred: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
 };
return "";
}
public static String  _process_globals() throws Exception{
// The notification counts as active until _service_create reads the settings file.
_isactivenoti = anywheresoftware.b4a.keywords.Common.True;
_pn = new PNBrodcastReceiver();
_latloc = 0;
_lotloc = 0;
_pna = new PNAlarmManager();
_notf = new NotificationBuilder();
_pn1 = new PNAlarmManager();
_mpd = new ManamPersianDate();
_sql1 = new anywheresoftware.b4a.sql.SQL();
_sqlevm = new anywheresoftware.b4a.sql.SQL();
_cursor1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_condition = "";
_themcolor = "green";
_colortext = (int) (-16754174);
_nlayout = new NotificationCustomLayout();
_myfont = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_myfont.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransans_bold.ttf")));
_myfontvazir = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
_myfontvazir.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets("iransansmobile.ttf")));
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_gpsstarted = anywheresoftware.b4a.keywords.Common.False;
_timer = new anywheresoftware.b4a.objects.Timer();
_sql = new anywheresoftware.b4a.sql.SQL();
_intdifferenceday = (int) (-1);
return "";
}
public static String  _service_create() throws Exception{
mostCurrent._service.AutomaticForegroundMode = 1;
_pn.Initialize(processBA,"pn");
_pn.AddAction("android.intent.action.TIME_SET");
_pn.AddAction("android.intent.action.TIMEZONE_CHANGED");
_pn.AddAction("android.intent.action.DATE_CHANGED");
_pn.AddAction("android.intent.action.TIME_TICK");
// 2147483647 is Integer.MAX_VALUE, the largest priority value an int can hold.
_pn.SetPriority((int) (2147483647));
// Registered once per service creation and unregistered in _service_destroy, which keeps the two
// calls paired across restarts.
_pn.RegisterReceiver();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"unACtivenotiBar")) { 
// Only the text false, after trimming and lowercasing, turns the notification off; for example, "
// False" followed by a newline disables it, while true, no or an empty file keep it on.
_isactivenoti = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"unACtivenotiBar").trim().toLowerCase(anywheresoftware.b4a.keywords.Common.stringLocale).equals("false")==false;
 };
if (_isactivenoti) { 
anywheresoftware.b4a.keywords.Common.LogImpl("072220691","isActiveNoti-......... "+BA.ObjectToString(_isactivenoti),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("072220694","isActiveNoti-......... "+BA.ObjectToString(_isactivenoti),0);
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
anywheresoftware.b4a.objects.MediaPlayerWrapper _mpfos = null;
anywheresoftware.b4a.phone.Phone _phone = null;
// When enabled, each start refreshes the foreground notification before any alarm handling.
if (_isactivenoti) { 
_tarikh();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("072286214","isActiveNoti-......... "+BA.ObjectToString(_isactivenoti),0);
try {
// Times are recomputed on every start, so an alarm start also reschedules the remaining times; a
// failure here does not block the alarm handling below.
_vaqtazan();
 } 
       catch (Exception e10) {
			processBA.setLastException(e10); };
try {
// Only intents that carry the alarm extra reach the ID dispatch; ordinary starts go straight to
// the stop check.
if (_startingintent.HasExtra("alarm")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("072286250",BA.ObjectToString(_startingintent.GetExtra("ID"))+"<<<<<<<>>>>>",0);
anywheresoftware.b4a.keywords.Common.LogImpl("072286264",BA.ObjectToString(_startingintent.GetExtra("ID"))+"<<<<<<<>>>>>",0);
// equals against a boxed Integer matches only when the ID extra is stored as an Integer; the same
// value stored as a Long or a String matches none of the branches.
if (_startingintent.GetExtra("ID").equals((Object)(1))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"sobhazon.txt")) { 
// IDs 1 to 3 open the azans screen and then set its _namaz to the matching number; each one also
// needs the same enable file that _getprayer checked when scheduling.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._azans.getObject()));
mostCurrent._azans._namaz = (int) (1);
 };
 };
if (_startingintent.GetExtra("ID").equals((Object)(2))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"zohrazon.txt")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._azans.getObject()));
mostCurrent._azans._namaz = (int) (2);
anywheresoftware.b4a.keywords.Common.LogImpl("072286274",BA.ObjectToString(_startingintent.GetExtra("ID"))+"******<<<<<<<>>>>>",0);
 };
 };
if (_startingintent.GetExtra("ID").equals((Object)(3))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"maqrebazon.txt")) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._azans.getObject()));
mostCurrent._azans._namaz = (int) (3);
anywheresoftware.b4a.keywords.Common.LogImpl("072286280","maqrebazon",anywheresoftware.b4a.keywords.Common.Colors.Green);
 };
 };
// IDs 4 and 5 set _namaz before the start request and depend on ASRAZAN.txt and ESHAAZAN.txt.
if (_startingintent.GetExtra("ID").equals((Object)(4))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ASRAZAN.txt")) { 
mostCurrent._azans._namaz = (int) (4);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._azans.getObject()));
 };
 };
if (_startingintent.GetExtra("ID").equals((Object)(5))) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"ESHAAZAN.txt")) { 
mostCurrent._azans._namaz = (int) (5);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._azans.getObject()));
 };
 };
// Reminder alarms: play a sound and post a notification
if (_startingintent.GetExtra("ID").equals((Object)(124)) || _startingintent.GetExtra("ID").equals((Object)(125))) { 
anywheresoftware.b4a.keywords.Common.LogImpl("072286296","----------------------->>>",0);
// A new player with event prefix MP is created for each reminder and plays remind.mp3 from the
// assets.
_mpfos = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_mpfos.Initialize2(processBA,"MP");
_mpfos.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"remind.mp3");
_mpfos.Play();
// The builder is initialized again for each reminder and passed to _channelnotfy as a
// NotificationWrapper before its fields are set.
_notf.Initialize(processBA);
mostCurrent._mycod._channelnotfy(processBA,(anywheresoftware.b4a.objects.NotificationWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.NotificationWrapper(), _notf.getObject())));
anywheresoftware.b4a.keywords.Common.LogImpl("072286303","text2",0);
_notf.setSmallIcon("ic_stat_quran");
_notf.setDefaultVibrate(anywheresoftware.b4a.keywords.Common.True);
_notf.setCustomSound(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True));
_notf.setActivity(processBA,(Object)(mostCurrent._main.getObject()));
_notf.setShowTime(anywheresoftware.b4a.keywords.Common.True);
_notf.setOnlyAlertOnce(anywheresoftware.b4a.keywords.Common.True);
_notf.setContentTitle("\u06cc\u0627\u062f\u0622\u0648\u0631 \u0642\u0631\u0622\u0646 \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631");
_notf.setContentText("\u0634\u0645\u0627 \u06cc\u06a9 \u06cc\u0627\u062f\u0627\u0648\u0631\u06cc \u062f\u0627\u0631\u06cc\u062f");
// Both reminder IDs notify under id 124, so a second reminder replaces the first instead of adding
// another.
_notf.Notify(processBA,(int) (124));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("072286325",BA.ObjectToString(_startingintent.GetExtra("ID"))+"<<<<<<<>>>>>",0);
// _condition only feeds the log line; the query below binds the ID as a parameter instead.
_condition = "WHERE idalarm LIKE '%"+BA.ObjectToString(_startingintent.GetExtra("ID"))+"%'";
anywheresoftware.b4a.keywords.Common.LogImpl("072286328",_condition+"<<<<<<<>>>>>",0);
// LIKE with the bound ID and no wildcard matches idalarm values equal to the ID text, ignoring
// ASCII case, not values that merely contain it.
_cursor1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _sql1.ExecQuery2("SELECT * FROM TblUsers WHERE idalarm LIKE ?", new String[] {BA.ObjectToString(_startingintent.GetExtra("ID"))})));
anywheresoftware.b4a.keywords.Common.LogImpl("072286331",BA.NumberToString(_cursor1.getRowCount())+"<<<<<<<>>>>>",0);
anywheresoftware.b4a.keywords.Common.LogImpl("072286332",BA.ObjectToString(_startingintent.GetExtra("ID"))+"<<<<<<<>>>>>",0);
// Only the first matching row is read. halat 0 is logged, but both branches delete every row whose
// idalarm equals the ID, so the row for an alarm is removed once the alarm fires.
if (_cursor1.getRowCount()>0) { 
_cursor1.setPosition((int) (0));
if (_cursor1.GetString("halat").equals("0")) { 
anywheresoftware.b4a.keywords.Common.LogImpl("072286339",_cursor1.GetString("idalarm")+" here",0);
_sql1.ExecNonQuery2("DELETE FROM tblUsers where idalarm = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.ObjectToString(_startingintent.GetExtra("ID"))}));
 }else {
_sql1.ExecNonQuery2("DELETE FROM tblUsers where idalarm = ?", anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[] {BA.ObjectToString(_startingintent.GetExtra("ID"))}));
 };
 };
_cursor1.Close();
 };
 } 
       catch (Exception e102) {
			processBA.setLastException(e102);
 };
_phone = new anywheresoftware.b4a.phone.Phone();
// Stop when the persistent notification is disabled or not permitted
if ((_phone.getSdkVersion()>=33 && anywheresoftware.b4a.keywords.Common.Not(_isactivenoti && _rp.Check("android.permission.POST_NOTIFICATIONS"))) || (_phone.getSdkVersion()<33 && anywheresoftware.b4a.keywords.Common.Not(_isactivenoti))) { 
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(serviceazan.getObject()));
 };
return "";
}
public static String  _service_destroy() throws Exception{
// Pairs with the RegisterReceiver call in _service_create.
_pn.UnregisterReceiver();
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _setreminder() throws Exception{
long _d1 = 0L;
long _d2 = 0L;
// IDs 124 and 125 are the ones _service_start turns into the reminder sound and notification. A
// missing file leaves the time at 0, which is never later than now, so nothing is scheduled for
// it.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"reminder1.txt")) { 
_d1 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"reminder1.txt"))+0);
 };
// TimeParse gives a time on today's date. At 20:00 a file holding "21:30:00" is scheduled, but after
// 21:30 it is skipped until the next day.
if (_d1>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,124,_d1,"");
 };
// The second reminder follows the same rule under ID 125.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"reminder2.txt")) { 
_d2 = (long) (anywheresoftware.b4a.keywords.Common.DateTime.TimeParse(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"reminder2.txt"))+0);
 };
if (_d2>anywheresoftware.b4a.keywords.Common.DateTime.getNow()) { 
mostCurrent._mycod._tryscheduleexactalarm(processBA,125,_d2,"");
 };
return "";
}
/**
 * Returns early, leaving any earlier notification unchanged, when the notification is disabled or
 * when SDK 33 and later lacks notification permission.
 */
public static String  _tarikh() throws Exception{
anywheresoftware.b4a.phone.Phone _phone = null;
anywheresoftware.b4a.objects.NotificationWrapper _noti = null;
anywheresoftware.b4a.keywords.StringBuilderWrapper _stb = null;
if (_isactivenoti==anywheresoftware.b4a.keywords.Common.False) { 
if (true) return "";};
_phone = new anywheresoftware.b4a.phone.Phone();
if (_phone.getSdkVersion()>=33 && anywheresoftware.b4a.keywords.Common.Not(_rp.Check("android.permission.POST_NOTIFICATIONS"))) { 
if (true) return "";};
try {
_noti = new anywheresoftware.b4a.objects.NotificationWrapper();
_noti.Initialize();
_stb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_stb.Initialize();
// The title is the day name, the day number converted to U+06Fx digits by _convertfa2en, and the
// month name, separated by spaces; the body is the trimmed text from _ayeh.
_stb.Append(_mpd.getPersianDayName());
_stb.Append(BA.ObjectToString(" ")).Append(_convertfa2en(BA.NumberToString(_mpd.getPersianDay())));
_stb.Append(BA.ObjectToString(" ")).Append(_mpd.getPersianMonthName());
_noti.setIcon("ic_stat_quran");
_noti.setSound(anywheresoftware.b4a.keywords.Common.False);
_noti.setVibrate(anywheresoftware.b4a.keywords.Common.False);
_noti.SetInfoNew(processBA,BA.ObjectToCharSequence(_stb.ToString()),BA.ObjectToCharSequence(mostCurrent._mycod._ayeh(processBA).trim()),(Object)(mostCurrent._main.getObject()));
// Foreground id 1 is reused, so each call updates the same notification instead of adding another.
mostCurrent._service.StartForeground((int) (1),(android.app.Notification)(_noti.getObject()));
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
anywheresoftware.b4a.keywords.Common.LogImpl("072417298","Calendar notification unavailable: "+anywheresoftware.b4a.keywords.Common.LastException(processBA).getMessage(),0);
// Any failure ends automatic foreground mode and stops the whole service, not just the
// notification.
mostCurrent._service.StopAutomaticForeground();
anywheresoftware.b4a.keywords.Common.StopService(processBA,(Object)(serviceazan.getObject()));
 };
return "";
}
public static String  _vaqtazan() throws Exception{
// Coordinates come from lat.txt and lot.txt and fall back to 35 and 51 when a file is missing; a
// file holding non-numeric or empty text makes Double.parseDouble throw NumberFormatException to
// the caller.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lat.txt")) { 
_latloc = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lat.txt")));
 }else {
_latloc = (double)(Double.parseDouble("35"));
 };
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lot.txt")) { 
_lotloc = (double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lot.txt")));
 }else {
_lotloc = (double)(Double.parseDouble("51"));
 };
// A new ManamPersianDate is created on each call, and its getGregorianDate result is the date used
// for all three times.
_mpd = new ManamPersianDate();
// The doubles are turned back into strings here and parsed again inside _getprayer.
_getprayer(BA.NumberToString(_latloc),BA.NumberToString(_lotloc),_mpd.getGregorianDate());
return "";
}
}
