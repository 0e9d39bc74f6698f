/*
 * Lets the user choose an mp3 voice, a province, city and town from three linked spinners, and
 * which of five daily times are enabled, then schedules five alarms from times computed by
 * PrayTime. Choices are saved as small files in the internal directory and restored on the next
 * create. The Activity half hosts the screen: it waits for the first layout, builds activityBA,
 * runs _globals and raises activity_create and activity_resume through the static processBA.
 * mostCurrent is the one shared handle through which every static sub reaches the views. City rows
 * come from city.db through the shared _sql. Longer flows (save and schedule, permission prompts,
 * battery and vendor settings) are resumable subs whose state field continues where a WaitFor or
 * Sleep left off.
 */
package ir.garrelio.com;

import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.B4AApplication;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SpinnerWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import manamsoftware.PersianUltimateDate.PersianUltimateDate;

import me.PrayTime;

import pejman.nikravan.PNAlarmManager.PNAlarmManager;

/**
 * Only one instance is live at a time: onCreate finishes a remembered earlier instance, and every
 * deferred runnable checks mostCurrent before acting.
 */
public class azanstinng extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume, and cleared in onPause unless dontPause is set. The static
	 * subs reach every view through it, so they assume an instance has already passed
	 * afterFirstLayout.
	 */
	public static azanstinng mostCurrent;
	/**
	 * Guards WaitForLayout so that afterFirstLayout runs once per onCreate; onCreate resets it to
	 * false.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create of this process has been raised; it is passed on
	 * as the FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate of the process and kept across instances; later instances
	 * reuse it.
	 */
	public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    /**
     * Filled by addMenuItem; if it stays null, onCreateOptionsMenu shows no menu.
     */
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Caches whether an activity_keypress sub exists; it stays null until the first key press.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public Common __c = null;
public List _listdata = null;
public db _d1 = null;
public static int _deftown = 0;
public SpinnerWrapper _nicespinner1 = null;
public SpinnerWrapper _nicespinner2 = null;
public SpinnerWrapper _nicespinner3 = null;
public LabelWrapper _shahrestan = null;
public CompoundButtonWrapper.CheckBoxWrapper _accheckbox1 = null;
public CompoundButtonWrapper.CheckBoxWrapper _accheckbox3 = null;
public CompoundButtonWrapper.CheckBoxWrapper _accheckbox2 = null;
public SpinnerWrapper _spinnerazan = null;
public PanelWrapper _actionbar = null;
public LabelWrapper _play = null;
public SeekBarWrapper _sbvolumeazan = null;
/**
 * Static, so the loaded voice outlives an instance. activity_create initializes it with event
 * prefix MP, and activity_pause pauses it.
 */
public static MediaPlayerWrapper _mp = null;
public Retrofit _downfileazan = null;
/**
 * Subfolder of the internal dir that holds the per-town text files read by _process.
 */
public static String _extractpath = "";
public SQL _sql = null;
public static String _filename = "";
public CompoundButtonWrapper.CheckBoxWrapper _accheckbox4_asr = null;
public CompoundButtonWrapper.CheckBoxWrapper _accheckbox5_esha = null;
public ButtonWrapper _unactivenotibar = null;
public dateutils _dateutils = null;
/**
 * _lat and _lot are kept as strings, exactly as read from the database or the town file, so they
 * may still use a slash as decimal separator; the slash is replaced only where they are parsed or
 * written.
 */
public static String _lat = "";
public static String _lot = "";
public static String _shahrname = "";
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
     * Finishes any remembered instance other than this one, installs an empty BALayout and leaves
     * the rest to WaitForLayout. This method posts that runnable after 5 ms only when
     * StarterHelper.startFromActivity returns true; otherwise it posts nothing itself.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.azanstinng");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (azanstinng).");
                p.finish();
            }
        }
        // Stays paused until afterFirstLayout sets it back to false after activity_create.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the reference to an earlier instance's activityBA; afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }
    /**
     * Polls every 5 ms until the layout has a non-zero width, then pins its layout params to the
     * measured size and calls afterFirstLayout once. It stops early if an earlier poll already
     * finished or no instance is current.
     */
    static class WaitForLayout implements Runnable {
        public void run() {
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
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
    /**
     * Builds activityBA and the ActivityWrapper, resets ViewWrapper.lastId to 0, runs the process
     * and instance globals, then raises activity_create with isFirst and afterwards
     * activity_resume. The second mostCurrent check stops the resume if this instance was paused
     * or replaced during activity_create.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.azanstinng");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Runs only in shell mode: it sends SHELL on the first create and CREATE with the context
        // objects, then rebinds the wrapper.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.azanstinng", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must exist before _globals and activity_create, because activity_create
        // calls Initialize2 on _mp.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (azanstinng) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (azanstinng) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt from the items
        // added during activity_create; any failure is only printed.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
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
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		return true;
	}
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button id is sent to activity_actionbarhomeclick and consumed; other ids keep
        // the default handling.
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
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Raised only when a matching sub exists.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises eventName plus _click with the item title as sender, and always reports the click as
	 * handled.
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
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure, including
 * a missing class, is rethrown unchecked, so activity creation stops.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
}
public static Class<?> getObject() {
		return azanstinng.class;
	}
	@Override
	public boolean onKeyDown(int _keycode, KeyEvent event) {
		if (processBA.runHook("onkeydown", this, new Object[] {_keycode, event}))
			return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (_keycode == 4 && Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = _keycode;
				BA.handler.post(hk);
				return true;
			}
			else {
				boolean res = new HandleKeyDelayed().runDirectly(_keycode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(_keycode, event);
	}
	/**
	 * runDirectly treats a null or true result from activity_keypress as consumed. A false result
	 * for the back key finishes the activity; false for any other key returns false.
	 * _activity_keypress here always returns false, so back closes the screen.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			if (res == null || res == true) {
				return true;
			}
			else if (keyCode == 4) {
				finish();
				return true;
			}
			return false;
		}
	}
	@Override
	public boolean onKeyUp(int _keycode, KeyEvent event) {
		if (processBA.runHook("onkeyup", this, new Object[] {_keycode, event}))
			return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, _keycode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(_keycode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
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
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (azanstinng) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (azanstinng) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
		processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Drops the remembered instance, so later onCreate calls find nothing to finish.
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
     * Holds the activity weakly and raises activity_resume only if that activity is still
     * mostCurrent when the message runs. A resume for an instance paused or replaced in between is
     * dropped.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
            azanstinng current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (azanstinng) Resume **");
		    if (current != mostCurrent)
		        return;
		    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// Forwarded to processBA before the hook runs; only the two codes, not the data, go to the
		// hook.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Runs the globals sub, which resets this instance's view fields.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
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
 * Resets the static strings and creates fresh wrappers for this instance's view fields before
 * activity_create loads the layout.
 */
public static String  _globals() throws Exception{
_extractpath = "txtFiles";
mostCurrent._listdata = new List();
_filename = "";
mostCurrent._d1 = new db();
_deftown = 0;
mostCurrent._nicespinner1 = new SpinnerWrapper();
mostCurrent._nicespinner2 = new SpinnerWrapper();
_lat = "";
_lot = "";
_shahrname = "";
mostCurrent._nicespinner3 = new SpinnerWrapper();
mostCurrent._shahrestan = new LabelWrapper();
mostCurrent._accheckbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._accheckbox3 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._accheckbox2 = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._spinnerazan = new SpinnerWrapper();
mostCurrent._actionbar = new PanelWrapper();
mostCurrent._play = new LabelWrapper();
mostCurrent._sbvolumeazan = new SeekBarWrapper();
mostCurrent._downfileazan = new Retrofit();
mostCurrent._sql = new SQL();
mostCurrent._accheckbox4_asr = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._accheckbox5_esha = new CompoundButtonWrapper.CheckBoxWrapper();
mostCurrent._unactivenotibar = new ButtonWrapper();
return "";
}
/**
 * _mp has to be created here before activity_create calls Initialize2 on it.
 */
public static String  _process_globals() throws Exception{
_mp = new MediaPlayerWrapper();
return "";
}
/**
 * Each of the five checkboxes stores its state as a marker file: checked writes "on", unchecked
 * deletes the file. activity_create restores a box from whether its file exists, not from what the
 * file holds.
 */
public static String  _accheckbox1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"sobhazon.txt","on");
 }else {
Common.File.Delete(Common.File.getDirInternal(),"sobhazon.txt");
 };
return "";
}
public static String  _accheckbox2_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"zohrazon.txt","on");
 }else {
Common.File.Delete(Common.File.getDirInternal(),"zohrazon.txt");
 };
return "";
}
public static String  _accheckbox3_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"maqrebazon.txt","on");
 }else {
Common.File.Delete(Common.File.getDirInternal(),"maqrebazon.txt");
 };
return "";
}
public static String  _accheckbox4_asr_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"ASRAZAN.txt","on");
 }else {
Common.File.Delete(Common.File.getDirInternal(),"ASRAZAN.txt");
 };
return "";
}
public static String  _accheckbox5_esha_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
Common.File.WriteString(Common.File.getDirInternal(),"ESHAAZAN.txt","on");
 }else {
Common.File.Delete(Common.File.getDirInternal(),"ESHAAZAN.txt");
 };
return "";
}
/**
 * Builds the voice spinner, restores saved choices from marker and index files, preloads the saved
 * voice into _mp, then starts the _permisson flow. Order matters: nicespinner1 is filled before
 * its saved index is restored, and _nicespinner1_itemclick fills nicespinner2 before the ns2 index
 * is applied.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_mp.Initialize2(processBA,"MP");
mostCurrent._activity.LoadLayout("azansetting",mostCurrent.activityBA);
mostCurrent._actionbar.setColor(mycod._colorthem);
CSBuilder[] _mycsbuilder = new CSBuilder[16];
for (int index = 0;index < _mycsbuilder.length;index++) {
_mycsbuilder[index] = new CSBuilder();
}
String[] _namazkhan = new String[]{"\u0627\u0633\u062a\u0627\u062f \u06a9\u0627\u0638\u0645 \u0632\u0627\u062f\u0647","\u0627\u0633\u062a\u0627\u062f \u0645\u0648\u0630\u0646 \u0632\u0627\u062f\u0647","\u0645\u0647\u062f\u06cc \u06cc\u0631\u0627\u062d\u06cc","\u0627\u0633\u062a\u0627\u062f \u067e\u0631\u0647\u06cc\u0632\u06af\u0627\u0631","\u0633\u0644\u064a\u0645 \u0645\u0648\u0630\u0646 \u0632\u0627\u062f\u0647","\u0642\u0627\u0633\u0645 \u0631\u0636\u064a\u0639\u064a","\u062d\u0633\u0646 \u0631\u0636\u0627\u0626\u064a\u0627\u0646","\u062d\u0633\u064a\u0646 \u0635\u0628\u062d\u062f\u0644","\u062d\u0633\u064a\u0646 \u0643\u0631\u0645\u0649","\u062d\u0633\u064a\u0646\u0639\u0644\u0649 \u0634\u0631\u064a\u0641","\u062d\u0645\u064a\u062f\u0631\u0636\u0627 \u0627\u0644\u0627\u062c\u06af\u0631\u062f\u0649","\u0631\u0627\u063a\u0628 \u0645\u0635\u0637\u0641\u0649 \u063a\u0644\u0648\u0634","\u0643\u0631\u064a\u0645 \u0645\u0646\u0635\u0648\u0631\u0649","\u0645\u062d\u0645\u062f \u0622\u0642\u0627\u062a\u0649","\u0639\u0628\u062f\u0627\u0644\u0628\u0627\u0633\u0637","\u0645\u0646\u0634\u0627\u0648\u06cc"};
List _mylist = new List();
_mylist.Initialize();
// Item _i stands for file (_i + 1).mp3, so _i = 4 is 5.mp3. Only items 0 to 13 are built, so 14
// entries reach the spinner.
for (int _i = 0;_i <= 13 ;_i++ ) {
String _mycolor;
CanvasWrapper.BitmapWrapper _my;
// voices after the first two are downloaded on demand; missing ones get a different colour and icon
if (_i>1 && !Common.File.Exists(Common.File.getDirInternal(),BA.NumberToString(_i+1)+".mp3")) { 
_mycolor = BA.NumberToString(-10329502);
_my = Common.LoadBitmap(Common.File.getDirAssets(),"emblemdownloads_93482.png");
 }else {
_mycolor = BA.NumberToString(-15067112);
_my = Common.LoadBitmap(Common.File.getDirAssets(),"baseline_cloud_download_black_36dp.png");
 };
// Each entry is a styled CharSequence: the colour from _mycolor, a bold font from the assets, the
// name with a trailing space, and a square icon 5% of the screen width.
_mycsbuilder[_i] = _mycsbuilder[_i].Initialize().Color((int)(Double.parseDouble(_mycolor))).Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf")).Append(BA.ObjectToCharSequence(_namazkhan[_i]+" ")).Image(_my.getObject(),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),Common.PerXToCurrent(5.0F,mostCurrent.activityBA),true).PopAll();
_mylist.Add(_mycsbuilder[_i].getObject());
 }
mostCurrent._spinnerazan.AddAll(_mylist);
try {
// azan1.txt holds a 1-based voice number, so "3" selects index 2. A missing or unparsable file
// lands in the catch, which selects index 1 and logs the error.
mostCurrent._spinnerazan.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"azan1.txt"))-1.0));
 } 
       catch (Exception e58) {
			processBA.setLastException(e58);
mostCurrent._spinnerazan.setSelectedIndex(1);
Common.LogImpl("043057190",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"cityname.txt")) { 
mostCurrent._shahrestan.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 \u06a9\u0627\u0631\u0628\u0631 : "+Common.File.ReadString(Common.File.getDirInternal(),"cityname.txt")));
 }else {
mostCurrent._shahrestan.setText(BA.ObjectToCharSequence("\u0634\u0647\u0631 \u06a9\u0627\u0631\u0628\u0631 : \u062a\u0647\u0631\u0627\u0646"));
 };
if (Common.File.Exists(Common.File.getDirInternal(),"azan1.txt")) { 
mostCurrent._spinnerazan.GetItem(0);
 }else {
mostCurrent._spinnerazan.GetItem(1);
 };
mostCurrent._nicespinner1.Clear();
mostCurrent._nicespinner3.Clear();
// -1 asks _datacity for the province list.
mostCurrent._nicespinner1.AddAll(_datacity(-1));
if (Common.File.Exists(Common.File.getDirInternal(),"sobhazon.txt")) { 
mostCurrent._accheckbox1.setChecked(true);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"zohrazon.txt")) { 
mostCurrent._accheckbox2.setChecked(true);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"maqrebazon.txt")) { 
mostCurrent._accheckbox3.setChecked(true);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"ASRAZAN.txt")) { 
mostCurrent._accheckbox4_asr.setChecked(true);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"ESHAAZAN.txt")) { 
mostCurrent._accheckbox5_esha.setChecked(true);
 };
if (Common.File.Exists(Common.File.getDirInternal(),"ns1.txt")) { 
// Restores the province, then calls the item-click handler so nicespinner2 holds that province's
// cities before the saved ns2 index is applied.
mostCurrent._nicespinner1.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"ns1.txt"))));
_nicespinner1_itemclick(mostCurrent._nicespinner1.getSelectedIndex(),Common.Null);
mostCurrent._nicespinner2.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"ns2.txt"))));
mostCurrent._nicespinner3.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"ns3.txt"))));
mostCurrent._nicespinner3.setSelectedIndex((int) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"ns3.txt"))));
Common.LogImpl("043057269",BA.NumberToString(mostCurrent._nicespinner1.getSelectedIndex()),0);
 };
try {
// First tries the saved number as an asset file, for example 1.mp3 for a bundled voice. A
// downloaded voice is not in the assets, so the fallback looks in the internal dir. With no saved
// number or file, it loads asset 1.mp3 and selects index 1.
_mp.Load(Common.File.getDirAssets(),Common.File.ReadString(Common.File.getDirInternal(),"azan1.txt")+".mp3");
 } 
       catch (Exception e105) {
			processBA.setLastException(e105);
try {
if (Common.File.Exists(Common.File.getDirInternal(),"azan1.txt") && Common.File.Exists(Common.File.getDirInternal(),Common.File.ReadString(Common.File.getDirInternal(),"azan1.txt")+".mp3")) { 
_mp.Load(Common.File.getDirInternal(),Common.File.ReadString(Common.File.getDirInternal(),"azan1.txt")+".mp3");
 }else {
_mp.Load(Common.File.getDirAssets(),"1.mp3");
mostCurrent._spinnerazan.setSelectedIndex(1);
 };
 } 
       catch (Exception e114) {
			processBA.setLastException(e114);
Common.LogImpl("043057283",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
Common.LogImpl("043057285",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
// Starts the permission flow without waiting for it; activity_create returns while its dialog may
// still be open.
_permisson();
return "";
}
public static boolean  _activity_keypress(int _keycode) throws Exception{
return false;
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// Only pauses _mp; the loaded file stays ready for the next play.
_mp.Pause();
return "";
}
public static void  _activity_permissionresult(String _permission,boolean _result) throws Exception{
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _back_click() throws Exception{
// Also called by the Button1 flow after a successful save.
mostCurrent._activity.Finish();
return "";
}
public static String  _btn_setting_uran_click() throws Exception{
Common.StartActivity(processBA,setti.getObject());
return "";
}
/**
 * Starts the save-and-schedule flow as a resumable sub; each call creates a new instance, so two
 * quick taps run two flows.
 */
public static void  _button1_click() throws Exception{
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
/**
 * State machine: each case sets the next state and breaks back into the loop. A case that calls
 * WaitFor or Sleep stores the state to continue at and returns; the later resume call picks up
 * there with result. An exception jumps to catchState when it is non-zero and propagates
 * otherwise.
 */
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(azanstinng parent) {
this.parent = parent;
}
azanstinng parent;
Phone _permissionphone = null;
RuntimePermissions _notificationpermission = null;
String _permission = "";
boolean _result = false;
SQL.CursorWrapper _cu = null;
PrayTime _pry = null;
PersianUltimateDate _mpd = null;
long _longtime = 0L;
long _sobh = 0L;
long _zohr = 0L;
long _maqreb = 0L;
long _asr = 0L;
long _esha = 0L;
PNAlarmManager _pna = null;
Phone _phon = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_permissionphone = new Phone();
_notificationpermission = new RuntimePermissions();
break;

case 1:
this.state = 12;
// The notification permission is checked only on API 33 and above; older versions go straight to
// the exact-alarm check at state 12.
if (Phone.getSdkVersion()>=33) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 11;
if (!_notificationpermission.Check("android.permission.POST_NOTIFICATIONS")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
// Waits for activity_permissionresult; result[0] is the permission name and result[1] whether it
// was granted.
_notificationpermission.CheckAndRequest(processBA,"android.permission.POST_NOTIFICATIONS");
Common.WaitFor("activity_permissionresult", processBA, this, null);
this.state = 70;
return;
case 70:
this.state = 7;
_permission = (String) result[0];
_result = (Boolean) result[1];
break;

case 7:
this.state = 10;
if (!_result) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
// On denial it shows a long toast and returns with nothing waiting to resume it, so nothing is
// saved or scheduled.
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u0639\u0644\u0627\u0646 \u0627\u0630\u0627\u0646 \u0648 \u06cc\u0627\u062f\u0622\u0648\u0631\u060c \u0627\u062c\u0627\u0632\u0647\u0654 \u0627\u0639\u0644\u0627\u0646 \u0631\u0627 \u0627\u0632 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0646\u0627\u0645\u0647 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f"),true);
return;

case 10:
this.state = 11;
break;

case 11:
this.state = 12;
break;

case 12:
this.state = 17;
// If mycod._ensureexactalarmpermission returns false, the flow stops at state 14 with nothing
// saved.
if (!mycod._ensureexactalarmpermission(azanstinng.mostCurrent.activityBA)) { 
this.state = 14;
}
break;

case 14:
this.state = 17;
return;

case 17:
this.state = 18;
break;

case 18:
this.state = 69;
// From here on, any exception jumps to state 68, which closes the cursor and shows a toast instead
// of saving.
this.catchState = 68;
this.state = 20;
break;

case 20:
this.state = 21;
this.catchState = 68;
// Looks up the city by the text of nicespinner2 with LIKE and reads only row 0.
_cu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), azanstinng.mostCurrent._sql.ExecQuery2("SELECT * FROM tbl_shahr WHERE shahr like ?", new String[]{azanstinng.mostCurrent._nicespinner2.getSelectedItem()}));
_cu.setPosition(0);
Common.LogImpl("044105749",_cu.GetString("shahr"),0);
Common.LogImpl("044105750",_cu.GetString("q").replace("/","."),0);
Common.LogImpl("044105751",_cu.GetString("y"),0);
// q and y can use a slash as decimal separator, so "35/69" becomes "35.69" before lat.txt and
// lot.txt are written and before Double.parseDouble reads it.
azanstinng._lat = _cu.GetString("q");
azanstinng._lot = _cu.GetString("y");
_cu.Close();
Common.File.WriteString(Common.File.getDirInternal(),"lat.txt",azanstinng._lat.replace("/","."));
Common.File.WriteString(Common.File.getDirInternal(),"lot.txt",azanstinng._lot.replace("/","."));
Common.LogImpl("044105757",azanstinng._lat,0);
Common.LogImpl("044105758",azanstinng._lot,0);
Common.File.WriteString(Common.File.getDirInternal(),"cityname.txt",azanstinng.mostCurrent._nicespinner2.getSelectedItem());
_pry = new PrayTime();
_mpd = new PersianUltimateDate();
_longtime = 0L;
// The five times differ only in the fourth PrayTimeMethod argument (0, 2, 5, 3, 6). Each returned
// time string gets ":00" appended, and DateTime.TimeParse turns it into ticks for today. _longtime
// is 0, so adding it changes nothing.
_sobh = DateTime.TimeParse(_pry.PrayTimeMethod(Double.parseDouble(azanstinng._lat.replace("/",".")),Double.parseDouble(azanstinng._lot.replace("/",".")),3.5,0,1,1,0,0,_mpd.getGregorianDate())+":00")+_longtime;
_zohr = DateTime.TimeParse(_pry.PrayTimeMethod(Double.parseDouble(azanstinng._lat.replace("/",".")),Double.parseDouble(azanstinng._lot.replace("/",".")),3.5,2,1,1,0,0,_mpd.getGregorianDate())+":00")+_longtime;
_maqreb = DateTime.TimeParse(_pry.PrayTimeMethod(Double.parseDouble(azanstinng._lat.replace("/",".")),Double.parseDouble(azanstinng._lot.replace("/",".")),3.5,5,1,1,0,0,_mpd.getGregorianDate())+":00")+_longtime;
_asr = DateTime.TimeParse(_pry.PrayTimeMethod(Double.parseDouble(azanstinng._lat.replace("/",".")),Double.parseDouble(azanstinng._lot.replace("/",".")),3.5,3,1,1,0,0,_mpd.getGregorianDate())+":00")+_longtime;
_esha = DateTime.TimeParse(_pry.PrayTimeMethod(Double.parseDouble(azanstinng._lat.replace("/",".")),Double.parseDouble(azanstinng._lot.replace("/",".")),3.5,6,1,1,0,0,_mpd.getGregorianDate())+":00")+_longtime;
_pna = new PNAlarmManager();
_phon = new Phone();
break;

case 21:
this.state = 24;
// Only times still ahead of now are scheduled; a time that has already passed today gets no alarm
// from this run.
if (_sobh>=DateTime.getNow()) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
// Slots 1 to 5 go in the order _sobh, _zohr, _maqreb, _asr, _esha; the same numbers identify the
// checkboxes whose alarms are cancelled below.
mycod._tryscheduleexactalarm(azanstinng.mostCurrent.activityBA,1,_sobh,"\u0635\u0628\u062d");
break;

case 24:
this.state = 27;
if (_zohr>=DateTime.getNow()) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
mycod._tryscheduleexactalarm(azanstinng.mostCurrent.activityBA,2,_zohr,"\u0638\u0647\u0631");
break;

case 27:
this.state = 30;
if (_maqreb>=DateTime.getNow()) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
mycod._tryscheduleexactalarm(azanstinng.mostCurrent.activityBA,3,_maqreb,"\u0645\u063a\u0631\u0628");
break;

case 30:
this.state = 33;
if (_asr>=DateTime.getNow()) { 
this.state = 32;
}
break;

case 32:
this.state = 33;
mycod._tryscheduleexactalarm(azanstinng.mostCurrent.activityBA,4,_asr,"\u0639\u0635\u0631");
break;

case 33:
this.state = 36;
if (_esha>=DateTime.getNow()) { 
this.state = 35;
}
break;

case 35:
this.state = 36;
mycod._tryscheduleexactalarm(azanstinng.mostCurrent.activityBA,5,_esha,"\u0639\u0634\u0627\u0621");
break;

case 36:
this.state = 37;
// 86400000 ms is 24 hours, so this repeating alarm starts now and recurs daily.
PNAlarmManager.setNewAlarmRepeating(500,86400000L,DateTime.getNow(),"");
Common.File.WriteString(Common.File.getDirInternal(),"ns1.txt",BA.NumberToString(azanstinng.mostCurrent._nicespinner1.getSelectedIndex()));
Common.File.WriteString(Common.File.getDirInternal(),"ns2.txt",BA.NumberToString(azanstinng.mostCurrent._nicespinner2.getSelectedIndex()));
Common.File.WriteString(Common.File.getDirInternal(),"ns3.txt",BA.NumberToString(azanstinng.mostCurrent._nicespinner3.getSelectedIndex()));
Common.LogImpl("044105811",BA.NumberToString(azanstinng.mostCurrent._nicespinner1.getSelectedIndex()),0);
Common.LogImpl("044105812",BA.NumberToString(azanstinng.mostCurrent._nicespinner2.getSelectedIndex()),0);
Common.LogImpl("044105814",azanstinng.mostCurrent._nicespinner1.getSelectedItem(),0);
break;

case 37:
this.state = 42;
// Each unchecked box cancels the legacy alarm with the matching slot number; checked boxes keep
// whatever was scheduled above.
if (!azanstinng.mostCurrent._accheckbox1.getChecked()) { 
this.state = 39;
}
break;

case 39:
this.state = 42;
mycod._cancellegacyalarm(azanstinng.mostCurrent.activityBA,1);
break;

case 42:
this.state = 43;
break;

case 43:
this.state = 48;
if (!azanstinng.mostCurrent._accheckbox2.getChecked()) { 
this.state = 45;
}
break;

case 45:
this.state = 48;
mycod._cancellegacyalarm(azanstinng.mostCurrent.activityBA,2);
break;

case 48:
this.state = 49;
break;

case 49:
this.state = 54;
if (!azanstinng.mostCurrent._accheckbox3.getChecked()) { 
this.state = 51;
}
break;

case 51:
this.state = 54;
mycod._cancellegacyalarm(azanstinng.mostCurrent.activityBA,3);
break;

case 54:
this.state = 55;
break;

case 55:
this.state = 60;
if (!azanstinng.mostCurrent._accheckbox4_asr.getChecked()) { 
this.state = 57;
}
break;

case 57:
this.state = 60;
mycod._cancellegacyalarm(azanstinng.mostCurrent.activityBA,4);
break;

case 60:
this.state = 61;
break;

case 61:
this.state = 66;
if (!azanstinng.mostCurrent._accheckbox5_esha.getChecked()) { 
this.state = 63;
}
break;

case 63:
this.state = 66;
mycod._cancellegacyalarm(azanstinng.mostCurrent.activityBA,5);
break;

case 66:
this.state = 69;
// After saving it starts the service and shows a short toast, then closes the screen through
// _back_click after a 100 ms sleep.
Common.StartService(processBA,serviceazan.getObject());
Common.ToastMessageShow(BA.ObjectToCharSequence(mycod._mytextfs(azanstinng.mostCurrent.activityBA,"\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f...",18).getObject()),false);
Common.Sleep(processBA,this,100);
this.state = 71;
return;
case 71:
this.state = 69;
_back_click();
break;

case 68:
this.state = 69;
this.catchState = 0;
// The cursor is closed here only if it was created and initialized before the failure.
if (_cu != null && _cu.IsInitialized()) { 
_cu.Close();
 };
Common.LogImpl("044105828",BA.ObjectToString(Common.LastException(azanstinng.mostCurrent.activityBA)),0);
Common.ToastMessageShow(BA.ObjectToCharSequence(mycod._mytextfs(azanstinng.mostCurrent.activityBA,"\u0634\u0647\u0631 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",18).getObject()),true);
break;

case 69:
this.state = -1;
this.catchState = 0;
break;
            }
        } catch (Exception e) {
            // catchState 0 means no handler is active, so the exception leaves resume. Otherwise
            // the machine continues at the handler state with the exception recorded.
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Copies city.db from the assets on first use and opens the shared _sql on it once. Returns styled
 * names: all rows of tbl_ostan for -1, otherwise the tbl_shahr rows whose idfasl equals _stateid.
 */
public static List  _datacity(int _stateid) throws Exception{
List _mylist = null;
SQL.CursorWrapper _cursor = null;
int _i = 0;
String _mystring = "";
CSBuilder[] _myt = null;
int _ii = 0;
List _mylis2 = null;
CSBuilder[] _myt2 = null;
// The copy is made only while city.db is absent, so an existing city.db is never overwritten from
// the assets.
if (!Common.File.Exists(Common.File.getDirInternal(),"city.db")) { 
Common.File.Copy(Common.File.getDirAssets(),"city.db",Common.File.getDirInternal(),"city.db");
 };
if (!mostCurrent._sql.IsInitialized()) { 
mostCurrent._sql.Initialize(Common.File.getDirInternal(),"city.db",false);
 };
// -1 lists the provinces, any other value lists the cities of that province
if (_stateid==-1) { 
_mylist = new List();
_mylist.Initialize();
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql.ExecQuery("SELECT * FROM tbl_ostan "));
final int limit6 = _cursor.getRowCount()-1;
for (_i = 0;_i <= limit6 ;_i++ ) {
_cursor.setPosition(_i);
_mystring = _cursor.GetString("ostan");
_myt = new CSBuilder[2];
for (int index11 = 0;index11 < _myt.length;index11++) {
_myt[index11] = new CSBuilder();
}
_myt[0].Initialize();
_myt[0] = _myt[0].Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf")).Append(BA.ObjectToCharSequence(_mystring)).PopAll();
// Names of 2 or fewer characters are dropped, so a list position can differ from its row position.
if (_mystring.length()>2) { 
_mylist.Add(_myt[0].getObject());
 };
 }
_cursor.Close();
return _mylist;
 }else {
_mylis2 = new List();
_mylis2.Initialize();
// _stateid is concatenated into the query as a number, so 3 gives idfasl=3.
_cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql.ExecQuery("SELECT * FROM tbl_shahr where idfasl="+BA.NumberToString(_stateid)));
final int limit21 = _cursor.getRowCount()-1;
for (_ii = 0;_ii <= limit21 ;_ii++ ) {
_cursor.setPosition(_ii);
_mystring = _cursor.GetString("shahr");
_myt2 = new CSBuilder[2];
for (int index25 = 0;index25 < _myt2.length;index25++) {
_myt2[index25] = new CSBuilder();
}
_myt2[0].Initialize();
_myt2[0] = _myt2[0].Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf")).Append(BA.ObjectToCharSequence(_mystring)).PopAll();
if (_mystring.length()>2) { 
_mylis2.Add(_myt2[0].getObject());
 };
 }
_cursor.Close();
return _mylis2;
 }
}
/**
 * Success event of the downfileazan download: hides the progress dialog and loads (selected index
 * + 1).mp3 from the internal dir, the name the download options copy the file to.
 */
public static String  _downfileazan_onsucess(String _jobname,String _dir,String _filename,long _size) throws Exception{
Common.LogImpl("044302337",_dir+"/"+_filename,0);
Common.ProgressDialogHide();
_mp.Load(Common.File.getDirInternal(),BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)+".mp3");
return "";
}
/**
 * Maps the SDK level to the version string used by the query in _lblnoazan_click.
 * switchObjectToInt returns the level's position in its list: 30 is position 1 and gives "10", 28
 * is position 3 and gives "9", 24 is position 7 and gives "7". A level not in the list, and the
 * two manufacturers checked first, give an empty string.
 */
public static String  _get_version() throws Exception{
Phone _pz = new Phone();
if (_pz.getManufacturer().equals("lg") || _pz.getManufacturer().equals("sony")) { 
return "";
 }else {
switch (BA.switchObjectToInt(_pz.getSdkVersion(),29,30,31,28,27,26,25,24,23,22,21,20,19,18,17,16)) {
case 0: case 1: case 2: {
return BA.NumberToString(10);
 }
case 3: {
return BA.NumberToString(9);
 }
case 4: case 5: {
return BA.NumberToString(8);
 }
case 6: case 7: {
return BA.NumberToString(7);
 }
case 8: {
return BA.NumberToString(6);
 }
case 9: case 10: {
return BA.NumberToString(5);
 }
case 11: case 12: case 13: case 14: case 15: {
return BA.NumberToString(4);
 }
default: {
return "";
 }
}
 }
}
/**
 * Sends a GET to a geocoding endpoint with latlng set to "lat,lon" and waits for jobdone. It logs
 * the body only on success and always releases the job.
 */
public static void  _getaddress(float _latz,float _lonz) throws Exception{
ResumableSub_GetAddress rsub = new ResumableSub_GetAddress(null,_latz,_lonz);
rsub.resume(processBA, null);
}
public static class ResumableSub_GetAddress extends BA.ResumableSub {
public ResumableSub_GetAddress(azanstinng parent,float _latz,float _lonz) {
this.parent = parent;
this._latz = _latz;
this._lonz = _lonz;
}
azanstinng parent;
float _latz;
float _lonz;
httpjob _getaddressjob = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_getaddressjob = new httpjob();
_getaddressjob._initialize(processBA,"GetAddress",azanstinng.getObject());
_getaddressjob._download2("https://maps.googleapis.com/maps/api/geocode/json",new String[]{"latlng",BA.NumberToString(_latz)+","+BA.NumberToString(_lonz)});
Common.WaitFor("jobdone", processBA, this, _getaddressjob);
this.state = 5;
return;
case 5:
this.state = 1;
_getaddressjob = (httpjob) result[0];
break;

case 1:
this.state = 4;
if (_getaddressjob._success) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
Common.LogImpl("044171272",_getaddressjob._getstring(),0);
break;

case 4:
this.state = -1;
_getaddressjob._release();
break;
            }
        }
    }
}
public static void  _complete(boolean _success) throws Exception{
}
public static void  _dialogexit_buttonpressed(MaterialDialogWrapper _dialog,String _action) throws Exception{
}
public static void  _jobdone(httpjob _job) throws Exception{
}
/**
 * Public so _optimaiz can call it by name through JavaObject; it needs API 23, which _optimaiz
 * checks first.
 */
public boolean isIgnoringBatteryOptimizations(){
	String pkgname = getPackageName();	
	PowerManager pwrm = (PowerManager)getSystemService(Context.POWER_SERVICE);
	boolean statu=pwrm.isIgnoringBatteryOptimizations(pkgname);
	return statu;
}

public static void  _msgbox_result(int _result) throws Exception{
}
/**
 * If the app is already exempt, it opens the general battery-optimization list. If not, it opens
 * the direct request for this package with a package: URI, for example package:ir.garrelio.com.
 */
public void ShowPermissionDialog(){
    Intent intent = new Intent();
    String pkgname = getPackageName();
    PowerManager pwrm = (PowerManager) getSystemService(Context.POWER_SERVICE);
    if (pwrm.isIgnoringBatteryOptimizations(pkgname)) {
        BA.LogInfo("isIgnoringBatteryOptimizations TRUE");
        intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);
    } else {
        BA.LogInfo("isIgnoringBatteryOptimizations FALSE");
        intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
        intent.setData(Uri.parse("package:" + pkgname));
    }
    startActivity(intent);
}
/**
 * Shows device-specific help from the prob table of noazan2.db, matched by manufacturer and
 * _get_version. The return inside try still runs finally, so sql is closed on both paths. Any
 * failure falls through to the general help text read from allphon.txt.
 */
public static String  _lblnoazan_click() throws Exception{
CSBuilder builder = null;
CSBuilder builder1 = null;
SQL sql = new SQL();
try {
// noazan.db is copied from the assets to noazan2.db only once and opened writable in its own SQL
// object, so _sql keeps city.db.
if (!Common.File.Exists(Common.File.getDirInternal(),"noazan2.db")) { 
Common.File.Copy(Common.File.getDirAssets(),"noazan.db",Common.File.getDirInternal(),"noazan2.db");
Common.File.Delete(Common.File.getDirInternal(),"noazan.db");
 };
sql.Initialize(Common.File.getDirInternal(),"noazan2.db",true);
// The manufacturer is bound as a parameter, while the version string is concatenated into the
// query.
SQL.CursorWrapper wrapper = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), sql.ExecQuery2("select * from prob where mark=? and version="+_get_version(), new String[]{Phone.getManufacturer()}));
wrapper.setPosition(0);
builder = new CSBuilder();
builder1 = new CSBuilder();
CSBuilder builder2 = new CSBuilder();
builder.Initialize().Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
builder1.Initialize().Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
builder2.Initialize().Typeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
Common.Msgbox2(BA.ObjectToCharSequence(builder.Append(BA.ObjectToCharSequence(Phone.getManufacturer()+" \u0627\u0646\u062f\u0631\u0648\u06cc\u062f "+_get_version()+"\n"+wrapper.GetString("help"))).PopAll().getObject()),BA.ObjectToCharSequence("\u0627\u0630\u0627\u0646 \u067e\u062e\u0634 \u0646\u0645\u06cc\u0634\u0648\u062f"),BA.ObjectToString(builder1.Append(BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645")).PopAll()),"","",(Bitmap) Common.Null,mostCurrent.activityBA);
return "";
 } 
       catch (Exception e) {
			processBA.setLastException(e);
 } finally { sql.Close(); };
// no device-specific help was found, so the general help text is shown
if (builder == null) {
builder = new CSBuilder().Initialize();
builder1 = new CSBuilder().Initialize();
}
Common.Msgbox2(BA.ObjectToCharSequence(builder.Append(BA.ObjectToCharSequence(Phone.getManufacturer()+" \u0627\u0646\u062f\u0631\u0648\u06cc\u062f "+_get_version()+"\n"+Common.File.ReadString(Common.File.getDirAssets(),"allphon.txt"))).PopAll().getObject()),BA.ObjectToCharSequence("\u0627\u0630\u0627\u0646 \u067e\u062e\u0634 \u0646\u0645\u06cc\u0634\u0648\u062f"),BA.ObjectToString(builder1.Append(BA.ObjectToCharSequence("\u0645\u062a\u0648\u062c\u0647 \u0634\u062f\u0645")).PopAll()),"","",(Bitmap) Common.Null,mostCurrent.activityBA);
Common.LogImpl("044498964",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
return "";
}
/**
 * Province position p loads idfasl = p + 1, so position 0 loads idfasl=1.
 */
public static String  _nicespinner1_itemclick(int _position,Object _value) throws Exception{
mostCurrent._nicespinner2.Clear();
mostCurrent._nicespinner2.AddAll(_datacity(_position+1));
return "";
}
/**
 * Only looks up and logs the chosen city; the coordinates are saved by the Button1 flow, not here.
 */
public static String  _nicespinner2_itemclick(int _position,Object _value) throws Exception{
SQL.CursorWrapper _cursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql.ExecQuery2("SELECT * FROM tbl_shahr WHERE shahr like ?", new String[]{BA.ObjectToString(_value)}));
_cursor.setPosition(0);
Common.LogImpl("043515909",_cursor.GetString("shahr"),0);
Common.LogImpl("043515910",_cursor.GetString("q"),0);
Common.LogImpl("043515911",_cursor.GetString("y"),0);
_cursor.Close();
return "";
}
/**
 * _process runs before _shahrname is updated.
 */
public static String  _nicespinner3_itemclick(int _position,Object _value) throws Exception{
_process();
_shahrname = BA.ObjectToString(_value);
return "";
}
/**
 * Runs only on API 23 and above: it asks isIgnoringBatteryOptimizations by name. If the app is not
 * exempt, it shows an async message box and waits a fixed 1400 ms rather than for the box's
 * result, then calls ShowPermissionDialog.
 */
public static void  _optimaiz() throws Exception{
ResumableSub_optimaiz rsub = new ResumableSub_optimaiz(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_optimaiz extends BA.ResumableSub {
public ResumableSub_optimaiz(azanstinng parent) {
this.parent = parent;
}
azanstinng parent;
Phone _pz = null;
JavaObject _javaobject1 = null;
boolean _ignoring = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_pz = new Phone();
break;

case 1:
this.state = 8;
if (Phone.getSdkVersion()>=23) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_javaobject1 = new JavaObject();
_javaobject1.InitializeContext(processBA);
_ignoring = BA.ObjectToBoolean(_javaobject1.RunMethod("isIgnoringBatteryOptimizations",(Object[])(Common.Null)));
break;

case 4:
this.state = 7;
if (!_ignoring) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.MsgboxAsync(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627\u064b \u0641\u0631\u0645 \u0632\u06cc\u0631 \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0639\u0645\u0644 \u06a9\u0646\u062f \u0648 \u0645\u0634\u06a9\u0644\u0627\u062a \u0631\u0627\u06cc\u062c \u062d\u0644 \u0634\u0648\u0646\u062f."),BA.ObjectToCharSequence("\u0628\u0647\u06cc\u0646\u0647 \u0633\u0627\u0632\u06cc \u0628\u0627\u062a\u0631\u06cc"),processBA);
Common.Sleep(processBA,this,1400);
this.state = 9;
return;
case 9:
this.state = 7;
_javaobject1 = new JavaObject();
_javaobject1.InitializeContext(processBA);
_javaobject1.RunMethod("ShowPermissionDialog",(Object[])(Common.Null));
break;

case 7:
this.state = 8;
break;

case 8:
this.state = -1;
break;
            }
        }
    }
}
/**
 * Asks windo whether its permission is held. If not, it shows a material dialog and waits for a
 * button. Positive waits for complete from _c._getpermission() and toasts success or failure; any
 * other action toasts the same text as failure. An exception ends the flow at state 21 without a
 * message.
 */
public static void  _permisson() throws Exception{
ResumableSub_permisson rsub = new ResumableSub_permisson(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_permisson extends BA.ResumableSub {
public ResumableSub_permisson(azanstinng parent) {
this.parent = parent;
}
azanstinng parent;
windo _c = null;
MaterialDialogBuilderWrapper _builder = null;
MaterialDialogWrapper _dialog = null;
String _action = "";
boolean _success = false;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 22;
this.catchState = 21;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 21;
_c = new windo();
_c._initialize(processBA);
break;

case 4:
this.state = 19;
if (!_c._chk_permission()) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_builder = new MaterialDialogBuilderWrapper();
// The event prefix Dialogexit matches the dialogexit_buttonpressed name awaited below.
_builder.Initialize(azanstinng.mostCurrent.activityBA,"Dialogexit");
_builder.Title(BA.ObjectToCharSequence("\u062a\u0627\u06cc\u06cc\u062f \u062f\u0633\u062a\u0631\u0633\u06cc"));
_builder.Content(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u06cc\u0646\u06a9\u0647 \u0627\u0630\u0627\u0646\u06af\u0648 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u06a9\u0627\u0631 \u06a9\u0646\u062f \u0648\u0627\u0631\u062f \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0634\u062f\u0647 \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f"));
_builder.PositiveText(BA.ObjectToCharSequence("\u0648\u0631\u0648\u062f \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a"));
_builder.Typeface((Typeface)(mycod._tfiransans_bold.getObject()),mycod._tfiransans_bold.getObject());
_builder.Show();
Common.WaitFor("dialogexit_buttonpressed", processBA, this, null);
this.state = 23;
return;
case 23:
this.state = 7;
_dialog = (MaterialDialogWrapper) result[0];
_action = (String) result[1];
break;

case 7:
this.state = 18;
if ((_action).equals(MaterialDialogWrapper.ACTION_POSITIVE)) { 
this.state = 9;
}else {
this.state = 17;
}
break;

case 9:
this.state = 10;
// The value _getpermission returns is the sender WaitFor listens to, so only its complete event
// resumes this sub.
Common.WaitFor("complete", processBA, this, _c._getpermission());
this.state = 24;
return;
case 24:
this.state = 10;
_success = (Boolean) result[0];
break;

case 10:
this.state = 15;
if (_success) { 
this.state = 12;
}else {
this.state = 14;
}
break;

case 12:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence(mycod._mytextfs(azanstinng.mostCurrent.activityBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062a\u0627\u06cc\u06cc\u062f \u0634\u062f",20).getObject()),true);
break;

case 14:
this.state = 15;
Common.ToastMessageShow(BA.ObjectToCharSequence(mycod._mytextfs(azanstinng.mostCurrent.activityBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f \u0648 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062f\u0631 \u06a9\u0627\u0631\u06a9\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u0645\u0634\u06a9\u0644 \u0628\u0631\u0628\u062e\u0648\u0631\u06cc\u062f!",20).getObject()),true);
break;

case 15:
this.state = 18;
break;

case 17:
this.state = 18;
Common.ToastMessageShow(BA.ObjectToCharSequence(mycod._mytextfs(azanstinng.mostCurrent.activityBA,"\u062f\u0633\u062a\u0631\u0633\u06cc \u062a\u0627\u06cc\u06cc\u062f \u0646\u0634\u062f \u0648 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a \u062f\u0631 \u06a9\u0627\u0631\u06a9\u0631\u062f \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u0645\u0634\u06a9\u0644 \u0628\u0631\u0628\u062e\u0648\u0631\u06cc\u062f!",20).getObject()),true);
break;

case 18:
this.state = 19;
break;

case 19:
this.state = 22;
break;

case 21:
this.state = 22;
this.catchState = 0;
break;

case 22:
this.state = -1;
this.catchState = 0;
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Gets the town id for the selected nicespinner3 item and builds the file name from the class and
 * town ids: cId 4 and id 17 give txtFiles/4-17.txt. It reads that file into _listdata and takes
 * coordinates from it. Any failure is recorded and swallowed; the log line runs only if the town
 * information was fetched.
 */
public static String  _process() throws Exception{
db._tvalue _tvalue1 = null;
try {
_deftown = mostCurrent._d1._gettownid(mostCurrent._nicespinner3.GetItem(mostCurrent._nicespinner3.getSelectedIndex()));
_tvalue1 = new db._tvalue();
_tvalue1 = mostCurrent._d1._gettowneinformation(_deftown);
_filename = BA.NumberToString(_tvalue1.cId)+"-"+BA.NumberToString(_tvalue1.id)+".txt";
mostCurrent._listdata = Common.File.ReadList(Common.File.getDirInternal(),_extractpath+"/"+_filename);
_selectedcitylabel();
 } 
       catch (Exception e19) {
			processBA.setLastException(e19); };
if (_tvalue1 != null) { 
Common.LogImpl("043319306",BA.NumberToString(_tvalue1.id),Colors.Magenta);
 };
return "";
}
public static String  _problamazan_click() throws Exception{
_optimaiz();
return "";
}
public static String  _sbvolumeazan_valuechanged(int _value,boolean _userchanged) throws Exception{
// Volume is value / 100 on both channels, so 40 gives 0.4; the raw value is saved to volumeazan.
_mp.SetVolume((float) (_value/(double)100),(float) (_value/(double)100));
Common.File.WriteString(Common.File.getDirInternal(),"volumeazan",BA.NumberToString(_value));
return "";
}
/**
 * Reads entry 365 (zero-based) of the town file and splits it on "#": field 2 becomes _lat and
 * field 1 becomes _lot, so "a#51.4#35.7" gives _lat "35.7" and _lot "51.4". A short list or line
 * is caught and leaves both unchanged.
 */
public static String  _selectedcitylabel() throws Exception{
String[] _d = null;
try {
_d = new String[4];
Arrays.fill(_d,"");
_d = Regex.Split("#",BA.ObjectToString(mostCurrent._listdata.Get(365)));
_lat = _d[2];
_lot = _d[1];
 } 
       catch (Exception e12) {
			processBA.setLastException(e12); };
return "";
}
/**
 * A voice numbered above 2 that is not yet in the internal dir is downloaded, and the sub returns
 * early; _downfileazan_onsucess then loads the file, and azan1.txt is not rewritten. Otherwise the
 * 1-based number is saved to azan1.txt and the voice is loaded.
 */
public static String  _spinnerazan_itemclick(int _position,Object _value) throws Exception{
String[] _temp = null;
// voices after the first two are not bundled and have to be downloaded first
if (!Common.File.Exists(Common.File.getDirInternal(),BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)+".mp3") && (mostCurrent._spinnerazan.getSelectedIndex()+1)>2) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence(mycod._mytextfs(mostCurrent.activityBA,"\u062f\u0631 \u062d\u0627\u0644 \u062f\u0631\u06cc\u0627\u0641\u062a \u0635\u0648\u062a \u0645\u0648\u0630\u0646",20).getObject()),true);
mostCurrent._downfileazan.Initialize3(processBA);
// The download is copied to the internal dir as (selected index + 1).mp3, the same name used by
// the existence check and by the success handler.
mostCurrent._downfileazan.SetDownloadOptions().Streaming(true).Copy(Common.File.getDirInternal(),BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)+".mp3").Build();
// Positions 2 to 13 each map to a fixed file on the first server, and each returns "true" right
// after starting its download.
if (_position==2) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/3.mp3");
return BA.ObjectToString(true);
 }
if (_position==3) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/4.mp3");
return BA.ObjectToString(true);
 }
if (_position==4) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/salim_moazenzadeh.mp3");
return BA.ObjectToString(true);
 }
if (_position==5) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/ghasmrzei.mp3");
return BA.ObjectToString(true);
 }
if (_position==6) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/rezayeean.mp3");
return BA.ObjectToString(true);
 }
if (_position==7) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/sobhdel.mp3");
return BA.ObjectToString(true);
 }
if (_position==8) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/karami.mp3");
return BA.ObjectToString(true);
 }
if (_position==9) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/sharif.mp3");
return BA.ObjectToString(true);
 }
if (_position==10) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/alajagerdi.mp3");
return BA.ObjectToString(true);
 }
if (_position==11) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/ghalvash.mp3");
return BA.ObjectToString(true);
 }
if (_position==12) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/mansoori.mp3");
return BA.ObjectToString(true);
 }
if (_position==13) { 
mostCurrent._downfileazan.Download("downfileazan","http://azan-audio.example/mfATIH/aghati.mp3");
return BA.ObjectToString(true);
 }
// Any other position switches to a second base URL and takes the name from _temp at selected index
// minus 4, so index 6 reads _temp[2].
mostCurrent._downfileazan.Initialize2(processBA,"http://cdn.ahlolbait.com/files/u12/download/");
mostCurrent._downfileazan.SetDownloadOptions().Streaming(true).Copy(Common.File.getDirInternal(),BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)+".mp3").WithName(BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)).Build();
_temp = new String[]{"salim_moazenzadeh","13920230000576","13920305000907","13920305000909","13920305000910","13920305000915","13920305000918","13920305000921","13920305000946","13920305000948","",""};
mostCurrent._downfileazan.Download("downfileazan",_temp[mostCurrent._spinnerazan.getSelectedIndex()-4]+".mp3");
 };
try {
Common.File.WriteString(Common.File.getDirInternal(),"azan1.txt",BA.NumberToString(_position+1));
// Positions 0 and 1 are bundled in the assets; every other voice is read from the internal dir.
_mp.Load(_position<2 ? Common.File.getDirAssets() : Common.File.getDirInternal(),BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()+1)+".mp3");
mostCurrent._play.setText(BA.ObjectToCharSequence(Common.Chr(0xe039)));
 } 
       catch (Exception e46) {
			processBA.setLastException(e46);
 };
return "";
}
/**
 * Fills nicespinner2 with the cities of the named state from _d1, then refreshes nicespinner3 from
 * the selected city through _spn3relase, which calls _process. A failure at any step is recorded
 * and silently stops the chain.
 */
public static String  _spn2relase(String _value) throws Exception{
try {
mostCurrent._nicespinner2.Clear();
mostCurrent._nicespinner2.AddAll(mostCurrent._d1._getcityslist(mostCurrent._d1._getstatesid(_value)));
_spn3relase(mostCurrent._nicespinner2.GetItem(mostCurrent._nicespinner2.getSelectedIndex()));
 } 
       catch (Exception e6) {
			processBA.setLastException(e6); };
return "";
}
public static String  _spn3relase(String _value) throws Exception{
try {
mostCurrent._nicespinner3.Clear();
mostCurrent._nicespinner3.AddAll(mostCurrent._d1._gettownslist(mostCurrent._d1._getcityid(_value)));
_process();
 } 
       catch (Exception e8) {
			processBA.setLastException(e8); };
return "";
}
/**
 * Toggles the flag stored in the unACtivenotiBar file, which counts as true when the file is
 * absent, so the first click stores "false". The button text and toast follow the new value.
 */
public static String  _unactivenotibar_click() throws Exception{
boolean _ff = true;
if (Common.File.Exists(Common.File.getDirInternal(),"unACtivenotiBar")) { 
_ff = BA.ObjectToBoolean(Common.File.ReadString(Common.File.getDirInternal(),"unACtivenotiBar"));
 };
_ff = Common.Not(_ff);
if (_ff) { 
mostCurrent._unactivenotibar.setText(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0646\u0648\u0627\u0631 \u0627\u0639\u0644\u0627\u0646 \u0628\u0627\u0644\u0627\u06cc \u06af\u0648\u0634\u06cc"));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0634\u062f"),true);
 }else {
mostCurrent._unactivenotibar.setText(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644\u0633\u0627\u0632\u06cc \u0646\u0648\u0627\u0631 \u0627\u0639\u0644\u0627\u0646"));
Common.ToastMessageShow(BA.ObjectToCharSequence("\u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0634\u062f"),true);
 };
Common.LogImpl("045154323",BA.ObjectToString(_ff),0);
Common.File.WriteString(Common.File.getDirInternal(),"unACtivenotiBar",BA.ObjectToString(_ff));
// restart the service so it picks up the new setting
Common.StopService(processBA,serviceazan.getObject());
Common.StartService(processBA,serviceazan.getObject());
return "";
}
public static String  _xiamiproblem_click() throws Exception{
_xiaomi_setting();
return "";
}
/**
 * Asks first in an async message box. Only a positive answer writes the empty firstxiaomi marker
 * and opens the permission editor for this package, using the action, package and component set on
 * the intent. Any failure is logged at state 9.
 */
public static void  _xiaomi_setting() throws Exception{
ResumableSub_Xiaomi_Setting rsub = new ResumableSub_Xiaomi_Setting(null);
rsub.resume(processBA, null);
}
public static class ResumableSub_Xiaomi_Setting extends BA.ResumableSub {
public ResumableSub_Xiaomi_Setting(azanstinng parent) {
this.parent = parent;
}
azanstinng parent;
Phone _phon = null;
int _rezult = 0;
IntentWrapper _intent1 = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
this.catchState = 9;
this.state = 3;
break;

case 3:
this.state = 4;
this.catchState = 9;
_phon = new Phone();
Common.Msgbox2Async(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0628\u0631\u0648\u06cc\u062f \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc \u0647\u0627 \u0631\u0648 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f \u062a\u0627 \u0628\u0631\u0646\u0627\u0645\u0647 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u06a9\u0627\u0631 \u06a9\u0646\u062f"),BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a xiami"),"\u0631\u0641\u062a\u0646 \u0628\u0647 \u062a\u0646\u0638\u06cc\u0645\u0627\u062a","","",(CanvasWrapper.BitmapWrapper)(AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(), (Bitmap)(Common.Null))),processBA,true);
Common.WaitFor("msgbox_result", processBA, this, null);
this.state = 11;
return;
case 11:
this.state = 4;
_rezult = (Integer) result[0];
Common.LogImpl("045023241",BA.NumberToString(_rezult),0);
break;

case 4:
this.state = 7;
if (_rezult==DialogResponse.POSITIVE) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
Common.File.WriteString(Common.File.getDirInternal(),"firstxiaomi","");
_intent1 = new IntentWrapper();
_intent1.Initialize("miui.intent.action.APP_PERM_EDITOR","");
_intent1.SetPackage("com.miui.securitycenter");
_intent1.SetComponent("com.miui.permcenter.permissions.PermissionsEditorActivity");
_intent1.PutExtra("extra_pkgname",B4AApplication.getPackageName());
Common.StartActivity(processBA,_intent1.getObject());
break;

case 7:
this.state = 10;
break;

case 9:
this.state = 10;
this.catchState = 0;
Common.LogImpl("045023256",BA.ObjectToString(Common.LastException(azanstinng.mostCurrent.activityBA)),0);
break;

case 10:
this.state = -1;
this.catchState = 0;
break;
            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
/**
 * Sets stream 3 to level 15 before toggling. Pausing shows the same glyph a voice change sets, and
 * playing shows the other glyph.
 */
public static String  _play_click() throws Exception{
Common.LogImpl("044630017",BA.NumberToString(mostCurrent._spinnerazan.getSelectedIndex()),0);
Phone _android = new Phone();
// stream 3 is the music stream
_android.SetVolume(3,15,false);
if (_mp.IsPlaying()) { 
_mp.Pause();
mostCurrent._play.setText(BA.ObjectToCharSequence(Common.Chr(0xe039)));
 }else {
_mp.Play();
mostCurrent._play.setText(BA.ObjectToCharSequence(Common.Chr(0xe036)));
 };
return "";
}
}
