/*
 * Lists the entries of one book database, chosen by main._namebook ("quran", "mfati" or "nahj"),
 * as a strip of tabs over a swipeable pager with one recycler list per tab. The Android lifecycle
 * methods forward into the runtime held in processBA, which raises the underscore-prefixed subs
 * below by event name. _activity_create builds the tab strip, action bar, voice-search button,
 * last-read banner and pager in that order, and the lv_, pager_, lbltab_, sr_ and click subs react
 * to the views it creates. Every list page reads rows from the single static cursor _cur, which
 * page changes, searches, sort choices and binding replace, so it holds the rows of whichever
 * query ran last. Pins are kept per book and page in internal files named listpins plus book plus
 * page index, and they decide the order in which rows are bound.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.brandsum.speechrecognitionnoui;

import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class listbooks extends Activity implements B4AActivity{
	/**
	 * The instance that events and subs act on. onCreate and onResume set it, and onPause clears
	 * it unless dontPause is set. The static subs reach every view through it, so it must be set
	 * while they run.
	 */
	public static listbooks mostCurrent;
	/**
	 * True once WaitForLayout has seen a measured layout. Each onCreate resets it so that the new
	 * instance builds its views again.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag, and cleared after the first create in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide runtime. The first onCreate creates it and later instances reuse it. It raises
	 * this class's subs by their lower-case event names.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	/**
	 * Read in onCreate: the window gets no title bar and is full screen.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that was paused without finishing, so that a later onCreate
     * can finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached result of looking up the activity_keypress sub. Null means it has not been looked up
     * yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * Sort key for the quran chapter list. "nozol" orders by NozolSort, and any other value orders
     * by chapter. The popsort file and popsort_click set it.
     */
    public static String _tag = "";
    /**
     * Database of the current book, opened by _sqlinit as main._namebook plus ".db".
     */
    public static SQL _sql;
/**
 * Cursor shared by every list page and by search. Each query replaces it, and binding reads rows
 * from it by position.
 */
public static SQL.CursorWrapper _cur = null;
public static String _interstitialplacement = "";
/**
 * lv_itemclick sets this to true only for a row of the unfiltered first quran page, and to false
 * otherwise.
 */
public static boolean _swichtab1 = false;
/**
 * Row count of the cursor chosen in rvp_onbindviewholder.
 */
public static int _rowcount1 = 0;
public Common __c = null;
/**
 * Cursor over the lastread table in mycod._sql. It feeds the banner, the last-read click and the
 * view count on each quran row.
 */
public SQL.CursorWrapper _crread = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlsearechspeach = null;
public com.brandsum.speechrecognitionnoui _sr = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _tface = null;
/**
 * Seven slots: index 0 is the sliding indicator and indexes 1 to n hold one tab each, so at most
 * six tabs fit.
 */
public anywheresoftware.b4a.objects.LabelWrapper[] _lbltab = null;
/**
 * Tab titles in tab order; item i-1 is the title of tab i.
 */
public anywheresoftware.b4a.objects.collections.List _list = null;
/**
 * One list view per pager page, indexed by page number, filled by _ahviewpager.
 */
public wir.hitex.recycler.Hitex_LayoutView[] _lv = null;
public anywheresoftware.b4a.objects.EditTextWrapper _editsearch = null;
public de.amberhome.viewpager.AHViewPager _ah = null;
public de.amberhome.viewpager.AHPageContainer _pc = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnltab = null;
/**
 * Zero-based cursor positions of the current page's pinned rows, stored as strings. They are
 * loaded from and saved to that page's listpins file.
 */
public anywheresoftware.b4a.objects.collections.List _listpins = null;
/**
 * Sort popup, loaded from the popSort layout on the first label3 click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _popupmenu = null;
/**
 * List-type popup, loaded from the typeListView layout on the first label2 click.
 */
public anywheresoftware.b4a.objects.PanelWrapper _popupmenutypelv = null;
/**
 * References to the app's other modules. This class reads main._namebook, uses mycod for
 * databases, colours and digit conversion, and starts act_matn, ziartashura_act and listbookgrid.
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
public ir.garrelio.com.donwloadall _donwloadall = null;
public ir.garrelio.com.download_servis _download_servis = null;
public ir.garrelio.com.estkharhe _estkharhe = null;
public ir.garrelio.com.favoriteayehs _favoriteayehs = null;
public ir.garrelio.com.firebasemessaging _firebasemessaging = null;
public ir.garrelio.com.form_buy _form_buy = null;
public ir.garrelio.com.khatmeaddpage _khatmeaddpage = null;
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
 * Calls main.initializeProcessGlobals by reflection, using the package name. Any failure, such as
 * a missing class or method, is rethrown as a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Returns the class object, which is passed to the speech recognizer as its event target.
 */
public static Class<?> getObject() {
		return listbooks.class;
	}
	/**
	 * Stores the new intent so that later getIntent calls return it, then lets runtime hooks see
	 * it. No sub is raised.
	 */
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    /**
     * Makes this instance current and creates processBA on the first run, or finishes a stale
     * paused instance. It then configures the window, installs an empty BALayout and defers
     * building the views until the layout has a size.
     */
    @Override 
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		mostCurrent = this;
        if (processBA == null) {
			// Created once per process with the application context. loadHtSubs indexes this
			// class's subs so that events can find them by name.
			processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.listbooks");
			processBA.loadHtSubs(this.getClass());
            // The display density scales dip values for all later layouts.
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			// Only a different instance that is still referenced is finished; the same instance
			// being recreated is left alone.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listbooks).");
				p.finish();
			}
		}
        // Marked paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature must run before setContentView, which is why both window settings come
		// before the layout is installed.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		// Drops the old activity runtime reference until afterFirstLayout registers the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		// Reset so that the new WaitForLayout does not stop early because of the previous
		// instance's flag.
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, the layout wait is posted here with a 5 ms delay;
        // otherwise this line schedules nothing.
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls the main thread every 5 ms until the layout has a width, then fixes the layout size
	 * and builds the views once.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			// A run after success, or after the activity was paused and mostCurrent cleared, does
			// nothing.
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			// A width of 0 means the layout is not measured yet. Reposting instead of waiting
			// keeps the main thread free to do the measuring.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copies the measured size into the layout params before any view is added.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Creates the per-activity runtime and runs the globals and activity_create subs. It then
	 * raises activity_resume if this is still the current instance.
	 */
	private void afterFirstLayout() {
        // A newer instance may have become current while the wait ran; in that case this one
        // builds nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.listbooks");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new view tree.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Only in shell mode: raises SHELL (first time only) and CREATE for the shell runtime, and
        // reinitializes the activity wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.listbooks", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process-level initialisation runs before the globals event, which runs _globals and
        // creates the wrappers that activity_create then fills.
        initializeProcessGlobals();
		initializeGlobals();
        
        BA.LogInfo("** Activity (listbooks) Create " + (isFirst ? "(first time)" : "") + " **");
        // activity_create is a resumable sub. It returns at its first Sleep, before the views are
        // complete, and the resume event below is raised straight after.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listbooks) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection, only on API 11 and later, so that menu
        // items added during create appear. Failures are only printed.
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
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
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
			// Event names are lower-cased with the runtime's culture so they match sub names. A
			// click raises <name>_click with the item title as sender.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // This item id is routed to activity_actionbarhomeclick and consumed; other items get the
    // default handling.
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
    // Always returns true so the menu is shown; hooks may change the menu first.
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises the stored <event>_click sub from the UI with the item title as sender, and always
	 * reports the click as handled.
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
    @Override
	 public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		// Looked up once per instance and cached.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
            if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
                android.os.Build.VERSION.SDK_INT >= 18) {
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
    private class HandleKeyDelayed implements Runnable {
        int kc;
    	public void run() {
            runDirectly(kc);
        }
        
    	/**
    	 * A null or true result from the sub consumes the key. False for Back finishes the
    	 * activity, and false for any other key lets the system handle it.
    	 */
    	public boolean runDirectly(int keyCode) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
            
    	}
    }
 @Override
 public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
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
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Any open message box is dismissed before the pause event.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (listbooks) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listbooks) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

		// An instance that is paused but not finishing is remembered so that a later onCreate can
		// finish it.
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
        if (activityBA != null) { 
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly and does nothing if another instance has become current or the
     * activity was paused in between.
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
                BA.LogInfo("** Activity (listbooks) Resume **");
            if (mostCurrent != null)
                processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
        }
    }
    @Override
	 protected void onActivityResult(int requestCode, int resultCode,
	     android.content.Intent data) {
         // The runtime handles the result first; hooks get only the request and result codes, not
         // the data intent.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Raises the globals event, which runs _globals and creates this instance's view wrappers.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    /**
     * Raises activity_permissionresult once per permission, passing true only when that
     * permission's grant result is 0, which means granted. The WaitFor in searechSpeach_Click
     * continues on this event.
     */
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }

/**
 * Starts the create sequence as a resumable sub with no parent. It runs until its first Sleep and
 * returns; the message queue continues the rest.
 */
public static void  _activity_create(boolean _firsttime) throws Exception{
ResumableSub_Activity_Create rsub = new ResumableSub_Activity_Create(null,_firsttime);
rsub.resume(processBA, null);
}
/**
 * Keeps the create steps' views (_actionbarm and _ani) in fields so they survive across Sleep
 * calls.
 */
public static class ResumableSub_Activity_Create extends BA.ResumableSub {
public ResumableSub_Activity_Create(ir.garrelio.com.listbooks parent,boolean _firsttime) {
this.parent = parent;
this._firsttime = _firsttime;
}
ir.garrelio.com.listbooks parent;
boolean _firsttime;
anywheresoftware.b4a.objects.PanelWrapper _actionbarm = null;
AnimationPlusWrapper _ani = null;

// each case is one step of the sub; Sleep returns here with the next state
@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
// Default background, replaced in step 3 when a saved theme exists.
mostCurrent._activity.setColor((int) (-3114));
// Recognizer events use the prefix sr and go to the sr_ subs of this class.
mostCurrent._sr._initialize(processBA,"sr",listbooks.getObject());
mostCurrent._sr._setnorecognizerbeep(true);
break;

case 1:
state = 6;
// The colorthem file only signals that a theme was saved; the colour itself comes from
// mycod._colorthem.
if (File.Exists(File.getDirInternal(),"colorthem")) { 
state = 3;
}else {
state = 5;
}
break;

case 3:
state = 6;
mostCurrent._activity.setColor(mostCurrent._mycod._colorthem);
break;

case 5:
state = 6;
mostCurrent._activity.setColor((int) (-3114));
break;

case 6:
state = 7;
mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
mostCurrent._mycod._setnavigationbarcolo(mostCurrent.activityBA,mostCurrent._mycod._colorthem);
break;

case 7:
state = 10;
// Only page 1's pins are preloaded here; page changes and binding reload the pins of whichever
// page is current.
if (File.Exists(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(1))) { 
state = 9;
}
break;

case 9:
state = 10;
mostCurrent._listpins = File.ReadList(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(1));
break;

case 10:
state = 11;
// If no pin file exists, _listpins stays as _globals created it, so it is initialized here so that
// size and IndexOf calls work.
if (!mostCurrent._listpins.IsInitialized()) { 
mostCurrent._listpins.Initialize();};
mostCurrent._list.Initialize();
Common.LogImpl("054984730",mostCurrent._main._namebook,0);
// Opens namebook.db, for example quran.db for "quran"; every query below runs on it.
_sqlinit(mostCurrent._main._namebook+".db");
break;

case 11:
state = 24;
// Each book adds its tab titles to _list and opens a first cursor. The title counts, 2, 5 and 3,
// match the page counts from _rvp_getitemcount.
if ((mostCurrent._main._namebook).equals("quran")) { 
state = 13;
}
break;

case 13:
state = 14;
// Two titles, one for each quran pager page.
mostCurrent._list.AddAll((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0633\u0648\u0631\u0647\u0627","\u062c\u0632\u0621 \u0647\u0627"})));
break;

case 14:
state = 17;
// The sort chosen in the popup survives restarts through the popsort file. Without the file, _tag
// keeps the default set in _globals.
if (File.Exists(File.getDirInternal(),"popsort")) { 
state = 16;
}
break;

case 16:
state = 17;
_tag = File.ReadString(File.getDirInternal(),"popsort");
break;

case 17:
state = 18;
Common.LogImpl("054984740",_tag,0);
break;

case 18:
state = 23;
// Any value other than "nozol" sorts by chapter, including the default.
if (_tag.equals("nozol")) { 
state = 20;
}else {
state = 22;
}
break;

case 20:
state = 23;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
break;

case 22:
state = 23;
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
break;

case 23:
state = 24;
break;

case 24:
state = 27;
if ((mostCurrent._main._namebook).equals("mfati")) { 
state = 26;
}
break;

case 26:
state = 27;
// Five titles; the first cursor holds category 2, ordered by id.
mostCurrent._list.AddAll((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0627\u062f\u0639\u06cc\u0647","\u0627\u0639\u0645\u0627\u0644","\u0632\u06cc\u0627\u0631\u062a","\u0645\u0644\u062d\u0642\u0627\u062a","\u0628\u0627\u0642\u06cc\u0627\u062a \u0627\u0644\u0635\u0627\u0644\u062d\u0627\u062a"})));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category=2 ORDER BY id ASC "));
break;

case 27:
state = 30;
if ((mostCurrent._main._namebook).equals("nahj")) { 
state = 29;
}
break;

case 29:
state = 30;
// Three titles; the first cursor holds type 1, ordered by categories.
mostCurrent._list.AddAll((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u062e\u0637\u0628\u0647 \u0647\u0627","\u0646\u0627\u0645\u0647 \u0647\u0627","\u062d\u06a9\u0645\u062a \u0647\u0627"})));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type=1 ORDER BY categories ASC "));
break;

case 30:
state = 31;
// Builds the tab strip at 13%x from the top, directly below the action bar added next.
_tabs(mostCurrent._list);
_actionbarm = new anywheresoftware.b4a.objects.PanelWrapper();
_actionbarm.Initialize(mostCurrent.activityBA,"");
// The action bar spans the full width at the top and is 13%x tall. The tab strip sits at 13%x, the
// last-read banner at 29%x and the pager at 50%x.
mostCurrent._activity.AddView((android.view.View)(_actionbarm.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
break;

case 31:
state = 36;
if ((mostCurrent._main._namebook).equals("quran")) { 
state = 33;
}else {
state = 35;
}
break;

case 33:
state = 36;
// The quran gets its own action bar layout; the other books share actionbarsearch.
_actionbarm.LoadLayout("actionbarsearchScend",mostCurrent.activityBA);
break;

case 35:
state = 36;
_actionbarm.LoadLayout("actionbarsearch",mostCurrent.activityBA);
break;

case 36:
_actionbarm.setColor(mostCurrent._mycod._colorthem);
// Sleep(0) returns to the message loop so the loaded layout is attached before the next step. The
// create sub returns here, and afterFirstLayout goes on to raise activity_resume.
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 37;
return;

case 37:
_ani = new AnimationPlusWrapper();
// With zero duration, the fade from 0.1 to full alpha ends at once.
_ani.InitializeAlpha(mostCurrent.activityBA,"",(float) (0.1),(float) (1));
_ani.setDuration((long) (0));
_ani.Start((android.view.View)(_actionbarm.getObject()));
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 38;
return;

case 38:
// Each later step is also separated by Sleep(0), so the voice button, banner and pager are added
// in separate turns of the message loop.
_uisearechspeach();
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 39;
return;

case 39:
_lastreaditem();
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (0));
this.state = 40;
return;

case 40:
state = -1;
// The pager comes last, after a cursor has been opened above, because its list pages bind rows
// from _cur.
_ahviewpager();
break;

default:
break;
            }
        }
    }
}
/**
 * Back finishes the activity. Because this sub returns false for every key,
 * HandleKeyDelayed.runDirectly also finishes on Back and lets other keys go to the system.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
mostCurrent._activity.Finish();
 };
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
if (_permission.equals("android.permission.RECORD_AUDIO")) { 
}
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
/**
 * Builds one page per tab, each a panel holding a recycler list whose events use the LV prefix. It
 * then wraps the pages in a pager whose events use the Pager prefix.
 */
public static String  _ahviewpager() throws Exception{
int _i = 0;
anywheresoftware.b4a.objects.PanelWrapper _rvppanelp = null;
wir.hitex.recycler.Hitex_LayoutView _lvbackup = null;
new PanelWrapper().Initialize(mostCurrent.activityBA,"");
mostCurrent._pc.Initialize(mostCurrent.activityBA);
{
final int step3 = 1;
// The page count from _rvp_getitemcount is 2, 5 or 3. For any other book it is 0, so the loop adds
// no pages.
final int limit3 = (int) (_rvp_getitemcount()-1);
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
_rvppanelp = new anywheresoftware.b4a.objects.PanelWrapper();
_rvppanelp.Initialize(mostCurrent.activityBA,"");
_lvbackup = new wir.hitex.recycler.Hitex_LayoutView();
// Every page raises the same lv_ subs, which use the pager's current page to tell which list and
// pin file they serve.
_lvbackup.Initializer(mostCurrent.activityBA,"LV").ListView().FastScrollType(3).Build();
// Each list is 100%x wide and 100%y minus 45%x tall; for example, on a 1080×1920 px screen that is
// 1920 - 486 = 1434 px.
_rvppanelp.AddView(_lvbackup.getObject(),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (45),mostCurrent.activityBA));
// Index i matches the page index that the pager events and _lv lookups use.
mostCurrent._lv[_i] = _lvbackup;
_lvbackup.Show();
// Every page gets the title "1"; the visible titles come from the tab strip built by _tabs.
mostCurrent._pc.AddPageAt(_rvppanelp.getObject(),"1",_i);
 }
};
mostCurrent._ah.Initialize2(mostCurrent.activityBA,mostCurrent._pc,"Pager");
anywheresoftware.b4a.keywords.Common.LogImpl("055181335",BA.NumberToString(mostCurrent._ah.getCurrentPage()),(int) (-256));
// The pager starts at 50%x from the top, below the banner that ends at 47%x, and is 100%y minus
// 29%x tall.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._ah.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (50),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA));
// Asks for page pc.getCount(), for example 2 for the quran's pages 0 and 1. The log line after it
// records the page actually reached.
mostCurrent._ah.GotoPage(mostCurrent._pc.getCount(),false);
anywheresoftware.b4a.keywords.Common.LogImpl("055181339",BA.NumberToString(mostCurrent._ah.getCurrentPage()),(int) (-65536));
return "";
}
/**
 * Toggles a pin for the row whose button was clicked, saves the current page's pins, and redraws
 * the page from the top.
 */
public static String  _btnpin_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _al = null;
String _curtag = "";
_al = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) Common.Sender(mostCurrent.activityBA));
Common.LogImpl("056229893",BA.ObjectToString(mostCurrent._listpins),0);
// Binding set the button text to the row's number (chapter, id or categories). Subtracting one
// gives a zero-based cursor position; for example, chapter 5 gives "4". Text that is not a number
// throws NumberFormatException.
_curtag = BA.NumberToString((double)(Double.parseDouble(_al.getText())-1));
// Pins are compared as trimmed strings, so "4" is added only once and a second click on the same
// row removes it.
if (mostCurrent._listpins.IndexOf(_curtag.trim())==-1) { 
mostCurrent._listpins.Add((Object)(_curtag.trim()));
// Tells the list that the row at that position was removed, before the full refresh below.
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyItemRemoved((int) (Double.parseDouble(_curtag)));
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0646\u062c\u0627\u0642 \u0634\u062f"),true);
 }else {
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0646\u062c\u0627\u0642 \u0628\u0631\u062f\u0627\u0634\u062a\u0647 \u0634\u062f"),true);
mostCurrent._listpins.RemoveAt(mostCurrent._listpins.IndexOf((Object)(_curtag)));
 };
Common.LogImpl("056229905",_al.getText(),0);
Common.LogImpl("056229906",BA.ObjectToString(mostCurrent._listpins),0);
// Saved as listpins + book + current page, for example listpinsquran1, the same name that
// pager_pagechanged and binding read.
File.WriteList(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()),mostCurrent._listpins);
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
// Scrolls to the top, where pinned rows are shown.
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].ScrollToPosition((int) (0));
return "";
}
/**
 * Does nothing until a database is open. The previous cursor is closed before being replaced. Each
 * book searches its own columns with a %text% substring match, using bound parameters. Only the
 * visible page is refreshed. An empty box gives the page back its own rows, as a page change does.
 */
public static String  _editsearch_textchanged(String _old,String _new) throws Exception{
String _q1 = "";
String _q2 = "";
if (!_sql.IsInitialized())
	{return "";};
if (_cur.IsInitialized()) { 
_cur.Close();};
if ((_new).equals("")) { 
_pager_pagechanged(mostCurrent._ah.getCurrentPage());
return "";};
// Surrounding whitespace is trimmed; for example, " abc " becomes "%abc%".
_q1 = "%"+_new.trim()+"%";
if ((mostCurrent._main._namebook).equals("quran")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM chapters WHERE SurahNames LIKE ? OR search LIKE ? ORDER BY chapter",new String[]{_q1,_q1}));
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM chapters WHERE list LIKE ? ORDER BY _id",new String[]{_q1}));
 }else if((mostCurrent._main._namebook).equals("nahj")) { 
// For nahj, the categories column is matched against the text with three fixed words removed,
// while title and fa are matched against the full trimmed text.
_q2 = "%"+_new.replace("\u062e\u0637\u0628\u0647","").replace("\u0646\u0627\u0645\u0647","").replace("\u062d\u06a9\u0645\u062a","").trim()+"%";
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("SELECT * FROM chapters WHERE title LIKE ? OR fa LIKE ? OR categories LIKE ?",new String[]{_q1,_q1,_q2}));
 };
// While the box has text, lv_getitemcount counts only cursor rows, so pins are not added to search
// results.
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
return "";
}
/**
 * Creates this instance's wrappers before activity_create uses them. Each array slot gets its own
 * uninitialized wrapper that later Initialize calls fill.
 */
public static String  _globals() throws Exception{
mostCurrent._crread = new SQL.CursorWrapper();
mostCurrent._pnlsearechspeach = new PanelWrapper();
mostCurrent._sr = new speechrecognitionnoui();
_interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
mostCurrent._tface = new TypefaceWrapper();
mostCurrent._tface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
// Seven labels: slot 0 for the indicator and slots 1 to 6 for tabs.
mostCurrent._lbltab = new LabelWrapper[(int) (0+7)];
{
int d0 = mostCurrent._lbltab.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lbltab[i0] = new LabelWrapper();
}
}
;
mostCurrent._list = new List();
_rowcount1 = 0;
mostCurrent._lv = new Hitex_LayoutView[(int) (0+7)];
{
int d0 = mostCurrent._lv.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lv[i0] = new Hitex_LayoutView();
}
}
;
mostCurrent._editsearch = new EditTextWrapper();
mostCurrent._ah = new AHViewPager();
mostCurrent._pc = new AHPageContainer();
mostCurrent._pnltab = new PanelWrapper();
mostCurrent._listpins = new List();
mostCurrent._popupmenu = new PanelWrapper();
mostCurrent._popupmenutypelv = new PanelWrapper();
// Default sort key. It is not "nozol", so chapters are listed in chapter order until the popsort
// file says otherwise.
_tag = "sureh";
return "";
}
/**
 * The first click creates a full-screen panel from typeListView at elevation 40dip, above the
 * other views. Later clicks only toggle its visibility.
 */
public static String  _label2_click() throws Exception{
if (mostCurrent._popupmenutypelv.IsInitialized()) { 
mostCurrent._popupmenutypelv.setVisible(Common.Not(mostCurrent._popupmenutypelv.getVisible()));
if (true) return BA.ObjectToString(true);
 }else {
mostCurrent._popupmenutypelv.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._popupmenutypelv.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._popupmenutypelv.LoadLayout("typeListView",mostCurrent.activityBA);
mostCurrent._popupmenutypelv.setElevation((float) (Common.DipToCurrent((int) (40))));
mostCurrent._popupmenutypelv.BringToFront();
 };
return "";
}
/**
 * Same toggle pattern as _label2_click, using the popSort layout.
 */
public static String  _label3_click() throws Exception{
if (mostCurrent._popupmenu.IsInitialized()) { 
mostCurrent._popupmenu.setVisible(Common.Not(mostCurrent._popupmenu.getVisible()));
if (true) return BA.ObjectToString(true);
 }else {
mostCurrent._popupmenu.Initialize(mostCurrent.activityBA,"");
mostCurrent._activity.AddView((android.view.View)(mostCurrent._popupmenu.getObject()),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
mostCurrent._popupmenu.LoadLayout("popSort",mostCurrent.activityBA);
mostCurrent._popupmenu.setElevation((float) (Common.DipToCurrent((int) (40))));
mostCurrent._popupmenu.BringToFront();
 };
return "";
}
public static String  _label4_click() throws Exception{
return "";
}
/**
 * Opens act_matn at the last lastread row for this book. It is reached only from the banner label
 * created by _lastreaditem, which has already opened mycod._sql on lastreadz.
 */
public static String  _lastread_click() throws Exception{
boolean _isjuz = false;
anywheresoftware.b4a.objects.IntentWrapper _in = null;
Common.LogImpl("055115777","last read ",0);
mostCurrent._crread = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._mycod._sql.ExecQuery("select * from lastread  where typeitem = "+"'"+mostCurrent._main._namebook+"'"));
// With no saved row, a toast is shown and nothing is opened.
if (mostCurrent._crread.getRowCount()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,"\u0647\u0646\u0648\u0632 \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u06cc \u0646\u062f\u0627\u0634\u062a\u06cc\u062f",(int) (25)).getObject()),true);
if (true) return BA.ObjectToString(true);
 };
// The last row returned is taken as the entry to open.
mostCurrent._crread.setPosition((int) (mostCurrent._crread.getRowCount()-1));
Common.LogImpl("055115788","Selected color: "+mostCurrent._crread.GetString("iditem"),0);
if (mostCurrent._crread.getRowCount()==0) { 
if (true) return BA.ObjectToString(true);};
// The book name is taken from the row, which was filtered by that same name, and both database
// handles are reopened for it.
mostCurrent._main._namebook = mostCurrent._crread.GetString("typeitem");
_sqlinit(mostCurrent._main._namebook+".db");
mostCurrent._mycod._sqlinit(mostCurrent.activityBA,mostCurrent._main._namebook+".db");
// isjuz depends on whether the stored title starts with a fixed prefix.
_isjuz = mostCurrent._crread.GetString("title").startsWith("\u062c\u0632\u0621");
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
// The component is given as the package name followed by /.act_matn. list_Save_choice is always
// "000" here.
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.act_matn");
_in.PutExtra("intsurah",(Object)(mostCurrent._crread.GetString("iditem")));
_in.PutExtra("isjuz",(Object)(_isjuz));
_in.PutExtra("list_Save_choice","000");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Builds the last-read banner: a rounded panel at 29%x holding one clickable label. The label
 * names this book's last entry, or shows a placeholder when there is none.
 */
public static String  _lastreaditem() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.PanelWrapper _pan = null;
AnimationPlusWrapper _ani = null;
ColorDrawable _cd = null;
ColorDrawable _cdlab = null;
String[] _sp = null;
// The lastread database is copied from assets to lastreadz only once, then opened in mycod._sql,
// where other subs reuse it.
if (!File.Exists(File.getDirInternal(),"lastreadz")) { 
File.Copy(File.getDirAssets(),"lastread.db",File.getDirInternal(),"lastreadz");
 };
if (!mostCurrent._mycod._sql.IsInitialized()) { 
mostCurrent._mycod._sql.Initialize(File.getDirInternal(),"lastreadz",false);
 };
mostCurrent._crread = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._mycod._sql.ExecQuery("select * from lastread  where typeitem = "+"'"+mostCurrent._main._namebook+"'"));
// Moves to the last row. With no rows this is position -1, and the empty case below returns before
// any column is read.
mostCurrent._crread.setPosition((int) (mostCurrent._crread.getRowCount()-1));
_pan = new anywheresoftware.b4a.objects.PanelWrapper();
_pan.Initialize(mostCurrent.activityBA,"");
_pan.setElevation((float) (Common.DipToCurrent((int) (6))));
_cd = new ColorDrawable();
// Initialize2 is called with a corner radius of 45, a border width of 0 and a border colour of 0.
_cd.Initialize2((int) (-1295),(int) (45),(int) (0),(int) (0));
_pan.setBackground(_cd.getObject());
mostCurrent._activity.AddView((android.view.View)(_pan.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (29),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (18),mostCurrent.activityBA));
_ani = new AnimationPlusWrapper();
_ani.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_ani.setDuration((long) (250));
_ani.Start((android.view.View)(_pan.getObject()));
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
// The event prefix lastRead routes clicks to _lastread_click.
_lab.Initialize(mostCurrent.activityBA,"lastRead");
_lab.setGravity(Gravity.CENTER);
_lab.setTextColor((int) (-16176318));
_lab.setTextSize((float) (16));
_lab.setTypeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
_cdlab = new ColorDrawable();
_cdlab.Initialize2((int) (-1295),(int) (45),(int) (0),(int) (0));
_lab.setBackground(_cdlab.getObject());
// A width and height of -1 make the label fill the panel.
_pan.AddView((android.view.View)(_lab.getObject()),(int) (0),(int) (0),(int) (-1),(int) (-1));
if (mostCurrent._crread.getRowCount()==0) { 
// The placeholder is set without _convertfa2en, and the sub returns here.
_lab.setText(BA.ObjectToCharSequence(" \ud83d\udc41 \u0622\u062e\u0631\u06cc\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 : \u0647\u0646\u0648\u0632 \u0645\u0648\u0631\u062f\u06cc \u0646\u06cc\u0633"));
if (true) return BA.ObjectToString(true);};
if (mostCurrent._main._namebook.equals("quran")) { 
// For the quran the title is split on ":" and only the part before the first colon is shown,
// together with positionlast; for example, "A:B" shows "A".
_sp = Regex.Split(":",mostCurrent._crread.GetString("title"));
_lab.setText(BA.ObjectToCharSequence(" \ud83d\udc41 \u0622\u062e\u0631\u06cc\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 : \u0622\u06cc\u0647 "+mostCurrent._crread.GetString("positionlast")+" , "+_sp[(int) (0)]));
 }else {
_lab.setText(BA.ObjectToCharSequence(" \ud83d\udc41 \u0622\u062e\u0631\u06cc\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 : "+mostCurrent._crread.GetString("title")));
 };
// _convertfa2en is applied to the whole text on every path that reaches this line.
_lab.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_lab.getText())));
return "";
}
/**
 * A tab's tag is its 1-based index counted from the right, and the page opened is count minus tag;
 * for the quran, tab 1 opens page 1 and tab 2 opens page 0. The indicator then slides to the
 * clicked tab over 400 ms and copies its text.
 */
public static String  _lbltab_click() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _la = null;
_la = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) Common.Sender(mostCurrent.activityBA));
mostCurrent._ah.GotoPage((int) (mostCurrent._pc.getCount()-BA.ObjectToNumber(_la.getTag())),true);
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),_la.getLeft(),_la.getTop(),_la.getWidth(),_la.getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(_la.getText()));
Common.LogImpl("056033287",BA.ObjectToString(_la.getTag()),0);
return "";
}
/**
 * With an empty search box, pinned rows are counted on top of the cursor rows; for example, 114
 * rows and 2 pins give 116 items. With search text, only the cursor rows count.
 */
public static int  _lv_getitemcount() throws Exception{
if ((mostCurrent._editsearch.getText()).equals("")) { 
if (true) return (int) (_cur.getRowCount()+mostCurrent._listpins.getSize());
 }else {
if (true) return (int) (_cur.getRowCount());
 };
return 0;
}
/**
 * Opens act_matn for the row's tag, which binding set to the chapter, _id or id. One mfati row,
 * with tag "294", opens ziartashura_act instead.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
Common.LogImpl("055836676",BA.ObjectToString(_item.getTag()),0);
if (mostCurrent._main._namebook.equals("mfati") && (_item.getTag()).equals((Object)("294"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._ziartashura_act.getObject()));
if (true) return BA.ObjectToString(true);
 };
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("","");
_in.SetComponent(anywheresoftware.b4a.keywords.Common.Application.getPackageName()+"/.act_matn");
_in.PutExtra("intsurah",(Object)(_item.getTag()));
// Only the unfiltered first quran page is a juz list. intsurah is replaced by position + 1 (the
// third row sends 3), and isjuz is true.
if (mostCurrent._editsearch.getText().trim().equals("") && mostCurrent._ah.getCurrentPage()==0) { 
if (mostCurrent._main._namebook.equals("quran")) { 
_in.PutExtra("isjuz",(Object)(true));
_swichtab1 = true;
_in.PutExtra("intsurah",(Object)(_position+1));
 }else {
_in.PutExtra("isjuz",(Object)(false));
_swichtab1 = false;
 };
 }else {
_in.PutExtra("isjuz",(Object)(false));
_swichtab1 = false;
 };
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_in.getObject()));
return "";
}
/**
 * Fills one row: it picks the cursor row for the position, sets texts, tag, icons and the pin
 * button for the current book, and sizes the row to fit its text.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
wir.hitex.recycler.Hitex_Utils _u = null;
anywheresoftware.b4a.objects.PanelWrapper _bg = null;
anywheresoftware.b4a.objects.LabelWrapper _icon = null;
anywheresoftware.b4a.objects.LabelWrapper _text = null;
anywheresoftware.b4a.objects.LabelWrapper _bgcolor = null;
anywheresoftware.b4a.objects.ButtonWrapper _btnpin = null;
anywheresoftware.b4a.objects.ButtonWrapper _sajdeh = null;
anywheresoftware.b4a.objects.ButtonWrapper _btntypesureh = null;
anywheresoftware.b4a.objects.LabelWrapper _ahs = null;
Object _ahg = null;
AnimationPlusWrapper _animationplus1 = null;
_u = new wir.hitex.recycler.Hitex_Utils();
// Views are found by their tags in the itemlistbooks layout; each cast expects the view type named
// here.
_bg = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup) _u.GetViewByTag(_item,"bg").getObject());
_icon = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u.GetViewByTag(_item,"icon").getObject());
_text = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u.GetViewByTag(_item,"text").getObject());
_bgcolor = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u.GetViewByTag(_item,"bgcolor").getObject());
_btnpin = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _u.GetViewByTag(_item,"btnpin").getObject());
_sajdeh = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _u.GetViewByTag(_item,"sajdeh").getObject());
_btntypesureh = (ButtonWrapper) AbsObjectWrapper.ConvertToWrapper(new ButtonWrapper(), (Button) _u.GetViewByTag(_item,"typeSureh").getObject());
_ahs = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView) _u.GetViewByTag(_item,"subitem").getObject());
// The pin button is visible unless one of the branches below hides it.
_btnpin.setVisible(true);
if ((mostCurrent._editsearch.getText()).equals("")) { 
// The current page's pins are read again from file for every bound row. If no file exists, the
// previous list is kept.
if (File.Exists(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()))) { 
mostCurrent._listpins = File.ReadList(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()));
 };
// pinned rows come first, the remaining rows follow them
if (mostCurrent._listpins.getSize()!=0 && _position<mostCurrent._listpins.getSize()) { 
if ((mostCurrent._main._namebook).equals("quran")) { 
// A pin stores a position in the unsorted chapters query, so that query is opened before seeking;
// pin "4", for example, lands on the fifth row.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
_cur.setPosition((int) (BA.ObjectToNumber(mostCurrent._listpins.Get(_position))));
// Pinned rows get their own background, text colours and the pin.png image.
_bg.setColor((int) (-3810625));
_btnpin.setTextColor((int) (-16776961));
_btnpin.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"pin.png").getObject());
_text.setTextColor((int) (-15461356));
_ahs.setTextColor((int) (-15461356));
Common.LogImpl("055705633","------>"+BA.ObjectToString(mostCurrent._listpins.Get(_position)),0);
 }else {
if ((mostCurrent._main._namebook).equals("quran") && mostCurrent._ah.getCurrentPage()!=0) { 
// On the chapter page the quran cursor is requeried in the current sort order before each
// unpinned row, replacing whatever cursor the page change set.
if (_cur.IsInitialized()) { 
_cur.Close();};
if (_tag.equals("nozol")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
 };
 };
// Unpinned rows follow the pins at position minus pin count; with 2 pins, for example, position 2
// reads cursor row 0.
_cur.setPosition((int) (_position-mostCurrent._listpins.getSize()));
_btnpin.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"unpin.png").getObject());
_bg.setColor(mostCurrent._mycod._colorthem2);
// Theme number 9 gets its own row background.
if (mostCurrent._mycod._colornum==9) { 
_bg.setColor((int) (-2321));
 };
// Theme colours whose int value is below this constant switch the row text and subtitle to a light
// colour.
if (mostCurrent._mycod._colorthem2<-13290187) { 
_text.setTextColor((int) (-1381654));
_ahs.setTextColor((int) (-1381654));
 };
 };
 }else {
// Search results are bound one-to-one, with no pins.
_cur.setPosition(_position);
 };
if ((mostCurrent._main._namebook).equals("quran")) { 
if (mostCurrent._crread.IsInitialized()) { 
mostCurrent._crread.Close();};
// Counts the lastread rows for this book and chapter; the subtitle shows that count.
mostCurrent._crread = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._mycod._sql.ExecQuery("select * from lastread  where typeitem = "+"'"+mostCurrent._main._namebook+"' and iditem ="+_cur.GetString("chapter")));
// On the unfiltered first page, rows are numbered by position (position 0 shows 1), and the pin,
// type and sajdeh buttons are hidden.
if (mostCurrent._editsearch.getText().trim().equals("") && mostCurrent._ah.getCurrentPage()==0) { 
_text.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,"\u062c\u0632\u0621 "+BA.NumberToString(_position+1))));
_icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(_position+1))));
_item.setTag(_cur.GetString("chapter"));
_btnpin.setVisible(false);
_btntypesureh.setVisible(false);
_sajdeh.setVisible(false);
_ahs.setText(BA.ObjectToCharSequence(""));
Common.LogImpl("055705690","juz------->>>>>>>>>>",0);
 }else {
Common.LogImpl("055705693","------->>>>>>>>>>",0);
// The Type column's two fixed values are replaced by the asset names maki.png and madni.png; any
// other value is used unchanged as the file name.
_ahg = (Object)(_cur.GetString("Type").replace("\u0645\u06a9\u06cc","maki.png").replace("\u0645\u062f\u0646\u064a\u0629","madni.png"));
_btntypesureh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),BA.ObjectToString(_ahg)).getObject());
_icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("chapter"))));
_text.setText(BA.ObjectToCharSequence(_cur.GetString("SurehErab")));
_ahs.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("verses")+" \u0622\u06cc\u0647  "+BA.NumberToString(mostCurrent._crread.getRowCount())+"\u200d \u0645\u0634\u0627\u0647\u062f\u0647 ")));
_item.setTag(_cur.GetString("chapter"));
_btnpin.setText(BA.ObjectToCharSequence(_cur.GetString("chapter")));
// A pin indexes the page's own list, so a row that a search shows can be pinned only where it
// belongs: not on the juz page, and for mfati and nahj only on its own category or type's page.
_btnpin.setVisible(mostCurrent._ah.getCurrentPage()!=0);
_btntypesureh.setVisible(true);
_sajdeh.setVisible(true);
// A Sajdeh value of "1" or "0" selects one of two images; any other value clears the background.
if (_cur.GetString("Sajdeh").equals(BA.NumberToString(1))) { 
_sajdeh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"AlSajdaVajab.png").getObject());
 }else if(_cur.GetString("Sajdeh").equals(BA.NumberToString(0))) { 
_sajdeh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"AlSajdaMostahb.png").getObject());
 }else {
_sajdeh.SetBackgroundImageNew((Bitmap)(Common.Null));
 };
 };
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
Common.LogImpl("055705727",BA.NumberToString(_cur.getPosition()),0);
// If reading list fails at the current position, the cursor moves to the raw position and the
// exception is logged. The read after the try then runs again, and a second failure propagates.
try {
_text.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("list"))));
} catch (Exception e) {
processBA.setLastException(e);
_cur.setPosition(_position);
Common.LogImpl("055705732",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
}
_text.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("list"))));
_item.setTag(_cur.GetString("_id"));
// A type0 value of 2 marks a row that cannot be clicked; it is drawn in theme colours with no pin
// or icon.
if (_cur.GetInt("type0")==2) { 
_item.setEnabled(false);
_bgcolor.setColor(mostCurrent._mycod._colorthem);
_text.setTextColor((int) (-666501));
_btnpin.setVisible(false);
_icon.setVisible(false);
 }else {
_item.setEnabled(true);
_bgcolor.setColor((int) (-657931));
_text.setTextColor((int) (-16176318));
// The category must equal 6 minus the current page; for example, page 1 offers pins on category 5.
_btnpin.setVisible(_cur.GetInt("category")==6-mostCurrent._ah.getCurrentPage());
_icon.setVisible(true);
_icon.setText(BA.ObjectToCharSequence("   \u0627\u0644\u0644\u0651\u0647"));
_icon.setTextColor((int) (-666501));
 };
_btnpin.setText(BA.ObjectToCharSequence(_cur.GetString("id")));
 }else if((mostCurrent._main._namebook).equals("nahj")) { 
_icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("categories"))));
_text.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,_cur.GetString("title"))));
_item.setTag(_cur.GetString("id"));
_btnpin.setText(BA.ObjectToCharSequence(_cur.GetString("categories")));
// The type must match {4,3,1} at the page index; for example, page 1 offers pins on type 3.
_btnpin.setVisible(_cur.GetInt("type")==new int[]{4,3,1}[mostCurrent._ah.getCurrentPage()]);
 };
// Heights follow the measured text: text height + 5%x, background + 3%x, colour strip + 1%x and
// row + 6%x. For example, 40 px of text on a 1080 px wide screen gives 94, 126, 104 and 158 px.
_text.setHeight((int) (_u.GetTextHeight(_text)+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (5),mostCurrent.activityBA)));
_bg.setHeight((int) (_text.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
_bgcolor.setHeight((int) (_text.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (1),mostCurrent.activityBA)));
_item.setHeight((int) (_text.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (6),mostCurrent.activityBA)));
// A 500 ms fade-in from transparent runs on every bind, including rebinds after refreshes.
_animationplus1 = new AnimationPlusWrapper();
_animationplus1.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
_animationplus1.setDuration((long) (500));
_animationplus1.Start((android.view.View)(_item.getObject()));
// The last item of the list gets an extra 30%x at its bottom.
if (_lv_getitemcount()-1==_position) { 
_item.setHeight((int) (_item.getHeight()+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (30),mostCurrent.activityBA)));};
return "";
}
/**
 * The initial height is 26%x before the layout loads; binding resets it from the text.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
_item.setHeight(anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (26),mostCurrent.activityBA));
_item.LoadLayout("itemlistbooks",mostCurrent.activityBA);
return "";
}
/**
 * Called by the pager and by a cleared search box. It loads the page's pins, opens the page's
 * cursor and moves the indicator.
 */
public static String  _pager_pagechanged(int _position) throws Exception{
int _category = 0;
int _type = 0;
Common.LogImpl("055246849",BA.NumberToString(_position),(int) (-16711936));
Common.LogImpl("055246850",BA.NumberToString(mostCurrent._ah.getCurrentPage()),(int) (-16711936));
// Pins come from the current page's file. If that file does not exist, the list is emptied, so a
// page without pins shows none.
if (File.Exists(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()))) { 
mostCurrent._listpins = File.ReadList(File.getDirInternal(),"listpins"+mostCurrent._main._namebook+BA.NumberToString(mostCurrent._ah.getCurrentPage()));
 }else {
mostCurrent._listpins.Clear();
 };
Common.LogImpl("055246858",BA.ObjectToString(mostCurrent._listpins),0);
if ((mostCurrent._main._namebook).equals("quran")) { 
if (_position==0) { 
// Quran page 0 uses only the first 30 rows, which give 30 items when there are no pins; their
// texts come from the position, not from the row.
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if (_position==1) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
if (_position==0) { 
// mfati pages 0 to 4 map to categories 6 down to 2; any other position leaves the category at 0.
_category = 6;
 }else if (_position==1) { 
_category = 5;
 }else if (_position==2) { 
_category = 4;
 }else if (_position==3) { 
_category = 3;
 }else if (_position==4) { 
_category = 2;
 };
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_category)));
 };
if ((mostCurrent._main._namebook).equals("nahj")) { 
if (_position==0) { 
// nahj pages 0, 1 and 2 map to types 4, 3 and 1, ordered by categories.
_type = 4;
 }else if (_position==1) { 
_type = 3;
 }else if (_position==2) { 
_type = 1;
 };
Common.LogImpl("055246886",BA.NumberToString(_type),(int) (-16711936));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
mostCurrent._lv[_position].notifyDataSetChanged();
// The indicator slides to the tab at count minus position, the inverse of lbltab_click; quran page
// 0, for example, lights tab 2 and takes _list index 1 (count - position - 1) as its text.
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),mostCurrent._lbltab[(int) (mostCurrent._pc.getCount()-_position)].getLeft(),mostCurrent._lbltab[(int) (mostCurrent._pc.getCount()-_position)].getTop(),mostCurrent._lbltab[(int) (0)].getWidth(),mostCurrent._lbltab[(int) (0)].getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._list.Get((int) (mostCurrent._pc.getCount()-_position-1))));
mostCurrent._lv[_position].notifyDataSetChanged();
return "";
}
/**
 * Reorders the quran chapters: a sender tag of "nozol" sorts by NozolSort, and any other tag sorts
 * by chapter. The choice is stored in _tag and in the popsort file, so binding and the next create
 * both use it, and the two quran pages are refreshed.
 */
public static String  _popsort_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _ll1 = null;
mostCurrent._popupmenu.setVisible(false);
_ll1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
if (_ll1.getTag().equals((Object)("nozol"))) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY NozolSort ASC "));
 }else {
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters ORDER BY chapter ASC "));
 };
_tag = BA.ObjectToString(_ll1.getTag());
File.WriteString(File.getDirInternal(),"popsort",BA.ObjectToString(_ll1.getTag()));
mostCurrent._lv[(int) (0)].notifyDataSetChanged();
mostCurrent._lv[(int) (1)].notifyDataSetChanged();
return "";
}
/**
 * Hides the popup, and any choice other than "list" opens listbookgrid. The choice is saved in the
 * popupMenuTypeLV file and the first two lists are refreshed.
 */
public static String  _popupmenutypelv_click() throws Exception{
anywheresoftware.b4a.objects.ConcreteViewWrapper _ll1 = null;
mostCurrent._popupmenutypelv.setVisible(false);
_ll1 = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
if (!_ll1.getTag().equals((Object)("list"))) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(mostCurrent._listbookgrid.getObject()));};
File.WriteString(File.getDirInternal(),"popupMenuTypeLV",BA.ObjectToString(_ll1.getTag()));
mostCurrent._lv[(int) (0)].notifyDataSetChanged();
mostCurrent._lv[(int) (1)].notifyDataSetChanged();
return "";
}
/**
 * Process-level state: one SQL handle and one cursor wrapper, both uninitialized until a book
 * database is opened and queried.
 */
public static String  _process_globals() throws Exception{
_sql = new SQL();
_cur = new SQL.CursorWrapper();
_swichtab1 = false;
return "";
}
/**
 * Page and tab count for each book; any other book name gets 0.
 */
public static int  _rvp_getitemcount() throws Exception{
if ((mostCurrent._main._namebook).equals("quran")) { 
if (true) return (int) (2);
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
if (true) return (int) (5);
 }else if((mostCurrent._main._namebook).equals("nahj")) { 
if (true) return (int) (3);
 };
return 0;
}
/**
 * Opens the same per-page cursor as pager_pagechanged for the given position and records its row
 * count in _rowcount1. It does not change the item panel.
 */
public static String  _rvp_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
int _category = 0;
int _type = 0;
if ((mostCurrent._main._namebook).equals("quran")) { 
if (_position==0) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if (_position==1) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
if (_position==0) { 
_category = 6;
 }else if (_position==1) { 
_category = 5;
 }else if (_position==2) { 
_category = 4;
 }else if (_position==3) { 
_category = 3;
 }else if (_position==4) { 
_category = 2;
 };
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_category)));
 }else if((mostCurrent._main._namebook).equals("nahj")) { 
if (_position==0) { 
_type = 4;
 }else if (_position==1) { 
_type = 3;
 }else if (_position==2) { 
_type = 1;
 };
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
_rowcount1 = _cur.getRowCount();
return "";
}
public static String  _rvp_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _item,int _position) throws Exception{
return "";
}
/**
 * Uses the same page-to-cursor mapping as pager_pagechanged, but moves the indicator using
 * _rvp_getitemcount instead of the page container count, and loads no pins.
 */
public static String  _rvp_onpagechanged(int _oldposition,int _position) throws Exception{
int _category = 0;
int _type = 0;
Common.LogImpl("055377921",BA.NumberToString(_position),0);
if ((mostCurrent._main._namebook).equals("quran")) { 
if (_position==0) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
 }else if (_position==1) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
 };
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
if (_position==0) { 
_category = 6;
 }else if (_position==1) { 
_category = 5;
 }else if (_position==2) { 
_category = 4;
 }else if (_position==3) { 
_category = 3;
 }else if (_position==4) { 
_category = 2;
 };
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category="+BA.NumberToString(_category)));
 };
if ((mostCurrent._main._namebook).equals("nahj")) { 
if (_position==0) { 
_type = 4;
 }else if (_position==1) { 
_type = 3;
 }else if (_position==2) { 
_type = 1;
 };
Common.LogImpl("055377951",BA.NumberToString(_type),(int) (-16711936));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type="+BA.NumberToString(_type)+" ORDER BY categories ASC "));
 };
mostCurrent._lbltab[(int) (0)].SetLayoutAnimated((int) (400),mostCurrent._lbltab[(int) (_rvp_getitemcount()-_position)].getLeft(),mostCurrent._lbltab[(int) (_rvp_getitemcount()-_position)].getTop(),mostCurrent._lbltab[(int) (0)].getWidth(),mostCurrent._lbltab[(int) (0)].getHeight());
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._list.Get((int) (_rvp_getitemcount()-_position-1))));
return "";
}
public static String  _rvp_onscrolled(int _sx,int _dy) throws Exception{
return "";
}
/**
 * Starts voice search as a resumable sub. It returns at the permission request and continues when
 * activity_permissionresult is raised.
 */
public static void  _searechspeach_click() throws Exception{
ResumableSub_searechSpeach_Click rsub = new ResumableSub_searechSpeach_Click(null);
rsub.resume(processBA, null);
}
/**
 * Keeps the permission object and the colour drawable in fields so they survive the waits.
 */
public static class ResumableSub_searechSpeach_Click extends BA.ResumableSub {
public ResumableSub_searechSpeach_Click(ir.garrelio.com.listbooks parent) {
this.parent = parent;
}
ir.garrelio.com.listbooks parent;
anywheresoftware.b4a.objects.RuntimePermissions _rp = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
state = 1;
_rp = new anywheresoftware.b4a.objects.RuntimePermissions();
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
// The sub returns here and resumes at state 1 once activity_permissionresult is raised.
anywheresoftware.b4a.keywords.Common.WaitFor("activity_permissionresult", processBA, this, null);
return;

case 1:
state = 4;
// If the permission is still missing, it is requested again and this run ends at state 4 without
// waiting.
if (!_rp.Check("android.permission.RECORD_AUDIO")) { 
state = 3;
}
break;

case 3:
state = 4;
_rp.CheckAndRequest(processBA,"android.permission.RECORD_AUDIO");
return;

case 4:
state = 7;
// Listening starts only if the recognizer was initialized in activity_create; otherwise the sub
// ends.
if (mostCurrent._sr._isinitialized()) { 
state = 6;
}
break;

case 6:
state = 7;
// Listens for fa-IR while the button shows the active colour, and stops listening after 5000 ms
// even if speech continues.
mostCurrent._sr._startlistening("fa-IR",true,false);
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (-1941219),(int) (100));
mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
anywheresoftware.b4a.keywords.Common.Sleep(processBA,this,(int) (5000));
this.state = 8;
return;

case 7:
state = -1;
break;

case 8:
state = 7;
mostCurrent._sr._stoplistening();
break;

default:
break;
            }
        }
    }
}
/**
 * Replaces the process-wide _sql with the handle that mycod returns for the given file name, for
 * example nahj.db.
 */
public static String  _sqlinit(String _namedb) throws Exception{
_sql = mostCurrent._mycod._getcontentdatabase(mostCurrent.activityBA,_namedb);
return "";
}
/**
 * Active colour, the same one the click sets when listening starts.
 */
public static String  _sr_beginningofspeech() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (-1941219),(int) (100));
mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
return "";
}
/**
 * Restores the idle colour that _uisearechspeach gave the button.
 */
public static String  _sr_endofspeech() throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize((int) (-15581349),(int) (100));
mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
return "";
}
/**
 * Shows the recognizer's error text as a long toast.
 */
public static String  _sr_error(String _b) throws Exception{
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence(_b),true);
return "";
}
/**
 * Takes the first recognition candidate and removes one fixed word. The result is
 * matched as %text% against the book's columns and then shown in the search box.
 */
public static String  _sr_results(anywheresoftware.b4a.objects.collections.List _r1) throws Exception{
int _i = 0;
String _s = "";
String _like = "";
{
final int step3 = 1;
final int limit3 = (int) (_r1.getSize()-1);
// Every candidate is logged, but only index 0 is kept. With no candidates, _s stays empty and the
// pattern becomes "%%", which matches every non-null value.
for (_i = (int) (0); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
if (_i==0) { 
_s = BA.ObjectToString(_r1.Get(_i));};
Common.LogImpl("056360964",BA.ObjectToString(_r1.Get(_i)),0);
 }
};
_s = _s.replace("\u0633\u0648\u0631\u0647","").trim();
_like = "%"+_s+"%";
if ((mostCurrent._main._namebook).equals("quran")) { 
mostCurrent._list.AddAll((List)(anywheresoftware.b4a.keywords.Common.ArrayToList(new String[]{"\u0633\u0648\u0631\u0647\u0627","\u062c\u0632\u0621 \u0647\u0627"})));
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE SurahNames like ?",new String[]{_like}));
 };
if ((mostCurrent._main._namebook).equals("mfati")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE list like ?",new String[]{_like}));
 };
if ((mostCurrent._main._namebook).equals("nahj")) { 
_cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE title like ? or fa like ?",new String[]{_like,_like}));
 };
// Only the visible page is refreshed, and it reads the cursor just opened.
mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
// The recognized text is put into the search box after the query has run.
mostCurrent._editsearch.setText(BA.ObjectToCharSequence(_s));
return "";
}
/**
 * Builds the red tab strip with one label per page, laid out right to left, plus an indicator
 * label placed over tab 1.
 */
public static String  _tabs(anywheresoftware.b4a.objects.collections.List _list1) throws Exception{
int _i = 0;
AnimationPlusWrapper _animationplus1 = null;
mostCurrent._pnltab = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnltab.Initialize(mostCurrent.activityBA,"");
mostCurrent._pnltab.setColor((int) (-65536));
mostCurrent._pnltab.setElevation((float) (Common.DipToCurrent((int) (6))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnltab.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (13),mostCurrent.activityBA));
{
final int step3 = 1;
final int limit3 = _rvp_getitemcount();
// Tabs run from 1 to the page count. Each is 100%x / count wide and placed at 100%x minus width ×
// i, so tab 1 is rightmost; for mfati on a 1080 px screen, width is 216, tab 1 is at 864 and tab 5
// at 0.
for (_i = (int) (1); (step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3); _i = ((int)(0 + _i + step3)) ) {
mostCurrent._lbltab[_i].Initialize(mostCurrent.activityBA,"lbltab");
mostCurrent._lbltab[_i].setWidth((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)/(double)(_rvp_getitemcount())));
mostCurrent._lbltab[_i].setHeight(mostCurrent._pnltab.getHeight());
mostCurrent._lbltab[_i].setLeft((int) (anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._lbltab[_i].getWidth()*_i));
// Tab i shows _list item i - 1 and carries i as its tag for lbltab_click.
mostCurrent._lbltab[_i].setText(BA.ObjectToCharSequence(_list1.Get((int) (_i-1))));
mostCurrent._lbltab[_i].setTypeface(mostCurrent._tface.getObject());
mostCurrent._lbltab[_i].setGravity(Gravity.CENTER);
mostCurrent._lbltab[_i].setColor(mostCurrent._mycod._colorthem);
mostCurrent._lbltab[_i].setTextColor((int) (-666501));
mostCurrent._lbltab[_i].setTag((Object)(_i));
mostCurrent._pnltab.AddView((android.view.View)(mostCurrent._lbltab[_i].getObject()),mostCurrent._lbltab[_i].getLeft(),(int) (0),mostCurrent._lbltab[_i].getWidth(),mostCurrent._lbltab[_i].getHeight());
 }
};
// The indicator has no event name. It starts over tab 1 with tab 1's text, and lbltab_click and
// the page-change subs move it.
mostCurrent._lbltab[(int) (0)].Initialize(mostCurrent.activityBA,"");
mostCurrent._lbltab[(int) (0)].setText(BA.ObjectToCharSequence(mostCurrent._lbltab[(int) (1)].getText()));
mostCurrent._lbltab[(int) (0)].setGravity(Gravity.CENTER);
mostCurrent._lbltab[(int) (0)].SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(),"tabbg.png").getObject());
mostCurrent._lbltab[(int) (0)].setTypeface(mostCurrent._tface.getObject());
mostCurrent._lbltab[(int) (0)].setColor((int) (-15581349));
mostCurrent._lbltab[(int) (0)].setTextColor((int) (-1));
mostCurrent._pnltab.AddView((android.view.View)(mostCurrent._lbltab[(int) (0)].getObject()),mostCurrent._lbltab[(int) (1)].getLeft(),(int) (0),mostCurrent._lbltab[(int) (1)].getWidth(),mostCurrent._lbltab[(int) (1)].getHeight());
_animationplus1 = new AnimationPlusWrapper();
_animationplus1.InitializeAlpha(mostCurrent.activityBA,"",(float) (0),(float) (1));
// 10 ms fade-in of the whole strip.
_animationplus1.setDuration((long) (10));
_animationplus1.Start((android.view.View)(mostCurrent._pnltab.getObject()));
return "";
}
/**
 * Builds the voice-search button: a rounded panel 36%x by 15%x, placed 32%x from the left and 89%y
 * from the top, that raises searechSpeach_click. It holds an icon label and a text label sized
 * from the panel width.
 */
public static String  _uisearechspeach() throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _ic = null;
anywheresoftware.b4a.objects.LabelWrapper _lab = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._pnlsearechspeach.Initialize(mostCurrent.activityBA,"searechSpeach");
mostCurrent._pnlsearechspeach.setElevation((float) (Common.DipToCurrent((int) (7))));
mostCurrent._activity.AddView((android.view.View)(mostCurrent._pnlsearechspeach.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (32),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (89),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (36),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (15),mostCurrent.activityBA));
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// Corner radius 100; sr_endofspeech restores this same colour.
_cd.Initialize((int) (-15581349),(int) (100));
mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
_ic = new anywheresoftware.b4a.objects.LabelWrapper();
_ic.Initialize(mostCurrent.activityBA,"");
_ic.setTypeface(TypefaceWrapper.getMATERIALICONS());
// One character from the Material Icons font serves as the icon.
_ic.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr((int) (58141)))));
_ic.setTextSize((float) (30));
_ic.setTextColor((int) (-1));
// The icon is placed at fractions of the panel width; a 388 px wide panel, for example, puts it at
// 279 px from the left and 34 px from the top.
mostCurrent._pnlsearechspeach.AddView((android.view.View)(_ic.getObject()),(int) (0.72*mostCurrent._pnlsearechspeach.getWidth()),(int) (0.089*mostCurrent._pnlsearechspeach.getWidth()),mostCurrent._pnlsearechspeach.getWidth(),mostCurrent._pnlsearechspeach.getHeight());
_lab = new anywheresoftware.b4a.objects.LabelWrapper();
_lab.Initialize(mostCurrent.activityBA,"");
_lab.setTypeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
_lab.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648 \u0635\u0648\u062a\u06cc"));
_lab.setTextSize((float) (14));
_lab.setGravity(Gravity.CENTER);
_lab.setTextColor((int) (-1));
// The text label starts at 0.1 and spans 0.6 of the panel width, which on a 388 px panel means
// left 38 px and width 232 px.
mostCurrent._pnlsearechspeach.AddView((android.view.View)(_lab.getObject()),(int) (0.1*mostCurrent._pnlsearechspeach.getWidth()),(int) (-3),(int) (0.6*mostCurrent._pnlsearechspeach.getWidth()),mostCurrent._pnlsearechspeach.getHeight());
return "";
}
}
