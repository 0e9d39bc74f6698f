package ir.garrelio.com;

import aghajari.retrofit.Amir_RetrofitRequest;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.view.MenuItem;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.ParsMSGBOX;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import de.amberhome.materialdialogs.MaterialDialogWrapper;

import java.lang.ref.WeakReference;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_RecyclerViewPager;

public class khatme extends Activity implements B4AActivity{
    public static boolean _b;
    public static int _countdown;
    public static int _cr3pos;
    public static boolean _downloadtrans;
    public static int _intaye;
    public static int _intayeplay;
    public static IntentWrapper _intent;
    public static MediaPlayerWrapper _mp;
    public static int _sizearabic;
	static boolean afterFirstLayout;
	public static khatme mostCurrent;
	public static BA processBA;
    ActivityWrapper _activity;
	BA activityBA;
	BALayout layout;

public SQL _sql = null;
public Hitex_LayoutView _lv = null;
public SQL.CursorWrapper _cr1 = null;
public PanelWrapper _pnldownlaod = null;
public LabelWrapper _lblshowdownload = null;
public ButtonWrapper _stop = null;
public Amir_RetrofitRequest _request = null;
public SeekBarWrapper _seekbar1 = null;
public LabelWrapper _timelbl = null;
public LabelWrapper _lblsv = null;
public donwloadall _donwloadall = null;
public listbooks _listbooks = null;
public mycod _mycod = null;

public static String _showdialogdonwloadtarjomeh() throws Exception{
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
// The stop flag is cleared first, or a service stopped earlier would exit at once.
donwloadall._stop = false;
Common.StartService(processBA, donwloadall.getObject());
mostCurrent._pnldownlaod.setVisible(true);
// Shows the service's counter right after starting it.
mostCurrent._lblshowdownload.setText(BA.ObjectToCharSequence(Integer.valueOf(donwloadall._countdown)));
break; }
case 2: {
_downlaodayah();
break; }
}
return "";
}

public static String _showtext() throws Exception{
ScrollViewWrapper sv = new ScrollViewWrapper();
// The 10000 dip inner height gives room for the whole text. The view sits exactly over _lv and
// starts hidden.
sv.Initialize2(mostCurrent.activityBA, Common.DipToCurrent(10000), "sv");
mostCurrent._activity.AddView(sv.getObject(), mostCurrent._lv.getLeft(), mostCurrent._lv.getTop(), mostCurrent._lv.getWidth(), mostCurrent._lv.getHeight());
mostCurrent._lblsv = new LabelWrapper();
mostCurrent._lblsv.Initialize(mostCurrent.activityBA, "");
mostCurrent._lblsv.setTextSize(_sizearabic);
// The full text is read from the first row, in the fa column when translation mode is on and in
// the ar column otherwise.
mostCurrent._cr1.setPosition(0);
if (_b) {
mostCurrent._lblsv.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("fa")));
mostCurrent._lblsv.setTextColor(-199287009);
mostCurrent._lblsv.setTypeface(TypefaceWrapper.LoadFromAssets("iransans_bold.ttf"));
} else {
mostCurrent._lblsv.setText(BA.ObjectToCharSequence(mostCurrent._cr1.GetString("ar")));
mostCurrent._lblsv.setTypeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf"));
}
// -1 is MATCH_PARENT, so the label fills the scroll panel.
mostCurrent._lblsv.setHeight(-1);
mostCurrent._lblsv.setWidth(-1);
sv.setVisible(false);
sv.getPanel().AddView(mostCurrent._lblsv.getObject(), 0, 0, -1, -1);
if (mycod._lastchapter.equals(BA.ObjectToString(_intent.GetExtra("intsurah")))) {
mostCurrent._lv.SmoothScrollToPosition(700);
}
return "";
}

public static String  _skip_next_click() throws Exception{
if (_mp.IsPlaying()) {
// While audio plays, completion handling moves to the next verse. The early return leaves _intaye
// untouched.
_mp_complete();
return BA.ObjectToString(true);
}
// _intaye can grow to one past the item count, and the scroll target is always _intaye + 1.
if (_intaye <= _lv_getitemcount()) {
_intaye++;
}
mostCurrent._lv.ScrollToPosition(_intaye + 1);
return "";
}

public static String  _skip_previs_click() throws Exception{
if (_intayeplay > 0) {
// Steps back two rows, so a value of 5 becomes 3 and the list scrolls to row 4. Only a positive
// value is decremented.
_intayeplay = _intayeplay - 2;
Common.LogImpl("026738691", BA.NumberToString(_intayeplay), 0);
}
Common.LogImpl("026738693", BA.NumberToString(_intayeplay), 0);
mostCurrent._lv.ScrollToPosition(_intayeplay + 1);
if (_mp.IsPlaying()) {
_mp_complete();
}
return "";
}

public static void _speed_rate_click() throws Exception{
new ResumableSub_speed_rate_Click(null).resume(processBA, null);
}

public static String  _sqlinit(String name) throws Exception{
listbooks._sql = mycod._getcontentdatabase(mostCurrent.activityBA, name);
return "";
}

public static String  _stop_click() throws Exception{
_mp.Stop();
mostCurrent._seekbar1.setValue(0);
mostCurrent._pause.setVisible(false);
mostCurrent._play.setVisible(true);
// The second pair of buttons may not exist. A failure here is recorded so the rest of the stop
// still runs.
try {
mostCurrent._pause2.setVisible(false);
mostCurrent._play2.setVisible(true);
} catch (Exception e) {
processBA.setLastException(e);
}
_animscale((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(), (View) Common.Sender(mostCurrent.activityBA)));
Timer timer = new Timer();
// The T5 tick disables its own timer, so this fires once after 400 ms.
timer.Initialize(processBA, "T5", 400L);
timer.setEnabled(true);
return "";
}

public static String  _stopdown_click() throws Exception{
mostCurrent._pnldownlaod.setVisible(false);
_downloadtrans = false;
try {
// Unsubscribing can throw when no request is active. The error is only logged so the service below
// is still stopped.
mostCurrent._request.Unsubscribe();
} catch (Exception e) {
processBA.setLastException(e);
Common.LogImpl("025559048", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
// The flag is set before stopping so a running download loop can see it. Scheduled restarts are
// also cancelled.
donwloadall._stop = true;
Common.StopService(processBA, donwloadall.getObject());
Common.CancelScheduledService(processBA, donwloadall.getObject());
return "";
}

public static String  _t1_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

public static String  _t2_tick() throws Exception{
((Timer) Common.Sender(mostCurrent.activityBA)).setEnabled(false);
return "";
}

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
if (main._namebook.equals("ziart")) {
mostCurrent._cr3.setPosition(_cr3pos);
// Compares the player position in milliseconds with the row's start value. At most one row
// advances per tick, so the cursor is repositioned to _cr3pos every time.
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
processBA.setLastException(e);
Common.LogImpl("024903700", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
}
return "";
}

public static String  _timer1_tick() throws Exception{
if (_mp.IsPlaying()) {
double position = _mp.getPosition();
double duration = _mp.getDuration();
// Shown as a percentage, for example 30000 of 120000 ms gives 25.
mostCurrent._seekbar1.setValue((int) (position / duration * 100.0));
String current = mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(_mp.getPosition()));
mostCurrent._timelbl.setText(BA.ObjectToCharSequence(current + "/" + mycod._convertfa2en(mostCurrent.activityBA, _converttotimeforactqurant(_mp.getDuration()))));
}
return "";
}

public static String  _transltion_click() throws Exception{
// Toggles between Arabic and translation. Every row is redrawn and the mode is saved as "true" or
// "false" under transmodeKhatme.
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

public static String  _viewpager() throws Exception{
Hitex_RecyclerViewPager pager = new Hitex_RecyclerViewPager();
pager.Initialize(mostCurrent.activityBA, "RVP");
mostCurrent._activity.AddView(pager.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
pager.setOrientation(pager.HORIZONTAL);
pager.setSinglePageFling(true);
return "";
}

	/**
	 * Returns false on any exception from the playback-params calls instead of throwing.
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
 * The pager always reports 200 pages.
 */
public static int  _rvp_getitemcount() throws Exception{
return 200;
}

	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
            if (mostCurrent == null)
                return;
            
			// Until the root layout has been measured its width is 0. The check re-posts itself
			// every 5 ms and runs the first-layout step only once, guarded by afterFirstLayout.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5L);
				return;
			}
			// Pins the layout params to the measured size so later content does not resize the
			// root layout.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}

	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The menu title is passed as the event sender and the handler name is eventName plus
			// "_click". Returning true consumes the click.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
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
			// A null result counts as consumed, so only an explicit false lets the activity act on
			// the key itself.
			Boolean handled = (Boolean) processBA.raiseEvent2(khatme.this._activity, false, "activity_keypress", false, keyCode);
			if (handled != null && !handled) {
				// back key that was not consumed closes the activity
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
		public ResumeMessage(Activity activity) {this.activity = new WeakReference<Activity>(activity);}
		@Override
		public void run() {
			khatme mc = mostCurrent;
			// The weak reference keeps a queued resume from holding a finished activity. The
			// message acts only if its activity is still mostCurrent.
			if (mc == null || mc != activity.get()) return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (khatme) Resume **");
            
		    if (mc != mostCurrent)
                return;
		    processBA.raiseEvent(mc._activity, "activity_resume", (Object[])null);
		}
	}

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
	}
}
