/*
 * Handles each broadcast this receiver gets by turning the intent into a receiver_receive event,
 * whose handler logs the intent's action and shows it in a toast. onReceive sets up one static
 * processBA runtime per process on the first delivery and reuses it afterwards. It then wraps the
 * intent and dispatches it, passing the static _firstTime flag. The many module fields are
 * declared here but left null.
 */
package ir.garrelio.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;

import b4a.example.dateutils;

public class myreciver extends BroadcastReceiver {

	/**
	 * Overwritten with the current instance on every receive.
	 */
	static myreciver mostCurrent;

	public static BA processBA;
	private ReceiverHelper _receiver;
    public Common __c = null;
    /**
     * Static, so it is true only for the first dispatch in the process; onReceive clears it after
     * raising the event.
     */
    private static boolean _firstTime = true;
    /**
     * Reached through processBA.raiseEvent in onReceive, once loadHtSubs has registered this
     * method. When the intent is not initialized, nothing is shown, and it returns an empty string
     * in every case.
     */
    public static String  _receiver_receive(boolean _firsttime,anywheresoftware.b4a.objects.IntentWrapper _intent) throws Exception{
if (_intent.IsInitialized()){
anywheresoftware.b4a.objects.CSBuilder _cs = new anywheresoftware.b4a.objects.CSBuilder();
// Builds bold size-20 text such as "Action: <intent action>"; PopAll closes the open styles so
// they cover the whole appended text.
_cs.Initialize().Bold().Size((int) (20)).Append(BA.ObjectToCharSequence("Action: " + Common.SmartStringFormatter("",_intent.getAction()))).PopAll();
Common.LogImpl("063176708", BA.ObjectToString(_cs), 0);
// Common.True asks for the long toast duration.
Common.ToastMessageShow(BA.ObjectToCharSequence(_cs.getObject()), Common.True);
}
return "";
}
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
public firebasemessaging _firebasemessaging = null;
public form_buy _form_buy = null;
public khatmeaddpage _khatmeaddpage = null;
public listbooks _listbooks = null;
public listsubject _listsubject = null;
public listtafsir _listtafsir = null;
public loghtlist _loghtlist = null;
public mycod _mycod = null;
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
public static String  _process_globals() throws Exception{
return "";
}


    public static Class<?> getObject() {
        return myreciver.class;
    }

  @Override
    public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		
		// processBA is static, so this setup runs once per process and later broadcasts skip it.
		if (processBA == null) {
			processBA = new BA(context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ir.garrelio.com.myreciver");
            if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                // Calls initializeProcessGlobals on the main class, found by package name through
                // reflection; any failure is rethrown as a RuntimeException, which ends this
                // receive.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

			// Registers this class's sub methods so the string event name can be matched to
			// _receiver_receive.
			processBA.loadHtSubs(this.getClass());

		}
        // A new helper is made on each receive, bound to the current instance.
        _receiver = new ReceiverHelper(this);
		if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.myreciver", processBA, _receiver, Common.Density);

		}
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (myreciver) Receive " + (_firstTime ? "(first time)" : "") + " ***");
        
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(intent);
        // The lower-case event name is matched to the _receiver_receive method registered by
        // loadHtSubs.
        processBA.raiseEvent(null, "receiver_receive", _firstTime, wrapper);
        _firstTime = false;
        
	}
	

    
}
