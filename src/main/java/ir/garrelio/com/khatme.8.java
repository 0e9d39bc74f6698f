package ir.garrelio.com;

import android.app.Activity;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.sql.SQL;

public class khatme extends Activity implements B4AActivity{
	public static khatme mostCurrent;
	public static BA processBA;
    public SQL.CursorWrapper _curaudio = null;
    public SQL.CursorWrapper _crdown = null;
    /**
     * Row index into _crdown of the verse being handled, shared by every chained download call.
     */
    public static int _countdown;

public static class ResumableSub_CheckConnected extends BA.ResumableSub {
public ResumableSub_CheckConnected(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
ir.garrelio.com.khatme parent;
httpjob _jz = null;
httpjob _j = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, null);
                return;

            case 0:
this.state = 1;
_jz = new httpjob();
_jz._initialize(processBA,"",khatme.getObject());
// Any successful fetch of this page counts as being online.
_jz._download("https://www.google.com");
// Suspends until httpjob raises jobdone, then resumes in state 7 with the finished job in
// result[0].
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 7;
return;
case 7:
this.state = 1;
_j = (httpjob) result[0];
;
if (true) break;
case 1:
this.state = 6;
if (_j._success) { 
this.state = 3;
}else {
this.state = 5;
}if (true) break;

case 3:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("026542087",_j._getstring(),0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, true);
return;

case 5:
this.state = 6;
anywheresoftware.b4a.keywords.Common.LogImpl("026542090","Sin Conexión",0);
anywheresoftware.b4a.keywords.Common.ReturnFromResumableSub(this, false);
return;

case 6:
this.state = -1;
;
_j._release();
if (true) break;

            }
        }
    }
}
public static class ResumableSub_donwloadAyeh extends BA.ResumableSub {
public ResumableSub_donwloadAyeh(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
ir.garrelio.com.khatme parent;
int _intqaree = 0;
String _namefile = "";
httpjob _htp = null;
String _link = "";
httpjob _j = null;
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _ou = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
                return;

            case 0:
this.state = 1;
// The cursor must point at the current row before Chapter and Verse are read.
parent.mostCurrent._crdown.setPosition(_countdown);
// The qareea file holds a number that is parsed as a double and truncated, so "2" and "2.0" both
// give 2.
_intqaree = (int)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea")));
// The name is the reader number, then chapter and verse each padded to three digits. For example,
// reader 2, chapter 1 and verse 7 give "2001007".
_namefile = BA.NumberToString(_intqaree)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._crdown.GetString("Chapter")),(int) (3),(int) (3),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(Double.parseDouble(parent.mostCurrent._crdown.GetString("Verse")),(int) (3),(int) (3),(int) (0),false);
if (true) break;

case 1:
// Skip verses whose audio file is already stored
this.state = 4;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",_namefile+".qm")) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
_countdown = (int) (_countdown+1);
// Each verse is handled by a new call of this sub after _countdown moves on, and this call ends
// here.
_donwloadayeh();
anywheresoftware.b4a.keywords.Common.LogImpl("027131913",BA.NumberToString(_countdown),anywheresoftware.b4a.keywords.Common.Colors.Blue);
if (true) return ;

case 4:
this.state = 5;
;
_htp = new httpjob();
// The job name carries the row index of its verse.
_htp._initialize(processBA,BA.NumberToString(_countdown),khatme.getObject());
// The link is the reader's base Url plus the padded chapter and verse. For example, chapter 2 and
// verse 255 give "002255.mp3".
_link = parent.mostCurrent._curaudio.GetString("Url")+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Verse"),(int) (3),(int) (3),(int) (0),false)+".mp3";
_htp._download2(_link,new String[]{"name","moj","id","1"});
anywheresoftware.b4a.keywords.Common.WaitFor("jobdone", processBA, this, _j);
this.state = 11;
return;
case 11:
this.state = 5;
_j = (httpjob) result[0];
;
if (true) break;

case 5:
this.state = 10;
if (_j._success) { 
this.state = 7;
}else {
this.state = 9;
}if (true) break;

case 7:
// Store the downloaded audio, then continue with the next verse
this.state = 10;
_ou = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// The last argument opens the file in append mode.
_ou = anywheresoftware.b4a.keywords.Common.File.OpenOutput(anywheresoftware.b4a.keywords.Common.File.getDirRootExternal()+"/quranmojtabaa",BA.NumberToString(_intqaree)+anywheresoftware.b4a.keywords.Common.NumberFormat2(parent.mostCurrent._crdown.GetInt("Chapter"),(int) (3),(int) (3),(int) (0),false)+BA.NumberToString(parent.mostCurrent._crdown.GetInt("Verse"))+".qm",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.File.Copy2((java.io.InputStream)(_j._getinputstream().getObject()),(java.io.OutputStream)(_ou.getObject()));
_ou.Close();
_countdown = (int) (_countdown+1);
_donwloadayeh();
anywheresoftware.b4a.keywords.Common.LogImpl("027131935","countDown : "+BA.NumberToString(_countdown)+"Chapter : "+BA.NumberToString(parent.mostCurrent._crdown.GetInt("Chapter")),0);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("countDown : "+BA.NumberToString(_countdown)),anywheresoftware.b4a.keywords.Common.False);
 if (true) break;

case 9:
this.state = 10;
// On failure no next verse is started, so the chain stops here.
anywheresoftware.b4a.keywords.Common.LogImpl("027131938","Sin Conexión",0);
 if (true) break;

case 10:
this.state = -1;
;
if (true) break;

            }
        }
    }
}
public static class ResumableSub_gharysBTN_Click extends BA.ResumableSub {
public ResumableSub_gharysBTN_Click(ir.garrelio.com.khatme parent) {
this.parent = parent;
}
int limit7;
int step7;
ir.garrelio.com.khatme parent;
anywheresoftware.b4a.objects.collections.List _longcur = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
int _x = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _itemid = 0;
int _index = 0;
String _baselink = "";
}
}
