/*
 * A reading screen that shows a range of Quran pages as a scrolling list of verse cards with
 * translations. It plays verse audio one verse after another, downloads missing audio files and
 * saves how far the reader got. The framework half (onCreate, the layout wait, and the lifecycle
 * and key callbacks) raises named events on processBA, and those events land in the static
 * underscore methods. Those methods reach views and cursors through mostCurrent and share static
 * fields with other screens and with the background player. Activity_Create must run first,
 * because it opens the databases and builds the list and the page-range cursor _cr1. Playback is
 * driven by _mp_complete, and downloads run as chains in which each finished file starts the next.
 */
package ir.garrelio.com;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Builder;
import aghajari.retrofit.DownloadOptions;
import aghajari.retrofit.Retrofit;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.ParsMSGBOX;
import anywheresoftware.b4a.ariagplib.ARIAlib;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import com.maximus.id.id;
import com.myketbilling.core.MIabResult;
import com.myketbilling.core.MInventory;
import com.myketbilling.core.MPurchase;
import com.myketbilling.core.MyketBilling;
import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import flm.b4a.animationplus.AnimationPlusWrapper;
import ir.FastScroll.Hitex_FastScroll;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_RecyclerViewPager;
import wir.hitex.recycler.Hitex_Utils;

public class khatme extends Activity implements B4AActivity{
	/**
	 * Holds the instance currently in the foreground. onCreate and onResume set it, and onPause
	 * clears it unless dontPause is set. The static handlers reach views and cursors through it,
	 * so a handler that runs while it is null cannot touch the screen.
	 */
	public static khatme mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout. onCreate resets it, so each new
	 * instance runs afterFirstLayout once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first creation in this process. It is passed to activity_create and
	 * cleared right after, so Activity_Create sees a first-time flag only once.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event dispatcher, created by the first onCreate and reused by later instances.
	 * Every named event here is raised through it, including activity_create, the list binding
	 * calls and the timer ticks.
	 */
	public static BA processBA;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    
    /**
     * Weak link to an instance that paused without finishing. The next onCreate finishes it, so
     * only one of these screens stays alive; onDestroy clears the link.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves events running and mostCurrent
     * set.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of looking up an activity_keypress handler. Null means the lookup has not
     * happened yet, so it runs on the first key only; onKeyUpSubExist does the same for
     * activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public static boolean _adopentapcell = false;
public static String _adremove = "";
public static boolean _b = false;
/**
 * Index into _crdown of the next verse the donwloadAyeh chain handles. Each step that stores or
 * skips a file adds one.
 */
public static int _countdown = 0;
/**
 * Row of _cr3 whose start time _timer_tick checks next. It moves forward by one each time playback
 * passes that time, and a tap on a row sets it to that row.
 */
public static int _cr3pos = 0;
/**
 * When true, _downlaodayah stores files under number 2 instead of the chosen reciter, which is the
 * translation audio. Stopping or failing a download chain clears it.
 */
public static boolean _downloadtrans = false;
/**
 * User setting, saved in the file enbleTransSound2. When it is on, _mp_complete follows each
 * recited verse with its translation audio.
 */
public static boolean _enbletranssound = false;
/**
 * _startpage and _endpage bound, inclusively, the page column of the rows Activity_Create loads
 * into _cr1.
 */
public static int _endpage = 0;
/**
 * Id of the khatme table row whose lastRead column _lv_onbindviewholder updates as the list
 * scrolls.
 */
public static int _idkhatme = 0;
/**
 * Row index with several uses. It is the first visible row when playback starts, the next verse
 * _downlaodayah fetches, and the target of the go-to-verse dialog.
 */
public static int _intaye = 0;
/**
 * Index of the next _cr1 row that _mp_complete will load. It moves one past a verse once that
 * verse starts, so the verse playing is normally at _intayeplay minus one.
 */
public static int _intayeplay = 0;
public static anywheresoftware.b4a.objects.IntentWrapper _intent = null;
public static String _interstitialplacement = "";
public static int _intsoure = 0;
/**
 * Index 0 to 5 into the speed choices. _set_speed_mp turns it into 0.5 + index × 0.25, so the
 * default 2 gives normal speed 1.0 and 5 gives 1.75.
 */
public static int _item_speed_rate = 0;
/**
 * Row the list opens at and the row playback starts from. Activity_Create copies it into
 * _intayeplay and scrolls to it several times.
 */
public static int _lastread = 0;
/**
 * Single player shared by every play path in this class. Its events carry the MP prefix, so each
 * completed file reaches _mp_complete, which chains the verses.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
/**
 * Chooses the night or day colours in the bind step. It is saved in the file nightmdeBook.
 */
public static boolean _nightmode = false;
public static String _publickey_myket = "";
/**
 * Base text sizes for the Arabic and translation labels. A stored SizeArabic value replaces the
 * Arabic size and sets the translation size seven lower. The bind step then overrides both with
 * classseting's values.
 */
public static int _sizearabic = 0;
public static int _sizefarsi = 0;
public static int _startpage = 0;
/**
 * True while the next completion should play the translation of the verse just recited instead of
 * moving on. _mp_complete both sets and clears it.
 */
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
/**
 * Cursor over the verse rows of the chosen page range. List binding, playback, sharing and
 * downloads all move its position, so any code that reads a column must set the position first.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr1 = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr2 = null;
/**
 * Cursor whose rows carry start times in the farahmand and aytkorsi columns. _timer_tick and the
 * tap-to-play path read it.
 */
public anywheresoftware.b4a.sql.SQL.CursorWrapper _cr3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _title = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
/**
 * Download progress panel. Its visibility shows a download is running, and its tag holds the verse
 * index a 100-verse window started from.
 */
public anywheresoftware.b4a.objects.PanelWrapper _pnldownlaod = null;
public anywheresoftware.b4a.objects.LabelWrapper _lblshowdownload = null;
/**
 * Download client and its builder. They are rebuilt whenever the base address changes (a new
 * reciter or translation audio), and _downlaodayah uses whichever was built last.
 */
public aghajari.retrofit.Retrofit _retrofit = null;
public aghajari.retrofit.Builder _buildera = null;
public anywheresoftware.b4a.objects.ButtonWrapper _stop = null;
public anywheresoftware.b4a.sql.SQL.CursorWrapper _curmfati = null;
/**
 * Handle of the last download started. Calling Unsubscribe on it cancels that download.
 */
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
/**
 * Its text colour is the repeat switch: white makes the player loop the current verse.
 */
public anywheresoftware.b4a.objects.B4XViewWrapper _repeataye = null;
/**
 * One-second tick source for _timer1_tick, which updates the seek bar and the time label.
 */
public anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Cursor over every Quran row, walked by the donwloadAyeh chain.
 */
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
            // Either another run has already finished setup or no instance is live. In both cases
            // this pass stops and does not post itself again.
            if (khatme.afterFirstLayout) {
                return;
            }
            if (khatme.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout is not measured yet, so the check repeats every 5 ms
            // until it is.
            if (khatme.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Pins the measured height and width into the layout params before afterFirstLayout
            // builds the views.
            khatme.mostCurrent.layout.getLayoutParams().height = khatme.mostCurrent.layout.getHeight();
            khatme.mostCurrent.layout.getLayoutParams().width = khatme.mostCurrent.layout.getWidth();
            khatme.afterFirstLayout = true;
            khatme.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Turns a menu item click into the event <eventName>_click, with the item title passed as the
     * sender.
     */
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

    /**
     * Raises activity_keypress for one key. When the handler answers false for the back key, the
     * activity is finished; this is how _activity_keypress returning false closes the screen.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) khatme.processBA.raiseEvent2(khatme.this._activity, false, "activity_keypress", false,
                    keyCode);
            // A null result counts as handled, so only an explicit false reaches the back-key and
            // fall-through logic.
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

    /**
     * Posted from onResume so that activity_resume is raised after the current message, and only
     * if the same instance is still current.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            khatme mostCurrent = khatme.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                khatme.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (khatme) Resume **");
                // mostCurrent is read again here in case it changed after the check above.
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
        // The first instance in the process creates processBA. Later instances reuse it and finish
        // any older instance that was left paused.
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
        // Events stay paused until afterFirstLayout has raised activity_create and
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Feature 1 removes the title bar and flag 1024 makes the window full screen, matching the
        // fullScreen and includeTitle constants.
        getWindow().requestFeature(1);
        getWindow().setFlags(1024, 1024);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // If startFromActivity returns true, the layout poll is posted here after 5 ms. Otherwise
        // it is left to the starter helper, which was handed waitForLayout.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once per instance after layout. It builds the activity's BA and wrapper, initialises
     * globals, then raises activity_create followed by activity_resume. The mostCurrent checks
     * stop an instance that was replaced in the meantime.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, khatme.processBA, "ir.garrelio.com",
                "ir.garrelio.com.khatme");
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
        // Process globals are set up first, through main. Then the globals event runs _globals,
        // which creates this instance's views and cursors before activity_create uses them.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (khatme) Create " + (isFirst ? "(first time)" : "") + " **");
        khatme.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If another instance became current while activity_create ran, this one does not raise
        // resume.
        if (this != mostCurrent) {
            return;
        }
        khatme.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (khatme) Resume **");
        khatme.processBA.raiseEvent(null, "activity_resume");
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                // Calls invalidateOptionsMenu by reflection so that menu items added during
                // activity_create get built.
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects items added by event code; onCreateOptionsMenu turns them into real menu entries.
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
            // The home button is enabled only when a handler for the action bar home click exists.
            // Reflection is used, and any error is only printed.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true has built the menu itself, so the collected items are not
        // added.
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
                        // Value 1 is the show-if-room mode, so the item appears in the bar when it
                        // fits.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home button is reported as activity_actionbarhomeclick and consumed.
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

    /**
     * Returns the class other code uses as an event target or to start this screen, as the httpjob
     * setups below do.
     */
    public static Class<?> getObject() {
        return khatme.class;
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
            // The back key is handled asynchronously on newer platforms.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                // The key code travels inside the runnable and activity_keypress is raised later,
                // so the back key is reported as handled right away.
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are handled at once; keys the handler does not handle fall through to the
            // platform.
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
            // A null result or true from activity_keyup consumes the key.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the newest intent the one returned by getIntent from now on.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // No wrapper means afterFirstLayout never ran, so there is nothing to pause.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        // Open message boxes are dismissed before activity_pause is raised.
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (khatme) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (khatme) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        // Marking events paused and clearing mostCurrent is what makes the static handlers see no
        // live screen until onResume.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A paused instance that is not finishing is kept as previousOne, so a new instance can
        // finish it in onCreate.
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
        // mostCurrent is set before the resume message runs. The message is posted only when
        // afterFirstLayout has already built activityBA; the first resume of an instance comes
        // from afterFirstLayout instead.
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
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is reported as its own activity_permissionresult event. A grant result
        // of 0 is the platform's granted value.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Process globals live in main, and reflection calls its initializeProcessGlobals. Any
            // failure is rethrown unchecked, so creation stops.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Starts the Activity_Create resumable sub. The sub returns at its first Sleep and finishes
     * later on the message loop.
     */
    public static void _activity_create(boolean firstTime) throws Exception {
        new ResumableSub_Activity_Create(null, firstTime).resume(processBA, null);
    }

    /**
     * Handles the back key. It clears _intaye, then hides an open download panel and keeps the
     * screen. If no panel is open, it stops playback and returns false, so HandleKeyDelayed
     * finishes the activity. Other keys also return false and are left to the platform.
     */
    public static boolean _activity_keypress(int keyCode) throws Exception {
        Common.LogImpl("025231361", BA.NumberToString(keyCode), 0);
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
            _mp.Stop();
        }
        return false;
    }

    /**
     * Runs on every pause, including when the screen finishes. A paused or stopped player is not
     * handed over to the background service.
     */
    public static String _activity_pause(boolean userClosed) throws Exception {
        // Hand the current playback position over to the background player service.
        if (_mp.IsPlaying()) {
            _mp.Pause();
            mostCurrent._playbackground._posiosn = _mp.getPosition();
            // playbackground goes on from act_matn._intayeplay, the index the readers hand over.
            act_matn._intayeplay = _intayeplay;
            Common.StartService(processBA, mostCurrent._playbackground.getObject());
        }
        return "";
    }

    public static String _activity_permissionresult(String permission, boolean result) throws Exception {
        if (permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && result) {
            if (!Common.File.Exists(Common.File.getDirRootExternal(), "/quranmojtabaa")) {
                Common.File.MakeDir(Common.File.getDirRootExternal(), "/quranmojtabaa");
            }
            _play_click();
        }
        return "";
    }

public static String  _activity_resume() throws Exception{
// Hand playback over from the background service to this activity's player
if (mostCurrent._playbackground._mp.IsInitialized()){
if (mostCurrent._playbackground._mp.IsPlaying()){
// The service has moved act_matn._intayeplay on while the reader was away.
_intayeplay = act_matn._intayeplay;
mostCurrent._lv.SmoothScrollToPosition(_intayeplay);
mostCurrent._playbackground._mp.Pause();
// _intayeplay points past the verse the service is playing; lowered by one, _mp_complete() loads
// that verse.
_intayeplay = (int) (_intayeplay-1);
_mp_complete();
_mp.Pause();
// The player seeks to the service's position so the verse goes on where the service stopped.
_mp.setPosition(mostCurrent._playbackground._mp.getPosition());
_mp.Play();
mostCurrent._playbackground._first = Common.False;
Common.StopService(processBA,mostCurrent._playbackground.getObject());
 };
 };
// The background service is stopped on every resume, whether or not it was playing.
Common.StopService(processBA,mostCurrent._playbackground.getObject());
return "";
}
/**
 * Runs when a download started under the Amir name finishes. The chain continues while _intaye is
 * within 100 of the index saved in the panel tag, and the percent label is updated; past that
 * window the chain ends and its flags reset. For example, with a tag of 40 the chain runs while
 * _intaye is at most 140, and at _intaye 70 the label shows 50%.
 */
public static String  _amir_onsucess(String _taskname,String _dir,String _filename,long _filsize) throws Exception{
Common.LogImpl("024248321",_dir+"/"+_filename,0);
mostCurrent._pnldownlaod.setVisible(true);
// The panel's tag holds the last verse index to download
if (_intaye<=BA.ObjectToNumber(mostCurrent._pnldownlaod.getTag())+100.0 && mostCurrent._pnldownlaod.getVisible()) {
_downlaodayah();
double _total = BA.ObjectToNumber(mostCurrent._pnldownlaod.getTag())+100.0;
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence("%"+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(Common.Round2(_intaye/_total*100.0,2)))));
 }else {
_intaye = 0;
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
 };
return "";
}
/**
 * Plays a 400 ms scale-up from 80% to full size around the view's centre, once, as press feedback.
 * The view keeps no scaled state afterwards.
 */
public static String  _animscale(ConcreteViewWrapper _view) throws Exception{
AnimationPlusWrapper _anim = new AnimationPlusWrapper();
_anim.InitializeScaleCenter(mostCurrent.activityBA,"",0.8f,0.8f,1.0f,1.0f,_view.getObject());
_anim.setDuration(400L);
_anim.setRepeatCount(0);
_anim.setPersistAfter(false);
_anim.Start(_view.getObject());
return "";
}
/**
 * Stops the shared player before finishing the screen, so the verse does not keep playing after
 * the screen closes.
 */
public static String  _back_click() throws Exception{
_mp.Stop();
if (!mostCurrent._main._namebook.equals("ziart")) {
mostCurrent._main._namebook.equals("aytkorsi");
 };
mostCurrent._activity.Finish();
return "";
}
/**
 * Opens the page-by-page reader at page 1. The surah number comes from ma when its go-to-surah
 * flag is set, and otherwise from the intsurah extra of the starting intent.
 */
public static String  _bookmodebtn_click() throws Exception{
ConcreteViewWrapper _btn = (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA));
BA.ObjectToString(false);
if (mostCurrent._ma._goayesurhe) {
_intsoure = mostCurrent._ma._intgoayesurhe;
Common.LogImpl("026411014",BA.NumberToString(mostCurrent._ma._intgoayesurhe),0);
 }else {
_intsoure = (int) BA.ObjectToNumber(_intent.GetExtra("intsurah"));
 };
// The page reader (showlinepage) plays through mycod._sqldb; listbooks._sql is open here.
mycod._sqlinit(mostCurrent.activityBA,"quran.db");
mostCurrent._showlinepage._npage = 1;
Common.StartActivity(processBA,mostCurrent._showlinepage.getObject());
return "";
}
/**
 * Shows the progress of the download-all service: its _countdown over the fixed total 6235, as a
 * percent rounded to two places. For example, 1247 done shows 20 %.
 */
public static String  _calldownloadall() throws Exception{
double _count = mostCurrent._donwloadall._countdown;
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(BA.NumberToString(Common.Round2(_count/6235.0*100.0,2))+" %"));
return "";
}
/**
 * Saves the translation-sound switch. When it is switched on while the player panel is open and
 * the translation file is missing, it builds a download client for translation audio and offers
 * the download dialog.
 */
public static String  _checkboxtarjmejsoound_checkedchange(boolean _checked) throws Exception{
_enbletranssound = _checked;
File.WriteString(File.getDirInternal(),"enbleTransSound2",BA.ObjectToString(_enbletranssound));
Common.LogImpl("027459587",BA.ObjectToString(_enbletranssound),0);
if (!mostCurrent._pnlmediaplayer.getVisible()) {
return "";
 };
// Translation files start with number 2, then a three-digit chapter and a three-digit verse part.
// Here the verse part is the cursor's row count minus 2.
String _filename = BA.NumberToString(2)+Common.NumberFormat2(Double.parseDouble(mostCurrent._cr1.GetString("Chapter")),3,3,0,false)+Common.NumberFormat2(mostCurrent._cr1.getRowCount()-2,3,3,0,false);
if (mostCurrent._pnlmediaplayer.getVisible() && _checked) {
if (!File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_filename+".qm")) {
mostCurrent._buildera = new Builder();
mostCurrent._buildera.Initialize(processBA).baseUrl("http://audio-files.example/quran/reciter/");
mostCurrent._buildera.addCache(false);
mostCurrent._buildera.FollowRedirects(true);
mostCurrent._buildera.FollowSslRedirects(true);
mostCurrent._buildera.addCookie(false);
// Retry policies registered under the Amir name: up to 5 retries while the network is available
// and when a response is not successful.
mostCurrent._buildera.Retry(5,processBA,"Amir").NetworkAvailable();
mostCurrent._buildera.Retry(5,processBA,"Amir").NetworkResponse().IsNotSuccessful();
mostCurrent._buildera.Build(processBA);
mostCurrent._retrofit.Initialize(processBA,mostCurrent._buildera);
// With _downloadtrans set, _downlaodayah stores the files it fetches under number 2.
_downloadtrans = true;
_showdialogdonwload();
 };
 };
return "";
}
/**
 * Returns a waitable result that becomes true when a fixed web page downloads and false when the
 * download fails.
 */
public static Common.ResumableSubWrapper  _checkconnected() throws Exception{
ResumableSub_CheckConnected rsub = new ResumableSub_CheckConnected(null);
rsub.resume(processBA, null);
return (Common.ResumableSubWrapper) AbsObjectWrapper.ConvertToWrapper(new Common.ResumableSubWrapper(), rsub);
}
public static String  _closepnl_mediaolyer_click() throws Exception{
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),Common.False);
return "";
}
/**
 * Formats milliseconds as minutes:seconds with two-digit seconds. 75400 ms rounds to 75 s and
 * gives 1:15; 5000 ms gives 0:05.
 */
public static String  _converttotimeforactqurant(int _ms) throws Exception{
int _seconds = 0;
int _minutes = 0;
int _remainingseconds = 0;
_seconds = (int) (Common.Round(_ms/(double)1000));
_minutes = (int) (Common.Floor(_seconds/(double)60));
_remainingseconds = (int) (_seconds%60);
return Common.NumberFormat(_minutes,(int) (1),(int) (0))+":"+Common.NumberFormat(_remainingseconds,(int) (2),(int) (0));
}
/**
 * Starts one step of the download-all chain. Each step starts the next, so one call keeps
 * downloading until a download fails.
 */
public static void  _donwloadayeh() throws Exception{
new ResumableSub_donwloadAyeh(null).resume(processBA, null);
}
/**
 * Download progress in percent: downloaded megabytes over total megabytes, rounded to two places,
 * then times 100. For example, 3.3 of 10 MB shows 33.
 */
public static String  _downfile_onprogress(String _filename,int _progress,long _downloadedbytes,long _totalbytes) throws Exception{
float _downloadedmb = 0f;
float _totalmb = 0f;
_downloadedmb = (float) (_downloadedbytes/(double)1024/(double)1024);
_totalmb = (float) (_totalbytes/(double)1024/(double)1024);
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence("% "+mostCurrent._mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(Common.Round2((_downloadedmb/(double)_totalmb),(int) (2))*100))));
return "";
}
/**
 * A finished single-file download from _playmfati or _playnahj hides the panel, shows a toast and
 * loads the file into the player. It does not start playback.
 */
public static String  _downfile_onsucess(String _taskname,String _dir,String _filename,long _filsize) throws Exception{
mostCurrent._pnldownlaod.setVisible(Common.False);
Common.LogImpl("025362434",_dir+"/"+_filename,0);
Common.ToastMessageShow(BA.ObjectToCharSequence(mostCurrent._mycod._mytextfs(mostCurrent.activityBA,"\u0628\u0627 \u0645\u0648\u0641\u0642\u0639\u06cc\u062a \u062f\u0627\u0646\u0644\u0648\u062f \u0634\u062f \u0627\u06a9\u0646\u0648\u0646 \u0645\u06cc \u062a\u0648\u0627\u0646\u06cc\u062f \u06af\u0648\u0634 \u06a9\u0646\u06cc\u062f",18).getObject()),Common.True);
_mp.Load(_dir,_filename);
return "";
}
/**
 * Starts the download of one verse at _intaye, first skipping rows whose file is already stored,
 * then moves _intaye on by one; the Amir success handler calls it again to continue. The server
 * path is chapter and verse plus .mp3, while the stored name adds the reciter number in front and
 * ends in .qm. For example, reciter 3, chapter 2, verse 255 is fetched as 002255.mp3 and stored as
 * 3002255.qm.
 */
public static String  _downlaodayah() throws Exception{
int _qar = 0;
String _chapterstr = "";
try {
mostCurrent._cr1.setPosition(_intaye);
mostCurrent._pnldownlaod.setVisible(Common.True);
// The reciter number is read as text from qareea. A missing or non-numeric file throws, and the
// catch below ends the chain.
_qar = (int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea")));
if (_downloadtrans) { 
_qar = (int) (2);};
_chapterstr = BA.NumberToString(_qar)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
if (File.Exists(File.getDirRootExternal()+"/quranmojtabaa",_chapterstr+".qm")) { 
// Skip the verses whose audio file is already downloaded
final int _rowcount = mostCurrent._cr1.getRowCount();
for (int _i = _intaye ; _i <= _rowcount; _i++) {
mostCurrent._cr1.setPosition(_i);
_chapterstr = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
if (!File.Exists(File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_qar)+_chapterstr+".qm")) {
break;
};
_intaye = (int) (_intaye+1);
Common.LogImpl("024182807",">>>"+BA.NumberToString(_intaye),Colors.Magenta);
}
 };
Common.LogImpl("024182815",BA.NumberToString(_intaye),0);
_chapterstr = Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Chapter"))),(int) (3),(int) (3),(int) (0),Common.False)+Common.NumberFormat2((double)(Double.parseDouble(mostCurrent._cr1.GetString("Verse"))),(int) (3),(int) (3),(int) (0),Common.False);
// The download streams into the audio folder under the reciter-prefixed name built on the next
// line.
DownloadOptions _options = mostCurrent._retrofit.SetDownloadOptions().Streaming(Common.True);
_options.Copy(File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.NumberToString(_qar)+_chapterstr+".qm").Build();
Common.LogImpl("024182825",_chapterstr,Colors.Red);
mostCurrent._request = mostCurrent._retrofit.Download("Amir",_chapterstr+".mp3");
_intaye = (int) (_intaye+1);
 } 
       catch (Exception e) {
			// Any error hides the panel, clears the translation flag and resets _intaye to 0, so
			// the next chain starts from the first row.
			processBA.setLastException(e);
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
_intaye = 0;
Common.LogImpl("024182832",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
Common.LogImpl("024182833",BA.NumberToString(_intaye),0);
};
Common.LogImpl("024182838",_chapterstr,Colors.Green);
return "";
}
/**
 * Positions the Audio cursor on the stored reciter's row and opens a cursor over all Quran rows,
 * then starts the donwloadAyeh chain at _countdown. Each step reads its address prefix from that
 * Audio row's Url column.
 */
public static String  _download_all() throws Exception{
mostCurrent._curaudio = new SQL.CursorWrapper();
mostCurrent._curaudio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
mostCurrent._curaudio.setPosition((int) (2));
double _qareastr = Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea"));
if (File.Exists(File.getDirInternal(),"qareea")) { 
mostCurrent._curaudio.setPosition((int) (Double.parseDouble(File.ReadString(File.getDirInternal(),"qareea"))));
};
mostCurrent._crdown = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("Select * From Quran "));
_donwloadayeh();
return "";
}
/**
 * Leaves full-screen mode. The top bar slides back to 0 and the bottom bar to 89% of the height.
 * The list again starts below the top bar (8% of height plus 3% of width) and ends 5.6% of width
 * above the bottom bar.
 */
public static String  _exitfullsc_click() throws Exception{
mostCurrent._exitfullsc.SetVisibleAnimated((int) (200),Common.False);
mostCurrent._actionbar.SetLayoutAnimated((int) (800),(int) (0),(int) (0),mostCurrent._actionbar.getWidth(),mostCurrent._actionbar.getHeight());
mostCurrent._pnlactiondown.SetLayoutAnimated((int) (800),(int) (0),Common.PerYToCurrent((float) (89),mostCurrent.activityBA),mostCurrent._pnlactiondown.getWidth(),mostCurrent._pnlactiondown.getHeight());
mostCurrent._lv.setTop((int) (Common.PerYToCurrent((float) (8),mostCurrent.activityBA)+Common.PerXToCurrent((float) (3),mostCurrent.activityBA)));
mostCurrent._lv.setHeight((int) (mostCurrent._pnlactiondown.getTop()-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA)));
return "";
}
/**
 * Adds the current reading to the favourites list, or removes it when it is already there, and
 * saves the list each time. An entry is intsurah, title and book joined by commas, such as
 * 2,<title text>,quran. The button colour flips on every tap, whichever branch runs.
 */
public static String  _fav_click() throws Exception{
LabelWrapper _btnfav = null;
anywheresoftware.b4a.objects.collections.List _listdar = null;
_btnfav = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(Common.Sender(mostCurrent.activityBA)));
// Toggle the favourite button's colour
if (_btnfav.getTextColor()==0xFFFFD981) { 
_btnfav.setTextColor((int) (0xFFD21F1F));
 }else {
_btnfav.setTextColor((int) (0xFFFFD981));
 };
_listdar = new anywheresoftware.b4a.objects.collections.List();
_listdar.Initialize();
if (File.Exists(File.getDirInternal(),"listfav")) { 
_listdar = File.ReadList(File.getDirInternal(),"listfav");
};
if (_listdar.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook)==-1) { 
_listdar.Add((Object)(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook));
Common.LogImpl("025755666",BA.NumberToString(1),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),Common.True);
 }else {
_listdar.RemoveAt(_listdar.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah"))+","+mostCurrent._title.getText()+","+mostCurrent._main._namebook));
Common.LogImpl("025755670",BA.NumberToString(0),0);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0627\u0632 \u0639\u0644\u0627\u0642\u0645\u0646\u062f\u06cc \u0647\u0627 \u062d\u0630\u0641 \u0634\u062f"),Common.True);
 };
File.WriteList(File.getDirInternal(),"listfav",_listdar);
return "";
}
/**
 * While the purchase marker removeadall is missing, counts calls in intpostionBuy and opens the
 * purchase screen. A stored count is used only if it is 1 to 8 digits; otherwise counting restarts
 * from 0. Callers read the same file: list taps open this once it is above 6, and the play button
 * once it is above 7.
 */
public static String  _formbuy() throws Exception{
Common.LogImpl("027197442","1",Colors.Green);
 if (File.Exists(File.getDirInternal(),"removeadall")==false) {
int i = 0 ;
 if (File.Exists(File.getDirInternal(),"intpostionBuy")) {
 String s = File.ReadString(File.getDirInternal(),"intpostionBuy").trim();
 if ( Common.Regex.IsMatch("[0-9]{1,8}",s)) {
 i = (int)(Double.parseDouble(s));
  }
  }
  i = i+1;
 
 
File.WriteString(File.getDirInternal(),"intpostionBuy",BA.NumberToString(i));
 Common.LogImpl("027197454","2",Colors.Green);
 if (i>0 || i==14||i==15||i==16||i==17||i==19||i==22||i==28||i==30||i==25||i==40||i==60) {

 Common.StartActivity(processBA, form_buy.getObject());
 
 
 }
 
 }
 return "";
}
/**
 * Gives the list the full height below a margin of 3% of the width. The top bar slides up by its
 * own height and the bottom bar down to 100% of the height, so only the exit button appears.
 */
public static String  _fullscmode_click() throws Exception{
mostCurrent._lv.setTop(Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._lv.setHeight(Common.PerYToCurrent((float) (100),mostCurrent.activityBA)-Common.PerXToCurrent((float) (3),mostCurrent.activityBA));
mostCurrent._actionbar.SetLayoutAnimated((int) (800),(int) (0),(int) (-mostCurrent._actionbar.getHeight()),mostCurrent._actionbar.getWidth(),mostCurrent._actionbar.getHeight());
mostCurrent._pnlactiondown.SetLayoutAnimated((int) (800),(int) (0),Common.PerYToCurrent((float) (100),mostCurrent.activityBA),mostCurrent._pnlactiondown.getWidth(),mostCurrent._pnlactiondown.getHeight());
mostCurrent._exitfullsc.SetVisibleAnimated((int) (200),Common.True);
return "";
}
/**
 * Starts the reciter chooser.
 */
public static void  _gharysbtn_click() throws Exception{
ResumableSub_gharysBTN_Click rsub = new ResumableSub_gharysBTN_Click(null);
rsub.resume(processBA, null);
}
/**
 * Creates fresh view wrappers, cursors and download objects for this instance and resets the
 * per-screen flags. It runs through the globals event before activity_create, so everything
 * Activity_Create touches already exists. _b starts true, so translations show until
 * transmodeKhatme says otherwise.
 */
public static String  _globals() throws Exception{
mostCurrent._sql = new SQL();
mostCurrent._cursor = new SQL.CursorWrapper();
_transsound = anywheresoftware.b4a.keywords.Common.False;
_enbletranssound = anywheresoftware.b4a.keywords.Common.False;
_downloadtrans = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._adremove = "adremove";
mostCurrent._publickey_myket = "YOUR_MYKET_PUBLIC_KEY";
mostCurrent._myketbilling = new MyketBilling();
mostCurrent._interstitialplacement = "YOUR_INTERSTITIAL_PLACEMENT_ID";
_adopentapcell = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._curaudio = new SQL.CursorWrapper();
mostCurrent._lv = new Hitex_LayoutView();
mostCurrent._utils = new Hitex_Utils();
mostCurrent._play = new ButtonWrapper();
mostCurrent._pause = new ButtonWrapper();
_sizearabic = (int) (25);
_sizefarsi = (int) (16);
_b = anywheresoftware.b4a.keywords.Common.True;
mostCurrent._cr1 = new SQL.CursorWrapper();
mostCurrent._cr2 = new SQL.CursorWrapper();
mostCurrent._cr3 = new SQL.CursorWrapper();
_cr3pos = (int) (0);
mostCurrent._panel = new PanelWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._title = new LabelWrapper();
mostCurrent._actionbar = new PanelWrapper();
mostCurrent._pnldownlaod = new PanelWrapper();
mostCurrent._lblshowdownload = new LabelWrapper();
_nightmode = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._retrofit = new Retrofit();
mostCurrent._buildera = new Builder();
mostCurrent._stop = new ButtonWrapper();
mostCurrent._curmfati = new SQL.CursorWrapper();
mostCurrent._request = new Amir_RetrofitRequest();
mostCurrent._pnlactiondown = new PanelWrapper();
mostCurrent._exitfullsc = new PanelWrapper();
mostCurrent._seekbar1 = new SeekBarWrapper();
mostCurrent._timelbl = new LabelWrapper();
mostCurrent._fav = new LabelWrapper();
mostCurrent._lblsv = new LabelWrapper();
mostCurrent._speed_rate = new ButtonWrapper();
mostCurrent._play2 = new ButtonWrapper();
_item_speed_rate = (int) (2);
mostCurrent._pause2 = new ButtonWrapper();
mostCurrent._pnlmediaplayer = new PanelWrapper();
mostCurrent._repeataye = new B4XViewWrapper();
mostCurrent._timer1 = new Timer();
// timer1 ticks every second into _timer1_tick; the play paths enable it.
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._crdown = new SQL.CursorWrapper();
_countdown = (int) (0);
mostCurrent._checkboxtarjmejsoound = new B4XViewWrapper();
mostCurrent._morebtn = new ButtonWrapper();
mostCurrent._transltion = new ButtonWrapper();
mostCurrent._bookmodebtn = new ButtonWrapper();
mostCurrent._lbldataaye = new LabelWrapper();
return "";
}
/**
 * Jumps the list to the next verse to play, which Activity_Create set from _lastread.
 */
public static String  _gotolasteread() throws Exception{
mostCurrent._lv.ScrollToPosition(_intayeplay);
return "";
}
public static String  _initdatabase() throws Exception{
 // copy the bundled database to internal storage on first use
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db")==anywheresoftware.b4a.keywords.Common.False) {
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"khatme.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db");
 };
// The database is opened once per instance with the create flag on; later calls keep the open
// connection.
if (mostCurrent._sql.IsInitialized()==anywheresoftware.b4a.keywords.Common.False) {
mostCurrent._sql.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"khatme.db",anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Flips night mode, redraws every row so the bind step applies the new colours, and saves the
 * setting. Activity_Create calls this once when the saved value is true, which turns the fresh
 * false into true.
 */
public static String  _lblnight_click() throws Exception{
_nightmode = anywheresoftware.b4a.keywords.Common.Not(_nightmode);
anywheresoftware.b4a.keywords.Common.LogImpl("025493506",BA.ObjectToString(_nightmode),0);
mostCurrent._lv.notifyDataSetChanged();
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"nightmdeBook",BA.ObjectToString(_nightmode));
return "";
}
/**
 * The list has one item per row of _cr1.
 */
public static int  _lv_getitemcount() throws Exception{
return mostCurrent._cr1.getRowCount();
}
/**
 * Handles a tap on a verse row. If there is no purchase and more than 6 buy prompts are counted,
 * it opens the buy form and stops. Books other than quran ignore taps. Otherwise it offers play,
 * copy, share, bookmark and commentary for the tapped row; copy and share send the Arabic text
 * with its verse number, the translation and the title.
 */
public static String  _lv_itemclick(anywheresoftware.b4a.objects.PanelWrapper pan,int index) throws Exception{
int _time = 0;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"removeadall")==anywheresoftware.b4a.keywords.Common.False) { 
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intpostionBuy")) { 
// intpostionBuy is parsed here without a format check; _formbuy only ever writes digits to it.
_time = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"intpostionBuy")));};
if (_time>6) {
_formbuy();
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);};};
if (main._namebook.equals("quran")==anywheresoftware.b4a.keywords.Common.False) {
return BA.ObjectToString(anywheresoftware.b4a.keywords.Common.True);
 };
id _id = new id();
List _jo = new List();
_jo.Initialize();
mostCurrent._cr1.setPosition(index);
CSBuilder _b1 = new CSBuilder();
CSBuilder _b2 = new CSBuilder();
CSBuilder _b3 = new CSBuilder();
CSBuilder _b4 = new CSBuilder();
CSBuilder _b6 = new CSBuilder();
_b1.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u25b6\ufe0f  \u067e\u062e\u0634 ")).PopAll();
_b2.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udccb  \u06a9\u067e\u06cc \u0622\u06cc\u0647 ")).PopAll();
_b3.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u2934\ufe0f \ufe0f\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0622\u06cc\u0647 ")).PopAll();
_b4.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udd16  \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc")).PopAll();
_b6.Initialize().Typeface(mostCurrent._mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\ud83d\udcd6  \u062a\u0641\u0633\u06cc\u0631 \u0622\u06cc\u0647")).PopAll();
_jo.Add((Object)(_b1.getObject()));
_jo.Add((Object)(_b2.getObject()));
_jo.Add((Object)(_b3.getObject()));
_jo.Add((Object)(_b4.getObject()));
_jo.Add((Object)(_b6.getObject()));
 // chosen item: 0 play, 1 copy, 2 share, 3 bookmark, 4 commentary
int _clk = 0;
_clk = _id.InputList1(_jo,"",mostCurrent.activityBA);
String _text = "";
// The verse number is passed through mycod._convertfa2en and wrapped in the ornate parenthesis
// characters U+FD3F and U+FD3E.
_text = mostCurrent._cr1.GetString("Arabic")+"\ufd3f"+mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(mostCurrent._cr1.GetInt("Verse")))+"\ufd3e";
_text = _text+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._cr1.GetString("tr")+anywheresoftware.b4a.keywords.Common.CRLF+mostCurrent._title.getText();
if (_clk==1) { 
new ARIAlib().setClipboadText(_text);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u067e\u06cc \u0634\u062f \u2705"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_clk==2) { 
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(new ARIAlib().ShareText(_text,"share with : ")));
 };
if (_clk==3) { 
List _newlist = new List();
_newlist.Initialize();
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave")) { 
_newlist = anywheresoftware.b4a.keywords.Common.File.ReadList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave");
 };
// A bookmark is title, intsurah, row and tab joined by slashes and appended to listSave, so the
// same row can be saved more than once.
_newlist.Add((Object)(mostCurrent._title.getText()+"/"+BA.ObjectToString(_intent.GetExtra("intsurah"))+"/"+BA.NumberToString(index)+"/"+BA.ObjectToString(mostCurrent._listbooks._swichtab1)));
anywheresoftware.b4a.keywords.Common.File.WriteList(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"listSave",_newlist);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("\u0628\u0647 \u0646\u0634\u0627\u0646\u0647 \u06af\u0630\u0627\u0631\u06cc \u0647\u0627 \u0627\u0636\u0627\u0641\u0647 \u0634\u062f"),anywheresoftware.b4a.keywords.Common.False);
 };
if (_clk==4) { 
SQL.CursorWrapper _cr01 = new SQL.CursorWrapper();
// The chapters row supplies the surah name for the commentary page address below. That address is
// opened with a VIEW intent.
_cr01 = (SQL.CursorWrapper) (AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), mostCurrent._listbooks._sql.ExecQuery("select*from chapters where chapter="+mostCurrent._cr1.GetString("Chapter"))));
_cr01.setPosition((int) (0));
String _geturl = "";
_geturl = "https://wiki.ahlolbait.com/\u0622\u06cc\u0647_"+BA.NumberToString(mostCurrent._cr1.GetInt("Verse"))+"_\u0633\u0648\u0631\u0647_"+_cr01.GetString("surahNames")+"#.D9.85.D8.B9.D8.A7.D9.86.DB.8C_.DA.A9.D9.84.D9.85.D8.A7.D8.AA_.D8.A2.DB.8C.D9.87";
IntentWrapper _i = new IntentWrapper();
_i.Initialize("android.intent.action.VIEW",_geturl);
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_i.getObject()));
anywheresoftware.b4a.keywords.Common.LogImpl("023461973",""+_geturl,0);
 };
// Play from the tapped row. For the ziart and ayetkorsi books the player seeks to the row's start
// time in _cr3, and to 0 for other books. An idle player then starts with the chosen speed and
// repeat mode, and the row is recorded in _cr3pos for _timer_tick.
if (_clk==0) { 
try {
mostCurrent._cr3.setPosition(index);
_mp.setPosition(main._namebook.equals("ziart") ? mostCurrent._cr3.GetInt("farahmand") : (main._namebook.equals("ayetkorsi") ? mostCurrent._cr3.GetInt("aytkorsi") : 0));
if (_mp.IsPlaying()==anywheresoftware.b4a.keywords.Common.False) {
_set_speed_mp();
if (mostCurrent._repeataye.getTextColor()==anywheresoftware.b4a.keywords.Common.Colors.White) {
_mp.setLooping(anywheresoftware.b4a.keywords.Common.True);
 }else {
_mp.setLooping(anywheresoftware.b4a.keywords.Common.False);
 };
_mp.Play();
mostCurrent._pnlmediaplayer.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._pnlmediaplayer.BringToFront();
mostCurrent._play.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pause.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._play2.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._pause2.setVisible(anywheresoftware.b4a.keywords.Common.True);
 };
_cr3pos = index;
 } 
       catch (Exception e133) {
			processBA.setLastException(e133);Common.LogImpl("023462015",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
_intayeplay = index;
if (main._namebook.equals("quran")) { 
_mp_complete();};
 };
 };
return "";
}

    /**
     * Fills one verse card. The title shows page and juz, the first label gets the Arabic text
     * with its verse number and the second the translation. The labels are then measured so the
     * card fits, with or without the translation according to _b. Colours follow night mode, and
     * every bind also saves the visible row as this khatme's lastRead.
     */
    public static String _lv_onbindviewholder(PanelWrapper parent, int position) throws Exception {
        // Layout L2 nests a card panel in the row, a content panel in the card, and the two labels
        // in the content panel, so views are found by child index.
        PanelWrapper card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) parent.GetView(0).getObject());
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) card.GetView(0).getObject());
        LabelWrapper lblArabic = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(0).getObject());
        LabelWrapper lblTranslation = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(1).getObject());
        // _cr1 is shared, so its position is set to this row before any column is read.
        khatme.mostCurrent._cr1.setPosition(position);
        LabelWrapper title = khatme.mostCurrent._title;
        // The title follows the most recently bound row, showing its page and juz after digit
        // conversion.
        title.setText(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 "
                + mycod._convertfa2en(khatme.mostCurrent.activityBA,
                khatme.mostCurrent._cr1.GetString("Page") + "  \u062c\u0632 " + khatme.mostCurrent._cr1.GetString("Juz"))));
        String arabicText = khatme.mostCurrent._cr1.GetString("Arabic");
        lblArabic.setText(BA.ObjectToCharSequence(arabicText + "\ufd3f"
                + mycod._convertfa2en(khatme.mostCurrent.activityBA, BA.NumberToString(khatme.mostCurrent._cr1.GetInt("Verse")))
                + "\ufd3e"));
        lblArabic.setTextSize(_sizearabic);
        lblTranslation.setText(BA.ObjectToCharSequence(khatme.mostCurrent._cr1.GetString("tr")));
        lblTranslation.setTextSize(_sizefarsi);
        // _lbldataaye first gets the Arabic text, then the chapter's SurehErab column. The chapter
        // cursor is closed right after that read.
        khatme.mostCurrent._lbldataaye.setText(BA.ObjectToCharSequence(khatme.mostCurrent._cr1.GetString("Arabic")));
        SQL.CursorWrapper chapterCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                listbooks._sql.ExecQuery("select*from chapters where chapter ="
                + khatme.mostCurrent._cr1.GetString("Chapter")));
        chapterCursor.setPosition(0);
        khatme.mostCurrent._lbldataaye.setText(BA.ObjectToCharSequence(chapterCursor.GetString("SurehErab")));
        chapterCursor.Close();
        // Font, size and colour come from classseting after _load2, and they override the sizes
        // set from _sizearabic and _sizefarsi above.
        classseting settings = new classseting();
        if (!settings.IsInitialized()) {
            settings._initialize(processBA);
        }
        settings._load2();
        lblArabic.setTypeface(TypefaceWrapper.LoadFromAssets(settings._getfont()));
        lblArabic.setTextSize(settings._gettextsize());
        lblArabic.setTextColor(settings._gettextcolor());
        lblTranslation.setTextSize(settings._gettranslationtextsize());
        lblTranslation.setTypeface(TypefaceWrapper.LoadFromAssets(settings._gettranslationfont()));
        lblTranslation.setTextColor(settings._gettranslationtextcolor());
        // Heights are measured from the text only after font and size are set, because both change
        // the height the text needs.
        lblArabic.setHeight((int) khatme.mostCurrent._utils.GetTextHeight(lblArabic));
        lblTranslation.setHeight((int) khatme.mostCurrent._utils.GetTextHeight(lblTranslation));
        lblTranslation.setTop(lblArabic.getHeight() + Common.PerYToCurrent(2.0F, khatme.mostCurrent.activityBA));
        // The black set here is replaced in both colour branches below.
        lblArabic.setTextColor(-16777216);
        boolean showTranslation = _b;
        if (showTranslation) {
            // With the translation shown, the content height is both label heights plus 4% of the
            // screen height; without it, the Arabic height plus 2%. The row adds 1.5% of the width
            // below the card.
            content.setHeight(lblArabic.getHeight() + lblTranslation.getHeight()
                    + Common.PerYToCurrent(4.0F, khatme.mostCurrent.activityBA));
        } else if (!showTranslation) {
            content.setHeight(lblArabic.getHeight() + Common.PerYToCurrent(2.0F, khatme.mostCurrent.activityBA));
        }
        parent.setHeight(content.getHeight() + Common.PerXToCurrent(1.5F, khatme.mostCurrent.activityBA));
        card.setHeight(content.getHeight());
        content.setColor(-3148601);
        if (_nightmode) {
            khatme.mostCurrent._activity.setColor(-15854047);
            content.setColor(-15194829);
            lblArabic.setTextColor(-1);
            lblTranslation.setTextColor(-3355444);
            khatme.mostCurrent._pnlactiondown.setColor(-15194829);
            khatme.mostCurrent._actionbar.setColor(-15261397);
        } else {
            khatme.mostCurrent._activity.setColor(-1581875);
            khatme.mostCurrent._actionbar.setColor(mycod._colorthem);
            khatme.mostCurrent._pnlactiondown.setColor(mycod._colorthem);
            ColorDrawable contentBackground = new ColorDrawable();
            contentBackground.Initialize(-529711, Common.DipToCurrent(6));
            content.setBackground(contentBackground.getObject());
            ColorDrawable cardBackground = new ColorDrawable();
            cardBackground.Initialize(-529711, Common.DipToCurrent(8));
            card.setBackground(cardBackground.getObject());
            lblArabic.setTextColor(settings._gettextcolor());
            lblTranslation.setTextColor(settings._gettranslationtextcolor());
        }
        lblArabic.setGravity(5);
        lblTranslation.setGravity(5);
        // _lblsv copies the text and style of the last bound Arabic label.
        khatme.mostCurrent._lblsv.setText(BA.ObjectToCharSequence(lblArabic.getText()));
        khatme.mostCurrent._lblsv.setTextSize(lblArabic.getTextSize());
        khatme.mostCurrent._lblsv.setTypeface(lblArabic.getTypeface());
        khatme.mostCurrent._lblsv.setTextColor(lblArabic.getTextColor());
        khatme.mostCurrent._lblsv.setBackground(lblArabic.getBackground());
        content.setElevation(Common.DipToCurrent(6));
        // remember the reading position of this khatme
        if (khatme.mostCurrent._lv.GetVisibleItemPosition(true, true) != -1) {
            khatme.mostCurrent._sql.ExecNonQuery("update khatme set lastRead = "
                    + BA.NumberToString(khatme.mostCurrent._lv.GetVisibleItemPosition(true, false)) + " where id = "
                    + BA.NumberToString(_idkhatme));
        }
        Common.LogImpl("023330935", BA.NumberToString(khatme.mostCurrent._lv.GetVisibleItemPosition(true, false)), 0);
        Common.LogImpl("023330936", BA.NumberToString(position), 0);
        return "";
    }

    /**
     * Each new row loads layout L2, and the bind step then finds its views by index.
     */
    public static String _lv_oncreateviewholder(PanelWrapper parent, int viewType) throws Exception {
        parent.LoadLayout("L2", mostCurrent.activityBA);
        return "";
    }

    /**
     * Lowers the Arabic and translation text sizes by one, saves them through classseting and
     * redraws every row so the heights are measured again.
     */
    public static String _mines_click() throws Exception {
        classseting settings = new classseting();
        settings._initialize(processBA);
        settings._load2();
        settings._settextsize((int) (settings._gettextsize() - 1.0F));
        settings._settranslationtextsize((int) (settings._gettranslationtextsize() - 1.0F));
        settings._save2();
        settings._load2();
        khatme.mostCurrent._lv.notifyDataSetChanged();
        khatme.mostCurrent._lv.notifyItemRangeChanged(0, khatme.mostCurrent._cr1.getRowCount());
        return "";
    }

    /**
     * Starts the more menu: go to a verse, or share the page range's text.
     */
    public static void _morebtn_click() throws Exception {
        new ResumableSub_morebtn_Click(null).resume(processBA, null);
    }

    /**
     * Loads and plays the verse at _intayeplay. It runs on every player completion and from the
     * play, skip and resume paths. Reciter 1 plays bundled chapter-and-verse .mp3 files; other
     * reciters need the downloaded .qm file, and when it is missing the download dialog appears
     * and nothing new is loaded. With translation sound on, each verse passes through twice: the
     * recitation sets _transsound, then the translation clears it, and only then does the index
     * move on.
     */
    public static String _mp_complete() throws Exception {
        khatme.mostCurrent._seekbar1.setValue(0);
        khatme.mostCurrent._seekbar1.setVisible(true);
        // Nothing happens once _intayeplay reaches the row count, so playback stops after the last
        // row of the page range.
        if (_intayeplay < khatme.mostCurrent._cr1.getRowCount()) {
            if (_intayeplay >= khatme.mostCurrent._cr1.getRowCount()) {
                _mp.Stop();
            }
            String ayeIndex = BA.NumberToString(_intayeplay);
            Common.LogImpl("024969231", ayeIndex, -65281);
            // The list does not scroll during the translation turn, because the same verse stays
            // on screen.
            if (!_transsound) {
                khatme.mostCurrent._lv.SmoothScrollToPosition(_intayeplay);
            }
            khatme.mostCurrent._cr1.setPosition(_intayeplay);
            Common.LogImpl("024969238", "***************mpCopplate", 0);
            Common.LogImpl("024969239", BA.NumberToString(_intayeplay), 0);
            Common.LogImpl("024969240", khatme.mostCurrent._cr1.GetString("Chapter"), 0);
            // qareea holds the chosen reciter, whose number leads the stored file names. For
            // example, reciter 3, chapter 2, verse 7 gives 3002007.
            int reciter = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "qareea"));
            String reciterFile = BA.NumberToString(reciter)
                    + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            String assetFile = Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            String translationFile = BA.NumberToString(2)
                    + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            Common.LogImpl("024969246", reciterFile, 0);
            // The labelled block lets a missing reciter file skip all loading while the speed,
            // repeat and play steps below still run.
            load: {
                // reciter 1 is bundled in the assets, the others are read where the downloads save them (quranmojtabaa)
                if (reciter != 1) {
                    if (!File.Exists(File.getDirRootExternal() + "/quranmojtabaa", reciterFile + ".qm")) {
                        _downloadtrans = false;
                        _showdialogdonwload();
                        break load;
                    }
                }
                if (_transsound) {
                    if (File.Exists(File.getDirRootExternal() + "/quranmojtabaa", translationFile + ".qm")) {
                        _mp.Load(File.getDirRootExternal() + "/quranmojtabaa", translationFile + ".qm");
                        // what playbackground reloads when the reader hands playback over
                        playbackground._currentaudiodirectory = File.getDirRootExternal() + "/quranmojtabaa";
                        playbackground._currentaudiofile = translationFile + ".qm";
                        _transsound = false;
                    } else {
                        // The translation file is missing. The client is rebuilt for the
                        // translation address and the dialog offers to fetch the file. _transsound
                        // stays true, so the next completion tries the translation again.
                        khatme.mostCurrent._buildera = new Builder();
                        khatme.mostCurrent._buildera.Initialize(processBA).baseUrl("http://files.example/quran/tr/");
                        khatme.mostCurrent._buildera.addCache(false);
                        khatme.mostCurrent._buildera.FollowRedirects(true);
                        khatme.mostCurrent._buildera.FollowSslRedirects(true);
                        khatme.mostCurrent._buildera.addCookie(false);
                        khatme.mostCurrent._buildera.Retry(5, processBA, "Downloader").NetworkAvailable();
                        khatme.mostCurrent._buildera.Retry(5, processBA, "Downloader").NetworkResponse().IsNotSuccessful();
                        khatme.mostCurrent._buildera.Build(processBA);
                        khatme.mostCurrent._retrofit.Initialize(processBA, khatme.mostCurrent._buildera);
                        _downloadtrans = true;
                        _showdialogdonwloadtarjomeh();
                    }
                } else {
                    if (reciter == 1) {
                        _mp.Load(File.getDirAssets(), assetFile + ".mp3");
                    } else {
                        _mp.Load(File.getDirRootExternal() + "/quranmojtabaa", reciterFile + ".qm");
                    }
                    // The background player reloads from these two fields when playback is handed
                    // over.
                    playbackground._currentaudiodirectory = reciter == 1 ? File.getDirAssets() : File.getDirRootExternal() + "/quranmojtabaa";
                    playbackground._currentaudiofile = reciter == 1 ? assetFile + ".mp3" : reciterFile + ".qm";
                    if (_enbletranssound) {
                        _transsound = true;
                    }
                }
            }
            // Speed and repeat are applied again after each load.
            _set_speed_mp();
            int repeatColor = khatme.mostCurrent._repeataye.getTextColor();
            if (repeatColor == -1) {
                _mp.setLooping(true);
            } else {
                _mp.setLooping(false);
            }
            _mp.Play();
            // The index moves on only when no translation turn is pending. With translation on,
            // verse 4 plays, then its translation, and only then does _intayeplay become 5.
            if (!_transsound) {
                _intayeplay++;
                khatme.mostCurrent._lv.notifyDataSetChanged();
            }
            // Once playback runs, the progress timer is replaced by a fresh one-second timer and
            // the old one disabled. Both button pairs switch to pause.
            if (_mp.IsPlaying()) {
                khatme.mostCurrent._timer1.setEnabled(false);
                khatme.mostCurrent._timer1 = new Timer();
                khatme.mostCurrent._timer1.Initialize(processBA, "timer1", 1000L);
                khatme.mostCurrent._timer1.setEnabled(true);
                _set_speed_mp();
                int repeatColorNow = khatme.mostCurrent._repeataye.getTextColor();
                if (repeatColorNow == -1) {
                    _mp.setLooping(true);
                } else {
                    _mp.setLooping(false);
                }
                _mp.Play();
                khatme.mostCurrent._seekbar1.setVisible(true);
                khatme.mostCurrent._play.setVisible(false);
                khatme.mostCurrent._pause.setVisible(true);
                khatme.mostCurrent._play2.setVisible(false);
                khatme.mostCurrent._pause2.setVisible(true);
            }
        }
        return "";
    }

    /**
     * A successful purchase writes the purchase time into removeadall and purchaseToken. The
     * existence of removeadall is what the buy checks in this class test.
     */
    public static String _myket_oniabpurchasefinished(MIabResult result, MPurchase purchase) throws Exception {
        Common.LogImpl("027394049", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027394050", result.getErrorMsg(), 0);
        if (result.isSuccessful()) {
            Common.LogImpl("027394053", "purchaseState::" + BA.NumberToString(purchase.getPurchaseState()), 0);
            Common.LogImpl("027394054", "purchaseTime::" + BA.NumberToString(purchase.getPurchaseTime()), 0);
            File.WriteString(File.getDirInternal(), "removeadall", BA.NumberToString(purchase.getPurchaseTime()));
            File.WriteString(File.getDirInternal(), "purchaseToken", BA.NumberToString(purchase.getPurchaseTime()));
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0622\u0645\u06cc\u0632 \u0628\u0648\u062f"),
                    true);
            Common.ProgressDialogHide();
        }
        return "";
    }

    /**
     * Setup and inventory results are only logged.
     */
    public static String _myket_oniabsetupfinished(MIabResult result) throws Exception {
        Common.LogImpl("027262977", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027262978", result.getErrorMsg(), 0);
        return "";
    }

    public static String _myket_onqueryinventoryfinished(MIabResult result, MInventory inventory) throws Exception {
        Common.LogImpl("027328513", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027328514", result.getErrorMsg(), 0);
        Common.LogImpl("027328515",
                BA.NumberToString(((List) AbsObjectWrapper.ConvertToWrapper(new List(), inventory.getAllProducts()))
                .getSize()), 0);
        return "";
    }

    /**
     * Pauses the player, animates the tapped button and calls _t4_tick directly so play shows
     * instead of pause.
     */
    public static String _pause_click() throws Exception {
        _mp.Pause();
        _animscale((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA)));
        _t4_tick();
        return "";
    }

    /**
     * Runs the purchase and storage-permission checks before playback starts.
     */
    public static void _play_click() throws Exception {
        new ResumableSub_Play_Click(null).resume(processBA, null);
    }
    /**
     * One toggle with three cases. A playing player pauses. A player stopped part-way (position
     * above 100 ms and below the duration) resumes with the current speed and repeat. Anything
     * else goes to _mp_complete, which loads the next verse. Both button pairs then follow
     * IsPlaying.
     */
    public static String _play2_click() throws Exception{
if (_mp.IsPlaying()) { 
_mp.Pause();
 }else if((_mp.getPosition()>100) && (_mp.getPosition()<_mp.getDuration())) { 
_set_speed_mp();
if (mostCurrent._repeataye.getTextColor()==Common.Colors.White) { 
_mp.setLooping(true);
 }else {
_mp.setLooping(false);
 };
_mp.Play();
 }else {
_mp_complete();
 };
if (_mp.IsPlaying()) { 
mostCurrent._pause.setVisible(true);
mostCurrent._play.setVisible(false);
mostCurrent._pause2.setVisible(true);
mostCurrent._play2.setVisible(false);
 }else {
mostCurrent._pause.setVisible(false);
mostCurrent._play.setVisible(true);
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
 };
Common.LogImpl("027000862","play1_Click",0);
return "";
}
/**
 * Plays the audio of the current _cr1 row for another book, from a file named by the intsurah
 * extra, the row's idmenu and .mm. When the file is missing and no download already shows the
 * panel, it downloads the _curmfati link into the audio folder under that name, and the downfile
 * handlers get the result. When the file is present, it is loaded only at seek position 0, and the
 * button toggles play and pause.
 */
public static String  _playmfati() throws Exception{
aghajari.retrofit.Retrofit _download = null;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm")==false) { 
if (mostCurrent._pnldownlaod.getVisible()) { 
return BA.ObjectToString(true);
 };
_download = new aghajari.retrofit.Retrofit();
mostCurrent._pnldownlaod.setVisible(true);
mostCurrent._pnldownlaod.BringToFront();
_download.Initialize3(processBA);
_download.SetDownloadOptions().Copy(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm").WithKey(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm").Build();
Common.LogImpl("024051726",BA.ObjectToString(_intent.GetExtra("intsurah")),0);
Common.LogImpl("024051727",mostCurrent._curmfati.GetString("link"),0);
mostCurrent._request = _download.Download("downfile",mostCurrent._curmfati.GetString("link"));
 }else {
Common.LogImpl("024051735",BA.NumberToString(mostCurrent._seekbar1.getValue()),0);
Common.LogImpl("024051736",BA.NumberToString(_mp.getPosition()),0);
if (mostCurrent._seekbar1.getValue()==0) { 
mostCurrent._seekbar1.setVisible(false);};
// The file is only loaded when playback has not started yet
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm") && mostCurrent._seekbar1.getValue()==0) { 
_mp.Load(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("idmenu"))+".mm");
// The intsurah extra may be text or a number, so both forms are compared; for 293 playback starts
// 4500 ms into the file.
if ((_intent.GetExtra("intsurah")).equals("293") || (_intent.GetExtra("intsurah")).equals((Object)(293))) { 
_mp.setPosition((int) (4500));
 };
 };
mostCurrent._timer1.setEnabled(true);
if (_mp.IsPlaying()) { 
_mp.Pause();
mostCurrent._play.setVisible(true);
mostCurrent._pause.setVisible(false);
 }else {
_mp.Play();
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
 };
mostCurrent._seekbar1.setVisible(true);
 };
return "";
}
/**
 * Same flow as _playmfati for items named by the categories column with a .nm file. The server
 * file name gets a prefix chosen by type 1, 3 or 4; other types get no prefix.
 */
public static String  _playnahj() throws Exception{
String _s1 = "";
aghajari.retrofit.Retrofit _download = null;
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm")==false) { 
// File name prefix on the server depends on the item type
if (mostCurrent._cr1.GetInt("type")==1) { 
_s1 = "khutba_fa_";};
if (mostCurrent._cr1.GetInt("type")==3) { 
_s1 = "nameh_fa_";};
if (mostCurrent._cr1.GetInt("type")==4) { 
_s1 = "hekmat_fa_";};
// A visible panel means a download is already running, so the tap is ignored.
if (mostCurrent._pnldownlaod.getVisible()) { 
return BA.ObjectToString(true);
 };
_download = new aghajari.retrofit.Retrofit();
mostCurrent._pnldownlaod.BringToFront();
mostCurrent._pnldownlaod.setVisible(true);
_download.Initialize2(processBA,"http://media.example/myapp/");
_download.SetDownloadOptions().Copy(Common.File.getDirRootExternal()+"/quranmojtabaa","").WithName(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm").WithKey(BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm").Build();
Common.LogImpl("024117268",BA.ObjectToString(_intent.GetExtra("intsurah")),0);
mostCurrent._request = _download.Download("downfile",_s1+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".mp3");
}else {
if (Common.File.Exists(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm")) { 
_mp.Load(Common.File.getDirRootExternal()+"/quranmojtabaa",BA.ObjectToString(_intent.GetExtra("intsurah"))+BA.NumberToString(mostCurrent._cr1.GetInt("categories"))+".nm");
 };
if (_mp.IsPlaying()) { 
_mp.Pause();
 }else {
_mp.Play();
mostCurrent._seekbar1.setVisible(true);
mostCurrent._timer1.setEnabled(false);
mostCurrent._timer1 = new anywheresoftware.b4a.objects.Timer();
mostCurrent._timer1.Initialize(processBA,"timer1",(long) (1000));
mostCurrent._timer1.setEnabled(true);
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
 };
 };
return "";
}
/**
 * Starts playback at the first visible verse. _intaye and _intayeplay both take that index,
 * _mp_complete loads it and moves _intayeplay on, and the player panel slides in with the pause
 * buttons shown.
 */
public static String  _playquran() throws Exception{
_intaye = mostCurrent._lv.GetVisibleItemPosition(true,true);
mostCurrent._cr1.setPosition(mostCurrent._lv.GetVisibleItemPosition(true,true)-2);
_intayeplay = _intaye;
_mp_complete();
mostCurrent._pnlmediaplayer.SetVisibleAnimated((int) (500),true);
mostCurrent._pnlmediaplayer.BringToFront();
mostCurrent._play.setVisible(false);
mostCurrent._pause.setVisible(true);
mostCurrent._play2.setVisible(false);
mostCurrent._pause2.setVisible(true);
return "";
}
/**
 * Raises the Arabic and translation text sizes by one, saves them and redraws the rows.
 */
public static String  _plus_click() throws Exception{
classseting _curfont = null;
_curfont = new classseting();
_curfont._initialize(processBA);
_curfont._load2();
_curfont._settextsize((int) (_curfont._gettextsize()+1));
_curfont._settranslationtextsize((int) (_curfont._gettranslationtextsize()+1));
_curfont._save2();
_curfont._load2();
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Resets the process-wide statics shared across screens: the starting intent, the player, the
 * verse indexes and the page range.
 */
public static String  _process_globals() throws Exception{
_intent = new anywheresoftware.b4a.objects.IntentWrapper();
_intsoure = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
_intaye = 0;
_intayeplay = 0;
_lastread = (int) (0);
_startpage = 0;
_endpage = 0;
_idkhatme = 0;
return "";
}
public static String  _repeataye_click() throws Exception{
// White text marks verse repeat as switched on
if (mostCurrent._repeataye.getTextColor()!=Common.Colors.White) { 
mostCurrent._repeataye.setTextColor(Common.Colors.White);
Common.ToastMessageShow(BA.ObjectToCharSequence("تکرار آیه فعال شد"),false);
 }else {
mostCurrent._repeataye.setTextColor(-9855);
Common.ToastMessageShow(BA.ObjectToCharSequence("تکرار آیه غیر فعال شد"),false);
 };
return "";
}
/**
 * Page position p shows the chapters whose categories value is 200 − p, so page 0 holds 200 and
 * page 199 holds 1. The new cursor replaces _cr1.
 */
public static String  _rvp_onbindviewholder(anywheresoftware.b4a.objects.PanelWrapper _base,int _position) throws Exception{
anywheresoftware.b4a.sql.SQL.CursorWrapper _cr = null;
_cr = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
_cr.setObject((android.database.Cursor)((listbooks._sql).ExecQuery("Select * From chapters where categories="+BA.NumberToString((int) (200-_position))+" ORDER BY categories ASC")));
mostCurrent._cr1 = _cr;
return "";
}
/**
 * Each pager page hosts _lv, placed 1.5% of the width from the left and below the top bar.
 */
public static String  _rvp_oncreateviewholder(anywheresoftware.b4a.objects.PanelWrapper _base,int _viewtype) throws Exception{
anywheresoftware.b4a.objects.drawable.ColorDrawable _cd = null;
mostCurrent._lv.Initializer(mostCurrent.activityBA,"LV").ListView().FastScrollType(3).Build();
_cd = new anywheresoftware.b4a.objects.drawable.ColorDrawable();
_cd.Initialize(Common.Colors.Transparent,Common.DipToCurrent((int) (6)));
mostCurrent._lv.setBackground((android.graphics.drawable.Drawable)(_cd.getObject()));
_base.AddView((android.view.View)(mostCurrent._lv.getObject()),Common.PerXToCurrent((float) (1.5),mostCurrent.activityBA),Common.PerYToCurrent((float) (8),mostCurrent.activityBA)+Common.PerXToCurrent((float) (3),mostCurrent.activityBA),Common.PerXToCurrent((float) (97),mostCurrent.activityBA),(int) (mostCurrent._pnlactiondown.getTop()-Common.PerYToCurrent((float) (8),mostCurrent.activityBA)-Common.PerXToCurrent((float) (5.6),mostCurrent.activityBA)));
mostCurrent._lv.Show();
return "";
}
public static String  _rvp_onpagechanged(int _oldpage,int _newpage) throws Exception{
Common.LogImpl("026279937",BA.NumberToString(_newpage),Common.Colors.Yellow);
mostCurrent._cr1 = new anywheresoftware.b4a.sql.SQL.CursorWrapper();
// The cursor is rebuilt from _newpage with the same 200-minus mapping and rewound to its first row
// before the list redraws.
mostCurrent._cr1.setObject((android.database.Cursor)((listbooks._sql).ExecQuery("Select * From chapters where categories="+BA.NumberToString((int) (200-_newpage))+" ORDER BY categories ASC")));
mostCurrent._cr1.setPosition((int) (0));
mostCurrent._lv.notifyDataSetChanged();
return "";
}
/**
 * Reacts only to user drags. The value is a percent of the duration, so 25 on a 200000 ms verse
 * seeks to 50000 ms. An idle player then starts, and the time label updates at once.
 */
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
if (!_userchanged) { 
return "";};
// The seek bar value is a percentage of the track length
_mp.setPosition((int) ((_value/(double)100)*_mp.getDuration()));
if (!_mp.IsPlaying()) { 
_set_speed_mp();
if (mostCurrent._repeataye.getTextColor()==Common.Colors.White) { 
_mp.setLooping(true);
 }else {
_mp.setLooping(false);
 };
_mp.Play();
 };
_timer1_tick();
return "";
}
/**
 * Applies _item_speed_rate as the speed 0.5 + index × 0.25 through the platform player held in the
 * wrapper's mp field. Where playback parameters are not available the calls throw, the error is
 * only logged, and the speed is left unchanged.
 */
public static String  _set_speed_mp() throws Exception{
anywheresoftware.b4j.object.JavaObject _jo1 = null;
anywheresoftware.b4j.object.JavaObject _jo2 = null;
anywheresoftware.b4j.object.JavaObject _jo = null;
try { 
// Reach the underlying android MediaPlayer to change its playback speed
_jo1 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _mp);
_jo2 = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo1.GetField("mp"));
_jo = (anywheresoftware.b4j.object.JavaObject) AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4j.object.JavaObject(), _jo2.RunMethod("getPlaybackParams",(java.lang.Object[])(Common.Null)));
_jo.RunMethod("setSpeed",new Object[]{(Object)((float) (0.5+_item_speed_rate*0.25))});
_jo2.RunMethod("setPlaybackParams",new Object[]{_jo.getObject()});
 } 
       catch (Exception e) {
			processBA.setLastException(e);
Common.LogImpl("026607626",BA.ObjectToString(Common.LastException(mostCurrent.activityBA)),0);
 };
return "";
}
public static String  _showdialogdonwload() throws Exception{
anywheresoftware.b4a.objects.CSBuilder _s = null;
anywheresoftware.b4a.ParsMSGBOX _pd = null;
Integer _res = null;
// The tag stores _intaye as the start of the 100-verse window that _amir_onsucess checks.
mostCurrent._pnldownlaod.setTag((Object)(_intaye));
_s = new anywheresoftware.b4a.objects.CSBuilder();
_s.Initialize();
_pd = new anywheresoftware.b4a.ParsMSGBOX();
_pd.Initialize(mostCurrent.activityBA,"pd");
_pd.setTitle(mostCurrent.activityBA,"دانلود ",Common.Gravity.CENTER,Common.Colors.Black,(float) (20),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setMessage(mostCurrent.activityBA,"\uD83D\uDCE5",Common.Gravity.CENTER,Common.Colors.RGB((int) (0),(int) (0),(int) (0)),(float) (34),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setNegative(mostCurrent.activityBA,"صد آیه بعد",Common.Colors.Black,(float) (14),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_pd.setPositive(mostCurrent.activityBA,"دانلود تمام ایات  ",Common.Colors.Black,(float) (14),Common.Typeface.LoadFromAssets("Vazir-Bold.ttf"));
_res = _pd.Create(mostCurrent.activityBA);
// Responses are listed positive, negative, cancel, so case 0 is the positive button and case 1 the
// negative button, which starts _downlaodayah for the next hundred verses.
switch (BA.switchObjectToInt(_res,Common.DialogResponse.POSITIVE,Common.DialogResponse.NEGATIVE,Common.DialogResponse.CANCEL)) {
case 0:
// Downloading everything is only offered after the purchase
if (Common.File.Exists(Common.File.getDirInternal(),"removeadall")==false) { 
_formbuy();
return "";
 };
mostCurrent._pnldownlaod.setVisible(true);
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(donwloadall._countdown));
donwloadall._stop = false;
Common.StartService(processBA,(Object)(donwloadall.getObject()));
 break;
case 1:
_downlaodayah();
 break;
}
;
return "";
}

public static String _showdialogdonwloadtarjomeh() throws Exception{
// Same choice for translation audio, with _intaye stored as the start of the window.
mostCurrent._pnldownlaod.setTag((Object)(_intaye));
new CSBuilder().Initialize();
ParsMSGBOX msgbox = new ParsMSGBOX();
msgbox.Initialize(mostCurrent.activityBA, "pd");
msgbox.setTitle(mostCurrent.activityBA, "\u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0631\u062c\u0645\u0647 \u06af\u0648\u06cc\u0627 ", 17, -16777216, 20.0F, TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
msgbox.setMessage(mostCurrent.activityBA, "\ud83d\udce5", 17, Colors.RGB(0, 0, 0), 34.0F, TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
msgbox.setNegative(mostCurrent.activityBA, "\u0641\u0642\u0637 \u0627\u06cc\u0646 \u0633\u0648\u0631\u0647", -16777216, 14.0F, TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
msgbox.setPositive(mostCurrent.activityBA, " \u062f\u0627\u0646\u0644\u0648\u062f \u062a\u0645\u0627\u0645 \u0633\u0648\u0631\u0647 \u0647\u0627 ", -16777216, 14.0F, TypefaceWrapper.LoadFromAssets("Vazir-Bold.ttf"));
Integer result = ParsMSGBOX.Create(mostCurrent.activityBA);
// dialog responses: positive (-1), cancel (-3), negative (-2)
switch (BA.switchObjectToInt(result, -1, -3, -2)) {
case 0: {
// downloading every surah requires the purchased version
if (!File.Exists(File.getDirInternal(), "removeadall")) {
_formbuy();
return "";
}
donwloadall._stop = false;
Common.StartService(processBA, donwloadall.getObject());
mostCurrent._pnldownlaod.setVisible(true);
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(Integer.valueOf(donwloadall._countdown)));
break; }
case 2: {
_downlaodayah();
break; }
}
return "";
}

/**
 * Builds a hidden scroll view over the list's area, holding one label with the whole text of the
 * first _cr1 row. The text comes from the fa column when translations are on and from the ar
 * column otherwise. The list scrolls to row 700 when mycod's last chapter equals the intsurah
 * extra.
 */
public static String _showtext() throws Exception{
ScrollViewWrapper sv = new ScrollViewWrapper();
sv.Initialize2(mostCurrent.activityBA, Common.DipToCurrent(10000), "sv");
mostCurrent._activity.AddView(sv.getObject(), mostCurrent._lv.getLeft(), mostCurrent._lv.getTop(), mostCurrent._lv.getWidth(), mostCurrent._lv.getHeight());
mostCurrent._lblsv = new LabelWrapper();
mostCurrent._lblsv.Initialize(mostCurrent.activityBA, "");
mostCurrent._lblsv.setTextSize(_sizearabic);
mostCurrent._cr1.setPosition(0);
if (_b) {
mostCurrent._lblsv.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("fa")));
mostCurrent._lblsv.setTextColor(-199287009);
mostCurrent._lblsv.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"));
} else {
mostCurrent._lblsv.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("ar")));
mostCurrent._lblsv.setTypeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
}
// Sizes of -1 make the label fill its parent.
mostCurrent._lblsv.setHeight(-1);
mostCurrent._lblsv.setWidth(-1);
sv.setVisible(false);
sv.getPanel().AddView(mostCurrent._lblsv.getObject(), 0, 0, -1, -1);
if (mycod._lastchapter.equals(BA.ObjectToString(_intent.GetExtra("intsurah")))) {
mostCurrent._lv.SmoothScrollToPosition(700);
}
return "";
}

/**
 * While playing, _mp_complete loads the row at _intayeplay, which already points past the current
 * verse, so playback moves to the next verse. While idle, _intaye moves on by one up to the item
 * count and the list scrolls to _intaye + 1.
 */
public static String  _skip_next_click() throws Exception{
if (_mp.IsPlaying()) {
_mp_complete();
return BA.ObjectToString(true);
}
if (_intaye <= _lv_getitemcount()) {
_intaye++;
}
mostCurrent._lv.ScrollToPosition(_intaye + 1);
return "";
}

public static String  _skip_previs_click() throws Exception{
if (_intayeplay > 0) {
// Steps back two rows, so a value of 5 becomes 3 and the list scrolls to row 4. It stops at the
// first row.
_intayeplay = (int) (Common.Max(0,_intayeplay - 2));
Common.LogImpl("026738691", BA.NumberToString(_intayeplay), 0);
}
Common.LogImpl("026738693", BA.NumberToString(_intayeplay), 0);
mostCurrent._lv.ScrollToPosition(_intayeplay + 1);
// In that example _mp_complete then plays row 3, the row before the one that was playing, since
// the playing verse sits at _intayeplay − 1.
if (_mp.IsPlaying()) {
_mp_complete();
}
return "";
}

/**
 * Starts the speed chooser.
 */
public static void _speed_rate_click() throws Exception{
new ResumableSub_speed_rate_Click(null).resume(processBA, null);
}

/**
 * Opens the named content database through mycod and makes it listbooks._sql, which every query in
 * this class runs against.
 */
public static String  _sqlinit(String name) throws Exception{
listbooks._sql = mycod._getcontentdatabase(mostCurrent.activityBA, name);
return "";
}

/**
 * Stops the player, resets the seek bar, shows the play buttons and starts a 400 ms one-shot T5
 * timer. The second button pair is set inside a try, so a failure there is only recorded.
 */
public static String  _stop_click() throws Exception{
_mp.Stop();
mostCurrent._seekbar1.setValue(0);
mostCurrent._pause.setVisible(false);
mostCurrent._play.setVisible(true);
try {
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
} catch (Exception e) {
processBA.setLastException(e);
}
_animscale((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
Timer timer = new Timer();
timer.Initialize(processBA, "T5", 400L);
timer.setEnabled(true);
return "";
}

/**
 * Cancels both kinds of download. It hides the panel, clears the translation flag and unsubscribes
 * the last request, logging any error. It then tells the download-all service to stop, stops it
 * and removes it from the schedule.
 */
public static String  _stopdown_click() throws Exception{
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
try {
mostCurrent._request.Unsubscribe();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("025559048", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
donwloadall._stop = true;
Common.StopService(processBA, donwloadall.getObject());
Common.CancelScheduledService(processBA, donwloadall.getObject());
return "";
}

/**
 * The T1, T2, T5 and T6 timers disable themselves on their first tick, so each runs once.
 */
public static String  _t1_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

public static String  _t2_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

/**
 * Shows play instead of pause in both button pairs; the IsInitialized checks skip a pair whose
 * view was never loaded.
 */
public static String  _t4_tick() throws Exception{
if (mostCurrent._pause.IsInitialized()) {
mostCurrent._pause.setVisible(false);
mostCurrent._play.setVisible(true);
}
if (mostCurrent._pause2.IsInitialized()) {
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
}
return "";
}

public static String  _t5_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

public static String  _t6_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

// follows the recitation by scrolling to the row whose start time has been reached
public static String  _timer_tick() throws Exception{
try {
// ziart rows start at their farahmand time and ayetkorsi rows at their aytkorsi time. When the
// player passes the start of row _cr3pos, the list moves there and the next row is watched. For
// example, at 12000 ms with row 3 starting at 11500, row 3 is shown and _cr3pos becomes 4.
if (main._namebook.equals("ziart")) {
mostCurrent._cr3.setPosition(_cr3pos);
if (_mp.getPosition() >= mostCurrent._cr3.GetInt("farahmand")) {
mostCurrent._lv.SmoothScrollToPosition(_cr3pos);
mostCurrent._lv.notifyDataSetChanged();
_cr3pos++;
}
} else if (main._namebook.equals("ayetkorsi")) {
mostCurrent._cr3.setPosition(_cr3pos);
Common.LogImpl("024903691", "<<<<<<<<>>>>>>", -65281);
if (_mp.getPosition() >= mostCurrent._cr3.GetInt("aytkorsi")) {
mostCurrent._lv.SmoothScrollToPosition(_cr3pos);
mostCurrent._lv.notifyDataSetChanged();
_cr3pos++;
}
}
} catch (Exception e) {
// A failed read, such as a row past the end, is only logged.
processBA.setLastException(e);
Common.LogImpl("024903700", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}

/**
 * Every second while playing, sets the seek bar to position over duration as a percent (50000 of
 * 200000 ms gives 25). The time label shows position/duration as minutes:seconds.
 */
public static String  _timer1_tick() throws Exception{
if (_mp.IsPlaying()) {
double position = _mp.getPosition();
double duration = _mp.getDuration();
mostCurrent._seekbar1.setValue((int) (position / duration * 100.0));
String current = mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(_mp.getPosition()));
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(current + "/" + mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(_mp.getDuration()))));
}
return "";
}

/**
 * Flips whether translations show, redraws all rows and saves the choice as transmodeKhatme for
 * Activity_Create. It then animates the button and starts a 400 ms one-shot T6 timer.
 */
public static String  _transltion_click() throws Exception{
boolean showTranslation = _b;
if (showTranslation) {
_b = false;
mostCurrent._lv.notifyItemRangeChanged(0, mostCurrent._cr1.getRowCount());
} else if (!showTranslation) {
_b = true;
mostCurrent._lv.notifyItemRangeChanged(0, mostCurrent._cr1.getRowCount());
}
File.WriteString(File.getDirInternal(), "transmodeKhatme", BA.ObjectToString(_b));
_animscale((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
Timer timer = new Timer();
timer.Initialize(processBA, "T6", 400L);
timer.setEnabled(true);
return "";
}

/**
 * Adds a full-screen horizontal pager that flings one page at a time; its events use the RVP
 * prefix and reach the _rvp_ handlers.
 */
public static String  _viewpager() throws Exception{
Hitex_RecyclerViewPager pager = new Hitex_RecyclerViewPager();
pager.Initialize(mostCurrent.activityBA, "RVP");
mostCurrent._activity.AddView(pager.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
pager.setOrientation(pager.HORIZONTAL);
pager.setSinglePageFling(true);
return "";
}

	/**
	 * Sets the speed of a platform player through its PlaybackParams and reports whether it
	 * worked. Any exception gives false.
	 */
	public boolean setPlaySpeed(MediaPlayer player, float speed) {
		try {
			PlaybackParams playbackParams = player.getPlaybackParams();
			playbackParams.setSpeed(speed);
			player.setPlaybackParams(playbackParams);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

/**
 * The WaitFor calls in the subs below wait on these event names and receive their values; the
 * handler bodies add nothing.
 */
public static void _dialog_inputchanged(MaterialDialogWrapper dialog, String input) throws Exception{
}
public static void _inputlist_result(int position) throws Exception{
}
public static void _jobdone(httpjob job) throws Exception{
}
public static String  _lv_onscrolllistener(int dx, int dy) throws Exception{
return "";
}
public static void _msgbox_result(int result) throws Exception{
}
public static String  _pnlmediaplayer_click() throws Exception{
return "";
}
/**
 * The pager has 200 pages, matching the 200 − position mapping in _rvp_onbindviewholder.
 */
public static int  _rvp_getitemcount() throws Exception{
return 200;
}

	/**
	 * State machine behind activity_create. Each case does one step and sets the next state, and a
	 * Sleep returns to the message loop and resumes by state number. catchState names the case
	 * that handles an exception; 0 means rethrow.
	 */
	public static class ResumableSub_Activity_Create extends BA.ResumableSub {
		ColorDrawable _cd = null;
		String _namefile = "";
		String _baselink = "";
		List _listfav = null;
		Phone.PhoneWakeState _pw = null;
		khatme parent;
		boolean _firsttime;

		public ResumableSub_Activity_Create(khatme parent, boolean firstTime) {
			this.parent = parent;
			this._firsttime = firstTime;
		}

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            // The khatme database opens first so binding can save lastRead, and
                            // playback resumes from the saved row.
                            case 0:
                                state = 1;
                                _initdatabase();
                                _intayeplay = _lastread;
                                continue;

                            // Try block around billing setup; an error jumps to case 5, which logs
                            // it and goes on.
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;

                            case 3:
                                state = 6;
                                catchState = 5;
                                mostCurrent._myketbilling.initialize(mostCurrent.activityBA, "myket", _publickey_myket);
                                continue;

                            case 5:
                                state = 6;
                                catchState = 0;
                                Common.LogImpl("023003146", "Myket is unavailable; offline reading remains available", 0);
                                continue;

                            // quran.db becomes listbooks._sql, which every later query in this sub
                            // uses.
                            case 6:
                                state = 7;
                                catchState = 0;
                                _sqlinit("quran.db");
                                continue;

                            case 7:
                                state = 10;
                                // The stored speed index is read when present; otherwise the
                                // default 2 from _globals stays.
                                if (File.Exists(File.getDirInternal(), "item_speed_rate")) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                _item_speed_rate = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "item_speed_rate"));
                                continue;

                            case 10:
                                state = 13;
                                // On a first run reciter 1, the bundled one, is stored, so later
                                // reads of qareea find a number.
                                if (!File.Exists(File.getDirInternal(), "qareea")) {
                                    state = 12;
                                }
                                continue;

                            case 12:
                                state = 13;
                                File.WriteString(File.getDirInternal(), "qareea", BA.NumberToString(1));
                                continue;

                            case 13: {
                                state = 14;
                                // Builds the screen: layout Lyt_Matn, theme colours, the player
                                // with MP events, and the list placed between the bars. The list's
                                // top is 8% of the height plus 3% of the width, and its bottom is
                                // 5.6% of the width above the bottom bar.
                                mostCurrent._activity.LoadLayout("Lyt_Matn", mostCurrent.activityBA);
                                mostCurrent._actionbar.setColor(mycod._colorthem);
                                mostCurrent._activity.setColor(((int) 0xffd8ddd8));
                                mostCurrent._pnlactiondown.setColor(mycod._colorthem);
                                mycod._setstatusbarcolor(mostCurrent.activityBA);
                                mycod._setnavigationbarcolo(mostCurrent.activityBA, mycod._colorthem);
                                _mp.Initialize2(processBA, "MP");
                                mostCurrent._lv.Initializer(mostCurrent.activityBA, "LV").ListView().FastScrollType(3).Build();
                                Hitex_FastScroll scroller = mostCurrent._lv.FastScroller();
                                scroller.BubbleColor(mycod._colorthem).HandleColor(mycod._colorthem);
                                _cd = new ColorDrawable();
                                _cd.Initialize(0, Common.DipToCurrent(6));
                                mostCurrent._lv.setBackground(_cd.getObject());
                                View listView = mostCurrent._lv.getObject();
                                mostCurrent._activity.AddView(listView,
                                        Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                                        Common.PerYToCurrent(8.0F, mostCurrent.activityBA) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                        mostCurrent._pnlactiondown.getTop()
                                                - Common.PerYToCurrent(8.0F, mostCurrent.activityBA)
                                                - Common.PerXToCurrent(5.6F, mostCurrent.activityBA));
                                _intent = mostCurrent._activity.GetStartingIntent();
                                // Rows of pages _startpage to _endpage, each verse joined by id
                                // with its translation row. This cursor drives the list and
                                // playback.
                                mostCurrent._cr1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        listbooks._sql.ExecQuery("Select * From  quran join fa_makarem on Quran.id = fa_makarem.ID  where page >="
                                                + BA.NumberToString(_startpage) + " and page <= " + BA.NumberToString(_endpage)));
                                mostCurrent._cr1.setPosition(0);
                                // _namefile is the first row's chapter and _intaye, three digits
                                // each; chapter 18 with _intaye 0 gives 018000. Case 14 loads that
                                // .qm file when it exists.
                                _namefile = Common.NumberFormat2(Double.parseDouble(mostCurrent._cr1.GetString("Chapter")), 3, 3, 0, false)
                                        + Common.NumberFormat2(_intaye, 3, 3, 0, false);
                                mostCurrent._lv.Show();
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                _gotolasteread();
                                continue;
                            }

                            case 14:
                                state = 17;
                                if (File.Exists(File.getDirRootExternal() + "/quranmojtabaa", _namefile + ".qm")) {
                                    state = 16;
                                }
                                continue;

                            case 16:
                                state = 17;
                                _mp.Load(File.getDirRootExternal() + "/quranmojtabaa", _namefile + ".qm");
                                continue;

                            case 17:
                                state = 18;
                                // The Audio cursor starts at row 2 and then moves to the row
                                // number stored in qareea.
                                mostCurrent._curaudio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
                                mostCurrent._curaudio.setPosition(2);
                                continue;

                            case 18:
                                state = 21;
                                if (File.Exists(File.getDirInternal(), "qareea")) {
                                    state = 20;
                                }
                                continue;

                            case 20:
                                state = 21;
                                mostCurrent._curaudio.setPosition((int) Double.parseDouble(File.ReadString(File.getDirInternal(), "qareea")));
                                continue;

                            case 21:
                                state = 22;
                                // The base link starts as that row's Url column.
                                _baselink = mostCurrent._curaudio.GetString("Url");
                                Common.LogImpl("023003219", BA.NumberToString(mostCurrent._curaudio.getPosition()), 0);
                                continue;

                            // The selected reciter's position overrides the base link of the audio files.
                            case 22:
                                // Positions 1 to 17, 19 and 21 to 38 replace the base link with a
                                // fixed address. Positions 18, 20 and any others keep the Url
                                // column.
                                state = 25;
                                if (mostCurrent._curaudio.getPosition() == 1) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _baselink = "https://audio-one.example/quran_file/parhizkar/sound_32kbit/";
                                continue;

                            case 25:
                                state = 28;
                                if (mostCurrent._curaudio.getPosition() == 2) {
                                    state = 27;
                                }
                                continue;

                            case 27:
                                state = 28;
                                _baselink = "http://audio-two.example/quran/kabiri/";
                                continue;

                            case 28:
                                state = 31;
                                if (mostCurrent._curaudio.getPosition() == 3) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                state = 31;
                                _baselink = "http://audio-two.example/quran/abdolbast/";
                                continue;

                            case 31:
                                state = 34;
                                if (mostCurrent._curaudio.getPosition() == 4) {
                                    state = 33;
                                }
                                continue;

                            case 33:
                                state = 34;
                                _baselink = "http://audio-two.example/quran/Alafasy_64kbps/";
                                continue;

                            case 34:
                                state = 37;
                                if (mostCurrent._curaudio.getPosition() == 5) {
                                    state = 36;
                                }
                                continue;

                            case 36:
                                state = 37;
                                _baselink = "http://audio-one.example/quran_file/Saood_ash-Shuraym_64kbps/";
                                continue;

                            case 37:
                                state = 40;
                                if (mostCurrent._curaudio.getPosition() == 6) {
                                    state = 39;
                                }
                                continue;

                            case 39:
                                state = 40;
                                _baselink = "http://audio-one.example/quran_file/Ayyoub48/Ayyoub48/";
                                continue;

                            case 40:
                                state = 43;
                                if (mostCurrent._curaudio.getPosition() == 7) {
                                    state = 42;
                                }
                                continue;

                            case 42:
                                state = 43;
                                _baselink = "http://audio-one.example/quran_file/Ajamy/";
                                continue;

                            case 43:
                                state = 46;
                                if (mostCurrent._curaudio.getPosition() == 8) {
                                    state = 45;
                                }
                                continue;

                            case 45:
                                state = 46;
                                _baselink = "http://audio-one.example/quran_file/Hudhaify_32kbps/";
                                continue;

                            case 46:
                                state = 49;
                                if (mostCurrent._curaudio.getPosition() == 9) {
                                    state = 48;
                                }
                                continue;

                            case 48:
                                state = 49;
                                _baselink = "http://audio-two.example/quran/Ghamadi_40kbps/";
                                continue;

                            case 49:
                                state = 52;
                                if (mostCurrent._curaudio.getPosition() == 10) {
                                    state = 51;
                                }
                                continue;

                            case 51:
                                state = 52;
                                _baselink = "http://audio-one.example/quran_file/Husary_64kbps/";
                                continue;

                            case 52:
                                state = 55;
                                if (mostCurrent._curaudio.getPosition() == 11) {
                                    state = 54;
                                }
                                continue;

                            case 54:
                                state = 55;
                                _baselink = "http://audio-one.example/quran_file/Basfar/";
                                continue;

                            case 55:
                                state = 58;
                                if (mostCurrent._curaudio.getPosition() == 12) {
                                    state = 57;
                                }
                                continue;

                            case 57:
                                state = 58;
                                _baselink = "http://audio-one.example/quran_file/Sudais/";
                                continue;

                            case 58:
                                state = 61;
                                if (mostCurrent._curaudio.getPosition() == 13) {
                                    state = 60;
                                }
                                continue;

                            case 60:
                                state = 61;
                                _baselink = "http://audio-one.example/quran_file/Maher_AlMuaiqly_64kbps/";
                                continue;

                            case 61:
                                state = 64;
                                if (mostCurrent._curaudio.getPosition() == 14) {
                                    state = 63;
                                }
                                continue;

                            case 63:
                                state = 64;
                                _baselink = "http://audio-one.example/quran_file/Tablaway/";
                                continue;

                            case 64:
                                state = 67;
                                if (mostCurrent._curaudio.getPosition() == 15) {
                                    state = 66;
                                }
                                continue;

                            case 66:
                                state = 67;
                                _baselink = "http://audio-one.example/quran_file/Rifai/";
                                continue;

                            case 67:
                                state = 70;
                                if (mostCurrent._curaudio.getPosition() == 16) {
                                    state = 69;
                                }
                                continue;

                            case 69:
                                state = 70;
                                _baselink = "http://audio-one.example/quran_file/Akhdar/";
                                continue;

                            case 70:
                                state = 73;
                                if (mostCurrent._curaudio.getPosition() == 17) {
                                    state = 72;
                                }
                                continue;

                            case 72:
                                state = 73;
                                _baselink = "http://audio-two.example/quran/Abu_Bakr_Ash-Shaatree_64kbps/";
                                continue;

                            case 73:
                                state = 76;
                                if (mostCurrent._curaudio.getPosition() == 19) {
                                    state = 75;
                                }
                                continue;

                            case 75:
                                state = 76;
                                _baselink = "http://audio-one.example/quran_file/manshaviTartil48/manshaviTartil48/";
                                continue;

                            case 76:
                                state = 79;
                                if (mostCurrent._curaudio.getPosition() == 21) {
                                    state = 78;
                                }
                                continue;

                            case 78:
                                state = 79;
                                _baselink = "http://audio-one.example/quran_file/khalefa_al_tunaiji_64kbps/";
                                continue;

                            case 79:
                                state = 82;
                                if (mostCurrent._curaudio.getPosition() == 22) {
                                    state = 81;
                                }
                                continue;

                            case 81:
                                state = 82;
                                _baselink = "http://audio-one.example/quran_file/Karim_Mansoori_40kbp/";
                                continue;

                            case 82:
                                state = 85;
                                if (mostCurrent._curaudio.getPosition() == 23) {
                                    state = 84;
                                }
                                continue;

                            case 84:
                                state = 85;
                                _baselink = "http://audio-one.example/quran_file/Abdullah_Matroud48kbps/";
                                continue;

                            case 85:
                                state = 88;
                                if (mostCurrent._curaudio.getPosition() == 24) {
                                    state = 87;
                                }
                                continue;

                            case 87:
                                state = 88;
                                _baselink = "http://audio-one.example/quran_file/ahmad_meana/";
                                continue;

                            case 88:
                                state = 91;
                                if (mostCurrent._curaudio.getPosition() == 25) {
                                    state = 90;
                                }
                                continue;

                            case 90:
                                state = 91;
                                _baselink = "http://audio-one.example/quran_file/Aziz_alili/";
                                continue;

                            case 91:
                                state = 94;
                                if (mostCurrent._curaudio.getPosition() == 26) {
                                    state = 93;
                                }
                                continue;

                            case 93:
                                state = 94;
                                _baselink = "http://audio-one.example/quran_file/Fares_Abbad_64kbps/";
                                continue;

                            case 94:
                                state = 97;
                                if (mostCurrent._curaudio.getPosition() == 27) {
                                    state = 96;
                                }
                                continue;

                            case 96:
                                state = 97;
                                _baselink = "http://audio-one.example/quran_file/Khaalid_Abdullaah_alqahtaanee/";
                                continue;

                            case 97:
                                state = 100;
                                if (mostCurrent._curaudio.getPosition() == 28) {
                                    state = 99;
                                }
                                continue;

                            case 99:
                                state = 100;
                                _baselink = "http://audio-one.example/quran_file/mahmoud_ali_al_banna_32kbps/";
                                continue;

                            case 100:
                                state = 103;
                                if (mostCurrent._curaudio.getPosition() == 29) {
                                    state = 102;
                                }
                                continue;

                            case 102:
                                state = 103;
                                _baselink = "http://audio-one.example/quran_file/Muhammad_AbdulKareem_48kbps/";
                                continue;

                            case 103:
                                state = 106;
                                if (mostCurrent._curaudio.getPosition() == 30) {
                                    state = 105;
                                }
                                continue;

                            case 105:
                                state = 106;
                                _baselink = "http://audio-one.example/quran_file/Muhsin_Al_Qasim_48kbps/";
                                continue;

                            case 106:
                                state = 109;
                                if (mostCurrent._curaudio.getPosition() == 31) {
                                    state = 108;
                                }
                                continue;

                            case 108:
                                state = 109;
                                _baselink = "http://audio-one.example/quran_file/Sahl_Yassin_48kbps/";
                                continue;

                            case 109:
                                state = 112;
                                if (mostCurrent._curaudio.getPosition() == 32) {
                                    state = 111;
                                }
                                continue;

                            case 111:
                                state = 112;
                                _baselink = "http://audio-one.example/quran_file/Salaah_AbdulRahman_Bukhatir_48kbps/";
                                continue;

                            case 112:
                                state = 115;
                                if (mostCurrent._curaudio.getPosition() == 33) {
                                    state = 114;
                                }
                                continue;

                            case 114:
                                state = 115;
                                _baselink = "http://audio-one.example/quran_file/Salah_budair48/";
                                continue;

                            case 115:
                                state = 118;
                                if (mostCurrent._curaudio.getPosition() == 34) {
                                    state = 117;
                                }
                                continue;

                            case 117:
                                state = 118;
                                _baselink = "http://audio-one.example/quran_file/warsh_ibrahim_aldosary_48kbps/";
                                continue;

                            case 118:
                                state = 121;
                                if (mostCurrent._curaudio.getPosition() == 35) {
                                    state = 120;
                                }
                                continue;

                            case 120:
                                state = 121;
                                _baselink = "http://audio-one.example/quran_file/warsh_yassin_al_jazaery_64kbps/";
                                continue;

                            case 121:
                                state = 124;
                                if (mostCurrent._curaudio.getPosition() == 36) {
                                    state = 123;
                                }
                                continue;

                            case 123:
                                state = 124;
                                _baselink = "http://audio-one.example/quran_file/Yasser_dussary48kb/";
                                continue;

                            case 124:
                                state = 127;
                                if (mostCurrent._curaudio.getPosition() == 37) {
                                    state = 126;
                                }
                                continue;

                            case 126:
                                state = 127;
                                _baselink = "http://audio-one.example/quran_file/Yasser_slamah48kb/";
                                continue;

                            case 127:
                                state = 130;
                                if (mostCurrent._curaudio.getPosition() == 38) {
                                    state = 129;
                                }
                                continue;

                            case 129:
                                state = 130;
                                _baselink = "http://audio-one.example/quran_file//";
                                continue;

                            case 130:
                                state = 131;
                                // The download client is built on the chosen base link with
                                // cookies on and no cache; _downlaodayah later downloads relative
                                // paths through it.
                                mostCurrent._buildera.Initialize(processBA).baseUrl(_baselink);
                                mostCurrent._buildera.addCache(false);
                                mostCurrent._buildera.FollowRedirects(true);
                                mostCurrent._buildera.FollowSslRedirects(true);
                                mostCurrent._buildera.addCookie(true);
                                mostCurrent._buildera.Build(processBA);
                                mostCurrent._retrofit.Initialize(processBA, mostCurrent._buildera);
                                mostCurrent._lblsv.Initialize(mostCurrent.activityBA, "");
                                mostCurrent._pnldownlaod.BringToFront();
                                continue;

                            case 131:
                                state = 134;
                                // A saved night mode of true calls _lblnight_click, which flips
                                // the fresh false to true and saves it again.
                                if (File.Exists(File.getDirInternal(), "nightmdeBook")
                                        && File.ReadString(File.getDirInternal(), "nightmdeBook").equals(BA.ObjectToString(true))) {
                                    state = 133;
                                }
                                continue;

                            case 133:
                                state = 134;
                                _lblnight_click();
                                continue;

                            case 134:
                                state = 139;
                                // The saved translation mode is restored; without the file,
                                // translations show.
                                if (File.Exists(File.getDirInternal(), "transmodeKhatme")) {
                                    state = 136;
                                    continue;
                                }
                                state = 138;
                                continue;

                            case 136:
                                state = 139;
                                _b = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "transmodeKhatme"));
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 138:
                                state = 139;
                                _b = true;
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 139:
                                state = 151;
                                // SizeArabic also sets the translation size seven lower (25 gives
                                // 18). Either way the next state is 151.
                                if (File.Exists(File.getDirInternal(), "SizeArabic")) {
                                    state = 141;
                                }
                                continue;

                            case 141:
                                state = 151;
                                _sizearabic = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "SizeArabic"));
                                _sizefarsi = _sizearabic - 7;
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 142:
                                // Reached last, from case 165. Without a favourites file the sub
                                // ends here.
                                state = -1;
                                if (File.Exists(File.getDirInternal(), "listfav")) {
                                    state = 144;
                                }
                                continue;

                            case 144:
                                state = 145;
                                _listfav = new List();
                                _listfav.Initialize();
                                _listfav = File.ReadList(File.getDirInternal(), "listfav");
                                continue;

                            case 145:
                                state = 150;
                                // A favourite is stored as "<intsurah extra>,<title text>,<book>",
                                // as _fav_click writes it. If the entry is not found, _fav gets the
                                // same colour used for the checkbox tint below; if it is found,
                                // _fav gets the other colour.
                                if (_listfav.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah")) + ","
                                        + mostCurrent._title.getText() + "," + mostCurrent._main._namebook) == -1) {
                                    state = 147;
                                    continue;
                                }
                                state = 149;
                                continue;

                            case 147:
                                state = 150;
                                mostCurrent._fav.setTextColor(-9855);
                                continue;

                            case 149:
                                state = 150;
                                mostCurrent._fav.setTextColor(-3006689);
                                continue;

                            case 150:
                                state = -1;
                                continue;

                            case 151:
                                state = 152;
                                // Keeps the screen awake while reading and hands the verse cursor
                                // to the background player. It then yields once with Sleep(0) and
                                // resumes at case 166.
                                _pw = new Phone.PhoneWakeState();
                                Phone.PhoneWakeState.KeepAlive(processBA, true);
                                mycod._lastpos = BA.NumberToString(0);
                                playbackground._cr1 = mostCurrent._cr1;
                                Common.Sleep(processBA, this, 0);
                                state = 166;
                                return;

                            case 152:
                                state = 161;
                                // Try block: a failing tint or setting read goes to case 160,
                                // which logs it.
                                catchState = 160;
                                state = 154;
                                continue;

                            case 154:
                                state = 155;
                                catchState = 160;
                                mycod._setbuttontintlist(mostCurrent.activityBA,
                                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                                (View) mostCurrent._checkboxtarjmejsoound.getObject()), -9855, -9855);
                                continue;

                            case 155:
                                state = 158;
                                if (File.Exists(File.getDirInternal(), "enbleTransSound2")) {
                                    state = 157;
                                }
                                continue;

                            case 157:
                                state = 158;
                                _enbletranssound = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "enbleTransSound2"));
                                mostCurrent._checkboxtarjmejsoound.setChecked(_enbletranssound);
                                continue;

                            case 158:
                                state = 161;
                                continue;

                            case 160:
                                state = 161;
                                catchState = 0;
                                Common.LogImpl("023003446", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;

                            case 161:
                                state = 162;
                                catchState = 0;
                                // Hides the book-mode and more buttons and moves the translation
                                // button into the more button's place, then yields once.
                                mostCurrent._bookmodebtn.setVisible(false);
                                mostCurrent._morebtn.setVisible(false);
                                mostCurrent._transltion.setLeft(mostCurrent._morebtn.getLeft());
                                Common.Sleep(processBA, this, 0);
                                state = 167;
                                return;

                            case 162:
                                state = 165;
                                // If the first visible row is not the saved row, the sub waits 300
                                // ms and scrolls there once more before going on.
                                if (mostCurrent._lv.GetVisibleItemPosition(true, true) != _lastread) {
                                    state = 164;
                                }
                                continue;

                            case 164:
                                state = 165;
                                Common.Sleep(processBA, this, 300);
                                state = 169;
                                return;

                            case 165:
                                // After this last jump to the saved position the rows are laid
                                // out and the title shows their page, so the favourite lookup
                                // (case 142) runs last and ends the sub.
                                state = 142;
                                _gotolasteread();
                                Common.LogImpl("023003466", "CCCCCCCCCCCCCC", 0);
                                continue;

                            case 166:
                                state = 152;
                                mycod._setnum = 0;
                                continue;

                            case 167:
                                state = 162;
                                // First of several scrolls to the saved row: one now, one after
                                // 300 ms in case 168, then the check in case 162.
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                Common.Sleep(processBA, this, 300);
                                state = 168;
                                return;

                            case 168:
                                state = 162;
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                continue;

                            case 169:
                                state = 165;
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                Common.LogImpl("023003462", "CCCCCCCCCCCCCC-- " + BA.NumberToString(_lastread), 0);
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // With catchState 0 the error goes to the caller. Otherwise the sub jumps to
                    // the handler state and records the exception.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    processBA.setLastException(e);
                }
            }
        }
    }

/**
 * Connectivity test behind _checkconnected. It waits for jobdone, then returns true after logging
 * the page text, or false; both branches release the job first.
 */
public static class ResumableSub_CheckConnected extends BA.ResumableSub {
public ResumableSub_CheckConnected(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
ir.garrelio.com.khatme parent;
httpjob _jz = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_jz = new httpjob();
_jz._initialize(processBA,"",khatme.getObject());
_jz._download("https://www.google.com");
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("026542087",_j._getstring(),0);
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("026542090","Sin Conexión",0);
_j._release();
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 6:
this.state = -1;
;
_j._release();
if (true) break;

            }
        }
    }
}
/**
 * One step of the download-all chain. It reads the _crdown row at _countdown and skips it when its
 * file exists; otherwise it downloads the chapter and verse .mp3 from the reciter's Url and stores
 * it as reciter plus chapter plus verse .qm. Each step that skips or stores a file adds one to
 * _countdown and starts a new step; a failed download only logs and ends the chain.
 */
public static class ResumableSub_donwloadAyeh extends BA.ResumableSub {
public ResumableSub_donwloadAyeh(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
ir.garrelio.com.khatme parent;
int _intqaree = 0;
String _namefile = "";
httpjob _htp = null;
String _link = "";
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
parent.mostCurrent._crdown.setPosition(_countdown);
_intqaree = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea")));
_namefile = BA.NumberToString(_intqaree)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._crdown.GetString("Chapter")),(int) (3),(int) (3),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._crdown.GetString("Verse")),(int) (3),(int) (3),(int) (0),false);
if (true) break;

case 1:
// Skip verses whose audio file is already stored
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_namefile+".qm")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_countdown = (int) (_countdown+1);
// The next step starts before this one returns, so a run of already stored files chains many steps
// in a row.
_donwloadayeh();
anywheresoftware.b4a.keywords.Common.LogImpl("027131913",BA.NumberToString(_countdown),anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (true) return ;

case 4:
this.state = 5;
;
_htp = new httpjob();
_htp._initialize(processBA,BA.NumberToString(_countdown),khatme.getObject());
// The address is the reciter's Url column followed by the three-digit chapter and three-digit
// verse, such as 002255.mp3.
_link = parent.mostCurrent._curaudio.GetString("Url")+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".mp3";
_htp._download2(_link,new String[]{"name","moj","id","1"});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 5;
_j = (httpjob) result[0];
;
if (true) break;

case 5:
this.state = 10;
if (_j._success) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
// Store the downloaded audio, then continue with the next verse
this.state = 10;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The last argument opens the file in overwrite mode.
_ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_intqaree)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".qm",anywheresoftware.b4a.keywords.Common.False);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_ou.getObject()));
_ou.Close();
_countdown = (int) (_countdown+1);
_donwloadayeh();
anywheresoftware.b4a.keywords.Common.LogImpl("027131935","countDown : "+BA.NumberToString(_countdown)+"Chapter : "+BA.NumberToString(parent.mostCurrent._crdown.GetInt("Chapter")),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("countDown : "+BA.NumberToString(_countdown)),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
anywheresoftware.b4a.keywords.Common.LogImpl("027131938","Sin Conexión",0);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
/**
 * Reciter chooser. It lists every Audio row after row 0 with an icon, preselects the stored
 * reciter, saves the pick, then rebuilds the download client on that reciter's address. List index
 * i stands for Audio row i + 1, the number written to qareea, so picking the third entry stores 3.
 */
public static class ResumableSub_gharysBTN_Click extends BA.ResumableSub {
public ResumableSub_gharysBTN_Click(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
int limit7;
int step7;
ir.garrelio.com.khatme parent;
anywheresoftware.b4a.objects.collections.List _longcur = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
int _x = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _itemid = 0;
int _index = 0;
String _baselink = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    while (true) {
        try {
switch (state) {
    case -1:
		return;
	case 0:
this.state = 1;
mostCurrent._curaudio = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), ir.garrelio.com.listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
mostCurrent._curaudio.setPosition((int) (2));
_longcur = new anywheresoftware.b4a.objects.collections.List();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_longcur.Initialize();
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qharyiconlist.png");
if (true) break;

case 1:
//for: one list entry per reciter row, starting at row 1
this.state = 4;
step7 = 1;
// Row 0 is left out, so the list has the row count minus one entries.
limit7 = (int) (mostCurrent._curaudio.getRowCount()-1);
_x = (int) (1) ;
this.state = 132;
if (true) break;

case 132:
this.state = 4;
if ((step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7)) this.state = 3;
if (true) break;

case 133:
this.state = 132;
_x = ((int)(_x + 0 + step7)) ;
if (true) break;

case 3:
this.state = 133;
mostCurrent._curaudio.setPosition(_x);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// icon sized to 5% of the activity width, followed by the reciter's name
_cs.Initialize().Image(_icon.getObject(),(int) (mostCurrent._activity.getWidth()*0.05),(int) (mostCurrent._activity.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.True).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Pop();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (46),(int) (46))).Typeface(ir.garrelio.com.mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("     "+mostCurrent._curaudio.GetString("Name"))).PopAll();
_longcur.Add((Object)(_cs.getObject()));
if (true) break;

case 4:
this.state = 5;
// dialog title
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (46),(int) (46))).Typeface(ir.garrelio.com.mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0642\u0627\u0631\u06cc : \u06f3\u06f4 \u0642\u0627\u0631\u06cc")).PopAll();
if (true) break;

case 5:
//Try
this.state = 10;
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
this.catchState = 9;
// preselect the stored reciter (the file holds a one-based index)
_itemid = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea"))-1.0);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("026345496",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 10:
this.state = 11;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.InputListAsync(_longcur,BA.ObjectToCharSequence(_cs.getObject()),_itemid,processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 134;
return;
case 134:
this.state = 11;
_index = (Integer) result[0];
if (true) break;

case 11:
this.state = 14;
// Cancel keeps the stored reciter, but the client is still rebuilt for it below.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("026345502","Selected Currency is: "+BA.NumberToString(_index),0);
// _intaye is reset so the next download chain starts from the first row.
_intaye = (int) (0);
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea",BA.NumberToString((_index+1)));
if (true) break;

case 14:
this.state = 17;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
mostCurrent._curaudio.setPosition((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea"))));
if (true) break;

case 17:
this.state = 18;
_baselink = mostCurrent._curaudio.GetString("Url");
anywheresoftware.b4a.keywords.Common.LogImpl("026345514",BA.NumberToString(mostCurrent._curaudio.getPosition()),0);
if (true) break;

// base address of the audio files for the selected reciter
case 18:
// Same position-to-address table as Activity_Create: positions 18 and 20 keep the Url column.
this.state = 21;
if (mostCurrent._curaudio.getPosition()==1) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_baselink = "https://audio-files.example/quran_file/parhizkar/sound_32kbit/";
if (true) break;

case 21:
this.state = 24;
if (mostCurrent._curaudio.getPosition()==2) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_baselink = "http://audio-mirror.example/quran/kabiri/";
if (true) break;

case 24:
this.state = 27;
if (mostCurrent._curaudio.getPosition()==3) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_baselink = "http://audio-mirror.example/quran/abdolbast/";
if (true) break;

case 27:
this.state = 30;
if (mostCurrent._curaudio.getPosition()==4) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_baselink = "http://audio-mirror.example/quran/Alafasy_64kbps/";
if (true) break;

case 30:
this.state = 33;
if (mostCurrent._curaudio.getPosition()==5) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_baselink = "http://audio-files.example/quran_file/Saood_ash-Shuraym_64kbps/";
if (true) break;

case 33:
this.state = 36;
if (mostCurrent._curaudio.getPosition()==6) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_baselink = "http://audio-files.example/quran_file/Ayyoub48/Ayyoub48/";
if (true) break;

case 36:
this.state = 39;
if (mostCurrent._curaudio.getPosition()==7) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_baselink = "http://audio-files.example/quran_file/Ajamy/";
if (true) break;

case 39:
this.state = 42;
if (mostCurrent._curaudio.getPosition()==8) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_baselink = "http://audio-files.example/quran_file/Hudhaify_32kbps/";
if (true) break;

case 42:
this.state = 45;
if (mostCurrent._curaudio.getPosition()==9) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
_baselink = "http://audio-mirror.example/quran/Ghamadi_40kbps/";
if (true) break;

case 45:
this.state = 48;
if (mostCurrent._curaudio.getPosition()==10) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
_baselink = "http://audio-files.example/quran_file/Husary_64kbps/";
if (true) break;

case 48:
this.state = 51;
if (mostCurrent._curaudio.getPosition()==11) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_baselink = "http://audio-files.example/quran_file/Basfar/";
if (true) break;

case 51:
this.state = 54;
if (mostCurrent._curaudio.getPosition()==12) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_baselink = "http://audio-files.example/quran_file/Sudais/";
if (true) break;

case 54:
this.state = 57;
if (mostCurrent._curaudio.getPosition()==13) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
_baselink = "http://audio-files.example/quran_file/Maher_AlMuaiqly_64kbps/";
if (true) break;

case 57:
this.state = 60;
if (mostCurrent._curaudio.getPosition()==14) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
_baselink = "http://audio-files.example/quran_file/Tablaway/";
if (true) break;

case 60:
this.state = 63;
if (mostCurrent._curaudio.getPosition()==15) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_baselink = "http://audio-files.example/quran_file/Rifai/";
if (true) break;

case 63:
this.state = 66;
if (mostCurrent._curaudio.getPosition()==16) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_baselink = "http://audio-files.example/quran_file/Akhdar/";
if (true) break;

case 66:
this.state = 69;
if (mostCurrent._curaudio.getPosition()==17) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_baselink = "http://audio-mirror.example/quran/Abu_Bakr_Ash-Shaatree_64kbps/";
if (true) break;

case 69:
this.state = 72;
if (mostCurrent._curaudio.getPosition()==19) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
_baselink = "http://audio-files.example/quran_file/manshaviTartil48/manshaviTartil48/";
if (true) break;

case 72:
this.state = 75;
if (mostCurrent._curaudio.getPosition()==21) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
_baselink = "http://audio-files.example/quran_file/khalefa_al_tunaiji_64kbps/";
if (true) break;

case 75:
this.state = 78;
if (mostCurrent._curaudio.getPosition()==22) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_baselink = "http://audio-files.example/quran_file/Karim_Mansoori_40kbp/";
if (true) break;

case 78:
this.state = 81;
if (mostCurrent._curaudio.getPosition()==23) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
_baselink = "http://audio-files.example/quran_file/Abdullah_Matroud48kbps/";
if (true) break;

case 81:
this.state = 84;
if (mostCurrent._curaudio.getPosition()==24) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_baselink = "http://audio-files.example/quran_file/ahmad_meana/";
if (true) break;

case 84:
this.state = 87;
if (mostCurrent._curaudio.getPosition()==25) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
_baselink = "http://audio-files.example/quran_file/Aziz_alili/";
if (true) break;

case 87:
this.state = 90;
if (mostCurrent._curaudio.getPosition()==26) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
_baselink = "http://audio-files.example/quran_file/Fares_Abbad_64kbps/";
if (true) break;

case 90:
this.state = 93;
if (mostCurrent._curaudio.getPosition()==27) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
_baselink = "http://audio-files.example/quran_file/Khaalid_Abdullaah_alqahtaanee/";
if (true) break;

case 93:
this.state = 96;
if (mostCurrent._curaudio.getPosition()==28) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
_baselink = "http://audio-files.example/quran_file/mahmoud_ali_al_banna_32kbps/";
if (true) break;

case 96:
this.state = 99;
if (mostCurrent._curaudio.getPosition()==29) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
_baselink = "http://audio-files.example/quran_file/Muhammad_AbdulKareem_48kbps/";
if (true) break;

case 99:
this.state = 102;
if (mostCurrent._curaudio.getPosition()==30) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
_baselink = "http://audio-files.example/quran_file/Muhsin_Al_Qasim_48kbps/";
if (true) break;

case 102:
this.state = 105;
if (mostCurrent._curaudio.getPosition()==31) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
_baselink = "http://audio-files.example/quran_file/Sahl_Yassin_48kbps/";
if (true) break;

case 105:
this.state = 108;
if (mostCurrent._curaudio.getPosition()==32) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
_baselink = "http://audio-files.example/quran_file/Salaah_AbdulRahman_Bukhatir_48kbps/";
if (true) break;

case 108:
this.state = 111;
if (mostCurrent._curaudio.getPosition()==33) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
_baselink = "http://audio-files.example/quran_file/Salah_budair48/";
if (true) break;

case 111:
this.state = 114;
if (mostCurrent._curaudio.getPosition()==34) { 
this.state = 113;
}if (true) break;

case 113:
this.state = 114;
_baselink = "http://audio-files.example/quran_file/warsh_ibrahim_aldosary_48kbps/";
if (true) break;

case 114:
this.state = 117;
if (mostCurrent._curaudio.getPosition()==35) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 117;
_baselink = "http://audio-files.example/quran_file/warsh_yassin_al_jazaery_64kbps/";
if (true) break;

case 117:
this.state = 120;
if (mostCurrent._curaudio.getPosition()==36) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
_baselink = "http://audio-files.example/quran_file/Yasser_dussary48kb/";
if (true) break;

case 120:
this.state = 123;
if (mostCurrent._curaudio.getPosition()==37) { 
this.state = 122;
}if (true) break;

case 122:
this.state = 123;
_baselink = "http://audio-files.example/quran_file/Yasser_slamah48kb/";
if (true) break;

case 123:
this.state = 126;
if (mostCurrent._curaudio.getPosition()==38) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 126;
_baselink = "http://audio-files.example/quran_file//";
if (true) break;

case 126:
//Try
this.state = 131;
this.catchState = 130;
this.state = 128;
if (true) break;

case 128:
this.state = 131;
this.catchState = 130;
// drop the previous request and client
mostCurrent._request.Unsubscribe();
mostCurrent._retrofit.Release(processBA);
if (true) break;

case 130:
this.state = 131;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("026345665",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 131:
this.state = -1;
this.catchState = 0;
// The translation flag is cleared so new downloads use the chosen reciter. The new client adds the
// Retrier retry policies, up to 5 tries, and uses no cookies.
_downloadtrans = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._retrofit = new Retrofit();
anywheresoftware.b4a.keywords.Common.LogImpl("026345671",mostCurrent._curaudio.GetString("Url"),0);
mostCurrent._buildera = new Builder();
mostCurrent._buildera.Initialize(processBA).baseUrl(_baselink);
mostCurrent._buildera.addCache(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buildera.FollowRedirects(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buildera.FollowSslRedirects(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buildera.addCookie(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buildera.Retry((int) (5),processBA,"Retrier").NetworkAvailable();
mostCurrent._buildera.Retry((int) (5),processBA,"Retrier").NetworkResponse().IsNotSuccessful();
mostCurrent._buildera.Build(processBA);
mostCurrent._retrofit.Initialize(processBA,mostCurrent._buildera);
if (true) break;
}
        } 
       catch (Exception e) {
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			processBA.setLastException(e);
		}
    }
}
    }

	/**
	 * More menu with three entries: go to a verse, share the Arabic text of all rows, or share all
	 * translations. Shared text joins each row with its one-based number in brackets, so rows A
	 * and B give A(1)B(2).
	 */
	public static class ResumableSub_morebtn_Click extends BA.ResumableSub {
		int limit30;
		int limit41;
		int limit8;
		int step30;
		int step41;
		int step8;
		int _ncolor1 = 0;
		id _id1 = null;
		id _id2 = null;
		String[] _s1 = null;
		List _list = null;
		int _i = 0;
		CSBuilder _cs1 = null;
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _input = "";
		String _share = "";
		khatme parent;

		public ResumableSub_morebtn_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_ncolor1 = 0;
						// Waits 100 ms before building the menu.
						Common.Sleep(processBA, this, 100);
						state = 23;
						return;

					case 23:
						state = 1;
						_id1 = new id();
						_id2 = new id();
						Arrays.fill(_s1 = new String[0], "");
						_s1 = new String[]{"\u0631\u0641\u062a\u0646 \u0628\u0647 \u0622\u06cc\u0647",
								"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0622\u06cc\u0627\u062a",
								"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u062a\u0631\u062c\u0645\u0647"};
						_list = new List();
						_list.Initialize();
						break;

					case 1:
						// build the menu items with the bold font
						state = 4;
						step8 = 1;
						limit8 = _s1.length - 1;
						_i = 0;
						state = 24;
						break;

					case 24:
						state = 4;
						if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) state = 3;
						break;

					case 25:
						state = 24;
						_i = _i + 0 + step8;
						break;

					case 3:
						state = 25;
						_cs1 = new CSBuilder();
						_cs1.Initialize().Typeface(mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence(_s1[_i])).PopAll();
						_list.Add(_cs1.getObject());
						break;

					case 4:
						state = 5;
						_ncolor1 = id.InputList1(_list, "", mostCurrent.activityBA);
						break;

					case 5:
						// 100: dialog dismissed, otherwise the index of the chosen item
						state = 22;
						if (_ncolor1 == 100) {
							state = 7;
						} else if (_ncolor1 == 0) {
							state = 9;
						} else if (_ncolor1 == 1) {
							state = 11;
						} else if (_ncolor1 == 2) {
							state = 17;
						}
						break;

					case 7:
						state = 22;
						break;

					case 9:
						state = 22;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(mostCurrent.activityBA, "Dialog");
						_builder.Title(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0622\u06cc\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"));
						// numeric input with the decimal flag
						_builder.InputType(Bit.Or(2, 8192));
						_builder.InputRange(1, 3);
						_builder.PositiveText(BA.ObjectToCharSequence("\u0631\u0641\u062a\u0646"));
						_builder.Input(BA.ObjectToCharSequence("\u0622\u06cc\u0647 ..."), BA.ObjectToCharSequence(""));
						_builder.Typeface(mycod._tfiransans_bold.getObject(), mycod._tfiransans_bold.getObject());
						_builder.Show();
						Common.WaitFor("dialog_inputchanged", processBA, this, null);
						state = 26;
						return;

					case 26:
						state = 22;
						_dialog = (MaterialDialogWrapper) result[0];
						_input = (String) result[1];
						// The typed number, 1 to 3 characters, is used as a list index and also
						// stored in _intaye.
						mostCurrent._lv.ScrollToPosition((int) Double.parseDouble(_input));
						_intaye = (int) Double.parseDouble(_input);
						break;

					case 11:
						state = 12;
						_share = "";
						break;

					case 12:
						state = 15;
						step30 = 1;
						limit30 = mostCurrent._cr1.getRowCount() - 1;
						_i = 0;
						state = 27;
						break;

					case 27:
						state = 15;
						if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) state = 14;
						break;

					case 28:
						state = 27;
						_i = _i + 0 + step30;
						break;

					case 14:
						state = 28;
						mostCurrent._cr1.setPosition(_i);
						_share = _share + mostCurrent._cr1.GetString("Arabic") + "(" + BA.NumberToString(_i + 1) + ")";
						break;

					case 15:
						state = 22;
						// Sharing goes through a SEND intent with plain text in the text extra,
						// assigned to the shared _intent field.
						_intent = new IntentWrapper();
						_intent.Initialize("android.intent.action.SEND", "");
						_intent.SetType("text/plain");
						_intent.PutExtra("android.intent.extra.TEXT", _share);
						Common.StartActivity(processBA, _intent.getObject());
						break;

					case 17:
						state = 18;
						_share = "";
						break;

					case 18:
						state = 21;
						step41 = 1;
						limit41 = mostCurrent._cr1.getRowCount() - 1;
						_i = 0;
						state = 29;
						break;

					case 29:
						state = 21;
						if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) state = 20;
						break;

					case 30:
						state = 29;
						_i = _i + 0 + step41;
						break;

					case 20:
						state = 30;
						mostCurrent._cr1.setPosition(_i);
						_share = _share + mostCurrent._cr1.GetString("tr") + "(" + BA.NumberToString(_i + 1) + ")";
						break;

					case 21:
						state = 22;
						_intent = new IntentWrapper();
						_intent.Initialize("android.intent.action.SEND", "");
						_intent.SetType("text/plain");
						_intent.PutExtra("android.intent.extra.TEXT", _share);
						Common.StartActivity(processBA, _intent.getObject());
						break;

					case 22:
						state = -1;
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Gate before playback. Without a purchase and with more than 7 buy prompts counted, it opens
	 * the buy form and ends. Without storage permission it explains, asks only after a positive
	 * answer, and ends; _activity_permissionresult then calls _play_click again once access is
	 * granted. With permission it makes the audio folder if needed and calls _playquran.
	 */
	public static class ResumableSub_Play_Click extends BA.ResumableSub {
		int _intday = 0;
		String _textmsgbox = "";
		int _result = 0;
		khatme parent;

		public ResumableSub_Play_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						break;

					case 1:
						state = 11;
						if (!File.Exists(File.getDirInternal(), "removeadall")) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						_intday = 0;
						break;

					case 4:
						state = 7;
						if (File.Exists(File.getDirInternal(), "intpostionBuy")) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						_intday = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "intpostionBuy"));
						break;

					case 7:
						state = 10;
						if (_intday > 7) {
							state = 9;
						}
						break;

					case 9:
						state = 10;
						khatme._formbuy();
						return;

					case 10:
						state = 11;
						break;

					case 11:
						state = 12;
						// _cr1 is rewound and the download panel is raised above other views.
						mostCurrent._cr1.setPosition(0);
						mostCurrent._pnldownlaod.setElevation(Common.DipToCurrent(25));
						break;

					case 12:
						state = 19;
						if (!serviceazan._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
							state = 14;
						}
						break;

					case 14:
						// explain why storage access is needed before asking for it
						state = 15;
						_textmsgbox = "\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0635\u0648\u062a\u06cc  \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647  \u0645\u06cc \u0628\u0627\u0634\u062f \u060c \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0631\u0648 \u0628\u0639\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f";
						Common.Msgbox2Async(BA.ObjectToCharSequence(_textmsgbox),
								BA.ObjectToCharSequence(" \u062a\u0627\u06cc\u06cc\u062f \u0645\u062c\u0648\u0632"),
								"\u0628\u0627\u0634\u0647 \u062a\u0627\u06cc\u06cc\u062f \u062e\u0648\u0627\u0647\u062f \u06a9\u0631\u062f",
								"", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), processBA, false);
						Common.WaitFor("msgbox_result", processBA, this, null);
						state = 23;
						return;

					case 23:
						state = 15;
						_result = (Integer) result[0];
						Common.LogImpl("023920671", BA.NumberToString(DialogResponse.POSITIVE), 0);
						break;

					case 15:
						state = 18;
						if (_result == DialogResponse.POSITIVE) {
							state = 17;
						}
						break;

					case 17:
						state = 18;
						serviceazan._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
						break;

					case 18:
						state = 19;
						// The run ends here after the permission prompt, so playback is not
						// started in this pass.
						return;

					case 19:
						state = 22;
						if (!File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "")) {
							state = 21;
						}
						break;

					case 21:
						state = 22;
						File.MakeDir(File.getDirRootExternal(), "/quranmojtabaa");
						Common.LogImpl("023920682", "test ", Colors.Green);
						break;

					case 22:
						state = -1;
						khatme._playquran();
						break;

					default:
						break;
				}
			}
		}
	}

	/**
	 * Lets the user pick one of six speeds, with the current index preselected. The index is saved
	 * to item_speed_rate even on cancel and takes effect at the next _set_speed_mp call; index 4
	 * gives 1.5.
	 */
	public static class ResumableSub_speed_rate_Click extends BA.ResumableSub {
		List _options = null;
		int _index = 0;
		khatme parent;

		public ResumableSub_speed_rate_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						Common.LogImpl("026804225", "speed_rate_Click", 0);
						_options = new List();
						_options = Common.ArrayToList(new Object[]{"\u06a9\u064f\u0646\u062f",
								" \u06a9\u0645\u06cc \u06a9\u064f\u0646\u062f", "\u0639\u0627\u062f\u06cc",
								"\u06a9\u0645\u06cc \u062a\u064f\u0646\u062f", "\u062a\u064f\u0646\u062f",
								"\u062e\u06cc\u0644\u06cc \u062a\u064f\u0646\u062f"});
						Common.InputListAsync(_options,
								BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0631\u0639\u062a \u067e\u062e\u0634"),
								_item_speed_rate, processBA, true);
						Common.WaitFor("inputlist_result", processBA, this, null);
						state = 5;
						return;

					case 5:
						state = 1;
						_index = (Integer) result[0];
						break;

					case 1:
						state = 4;
						if (_index != DialogResponse.CANCEL) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						Common.LogImpl("026804240", "Selected color: " + BA.ObjectToString(_options.Get(_index)), 0);
						// The list position is stored directly as the speed index, so the order of
						// the six entries sets the speed order.
						_item_speed_rate = _index;
						break;

					case 4:
						// remember the chosen playback speed
						state = -1;
						File.WriteString(File.getDirInternal(), "item_speed_rate", BA.NumberToString(_item_speed_rate));
						break;

					default:
						break;
				}
			}
		}
	}
}
