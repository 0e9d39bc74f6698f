/*
 * Runs the azan screen as an Android activity whose lifecycle is forwarded to the event subs at
 * the bottom as named events. onCreate creates or reuses the process-wide processBA, then
 * WaitForLayout polls until the layout has a size and calls afterFirstLayout. afterFirstLayout
 * runs the process globals through main, then this screen's globals, then raises activity_create
 * and activity_resume in that order; later resumes go through ResumeMessage. The static subs reach
 * the views only through mostCurrent, while _namaz and the player _mp are static, shared by every
 * instance of the screen. Pausing stops the sound only when the screen is finishing.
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
// The azan screen: shows which prayer it is and plays the chosen voice.
public class azans extends Activity implements B4AActivity{
	/**
	 * The instance whose views the static subs use. It is set in onCreate and onResume and cleared
	 * in onPause unless dontPause is set; the checks against it drop work for an instance that has
	 * been replaced.
	 */
	public static azans mostCurrent;
	/**
	 * Reset to false by every onCreate; once true, a WaitForLayout run that is still queued
	 * returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised; it reaches
	 * _activity_create as _firsttime, which gates the one-time player setup.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Created by the first onCreate in the process and kept for later instances, so every event of
	 * every instance is raised through the same object.
	 */
	public static BA processBA;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;

    /**
     * The last instance that paused without finishing; the next onCreate finishes it, so only one
     * azans screen stays alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves the activity counted as running
     * and mostCurrent unchanged.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Null until the first key press, then caches whether activity_keypress exists, so the lookup
     * runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
/**
 * Stays 0, its value from _process_globals, until serviceazan sets it; while it is 0 the resume
 * sub returns before touching the label or the player.
 */
public static int _namaz = 0;
/**
 * One player per process, created in _process_globals and initialized on the first create only, so
 * a later instance stops or replaces the same sound.
 */
public static anywheresoftware.b4a.objects.MediaPlayerWrapper _mp = null;
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _actionbar = null;
public anywheresoftware.b4a.objects.LabelWrapper _lbltextazan = null;
public anywheresoftware.b4a.objects.LabelWrapper _date = null;
public anywheresoftware.b4a.objects.LabelWrapper _soundoff = null;

    /**
     * Posts itself every 5 ms until the layout has been measured, then runs afterFirstLayout once
     * for the current instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (azans.afterFirstLayout) {
                return;
            }
            if (azans.mostCurrent == null) {
                return;
            }
            // A width of 0 means the layout has not been measured yet, so the size-dependent setup
            // is put off for another 5 ms.
            if (azans.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Sets the layout params to the first measured height and width before any view is
            // added.
            azans.mostCurrent.layout.getLayoutParams().height = azans.mostCurrent.layout.getHeight();
            azans.mostCurrent.layout.getLayoutParams().width = azans.mostCurrent.layout.getWidth();
            azans.afterFirstLayout = true;
            azans.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Forwards a menu click to the sub "<eventName>_click", with the item title as the sender.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            azans.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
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
            // A null or true result means the sub handled the key; only an explicit false falls
            // through, and for key code 4 (back) the screen is then finished here.
            Boolean handled = (Boolean) azans.processBA.raiseEvent2(azans.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    azans.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the activity weakly, so a message still in the queue does not keep a destroyed
     * instance alive, and raises resume only when that instance is still mostCurrent.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            azans mostCurrent = azans.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                azans.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (azans) Resume **");
                // Checked again after setActivityPaused, so resume is raised only if this instance
                // is still current.
                if (mostCurrent != azans.mostCurrent) {
                    return;
                }
                azans.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads its subs; any later
        // instance instead finishes the one kept in previousOne.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.azans")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = azans.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (azans).");
                    activity.finish();
                }
            }
        }
        // The activity counts as paused until afterFirstLayout has raised create and un-pauses it.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Clears the shared link to the old instance's BA until afterFirstLayout stores the new
        // one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // Only when this returns true is the first poll posted here; otherwise waitForLayout has
        // been handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    /**
     * Runs once the layout has a size; the mostCurrent check drops the call if another instance
     * took over while waiting.
     */
    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, azans.processBA, "ir.garrelio.com",
                "ir.garrelio.com.azans");
        azans.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // View ids are counted again from 0 for the views of this instance.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(azans.processBA)) {
            if (isFirst) {
                azans.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            azans.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.azans", azans.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals first, through main, which runs them once per process; then the view
        // wrappers from _globals, which _activity_create needs before it sets the action bar
        // colour.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (azans) Create " + (isFirst ? "(first time)" : "") + " **");
        azans.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // activity_create may open another screen or finish this one; if mostCurrent changed, no
        // resume is raised.
        if (this != mostCurrent) {
            return;
        }
        azans.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (azans) Resume **");
        azans.processBA.raiseEvent(null, "activity_resume");
        // Through reflection on API 11 and up, the options menu is rebuilt so that items added
        // during create appear.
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
        // Items are collected as they are added and only turned into menu entries in
        // onCreateOptionsMenu.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when a sub is there to receive its click.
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
        // With no items added, returning false shows no menu.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, so the item goes into
                        // the action bar when it fits.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The event name is lower-cased with BA.cul so that it matches how subs are looked up.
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
        return azans.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // Order: a hook can consume the key; then the keypress sub, if any, decides; otherwise the
        // default handling runs.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and up the back key is reported as consumed at once, and the sub runs
            // later from the queue; if it returns false, HandleKeyDelayed finishes the screen
            // then.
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
            // As with keypress, a null or true result consumes the key, and only false passes it
            // on.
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
        // Stores the new intent, so getIntent returns it rather than the one that first started
        // the screen.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // A pause that comes before afterFirstLayout has built _activity raises no event.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (azans) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (azans) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // UserClosed is isFinishing(): true when the screen is finishing, and in that case
            // _activity_pause stops the player.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // An instance that pauses without finishing is remembered so the next onCreate can finish
        // it.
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
        // On the first resume activityBA is still null and resume is raised by afterFirstLayout
        // instead; later resumes are posted as a ResumeMessage.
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

    /**
     * Raises "globals", which runs _globals and gives this instance new view wrappers.
     */
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Each permission is raised as its own event; a grant value of 0 is PERMISSION_GRANTED, so
        // it arrives as true.
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }


    /**
     * Looks up "<package>.main" by reflection and calls its initializeProcessGlobals, whose guard
     * runs all modules once; any failure is rethrown unchecked.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Lays out the screen with today's date; Resume, which follows, shows the prayer and plays its voice.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _stb = null;
com.b4a.manamsoftware.PersianDate.ManamPersianDate _mpd = null;
mostCurrent._activity.LoadLayout("azan",mostCurrent.activityBA);
// The action bar panel takes the app colour from mycod._colorthem.
mostCurrent._actionbar.setColor(mycod._colorthem);
_mpd = new com.b4a.manamsoftware.PersianDate.ManamPersianDate();
_stb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_stb.Initialize();
// Builds "<day name> <day> <month name>", with the day number passed through mycod._convertfa2en.
_stb.Append(_mpd.getPersianDayName()).Append(" ").Append(mycod._convertfa2en(mostCurrent.activityBA,BA.NumberToString(_mpd.getPersianDay()))).Append(" ").Append(_mpd.getPersianMonthName());
mostCurrent._date.setText(BA.ObjectToCharSequence(_stb.ToString()));
// The player is initialized only on the first create of the process, because _mp outlives the
// screen instances.
if (_firsttime) { 
_mp.Initialize2(processBA,"MP");
 };
return "";
}
/**
 * Shows which prayer's azan it is (_namaz, set by serviceazan: 1 sobh, 2 zohr, 3 maqreb, 4 asr,
 * 5 esha) and plays the voice chosen in azanstinng at the saved volume. That happens after Create,
 * and again when another prayer comes while the screen is still open; coming back to the screen
 * with the same prayer changes nothing.
 */
public static String  _activity_resume() throws Exception{
String[] _names = null;
String _voice = "";
_names = new String[]{"","\u0635\u0628\u062d","\u0638\u0647\u0631","\u0645\u063a\u0631\u0628","\u0639\u0635\u0631","\u0639\u0634\u0627\u0621"};
// Checking the range 1 to 5 first keeps _names from being indexed out of bounds, as with the
// default 0.
if (_namaz<1 || _namaz>5 || (mostCurrent._lbltextazan.getText()).equals("\u0627\u0630\u0627\u0646 "+_names[_namaz])) { 
return "";};
mostCurrent._lbltextazan.setText(BA.ObjectToCharSequence("\u0627\u0630\u0627\u0646 "+_names[_namaz]));
// The voice is looked up as azanstinng loads it: "<azan1>.mp3" in the assets, then in the internal
// folder, else the first voice.
_voice = "1";
// azan1.txt holds the name of the chosen voice without its extension, for example "3", which is
// then looked up as "3.mp3".
if (Common.File.Exists(Common.File.getDirInternal(),"azan1.txt")) { 
_voice = Common.File.ReadString(Common.File.getDirInternal(),"azan1.txt");
 };
if (Common.File.Exists(Common.File.getDirAssets(),_voice+".mp3")) { 
_mp.Load(Common.File.getDirAssets(),_voice+".mp3");
 }else if (Common.File.Exists(Common.File.getDirInternal(),_voice+".mp3")) { 
_mp.Load(Common.File.getDirInternal(),_voice+".mp3");
 }else {
_mp.Load(Common.File.getDirAssets(),"1.mp3");
 };
if (Common.File.Exists(Common.File.getDirInternal(),"volumeazan")) { 
// volumeazan holds a number from 0 to 100, for example "75", giving 0.75 on both channels; if the
// file is missing the player keeps its volume, and text that is not a number throws out of the
// sub.
_mp.SetVolume((float) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"volumeazan"))/(double)100),(float) (Double.parseDouble(Common.File.ReadString(Common.File.getDirInternal(),"volumeazan"))/(double)100));
 };
_mp.Play();
return "";
}
/**
 * Only a finishing screen stops the sound; a pause for any other reason leaves the azan playing.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (_userclosed) { 
_mp.Stop();
 };
return "";
}
/**
 * Stops the sound and leaves the screen open.
 */
public static String  _soundoff_click() throws Exception{
_mp.Stop();
return "";
}
/**
 * Stops the sound before finishing the screen.
 */
public static String  _back_click() throws Exception{
_mp.Stop();
mostCurrent._activity.Finish();
return "";
}
/**
 * Creates fresh wrappers for each instance; LoadLayout in _activity_create then binds them to the
 * layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._actionbar = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._lbltextazan = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._date = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._soundoff = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
/**
 * Runs once per process through main's guard, so _namaz goes back to 0 and _mp is replaced only
 * then.
 */
public static String  _process_globals() throws Exception{
_namaz = 0;
_mp = new anywheresoftware.b4a.objects.MediaPlayerWrapper();
return "";
}
}
