/*
 * Keeps the reading text style for each book: main and translation fonts, their text sizes and
 * colors, and a background color. The fields are filled with built-in defaults by _initialize and
 * again at the start of _load, and changed through the setters. They are stored in internal
 * storage as a key/value map file named by a book number plus "TextStyle.txt". _load2 and _save2
 * turn the book name in _main._namebook into that number (quran 0, mfati 1, nahj 2) before reading
 * or writing. On load, each stored value is checked first: fonts must exist among the assets, and
 * numbers pass through _safestylenumber.
 */
package ir.garrelio.com;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import b4a.example.dateutils;

import java.lang.reflect.Method;
import java.util.HashMap;

public class classseting extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * Static, so the method table is built by the first instance and shared by every later one.
     */
    private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA context only once per instance. After that it runs _class_globals, directly by
     * reflection in shell mode or as an event otherwise. The globals run on every call, so field
     * values set before this point would be wiped.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.garrelio.com.classseting");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            
        }
        if (BA.isShellModeRuntimeCheck(ba)) 
			   this.getClass().getMethod("_class_globals", classseting.class).invoke(this, new Object[] {null});
        else
            ba.raiseEvent2(null, true, "class_globals", false);
    }

 /**
  * Left null here; the only class-level helper used through it is LogImpl in the catch of _load.
  */
 public anywheresoftware.b4a.keywords.Common __c = null;
public String _font = "";
public float _textsize = 0f;
public int _textcolor = 0;
public String _translationfont = "";
public float _translationtextsize = 0f;
public int _translationtextcolor = 0;
public int _bgcolor = 0;
/**
 * These three numbers become the file-name prefixes, so changing one orphans the style file
 * already saved under the old number.
 */
public int _name_quran = 0;
public int _name_mfati = 0;
public int _name_nahj = 0;
public dateutils _dateutils = null;
/**
 * None of these module references is assigned in this class; only _main (book name) and _mycod
 * (theme colors) are read.
 */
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
_font = "";
_textsize = 0f;
_textcolor = 0;
_translationfont = "";
_translationtextsize = 0f;
_translationtextcolor = 0;
_bgcolor = 0;
// Fixed book numbers: quran 0, mfati 1, nahj 2, giving files such as "1TextStyle.txt".
_name_quran = (int) (0);
_name_mfati = (int) (1);
_name_nahj = (int) (2);
return "";
}
public String  _getfont() throws Exception{
return _font;
}
public int  _getsetbgcolor() throws Exception{
return _bgcolor;
}
public int  _gettextcolor() throws Exception{
return _textcolor;
}
public float  _gettextsize() throws Exception{
return _textsize;
}
public String  _gettranslationfont() throws Exception{
return _translationfont;
}
public int  _gettranslationtextcolor() throws Exception{
return _translationtextcolor;
}
public float  _gettranslationtextsize() throws Exception{
return _translationtextsize;
}
/**
 * innerInitialize runs first because it resets every field through _class_globals; the defaults
 * below must come after it or they would be cleared.
 */
public String  _initialize(BA _ba) throws Exception{
innerInitialize(_ba);
_font = "quranfont.ttf";
_textsize = (float) (27);
_textcolor = (int) (0xff1c0801);
// The background default comes from the theme color in _mycod rather than a literal.
_bgcolor = _mycod._colorthem2;
_translationfont = "iransans_bold.ttf";
_translationtextsize = (float) (16);
_translationtextcolor = (int) (0xff1e4a87);
// The presence of a "colorthem" file in internal storage switches the translation text color from
// the fixed blue default to the theme color.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"colorthem")) { 
_translationtextcolor = _mycod._colorthem;};
return "";
}
// Resets the style to the defaults, then applies the values stored in "<namebook>TextStyle.txt" if present.
public String  _load(int _namebook) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
String _loadedfont = "";
// Defaults are restored first, so a missing or partly filled file never leaves values from the
// previously loaded book.
_font = "quranfont.ttf";
_translationfont = "iransans_bold.ttf";
_textsize = (float) (27);
_translationtextsize = (float) (16);
_textcolor = (int) (0xff1c0801);
_translationtextcolor = (int) (0xff1e4a87);
_bgcolor = _mycod._colorthem2;
try { 
// With no file, the method returns here and the defaults just set stay in effect.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.NumberToString(_namebook)+"TextStyle.txt")==anywheresoftware.b4a.keywords.Common.False) { 
return "";
 } 
_m = new anywheresoftware.b4a.objects.collections.Map();
_m = anywheresoftware.b4a.keywords.Common.File.ReadMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.NumberToString(_namebook)+"TextStyle.txt");
// Stored fonts are only used if they exist among the assets.
_loadedfont = BA.ObjectToString(_m.GetDefault((Object)("font"),(Object)(_font)));
// A stored font name is only taken if that file exists in the assets; otherwise the default name
// set above remains.
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_loadedfont)) { 
_font = _loadedfont;};
_loadedfont = BA.ObjectToString(_m.GetDefault((Object)("translationFont"),(Object)(_translationfont)));
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),_loadedfont)) { 
_translationfont = _loadedfont;};
// Main text size is clamped to 12..64 and translation size to 10..64. For example, a stored "80"
// becomes 64, and "abc" keeps the 27 default.
_textsize = (float) (_safestylenumber(_m.GetDefault((Object)("textSize"),(Object)(_textsize)),_textsize,12,64));
_translationtextsize = (float) (_safestylenumber(_m.GetDefault((Object)("translationTextSize"),(Object)(_translationtextsize)),_translationtextsize,10,64));
// Colors use the full int range, so only the number format is checked. A negative ARGB value such
// as one with an ff alpha byte still has at most 10 digits and passes.
_textcolor = (int) (_safestylenumber(_m.GetDefault((Object)("textColor"),(Object)(_textcolor)),_textcolor,Integer.MIN_VALUE,Integer.MAX_VALUE));
_translationtextcolor = (int) (_safestylenumber(_m.GetDefault((Object)("translationTextColor"),(Object)(_translationtextcolor)),_translationtextcolor,Integer.MIN_VALUE,Integer.MAX_VALUE));
_bgcolor = (int) (_safestylenumber(_m.GetDefault((Object)("bgColor"),(Object)(_bgcolor)),_bgcolor,Integer.MIN_VALUE,Integer.MAX_VALUE));
 } 
       catch (Exception e) {
			// Values applied before the failure stay in place; the remaining ones keep the
			// defaults set at the top.
			ba.setLastException(e);
__c.LogImpl("046530581","Reading style unavailable; defaults retained",0);
 };
return "";
}
public String  _load2() throws Exception{
int _namebook = 0;
_namebook = 0;
// Any book name other than "mfati" or "nahj" loads the quran style (number 0).
_namebook = _name_quran;
if ((_main._namebook /*String*/ ).equals("mfati")) { 
_namebook = _name_mfati;};
if ((_main._namebook /*String*/ ).equals("nahj")) { 
_namebook = _name_nahj;};
_load(_namebook);
return "";
}
// Parses a plain decimal number and clamps it to [minvalue, maxvalue]; anything else yields the fallback.
public double  _safestylenumber(Object _value,double _fallback,double _minvalue,double _maxvalue) throws Exception{
String _text = "";
// A null value, which GetDefault gives only for a key stored as null, falls back.
if (_value== null) { 
return _fallback;};
_text = BA.ObjectToString(_value);
// Only an optional minus, 1 to 10 digits and up to 3 decimals are accepted. "27.0" passes; "1e3",
// "+5" or "27.1234" return the fallback.
if (anywheresoftware.b4a.keywords.Common.Regex.IsMatch("-?[0-9]{1,10}(\\.[0-9]{1,3})?",_text)==anywheresoftware.b4a.keywords.Common.False) { 
return _fallback;};
// The parsed number is clamped as Max(min, Min(max, value)): with bounds 12..64, "-5.25" gives 12
// and "30.5" stays 30.5.
return __c.Max(_minvalue,__c.Min(_maxvalue,(double)(Double.parseDouble(_text))));
}
/**
 * Writes the same seven keys that _load reads, so a key renamed here must also be renamed there.
 * It also logs the translation text size and always returns 0.
 */
public int  _save(int _namebook) throws Exception{
anywheresoftware.b4a.objects.collections.Map _m = null;
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("font"),(Object)(_font));
_m.Put((Object)("bgColor"),(Object)(_bgcolor));
_m.Put((Object)("textSize"),(Object)(_textsize));
_m.Put((Object)("textColor"),(Object)(_textcolor));
_m.Put((Object)("translationFont"),(Object)(_translationfont));
_m.Put((Object)("translationTextSize"),(Object)(_translationtextsize));
_m.Put((Object)("translationTextColor"),(Object)(_translationtextcolor));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.NumberToString(_namebook)+"TextStyle.txt",_m);
anywheresoftware.b4a.keywords.Common.LogImpl("046399505",BA.NumberToString(_translationtextsize),0);
return 0;
}
public String  _save2() throws Exception{
int _namebook = 0;
anywheresoftware.b4a.objects.collections.Map _m = null;
// A book name matching none of the three falls through to 0, the same file as quran, which matches
// how _load2 picks the book.
_namebook = 0;
if ((_main._namebook /*String*/ ).equals("quran")) { 
_namebook = _name_quran;};
if ((_main._namebook /*String*/ ).equals("mfati")) { 
_namebook = _name_mfati;};
if ((_main._namebook /*String*/ ).equals("nahj")) { 
_namebook = _name_nahj;};
// Same key set as _save, so _load reads files written by either method alike.
_m = new anywheresoftware.b4a.objects.collections.Map();
_m.Initialize();
_m.Put((Object)("font"),(Object)(_font));
_m.Put((Object)("bgColor"),(Object)(_bgcolor));
_m.Put((Object)("textSize"),(Object)(_textsize));
_m.Put((Object)("textColor"),(Object)(_textcolor));
_m.Put((Object)("translationFont"),(Object)(_translationfont));
_m.Put((Object)("translationTextSize"),(Object)(_translationtextsize));
_m.Put((Object)("translationTextColor"),(Object)(_translationtextcolor));
anywheresoftware.b4a.keywords.Common.File.WriteMap(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),anywheresoftware.b4a.keywords.Common.NumberToString(_namebook)+"TextStyle.txt",_m);
return "";
}
/**
 * Setters change only the in-memory value; nothing is persisted until _save or _save2 runs.
 */
public String  _setbgcolor(int _color) throws Exception{
_bgcolor = _color;
return "";
}
public String  _setfont(String _fontname) throws Exception{
_font = _fontname;
return "";
}
public String  _settextcolor(int _color) throws Exception{
_textcolor = _color;
return "";
}
public String  _settextsize(float _size) throws Exception{
_textsize = _size;
return "";
}
public String  _settranslationfont(String _font) throws Exception{
_translationfont = _font;
return "";
}
public String  _settranslationtextcolor(int _color) throws Exception{
_translationtextcolor = _color;
return "";
}
public String  _settranslationtextsize(float _size) throws Exception{
_translationtextsize = _size;
return "";
}
@Override
public Object callSub(String method, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}
}
