/*
 * Shows a list of Quran verses joined with their fa_makarem translation rows, and lets the user
 * filter it by typed text with the matches highlighted. The Android lifecycle methods create one
 * process-wide BA and one BA per activity. They wait for the first layout, then raise globals,
 * activity_create and activity_resume, whose names match static handlers below. _activity_create
 * opens quran.db through _sqlinit, loads the verses whose ids are in _idlist into the shared
 * cursor _cr, and builds the recycler _lv. _lv_getitemcount and _lv_onbindviewholder then read _cr
 * by position. The text-changed and click handlers swap in a new query and notify the list, so _cr
 * must stay usable while rows can bind.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.richstring.RichStringBuilder;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;

public class showsubject extends Activity implements B4AActivity{
	/**
	 * Set by each onCreate and onResume, and cleared in onPause unless dontPause is set. Every
	 * static handler below reaches views and the database through it, so they assume some instance
	 * is current.
	 */
	public static showsubject mostCurrent;
	/**
	 * True once WaitForLayout has run afterFirstLayout. onCreate resets it, so each new instance
	 * waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag and cleared right after, so only the first
	 * creation in the process sees true.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun;
	BALayout layout;
	/**
	 * Process-wide BA, created in onCreate only while null. It outlives single activity instances
	 * and carries events, hooks and the paused state.
	 */
	public static BA processBA;
	/**
	 * Per-instance BA built in afterFirstLayout. It stays null until the first layout, and
	 * onResume uses that to decide whether to post a resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    java.util.ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak link to the last paused instance that was not finishing, so the next onCreate can
     * finish it. onDestroy clears it.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    /**
     * This field and the next cache whether activity_keypress and activity_keyup exist. Each is
     * looked up on the first matching key event; null means not checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

public static TypefaceWrapper _f2;
/**
 * Verse ids bound to the IN list in _activity_create. _process_globals sets it to an empty array,
 * so ids must be stored here before activity_create runs.
 */
public static String[] _idlist;
public static int _itemstobecreated;
/**
 * Written by _createitemlayout with the measured label height as text. _lv_onbindviewholder uses a
 * local variable of the same name instead.
 */
public static String _textheight = "";
public Common __c = null;
/**
 * Shared result cursor. _lv_getitemcount and _lv_onbindviewholder read it by position, and each
 * search handler swaps in a new query before notifying the list.
 */
public SQL.CursorWrapper _cr = null;
/**
 * Opened by _sqlinit and closed in onDestroy when initialized.
 */
public SQL _sql1 = null;
public StringUtils _su = null;
public ButtonWrapper _button1 = null;
public EditTextWrapper _edittext1 = null;
public SQL.CursorWrapper _c3 = null;
/**
 * Holds the chapters row for the verse being bound. It is reopened and closed on every bind.
 */
public SQL.CursorWrapper _c4 = null;
/**
 * Recycler list created with the "LV" event prefix. Its item count and row views come from the
 * _lv_ handlers below.
 */
public Hitex_LayoutView _lv = null;
public TypefaceWrapper _fontfa = null;
public TypefaceWrapper _fontar = null;
public Phone.PhoneWakeState _phonelive = null;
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
public salavatshomar _salavatshomar = null;
public search _search = null;
public send_problems _send_problems = null;
public serviceazan _serviceazan = null;
public setti _setti = null;
public settingspage _settingspage = null;
public showpagetaha _showpagetaha = null;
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
     * Creates processBA only for the first instance in the process. A later instance instead
     * finishes the one remembered in previousOne, so only one stays alive. The activity is left
     * marked paused and the root BALayout is set empty. Real setup waits for WaitForLayout,
     * because view sizes are unknown until the first layout pass.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.showsubject");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (showsubject).");
                previous.finish();
            }
        }
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // no title bar, full screen
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // Drops the reference to the previous activity BA, so nothing reaches an old instance's BA
        // before afterFirstLayout sets a new one.
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // WaitForLayout is posted, with a 5 ms delay, only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the root has a size, and the order matters. The activity BA and wrapper must exist
     * before globals run. Globals must create the views and database handle before activity_create
     * uses them. isFirst is cleared only after create has seen it. The method returns early if
     * another instance became current, both before setup and again after activity_create, since
     * mostCurrent can change while create runs.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, processBA, "ir.garrelio.com",
                "ir.garrelio.com.showsubject");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.showsubject", processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (showsubject) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent) {
            return;
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showsubject) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Calls invalidateOptionsMenu through reflection on API 11 and later, so the menu is
        // rebuilt from the items activity_create added.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items added during activity_create. onCreateOptionsMenu later turns them into
     * real menu entries; the list is created lazily on the first add.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null) {
            menuItems = new ArrayList<B4AMenuItem>();
        }
        menuItems.add(item);
    }

    /**
     * A hook returning true takes over menu creation. Otherwise each collected item becomes an
     * entry with its icon, and is placed in the action bar when addToBar is set. The value 1
     * passed to setShowAsAction is show-if-room. Each entry raises its event name in lower case
     * with "_click" added. With no items the method returns false and no menu is shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The home button is enabled only when a handler named activity_actionbarhomeclick
            // exists.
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
        if (menuItems == null) {
            return false;
        }
        for (B4AMenuItem bItem : menuItems) {
            MenuItem item = menu.add(bItem.title);
            if (bItem.drawable != null) {
                item.setIcon(bItem.drawable);
            }
            if (Build.VERSION.SDK_INT >= 11) {
                try {
                    if (bItem.addToBar) {
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(item, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            item.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bItem.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    /**
     * The home button raises activity_actionbarhomeclick. Other items go to the default handling,
     * since entries added in onCreateOptionsMenu report clicks through their own listeners.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Always returns true, so the menu is shown whatever the hook did.
     */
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

    /**
     * Raised only when a handler exists; the check is repeated on every focus change.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return showsubject.class;
    }

    /**
     * A hook returning true consumes the key. If activity_keypress exists, back (4) on API 18 and
     * later is posted as a HandleKeyDelayed and reported consumed at once, so the event runs after
     * this one completes. Other keys are handled inline and fall to the default only when
     * runDirectly returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // the back key is handled after the current event completes
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = keyCode;
                BA.handler.post(delayed);
                return true;
            }
            if (new HandleKeyDelayed().runDirectly(keyCode)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * A hook returning true consumes the key. A null or true result from activity_keyup also
     * consumes it; only an explicit false passes it to the default handling.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            return true;
        }
        if (onKeyUpSubExist == null) {
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        }
        if (onKeyUpSubExist) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    /**
     * Stores the new intent so later getIntent calls see it, then runs the hook.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Does nothing before afterFirstLayout has made _activity, or when another instance is
     * current. activity_pause receives whether the activity is finishing. Unless dontPause is set,
     * processBA is marked paused and mostCurrent cleared. A paused instance that is not finishing
     * is remembered in previousOne, so a new instance can finish it.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Closes any open message box before pausing.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (showsubject) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (showsubject) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<Activity>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Closes the database only when it was opened. _sql1 is still null if afterFirstLayout never
     * ran.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        if (_sql1 != null && _sql1.IsInitialized()) {
            _sql1.Close();
        }
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * Before the first layout activityBA is null, and afterFirstLayout raises activity_resume
     * itself. Later resumes post a ResumeMessage, so the event runs after onResume returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            BA.handler.post(new ResumeMessage(mostCurrent));
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Hands the result to processBA first, then runs the hook with only the request and result
     * codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which resets the per-activity fields. It must run before
     * activity_create.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Raises one activity_permissionresult per permission. The flag is true where the grant result
     * is 0, which is PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Calls the static initializeProcessGlobals of the package's main class by reflection. Any
     * failure, such as a missing class or method, becomes a RuntimeException that stops creation.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Opens the database, keeps the device awake and loads the layout. It then fills _cr with the
 * verses whose ids are in _idlist, each joined to its fa_makarem row. The list is built last,
 * placed at 9%y, full width and 90%y tall, then shown. _lv_getitemcount depends on _cr being set
 * before that.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_sqlinit("quran.db");
// True asks for the screen to stay bright while the wake state is held.
mostCurrent._phonelive.KeepAlive(processBA,anywheresoftware.b4a.keywords.Common.True);
mostCurrent._activity.LoadLayout("SearchQuickListView",mostCurrent.activityBA);
int _t = _idlist.length;
String _sql1 = "select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID  WHERE  Quran.id IN ( ";
// one placeholder per id
for (int _i = 1; _i <= _t; _i++) {
_sql1 = _sql1+"?,";
 }
// Drops the last character and closes the list. Three ids give "... IN ( ?,?,?," and then "... IN
// ( ?,?,?)", bound to the three ids in order. With an empty _idlist the loop adds nothing, the
// trailing space is cut instead, and the text ends "IN ()".
_sql1 = _sql1.substring((int) (0),_sql1.length()-1)+")";
anywheresoftware.b4a.keywords.Common.LogImpl("0115867665",_sql1,0);
mostCurrent._cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery2(_sql1,_idlist));
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().Build();
mostCurrent._activity.AddView((android.view.View)(mostCurrent._lv.getObject()),(int) (0),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (9),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA),anywheresoftware.b4a.keywords.Common.PerYToCurrent((float) (90),mostCurrent.activityBA));
mostCurrent._lv.Show();
return "";
}

/**
 * Searches the same joined tables with SQLite GLOB, which is case-sensitive and uses * as its
 * wildcard. The typed text is wrapped in * so it matches anywhere in tr, Arabic or clean.
 */
public static String  _button1_click() throws Exception{
mostCurrent._cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery2("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID where tr GLOB ? or Arabic GLOB ? or clean GLOB ?",new String[]{"*"+mostCurrent._edittext1.getText()+"*","*"+mostCurrent._edittext1.getText()+"*","*"+mostCurrent._edittext1.getText()+"*"}));
mostCurrent._lv.notifyDataSetChanged();
return "";
}

public static String  _convertenglish(String _str) throws Exception{
_str = _str.replace("0","\u0660").replace("1","\u0661").replace("2","\u0662").replace("3","\u0663").replace("4","\u0664").replace("5","\u0665").replace("6","\u0666").replace("7","\u0667").replace("8","\u0668").replace("9","\u0669");
return _str;
}

/**
 * Builds a standalone panel with one centred label in font _f2 showing the item text. When the
 * search box is not empty, every occurrence of its text is wrapped in {1} markers and Color2
 * paints the text between each pair red. For example "abcb" with "b" becomes "a{1}b{1}c{1}b{1}",
 * with both b's red. The label is then sized to its measured text height.
 */
public static anywheresoftware.b4a.objects.PanelWrapper  _createitemlayout(String _item) throws Exception{
anywheresoftware.b4a.objects.PanelWrapper _pnl = null;
anywheresoftware.b4a.objects.LabelWrapper _lbl = null;
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _p = null;
String _meg = "";
_pnl = new anywheresoftware.b4a.objects.PanelWrapper();
_pnl.Initialize(mostCurrent.activityBA,"pnl");
_pnl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (255),(int) (220),(int) (220),(int) (0)));
_lbl = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"lbl");
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_item));
_lbl.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lbl.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbl.setTextSize((float) (23));
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.ARGB((int) (100),(int) (230),(int) (200),(int) (0)));
_lbl.setTypeface((android.graphics.Typeface)(_f2.getObject()));
_p = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_meg = _lbl.getText();
// highlight the search text in red
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
_p.Initialize((CharSequence)(BA.ObjectToCharSequence(_meg.replace(mostCurrent._edittext1.getText(),"{1}"+mostCurrent._edittext1.getText()+"{1}"))));
_p.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{1}");
_lbl.setText(anywheresoftware.b4a.BA.ObjectToCharSequence(_p.getObject()));
if ((_lbl.getText()).equals(BA.NumberToString(5))) { 
_lbl.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
 };
// Placed 5dip from the top and left, 15dip narrower than the screen, and first 80dip tall. The
// next line replaces the height.
_pnl.AddView((android.view.View)(_lbl.getObject()),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (100),mostCurrent.activityBA)-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (80)));
// The measured height is stored as text in _textheight and parsed back to set the label height, so
// both hold the same value.
_lbl.setHeight((int) (Double.parseDouble(_textheight = BA.NumberToString(mostCurrent._su.MeasureMultilineTextHeight((android.widget.TextView)(_lbl.getObject()),BA.ObjectToCharSequence(_lbl.getText()))+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (0))))));
return _pnl;
}

/**
 * Reads _value as a verse id and fetches the Quran row and the fa_makarem row with that id
 * separately. It combines them into "Arabic ** translation (chapter, verse)" on a new label. Each
 * cursor is moved to row 0, so the id must exist in both tables.
 */
public static String  _customview1_itemclick(int _index,Object _value) throws Exception{
_sqlinit("quran.db");
anywheresoftware.b4a.objects.LabelWrapper _lbl1 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbl1.Initialize(mostCurrent.activityBA,"");
SQL.CursorWrapper _c2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from Quran where id="+BA.ObjectToString(_value)));
SQL.CursorWrapper _c = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from fa_makarem where ID="+BA.ObjectToString(_value)));
_c2.setPosition((int) (0));
_c.setPosition((int) (0));
_lbl1.setText(BA.ObjectToCharSequence(_c2.GetString("Arabic")+"     **   "+_c.GetString("tr")+"   (\u0633\u0648\u0631\u0647:"+_c2.GetString("Chapter")+"\u060c\u0622\u06cc\u0647:"+_c2.GetString("Verse")+")"));
return "";
}

/**
 * Reruns the search on every change. The text is wrapped in %, so LIKE matches it anywhere: "rah"
 * becomes "%rah%", tested against tr, Arabic and clean. An empty box gives "%%", which matches any
 * row with a non-null value in one of those columns. The old cursor is closed if initialized and
 * replaced before the list rebinds, since binding reads _cr by position.
 */
public static String  _edittext1_textchanged(String _old,String _new) throws Exception{
String _pattern = "%"+mostCurrent._edittext1.getText()+"%";
if (mostCurrent._cr.IsInitialized()) mostCurrent._cr.Close();
mostCurrent._cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery2("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID where tr  like ? or Arabic  like ? or clean like ?",new String[]{_pattern,_pattern,_pattern}));
mostCurrent._lv.notifyDataSetChanged();
return "";
}

/**
 * Gives each activity instance fresh wrappers. The cursors and database object are created but not
 * opened, so _sqlinit and activity_create must run before they are read. Both row fonts are loaded
 * from assets on each creation.
 */
public static String  _globals() throws Exception{
mostCurrent._cr = new SQL.CursorWrapper();
mostCurrent._sql1 = new SQL();
_itemstobecreated = 200;
mostCurrent._su = new StringUtils();
_textheight = "";
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._edittext1 = new EditTextWrapper();
mostCurrent._c3 = new SQL.CursorWrapper();
mostCurrent._c4 = new SQL.CursorWrapper();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._fontfa = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"));
mostCurrent._fontar = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("quranfont.ttf"));
mostCurrent._phonelive = new Phone.PhoneWakeState();
return "";
}

/**
 * The count is the row count of whichever query last went into _cr.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._cr.getRowCount();
}

/**
 * Fills the four labels built by _lv_oncreateviewholder, found by child index 0 to 3 in the order
 * they were added. It moves _cr to the row and looks up the chapter row for the surah name. It
 * then sets the text and default styles and overrides them from the "sitting" file if present.
 * Finally it sizes the labels, highlights matches and sets the holder height.
 */
public static String  _lv_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _position) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblarabic = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (0)).getObject()));
anywheresoftware.b4a.objects.LabelWrapper _lblarabic2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (1)).getObject()));
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (2)).getObject()));
anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = (anywheresoftware.b4a.objects.LabelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.LabelWrapper(), (android.widget.TextView)(_holder.GetView((int) (3)).getObject()));
mostCurrent._su = new StringUtils();
// The position must be below _lv_getitemcount. Each bind moves the shared cursor, so every read
// for this row happens before another bind can move it.
mostCurrent._cr.setPosition(_position);
// chapters is queried for each row by the verse's Chapter value. The cursor is closed right after
// the surah name is read.
mostCurrent._c4 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from chapters where Chapter="+mostCurrent._cr.GetString("Chapter")));
mostCurrent._c4.setPosition((int) (0));
_lblarabic.setText(BA.ObjectToCharSequence(mostCurrent._cr.GetString("Arabic")));
_lblarabic2.setText(BA.ObjectToCharSequence(mostCurrent._cr.GetString("Arabic")));
// The title is the translation, a newline, then verse and surah in parentheses, both passed
// through _convertenglish.
_lbltitle.setText(BA.ObjectToCharSequence(mostCurrent._cr.GetString("tr")+"\n(\u0622\u06cc\u0647:"+_convertenglish(mostCurrent._cr.GetString("Verse"))+"\u0633\u0648\u0631\u0647: "+_convertenglish(mostCurrent._c4.GetString("surahNames"))+")"));
mostCurrent._c4.Close();
// Arabic text without diacritics and pause marks
String _arabic_nofaseleh = _lblarabic2.getText().replace("\u0650","").replace("\u064f","").replace("\u064e","").replace("\u064b","").replace("\u064c","").replace("\u064d","").replace("\u0651","").replace("\u0670","").replace("\u0652","").replace("\ufd3f","").replace("\ufd3e","").replace("\u06db","").replace("\u06d6","").replace("\u06d7","").replace("\u06da","");
_lblarabic.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblarabic.setTypeface((android.graphics.Typeface)(mostCurrent._fontar.getObject()));
_lblarabic.setColor((int) (-6190));
_lblarabic.setTextSize((float) (25));
_lblarabic.setTextColor((int) (-14939642));
// The hidden copy gets the stripped text, so search text typed without diacritics can be
// highlighted on it later.
_lblarabic2.setText(BA.ObjectToCharSequence(_arabic_nofaseleh));
_lblarabic2.setTextSize((float) (25));
_lblarabic2.setTypeface((android.graphics.Typeface)(mostCurrent._fontar.getObject()));
_lblarabic2.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lblarabic2.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Black);
_lblarabic2.setVisible(anywheresoftware.b4a.keywords.Common.False);
_lbltitle.setGravity(anywheresoftware.b4a.keywords.Common.Gravity.CENTER);
_lbltitle.setTextColor(anywheresoftware.b4a.keywords.Common.Colors.Blue);
_lbltitle.setTextSize((float) (18));
_lbltitle.setTypeface((android.graphics.Typeface)(mostCurrent._fontfa.getObject()));
_lbltitle.setColor((int) (0xc8edfbd7));
// user font settings
if (File.Exists(File.getDirInternal(),"sitting")) { 
// The settings list is read by index. 0 is the Arabic size, 1 the Arabic font name without ".ttf",
// 4 the title size (reduced by 4), 5 the title font, 8 the hidden Arabic colour and 9 the title
// colour. The list therefore needs at least ten entries. The fonts are loaded from assets again on
// every bind.
anywheresoftware.b4a.objects.collections.List _listfont = File.ReadList(File.getDirInternal(),"sitting");
_lblarabic.setTextSize((float) (BA.ObjectToNumber(_listfont.Get((int) (0)))));
_lblarabic.setTypeface(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_listfont.Get((int) (1)))+".ttf"));
_lblarabic2.setTextSize((float) (BA.ObjectToNumber(_listfont.Get((int) (0)))));
_lblarabic2.setTypeface(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_listfont.Get((int) (1)))+".ttf"));
_lblarabic2.setTextColor((int) (BA.ObjectToNumber(_listfont.Get((int) (8)))));
_lbltitle.setTextSize((float) (BA.ObjectToNumber(_listfont.Get((int) (4)))-4));
_lbltitle.setTypeface(TypefaceWrapper.LoadFromAssets(BA.ObjectToString(_listfont.Get((int) (5)))+".ttf"));
_lbltitle.setTextColor((int) (BA.ObjectToNumber(_listfont.Get((int) (9)))));
 };
// _tolerat is the Arabic text height, at least 30dip. Both Arabic labels sit at the top, 15dip
// taller than that; the title starts below them; the holder gets title height plus _tolerat plus
// 4.5%x. Example at density 2 on a 1080px screen, Arabic 120px and title 40px: _tolerat is 120 and
// the Arabic labels 150. The title is max(60, 40) = 60 tall at top 150, and the holder is 60 + 120
// + about 48.
int _tolerat = (int) anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),mostCurrent._su.MeasureMultilineTextHeight((TextView)(_lblarabic.getObject()),BA.ObjectToCharSequence(_lblarabic.getText())));
_lblarabic.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_tolerat);
_lblarabic.setTop((int) (0));
_lblarabic2.setHeight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_tolerat);
_lblarabic2.setTop((int) (0));
int _textheight = (int) anywheresoftware.b4a.keywords.Common.Max(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (30)),mostCurrent._su.MeasureMultilineTextHeight((TextView)(_lbltitle.getObject()),BA.ObjectToCharSequence(_lbltitle.getText())));
_lbltitle.setHeight(_textheight);
_lbltitle.setTop(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (15))+_tolerat);
_holder.setHeight(_textheight+_tolerat+anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (4.5),mostCurrent.activityBA));
// The title is made bold by _setbold. getText returns plain text, so each highlight step below
// reapplies bold with Style(1, 0, length).
_lbltitle.setText(BA.ObjectToCharSequence(_setbold(_lbltitle.getText())));
// highlight the search text: red in the translation, green in the Arabic text
if ((mostCurrent._edittext1.getText()).equals("") == false) { 
// For example, a title starting "light of" with search "light" becomes "{1}light{1} of"; Color2
// paints "light" red and Style bolds the whole text.
RichStringBuilder.RichString _rs1 = new RichStringBuilder.RichString();
_rs1.Initialize(BA.ObjectToCharSequence(_lbltitle.getText().replace(mostCurrent._edittext1.getText(),"{1}"+mostCurrent._edittext1.getText()+"{1}")));
_rs1.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{1}");
_rs1.Style((int) (1),(int) (0),_rs1.getLength());
_lbltitle.setText(BA.ObjectToCharSequence(_rs1.getObject()));
if ((_lbltitle.getText()).equals(BA.NumberToString(5))) { 
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
RichStringBuilder.RichString _rs2 = new RichStringBuilder.RichString();
_rs2.Initialize(BA.ObjectToCharSequence(_lbltitle.getText().replace(mostCurrent._edittext1.getText(),"{1}"+mostCurrent._edittext1.getText()+"{1}")));
_rs2.Color2(anywheresoftware.b4a.keywords.Common.Colors.Red,"{1}");
_rs2.Style((int) (1),(int) (0),_rs2.getLength());
_lbltitle.setText(BA.ObjectToCharSequence(_rs2.getObject()));
if ((_lbltitle.getText()).equals(BA.NumberToString(5))) { 
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
RichStringBuilder.RichString _rs3 = new RichStringBuilder.RichString();
// The search text is trimmed only for finding matches in the stripped Arabic. The untrimmed text
// goes between the {2} markers, which Color2 paints green.
_rs3.Initialize(BA.ObjectToCharSequence(_lblarabic2.getText().replace(mostCurrent._edittext1.getText().trim(),"{2}"+mostCurrent._edittext1.getText()+"{2}")));
_rs3.Color2(anywheresoftware.b4a.keywords.Common.Colors.Green,"{2}");
_rs3.Style((int) (1),(int) (0),_rs3.getLength());
_lblarabic2.setText(BA.ObjectToCharSequence(_rs3.getObject()));
if ((_lbltitle.getText()).equals(BA.NumberToString(5))) { 
_lbltitle.setColor(anywheresoftware.b4a.keywords.Common.Colors.Yellow);};
 };
return "";
}

/**
 * Adds four empty labels to each new holder in a fixed order: Arabic, hidden Arabic, title, second
 * title. _lv_onbindviewholder reads them back by index 0 to 3, so the order must match. Each sits
 * 2%x from the left and is 96%x wide; heights and tops are set at bind time.
 */
public static String  _lv_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _holder,int _itemwidth) throws Exception{
anywheresoftware.b4a.objects.LabelWrapper _lblarabic = null;
anywheresoftware.b4a.objects.LabelWrapper _lblarabic2 = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle = null;
anywheresoftware.b4a.objects.LabelWrapper _lbltitle2 = null;
_lblarabic = new anywheresoftware.b4a.objects.LabelWrapper();
_lblarabic.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_lblarabic.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_lblarabic.getHeight());
_lblarabic2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lblarabic2.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_lblarabic2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_lblarabic2.getHeight());
_lbltitle = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_lbltitle.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_lbltitle.getHeight());
_lbltitle2 = new anywheresoftware.b4a.objects.LabelWrapper();
_lbltitle2.Initialize(mostCurrent.activityBA,"");
_holder.AddView((android.view.View)(_lbltitle2.getObject()),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (2),mostCurrent.activityBA),(int) (0),anywheresoftware.b4a.keywords.Common.PerXToCurrent((float) (96),mostCurrent.activityBA),_lbltitle2.getHeight());
// Padding of 20dip left and right and 10dip top and bottom, on the fourth label only.
_lbltitle2.setPadding((int[])(new int[]{anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (20)),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (10))}));
return "";
}

/**
 * Loads the _f2 font used by _createitemlayout and sets _idlist to an empty array.
 */
public static String  _process_globals() throws Exception{
_f2 = (TypefaceWrapper) AbsObjectWrapper.ConvertToWrapper(new TypefaceWrapper(), TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
_idlist = new String[0];
return "";
}

/**
 * Searches translations only. The new text first has the two Persian letters mapped to Arabic
 * ones. A non-empty result is matched against tr with LIKE "%text%"; an empty box loads every row
 * of chapters instead. The list is notified afterwards, so its count and binding follow the new
 * _cr.
 */
public static String  _searchaye_textchanged(String _old,String _new) throws Exception{
String _s = _new;
// Persian yeh and kaf to their Arabic forms
_s = _s.replace("\u06cc","\u064a").replace("\u06a9","\u0643");
if ((_s).equals("") == false) { 
mostCurrent._cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery2("select * from Quran inner join fa_makarem on Quran.id = fa_makarem.ID  where  tr like ?",new String[]{"%"+_s+"%"}));
 }else {
mostCurrent._cr = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._sql1.ExecQuery("select * from chapters"));
 };
mostCurrent._lv.notifyDataSetChanged();
return "";
}

/**
 * Wraps the text in {BI} markers, and Style2 with style 1 (Typeface.BOLD) bolds what lies between
 * them. Returns the styled CharSequence.
 */
public static Object  _setbold(String _txt) throws Exception{
anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString _url = null;
_url = new anywheresoftware.b4a.agraham.richstring.RichStringBuilder.RichString();
_url.Initialize((CharSequence)(BA.ObjectToCharSequence("{BI}"+_txt+"{BI}")));
_url.Style2(1,"{BI}");
return _url.getObject();
}

/**
 * Copies the database from assets only when the internal copy is missing, so an existing copy and
 * its changes are kept. _sql1 is opened only once; later calls find it initialized and skip, so
 * the several handlers that call this can do so freely.
 */
public static String  _sqlinit(String _dbname) throws Exception{
// copy the database out of the assets on first use
if (File.Exists(File.getDirInternal(),_dbname)==anywheresoftware.b4a.keywords.Common.False) { 
File.Copy(File.getDirAssets(),_dbname,File.getDirInternal(),_dbname);
 };
if (mostCurrent._sql1.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) { 
mostCurrent._sql1.Initialize(File.getDirInternal(),_dbname,anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}

/**
 * Raised from onPause as activity_pause; takes no action.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}

/**
 * Raised as activity_resume from afterFirstLayout and ResumeMessage; takes no action.
 */
public static String  _activity_resume() throws Exception{
return "";
}

public static String  _createitems(int _count) throws Exception{
return "";
}

public static String  _customview1_scrollchange(int _firstvisibleindex,int _visiblecount) throws Exception{
return "";
}

    /**
     * Polls every 5 ms until the root layout has a non-zero width, then pins its layout params to
     * that measured size and runs afterFirstLayout once. It stops without rescheduling when that
     * is already done, or when no instance is current, as after a pause during the wait.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (afterFirstLayout) {
                return;
            }
            if (mostCurrent == null) {
                return;
            }
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
            mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
            afterFirstLayout = true;
            mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises the stored event name with "_click" added, passing the menu item title as sender, and
     * always reports the click handled.
     */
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

    /**
     * Runs activity_keypress for one key code, either inline or after being posted with kc set. A
     * null or true result consumes the key. After an explicit false, back (4) still finishes the
     * activity and is consumed, while other keys go to the default handling.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res) {
                return true;
            }
            if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Raises activity_resume after onResume returns, but only if the instance it was created for
     * is still mostCurrent. It holds that instance only through a weak reference, and checks
     * mostCurrent again just before raising.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            showsubject current = mostCurrent;
            if (current == null || current != activity.get()) {
                return;
            }
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (showsubject) Resume **");
            if (current != mostCurrent) {
                return;
            }
            processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
        }
    }
}
