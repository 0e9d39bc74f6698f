/*
 * Runs the launcher activity and its home list. The lifecycle glue works as in azans: a wait for
 * layout, then create and resume raised as events, with one shared processBA.
 * initializeProcessGlobals calls the _process_globals of each module in the list by reflection,
 * once per process, and the other screens reach it through this class. _activity_create turns
 * homeEntries into one button per entry, each tagged with its module or book. _home_click sets the
 * statics the chosen screen reads first (book name, database handles, khatm, tafsir item, verse
 * ids) and then starts that screen's class by name.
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

// The launcher: its home opens every screen of the app, setting first what the opened screen reads.
public class main extends Activity implements B4AActivity{
	/**
	 * The instance the static subs use for views; cleared in onPause unless dontPause is set.
	 */
	public static main mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Set before the module loop runs, so the process globals of every module run once per
     * process, whichever screen calls first.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate and shared by later instances.
	 */
	public static BA processBA;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;

    /**
     * A paused, unfinished instance that the next onCreate finishes.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * The book the index screens open; _home_click sets it to the tag for the three books and to
 * "quran" for the Quran readers.
 */
public static String _namebook = "";
public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Recreated in _activity_create; it holds the home buttons.
 */
public anywheresoftware.b4a.objects.ScrollViewWrapper _svhome = null;
/**
 * Holds only the last button added; each loop pass replaces it.
 */
public anywheresoftware.b4a.objects.ButtonWrapper _btnhome = null;

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (main.afterFirstLayout) {
                return;
            }
            if (main.mostCurrent == null) {
                return;
            }
            // Polls every 5 ms until the layout has been measured.
            if (main.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            main.mostCurrent.layout.getLayoutParams().height = main.mostCurrent.layout.getHeight();
            main.mostCurrent.layout.getLayoutParams().width = main.mostCurrent.layout.getWidth();
            main.afterFirstLayout = true;
            main.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            main.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) main.processBA.raiseEvent2(main.this._activity, false, "activity_keypress", false,
                    keyCode);
            // Only an explicit false lets the key through; for key code 4 (back) the screen is
            // then finished.
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    main.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            main mostCurrent = main.mostCurrent;
            // Raises resume only if the posted instance is still mostCurrent.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                main.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (main) Resume **");
                if (mostCurrent != main.mostCurrent) {
                    return;
                }
                main.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process builds processBA; later ones finish the instance kept
        // in previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.main")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = main.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (main).");
                    activity.finish();
                }
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first poll is posted here only when the starter helper returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, main.processBA, "ir.garrelio.com",
                "ir.garrelio.com.main");
        main.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(main.processBA)) {
            if (isFirst) {
                main.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            main.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.main", main.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // The process globals, run once for all modules, are in place before create raises its
        // event.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create " + (isFirst ? "(first time)" : "") + " **");
        main.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If create replaced this instance, no resume is raised for it.
        if (this != mostCurrent) {
            return;
        }
        main.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        main.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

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
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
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
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul to match the sub lookup.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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
        return main.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and up the back key is reported as consumed at once and handled from the
            // queue.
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
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause before afterFirstLayout raises no event.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (main) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered, to be finished by the next
        // onCreate.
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
        // The first resume is raised by afterFirstLayout; later ones are posted.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is raised on its own; grant value 0 arrives as true.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    // The modules whose process globals run once per process, in project order.
    static final String[] modules = {"main", "starter", "mycod", "khatme", "showlinepage", "listbookgrid",
            "listquranpage", "azanstinng", "donwloadall", "download_servis", "firebasemessaging", "form_buy",
            "listbooks", "myreciver", "playbackground", "playbackquranpage", "salavatshomar", "serviceazan",
            "settingspage", "showsubject", "tafsir", "widgets", "ziartashura_act", "act_matn", "azans",
            "showtafsir", "setti", "httputils2service"};

    /**
     * Called by main and, through reflection, by the other screens; the flag makes only the first
     * call do work.
     */
    public static void initializeProcessGlobals() {
        if (processGlobalsRun) {
            return;
        }
        processGlobalsRun = true;
        for (String module : modules) {
            try {
                // Each _process_globals is static, so it is invoked with no instance; a module
                // without the class or the method is skipped, and any other failure stops startup
                // with an unchecked exception.
                Class.forName("ir.garrelio.com." + module).getMethod("_process_globals").invoke(null);
            } catch (ClassNotFoundException | NoSuchMethodException e) {
                // A module that is not in this build, or that has no process globals.
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    // The home entries: tag (the module to open, or the book of the index) and title.
    static final String[] homeEntries = {
            "quran|قرآن (فهرست سوره‌ها)",
            "mfati|مفاتیح الجنان",
            "nahj|نهج البلاغه",
            "listquranpage|قرآن صفحه‌ای",
            "showlinepage|خواندن قرآن با ترجمه",
            "showsubject|جستجو در آیات",
            "khatme|ختم قرآن",
            "salavatshomar|تسبیح شمار",
            "settingspage|تنظیمات",
            "azanstinng|تنظیمات اذان",
            "showtafsir|تفسیر صوتی",
            "form_buy|خرید نسخه کامل"};

public static String  _activity_create(boolean _firsttime) throws Exception{
int _i = 0;
String[] _parts = null;
mostCurrent._svhome = new anywheresoftware.b4a.objects.ScrollViewWrapper();
// The inner panel is 50 dip high for each entry, for example 12 entries giving 600 dip, which lets
// the list scroll.
mostCurrent._svhome.Initialize(mostCurrent.activityBA,Common.DipToCurrent(50)*homeEntries.length);
mostCurrent._activity.AddView((android.view.View)(mostCurrent._svhome.getObject()),(int) (0),(int) (0),Common.PerXToCurrent((float) (100),mostCurrent.activityBA),Common.PerYToCurrent((float) (100),mostCurrent.activityBA));
for (_i = 0; _i < homeEntries.length; _i++) {
// "|" is escaped because Split takes a regex; part 0 becomes the tag and part 1 the title, so a
// title must not contain "|".
_parts = Common.Regex.Split("\\|",homeEntries[_i]);
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ButtonWrapper();
// Every button uses the event name "home", so a click on any of them runs _home_click.
mostCurrent._btnhome.Initialize(mostCurrent.activityBA,"home");
mostCurrent._btnhome.setTag((Object)(_parts[0]));
mostCurrent._btnhome.setText(BA.ObjectToCharSequence(_parts[1]));
// Button i sits at 50*i+4 dip with a height of 44, leaving a 6 dip gap; for example i = 2 gives a
// top of 104 dip. Its width is the screen less 20 dip, inset 10 dip on the left.
mostCurrent._svhome.getPanel().AddView((android.view.View)(mostCurrent._btnhome.getObject()),Common.DipToCurrent(10),Common.DipToCurrent(50)*_i+Common.DipToCurrent(4),Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-Common.DipToCurrent(20),Common.DipToCurrent(44));
}
return "";
}
public static String  _home_click() throws Exception{
anywheresoftware.b4a.objects.ButtonWrapper _b = null;
String _target = "";
int _i = 0;
_b = new anywheresoftware.b4a.objects.ButtonWrapper();
// The clicked button is the event sender; its tag names what it opens.
_b = (anywheresoftware.b4a.objects.ButtonWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.ButtonWrapper(), (android.widget.Button)(Common.Sender(mostCurrent.activityBA)));
_target = BA.ObjectToString(_b.getTag());
// Returns the position of the tag in the list, for example "showtafsir" giving 5; a tag not in the
// list matches no case and its screen opens as named, such as "salavatshomar".
switch (BA.switchObjectToInt(_target,"quran","mfati","nahj","listquranpage","showlinepage","showtafsir","khatme","showsubject")) {
case 0:
case 1:
case 2: {
// The tag is kept as the book name, and the screen to open becomes an index screen.
_namebook = _target;
// The index opens as a list or a grid, as the index screens last wrote to popupMenuTypeLV.
_target = "listbooks";
// Without the file, or when it holds exactly "list", the list index opens; any other saved text
// gives the grid.
if (Common.File.Exists(Common.File.getDirInternal(),"popupMenuTypeLV") && (Common.File.ReadString(Common.File.getDirInternal(),"popupMenuTypeLV")).equals("list") == false) {
_target = "listbookgrid";};
break; }
case 3: {
// The page reader opens under its own name, with the Quran as the book.
_namebook = "quran";
break; }
case 4: {
// The page reader reads the Quran through listbooks._sql and mycod._sqldb, which nothing else opens first.
_namebook = "quran";
// Both handles are set before the reader starts; listbooks._sql first, then mycod._sqlinit.
listbooks._sql = mycod._getcontentdatabase(processBA,"quran.db");
mycod._sqlinit(processBA,"quran.db");
break; }
case 5: {
// The tafsir items are the ids of tf.db: the one picked in the list is played. Backing out plays nothing.
anywheresoftware.b4a.sql.SQL _tfdb = mycod._getcontentdatabase(processBA,"tf.db");
// The ids come in ascending order, so list item i is cursor row i.
anywheresoftware.b4a.sql.SQL.CursorWrapper _tf = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _tfdb.ExecQuery("SELECT DISTINCT id FROM tf ORDER BY id"));
anywheresoftware.b4a.objects.collections.List _items = new anywheresoftware.b4a.objects.collections.List();
_items.Initialize();
for (_i = 0; _i < _tf.getRowCount(); _i++) {
_tf.setPosition(_i);
_items.Add((Object)(_tf.GetString("id")));
}
_i = new com.maximus.id.id().InputList1(_items,"تفسیر صوتی",mostCurrent.activityBA);
// Any result at or past the row count is treated as no pick; both the cursor and the database are
// closed before returning.
if (_i >= _tf.getRowCount()) {
_tf.Close();
_tfdb.Close();
return "";
}
_tf.setPosition(_i);
// The picked id is stored for showtafsir to read when it opens.
showtafsir._iditem = _tf.GetInt("id");
// The service plays the picked item from its first file, restarted if another item plays.
tafsir._ayehpostion = 0;
tafsir._mppostiom = 0;
Common.StopService(processBA,(Object)(tafsir.getObject()));
_tf.Close();
_tfdb.Close();
break; }
case 6: {
// khatme reads its khatm from statics that the add-khatm form (khatmeaddpage) would set: the khatm
// picked from the rows of khatme.db, over its pages, at its saved place. Backing out opens nothing.
// The reader's verse menu is the Quran's.
_namebook = "quran";
anywheresoftware.b4a.sql.SQL _db = mycod._getcontentdatabase(processBA,"khatme.db");
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _db.ExecQuery("SELECT id, lastRead, startPage, endPage FROM khatme ORDER BY id"));
anywheresoftware.b4a.objects.collections.List _rows = new anywheresoftware.b4a.objects.collections.List();
_rows.Initialize();
for (_i = 0; _i < _cr.getRowCount(); _i++) {
_cr.setPosition(_i);
// Each row is shown as its id and page range, with the text passed through mycod._convertfa2en.
_rows.Add((Object)(mycod._convertfa2en(mostCurrent.activityBA,"ختم "+_cr.GetString("id")+" : صفحه "+_cr.GetString("startPage")+" تا "+_cr.GetString("endPage"))));
}
_i = new com.maximus.id.id().InputList1(_rows,"ختم قرآن",mostCurrent.activityBA);
// A result at or past the row count means no khatm was picked; khatme does not open.
if (_i >= _cr.getRowCount()) {
_cr.Close();
_db.Close();
return "";
}
_cr.setPosition(_i);
// All four values are read from the picked row before the cursor is closed.
khatme._idkhatme = _cr.GetInt("id");
khatme._lastread = _cr.GetInt("lastRead");
khatme._startpage = _cr.GetInt("startPage");
khatme._endpage = _cr.GetInt("endPage");
_cr.Close();
_db.Close();
break; }
case 7: {
// showsubject lists the verses whose ids are in _idlist (the subject lists set it); from home: every verse.
anywheresoftware.b4a.sql.SQL _qdb = mycod._getcontentdatabase(processBA,"quran.db");
anywheresoftware.b4a.sql.SQL.CursorWrapper _ids = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), _qdb.ExecQuery("select id from Quran ORDER BY id"));
// The array is sized to the row count and filled with every verse id as a string, in id order.
showsubject._idlist = new String[_ids.getRowCount()];
for (_i = 0; _i < _ids.getRowCount(); _i++) {
_ids.setPosition(_i);
showsubject._idlist[_i] = _ids.GetString("id");
}
_ids.Close();
_qdb.Close();
break; }
}
try {
// The class is found by the target name, either the button tag or the index screen chosen above;
// if no such class exists, a short toast is shown instead.
Common.StartActivity(processBA,(Object)(Class.forName("ir.garrelio.com." + _target)));
} catch (ClassNotFoundException e) {
Common.ToastMessageShow(BA.ObjectToCharSequence("این بخش در این نسخه نیست"),Common.False);
}
return "";
}
/**
 * Nothing needs to be redone on resume; the home list is built in create.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Fresh wrappers for each instance; _activity_create replaces them when it builds the list.
 */
public static String  _globals() throws Exception{
mostCurrent._svhome = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._btnhome = new anywheresoftware.b4a.objects.ButtonWrapper();
return "";
}
/**
 * Runs once per process, so _namebook is empty until a home button sets it.
 */
public static String  _process_globals() throws Exception{
_namebook = "";
return "";
}
}
