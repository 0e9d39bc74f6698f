/*
 * Opens a bundled SQLite database and answers place lookups over its three tables, states, city
 * and townes. The id lookups match a name with LIKE and return 0 on failure. The list builders
 * return each name as styled text in the neirizi.ttf font. _gettowneinformation reads one whole
 * town row into a _tvalue. Every query goes through the one shared connection _sq. _class_globals
 * only creates _sq and _initialize opens it, so _initialize must run before any other method.
 */
package ir.garrelio.com;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.sql.SQL;

public class db extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so it is shared by every instance: the first instance to initialize fills it with
     * loadHtSubs, and later instances pass the filled map to their BA.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
    /**
     * Builds this instance's BA only once, then runs class_globals on every call, which replaces
     * _sq with a new, unopened SQL object.
     */
    private void innerInitialize(anywheresoftware.b4a.BA _ba) throws Exception {
        if (ba == null) {
            ba = new anywheresoftware.b4a.BA(_ba, this, htSubs, "ir.garrelio.com.db");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        // In shell mode _class_globals is found and invoked by reflection. Otherwise it is raised
        // as the class_globals event.
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", ir.garrelio.com.db.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * The single connection behind every query here. It is created in _class_globals and is only
 * usable after _initialize has opened it.
 */
public anywheresoftware.b4a.sql.SQL _sq = null;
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
public ir.garrelio.com.b4xcollections _b4xcollections = null;
public ir.garrelio.com.httputils2service _httputils2service = null;
public ir.garrelio.com.xuiviewsutils _xuiviewsutils = null;
 public String  _class_globals() throws Exception{
_sq = new anywheresoftware.b4a.sql.SQL();
return "";
}
// Replaces the ASCII digits 0-9 with their Persian forms.
public String  _convertfa2en(String _s) throws Exception{
return _s.replace("0","\u06f0").replace("1","\u06f1").replace("2","\u06f2").replace("3","\u06f3").replace("4","\u06f4").replace("5","\u06f5").replace("6","\u06f6").replace("7","\u06f7").replace("8","\u06f8").replace("9","\u06f9");
}
/**
 * Takes the first row whose value matches the argument. The argument is a LIKE pattern, so % and _
 * in it act as wildcards. If nothing matches, reading row 0 fails, the exception is stored on ba
 * and 0 is returned, so a miss looks the same as an id of 0.
 */
public int  _getcityid(String _nandcity) throws Exception{
try {
SQL.CursorWrapper _tmpcu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery2("SELECT id FROM city WHERE value like ?", new String[] {_nandcity}));
try {
_tmpcu.setPosition(0);
return _tmpcu.GetInt("id");
} finally {
// The finally closes the cursor after the id has been read, on both the success and the failure
// path.
_tmpcu.Close();
}
} catch (Exception e) {
ba.setLastException(e);
return 0;
}
}
/**
 * Returns the city names whose state_id equals the argument. With no matching rows the limit is
 * -1, the loop never runs, and an empty list comes back.
 */
public List  _getcityslist(int _sate_id) throws Exception{
List _l = new List();
_l.Initialize();
SQL.CursorWrapper _tmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery("SELECT value FROM city WHERE state_id="+BA.NumberToString(_sate_id)));
int _limit = _tmp.getRowCount()-1;
for (int _t1 = 0; _t1 <= _limit; _t1++) {
_tmp.setPosition(_t1);
String _v = _tmp.GetString("value");
CSBuilder[] _cs = new CSBuilder[2];
for (int _i = 0; _i < 2; _i++) {
_cs[_i] = new CSBuilder();
}
_cs[0].Initialize();
// PopAll closes the typeface span so that it covers exactly the appended name.
_cs[0] = _cs[0].Typeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf")).Append(BA.ObjectToCharSequence(_v)).PopAll();
// Only values longer than two characters are listed.
if (_v.length()>2) {
// For example, a two-character name is dropped while a three-character name is added.
_l.Add(_cs[0].getObject());
}
}
_tmp.Close();
return _l;
}
/**
 * Uses the same pattern as _getcityid, but on the states table: the first LIKE match wins, and 0
 * is returned on no match or any error.
 */
public int  _getstatesid(String _nstate) throws Exception{
try {
SQL.CursorWrapper _tmpcu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery2("SELECT id FROM states WHERE value like ?", new String[] {_nstate}));
try {
_tmpcu.setPosition(0);
return _tmpcu.GetInt("id");
} finally {
_tmpcu.Close();
}
} catch (Exception e) {
ba.setLastException(e);
return 0;
}
}
/**
 * Lists every state with no filter. The list follows the cursor's row order, because no ORDER BY
 * is given.
 */
public List  _getstateslist() throws Exception{
List _l = new List();
_l.Initialize();
SQL.CursorWrapper _tmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery("SELECT value FROM states"));
int _limit = _tmp.getRowCount()-1;
for (int _t1 = 0; _t1 <= _limit; _t1++) {
_tmp.setPosition(_t1);
String _v = _tmp.GetString("value");
CSBuilder[] _cs = new CSBuilder[2];
for (int _i = 0; _i < 2; _i++) {
_cs[_i] = new CSBuilder();
}
_cs[0].Initialize();
// Unlike the city and town lists, each state name also gets the colour held in mycod._colorthem,
// and PopAll closes both the colour and the typeface spans.
_cs[0] = _cs[0].Color(mycod._colorthem).Typeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf")).Append(BA.ObjectToCharSequence(_v)).PopAll();
// Only values longer than two characters are listed.
if (_v.length()>2) {
_l.Add(_cs[0].getObject());
}
}
_tmp.Close();
return _l;
}
/**
 * Reads id, city_id and value of the town with the given id into a new _tvalue. Returns null if
 * the id has no row or the read fails, so callers must check for null.
 */
public ir.garrelio.com.db._tvalue  _gettowneinformation(int _townid) throws Exception{
try {
SQL.CursorWrapper _cu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery("SELECT * FROM townes WHERE id="+BA.NumberToString(_townid)));
try {
_cu.setPosition(0);
ir.garrelio.com.db._tvalue _v = new ir.garrelio.com.db._tvalue();
_v.Initialize();
_v.id = _cu.GetInt("id");
_v.cId = _cu.GetInt("city_id");
_v.value = _cu.GetString("value");
return _v;
} finally {
_cu.Close();
}
} catch (Exception e) {
ba.setLastException(e);
return null;
}
}
/**
 * Uses the same pattern as _getcityid on the townes table: the first LIKE match or 0.
 */
public int  _gettownid(String _nandtown) throws Exception{
try {
SQL.CursorWrapper _tmpcu = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery2("SELECT id FROM townes WHERE value like ?", new String[] {_nandtown}));
try {
_tmpcu.setPosition(0);
return _tmpcu.GetInt("id");
} finally {
_tmpcu.Close();
}
} catch (Exception e) {
ba.setLastException(e);
return 0;
}
}
/**
 * Lists the names of towns whose city_id equals the argument, styled with the font only.
 */
public List  _gettownslist(int _cityid) throws Exception{
List _l = new List();
_l.Initialize();
SQL.CursorWrapper _tmp = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(), _sq.ExecQuery("SELECT value FROM townes WHERE city_id="+BA.NumberToString(_cityid)));
int _limit = _tmp.getRowCount()-1;
for (int _t1 = 0; _t1 <= _limit; _t1++) {
_tmp.setPosition(_t1);
String _v = _tmp.GetString("value");
CSBuilder[] _cs = new CSBuilder[2];
for (int _i = 0; _i < 2; _i++) {
_cs[_i] = new CSBuilder();
}
_cs[0].Initialize();
_cs[0] = _cs[0].Typeface(TypefaceWrapper.LoadFromAssets("neirizi.ttf")).Append(BA.ObjectToCharSequence(_v)).PopAll();
// Only values longer than two characters are listed.
if (_v.length()>2) {
_l.Add(_cs[0].getObject());
}
}
_tmp.Close();
return _l;
}
/**
 * Must be called before any query. It sets up the BA and resets _sq, then makes sure the database
 * file exists, then opens it.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
// The database ships in the assets and is copied to internal storage on first use.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db")==anywheresoftware.b4a.keywords.Common.False) { 
// The copy happens only while the file is missing, so an existing internal copy is kept as it is
// on later runs.
anywheresoftware.b4a.keywords.Common.File.Copy(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"mydb.db",anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db");
 };
// The last argument False opens without creating, which relies on the copy step above having put
// the file in place.
_sq.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"mydb.db",anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Stores the sender for the framework and reports SubNotFound for every name, so no sub is
 * dispatched from this method.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
/**
 * One townes row: id is the town id, cId is its city_id and value is its name. Initialize sets the
 * zero and empty defaults and marks IsInitialized.
 */
public static class _tvalue{
public boolean IsInitialized;
public int id;
public int cId;
public String value;
public void Initialize() {
IsInitialized = true;
id = 0;
cId = 0;
value = "";
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
}
