/*
 * Receives broadcasts and runs the HTTP requests of httpjob. _submitjob numbers each job from a
 * shared counter, executes its request on a new thread and writes a successful body to a file in
 * the temp folder named after the task id. The result is posted back to the main thread, where
 * _completejob sets the job's success and error fields before calling its _complete. _tempfolder
 * is filled in lazily by whichever of onReceive or _submitjob runs first.
 */
package ir.garrelio.com;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ReceiverHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

// The app's copy of the HttpUtils2 service module (receiver form): it runs the requests that
// httpjob submits, saves each response in the temp folder under the job's task id and raises
// JobDone on the job's target.
public class httputils2service extends BroadcastReceiver {
	/**
	 * The instance that handled the latest broadcast.
	 */
	static httputils2service mostCurrent;
	public static BA processBA;
	private ReceiverHelper _receiver;
    public Common __c = null;
    /**
     * True until the first broadcast of the process has been raised as receiver_receive.
     */
    private static boolean _firstTime = true;
/**
 * Empty until first needed, then the internal cache folder; every response file is written there.
 */
public static String _tempfolder = "";
/**
 * Counts submitted jobs; the first job gets task id 1, the second 2, and each id is the name of
 * that job's response file.
 */
public static int _taskidcounter = 0;

    public static Class<?> getObject() {
        return httputils2service.class;
    }

  @Override
    public void onReceive(Context context, Intent intent) {
		mostCurrent = this;
		if (processBA == null) {
			// When no context is passed, the application context is used to build the process BA.
			processBA = new BA(context == null ? BA.applicationContext : context, null, null, BA.SharedProcessBA.ModuleType.RECEIVER, "ir.garrelio.com.httputils2service");
			processBA.loadHtSubs(this.getClass());
		}
        _receiver = new ReceiverHelper(this);
		processBA.setActivityPaused(false);
        BA.LogInfo("*** Receiver (httputils2service) Receive " + (_firstTime ? "(first time)" : "") + " ***");
        IntentWrapper wrapper = new IntentWrapper();
        wrapper.setObject(intent);
        processBA.raiseEvent(null, "receiver_receive", _firstTime, wrapper);
        _firstTime = false;
	}
public static String  _process_globals() throws Exception{
_tempfolder = "";
_taskidcounter = 0;
return "";
}
public static String  _receiver_receive(boolean _firsttime,IntentWrapper _startingintent) throws Exception{
if ((_tempfolder).equals("")) {
_tempfolder = File.getDirInternalCache();
};
return "";
}
public static String  _submitjob(final httpjob _job) throws Exception{
final int _taskid;
// Set here as well, because a job can be submitted before any broadcast has been received.
if ((_tempfolder).equals("")) {
_tempfolder = File.getDirInternalCache();};
// The id is taken before the thread starts and held in a final local, so the thread and the
// completion both see this job's number.
_taskidcounter = (int) (_taskidcounter+1);
_taskid = _taskidcounter;
// The request runs on its own thread; the result is handed back on the main thread.
new Thread(new Runnable() {
    public void run() {
        String error = "";
        boolean success = false;
        try {
            OkHttpClientWrapper.OkHttpResponse response = _job._req.Execute();
            // A successful response is written whole to "<tempfolder>/<taskid>"; otherwise the
            // error body is used, or "HTTP <status>", for example "HTTP 404", when that body is
            // empty.
            if (response.isSuccessful()) {
                java.io.FileOutputStream out = new java.io.FileOutputStream(new java.io.File(_tempfolder, String.valueOf(_taskid)));
                try {
                    out.write(response.getBody());
                } finally {
                    out.close();
                }
                success = true;
            } else {
                error = response.getErrorResponse();
                if (error == null || error.length() == 0) error = "HTTP " + response.getStatusCode();
            }
        } catch (Exception e) {
            // String.valueOf turns a null exception message into the text "null".
            error = String.valueOf(e.getMessage());
        }
        final boolean ok = success;
        final String message = error;
        // Completion is posted to the main thread, so httpjob._complete never runs on the worker
        // thread.
        BA.handler.post(new Runnable() {
            public void run() {
                try {
                    _completejob(_taskid, ok, message, _job);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
}).start();
return "";
}
public static String  _completejob(int _taskid,boolean _success,String _errormessage,httpjob _job) throws Exception{
// The result fields are set before _complete so the job sees them when it finishes.
_job._success = _success;
_job._errormessage = _errormessage;
_job._complete(_taskid);
return "";
}
}
