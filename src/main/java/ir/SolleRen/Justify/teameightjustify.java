/*
 * Justifies the text of an Android label, either by widening the gaps between words or by
 * inserting kashida characters into words that can be stretched. Both public justify methods use
 * the same steps. They read the label's wrapped lines from its layout into the shared _textstorer.
 * Each long line is put back into the same label and stretched until the layout wraps it onto a
 * second line. It is then trimmed back one character at a time until it fits on one line again.
 * The label is used as a measuring surface and gets its original text back at the end. Fields such
 * as _sb, _index, _matcher and _possiblewordstoextend are overwritten by the helpers during each
 * call, and _initialize must run first so that _class_globals creates them.
 */
package ir.SolleRen.Justify;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.widget.TextView;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Implements SubDelegator so the B4A runtime can dispatch subs on this object by name. htSubs is
 * static, so the sub table is loaded once and shared by every instance.
 */
public class teameightjustify extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    private static HashMap<String, Method> htSubs;

    public teameightjustify() {}
    /**
     * Creates the BA context only once per instance. The sub table is loaded by reflection only
     * while the static htSubs is still null. It then runs class_globals, by reflection in shell
     * mode and through raiseEvent2 otherwise, so the fields are rebuilt on every call.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "ir.SolleRen.Justify.teameightjustify");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
        }
        if (BA.isShellModeRuntimeCheck(ba)) {
            this.getClass().getMethod("_class_globals", ir.SolleRen.Justify.teameightjustify.class).invoke(this, new Object[] {null});
        } else {
            ba.raiseEvent2(null, true, "class_globals", false);
        }
    }
    /**
     * Holds the result of the last _savetextlinebyline: the number of layout lines and their
     * trimmed text. TextByLine is 0-based but is read 1-based through _gettextbyline.
     */
    public static class _textstorer{
        public boolean IsInitialized;
        public int LineCount;
        public String[] TextByLine;
        public void Initialize() {
            IsInitialized = true;
            LineCount = 0;
            TextByLine = new String[0];
            java.util.Arrays.fill(TextByLine,"");
        }
        @Override
        public String toString() {
            return BA.TypeToString(this, false);
        }
    }
    public anywheresoftware.b4a.keywords.Common __c = null;
    public ir.SolleRen.Justify.teameightjustify._textstorer _textstorer = null;
    /**
     * Number of words changed by the most recent _extendallpossiblewords call.
     * _justifybyextendwords divides the free space among these words and stops when the count is
     * zero.
     */
    public int _possiblewordstoextend = 0;
    public anywheresoftware.b4a.keywords.StringBuilderWrapper _sb = null;
    /**
     * Scratch position shared by _removeextraextends, _removeextraspaces and _replace1. Each of
     * them sets it before use, so its value between calls has no meaning.
     */
    public int _index = 0;
    public anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher = null;
    /**
     * Result slot of _findnextnonspace. It is reset to 0 at the start of each call.
     */
    public int _id = 0;
    /**
     * These two fields are reset to 999 and -1 at the start of each prepare call. _minimumpriority
     * is the lowest score seen so far and _prioritychar is its index; -1 means no letter
     * qualified.
     */
    public int _minimumpriority = 0;
    public int _prioritychar = 0;
    public String _invalidpersianpattern = "";
    public String _validpersianpattern = "";
    public String _allpattern = "";
    /**
     * Called from innerInitialize. It creates the StringBuilder and Matcher wrappers the helpers
     * depend on and resets the search state.
     */
    public String  _class_globals() throws Exception{
_textstorer = new ir.SolleRen.Justify.teameightjustify._textstorer();
_possiblewordstoextend = 0;
_sb = new anywheresoftware.b4a.keywords.StringBuilderWrapper();
_index = 0;
_matcher = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
_id = 0;
_minimumpriority = (int) (999);
_prioritychar = (int) (-1);
//letters that don't join to the following letter
_invalidpersianpattern = "\u0627 \u0623 \u0625 \u0622 \u062f \u0630 \u0631 \u0632 \u0698 \u0624 \u0648 \u0621 \u0627\u064b";
//letters that join to the following letter and can take a kashida
_validpersianpattern = "\u0628 \u067e \u062a \u062b \u062c \u0686 \u062d \u062e \u0633 \u0634 \u0635 \u0636 \u0637 \u0638 \u0639 \u063a \u0641 \u0642 \u06a9 \u0643 \u06af \u0644 \u0645 \u0646 \u0647 \u0629 \u06c0 \u06cc \u064a \u0626";
// The letter sets are searched with String.contains, so a single character matches if it occurs in
// either set. Because the sets are space-separated, a " " string also matches, which is why the
// callers exclude " " and "" separately.
_allpattern = _invalidpersianpattern+" "+_validpersianpattern;
return "";
}
/**
 * Splits the text on single spaces and runs each word through the full or the quick preparer with
 * the given kashida string. A word counts as extended when its trimmed result differs from its
 * trimmed input. Double spaces yield empty words that rejoin as the same gap: "a  b" splits into
 * "a", "", "b" and comes back as "a  b". Any exception returns the input text unchanged.
 */
public String  _extendallpossiblewords(String _text,boolean _fullcheck,String _charcode) throws Exception{
String _newtext = "";
String _temp = "";
int _j = 0;
String[] _strarr = null;
_strarr = anywheresoftware.b4a.keywords.Common.Regex.Split(" ",_text);
// Reset before the loop so the count covers this call only.
_possiblewordstoextend = (int) (0);
try { _newtext = "";
//extend every word that can take a kashida and rebuild the text
{
final int step7 = 1;
final int limit7 = (int) (_strarr.length-1);
_j = (int) (0) ;
for (;_j <= limit7 ;_j = _j + step7 ) {
if (_fullcheck) { 
_temp = _prepareword4kashida(_strarr[_j],_charcode);
 }else {
_temp = _quickprepareword4kashida(_strarr[_j],_charcode);
 };
if (_temp.trim().equals(_strarr[_j].trim())==anywheresoftware.b4a.keywords.Common.False) { 
_strarr[_j] = _temp;
_possiblewordstoextend = (int) (_possiblewordstoextend+1);
 };
_newtext = _newtext+" "+_strarr[_j];
_strarr[_j] = "";
 }
};
if (true) return _newtext.trim();
 } 
       catch (Exception e29) {
			ba.setLastException(e29);
if (true) return _text;
 };
return "";
}
/**
 * Returns the absolute index of the first non-space character at or after startIndex. It returns 0
 * when that character lies at or after the last space of the remaining text, when nothing is
 * found, or when startIndex is out of range. Example on "a  b c": from 1 the match is "b" at 3,
 * before the last space at 4, so 3 is returned. From 4 the match is "c" at 5, which is past that
 * space, so 0 is returned.
 */
public int  _findnextnonspace(String _str,int _startindex) throws Exception{
String _tempstr = "";
//position of the next non-space character after startIndex, 0 if there is none before the last space
try { _id = (int) (0);
_tempstr = _str.substring(_startindex);
_matcher = anywheresoftware.b4a.keywords.Common.Regex.Matcher("\\S+",_tempstr);
if (_matcher.Find()) { 
_id = (int) (_matcher.GetStart((int) (0))+_startindex);};
if (_id>=(_tempstr.lastIndexOf(" ")+_startindex)) { 
_id = (int) (0);};
 } 
       catch (Exception e44) {
			ba.setLastException(e44);
if (true) return 0;
 };
if (true) return _id;
return 0;
}
public int  _getlinecount() throws Exception{
if (true) return _textstorer.LineCount;
return 0;
}
/**
 * Calls the static getLineEnd below by reflection through JavaObject. The int comes back converted
 * to a String, and _savetextlinebyline parses it back with Double.parseDouble.
 */
public String  _getlineend(Object _label,int _index) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(this));
if (true) return BA.ObjectToString(_jo.RunMethod("getLineEnd",new Object[]{_label,(Object)(_index)}));
return "";
}
/**
 * Asks the TextView itself for its current line count. The justify methods use this as the test
 * for whether the text still fits on one line.
 */
public int  _getlinescount(Object _label) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_label);
if (true) return (int)(BA.ObjectToNumber(_jo.RunMethod("getLineCount",(Object[])(anywheresoftware.b4a.keywords.Common.Null))));
return 0;
}
public String  _getlinestart(Object _label,int _index) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(this));
if (true) return BA.ObjectToString(_jo.RunMethod("getLineStart",new Object[]{_label,(Object)(_index)}));
return "";
}
public String  _gettext(Object _label) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject(_label);
if (true) return BA.ObjectToString(_jo.RunMethod("getText",(Object[])(anywheresoftware.b4a.keywords.Common.Null)));
return "";
}
/**
 * Line numbers are 1-based. Zero, or a number above LineCount, throws an index exception.
 */
public String  _gettextbyline(int _linenumber) throws Exception{
if (true) return _textstorer.TextByLine[(int) (_linenumber-1)];
return "";
}
/**
 * Unwraps the Typeface and passes it with the font size to the static getTextWidth below.
 */
public float  _gettextwidth(Object _label,anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface,float _fontsize) throws Exception{
anywheresoftware.b4j.object.JavaObject _jo = null;
_jo = new anywheresoftware.b4j.object.JavaObject();
_jo.setObject((Object)(this));
if (true) return (float)(BA.ObjectToNumber(_jo.RunMethod("getTextWidth",new Object[]{_label,_typeface.getObject(),(Object)(_fontsize)})));
return 0f;
}
/**
 * Must be called before any other method, since it creates the BA context and the working fields.
 */
public String  _initialize(anywheresoftware.b4a.BA _ba) throws Exception{
innerInitialize(_ba);
return "";
}
/**
 * Returns the text with each layout line ended by CRLF. A line is kept unchanged when its width
 * divided by the label width is at most percent (for example 200 px in a 300 px label gives 0.667,
 * which is kept at percent 0.7). The last line of a multi-line text is also kept when keepDiff is
 * false. Lines without a space, or of one character, are kept too. Every other line has its spaces
 * widened until it wraps and is then trimmed back.
 */
public String  _justifybyaddspace(anywheresoftware.b4a.objects.ConcreteViewWrapper _label,String _text,boolean _keepdiff,float _percent) throws Exception{
String _orgtxt = "";
anywheresoftware.b4a.objects.LabelWrapper _templbl = null;
int _addedspaces = 0;
double _textwidth = 0;
String _newtext = "";
int _j = 0;
//current text of the label, restored at the end
_orgtxt = _gettext(_label.getObject());
_templbl = new anywheresoftware.b4a.objects.LabelWrapper();
_textwidth = 0;
_newtext = "";
_addedspaces = 0;
// templbl wraps the same TextView as the caller's label, so each setText below changes the real
// label until the original text is restored at the end.
_templbl.setObject((android.widget.TextView)(_label.getObject()));
_templbl.setText(BA.ObjectToCharSequence(_text.trim()));
// Tabs become three spaces before the lines are measured and split.
if (_templbl.getText().contains(BA.ObjectToString((char) (9)))) { 
_templbl.setText(BA.ObjectToCharSequence(_templbl.getText().replace(BA.ObjectToString((char) (9)),(CharSequence)("   "))));
 };
_savetextlinebyline(_templbl.getObject());
{
final int step27 = 1;
final int limit27 = (int) (_getlinecount()-1);
_j = (int) (0) ;
for (;_j <= limit27 ;_j = _j + step27 ) {
_templbl.setText(BA.ObjectToCharSequence(_gettextbyline((int) (_j+1)).trim().trim()));
_textwidth = _gettextwidth(_templbl.getObject(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_templbl.getTypeface()))),_templbl.getTextSize());
// The measured width is truncated to a whole number before the ratio test.
_textwidth = (double) ((int) (_textwidth));
//short lines are kept as they are
if ((_textwidth/(double)_templbl.getWidth())<=_percent) { 
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else if(_j==_getlinecount()-1 && _keepdiff==anywheresoftware.b4a.keywords.Common.False && _textstorer.LineCount>1) { 
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
if (_templbl.getText().trim().contains(" ") && _templbl.getText().trim().length()>1) { 
// If the line already takes more than one line, the doubling loop is skipped and only the trimming
// runs.
_addedspaces = _getlinescount(_templbl.getObject());
//double the spaces until the line wraps, then remove the surplus
while (_addedspaces<=1) {
_templbl.setText(BA.ObjectToCharSequence(_templbl.getText().replace(" ","  ")));
_addedspaces = _getlinescount(_templbl.getObject());
 }
;
_templbl.setText(BA.ObjectToCharSequence(_removeextraspaces(_templbl)));
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 };
 }
};
// Restores the label's visible text, which the measuring steps replaced.
_templbl.setText(BA.ObjectToCharSequence(_orgtxt));
if (true) return _newtext;
return "";
}
/**
 * Same line selection as _justifybyaddspace, plus a pass-through for lines of at most one
 * character. Long lines are stretched with kashidas: one per extendable word first, then larger
 * runs sized from the free width, for up to five passes. After that, surplus kashidas are removed
 * until the line fits again.
 */
public String  _justifybyextendwords(anywheresoftware.b4a.objects.ConcreteViewWrapper _label,String _text,boolean _keepdiff,float _percent,boolean _fullcheck) throws Exception{
int _charwidth = 0;
String _orgtxt = "";
anywheresoftware.b4a.objects.LabelWrapper _templbl = null;
int _extendednum = 0;
double _textwidth = 0;
String _newtext = "";
int _j = 0;
int _i = 0;
int _tempnum = 0;
_index = (int) (0);
_charwidth = 0;
//current text of the label, restored at the end
_orgtxt = _gettext(_label.getObject());
_templbl = new anywheresoftware.b4a.objects.LabelWrapper();
_extendednum = 0;
_textwidth = 0;
_newtext = "";
_templbl.setObject((android.widget.TextView)(_label.getObject()));
//width of a single kashida
_templbl.setText(BA.ObjectToCharSequence("ـ"));
// Width of a single kashida, truncated to an int. It is used as the divisor that turns free pixels
// into a kashida count.
_charwidth = (int) (_gettextwidth(_templbl.getObject(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_templbl.getTypeface()))),_templbl.getTextSize()));
_templbl.setText(BA.ObjectToCharSequence(_text));
if (_templbl.getText().contains(BA.ObjectToString((char) (9)))) { 
_templbl.setText(BA.ObjectToCharSequence(_templbl.getText().replace(BA.ObjectToString((char) (9)),(CharSequence)("   "))));
 };
_savetextlinebyline(_templbl.getObject());
{
final int step21 = 1;
final int limit21 = (int) (_getlinecount()-1);
_j = (int) (0) ;
for (;_j <= limit21 ;_j = _j + step21 ) {
_templbl.setText(BA.ObjectToCharSequence(_gettextbyline((int) (_j+1)).trim()));
_textwidth = _gettextwidth(_templbl.getObject(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_templbl.getTypeface()))),_templbl.getTextSize());
_textwidth = (double) ((int) (_textwidth));
//short lines are kept as they are
if ((_textwidth/(double)_templbl.getWidth())<=_percent) { 
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else if(_j==_getlinecount()-1 && _keepdiff==anywheresoftware.b4a.keywords.Common.False && _textstorer.LineCount>1) { 
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else if(_templbl.getText().trim().length()<=1) { 
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
// Probes the whole line with the quick preparer. A kashida in the result means either some letter
// can take one or the line already holds one.
if (_quickprepareword4kashida(_templbl.getText(),"ــ").contains("ـ")) { 
//extend the line up to five times while it still fits on one line
{
final int step32 = 1;
final int limit32 = (int) (5);
_i = (int) (1) ;
// Pass 1 inserts one kashida per word. Each pass that still fits on one line grows the kashidas
// further, and the loop stops at the first pass that wraps.
for (;_i <= limit32 ;_i = _i + step32 ) {
if (_i==1) { 
_templbl.setText(BA.ObjectToCharSequence(_extendallpossiblewords(_templbl.getText(),_fullcheck,"ـ")));};
_extendednum = _getlinescount(_templbl.getObject());
if (_extendednum<=1) { 
_tempnum = (int) ((_gettextwidth(_templbl.getObject(),(anywheresoftware.b4a.keywords.constants.TypefaceWrapper)(anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.keywords.constants.TypefaceWrapper(), (android.graphics.Typeface)(_templbl.getTypeface()))),_templbl.getTextSize())));
//kashidas that fit into the free space, shared between the extendable words
_tempnum = (int) (Math.floor((_templbl.getWidth()-_tempnum)/(double)_charwidth));
// Without extendable words there is nothing to widen, and dividing by zero is avoided.
if (_possiblewordstoextend==0) { 
break;};
_tempnum = (int) (Math.ceil(_tempnum/(double)_possiblewordstoextend));
// The words already contain a kashida, so _replace1 swaps it for this run. A run of one would not
// change the width, so at least two are used.
if (_tempnum<=1) { 
_tempnum = (int) (2);};
// Because each word already has a kashida, the preparers lengthen that kashida instead of adding a
// new one.
_templbl.setText(BA.ObjectToCharSequence(_extendallpossiblewords(_templbl.getText(),_fullcheck,_returnstring("ـ",_tempnum))));
 }else if(_extendednum>1) {
if (true) break;
 };
 }
};
_templbl.setText(BA.ObjectToCharSequence(_removeextraextends(_templbl)));
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 }else {
_newtext = _newtext+_templbl.getText()+anywheresoftware.b4a.keywords.Common.CRLF;
 };
 };
 }
};
_templbl.setText(BA.ObjectToCharSequence(_orgtxt));
if (true) return _newtext;
return "";
}
/**
 * Scores every joining letter that is followed by another letter and inserts the kashida after the
 * lowest-scoring one. Each letter records its previous, next and next-but-one characters, with a
 * space standing in past either end of the word. An empty word gives empty arrays and is returned
 * unchanged.
 */
public String  _prepareword4kashida(String _word,String _kashida) throws Exception{
String[] _after1 = null;
String[] _after2 = null;
String[] _current = null;
String[] _before = null;
int[] _priority = null;
int _i = 0;
_after1 = new String[_word.length()];
java.util.Arrays.fill(_after1,"");
_after2 = new String[_word.length()];
java.util.Arrays.fill(_after2,"");
_current = new String[_word.length()];
java.util.Arrays.fill(_current,"");
_before = new String[_word.length()];
java.util.Arrays.fill(_before,"");
_priority = new int[_word.length()];
;
_minimumpriority = (int) (999);
_prioritychar = (int) (-1);
//already extended: lengthen the existing kashida
if (_word.contains("ـ")) { 
if (true) return _replace1(_word,_kashida,"ـ",anywheresoftware.b4a.keywords.Common.False);};
//score each letter; the kashida goes after the letter with the lowest priority
{
final int step22 = 1;
final int limit22 = (int) (_word.length()-1);
_i = (int) (0) ;
for (;_i <= limit22 ;_i = _i + step22 ) {
if (_validpersianpattern.contains(BA.ObjectToString(_word.charAt(_i))) && _word.charAt(_i)!=BA.ObjectToChar("") && _word.charAt(_i)!=BA.ObjectToChar(" ")) { 
// switchObjectToInt picks the first matching value. A one-letter word therefore takes the
// first-letter case even though index 0 is also its last index.
switch (BA.switchObjectToInt(_i,(int) (0),(int) (_word.length()-1),(int) (_word.length()-2))) {
case 0: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_before[_i] = " ";
if (_word.length()>1) { 
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));}
else {
_after1[_i] = " ";};
if (_word.length()>2) { 
_after2[_i] = BA.ObjectToString(_word.charAt((int) (_i+2)));}
else {
_after2[_i] = " ";};
 break; }
case 1: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_after1[_i] = " ";
_after2[_i] = " ";
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
case 2: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));
_after2[_i] = " ";
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
default: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
if (_word.length()>_i+1) { 
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));}
else {
_after1[_i] = " ";};
if (_word.length()>_i+2) { 
_after2[_i] = BA.ObjectToString(_word.charAt((int) (_i+2)));}
else {
_after2[_i] = " ";};
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
}
;
// Only letters whose next character is a letter from either set qualify, excluding one listed
// letter. All others get 999 and are never chosen.
if (_allpattern.contains(_after1[_i]) && _after1[_i].equals("")==anywheresoftware.b4a.keywords.Common.False && _after1[_i].equals(" ")==anywheresoftware.b4a.keywords.Common.False && _current[_i].equals("ء")==anywheresoftware.b4a.keywords.Common.False) { 
_priority[_i] = (int) (101);
// The first four listed letters lose 5 points. The fifth loses 2 only when it is preceded by a
// joining letter and followed by one of the listed letters. For some of those letters this applies
// only when the next-but-one character ends the word.
switch (BA.switchObjectToInt(_current[_i],"س","ش","ص","ض","ب")) {
case 0: 
case 1: 
case 2: 
case 3: {
_priority[_i] = (int) (_priority[_i]-5);
 break; }
case 4: {
if (_validpersianpattern.contains(_before[_i]) && _before[_i].equals(" ")==anywheresoftware.b4a.keywords.Common.False) { 
switch (BA.switchObjectToInt(_after1[_i],"\u0626","\u06cc","\u064a","\u0631","\u0632")) {
case 0: 
case 1: 
case 2: {
if (_allpattern.contains(_after2[_i])==anywheresoftware.b4a.keywords.Common.False || _after2[_i].equals(" ")) { 
_priority[_i] = (int) (_priority[_i]-2);};
 break; }
case 3: 
case 4: {
_priority[_i] = (int) (_priority[_i]-2);
 break; }
}
;
 };
 break; }
}
;
// A second deduction depends on the next letter and adds to the first: 4, 3 or 1 points. Some of
// these apply only when the next-but-one character ends the word or is one of the listed letters.
// For example, a letter from the 5-point group followed by an unconditional 4-point letter scores
// 101 - 5 - 4 = 92.
switch (BA.switchObjectToInt(_after1[_i],"ه","ة","ۀ","د","ذ","گ","ک","ك","آ","ا","أ","إ","ل","ق","ع","غ","ف","ؤ","و")) {
case 0: 
case 1: 
case 2: {
if (_allpattern.contains(_after2[_i])==anywheresoftware.b4a.keywords.Common.False || _after2[_i].equals(" ")) { 
_priority[_i] = (int) (_priority[_i]-4);};
 break; }
case 3: 
case 4: {
_priority[_i] = (int) (_priority[_i]-4);
 break; }
case 5: 
case 6: 
case 7: {
if (_allpattern.contains(_after2[_i])==anywheresoftware.b4a.keywords.Common.False || _after2[_i].equals(" ")) { 
_priority[_i] = (int) (_priority[_i]-3);};
 break; }
case 8: 
case 9: 
case 10: 
case 11: {
_priority[_i] = (int) (_priority[_i]-3);
 break; }
case 12: {
if (_after2[_i].equals("آ") || _after2[_i].equals("ا") || _after2[_i].equals("أ") || _after2[_i].equals("إ")) { 
_priority[_i] = (int) (_priority[_i]-3);};
 break; }
case 13: 
case 14: 
case 15: 
case 16: {
if (_allpattern.contains(_after2[_i])==anywheresoftware.b4a.keywords.Common.False || _after2[_i].equals(" ")) { 
_priority[_i] = (int) (_priority[_i]-1);};
 break; }
case 17: 
case 18: {
_priority[_i] = (int) (_priority[_i]-1);
 break; }
}
;
//the first letter with the lowest priority wins
if (_minimumpriority>_priority[_i]) { 
_prioritychar = _i;};
_minimumpriority = (int) (anywheresoftware.b4a.keywords.Common.Min(_minimumpriority,_priority[_i]));
 }else {
_priority[_i] = (int) (999);
 };
 }else {
_priority[_i] = (int) (999);
 };
 }
};
// Returning the word unchanged makes _extendallpossiblewords leave it out of the extended count.
if (_prioritychar==-1) { 
if (true) return _word;};
// Example: with a four-letter word and prioritychar 1, the result is the first two letters, then
// the kashida, then the last two.
if (true) return _word.substring((int) (0),(int) (_prioritychar+1))+_kashida+_word.substring(_prioritychar+1,_word.length());
return "";
}
/**
 * Uses the same neighbour collection and qualifying test as _prepareword4kashida, but without
 * scoring. The kashida goes after the first qualifying letter and the scan stops there.
 */
public String  _quickprepareword4kashida(String _word,String _kashida) throws Exception{
String[] _after1 = null;
String[] _after2 = null;
String[] _current = null;
String[] _before = null;
int[] _priority = null;
int _i = 0;
_after1 = new String[_word.length()];
java.util.Arrays.fill(_after1,"");
_after2 = new String[_word.length()];
java.util.Arrays.fill(_after2,"");
_current = new String[_word.length()];
java.util.Arrays.fill(_current,"");
_before = new String[_word.length()];
java.util.Arrays.fill(_before,"");
_priority = new int[_word.length()];
;
_minimumpriority = (int) (999);
_prioritychar = (int) (-1);
//already extended: lengthen the existing kashida
if (_word.contains("ـ")) { 
if (true) return _replace1(_word,_kashida,"ـ",anywheresoftware.b4a.keywords.Common.False);};
//the kashida goes after the first letter that joins to the next one
{
final int step16 = 1;
final int limit16 = (int) (_word.length()-1);
_i = (int) (0) ;
for (;_i <= limit16 ;_i = _i + step16 ) {
if (_validpersianpattern.contains(BA.ObjectToString(_word.charAt(_i))) && _word.charAt(_i)!=BA.ObjectToChar("") && _word.charAt(_i)!=BA.ObjectToChar(" ")) { 
switch (BA.switchObjectToInt(_i,(int) (0),(int) (_word.length()-1),(int) (_word.length()-2))) {
case 0: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_before[_i] = " ";
if (_word.length()>1) { 
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));}
else {
_after1[_i] = " ";};
if (_word.length()>2) { 
_after2[_i] = BA.ObjectToString(_word.charAt((int) (_i+2)));}
else {
_after2[_i] = " ";};
 break; }
case 1: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_after1[_i] = " ";
_after2[_i] = " ";
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
case 2: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));
_after2[_i] = " ";
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
default: {
_current[_i] = BA.ObjectToString(_word.charAt(_i));
if (_word.length()>_i+1) { 
_after1[_i] = BA.ObjectToString(_word.charAt((int) (_i+1)));}
else {
_after1[_i] = " ";};
if (_word.length()>_i+2) { 
_after2[_i] = BA.ObjectToString(_word.charAt((int) (_i+2)));}
else {
_after2[_i] = " ";};
_before[_i] = BA.ObjectToString(_word.charAt((int) (_i-1)));
 break; }
}
;
if (_allpattern.contains(_after1[_i]) && _after1[_i].equals("")==anywheresoftware.b4a.keywords.Common.False && _after1[_i].equals(" ")==anywheresoftware.b4a.keywords.Common.False && _current[_i].equals("ء")==anywheresoftware.b4a.keywords.Common.False) { 
_priority[_i] = (int) (101);
_prioritychar = _i;
if (true) break;
 };
 }else {
_priority[_i] = (int) (999);
 };
 }
};
if (_prioritychar==-1) { 
if (true) return _word;};
if (true) return _word.substring((int) (0),(int) (_prioritychar+1))+_kashida+_word.substring(_prioritychar+1,_word.length());
return "";
}
/**
 * Removes one kashida at a time, starting from the last, until the label's text fits on one line
 * or no kashida is left. It returns the text at that point. Any exception returns the text as it
 * was on entry.
 */
public String  _removeextraextends(anywheresoftware.b4a.objects.LabelWrapper _tmplbl) throws Exception{
String _orgtxt = "";
int _addedlines = 0;
_orgtxt = _tmplbl.getText();
_addedlines = 0;
try { _index = _tmplbl.getText().lastIndexOf("ـ");
if (_index==-1) { 
if (true) return _tmplbl.getText();};
_addedlines = _getlinescount(_tmplbl.getObject());
_sb.Initialize();
// Fills _sb with the label text so that each Remove edits a buffer that matches the label exactly.
_tmplbl.setText(BA.ObjectToCharSequence(_sb.Append(_tmplbl.getText()).ToString()));
//remove kashidas from the end until the text fits on one line again
while (_addedlines>1) {
if (_index==-1) { 
if (true) break;};
_tmplbl.setText(BA.ObjectToCharSequence(_sb.Remove(_index,(int) (_index+1)).ToString()));
// Jumps back to the last space before the removed character, then to the last kashida before that
// space, so the next removal comes from the previous word. When none is found it wraps around to
// the last kashida in the text, so removals rotate over the words.
_index = _tmplbl.getText().trim().lastIndexOf(" ",_index);
_index = _tmplbl.getText().lastIndexOf("ـ",_index);
if (_index==-1) { 
_index = _tmplbl.getText().lastIndexOf("ـ");};
_addedlines = _getlinescount(_tmplbl.getObject());
 }
;
 }
catch (Exception e108) {
	ba.setLastException(e108);
if (true) return _orgtxt;
 };
if (true) return _tmplbl.getText();
return "";
}
/**
 * Removes one space per gap, moving left to right, until the text fits on one line. It stops early
 * when no space is found after _index, and any exception returns the entry text.
 */
public String  _removeextraspaces(anywheresoftware.b4a.objects.LabelWrapper _tmplbl) throws Exception{
String _orgtxt = "";
int _addedspaces = 0;
_orgtxt = _tmplbl.getText();
_addedspaces = 0;
_sb.Initialize();
_tmplbl.setText(BA.ObjectToCharSequence(_sb.Append(_tmplbl.getText()).ToString()));
_index = (int) (0);
try { _addedspaces = _getlinescount(_tmplbl.getObject());
//remove one space per word gap until the text fits on one line again
while (_addedspaces>1) {
_index = _tmplbl.getText().indexOf(" ",(int) (_index+1));
if (_index==-1) { 
if (true) break;};
_tmplbl.setText(BA.ObjectToCharSequence(_sb.Remove(_index,(int) (_index+1)).ToString()));
// Skips to the next word so the following removal comes from the next gap. When _findnextnonspace
// returns 0 (the last word), the search starts again from the beginning.
_index = _findnextnonspace(_tmplbl.getText(),_index);
_addedspaces = _getlinescount(_tmplbl.getObject());
 }
;
}
 catch (Exception e125) {
	ba.setLastException(e125);
if (true) return _orgtxt;
 };
if (true) return _tmplbl.getText();
return "";
}
/**
 * Replaces only the first match, or the last when endToFirst is true. The match is found on
 * lowercased copies of both strings. When there is no match, or an exception occurs, the string is
 * returned as it stands.
 */
public String  _replace1(String _str,String _replace,String _pattern,boolean _endtofirst) throws Exception{
try { _sb.Initialize();
if (_endtofirst==anywheresoftware.b4a.keywords.Common.True) { 
_index = _str.toLowerCase().lastIndexOf(_pattern.toLowerCase());
 }else {
_index = _str.toLowerCase().indexOf(_pattern.toLowerCase());
 };
if (_index!=-1) { 
_str = _sb.Append(_str).Remove(_index,(int) (_index+_pattern.length())).Insert(_index,_replace).ToString();};
 }
catch (Exception e136) {
	ba.setLastException(e136);
if (true) return _str;
 };
if (true) return _str;
return "";
}
/**
 * Concatenates n count times. A count of zero or less gives an empty string.
 */
public String  _returnstring(String _n,int _count) throws Exception{
String _res = "";
int _j = 0;
_res = "";
{
final int step2 = 1;
final int limit2 = _count;
_j = (int) (1) ;
for (;_j <= limit2 ;_j = _j + step2 ) {
_res = _res+_n;
 }
};
if (true) return _res;
return "";
}
/**
 * Splits the label's text into the lines its layout produced, using each line's start and end
 * offsets. It trims each line and replaces the contents of _textstorer. The label must already
 * have a layout, since the static helpers read from label.getLayout().
 */
public String  _savetextlinebyline(Object _lbl) throws Exception{
int _numberoflines = 0;
String[] _strarr = null;
String _txt = "";
int _i = 0;
_numberoflines = _getlinescount(_lbl);
_strarr = new String[(int) (_numberoflines)];
java.util.Arrays.fill(_strarr,"");
_txt = _gettext(_lbl);
{
final int step3 = 1;
final int limit3 = (int) (_numberoflines-1);
_i = (int) (0) ;
for (;_i <= limit3 ;_i = _i + step3 ) {
_strarr[_i] = _txt.substring((int) (Double.parseDouble(_getlinestart(_lbl,_i))),(int) (Double.parseDouble(_getlineend(_lbl,_i)))).trim();
 }
};
_textstorer.LineCount = _numberoflines;
_textstorer.TextByLine = _strarr;
_strarr = (String[])(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
BA.senderHolder.set(sender);
return BA.SubDelegator.SubNotFound;
}

 /**
  * Character offset at which the given layout line starts. The index must be below the layout's
  * line count.
  */
 public static  int  getLineStart(TextView label, int index) {
	         return label.getLayout().getLineStart(index);
	     }
	 	 public static int getLineEnd(TextView label, int index) {
		     return label.getLayout().getLineEnd(index);
		 }
		 //width of the label's text, scaled by the screen's xdpi/160
		 public static float getTextWidth(TextView label, Typeface type, float fontSize){
		        // The Paint uses the given typeface and size, not the TextView's own paint.
		        Paint paint = new Paint();
		        Rect bounds = new Rect();
		        paint.setTypeface(type);
		        paint.setTextSize(fontSize);
		        String text = label.getText().toString();
		        // getTextBounds gives the bounding box of the drawn glyphs, not the advance width,
		        // so outer spaces add little or nothing.
		        paint.getTextBounds(text, 0, text.length(), bounds);
		        DisplayMetrics metrics = anywheresoftware.b4a.BA.applicationContext.getResources().getDisplayMetrics();
		        // The width is scaled by xdpi/160: at 320 xdpi a 100-pixel bound becomes 200.
		        float textWidth = (bounds.right - bounds.left) * metrics.xdpi/160;
		        return textWidth;
		    }
}
