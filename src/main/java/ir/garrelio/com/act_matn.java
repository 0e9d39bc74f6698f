/*
 * Hosts a reading screen whose Android lifecycle callbacks hand off to processBA, which raises
 * named events such as activity_create, activity_resume, activity_pause, activity_keypress and the
 * LV list callbacks into the static underscore methods below. Creation waits until the BALayout
 * has a measured width, then builds activityBA and runs the globals. It then raises
 * activity_create, which opens the book's database, fills cursor _cr1 and shows it in a recycler
 * list that counts and binds rows straight from _cr1. Each visit is written to the lastreadz
 * database, and pausing stores the first visible row there. The static handlers reach every view
 * through mostCurrent, so they need a created, unpaused instance.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
// The reader of a book's item (a surah, a juz, a Mafatih or Nahj item), opened from the book indexes.
public class act_matn extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is true. While it is
	 * null, the static handlers that go through it have no views to reach.
	 */
	public static act_matn mostCurrent;
	/**
	 * Reset to false in onCreate and set to true by WaitForLayout, so afterFirstLayout runs once
	 * per created instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create in this process has been raised, which receives
	 * it as firsttime; afterFirstLayout then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built by the first onCreate in the process and reused by later instances.
	 * loadHtSubs(getClass()) lets it raise events by name into this class's static methods.
	 */
	public static BA processBA;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;

    /**
     * Stored by onPause when the activity is not finishing, so a later onCreate can finish that
     * older instance. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but keeps mostCurrent and does not mark
     * processBA as paused.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null means the lookup has not run yet; onKeyDown fills it once and caches the result.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * The list row to scroll to after the list is shown. It stays 0 unless the screen was opened with
 * the "000" extra and a saved row exists.
 */
public static int _intayeplay = 0;
public static anywheresoftware.b4a.objects.IntentWrapper _intent = null;
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The list's item count and each row binding read this cursor by position, so it has to stay
 * initialized and open while the list is shown.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactiondown = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.mycod _mycod = null;

    /**
     * Polls every 5 ms until the layout has a width. It then pins the layout params to the
     * measured size and runs afterFirstLayout on the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (act_matn.afterFirstLayout) {
                return;
            }
            if (act_matn.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the runnable posts
            // itself again.
            if (act_matn.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Writes the measured height and width into the layout params as fixed values before
            // creation continues.
            act_matn.mostCurrent.layout.getLayoutParams().height = act_matn.mostCurrent.layout.getHeight();
            act_matn.mostCurrent.layout.getLayoutParams().width = act_matn.mostCurrent.layout.getWidth();
            act_matn.afterFirstLayout = true;
            act_matn.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises "<eventName>_click" with the item title as sender and always reports the click as
     * consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            act_matn.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    /**
     * Raises activity_keypress. A null or true result counts as handled.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) act_matn.processBA.raiseEvent2(act_matn.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Example: if the handler returns false for key 4 (back), the activity finishes and
            // the method returns true. If it returns false for any other key, the method returns
            // false and onKeyDown falls through to the default handling.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    act_matn.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Posted by onResume. It raises activity_resume only if its activity is still mostCurrent when
     * the message runs, because a newer instance may have taken over in the meantime.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            act_matn mostCurrent = act_matn.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                act_matn.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (act_matn) Resume **");
                if (mostCurrent != act_matn.mostCurrent) {
                    return;
                }
                act_matn.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process creates processBA and sets the device scale. A later
        // instance finishes the instance held in previousOne, if that is a different activity.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.act_matn")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = act_matn.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (act_matn).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused, with no activityBA, until afterFirstLayout installs a new
        // one and raises resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // If startFromActivity returns true, the layout poll is posted here. Otherwise this method
        // does not post it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Returns at once for an instance that is no longer current. Otherwise it builds the activity
     * BA and wrapper, runs the process globals and then the activity globals, and raises
     * activity_create. Resume is then raised directly, not through ResumeMessage.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, act_matn.processBA, "ir.garrelio.com",
                "ir.garrelio.com.act_matn");
        act_matn.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Resets the view id counter before the layouts of this instance are loaded.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // Extra SHELL and CREATE events are raised only when processBA reports shell mode; SHELL
        // is raised only on the first creation.
        if (BA.isShellModeRuntimeCheck(act_matn.processBA)) {
            if (isFirst) {
                act_matn.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            act_matn.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.act_matn", act_matn.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The globals must run before activity_create. _globals creates the view and list wrappers
        // that the create handler colors, builds and adds; without it those fields would be null.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (act_matn) Create " + (isFirst ? "(first time)" : "") + " **");
        act_matn.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If activity_create switched mostCurrent to another instance, this one skips the resume.
        if (this != mostCurrent) {
            return;
        }
        act_matn.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (act_matn) Resume **");
        act_matn.processBA.raiseEvent(null, "activity_resume");
        // On API 11 and above the menu is invalidated through reflection so that it is rebuilt
        // with the items added during create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items for onCreateOptionsMenu to add. The list is created on the first call.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the hook returns true, it has built the menu and the collected items are not added.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // With no collected items the method returns false, so no options menu is shown.
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem item : menuItems) {
            MenuItem menuItem = menu.add(item.title);
            if (item.drawable != null) {
                menuItem.setIcon(item.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (item.addToBar) {
                        // A value of 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM. Items flagged addToBar
                        // go into the action bar when there is space.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lowercased with BA.cul so it matches the lowercase handler names
            // that processBA looks up.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button raises activity_actionbarhomeclick. Every other item goes to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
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
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return act_matn.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook that returns true consumes the key before activity_keypress is considered.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and above the back key is reported as handled at once, and the keypress
            // event runs later from BA.handler. If that event then returns false, HandleKeyDelayed
            // finishes the activity.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(kc)) {
                return true;
            }
        }
        return super.onKeyDown(kc, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            // A null or true result from activity_keyup consumes the key. Only false falls through
            // to the default handling.
            Boolean handled = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the new one from now on.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (act_matn) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (act_matn) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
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
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The full result goes to processBA, but the hook receives only the request and result
        // codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        // Raises "globals", which runs _globals for this instance.
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one activity_permissionresult event per permission. A grant result of 0
        // (PERMISSION_GRANTED) is passed as true.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }


    public static void initializeProcessGlobals() {
        try {
            // Runs the package's main.initializeProcessGlobals through reflection. Any failure is
            // rethrown as a RuntimeException, which stops creation.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Shows the item the index chose (extras "intsurah", "isjuz"; "list_Save_choice" = "000" when the
 * last-read banner opened it) as rows of layout L2, and records the visit in lastread.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
String _intsurah = "";
boolean _isjuz = false;
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
// The loaded layout supplies the action bar, the bottom panel and the title. The next lines color
// them with the theme color from mycod.
mostCurrent._activity.LoadLayout("Lyt_Matn",mostCurrent.activityBA);
mostCurrent._actionbar.setColor(mostCurrent._mycod._colorthem);
mostCurrent._activity.setColor((int) (0xffd8ddd8));
mostCurrent._pnlactiondown.setColor(mostCurrent._mycod._colorthem);
mostCurrent._mycod._setstatusbarcolor(mostCurrent.activityBA);
mostCurrent._mycod._setnavigationbarcolo(mostCurrent.activityBA,mostCurrent._mycod._colorthem);
// The event prefix "LV" ties the list to _lv_getitemcount, _lv_oncreateviewholder and
// _lv_onbindviewholder.
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().FastScrollType((int) (3)).Build();
// The list spans the full width. Its top is 8%y + 3%x, and its height runs to the bottom panel's
// top minus 8%y and 5.6%x. Example on 500x1000 px with the panel top at 900: top = 80 + 15 = 95,
// height = 900 - 80 - 28 = 792, so the list ends 13 px above the panel.
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),(int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),(int) (mostCurrent._pnlactiondown.getTop()-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA)));
_intent = mostCurrent._activity.GetStartingIntent();
_intsurah = BA.ObjectToString(_intent.GetExtra("intsurah"));
_isjuz = BA.ObjectToBoolean(_intent.GetExtra("isjuz"));
// Opens the database file named after the current book, for example "quran.db", through
// mycod._sqldb.
mostCurrent._mycod._sqlinit(mostCurrent.activityBA,mostCurrent._main._namebook+".db");
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// For a juz, the verses come joined with the fa_makarem translation by the Juz column. _cr stays
// uninitialized here, so the title set on the next line is not replaced below.
if ((mostCurrent._main._namebook).equals("quran") && _isjuz) { 
mostCurrent._cr1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sqldb.ExecQuery2("Select * From Quran join fa_makarem on Quran.id = fa_makarem.ID where Juz = ?",new String[]{_intsurah}));
mostCurrent._title.setText(BA.ObjectToCharSequence(mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,"\u062c\u0632\u0621 "+_intsurah)));
 }else if((mostCurrent._main._namebook).equals("quran")) { 
// For a surah, the joined verses fill the list. A separate chapters query supplies the title row.
mostCurrent._cr1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sqldb.ExecQuery2("Select * From Quran join fa_makarem on Quran.id = fa_makarem.ID where Chapter = ?",new String[]{_intsurah}));
_cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sqldb.ExecQuery2("select * from chapters where chapter = ?",new String[]{_intsurah}));
 }else if((mostCurrent._main._namebook).equals("mfati")) { 
// For Mafatih and Nahj, a single chapters row serves as both the list source and the title row, so
// _cr is the same object as _cr1.
mostCurrent._cr1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sqldb.ExecQuery2("select * from chapters where _id = ?",new String[]{_intsurah}));
_cr = mostCurrent._cr1;
 }else if((mostCurrent._main._namebook).equals("nahj")) { 
mostCurrent._cr1 = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sqldb.ExecQuery2("select * from chapters where id = ?",new String[]{_intsurah}));
_cr = mostCurrent._cr1;
 };
// The title column depends on the book: "list" for mfati, "title" for nahj, and "SurehErab" for
// the Quran.
if (_cr.IsInitialized() && _cr.getRowCount()>0) { 
_cr.setPosition((int) (0));
mostCurrent._title.setText(BA.ObjectToCharSequence((mostCurrent._main._namebook).equals("mfati") ? _cr.GetString("list") : ((mostCurrent._main._namebook).equals("nahj") ? _cr.GetString("title") : _cr.GetString("SurehErab"))));
// Only a separate title cursor is closed. Closing the shared one would close the list's source,
// _cr1.
if (_cr != mostCurrent._cr1) { 
_cr.Close();};
 };
// The visit is a new lastread row (the index counts them and its banner shows the newest one); the
// banner's "000" opens at the position saved with that row.
if (!Common.File.Exists(Common.File.getDirInternal(),"lastreadz")) { 
Common.File.Copy(Common.File.getDirAssets(),"lastread.db",Common.File.getDirInternal(),"lastreadz");};
// mycod._sql is opened once and then reused by every later visit and by _activity_pause.
if (!mostCurrent._mycod._sql.IsInitialized()) { 
mostCurrent._mycod._sql.Initialize(Common.File.getDirInternal(),"lastreadz",false);};
// Reset on each creation because the static field still holds the previous visit's position.
_intayeplay = (int) (0);
// For a "000" opening, the last row in the result for this book and item gives the start row.
// positionlast is stored as text, so it is read with parseDouble; for example "12" becomes row 12.
if ((BA.ObjectToString(_intent.GetExtra("list_Save_choice"))).equals("000")) { 
_cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), mostCurrent._mycod._sql.ExecQuery2("select * from lastread where typeitem = ? and iditem = ?",new String[]{mostCurrent._main._namebook,_intsurah}));
if (_cr.getRowCount()>0) { 
_cr.setPosition((int) (_cr.getRowCount()-1));
_intayeplay = (int) (Double.parseDouble(_cr.GetString("positionlast")));};
_cr.Close();
 };
// The four values are inserted by column position: book, item id, title text, and start row as
// text. The order must match the columns of the lastread table.
mostCurrent._mycod._sql.ExecNonQuery2("INSERT INTO lastread VALUES (?, ?, ?, ?)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(mostCurrent._main._namebook),(Object)(_intsurah),(Object)(mostCurrent._title.getText()),(Object)(BA.NumberToString(_intayeplay))}));
// Stores the opened item id in mycod for use outside this screen.
mostCurrent._mycod._lastchapter = _intsurah;
mostCurrent._lv.Show();
// The scroll runs after Show, once the list has its rows.
_gotolasteread();
// The Quran package downloads in download_servis, which reports its progress to servirs_onProgress.
Common.StartService(processBA,(Object)(download_servis.getObject()));
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
// The newest lastread row (this visit's) keeps the first row on screen.
if (mostCurrent._lv.GetVisibleItemPosition(true,false)!=-1) { 
// The position is written as text by NumberToString, the same form that _activity_create parses
// back. A GetVisibleItemPosition result of -1 (no visible row) leaves the stored value unchanged.
mostCurrent._mycod._sql.ExecNonQuery2("UPDATE lastread SET positionlast = ? WHERE rowid = (SELECT max(rowid) FROM lastread)",anywheresoftware.b4a.keywords.Common.ArrayToList(new Object[]{(Object)(BA.NumberToString(mostCurrent._lv.GetVisibleItemPosition(true,false)))}));};
return "";
}
public static String  _back_click() throws Exception{
// Finishing triggers onPause, which stores the current position.
mostCurrent._activity.Finish();
return "";
}
public static String  _globals() throws Exception{
// New wrappers for each instance, filled by LoadLayout and the list builder in _activity_create.
mostCurrent._cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
mostCurrent._lv = new wir.hitex.recycler.Hitex_LayoutView();
mostCurrent._utils = new wir.hitex.recycler.Hitex_Utils();
mostCurrent._actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._pnlactiondown = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._title = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _gotolasteread() throws Exception{
// Scrolls to the row in _intayeplay. That is 0 unless a saved position was restored.
mostCurrent._lv.ScrollToPosition(_intayeplay);
return "";
}
public static int  _lv_getitemcount() throws Exception{
// The list has as many items as the current query returned rows.
return mostCurrent._cr1.getRowCount();
}
/**
 * One L2 row (card > content > Arabic text, translation): a verse with its translation for the
 * Quran, the item's ar and fa texts for the Mafatih and the Nahj, in the book's reading style.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _position) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _card = null;
anywheresoftware.b4a.objects.PanelWrapper _content = null;
anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltranslation = null;
ir.garrelio.com.classseting _settings = null;
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
_card = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_parent.GetView((int) (0)).getObject()));
_content = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (android.view.ViewGroup)(_card.GetView((int) (0)).getObject()));
_lblarabic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_content.GetView((int) (0)).getObject()));
_lbltranslation = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_content.GetView((int) (1)).getObject()));
// All rows share one cursor, so each bind first moves it to its own position before reading any
// column.
mostCurrent._cr1.setPosition(_position);
if ((mostCurrent._main._namebook).equals("quran")) { 
// The verse number is converted by _convertfa2en and wrapped in the two ornate parenthesis
// characters after the Arabic text. Example: verse 5 appears as the text, one mark, the converted
// "5", and the other mark.
_lblarabic.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("Arabic")+"\ufd3f"+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(mostCurrent._cr1.GetInt("Verse")))+"\ufd3e"));
_lbltranslation.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("tr")));
 }else { 
_lblarabic.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("ar")));
_lbltranslation.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("fa")));
 };
// The settings are created and loaded again for each bound row, so changed reading settings apply
// to rows as they are bound.
_settings = new ir.garrelio.com.classseting();
_settings._initialize(processBA);
_settings._load2();
_lblarabic.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_settings._getfont()));
_lblarabic.setTextSize(_settings._gettextsize());
_lblarabic.setTextColor(_settings._gettextcolor());
_lbltranslation.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_settings._gettranslationfont()));
_lbltranslation.setTextSize(_settings._gettranslationtextsize());
_lbltranslation.setTextColor(_settings._gettranslationtextcolor());
// Heights are measured after the font and size are set, because the text height depends on both.
_lblarabic.setHeight(mostCurrent._utils.GetTextHeight(_lblarabic));
_lbltranslation.setHeight(mostCurrent._utils.GetTextHeight(_lbltranslation));
// Example with 500x1000 px, an Arabic height of 120 and a translation height of 80: the
// translation top is 120 + 20 = 140, the content height is 120 + 80 + 40 = 240, and the parent
// height is 240 + 7 = 247, since 1.5%x = 7.5 is cut to 7 by the int cast.
_lbltranslation.setTop((int) (_lblarabic.getHeight()+Common.PerYToCurrent((float) (2),mostCurrent.activityBA)));
_content.setHeight((int) (_lblarabic.getHeight()+_lbltranslation.getHeight()+Common.PerYToCurrent((float) (4),mostCurrent.activityBA)));
_parent.setHeight((int) (_content.getHeight()+Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA)));
_card.setHeight(_content.getHeight());
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
// The content background is a fixed color with corners rounded to 6 dip.
_cd.Initialize((int) (-529711),Common.DipToCurrent((int) (6)));
_content.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
// A gravity of 5 is Gravity.RIGHT, which right-aligns both texts.
_lblarabic.setGravity((int) (5));
_lbltranslation.setGravity((int) (5));
return "";
}
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _parent,int _viewtype) throws Exception{
// Each holder is built from L2. Binding relies on its child order: the card at index 0 of the
// parent, the content at index 0 of the card, then the Arabic label at 0 and the translation label
// at 1.
_parent.LoadLayout("L2",mostCurrent.activityBA);
return "";
}
public static String  _process_globals() throws Exception{
// Process-wide values, reset when the process globals run.
_intayeplay = 0;
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
return "";
}
public static String  _servirs_onprogress(long _downloaded,long _total) throws Exception{
return "";
}
}
