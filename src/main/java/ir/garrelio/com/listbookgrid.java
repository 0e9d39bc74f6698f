/*
 * Shows a swipeable, tabbed grid of chapters read from one of three SQLite book databases, chosen
 * by the string main._namebook ("quran", "mfati" or "nahj"), with typed and spoken search,
 * per-page pins, a sort popup and a banner for the last item read. The Activity lifecycle methods
 * build the B4A runtime objects, wait for the first layout and then raise the "globals" and
 * "activity_create" events, which the runtime dispatches to the matching underscore-prefixed
 * static methods below. Those methods act on the instance in mostCurrent and share one static
 * connection _sql and one static cursor _cur: every page change, search or sort replaces _cur and
 * then notifies a grid, whose LV_ callbacks count and bind rows from whatever _cur holds at that
 * moment. _globals must run before _activity_create, and _activity_create opens the database
 * before it builds the tabs, pages, voice button and banner.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.sql.SQL;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Each instance talks to the B4A runtime through two BA objects: processBA, created once per
 * process and kept across instances, and activityBA, built by each instance only after its first
 * layout pass.
 */
public class listbookgrid extends Activity implements B4AActivity{
	/**
	 * Created by the first onCreate in the process and reused afterwards; the static subs raise
	 * events and start activities through it even when no instance is current.
	 */
	public static BA processBA;
	BA activityBA;
	ActivityWrapper _activity;
	/**
	 * Filled lazily by addMenuItem; left null when nothing adds items, which makes
	 * onCreateOptionsMenu return false.
	 */
	java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	/**
	 * Because this is false, onCreate requests the no-title window feature before setting the
	 * content view.
	 */
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * so only one instance stays alive, and onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and leaves processBA
     * marked as running.
     */
    public static boolean dontPause;
    /**
     * The instance every static sub reads views and wrappers from; set in onCreate and onResume
     * and cleared in onPause, so callbacks belonging to a replaced or paused instance can detect
     * that they no longer apply.
     */
    public static listbookgrid mostCurrent;	
	private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * True until the first activity_create has been raised in this process; passed to that event
	 * as its FirstTime argument.
	 */
	static boolean isFirst = true;
    /**
     * Set once WaitForLayout has run afterFirstLayout, so any further polls for the same creation
     * stop; onCreate resets it.
     */
    static boolean afterFirstLayout;

	
	
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA and records the display
		// density; a later instance instead finishes the instance remembered in previousOne.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.listbookgrid");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// The weak reference may already be cleared, and the new instance must not finish
			// itself.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listbookgrid).");
				p.finish();
			}
		}
        // The activity counts as paused through the rest of creation; afterFirstLayout clears the
        // flag just before it raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to be called before setContentView, which is why it comes ahead of
		// the layout being installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        
		// Drops the shared reference to the previous instance's activityBA; afterFirstLayout
		// stores the new one once it exists.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Resetting the flag lets the new WaitForLayout run afterFirstLayout for this instance.
		afterFirstLayout = false;
		WaitForLayout wl = new WaitForLayout();
		// The same WaitForLayout is handed to the starter helper, and it is only posted here,
		// after 5 ms, when the helper returns true.
		if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler every 5 ms until the root layout has a nonzero width, then copies
	 * the measured size into its layout params and runs afterFirstLayout for the current instance
	 * once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// Keeps several posted copies from running the setup twice.
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// A width of 0 means the layout has not been measured yet, so the runnable reposts
			// itself and tries again.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// The measured height and width are written into the layout params before any view is
			// added to the layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Builds this instance's activityBA and ActivityWrapper, then raises globals, activity_create
	 * and activity_resume in that order; the subs rely on mostCurrent._activity and the wrappers
	 * created by _globals existing by then.
	 */
	private void afterFirstLayout() {
        // An instance replaced while its layout was pending skips setup entirely.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.listbookgrid");
        
        // Published as a weak reference so the process-wide BA can reach the current activity's BA
        // without keeping the instance alive.
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: SHELL is raised once per process and CREATE with the runtime
        // objects, after which the wrapper is rebound.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.listbookgrid", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
            
        }
        // Process globals come from main's initializeProcessGlobals through reflection, then
        // _globals creates this instance's wrappers; _activity_create dereferences those wrappers,
        // so these two calls must precede it.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (listbookgrid) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have switched mostCurrent to another instance, in which case this
		// one neither unpauses nor raises activity_resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listbookgrid) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later the options menu is invalidated through reflection so it is rebuilt
        // with any items added during activity_create; a failure is only printed.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
				
			} 
       }
    }
	/**
	 * Items are kept in insertion order, which is the order onCreateOptionsMenu adds them to the
	 * menu.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Enables the action bar home button when activity_actionbarhomeclick exists, lets the
	 * oncreateoptionsmenu hook take over, and otherwise adds one MenuItem per queued B4AMenuItem
	 * with its icon, action-bar flag and a click listener.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // ActionBar and getActionBar are reached by reflection; any exception is printed and
            // menu building continues.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		// A hook returning true means it built the menu itself.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		// Returning false tells Android not to show a menu.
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
			// Event names are lowercased with BA.cul so they match the lowercase sub names; the
			// listener appends _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This fixed item id is the one routed to activity_actionbarhomeclick; every other item goes
    // to the default handling.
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
    // Always returns true, so the menu is shown whatever the hook does.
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
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises <eventName>_click with the menu item's title as the sender, and always reports the
	 * click as handled.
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
    /**
     * The module reference passed to _sr._initialize and to StartActivity when this activity
     * starts itself.
     */
    public static Class<?> getObject() {
		return listbookgrid.class;
	}
    /**
     * Cached subExists results; null until the first key event, after which the lookup is not
     * repeated.
     */
    private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// A hook returning true consumes the key before any sub runs.
		if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
			return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
        	// On API 18 and later the back key is consumed at once and the keypress sub runs later
        	// from the handler; other keys run the sub synchronously and fall back to the default
        	// handling when it returns false.
        	if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
        		HandleKeyDelayed hk = new HandleKeyDelayed();
        		hk.kc = keyCode;
        		BA.handler.post(hk);
        		return true;
        	}
        	else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
        	}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Runs activity_keypress either directly or, for the deferred back key, from the handler queue
	 * through run.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			// A null or True result means the sub consumed the key; False on the back key finishes
			// the activity; False on any other key is passed back so onKeyDown defers to Android.
			// With _activity_keypress below, which returns False for every key, each non-back key
			// goes to the default handling.
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
	}
	@Override 
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
			return true;
		// Same lazy lookup and consume rule as onKeyDown, using activity_keyup.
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
		// Replacing the stored intent makes later getIntent calls see the new one.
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
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listbookgrid) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listbookgrid) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Unless dontPause, clearing mostCurrent lets ResumeMessage and the other callbacks see
        // that this instance is no longer current.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused but unfinished instance is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the remembered instance so a later onCreate does not try to finish it.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        // Becomes current again before the deferred resume message checks identity.
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted rather than raised, so it runs after onResume has
        	// returned.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Carries a weak reference to the instance that resumed; run returns without unpausing if
     * another instance became current or mostCurrent was cleared before the message ran.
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
            BA.LogInfo("** Activity (listbookgrid) Resume **");
		    if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
		// processBA handles the result before the hook, which receives only the request and result
		// codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises globals, which the runtime routes to _globals to create this instance's wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

    /**
     * Raises one activity_permissionresult event per permission, with granted true when the result
     * code is 0; for two permissions answered 0 and a non-zero code that is (p1, true) then (p2,
     * false). The resumable voice search waits on this event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

    /**
     * Looks up the main class under the application's package by reflection and runs its
     * initializeProcessGlobals; any failure is rethrown unchecked, which aborts creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * One connection per process; _sqlinit opens it on <namebook>.db and _lastread_click closes and
 * reopens it when switching books.
 */
public static anywheresoftware.b4a.sql.SQL _sql = null;
/**
 * The single cursor behind every grid page: each query reassigns it, and the LV_ callbacks count
 * and bind whatever it currently holds, so a page shows its own rows only after its query has run.
 */
public static anywheresoftware.b4a.sql.SQL.CursorWrapper _cur = null;
/**
 * Rows of the lastread table for the current book, left on the last row by _lastreaditem and read
 * by _lastread_click.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _crread = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearechspeach = null;
public com.brandsum.speechrecognitionnoui _sr = null;
public static String _interstitialplacement = "";
public wir.hitex.recycler.Hitex_RecyclerViewPager _rvp = null;
/**
 * Set by _lv_itemclick to whether the opened item came from a 30-row result.
 */
public static boolean _swichtab1 = false;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tface = null;
/**
 * Sized 7 by _globals; slot 0 is the moving highlight and slots 1 to n are the tabs, with n from
 * _rvp_getitemcount, so n may not exceed 6.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbltab = null;
public anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * Row count of the last cursor built by _rvp_onbindviewholder.
 */
public static int _rowcount1 = 0;
/**
 * Ten slots are created by _globals, but only slots 0 to n-1 are replaced by built grids in
 * _ahviewpager; the index of each slot equals its pager page.
 */
public wir.hitex.recycler.Hitex_LayoutView[] _lv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editsearch = null;
public de.amberhome.viewpager.AHViewPager _ah = null;
public de.amberhome.viewpager.AHPageContainer _pc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltab = null;
/**
 * Pinned row indexes stored as strings and saved to the file "listpins"+book+page; for example the
 * quran's page 0 uses listpinsquran0.
 */
public anywheresoftware.b4a.objects.collections.List _listpins = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _popupmenu = null;
public anywheresoftware.b4a.objects.PanelWrapper _popupmenutypelv = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _font = null;
public anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
public b4a.example.dateutils _dateutils = null;
/**
 * _main._namebook selects the database file, the tab count and every query branch in the subs
 * below.
 */
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.act_matn _act_matn = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.sahifehshow _sahifehshow = null;
public ir.garrelio.com.khatme _khatme = null;
public ir.garrelio.com.quranpage _quranpage = null;
public ir.garrelio.com.showlinepage _showlinepage = null;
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
 * Builds the screen for the book named in _main._namebook: loads pins, sets up speech recognition
 * and colors, opens the database, fills _list with tab titles and runs the first query, then adds
 * tabs, the action bar, the pager, the voice button and the last-read banner.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
String _sort = "";
mostCurrent._cd.Initialize2((int) (0x960a0a0a),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
// Pins are read from the page-1 file at start, for example listpinsquran1; _pager_pagechanged
// later reloads the file of whichever page is shown.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(1))) { 
mostCurrent._listpins = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(1));
 };
// The event prefix sr routes recognizer events to _sr_beginningofspeech, _sr_endofspeech,
// _sr_error and _sr_results.
mostCurrent._sr._initialize(processBA,"sr",getObject());
mostCurrent._sr._setnorecognizerbeep(anywheresoftware.b4a.keywords.Common.True);
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colorthem")) { 
// The mere presence of the colorthem file selects _mycod._colorthem; without it a fixed color is
// used.
mostCurrent._activity.setColor(mostCurrent._mycod._colorthem);
 }else {
mostCurrent._activity.setColor((int) (0xffffd981));
 };
mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
anywheresoftware.b4a.keywords.Common.LogImpl("034471958",mostCurrent._main._namebook,0);
// For "quran" this opens quran.db, copying it from the assets on first run.
_sqlinit(mostCurrent._main._namebook+".db");
mostCurrent._list.Initialize();
// Each book adds as many titles to _list as _rvp_getitemcount returns pages (2, 5 and 3), because
// tab and highlight text is read from _list by page index. Any other book leaves _list empty and
// no page is built.
if (mostCurrent._main._namebook.equals("quran")) { 
mostCurrent._list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"سورها","جزء ها"}));
// The saved sort choice is shared with _popsort_click and _pager_pagechanged; only the value nozol
// selects the NozolSort order, while any other value or a missing file means chapter order.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popsort")) { 
_sort = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popsort");
 }else {
_sort = "sureh";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("034471970",_sort,0);
if (_sort.equals("nozol")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
 };
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
mostCurrent._list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"ادعیه","اعمال","زیارت","ملحقات","باقیات الصالحات"}));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category=2 ORDER BY id ASC "));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
mostCurrent._list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"خطبه ها","نامه ها","حکمت ها"}));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type=1 ORDER BY categories ASC "));
 };
// Tabs are built before the pager because page-change handling moves the highlight among the
// labels _tabs creates.
_tabs(mostCurrent._list);
// search action bar on top of the screen
_actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbar.Initialize(mostCurrent.activityBA,"");
// The search action bar spans the full width and is 10%x tall at the top edge.
mostCurrent._activity.AddView((android.view.View)(_actionbar.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_actionbar.LoadLayout("actionbarsearchScend",mostCurrent.activityBA);
_actionbar.setColor(mostCurrent._mycod._colorthem);
_ahviewpager();
_uisearechspeach();
_lastreaditem();
return "";
}
/**
 * Back finishes the activity; False is returned for every key, so HandleKeyDelayed treats the key
 * as not consumed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return anywheresoftware.b4a.keywords.Common.False;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
new anywheresoftware.b4a.objects.RuntimePermissions();
_permission.equals("android.permission.RECORD_AUDIO");
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one page per tab, each holding its own grid in _lv, puts them into _pc and wraps that in
 * the pager, which sits below the 20%x-tall header area and fills the rest of the screen height.
 */
public static String  _ahviewpager() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _page = null;
int _t1 = 0;
_page = new anywheresoftware.b4a.objects.PanelWrapper();
_page.Initialize(mostCurrent.activityBA,"");
mostCurrent._pc.Initialize(mostCurrent.activityBA);
{
final int step1 = 1;
// For quran the loop runs t1 = 0 and 1; for an unknown book the limit is -1 and no page is made.
final int limit1 = (int) (_rvp_getitemcount()-1);
_t1 = (int) (0) ;
for (;_t1 <= limit1 ;_t1 = _t1 + step1 ) {
_page = new anywheresoftware.b4a.objects.PanelWrapper();
_page.Initialize(mostCurrent.activityBA,"");
mostCurrent._lv[_t1] = new wir.hitex.recycler.Hitex_LayoutView();
// Every grid uses the event prefix LV, so all pages share the LV_ callbacks and the shared _cur;
// GridView(7) gives seven columns in right-to-left order.
mostCurrent._lv[_t1].Initializer(mostCurrent.activityBA,"LV").GridView((int) (7)).RTL().FastScrollType((int) (3)).Build();
// Grid height is 100%y minus 20%x, matching the space left below the header.
_page.AddView((android.view.View)(mostCurrent._lv[_t1].getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
mostCurrent._lv[_t1].Show();
// Page t1 is inserted at index t1, so page and _lv indexes coincide.
mostCurrent._pc.AddPageAt((android.view.View)(_page.getObject()),"1",_t1);
 }
};
mostCurrent._ah.Initialize2(mostCurrent.activityBA,mostCurrent._pc,"Pager");
anywheresoftware.b4a.keywords.Common.LogImpl("034734103",BA.NumberToString(mostCurrent._ah.getCurrentPage()),anywheresoftware.b4a.keywords.Common.Colors.Yellow);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ah.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (20),mostCurrent.activityBA));
// Asks for the page at index _pc.getCount(), which is 2 for quran whose pages are 0 and 1; the
// logs on either side record the current page before and after.
mostCurrent._ah.GotoPage(mostCurrent._pc.getCount(),anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.LogImpl("034734107",BA.NumberToString(mostCurrent._ah.getCurrentPage()),anywheresoftware.b4a.keywords.Common.Colors.Red);
return "";
}
/**
 * Maps the sender text to a toast; text matching none of the three values shows nothing.
 */
public static String  _autos_click(String _textforshow) throws Exception{
switch (BA.switchObjectToInt(_textforshow,"Automobiles","Passenger Buses","Trucks")) {
case 0: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Autos: Cars"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 1: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Autos: Buses"),anywheresoftware.b4a.keywords.Common.False);
 break; }
case 2: {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("Autos: Trucks"),anywheresoftware.b4a.keywords.Common.False);
 break; }
}
;
return "";
}
/**
 * Toggles a pin on the row whose 1-based number is the clicked button's text, saves the current
 * page's pin list and refreshes that page's grid.
 */
public static String  _btnpin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _btnpin = null;
String _index = "";
_btnpin = new anywheresoftware.b4a.objects.ButtonWrapper();
_btnpin.setObject((android.widget.Button)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
anywheresoftware.b4a.keywords.Common.LogImpl("035782661",BA.ObjectToString(mostCurrent._listpins),0);
// Converts the 1-based label into a 0-based index string: text "5" gives 4, which is stored and
// compared as text.
_index = BA.NumberToString(Double.parseDouble(_btnpin.getText())-1.0);
// Absent means pin: the index is appended and the grid is told that position was removed; present
// means unpin.
if (mostCurrent._listpins.IndexOf(_index.trim())==-1) { 
mostCurrent._listpins.Add((Object)(_index.trim()));
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyItemRemoved((int) (Double.parseDouble(_index)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سنجاق شد"),anywheresoftware.b4a.keywords.Common.True);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("سنجاق برداشته شد"),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._listpins.RemoveAt(mostCurrent._listpins.IndexOf((Object)(_index)));
 };
anywheresoftware.b4a.keywords.Common.LogImpl("035782673",_btnpin.getText(),0);
anywheresoftware.b4a.keywords.Common.LogImpl("035782674",BA.ObjectToString(mostCurrent._listpins),0);
// Saved under the current page number, so each book and page keeps a separate pin file.
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()),mostCurrent._listpins);
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
// After a change the grid is rebound in full and scrolled back to the first row.
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].ScrollToPosition((int) (0));
return "";
}
/**
 * Replaces the shared cursor with a LIKE query on book-specific columns, wrapping the text in %,
 * so "ab" becomes %ab% and an empty text matches every row whose column is not null; only the
 * current page's grid is refreshed.
 */
public static String  _editsearch_textchanged(String _oldtext,String _newtext) throws Exception{
if (mostCurrent._main._namebook.equals("quran")) { 
mostCurrent._list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"سورها","جزء ها"}));
// The previous cursor is closed before being replaced.
if (_cur.IsInitialized()) _cur.Close();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE SurahNames like ? or search like ?", new String[]{"%"+_newtext+"%","%"+_newtext+"%"}));
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
if (_cur.IsInitialized()) _cur.Close();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE list like ?", new String[]{"%"+_newtext+"%"}));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
if (_cur.IsInitialized()) _cur.Close();
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE title like ? or fa like ?", new String[]{"%"+_newtext+"%","%"+_newtext+"%"}));
 };
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
return "";
}
/**
 * Creates this instance's wrappers; runs on each activity creation through the globals event,
 * before _activity_create.
 */
public static String  _globals() throws Exception{
mostCurrent._crread = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._pnlsearechspeach = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._sr = new com.brandsum.speechrecognitionnoui();
_interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
mostCurrent._rvp = new wir.hitex.recycler.Hitex_RecyclerViewPager();
mostCurrent._tface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._tface.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("neirizi.ttf")));
// Seven label slots: the highlight at 0 plus at most six tabs.
mostCurrent._lbltab = new anywheresoftware.b4a.objects.LabelWrapper[(int) (7)];
{
int d0 = mostCurrent._lbltab.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbltab[i0] = new anywheresoftware.b4a.objects.LabelWrapper();
}
}
;
mostCurrent._list = new anywheresoftware.b4a.objects.collections.List();
_rowcount1 = 0;
// Ten grid slots; only as many as there are pages get real views.
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView[(int) (10)];
{
int d0 = mostCurrent._lv.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lv[i0] = new wir.hitex.recycler.Hitex_LayoutView();
}
}
;
mostCurrent._editsearch = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._ah = new de.amberhome.viewpager.AHViewPager();
mostCurrent._pc = new de.amberhome.viewpager.AHPageContainer();
mostCurrent._pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._listpins = new anywheresoftware.b4a.objects.collections.List();
mostCurrent._listpins.Initialize();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._popupmenu = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._popupmenutypelv = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._font = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
// Cell labels use this font; the tabs use _tface.
mostCurrent._font.setObject((android.graphics.Typeface)(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf")));
mostCurrent._cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
return "";
}
/**
 * The first click creates the typeListView popup covering the whole screen, raised to 40dip
 * elevation above the content; later clicks only flip its visibility.
 */
public static String  _label2_click() throws Exception{
if (mostCurrent._popupmenutypelv.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._popupmenutypelv.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._popupmenutypelv.getVisible()));
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._popupmenutypelv.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._popupmenutypelv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._popupmenutypelv.LoadLayout("typeListView",mostCurrent.activityBA);
mostCurrent._popupmenutypelv.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._popupmenutypelv.BringToFront();
return "";
}
/**
 * Same toggle as _label2_click for the sort popup; its event prefix popSort routes clicks to
 * _popsort_click.
 */
public static String  _label3_click() throws Exception{
if (mostCurrent._popupmenu.IsInitialized()==anywheresoftware.b4a.keywords.Common.True) { 
mostCurrent._popupmenu.setVisible(anywheresoftware.b4a.keywords.Common.Not(mostCurrent._popupmenu.getVisible()));
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"popSort");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._popupmenu.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._popupmenu.LoadLayout("popSort",mostCurrent.activityBA);
mostCurrent._popupmenu.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (40))));
mostCurrent._popupmenu.BringToFront();
return "";
}
public static String  _label4_click() throws Exception{
return "";
}
/**
 * Opens the last-read item: switches _main._namebook to the book stored with it, reopens both
 * database connections on that book's file and starts act_matn with the item id.
 */
public static String  _lastread_click() throws Exception{
boolean _isjuz = false;
anywheresoftware.b4a.objects.IntentWrapper _intent = null;
// With no saved row the cursor has no current row, so nothing is opened.
if (mostCurrent._crread.getRowCount()==0) { 
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
anywheresoftware.b4a.keywords.Common.LogImpl("034668550","Selected color: "+mostCurrent._crread.GetString("iditem"),0);
mostCurrent._main._namebook = mostCurrent._crread.GetString("typeitem");
// The shared connection is closed before _sqlinit reopens it on the other book's file.
if (_sql.IsInitialized()) _sql.Close();
_sqlinit(mostCurrent._main._namebook+".db");
mostCurrent._mycod._sqlinit(mostCurrent.activityBA,mostCurrent._main._namebook+".db");
// isjuz is derived from whether the saved title starts with a fixed word.
_isjuz = mostCurrent._crread.GetString("title").startsWith("جزء");
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intent.Initialize("","");
_intent.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.act_matn");
_intent.PutExtra("intsurah",(Object)(mostCurrent._crread.GetString("iditem")));
_intent.PutExtra("isjuz",(Object)(_isjuz));
_intent.PutExtra("list_Save_choice",(Object)("000"));
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_intent.getObject()));
return "";
}
/**
 * Ensures the lastread database exists and is open, selects this book's rows, and adds a banner
 * under the action bar with a label that opens the item through _lastread_click.
 */
public static String  _lastreaditem() throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnltab = null;
anywheresoftware.b4a.objects.LabelWrapper _lastreadtxt = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lastreadz")==anywheresoftware.b4a.keywords.Common.False) { 
// The asset lastread.db is copied once, under the name lastreadz, and then kept.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"lastread.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lastreadz");
 };
if (mostCurrent._mycod._sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._mycod._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"lastreadz",anywheresoftware.b4a.keywords.Common.False);
 };
mostCurrent._crread.setObject((android.database.Cursor)(mostCurrent._mycod._sql.ExecQuery("select * from lastread  where typeitem = '"+mostCurrent._main._namebook+"'")));
// the last row is the most recently read item
mostCurrent._crread.setPosition((int) (mostCurrent._crread.getRowCount()-1));
_pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
_pnltab.Initialize(mostCurrent.activityBA,"");
_pnltab.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize2((int) (0x00fffaf1),(int) (45),(int) (0),(int) (0));
_pnltab.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
// Placed at 2%x from the left and 10%x from the top, 96%x wide and 10%x tall.
mostCurrent._activity.AddView((android.view.View)(_pnltab.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_lastreadtxt = new anywheresoftware.b4a.objects.LabelWrapper();
// The event name lastRead routes clicks to _lastread_click.
_lastreadtxt.Initialize(mostCurrent.activityBA,"lastRead");
_lastreadtxt.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lastreadtxt.setTextColor((int) (0xff2d0000));
_lastreadtxt.setTextSize((float) (14));
_lastreadtxt.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("iransansmobile.ttf"));
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize2((int) (0x00fffaf1),(int) (45),(int) (0),(int) (0));
_lastreadtxt.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
// Width and height of -1 make the label fill the panel.
_pnltab.AddView((android.view.View)(_lastreadtxt.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
// With no rows the cursor was already set to position -1, so this check must come before any
// GetString call.
if (mostCurrent._crread.getRowCount()==0) { 
_lastreadtxt.setText(BA.ObjectToCharSequence(" 👁 آخرین مشاهده : هنوز موردی نیس"));
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
if (mostCurrent._main._namebook.equals("quran")) { 
// For the quran the text combines positionlast and the part of title before the first colon; a
// title "A:B" contributes "A".
_lastreadtxt.setText(BA.ObjectToCharSequence(" 👁 آخرین مشاهده : آیه "+mostCurrent._crread.GetString("positionlast")+" , "+anywheresoftware.b4a.keywords.Common.Regex.Split(":",mostCurrent._crread.GetString("title"))[(int) (0)]));
 }else {
_lastreadtxt.setText(BA.ObjectToCharSequence(" 👁 آخرین مشاهده : "+mostCurrent._crread.GetString("title")));
 };
// The composed text is finally passed through _mycod._convertfa2en.
_lastreadtxt.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.ObjectToString(_lastreadtxt.getText()))));
return "";
}
/**
 * Jumps to the tapped tab's page and slides the highlight over it in 400 ms, copying its text; for
 * quran with 2 pages, tag 1 goes to page 1 and tag 2 to page 0.
 */
public static String  _lbltab_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _p = null;
_p = new anywheresoftware.b4a.objects.LabelWrapper();
_p.setObject((android.widget.TextView)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
// tabs are laid out right to left, so the page index counts down from the tag
mostCurrent._ah.GotoPage((int) (mostCurrent._pc.getCount()-BA.ObjectToNumber(_p.getTag())),anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),_p.getLeft(),_p.getTop(),_p.getWidth(),_p.getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(_p.getText()));
return "";
}
/**
 * Returns the row count of the shared _cur in every case, so each grid shows as many cells as the
 * last query returned.
 */
public static int  _lv_getitemcount() throws Exception{
if (mostCurrent._editsearch.getText().equals("")) { 
return _cur.getRowCount();
 };
return _cur.getRowCount();
}
/**
 * Opens act_matn for the tapped cell, whose tag holds the chapter value set during binding.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _inten = null;
_inten = new anywheresoftware.b4a.objects.IntentWrapper();
_inten.Initialize("","");
_inten.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.act_matn");
_inten.PutExtra("intsurah",_panel.getTag());
// 30 rows means the juz list is shown
if (_cur.getRowCount()==30) { 
_inten.PutExtra("isjuz",(Object)(anywheresoftware.b4a.keywords.Common.True));
_swichtab1 = anywheresoftware.b4a.keywords.Common.True;
 }else {
_inten.PutExtra("isjuz",(Object)(anywheresoftware.b4a.keywords.Common.False));
_swichtab1 = anywheresoftware.b4a.keywords.Common.False;
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_inten.getObject()));
return "";
}
/**
 * Moves the shared cursor to the row and writes its SurehErab column into the cell's label, then
 * stores the chapter column as the panel tag for _lv_itemclick.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _hintlabel = null;
_cur.setPosition(_position);
_hintlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_hintlabel.setObject((android.widget.TextView)(_panel.GetView((int) (0)).getObject()));
_hintlabel.setText(BA.ObjectToCharSequence(_cur.GetString("SurehErab")));
anywheresoftware.b4a.keywords.Common.LogImpl("035258374",BA.NumberToString(_position),0);
// When the pager is on page 0 the label is replaced by a numbered juz title: position 4 shows the
// number 5 passed through _mycod._convertfa2en. The check uses the pager's page, not the book.
if (mostCurrent._ah.getCurrentPage()==0) { 
_hintlabel.setText(BA.ObjectToCharSequence("جز "+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(_position+1))));
 };
_panel.setTag((Object)(_cur.GetString("chapter")));
return "";
}
/**
 * Each cell is 14%x wide and 10%x tall, so seven columns take 98%x of the width; the label inside
 * is 13.5%x by 9%x on a rounded, bordered drawable.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _hintlabel = null;
_panel.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
_panel.setWidth(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (14),mostCurrent.activityBA));
// _cd is reinitialized on every call with a 5dip corner radius and a 1dip white border.
mostCurrent._cd.Initialize2((int) (0x960a0a0a),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (1)),anywheresoftware.b4a.keywords.Common.Colors.White);
_hintlabel = new anywheresoftware.b4a.objects.LabelWrapper();
_hintlabel.Initialize(mostCurrent.activityBA,"");
_hintlabel.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hintlabel.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
_hintlabel.setTypeface(mostCurrent._font.getObject());
_hintlabel.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
_panel.AddView((android.view.View)(_hintlabel.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13.5),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (9),mostCurrent.activityBA));
return "";
}
/**
 * Runs when the pager shows a new page: loads that page's pin file, replaces _cur with the page's
 * query, refreshes its grid and moves the highlight to its tab.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
String _sort = "";
int _cat = 0;
int _type = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("034799617",BA.NumberToString(_position),anywheresoftware.b4a.keywords.Common.Colors.Green);
anywheresoftware.b4a.keywords.Common.LogImpl("034799618",BA.NumberToString(mostCurrent._ah.getCurrentPage()),anywheresoftware.b4a.keywords.Common.Colors.Green);
// A page without a pin file starts with an empty list; the existing list object is cleared rather
// than replaced.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()))) { 
mostCurrent._listpins = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()));
 }else {
mostCurrent._listpins.Clear();
 };
anywheresoftware.b4a.keywords.Common.LogImpl("034799626",BA.ObjectToString(mostCurrent._listpins),0);
if (mostCurrent._main._namebook.equals("quran")) { 
// Quran page 0 lists the first 30 chapters rows, a 30-row result that _lv_itemclick treats as juz;
// page 1 uses the saved sort order.
if (_position==0) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if(_position==1) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popsort")) { 
_sort = anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popsort");
 }else {
_sort = "sureh";
 };
anywheresoftware.b4a.keywords.Common.LogImpl("034799637",_sort,0);
if (_sort.equals("nozol")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
 };
 };
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
_cat = 0;
// Page p maps to category 6 - p: page 0 shows category 6 and page 4 category 2.
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_cat = (int) (6);
 break;
case 1:
_cat = (int) (5);
 break;
case 2:
_cat = (int) (4);
 break;
case 3:
_cat = (int) (3);
 break;
case 4:
_cat = (int) (2);
 break;
}
;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_cat)));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
_type = (int) (0);
// Pages 0, 1 and 2 show types 4, 3 and 1.
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2))) {
case 0:
_type = (int) (4);
 break;
case 1:
_type = (int) (3);
 break;
case 2:
_type = (int) (1);
 break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("034799667",BA.NumberToString(_type),anywheresoftware.b4a.keywords.Common.Colors.Green);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
mostCurrent._lv[_position].notifyDataSetChanged();
// Tabs count from the right, so page p sits under label count - p: for quran, page 0 is label 2
// and page 1 is label 1; the highlight text is _list entry count - p - 1, the same title that
// label shows.
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),mostCurrent._lbltab[(int) (mostCurrent._pc.getCount()-_position)].getLeft(),mostCurrent._lbltab[(int) (mostCurrent._pc.getCount()-_position)].getTop(),mostCurrent._lbltab[(int) (0)].getWidth(),mostCurrent._lbltab[(int) (0)].getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._list.Get((int) (mostCurrent._pc.getCount()-_position-1))));
return "";
}
/**
 * Handles the sort popup buttons: hides the popup, requeries chapters in NozolSort order for the
 * tag nozol and in chapter order otherwise, persists the tag in popsort and refreshes grids 0 and
 * 1.
 */
public static String  _popsort_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btnpin = null;
try {
mostCurrent._popupmenu.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btnpin = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btnpin.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btnpin.getTag().equals((Object)("nozol"))) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
 };
// Saving the tag makes _activity_create and _pager_pagechanged use the same order later.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popsort",BA.ObjectToString(_btnpin.getTag()));
mostCurrent._lv[(int) (0)].notifyDataSetChanged();
mostCurrent._lv[(int) (1)].notifyDataSetChanged();
 } 
       catch (Exception e10) {
			// Any exception, such as one from a sender without a Tag, is recorded and logged
			// rather than thrown.
			processBA.setLastException(e10);
anywheresoftware.b4a.keywords.Common.LogImpl("036372497",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Hides the layout-type popup; the tag list starts listbooks and finishes this activity, while any
 * other tag starts this activity again; the tag is saved in popupMenuTypeLV.
 */
public static String  _popupmenutypelv_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _btn = null;
mostCurrent._popupmenutypelv.setVisible(anywheresoftware.b4a.keywords.Common.False);
_btn = new anywheresoftware.b4a.objects.ConcreteViewWrapper();
_btn.setObject((android.view.View)(anywheresoftware.b4a.keywords.Common.Sender(mostCurrent.activityBA)));
if (_btn.getTag().equals((Object)("list"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._listbooks.getObject()));
mostCurrent._activity.Finish();
 }else {
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(getObject()));
 };
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"popupMenuTypeLV",BA.ObjectToString(_btn.getTag()));
mostCurrent._lv[(int) (0)].notifyDataSetChanged();
mostCurrent._lv[(int) (1)].notifyDataSetChanged();
return "";
}
/**
 * Creates the process-wide connection and cursor wrappers; the database is opened later by
 * _sqlinit.
 */
public static String  _process_globals() throws Exception{
_sql = new anywheresoftware.b4a.sql.SQL();
_cur = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_swichtab1 = false;
return "";
}
/**
 * Page and tab count per book: quran 2, mfati 5, nahj 3, any other value 0. _tabs, _ahviewpager
 * and the highlight arithmetic all use it, so it must stay equal to the number of titles
 * _activity_create puts in _list.
 */
public static int  _rvp_getitemcount() throws Exception{
if (mostCurrent._main._namebook.equals("quran")) { 
return (int) (2);
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
return (int) (5);
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
return (int) (3);
 };
return 0;
}
/**
 * Builds the same per-page query as _pager_pagechanged for the given position, except that quran
 * page 1 is unsorted, and records the resulting row count in _rowcount1.
 */
public static String  _rvp_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _position) throws Exception{
int _cat = 0;
int _type = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("034996227",BA.NumberToString(mostCurrent._rvp.getCurrentPosition()),0);
if (mostCurrent._main._namebook.equals("quran")) { 
if (_position==0) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if(_position==1) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
_cat = 0;
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_cat = (int) (6);
 break;
case 1:
_cat = (int) (5);
 break;
case 2:
_cat = (int) (4);
 break;
case 3:
_cat = (int) (3);
 break;
case 4:
_cat = (int) (2);
 break;
}
;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_cat)));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
_type = (int) (0);
switch (BA.switchObjectToInt(_position,(int) (0),(int) (1),(int) (2))) {
case 0:
_type = (int) (4);
 break;
case 1:
_type = (int) (3);
 break;
case 2:
_type = (int) (1);
 break;
}
;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
_rowcount1 = _cur.getRowCount();
return "";
}
public static String  _rvp_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _panel,int _viewtype) throws Exception{
return "";
}
/**
 * Requeries for the new _rvp page with the same mapping as _rvp_onbindviewholder and moves the
 * highlight to label _rvp_getitemcount() - currentposition, for example label 3 for nahj page 0.
 */
public static String  _rvp_onpagechanged(int _oldposition,int _currentposition) throws Exception{
int _cat = 0;
int _type = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("034930689",BA.NumberToString(_currentposition),0);
if (mostCurrent._main._namebook.equals("quran")) { 
if (_currentposition==0) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if(_currentposition==1) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
_cat = 0;
switch (BA.switchObjectToInt(_currentposition,(int) (0),(int) (1),(int) (2),(int) (3),(int) (4))) {
case 0:
_cat = (int) (6);
 break;
case 1:
_cat = (int) (5);
 break;
case 2:
_cat = (int) (4);
 break;
case 3:
_cat = (int) (3);
 break;
case 4:
_cat = (int) (2);
 break;
}
;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_cat)));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
_type = (int) (0);
switch (BA.switchObjectToInt(_currentposition,(int) (0),(int) (1),(int) (2))) {
case 0:
_type = (int) (4);
 break;
case 1:
_type = (int) (3);
 break;
case 2:
_type = (int) (1);
 break;
}
;
anywheresoftware.b4a.keywords.Common.LogImpl("034930719",BA.NumberToString(_type),anywheresoftware.b4a.keywords.Common.Colors.Green);
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),mostCurrent._lbltab[(int) (_rvp_getitemcount()-_currentposition)].getLeft(),mostCurrent._lbltab[(int) (_rvp_getitemcount()-_currentposition)].getTop(),mostCurrent._lbltab[(int) (0)].getWidth(),mostCurrent._lbltab[(int) (0)].getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._list.Get((int) (_rvp_getitemcount()-_currentposition-1))));
return "";
}
public static String  _rvp_onscrolled(int _currentposition,int _newposition) throws Exception{
return "";
}
/**
 * Starts the voice-search state machine; it runs until its first wait and continues when
 * activity_permissionresult arrives.
 */
public static void  _searechspeach_click() throws Exception{
ResumableSub_searechSpeach_Click rsub = new ResumableSub_searechSpeach_Click(null);
rsub.resume(processBA, null);
}
/**
 * Voice search as resumable states: 0 requests RECORD_AUDIO and waits for the permission event; 1
 * goes to 4 if granted, otherwise to 3, which asks again and stops; 4 goes to 6 only when _sr is
 * initialized; 6 starts listening, colors the button and sleeps 5000 ms; 8 stops listening; 7 sets
 * -1, which ends the loop.
 */
public static class ResumableSub_searechSpeach_Click extends BA.ResumableSub {
public ResumableSub_searechSpeach_Click(ir.garrelio.com.listbookgrid parent) {
this.parent = parent;
}
ir.garrelio.com.listbookgrid parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;

@Override
public void resume(anywheresoftware.b4a.BA ba, Object[] result) throws Exception{

    // Each return suspends the sub; WaitFor and Sleep call resume again, which re-enters the
    // switch at the saved state.
    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
return;

case 1:
this.state = 4;
if (_rp.Check("android.permission.RECORD_AUDIO")==anywheresoftware.b4a.keywords.Common.False) { 
this.state = 3;
}
break;

case 3:
// asks again and ends here without waiting for the result
this.state = 4;
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
return;

case 4:
this.state = 7;
if (mostCurrent._sr._isinitialized()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
mostCurrent._sr._startlistening("fa-IR",anywheresoftware.b4a.keywords.Common.True,anywheresoftware.b4a.keywords.Common.False);
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize((int) (0xffe2611d),(int) (100));
mostCurrent._pnlsearechspeach.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
// After 5000 ms resume re-enters at state 8, which stops listening whether or not speech has
// already ended.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (5000));
this.state = 8;
return;

case 7:
this.state = -1;
break;

case 8:
this.state = 7;
mostCurrent._sr._stoplistening();
break;

            }
        }
    }
}
/**
 * Copies the named database from the assets into internal storage the first time, then opens the
 * internal copy with create enabled into the shared _sql.
 */
public static String  _sqlinit(String _namedb) throws Exception{
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_namedb)==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_namedb,anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_namedb);
anywheresoftware.b4a.keywords.Common.LogImpl("035454981","copy sql",0);
 };
// _lastread_click closes _sql before calling this to switch files.
_sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),_namedb,anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Colors the voice button while speech is detected; _sr_endofspeech switches it to another color.
 */
public static String  _sr_beginningofspeech() throws Exception{
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize((int) (0xffe2611d),(int) (100));
mostCurrent._pnlsearechspeach.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
return "";
}
public static String  _sr_endofspeech() throws Exception{
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize((int) (0xff277216),(int) (100));
mostCurrent._pnlsearechspeach.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
return "";
}
/**
 * Shows the recognizer's error text as a long toast.
 */
public static String  _sr_error(String _error) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_error),anywheresoftware.b4a.keywords.Common.True);
return "";
}
/**
 * Searches with the first recognized phrase: removes a fixed word from it, trims it, runs the
 * book's LIKE query, refreshes the current grid and copies the phrase into the search box.
 */
public static String  _sr_results(anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
int _i1 = 0;
String _item = "";
String _tt = "";
{
final int step2 = 1;
final int limit2 = (int) (_list1.getSize()-1);
_i1 = (int) (0) ;
for (;_i1 <= limit2 ;_i1 = _i1 + step2 ) {
_item = BA.ObjectToString(_list1.Get(_i1));
// Only the first (best) recognition result is searched for.
if (_i1==0) { 
_tt = _item;};
anywheresoftware.b4a.keywords.Common.LogImpl("035913732",_item,0);
 }
};
// Every occurrence of the word is removed before trimming; with an empty result list the phrase is
// empty and the pattern %% matches every row whose column is not null.
_tt = _tt.replace("سوره","").trim();
if (mostCurrent._main._namebook.equals("quran")) { 
mostCurrent._list.AddAll(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"سورها","جزء ها"}));
// Unlike typed search, spoken quran search matches SurahNames only.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE SurahNames like ?", new String[]{"%"+_tt+"%"}));
 };
if (mostCurrent._main._namebook.equals("mfati")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE list like ?", new String[]{"%"+_tt+"%"}));
 };
if (mostCurrent._main._namebook.equals("nahj")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE title like ? or fa like ?", new String[]{"%"+_tt+"%","%"+_tt+"%"}));
 };
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
mostCurrent._editsearch.setText(BA.ObjectToCharSequence(_tt));
return "";
}
/**
 * Builds the tab strip: a 70%x by 10%x panel at the top-left holding one label per page, plus the
 * highlight label placed over tab 1.
 */
public static String  _tabs(anywheresoftware.b4a.objects.collections.List _tt) throws Exception{
int _t1 = 0;
mostCurrent._pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltab.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltab.setColor(anywheresoftware.b4a.keywords.Common.Colors.Red);
mostCurrent._pnltab.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (6))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltab.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (0),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
{
final int step4 = 1;
final int limit4 = _rvp_getitemcount();
_t1 = (int) (1) ;
for (;_t1 <= limit4 ;_t1 = _t1 + step4 ) {
mostCurrent._lbltab[_t1].Initialize(mostCurrent.activityBA,"lbltab");
// Each tab is 70%x divided by the page count; on a 1000-pixel-wide screen with 2 pages that is 350
// px, so tab 1 starts at 350 and tab 2 at 0.
mostCurrent._lbltab[_t1].setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)/(double)_rvp_getitemcount()));
mostCurrent._lbltab[_t1].setHeight(mostCurrent._pnltab.getHeight());
// tabs are placed from right to left
mostCurrent._lbltab[_t1].setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (70),mostCurrent.activityBA)-(mostCurrent._lbltab[_t1].getWidth()*_t1)));
// Label t1 shows _list entry t1 - 1, so the first title sits at the right edge.
mostCurrent._lbltab[_t1].setText(BA.ObjectToCharSequence(_tt.Get((int) (_t1-1))));
mostCurrent._lbltab[_t1].setTypeface(mostCurrent._tface.getObject());
mostCurrent._lbltab[_t1].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltab[_t1].setColor(mostCurrent._mycod._colorthem);
mostCurrent._lbltab[_t1].setTextColor((int) (0xfff4e84a));
// The 1-based tag is what _lbltab_click turns into a page index.
mostCurrent._lbltab[_t1].setTag((Object)(_t1));
mostCurrent._pnltab.AddView((android.view.View)(mostCurrent._lbltab[_t1].getObject()),mostCurrent._lbltab[_t1].getLeft(),(int) (0),mostCurrent._lbltab[_t1].getWidth(),mostCurrent._lbltab[_t1].getHeight());
 }
};
// lbltab(0) is the highlight that moves over the selected tab
mostCurrent._lbltab[(int) (0)].Initialize(mostCurrent.activityBA,"");
// The highlight starts with tab 1's text and bounds, which _pager_pagechanged and _lbltab_click
// later animate.
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._lbltab[(int) (1)].getText()));
mostCurrent._lbltab[(int) (0)].setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
mostCurrent._lbltab[(int) (0)].SetBackgroundImageNew((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"tabbg.png").getObject()));
mostCurrent._lbltab[(int) (0)].setTypeface(mostCurrent._tface.getObject());
mostCurrent._lbltab[(int) (0)].setColor((int) (0xff2b9613));
mostCurrent._lbltab[(int) (0)].setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnltab.AddView((android.view.View)(mostCurrent._lbltab[(int) (0)].getObject()),mostCurrent._lbltab[(int) (1)].getLeft(),(int) (0),mostCurrent._lbltab[(int) (1)].getWidth(),mostCurrent._lbltab[(int) (1)].getHeight());
return "";
}
/**
 * Adds the voice-search button near the bottom center, at 32%x from the left and 93%y from the
 * top, 36%x wide and 10%x tall, with an icon label and a text hint; the event name searechSpeach
 * routes taps to _searechspeach_click.
 */
public static String  _uisearechspeach() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _txtspeach = null;
anywheresoftware.b4a.objects.LabelWrapper _hint = null;
mostCurrent._pnlsearechspeach.Initialize(mostCurrent.activityBA,"searechSpeach");
mostCurrent._pnlsearechspeach.setElevation((float) (anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (7))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsearechspeach.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (93),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (10),mostCurrent.activityBA));
mostCurrent._cd = new ColorDrawable();
mostCurrent._cd.Initialize((int) (0xff2b9613),(int) (100));
mostCurrent._pnlsearechspeach.setBackground((android.graphics.drawable.Drawable)(mostCurrent._cd.getObject()));
_txtspeach = new anywheresoftware.b4a.objects.LabelWrapper();
_txtspeach.Initialize(mostCurrent.activityBA,"");
_txtspeach.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.getMATERIALICONS());
_txtspeach.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.Chr((int) (0xe31d))));
_txtspeach.setTextSize((float) (25));
_txtspeach.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
// The icon is placed at 72% of the panel's width and the hint at 10% with 60% width; on a
// 1000-pixel-wide screen the panel is 360 px, so the icon starts at 259 px and the hint at 36 px,
// 216 px wide.
mostCurrent._pnlsearechspeach.AddView((android.view.View)(_txtspeach.getObject()),(int) (0.72*mostCurrent._pnlsearechspeach.getWidth()),(int) (0.049*mostCurrent._pnlsearechspeach.getWidth()),mostCurrent._pnlsearechspeach.getWidth(),mostCurrent._pnlsearechspeach.getHeight());
_hint = new anywheresoftware.b4a.objects.LabelWrapper();
_hint.Initialize(mostCurrent.activityBA,"");
_hint.setTypeface(anywheresoftware.b4a.keywords.Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_hint.setText(BA.ObjectToCharSequence("جستجو صوتی"));
_hint.setTextSize((float) (14));
_hint.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_hint.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.White);
mostCurrent._pnlsearechspeach.AddView((android.view.View)(_hint.getObject()),(int) (0.1*mostCurrent._pnlsearechspeach.getWidth()),(int) (-3),(int) (0.6*mostCurrent._pnlsearechspeach.getWidth()),mostCurrent._pnlsearechspeach.getHeight());
return "";
}
}
