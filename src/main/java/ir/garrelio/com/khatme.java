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

public class khatme extends Activity implements B4AActivity{
	public static khatme mostCurrent;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _adopentapcell = false;
public static String _adremove = "";
public static boolean _b = false;
public static int _countdown = 0;
public static int _cr3pos = 0;
public static boolean _downloadtrans = false;
public static boolean _enbletranssound = false;
public static int _endpage = 0;
public static int _idkhatme = 0;
public static int _intaye = 0;
public static int _intayeplay = 0;
public static anywheresoftware.b4a.objects.IntentWrapper _intent = null;
public static String _interstitialplacement = "";
public static int _intsoure = 0;
public static int _item_speed_rate = 0;
public static int _lastread = 0;
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public static boolean _nightmode = false;
public static String _publickey_myket = "";
public static int _sizearabic = 0;
public static int _sizefarsi = 0;
public static int _startpage = 0;
public static boolean _transsound = false;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.sql.SQL _sql = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cursor = null;
public b4a.example.dateutils _dateutils = null;
public com.myketbilling.core.MyketBilling _myketbilling = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curaudio = null;
public wir.hitex.recycler.Hitex_LayoutView _lv = null;
public wir.hitex.recycler.Hitex_Utils _utils = null;
public anywheresoftware.b4a.objects.ButtonWrapper _play = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pause = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr2 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnldownlaod = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowdownload = null;
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Builder _buildera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _stop = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curmfati = null;
public aghajari.retrofit.Amir_RetrofitRequest _request = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlactiondown = null;
public anywheresoftware.b4a.objects.PanelWrapper _exitfullsc = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _timelbl = null;
public anywheresoftware.b4a.objects.LabelWrapper _fav = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblsv = null;
public anywheresoftware.b4a.objects.ButtonWrapper _speed_rate = null;
public anywheresoftware.b4a.objects.ButtonWrapper _play2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _pause2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _pnlmediaplayer = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _repeataye = null;
public anywheresoftware.b4a.objects.Timer _timer1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _crdown = null;
public anywheresoftware.b4a.objects.B4XViewWrapper _checkboxtarjmejsoound = null;
public anywheresoftware.b4a.objects.ButtonWrapper _morebtn = null;
public anywheresoftware.b4a.objects.ButtonWrapper _transltion = null;
public anywheresoftware.b4a.objects.ButtonWrapper _bookmodebtn = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbldataaye = null;
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.act_matn _act_matn = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.sahifehshow _sahifehshow = null;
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

    // Polls until the root layout has been measured, then finishes activity creation.
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // This runs at most once per creation, because onCreate resets the flag to false.
            if (khatme.afterFirstLayout) {
                return;
            }
            // mostCurrent becomes null after a real pause, and the poll stops here without
            // finishing creation.
            if (khatme.mostCurrent == null) {
                return;
            }
            // A width of 0 means the root layout has not been measured yet. The check repeats
            // every 5 ms until it has a size.
            if (khatme.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // The root layout is pinned to its first measured pixel size before any user code runs
            // in activity_create.
            khatme.mostCurrent.layout.getLayoutParams().height = khatme.mostCurrent.layout.getHeight();
            khatme.mostCurrent.layout.getLayoutParams().width = khatme.mostCurrent.layout.getWidth();
            khatme.afterFirstLayout = true;
            khatme.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            khatme.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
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
            Boolean handled = (Boolean) khatme.processBA.raiseEvent2(khatme.this._activity, false, "activity_keypress", false,
                    keyCode);
            // A null result counts as handled. Only an explicit false lets the key fall through.
            if (handled != null && !handled) {
                // Unhandled back key closes the activity.
                if (keyCode == 4) {
                    khatme.this.finish();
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
            khatme mostCurrent = khatme.mostCurrent;
            // This runs after a post, so the activity may have been replaced in the meantime. The
            // weak reference is compared with the current instance so that a stale message never
            // resumes a newer activity.
            if (mostCurrent != null && mostCurrent == activity.get()) {
                khatme.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (khatme) Resume **");
                // This is re-checked right before raising activity_resume, so the event only
                // reaches the instance that is still current.
                if (mostCurrent != khatme.mostCurrent) {
                    return;
                }
                khatme.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // processBA is built only once per process. Each later creation reuses it and finishes any
        // earlier instance that is still alive, so only one khatme stays active.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.khatme")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = khatme.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (khatme).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout raises activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 is no title bar and flag 1024 is fullscreen, matching fullScreen and
        // includeTitle. requestFeature must come before setContentView.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        // The shared activity BA is cleared until afterFirstLayout stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout poll is posted here only when the call returns true. waitForLayout is handed
        // to the helper in every case.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, khatme.processBA, "ir.garrelio.com",
                "ir.garrelio.com.khatme");
        // This is a weak reference, so the shared BA does not keep a finished activity alive.
        khatme.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(khatme.processBA)) {
            if (isFirst) {
                khatme.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            khatme.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.khatme", khatme.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals must be set up before this activity's globals, and both before
        // activity_create runs.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (khatme) Create " + (isFirst ? "(first time)" : "") + " **");
        khatme.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        // After this, firstTime is true only for the first creation in the process.
        isFirst = false;
        // activity_create can start another activity or finish this one. In that case the resume
        // step is skipped.
        if (this != mostCurrent) {
            return;
        }
        khatme.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (khatme) Resume **");
        khatme.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // This is called through reflection because the method exists only from API 11. It
                // rebuilds the menu so that items added during activity_create appear.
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
        // If a hook returns true, it has built the menu itself and the item list below is skipped.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        if (menuItems == null) {
            // Returning false means no options menu is shown.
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
                        // A value of 1 shows the item in the action bar when there is room for it.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul so that "name_click" matches the sub names
            // used by raiseEventFromUI.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is enabled in onCreateOptionsMenu only when the
        // activity_actionbarhomeclick sub exists.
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
        return khatme.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        // The lookup is done once, on the first key press, and then cached for this instance.
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // The back key is handled asynchronously on newer platforms.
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
            // Both null and true count as handled, so super only sees the key when the sub returns
            // false.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // This keeps getIntent returning the latest intent instead of the one that started the
        // activity.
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
        // With dontPause set, activity_pause is still raised, but the process is not marked paused
        // and mostCurrent is kept.
        if (!dontPause) {
            BA.LogInfo("** Activity (khatme) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (khatme) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // This instance is remembered only when it is not finishing, so that the next onCreate can
        // finish it.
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
        // A null activityBA means the first layout has not finished yet. In that case
        // afterFirstLayout raises activity_resume itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        processBA.onActivityResult(requestCode, resultCode, intent);
        // Only the request and result codes reach the hook. The intent goes to processBA alone.
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 means granted. One event is queued for each permission, and
            // grantResults is read at the same index.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // The class named "main" in the app package is resolved by name at run time.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            // Any failure here is rethrown unchecked and aborts activity creation.
            throw new RuntimeException(e);
        }
    }

    public static void _activity_create(boolean firstTime) throws Exception {
        // activity_create runs as a resumable sub with no parent, so it can wait part-way and
        // continue later.
        new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
    }

    public static boolean _activity_keypress(int keyCode) throws Exception {
        Common.LogImpl("025231361", BA.NumberToString(keyCode), 0);
        // Back always resets _intaye to 0 before anything else.
        if (keyCode == Common.KeyCodes.KEYCODE_BACK) {
            _intaye = 0;
            if (!mostCurrent._main._namebook.equals("ziart")) {
                mostCurrent._main._namebook.equals("aytkorsi");
            }
            // Back first closes the download panel if it is showing.
            if (mostCurrent._pnldownlaod.getVisible()) {
                mostCurrent._pnldownlaod.setVisible(false);
                return true;
            }
            // _mp must already be initialized when back is pressed.
            _mp.Stop();
        }
        return false;
    }

    public static String _activity_pause(boolean userClosed) throws Exception {
        // Hand the current playback position over to the background player service.
        if (_mp.IsPlaying()) {
            _mp.Pause();
            mostCurrent._playbackground._posiosn = _mp.getPosition();
            Common.StartService(processBA, mostCurrent._playbackground.getObject());
        }
        return "";
    }

    public static String _activity_permissionresult(String permission, boolean result) throws Exception {
        // The directory is created, and _play_click run, only when write storage is granted. A
        // denial does nothing.
        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && result) {
            if (!Common.File.Exists(Common.File.getDirRootExternal(), "/quranmojtabaa")) {
                Common.File.MakeDir(Common.File.getDirRootExternal(), "/quranmojtabaa");
            }
            _play_click();
        }
        return "";
    }
}
