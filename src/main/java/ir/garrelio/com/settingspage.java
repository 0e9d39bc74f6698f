/*
 * Hosts the settings screen where the user picks font, text size and colour for an Arabic sample
 * text and a translation sample text, plus a background colour, separately for each tab of a
 * bottom navigation bar. Android lifecycle callbacks forward into the processBA/activityBA event
 * runtime, which raises the lower-case named event handlers at the end of the file
 * (activity_create, lbl_click, pnlcolors_touch and so on). Every handler works on the single
 * current instance through the static mostCurrent, and the widget fields must first be created by
 * _globals. Choices are held in the classseting object _setsave and written with _save to a slot
 * computed as 3 minus the selected tab index.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

/**
 * Must be declared in the manifest as an Activity; B4AActivity lets the runtime call addMenuItem
 * and reach the instance.
 */
public class settingspage extends Activity implements B4AActivity{
	/**
	 * Instance that event handlers act on; set in onCreate and onResume, cleared in onPause unless
	 * dontPause is set, so handlers running after a real pause would see null.
	 */
	public static settingspage mostCurrent;
	/**
	 * Becomes true once WaitForLayout has seen a measured root layout; reset in each onCreate so
	 * the poll runs again for a new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create has been raised in this process; passed to the create
	 * event as its first-time flag.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * One per process; created only by the first onCreate and reused by later instances, so state
	 * kept in it outlives single activities.
	 */
	public static BA processBA;
	/**
	 * Per-instance runtime bound to the root layout; stays null until afterFirstLayout, which
	 * onResume uses to tell a first creation from a return.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    /**
     * Weak link to an instance that was paused without finishing, so the next onCreate can finish
     * it and leave one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When set, onPause still raises activity_pause but keeps mostCurrent and does not mark the
     * process paused.
     */
    public static boolean dontPause;

    /**
     * Returns the class so other screens can pass it to StartActivity, as _lbl_click does with
     * azanstinng.getObject().
     */
    public static Class<?> getObject() {
		return settingspage.class;
	}
	/**
	 * Cached answers to whether the keypress and keyup handlers exist; null means not asked yet,
	 * so the lookup runs at most once per instance.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // Only the first instance in a process builds processBA, loads its handler table and sets
        // the device scale; later instances instead finish a leftover paused instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.settingspage");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (settingspage).");
				p.finish();
			}
		}

        // Marked paused until afterFirstLayout finishes, so events are not treated as running on a
        // visible screen while the layout is unmeasured.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared link to the old instance's runtime; afterFirstLayout sets it to the
        // new activityBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
        // The 5 ms poll is only scheduled here when the starter helper returns true; otherwise
        // this method does not post it.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
	 * the measured size and runs afterFirstLayout once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
            // keep polling until the root layout has been measured
            if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixing the params to the measured pixels keeps later percentage-based sizes computed
			// against a stable root size.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds the per-instance runtime, runs process and activity globals, raises activity_create
	 * then activity_resume, and returns early if another instance has become current.
	 */
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.settingspage");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance creates.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.settingspage", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals must run before activity_create, since _activity_create writes to the wrappers
        // that _globals creates.
        initializeProcessGlobals();
        initializeGlobals();
        
        BA.LogInfo("** Activity (settingspage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent may have changed while the create event ran, for example if a pause cleared
		// it, so the resume steps are skipped then.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (settingspage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection only on API 11 and up so the menu is
        // rebuilt from menuItems; a failure is only printed.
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
		// The list is made lazily, so menuItems stays null when no item was ever added and
		// onCreateOptionsMenu then returns false.
		if (menuItems == null)
			menuItems = new java.util.ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button by reflection only if the home-click handler
            // exists; any reflection error is printed and menu building goes on.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		// Each stored item becomes a menu entry with its optional icon; on API 11 and up, items
		// marked addToBar are shown in the action bar.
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
            // The click event name is the item's event name lower-cased with the current culture,
            // and the listener appends "_click".
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the home button is handled here; other items fall back to the default handling, since
    // their clicks go through the listeners set above.
    if (item.getItemId() == android.R.id.home) {
		processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    
    // The hook result is ignored and true is always returned, so the menu is always shown.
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
       // The event is raised only when a handler exists, sparing an event dispatch on every focus
       // change.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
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
    @Override
	 public boolean onKeyDown(int _keyCode, android.view.KeyEvent event) {
	    if (processBA.runHook("onkeydown", this, new Object[] {_keyCode, event}))
	        return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (_keyCode == android.view.KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = _keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
			    if (new HandleKeyDelayed().runDirectly(_keyCode))
			        return true;
            }
		}
		// Reached when no keypress handler exists or the handler let the key through.
		return super.onKeyDown(_keyCode, event);
	}
	 @Override
	 public boolean onKeyUp(int _keyCode, android.view.KeyEvent event) {
	        if (processBA.runHook("onkeyup", this, new Object[] {_keyCode, event}))
		        return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			// A null result, as well as true, counts as handled; only an explicit false passes the
			// key on to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keyCode);
			if (res == null || res == true)
                return true;
            }
		return super.onKeyUp(_keyCode, event);
	}
    /**
     * Raises activity_keypress for a key code, either from run with kc or directly from onKeyDown.
     */
    private class HandleKeyDelayed implements Runnable {
		int kc;

		public void run() {
            runDirectly(kc);
        }
        public boolean runDirectly(int _keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, _keyCode);
            // Null or true means handled. With false for the back key the screen finishes itself,
            // so a posted back key still closes it even though onKeyDown has already returned
            // true.
            if (res == null || res == true)
                return true;
            else if (_keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
	}
    
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it and not the one that started
		// the screen.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }

	@Override 
	public void onPause() {
        super.onPause();
        // A null _activity means afterFirstLayout has not run for this instance, so there is
        // nothing to pause yet.
        if (_activity == null)
            return;
        if (this != mostCurrent)
			return;
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (settingspage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (settingspage) Pause event (activity is not paused). **");
        // When dontPause is false, mostCurrent is cleared only after activity_pause, so the pause
        // handler can still reach this instance.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());        
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A screen that is not finishing is kept as previousOne so a later onCreate can finish it.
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
        // During first creation the resume event is sent by afterFirstLayout; afterwards it is
        // posted so it runs after the lifecycle callback returns.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later, but only if the instance it captured is still mostCurrent when
     * it runs; the weak link does not keep a closed screen alive.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (settingspage) Resume **");
		    // Checked again because setActivityPaused and the log may run code that changes
		    // mostCurrent.
		    if (mostCurrent != activity.get())
		    	return;
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// The result goes to processBA first; the hook gets only the request and result codes, not
		// the data intent.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals to create this screen's widget wrappers
		// and lists.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public void onRequestPermissionsResult(int requestCode,
        String[] permissions, int[] grantResults) {
        // One permission result event is raised per requested permission, with granted true when
        // its code is 0, the platform's granted value; grantResults is read at the same index as
        // permissions.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
    public static void initializeProcessGlobals() {
        try {
            // Runs initializeProcessGlobals on the package's main class by reflection; any failure
            // is rethrown unchecked, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Display names shown in the Arabic spinner, in the same order as the file names in _fontsarabic,
 * so a spinner position indexes both.
 */
public static java.lang.String[] _namesfontarabic = null;
public static java.lang.String[] _namesfontfarsi = null;
/**
 * Selected tab in the bottom bar, 0 to 3; _globals sets it to 3, and the save slot is 3 minus this
 * value.
 */
public static int _indexngavigat = 0;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv1 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv2 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv3 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _sv4 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerarabic = null;
public anywheresoftware.b4a.objects.collections.List _fontsarabic = null;
public anywheresoftware.b4a.objects.collections.List _fontsfarsi = null;
public anywheresoftware.b4a.objects.LabelWrapper _textarbi = null;
public anywheresoftware.b4a.objects.LabelWrapper _textfarsi = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinnerfarsi = null;
public anywheresoftware.b4a.objects.LabelWrapper _numsizearabic = null;
public anywheresoftware.b4a.objects.LabelWrapper _numsizefarsi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _addsizrfarsi = null;
public anywheresoftware.b4a.objects.ButtonWrapper _muinssizefarsi = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolorarabc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolorfarsi = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvscolors = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvsoverlay = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlcolors = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnloverlay = null;
/**
 * Holds the settings of the current tab; _initpage and _lbl_click replace it with a new instance,
 * so older references stop being the one that is saved.
 */
public ir.garrelio.com.classseting _setsave = null;
public anywheresoftware.b4a.objects.PanelWrapper _pallate1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.PanelWrapper _bgpanelcolor = null;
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
public ir.garrelio.com.playbackground _playbackground = null;
public ir.garrelio.com.playbackquranpage _playbackquranpage = null;
public ir.garrelio.com.qhablenam _qhablenam = null;
public ir.garrelio.com.sahifehlist _sahifehlist = null;
public ir.garrelio.com.salavatshomar _salavatshomar = null;
public ir.garrelio.com.search _search = null;
public ir.garrelio.com.send_problems _send_problems = null;
public ir.garrelio.com.serviceazan _serviceazan = null;
public ir.garrelio.com.setti _setti = null;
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
public static java.lang.String  _activity_create(boolean _firsttime) throws Exception{
// All four scroll views get an inner panel height of 10000 before use; only sv1 is added to the
// screen here, across the full width with height -1.
mostCurrent._sv1.Initialize(mostCurrent.activityBA,(int)(10000));
mostCurrent._sv2.Initialize(mostCurrent.activityBA,(int)(10000));
mostCurrent._sv3.Initialize(mostCurrent.activityBA,(int)(10000));
mostCurrent._sv4.Initialize(mostCurrent.activityBA,(int)(10000));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._sv1.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int)(-1));
// Inner panel is twice the screen height, so the loaded settings layout can scroll.
mostCurrent._sv1.getPanel().setHeight((int)(mostCurrent._activity.getHeight()*2));
// Must come before the init calls below, since they write to the labels, spinners and panels on
// this layout.
mostCurrent._sv1.getPanel().LoadLayout("settingsPage",mostCurrent.activityBA);
_inintnavgate();
_initspineraravic();
_initspinerfarsi();
// The stored slot for the quran name is loaded last, so it wins over the slot 1 values that
// _inintnavgate loads.
mostCurrent._setsave._initialize(processBA);
_initpage(mostCurrent._setsave._name_quran);
mostCurrent._pallate1.Initialize(mostCurrent.activityBA,"ss");
mostCurrent._pallate1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pallate1.LoadLayout("pallate",mostCurrent.activityBA);
// the colour palette sits at the bottom of the screen, as tall as 90% of the width
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pallate1.getObject()),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(90),mostCurrent.activityBA));
mostCurrent._pallate1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pallate1.setElevation((float)(10));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Lowers the Arabic sample size by one, going through int so any fraction is dropped (for example
 * 24.6 becomes 23), then shows it and saves it to the current tab's slot.
 */
public static String  _addsizrarabic_click() throws Exception{
int _s = 0;
_s = (int)(mostCurrent._textarbi.getTextSize())-1;
mostCurrent._textarbi.setTextSize((float)(_s));
mostCurrent._numsizearabic.setText(BA.ObjectToCharSequence(_s));
mostCurrent._setsave._settextsize((float)(_s));
// settings are stored per tab, slot = 3 - tab index
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Same as the Arabic one but for the translation sample: size minus one, shown and saved to the
 * current slot.
 */
public static String  _addsizrfarsi_click() throws Exception{
int _s = 0;
_s = (int)(mostCurrent._textfarsi.getTextSize())-1;
mostCurrent._textfarsi.setTextSize((float)(_s));
mostCurrent._numsizefarsi.setText(BA.ObjectToCharSequence(_s));
mostCurrent._setsave._settranslationtextsize((float)(_s));
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Opens the palette to pick the background colour: scrolls to the top, binds both canvases to
 * their panels, tags the picker "bgPanel" for _pnlcolors_touch, and stops sv1 scrolling while
 * picking.
 */
public static String  _bgpanelcolor_click() throws Exception{
mostCurrent._sv1.setScrollPosition((int)(0));
mostCurrent._pallate1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cvscolors.Initialize((android.view.View)(mostCurrent._pnlcolors.getObject()));
mostCurrent._cvsoverlay.Initialize((android.view.View)(mostCurrent._pnloverlay.getObject()));
mostCurrent._pnlcolors.setTag((Object)("bgPanel"));
mostCurrent._pnlcolors.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Hides the palette and saves every current choice at once: fonts by spinner position, colours and
 * sizes read back from the sample labels.
 */
public static String  _btnok_click() throws Exception{
mostCurrent._pallate1.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._setsave._initialize(processBA);
// The spinner position indexes the file name list, which shares its order with the display names.
mostCurrent._setsave._setfont(BA.ObjectToString(mostCurrent._fontsarabic.Get(mostCurrent._spinnerarabic.getSelectedIndex())));
mostCurrent._setsave._settextcolor(mostCurrent._textarbi.getTextColor());
mostCurrent._setsave._settextsize(mostCurrent._textarbi.getTextSize());
mostCurrent._setsave._settranslationfont(BA.ObjectToString(mostCurrent._fontsfarsi.Get(mostCurrent._spinnerfarsi.getSelectedIndex())));
mostCurrent._setsave._settranslationtextcolor(mostCurrent._textfarsi.getTextColor());
mostCurrent._setsave._settranslationtextsize(mostCurrent._textfarsi.getTextSize());
try {
// panel1's tag holds an int colour once a background was picked in _pnlcolors_touch; if the
// conversion throws, the error is logged and the save below still goes ahead.
mostCurrent._setsave._setbgcolor((int)(BA.ObjectToNumber(mostCurrent._panel1.getTag())));
 } 
       catch (Exception e12) {
			processBA.setLastException(e12);
anywheresoftware.b4a.keywords.Common.LogImpl("0110952463",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("0110952467",BA.NumberToString(_indexngavigat),0);
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Creates the wrappers, the font name and file lists, a new settings object and the default tab 3;
 * it must run before any handler that uses these fields.
 */
public static String  _globals() throws Exception{
mostCurrent._sv1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv2 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv3 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._sv4 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._spinnerarabic = new anywheresoftware.b4a.objects.SpinnerWrapper();
// Six Arabic display names paired with the six files in _fontsarabic; four Farsi names pair with
// the four files in _fontsfarsi.
_namesfontarabic = new String[]{"\u0642\u0631\u0627\u0646","\u0642\u0631\u0627\u0646 \u0637\u0647","\u0646\u06cc\u0631\u06cc\u0632\u06cc","\u0646\u0633\u062e","\u0646\u0627\u0632\u0646\u06cc\u0646","\u0645\u0635\u062d\u0641 \u0642\u0631\u0622\u0646"};
_namesfontfarsi = new String[]{"\u0633\u0646\u0633","\u0648\u0632\u06cc\u0631","\u0646\u0627\u0632\u0646\u06cc\u0646","\u0646\u06cc\u0631\u06cc\u0632\u06cc"};
mostCurrent._fontsarabic = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._fontsarabic = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"quranfont.ttf","qurantaha.ttf","neirizi.ttf","naskh.ttf","Nazanin.ttf","Moshaf.ttf"});
mostCurrent._fontsfarsi = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._fontsfarsi = anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"iransans_bold.ttf","Vazir-Bold.ttf","Nazanin.ttf","neirizi.ttf"});
mostCurrent._textarbi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._textfarsi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinnerfarsi = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._numsizearabic = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._numsizefarsi = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._addsizrfarsi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._muinssizefarsi = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._pnlcolorarabc = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlcolorfarsi = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._cvscolors = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._cvsoverlay = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
mostCurrent._pnlcolors = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnloverlay = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._setsave = new ir.garrelio.com.classseting();
_indexngavigat = (int) (3);
mostCurrent._pallate1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bgpanelcolor = new anywheresoftware.b4a.objects.PanelWrapper();
return "";
}
/**
 * Builds a four-label bottom bar, each label tagged with its index so _lbl_click knows which one
 * was tapped, and colours the label of _indexngavigat.
 */
public static String  _inintnavgate() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnlnav = null;
int _itemwith = 0;
int _i = 0;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
_pnlnav = new anywheresoftware.b4a.objects.PanelWrapper();
_pnlnav.Initialize(mostCurrent.activityBA,"dd");
_pnlnav.setColor(ir.garrelio.com.mycod._colorthem);
// bottom navigation bar
mostCurrent._activity.AddView((android.view.View)(_pnlnav.getObject()),(int)(0),(int)(anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(15),mostCurrent.activityBA));
final String[] _txts = new String[]{"\u0627\u0630\u0627\u0646\u06af\u0648","\u0646\u0647\u062c \u0627\u0644\u0628\u0644\u0627\u063a\u0647","\u0645\u0641\u0627\u062a\u06cc\u062d","\u0642\u0631\u0627\u0646"};
// Each of the four labels gets a quarter of the width, for example 270 pixels on a 1080-pixel
// screen, at x = 0, 270, 540 and 810.
_itemwith = (int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA)/(double)4);
{
final int step14 = 1;
final int limit14 = (int) (3);
_i = (int) (0) ;
for (;_i <= limit14 ;_i = _i + step14 ) {
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setTag((Object)(_i));
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_lbl.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_lbl.setText(BA.ObjectToCharSequence(_txts[_i]));
// Label height is taken from the panel's current height.
_pnlnav.AddView((android.view.View)(_lbl.getObject()),(int)(_i*_itemwith),(int)(0),_itemwith,_pnlnav.getHeight());
// highlight the selected tab
if (_i==_indexngavigat) { 
_lbl.setColor((int)(0xff37c019));
 };
 }
};
// Loads slot 1 into the page each time the bar is built; callers that want another slot call
// _initpage again afterwards.
_initpage((int)(1));
return "";
}
/**
 * Replaces _setsave with a fresh object, loads the given slot, and applies the stored fonts, sizes
 * and colours to both sample labels, spinners, swatches, size labels and background panels.
 */
public static String  _initpage(int _namefont) throws Exception{
mostCurrent._setsave = new ir.garrelio.com.classseting();
mostCurrent._setsave._initialize(processBA);
mostCurrent._setsave._load(_namefont);
mostCurrent._textarbi.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._setsave._getfont()));
mostCurrent._textarbi.setTextSize(mostCurrent._setsave._gettextsize());
mostCurrent._textarbi.setTextColor(mostCurrent._setsave._gettextcolor());
mostCurrent._textfarsi.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(mostCurrent._setsave._gettranslationfont()));
mostCurrent._textfarsi.setTextSize(mostCurrent._setsave._gettranslationtextsize());
mostCurrent._textfarsi.setTextColor(mostCurrent._setsave._gettranslationtextcolor());
// The spinner position is found by looking up the stored file name in the list of font files.
mostCurrent._spinnerarabic.setSelectedIndex(mostCurrent._fontsarabic.IndexOf((Object)(mostCurrent._setsave._getfont())));
mostCurrent._spinnerfarsi.setSelectedIndex(mostCurrent._fontsfarsi.IndexOf((Object)(mostCurrent._setsave._gettranslationfont())));
// Swatches and size labels are read back from the sample labels after they are set, so they show
// what the labels actually hold.
mostCurrent._pnlcolorarabc.setColor(mostCurrent._textarbi.getTextColor());
mostCurrent._numsizearabic.setText(BA.ObjectToCharSequence(mostCurrent._textarbi.getTextSize()));
mostCurrent._pnlcolorfarsi.setColor(mostCurrent._textfarsi.getTextColor());
mostCurrent._numsizefarsi.setText(BA.ObjectToCharSequence(mostCurrent._textfarsi.getTextSize()));
mostCurrent._bgpanelcolor.setColor(mostCurrent._setsave._getsetbgcolor());
mostCurrent._panel1.setColor(mostCurrent._setsave._getsetbgcolor());
return "";
}
/**
 * Builds a three-page pager: page 1 holds its own copy of the settings layout, and pages 2 and 3
 * hold sv2 and sv3; the pager fills the whole screen.
 */
public static String  _initpager() throws Exception{
de.amberhome.viewpager.AHPageContainer _pager = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl1 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl2 = null;
anywheresoftware.b4a.objects.PanelWrapper _pnl3 = null;
de.amberhome.viewpager.AHViewPager _viepager = null;
_pager = new de.amberhome.viewpager.AHPageContainer();
_pager.Initialize(mostCurrent.activityBA);
_pnl1 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl1.Initialize(mostCurrent.activityBA,"");
_pnl1.setColor(anywheresoftware.b4a.keywords.Common.Colors.Gray);
_pnl1.LoadLayout("settingsPage",mostCurrent.activityBA);
_pnl2 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl2.Initialize(mostCurrent.activityBA,"");
_pnl2.AddView((android.view.View)(mostCurrent._sv2.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int)(-1));
_pnl3 = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl3.Initialize(mostCurrent.activityBA,"");
_pnl3.AddView((android.view.View)(mostCurrent._sv3.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),(int)(-1));
_pager.AddPage((java.lang.Object)(_pnl1.getObject()),"1");
_pager.AddPage((java.lang.Object)(_pnl2.getObject()),"2");
_pager.AddPage((java.lang.Object)(_pnl3.getObject()),"3");
_viepager = new de.amberhome.viewpager.AHViewPager();
_viepager.Initialize2(mostCurrent.activityBA,_pager,"viewPager");
mostCurrent._activity.AddView((android.view.View)(_viepager.getObject()),(int)(0),(int)(0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float)(100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float)(100),mostCurrent.activityBA));
return "";
}
public static String  _initspineraravic() throws Exception{
// Fills the Arabic spinner with display names; their positions match _fontsarabic file names.
mostCurrent._spinnerarabic.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_namesfontarabic)));
return "";
}
public static String  _initspinerfarsi() throws Exception{
mostCurrent._spinnerfarsi.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList((Object[])(_namesfontfarsi)));
return "";
}
/**
 * Tab 0 opens another screen and returns; any other tab becomes the current tab, the bar is
 * rebuilt, and that tab's stored slot is loaded.
 */
public static String  _lbl_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _lbl = null;
_lbl = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
// The tapped label is taken from the event sender, and its tag is the index set in _inintnavgate.
_lbl = (anywheresoftware.b4a.objects.ConcreteViewWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ConcreteViewWrapper(), (android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA))));
anywheresoftware.b4a.keywords.Common.LogImpl("0111214594",BA.ObjectToString(_lbl.getTag()),0);
// tab 0 opens the azan settings screen
if (_lbl.getTag().equals((Object)(0))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(ir.garrelio.com.azanstinng.getObject()));
if (true) return BA.ObjectToString(true);
 };
mostCurrent._setsave = new ir.garrelio.com.classseting();
_indexngavigat = (int)(BA.ObjectToNumber(_lbl.getTag()));
// Adds a freshly built bar whose highlight follows the new index, and loads slot 1 as part of
// that.
_inintnavgate();
// Tabs 3, 2 and 1 each load their own slot name from the settings object; tab 0 never gets here.
if (_indexngavigat==3) { 
_initpage(mostCurrent._setsave._name_quran);
 };
if (_indexngavigat==2) { 
_initpage(mostCurrent._setsave._name_mfati);
 };
if (_indexngavigat==1) { 
_initpage(mostCurrent._setsave._name_nahj);
 };
return "";
}
/**
 * Raises the Arabic sample size by one (int truncation first, so 24.6 becomes 25), then shows it
 * and saves it to the current slot.
 */
public static String  _muinssizearabic_click() throws Exception{
int _s = 0;
_s = (int)(mostCurrent._textarbi.getTextSize())+1;
mostCurrent._textarbi.setTextSize((float)(_s));
mostCurrent._numsizearabic.setText(BA.ObjectToCharSequence(_s));
mostCurrent._setsave._settextsize((float)(_s));
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Raises the translation sample size by one, shows it and saves it to the current slot.
 */
public static String  _muinssizefarsi_click() throws Exception{
int _s = 0;
_s = (int)(mostCurrent._textfarsi.getTextSize())+1;
mostCurrent._textfarsi.setTextSize((float)(_s));
mostCurrent._numsizefarsi.setText(BA.ObjectToCharSequence(_s));
mostCurrent._setsave._settranslationtextsize((float)(_s));
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Opens the palette with target "Arabic" for _pnlcolors_touch, binding both canvases to their
 * panels first so the touch handler can read pixels and draw.
 */
public static String  _pnlcolorarabc_click() throws Exception{
mostCurrent._pallate1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cvscolors.Initialize((android.view.View)(mostCurrent._pnlcolors.getObject()));
mostCurrent._cvsoverlay.Initialize((android.view.View)(mostCurrent._pnloverlay.getObject()));
mostCurrent._pnlcolors.setTag((Object)("Arabic"));
mostCurrent._pnlcolors.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Same as the Arabic opener but with target "Farsi", and it also stops sv1 scrolling while
 * picking.
 */
public static String  _pnlcolorfarsi_click() throws Exception{
mostCurrent._pallate1.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._cvscolors.Initialize((android.view.View)(mostCurrent._pnlcolors.getObject()));
mostCurrent._cvsoverlay.Initialize((android.view.View)(mostCurrent._pnloverlay.getObject()));
mostCurrent._pnlcolors.setTag((Object)("Farsi"));
mostCurrent._pnlcolors.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnloverlay.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._sv1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Reads the colour under the touch from the wheel bitmap and applies it to the target named in
 * pnlcolors' tag, then draws a ring marking the touch point.
 */
public static String  _pnlcolors_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bmp = null;
int _p = 0;
// ignore touches outside the circular colour wheel
if (anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power(_x-(float)(mostCurrent._pnlcolors.getWidth()/(double)2),2)+anywheresoftware.b4a.keywords.Common.Power(_y-(float)(mostCurrent._pnlcolors.getHeight()/(double)2),2))>mostCurrent._pnlcolors.getWidth()/(double)2) { 
if (true) return "";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("0110886915",BA.NumberToString(_x),0);
try {
_bmp = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
// Needs _cvscolors bound by one of the palette click handlers; if reading fails, the error is
// logged and the marker is still drawn.
_bmp.setObject((android.graphics.Bitmap)(mostCurrent._cvscolors.getBitmap().getObject()));
_p = _bmp.GetPixel((int)(_x),(int)(_y));
if (mostCurrent._pnlcolors.getTag().equals((Object)("Farsi"))) { 
mostCurrent._textfarsi.setTextColor(_p);
mostCurrent._pnlcolorfarsi.setColor(_p);
 }else if(mostCurrent._pnlcolors.getTag().equals((Object)("bgPanel"))) { 
mostCurrent._bgpanelcolor.setColor(_p);
mostCurrent._panel1.setColor(_p);
mostCurrent._panel1.setTag((Object)(_p));
 }else {
mostCurrent._textarbi.setTextColor(_p);
mostCurrent._pnlcolorarabc.setColor(_p);
mostCurrent._pnlcolorarabc.Invalidate();
 };
 } 
       catch (Exception e27) {
			processBA.setLastException(e27);
anywheresoftware.b4a.keywords.Common.LogImpl("0110886939",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
// draw the selection marker on the overlay
mostCurrent._cvsoverlay.DrawColor(anywheresoftware.b4a.keywords.Common.Colors.Transparent);
mostCurrent._cvsoverlay.DrawCircle(_x,_y,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(20)),anywheresoftware.b4a.keywords.Common.Colors.Black,anywheresoftware.b4a.keywords.Common.False,anywheresoftware.b4a.keywords.Common.DipToCurrent((int)(3)));
mostCurrent._pnlcolors.Invalidate();
mostCurrent._pnloverlay.Invalidate();
return "";
}
/**
 * Applies the chosen Arabic font file at once and saves it to the current tab's slot.
 */
public static String  _spinnerarabic_itemclick(int _position,Object _value) throws Exception{
mostCurrent._textarbi.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(BA.ObjectToString(mostCurrent._fontsarabic.Get(_position))));
mostCurrent._setsave._setfont(BA.ObjectToString(mostCurrent._fontsarabic.Get(_position)));
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Applies the chosen translation font file at once and saves it to the current tab's slot.
 */
public static String  _spinnerfarsi_itemclick(int _position,Object _value) throws Exception{
mostCurrent._textfarsi.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets(BA.ObjectToString(mostCurrent._fontsfarsi.Get(_position))));
mostCurrent._setsave._settranslationfont(BA.ObjectToString(mostCurrent._fontsfarsi.Get(_position)));
mostCurrent._setsave._save((int)(3-_indexngavigat));
return "";
}
/**
 * Only logs the new page position.
 */
public static String  _viewpager_pagechanged(int _position) throws Exception{
anywheresoftware.b4a.keywords.Common.LogImpl("0111083521",BA.NumberToString(_position),0);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
}
