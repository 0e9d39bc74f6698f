/*
 * Shows one page of the Quran text, with page numbers clamped to 1–604. Each verse is a clickable
 * segment, a translation label sits below, and recitation audio plays one verse at a time. The
 * Android callbacks (onCreate, WaitForLayout, afterFirstLayout, onResume, onPause) feed the BA
 * event runtime, which raises the underscore-prefixed subs such as _globals, _activity_create and
 * the click handlers. Shared state lives in static fields: _npage is the page, _intayeh the verse
 * row used for playback, _intayeh2 the next row to download, and _size the per-verse scroll
 * offsets. _sv rebuilds a page and resets both row indices to 0. _mp_complete plays the verse at
 * _intayeh; when the file is missing it calls _down1, and _jobdone saves each download and
 * continues the chain.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ProgressBarWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.BitmapDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import com.maximus.id.id;
import com.persiancg.calculator.textsetting;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import ir.SolleRen.Justify.teameightjustify;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * An Activity that hosts the BA runtime. Because fullScreen is true and includeTitle is false,
 * onCreate removes the title bar and sets the full-screen window flag before any content is set.
 */
public class showlinepage extends  Activity implements B4AActivity{
	/**
	 * The instance that events and the static subs act on. onCreate and onResume set it, onPause
	 * clears it unless dontPause is set, and every static sub reaches views through it.
	 */
	public static showlinepage mostCurrent;
	/**
	 * Lets the WaitForLayout poll run afterFirstLayout only once per onCreate; onCreate resets it
	 * to false.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; afterFirstLayout clears it after the first
	 * raise, so only the first creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide runtime, built on the first onCreate and kept across activity instances; the
	 * static subs raise events and start services through it.
	 */
	public static BA processBA;
	/**
	 * Runtime bound to this instance's layout. It stays null until afterFirstLayout creates it,
	 * and onResume checks that before posting a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Holds the last paused instance that was not finishing, so a later onCreate can finish it and
     * keep one live instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity unpaused and keeps
     * mostCurrent.
     */
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress sub exists; it stays null until the first
     * key-down event looks it up.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

        @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first creation in the process builds processBA and loads the event subs. Later
        // creations reuse it and instead finish a previous instance that is still alive.
        if (processBA == null) {
		    processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.showlinepage");
		    processBA.loadHtSubs(this.getClass());
		    BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (showlinepage).");
				p.finish();
			}
		}
        // The activity counts as paused until afterFirstLayout raises the first resume, so events
        // queued before then are not delivered as if it were running.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// requestFeature has to run before setContentView below, because Android rejects window
		// features once content has been added.
		if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        
		// Drops the weak link to the old instance's activity runtime; afterFirstLayout links the
		// new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When startFromActivity returns true, the layout poll is posted here after 5 ms;
        // otherwise this method does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
    /**
     * Polls every 5 ms until the layout has a nonzero width. It then pins the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            // Stops polling once setup has run, or when the activity has paused away and cleared
            // mostCurrent.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Freezes the layout params at the measured pixel size before the layout file is
            // loaded into it.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }
    /**
     * Builds the activity runtime and then raises, in order, the process globals, the globals and
     * activity_create, followed by the first resume. _globals must run before activity_create
     * because it creates the timers, player and view wrappers that _activity_create initializes.
     */
    private void afterFirstLayout() {
        // Another instance may have become current while the layout poll was waiting; in that case
        // this stale one does nothing.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.showlinepage");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the views this instance's layout will create.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Shell mode only: raises extra SHELL and CREATE events and reattaches the activity
        // wrapper before the normal sequence.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.showlinepage", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (showlinepage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create may have started another activity and replaced mostCurrent; the resume
		// steps are then skipped for this instance.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showlinepage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11, so it is called by reflection and any
        // failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
            } catch (Exception e) {
				e.printStackTrace();
            }
		}
    }
	/**
	 * Collects menu items added before the options menu exists; onCreateOptionsMenu turns each one
	 * into a real MenuItem.
	 */
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled only when an activity_actionbarhomeclick sub
            // exists, again by reflection so older APIs just print the exception.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
        }
        // A hook that handles the menu returns true here, and the stored items are then not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no stored items this returns false, and Android shows no options menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, requested only for items
				        // marked addToBar.
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
					e.printStackTrace();
                }
			}
            // Event names are lower-cased with the runtime's locale so they match the lower-cased
            // sub names, e.g. an item named Save raises save_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // android.R.id.home is the action-bar home button; it raises activity_actionbarhomeclick and
    // stops default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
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
    /**
     * Raises activity_windowfocuschanged only when that sub exists, passing the new focus state.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Routes a menu click to the sub named eventName plus "_click", with the item title as sender,
	 * and always reports the click as handled.
	 */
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
    /**
     * Returns this class so services and HTTP jobs can address events to this activity; _down1
     * passes it when it creates download jobs.
     */
    public static Class<?> getObject() {
		return showlinepage.class;
	}
	/**
	 * Runs activity_keypress for one key code, either posted later for Back or called directly for
	 * other keys.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		/**
		 * A null or true result from activity_keypress means the key was consumed. A false result
		 * for Back finishes the activity. A false result for any other key leaves it to the
		 * system.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
		// The sub lookup runs once per instance and is cached for later key events.
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and above, Back is handled on a later message-loop turn and always
			// reported as consumed, so the system never acts on it directly; whether to finish is
			// decided in runDirectly.
			if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hke = new HandleKeyDelayed();
				hke.kc = keyCode;
				BA.handler.post(hke);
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
        // Same pattern as onKeyDown for activity_keyup, without the deferred Back case.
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
		// Stores the new intent so later getIntent calls return it rather than the one that
		// started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // Returns early if the layout never finished (_activity still null) or a newer instance is
        // current, so a stale instance raises no pause event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Dismisses any open message box before the pause event runs.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (showlinepage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (showlinepage) Pause event (activity is not paused). **");
        // isFinishing is passed as the userClosed flag of activity_pause.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // A paused instance that is not finishing is remembered so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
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
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume on a later message-loop turn. It checks that the instance it was
     * built for is still mostCurrent both before and after unpausing, so a resume queued for an
     * old instance is dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            showlinepage mc = mostCurrent;
			if (mc == null || mc != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showlinepage) Resume **");
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
    }
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Lets the runtime deliver the result to whoever started the activity, then runs the hook
		// with the request and result codes only.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    /**
     * Runs the globals sub, which recreates this instance's wrappers; afterFirstLayout calls it
     * once per activity creation.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode, String[] permissions,
            int[] grantResults) {
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED. Each permission raises its
            // own activity_permissionresult, e.g. two permissions with results 0 and -1 raise
            // (first, true) then (second, false).
            if (grantResults[i] == 0)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }

/**
 * Calls initializeProcessGlobals on the app's main class by reflection; any failure, including a
 * missing class, is rethrown unchecked.
 */
public static void initializeProcessGlobals() {
    try {
        Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
    } catch (Exception e) {
        throw new RuntimeException(e);
    }
}

/**
 * Row in _cr1 used by playback and highlighting. While a verse plays it points one past that
 * verse, because MP_Complete advances it before calling Play.
 */
public static int _intayeh = 0;
/**
 * Next row of _cr1 whose audio _down1 checks or downloads; _jobdone advances it after each saved
 * file.
 */
public static int _intayeh2 = 0;
public static String _interstitialplacement = "";
public static int _intghalam3 = 0;
/**
 * Scroll position for auto-scroll; each tim2 tick adds 1 and scrolls to it.
 */
public static int _intmove = 0;
public static int _intt = 0;
/**
 * Index 0–5 into the speed list; _set_speed_mp turns it into a rate of index × 0.25 + 0.5.
 */
public static int _item_speed_rate = 0;
public static int _jc = 0;
public static int _looping_conter = 0;
public static int _looping_number = 0;
/**
 * Night-mode colour choice, 0–4 from the night dialog. _globals sets it to 10, and _sv applies
 * night colours only when it is below 4.
 */
public static int _ncolor1 = 0;
/**
 * Text colour chosen in night mode, reapplied by _sv to each page opened while night mode is on.
 */
public static int _nnight1 = 0;
/**
 * Current page number; _activity_create clamps it to 1–604, and the page-turning code stops at
 * those bounds.
 */
public static int _npage = 0;
public static int _ns3 = 0;
public static String[] _s = null;
/**
 * Per-verse scroll offsets indexed by verse row. Playback and skipping read _size[i-1] and
 * _size[i], so a verse's height is the difference of the two.
 */
public static int[] _size = null;
public static String _ssa = "";
public static String _textarabi = "";
/**
 * X coordinate of the last touch-down; the swipe handlers measure drags from it.
 */
public static int _xfirst = 0;
/**
 * Signed drag distance (down X minus current X); a nonzero value after a move marks a real swipe.
 */
public static int _xtemp = 0;
/**
 * Whether auto-scroll was running at pause, so _activity_resume restarts it only in that case.
 */
private static boolean _tim2wasenabled = false;
public Common __c = null;
public teameightjustify _justify = null;
/**
 * Auto-scroll timer; its interval is chosen in _btnmove_click.
 */
public Timer _tim2 = null;
/**
 * End offset of each clickable segment in the page text, filled by _sv and read by
 * _jomlecolorchange to place the highlight.
 */
public List _listposiotionkama = null;
public List _listjomle = null;
public LabelWrapper _labtext = null;
public RichStringBuilder.RichString _ric = null;
public RichStringBuilder.RichString _richalla = null;
/**
 * Builds the clickable page text; _jomlecolorchange rebuilds the highlight on top of it.
 */
public CSBuilder _cs = null;
public SQL _sql1 = null;
public SQL.CursorWrapper _cr1 = null;
public ButtonWrapper _button1 = null;
/**
 * Recitation player, initialized with the event prefix "mp" so a finished verse raises
 * _mp_complete and the next verse starts.
 */
public MediaPlayerWrapper _mp = null;
/**
 * Reciter rows ordered by id; the Url column is the base address used for verse downloads.
 */
public SQL.CursorWrapper _curaudio = null;
public BitmapDrawable _bc1 = null;
public BitmapDrawable _bc2 = null;
public SQL.CursorWrapper _cur1 = null;
public SQL.CursorWrapper _cur2 = null;
/**
 * Page verses joined with their translation, reopened by _sv for each page; translation lookups
 * and _down1 index it by row.
 */
public SQL.CursorWrapper _cr = null;
public RichStringBuilder.RichString _r12 = null;
public SpinnerWrapper _spqari = null;
public ButtonWrapper _paus1111 = null;
public CSBuilder _cs2 = null;
public IntentWrapper _intent = null;
public LabelWrapper _lbltitleqqq = null;
public PanelWrapper _pnlqaree = null;
public PanelWrapper _pnldownload = null;
public ProgressBarWrapper _progressbar1 = null;
public LabelWrapper _lbldown = null;
public ButtonWrapper _puse = null;
public LabelWrapper _lblsurehname = null;
public ButtonWrapper _loopingbtn = null;
public PanelWrapper _pnlwait = null;
public ButtonWrapper _btnintpage = null;
public LabelWrapper _lbltepm = null;
public LabelWrapper _lbltr = null;
public LabelWrapper _lbl = null;
public ScrollViewWrapper _sv11 = null;
public textsetting _t11 = null;
public LabelWrapper _label3texttimer = null;
public LabelWrapper _labelendtexttimer = null;
/**
 * One-second timer that refreshes the seek bar and time label through _timer1_tick while audio
 * plays.
 */
public Timer _timer1 = null;
public SeekBarWrapper _seekbar1 = null;
public ButtonWrapper _btnunlooping = null;
public LabelWrapper _labtext2 = null;
public PanelWrapper _panelgotoaye = null;
public PanelWrapper _pnlactionbar = null;
public PanelWrapper _panel2 = null;
public EditTextWrapper _edittext1 = null;
public B4XViewWrapper _pnlmediaplayer = null;
public B4XViewWrapper _puse1 = null;
public B4XViewWrapper _play1 = null;
public B4XViewWrapper _pause2 = null;
public B4XViewWrapper _play2 = null;
public PanelWrapper _panel6 = null;
public PanelWrapper _panel10 = null;
public LabelWrapper _closesubtilte = null;
public dateutils _dateutils = null;
public main _main = null;
public act_matn _act_matn = null;
public ma _ma = null;
public sahifehshow _sahifehshow = null;
public khatme _khatme = null;
public quranpage _quranpage = null;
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
 * Sets up the page after the "showPage" layout is loaded: the bottom bar, cursors, player, timer,
 * colour tints, and then the first page build through _sv.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// Clamps the page into range, e.g. a fresh process with _npage 0 opens page 1 and 700 would become
// 604.
_npage = (int) (Common.Max(1,Common.Min(604,_npage)));
_setnavigationbarcolor((int)(0xff106184));
// Restores the speed index saved by the speed dialog in the internal file "item_speed_rate1".
if (File.Exists(File.getDirInternal(),"item_speed_rate1")) { 
_item_speed_rate = (int)(Double.parseDouble(File.ReadString(File.getDirInternal(),"item_speed_rate1")));
};
// Every view wrapper used below is bound by this layout load, so it must come before them.
mostCurrent._activity.LoadLayout("showPage",mostCurrent.activityBA);
// Puts the action-bar panel flush with the bottom, e.g. on a 2000 px screen with a 150 px panel
// its top is 1850.
mostCurrent._pnlactionbar.setTop((int) (Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-mostCurrent._pnlactionbar.getHeight()));
mostCurrent._lbltr.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (1))});
mostCurrent._cur1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), listbooks._sql.ExecQuery("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID  where  Chapter ="+BA.NumberToString((int) (1))));
mostCurrent._cur2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), listbooks._sql.ExecQuery("select * from Quran where Chapter="+BA.NumberToString((int) (1))));
mostCurrent._cur1.setPosition((int) (0));
mostCurrent._mp.Initialize2(processBA,"mp");
// Created disabled; MP_Complete enables it when a verse starts playing.
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._curaudio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
// Row 2 is the starting reciter row; _down1 sets the reciter row again before each download.
mostCurrent._curaudio.setPosition((int) (2));
JavaObject _listofobjects = new JavaObject();
_listofobjects.InitializeContext(processBA);
// Runs the ChangeColo and ChangeColor methods defined at the end of this class by name on the
// activity context, tinting the download progress bar and the seek bar.
_listofobjects.RunMethod("ChangeColo",new Object[]{(Object)(mostCurrent._progressbar1.getObject()),(Object)((int) 0xffffd981),(Object)(Colors.Black)});
_listofobjects.RunMethod("ChangeColor",new Object[]{(Object)(mostCurrent._seekbar1.getObject()),(Object)((int) 0xffffd981)});
if (_npage==0) { 
_npage = (int) (Double.parseDouble(mostCurrent._cur1.GetString("Page")));};
// Builds the clickable text and translation for _npage.
_sv();
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The recitation goes on in playbackquranpage, from the verse this page was playing.
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._mp.Stop();
Common.StartService(processBA,(Object)(playbackquranpage.getObject()));};
// Auto-scroll is stopped while paused and its state saved, so it doesn't run against a hidden
// page.
if (mostCurrent._tim2.IsInitialized()) { 
_tim2wasenabled = mostCurrent._tim2.getEnabled();
mostCurrent._tim2.setEnabled(false);};
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._tim2.IsInitialized() && _tim2wasenabled) { 
mostCurrent._tim2.setEnabled(true);};
return "";
}
/**
 * Called with the result of the storage permission request made in MP_Complete. On a grant it
 * creates the "mafatihgold" folder if needed and retries playback.
 */
public static String  _activity_permissionresult(String _permission,boolean _result) throws Exception{
if ((_permission).equals("android.permission.WRITE_EXTERNAL_STORAGE") && _result) { 
if (!File.Exists(File.getDirRootExternal()+"/mafatihgold","")) { 
File.MakeDir(File.getDirRootExternal()+"/mafatihgold","");
 };
_mp_complete();
 };
return "";
}
/**
 * Stops the HTTP service and hides the download and reciter panels.
 */
public static String  _btncancel_click() throws Exception{
Common.StopService(processBA,(Object)(httputils2service.getObject()));
mostCurrent._pnldownload.setVisible(false);
mostCurrent._pnlqaree.setVisible(false);
return "";
}
public static String  _btngoaye_click() throws Exception{
// mycod._parsequranpage returns -1 for text it rejects, and a toast is shown instead of changing
// the page.
int _page = mycod._parsequranpage(mostCurrent.activityBA,mostCurrent._edittext1.getText());
if (_page==-1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 \u0628\u0627\u06cc\u062f \u0628\u06cc\u0646 \u06f1 \u0648 \u06f6\u06f0\u06f4 \u0628\u0627\u0634\u062f"),false);
return "";
 };
if ((mostCurrent._edittext1.getText()).equals("")) { 
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._cs2.Initialize().BackgroundColor(Colors.RGB((int) (60),(int) (0),(int) (0))).Color((int) (0xffffff00)).Append(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u0628\u0641\u0631\u0645\u0627\u06cc\u06cc\u062f")).PopAll().getObject()),false);
 }else {
// Opens the typed page, then hides the go-to panel.
_npage = _page;
_sv();
mostCurrent._panelgotoaye.setVisible(false);
 };
return "";
}
public static String  _btnintpage_click() throws Exception{
mostCurrent._panelgotoaye.setVisible(true);
return "";
}
/**
 * Toggles auto-scroll. When it is off, a six-item list picks the tick interval; when it is on, the
 * timer is stopped.
 */
public static String  _btnmove_click() throws Exception{
id _id = new id();
String[] _str = new String[(int) (0)];
Arrays.fill(_str,"");
if (!mostCurrent._tim2.getEnabled()) { 
int _nm = _id.InputList1(Common.ArrayToList(new String[]{"1","2","3","4","5","6"}),"\u0627\u0646\u062a\u062e\u0627\u0628 \u0632\u0645\u0627\u0646 \u062d\u0631\u06a9\u062a \u0628\u0631 \u062d\u0633\u0628 \u062b\u0627\u0646\u06cc\u0647",mostCurrent.activityBA);
// Choices 0–5 map to tick intervals of 30, 70, 150, 300, 500 and 700 ms; each tick scrolls 1 px,
// so 30 ms is about 33 px per second and 700 ms about 1.4. Any other return value leaves the timer
// as it was, but the start toast still shows.
if (_nm==0) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (30));
mostCurrent._tim2.setEnabled(true);
 }else if(_nm==1) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (70));
mostCurrent._tim2.setEnabled(true);
 }else if(_nm==2) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (150));
mostCurrent._tim2.setEnabled(true);
 }else if(_nm==3) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (300));
mostCurrent._tim2.setEnabled(true);
 }else if(_nm==4) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (500));
mostCurrent._tim2.setEnabled(true);
 }else if(_nm==5) { 
mostCurrent._tim2.Initialize(processBA,"tim2",(long) (700));
mostCurrent._tim2.setEnabled(true);
 };
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0631\u0648\u0639 \u062d\u0631\u06a9\u062a \u0645\u062a\u0646"),false);
 }else {
mostCurrent._tim2.setEnabled(false);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0648\u0642\u0641 \u062d\u0631\u06a9\u062a \u0645\u062a\u0646"),false);
 };
return "";
}
/**
 * Switches to night mode: black background, light-grey translation, and page text coloured by the
 * picked index.
 */
public static String  _btnnight_click() throws Exception{
_ncolor1 = (int) (0);
id _id = new id();
String[] _str = new String[(int) (0)];
Arrays.fill(_str,"");
_ncolor1 = _id.InputList1(Common.ArrayToList(new String[]{"\u0632\u0631\u062f","\u0633\u0641\u06cc\u062f","\u0622\u0628\u06cc","\u0633\u0628\u0632","\u0627\u0635\u0644\u06cc (\u062d\u0627\u0644\u062a \u0631\u0648\u0632)"}),"\u0627\u0646\u062a\u062e\u0627\u0628 \u0631\u0646\u06af \u0645\u062a\u0646(\u062d\u0627\u0644\u062a \u0634\u0628)",mostCurrent.activityBA);
mostCurrent._activity.setColor(Colors.Black);
mostCurrent._lbltr.setTextColor(Colors.LightGray);
mostCurrent._sv11.setColor(Colors.ARGB((int) (0),(int) (250),(int) (250),(int) (250)));
mostCurrent._lbltr.setColor(Colors.ARGB((int) (8),(int) (250),(int) (250),(int) (250)));
// Indices 0–3 each get their own text colour. Index 4, or any other value, gets light grey with a
// stronger translation background.
if (_ncolor1==0) { 
mostCurrent._labtext.setTextColor((int) (0xffeccc21));
 }else if(_ncolor1==2) { 
mostCurrent._labtext.setTextColor((int) (0xff2292e4));
 }else if(_ncolor1==1) { 
mostCurrent._labtext.setTextColor(Colors.LightGray);
 }else if(_ncolor1==3) { 
mostCurrent._labtext.setTextColor(Colors.Green);
 }else {
mostCurrent._labtext.setTextColor(Colors.LightGray);
mostCurrent._lbltr.setTextColor(Colors.LightGray);
mostCurrent._lbltr.setColor(Colors.ARGB((int) (75),(int) (250),(int) (250),(int) (250)));
 };
// Saves the chosen index to the internal file "nighte_mode".
File.WriteString(File.getDirInternal(),"nighte_mode",BA.NumberToString(_ncolor1));
// The page text keeps this colour on the pages turned to in night mode (_sv).
_nnight1 = mostCurrent._labtext.getTextColor();
return "";
}
/**
 * Moves one page back, resets the verse row to the top and rebuilds. Page 1 returns without
 * change.
 */
public static String  _btnpageback_click() throws Exception{
if (_npage<=1) { 
return "";};
if (_npage<=1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0627\u0648\u0644 \u0627\u0633\u062a"),true);
return "";
 };
_npage = (int) (_npage-1);
_intayeh = (int) (0);
_animation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._sv11.getObject())),(int) (1000),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(800),(int) (0));
_sv();
return "";
}
/**
 * Moves one page forward, resets the verse row and rebuilds. Page 604 returns without change.
 */
public static String  _btnpagenext_click() throws Exception{
if (_npage>=604) { 
return "";};
if (_npage>=604) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u06cc\u0646 \u0635\u0641\u062d\u0647 \u0622\u062e\u0631 \u0627\u0633\u062a"),true);
return BA.ObjectToString(true);
 };
_npage = (int) (_npage+1);
_intayeh = (int) (0);
_animation((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._sv11.getObject())),(int) (1000),BA.NumberToString(0),BA.NumberToString(0),BA.NumberToString(-800),(int) (0));
_sv();
return "";
}
public static String  _btnunlooping_click() throws Exception{
// The player is paused while looping is toggled and then resumed at the end, so the current verse
// keeps playing.
mostCurrent._mp.Pause();
// a white button text marks verse repeat as on
if (mostCurrent._loopingbtn.getTextColor()!=Colors.White) { 
mostCurrent._loopingbtn.setTextColor(Colors.White);
// MP_Complete reads the button colour for each verse it loads, so this choice also applies to the
// verses that follow.
mostCurrent._mp.setLooping(true);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u06a9\u0631\u0627\u0631 \u0622\u06cc\u0647 \u0641\u0639\u0627\u0644 \u0634\u062f"),false);
 }else {
mostCurrent._mp.setLooping(false);
mostCurrent._loopingbtn.setTextColor((int) (0xffffd981));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u06a9\u0631\u0627\u0631 \u0622\u06cc\u0647 \u063a\u06cc\u0631 \u0641\u0639\u0627\u0644 \u0634\u062f"),false);
};
mostCurrent._mp.Play();
return "";
}
public static String  _button1_click() throws Exception{
_mp_complete();
return "";
}
public static String  _button2_click() throws Exception{
_sv();
return "";
}
public static String  _closepnl_mediaolyer_click() throws Exception{
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),false);
return "";
}
/**
 * Toggles the text area between a tall and a short layout. Panel and scroll view heights are
 * compared with 80% of the screen height: above it they shrink to 65%, otherwise they grow to 82%
 * and 81%. The label's glyph changes with each toggle.
 */
public static String  _closesubtilte_click() throws Exception{
LabelWrapper _clc = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
_clc.setTop(Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
if (mostCurrent._panel6.getHeight()>Common.PerYToCurrent((float) (80),mostCurrent.activityBA)) { 
mostCurrent._panel6.setHeight(Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
mostCurrent._sv11.setHeight(Common.PerYToCurrent((float) (65),mostCurrent.activityBA));
_clc.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf103))));
 }else {
mostCurrent._panel6.setHeight(Common.PerYToCurrent((float) (82),mostCurrent.activityBA));
mostCurrent._sv11.setHeight(Common.PerYToCurrent((float) (81),mostCurrent.activityBA));
_clc.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf102))));
 };
Common.LogImpl("031457299","closeSubtilte Click",0);
return "";
}
// Replaces ASCII digits with Arabic-Indic digits.
public static String  _convertenglish(String _a) throws Exception{
_a = _a.replace("0","\u0660");
_a = _a.replace("1","\u0661");
_a = _a.replace("2","\u0662");
_a = _a.replace("3","\u0663");
_a = _a.replace("4","\u0664");
_a = _a.replace("5","\u0665");
_a = _a.replace("6","\u0666");
_a = _a.replace("7","\u0667");
_a = _a.replace("8","\u0668");
_a = _a.replace("9","\u0669");
return _a;
}
// Formats milliseconds as m:ss.
public static String  _converttotimeforactqurant(int _t) throws Exception{
// Rounds to whole seconds before splitting, e.g. 125400 ms gives 125 s, shown as 2:05; 59600 ms
// rounds to 60 s and shows 1:00.
int _t1 = (int) (Common.Round(_t/(double)1000));
int _t2 = (int) (_t1%60);
return Common.NumberFormat(Common.Floor(_t1/(double)60),(int) (1),(int) (0))+":"+Common.NumberFormat(_t2,(int) (2),(int) (0));
}
/**
 * Walks the rows of _cr1 from _intayeh2 and starts one HTTP download for the first verse whose
 * file is missing. _jobdone saves it and calls back here; when no rows are left, playback resumes
 * through _mp_complete.
 */
public static String  _down1() throws Exception{
int _ss = 0;
String _strurl = "";
SQL.CursorWrapper _cc1 = null;
_cc1 = new SQL.CursorWrapper();
_cc1 = mostCurrent._cr1;
_cc1.setPosition(_intayeh2);
Common.LogImpl("032571400",BA.NumberToString(_cc1.getPosition()),0);
// Without a connection only a toast is shown; the download chain and playback stop here.
if (new ARIAlib().isConnectedToInternet()) { 
if (_intayeh2<mostCurrent._cr1.getRowCount()) { 
// The reciter comes from "qareea" through mycod, which gives 2 while the file is missing.
_ss = mycod._getsafereciterindex(processBA);
// The verse is saved under the name MP_Complete plays: reciter id, chapter and verse padded to 3
// digits, ".qm". For example, reciter 5, chapter 2, verse 7 gives "5002007.qm".
if (File.Exists(File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_ss)+Common.NumberFormat2(_cc1.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+Common.NumberFormat2(_cc1.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".qm")) {
if (_intayeh2<mostCurrent._cr1.getRowCount()+1) { 
_intayeh2 = (int) (_intayeh2+1);
Common.LogImpl("032571416","\u0648\u062c\u0648\u062f \u062f\u0627\u0631\u062f",0);
// Recurses once for each file already present, so a page whose files all exist recurses up to its
// row count before reaching the final branch.
_down1();
 }else {
mostCurrent._pnlqaree.setVisible(false);
mostCurrent._pnldownload.setVisible(false);
mostCurrent._pnldownload.setVisible(false);
 };
 }else {
mostCurrent._pnlqaree.setVisible(true);
mostCurrent._pnldownload.setVisible(true);
Common.LogImpl("032571436",BA.NumberToString(_intayeh2),0);
// Progress is rows done over total rows, e.g. row 3 of 12 gives 25.
mostCurrent._progressbar1.setProgress((int) ((_intayeh2/(double)_cc1.getRowCount())*100));
// Shows "done/last index %progress" with every number converted to Arabic-Indic digits.
mostCurrent._lbldown.setText(BA.ObjectToCharSequence(_convertenglish(BA.NumberToString(_intayeh2))+"/"+_convertenglish(BA.NumberToString(_cc1.getRowCount()-1))+"    %"+_convertenglish(BA.NumberToString(mostCurrent._progressbar1.getProgress()))));
if (File.Exists(File.getDirInternal(),"qareea")) { 
mostCurrent._curaudio.setPosition((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea"))));
 };
mostCurrent._curaudio.setPosition(mycod._getsafereciterindex(processBA));
// The download address is the reciter's Url followed by the chapter and verse padded to 3 digits
// and ".mp3", e.g. chapter 2 verse 7 adds "002007.mp3".
_strurl = mostCurrent._curaudio.GetString("Url")+Common.NumberFormat2(_cc1.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+Common.NumberFormat2(_cc1.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".mp3";
httpjob _job = new httpjob();
// The job name carries the page and row index, so _jobdone saves only the result of the job for the
// current page and _intayeh2.
_job._initialize(processBA,"download"+BA.NumberToString(_npage)+"_"+BA.NumberToString(_intayeh2),getObject());
_job._download2(_strurl,new String[]{"name","moj","id","1"});
 };
 }else {
mostCurrent._pnlqaree.setVisible(false);
mostCurrent._pnldownload.setVisible(false);
mostCurrent._pnldownload.setVisible(false);
// All rows are done: the panels close and playback restarts, now finding the files on disk.
_mp_complete();
 };
 }else {
CSBuilder _cstoast = new CSBuilder();
_cstoast.Initialize().Size((int) (14)).Typeface((Typeface)(Common.Null)).Append(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u062f\u0627\u0646\u0644\u0648\u062f \u0635\u0648\u062a\u060c \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0646\u06cc\u0627\u0632 \u0627\u0633\u062a!")).PopAll();
Common.ToastMessageShow(BA.ObjectToCharSequence(_cstoast.getObject()),false);
 };
return "";
}
public static String  _edittext1_textchanged(String _oldt,String _newt) throws Exception{
// Only a valid page is opened while typing; btngoaye gives the messages for the others.
if (mycod._parsequranpage(mostCurrent.activityBA,_newt)<1) {
return "";};
// The text is parsed again here because the check above only compared the result.
_npage = mycod._parsequranpage(mostCurrent.activityBA,_newt);
_sv();
return "";
}
/**
 * Starts the find-page dialog; the page is opened once the dialog reports its input.
 */
public static void  _find_page_click() throws Exception{
ResumableSub_find_page_Click rsub = new ResumableSub_find_page_Click(null);
rsub.resume(processBA, null);
}
/**
 * The dialog runs as a resumable state machine. State 0 shows it and suspends on
 * dialog_inputchanged. State 7 receives the dialog and its text and parses it. A rejected page
 * (-1) ends the sub, while a valid one resets the verse row and opens that page. parent is null
 * here, but every parent access is to a static member, which Java resolves without an instance.
 */
public static class ResumableSub_find_page_Click extends BA.ResumableSub {
public ResumableSub_find_page_Click(showlinepage parent) {
this.parent = parent;
}
showlinepage parent;
MaterialDialogBuilderWrapper _builder = null;
MaterialDialogWrapper _dialog = null;
String _input = "";
int _requested = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_builder = new MaterialDialogBuilderWrapper();
_builder.Initialize(parent.mostCurrent.activityBA,"Dialog");
_builder.Title(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"));
// 2 is InputType TYPE_CLASS_NUMBER and 8192 is TYPE_NUMBER_FLAG_DECIMAL, so a numeric keyboard is
// shown.
_builder.InputType(Bit.Or(2,8192));
// Accepts 1 to 3 characters, enough for page numbers up to 604.
_builder.InputRange((int) (1),(int) (3));
_builder.PositiveText(BA.ObjectToCharSequence("\u0631\u0641\u062a\u0646"));
_builder.Input(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 ..."),BA.ObjectToCharSequence(""));
_builder.Typeface(mycod._tfiransans_bold.getObject(),mycod._tfiransans_bold.getObject());
_builder.Show();
// Suspends here, and this resume returns until the first dialog_inputchanged event arrives with
// the dialog and its current text.
Common.WaitFor("dialog_inputchanged", processBA, this, null);
this.state = 7;
return;
case 7:
this.state = 1;
_dialog = (MaterialDialogWrapper) result[0];
_input = (String) result[1];
_requested = mycod._parsequranpage(parent.mostCurrent.activityBA,_input);
break;

case 1:
this.state = 6;
if (_requested==-1) { 
this.state = 3;
}
break;

case 3:
this.state = 6;
return;

case 6:
this.state = -1;
parent._intayeh = (int) (0);
parent._npage = _requested;
parent._sv();
break;

            }
        }
    }
}
/**
 * Runs on each activity creation, before activity_create. It resets the per-activity state and
 * creates fresh wrappers for the timers, player, cursors and views. _npage is not reset here, so
 * the page survives a re-creation of the activity.
 */
public static String  _globals() throws Exception{
mostCurrent._justify = new teameightjustify();
mostCurrent._justify._initialize(processBA);
_looping_number = 0;
_looping_conter = 0;
// Speed index 2 is normal speed: 2 × 0.25 + 0.5 = 1.0. _activity_create replaces it when a saved
// choice exists.
_item_speed_rate = 2;
_interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
_textarabi = "";
_intmove = (int) (0);
mostCurrent._tim2 = new Timer();
mostCurrent._listposiotionkama = new List();
mostCurrent._listjomle = new List();
mostCurrent._labtext = new LabelWrapper();
mostCurrent._ric = new RichStringBuilder.RichString();
mostCurrent._richalla = new RichStringBuilder.RichString();
mostCurrent._cs = new CSBuilder();
_jc = 0;
mostCurrent._sql1 = new SQL();
mostCurrent._cr1 = new SQL.CursorWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._mp = new MediaPlayerWrapper();
_intayeh = 0;
_intayeh2 = 0;
_intt = 0;
mostCurrent._curaudio = new SQL.CursorWrapper();
mostCurrent._bc1 = new BitmapDrawable();
mostCurrent._bc2 = new BitmapDrawable();
mostCurrent._sql1 = new SQL();
mostCurrent._cur1 = new SQL.CursorWrapper();
mostCurrent._cur2 = new SQL.CursorWrapper();
mostCurrent._cr = new SQL.CursorWrapper();
_ssa = "";
mostCurrent._r12 = new RichStringBuilder.RichString();
_nnight1 = 0;
_ns3 = 0;
// 10 is not below 4, so _sv uses the day colours until night mode is chosen.
_ncolor1 = (int) (10);
_s = new String[(int) (0)];
Arrays.fill(_s,"");
mostCurrent._spqari = new SpinnerWrapper();
_intghalam3 = (int) (0);
mostCurrent._paus1111 = new ButtonWrapper();
mostCurrent._cs = new CSBuilder();
mostCurrent._cs2 = new CSBuilder();
mostCurrent._intent = new IntentWrapper();
mostCurrent._lbltitleqqq = new LabelWrapper();
mostCurrent._pnlqaree = new PanelWrapper();
mostCurrent._pnldownload = new PanelWrapper();
mostCurrent._progressbar1 = new ProgressBarWrapper();
mostCurrent._lbldown = new LabelWrapper();
mostCurrent._puse = new ButtonWrapper();
mostCurrent._lblsurehname = new LabelWrapper();
mostCurrent._loopingbtn = new ButtonWrapper();
// Holds up to 300 offsets, indexed by verse row.
_size = new int[(int) (300)];
mostCurrent._pnlwait = new PanelWrapper();
mostCurrent._btnintpage = new ButtonWrapper();
mostCurrent._lbltepm = new LabelWrapper();
mostCurrent._lbltr = new LabelWrapper();
mostCurrent._lbl = new LabelWrapper();
mostCurrent._sv11 = new ScrollViewWrapper();
mostCurrent._t11 = new textsetting();
mostCurrent._label3texttimer = new LabelWrapper();
mostCurrent._labelendtexttimer = new LabelWrapper();
mostCurrent._timer1 = new Timer();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._btnunlooping = new ButtonWrapper();
mostCurrent._labtext2 = new LabelWrapper();
mostCurrent._panelgotoaye = new PanelWrapper();
mostCurrent._pnlactionbar = new PanelWrapper();
mostCurrent._panel2 = new PanelWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._pnlmediaplayer = new B4XViewWrapper();
mostCurrent._puse1 = new B4XViewWrapper();
mostCurrent._play1 = new B4XViewWrapper();
mostCurrent._pause2 = new B4XViewWrapper();
mostCurrent._play2 = new B4XViewWrapper();
_xtemp = 0;
_xfirst = 0;
mostCurrent._panel6 = new PanelWrapper();
mostCurrent._panel10 = new PanelWrapper();
mostCurrent._closesubtilte = new LabelWrapper();
return "";
}
/**
 * Shows the pause button while playing and the play button otherwise.
 */
public static String  _isplaying() throws Exception{
if (mostCurrent._mp.IsPlaying()) { 
mostCurrent._puse.setVisible(true);
mostCurrent._paus1111.setVisible(false);
 }else {
mostCurrent._puse.setVisible(false);
mostCurrent._paus1111.setVisible(true);
 };
return "";
}
/**
 * Receives each finished HTTP job. A successful job for the current page and row is copied into
 * the "quranmojtabaa" folder under the same name _down1 checks, and then the chain continues with
 * the next row.
 */
public static String  _jobdone(httpjob _j1) throws Exception{
SQL.CursorWrapper _cc1 = null;
int _ss = 0;
File.OutputStreamWrapper _out = null;
_cc1 = new SQL.CursorWrapper();
_cc1 = mostCurrent._cr1;
// The cursor is placed on the row being downloaded so the file name uses its chapter and verse.
_cc1.setPosition(_intayeh2);
_ss = mycod._getsafereciterindex(processBA);
try {
if (_j1._success) { 
Common.LogImpl("032636938","success",0);
_out = new File.OutputStreamWrapper();
// A job named for another page or row, e.g. one started before a page turn, is not saved, because
// _sv has reset _intayeh2 since then.
if ((_j1._jobname).equals("download"+BA.NumberToString(_npage)+"_"+BA.NumberToString(_intayeh2))) { 
String _filename = BA.NumberToString(_ss)+Common.NumberFormat2(_cc1.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+Common.NumberFormat2(_cc1.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".qm";
_out = File.OpenOutput(File.getDirRootExternal()+"/quranmojtabaa",_filename,true);
// A failed copy closes and deletes the partial file before rethrowing, so an incomplete file never
// counts as present to _down1 or MP_Complete.
try {
File.Copy2(_j1._getinputstream().getObject(),_out.getObject());
} catch (Exception e) {
_out.Close();
File.Delete(File.getDirRootExternal()+"/quranmojtabaa",_filename);
throw e;
}
_out.Close();
// Continues the chain only after a saved file; a failed job leaves the chain stopped at this row.
_intayeh2 = (int) (_intayeh2+1);
_down1();
 };
 };
} finally {
// Every job is released, whether it succeeded, failed or was ignored.
_j1._release();
}
return "";
}
/**
 * A tap on a sentence segment. The tag is the segment number _sv assigned in page order, used as
 * the verse row to play from, then highlighted, and the player panel is shown.
 */
public static String  _jomle_click(Object _tag) throws Exception{
_intayeh = (int) (BA.ObjectToNumber(_tag));
_mp_complete();
_jomlecolorchange((int) (BA.ObjectToNumber(_tag)));
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),true);
return "";
}
// Highlights the clicked sentence and scrolls to the current verse.
public static String  _jomlecolorchange(int _tagg) throws Exception{
RichStringBuilder.RichString _txt1 = null;
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(_setbold(mostCurrent._lbltr.getText())));
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(_setbold(mostCurrent._lbltr.getText())));
Common.LogImpl("031588355","You have clicked on word: "+Common.SmartStringFormatter("",_tagg),0);
_txt1 = new RichStringBuilder.RichString();
Common.LogImpl("031588358",BA.NumberToString(_tagg),0);
// Redraws the page with no highlight before the new highlight is built.
mostCurrent._richalla.Initialize(BA.ObjectToCharSequence(mostCurrent._cs.getObject()));
mostCurrent._richalla.Color2(Colors.Red,"/");
mostCurrent._labtext.setText(BA.ObjectToCharSequence(mostCurrent._richalla.getObject()));
mostCurrent._ric.Initialize(BA.ObjectToCharSequence(mostCurrent._cs.getObject()));
_txt1.Initialize(BA.ObjectToCharSequence(mostCurrent._labtext.getText()));
// The first segment is highlighted from 0 to its end offset. A later segment tag k runs from the
// previous end offset minus k to its own end offset minus k, because each offset also counts one
// separator per earlier segment. For example, with offsets 10 and 25, tag 1 highlights 9 to 24.
if (mostCurrent._listjomle.IndexOf((Object)(_tagg))==0) { 
mostCurrent._ric.BackColor((int) (0x322ba11e),(int) (0),(int) (BA.ObjectToNumber(mostCurrent._listposiotionkama.Get(_tagg))));
 }else {
mostCurrent._ric.BackColor((int) (0x322ba11e),(int) (BA.ObjectToNumber(mostCurrent._listposiotionkama.Get(_tagg-1))-_tagg),(int) (BA.ObjectToNumber(mostCurrent._listposiotionkama.Get(_tagg))-_tagg));
 };
mostCurrent._ric.Color2(Colors.Red,"/");
mostCurrent._labtext.setText(BA.ObjectToCharSequence(mostCurrent._ric.getObject()));
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(_setbold(mostCurrent._lbltr.getText())));
// Scrolls so the current verse sits one verse-height below the top of the view, e.g. offsets 400
// and 520 for rows 2 and 3 with _intayeh 3 scroll to 400 − 120 = 280.
if (_intayeh!=0) { 
mostCurrent._sv11.setScrollPosition(_size[_intayeh-1]-(_size[_intayeh]-_size[_intayeh-1]));
 };
return "";
}
public static String  _looping_checkedchange(boolean _checked) throws Exception{
mostCurrent._mp.setLooping(_checked);
return "";
}
public static String  _loopingbtn_click() throws Exception{
_btnunlooping_click();
return "";
}
/**
 * Raised by the player when a verse ends (prefix "mp"); click handlers and the download chain also
 * call it directly. Each call runs a new resumable sub.
 */
public static void  _mp_complete() throws Exception{
ResumableSub_MP_Complete rsub = new ResumableSub_MP_Complete(null);
rsub.resume(processBA, null);
}
// Plays the current verse, downloading its audio when missing, and moves on to the next page at the end.
public static class ResumableSub_MP_Complete extends BA.ResumableSub {
public ResumableSub_MP_Complete(showlinepage parent) {
this.parent = parent;
}
showlinepage parent;
SQL.CursorWrapper _crmp = null;
int _intcsrollaye = 0;
int _intqaree = 0;
String _namefile = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
            switch (state) {
                case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("031784961",BA.NumberToString(parent._npage),Colors.Green);
Common.LogImpl("031784962",BA.NumberToString(parent._intayeh),Colors.Red);
break;

case 1:
this.state = 12;
// Without storage permission, a message is shown and the permission requested, and this run ends.
// _activity_permissionresult starts playback again once the permission is granted.
if (!serviceazan._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) { 
this.state = 3;
}else {
this.state = 5;
}
break;

case 3:
this.state = 12;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627 \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062a\u0627\u06cc\u06cc\u062f \u062f\u0633\u062a\u0631\u0633\u06cc \u0645\u06cc \u0628\u0627\u0634\u062f"),BA.ObjectToCharSequence(true),parent.processBA);
serviceazan._rp.CheckAndRequest(parent.processBA,"android.permission.WRITE_EXTERNAL_STORAGE");
return;

case 5:
this.state = 6;
break;

case 6:
this.state = 11;
// Creates the folder that holds downloaded verse files when it is missing.
if (!File.Exists(File.getDirRootExternal()+"/quranmojtabaa","")) { 
this.state = 8;
}
break;

case 8:
this.state = 11;
File.MakeDir(File.getDirRootExternal()+"/quranmojtabaa","");
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 13;
_crmp = new SQL.CursorWrapper();
// Runs the same join and page filter that _sv uses for _cr1, so _intayeh names the same verse row
// in both.
_crmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mycod._sqldb.ExecQuery("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID  where Page="+BA.NumberToString(parent._npage)));
_crmp.setPosition(parent._intayeh);
break;

case 13:
this.state = 16;
if (parent._intayeh!=0) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
_intcsrollaye = (int) (parent._size[parent._intayeh]-parent._size[parent._intayeh-1]);
// Scrolls to the start of the previous verse's offset minus 5% of the screen width, leaving a
// small margin above the current verse.
parent.mostCurrent._sv11.setScrollPosition((int) (parent._size[parent._intayeh-1]-Common.PerXToCurrent((float) (5),parent.mostCurrent.activityBA)));
Common.LogImpl("031784981",BA.NumberToString(parent._size[parent._intayeh-1]-30),0);
parent._jomlecolorchange(parent._intayeh);
break;

case 16:
this.state = 17;
parent._jomlecolorchange(parent._intayeh);
break;

case 17:
this.state = 20;
if (parent._intayeh==0) { 
this.state = 19;
}
break;

case 19:
this.state = 20;
parent.mostCurrent._sv11.setScrollPosition((int) (0));
break;

case 20:
this.state = 21;
parent.mostCurrent._seekbar1.setValue((int) (0));
parent.mostCurrent._seekbar1.setVisible(true);
break;

case 21:
this.state = 64;
// Unless main._namebook is "xx", the verse playback path runs. When it is "xx", the player is
// re-initialized instead, and for "ziart" the internal file "ziart.m" is loaded.
if (!main._namebook.equals("xx")) { 
this.state = 23;
}else if (main._namebook.equals("mfati")) { 
this.state = 49;
}else {
this.state = 51;
}
break;

case 23:
this.state = 24;
break;

case 24:
this.state = 47;
// When the page has no verse left, this goes to the next page, waits 400 ms for it to load, and
// starts again from its first verse. On the last page, playback stops at its last verse.
if (parent._intayeh<_crmp.getRowCount()) { 
this.state = 26;
}else {
this.state = 46;
}
break;

case 26:
this.state = 27;
break;

case 27:
this.state = 32;
if (parent._intayeh>=_crmp.getRowCount()) { 
this.state = 29;
}
break;

case 29:
this.state = 32;
parent.mostCurrent._mp.Stop();
break;

case 32:
this.state = 33;
Common.LogImpl("031784997",BA.NumberToString(parent._intayeh),Colors.Magenta);
_crmp.setPosition(parent._intayeh);
Common.LogImpl("031785000",_crmp.GetString("Chapter"),0);
_intqaree = mycod._getsafereciterindex(processBA);
// Builds the same file name as _down1 and _jobdone, so a downloaded verse is found here.
_namefile = BA.NumberToString(_intqaree)+Common.NumberFormat2(Double.parseDouble(_crmp.GetString("Chapter")),(int) (3),(int) (3),(int) (0),false)+Common.NumberFormat2(Double.parseDouble(_crmp.GetString("Verse")),(int) (3),(int) (3),(int) (0),false);
break;

case 33:
this.state = 38;
if (File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_namefile+".qm")) { 
this.state = 35;
}else {
this.state = 37;
}
break;

case 35:
this.state = 38;
parent.mostCurrent._mp.Load(File.getDirRootExternal()+"/quranmojtabaa",_namefile+".qm");
break;

case 37:
// The missing verse waits for the download chain, which plays it: nothing plays meanwhile, and
// _intayeh stays at the verse, so offline, next and previous take it as the verse in hand.
this.state = 64;
parent.mostCurrent._mp.Stop();
parent._down1();
break;

case 38:
this.state = 39;
// Advances before playing, so the next completion event plays the following row.
parent._intayeh = (int) (parent._intayeh+1);
// The speed is applied to each newly loaded verse.
parent._set_speed_mp();
break;

case 39:
this.state = 44;
// A white looping button marks repeat as on; each verse takes the setting from it.
if (parent.mostCurrent._loopingbtn.getTextColor()==Colors.White) { 
this.state = 41;
}else {
this.state = 43;
}
break;

case 41:
this.state = 44;
parent.mostCurrent._mp.setLooping(true);
break;

case 43:
this.state = 44;
parent.mostCurrent._mp.setLooping(false);
break;

case 44:
this.state = 47;
parent.mostCurrent._mp.Play();
// The progress timer runs only once a verse has started.
parent.mostCurrent._timer1.setEnabled(true);
break;

case 46:
this.state = 47;
parent.mostCurrent._mp.Stop();
if (parent._npage>=604) { 
parent._intayeh = _crmp.getRowCount()-1;
break;}
parent._npage = (int) (parent._npage+1);
parent._sv();
Common.Sleep(parent.processBA,this,(int) (400));
this.state = 71;
return;
// After the 400 ms sleep, a fresh MP_Complete runs with the new page's query instead of this one
// continuing with the old cursor.
case 71:
this.state = 47;
parent._mp_complete();
break;

case 47:
this.state = 64;
break;

case 49:
this.state = 64;
break;

case 51:
this.state = 52;
break;

case 52:
this.state = 63;
// From here, an exception is caught by the handler at the end of resume, recorded as the last
// exception, and execution continues at state 62 instead of failing.
this.catchState = 62;
this.state = 54;
break;

case 54:
this.state = 55;
this.catchState = 62;
parent.mostCurrent._mp.Initialize2(parent.processBA,"MP");
break;

case 55:
this.state = 60;
if (main._namebook.equals("ziart")) { 
this.state = 57;
}else {
this.state = 59;
}
break;

case 57:
this.state = 60;
parent.mostCurrent._mp.Load(File.getDirInternal(),"ziart.m");
parent.mostCurrent._mp.SetVolume((float) (0.3),(float) (0.9));
break;

case 59:
this.state = 60;
break;

case 60:
this.state = 63;
break;

case 62:
this.state = 63;
this.catchState = 0;
break;

case 63:
this.state = 64;
this.catchState = 0;
break;

case 64:
this.state = 65;
// Refreshes the seek bar and time label once, without waiting for the next timer tick.
parent._timer1_tick();
break;

case 65:
this.state = 70;
// The play and pause buttons follow the real player state. The player panel is shown and raised
// only while audio plays.
if (parent.mostCurrent._mp.IsPlaying()) { 
this.state = 67;
}else {
this.state = 69;
}
break;

case 67:
this.state = 70;
parent.mostCurrent._puse1.setVisible(true);
parent.mostCurrent._play1.setVisible(false);
parent.mostCurrent._pause2.setVisible(true);
parent.mostCurrent._play2.setVisible(false);
parent.mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),true);
parent.mostCurrent._pnlmediaplayer.BringToFront();
break;

case 69:
this.state = 70;
parent.mostCurrent._puse1.setVisible(false);
parent.mostCurrent._play1.setVisible(true);
parent.mostCurrent._pause2.setVisible(false);
parent.mostCurrent._play2.setVisible(true);
break;

case 70:
this.state = -1;
// Shows the translation of the verse in hand: one row before _intayeh while it plays, at _intayeh while it waits for its download.
parent.mostCurrent._cr1.setPosition((int) (parent.mostCurrent._mp.IsPlaying() ? parent._intayeh-1 : parent._intayeh));
parent.mostCurrent._lbltr.setText(BA.ObjectToCharSequence(parent.mostCurrent._cr1.GetString("tr")));
// The per-run cursor is closed here, at the end of each run.
_crmp.Close();
break;

            }
        } 
        catch (Exception e0) {
			// With no catch state set, the exception propagates to the caller.
			if (this.catchState == 0)
				throw e0;
			this.state = this.catchState;
			processBA.setLastException(e0);
        }
    }
}
}
/**
 * Drags the text horizontally. Each MOVE shifts the scroll view by 40% of the total distance from
 * the down point, added to its current left; e.g. a finger 50 px left of the start moves it 20 px
 * left on every MOVE. On release, a drag under 12% of the width snaps back in 200 ms, and a longer
 * one leaves the view where it is.
 */
public static String  _panel6z_touch(int _action,float _x,float _y) throws Exception{
Common.LogImpl("034078722","ddd",0);
if (_action==ActivityWrapper.ACTION_DOWN) { 
_xfirst = (int) (_x);
 }else if(_action==ActivityWrapper.ACTION_MOVE) { 
_xtemp = (int) (_xfirst-_x);
if (_x>_xfirst) { 
mostCurrent._sv11.setLeft((int) (mostCurrent._sv11.getLeft()-_xtemp*.4));
 }else {
mostCurrent._sv11.setLeft((int) (mostCurrent._sv11.getLeft()-_xtemp*.4));
 };
 }else if(_action==ActivityWrapper.ACTION_UP) { 
Common.LogImpl("034078734",BA.ObjectToString(Common.Abs(_x-_xfirst)>Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),0);
if (Common.Abs(_x-_xfirst)>Common.PerXToCurrent((float) (12),mostCurrent.activityBA)) { 
 }else {
mostCurrent._sv11.SetLayoutAnimated((int) (200),(int) (0),(int) (-1),(int) (-1),(int) (-1));
 };
_xtemp = (int) (0);
 };
return "";
}
public static String  _paus1111_click() throws Exception{
// Resumes the paused verse at the chosen speed and swaps the buttons.
_set_speed_mp();
mostCurrent._mp.Play();
mostCurrent._paus1111.setVisible(false);
mostCurrent._puse.setVisible(true);
return "";
}
public static String  _play1_click() throws Exception{
if (_intayeh==0) { 
_set_speed_mp();
// Nothing is loaded before the page's first verse: MP_Complete loads it.
_mp_complete();
 }else {
_mp_complete();
 };
// Shows the player panel and switches the panel's buttons to their playing state.
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),true);
mostCurrent._pause2.setVisible(true);
mostCurrent._puse1.setVisible(true);
mostCurrent._play1.setVisible(false);
mostCurrent._play2.setVisible(false);
return "";
}
public static String  _process_globals() throws Exception{
// A new process starts at page 0, which _activity_create clamps to page 1.
_npage = 0;
return "";
}
public static String  _puse_click() throws Exception{
// Pauses without changing _intayeh, so play resumes in the same verse.
mostCurrent._mp.Pause();
mostCurrent._puse1.setVisible(false);
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
mostCurrent._play1.setVisible(true);
return "";
}
// Swipe handling on the text: a long horizontal swipe opens the next page.
public static boolean  _scvtouchref(Object _sender,int _action,float _x,float _y,Object _motionevent) throws Exception{
switch (BA.switchObjectToInt(_action,new Object[]{(Object)(ActivityWrapper.ACTION_DOWN),(Object)(ActivityWrapper.ACTION_MOVE),(Object)(ActivityWrapper.ACTION_UP)})) {
case 0: {
Common.LogImpl("034144259","DOWN",0);
 break; }
case 1: {
Common.LogImpl("034144261","MOVE",0);
 break; }
case 2: {
Common.LogImpl("034144263","UP",0);
 break; }
}
;
if (_action==ActivityWrapper.ACTION_DOWN) { 
_xfirst = (int) (_x);
 }else if(_action==ActivityWrapper.ACTION_MOVE) { 
// Dragging starts only after the finger moves more than 4% of the screen width, so small movements
// still scroll normally.
if (Common.Abs(_x-_xfirst)>Common.PerXToCurrent((float) (4),mostCurrent.activityBA)) { 
_xtemp = (int) (_xfirst-_x);
if (_x>_xfirst) { 
mostCurrent._sv11.setLeft((int) (mostCurrent._activity.getLeft()-_xtemp*0.4));
 }else {
mostCurrent._sv11.setLeft((int) (mostCurrent._sv11.getLeft()-_xtemp*.4));
 };
 };
 }else if(_action==ActivityWrapper.ACTION_UP) { 
Common.LogImpl("034144281",BA.ObjectToString(Common.Abs(_x-_xfirst)>Common.PerXToCurrent((float) (5),mostCurrent.activityBA)),0);
// A release more than 12% of the width from the down point counts as a swipe in either direction.
// The view snaps back at once, and if a drag was recorded and the page is below 604, the next page
// opens.
if (Common.Abs(_x-_xfirst)>Common.PerXToCurrent((float) (12),mostCurrent.activityBA)) { 
mostCurrent._sv11.SetLayoutAnimated((int) (0),(int) (0),(int) (-1),(int) (-1),(int) (-1));
if (_xtemp!=0 && _npage<604) { 
_xtemp = (int) (0);
_npage = (int) (_npage+1);
_sv();
 };
 }else {
mostCurrent._sv11.SetLayoutAnimated((int) (200),(int) (0),(int) (-1),(int) (-1),(int) (-1));
 };
_xtemp = (int) (0);
 };
// Returns false, leaving the touch unconsumed.
return false;
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
// Changes made by code, such as _timer1_tick moving the bar, only refresh the display here and
// return.
_timer1_tick();
if (!_userchanged) { 
return "";};
// Seeks to the same percentage of the verse, e.g. 50 on a 200000 ms verse seeks to 100000 ms, and
// resumes a paused player at the chosen speed.
mostCurrent._mp.setPosition((int) ((_value/(double)100*mostCurrent._mp.getDuration())));
if (!mostCurrent._mp.IsPlaying()) { 
_set_speed_mp();
mostCurrent._mp.Play();
 };
_timer1_tick();
return "";
}
// Applies the selected playback speed (0.5x to 1.75x) to the underlying MediaPlayer.
public static String  _set_speed_mp() throws Exception{
JavaObject _stub = null;
JavaObject _playbackparams = null;
float _speed = 0f;
try {
_stub = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._mp));
// Reaches the player wrapped by the MediaPlayerWrapper through its "mp" field.
_stub = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _stub.GetField("mp")));
_playbackparams = (JavaObject) (AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _stub.RunMethod("getPlaybackParams",(Object[])(Common.Null))));
// For example, index 0 gives 0.5, index 3 gives 1.25 and index 5 gives 1.75.
_speed = (float) (_item_speed_rate*0.25+0.5);
_playbackparams.RunMethod("setSpeed",new Object[]{(Object)(_speed)});
_stub.RunMethod("setPlaybackParams",new Object[]{_playbackparams.getObject()});
 } 
       catch (Exception e33) {
			processBA.setLastException(e33);
Common.LogImpl("033619978",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
/**
 * Wraps the whole text in "{BI}" markers and applies bold to the text between them.
 */
public static Object  _setbold(String _s) throws Exception{
RichStringBuilder.RichString _r = null;
_r = new RichStringBuilder.RichString();
_r.Initialize(BA.ObjectToCharSequence("{BI}"+_s+"{BI}"));
_r.Style2(Typeface.BOLD,"{BI}");
return _r.getObject();
}
public static String  _setnavigationbarcolor(int _color) throws Exception{
JavaObject _objact = null;
JavaObject _objwindow = null;
// setNavigationBarColor exists only from API 21, so older devices keep their default bar.
if (Phone.getSdkVersion()>=21) { 
_objact = new JavaObject();
_objact.InitializeContext(processBA);
_objwindow = _objact.RunMethodJO("getWindow",(Object[])(Common.Null));
_objwindow.RunMethod("addFlags",new Object[]{(Object)(Integer.valueOf(((int)0x80000000)))});
_objwindow.RunMethod("clearFlags",new Object[]{(Object)(0x4000000)});
_objwindow.RunMethod("setNavigationBarColor",new Object[]{(Object)(_color)});
 };
return "";
}
public static String  _share1_click() throws Exception{
String _shar = "";
int _i1 = 0;
ARIAlib _alib = null;
{
final int step4 = 1;
final int limit4 = (int) (mostCurrent._cur1.getRowCount()-1);
for (_i1 = (int) (0) ; (step4 > 0 && _i1 <= limit4) || (step4 < 0 && _i1 >= limit4); _i1 = ((int)(0 + _i1 + step4)) ) {
mostCurrent._cur1.setPosition(_i1);
_shar = _shar+mostCurrent._cur1.GetString("Arabic");
 }
};
_alib = new ARIAlib();
// Shares the page text from the label through a text-share intent built by ARIAlib.
Common.StartActivity(processBA,_alib.ShareText(mostCurrent._labtext.getText(),""));
return "";
}
public static String  _skip_next_click() throws Exception{
int _next = 0;
int _gap = 0;
Common.LogImpl("033685508",BA.NumberToString(mostCurrent._cr1.getRowCount()),0);
// While a verse plays, _intayeh is one past it (MP_Complete advanced it); here it is the verse playing.
if (mostCurrent._mp.IsPlaying()) { 
_intayeh = (int) (_intayeh-1);};
// When the playing row is the last on the page, e.g. row 9 of 10, skipping moves on to the next
// page.
if (_intayeh>mostCurrent._cr1.getRowCount()-2) { 
_btnpagenext_click();
return BA.ObjectToString(true);
 };
// Moves one row forward and scrolls so the new verse sits one verse-height below the top. From row
// 0 it highlights row 1 before advancing.
if (_intayeh!=0) { 
_next = _intayeh+1;
_intayeh = _next;
_gap = _size[_next]-_size[_next-1];
mostCurrent._sv11.setScrollPosition(_size[_next-1]-_gap);
_jomlecolorchange(_intayeh);
 }else {
_jomlecolorchange(_intayeh+1);
_intayeh = (int) (_intayeh+1);
 };
_gap = _size[_intayeh]-_size[_intayeh-1];
mostCurrent._sv11.setScrollPosition(_size[_intayeh-1]-_gap);
// Shows the new verse's translation, justified and made bold.
mostCurrent._cr1.setPosition(_intayeh);
mostCurrent._lbltr.setText(BA.ObjectToCharSequence("\n"+mostCurrent._cr1.GetString("tr")));
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(mostCurrent._justify._justifybyextendwords((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbltr.getObject())),mostCurrent._lbltr.getText(),true,(float) (0.1),true)));
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(_setbold(mostCurrent._lbltr.getText())));
// Restarts playback at the new row only if audio was playing; otherwise only the highlight and
// translation move.
if (mostCurrent._mp.IsPlaying()) { 
_mp_complete();};
return "";
}
public static String  _skip_previs_click() throws Exception{
int _gap = 0;
// While a verse plays, _intayeh is one past it (MP_Complete advanced it); here it is the verse playing.
if (mostCurrent._mp.IsPlaying()) { 
_intayeh = (int) (_intayeh-1);};
// Steps back first, and below verse 0 this moves to the previous page; page 1 stays at its first verse.
_intayeh = (int) (_intayeh-1);
Common.LogImpl("033751045",BA.NumberToString(mostCurrent._cr1.getRowCount()),0);
if (_intayeh<0 && _npage>1) { 
_btnpageback_click();
return BA.ObjectToString(true);
 };
// On page 1 the row cannot fall below 0, so skipping back stays on the first verse.
_intayeh = (int) (Common.Max(0,_intayeh));
if (_intayeh!=0) { 
_gap = _size[_intayeh]-_size[_intayeh-1];
mostCurrent._sv11.setScrollPosition(_size[_intayeh-1]-_gap);
_jomlecolorchange(_intayeh);
 };
_jomlecolorchange(_intayeh);
mostCurrent._cr1.setPosition(_intayeh);
mostCurrent._lbltr.setText(BA.ObjectToCharSequence("\n"+mostCurrent._cr1.GetString("tr")));
// A new justifier instance is created before justifying the translation without word extension.
mostCurrent._justify = new teameightjustify();
mostCurrent._justify._initialize(processBA);
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(mostCurrent._justify._justifybyextendwords((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(mostCurrent._lbltr.getObject())),mostCurrent._lbltr.getText(),false,(float) (0),true)));
mostCurrent._lbltr.setText(BA.ObjectToCharSequence(_setbold(mostCurrent._lbltr.getText())));
// Restarts playback at the new row only if audio was playing.
if (mostCurrent._mp.IsPlaying()) { 
_mp_complete();};
return "";
}
/**
 * Opens the speed list; the choice is saved and, if audio is playing, applied at once.
 */
public static void  _speed_rate_click() throws Exception{
ResumableSub_speed_rate_Click rsub = new ResumableSub_speed_rate_Click(null);
rsub.resume(processBA, null);
}
/**
 * State 0 shows six speed labels with the current index preselected and suspends on
 * inputlist_result. State 9 stores the index; a cancel keeps the old one, which is still written
 * back to "item_speed_rate1". A playing verse is paused, given the new speed and resumed.
 */
public static class ResumableSub_speed_rate_Click extends BA.ResumableSub {
public ResumableSub_speed_rate_Click(showlinepage parent) {
this.parent = parent;
}
showlinepage parent;
List _options = null;
int _index = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
Common.LogImpl("033816577","speed_rate_Click",0);
_options = new List();
_options = Common.ArrayToList(new Object[]{(Object)("\u06a9\u064f\u0646\u062f"),(Object)(" \u06a9\u0645\u06cc \u06a9\u064f\u0646\u062f"),(Object)("\u0639\u0627\u062f\u06cc"),(Object)("\u06a9\u0645\u06cc \u062a\u064f\u0646\u062f"),(Object)("\u062a\u064f\u0646\u062f"),(Object)("\u062e\u06cc\u0644\u06cc \u062a\u064f\u0646\u062f")});
Common.InputListAsync(_options,BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0631\u0639\u062a \u067e\u062e\u0634"),parent._item_speed_rate,parent.processBA,true);
Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 9;
return;
case 9:
this.state = 1;
_index = (Integer) result[0];
break;

case 1:
this.state = 4;
if (_index!=DialogResponse.CANCEL) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("033816584","Selected color: "+BA.ObjectToString(_options.Get(_index)),0);
parent._item_speed_rate = _index;
break;

case 4:
this.state = 5;
File.WriteString(File.getDirInternal(),"item_speed_rate1",BA.NumberToString(parent._item_speed_rate));
break;

case 5:
this.state = 8;
if (parent.mostCurrent._mp.IsPlaying()) { 
this.state = 7;
}
break;

case 7:
this.state = 8;
parent.mostCurrent._mp.Pause();
parent._set_speed_mp();
parent.mostCurrent._mp.Play();
break;

case 8:
this.state = -1;
break;
}
}
}
}
/**
 * Rebuilds the page for _npage; the page buttons, swipes, dialogs and MP_Complete all call it.
 */
public static void  _sv() throws Exception{
ResumableSub_sv rsub = new ResumableSub_sv(null);
rsub.resume(processBA, null);
}
// Loads the verses of the current page, builds the clickable sentence text and shows the translation.
public static class ResumableSub_sv extends BA.ResumableSub {
public ResumableSub_sv(showlinepage parent) {
this.parent = parent;
}
showlinepage parent;
String _tex = "";
int _start = 0;
int _index = 0;
int _jo = 0;
StringUtils _su = null;
int _i = 0;
String _st = "";
List _lz = null;
String[] _textc = null;
int _v = 0;
JavaObject _jo1 = null;
Phone _p = null;
int step23;
int limit23;
int step64;
int limit64;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_tex = "";
_start = (int) (0);
_index = (int) (0);
_jo = (int) (0);
parent.mostCurrent._sv11.getPanel().RemoveAllViews();
// The offset and segment lists are rebuilt from empty for each page.
parent.mostCurrent._listposiotionkama.Initialize();
parent.mostCurrent._listjomle.Initialize();
// The label is created with event prefix "LabText", and a new one is added to the scroll panel on
// each build after the panel is cleared.
parent.mostCurrent._labtext.Initialize(parent.mostCurrent.activityBA,"LabText");
parent.mostCurrent._labtext.setGravity(Gravity.RIGHT);
parent.mostCurrent._labtext.setTextSize((float) (20));
parent.mostCurrent._labtext.setTypeface(TypefaceWrapper.LoadFromAssets("quranfont.ttf"));
parent.mostCurrent._labtext.setPadding(new int[]{Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (10))});
_su = new StringUtils();
parent._jc = (int) (0);
parent._intayeh = (int) (0);
parent._intayeh2 = (int) (0);
parent._textarabi = "";
_tex = "";
parent.mostCurrent._labtext.setLeft(parent.mostCurrent._sv11.getLeft());
parent.mostCurrent._labtext.setTop(parent.mostCurrent._sv11.getTop());
parent.mostCurrent._labtext.setWidth(parent.mostCurrent._sv11.getWidth());
// The previous page's cursor is closed before it is replaced.
if (parent.mostCurrent._cr1.IsInitialized()) { 
parent.mostCurrent._cr1.Close();};
parent.mostCurrent._cr1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), listbooks._sql.ExecQuery("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID  where Page="+BA.NumberToString(parent._npage)));
break;

case 1:
this.state = 4;
this.step23 = 1;
this.limit23 = (int) (parent.mostCurrent._cr1.getRowCount()-1);
_i = (int) (0) ;
this.state = 34;
break;

case 3:
this.state = 35;
parent.mostCurrent._cr1.setPosition(_i);
_st = parent.mostCurrent._cr1.GetString("Arabic");
// Each verse adds its Arabic text, then its verse number in Arabic-Indic digits between two marker
// characters, then the separator character that later splits the page into one clickable segment
// per verse.
parent._textarabi = parent._textarabi+_st+" \ufd3f"+parent._convertenglish(parent.mostCurrent._cr1.GetString("Verse"))+"\ufd3e \u060c";
break;

case 34:
this.state = 4;
if (this.step23 > 0 && _i <= this.limit23 || this.step23 < 0 && _i >= this.limit23) this.state = 3;
break;

case 35:
this.state = 34;
_i = ((int)(0 + _i + this.step23)) ;
break;

case 4:
this.state = 7;
// When the internal "sitting" list exists, its second item names the font file loaded from assets.
if (File.Exists(File.getDirInternal(),"sitting")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_lz = new List();
_lz = File.ReadList(File.getDirInternal(),"sitting");
parent.mostCurrent._labtext.setTypeface(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_lz.Get(1))+".ttf"));
break;

case 7:
this.state = 8;
parent.mostCurrent._sv11.setLeft((int) (0));
parent.mostCurrent._sv11.setLeft((int) (0));
parent.mostCurrent._sv11.getPanel().AddView((View)(parent.mostCurrent._labtext.getObject()),(int) (5),(int) (0),(int) (parent.mostCurrent._sv11.getWidth()-20),(int) (Common.PerYToCurrent((float) (100),parent.mostCurrent.activityBA)));
parent.mostCurrent._t11._longtext(parent.mostCurrent._labtext,parent.mostCurrent._labtext.getText(),(int) (parent.mostCurrent._labtext.getTextSize()),parent.mostCurrent._sv11,(int) (1));
// Yields for 20 ms so the label added above has been laid out before the justifier measures it.
Common.Sleep(parent.processBA,this,(int) (20));
this.state = 36;
return;
case 36:
this.state = 8;
Common.LogImpl("031326302",BA.NumberToString(_i),0);
parent._textarabi = parent.mostCurrent._justify._justifybyextendwords((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._labtext.getObject())),parent._textarabi,false,(float) (0.4),true);
parent._textarabi = parent.mostCurrent._justify._justifybyaddspace((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._labtext.getObject())),parent._textarabi,true,(float) (0.4));
// Offsets are searched in the text with "#" removed.
_tex = parent._textarabi.replace("#","");
_start = (int) (0);
_index = _tex.indexOf("\u060c",_start);
break;

case 8:
this.state = 21;
// Each separator's index goes into _listposiotionkama and its segment number into _listjomle, and
// the text length is added as the last end. For example, separators at 10 and 25 in a 26-character
// text give offsets 10, 25, 26 and segments 0, 1, 2; a text with no separator gives only its
// length.
if (_index==-1) { 
this.state = 10;
}else {
this.state = 12;
}
break;

case 10:
this.state = 21;
parent.mostCurrent._listposiotionkama.Add((Object)(_tex.length()));
parent.mostCurrent._listjomle.Add((Object)(_jo));
_jo = (int) (_jo+1);
break;

case 12:
this.state = 13;
break;

case 13:
this.state = 20;
if (_index!=-1) { 
this.state = 15;
}
break;

case 15:
this.state = 16;
parent.mostCurrent._listposiotionkama.Add((Object)(_index));
parent.mostCurrent._listjomle.Add((Object)(_jo));
_jo = (int) (_jo+1);
_start = (int) (_index+1);
_index = _tex.indexOf("\u060c",_start);
break;

case 16:
this.state = 19;
if (_index==-1) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
parent.mostCurrent._listposiotionkama.Add((Object)(_tex.length()));
parent.mostCurrent._listjomle.Add((Object)(_jo));
_jo = (int) (_jo+1);
break;

case 19:
this.state = 13;
break;

case 20:
this.state = 21;
break;

case 21:
this.state = 22;
_textc = Regex.Split("\u060c",parent._textarabi);
parent.mostCurrent._cs.Initialize();
break;

case 22:
this.state = 25;
this.step64 = 1;
this.limit64 = (int) (_textc.length-1);
_v = (int) (0) ;
this.state = 37;
break;

case 24:
this.state = 38;
// Each piece becomes a clickable span raising Jomle_click with tag _jc, numbered from 0 in page
// order.
parent.mostCurrent._cs.Clickable(processBA,"Jomle",parent._jc).Append(BA.ObjectToCharSequence(_textc[_v])).PopAll();
parent._jc = (int) (parent._jc+1);
Common.LogImpl("031326356",BA.NumberToString(parent._jc),0);
break;

case 37:
this.state = 25;
if (this.step64 > 0 && _v <= this.limit64 || this.step64 < 0 && _v >= this.limit64) this.state = 24;
break;

case 38:
this.state = 37;
_v = ((int)(0 + _v + this.step64)) ;
break;

case 25:
this.state = 26;
// The clickable spans only raise events once click events are enabled on the label.
parent.mostCurrent._cs.EnableClickEvents(parent.mostCurrent._labtext.getObject());
parent.mostCurrent._ric.Initialize(BA.ObjectToCharSequence(parent.mostCurrent._cs.getObject()));
parent.mostCurrent._ric.Color2(Colors.Red,"/");
parent.mostCurrent._labtext.setText(BA.ObjectToCharSequence(parent.mostCurrent._ric.getObject()));
parent.mostCurrent._cr1.setPosition((int) (0));
// The page shown is the last read: listquranpage's banner opens it (page, then chapter).
File.WriteList(File.getDirInternal(),"lastReadQP",Common.ArrayToList(new Object[]{(Object)(parent._npage),(Object)(parent.mostCurrent._cr1.GetInt("Chapter"))}));
parent.mostCurrent._lbltr.setTypeface(TypefaceWrapper.LoadFromAssets("Nazanin.ttf"));
parent.mostCurrent._lbltr.setTextSize((float) (17));
parent.mostCurrent._lbltr.setPadding(new int[]{Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (10)),Common.DipToCurrent((int) (20)),Common.DipToCurrent((int) (10))});
parent.mostCurrent._lbltr.setText(BA.ObjectToCharSequence(parent.mostCurrent._cr1.GetString("tr")));
// A zero-length sleep yields once so the translation text is in the label before it is justified.
Common.Sleep(parent.processBA,this,(int) (0));
this.state = 39;
return;
case 39:
this.state = 26;
parent.mostCurrent._lbltr.setText(BA.ObjectToCharSequence(parent.mostCurrent._justify._justifybyextendwords((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View)(parent.mostCurrent._lbltr.getObject())),parent.mostCurrent._lbltr.getText(),false,(float) (0.3),true)));
// The page button shows the page number from the first row, in Arabic-Indic digits.
parent.mostCurrent._btnintpage.setText(BA.ObjectToCharSequence(parent._convertenglish(BA.NumberToString(parent.mostCurrent._cr1.GetInt("Page")))));
_jo1 = new JavaObject();
_jo1.InitializeContext(processBA);
// Calls scrollLabal below by name to make the translation label scroll.
_jo1.RunMethod("scrollLabal",new Object[]{(Object)(parent.mostCurrent._lbltr.getObject())});
parent.mostCurrent._t11._longtext(parent.mostCurrent._labtext,parent.mostCurrent._labtext.getText(),(int) (parent.mostCurrent._labtext.getTextSize()),parent.mostCurrent._sv11,(int) (1));
_p = new Phone();
_p.SetScreenOrientation(processBA,(int) (-1));
break;

case 26:
this.state = 29;
if (parent._ncolor1<4) { 
this.state = 28;
}
break;

case 28:
// Night mode keeps its colours: the day colours below are for the other choices.
this.state = 30;
parent.mostCurrent._activity.setColor(Colors.Black);
parent.mostCurrent._lbltr.setTextColor(Colors.LightGray);
parent.mostCurrent._labtext.setTextColor(parent._nnight1);
parent.mostCurrent._panel6.BringToFront();
break;

case 29:
this.state = 30;
parent.mostCurrent._activity.setColor((int) (0xfffdf8f0));
parent.mostCurrent._labtext.setTextColor((int) (0xff291c11));
parent.mostCurrent._lbltr.setTextColor((int) (0xff29170e));
parent.mostCurrent._lbltr.setColor((int) (0xffefe3db));
parent.mostCurrent._panel6.BringToFront();
break;

case 30:
this.state = 33;
if (!parent.mostCurrent._closesubtilte.IsInitialized()) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
// The subtitle toggle is created only once, so rebuilding pages does not stack copies of it. It
// sits at 4% of the width and 84% of the height.
parent.mostCurrent._closesubtilte.Initialize(parent.mostCurrent.activityBA,"closeSubtilte");
parent.mostCurrent._closesubtilte.setTypeface(TypefaceWrapper.getFONTAWESOME());
parent.mostCurrent._closesubtilte.setText(BA.ObjectToCharSequence(Common.Chr((int) (0xf103))));
parent.mostCurrent._closesubtilte.setTextSize((float) (28));
parent.mostCurrent._activity.AddView((View)(parent.mostCurrent._closesubtilte.getObject()),(int) (Common.PerXToCurrent((float) (4),parent.mostCurrent.activityBA)),(int) (Common.PerYToCurrent((float) (84),parent.mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (30),parent.mostCurrent.activityBA)),(int) (Common.PerXToCurrent((float) (10),parent.mostCurrent.activityBA)));
break;

case 33:
this.state = -1;
break;

            }
        }
    }
}
/**
 * While auto-scroll runs, reaching the bottom opens the next page and restarts the scroll from 0,
 * e.g. a 3000 px panel in an 800 px view turns the page at position 2200.
 */
public static String  _sv11_scrollchanged(int _position) throws Exception{
if (mostCurrent._sv11.getScrollPosition()+mostCurrent._sv11.getHeight()==mostCurrent._sv11.getPanel().getHeight() && mostCurrent._tim2.getEnabled()) { 
_intmove = (int) (0);
_btnpagenext_click();
 };
return "";
}
/**
 * Scrolls to one pixel further than the previous tick; the timer interval sets the speed.
 */
public static String  _tim2_tick() throws Exception{
_intmove = (int) (_intmove+1);
mostCurrent._sv11.ScrollToNow(_intmove);
return "";
}
public static String  _timer1_tick() throws Exception{
if (mostCurrent._mp.IsPlaying()) { 
// The bar shows percent played, e.g. 30000 of 120000 ms gives 25, and the label shows "0:30/2:00"
// in Arabic-Indic digits.
mostCurrent._seekbar1.setValue((int) ((mostCurrent._mp.getPosition()/(double)mostCurrent._mp.getDuration()*100)));
mostCurrent._label3texttimer.setText(BA.ObjectToCharSequence(_convertenglish(_converttotimeforactqurant(mostCurrent._mp.getPosition()))+"/"+_convertenglish(_converttotimeforactqurant(mostCurrent._mp.getDuration()))));
 };
return "";
}

/**
 * Called by name from _activity_create. The progress layer is tinted with pcol using SRC_IN, and
 * the indeterminate drawable is multiplied by icol.
 */
public void ChangeColo (ProgressBar pb, int icol, int pcol){
		
pb.getProgressDrawable().setColorFilter(pcol, PorterDuff.Mode.SRC_IN);
pb.getIndeterminateDrawable().setColorFilter(icol, PorterDuff.Mode.MULTIPLY);
        
} 
/**
 * Called by name from _activity_create; the bar and its thumb are both tinted with col.
 */
public void ChangeColor (SeekBar sb,int col){

sb.getProgressDrawable().setColorFilter(col, PorterDuff.Mode.SRC_IN);
sb.getThumb().setColorFilter(col, PorterDuff.Mode.SRC_IN);
} 
public void scrollLabal(TextView tv) {
//set text view scrollable
tv.setLineSpacing(0, (float) 1.2);
tv.setMovementMethod(new ScrollingMovementMethod());
}

/**
 * Sets the speed on a MediaPlayer directly and returns false if any step throws, e.g. before API
 * 23.
 */
public boolean setPlaySpeed(MediaPlayer mediaPlayer, float playSpeed) {
    try {
        PlaybackParams playbackParams = mediaPlayer.getPlaybackParams();
        playbackParams.setSpeed(playSpeed);
        mediaPlayer.setPlaybackParams(playbackParams);
        return true;
    } catch (Exception e) {
        return false;
    }
}
/**
 * Empty: the speed dialog receives this event through its WaitFor.
 */
public static void  _inputlist_result(int _index) throws Exception{
}
/**
 * Empty: the find-page dialog receives this event through its WaitFor.
 */
public static void  _dialog_inputchanged(MaterialDialogWrapper _dialog,String _input) throws Exception{
}
public static String  _animation(ConcreteViewWrapper _oo,int _dd,String _alf1,String _alf2,String _left1,int _top1) throws Exception{
return "";
}
public static String  _pnlmediaplayer_click() throws Exception{
return "";
}
public static String  _sa_complete() throws Exception{
return "";
}
}
