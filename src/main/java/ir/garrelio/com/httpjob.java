/*
 * Describes one HTTP request and carries its outcome. A caller initializes the job with a name and
 * a target and then calls one of the request builders. Every builder adds a default scheme,
 * prepares the request in _req (falling back to a placeholder URL when preparation throws) and
 * queues SubmitJob on httputils2service with this job. When _complete runs, the job stores the
 * task id, which names the response file in the service's temp folder, and queues JobDone on the
 * target. The readers open that file and _release deletes it, so reads belong after completion and
 * before release.
 */
package ir.garrelio.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class httpjob extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the sub table is loaded once by the first instance and reused by every later
     * httpjob.
     */
    private static HashMap<String, Method> htSubs;
	/**
	 * Builds this instance's BA only on its first call, then always resets the fields through
	 * class_globals. In shell mode it calls the method directly by reflection; otherwise it raises
	 * the event.
	 */
	private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.garrelio.com.httpjob");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba))
			   this.getClass().getMethod("_class_globals", httpjob.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public String _jobname = "";
public boolean _success = false;
public String _username = "";
public String _password = "";
public String _errormessage = "";
/**
 * Receives JobDone through CallSubDelayed2 when the job completes.
 */
public Object _target = null;
/**
 * Name of the response file in httputils2service's temp folder, set by _complete.
 */
public String _taskid = "";
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest _req = null;
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse _response = null;
public Object _tag = null;
/**
 * Used when request preparation throws, so the job is still submitted and the failure reaches the
 * target through JobDone.
 */
public String _invalidurl = "";
public String _defaultscheme = "";
public b4a.example.dateutils _dateutils = null;
public ir.garrelio.com.main _main = null;
public ir.garrelio.com.act_matn _act_matn = null;
public ir.garrelio.com.ma _ma = null;
public ir.garrelio.com.sahifehshow _sahifehshow = null;
public ir.garrelio.com.khatme _khatme = null;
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
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
/**
 * One file part for _postmultipart: Dir and FileName locate the file to upload, KeyName is the
 * form field name and ContentType goes into the part header. Initialize sets every string to empty
 * and marks the record initialized.
 */
public static class _multipartfiledata{
public boolean IsInitialized;
public String Dir;
public String FileName;
public String KeyName;
public String ContentType;
public void Initialize() {
IsInitialized = true;
Dir = "";
FileName = "";
KeyName = "";
ContentType = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public String  _addscheme(String _link) throws Exception{
if ((_defaultscheme).equals("") == false && _link.contains(":")==__c.False) { 
return _defaultscheme+"://"+_link;
 }else {
return _link;
 }
}
public String  _class_globals() throws Exception{
_jobname = "";
_success = false;
_username = "";
_password = "";
_errormessage = "";
_target = new Object();
_taskid = "";
_req = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest();
_response = new anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpResponse();
_tag = new Object();
_invalidurl = "https://invalid-url/";
_defaultscheme = "https";
return "";
}
/**
 * Any number converts to the task id string, which the file readers later use as a file name. The
 * target gets JobDone through a delayed call, so it runs after the current code returns.
 */
public String  _complete(int _id) throws Exception{
_taskid = BA.NumberToString(_id);
__c.CallSubDelayed2(ba,_target,"JobDone",this);
return "";
}
/**
 * The other verb builders repeat this pattern: add the scheme, prepare _req, log and fall back to
 * _invalidurl on any exception, then queue SubmitJob on httputils2service.
 */
public String  _delete(String _url) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializeDelete(_url);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986835205","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializeDelete(_invalidurl);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/**
 * Same as _delete, but the query string is built from the name/value pairs by _escapelink.
 */
public String  _delete2(String _url,String[] _parameters) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializeDelete(_escapelink(_url,_parameters));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986900741","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializeDelete(_escapelink(_invalidurl,_parameters));
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _download(String _url) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializeGet(_url);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986638597","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializeGet(_invalidurl);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _download2(String _url,String[] _parameters) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializeGet(_escapelink(_url,_parameters));
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986704133","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializeGet(_escapelink(_invalidurl,_parameters));
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _escapelink(String _original,String[] _parameters) throws Exception{
anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
anywheresoftware.b4a.objects.StringUtils _su = null;
int _i = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_sb.Initialize();
_sb.Append(_original);
if (_parameters.length>0) { 
_sb.Append("?");};
_su = new anywheresoftware.b4a.objects.StringUtils();
// Parameters alternate between names and values.
{
final int step4 = 2;
final int limit4 = (int) (_parameters.length-1);
_i = (int) (0) ;
for (;(step4 > 0 && _i <= limit4) || (step4 < 0 && _i >= limit4) ;_i = ((int)(0 + _i + step4))  ) {
if (_i>0) { 
_sb.Append("&");};
_sb.Append(_su.EncodeUrl(_parameters[_i],"UTF8")).Append("=");
_sb.Append(_su.EncodeUrl(_parameters[(int) (_i+1)],"UTF8"));
 }
};
return _sb.ToString();
}
/**
 * The three bitmap readers load the response file named by _taskid. They fail if the job has not
 * completed or the file was released.
 */
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmap() throws Exception{
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _b = null;
_b = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_b = __c.LoadBitmap(httputils2service._tempfolder,_taskid);
return _b;
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmapresize(int _width,int _height,boolean _keepaspectratio) throws Exception{
return __c.LoadBitmapResize(httputils2service._tempfolder,_taskid,_width,_height,_keepaspectratio);
}
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper  _getbitmapsample(int _width,int _height) throws Exception{
return __c.LoadBitmapSample(httputils2service._tempfolder,_taskid,_width,_height);
}
public anywheresoftware.b4a.objects.streams.File.InputStreamWrapper  _getinputstream() throws Exception{
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_in = new anywheresoftware.b4a.objects.streams.File.InputStreamWrapper();
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,_taskid);
return _in;
}
public anywheresoftware.b4h.okhttp.OkHttpClientWrapper.OkHttpRequest  _getrequest() throws Exception{
return _req;
}
/**
 * Decodes the response file as UTF-8.
 */
public String  _getstring() throws Exception{
return _getstring2("UTF8");
}
/**
 * Reads the whole response file into one string in the given encoding and closes the reader before
 * returning.
 */
public String  _getstring2(String _encoding) throws Exception{
anywheresoftware.b4a.objects.streams.File.TextReaderWrapper _tr = null;
String _res = "";
_tr = new anywheresoftware.b4a.objects.streams.File.TextReaderWrapper();
_tr.Initialize2(anywheresoftware.b4a.keywords.Common.File.OpenInput(httputils2service._tempfolder,_taskid).getObject(),_encoding);
_res = "";
_res = _tr.ReadAll();
_tr.Close();
return _res;
}
public String  _head(String _url) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializeHead(_url);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986376453","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializeHead(_invalidurl);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/**
 * innerInitialize must run first because it resets every field through class_globals. The name and
 * target assigned afterwards would otherwise be cleared.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba,String _name,Object _target) throws Exception{
innerInitialize(_ba);
anywheresoftware.b4j.object.JavaObject _jo = null;
_jobname = _name;
this._target = _target;
if ((httputils2service._tempfolder).equals("")) { 
// Creates the service instance directly so that its temp folder gets set.
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.InitializeNewInstance(anywheresoftware.b4a.keywords.B4AApplication.getPackageName()+".httputils2service",(Object[])(anywheresoftware.b4a.keywords.Common.Null));
_jo.RunMethod("onReceive",new Object[]{anywheresoftware.b4a.keywords.Common.Null,anywheresoftware.b4a.keywords.Common.Null});
 };
return "";
}
/**
 * Writes the CRLF that separates sections before every section except the first. The first call
 * writes nothing and returns false, and later calls return their input unchanged. Callers feed the
 * result back in.
 */
public boolean  _multipartstartsection(anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out,boolean _isfirst) throws Exception{
if (_isfirst==__c.False) { 
_out.WriteBytes(new byte[]{(byte) (13),(byte) (10)},(int) (0),(int) (2));
 }else {
_isfirst = __c.False;
 };
return _isfirst;
}
/**
 * Unlike the other builders, here the scheme is added outside the try block, so only the request
 * preparation falls back to _invalidurl.
 */
public String  _patchbytes(String _url,byte[] _bytes) throws Exception{
_url = _addscheme(_url);
try { 
_req.InitializePatch2(_url,_bytes);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("986310924","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializePatch2(_invalidurl,_bytes);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/**
 * The string is sent as its UTF-8 bytes, the same way _poststring and _putstring send theirs.
 */
public String  _patchstring(String _url,String _string) throws Exception{
_patchbytes(_url,_string.getBytes("UTF8"));
return "";
}
public String  _postbytes(String _url,byte[] _bytes) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializePost2(_url,_bytes);
 } 
       catch (Exception e7) {
			ba.setLastException(e7);
__c.LogImpl("986048773","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializePost2(_invalidurl,_bytes);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
/**
 * Files under 1,000,000 bytes are copied into a byte array and sent through _postbytes. Larger
 * ones are streamed with their length, which skips _postbytes' fallback to _invalidurl.
 */
public String  _postfile(String _url,String _dir,String _filename) throws Exception{
int _size = 0;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
_url = _addscheme(_url);
// Files in the assets folder are refused with a log line, and no job is submitted.
if ((_dir).equals(anywheresoftware.b4a.keywords.Common.File.getDirAssets())) { 
__c.LogImpl("986573064","Cannot send files from the assets folder.",0);
return "";
 };
_size = (int) (anywheresoftware.b4a.keywords.Common.File.Size(_dir,_filename));
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_dir,_filename);
// Small files are posted from memory, larger ones are streamed.
if (_size<1000000) { 
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray(_size);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
_postbytes(_url,_out.ToBytesArray());
 }else {
_req.InitializePost(_url,(java.io.InputStream)(_in.getObject()),_size);
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
 };
return "";
}
/**
 * Builds the entire multipart body in memory: one section per field, then one per file, then the
 * closing boundary. Newlines in each header are rewritten as CRLF.
 */
public String  _postmultipart(String _url,anywheresoftware.b4a.objects.collections.Map _fields,anywheresoftware.b4a.objects.collections.List _data) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
String _separator = "";
String _boundary = "";
boolean _isfirst = false;
int _i = 0;
String _key = "";
String _value = "";
byte[] _bytes = null;
anywheresoftware.b4a.objects.collections.List _clonedlist = null;
httpjob._multipartfiledata _mfd = null;
anywheresoftware.b4a.objects.streams.File.InputStreamWrapper _in = null;
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
_out.InitializeToBytesArray((int) (0));
_separator = BA.ObjectToString(__c.Chr((int) (13)))+BA.ObjectToString(__c.Chr((int) (10)));
_boundary = "---------------------------1461124740692";
_isfirst = __c.True;
// A null or uninitialized map adds no field sections; the same holds for the file list below.
if (_fields!= null && _fields.IsInitialized()) { 
{
final anywheresoftware.b4a.BA.IterableList group13 = _fields.Keys();
final int groupLen13 = group13.getSize()
;int index13 = 0;
;
for (; index13 < groupLen13;index13++){
_key = BA.ObjectToString(group13.Get(index13));
_value = BA.ObjectToString(_fields.Get((Object)(_key)));
_isfirst = _multipartstartsection(_out,_isfirst);
_bytes = (BA.ObjectToString("--"+__c.SmartStringFormatter("",(Object)(_boundary))+"\nContent-Disposition: form-data; name=\""+__c.SmartStringFormatter("",(Object)(_key))+"\"\n\n"+__c.SmartStringFormatter("",(Object)(_value)))).replace("\n",_separator).getBytes("UTF8");
_out.WriteBytes(_bytes,(int) (0),_bytes.length);
 }
};
 };
if (_data!= null && _data.IsInitialized()) { 
_clonedlist = _data;
{
final int step21 = 1;
final int limit21 = (int) (_clonedlist.getSize()-1);
_i = (int) (0) ;
for (;(step21 > 0 && _i <= limit21) || (step21 < 0 && _i >= limit21) ;_i = ((int)(0 + _i + step21))  ) {
_mfd = (httpjob._multipartfiledata)(_clonedlist.Get(_i));
_isfirst = _multipartstartsection(_out,_isfirst);
_bytes = (BA.ObjectToString("--"+__c.SmartStringFormatter("",(Object)(_boundary))+"\nContent-Disposition: form-data; name=\""+__c.SmartStringFormatter("",(Object)(_mfd.KeyName))+"\"; filename=\""+__c.SmartStringFormatter("",(Object)(_mfd.FileName))+"\"\nContent-Type: "+__c.SmartStringFormatter("",(Object)(_mfd.ContentType))+"\n\n")).replace("\n",_separator).getBytes("UTF8");
_out.WriteBytes(_bytes,(int) (0),_bytes.length);
_in = anywheresoftware.b4a.keywords.Common.File.OpenInput(_mfd.Dir,_mfd.FileName);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_in.getObject()),(java.io.OutputStream)(_out.getObject()));
 }
};
 };
// Adds the separator before the closing boundary when earlier sections were written. Its return
// value is not needed.
_multipartstartsection(_out,_isfirst);
_bytes = (BA.ObjectToString("--"+__c.SmartStringFormatter("",(Object)(_boundary))+"--\n")).replace("\n",_separator).getBytes("UTF8");
_out.WriteBytes(_bytes,(int) (0),_bytes.length);
// Setting the content type after _postbytes still applies, since SubmitJob is queued with
// CallSubDelayed2 and runs later.
_postbytes(_url,_out.ToBytesArray());
_req.SetContentType("multipart/form-data; boundary="+_boundary);
_req.SetContentEncoding("UTF8");
return "";
}
public String  _poststring(String _url,String _string) throws Exception{
_postbytes(_url,_string.getBytes("UTF8"));
return "";
}
public String  _putbytes(String _url,byte[] _bytes) throws Exception{
try { 
_url = _addscheme(_url);
_req.InitializePut2(_url,_bytes);
 } 
       catch (Exception e6) {
			ba.setLastException(e6);
__c.LogImpl("986179845","Invalid link: "+__c.SmartStringFormatter("",(Object)(_url)),0);
_req.InitializePut2(_invalidurl,_bytes);
 };
__c.CallSubDelayed2(ba,httputils2service.getObject(),"SubmitJob",this);
return "";
}
public String  _putstring(String _url,String _string) throws Exception{
_putbytes(_url,_string.getBytes("UTF8"));
return "";
}
/**
 * Deletes the response file named by _taskid; later reads of this job's result will fail.
 */
public String  _release() throws Exception{
anywheresoftware.b4a.keywords.Common.File.Delete(httputils2service._tempfolder,_taskid);
return "";
}
/**
 * This class has no subs to dispatch here. It records the sender and reports every sub as not
 * found.
 */
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
