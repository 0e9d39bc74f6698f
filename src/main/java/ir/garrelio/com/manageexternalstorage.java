package ir.garrelio.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.lang.reflect.Method;
import java.util.HashMap;

// Class module manageexternalstorage: the all-files access (Android 11 and later) that the audio
// files in external storage need; raises <event>_StorageAvailable once it is granted.
public class manageexternalstorage extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.garrelio.com.manageexternalstorage");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }
public anywheresoftware.b4a.keywords.Common __c = null;
public Object _mcallback = null;
public String _meventname = "";
public String  _class_globals() throws Exception{
_mcallback = null;
_meventname = "";
return "";
}
public String  _initialize(BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
_mcallback = _callback;
_meventname = _eventname;
return "";
}
public boolean  _haspermission() throws Exception{
if (anywheresoftware.b4a.phone.Phone.getSdkVersion()<30) {
return true;};
return android.os.Environment.isExternalStorageManager();
}
/**
 * Raises the event at once when the access is there; else opens the system page and raises it when
 * the user comes back with the access granted.
 */
public String  _getpermission() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _in = null;
if (_haspermission()) {
Common.CallSubDelayed(ba,_mcallback,_meventname+"_StorageAvailable");
return "";};
_in = new anywheresoftware.b4a.objects.IntentWrapper();
_in.Initialize("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION","package:"+anywheresoftware.b4a.keywords.B4AApplication.getPackageName());
Common.StartActivity(ba,(Object)(_in.getObject()));
_waitforreturn(120);
return "";
}
public String  _waitforreturn(final int _tries) throws Exception{
BA.handler.postDelayed(new Runnable() {
public void run() {
try {
if (_haspermission()) {
Common.CallSubDelayed(ba,_mcallback,_meventname+"_StorageAvailable");
} else if (_tries>0) {
_waitforreturn(_tries-1);}
} catch (Exception e) {
throw new RuntimeException(e);
}
}
},500);
return "";
}
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
