/*
 * Runs a tap-counter screen: a five-row list opens a sliding counting panel, and each tap or drag
 * adds one to a count that is shown, optionally played as a tick sound, and saved to
 * internal-storage text files. onCreate builds a process-wide BA, polls until the first layout,
 * then raises the globals, activity_create and activity_resume events; the key, menu, pause and
 * permission callbacks are passed on as named events to the static underscore subs. Those subs
 * share state through mostCurrent and static fields: _b holds the count, _clickeditemzekr the
 * selected row, and _countzahra the phase of row 3. Counts flow from _label2_click or
 * _panel2_touch/_asi into files named after the selected row, and _lv_itemclick reads them back.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class salavatshomar extends Activity implements B4AActivity{
	/**
	 * The instance that every static sub works on. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Subs that run while it is null fail on their first
	 * dereference.
	 */
	public static salavatshomar mostCurrent;
	/**
	 * Guards WaitForLayout so afterFirstLayout runs once per onCreate. onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised, and is passed to
	 * that event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	BA activityBA;
	ActivityWrapper _activity;
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * A weak reference to an instance that paused without finishing. The next onCreate finishes
     * that instance if it is not the one being created.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause raises activity_pause but keeps the BA unpaused and leaves mostCurrent in
     * place.
     */
    public static boolean dontPause;
    /**
     * Created on the first onCreate of the process and reused by every later instance. All events
     * and hooks are raised through it.
     */
    public static BA processBA;
    /**
     * Whether an activity_keypress sub exists. It is looked up once, on the first key press, and
     * then cached.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	public Common __c = null;
	public AnimationPlusWrapper _animations1 = null;
	public AnimationPlusWrapper _animations2 = null;
	public ImageViewWrapper _imageview2 = null;
	public LabelWrapper _label1 = null;
	public Phone.PhoneWakeState _wake = null;
	public MediaPlayerWrapper _mp = null;
	/**
	 * The current count. It is persisted as decimal text and parsed back through Double, so a
	 * saved "12" or "12.0" both load as 12.
	 */
	public static int _b = 0;
	/**
	 * Written next to _b into the matching tasbihsave1.txt file, and reloaded from that file in
	 * _lv_itemclick. In this file it is otherwise only zeroed in _globals.
	 */
	public static int _c = 0;
	/**
	 * Rotation in degrees applied to imageview2 by _asi. _globals starts it at 36 and each _asi
	 * adds 36 with no wrap, so after ten drags it holds 396.
	 */
	public static float _i = 0f;
	public LabelWrapper _label3 = null;
	/**
	 * Toggled on every tap by the resumable sub and cleared by _resetshomaresh_click. Only the
	 * false-to-true step changes label1's color.
	 */
	public static boolean _colorlock = false;
	public ButtonWrapper _bohreh = null;
	public PanelWrapper _pnldownmo = null;
	public ButtonWrapper _mohre3 = null;
	public ButtonWrapper _button5 = null;
	public PanelWrapper _panel2 = null;
	public ButtonWrapper _button4 = null;
	public LabelWrapper _label5 = null;
	/**
	 * _y1 records the y of the last touch-down on panel2. _y2 is a lower bound that the move
	 * branch requires the finger to exceed.
	 */
	public static double _y1 = 0;
	public static double _y2 = 0;
	public static double _leftm3 = 0;
	/**
	 * The top of mohre3, captured once in activity_create after the layout loads. label5 is reset
	 * to this position or placed relative to it.
	 */
	public static double _topmo3 = 0;
	public ImageViewWrapper _imageview5 = null;
	public PanelWrapper _actionbar = null;
	public PanelWrapper _pnlzekr = null;
	/**
	 * The five row titles. Row i of the list shows entry i, which matches _lv_getitemcount
	 * returning 5.
	 */
	public static String[] _listzerha = null;
	public LabelWrapper _lblshowzeker = null;
	/**
	 * The selected row index as decimal text, or empty until a row is clicked. It prefixes the
	 * save-file names, so an empty prefix selects the plain tasbihsave.txt that activity_create
	 * and _asi use.
	 */
	public static String _clickeditemzekr = "";
	public PanelWrapper _pnlallv = null;
	public LabelWrapper _resetshomaresh = null;
	/**
	 * The phase of the three-stage cycle used only while row 3 is selected: 0 before the first
	 * stage completes, then 1, then 2.
	 */
	public static int _countzahra = 0;
	public LabelWrapper _soundtick = null;
	public B4XViewWrapper _panel1 = null;
	public   static String _interstitialplacement = "";
	/**
	 * Handles to the app's other modules. The subs below reach shared helpers through _mycod.
	 */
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
	public myreciver _myreciver = null;
	public namazghaza _namazghaza = null;
	public note _note = null;
	public playbackground _playbackground = null;
	public playbackquranpage _playbackquranpage = null;
	public qhablenam _qhablenam = null;
	public sahifehlist _sahifehlist = null;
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

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mostCurrent = this;
		// Subs and the device scale are loaded only on the first creation in the process; later
		// instances reuse them.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.salavatshomar");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
		else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (salavatshomar).");
				previous.finish();
			}
		}
		// Keeps the BA paused until afterFirstLayout has raised activity_create and
		// activity_resume.
		processBA.setActivityPaused(true);
		processBA.runHook("oncreate", this, null);
		// Drops the weak reference to the previous instance's BA so nothing reaches it before
		// afterFirstLayout installs the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The poll is scheduled here only when startFromActivity returns true.
		if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
			BA.handler.postDelayed(wl, 5);
	}

/**
 * Re-posts itself every 5 ms until the layout has been measured, then pins the layout params to
 * the measured size and calls afterFirstLayout exactly once.
 */
static class WaitForLayout implements Runnable {
	public void run() {
		if (afterFirstLayout)
			return;
		if (mostCurrent == null)
			return;
		
		// A width of 0 means Android has not yet measured the view, so the event subs cannot place
		// views by size.
		if (mostCurrent.layout.getWidth() == 0) {
			BA.handler.postDelayed(this, 5);
			return;
		}
		mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
		mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
		afterFirstLayout = true;
		mostCurrent.afterFirstLayout();
	}
}
private void afterFirstLayout() {
    // A newer instance may have become current while this one waited for layout; only the current
    // one builds the activity.
    if (this != mostCurrent)
		return;
	activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.salavatshomar");
	processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
	// Resets the view id counter so views created for this instance are numbered from 0 again.
	anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
	_activity = new ActivityWrapper(activityBA, "activity");
	anywheresoftware.b4a.Msgbox.isDismissing = false;
	// In shell mode the runtime receives SHELL on the very first creation and CREATE on every
	// creation, and the activity wrapper is reinitialized for the shell.
	if (BA.isShellModeRuntimeCheck(processBA)) {
		if (isFirst)
			processBA.raiseEvent2(null, true, "SHELL", false);
		processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.salavatshomar", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
		_activity.reinitializeForShell(activityBA, "activity");
	}
	// Process globals run before the globals event. The globals event must precede activity_create
	// because _globals creates the view wrappers that the layout load fills in.
	initializeProcessGlobals();		
    initializeGlobals();
    
    BA.LogInfo("** Activity (salavatshomar) Create " + (isFirst ? "(first time)" : "") + " **");
    processBA.raiseEvent2(null, true, "activity_create", false, isFirst);		
	isFirst = false;
	// activity_create may finish this activity or cause another to become current, in which case
	// resume is skipped.
	if (this != mostCurrent)
		return;
    processBA.setActivityPaused(false);
    BA.LogInfo("** Activity (salavatshomar) Resume **");
    processBA.raiseEvent(null, "activity_resume");
    // invalidateOptionsMenu is called by reflection, so the code also loads on API levels that
    // lack it. Failures are only printed.
    if (android.os.Build.VERSION.SDK_INT >= 11) {
		try {
			android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
}
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		// Enables the action-bar home button through reflection, but only when an
		// activity_actionbarhomeclick sub exists.
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true has built the menu itself, so the queued items are skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no queued items, returning false tells Android to show no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
			// The event name is lower-cased so that, for example, "Save" raises save_click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
     // A selected item with this id is routed to activity_actionbarhomeclick and consumed; every
     // other item falls through to the platform.
     if (item.getItemId() == 16908332) {
         processBA.raiseEvent(null, "activity_actionbarhomeclick");
         return true;
     }
     else
         return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // Always returns true, so the menu is shown after the hook has had a chance to modify it.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a matching sub exists, which avoids a lookup failure for
       // activities that do not declare one.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<name>_click" with the item's title as the sender, and always reports the click as
	 * consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    public static Class<?> getObject() {
		return salavatshomar.class;
	}
	/**
	 * Runs activity_keypress for one key code. It can run inline or be posted to the handler,
	 * which is how the back key is deferred.
	 */
	private class HandleKeyDelayed implements Runnable {
		int keyCode;
		public void run() {
			runDirectly(keyCode);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result from the sub counts as handled. A false result on the back key
			// finishes the activity; any other key returns false so the platform handles it.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// From API 18 the back key is consumed at once and its sub runs on a later handler
			// pass rather than inside the key dispatch.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.keyCode = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so later getIntent calls return the newest one instead of the
		// launch intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (salavatshomar) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (salavatshomar) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks the BA paused and clears mostCurrent, so subs run afterwards see
        // no activity.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
		// The media player loaded in activity_create is released here when it was initialized.
		if (_mp != null && _mp.IsInitialized())
			_mp.Release();
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
		// Becomes current before hooks run. The resume event itself is posted, so it runs after
		// the platform finishes resuming.
		mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later handler pass, but only if the instance it was created for
     * is still current when it runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			salavatshomar current = mostCurrent;
			// The weak reference does not keep a destroyed instance alive, and the identity check
			// drops resumes meant for a replaced instance.
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (salavatshomar) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
        // The BA dispatches the result to its pending callback first; the hook then receives only
        // the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which _globals handles by recreating every view wrapper and
		// resetting the counters.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, with a grant flag that is
        // true when the result is 0. The method indexes grantResults with the same position as
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
	/**
	 * Calls initializeProcessGlobals on the app's main class by reflection. Any failure, including
	 * a missing class, is rethrown as a RuntimeException.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

/**
 * Loads the layout and colors, adds the list panel, prepares the tick sound and keeps the screen
 * awake. It then restores the plain count and the sound setting from internal files.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("salavatshomar",mostCurrent.activityBA);
mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
mostCurrent._actionbar.setColor(mostCurrent._mycod._colorthem);
mostCurrent._activity.setColor(-9855);
mostCurrent._pnlzekr.Initialize(mostCurrent.activityBA,"");
// The list panel starts 8% of the screen height down. The -1 width and height make it fill its
// parent, and it is brought in front of the loaded layout.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlzekr.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (8),mostCurrent.activityBA),(int) (-1),(int) (-1));
mostCurrent._pnlzekr.setColor(-9855);
mostCurrent._pnlzekr.BringToFront();
Hitex_LayoutView _lv = new Hitex_LayoutView();
_lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
// The list view is placed 9% down inside the panel, spanning the full width and 80% of the height.
// Its LV events come back to the _lv_ subs below.
mostCurrent._pnlzekr.AddView((android.view.View)(_lv.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (80),mostCurrent.activityBA));
_lv.Show();
mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
mostCurrent._mp.Initialize2(processBA,"MP");
// The tick sound is loaded once from the assets folder and played by both tap paths.
mostCurrent._mp.Load(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tik.mp3");
// The wake lock is acquired here and in _activity_resume, and released in _activity_pause.
mostCurrent._wake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasbihsave.txt")) { 
// Parsing through Double accepts both "5" and "5.0". Text that is not a number throws
// NumberFormatException, which escapes activity_create.
_b = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasbihsave.txt")));
 }else {
_b = (int) (0);
 };
_topmo3 = mostCurrent._mohre3.getTop();
anywheresoftware.b4a.objects.collections.List _weekdays = new anywheresoftware.b4a.objects.collections.List();
_weekdays.Initialize();
_weekdays.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0634\u0646\u0628\u0647","\u06cc\u06a9\u0634\u0646\u0628\u0647","\u062f\u0648\u0634\u0646\u0628\u0647","\u0633\u0647 \u0634\u0646\u0628\u0647","\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647","\u067e\u0646\u062c\u0634\u0646\u0628\u0647","\u062c\u0645\u0639\u0647"}));
// A tag of "1" means the sound is on; that is the default. A saved "soundtick" file overrides it,
// and "0" also switches the label to the muted glyph.
mostCurrent._soundtick.setTag((Object)("1"));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"soundtick")) { 
mostCurrent._soundtick.setTag((Object)(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"soundtick")));
if (mostCurrent._soundtick.getTag().equals((Object)("0"))) { 
mostCurrent._soundtick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04f))));};
 };
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Releases the screen wake lock while the activity is paused.
mostCurrent._wake.ReleaseKeepAlive();
return "";
}
public static String  _activity_resume() throws Exception{
// Re-acquires the screen wake lock when the activity resumes.
mostCurrent._wake.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
// Logs each key code. The back key triggers _mycod's tap helper, finishes the activity and returns
// true so HandleKeyDelayed does not finish it a second time. Other keys return false and go to the
// platform.
anywheresoftware.b4a.keywords.Common.LogImpl("070516737",BA.NumberToString(_keycode),0);
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._mycod._tapcell(mostCurrent.activityBA);
mostCurrent._activity.Finish();
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
public static String  _animation_animationend() throws Exception{
// Ends the "Animation" translations started in the Label2 resumable sub by showing button4.
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _animation1_animationend() throws Exception{
// Handles the end of animations2, which _asi starts under the "Animation1" event name. It hides
// button4, re-enables panel2 after the drag and parks label5 just below mohre3.
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._label5.setTop((int) (mostCurrent._mohre3.getHeight()+_topmo3));
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Runs when label5 is dragged past the threshold in _panel2_touch. It animates the panels, adds
 * one to _b, shows the count, ticks if sound is on and rotates imageview2. It then saves _b and _c
 * under the unprefixed file names.
 */
public static String  _asi() throws Exception{
int _topp2 = 0;
_topp2 = mostCurrent._panel2.getTop();
// Moves panel2 down by its own top plus twice mohre3's height over 600 ms. The event name has no
// handler in this file.
mostCurrent._animations1.InitializeTranslate(mostCurrent.activityBA,"Animationzz",(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_topp2+mostCurrent._mohre3.getHeight()*2));
mostCurrent._animations1.setDuration((long) (600));
mostCurrent._animations1.setRepeatCount((int) (0));
mostCurrent._animations1.Start((android.view.View)(mostCurrent._panel2.getObject()));
mostCurrent._button4.setVisible(anywheresoftware.b4a.keywords.Common.True);
// label5 is hidden and returned to its resting top until animation1_animationend shows it again.
mostCurrent._label5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._label5.setTop((int) (_topmo3));
mostCurrent._animations2.InitializeTranslate(mostCurrent.activityBA,"Animation1",(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._button4.getHeight()));
mostCurrent._animations2.setDuration((long) (600));
mostCurrent._animations2.setRepeatCount((int) (0));
mostCurrent._animations2.Start((android.view.View)(mostCurrent._pnldownmo.getObject()));
_b = (int) (_b+1);
// The count is displayed with the local digit conversion, for example 7 becomes the U+06F7
// character.
mostCurrent._label1.setText(BA.ObjectToCharSequence(_convertfa2en(BA.NumberToString(_b))));
if (mostCurrent._soundtick.getTag().equals((Object)("1"))) { 
mostCurrent._mp.Play();};
// The current angle is applied before it is advanced: the first drag uses 36, the next 72, and so
// on.
_setrotationy((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imageview2.getObject())),_i);
_i = (float) (_i+36);
// These names carry no row prefix, unlike the resumable sub, so this path writes the file that
// activity_create reads.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasbihsave.txt",BA.NumberToString(_b));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"tasbihsave1.txt",BA.NumberToString(_c));
return "";
}
public static String  _back_click() throws Exception{
// A left edge of 0 means the counting panel is showing. The first back press slides it off to the
// left and hides its two labels; a second press finishes the activity.
if (mostCurrent._pnlallv.getLeft()==0) { 
mostCurrent._pnlallv.SetLayoutAnimated((int) (1000),(int) (-mostCurrent._pnlallv.getWidth()),(int) (0),mostCurrent._pnlallv.getWidth(),mostCurrent._pnlallv.getHeight());
mostCurrent._resetshomaresh.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._soundtick.SetVisibleAnimated((int) (1000),anywheresoftware.b4a.keywords.Common.False);
 }else {
mostCurrent._activity.Finish();
 };
return "";
}
public static String  _bohreh_click() throws Exception{
// Tapping the button behaves exactly like tapping label2.
_label2_click();
return "";
}
/**
 * Returns a copy of the bitmap in which every visible pixel takes the RGB of the given color but
 * keeps its own alpha. Example: with the color pure red, a pixel of alpha 128 becomes red at alpha
 * 128, while an alpha-0 pixel stays unchanged.
 */
public static anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper  _changecolorbasedonalphalevel(anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp,int _color) throws Exception{
b4a.example.bitmapcreator _bc = null;
b4a.example.bitmapcreator._argbcolor _parsedcolor = null;
b4a.example.bitmapcreator._argbcolor _c = null;
int _x = 0;
int _y = 0;
_bc = new b4a.example.bitmapcreator();
_bc._initialize(processBA,(int) (_bmp.getWidth()),(int) (_bmp.getHeight()));
_bc._copypixelsfrombitmap(_bmp);
_parsedcolor = new b4a.example.bitmapcreator._argbcolor();
_c = new b4a.example.bitmapcreator._argbcolor();
// Splits the color once into channels so the loop copies bytes instead of reparsing the int for
// every pixel.
_bc._colortoargb(_color,_parsedcolor);
{
final int step7 = 1;
final int limit7 = (int) (_bc._mheight-1);
// Rows and columns run from 0 to size minus 1 inclusive. A zero-sized bitmap skips both loops.
for (_y = (int) (0) ; (step7 > 0 && _y <= limit7) || (step7 < 0 && _y >= limit7); _y = ((int)(0 + _y + step7))) {
{
final int step8 = 1;
final int limit8 = (int) (_bc._mwidth-1);
for (_x = (int) (0) ; (step8 > 0 && _x <= limit8) || (step8 < 0 && _x >= limit8); _x = ((int)(0 + _x + step8))) {
_bc._getargb(_x,_y,_c);
// only pixels that are not fully transparent take the new color
if (_c.a>0) { 
_c.r = _parsedcolor.r;
_c.g = _parsedcolor.g;
_c.b = _parsedcolor.b;
_bc._setargb(_x,_y,_c);
 };
 }
};
 }
};
// The bitmap is produced from the edited pixel buffer, so the source bitmap passed in is not
// modified.
if (true) return _bc._getbitmap();
return null;
}
public static String  _convertfa2en(String _str1) throws Exception{
// Replaces each ASCII digit d with the code point U+06F0 plus d, digit by digit, and leaves every
// other character unchanged. For example, "105" becomes U+06F1, U+06F0, U+06F5.
if (true) return _str1.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
return "";
}
public static String  _globals() throws Exception{
// Handles the globals event: sets placeholder placement text, creates fresh empty wrappers for
// every view (filled later by LoadLayout), and resets the counters, flags and angle.
_interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
mostCurrent._animations1 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._animations2 = new flm.b4a.animationplus.AnimationPlusWrapper();
mostCurrent._imageview2 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._wake = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
// The angle starts at 36, so _asi's first rotation is already 36 degrees.
_i = (float) (36);
_b = (int) (0);
_c = (int) (0);
mostCurrent._mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
_colorlock = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._bohreh = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnldownmo = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mohre3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._button5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._button4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
_y1 = 0;
_y2 = 0;
_leftm3 = 0;
_topmo3 = 0;
mostCurrent._imageview5 = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlzekr = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listzerha = new String[]{"\u0630\u06a9\u0631 \u0631\u0648\u0632","\u0635\u0644\u0648\u0627\u062a","\u0630\u06a9\u0631 \u06cc\u0648\u0646\u0633\u06cc\u0647","\u062a\u0633\u0628\u06cc\u062d\u0627\u062a \u062d\u0636\u0631\u062a \u0632\u0647\u0631\u0627(\u0635)","\u0644\u0627 \u062d\u0648\u0644 \u0648 \u0644\u0627 \u0642\u0648\u0651\u0629 \u0627\u0644\u0627\u0651 \u0628\u0627\u0644\u0644\u0647 \u0627\u0644\u0639\u0644\u06cc \u0627\u0644\u0639\u0638\u06cc\u0645"};
mostCurrent._lblshowzeker = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._clickeditemzekr = "";
mostCurrent._pnlallv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._resetshomaresh = new anywheresoftware.b4a.objects.LabelWrapper();
_countzahra = (int) (0);
mostCurrent._soundtick = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.B4XViewWrapper();
return "";
}
public static void  _label2_click() throws Exception{
// Starts the resumable sub with a null parent. This works because every field it reaches through
// parent is static.
ResumableSub_Label2_Click rsub = new ResumableSub_Label2_Click(null);
rsub.resume(processBA, null);
}
/**
 * A state machine for one tap. State 0 starts the animations and sleeps 1000 ms, then state 27
 * continues. States 1 to 5 toggle the color lock, 6 counts, 7 to 19 apply per-row limits, 20 to 23
 * display the count and tick, and 26 saves.
 */
public static class ResumableSub_Label2_Click extends BA.ResumableSub {
public ResumableSub_Label2_Click(ir.garrelio.com.salavatshomar parent) {
this.parent = parent;
}
ir.garrelio.com.salavatshomar parent;
flm.b4a.animationplus.AnimationPlusWrapper _anisale = null;
int _topp2 = 0;
int _bottomtopp = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{
while (true) {
switch (state) {
case -1:
return;

case 0:
this.state = 1;
_anisale = new flm.b4a.animationplus.AnimationPlusWrapper();
// Briefly shrinks panel1 to 90% around its center as tap feedback. With persist-after off, it
// springs back to full size.
_anisale.InitializeScaleCenter(mostCurrent.activityBA,"",(float) (1),(float) (1),(float) (0.9),(float) (0.9),(android.view.View)(mostCurrent._panel1.getObject()));
_anisale.setDuration((long) (350));
_anisale.setRepeatCount((int) (0));
_anisale.setPersistAfter(anywheresoftware.b4a.keywords.Common.False);
_anisale.Start((android.view.View)(mostCurrent._panel1.getObject()));
// Moves label5 down by four times button5's top minus 10 dip over one second. Its "Animation" end
// event makes button4 visible.
mostCurrent._animations1.InitializeTranslate(mostCurrent.activityBA,"Animation",(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._button5.getTop()+mostCurrent._button5.getTop()+mostCurrent._button5.getTop()+mostCurrent._button5.getTop()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))));
mostCurrent._animations1.setDuration((long) (1000));
mostCurrent._animations1.setRepeatCount((int) (0));
mostCurrent._animations1.Start((android.view.View)(mostCurrent._label5.getObject()));
_topp2 = mostCurrent._panel2.getTop();
// animations1 is reinitialized for panel2 while label5's run may still be active; both use the
// "Animation" end handler.
mostCurrent._animations1.InitializeTranslate(mostCurrent.activityBA,"Animation",(float) (0),(float) (_topp2),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (_topp2+mostCurrent._mohre3.getHeight()+mostCurrent._mohre3.getHeight()));
mostCurrent._animations1.setDuration((long) (1000));
mostCurrent._animations1.setRepeatCount((int) (0));
mostCurrent._animations1.Start((android.view.View)(mostCurrent._panel2.getObject()));
// Sleep schedules a later resume of this object and returns, so the rest of the tap runs one
// second later.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (1000));
this.state = 27;
return;
case 27:
this.state = 1;
// panel2's saved top is written back after the translation, then the lower panel is animated by
// button4's height.
mostCurrent._panel2.setTop(_topp2);
_bottomtopp = mostCurrent._pnldownmo.getTop();
mostCurrent._animations2.InitializeTranslate(mostCurrent.activityBA,"Animation1",(float) (0),(float) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0)),(int) (mostCurrent._button4.getHeight()));
mostCurrent._animations2.setDuration((long) (500));
mostCurrent._animations2.setRepeatCount((int) (0));
mostCurrent._animations2.Start((android.view.View)(mostCurrent._pnldownmo.getObject()));
if (true) break;

case 1:
this.state = 6;
// The first tap turns label1 white and sets the lock; the next tap only clears the lock, so the
// white color persists until reset.
if (parent._colorlock==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
parent._colorlock = anywheresoftware.b4a.keywords.Common.True;
 if (true) break;

case 5:
this.state = 6;
parent._colorlock = anywheresoftware.b4a.keywords.Common.False;
 if (true) break;

case 6:
this.state = 7;
;
// The count rises before the limits below are checked, so limits compare the new value.
parent._b = (int) (parent._b+1);
if (true) break;

case 7:
this.state = 20;
// Row 3 runs the three-stage cycle. Row 0 wraps to 0 once the count passes 100, for example 101
// becomes 0. Other rows count without limit.
if (parent._clickeditemzekr.equals(BA.NumberToString(3))) { 
this.state = 9;
;}else 
{
if (parent._clickeditemzekr.equals(BA.NumberToString(0)) && parent._b>100) { 
this.state = 19;
}}
if (true) break;

case 9:
this.state = 10;
if (true) break;

case 10:
this.state = 17;
// Stage thresholds: in phase 0 the count must exceed 34, so the 35th tap resets it and moves to
// phase 1 with a target of 33. In phases 1 and 2 the count must exceed 33, so the 34th tap resets
// it. Phase 2 returns to 0 with the target back at 34.
if (parent._b>34) { 
this.state = 12;
;}else 
{
if (parent._b>33 && parent._countzahra==1) { 
this.state = 14;
}else if(parent._b>33 && parent._countzahra==2) { 
this.state = 16;
;}}
if (true) break;

case 12:
this.state = 17;
parent._b = (int) (0);
// Phase 1 begins: the target label shows 33 and the row label shows the next phrase.
parent._countzahra = (int) (1);
parent.mostCurrent._label3.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycod._mytextfs(parent.mostCurrent.activityBA,parent.mostCurrent._mycod._convertfa2en(parent.mostCurrent.activityBA,BA.NumberToString(33)),(int) (20)).getObject()));
parent.mostCurrent._lblshowzeker.setText(BA.ObjectToCharSequence("\u0627\u0644\u062d\u0645\u062f\u0627\u0644\u0644\u0651\u0670\u0647"));
 if (true) break;

case 14:
this.state = 17;
// Phase 2 begins; the target label keeps the 33 set at phase 1.
parent._countzahra = (int) (2);
parent._b = (int) (0);
parent.mostCurrent._lblshowzeker.setText(BA.ObjectToCharSequence("\u0633\u0628\u062d\u0627\u0646 \u0627\u0644\u0644\u0651\u0670\u0647"));
 if (true) break;

case 16:
this.state = 17;
// The cycle closes: the phase returns to 0 and the target label goes back to 34, matching the
// value _lv_itemclick shows for row 3.
parent._countzahra = (int) (0);
parent._b = (int) (0);
parent.mostCurrent._lblshowzeker.setText(BA.ObjectToCharSequence("\u0627\u0644\u0644\u0651\u0670\u0647 \u0627\u06a9\u0628\u0631"));
parent.mostCurrent._label3.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycod._mytextfs(parent.mostCurrent.activityBA,parent.mostCurrent._mycod._convertfa2en(parent.mostCurrent.activityBA,BA.NumberToString(34)),(int) (20)).getObject()));
 if (true) break;

case 17:
this.state = 20;
;
 if (true) break;

case 19:
this.state = 20;
// Row 0 wraps after 100 without changing any label.
parent._b = (int) (0);
 if (true) break;

case 20:
this.state = 21;
// The shown count is the value after any reset above, so a wrapping tap displays 0.
parent.mostCurrent._label1.setText(BA.ObjectToCharSequence(parent.mostCurrent._mycod._convertfa2en(parent.mostCurrent.activityBA,BA.NumberToString(parent._b))));
if (true) break;

case 21:
this.state = 26;
// Ticks only while the sound label's tag is "1", as set by _soundtick_click or the restored file.
if (parent.mostCurrent._soundtick.getTag().equals((Object)("1"))) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 26;
parent.mostCurrent._mp.Play();
 if (true) break;

case 26:
this.state = -1;
// Files are prefixed with the selected row, for example "3tasbihsave.txt", so each row keeps its
// own count. The row's _c is saved alongside.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._clickeditemzekr+"tasbihsave.txt",BA.NumberToString(parent._b));
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),parent.mostCurrent._clickeditemzekr+"tasbihsave1.txt",BA.NumberToString(parent._c));
if (true) break;

}
}
}
}
/**
 * Opens the counting panel for a row. It records the index, sets the labels and the recolored row
 * image for that row, slides the panel in and restores that row's saved count.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
String _siqiemame = "";
_siqiemame = BA.NumberToString(1);
mostCurrent._clickeditemzekr = BA.NumberToString(_index);
anywheresoftware.b4a.keywords.Common.LogImpl("069468163",BA.NumberToString(_index),0);
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lblshowzeker.setText(BA.ObjectToCharSequence(""));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,"\u221e",(int) (22)).getObject()));
// _siqiemame picks the asset image name and starts as "1", which rows 3 and any unlisted index
// keep. Rows 1, 2 and 4 use fixed names.
switch (_index) {
case 0: {
// Row 0 uses the weekday number plus one, with 8 mapped back to 1, so inputs 1 to 7 give 2, 3, 4,
// 5, 6, 7, 1. The target label shows 100.
_siqiemame = BA.NumberToString(anywheresoftware.b4a.keywords.Common.DateTime.GetDayOfWeek(anywheresoftware.b4a.keywords.Common.DateTime.getNow())+1);
_siqiemame = _siqiemame.replace(BA.NumberToString(8),BA.NumberToString(1));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(100)),(int) (20)).getObject()));
 break; }
case 1: {
_siqiemame = BA.NumberToString(7);
 break; }
case 2: {
_siqiemame = "Yunuszeker";
 break; }
case 3: {
// Row 3 shows the first phrase of its cycle, a target of 34, hides the row image and sets the
// phrase text size.
mostCurrent._lblshowzeker.setText(BA.ObjectToCharSequence("\u0627\u0644\u0644\u0651\u0670\u0647 \u0627\u06a9\u0628\u0631"));
mostCurrent._label3.setText(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(34)),(int) (20)).getObject()));
mostCurrent._imageview5.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblshowzeker.setTextSize((float) (-1));
 break; }
case 4: {
_siqiemame = "lahol";
 break; }
}
;
// The image loaded is <name>.png from the assets, and all its visible pixels are recolored to one
// fixed color before it becomes imageview5's background.
mostCurrent._imageview5.SetBackgroundImageNew((android.graphics.Bitmap)(_changecolorbasedonalphalevel((anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper(), (Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_siqiemame+".png").getObject())),(int) (-12403770)).getObject()));
mostCurrent._pnlallv.BringToFront();
// Slides the panel in to x = 0, the state that _back_click checks for. The two labels fade in over
// 1.5 s.
mostCurrent._pnlallv.SetLayoutAnimated((int) (1000),(int) (0),(int) (0),mostCurrent._pnlallv.getWidth(),mostCurrent._pnlallv.getHeight());
mostCurrent._resetshomaresh.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._soundtick.SetVisibleAnimated((int) (1500),anywheresoftware.b4a.keywords.Common.True);
// Both values are reloaded when the row's count file exists. Otherwise _b resets to 0 while label1
// keeps its previous text.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._clickeditemzekr+"tasbihsave.txt")) { 
_b = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._clickeditemzekr+"tasbihsave.txt")));
_c = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._clickeditemzekr+"tasbihsave1.txt")));
mostCurrent._label1.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(_b))));
 }else {
_b = (int) (0);
 };
return "";
}
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
// Fills a recycled row: it finds the row's child views by designer tag, then sets the row title
// from _listzerha and the position label to index + 1.
wir.hitex.recycler.Hitex_Utils _designer = null;
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _back = null;
_designer = new wir.hitex.recycler.Hitex_Utils();
_bg = new anywheresoftware.b4a.objects.PanelWrapper();
_bg = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_designer.GetViewByTag(_itempanel,"bg").getObject()));
_icon = new anywheresoftware.b4a.objects.LabelWrapper();
_icon = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_designer.GetViewByTag(_itempanel,"icon").getObject()));
_text = new anywheresoftware.b4a.objects.LabelWrapper();
_text = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_designer.GetViewByTag(_itempanel,"text").getObject()));
_back = new anywheresoftware.b4a.objects.LabelWrapper();
_back = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_designer.GetViewByTag(_itempanel,"bgcolor").getObject()));
// The index must stay below the length of _listzerha, which _lv_getitemcount keeps at 5.
_text.setText(BA.ObjectToCharSequence(mostCurrent._listzerha[_index]));
_icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString((_index+1)))));
return "";
}
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _itempanel,int _index) throws Exception{
// Each row is 28% of the screen width tall, and it is laid out once from the itemlistbooks layout
// when created.
_itempanel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (28),mostCurrent.activityBA));
_itempanel.LoadLayout("itemlistbooks",mostCurrent.activityBA);
return "";
}
public static int  _lv_getitemcount() throws Exception{
// Fixed at the number of entries in _listzerha.
return 5;
}
public static String  _on_error(String _id,String _message) throws Exception{
// The ad callbacks below only write log lines; none of them changes the counter state.
anywheresoftware.b4a.keywords.Common.LogImpl("069009409",_message,0);
return "";
}
public static String  _on_interstitial_ad_clicked(String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("068943873","Interstitial clicked",0);
return "";
}
public static String  _on_interstitial_ad_closed(String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("069074945","Interstitial closed",0);
return "";
}
public static String  _on_interstitial_ad_loaded(String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("068878337","Interstitial loaded",0);
return "";
}
public static String  _on_interstitial_ad_shown(String _id) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("069140481","Interstitial shown",0);
return "";
}
/**
 * Lets the user drag label5 down within panel2. Down records the y position, and move repositions
 * label5 while the finger stays inside the allowed band. Crossing the threshold disables panel2
 * and runs _asi once per drag.
 */
public static String  _panel2_touch(int _action,float _x,float _y) throws Exception{
// Maps the action to 0, 1 or 2 for down, move and up; up does nothing.
switch (BA.switchObjectToInt(_action,mostCurrent._panel2.ACTION_DOWN,mostCurrent._panel2.ACTION_MOVE,mostCurrent._panel2.ACTION_UP)) {
case 0: {
_y1 = _y;
anywheresoftware.b4a.keywords.Common.LogImpl("070254597","y"+BA.NumberToString(_y1),0);
 break; }
case 1: {
// The finger must be within label5's horizontal span and above _y2. Vertically it must lie below
// mohre3's bottom and above the lower panel's top plus 72 dip.
if (mostCurrent._label5.getLeft()<_x && mostCurrent._label5.getLeft()+mostCurrent._label5.getWidth()>_x && _y>mostCurrent._mohre3.getHeight()+mostCurrent._mohre3.getTop() && _y<mostCurrent._pnldownmo.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (72)) && _y>_y2) {
// Centers label5 roughly on the finger, using a raw 48-pixel offset that is not scaled for
// density.
mostCurrent._label5.setTop((int) (_y-48));
if (mostCurrent._label5.getTop()>mostCurrent._pnldownmo.getTop()+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30))) {
// Disabling panel2 stops further touches from calling _asi again until animation1_animationend
// re-enables it.
mostCurrent._panel2.setEnabled(anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("070254607","BBBBBBBB",0);
_asi();
 }else {
 };
 }else {
 };
 break; }
case 2: {
break; }
}
;
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _resetshomaresh_click() throws Exception{
// Deletes only the selected row's count file, then resets the count, the digits, the rotation and
// the white text and lock state.
anywheresoftware.b4a.keywords.Common.File.Delete(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),mostCurrent._clickeditemzekr+"tasbihsave.txt");
_b = (int) (0);
mostCurrent._label1.setText(BA.ObjectToCharSequence(_convertfa2en(BA.NumberToString(0))));
// _setrotationy swaps the view's width and height on every call, so a reset also changes the
// view's shape as well as its angle.
_setrotationy((anywheresoftware.b4a.objects.ConcreteViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._imageview2.getObject())),(float) (0));
mostCurrent._label1.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (250),(int) (250),(int) (250)));
_colorlock = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _setbitmapwithfitorfill(anywheresoftware.b4a.objects.B4XViewWrapper _v,anywheresoftware.b4a.objects.B4XViewWrapper.B4XBitmapWrapper _bmp) throws Exception{
// Assigns the bitmap, then casts the view to ImageView for fill gravity. Passing any view that is
// not an ImageView throws a ClassCastException.
anywheresoftware.b4a.objects.ImageViewWrapper _iv = null;
_v.SetBitmap(_bmp.getObject());
_iv = new anywheresoftware.b4a.objects.ImageViewWrapper();
_iv = (anywheresoftware.b4a.objects.ImageViewWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ImageViewWrapper(), (android.widget.ImageView)(_v.getObject()));
_iv.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
return "";
}
public static String  _setrotationy(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _degrees) throws Exception{
// Reshapes the view, then sets its rotation through View.setRotation by reflection. Each call
// swaps width and height around the center: a 100x40 view at 0,0 becomes 40x100 at 30,-30.
JavaObject _drb = null;
// swap width and height around the view's center before rotating
_v.SetLayout((int) (_v.getLeft()+_v.getWidth()/(double)2-_v.getHeight()/(double)2),(int) (_v.getTop()+_v.getHeight()/(double)2-_v.getWidth()/(double)2),_v.getHeight(),_v.getWidth());
_drb = new JavaObject();
// JavaObject wraps the raw view, so setRotation is called by name with the float boxed as an
// argument.
_drb = (JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new JavaObject(), (java.lang.Object)(_v.getObject()));
_drb.RunMethod("setRotation",new Object[]{(Object)(_degrees)});
return "";
}
public static String  _settextshadow(anywheresoftware.b4a.objects.ConcreteViewWrapper _v,float _dx,float _dy,float _radius,int _color) throws Exception{
return "";
}
public static String  _soundtick_click() throws Exception{
// Toggles the tag between "1" (sound on) and "0", switching the label between two icon glyphs. Any
// other tag value turns the sound on.
if (mostCurrent._soundtick.getTag().equals((Object)("1"))) { 
mostCurrent._soundtick.setTag((Object)("0"));
mostCurrent._soundtick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe04f))));
 }else {
mostCurrent._soundtick.setTag((Object)("1"));
mostCurrent._soundtick.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe050))));
 };
// The tag is saved as text in the "soundtick" file, which activity_create reads back on the next
// start.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"soundtick",BA.ObjectToString(mostCurrent._soundtick.getTag()));
return "";
}
}
