/*
 * Receives broadcast intents that carry Firebase Cloud Messaging data and turns each message into
 * a system notification. onReceive builds the process-wide BA context on the first delivery and
 * then raises receiver_receive. That sub initializes the static message wrapper _fm once and
 * passes it the intent. The wrapper then raises its fm events, so _fm_messagearrived posts a
 * notification built from the message's title and body entries. The handlers share the static
 * fields processBA, _fm, mostCurrent and firstTime, and _process_globals must have created _fm
 * before receiver_receive uses it.
 */
package ir.garrelio.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.FirebaseNotificationsService;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.NotificationWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class firebasemessaging extends BroadcastReceiver {
	/**
	 * Holds the receiver handling the latest broadcast; _fm_messagearrived reaches the b4xpages
	 * module through it.
	 */
	static firebasemessaging mostCurrent;
	/**
	 * Stays true until the first onReceive in this process finishes, so receiver_receive
	 * initializes _fm at most once.
	 */
	private static boolean firstTime = true;

	public Common __c = null;
	/**
	 * Static, so one wrapper and its event registration outlive each receiver instance.
	 */
	public static FirebaseNotificationsService.FirebaseMessageWrapper _fm = null;
	public dateutils _dateutils = null;
	public main _main = null;
	public act_matn _act_matn = null;
	public ma _ma = null;
	public sahifehshow _sahifehshow = null;
	public khatme _khatme = null;
	public quranpage _quranpage = null;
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
	public playbackquranpage _playbackquranpage = null;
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
	 * Created lazily on the first broadcast and reused by every later broadcast in the same
	 * process.
	 */
	public static BA processBA;
	private ReceiverHelper _receiver;

	public static Class<?> getObject() {
		return firebasemessaging.class;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		// Only the first broadcast runs this setup: it builds the context, runs main's
		// initializeProcessGlobals by reflection and loads this class's sub table. Any reflection
		// failure is rethrown unchecked and aborts the receive.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ir.garrelio.com.firebasemessaging");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}				
			try {
				Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
			processBA.loadHtSubs(this.getClass())
;
		}
		// A new helper wraps this receiver on every broadcast, not just the first.
		_receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.firebasemessaging", processBA, _receiver, anywheresoftware.b4a.keywords.Common.Density);
		}
		processBA.setActivityPaused(false);
		BA.LogInfo("*** Receiver (firebasemessaging) Receive " + (firstTime ? "(first time)" : "") + " ***");
		IntentWrapper iw = new IntentWrapper();
		iw.setObject(intent);
		// The event reads firstTime before the next line clears it, so only the first delivery in
		// the process passes true.
		processBA.raiseEvent(null, "receiver_receive", firstTime, iw);
		firstTime = false;
	}
/**
 * Called through the fm event for each incoming message. Title and body come from the message's
 * data map, and the notification opens main with the tag form_buy_subcribe.
 */
public static String  _fm_messagearrived(anywheresoftware.b4a.objects.FirebaseNotificationsService.RemoteMessageWrapper _intent) throws Exception{
NotificationWrapper _n = null;
Common.LogImpl("051707905","Message arrived",0);
Common.LogImpl("051707906","Message data: " + Common.SmartStringFormatter("",_intent.GetData().Get("1")),0);
Common.LogImpl("051707908","----> data: " + Common.SmartStringFormatter("",_intent.GetData().Get("title")),0);
// The foreground check only adds a log line; the notification below is posted in both cases.
if (mostCurrent._b4xpages._isinitialized(processBA) && mostCurrent._b4xpages._getmanager(processBA)._isforeground) {
Common.LogImpl("051707910","App is in the foreground. In iOS a notification will not appear while the app is in the foreground (unless UserNotificationCenter is used).",0);
 };
if (_intent.GetData().Get("myAct")!= null) { 
BA.ObjectToString(_intent.GetData().Get("myAct"));
};
Common.LogImpl("051707928",BA.ObjectToString(_intent.GetData().Get("myAct")),0);
Common.LogImpl("051707929","<<<--------------------->",anywheresoftware.b4a.keywords.Common.Colors.Yellow);
Common.LogImpl("051707936","----> 2",0);
_n = new anywheresoftware.b4a.objects.NotificationWrapper();
_n.Initialize2(_n.IMPORTANCE_HIGH);
_n.setIcon("icon");
_n.SetInfo2New(processBA,BA.ObjectToCharSequence(_intent.GetData().Get("title")),BA.ObjectToCharSequence(_intent.GetData().Get("body")),BA.ObjectToCharSequence("form_buy_subcribe"),(Object)(main.getObject()));
// Uses a random id from 1000 to 9999, so separate messages usually show as separate notifications
// and don't replace each other.
_n.Notify(anywheresoftware.b4a.keywords.Common.Rnd(1000,10000));
Common.LogImpl("051707943","----> 3",0);
// If a file named removeadall exists in internal storage, notification id 20 is cancelled.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"removeadall")) { 
_n.Cancel((int) (20));
 };
return "";
}
public static String  _process_globals() throws Exception{
_fm = new anywheresoftware.b4a.objects.FirebaseNotificationsService.FirebaseMessageWrapper();
return "";
}
public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
// The event prefix fm routes the wrapper's events to _fm_messagearrived and _fm_tokenrefresh.
if (_firsttime) { 
_fm.Initialize(processBA,"fm");};
_fm.HandleIntent((android.content.Intent)(_intent.getObject()));
return "";
}
/**
 * Each element is converted to a string and subscribed in array order; an empty array subscribes
 * to nothing.
 */
public static String  _subscribetotopics(Object[] _topics) throws Exception{
String _topic = "";
{
final Object[] group2 = _topics;
final int groupLen2 = group2.length
;int index2 = 0;
;
for (; index2 < groupLen2;index2++){
_topic = BA.ObjectToString(group2[index2]);
_fm.SubscribeToTopic(_topic);
 }
};
return "";
}
public static String  _fm_tokenrefresh(String _token) throws Exception{
return "";
}
}
