/*
 * An Android screen that passes its lifecycle, menu, key and permission callbacks to named event
 * subs through one process-wide BA object, and whose create sub starts the tafsir service.
 * onCreate builds processBA once per process, sets an empty BALayout and polls with WaitForLayout
 * until the layout has a width. afterFirstLayout then builds the per-screen BA, runs the globals
 * and raises activity_create and then activity_resume. The static mostCurrent marks the live
 * instance: it is set on create and resume and cleared on pause, and the posted runnables and
 * afterFirstLayout check it so stale instances raise nothing. Later resumes go through
 * ResumeMessage, posted to BA.handler.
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
// The tafsir screen of a verse; it starts the tafsir audio service.
public class showtafsir extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause unless dontPause is set;
	 * afterFirstLayout, WaitForLayout and ResumeMessage compare against it to skip instances that
	 * are no longer live.
	 */
	public static showtafsir mostCurrent;
	/**
	 * False from onCreate until WaitForLayout sees a non-zero width, after which a still-queued
	 * WaitForLayout returns at once.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process; afterFirstLayout passes it as the
	 * first-time flag and then clears it.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Shared by every instance in the process and built only by the first onCreate; most callbacks
	 * use it with no null check.
	 */
	public static BA processBA;
    public static final boolean fullScreen = false;
    public static final boolean includeTitle = true;

    /**
     * Weak reference to an instance paused without finishing; the next onCreate finishes it if it
     * is still alive and is not the new instance.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves processBA unpaused and mostCurrent
     * set.
     */
    public static boolean dontPause;
    ActivityWrapper _activity;
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Looked up lazily on the first key press; null means the sub has not been checked yet.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
public static int _iditem = 0;
public anywheresoftware.b4a.keywords.Common __c = null;

    /**
     * Polls every 5 ms until the layout has been measured, then runs afterFirstLayout exactly once
     * per created instance.
     */
    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            if (showtafsir.afterFirstLayout) {
                return;
            }
            if (showtafsir.mostCurrent == null) {
                return;
            }
            if (showtafsir.mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5L);
                return;
            }
            // Copies the measured size into the layout params, fixing the layout at that size in
            // pixels.
            showtafsir.mostCurrent.layout.getLayoutParams().height = showtafsir.mostCurrent.layout.getHeight();
            showtafsir.mostCurrent.layout.getLayoutParams().width = showtafsir.mostCurrent.layout.getWidth();
            showtafsir.afterFirstLayout = true;
            showtafsir.mostCurrent.afterFirstLayout();
        }
    }

    /**
     * Raises "<eventName>_click" with the item title as sender and returns true so Android treats
     * the click as consumed.
     */
    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            showtafsir.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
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
         * Only an explicit false from activity_keypress counts as unhandled; a null result counts
         * as handled. For example, false for key 4 (back) finishes the screen and returns true,
         * while false for key 24 returns false so onKeyDown falls through to super.
         */
        public boolean runDirectly(int keyCode) {
            Boolean handled = (Boolean) showtafsir.processBA.raiseEvent2(showtafsir.this._activity, false, "activity_keypress", false,
                    keyCode);
            if (handled != null && !handled) {
                if (keyCode == 4) {
                    showtafsir.this.finish();
                    return true;
                }
                return false;
            }
            return true;
        }
    }

    /**
     * Holds the activity weakly, so a queued message for a destroyed instance finds null and does
     * nothing.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            showtafsir mostCurrent = showtafsir.mostCurrent;
            if (mostCurrent != null && mostCurrent == activity.get()) {
                showtafsir.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (showtafsir) Resume **");
                // Skips activity_resume if mostCurrent no longer matches after the pause flag is
                // cleared.
                if (mostCurrent != showtafsir.mostCurrent) {
                    return;
                }
                showtafsir.processBA.raiseEvent(mostCurrent._activity, "activity_resume", null);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // A null processBA means this is the first instance in the process; otherwise a paused
        // earlier instance may still exist and is finished here.
        if (processBA == null) {
            (processBA = new BA(getApplicationContext(), null, null, "ir.garrelio.com",
                    "ir.garrelio.com.showtafsir")).loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else {
            WeakReference<Activity> previousOne = showtafsir.previousOne;
            if (previousOne != null) {
                Activity activity = previousOne.get();
                if (activity != null && activity != this) {
                    BA.LogInfo("Killing previous instance (showtafsir).");
                    activity.finish();
                }
            }
        }
        // Stays paused until afterFirstLayout or ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // Drops the shared reference to the old instance's BA until afterFirstLayout stores the
        // new one.
        processBA.sharedProcessBA.activityBA = null;
        setContentView(this.layout = new BALayout(this));
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // When the helper returns true, the first poll is posted here; otherwise the helper, which
        // was handed waitForLayout, is left to run it.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        if (this != mostCurrent) {
            return;
        }
        activityBA = new BA(this, layout, showtafsir.processBA, "ir.garrelio.com",
                "ir.garrelio.com.showtafsir");
        showtafsir.processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
        // Restarts view id numbering for the views created on this screen.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(showtafsir.processBA)) {
            if (isFirst) {
                showtafsir.processBA.raiseEvent2(null, true, "SHELL", false);
            }
            showtafsir.processBA.raiseEvent2(null, true, "CREATE", true, "ir.garrelio.com.showtafsir", showtafsir.processBA,
                    activityBA, _activity, Common.Density, mostCurrent);
            _activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals and then screen globals run before activity_create, so subs see
        // initialised fields.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (showtafsir) Create " + (isFirst ? "(first time)" : "") + " **");
        showtafsir.processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
        // If this instance is no longer mostCurrent after activity_create, the resume event is
        // skipped.
        if (this != mostCurrent) {
            return;
        }
        showtafsir.processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (showtafsir) Resume **");
        showtafsir.processBA.raiseEvent(null, "activity_resume");
        // Called through reflection for API 11 and up, so the menu is rebuilt with items added
        // during activity_create.
        if (Build.VERSION.SDK_INT >= 11) {
            try {
                Activity.class.getMethod("invalidateOptionsMenu").invoke(this, null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Items only accumulate here; onCreateOptionsMenu turns them into menu entries.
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
            // The action bar home button is enabled only if a sub exists to receive its click.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook returning true takes over menu building completely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            return true;
        }
        ArrayList<B4AMenuItem> menuItems = this.menuItems;
        // With no items, returning false leaves the menu unshown.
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
                        // The value 1 is MenuItem.SHOW_AS_ACTION_IF_ROOM, placing the item in the
                        // action bar when it fits.
                        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Event names are lower-cased with BA.cul to match sub names.
            menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
        }
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar home button, enabled in onCreateOptionsMenu.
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
        return showtafsir.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        // A hook returning true consumes the key before any event is raised.
        if (processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            return true;
        }
        if (onKeySubExist == null) {
            onKeySubExist = processBA.subExists("activity_keypress");
        }
        if (onKeySubExist) {
            // On API 18 and up, back is consumed at once and its event is posted to run after
            // onKeyDown returns; HandleKeyDelayed then finishes the screen if the sub returns
            // false.
            if (kc == 4 && Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed delayed = new HandleKeyDelayed();
                delayed.kc = kc;
                BA.handler.post(delayed);
                return true;
            }
            // Other keys are raised synchronously, and only an explicit false passes them on to
            // super.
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
            // A null or true result consumes the key-up.
            if (handled == null || handled) {
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Before afterFirstLayout has run, _activity is null and no pause event is raised.
        if (_activity == null) {
            return;
        }
        if (this != mostCurrent) {
            return;
        }
        Msgbox.dismiss(true);
        if (!dontPause) {
            BA.LogInfo("** Activity (showtafsir) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        } else {
            BA.LogInfo("** Activity (showtafsir) Pause event (activity is not paused). **");
        }
        if (mostCurrent != null) {
            // isFinishing is passed as the UserClosed argument.
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        }
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }
        // Kept only when not finishing, so the next onCreate can close this instance.
        if (!activityBA.activity.isFinishing()) {
            previousOne = new WeakReference<>(this);
        }
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared whichever instance it referred to.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means the first layout has not finished; afterFirstLayout will then
        // raise the resume itself.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The framework result goes to processBA first; the hook receives only the request and
        // result codes.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // One event per permission; a grant result of 0 (PERMISSION_GRANTED) becomes true. For
        // example, two permissions with the second denied raise (p1, true) then (p2, false).
        for (int index = 0; index < permissions.length; index++) {
            Object[] args = {permissions[index], grantResults[index] == 0};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }


    public static void initializeProcessGlobals() {
        try {
            // Looks up a class named "<package>.main" by reflection; any failure is rethrown
            // unchecked and ends the create.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

/**
 * Raised from afterFirstLayout on every create, and it starts the service whatever _firsttime is.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
// The caller sets _iditem (the tafsir item to play) before it starts this screen; the service reads it when it is created.
Common.StartService(processBA,(Object)(tafsir.getObject()));
return "";
}
/**
 * Raised from afterFirstLayout and ResumeMessage, but does nothing.
 */
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _globals() throws Exception{
return "";
}
/**
 * Sets _iditem back to 0 whenever it runs.
 */
public static String  _process_globals() throws Exception{
_iditem = 0;
return "";
}
}
