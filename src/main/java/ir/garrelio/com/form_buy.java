/*
 * Shows a full-screen in-app purchase screen built on the Myket billing library and runs a small
 * billing state machine behind it. The Android lifecycle methods create the runtime context, wait
 * for the first layout pass, and then raise activity_create, which builds the views and starts
 * billing. The billing state is held in static fields: _billingphase (0 idle, 1 connecting, 2
 * querying owned items, 3 purchase flow open), plus _ready, _pendingbuy, _restorerequested and the
 * _startedat and _recoveryat timestamps. Every entry point first checks _closing and the phase
 * before acting. Library callbacks move the phase forward, a one-second timer cancels steps that
 * stall, and _setstatus shows the current message and enables both buttons only while the phase is
 * 0.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.Window;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.phone.PackageManagerWrapper;

import com.myketbilling.core.MIabResult;
import com.myketbilling.core.MInventory;
import com.myketbilling.core.MPurchase;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class form_buy extends Activity implements B4AActivity{
	/**
	 * Holds the instance that currently owns the screen. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. Every static event method reaches views and the billing
	 * session through mostCurrent, so those methods assume it is not null while they run.
	 */
	public static form_buy mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a non-zero layout width. Each onCreate resets it to
	 * false, which lets the next layout wait run again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create of this process has been raised. It is passed on
	 * as FirstTime and then cleared in afterFirstLayout.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime context. It is created only when null, so it outlives recreated
	 * activity instances and keeps their static billing fields reachable.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. The next onCreate finishes that
     * instance if it differs from the new one, and onDestroy clears the reference.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but neither marks the runtime paused nor
     * clears mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Billing session. _globals replaces it on every create, and _startbilling, _queryowned,
     * _launchpurchase and _resetbilling all drive it.
     */
    public myketbillingsession _myketbilling = null;
/**
 * Key handed to the billing session in _startbilling when setup begins.
 */
public static String _publickey_myket = "";
/**
 * True only after a successful setup callback. _resetbilling clears it, and _queryowned restarts
 * setup whenever it is false.
 */
public static boolean _ready = false;
/**
 * 0 idle, 1 setup in progress, 2 owned-items query in progress, 3 purchase flow open. Each
 * callback ignores results that arrive in a phase other than the one it expects.
 */
public static int _billingphase = 0;
/**
 * Set by the pay button so that the inventory result goes on to launch a purchase when nothing is
 * owned yet.
 */
public static boolean _pendingbuy = false;
/**
 * Chooses the message shown when an inventory query finds no purchase, and the timer sets it
 * before reconnecting after a stalled purchase.
 */
public static boolean _restorerequested = false;
/**
 * Set when the user closes the screen. It blocks every later billing action, callback and timer
 * tick until _globals resets it on the next create.
 */
public static boolean _closing = false;
/**
 * Elapsed-realtime milliseconds at which the current phase began. The 30 s and 120 s timeouts in
 * _offertimer_tick are measured from this value.
 */
public static long _startedat = 0L;
/**
 * 0 means unset. While a purchase is open, a resume sets it ten seconds ahead so that the timer
 * re-checks ownership after the user returns.
 */
public static long _recoveryat = 0L;
public anywheresoftware.b4a.objects.LabelWrapper _planprice = null;
public anywheresoftware.b4a.objects.LabelWrapper _trustbadge = null;
public anywheresoftware.b4a.objects.LabelWrapper _offerlabel = null;
public anywheresoftware.b4a.objects.PanelWrapper _itemfour = null;
public anywheresoftware.b4a.objects.ButtonWrapper _cheksub = null;
public anywheresoftware.b4a.objects.ButtonWrapper _paybutton = null;
public anywheresoftware.b4a.objects.Timer _offertimer = null;
/**
 * Scale factor in the range (0, 1] applied to text sizes so that text shrinks on short screens.
 * _buildmyketpaywall computes it.
 */
public static float _paywalltextscale = 0f;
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
public xuiviewsutils _xuiviewsutils = null;

	public static Class<?> getObject() {
		return form_buy.class;
	}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			mostCurrent = this;
	        // The first instance in the process creates the process context, loads the event subs
	        // and records the screen density. A later instance instead finishes any older instance
	        // still left alive.
	        if (processBA == null) {
		        processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.form_buy");
				processBA.loadHtSubs(this.getClass());
		        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
		        BALayout.setDeviceScale(deviceScale);
            
		    }
            else if (previousOne != null) {
				Activity p = previousOne.get();
				if (p != null && p != this) {
                    BA.LogInfo("Killing previous instance (form_buy).");
					p.finish();
				}
		    }
            // Marks the runtime as paused until afterFirstLayout resumes it, so events are not
            // delivered to views that do not yet exist.
            processBA.setActivityPaused(true);
            processBA.runHook("oncreate", this, null);
			// requestFeature has to come before setContentView below, or Android throws.
			getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			
			// Drops the link to any earlier activity context; afterFirstLayout sets a fresh one.
			processBA.sharedProcessBA.activityBA = null;
            
			layout = new BALayout(this); 
			setContentView(layout);
			afterFirstLayout = false;
			// Layout sizes are read only after the first layout pass. WaitForLayout polls every 5
			// ms, and polling begins only when the starter helper returns true.
			WaitForLayout wl = new WaitForLayout();
			if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		        BA.handler.postDelayed(wl, 5);

		}
        /**
         * Re-posts itself every 5 ms until the layout has a width, then fixes the layout's size
         * and calls afterFirstLayout exactly once per create.
         */
        static class WaitForLayout implements Runnable {
			public void run() {
				// Stops polling if layout already finished or if the activity paused and cleared
				// mostCurrent in the meantime.
				if (afterFirstLayout || mostCurrent == null)
					return;
                if (mostCurrent.layout.getWidth() == 0) {
					BA.handler.postDelayed(this, 5);
					return;
				}
				// Copies the measured size into the layout params, so later views are placed
				// against fixed dimensions.
				mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
				mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
				afterFirstLayout = true;
				mostCurrent.afterFirstLayout();
			}
		}
		/**
		 * Builds the activity context and wrapper, initializes globals, then raises
		 * activity_create followed by activity_resume. The order matters, because _globals must
		 * create the view wrappers before _buildmyketpaywall initializes them.
		 */
		private void afterFirstLayout() {
            // A newer instance may have replaced this one while the layout wait ran; in that case
            // nothing is built.
            if (this != mostCurrent)
				return;
			activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.form_buy");
            // Published as a weak reference so the process context does not keep a destroyed
            // activity alive.
            processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
            // Restarts view id numbering for the views that activity_create is about to add.
            anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            // Only in shell mode, the runtime is told about the new activity through SHELL and
            // CREATE events, and the wrapper is re-bound.
            if (BA.isShellModeRuntimeCheck(processBA)) {
				if (isFirst)
					processBA.raiseEvent2(null, true, "SHELL", false);
				processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.form_buy", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
				_activity.reinitializeForShell(activityBA, "activity");
			}
            // Process globals come first because the activity globals and create code may read
            // them.
            initializeProcessGlobals();		
            initializeGlobals();
            
            BA.LogInfo("** Activity (form_buy) Create " + (isFirst ? "(first time)" : "") + " **");
            // Runs _activity_create, which builds the paywall and calls _startbilling.
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		    isFirst = false;
            // activity_create can start another activity or finish this one; in that case the
            // resume steps are skipped.
            if (this != mostCurrent)
				return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (form_buy) Resume **");
            processBA.raiseEvent(null, "activity_resume");
            // Asks Android to rebuild the options menu through reflection, so the menu reflects
            // items added during create.
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
					android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
				} catch (Exception e) {
					e.printStackTrace();
				} 
            }
		}
		/**
		 * Menu items are collected here during create and turned into real menu entries later, in
		 * onCreateOptionsMenu.
		 */
		public void addMenuItem(B4AMenuItem item) {
			if (menuItems == null)
				menuItems = new ArrayList<B4AMenuItem>();
			menuItems.add(item);
		}
		@Override
		public boolean onCreateOptionsMenu(android.view.Menu menu) {
			super.onCreateOptionsMenu(menu);
	        try {
                // The action bar home button is enabled only when an activity_actionbarhomeclick
                // sub exists to handle it.
                if (processBA.subExists("activity_actionbarhomeclick")) {
					Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
							getClass().getMethod("getActionBar").invoke(this), true);
                }
            } catch (Exception e) {
		        e.printStackTrace();
			}
            // A hook that returns true takes over the menu completely and the collected items are
            // skipped.
            if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
                return true;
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
				// Each item raises "<eventname>_click", lower-cased with the runtime's locale,
				// when tapped.
				mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
			}
			
			return true;
		}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // 16908332 is android.R.id.home, the action bar home button. It is routed to
    // activity_actionbarhomeclick and reported as handled.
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
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    @Override
	 public boolean onKeyDown(int _keyCode, KeyEvent _event) {
		// Order: hooks first, then the activity_keypress sub if one exists, then the default
		// Android handling.
		if (processBA.runHook("onkeydown", this, new Object[] {_keyCode, _event}))
			return true;
		// Whether the sub exists is looked up only once, on the first key press, and then cached
		// in onKeySubExist.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above the back key is reported as consumed at once, and the keypress
			// event runs on a later turn of the message loop. If that event returns False, finish
			// runs there.
			if (_keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = _keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Other keys raise the event synchronously; a false result falls through to the
				// default handling.
				if (new HandleKeyDelayed().runDirectly(_keyCode))
				    return true;
            }
		}
		return super.onKeyDown(_keyCode, _event);
	}
	/**
	 * Raises activity_keypress either directly or when posted. For the back key, a False result
	 * finishes the activity.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result, meaning no usable return value, counts as consumed, the same as True.
			if (res == null || res == true)
				return true;
			// The event returned False: the back key closes the activity.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
			return false;
		}
	}
 /**
  * Null means not looked up yet; the key handlers fill these on first use.
  */
 private Boolean onKeySubExist = null;
 private Boolean onKeyUpSubExist = null;
    @Override 
	 public boolean onKeyUp(int _keyCode, KeyEvent _event) {
        if (processBA.runHook("onkeyup", this, new Object[] {_keyCode, _event}))
            return true;
        if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
        	Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keyCode);
			// As with key down, a null or true result from activity_keyup consumes the event.
			if (res == null || res == true)
                return true;
		}
        return super.onKeyUp(_keyCode, _event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent so that later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has built the wrapper has nothing to report.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		// Open dialogs are dismissed before the pause event runs.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (form_buy) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (form_buy) Pause event (activity is not paused). **");
        // Passes isFinishing as UserClosed. _activity_pause uses it to decide whether to tear down
        // billing.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());	
        // Clearing mostCurrent here makes a late WaitForLayout or ResumeMessage stop without
        // touching this instance.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // Only an instance that is not finishing is remembered, so a recreated instance can finish
        // it later.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised here, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Delivers activity_resume later, but only if the same instance is still current when the
     * message runs.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			form_buy mc = mostCurrent;
			// Another instance may have become current, or this one may have paused, between post
			// and run.
			if (mc == null || mc != activity.get())
				return;
		    processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (form_buy) Resume **");
		    // setActivityPaused can lead to a pause or replacement, so the instance is checked
		    // again before raising the event.
		    if (mc != mostCurrent)
		        return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// Results go to the runtime first, so any wrapper waiting on this request code receives
		// them before the hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs _globals through the runtime, which resets every billing flag and creates new view
	 * wrappers for this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its
			// own event with a granted flag.
			Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
		
	}
    /**
     * Runs the main module's process-global initializer by reflection, using the class name
     * derived from the package name.
     */
    public static void initializeProcessGlobals() {
		try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			// Any reflection failure is rethrown unchecked, which aborts activity creation.
			throw new RuntimeException(e);
		}
	}

/**
 * Builds the screen first, then themes the system bars, then starts billing. _startbilling needs
 * the status label and buttons that _buildmyketpaywall creates.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
anywheresoftware.b4j.object.JavaObject _win = null;
anywheresoftware.b4j.object.JavaObject _decorview = null;
int _light_status_bar = 0;
_buildmyketpaywall();
// The bar colour calls go through reflection; on an API level that lacks these methods the
// exception is only logged and the screen keeps working.
try {
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
_win = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo.RunMethod("getWindow",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
_win.RunMethod("setStatusBarColor",new Object[]{(Object)((int) (0xfffff3d6))});
_win.RunMethod("setNavigationBarColor",new Object[]{(Object)((int) (0xfffff9e8))});
_decorview = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _win.RunMethod("getDecorView",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
// 0x2000 is the light-status-bar flag, which draws dark icons on the light bar colour set above.
_light_status_bar = (int) (0x2000);
_decorview.RunMethod("setSystemUiVisibility",new Object[]{(Object)(_light_status_bar)});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("051970059","Paywall system bars unavailable",0);
 };
// Starts setup right away. A successful setup then runs an owned-items query, so an earlier
// purchase is found without any tap.
_startbilling();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Stops the timer so no timeout fires while the screen is in the background. _activity_resume
// turns it back on.
mostCurrent._offertimer.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// A pause that is only a backgrounding keeps the billing session; a user close sets _closing and
// disposes it.
if (_userclosed) { 
_closing = anywheresoftware.b4a.keywords.Common.True;
_resetbilling();
 };
return "";
}
public static String  _activity_resume() throws Exception{
// Also runs right after the first create, because afterFirstLayout raises activity_resume, so the
// timer starts there too.
mostCurrent._offertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// While the purchase flow is open, returning to the screen schedules a re-check ten seconds later.
// For example, a resume at clock 500000 gives _recoveryat 510000, and the first tick at or after
// that resets and reconnects.
if (_billingphase==3) { 
_recoveryat = (long) (_billingclock()+10000);};
return "";
}
/**
 * Adds one benefit card at _top with the given height: an icon on the right, a decorative bullet
 * on the left, and title and detail rows between them. The inner widths come from the card width,
 * which is the screen width minus 32 dip.
 */
public static String  _addpaywallbenefit(anywheresoftware.b4a.objects.PanelWrapper _parent,int _top,int _height,String _icon,String _title,String _detail) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
int _iconsize = 0;
anywheresoftware.b4a.objects.LabelWrapper _iconpanel = null;
anywheresoftware.b4a.objects.LabelWrapper _bullet = null;
anywheresoftware.b4a.objects.LabelWrapper _titlepanel = null;
anywheresoftware.b4a.objects.LabelWrapper _detailpanel = null;
_card = new anywheresoftware.b4a.objects.PanelWrapper();
_card.Initialize(mostCurrent.activityBA,"");
// The card is inset 16 dip on each side, matching _contentwidth in _buildmyketpaywall.
_parent.AddView((android.view.View)(_card.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),_top,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),_height);
_stylepaywallview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_card.getObject()))),(int) (0));
// The icon is a square of up to 42 dip, kept 8 dip shorter than the card. With a 30 px card at
// density 1 the icon is 22 px, and it is centred vertically by (30 - 22) / 2 = 4.
_iconsize = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),_height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
_iconpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_iconpanel = _paywalllabel(_icon,(int) (25),(int) (0xff092b42));
_iconpanel.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// Reads _card.getWidth right after AddView, so the icon position depends on the size AddView has
// just given the card.
_card.AddView((android.view.View)(_iconpanel.getObject()),(int) (_card.getWidth()-_iconsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) ((_height-_iconsize)/(double)2),_iconsize,_iconsize);
_stylepaywallview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_iconpanel.getObject()))),(int) (1));
_bullet = new anywheresoftware.b4a.objects.LabelWrapper();
_bullet = _paywalllabel("\u2767",(int) (29),(int) (0xffe9ddbf));
_card.AddView((android.view.View)(_bullet.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (3)),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (26)),_height);
_titlepanel = new anywheresoftware.b4a.objects.LabelWrapper();
_titlepanel = _paywalllabel(_title,(int) (15),(int) (0xff092b42));
_titlepanel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The title fills the top 55% of the card, and the detail starts at 52% with 46% height, so the
// two overlap slightly. The width leaves room for the icon plus 56 dip of margins.
_card.AddView((android.view.View)(_titlepanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (0),(int) (_card.getWidth()-_iconsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (_height*0.55d));
_detailpanel = new anywheresoftware.b4a.objects.LabelWrapper();
_detailpanel = _paywalllabel(_detail,(int) (11),(int) (0xff81857d));
_detailpanel.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
_card.AddView((android.view.View)(_detailpanel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),(int) (_height*0.52d),(int) (_card.getWidth()-_iconsize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (56))),(int) (_height*0.46d));
return "";
}
/**
 * Uses SystemClock.elapsedRealtime, which counts sleep time and does not jump when the wall clock
 * changes, so the timeouts stay consistent.
 */
public static long  _billingclock() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeStatic("android.os.SystemClock");
return BA.ObjectToLongNumber(_jo.RunMethod("elapsedRealtime",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
}
/**
 * Reads the numeric response through reflection on the library result object. It returns -1 when
 * the result is uninitialized or the call fails, and -1 falls into the generic failure branch of
 * the purchase callback.
 */
public static int  _billingresponsecode(MIabResult _result) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
try {
if (_result.IsInitialized()) { 
_jo = (anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _result.getObject());
return (int) (BA.ObjectToNumber(_jo.RunMethod("getResponse",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.LogImpl("053542919","Billing response code unavailable",0);
 };
return (int) (-1);
}
/**
 * Lays out a header, a body and a footer directly on the activity, using its current height. Body
 * rows are placed at percentages of the body height, and text sizes are multiplied by
 * _paywalltextscale.
 */
public static String  _buildmyketpaywall() throws Exception{
int _headerheight = 0;
int _footerheight = 0;
int _bodyheight = 0;
anywheresoftware.b4a.objects.PanelWrapper _header = null;
anywheresoftware.b4a.objects.LabelWrapper _title = null;
anywheresoftware.b4a.objects.ButtonWrapper _back = null;
anywheresoftware.b4a.objects.PanelWrapper _main = null;
float _factor = 0f;
int _contentwidth = 0;
anywheresoftware.b4a.objects.ImageViewWrapper _backdrop = null;
anywheresoftware.b4a.objects.LabelWrapper _shield = null;
anywheresoftware.b4a.objects.LabelWrapper _eyebrow = null;
anywheresoftware.b4a.objects.LabelWrapper _divider = null;
anywheresoftware.b4a.objects.LabelWrapper _badge = null;
int _badgesize = 0;
int _badgeheight = 0;
anywheresoftware.b4a.objects.LabelWrapper _refundhelp = null;
anywheresoftware.b4a.objects.LabelWrapper _purchasehelp = null;
anywheresoftware.b4a.objects.PanelWrapper _footer = null;
anywheresoftware.b4a.objects.PanelWrapper _topline = null;
anywheresoftware.b4a.objects.LabelWrapper _amountnote = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _buybg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _offerbg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _restorebg = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _paygradient = null;
mostCurrent._activity.setColor((int) (0xfffff3d6));
_headerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (46));
_footerheight = anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (110));
// The body gets whatever height remains between the 46 dip header and the 110 dip footer, but
// never less than 200 dip.
_bodyheight = (int) (anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (200)),mostCurrent._activity.getHeight()-_headerheight-_footerheight));
// The text scale is the body height divided by 540 dip, capped at 1. At density 1 with a 500 px
// activity: body 344, scale about 0.637, so a 19 sp title becomes about 12.1 sp.
_paywalltextscale = (float) (anywheresoftware.b4a.keywords.Common.Min(1,_bodyheight/(double)anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (540))));
_header = new anywheresoftware.b4a.objects.PanelWrapper();
_header.Initialize(mostCurrent.activityBA,"");
_header.setColor((int) (0xfffff9e8));
mostCurrent._activity.AddView((android.view.View)(_header.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),_headerheight);
_title = new anywheresoftware.b4a.objects.LabelWrapper();
_title = _paywalllabel("\u0627\u0634\u062a\u0631\u0627\u06a9 \u0642\u0631\u0622\u0646 \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631",(int) (19),(int) (0xff092b42));
_header.AddView((android.view.View)(_title.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (96))),_headerheight);
_back = new anywheresoftware.b4a.objects.ButtonWrapper();
_back.Initialize(mostCurrent.activityBA,"PaywallBack");
_back.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5c8))));
_back.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_back.setTextSize((float) (25));
_back.setTextColor((int) (0xff092b42));
_back.setColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
_header.AddView((android.view.View)(_back.getObject()),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48))),(int) (0),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (48)),_headerheight);
_main = new anywheresoftware.b4a.objects.PanelWrapper();
_main.Initialize(mostCurrent.activityBA,"");
_main.setColor((int) (0xfffff3d6));
mostCurrent._activity.AddView((android.view.View)(_main.getObject()),(int) (0),_headerheight,(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),_bodyheight);
// Vertical positions below are percentages of the body height.
_factor = (float) (_bodyheight/(double)100);
_contentwidth = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32)));
_backdrop = new anywheresoftware.b4a.objects.ImageViewWrapper();
_backdrop.Initialize(mostCurrent.activityBA,"");
// The backdrop asset is loaded sampled to about the screen width and body height, to limit bitmap
// memory.
_backdrop.setBitmap((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmapSample(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"paywall_backdrop_v2.png",mostCurrent._activity.getWidth(),_bodyheight).getObject()));
_backdrop.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.FILL);
_main.AddView((android.view.View)(_backdrop.getObject()),(int) (0),(int) (0),mostCurrent._activity.getWidth(),_bodyheight);
_shield = new anywheresoftware.b4a.objects.LabelWrapper();
_shield = _paywalllabel("\u0647\u0645\u0631\u0627\u0647 \u0647\u0645\u06cc\u0634\u06af\u06cc \u0642\u0631\u0622\u0646 \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631",(int) (21),(int) (0xff092b42));
_main.AddView((android.view.View)(_shield.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),(int) (20*_factor),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (24))),(int) (7*_factor));
_eyebrow = new anywheresoftware.b4a.objects.LabelWrapper();
_eyebrow = _paywalllabel("\u06cc\u06a9\u200c\u0628\u0627\u0631 \u062e\u0631\u06cc\u062f\u060c \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0626\u0645\u06cc",(int) (13),(int) (0xff596b75));
_main.AddView((android.view.View)(_eyebrow.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (27*_factor),_contentwidth,(int) (4*_factor));
_addpaywallbenefit(_main,(int) (33*_factor),(int) (8.2*_factor),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe310))),"\u0642\u0631\u0627\u0626\u062a \u0648 \u062a\u0641\u0633\u06cc\u0631 \u06af\u0648\u06cc\u0627","\u0634\u0646\u06cc\u062f\u0646 \u0622\u06cc\u0627\u062a \u0648 \u062a\u0641\u0633\u06cc\u0631 \u0631\u0648\u0627\u0646");
_addpaywallbenefit(_main,(int) (42*_factor),(int) (8.2*_factor),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe2c4))),"\u062f\u0627\u0646\u0644\u0648\u062f \u0648 \u0627\u0633\u062a\u0641\u0627\u062f\u0647\u0654 \u0622\u0641\u0644\u0627\u06cc\u0646","\u067e\u062e\u0634 \u0641\u0627\u06cc\u0644\u200c\u0647\u0627\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a\u200c\u0634\u062f\u0647 \u0628\u062f\u0648\u0646 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a");
_addpaywallbenefit(_main,(int) (51*_factor),(int) (8.2*_factor),BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe0b9))),"\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062f\u0627\u062e\u0644 \u0628\u0631\u0646\u0627\u0645\u0647","\u067e\u0627\u0633\u062e\u200c\u06af\u0648\u06cc\u06cc \u0628\u0647 \u067e\u0631\u0633\u0634\u200c\u0647\u0627 \u0648 \u0645\u0634\u06a9\u0644\u0627\u062a \u0634\u0645\u0627");
_divider = new anywheresoftware.b4a.objects.LabelWrapper();
_divider = _paywalllabel("\u2500\u2500\u2500\u2500  \u2727  \u2500\u2500\u2500\u2500",(int) (14),(int) (0xffb68e38));
_main.AddView((android.view.View)(_divider.getObject()),(int) (0),(int) (30*_factor),mostCurrent._activity.getWidth(),(int) (3*_factor));
// _itemfour, _planprice, _cheksub, _trustbadge, _paybutton and _offertimer are the wrappers that
// _globals creates; they are initialized here so that other methods can update them later.
mostCurrent._itemfour.Initialize(mostCurrent.activityBA,"");
_buybg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_buybg.Initialize2((int) (0xfffffaec),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0xffbe9a45));
mostCurrent._itemfour.setBackground((android.graphics.drawable.Drawable)(_buybg.getObject()));
_main.AddView((android.view.View)(mostCurrent._itemfour.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (60*_factor),_contentwidth,(int) (9*_factor));
mostCurrent._planprice.Initialize(mostCurrent.activityBA,"");
mostCurrent._planprice.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
mostCurrent._planprice.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(12,16*_paywalltextscale)));
mostCurrent._planprice.setTextColor((int) (0xff092b42));
mostCurrent._planprice.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._planprice.setGravity(anywheresoftware.b4a.keywords.Common.Bit.Or(anywheresoftware.b4a.keywords.Common.Gravity.RIGHT,anywheresoftware.b4a.keywords.Common.Gravity.CENTER_VERTICAL));
// The price label's height is taken from _itemfour, so it relies on the AddView just above having
// given the panel its size.
mostCurrent._itemfour.AddView((android.view.View)(mostCurrent._planprice.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (_contentwidth-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78))),(int) (mostCurrent._itemfour.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2))));
_badge = new anywheresoftware.b4a.objects.LabelWrapper();
_badge = _paywalllabel(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe5ca))),(int) (28),anywheresoftware.b4a.keywords.Common.Colors.White);
_badge.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
// Same rule as the benefit icons: a square of up to 42 dip, kept 8 dip inside the plan panel's
// height.
_badgesize = (int) (anywheresoftware.b4a.keywords.Common.Min(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (42)),mostCurrent._itemfour.getHeight()-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8))));
mostCurrent._itemfour.AddView((android.view.View)(_badge.getObject()),(int) (_contentwidth-_badgesize-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))),(int) ((mostCurrent._itemfour.getHeight()-_badgesize)/(double)2),_badgesize,_badgesize);
_stylepaywallview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(_badge.getObject()))),(int) (2));
_stylepaywallview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._itemfour.getObject()))),(int) (3));
// The offer label is created by _paywalllabel, which replaces the wrapper that _globals made for
// this field.
mostCurrent._offerlabel = _paywalllabel("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0645\u0646 \u0627\u0632 \u0635\u0641\u062d\u0647\u0654 \u0631\u0633\u0645\u06cc \u0645\u0627\u06cc\u06a9\u062a",(int) (13),(int) (0xff092b42));
_offerbg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_offerbg.Initialize2((int) (0xfff5e6bd),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xffbfa46b));
mostCurrent._offerlabel.setBackground((android.graphics.drawable.Drawable)(_offerbg.getObject()));
// Shared by the offer label at 91% and the status label at 95.5%, so both are 4.5% of the body
// tall.
_badgeheight = (int) (4.5*_factor);
_main.AddView((android.view.View)(mostCurrent._offerlabel.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (91*_factor),_contentwidth,_badgeheight);
mostCurrent._cheksub.Initialize(mostCurrent.activityBA,"chekSub");
mostCurrent._cheksub.setText(BA.ObjectToCharSequence("\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc  \u27f2"));
mostCurrent._cheksub.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
mostCurrent._cheksub.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(12,14*_paywalltextscale)));
mostCurrent._cheksub.setTextColor((int) (0xff092b42));
_restorebg = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_restorebg.Initialize2((int) (0xfffff9e8),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (14)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),(int) (0xffbfa46b));
mostCurrent._cheksub.setBackground((android.graphics.drawable.Drawable)(_restorebg.getObject()));
mostCurrent._cheksub.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), mostCurrent._cheksub.getObject())).RunMethod("setPadding",new Object[]{(Object)(0),(Object)(0),(Object)(0),(Object)(0)});
// The restore button sits at 70%, between the plan panel at 60% to 69% and the refund note at 78%.
_main.AddView((android.view.View)(mostCurrent._cheksub.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (70*_factor),_contentwidth,(int) (7*_factor));
_refundhelp = new anywheresoftware.b4a.objects.LabelWrapper();
_refundhelp.Initialize(mostCurrent.activityBA,"RefundHelp");
_refundhelp.setText(BA.ObjectToCharSequence("\u06f7 \u0631\u0648\u0632 \u0636\u0645\u0627\u0646\u062a \u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0647 \u0628\u062f\u0648\u0646 \u0642\u06cc\u062f \u0648 \u0634\u0631\u0637\n\u062a\u0639\u0647\u062f \u0642\u0631\u0622\u0646 \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631\u061b \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0627\u0632 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0645\u0627\u06cc\u06a9\u062a"));
_refundhelp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_refundhelp.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(10,12*_paywalltextscale)));
_refundhelp.setTextColor((int) (0xff123f5b));
_refundhelp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
((anywheresoftware.b4j.object.JavaObject) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _refundhelp.getObject())).RunMethod("setIncludeFontPadding",new Object[]{(Object)(anywheresoftware.b4a.keywords.Common.False)});
_main.AddView((android.view.View)(_refundhelp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (78*_factor),_contentwidth,(int) (8*_factor));
_purchasehelp = new anywheresoftware.b4a.objects.LabelWrapper();
_purchasehelp.Initialize(mostCurrent.activityBA,"PurchaseHelp");
_purchasehelp.setText(BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc"));
_purchasehelp.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_purchasehelp.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(11,13*_paywalltextscale)));
_purchasehelp.setTextColor((int) (0xff092b42));
_purchasehelp.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_main.AddView((android.view.View)(_purchasehelp.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (86*_factor),_contentwidth,(int) (5*_factor));
mostCurrent._trustbadge.Initialize(mostCurrent.activityBA,"TrustBadge");
mostCurrent._trustbadge.setText(BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u062a\u0635\u0627\u0644 \u0645\u0627\u06cc\u06a9\u062a\u2026"));
mostCurrent._trustbadge.setTextColor((int) (0xff596b75));
mostCurrent._trustbadge.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
mostCurrent._trustbadge.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(10,11*_paywalltextscale)));
mostCurrent._trustbadge.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_main.AddView((android.view.View)(mostCurrent._trustbadge.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),(int) (95.5*_factor),_contentwidth,_badgeheight);
_footer = new anywheresoftware.b4a.objects.PanelWrapper();
_footer.Initialize(mostCurrent.activityBA,"");
_footer.setColor((int) (0xfffff9e8));
_footer.setElevation((float) (0));
// The footer is pinned to the bottom of the activity, independent of the body height computed
// above.
mostCurrent._activity.AddView((android.view.View)(_footer.getObject()),(int) (0),(int) (mostCurrent._activity.getHeight()-_footerheight),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),_footerheight);
_topline = new anywheresoftware.b4a.objects.PanelWrapper();
_topline.Initialize(mostCurrent.activityBA,"");
_topline.setColor((int) (0xffe3d3ad));
_footer.AddView((android.view.View)(_topline.getObject()),(int) (0),(int) (0),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)));
mostCurrent._paybutton.Initialize(mostCurrent.activityBA,"PayNow");
mostCurrent._paybutton.setText(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u0645\u0627\u06cc\u06a9\u062a  \ud83d\udd12"));
mostCurrent._paybutton.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
mostCurrent._paybutton.setTextSize((float) (21));
mostCurrent._paybutton.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_paygradient = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_paygradient.Initialize2((int) (0xff092b42),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (2)),(int) (0xfff5d47b));
mostCurrent._paybutton.setBackground((android.graphics.drawable.Drawable)(_paygradient.getObject()));
_footer.AddView((android.view.View)(mostCurrent._paybutton.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (16)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (8)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (32))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (68)));
_stylepaywallview((anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(mostCurrent._paybutton.getObject()))),(int) (2));
_amountnote = new anywheresoftware.b4a.objects.LabelWrapper();
_amountnote = _paywalllabel("\u0645\u0628\u0644\u063a \u0646\u0647\u0627\u06cc\u06cc \u067e\u06cc\u0634 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u062f\u0631 \u0645\u0627\u06cc\u06a9\u062a \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f",(int) (10),(int) (0xff747c72));
_footer.AddView((android.view.View)(_amountnote.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (78)),(int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20))),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (28)));
// One-second ticks drive the timeouts in _offertimer_tick. The timer is tied to processBA, so it
// raises events in the process context.
mostCurrent._offertimer.Initialize(processBA,"OfferTimer",(long) (1000));
mostCurrent._offertimer.setEnabled(anywheresoftware.b4a.keywords.Common.True);
// Sets the plan text only after _planprice has been initialized and sized above.
_refreshplanprice();
return "";
}
/**
 * Restore path: it runs only while idle and asks for an owned-items query with no purchase to
 * follow.
 */
public static String  _cheksub_click() throws Exception{
if (_closing || _billingphase!=0) { 
return "";};
// Clears any earlier pay request, so a query started for restore cannot launch a purchase.
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_restorerequested = anywheresoftware.b4a.keywords.Common.True;
_queryowned();
return "";
}
/**
 * Resets all billing state and creates new wrappers on each activity create. Because the flags are
 * static, this also clears a _closing value left behind by a previous instance.
 */
public static String  _globals() throws Exception{
// A fresh session object means a later setup never reuses a session that _resetbilling disposed.
mostCurrent._myketbilling = new myketbillingsession();
_ready = false;
_billingphase = 0;
_pendingbuy = false;
_restorerequested = false;
_closing = false;
_startedat = 0L;
_recoveryat = 0L;
mostCurrent._planprice = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._trustbadge = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._offerlabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._itemfour = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cheksub = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paybutton = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._offertimer = new anywheresoftware.b4a.objects.Timer();
_paywalltextscale = (float) (1);
_publickey_myket = "YOUR_MYKET_PUBLIC_KEY";
return "";
}
/**
 * Opens the purchase flow only when idle and connected. The phase is set to 3 first, so _setstatus
 * disables both buttons, and the purchase callback accepts only results that arrive in phase 3.
 */
public static String  _launchpurchase() throws Exception{
if (_closing || _billingphase!=0 || _ready==anywheresoftware.b4a.keywords.Common.False) { 
return "";};
try {
// _recoveryat is cleared so that only the 120 s limit applies until the user returns to the
// screen.
_billingphase = (int) (3);
_startedat = _billingclock();
_recoveryat = 0L;
_setstatus("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0646\u062a\u06cc\u062c\u0647\u0654 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0627\u06cc\u06a9\u062a\u2026");
// The product id must match the one checked in _myket_onqueryinventoryfinished. The second
// argument carries the app version code, for example "parhizgar_42" for version 42.
mostCurrent._myketbilling._launchpurchaseflow("revmove","parhizgar_"+BA.NumberToString(anywheresoftware.b4a.keywords.Common.Application.getVersionCode()));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// A failure to open the flow disposes the session and clears _ready, so the next tap starts with a
// new setup.
_resetbilling();
_setstatus("\u0635\u0641\u062d\u0647\u0654 \u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0627\u0632 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * Handles the end of the purchase flow. Success goes to _mycod._acceptmyketpurchase; already-owned
 * and unreadable results turn into a restore query; cancellations and other errors only update the
 * status.
 */
public static String  _myket_oniabpurchasefinished(MIabResult _result,MPurchase _purchase) throws Exception{
int _response = 0;
// A result that arrives after a timeout or a reset finds the phase no longer at 3 and is dropped.
if (_closing || _billingphase!=3) { 
return "";};
_billingphase = (int) (0);
_recoveryat = 0L;
// With no readable result, ownership is checked instead. _ready is still true, so _queryowned goes
// straight to phase 2.
if (_result.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_restorerequested = anywheresoftware.b4a.keywords.Common.True;
_queryowned();
return "";
 };
if (_result.isSuccessful()) { 
try {
// Only a true result counts as granted; false falls through to the receipt-not-confirmed message
// below.
if (mostCurrent._mycod._acceptmyketpurchase(mostCurrent.activityBA,_purchase)) { 
_setstatus("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u061b \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0626\u0645\u06cc \u0641\u0639\u0627\u0644 \u0634\u062f");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0641\u0639\u0627\u0644 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
return "";
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_setstatus("\u0630\u062e\u06cc\u0631\u0647\u0654 \u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f");
return "";
 };
// Reached when acceptance returned false; the user is pointed to restore.
_setstatus("\u0631\u0633\u06cc\u062f \u062e\u0631\u06cc\u062f \u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f\u061b \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
return "";
 };
// Failure codes: 7 sends the user to a restore query, 1 and -1005 show the cancel message, and any
// other code, including -1 from _billingresponsecode, shows the generic retry message.
_response = _billingresponsecode(_result);
// 7: item already owned; 1 and -1005: purchase cancelled by the user.
if (_response==7) { 
_restorerequested = anywheresoftware.b4a.keywords.Common.True;
_queryowned();
 }else if(_response==1 || _response==-1005) { 
_setstatus("\u067e\u0631\u062f\u0627\u062e\u062a \u0644\u063a\u0648 \u0634\u062f\u061b \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f");
 }else {
_setstatus("\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u06a9\u0645\u06cc\u0644 \u0646\u0634\u062f\u061b \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u06cc\u0627 \u062a\u0644\u0627\u0634 \u0645\u062c\u062f\u062f \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * Finishes setup. Any failure resets the session and shows a retry message. Success marks the
 * session ready and immediately queries owned items.
 */
public static String  _myket_oniabsetupfinished(MIabResult _result) throws Exception{
if (_closing || _billingphase!=1) { 
return "";};
// An uninitialized result is handled like a failure, because no response can be read from it.
if (_result.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_resetbilling();
_setstatus("\u067e\u0627\u0633\u062e \u0627\u062a\u0635\u0627\u0644 \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0628\u0648\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
return "";
 };
if (_result.isSuccessful()==anywheresoftware.b4a.keywords.Common.False) { 
_resetbilling();
_setstatus("\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0645\u0627\u06cc\u06a9\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
return "";
 };
// Phase goes back to 0 before _queryowned, because that method only starts a query from phase 0.
_ready = anywheresoftware.b4a.keywords.Common.True;
_billingphase = (int) (0);
_queryowned();
return "";
}
/**
 * Handles the owned-items result. A matching purchase is accepted directly; otherwise a pending
 * pay request launches the purchase, or the status explains why nothing was restored.
 */
public static String  _myket_onqueryinventoryfinished(MIabResult _result,MInventory _inventory) throws Exception{
MPurchase _purchase = null;
// Only a query started by _queryowned, in phase 2, is processed.
if (_closing || _billingphase!=2) { 
return "";};
if (_result.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_resetbilling();
_setstatus("\u067e\u0627\u0633\u062e \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0646\u0627\u0645\u0639\u062a\u0628\u0631 \u0628\u0648\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
return "";
 };
// A failed query, or one that returned no inventory, disposes the session, so the next action
// reconnects from the start.
if (_result.isSuccessful()==anywheresoftware.b4a.keywords.Common.False || _inventory.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
_resetbilling();
_setstatus("\u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0648 \u062d\u0633\u0627\u0628 \u0645\u0627\u06cc\u06a9\u062a \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f");
return "";
 };
// Back to idle before any later step, since _launchpurchase and _setstatus both depend on phase 0.
_billingphase = (int) (0);
try {
// The product id has to be the same one _launchpurchase buys.
if (_inventory.hasPurchase("revmove")) { 
_purchase = new MPurchase();
_purchase = _inventory.getPurchase("revmove");
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_restorerequested = anywheresoftware.b4a.keywords.Common.False;
// Both flags are cleared before this call, so an owned purchase never leads to a second purchase.
if (mostCurrent._mycod._acceptmyketpurchase(mostCurrent.activityBA,_purchase)) { 
_setstatus("\u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0634\u062f\u061b \u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0626\u0645\u06cc \u0641\u0639\u0627\u0644 \u0627\u0633\u062a");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc \u0645\u0627\u06cc\u06a9\u062a \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 } else {
_setstatus("\u0631\u0633\u06cc\u062f \u062e\u0631\u06cc\u062f \u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f\u061b \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f");
 };
return "";
 };
 } 
       catch (Exception e) {
			processBA.setLastException(e);
// An exception while accepting the purchase clears both flags, so no purchase is launched
// afterwards.
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_restorerequested = anywheresoftware.b4a.keywords.Common.False;
_setstatus("\u0630\u062e\u06cc\u0631\u0647\u0654 \u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f");
return "";
 };
// Order of checks: a pending pay request, then the removeadall file in internal storage, then an
// explicit restore request, then the plain ready message.
if (_pendingbuy) { 
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_launchpurchase();
 }else if(anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"removeadall")) { 
_setstatus("\u062f\u0633\u062a\u0631\u0633\u06cc \u0642\u0628\u0644\u06cc \u062f\u0631 \u0627\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u062b\u0628\u062a \u0634\u062f\u0647\u061b \u0628\u0631\u0627\u06cc \u062a\u0623\u06cc\u06cc\u062f\u060c \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f");
 }else if(_restorerequested) { 
_setstatus("\u062e\u0631\u06cc\u062f\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f\u061b \u0628\u0627 \u062d\u0633\u0627\u0628 \u0632\u0645\u0627\u0646 \u062e\u0631\u06cc\u062f \u0648\u0627\u0631\u062f \u0645\u0627\u06cc\u06a9\u062a \u0634\u0648\u06cc\u062f");
 }else {
_setstatus("\u0645\u062a\u0635\u0644 \u0628\u0647 \u0645\u0627\u06cc\u06a9\u062a\u061b \u0622\u0645\u0627\u062f\u0647\u0654 \u062e\u0631\u06cc\u062f \u0627\u0645\u0646");
 };
// The restore request has been answered, so the flag is cleared for the next query.
_restorerequested = anywheresoftware.b4a.keywords.Common.False;
return "";
}
/**
 * Runs once a second while the screen is shown. It cancels setup or query steps that have no
 * answer after 30 s and reconnects to re-check a purchase flow that has not reported back.
 */
public static String  _offertimer_tick() throws Exception{
long _t = 0L;
// After a user close nothing is retried, even if a tick was already queued.
if (_closing) { 
return "";};
_t = _billingclock();
// Setup and inventory queries time out after 30 s; a pending purchase is re-checked
// once the recovery time set on resume has passed or after 120 s.
switch (_billingphase) {
case 1: 
case 2: {
// For example, a query started at 100000 ms is cancelled by the first tick at or after 130000 ms.
if (_t-_startedat>=30000) { 
_resetbilling();
_setstatus("\u067e\u0627\u0633\u062e \u0645\u0627\u06cc\u06a9\u062a \u0646\u0631\u0633\u06cc\u062f\u061b \u0627\u062a\u0635\u0627\u0644 \u0631\u0627 \u0628\u0631\u0631\u0633\u06cc \u0648 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
 };
 break; }
case 3: {
// Two triggers: the re-check time set by _activity_resume, or 120 s since the flow opened. A flow
// opened at 100000 with no resume is reset at 220000.
if ((_recoveryat>0 && _t>=_recoveryat) || (_t-_startedat)>=120000) { 
_resetbilling();
// The flag is set after _resetbilling, which clears it, so the reconnect ends in a restore query
// and the restore-requested messages. The path is: setup callback, then _queryowned, then the
// inventory callback.
_restorerequested = anywheresoftware.b4a.keywords.Common.True;
_startbilling();
 };
 break; }
}
;
return "";
}
/**
 * Pay starts with an ownership query rather than opening the purchase directly. The inventory
 * callback launches the purchase only when nothing is already owned.
 */
public static String  _paynow_click() throws Exception{
if (_closing || _billingphase!=0) { 
return "";};
// If setup has not run yet, _queryowned starts it first; the flag survives setup and is acted on
// when the inventory result arrives.
_pendingbuy = anywheresoftware.b4a.keywords.Common.True;
_queryowned();
return "";
}
/**
 * Closes the screen. The resulting pause, with UserClosed true, sets _closing and disposes
 * billing.
 */
public static String  _paywallback_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * Builds a centred label in the bundled bold font whose text size follows the screen's text scale.
 * It must only be called after activityBA exists.
 */
public static anywheresoftware.b4a.objects.LabelWrapper  _paywalllabel(String _text,int _size,int _color) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _item = null;
_item = new anywheresoftware.b4a.objects.LabelWrapper();
_item.Initialize(mostCurrent.activityBA,"");
_item.setText(BA.ObjectToCharSequence(_text));
// Size is scaled but never below 10. For example, size 13 with scale 0.637 gives 8.3, which is
// raised to 10.
_item.setTextSize((float) (anywheresoftware.b4a.keywords.Common.Max(10,_size*_paywalltextscale)));
_item.setTextColor(_color);
_item.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_item.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
return _item;
}
/**
 * Opens a non-blocking dialog with help text; no billing state changes.
 */
public static String  _purchasehelp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f\u060c \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u0645\u0627\u06cc\u06a9\u062a \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f \u0648 \u0645\u0628\u0644\u063a \u0646\u0647\u0627\u06cc\u06cc \u0631\u0627 \u062f\u0631 \u0635\u0641\u062d\u0647\u0654 \u0645\u0627\u06cc\u06a9\u062a \u0628\u0631\u0631\u0633\u06cc \u06a9\u0646\u06cc\u062f.\n\u0628\u0631\u0627\u06cc \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc\u060c \u0628\u0627 \u0647\u0645\u0627\u0646 \u062d\u0633\u0627\u0628 \u0632\u0645\u0627\u0646 \u062e\u0631\u06cc\u062f \u0648\u0627\u0631\u062f \u0645\u0627\u06cc\u06a9\u062a \u0634\u0648\u06cc\u062f \u0648 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u062e\u0631\u06cc\u062f \u0642\u0628\u0644\u06cc \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f. \u0627\u06af\u0631 \u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0648\u0644\u06cc \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0627\u0632 \u0646\u06cc\u0633\u062a\u060c \u062f\u0648\u0628\u0627\u0631\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u06a9\u0646\u06cc\u062f\u061b \u0627\u0628\u062a\u062f\u0627 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc \u0631\u0627 \u0627\u062c\u0631\u0627 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u0631\u0627\u0647\u0646\u0645\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc"),processBA);
return "";
}
/**
 * Central step before any purchase or restore: when idle and connected it starts the owned-items
 * query in phase 2; when not connected it starts setup, which comes back here once it succeeds.
 */
public static String  _queryowned() throws Exception{
if (_closing || _billingphase!=0) { 
return "";};
// Phase stays 0 here, so _startbilling's own guard lets setup begin.
if (_ready==anywheresoftware.b4a.keywords.Common.False) { 
_startbilling();
return "";};
try {
// The phase is set before _setstatus, so the buttons are disabled while the query runs.
_billingphase = (int) (2);
_startedat = _billingclock();
_setstatus("\u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u062e\u0631\u06cc\u062f\u0647\u0627\u06cc \u0642\u0628\u0644\u06cc\u2026");
mostCurrent._myketbilling._queryinventoryasync();
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resetbilling();
_setstatus("\u0628\u0631\u0631\u0633\u06cc \u062e\u0631\u06cc\u062f \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * Writes fixed text only; no price is fetched from the store.
 */
public static String  _refreshplanprice() throws Exception{
mostCurrent._planprice.setText(BA.ObjectToCharSequence("\u062f\u0633\u062a\u0631\u0633\u06cc \u062f\u0627\u0626\u0645\u06cc\n\u0642\u06cc\u0645\u062a \u0646\u0647\u0627\u06cc\u06cc \u062f\u0631 \u0645\u0627\u06cc\u06a9\u062a"));
return "";
}
/**
 * Shows a non-blocking dialog with refund instructions; no billing state changes.
 */
public static String  _refundhelp_click() throws Exception{
anywheresoftware.b4a.keywords.Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0627\u0632\u06af\u0634\u062a \u0648\u062c\u0647\u060c \u0627\u0632 \u0628\u062e\u0634 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0645\u0627\u06cc\u06a9\u062a \u0648 \u0628\u0627 \u0634\u0645\u0627\u0631\u0647\u0654 \u0633\u0641\u0627\u0631\u0634 \u062e\u0631\u06cc\u062f \u0647\u0645\u06cc\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 \u0627\u0642\u062f\u0627\u0645 \u06a9\u0646\u06cc\u062f."),BA.ObjectToCharSequence("\u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062e\u0631\u06cc\u062f"),processBA);
return "";
}
/**
 * Returns all billing flags to idle and disposes the session. It leaves _closing alone, so a user
 * close stays in effect.
 */
public static String  _resetbilling() throws Exception{
_ready = anywheresoftware.b4a.keywords.Common.False;
_billingphase = (int) (0);
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_restorerequested = anywheresoftware.b4a.keywords.Common.False;
_recoveryat = 0L;
// Dispose runs only on an initialized session, so a reset before the first setup is harmless.
if (mostCurrent._myketbilling.IsInitialized()) { 
mostCurrent._myketbilling._dispose();};
return "";
}
/**
 * Shows the text in the status label and enables both buttons only when the phase is 0. Callers
 * therefore set the phase before calling it so the buttons match the new state.
 */
public static String  _setstatus(String _text) throws Exception{
boolean _busy = false;
mostCurrent._trustbadge.setText(BA.ObjectToCharSequence(_text));
_busy = _billingphase!=0;
mostCurrent._paybutton.setEnabled(_busy==anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cheksub.setEnabled(_busy==anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Starts setup when idle. If the Myket store app is missing it only shows an install message and
 * stays in phase 0 with _ready false. Otherwise it enters phase 1 and waits for
 * _myket_oniabsetupfinished or the 30 s timeout.
 */
public static String  _startbilling() throws Exception{
if (_closing || _billingphase!=0) { 
return "";};
try {
// Billing needs the Myket store app to be installed.
if (new PackageManagerWrapper().GetApplicationIntent("ir.mservices.market").IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
// Both requests are dropped, so no later callback acts on a tap made while the store was missing.
_pendingbuy = anywheresoftware.b4a.keywords.Common.False;
_restorerequested = anywheresoftware.b4a.keywords.Common.False;
_setstatus("\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u0628\u0627\u0632\u06cc\u0627\u0628\u06cc\u060c \u0645\u0627\u06cc\u06a9\u062a \u0631\u0627 \u0646\u0635\u0628 \u06a9\u0646\u06cc\u062f");
return "";
 };
// The phase and start time are set before the session is initialized, so a setup callback that
// arrives immediately still passes its phase 1 check.
_billingphase = (int) (1);
_startedat = _billingclock();
_setstatus("\u062f\u0631 \u062d\u0627\u0644 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0645\u0627\u06cc\u06a9\u062a\u2026");
// Callbacks come back as myket_* events on this module, found through getObject.
mostCurrent._myketbilling._initialize(processBA,getObject(),"myket",_publickey_myket);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
_resetbilling();
_setstatus("\u0627\u062a\u0635\u0627\u0644 \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u0634\u062f\u061b \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f");
 };
return "";
}
/**
 * Styles a view by calling the public stylePaywallView method on the current activity through
 * reflection.
 */
public static String  _stylepaywallview(anywheresoftware.b4a.objects.ConcreteViewWrapper _view,int _role) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeContext(processBA);
// The method is found by name at runtime, so renaming or changing the signature of
// stylePaywallView breaks this call without any compile error.
_jo.RunMethod("stylePaywallView",new Object[]{(Object)(_view.getObject()),(Object)(_role)});
return "";
}
/**
 * Tapping the status label while idle does the same as the restore button.
 */
public static String  _trustbadge_click() throws Exception{
if (_billingphase==0) { 
_cheksub_click();
 };
return "";
}
// Called by name from _stylepaywallview; role 0 card, 1 benefit icon, 2 primary, 3 plan panel.
public void stylePaywallView(android.view.View view, int role) {
// Sizes are given in dip and converted to pixels with the screen density.
float density = getResources().getDisplayMetrics().density;
int[] colors;
if (role == 2) {
colors = new int[] {0xFF08704D, 0xFF064331, 0xFF0B6248};
} else if (role == 3) {
colors = new int[] {0xFFFFFDF7, 0xFFFBF1D9};
} else {
colors = new int[] {0xFFFFFEFA, 0xFFFAF7EF};
}
android.graphics.drawable.GradientDrawable background =
new android.graphics.drawable.GradientDrawable(
android.graphics.drawable.GradientDrawable.Orientation.TL_BR, colors);
// Icons and the primary button get 40 dip corners; cards and the plan panel get 10 dip corners.
background.setCornerRadius((role == 1 || role == 2 ? 40 : 10) * density);
// The border is 1.5 dip for roles 2 and 3 and 0.8 dip otherwise, rounded to pixels and never below
// 1. At density 2, role 2 gives 3 px; at density 0.75, role 0 gives round(0.6) = 1.
int borderWidth = Math.max(1, Math.round((role == 2 || role == 3 ? 1.5f : 0.8f) * density));
int borderColor = role == 2 ? 0xFFE4C777
: role == 3 ? 0xFFB48A29 : role == 1 ? 0xFFD8BD73 : 0xFFFFFFFF;
background.setStroke(borderWidth, borderColor);
view.setBackground(background);
// Elevation is 7 dip for the primary button, 3 dip for icons and 2 dip otherwise; at density 2 the
// button sits 14 px high.
int elevation = role == 2 ? 7 : (role == 1 ? 3 : 2);
view.setElevation(elevation * density);
view.setPadding(0, 0, 0, 0);
}
/**
 * No process-wide globals are defined for this screen; all of its state is set up in _globals.
 */
public static String  _process_globals() throws Exception{
return "";
}
}
