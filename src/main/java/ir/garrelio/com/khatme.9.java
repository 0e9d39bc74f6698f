package ir.garrelio.com;

import aghajari.retrofit.Amir_RetrofitRequest;
import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;

import android.app.Activity;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.sql.SQL;

public class khatme extends Activity implements B4AActivity{
	/**
	 * The static resumable sub reaches the activity's fields through this reference.
	 */
	public static khatme mostCurrent;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
public SQL _sql = null;
public SQL.CursorWrapper _curaudio = null;
 
public static boolean _downloadtrans = false;
public static int _intaye = 0;
public Retrofit _retrofit = null;
public Builder _buildera = null;
public Amir_RetrofitRequest _request = null;
public ir.garrelio.com.listbooks _listbooks = null;
public ir.garrelio.com.mycod _mycod = null;

    /*
     * Loads the reciter list, lets the user pick a reciter, stores the choice
     * and prepares the download client for that reciter's base address.
     */
    public static class ResumableSub_gharysBTN_Click extends BA.ResumableSub {
int limit7;
int step7;
anywheresoftware.b4a.objects.collections.List _longcur = null;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _icon = null;
int _x = 0;
anywheresoftware.b4a.objects.CSBuilder _cs = null;
int _itemid = 0;
int _index = 0;
String _baselink = "";

@Override
public void resume(BA ba, Object[] result) throws Exception {

    // This is a resumable state machine. Each case sets the next state and breaks back into the
    // loop. Returning at the WaitFor suspends the sub until resume is called with the dialog
    // result.
    while (true) {
        try {
switch (state) {
    case -1:
		return;
	case 0:
this.state = 1;
// Rows are ordered by id so that list positions and stored choices map to the same rows on every
// run. The stored choice depends on this order.
mostCurrent._curaudio = (anywheresoftware.b4a.sql.SQL.CursorWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.sql.SQL.CursorWrapper(), ir.garrelio.com.listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
mostCurrent._curaudio.setPosition((int) (2));
_longcur = new anywheresoftware.b4a.objects.collections.List();
_icon = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
_longcur.Initialize();
_icon.Initialize(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"qharyiconlist.png");
if (true) break;

case 1:
//for: one list entry per reciter row, starting at row 1
this.state = 4;
step7 = 1;
// Row 0 is skipped, so list entry i shows cursor row i+1. With 10 rows, x runs from 1 to 9 and the
// list has 9 entries.
limit7 = (int) (mostCurrent._curaudio.getRowCount()-1);
_x = (int) (1) ;
this.state = 132;
if (true) break;

case 132:
this.state = 4;
// The generated for-loop test handles both step directions. Here the step is always 1.
if ((step7 > 0 && _x <= limit7) || (step7 < 0 && _x >= limit7)) this.state = 3;
if (true) break;

case 133:
this.state = 132;
_x = ((int)(_x + 0 + step7)) ;
if (true) break;

case 3:
this.state = 133;
mostCurrent._curaudio.setPosition(_x);
_cs = new anywheresoftware.b4a.objects.CSBuilder();
// icon sized to 5% of the activity width, followed by the reciter's name
_cs.Initialize().Image(_icon.getObject(),(int) (mostCurrent._activity.getWidth()*0.05),(int) (mostCurrent._activity.getWidth()*0.05),anywheresoftware.b4a.keywords.Common.True).Color(anywheresoftware.b4a.keywords.Common.Colors.Black).Pop();
_cs.Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (46),(int) (46))).Typeface(ir.garrelio.com.mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("     "+mostCurrent._curaudio.GetString("Name"))).PopAll();
_longcur.Add((Object)(_cs.getObject()));
if (true) break;

case 4:
this.state = 5;
// dialog title
_cs.Initialize().Color(anywheresoftware.b4a.keywords.Common.Colors.RGB((int) (46),(int) (46),(int) (46))).Typeface(ir.garrelio.com.mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0642\u0627\u0631\u06cc : \u06f3\u06f4 \u0642\u0627\u0631\u06cc")).PopAll();
if (true) break;

case 5:
//Try
this.state = 10;
this.catchState = 9;
this.state = 7;
if (true) break;

case 7:
this.state = 10;
// If the file is missing or its text isn't numeric, control goes to state 9 and _itemid keeps its
// value, which starts at 0.
this.catchState = 9;
// preselect the stored reciter (the file holds a one-based index)
_itemid = (int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea"))-1.0);
if (true) break;

case 9:
this.state = 10;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("026345496",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 10:
this.state = 11;
this.catchState = 0;
// The dialog result arrives later through the "inputlist_result" event, which calls resume with
// the chosen index in result[0].
anywheresoftware.b4a.keywords.Common.InputListAsync(_longcur,BA.ObjectToCharSequence(_cs.getObject()),_itemid,processBA,anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.WaitFor("inputlist_result", processBA, this, null);
this.state = 134;
return;
case 134:
this.state = 11;
_index = (Integer) result[0];
if (true) break;

case 11:
this.state = 14;
// On cancel, nothing is written. The base address then comes from the earlier stored choice, or
// from the last row if no choice has ever been stored.
if (_index!=anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL) { 
this.state = 13;
}if (true) break;

case 13:
this.state = 14;
anywheresoftware.b4a.keywords.Common.LogImpl("026345502","Selected Currency is: "+BA.NumberToString(_index),0);
// _intaye is reset only when a new reciter is actually chosen.
_intaye = (int) (0);
// The file stores the list index plus one, which equals the cursor row. Index 0 is stored as "1",
// and that points at row 1.
anywheresoftware.b4a.keywords.Common.File.WriteString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea",BA.NumberToString((_index+1)));
if (true) break;

case 14:
this.state = 17;
if (anywheresoftware.b4a.keywords.Common.File.Exists(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea")) { 
this.state = 16;
}if (true) break;

case 16:
this.state = 17;
// This line is outside any Try, so a non-numeric stored value is rethrown out of resume by the
// catch block. A value beyond the last row is not checked here.
mostCurrent._curaudio.setPosition((int) (Double.parseDouble(anywheresoftware.b4a.keywords.Common.File.ReadString(anywheresoftware.b4a.keywords.Common.File.getDirInternal(),"qareea"))));
if (true) break;

case 17:
this.state = 18;
// The row's Url column is the default address. The position checks below override it for the
// positions they list. Positions 18 and 20, and positions above 38, keep the Url column.
_baselink = mostCurrent._curaudio.GetString("Url");
anywheresoftware.b4a.keywords.Common.LogImpl("026345514",BA.NumberToString(mostCurrent._curaudio.getPosition()),0);
if (true) break;

// base address of the audio files for the selected reciter
case 18:
this.state = 21;
// These checks are separate ifs, not a chain. Each one compares against a different position, so
// at most one of them can replace the address.
if (mostCurrent._curaudio.getPosition()==1) { 
this.state = 20;
}if (true) break;

case 20:
this.state = 21;
_baselink = "https://audio-files.example/quran_file/parhizkar/sound_32kbit/";
if (true) break;

case 21:
this.state = 24;
if (mostCurrent._curaudio.getPosition()==2) { 
this.state = 23;
}if (true) break;

case 23:
this.state = 24;
_baselink = "http://audio-mirror.example/quran/kabiri/";
if (true) break;

case 24:
this.state = 27;
if (mostCurrent._curaudio.getPosition()==3) { 
this.state = 26;
}if (true) break;

case 26:
this.state = 27;
_baselink = "http://audio-mirror.example/quran/abdolbast/";
if (true) break;

case 27:
this.state = 30;
if (mostCurrent._curaudio.getPosition()==4) { 
this.state = 29;
}if (true) break;

case 29:
this.state = 30;
_baselink = "http://audio-mirror.example/quran/Alafasy_64kbps/";
if (true) break;

case 30:
this.state = 33;
if (mostCurrent._curaudio.getPosition()==5) { 
this.state = 32;
}if (true) break;

case 32:
this.state = 33;
_baselink = "http://audio-files.example/quran_file/Saood_ash-Shuraym_64kbps/";
if (true) break;

case 33:
this.state = 36;
if (mostCurrent._curaudio.getPosition()==6) { 
this.state = 35;
}if (true) break;

case 35:
this.state = 36;
_baselink = "http://audio-files.example/quran_file/Ayyoub48/Ayyoub48/";
if (true) break;

case 36:
this.state = 39;
if (mostCurrent._curaudio.getPosition()==7) { 
this.state = 38;
}if (true) break;

case 38:
this.state = 39;
_baselink = "http://audio-files.example/quran_file/Ajamy/";
if (true) break;

case 39:
this.state = 42;
if (mostCurrent._curaudio.getPosition()==8) { 
this.state = 41;
}if (true) break;

case 41:
this.state = 42;
_baselink = "http://audio-files.example/quran_file/Hudhaify_32kbps/";
if (true) break;

case 42:
this.state = 45;
if (mostCurrent._curaudio.getPosition()==9) { 
this.state = 44;
}if (true) break;

case 44:
this.state = 45;
_baselink = "http://audio-mirror.example/quran/Ghamadi_40kbps/";
if (true) break;

case 45:
this.state = 48;
if (mostCurrent._curaudio.getPosition()==10) { 
this.state = 47;
}if (true) break;

case 47:
this.state = 48;
_baselink = "http://audio-files.example/quran_file/Husary_64kbps/";
if (true) break;

case 48:
this.state = 51;
if (mostCurrent._curaudio.getPosition()==11) { 
this.state = 50;
}if (true) break;

case 50:
this.state = 51;
_baselink = "http://audio-files.example/quran_file/Basfar/";
if (true) break;

case 51:
this.state = 54;
if (mostCurrent._curaudio.getPosition()==12) { 
this.state = 53;
}if (true) break;

case 53:
this.state = 54;
_baselink = "http://audio-files.example/quran_file/Sudais/";
if (true) break;

case 54:
this.state = 57;
if (mostCurrent._curaudio.getPosition()==13) { 
this.state = 56;
}if (true) break;

case 56:
this.state = 57;
_baselink = "http://audio-files.example/quran_file/Maher_AlMuaiqly_64kbps/";
if (true) break;

case 57:
this.state = 60;
if (mostCurrent._curaudio.getPosition()==14) { 
this.state = 59;
}if (true) break;

case 59:
this.state = 60;
_baselink = "http://audio-files.example/quran_file/Tablaway/";
if (true) break;

case 60:
this.state = 63;
if (mostCurrent._curaudio.getPosition()==15) { 
this.state = 62;
}if (true) break;

case 62:
this.state = 63;
_baselink = "http://audio-files.example/quran_file/Rifai/";
if (true) break;

case 63:
this.state = 66;
if (mostCurrent._curaudio.getPosition()==16) { 
this.state = 65;
}if (true) break;

case 65:
this.state = 66;
_baselink = "http://audio-files.example/quran_file/Akhdar/";
if (true) break;

case 66:
this.state = 69;
if (mostCurrent._curaudio.getPosition()==17) { 
this.state = 68;
}if (true) break;

case 68:
this.state = 69;
_baselink = "http://audio-mirror.example/quran/Abu_Bakr_Ash-Shaatree_64kbps/";
if (true) break;

case 69:
this.state = 72;
if (mostCurrent._curaudio.getPosition()==19) { 
this.state = 71;
}if (true) break;

case 71:
this.state = 72;
_baselink = "http://audio-files.example/quran_file/manshaviTartil48/manshaviTartil48/";
if (true) break;

case 72:
this.state = 75;
if (mostCurrent._curaudio.getPosition()==21) { 
this.state = 74;
}if (true) break;

case 74:
this.state = 75;
_baselink = "http://audio-files.example/quran_file/khalefa_al_tunaiji_64kbps/";
if (true) break;

case 75:
this.state = 78;
if (mostCurrent._curaudio.getPosition()==22) { 
this.state = 77;
}if (true) break;

case 77:
this.state = 78;
_baselink = "http://audio-files.example/quran_file/Karim_Mansoori_40kbp/";
if (true) break;

case 78:
this.state = 81;
if (mostCurrent._curaudio.getPosition()==23) { 
this.state = 80;
}if (true) break;

case 80:
this.state = 81;
_baselink = "http://audio-files.example/quran_file/Abdullah_Matroud48kbps/";
if (true) break;

case 81:
this.state = 84;
if (mostCurrent._curaudio.getPosition()==24) { 
this.state = 83;
}if (true) break;

case 83:
this.state = 84;
_baselink = "http://audio-files.example/quran_file/ahmad_meana/";
if (true) break;

case 84:
this.state = 87;
if (mostCurrent._curaudio.getPosition()==25) { 
this.state = 86;
}if (true) break;

case 86:
this.state = 87;
_baselink = "http://audio-files.example/quran_file/Aziz_alili/";
if (true) break;

case 87:
this.state = 90;
if (mostCurrent._curaudio.getPosition()==26) { 
this.state = 89;
}if (true) break;

case 89:
this.state = 90;
_baselink = "http://audio-files.example/quran_file/Fares_Abbad_64kbps/";
if (true) break;

case 90:
this.state = 93;
if (mostCurrent._curaudio.getPosition()==27) { 
this.state = 92;
}if (true) break;

case 92:
this.state = 93;
_baselink = "http://audio-files.example/quran_file/Khaalid_Abdullaah_alqahtaanee/";
if (true) break;

case 93:
this.state = 96;
if (mostCurrent._curaudio.getPosition()==28) { 
this.state = 95;
}if (true) break;

case 95:
this.state = 96;
_baselink = "http://audio-files.example/quran_file/mahmoud_ali_al_banna_32kbps/";
if (true) break;

case 96:
this.state = 99;
if (mostCurrent._curaudio.getPosition()==29) { 
this.state = 98;
}if (true) break;

case 98:
this.state = 99;
_baselink = "http://audio-files.example/quran_file/Muhammad_AbdulKareem_48kbps/";
if (true) break;

case 99:
this.state = 102;
if (mostCurrent._curaudio.getPosition()==30) { 
this.state = 101;
}if (true) break;

case 101:
this.state = 102;
_baselink = "http://audio-files.example/quran_file/Muhsin_Al_Qasim_48kbps/";
if (true) break;

case 102:
this.state = 105;
if (mostCurrent._curaudio.getPosition()==31) { 
this.state = 104;
}if (true) break;

case 104:
this.state = 105;
_baselink = "http://audio-files.example/quran_file/Sahl_Yassin_48kbps/";
if (true) break;

case 105:
this.state = 108;
if (mostCurrent._curaudio.getPosition()==32) { 
this.state = 107;
}if (true) break;

case 107:
this.state = 108;
_baselink = "http://audio-files.example/quran_file/Salaah_AbdulRahman_Bukhatir_48kbps/";
if (true) break;

case 108:
this.state = 111;
if (mostCurrent._curaudio.getPosition()==33) { 
this.state = 110;
}if (true) break;

case 110:
this.state = 111;
_baselink = "http://audio-files.example/quran_file/Salah_budair48/";
if (true) break;

case 111:
this.state = 114;
if (mostCurrent._curaudio.getPosition()==34) { 
this.state = 113;
}if (true) break;

case 113:
this.state = 114;
_baselink = "http://audio-files.example/quran_file/warsh_ibrahim_aldosary_48kbps/";
if (true) break;

case 114:
this.state = 117;
if (mostCurrent._curaudio.getPosition()==35) { 
this.state = 116;
}if (true) break;

case 116:
this.state = 117;
_baselink = "http://audio-files.example/quran_file/warsh_yassin_al_jazaery_64kbps/";
if (true) break;

case 117:
this.state = 120;
if (mostCurrent._curaudio.getPosition()==36) { 
this.state = 119;
}if (true) break;

case 119:
this.state = 120;
_baselink = "http://audio-files.example/quran_file/Yasser_dussary48kb/";
if (true) break;

case 120:
this.state = 123;
if (mostCurrent._curaudio.getPosition()==37) { 
this.state = 122;
}if (true) break;

case 122:
this.state = 123;
_baselink = "http://audio-files.example/quran_file/Yasser_slamah48kb/";
if (true) break;

case 123:
this.state = 126;
if (mostCurrent._curaudio.getPosition()==38) { 
this.state = 125;
}if (true) break;

case 125:
this.state = 126;
_baselink = "http://audio-files.example/quran_file//";
if (true) break;

case 126:
//Try
this.state = 131;
this.catchState = 130;
this.state = 128;
if (true) break;

case 128:
this.state = 131;
this.catchState = 130;
// drop the previous request and client
mostCurrent._request.Unsubscribe();
mostCurrent._retrofit.Release(processBA);
if (true) break;

case 130:
this.state = 131;
this.catchState = 0;
anywheresoftware.b4a.keywords.Common.LogImpl("026345665",BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)),0);
if (true) break;

case 131:
this.state = -1;
this.catchState = 0;
// Any earlier download flag is cleared before the new client exists.
_downloadtrans = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._retrofit = new Retrofit();
anywheresoftware.b4a.keywords.Common.LogImpl("026345671",mostCurrent._curaudio.GetString("Url"),0);
mostCurrent._buildera = new Builder();
// Every address here ends with a slash. Under standard URL resolution, this makes relative file
// names append below the folder instead of replacing its last segment.
mostCurrent._buildera.Initialize(processBA).baseUrl(_baselink);
mostCurrent._buildera.addCache(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._buildera.FollowRedirects(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buildera.FollowSslRedirects(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._buildera.addCookie(anywheresoftware.b4a.keywords.Common.False);
// Two retry rules are registered under the "Retrier" event name. This one is tied to network
// availability, and the next one to unsuccessful responses.
mostCurrent._buildera.Retry((int) (5),processBA,"Retrier").NetworkAvailable();
mostCurrent._buildera.Retry((int) (5),processBA,"Retrier").NetworkResponse().IsNotSuccessful();
// The builder must be built before the client is initialized from it.
mostCurrent._buildera.Build(processBA);
mostCurrent._retrofit.Initialize(processBA,mostCurrent._buildera);
if (true) break;
}
        } 
       catch (Exception e) {
			// A catchState of 0 means the code is outside any Try, so the exception propagates.
			// Otherwise, control jumps to that Try's catch state.
			if (this.catchState == 0)
				throw e;
			this.state = this.catchState;
			// The exception is recorded so that LastException in the catch states can log it.
			processBA.setLastException(e);
		}
    }
}
}
}
