/*
 * Shows a two-tab list of book chapters or juz groups, read from an SQLite database, with text
 * search, voice search, pinned rows and shortcuts into the page reader. The Android lifecycle
 * callbacks create a process-wide BA. Once the root layout has a size, they create a per-activity
 * BA and raise named events such as activity_create, which the static underscore methods handle.
 * activity_create builds the views in a fixed order. After that, the pager, the list views and the
 * tab labels all read the one static cursor _cur, which each tab change, search or voice result
 * replaces before the visible list is told to redraw.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.RuntimePermissions;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import com.brandsum.speechrecognitionnoui;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import de.amberhome.viewpager.AHPageContainer;
import de.amberhome.viewpager.AHViewPager;

import flm.b4a.animationplus.AnimationPlusWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_RecyclerViewPager;
import wir.hitex.recycler.Hitex_Utils;

public class listquranpage extends Activity implements B4AActivity {
    /**
     * Points to the instance that receives events. It is set in onCreate and onResume and cleared
     * in onPause, so the static handlers below must only run while an instance is live.
     */
    public static listquranpage mostCurrent;
    /**
     * Becomes true once WaitForLayout has seen a non-zero width; it stops repeated polls from
     * running afterFirstLayout twice.
     */
    static boolean afterFirstLayout;
    /**
     * True until the first activity_create has been raised in this process; the value is passed to
     * activity_create as its first-run flag.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Shared by every instance in the process and created only on the first onCreate; later
     * instances reuse it, so process-level state survives recreation.
     */
    public static BA processBA;
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Set in onPause when the instance is not finishing, so that a newer instance's onCreate can
     * finish the older one.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Database handle opened by _sqlinit from the file named in activity_create and queried by
     * every list, search and click handler.
     */
    public static SQL _sql = null;
    /**
     * The one cursor all list pages bind from. Tab changes, searches and voice results replace it,
     * so its row count also decides whether rows are drawn as juz or as chapters.
     */
    public static SQL.CursorWrapper _cur = null;
    public static int _rowcount1 = 0;
    /**
     * Set to true when a juz row is opened and to false when a chapter row is opened in
     * _lv_itemclick.
     */
    public static boolean _swichtab1 = false;
    public static String _interstitialplacement = "";
    public Common __c = null;
    public PanelWrapper _pnlsearechspeach = null;
    public dateutils _dateutils = null;
    public speechrecognitionnoui _sr = null;
    public Hitex_RecyclerViewPager _rvp = null;
    public TypefaceWrapper _tface = null;
    /**
     * Slot 0 is the sliding highlight label and slots 1 and 2 are the tab labels; _globals
     * allocates seven slots but _tabs fills only up to the page count.
     */
    public LabelWrapper[] _lbltab = null;
    public List _list = null;
    /**
     * One list view per pager page, filled by _ahviewpager and indexed by the current page when
     * redrawing.
     */
    public Hitex_LayoutView[] _lv = null;
    public EditTextWrapper _editsearch = null;
    public AHViewPager _ah = null;
    public AHPageContainer _pc = null;
    public PanelWrapper _pnltab = null;
    /**
     * Zero-based cursor row indexes, stored as strings, that are shown ahead of the other rows
     * when no search text is entered.
     */
    public List _listpins = null;
    public main _main = null;
    public act_matn _act_matn = null;
    public ma _ma = null;
    public sahifehshow _sahifehshow = null;
    public khatme _khatme = null;
    public quranpage _quranpage = null;
    public showlinepage _showlinepage = null;
    public listbookgrid _listbookgrid = null;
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

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance current before any event can be raised, so the static handlers that
        // go through mostCurrent find it.
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads its hooks; a later one
        // instead finishes an older instance left over from a pause that did not end in finishing.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "ir.garrelio.com", "ir.garrelio.com.listquranpage");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
            Activity p = previousOne.get();
            if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (listquranpage).");
                p.finish();
            }
        }
        // Marks the activity paused until afterFirstLayout raises activity_create and resume, so
        // events are not delivered before the views exist.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // The title feature must be requested before setContentView, otherwise Android throws.
        this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Clears the previous instance's activity BA so nothing reaches a stale layout while this
        // one waits for its first layout.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // When the starter helper returns true, layout polling begins here after 5 ms; the
        // runnable is also handed to the helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the root layout has been measured, then fixes its layout params to
     * the measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Guards against a second posted poll running after the first one has already finished
            // the setup.
            if (afterFirstLayout)
                return;
            if (mostCurrent == null)
                return;
            // A width of 0 means layout has not happened yet, so the poll is posted again and
            // tried later.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
            // Pinning the measured size into the layout params lets percentage-based placement
            // (PerXToCurrent, PerYToCurrent) rely on a fixed size.
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Builds the per-activity BA and wrapper, sets up globals, raises activity_create and then
     * activity_resume, and refreshes the options menu.
     */
    private void afterFirstLayout() {
        // Skips the setup if another instance has become current while this one waited for layout.
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.garrelio.com", "ir.garrelio.com.listquranpage");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Restarts view id numbering for the new view tree.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode, extra SHELL and CREATE events let the shell host set up the activity
        // before the usual events run.
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.listquranpage", processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals come first (through main, by reflection) and per-activity globals
        // second, so that _globals can create the views that activity_create uses.
        initializeProcessGlobals();
        initializeGlobals();

        BA.LogInfo("** Activity (listquranpage) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // Cleared right after activity_create, so only the very first create in the process sees a
        // first-run flag of true.
        isFirst = false;
        // activity_create may have started another activity that is now current; in that case
        // resume is not raised for this one.
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (listquranpage) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Uses reflection so the call still compiles against old API levels; on API 11 and later
        // it makes Android rebuild the menu with any items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // The list is created on first use, so onCreateOptionsMenu treats a null list as having no
        // items.
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when an activity_actionbarhomeclick handler
            // exists, because onOptionsItemSelected turns home clicks into that event.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                        getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over the menu completely and the items are not added.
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
                        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so items marked
                        // addToBar appear in the action bar when there is room.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Each item raises <eventName>_click in lower case, with the item title passed as the
            // sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        // The event is raised only when a handler exists, which avoids the cost of raising an
        // event nobody handles.
        if (processBA.subExists("activity_windowfocuschanged"))
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    public static Class<?> getObject() {
        return listquranpage.class;
    }

    /**
     * Cache the subExists results for the key handlers; null means not yet looked up, which is
     * done on the first key event.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // On API 18 and later the back key is posted to the handler and consumed at once, so
            // activity_keypress runs after the key dispatch has finished.
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                    Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hk = new HandleKeyDelayed();
                hk.kc = keyCode;
                BA.handler.post(hk);
                return true;
            }
            else {
                // Other keys are handled at once; they are consumed only when the handler says so,
                // otherwise default handling follows.
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Raises activity_keypress and maps its result. Null or true consumes the key; false with the
     * back key finishes the activity. Here _activity_keypress always returns false, so only back
     * is consumed.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            // A null result, for example when the event is not delivered, is treated the same as
            // true and the key is consumed.
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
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
        // An instance paused before afterFirstLayout ran has no wrapper and raises no events.
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        // dontPause set means the activity_pause event is raised but the activity is not marked
        // paused and stays current.
        if (!dontPause)
            BA.LogInfo("** Activity (listquranpage) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (listquranpage) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered, so that if the system creates a new
        // one, onCreate can finish this one.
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
        // Made current again right away; the resume event itself is posted, so it runs after the
        // rest of the Android resume.
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // ResumeMessage fires only if this same instance is still current when it runs; otherwise
        // the resume event is dropped.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            listquranpage current = mostCurrent;
            // The weak reference lets the instance be collected, and the identity check stops a
            // stale message from resuming a newer instance.
            if (current == null || current != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (listquranpage) Resume **");
            if (current == mostCurrent)
                processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
            Intent data) {
        // Lets BA deliver results to callers waiting on startActivityForResult before the hooks
        // run.
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
            String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult per permission; a grant result of 0 is
        // PackageManager.PERMISSION_GRANTED, so the second argument is true only for granted
        // permissions.
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[] {permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals are set up through main by reflection, so the whole app's process
            // state is created in one place; any failure becomes an unchecked exception.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds the screen from top to bottom: action bar from 0 to 13%x, tab strip from 13%x to
     * 26%x, last-read panel from 29%x to 47%x, and pager from 50%x. The steps are ordered:
     * _sqlinit must run before the cursor query, _list before _tabs, and _uisearechspeach before
     * _uigotopage, which sizes its labels from the speech panel.
     */
    public static String _activity_create(boolean _firstrun) throws Exception {
        PanelWrapper _actionbar = null;
        mostCurrent._activity.setColor(0xffe3e3e3);
        _actionbar = new PanelWrapper();
        _actionbar.Initialize(mostCurrent.activityBA, "");
        mostCurrent._activity.AddView(_actionbar.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerXToCurrent(13, mostCurrent.activityBA));
        _actionbar.LoadLayout("actionbarsearch", mostCurrent.activityBA);
        _actionbar.setColor(mostCurrent._mycod._colorthem);
        // Restores saved pins for the current book from the file with the suffix 1, which is also
        // the suffix _btnpin_click uses while the second page is shown.
        if (File.Exists(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(1))) {
            mostCurrent._listpins = File.ReadList(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(1));
        }
        // The recognizer raises its events with the prefix "sr", handled by the _sr_* methods
        // below; the beep is turned off before any listening starts.
        mostCurrent._sr._initialize(processBA, "sr", getObject());
        mostCurrent._sr._setnorecognizerbeep(true);
        mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
        Common.LogImpl("036896791", mostCurrent._main._namebook, 0);
        _sqlinit("quran.db");
        mostCurrent._list.Initialize();
        // The two tab titles; tab i shows item i-1, and the highlight label copies them as the
        // pages change.
        mostCurrent._list.AddAll(Common.ArrayToList(new String[]{"\u0633\u0648\u0631\u0647\u0627", "\u062c\u0632\u0621 \u0647\u0627"}));
        // The first cursor holds every chapter row, so the lists have data before any page-change
        // event replaces it.
        _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters "));
        _tabs(mostCurrent._list);
        _ahviewpager();
        _uisearechspeach();
        _uigotopage();
        _lastreaditem();
        return "";
    }

    /**
     * Finishes the activity on back and returns false, so HandleKeyDelayed also treats back as not
     * consumed and calls finish.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        if (_keycode == Common.KeyCodes.KEYCODE_BACK) {
            mostCurrent._activity.Finish();
        }
        return false;
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        RuntimePermissions _rp = null;
        _rp = new RuntimePermissions();
        _permission.equals("android.permission.RECORD_AUDIO");
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    /**
     * Builds one page per _rvp_getitemcount item (two pages). Each page holds a Hitex list view
     * with event prefix "LV", stored in _lv[i], and is added to the page container before the
     * pager is created from it and placed 50%x from the top.
     */
    public static String _ahviewpager() throws Exception {
        PanelWrapper _p = null;
        Hitex_LayoutView _view = null;
        _p = new PanelWrapper();
        _p.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pc.Initialize(mostCurrent.activityBA);
        final int limit = _rvp_getitemcount() - 1;
        for (int _i = 0; _i <= limit; _i++) {
            _p = new PanelWrapper();
            _p.Initialize(mostCurrent.activityBA, "");
            _view = new Hitex_LayoutView();
            _view.Initializer(mostCurrent.activityBA, "LV").ListView().FastScrollType(3).Build();
            // Each list is 100%x wide and 100%y minus 29%x high; on a 1000×2000 px screen that is
            // 1000×1710 px.
            _p.AddView(_view.getObject(), 0, 0, Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.PerXToCurrent(29, mostCurrent.activityBA));
            mostCurrent._lv[_i] = _view;
            _view.Show();
            mostCurrent._pc.AddPageAt(_p.getObject(), "1", _i);
        }
        mostCurrent._ah.Initialize2(mostCurrent.activityBA, mostCurrent._pc, "Pager");
        Common.LogImpl("036962326", BA.NumberToString(mostCurrent._ah.getCurrentPage()), Common.Colors.Yellow);
        mostCurrent._activity.AddView(mostCurrent._ah.getObject(), 0, Common.PerXToCurrent(50, mostCurrent.activityBA), Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerYToCurrent(100, mostCurrent.activityBA) - Common.PerXToCurrent(29, mostCurrent.activityBA));
        // Asks for the page whose index equals the page count, which is 2 with two pages, before
        // the pager is shown.
        mostCurrent._ah.GotoPage(mostCurrent._pc.getCount(), false);
        Common.LogImpl("036962330", BA.NumberToString(mostCurrent._ah.getCurrentPage()), Common.Colors.Red);
        return "";
    }

    /**
     * Toggles a pin for the row whose pin button was tapped. The button shows the chapter number,
     * and the stored value is that number minus one, so a button showing 6 stores row 5.
     */
    public static String _btnpin_click() throws Exception {
        ButtonWrapper _b = null;
        String _page = "";
        _b = new ButtonWrapper();
        _b.setObject((Button) (Common.Sender(mostCurrent.activityBA)));
        Common.LogImpl("038010885", BA.ObjectToString(mostCurrent._listpins), 0);
        _page = BA.NumberToString(Double.parseDouble(_b.getText()) - 1);
        // A row not yet pinned is added and its list slot is told to update; a row already pinned
        // is removed instead.
        if (mostCurrent._listpins.IndexOf(_page.trim()) == -1) {
            mostCurrent._listpins.Add(_page.trim());
            mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyItemRemoved((int) (Double.parseDouble(_page)));
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0646\u062c\u0627\u0642 \u0634\u062f"), true);
        } else {
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0646\u062c\u0627\u0642 \u0628\u0631\u062f\u0627\u0634\u062a\u0647 \u0634\u062f"), true);
            mostCurrent._listpins.RemoveAt(mostCurrent._listpins.IndexOf(_page));
        }
        Common.LogImpl("038010897", _b.getText(), 0);
        Common.LogImpl("038010898", BA.ObjectToString(mostCurrent._listpins), 0);
        // The pin list is saved under the book name plus the current page index, the same key that
        // _lv_onbindviewholder and _pager_pagechanged read back.
        File.WriteList(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(mostCurrent._ah.getCurrentPage()), mostCurrent._listpins);
        // Redrawing the whole list and scrolling to the top shows the new pin order, with pinned
        // rows first.
        mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
        mostCurrent._lv[mostCurrent._ah.getCurrentPage()].ScrollToPosition(0);
        return "";
    }

    // event target for the Wait For in ResumableSub_GoTOPage_Click
    public static void _dialog_inputchanged(MaterialDialogWrapper _dialog, String _text) throws Exception {
    }

    /**
     * Replaces the shared cursor with a LIKE search over columns that depend on the book, such as
     * SurahNames or search for "quran". Typing "ab" searches for "%ab%". The old cursor is closed
     * only if it was initialized, and then the visible list redraws.
     */
    public static String _editsearch_textchanged(String _oldtext, String _newtext) throws Exception {
        if (mostCurrent._main._namebook.equals("quran")) {
            mostCurrent._list.AddAll(Common.ArrayToList(new String[]{"\u0633\u0648\u0631\u0647\u0627", "\u062c\u0632\u0621 \u0647\u0627"}));
            if (_cur.IsInitialized()) _cur.Close();
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE SurahNames like ? or search like ?", new String[]{"%" + _newtext + "%", "%" + _newtext + "%"}));
        }
        // Books other than "quran", "mfati" and "nahj" keep the old cursor, and the list is
        // redrawn from it unchanged.
        if (mostCurrent._main._namebook.equals("mfati")) {
            if (_cur.IsInitialized()) _cur.Close();
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE list like ?", new String[]{"%" + _newtext + "%"}));
        }
        if (mostCurrent._main._namebook.equals("nahj")) {
            if (_cur.IsInitialized()) _cur.Close();
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE title like ? or fa like ?", new String[]{"%" + _newtext + "%", "%" + _newtext + "%"}));
        }
        mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
        return "";
    }

    /**
     * Creates the per-activity wrappers before activity_create runs; afterFirstLayout calls
     * initializeGlobals, which raises the "globals" event, first.
     */
    public static String _globals() throws Exception {
        mostCurrent._pnlsearechspeach = new PanelWrapper();
        mostCurrent._sr = new speechrecognitionnoui();
        _interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
        mostCurrent._rvp = new Hitex_RecyclerViewPager();
        mostCurrent._tface = new TypefaceWrapper();
        mostCurrent._tface = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
        // Every slot gets an uninitialized wrapper, so _tabs can call Initialize on slots 0 to 2
        // without null checks.
        mostCurrent._lbltab = new LabelWrapper[7];
        {
            int d0 = mostCurrent._lbltab.length;
            for (int i0 = 0; i0 < d0; i0++) {
                mostCurrent._lbltab[i0] = new LabelWrapper();
            }
        }
        mostCurrent._list = new List();
        _rowcount1 = 0;
        mostCurrent._lv = new Hitex_LayoutView[10];
        {
            int d0 = mostCurrent._lv.length;
            for (int i0 = 0; i0 < d0; i0++) {
                mostCurrent._lv[i0] = new Hitex_LayoutView();
            }
        }
        mostCurrent._editsearch = new EditTextWrapper();
        mostCurrent._ah = new AHViewPager();
        mostCurrent._pc = new AHPageContainer();
        mostCurrent._pnltab = new PanelWrapper();
        mostCurrent._listpins = new List();
        // Starts with an empty pin list, so the counts in _lv_getitemcount and
        // _lv_onbindviewholder work even when no pin file exists.
        mostCurrent._listpins.Initialize();
        return "";
    }

    /**
     * Starts the go-to-page dialog flow; the resumable sub runs until its first wait and then
     * returns control to the UI.
     */
    public static void _gotopage_click() throws Exception {
        ResumableSub_GoTOPage_Click rsub = new ResumableSub_GoTOPage_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Dialog flow as a state machine. State 0 shows a numeric input dialog and waits for
     * dialog_inputchanged. State 7 reads the text and parses a page through mycod. State 1
     * branches on the result, and state 6 opens showlinepage at that page.
     */
    public static class ResumableSub_GoTOPage_Click extends BA.ResumableSub {
        public ResumableSub_GoTOPage_Click(listquranpage parent) {
            this.parent = parent;
        }

        listquranpage parent;
        MaterialDialogBuilderWrapper _builder = null;
        MaterialDialogWrapper _dialog = null;
        String _input = "";
        int _requestedpage = 0;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _builder = new MaterialDialogBuilderWrapper();
                        _builder.Initialize(mostCurrent.activityBA, "Dialog");
                        _builder.Title(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"));
                        // Number class plus the decimal flag gives a numeric keyboard; InputRange
                        // limits the text to between 1 and 3 characters.
                        _builder.InputType(Bit.Or(InputType.TYPE_CLASS_NUMBER, InputType.TYPE_NUMBER_FLAG_DECIMAL));
                        _builder.InputRange(1, 3);
                        _builder.PositiveText(BA.ObjectToCharSequence("\u0631\u0641\u062a\u0646"));
                        _builder.Input(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0635\u0641\u062d\u0647 ..."), BA.ObjectToCharSequence(""));
                        _builder.Show();
                        // WaitFor stores this sub and returns; the next dialog_inputchanged event
                        // calls resume again with the dialog and its current text in result.
                        Common.WaitFor("dialog_inputchanged", processBA, this, null);
                        this.state = 7;
                        return;
                    case 7:
                        this.state = 1;
                        _dialog = (MaterialDialogWrapper) result[0];
                        _input = (String) result[1];
                        // A parse result of -1 sends the flow through state 3, which returns
                        // without opening the reader.
                        _requestedpage = mostCurrent._mycod._parsequranpage(mostCurrent.activityBA, _input);
                        continue;
                    case 1:
                        this.state = 6;
                        if (_requestedpage == -1) {
                            this.state = 3;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        return;
                    case 6:
                        this.state = -1;
                        // The page is handed to the reader through its static field before the
                        // activity starts, because StartActivity passes no extras here.
                        mostCurrent._showlinepage._npage = _requestedpage;
                        Common.StartActivity(processBA, mostCurrent._showlinepage.getObject());
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Starts the last-read panel flow; it builds the panel straight away and then waits for a
     * click.
     */
    public static void _lastreaditem() throws Exception {
        ResumableSub_lastReadItem rsub = new ResumableSub_lastReadItem(null);
        rsub.resume(processBA, null);
    }

    /**
     * Builds a panel at 2%x, 29%x sized 96%x × 18%x, with a full-size label whose event name is
     * "lastRead". It fills the label from the lastReadQP file, then waits for one lastread_click.
     * The click opens the reader at the saved page, or shows a toast if nothing is saved.
     */
    public static class ResumableSub_lastReadItem extends BA.ResumableSub {
        public ResumableSub_lastReadItem(listquranpage parent) {
            this.parent = parent;
        }

        listquranpage parent;
        PanelWrapper _pnl = null;
        ColorDrawable _cd = null;
        LabelWrapper _lastread = null;
        List _lastreadqp = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        this.state = 1;
                        _pnl = new PanelWrapper();
                        _pnl.Initialize(mostCurrent.activityBA, "");
                        _pnl.setElevation(Common.DipToCurrent(6));
                        _cd = new ColorDrawable();
                        // Initialize2 sets the color, corner radius 45, and a border width and
                        // border color of 0.
                        _cd.Initialize2(0xfff6fff4, 45, 0, 0);
                        _pnl.setBackground(_cd.getObject());
                        mostCurrent._activity.AddView(_pnl.getObject(), Common.PerXToCurrent(2, mostCurrent.activityBA), Common.PerXToCurrent(29, mostCurrent.activityBA), Common.PerXToCurrent(96, mostCurrent.activityBA), Common.PerXToCurrent(18, mostCurrent.activityBA));
                        _lastread = new LabelWrapper();
                        _lastread.Initialize(mostCurrent.activityBA, "lastRead");
                        _lastread.setGravity(Common.Gravity.CENTER);
                        _lastread.setTextColor(Common.Colors.Black);
                        _lastread.setTypeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
                        _cd = new ColorDrawable();
                        _cd.Initialize2(0xfff6fff4, 45, 0, 0);
                        _lastread.setBackground(_cd.getObject());
                        // Sizes of -1 make the label fill the panel.
                        _pnl.AddView(_lastread.getObject(), 0, 0, -1, -1);
                        _lastreadqp = new List();
                        _lastreadqp.Initialize();
                        continue;
                    case 1:
                        this.state = 6;
                        // Whether lastReadQP exists picks the text: state 3 shows the saved page
                        // and chapter, state 5 a fixed notice.
                        if (File.Exists(File.getDirInternal(), "lastReadQP")) {
                            this.state = 3;
                        } else {
                            this.state = 5;
                        }
                        continue;
                    case 3:
                        this.state = 6;
                        // The file holds the page at index 0 and the chapter at index 1; both are
                        // put into the label text, which is then passed through
                        // mycod._convertfa2en.
                        _lastreadqp = File.ReadList(File.getDirInternal(), "lastReadQP");
                        _lastread.setText(BA.ObjectToCharSequence(" \ud83d\udc41 \u0622\u062e\u0631\u06cc\u0646 \u0645\u0634\u0627\u0647\u062f\u0647 :   \u0635\u0641\u062d\u0647  " + BA.ObjectToString(_lastreadqp.Get(0)) + "  \u0633\u0648\u0631\u0647 " + BA.ObjectToString(_lastreadqp.Get(1))));
                        _lastread.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA, _lastread.getText())));
                        continue;
                    case 5:
                        this.state = 6;
                        _lastread.setText(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0645\u0648\u0631\u062f\u06cc \u0646\u06cc\u0633\u062a"));
                        continue;
                    case 6:
                        this.state = 7;
                        // Waits for one click on the label; once it arrives the sub finishes at
                        // state 12, so later clicks are not handled by this flow.
                        Common.WaitFor("lastread_click", processBA, this, null);
                        this.state = 13;
                        return;
                    case 13:
                        this.state = 7;
                        continue;
                    case 7:
                        this.state = 12;
                        // An empty list means no file was read, so a toast is shown instead of
                        // opening the reader.
                        if (_lastreadqp.getSize() != 0) {
                            this.state = 9;
                        } else {
                            this.state = 11;
                        }
                        continue;
                    case 9:
                        this.state = 12;
                        // The saved page may be stored as text, so it goes through ObjectToNumber
                        // before being passed to the reader.
                        mostCurrent._showlinepage._npage = (int) (BA.ObjectToNumber(_lastreadqp.Get(0)));
                        Common.StartActivity(processBA, mostCurrent._showlinepage.getObject());
                        continue;
                    case 11:
                        this.state = 12;
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0647\u0646\u0648\u0632 \u0645\u0637\u0627\u0644\u0639\u0647 \u0627\u06cc \u0646\u062f\u0627\u0634\u062a\u06cc\u062f"), true);
                        continue;
                    case 12:
                        this.state = -1;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    // event target for the Wait For in ResumableSub_lastReadItem
    public static void _lastread_click() throws Exception {
    }

    /**
     * Maps a tab tag to a pager page by subtracting it from the page count, so with two pages tag
     * 1 opens page 1 and tag 2 opens page 0. The highlight label then slides over the tapped tab
     * in 400 ms and copies its text.
     */
    public static String _lbltab_click() throws Exception {
        LabelWrapper _l = null;
        _l = new LabelWrapper();
        _l.setObject((TextView) (Common.Sender(mostCurrent.activityBA)));
        mostCurrent._ah.GotoPage((int) (mostCurrent._pc.getCount() - BA.ObjectToNumber(_l.getTag())), true);
        mostCurrent._lbltab[0].SetLayoutAnimated(400, _l.getLeft(), _l.getTop(), _l.getWidth(), _l.getHeight());
        mostCurrent._lbltab[0].setText(BA.ObjectToCharSequence(_l.getText()));
        return "";
    }

    /**
     * With no search text, the count includes the pinned rows shown ahead of the cursor. For
     * example, a 114-row cursor with 3 pins gives 117. While searching, only the cursor rows
     * count.
     */
    public static int _lv_getitemcount() throws Exception {
        if ((mostCurrent._editsearch.getText()).equals("")) {
            return _cur.getRowCount() + mostCurrent._listpins.getSize();
        }
        return _cur.getRowCount();
    }

    /**
     * Opens the reader for a tapped row. A cursor of other than 30 rows is read as chapters: the
     * tag is a chapter number, and the starting verse is found on that chapter's first page. A
     * 30-row cursor is read as juz, and the tag is looked up in the Juz column instead.
     */
    public static String _lv_itemclick(PanelWrapper _item, int _index) throws Exception {
        SQL.CursorWrapper _versecur = null;
        SQL.CursorWrapper _cur22 = null;
        int _i1 = 0;
        if (_cur.getRowCount() != 30) {
            // The first verse row of the chapter gives the page on which the chapter starts.
            _versecur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from quran where Chapter = " + BA.ObjectToString(_item.getTag())));
            _swichtab1 = false;
            _versecur.setPosition(0);
            mostCurrent._showlinepage._npage = (int) (Double.parseDouble(_versecur.GetString("Page")));
            _cur22 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from Quran  where Page=" + _versecur.GetString("Page")));
            // Finds where the chapter begins among the verses of its first page. If the chapter's
            // first row on that page is the third row, _i1 ends at 2 and _intayeh becomes 3. If no
            // row matches, _i1 ends at the row count.
            final int limit = _cur22.getRowCount() - 1;
            for (_i1 = 0; _i1 <= limit; _i1++) {
                _cur22.setPosition(_i1);
                Common.LogImpl("037617684", _cur22.GetString("Chapter"), 0);
                Common.LogImpl("037617685", BA.ObjectToString(_item.getTag()), 0);
                if (_cur22.GetString("Chapter").equals(BA.ObjectToString(_item.getTag()))) {
                    Common.LogImpl("037617689", BA.NumberToString(_i1), Common.Colors.Green);
                    break;
                }
            }
            mostCurrent._showlinepage._intayeh = _i1 + 1;
            _cur22.Close();
        } else {
            _versecur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select * from quran where Juz = " + BA.ObjectToString(_item.getTag())));
            _swichtab1 = true;
        }
        // Both branches take the page from the first matching row, so the reader's page always
        // comes from _versecur.
        _versecur.setPosition(0);
        mostCurrent._showlinepage._npage = (int) (Double.parseDouble(_versecur.GetString("Page")));
        _versecur.Close();
        Common.StartActivity(processBA, mostCurrent._showlinepage.getObject());
        return "";
    }

    /**
     * Fills one row. With no search text, the first pins.size positions show pinned rows and the
     * rest show cursor rows in order. A 30-row cursor is drawn as juz N; any other row count is
     * drawn as a chapter with type, verse count and a sajdeh icon. It then sets the heights and
     * slides the row in.
     */
    public static String _lv_onbindviewholder(PanelWrapper _item, int _position) throws Exception {
        Hitex_Utils _utils = null;
        LabelWrapper _icon = null;
        LabelWrapper _text = null;
        LabelWrapper _bgcolor = null;
        ButtonWrapper _btnpin = null;
        ButtonWrapper _sajdeh = null;
        ButtonWrapper _typesureh = null;
        LabelWrapper _subitem = null;
        PanelWrapper _bg = null;
        String _bagesurh = "";
        String _type = "";
        AnimationPlusWrapper _ap = null;
        _utils = new Hitex_Utils();
        _bg = new PanelWrapper();
        _bg.setObject((ViewGroup) (_utils.GetViewByTag(_item, "bg").getObject()));
        _icon = new LabelWrapper();
        _icon.setObject((TextView) (_utils.GetViewByTag(_item, "icon").getObject()));
        _text = new LabelWrapper();
        _text.setObject((TextView) (_utils.GetViewByTag(_item, "text").getObject()));
        _bgcolor = new LabelWrapper();
        _bgcolor.setObject((TextView) (_utils.GetViewByTag(_item, "bgcolor").getObject()));
        _btnpin = new ButtonWrapper();
        _btnpin.setObject((Button) (_utils.GetViewByTag(_item, "btnpin").getObject()));
        _sajdeh = new ButtonWrapper();
        _sajdeh.setObject((Button) (_utils.GetViewByTag(_item, "sajdeh").getObject()));
        _typesureh = new ButtonWrapper();
        _typesureh.setObject((Button) (_utils.GetViewByTag(_item, "typeSureh").getObject()));
        _subitem = new LabelWrapper();
        _subitem.setObject((TextView) (_utils.GetViewByTag(_item, "subitem").getObject()));
        _btnpin.setVisible(true);
        if ((mostCurrent._editsearch.getText()).equals("")) {
            // The pin list is read again from the file for the current page on every bind, so pins
            // saved by _btnpin_click appear after the redraw.
            if (File.Exists(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(mostCurrent._ah.getCurrentPage()))) {
                mostCurrent._listpins = File.ReadList(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(mostCurrent._ah.getCurrentPage()));
            }
            // pinned rows come first, then the cursor rows
            if (mostCurrent._listpins.getSize() != 0 && _position < mostCurrent._listpins.getSize()) {
                // With pins ["5","12"], position 0 binds cursor row 5 and position 1 binds row 12;
                // position 2 falls to the other branch and binds row 0.
                _cur.setPosition((int) (BA.ObjectToNumber(mostCurrent._listpins.Get(_position))));
                _bg.setColor(0xffc5dabf);
                _btnpin.setTextColor(Common.Colors.Blue);
                _btnpin.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "pin.png").getObject());
            } else {
                _cur.setPosition(_position - mostCurrent._listpins.getSize());
                _btnpin.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "unpin.png").getObject());
                _bg.setColor(0xfffffaf1);
            }
        } else {
            // While searching, pins are ignored and positions map straight to cursor rows.
            _cur.setPosition(_position);
        }
        // 30 rows: the juz list
        if (_cur.getRowCount() == 30) {
            // Juz rows are numbered from their position, so position 0 becomes juz 1; the pin,
            // type and sajdeh buttons are hidden.
            _bagesurh = "\u062c\u0632\u0621" + " " + BA.NumberToString(_position + 1);
            _text.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA, _bagesurh)));
            _icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA, BA.NumberToString(_position + 1))));
            _item.setTag(_cur.GetString("chapter"));
            _btnpin.setVisible(false);
            _typesureh.setVisible(false);
            _sajdeh.setVisible(false);
            _subitem.setText(BA.ObjectToCharSequence(""));
        } else {
            // Replaces two fixed words in the Type column with the asset names maki.png and
            // madni.png, so the result can be loaded as the type icon.
            _type = _cur.GetString("Type").replace("\u0645\u06a9\u06cc", "maki.png").replace("\u0645\u062f\u0646\u064a\u0629", "madni.png");
            _typesureh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), _type).getObject());
            _icon.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA, _cur.GetString("chapter"))));
            _text.setText(BA.ObjectToCharSequence(_cur.GetString("SurehErab")));
            _subitem.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA, _cur.GetString("verses") + " \u0622\u06cc\u0647 ")));
            _item.setTag(_cur.GetString("chapter"));
            // The pin button's text is the chapter number; _btnpin_click subtracts one from it to
            // get the cursor row it pins.
            _btnpin.setText(BA.ObjectToCharSequence(_cur.GetString("chapter")));
            _btnpin.setVisible(true);
            _typesureh.setVisible(true);
            _sajdeh.setVisible(true);
            // A Sajdeh value of "1" or "0" picks one of two icons; any other value clears the
            // background.
            if ((_cur.GetString("Sajdeh")).equals(BA.NumberToString(1))) {
                _sajdeh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "AlSajdaVajab.png").getObject());
            } else if ((_cur.GetString("Sajdeh")).equals(BA.NumberToString(0))) {
                _sajdeh.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "AlSajdaMostahb.png").getObject());
            } else {
                _sajdeh.SetBackgroundImageNew((Bitmap) (Common.Null));
            }
        }
        // Heights follow the measured text. On a 1000 px wide screen with 40 px of text, the text
        // becomes 90 px, the background 120, the color strip 100 and the row 150.
        _text.setHeight((int) (new Hitex_Utils().GetTextHeight(_text) + Common.PerXToCurrent(5, mostCurrent.activityBA)));
        _bg.setHeight(_text.getHeight() + Common.PerXToCurrent(3, mostCurrent.activityBA));
        _bgcolor.setHeight(_text.getHeight() + Common.PerXToCurrent(1, mostCurrent.activityBA));
        _item.setHeight(_text.getHeight() + Common.PerXToCurrent(6, mostCurrent.activityBA));
        _ap = new AnimationPlusWrapper();
        // Slides the row in from 90%x to the left of its place to its final spot over 600 ms.
        _ap.InitializeTranslate(mostCurrent.activityBA, "", -Common.PerXToCurrent(90, mostCurrent.activityBA), 0, -1, -1);
        _ap.setDuration(600);
        _ap.Start(_item.getObject());
        return "";
    }

    /**
     * Each new row holder starts at 26%x high with the itemlistbooks layout, whose tagged views
     * _lv_onbindviewholder looks up; binding later sets the real height.
     */
    public static String _lv_oncreateviewholder(PanelWrapper _item, int _viewtype) throws Exception {
        _item.setHeight(Common.PerXToCurrent(26, mostCurrent.activityBA));
        _item.LoadLayout("itemlistbooks", mostCurrent.activityBA);
        return "";
    }

    /**
     * The _on_* handlers only log ad events; none of them change the screen.
     */
    public static String _on_error(String _adname, String _error) throws Exception {
        Common.LogImpl("038535169", _error, 0);
        return "";
    }

    public static String _on_interstitial_ad_clicked(String _adname) throws Exception {
        Common.LogImpl("038469633", "Interstitial clicked", 0);
        return "";
    }

    public static String _on_interstitial_ad_closed(String _adname) throws Exception {
        Common.LogImpl("038600705", "Interstitial closed", 0);
        return "";
    }

    public static String _on_interstitial_ad_loaded(String _adname) throws Exception {
        Common.LogImpl("038404097", "Interstitial loaded", 0);
        return "";
    }

    public static String _on_interstitial_ad_shown(String _adname) throws Exception {
        Common.LogImpl("038666241", "Interstitial shown", 0);
        return "";
    }

    /**
     * Reloads the pins for the page now shown, or empties the list if none are saved. It swaps the
     * cursor to the first 30 chapter rows for page 0 or all chapters for page 1, redraws that
     * page, and moves the highlight. For page 0 the highlight goes to _lbltab[2] with _list item
     * 1; for page 1 it goes to _lbltab[1] with item 0.
     */
    public static String _pager_pagechanged(int _position) throws Exception {
        Common.LogImpl("037093377", BA.NumberToString(_position), Common.Colors.Green);
        Common.LogImpl("037093378", BA.NumberToString(mostCurrent._ah.getCurrentPage()), Common.Colors.Green);
        if (File.Exists(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(mostCurrent._ah.getCurrentPage()))) {
            mostCurrent._listpins = File.ReadList(File.getDirInternal(), "listpins" + mostCurrent._main._namebook + BA.NumberToString(mostCurrent._ah.getCurrentPage()));
        } else {
            mostCurrent._listpins.Clear();
        }
        Common.LogImpl("037093386", BA.ObjectToString(mostCurrent._listpins), 0);
        // Page 0's 30-row cursor is what makes binding and clicks treat its rows as juz.
        if (_position == 0) {
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
        } else if (_position == 1) {
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
        }
        mostCurrent._lv[_position].notifyDataSetChanged();
        mostCurrent._lbltab[0].SetLayoutAnimated(400, mostCurrent._lbltab[mostCurrent._pc.getCount() - _position].getLeft(), mostCurrent._lbltab[mostCurrent._pc.getCount() - _position].getTop(), mostCurrent._lbltab[0].getWidth(), mostCurrent._lbltab[0].getHeight());
        mostCurrent._lbltab[0].setText(BA.ObjectToCharSequence(mostCurrent._list.Get(mostCurrent._pc.getCount() - _position - 1)));
        return "";
    }

    /**
     * Process-wide objects are created once per process, before any activity globals, so _sql and
     * _cur exist even before _sqlinit opens the database.
     */
    public static String _process_globals() throws Exception {
        _sql = new SQL();
        _cur = new SQL.CursorWrapper();
        _swichtab1 = false;
        return "";
    }

    /**
     * The page count that sizes the pager, the tab strip and the tab arithmetic.
     */
    public static int _rvp_getitemcount() throws Exception {
        return 2;
    }

    /**
     * Picks the cursor for a page by book. For "quran", page 0 gets 30 rows and page 1 all rows.
     * "mfati" maps positions 0 to 4 to categories 6 down to 2, and "nahj" maps 0, 1, 2 to types 4,
     * 3, 1; other positions use 0. The row count is kept in _rowcount1.
     */
    public static String _rvp_onbindviewholder(PanelWrapper _item, int _position) throws Exception {
        int _index = 0;
        Common.LogImpl("037224451", BA.NumberToString(mostCurrent._rvp.getCurrentPosition()), 0);
        if (mostCurrent._main._namebook.equals("quran")) {
            if (_position == 0) {
                _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
            } else if (_position == 1) {
                _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
            }
        } else if (mostCurrent._main._namebook.equals("mfati")) {
            _index = 0;
            if (_position == 0) {
                _index = 6;
            } else if (_position == 1) {
                _index = 5;
            } else if (_position == 2) {
                _index = 4;
            } else if (_position == 3) {
                _index = 3;
            } else if (_position == 4) {
                _index = 2;
            }
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category=" + BA.NumberToString(_index)));
        } else if (mostCurrent._main._namebook.equals("nahj")) {
            _index = 0;
            if (_position == 0) {
                _index = 4;
            } else if (_position == 1) {
                _index = 3;
            } else if (_position == 2) {
                _index = 1;
            }
            // For "nahj" the rows are ordered by the categories column in ascending order.
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type=" + BA.NumberToString(_index) + " ORDER BY categories ASC "));
        } else if (mostCurrent._main._namebook.equals("")) {
        }
        _rowcount1 = _cur.getRowCount();
        return "";
    }

    /**
     * Same cursor choice as _rvp_onbindviewholder, keyed on the new position. It then moves the
     * highlight to _lbltab[2 - newpos] and sets its text to _list item 1 - newpos; newpos 1 gives
     * tab 1 and item 0.
     */
    public static String _rvp_onpagechanged(int _oldpos, int _newpos) throws Exception {
        int _index = 0;
        Common.LogImpl("037158913", BA.NumberToString(_newpos), 0);
        if (mostCurrent._main._namebook.equals("quran")) {
            if (_newpos == 0) {
                _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters limit 30"));
            } else if (_newpos == 1) {
                _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters"));
            }
        } else if (mostCurrent._main._namebook.equals("mfati")) {
            _index = 0;
            if (_newpos == 0) {
                _index = 6;
            } else if (_newpos == 1) {
                _index = 5;
            } else if (_newpos == 2) {
                _index = 4;
            } else if (_newpos == 3) {
                _index = 3;
            } else if (_newpos == 4) {
                _index = 2;
            }
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE category=" + BA.NumberToString(_index)));
        } else if (mostCurrent._main._namebook.equals("")) {
        }
        if (mostCurrent._main._namebook.equals("nahj")) {
            _index = 0;
            if (_newpos == 2) {
                _index = 1;
            }
            if (_newpos == 1) {
                _index = 3;
            }
            if (_newpos == 0) {
                _index = 4;
            }
            Common.LogImpl("037158943", BA.NumberToString(_index), Common.Colors.Green);
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery("select*from chapters WHERE type=" + BA.NumberToString(_index) + " ORDER BY categories ASC "));
        }
        mostCurrent._lbltab[0].SetLayoutAnimated(400, mostCurrent._lbltab[_rvp_getitemcount() - _newpos].getLeft(), mostCurrent._lbltab[_rvp_getitemcount() - _newpos].getTop(), mostCurrent._lbltab[0].getWidth(), mostCurrent._lbltab[0].getHeight());
        mostCurrent._lbltab[0].setText(BA.ObjectToCharSequence(mostCurrent._list.Get(_rvp_getitemcount() - _newpos - 1)));
        return "";
    }

    public static String _rvp_onscrolled(int _horizontalby, int _verticalby) throws Exception {
        return "";
    }

    /**
     * Asks for microphone permission and returns early if it is not granted yet. Otherwise it
     * starts recognition in fa-IR, provided the recognizer is initialized. The answer to the
     * request arrives later through activity_permissionresult.
     */
    public static String _searechspeach_click() throws Exception {
        RuntimePermissions _rp = null;
        _rp = new RuntimePermissions();
        _rp.CheckAndRequest(processBA, "android.permission.RECORD_AUDIO");
        if (!_rp.Check("android.permission.RECORD_AUDIO")) {
            _rp.CheckAndRequest(processBA, "android.permission.RECORD_AUDIO");
            // Returns the text form of true instead of an empty string when permission is still
            // missing.
            return BA.ObjectToString(true);
        }
        if (mostCurrent._sr._isinitialized()) {
            mostCurrent._sr._startlistening("fa-IR", true, false);
        }
        return "";
    }

    public static String _sqlinit(String _filenaem) throws Exception {
        // The same file is opened for this screen and for listbooks, and mycod gets its own init,
        // so all three share one database name.
        _sql = mostCurrent._mycod._getcontentdatabase(mostCurrent.activityBA, _filenaem);
        // The page reader it opens (showlinepage) reads the Quran through listbooks._sql and mycod._sqldb.
        listbooks._sql = mostCurrent._mycod._getcontentdatabase(mostCurrent.activityBA, _filenaem);
        mostCurrent._mycod._sqlinit(mostCurrent.activityBA, _filenaem);
        return "";
    }

    /**
     * The speech panel changes color while speech is heard and changes again when speech ends, as
     * simple feedback for the user.
     */
    public static String _sr_beginningofspeech() throws Exception {
        ColorDrawable _cd = null;
        _cd = new ColorDrawable();
        _cd.Initialize(0xffe2611d, 100);
        mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
        return "";
    }

    public static String _sr_endofspeech() throws Exception {
        ColorDrawable _cd = null;
        _cd = new ColorDrawable();
        _cd.Initialize(0xff277216, 100);
        mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
        return "";
    }

    /**
     * Shows the recognizer's error text in a message box with a fixed title.
     */
    public static String _sr_error(String _error) throws Exception {
        Common.Msgbox(BA.ObjectToCharSequence(_error), BA.ObjectToCharSequence("\u062e\u0637\u0627"), mostCurrent.activityBA);
        return "";
    }

    /**
     * Uses the best match to run the book's LIKE search, redraws the current list, and puts the
     * text into the search box.
     */
    public static String _sr_results(List _result) throws Exception {
        int _size = 0;
        String _part = "";
        String _text = "";
        _size = _result.getSize();
        // The first (best) result is kept, then the fixed word is stripped and the ends are trimmed.
        for (int _index = 0; _index < _size; _index++) {
            _part = BA.ObjectToString(_result.Get(_index));
            if (_index == 0) {
                _text = _part;
            }
            Common.LogImpl("038141956", _part, 0);
        }
        _text = _text.replace("\u0633\u0648\u0631\u0647", "").trim();
        if (mostCurrent._main._namebook.equals("quran")) {
            // Adds the two tab titles to _list again before the chapter search.
            mostCurrent._list.AddAll(Common.ArrayToList(new String[]{"\u0633\u0648\u0631\u0647\u0627", "\u062c\u0632\u0621 \u0647\u0627"}));
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE SurahNames like ?", new String[]{"%" + _text + "%"}));
        }
        if (mostCurrent._main._namebook.equals("mfati")) {
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE list like ?", new String[]{"%" + _text + "%"}));
        }
        if (mostCurrent._main._namebook.equals("nahj")) {
            _cur = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sql.ExecQuery2("select*from chapters WHERE title like ? or fa like ?", new String[]{"%" + _text + "%", "%" + _text + "%"}));
        }
        mostCurrent._lv[mostCurrent._ah.getCurrentPage()].notifyDataSetChanged();
        mostCurrent._editsearch.setText(BA.ObjectToCharSequence(_text));
        return "";
    }

    /**
     * Builds the tab strip below the action bar, with tabs placed right to left. With two tabs on
     * a 1000 px wide screen, each tab is 500 px wide; tab 1 sits at left 500 and tab 2 at left 0.
     * Each tab is tagged with its number for _lbltab_click.
     */
    public static String _tabs(List _l) throws Exception {
        mostCurrent._pnltab = new PanelWrapper();
        mostCurrent._pnltab.Initialize(mostCurrent.activityBA, "");
        mostCurrent._pnltab.setColor(Common.Colors.Red);
        mostCurrent._pnltab.setElevation(Common.DipToCurrent(6));
        mostCurrent._activity.AddView(mostCurrent._pnltab.getObject(), 0, Common.PerXToCurrent(13, mostCurrent.activityBA), Common.PerXToCurrent(100, mostCurrent.activityBA), Common.PerXToCurrent(13, mostCurrent.activityBA));
        final int limit = _rvp_getitemcount();
        for (int _i2 = 1; _i2 <= limit; _i2++) {
            mostCurrent._lbltab[_i2].Initialize(mostCurrent.activityBA, "lbltab");
            mostCurrent._lbltab[_i2].setWidth((int) (Common.PerXToCurrent(100, mostCurrent.activityBA) / (double) _rvp_getitemcount()));
            // The height is read from the strip panel just added at 13%x.
            mostCurrent._lbltab[_i2].setHeight(mostCurrent._pnltab.getHeight());
            mostCurrent._lbltab[_i2].setLeft(Common.PerXToCurrent(100, mostCurrent.activityBA) - (mostCurrent._lbltab[_i2].getWidth() * _i2));
            mostCurrent._lbltab[_i2].setText(BA.ObjectToCharSequence(_l.Get(_i2 - 1)));
            mostCurrent._lbltab[_i2].setTypeface(mostCurrent._tface.getObject());
            mostCurrent._lbltab[_i2].setGravity(Common.Gravity.CENTER);
            mostCurrent._lbltab[_i2].setColor(mostCurrent._mycod._colorthem);
            mostCurrent._lbltab[_i2].setTextColor(0xfff4e84a);
            mostCurrent._lbltab[_i2].setTag(_i2);
            mostCurrent._pnltab.AddView(mostCurrent._lbltab[_i2].getObject(), mostCurrent._lbltab[_i2].getLeft(), 0, mostCurrent._lbltab[_i2].getWidth(), mostCurrent._lbltab[_i2].getHeight());
        }
        // Slot 0 becomes the highlight; it starts over tab 1 with tab 1's text and is added last,
        // so it is drawn above the tabs.
        mostCurrent._lbltab[0].Initialize(mostCurrent.activityBA, "");
        mostCurrent._lbltab[0].setText(BA.ObjectToCharSequence(mostCurrent._lbltab[1].getText()));
        mostCurrent._lbltab[0].setGravity(Common.Gravity.CENTER);
        mostCurrent._lbltab[0].SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "tabbg.png").getObject());
        mostCurrent._lbltab[0].setTypeface(mostCurrent._tface.getObject());
        mostCurrent._lbltab[0].setColor(0xff2b9613);
        mostCurrent._lbltab[0].setTextColor(Common.Colors.White);
        mostCurrent._pnltab.AddView(mostCurrent._lbltab[0].getObject(), mostCurrent._lbltab[1].getLeft(), 0, mostCurrent._lbltab[1].getWidth(), mostCurrent._lbltab[1].getHeight());
        return "";
    }

    /**
     * Adds the go-to-page button with the same size as the speech button, at 10%x, 89%y. Its event
     * name "GoTOPage" leads to _gotopage_click.
     */
    public static String _uigotopage() throws Exception {
        PanelWrapper _p = null;
        ColorDrawable _cd = null;
        LabelWrapper _lb = null;
        _p = new PanelWrapper();
        _p.Initialize(mostCurrent.activityBA, "GoTOPage");
        _p.setElevation(Common.DipToCurrent(7));
        mostCurrent._activity.AddView(_p.getObject(), Common.PerXToCurrent(10, mostCurrent.activityBA), Common.PerYToCurrent(89, mostCurrent.activityBA), Common.PerXToCurrent(36, mostCurrent.activityBA), Common.PerXToCurrent(15, mostCurrent.activityBA));
        _cd = new ColorDrawable();
        _cd.Initialize(0xff2e7cea, 100);
        _p.setBackground(_cd.getObject());
        _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        _lb.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _lb.setText(BA.ObjectToCharSequence(Common.Chr(0xe880)));
        _lb.setTextSize(30);
        _lb.setTextColor(Common.Colors.White);
        // The labels are placed using the speech panel's size, which matches this panel's size. At
        // 360 px wide, the icon sits at 259, 32 and the text at left 36, 216 px wide.
        _p.AddView(_lb.getObject(), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.72), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.089), mostCurrent._pnlsearechspeach.getWidth(), mostCurrent._pnlsearechspeach.getHeight());
        _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        _lb.setTypeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
        _lb.setText(BA.ObjectToCharSequence("\u0631\u0641\u062a\u0646 \u0628\u0647 \u0635\u0641\u062d\u0647"));
        _lb.setTextSize(14);
        _lb.setGravity(Common.Gravity.CENTER);
        _lb.setTextColor(Common.Colors.White);
        _p.AddView(_lb.getObject(), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.1), -3, (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.6), mostCurrent._pnlsearechspeach.getHeight());
        return "";
    }

    /**
     * Adds the voice-search button at 50%x, 89%y, sized 36%x × 15%x. Its event name
     * "searechSpeach" leads to _searechspeach_click, and _sr_beginningofspeech and _sr_endofspeech
     * recolor it.
     */
    public static String _uisearechspeach() throws Exception {
        ColorDrawable _cd = null;
        LabelWrapper _lb = null;
        mostCurrent._pnlsearechspeach.Initialize(mostCurrent.activityBA, "searechSpeach");
        mostCurrent._pnlsearechspeach.setElevation(Common.DipToCurrent(7));
        mostCurrent._activity.AddView(mostCurrent._pnlsearechspeach.getObject(), Common.PerXToCurrent(50, mostCurrent.activityBA), Common.PerYToCurrent(89, mostCurrent.activityBA), Common.PerXToCurrent(36, mostCurrent.activityBA), Common.PerXToCurrent(15, mostCurrent.activityBA));
        _cd = new ColorDrawable();
        _cd.Initialize(0xff2b9613, 100);
        mostCurrent._pnlsearechspeach.setBackground(_cd.getObject());
        _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        _lb.setTypeface(TypefaceWrapper.getMATERIALICONS());
        _lb.setText(BA.ObjectToCharSequence(Common.Chr(0xe31d)));
        _lb.setTextSize(30);
        _lb.setTextColor(Common.Colors.White);
        // The icon and text positions are fractions of the panel's width, so they scale with
        // screen size: 0.72 and 0.089 for the icon, and 0.1 and 0.6 for the text.
        mostCurrent._pnlsearechspeach.AddView(_lb.getObject(), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.72), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.089), mostCurrent._pnlsearechspeach.getWidth(), mostCurrent._pnlsearechspeach.getHeight());
        _lb = new LabelWrapper();
        _lb.Initialize(mostCurrent.activityBA, "");
        _lb.setTypeface(TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
        _lb.setText(BA.ObjectToCharSequence("\u062c\u0633\u062a\u062c\u0648 \u0635\u0648\u062a\u06cc"));
        _lb.setTextSize(14);
        _lb.setGravity(Common.Gravity.CENTER);
        _lb.setTextColor(Common.Colors.White);
        mostCurrent._pnlsearechspeach.AddView(_lb.getObject(), (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.1), -3, (int) (mostCurrent._pnlsearechspeach.getWidth() * 0.6), mostCurrent._pnlsearechspeach.getHeight());
        return "";
    }
}
