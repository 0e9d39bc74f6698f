/*
 * Shows a text as a scrolling list read from a bundled SQLite database, plays a matching audio
 * file and keeps the list in step with the audio. Android lifecycle callbacks build the process
 * and activity BA contexts, then raise named events such as globals, activity_create, lv_*,
 * timer_tick and jobdone_*, which the static underscore methods handle through the shared
 * mostCurrent instance. A 1-second timer compares the player position with the start time stored
 * for each row and moves the highlighted row forward. If the audio file is absent, play first
 * secures storage access, downloads the file and retries play when the download succeeds. Night
 * mode, magic mode, playback speed and text sizes persist in small internal files or the settings
 * object.
 */
package ir.garrelio.com;

import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.DownloadOptions;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

/**
 * All instance state is reached through the static mostCurrent, so the static handlers below work
 * only while an instance is current and laid out.
 */
public class ziartashura_act extends Activity implements B4AActivity {
    /**
     * Set in onCreate and onResume and cleared in onPause unless dontPause is set; every static
     * handler dereferences it, so a handler that runs while it is null throws.
     */
    public static ziartashura_act mostCurrent;
    /**
     * False until WaitForLayout sees a non-zero layout width; once true, a later scheduled run
     * returns at once instead of repeating afterFirstLayout.
     */
    static boolean afterFirstLayout;
    /**
     * Passed as the firstTime argument of the first activity_create in this process, then cleared.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Process-wide context, created by the first onCreate and reused by later instances; timers,
     * the player, the download and the resumable subs all raise their events through it.
     */
    public static BA processBA;
    /**
     * Per-instance context for views, built in afterFirstLayout and referenced weakly from the
     * shared process context.
     */
    BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; the next onCreate finishes it
     * if it is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    /**
     * Cached answer to whether an activity_keypress handler exists, looked up once on the first
     * key press; onKeyUpSubExist does the same for activity_keyup.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;

    public Common __c = null;
    /**
     * Receives the Arabic text of whichever row was bound last, so it tracks binding order rather
     * than the row being recited.
     */
    public static String _jomle = "";
    public Timer _timer = null;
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
    public b4xpages _b4xpages = null;
    public b4xcollections _b4xcollections = null;
    public httputils2service _httputils2service = null;
    public xuiviewsutils _xuiviewsutils = null;
    /**
     * Index of the row being recited; it also selects the row of _cr3 whose start time timer_tick
     * compares with the player, and the bound row with this index gets larger text.
     */
    public static int _cr3pos;
    /**
     * Speed choice index from the six-option dialog, turned into a playback rate by _set_speed_mp
     * and saved per book name.
     */
    public static int _item_speed_rate;
    public Hitex_LayoutView _lv = null;
    public Hitex_Utils _utils = null;
    public MediaPlayerWrapper _mp = null;
    public ButtonWrapper _play = null;
    public ButtonWrapper _pause = null;
    /**
     * Starting sizes for the two labels; row binding applies them and then replaces them with the
     * sizes from the saved settings.
     */
    public static int _sizearabic;
    public static int _sizefarsi;
    /**
     * True while translations are shown; _transltion_click flips it and row binding reads it to
     * choose the panel height.
     */
    public static boolean _b;
    public SQL _sql = null;
    /**
     * _cr1 holds the rows shown in the list, _cr2 the sound table and _cr3 the scroll table, whose
     * aliFani column gives each row's start time in milliseconds.
     */
    public SQL.CursorWrapper _cr1 = null;
    public SQL.CursorWrapper _cr2 = null;
    public SQL.CursorWrapper _cr3 = null;
    public PanelWrapper _panel = null;
    public SeekBarWrapper _seekbar1 = null;
    public LabelWrapper _timelbl = null;
    public classseting _setsave = null;
    public PanelWrapper _actionbar = null;
    public PanelWrapper _pnlactiondown = null;
    public PanelWrapper _pnldownlaod = null;
    public Amir_RetrofitRequest _request = null;
    /**
     * Persisted as text in the nightmdeBook file; when true, row binding uses the fixed dark
     * palette.
     */
    public static boolean _nightmode;
    public LabelWrapper _fullscmode = null;
    public PanelWrapper _exitfullsc = null;
    public LabelWrapper _fav = null;
    public LabelWrapper _lblshowdownload = null;
    public LabelWrapper _title = null;
    public LabelWrapper _bgact = null;
    /**
     * Persisted as text in the magicMode file; when true and the day palette applies, rows turn
     * transparent and the current row is drawn large on the full-screen _bgact label.
     */
    public static boolean _magicmode;
    public LabelWrapper _magicmodebtn = null;

    /**
     * Magic mode defaults to on when no saved value exists, which overrides the false that
     * _globals set just before this event.
     */
    public static String _activity_create(boolean _firstTime) throws Exception {
        if (File.Exists(File.getDirInternal(), "magicMode")) {
            _magicmode = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "magicMode"));
        } else {
            _magicmode = true;
        }
        // The layout has to load before any view field below is touched; the magic mode button
        // then moves left by 11% of the screen width.
        mostCurrent._activity.LoadLayout("lyt_matn_secend", mostCurrent.activityBA);
        mostCurrent._magicmodebtn.setLeft(mostCurrent._magicmodebtn.getLeft()
                - Common.PerXToCurrent(11.0F, mostCurrent.activityBA));
        mostCurrent._magicmodebtn.setVisible(true);
        mostCurrent._actionbar.setColor(mycod._colorthem);
        mostCurrent._pnlactiondown.setColor(mycod._colorthem);
        mycod._setstatusbarcolor(mostCurrent.activityBA);
        mycod._setnavigationbarcolo(mostCurrent.activityBA, mycod._colorthem);
        mostCurrent._fav.setVisible(false);
        mostCurrent._title.setText(BA.ObjectToCharSequence("\u0632\u06cc\u0627\u0631\u062a \u0639\u0627\u0634\u0648\u0631\u0627 : \u062a\u0642\u062f\u06cc\u0645 \u0628\u0647 \u0627\u0645\u0648\u0627\u062a"));
        // The database ships in the assets and is copied once to internal storage, where it is
        // opened; an existing copy is kept, so a changed asset does not replace it.
        if (!File.Exists(File.getDirInternal(), "ziaratashura.db")) {
            File.Copy(File.getDirAssets(), "ziaratashura.db", File.getDirInternal(), "ziaratashura.db");
        }
        mostCurrent._sql.Initialize(File.getDirInternal(), "ziaratashura.db", false);
        // The settings object is initialized only once per instance, then reloaded so fonts, sizes
        // and colors are current before the first row binds.
        if (!mostCurrent._setsave.IsInitialized()) {
            mostCurrent._setsave._initialize(processBA);
        }
        mostCurrent._setsave._load2();
        // The list uses the LV event prefix, which routes its callbacks to the _lv_* methods; it
        // sits 19% of the width from the top, spans the full width and is 82% of the height tall.
        mostCurrent._lv.Initializer(mostCurrent.activityBA, "LV").ListView().FastScrollType(3).Build();
        mostCurrent._activity.AddView(mostCurrent._lv.getObject(),
                Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(19.0F, mostCurrent.activityBA),
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(82.0F, mostCurrent.activityBA));
        // All three cursors stay open for the life of the activity and are closed only in
        // onDestroy; they must exist before _lv.Show, because the item count comes from _cr1.
        mostCurrent._cr1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._sql.ExecQuery("Select * From ziaratashura"));
        mostCurrent._cr2 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._sql.ExecQuery("Select * From sound"));
        mostCurrent._cr3 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                mostCurrent._sql.ExecQuery("Select * From scroll"));
        mostCurrent._cr2.setPosition(0);
        // Player events reach _mp_complete through the MP prefix; the audio loads here only if an
        // earlier download left it in the external folder, and a failed load is only logged.
        mostCurrent._mp.Initialize2(processBA, "MP");
        if (File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm")) {
            try {
                mostCurrent._mp.Load(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm");
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("0124846123", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
        }
        // Without the saved file, night mode keeps the false that _globals set.
        if (File.Exists(File.getDirInternal(), "nightmdeBook")) {
            _nightmode = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "nightmdeBook"));
        }
        // 2 = View.OVER_SCROLL_NEVER
        mostCurrent._lv.getRecyclerView().RunMethod("setOverScrollMode", new Object[]{2});
        mostCurrent._lv.Show();
        // _bgact is added after the list, so it draws above it; magic mode binding later gives it
        // a background image and the current row's text, and the 30 dip left padding offsets that
        // text.
        mostCurrent._bgact.Initialize(mostCurrent.activityBA, "");
        mostCurrent._bgact.setPadding(new int[]{Common.DipToCurrent(30), Common.DipToCurrent(10),
                Common.DipToCurrent(10), Common.DipToCurrent(10)});
        mostCurrent._activity.AddView(mostCurrent._bgact.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._lv.ScrollToPosition(0);
        // The 1-second timer starts before any play, so timer_tick runs at once: it updates the
        // seek bar and time label only while playing, but it checks row timing on every tick.
        mostCurrent._timer.Initialize(processBA, "Timer", 1000L);
        mostCurrent._timer.setEnabled(true);
        return "";
    }

    /**
     * Stopping the player and timer first keeps ticks and audio from outliving the screen; because
     * this returns false, HandleKeyDelayed also calls finish for the back key.
     */
    public static boolean _activity_keypress(int _keycode) throws Exception {
        // 4 = KEYCODE_BACK
        if (_keycode == 4) {
            mostCurrent._mp.Stop();
            try {
                mostCurrent._timer.setEnabled(false);
            } catch (Exception e) {
                processBA.setLastException(e);
                Common.LogImpl("0126353414", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
            }
            mostCurrent._activity.Finish();
        }
        return false;
    }

    /**
     * Only a granted write-storage permission acts: the audio folder is created if needed and play
     * is retried, while a denial changes nothing.
     */
    public static String _activity_permissionresult(String _permission, boolean _result) throws Exception {
        if (_permission.equals("android.permission.WRITE_EXTERNAL_STORAGE") && _result) {
            if (!File.Exists(File.getDirRootExternal(), "/quranmojtabaa")) {
                File.MakeDir(File.getDirRootExternal(), "/quranmojtabaa");
            }
            _play_click();
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        return "";
    }

    public static String _animscale(ConcreteViewWrapper _cv) throws Exception {
        return "";
    }

    /**
     * Rounds to whole seconds before splitting, so 125400 ms becomes 125 s, then 2 minutes and 5
     * seconds, shown as 2:05 because seconds are padded to two digits.
     */
    public static String _converttotimeforactqurant(int _milis) throws Exception {
        int _second = (int) Common.Round(_milis / 1000.0);
        int _m = (int) Common.Floor(_second / 60.0);
        _second = _second % 60;
        return Common.NumberFormat(_m, 1, 0) + ":" + Common.NumberFormat(_second, 2, 0);
    }

    /**
     * The download goes straight to the external folder under the same name the player loads; its
     * progress, success and error events reach the _jobdone_* methods through the jobDone prefix,
     * and the download panel stays visible until one of them hides it.
     */
    public static String _donloadfile() throws Exception {
        Retrofit _retro = new Retrofit();
        _retro.Initialize3(processBA);
        DownloadOptions _opt = _retro.SetDownloadOptions();
        _opt.Copy(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm").Build();
        mostCurrent._request = _retro.Download("jobDone", "http://media.example/mfATIH/1047_ali-fani-3_2.mp3");
        mostCurrent._pnldownlaod.setVisible(true);
        return "";
    }

    /**
     * Reverses _fullscmode_click: the action bar slides back to the top and the bottom panel to
     * 89% of the height over 800 ms, while the list is resized at once without animation.
     */
    public static String _exitfullsc_click() throws Exception {
        mostCurrent._exitfullsc.SetVisibleAnimated(200, false);
        mostCurrent._actionbar.SetLayoutAnimated(800, 0, 0, mostCurrent._actionbar.getWidth(),
                mostCurrent._actionbar.getHeight());
        mostCurrent._pnlactiondown.SetLayoutAnimated(800, 0, Common.PerYToCurrent(89.0F, mostCurrent.activityBA),
                mostCurrent._pnlactiondown.getWidth(), mostCurrent._pnlactiondown.getHeight());
        mostCurrent._lv.setTop(Common.PerYToCurrent(8.0F, mostCurrent.activityBA)
                + Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        // The list height is measured from the bottom panel's top, so the list ends above that
        // panel with a gap of 5.6% of the width beyond the 8%-of-height top offset.
        mostCurrent._lv.setHeight(mostCurrent._pnlactiondown.getTop()
                - Common.PerYToCurrent(8.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(5.6F, mostCurrent.activityBA));
        return "";
    }

    /**
     * The list takes the whole height except a top margin of 3% of the width; the action bar
     * slides up by its own height and the bottom panel slides to 100% of the height, both off
     * screen.
     */
    public static String _fullscmode_click() throws Exception {
        mostCurrent._lv.setTop(Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        mostCurrent._lv.setHeight(Common.PerYToCurrent(100.0F, mostCurrent.activityBA)
                - Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        mostCurrent._actionbar.SetLayoutAnimated(800, 0, -mostCurrent._actionbar.getHeight(),
                mostCurrent._actionbar.getWidth(), mostCurrent._actionbar.getHeight());
        mostCurrent._pnlactiondown.SetLayoutAnimated(800, 0, Common.PerYToCurrent(100.0F, mostCurrent.activityBA),
                mostCurrent._pnlactiondown.getWidth(), mostCurrent._pnlactiondown.getHeight());
        mostCurrent._exitfullsc.SetVisibleAnimated(200, true);
        return "";
    }

    /**
     * Runs through the globals event in every afterFirstLayout, before activity_create, so each
     * new instance starts with fresh wrappers, translations shown, row 0 current and speed index 2
     * until the saved values are read again.
     */
    public static String _globals() throws Exception {
        _jomle = "";
        mostCurrent._timer = new Timer();
        mostCurrent._lv = new Hitex_LayoutView();
        mostCurrent._utils = new Hitex_Utils();
        mostCurrent._mp = new MediaPlayerWrapper();
        mostCurrent._play = new ButtonWrapper();
        mostCurrent._pause = new ButtonWrapper();
        _sizearabic = 24;
        _sizefarsi = 14;
        _b = true;
        mostCurrent._sql = new SQL();
        mostCurrent._cr1 = new SQL.CursorWrapper();
        mostCurrent._cr2 = new SQL.CursorWrapper();
        mostCurrent._cr3 = new SQL.CursorWrapper();
        _cr3pos = 0;
        mostCurrent._panel = new PanelWrapper();
        _item_speed_rate = 2;
        mostCurrent._seekbar1 = new SeekBarWrapper();
        mostCurrent._timelbl = new LabelWrapper();
        mostCurrent._setsave = new classseting();
        mostCurrent._actionbar = new PanelWrapper();
        mostCurrent._pnlactiondown = new PanelWrapper();
        mostCurrent._pnldownlaod = new PanelWrapper();
        mostCurrent._request = new Amir_RetrofitRequest();
        _nightmode = false;
        mostCurrent._fullscmode = new LabelWrapper();
        mostCurrent._exitfullsc = new PanelWrapper();
        mostCurrent._fav = new LabelWrapper();
        mostCurrent._lblshowdownload = new LabelWrapper();
        mostCurrent._title = new LabelWrapper();
        mostCurrent._bgact = new LabelWrapper();
        _magicmode = false;
        mostCurrent._magicmodebtn = new LabelWrapper();
        return "";
    }

    /**
     * On success the job's stream is copied to internal storage, the player loads from the
     * external folder and play restarts; otherwise the progress dialog closes and a toast in the
     * bundled font reports the failure.
     */
    public static String _jobdone(httpjob _job) throws Exception {
        if (_job._success) {
            Common.ProgressDialogHide();
            File.OutputStreamWrapper _out = File.OpenOutput(File.getDirInternal(), "293294.mm", false);
            File.Copy2(_job._getinputstream().getObject(), _out.getObject());
            _out.Close();
            mostCurrent._mp.Load(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm");
            _play_click();
        } else {
            Common.LogImpl("0126615563", "Error", 0);
            Common.ProgressDialogHide();
            CSBuilder _builder = new CSBuilder();
            _builder.Initialize().Typeface(TypefaceWrapper.LoadFromAssets("iransansmobile.ttf"))
                    .Append(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u0628\u0627 \u0645\u0634\u06a9\u0644 \u0645\u0648\u0627\u062c\u0647 \u0634\u062f \u060c \u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."))
                    .PopAll();
            Common.ToastMessageShow(BA.ObjectToCharSequence(_builder.getObject()), true);
        }
        return "";
    }

    /**
     * A failed download (the Retrofit request's OnError) ends like a failed job: the progress
     * panel hides and the failure message shows.
     */
    public static String _jobdone_onerror(String _job, String _message) throws Exception {
        mostCurrent._pnldownlaod.setVisible(false);
        return _jobdone(new httpjob());
    }

    /**
     * Shows the percentage on the download panel's label and logs it; the byte counts are not
     * used.
     */
    public static String _jobdone_onprogress(String _job, int _percent, long _bytessofar, long _total) throws Exception {
        mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(BA.NumberToString(_percent) + " %"));
        Common.LogImpl("0126550019", BA.NumberToString(_percent), 0);
        return "";
    }

    /**
     * Hides the download panel, then loads the file and plays; a load failure is only logged,
     * which leaves the panel hidden and nothing playing.
     */
    public static String _jobdone_onsucess(String _job, String _path, String _encoding, long _length) throws Exception {
        Common.LogImpl("0126484481", _path, 0);
        mostCurrent._pnldownlaod.setVisible(false);
        try {
            mostCurrent._mp.Load(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm");
            _play_click();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0126484488", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * notifyDataSetChanged rebinds every row, which applies the new palette; the flag is saved as
     * true or false text, which activity_create reads back.
     */
    public static String _lblnight_click() throws Exception {
        _nightmode = Common.Not(_nightmode);
        Common.LogImpl("0126812162", BA.ObjectToString(_nightmode), 0);
        mostCurrent._lv.notifyDataSetChanged();
        File.WriteString(File.getDirInternal(), "nightmdeBook", BA.ObjectToString(_nightmode));
        return "";
    }

    /**
     * The list shows exactly as many rows as the ziaratashura table has.
     */
    public static int _lv_getitemcount() throws Exception {
        return mostCurrent._cr1.getRowCount();
    }

    /**
     * If the audio is missing the click only starts the download; otherwise it seeks to the
     * clicked row's start time, plays if paused, scrolls there, makes it current and runs one tick
     * at once, so the seek bar and highlight update without waiting a second.
     */
    public static String _lv_itemclick(PanelWrapper _item_view, int _position) throws Exception {
        if (!File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm")) {
            _donloadfile();
            return BA.ObjectToString(true);
        }
        _set_speed_mp();
        try {
            // After a pause, _timer refers to the disabled T4 timer, so it is reinitialized here
            // as the 1-second Timer before it is needed.
            if (!mostCurrent._timer.getEnabled()) {
                mostCurrent._timer.Initialize(processBA, "Timer", 1000L);
                mostCurrent._timer.setEnabled(true);
                mostCurrent._seekbar1.setVisible(true);
            }
            mostCurrent._play.setVisible(false);
            mostCurrent._pause.setVisible(true);
            // Rows of the scroll table are taken to line up by index with the rows of the list, so
            // the clicked position selects that row's start time.
            mostCurrent._cr3.setPosition(_position);
            mostCurrent._mp.setPosition(mostCurrent._cr3.GetInt("aliFani"));
            if (!mostCurrent._mp.IsPlaying()) {
                mostCurrent._mp.Play();
                mostCurrent._play.setVisible(false);
                mostCurrent._pause.setVisible(true);
                mostCurrent._timer.Initialize(processBA, "Timer", 1000L);
                mostCurrent._timer.setEnabled(true);
                mostCurrent._seekbar1.setVisible(true);
            }
            mostCurrent._lv.SmoothScrollToPosition(_position);
            _cr3pos = _position;
            _timer_tick();
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0125108288", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Fills a recycled row from _cr1 at the given position, sizes its labels and panel to the
     * measured text, then applies one of three looks: magic mode, the day palette or the dark
     * palette.
     */
    public static String _lv_onbindviewholder(PanelWrapper _item_layout, int _position) throws Exception {
        // The row's first child is expected to be a panel whose children are the Arabic label at
        // index 0 and the translation label at index 1.
        mostCurrent._panel = new PanelWrapper();
        mostCurrent._panel = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) _item_layout.GetView(0).getObject());
        LabelWrapper _arabic = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._panel.GetView(0).getObject());
        LabelWrapper _tr = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) mostCurrent._panel.GetView(1).getObject());
        // _cr1 is shared, so each bind moves it; nothing may rely on its position between binds.
        mostCurrent._cr1.setPosition(_position);
        _arabic.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("arabictext")));
        _arabic.setTextSize(_sizearabic);
        _tr.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("persiantext")));
        _tr.setTextSize(_sizefarsi);
        _tr.setTextColor(-100060056);
        // Replaces two Persian letter forms with their Arabic counterparts in the Arabic text
        // before the font is applied.
        _arabic.setText(BA.ObjectToCharSequence(_arabic.getText().replace("\u06a9", "\u0643")));
        _arabic.setText(BA.ObjectToCharSequence(_arabic.getText().replace("\u06cc", "\u064a")));
        // These saved font and size values replace the defaults set above, so the settings decide
        // how rows look.
        _arabic.setTypeface(TypefaceWrapper.LoadFromAssets(mostCurrent._setsave._getfont()));
        _arabic.setTextSize(mostCurrent._setsave._gettextsize());
        _tr.setTextSize(mostCurrent._setsave._gettranslationtextsize());
        _tr.setTypeface(TypefaceWrapper.LoadFromAssets(mostCurrent._setsave._gettranslationfont()));
        _jomle = _arabic.getText();
        // Enlarge the verse that is currently being recited
        if (_position == _cr3pos) {
            _arabic.setTextSize(_arabic.getTextSize() + 5.0F);
        }
        // Heights are measured after the final size and font, so the current row's extra 5 units
        // are included.
        _arabic.setHeight((int) mostCurrent._utils.GetTextHeight(_arabic));
        _tr.setHeight((int) mostCurrent._utils.GetTextHeight(_tr));
        // The translation sits 3% of the screen width below the Arabic label.
        _tr.setTop(_arabic.getHeight() + Common.PerXToCurrent(3.0F, mostCurrent.activityBA));
        boolean _showtranslation = _b;
        // With the Arabic text 100 px tall, the translation 60 px and a 500 px wide screen, the
        // panel gets 100 + 60 + 30 = 190 px and the row 200 px; with translations hidden the panel
        // gets 110 px and the row 120 px.
        if (_showtranslation) {
            mostCurrent._panel.setHeight(_arabic.getHeight() + _tr.getHeight()
                    + Common.PerXToCurrent(6.0F, mostCurrent.activityBA));
        } else if (!_showtranslation) {
            mostCurrent._panel.setHeight(_arabic.getHeight()
                    + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        }
        _item_layout.setHeight(mostCurrent._panel.getHeight()
                + Common.PerXToCurrent(2.0F, mostCurrent.activityBA));
        // The day branch runs only when night mode is off and mycod._colorthem2 is at least
        // -13290187; in every other case control falls through to the fixed dark palette at the
        // end.
        if (!_nightmode) {
            if (mycod._colorthem2 >= -13290187) {
                // Every row, the bars and the panel turn transparent so the full-screen _bgact
                // with its background image shows through; the method returns before the day
                // palette, and _cr1 is left at the current row.
                if (_magicmode) {
                    mostCurrent._cr1.setPosition(_cr3pos);
                    mostCurrent._bgact.SetVisibleAnimated(800, true);
                    _item_layout.setColor(0);
                    _arabic.setColor(0);
                    mostCurrent._panel.setColor(0);
                    mostCurrent._bgact.SetBackgroundImageNew(Common.LoadBitmap(File.getDirAssets(), "back6.jpg").getObject());
                    // 17 = Gravity.CENTER
                    mostCurrent._bgact.setGravity(17);
                    mostCurrent._actionbar.setColor(0);
                    mostCurrent._pnlactiondown.setColor(0);
                    // timer_tick sets _cr3 to the row whose start was just reached before it
                    // increments _cr3pos, so this test picks the row now playing, not the next
                    // one.
                    if (_position == mostCurrent._cr3.getPosition()) {
                        CSBuilder _s = new CSBuilder();
                        // Builds one styled text: the Arabic in its size on a translucent
                        // background, two line breaks, then the translation in its own size, color
                        // and font.
                        _s.Initialize().Size((int) _arabic.getTextSize()).Color(-924198)
                                .BackgroundColor(503316480).Append(BA.ObjectToCharSequence(_arabic.getText()))
                                .Size((int) _tr.getTextSize()).Color(-3686988)
                                .Append(BA.ObjectToCharSequence("\n\n")).Typeface(_tr.getTypeface())
                                .BackgroundColor(503316480).Append(BA.ObjectToCharSequence(_tr.getText())).PopAll();
                        mostCurrent._bgact.setText(BA.ObjectToCharSequence(_s.getObject()));
                        mostCurrent._bgact.setTextSize(_arabic.getTextSize());
                        mostCurrent._bgact.setTextColor(-924198);
                        mostCurrent._bgact.setTypeface(_arabic.getTypeface());
                    }
                    return "";
                }
                // Day palette: the background takes the second theme color, or a fixed color when
                // the theme number is 7 or 8; the panel gets a rounded background with 7 dip
                // elevation and the text colors come from the settings.
                mostCurrent._activity.setColor(mycod._colorthem2);
                if (mycod._colornum != 7) {
                    if (mycod._colornum == 8) {
                        mostCurrent._activity.setColor(-1581875);
                    }
                } else {
                    mostCurrent._activity.setColor(-1581875);
                }
                mostCurrent._actionbar.setColor(mycod._colorthem);
                mostCurrent._pnlactiondown.setColor(mycod._colorthem);
                mostCurrent._panel.setElevation(Common.DipToCurrent(7));
                ColorDrawable _b2 = new ColorDrawable();
                _b2.Initialize(mycod._colorthem2, Common.DipToCurrent(8));
                mostCurrent._panel.setBackground(_b2.getObject());
                _arabic.setTextColor(mostCurrent._setsave._gettextcolor());
                _tr.setTextColor(mostCurrent._setsave._gettranslationtextcolor());
                _arabic.setTextColor(mostCurrent._setsave._gettextcolor());
                // Hiding _bgact here means that turning magic mode off removes the overlay on the
                // next bind.
                mostCurrent._bgact.SetVisibleAnimated(800, false);
                return "";
            }
        }
        // Dark palette, used in night mode or when the theme color is below the threshold above:
        // fixed background, panel and bar colors, white Arabic text and grey translation.
        mostCurrent._activity.setColor(-15921907);
        ColorDrawable _b1 = new ColorDrawable();
        _b1.Initialize(-15658735, Common.DipToCurrent(8));
        mostCurrent._panel.setBackground(_b1.getObject());
        _arabic.setTextColor(-1);
        _tr.setTextColor(-3355444);
        mostCurrent._pnlactiondown.setColor(-15921907);
        mostCurrent._actionbar.setColor(-15921907);
        return "";
    }

    /**
     * Each new row inflates the l2ziart layout; all content, sizes and colors are set later in
     * _lv_onbindviewholder.
     */
    public static String _lv_oncreateviewholder(PanelWrapper _item_layout, int _viewtype) throws Exception {
        _item_layout.LoadLayout("l2ziart", mostCurrent.activityBA);
        return "";
    }

    /**
     * Starts the resumable sub, which runs until its first sleep and then returns to the caller.
     */
    public static void _magicmodebtn_click() throws Exception {
        ResumableSub_magicModeBtn_Click rsub = new ResumableSub_magicModeBtn_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * A state machine: state names the next step, and each return after Sleep suspends the sub
     * until the framework calls resume again; catchState names the state that handles an
     * exception, and 0 means rethrow.
     */
    public static class ResumableSub_magicModeBtn_Click extends BA.ResumableSub {
        ziartashura_act parent;

        public ResumableSub_magicModeBtn_Click(ziartashura_act parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;
                            case 0:
                                state = 1;
                                // Flipping the flag and rebinding all rows applies or removes the
                                // magic look at once.
                                ziartashura_act._magicmode = Common.Not(ziartashura_act._magicmode);
                                ziartashura_act.mostCurrent._lv.notifyDataSetChanged();
                                continue;
                            case 1:
                                state = 6;
                                catchState = 5;
                                state = 3;
                                continue;
                            case 3:
                                state = 6;
                                catchState = 5;
                                continue;
                            case 5:
                                state = 6;
                                catchState = 0;
                                Common.LogImpl("0127008775",
                                        BA.ObjectToString(Common.LastException(ziartashura_act.mostCurrent.activityBA)), 0);
                                continue;
                            case 6:
                                state = 7;
                                catchState = 0;
                                // The new value is saved before the 20-second sleep; afterwards
                                // the flag is read again, so switching magic mode off during the
                                // wait cancels the move to full screen.
                                File.WriteString(File.getDirInternal(), "magicMode",
                                        BA.ObjectToString(ziartashura_act._magicmode));
                                Common.Sleep(ziartashura_act.processBA, this, 20000);
                                state = 11;
                                return;
                            case 7:
                                state = 10;
                                if (ziartashura_act._magicmode) {
                                    state = 9;
                                }
                                continue;
                            case 9:
                                state = 10;
                                ziartashura_act._fullscmode_click();
                                continue;
                            case 10:
                                state = -1;
                                continue;
                            case 11:
                                state = 7;
                                continue;
                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    ziartashura_act.processBA.setLastException(e);
                }
            }
        }
    }

    /**
     * Loads a fresh settings object so the change starts from the saved values, lowers both text
     * sizes by 1 (20 becomes 19, since the int cast drops any fraction), saves, and rebinds every
     * row.
     */
    public static String _mines_click() throws Exception {
        mostCurrent._setsave = new classseting();
        mostCurrent._setsave._initialize(processBA);
        mostCurrent._setsave._load2();
        int _txt = (int) (mostCurrent._setsave._gettextsize() - 1.0F);
        mostCurrent._setsave._settextsize(_txt);
        _txt = (int) (mostCurrent._setsave._gettranslationtextsize() - 1.0F);
        mostCurrent._setsave._settranslationtextsize(_txt);
        mostCurrent._setsave._save2();
        mostCurrent._lv.notifyDataSetChanged();
        mostCurrent._lv.notifyItemRangeChanged(0, mostCurrent._cr1.getRowCount());
        return "";
    }

    /**
     * Stops the tick timer, shows the play button and reloads the file so the player is ready
     * again; the reload starts it at 0, so the next play jumps to 5000 ms.
     */
    public static String _mp_complete() throws Exception {
        mostCurrent._timer.setEnabled(false);
        mostCurrent._pause.setVisible(false);
        mostCurrent._play.setVisible(true);
        try {
            if (File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm")) {
                mostCurrent._mp.Load(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm");
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0126091275", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * The running tick timer is disabled, then _timer is replaced by a one-shot 400 ms T4 timer
     * that swaps the buttons; the next item click or play reinitializes it as the 1-second Timer.
     */
    public static String _pause_click() throws Exception {
        mostCurrent._mp.Pause();
        mostCurrent._timer.setEnabled(false);
        mostCurrent._timer = new Timer();
        mostCurrent._timer.Initialize(processBA, "T4", 400L);
        mostCurrent._timer.setEnabled(true);
        return "";
    }

    /**
     * Starts the resumable play sequence, which returns to the caller at its first wait, sleep or
     * download.
     */
    public static void _play_click() throws Exception {
        ResumableSub_Play_Click rsub = new ResumableSub_Play_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Secures storage access, ensures the folder and file exist (downloading if not), then starts
     * play and the tick timer, and after 7 seconds may enter full screen.
     */
    public static class ResumableSub_Play_Click extends BA.ResumableSub {
        ziartashura_act parent;
        Phone _device = null;
        manageexternalstorage _mes = null;
        int _sdkversion = 0;
        int _res = 0;

        public ResumableSub_Play_Click(ziartashura_act parent) {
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
                        _device = new Phone();
                        _mes = new manageexternalstorage();
                        // The storage helper raises its events with the MES prefix, which the
                        // mes_storageavailable wait below listens for.
                        _mes._initialize(ziartashura_act.processBA, ziartashura_act.getObject(), "MES");
                        _sdkversion = Phone.getSdkVersion();
                        continue;
                    case 1:
                        state = 14;
                        // Below SDK 30 the runtime write-storage permission is checked; from SDK
                        // 30 on, the all-files access helper is used.
                        if (_sdkversion < 30) {
                            state = 3;
                            continue;
                        }
                        state = 9;
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("0125435915", "SDK = " + BA.NumberToString(_sdkversion)
                                + " : Requesting WRITE_EXTERNAL_STORAGE permission", 0);
                        continue;
                    case 4:
                        state = 7;
                        // A requested permission is answered later through
                        // _activity_permissionresult, which calls play again; this run does not
                        // wait and goes on to the folder check.
                        if (!serviceazan._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        serviceazan._rp.CheckAndRequest(ziartashura_act.processBA,
                                "android.permission.WRITE_EXTERNAL_STORAGE");
                        continue;
                    case 7:
                        state = 14;
                        continue;
                    case 9:
                        state = 10;
                        Common.LogImpl("0125435927", "SDK = " + BA.NumberToString(_sdkversion)
                                + " : Requesting MANAGE_EXTERNAL_STORAGE permission", 0);
                        Common.LogImpl("0125435928",
                                "On Entry MANAGE_EXTERNAL_STORAGE = " + BA.ObjectToString(_mes._haspermission()), 0);
                        continue;
                    case 10:
                        state = 13;
                        if (Common.Not(_mes._haspermission())) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        Common.MsgboxAsync(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0641\u0627\u06cc\u0644 \u0647\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0644\u0627\u0632\u0645 \u0627\u0633\u062a \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0631\u0648 \u0641\u0639\u0627\u0644 \u06a9\u0646\u06cc\u062f"),
                                BA.ObjectToCharSequence("\u0645\u062c\u0648\u0632 \u0630\u062e\u06cc\u0631\u0647 \u0648 \u062f\u0633\u062a\u0631\u0633\u06cc"),
                                ziartashura_act.processBA);
                        // Suspends until the dialog closes; state 33 stores the result, asks the
                        // helper for access and suspends again until mes_storageavailable, and the
                        // sequence continues whatever the answer was.
                        Common.WaitFor("msgbox_result", ziartashura_act.processBA, this, null);
                        state = 33;
                        return;
                    case 13:
                        state = 14;
                        continue;
                    case 14:
                        state = 17;
                        // Folder creation happens on every path, including when permission was
                        // refused.
                        if (!File.Exists(File.getDirRootExternal(), "/quranmojtabaa")) {
                            state = 16;
                        }
                        continue;
                    case 16:
                        state = 17;
                        File.MakeDir(File.getDirRootExternal(), "/quranmojtabaa");
                        continue;
                    case 17:
                        state = 20;
                        // A missing file starts the download and ends this run; on success the
                        // download callback calls play again, which reaches this check with the
                        // file present.
                        if (!File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "293294.mm")) {
                            state = 19;
                        }
                        continue;
                    case 19:
                        state = 20;
                        ziartashura_act._donloadfile();
                        return;
                    case 20:
                        state = 21;
                        // The speed is applied before Play so playback starts at the saved rate.
                        ziartashura_act.mostCurrent._seekbar1.SetVisibleAnimated(400, true);
                        ziartashura_act._set_speed_mp();
                        continue;
                    case 21:
                        state = 24;
                        // Position 0 means a fresh load or a completed run, and playback then
                        // starts at 5000 ms.
                        if (ziartashura_act.mostCurrent._mp.getPosition() == 0) {
                            state = 23;
                        }
                        continue;
                    case 23:
                        state = 24;
                        ziartashura_act.mostCurrent._mp.setPosition(5000);
                        continue;
                    case 24:
                        state = 25;
                        ziartashura_act.mostCurrent._mp.Play();
                        // Reinitializing under the Timer name undoes a switch to T4 made by an
                        // earlier pause.
                        ziartashura_act.mostCurrent._timer.Initialize(ziartashura_act.processBA, "Timer", 1000L);
                        ziartashura_act.mostCurrent._timer.setEnabled(true);
                        continue;
                    case 25:
                        state = 28;
                        // If the player still reports 0 after Play, the list scrolls to the top
                        // and row 1 becomes current.
                        if (ziartashura_act.mostCurrent._mp.getPosition() == 0) {
                            state = 27;
                        }
                        continue;
                    case 27:
                        state = 28;
                        ziartashura_act.mostCurrent._lv.SmoothScrollToPosition(0);
                        ziartashura_act.mostCurrent._cr3.setPosition(1);
                        ziartashura_act._cr3pos = 1;
                        continue;
                    case 28:
                        state = 29;
                        // A separate one-shot 400 ms "T3" timer. Its tick shows the pause button
                        // and then disables itself.
                        Timer _t3 = new Timer();
                        _t3.Initialize(ziartashura_act.processBA, "T3", 400L);
                        _t3.setEnabled(true);
                        // T3 swaps the buttons after 400 ms; the sub then sleeps 7 s and enters
                        // full screen only if magic mode is on and audio is still playing.
                        Common.Sleep(ziartashura_act.processBA, this, 7000);
                        state = 35;
                        return;
                    case 29:
                        state = 32;
                        if (ziartashura_act._magicmode && ziartashura_act.mostCurrent._mp.IsPlaying()) {
                            state = 31;
                        }
                        continue;
                    case 31:
                        state = 32;
                        ziartashura_act._fullscmode_click();
                        continue;
                    case 32:
                        state = -1;
                        continue;
                    case 33:
                        state = 13;
                        _res = (Integer) result[0];
                        Common.LogImpl("0125435932", "Getting permission", 0);
                        _mes._getpermission();
                        Common.WaitFor("mes_storageavailable", ziartashura_act.processBA, this, null);
                        state = 34;
                        return;
                    case 34:
                        state = 13;
                        continue;
                    case 35:
                        state = 29;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Same steps as _mines_click with +1, so a size of 20 becomes 21; the settings are reloaded
     * after saving and every row is rebound.
     */
    public static String _plus_click() throws Exception {
        mostCurrent._setsave = new classseting();
        mostCurrent._setsave._initialize(processBA);
        mostCurrent._setsave._load2();
        int _txt = (int) (mostCurrent._setsave._gettextsize() + 1.0F);
        mostCurrent._setsave._settextsize(_txt);
        _txt = (int) (mostCurrent._setsave._gettranslationtextsize() + 1.0F);
        mostCurrent._setsave._settranslationtextsize(_txt);
        mostCurrent._setsave._save2();
        mostCurrent._setsave._load2();
        mostCurrent._lv.notifyDataSetChanged();
        return "";
    }

    /**
     * Changes made by timer_tick arrive with userchanged false and are ignored, so the bar never
     * seeks the player it is following.
     */
    public static String _seekbar1_valuechanged(int _value, boolean _userchanged) throws Exception {
        if (!_userchanged) {
            return "";
        }
        // The bar runs from 0 to 100, so 50 on a 600000 ms track seeks to 300000 ms; a paused
        // player gets the saved speed and resumes.
        mostCurrent._mp.setPosition((int) (_value / 100.0 * mostCurrent._mp.getDuration()));
        if (!mostCurrent._mp.IsPlaying()) {
            _set_speed_mp();
            mostCurrent._mp.Play();
        }
        return "";
    }

    /**
     * Reads the saved index for the current book name (stored as number text and truncated to
     * int), then sets the speed through the native Android MediaPlayer held in the wrapper's mp
     * field; any failure, including on API levels without PlaybackParams, is only logged.
     */
    public static String _set_speed_mp() throws Exception {
        if (File.Exists(File.getDirInternal(), "item_speed_rate" + main._namebook)) {
            _item_speed_rate = (int) Double.parseDouble(
                    File.ReadString(File.getDirInternal(), "item_speed_rate" + main._namebook));
        }
        try {
            JavaObject _player = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._mp);
            JavaObject _nativeplayer = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                    _player.GetField("mp"));
            JavaObject _params = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(),
                    _nativeplayer.RunMethod("getPlaybackParams", (Object[]) Common.Null));
            // Index 0..5 maps to 0.5x..1.75x in steps of 0.25
            float _ff = (float) (0.5 + 0.25 * _item_speed_rate);
            // The default index 2 gives 0.5 + 0.5 = 1.0, normal speed.
            _params.RunMethod("setSpeed", new Object[]{_ff});
            _nativeplayer.RunMethod("setPlaybackParams", new Object[]{_params.getObject()});
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0125829134", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Starts the speed dialog sub, which returns to the caller while the list is shown.
     */
    public static void _speed_rate_click() throws Exception {
        ResumableSub_speed_rate_Click rsub = new ResumableSub_speed_rate_Click(null);
        rsub.resume(processBA, null);
    }

    /**
     * Shows six speed options with the current index preselected and waits for inputlist_result;
     * state 9 stores the chosen index, and state 8 saves the rate on every path, so a cancel saves
     * the unchanged value.
     */
    public static class ResumableSub_speed_rate_Click extends BA.ResumableSub {
        ziartashura_act parent;
        List _options = null;
        int _index = 0;

        public ResumableSub_speed_rate_Click(ziartashura_act parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        break;
                    case 0:
                        state = 1;
                        Common.LogImpl("0125763585", "speed_rate_Click", 0);
                        _options = new List();
                        _options = Common.ArrayToList(new Object[]{"\u06a9\u064f\u0646\u062f",
                                " \u06a9\u0645\u06cc \u06a9\u064f\u0646\u062f", "\u0639\u0627\u062f\u06cc",
                                "\u06a9\u0645\u06cc \u062a\u064f\u0646\u062f", "\u062a\u064f\u0646\u062f",
                                "\u062e\u06cc\u0644\u06cc \u062a\u064f\u0646\u062f"});
                        Common.InputListAsync(_options,
                                BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0631\u0639\u062a \u067e\u062e\u0634"),
                                ziartashura_act._item_speed_rate, ziartashura_act.processBA, true);
                        Common.WaitFor("inputlist_result", ziartashura_act.processBA, this, null);
                        state = 9;
                        break;
                    case 1:
                        state = 8;
                        // -3 = DialogResponse.CANCEL
                        if (_index != -3) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        Common.LogImpl("0125763600", "Selected color: " + BA.ObjectToString(_options.Get(_index)), 0);
                        ziartashura_act._item_speed_rate = _index;
                        continue;
                    case 4:
                        state = 7;
                        // The new rate reaches a playing player at once by pausing, applying it
                        // and playing again; a paused player gets it on its next play.
                        if (ziartashura_act.mostCurrent._mp.IsPlaying()) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        ziartashura_act.mostCurrent._mp.Pause();
                        ziartashura_act._set_speed_mp();
                        ziartashura_act.mostCurrent._mp.Play();
                        continue;
                    case 7:
                        state = 8;
                        continue;
                    case 8:
                        state = -1;
                        File.WriteString(File.getDirInternal(), "item_speed_rate" + main._namebook,
                                BA.NumberToString(ziartashura_act._item_speed_rate));
                        continue;
                    case 9:
                        state = 1;
                        _index = (Integer) result[0];
                        continue;
                    default:
                        continue;
                }
                return;
            }
        }
    }

    /**
     * Tick handlers disable the timer that fired, which makes them one-shot. Apart from T3 and T6,
     * they also point _timer at it.
     */
    public static String _t1_tick() throws Exception {
        mostCurrent._timer = (Timer) Common.Sender(mostCurrent.activityBA);
        mostCurrent._timer.setEnabled(false);
        return "";
    }

    public static String _t2_tick() throws Exception {
        mostCurrent._timer = (Timer) Common.Sender(mostCurrent.activityBA);
        mostCurrent._timer.setEnabled(false);
        return "";
    }

    /**
     * Unlike the other tick handlers, this leaves _timer alone, so the 1-second timer started by
     * play keeps running.
     */
    public static String _t3_tick() throws Exception {
        mostCurrent._play.setVisible(false);
        mostCurrent._pause.setVisible(true);
        ((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
        return "";
    }

    /**
     * Runs 400 ms after a pause and shows the play button.
     */
    public static String _t4_tick() throws Exception {
        mostCurrent._pause.setVisible(false);
        mostCurrent._play.setVisible(true);
        mostCurrent._timer = (Timer) Common.Sender(mostCurrent.activityBA);
        mostCurrent._timer.setEnabled(false);
        return "";
    }

    /**
     * Fires once, 400 ms after the translation toggle, and only disables itself.
     */
    public static String _t6_tick() throws Exception {
        ((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
        return "";
    }

    /**
     * The seek bar gets the position as a percentage, so 90000 ms of 600000 ms sets it to 15 and
     * the label shows 1:30/10:00.
     */
    public static String _timer_tick() throws Exception {
        if (mostCurrent._mp.IsPlaying()) {
            mostCurrent._seekbar1.setValue((int) ((double) mostCurrent._mp.getPosition()
                    / (double) mostCurrent._mp.getDuration() * 100.0));
            mostCurrent._timelbl.setText(BA.ObjectToCharSequence(
                    mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(mostCurrent._mp.getPosition()))
                    + "/"
                    + mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(mostCurrent._mp.getDuration()))));
        }
        // At most one row advances per tick, so after a forward seek the highlight catches up one
        // row per second; any exception here is only logged, so ticking continues.
        try {
            mostCurrent._cr3.setPosition(_cr3pos);
            if (mostCurrent._mp.getPosition() >= mostCurrent._cr3.GetInt("aliFani")) {
                mostCurrent._lv.SmoothScrollToPosition(_cr3pos);
                // Rebinding every row moves the highlight and refreshes the magic mode overlay to
                // the row just reached.
                mostCurrent._lv.notifyDataSetChanged();
                _cr3pos++;
            }
        } catch (Exception e) {
            processBA.setLastException(e);
            Common.LogImpl("0126025814", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
        }
        return "";
    }

    /**
     * Flips translation display and rebinds every row so the panel heights are recomputed.
     */
    public static String _transltion_click() throws Exception {
        boolean _showtranslation = _b;
        if (_showtranslation) {
            _b = false;
            mostCurrent._lv.notifyItemRangeChanged(0, mostCurrent._cr1.getRowCount());
        } else if (!_showtranslation) {
            _b = true;
            mostCurrent._lv.notifyItemRangeChanged(0, mostCurrent._cr1.getRowCount());
        }
        Timer _t6 = new Timer();
        _t6.Initialize(processBA, "T6", 400L);
        _t6.setEnabled(true);
        return "";
    }

    /**
     * Returns false instead of throwing when the player rejects PlaybackParams.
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
     * Event targets for the names that the resumable subs wait for; the waiting sub receives the
     * values through its resume call.
     */
    public static void _inputlist_result(int _index) throws Exception {
    }

    public static void _msgbox_result(int _result) throws Exception {
    }

    public static void _mes_storageavailable() throws Exception {
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    /**
     * The process context is created only once; a later instance instead finishes an earlier one
     * left paused, and the layout wait is posted here only when the starter helper returns true.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mostCurrent = this;
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.ziartashura_act");
            processBA.loadHtSubs(this.getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity previous = previousOne.get();
            if (previous != null && previous != this) {
                BA.LogInfo("Killing previous instance (ziartashura_act).");
                previous.finish();
            }
        }
        // The process stays paused until afterFirstLayout, so events raised before then are held.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        processBA.sharedProcessBA.activityBA = null;
        layout = new BALayout(this);
        setContentView(layout);
        afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
            BA.handler.postDelayed(wl, 5);
    }

    /**
     * Polls every 5 ms until the layout has a non-zero width, then fixes the layout params to the
     * measured size and runs afterFirstLayout once.
     */
    static class WaitForLayout implements Runnable {
        @Override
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
     * Creates the activity context and wrapper, runs main's process globals, then the globals
     * event, then activity_create and activity_resume; it returns early if a newer instance became
     * current in between.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent)
            return;
        activityBA = new BA(this, layout, processBA, "ir.garrelio.com",
                "ir.garrelio.com.ziartashura_act");
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // Resetting the view id counter lets views from this instance's layouts be numbered from
        // the start.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
            if (isFirst)
                processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.ziartashura_act",
                    processBA, activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (ziartashura_act) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        if (this != mostCurrent)
            return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (ziartashura_act) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called through reflection, so the menu is rebuilt from the
        // items added during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Collects menu items as the activity adds them; onCreateOptionsMenu turns them into real menu
     * entries.
     */
    @Override
    public void addMenuItem(B4AMenuItem item) {
        if (menuItems == null)
            menuItems = new ArrayList<B4AMenuItem>();
        menuItems.add(item);
    }

    /**
     * The home button is enabled only when an activity_actionbarhomeclick handler exists; a hook
     * returning true takes over the menu; items marked addToBar use SHOW_AS_ACTION_IF_ROOM.
     */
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
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu}))
            return true;
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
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
            // Each item raises its lowercased event name with _click appended, passing the item
            // title as sender.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar home button raises activity_actionbarhomeclick and is consumed here.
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
        return ziartashura_act.class;
    }

    /**
     * Hooks get the key first; on API 18 and later the back key is consumed now and handled on a
     * later pass of the message loop, while other keys run at once and fall back to default
     * handling when the handler declines.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[]{keyCode, event}))
            return true;
        if (onKeySubExist == null)
            onKeySubExist = processBA.subExists("activity_keypress");
        if (onKeySubExist) {
            // 4 = KEYCODE_BACK
            if (keyCode == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            } else {
                boolean res = new HandleKeyDelayed().runDirectly(keyCode);
                if (res)
                    return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * A null or true result from activity_keypress consumes the key; a false result finishes
         * the activity for the back key and passes any other key on.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res == true)
                return true;
            if (keyCode == 4) {
                finish();
                return true;
            }
            return false;
        }
    }

    /**
     * Mirrors onKeyDown for key releases, running synchronously with the same rule for null or
     * true results.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event}))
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

    /**
     * Storing the new intent makes getIntent return it to later handlers.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    /**
     * Skips instances that never laid out or are no longer current; raises activity_pause with
     * isFinishing as userClosed, and clears mostCurrent unless dontPause is set.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (_activity == null)
            return;
        if (this != mostCurrent)
            return;
        Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (ziartashura_act) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (ziartashura_act) Pause event (activity is not paused). **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Only an instance that is not finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
            previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    /**
     * Closes the three cursors before the database, and only if the database was opened, so an
     * instance destroyed before activity_create skips cleanup.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        previousOne = null;
        if (_sql != null && _sql.IsInitialized()) {
            if (_cr1.IsInitialized())
                _cr1.Close();
            if (_cr2.IsInitialized())
                _cr2.Close();
            if (_cr3.IsInitialized())
                _cr3.Close();
            _sql.Close();
        }
        processBA.runHook("ondestroy", this, null);
    }

    /**
     * The first resume is raised by afterFirstLayout, since activityBA is still null then; later
     * resumes are posted so they run after the pending layout work.
     */
    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) {
            ResumeMessage rm = new ResumeMessage(mostCurrent);
            BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
    }

    /**
     * Holds the instance weakly and checks at run time that it is still current, so a resume
     * posted for an instance that was replaced or paused in the meantime does nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<Activity>(activity);
        }

        @Override
        public void run() {
            ziartashura_act mc = mostCurrent;
            if (mc == null || mc != activity.get())
                return;
            processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (ziartashura_act) Resume **");
            if (mc != mostCurrent)
                return;
            processBA.raiseEvent(mc._activity, "activity_resume", (Object[]) null);
        }
    }

    /**
     * Results go to the process context, which delivers them to whatever started the request.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    /**
     * Raises the globals event, which runs _globals to recreate this instance's fields.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    /**
     * Each permission raises its own activity_permissionresult event, with granted meaning a
     * result of 0, PERMISSION_GRANTED.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int i = 0; i < permissions.length; i++) {
            Object[] o = new Object[]{permissions[i], grantResults[i] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, o);
        }
    }

    /**
     * Runs the process globals of the app's main class through reflection; any failure becomes a
     * RuntimeException, which stops afterFirstLayout before activity_create.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
