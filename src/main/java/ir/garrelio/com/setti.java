/*
 * Runs the reading-settings screen: activity_create loads the layout "sitting", fills the four
 * spinners from _fontsar, _fontsfa and the four colour names, restores saved values, and draws a
 * preview through _showsample, which every spinner and seek bar event calls again. _bsave_click
 * validates and writes both reminder files, starts serviceazan, writes the ten-item settings list
 * and closes the screen. The lifecycle code creates processBA once per process, waits for the
 * layout to get a width, then raises globals, activity_create and activity_resume in that order.
 * The static mostCurrent field ties the static subs to the live instance, so every view access
 * goes through it.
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
// The reading settings of the page reader (the list saved as the file sitting) and the times of
// the two Quran reminders that serviceazan schedules (reminder1.txt, reminder2.txt).
public class setti extends Activity implements B4AActivity{
	/**
	 * The instance that events and static subs address; set in onCreate and onResume, cleared in
	 * onPause unless dontPause is set.
	 */
	public static setti mostCurrent;
	/**
	 * Stays false until WaitForLayout sees a measured layout, so afterFirstLayout runs once per
	 * onCreate.
	 */
	static boolean afterFirstLayout;
	/**
	 * Passed to activity_create as its first-time flag; true only for the first creation in the
	 * process.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance of this screen; built on the first onCreate and reused afterwards.
	 */
	public static BA processBA;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;

    /**
     * An instance that paused without finishing; the next onCreate finishes it so only one
     * instance stays alive.
     */
    public static WeakReference<Activity> previousOne;
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cached result of the sub lookup; null means it has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltext = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner1 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner2 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner3 = null;
public anywheresoftware.b4a.objects.SpinnerWrapper _spinner4 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar2 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtreminder1 = null;
public anywheresoftware.b4a.objects.EditTextWrapper _txtreminder2 = null;
/**
 * Asset font names without ".ttf"; a spinner1 position indexes this array, and both the name and
 * the position are saved.
 */
public static String[] _fontsar = null;
public static String[] _fontsfa = null;
/**
 * Four ARGB colours in the same order as the four names put into spinner2 and spinner4, so a
 * spinner position indexes this array directly.
 */
public static int[] _colors = null;

    /**
     * Polls every 5 ms until the root layout has a width, then pins its layout params to the
     * measured size and starts the B4A create sequence.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (setti.afterFirstLayout) {
                return;
            }
            if (setti.mostCurrent == null) {
                return;
            }
            // A width of 0 means Android has not laid the view out yet, so the check is retried.
            if (setti.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            setti.mostCurrent.layout.getLayoutParams().height = setti.mostCurrent.layout.getHeight();
            setti.mostCurrent.layout.getLayoutParams().width = setti.mostCurrent.layout.getWidth();
            setti.afterFirstLayout = true;
            setti.mostCurrent.afterFirstLayout();
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The event name is the menu item's lower-cased name plus "_click", raised with the
            // item title as sender.
            setti.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        /**
         * Raises activity_keypress; when the sub returns false the key goes back to Android,
         * except Back (code 4), which finishes the screen. A null or true result counts as
         * handled.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) setti.processBA.raiseEvent2(setti.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    setti.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the activity weakly so a pending post does not keep a destroyed screen alive, and
     * raises activity_resume only if that activity is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            setti mostCurrent = setti.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                setti.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (setti) Resume **");
                // Logging may run other code first, so the instance is checked again before the
                // event.
                if (mostCurrent != setti.mostCurrent) {
                    return;
                }
                setti.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // Only the first creation in the process builds processBA and sets the device scale; later
        // creations finish the remembered previous instance instead.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.setti")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = setti.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (setti).");
                    activity.finish();
                }
            }
        }
        // Kept paused until afterFirstLayout raises the resume event.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The layout wait is posted here only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout wait was pending.
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, setti.processBA, "ir.garrelio.com",
                "ir.garrelio.com.setti");
        // Held weakly so the shared process object does not keep this activity alive.
        setti.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids restart from zero for this screen's layout.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(setti.processBA)) {
            if (isFirst) {
                setti.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            setti.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.setti", setti.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Order matters: globals creates the view wrappers that activity_create then binds through
        // LoadLayout.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (setti) Create " + (isFirst ? "(first time)" : "") + " **");
        setti.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may have opened another screen that replaced mostCurrent, in which case
        // no resume is raised here.
        if (this != mostCurrent) {
            return;
        }
        setti.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (setti) Resume **");
        setti.processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection so the menu is rebuilt with items added
        // during activity_create.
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
            // The action-bar home button is enabled only when a sub handles its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu building entirely.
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
        return setti.class;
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
            // On SDK 18 and later, Back is consumed at once and the keypress sub runs in a later
            // post, where a false result finishes the screen.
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
            // A null or true result counts as consumed.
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
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        // With dontPause set, the pause event is still raised but the screen stays marked as
        // running and mostCurrent is kept.
        if (!dontPause) {
            BA.LogInfo("** Activity (setti) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (setti) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // A screen paused without finishing is remembered so that a new instance can finish it.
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
            // activityBA exists only after afterFirstLayout ran; before that, the first resume
            // comes from afterFirstLayout instead.
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The result goes to processBA first; the hook only receives the request and result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; index++) {
            // A grant result of 0 is PackageManager.PERMISSION_GRANTED, so the second argument is
            // true for a granted permission; one event is raised per permission.
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }


    public static void initializeProcessGlobals() {
        try {
            // Calls main.initializeProcessGlobals by reflection; any failure is rethrown unchecked
            // and stops the create sequence.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * The file "sitting" is a list of ten items: 0 Arabic text size, 1 Arabic font (asset name without
 * ".ttf"), 2 and 3 the Arabic font and colour choices, 4 translation text size, 5 translation font,
 * 6 and 7 the translation font and colour choices, 8 Arabic colour, 9 translation colour. The
 * reminder fields show the saved times without their seconds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.objects.collections.List _l = null;
mostCurrent._activity.LoadLayout("sitting",mostCurrent.activityBA);
mostCurrent._spinner1.AddAll(Common.ArrayToList(_fontsar));
mostCurrent._spinner3.AddAll(Common.ArrayToList(_fontsfa));
mostCurrent._spinner2.AddAll(Common.ArrayToList(new String[]{"\u0645\u0634\u06a9\u06cc","\u0642\u0647\u0648\u0647\u200c\u0627\u06cc","\u0622\u0628\u06cc","\u0633\u0628\u0632"}));
mostCurrent._spinner4.AddAll(Common.ArrayToList(new String[]{"\u0645\u0634\u06a9\u06cc","\u0642\u0647\u0648\u0647\u200c\u0627\u06cc","\u0622\u0628\u06cc","\u0633\u0628\u0632"}));
// Default text sizes, kept when no saved file exists.
mostCurrent._seekbar1.setValue((int) (22));
mostCurrent._seekbar2.setValue((int) (17));
if (Common.File.Exists(Common.File.getDirInternal(),"sitting")) { 
_l = Common.File.ReadList(Common.File.getDirInternal(),"sitting");
// Only the sizes and spinner positions are read back; items 1, 5, 8 and 9 are rebuilt from them on
// save.
mostCurrent._seekbar1.setValue((int) (BA.ObjectToNumber(_l.Get((int) (0)))));
mostCurrent._spinner1.setSelectedIndex((int) (BA.ObjectToNumber(_l.Get((int) (2)))));
mostCurrent._spinner2.setSelectedIndex((int) (BA.ObjectToNumber(_l.Get((int) (3)))));
mostCurrent._seekbar2.setValue((int) (BA.ObjectToNumber(_l.Get((int) (4)))));
mostCurrent._spinner3.setSelectedIndex((int) (BA.ObjectToNumber(_l.Get((int) (6)))));
mostCurrent._spinner4.setSelectedIndex((int) (BA.ObjectToNumber(_l.Get((int) (7)))));
};
if (Common.File.Exists(Common.File.getDirInternal(),"reminder1.txt")) { 
// Drops a trailing ":00", so a saved "08:30:00" shows as "08:30" and "08:00:00" as "08:00".
mostCurrent._txtreminder1.setText(BA.ObjectToCharSequence(Common.File.ReadString(Common.File.getDirInternal(),"reminder1.txt").replaceAll(":00$","")));
 };
if (Common.File.Exists(Common.File.getDirInternal(),"reminder2.txt")) { 
mostCurrent._txtreminder2.setText(BA.ObjectToCharSequence(Common.File.ReadString(Common.File.getDirInternal(),"reminder2.txt").replaceAll(":00$","")));
 };
// Draws the preview with the restored choices.
_showsample();
return "";
}
/**
 * Saves a reminder's time of day, typed as 08:30, to its file as DateTime.TimeParse reads it
 * (08:30:00); an empty field deletes the file and cancels the reminder's alarm. False, with a
 * message, when the text is no time.
 */
public static boolean  _savereminder(anywheresoftware.b4a.objects.EditTextWrapper _txt,String _filename,int _id) throws Exception{
// A blank or whitespace-only field turns the reminder off.
if ((_txt.getText().trim()).equals("")) { 
Common.File.Delete(Common.File.getDirInternal(),_filename);
// The alarm id is 124 for the first reminder and 125 for the second, as passed by _bsave_click.
mycod._cancellegacyalarm(processBA,_id);
return true;
 };
// Appends seconds, for example "08:30" becomes "08:30:00".
String _time = _txt.getText().trim()+":00";
try {
// The parsed value is discarded; the call only checks that the text is a valid time.
Common.DateTime.TimeParse(_time);
 } 
       catch (Exception e8) {
			processBA.setLastException(e8);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0633\u0627\u0639\u062a \u06cc\u0627\u062f\u0622\u0648\u0631 \u0631\u0627 \u0645\u0627\u0646\u0646\u062f 08:30 \u0628\u0646\u0648\u06cc\u0633\u06cc\u062f"),false);
return false;
 };
// The stored text is the trimmed input plus ":00", not a reformatted parse result.
Common.File.WriteString(Common.File.getDirInternal(),_filename,_time);
return true;
}
public static String  _showsample() throws Exception{
mostCurrent._lbltext.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_fontsar[mostCurrent._spinner1.getSelectedIndex()]+".ttf"));
// Sizes below 12 are raised to 12, for example a seek bar value of 5 previews at 12; the save uses
// the same floor.
mostCurrent._lbltext.setTextSize((float) (Common.Max(12,mostCurrent._seekbar1.getValue())));
mostCurrent._lbltext.setTextColor(_colors[mostCurrent._spinner2.getSelectedIndex()]);
mostCurrent._label3.setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.LoadFromAssets(_fontsfa[mostCurrent._spinner3.getSelectedIndex()]+".ttf"));
mostCurrent._label3.setTextSize((float) (Common.Max(12,mostCurrent._seekbar2.getValue())));
mostCurrent._label3.setTextColor(_colors[mostCurrent._spinner4.getSelectedIndex()]);
return "";
}
public static String  _bsave_click() throws Exception{
// Short-circuit order: if the first reminder is valid it is already written when the second fails;
// then nothing else is saved and the screen stays open for correction.
if (_savereminder(mostCurrent._txtreminder1,"reminder1.txt",124)==false || _savereminder(mostCurrent._txtreminder2,"reminder2.txt",125)==false) { 
return "";};
// Once started, serviceazan schedules on every minute tick the reminders still ahead today (alarms
// 124 and 125).
Common.StartService(processBA,(Object)(serviceazan.getObject()));
anywheresoftware.b4a.objects.collections.List _l = new anywheresoftware.b4a.objects.collections.List();
_l.Initialize();
// Items are added in the list's index order 0 to 9, so the order of these Add calls must not
// change.
_l.Add((Object)(Common.Max(12,mostCurrent._seekbar1.getValue())));
_l.Add((Object)(_fontsar[mostCurrent._spinner1.getSelectedIndex()]));
_l.Add((Object)(mostCurrent._spinner1.getSelectedIndex()));
_l.Add((Object)(mostCurrent._spinner2.getSelectedIndex()));
_l.Add((Object)(Common.Max(12,mostCurrent._seekbar2.getValue())));
_l.Add((Object)(_fontsfa[mostCurrent._spinner3.getSelectedIndex()]));
_l.Add((Object)(mostCurrent._spinner3.getSelectedIndex()));
_l.Add((Object)(mostCurrent._spinner4.getSelectedIndex()));
// Items 8 and 9 are the actual ARGB colours looked up from the spinner positions, so readers need
// not know _colors.
_l.Add((Object)(_colors[mostCurrent._spinner2.getSelectedIndex()]));
_l.Add((Object)(_colors[mostCurrent._spinner4.getSelectedIndex()]));
Common.File.WriteList(Common.File.getDirInternal(),"sitting",_l);
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062a\u0646\u0638\u06cc\u0645\u0627\u062a \u0630\u062e\u06cc\u0631\u0647 \u0634\u062f"),false);
// The screen closes only after everything is written.
mostCurrent._activity.Finish();
return "";
}
/**
 * Each spinner and seek bar event only redraws the preview; nothing is saved until the save button
 * is pressed.
 */
public static String  _spinner1_itemclick(int _position,Object _value) throws Exception{
_showsample();
return "";
}
public static String  _spinner2_itemclick(int _position,Object _value) throws Exception{
_showsample();
return "";
}
public static String  _spinner3_itemclick(int _position,Object _value) throws Exception{
_showsample();
return "";
}
public static String  _spinner4_itemclick(int _position,Object _value) throws Exception{
_showsample();
return "";
}
public static String  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
_showsample();
return "";
}
public static String  _seekbar2_valuechanged(int _value,boolean _userchanged) throws Exception{
_showsample();
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _globals() throws Exception{
// Fresh, unbound wrappers; LoadLayout in activity_create attaches them to the layout's views by
// name.
mostCurrent._lbltext = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._spinner1 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner2 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner3 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._spinner4 = new anywheresoftware.b4a.objects.SpinnerWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._seekbar2 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._txtreminder1 = new anywheresoftware.b4a.objects.EditTextWrapper();
mostCurrent._txtreminder2 = new anywheresoftware.b4a.objects.EditTextWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Each name plus ".ttf" must be an asset file, as _showsample loads it that way.
_fontsar = new String[]{"quranfont","qurantaha","neirizi","naskh","Moshaf"};
_fontsfa = new String[]{"Nazanin","iransans_bold","iransansmobile","Vazir-Bold"};
_colors = new int[]{(int) (0xff000000),(int) (0xff291c11),(int) (0xff1a4f8b),(int) (0xff1b5e20)};
return "";
}
}
