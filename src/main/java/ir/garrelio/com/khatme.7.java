package ir.garrelio.com;
import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4a.sql.SQL;
import com.myketbilling.core.MyketBilling;

import ir.FastScroll.Hitex_FastScroll;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Activity that lists the verses of pages _startpage to _endpage with their translation, and plays
 * verse audio from a base link chosen by the selected reciter.
 */
public class khatme extends Activity implements B4AActivity {
    public static boolean _b;
    public static boolean _enbletranssound;
    /**
     * Inclusive upper bound of the page range queried in Activity_Create.
     */
    public static int _endpage;
    public static int _intaye;
    /**
     * Seeded from _lastread when the activity starts, so playback begins at the last read item.
     */
    public static int _intayeplay;
    public static IntentWrapper _intent;
    public static int _item_speed_rate;
    public static int _lastread;
    public static MediaPlayerWrapper _mp;
    public static String _publickey_myket = "";
    public static int _sizearabic;
    /**
     * Derived as _sizearabic minus 7 whenever the saved Arabic size is loaded.
     */
    public static int _sizefarsi;
    public static int _startpage;
    public static khatme mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public SQL _sql = null;
    public MyketBilling _myketbilling = null;
    public SQL.CursorWrapper _curaudio = null;
    public Hitex_LayoutView _lv = null;
    public SQL.CursorWrapper _cr1 = null;
    public LabelWrapper _title = null;
    public PanelWrapper _actionbar = null;
    public PanelWrapper _pnldownlaod = null;
    public Retrofit _retrofit = null;
    public Builder _buildera = null;
    public PanelWrapper _pnlactiondown = null;
    public LabelWrapper _fav = null;
    public LabelWrapper _lblsv = null;
    public B4XViewWrapper _checkboxtarjmejsoound = null;
    public ButtonWrapper _morebtn = null;
    public ButtonWrapper _transltion = null;
    public ButtonWrapper _bookmodebtn = null;
    public listbooks _listbooks = null;
    public mycod _mycod = null;
    public playbackground _playbackground = null;

    // Startup sequence of the activity, run as a resumable state machine so it can sleep between steps.
    public static class ResumableSub_Activity_Create extends BA.ResumableSub {
        ColorDrawable _cd = null;
        String _namefile = "";
        String _baselink = "";
        List _listfav = null;
        Phone.PhoneWakeState _pw = null;

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            // The outer loop re-enters the state switch after a caught exception has moved state
            // to its catchState.
            while (true) {
                try {
                    while (true) {
                        switch (state) {
                            case -1:
                                return;

                            case 0:
                                state = 1;
                                _initdatabase();
                                _intayeplay = _lastread;
                                continue;

                            case 1:
                                state = 6;
                                catchState = 5;
                                // The first assignment is overwritten at once. This case only
                                // opens a guarded region: until catchState goes back to 0, any
                                // exception jumps to case 5, and both paths rejoin at case 6.
                                state = 3;
                                continue;

                            case 3:
                                state = 6;
                                catchState = 5;
                                // A billing failure must not stop the screen from opening, so this
                                // call is the only step inside the guarded region.
                                mostCurrent._myketbilling.initialize(mostCurrent.activityBA, "myket", _publickey_myket);
                                continue;

                            case 5:
                                state = 6;
                                catchState = 0;
                                // Logged and skipped; startup then goes on to the database as if
                                // billing had succeeded.
                                Common.LogImpl("023003146", "Myket is unavailable; offline reading remains available", 0);
                                continue;

                            case 6:
                                state = 7;
                                catchState = 0;
                                // Runs on both the success path and the failure path of the
                                // billing block, because catchState is 0 again from here on.
                                _sqlinit("quran.db");
                                continue;

                            case 7:
                                state = 10;
                                // If the file is missing, _item_speed_rate keeps whatever value it
                                // already had.
                                if (File.Exists(File.getDirInternal(), "item_speed_rate")) {
                                    state = 9;
                                }
                                continue;

                            case 9:
                                state = 10;
                                // Parsing as double and casting truncates, so a saved "1.0" reads
                                // as 1 and a saved "2.7" as 2.
                                _item_speed_rate = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "item_speed_rate"));
                                continue;

                            case 10:
                                state = 13;
                                if (!File.Exists(File.getDirInternal(), "qareea")) {
                                    state = 12;
                                }
                                continue;

                            case 12:
                                state = 13;
                                // This seeds the reciter choice with "1" on first run. The check
                                // at case 18 therefore normally finds the file and overrides the
                                // default cursor position set at case 17.
                                File.WriteString(File.getDirInternal(), "qareea", BA.NumberToString(1));
                                continue;

                            case 13: {
                                state = 14;
                                // The layout must load first, because _actionbar, _pnlactiondown
                                // and the other views used below come from it.
                                mostCurrent._activity.LoadLayout("Lyt_Matn", mostCurrent.activityBA);
                                mostCurrent._actionbar.setColor(mycod._colorthem);
                                mostCurrent._activity.setColor(((int) 0xffd8ddd8));
                                mostCurrent._pnlactiondown.setColor(mycod._colorthem);
                                mycod._setstatusbarcolor(mostCurrent.activityBA);
                                mycod._setnavigationbarcolo(mostCurrent.activityBA, mycod._colorthem);
                                _mp.Initialize2(processBA, "MP");
                                mostCurrent._lv.Initializer(mostCurrent.activityBA, "LV").ListView().FastScrollType(3).Build();
                                Hitex_FastScroll scroller = mostCurrent._lv.FastScroller();
                                scroller.BubbleColor(mycod._colorthem).HandleColor(mycod._colorthem);
                                _cd = new ColorDrawable();
                                // Colour 0 is fully transparent, so this only gives the list
                                // rounded 6dip corners without a visible fill.
                                _cd.Initialize(0, Common.DipToCurrent(6));
                                mostCurrent._lv.setBackground(_cd.getObject());
                                View listView = mostCurrent._lv.getObject();
                                // The top is 8%y plus 3%x and the height is the bottom panel's top
                                // minus 8%y and 5.6%x, so the list ends 2.6%x above that panel. On
                                // a 1000 px wide screen that leaves a gap of 26 px. _pnlactiondown
                                // must already be laid out for getTop to be meaningful.
                                mostCurrent._activity.AddView(listView,
                                        Common.PerXToCurrent(0.0F, mostCurrent.activityBA),
                                        Common.PerYToCurrent(8.0F, mostCurrent.activityBA) + Common.PerXToCurrent(3.0F, mostCurrent.activityBA),
                                        Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                                        mostCurrent._pnlactiondown.getTop()
                                                - Common.PerYToCurrent(8.0F, mostCurrent.activityBA)
                                                - Common.PerXToCurrent(5.6F, mostCurrent.activityBA));
                                _intent = mostCurrent._activity.GetStartingIntent();
                                // Both page bounds are inclusive: _startpage 3 and _endpage 4
                                // return every verse on pages 3 and 4. The result becomes the
                                // list's data source and is later shared with playbackground.
                                mostCurrent._cr1 = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        listbooks._sql.ExecQuery("Select * From  quran join fa_makarem on Quran.id = fa_makarem.ID  where page >="
                                                + BA.NumberToString(_startpage) + " and page <= " + BA.NumberToString(_endpage)));
                                // Chapter is read from row 0, so the page range has to match at
                                // least one row. This step runs with catchState 0, so a failure
                                // here leaves resume.
                                mostCurrent._cr1.setPosition(0);
                                // Both parts are zero-padded to three digits without grouping:
                                // chapter 2 and _intaye 7 give "002007".
                                _namefile = Common.NumberFormat2(Double.parseDouble(mostCurrent._cr1.GetString("Chapter")), 3, 3, 0, false)
                                        + Common.NumberFormat2(_intaye, 3, 3, 0, false);
                                mostCurrent._lv.Show();
                                // This first jump is made right after Show. The later Sleep steps
                                // repeat the scroll once the list has had time to lay out.
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                _gotolasteread();
                                continue;
                            }

                            case 14:
                                state = 17;
                                if (File.Exists(File.getDirRootExternal() + "/quranmojtabaa", _namefile + ".qm")) {
                                    state = 16;
                                }
                                continue;

                            case 16:
                                state = 17;
                                _mp.Load(File.getDirInternal(), _namefile + ".m");
                                continue;

                            case 17:
                                state = 18;
                                mostCurrent._curaudio = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                                        listbooks._sql.ExecQuery("select * from Audio ORDER BY id ASC"));
                                // Position 2 is used only when the "qareea" file is absent at case
                                // 18.
                                mostCurrent._curaudio.setPosition(2);
                                continue;

                            case 18:
                                state = 21;
                                if (File.Exists(File.getDirInternal(), "qareea")) {
                                    state = 20;
                                }
                                continue;

                            case 20:
                                state = 21;
                                // The saved value is a zero-based cursor row, so "1" selects the
                                // second row of Audio ordered by id.
                                mostCurrent._curaudio.setPosition((int) Double.parseDouble(File.ReadString(File.getDirInternal(), "qareea")));
                                continue;

                            case 21:
                                state = 22;
                                // The Url column is the fallback base link. The hardcoded
                                // overrides below replace it only for the positions they list.
                                _baselink = mostCurrent._curaudio.GetString("Url");
                                Common.LogImpl("023003219", BA.NumberToString(mostCurrent._curaudio.getPosition()), 0);
                                continue;

                            // The selected reciter's position overrides the base link of the audio files.
                            case 22:
                                state = 25;
                                // Positions with no branch below (0, 18, 20 and anything above 38)
                                // keep the Url value read from the Audio table. Each position
                                // matches at most one branch, so the order of the checks does not
                                // matter.
                                if (mostCurrent._curaudio.getPosition() == 1) {
                                    state = 24;
                                }
                                continue;

                            case 24:
                                state = 25;
                                _baselink = "https://audio-one.example/quran_file/parhizkar/sound_32kbit/";
                                continue;

                            case 25:
                                state = 28;
                                if (mostCurrent._curaudio.getPosition() == 2) {
                                    state = 27;
                                }
                                continue;

                            case 27:
                                state = 28;
                                _baselink = "http://audio-two.example/quran/kabiri/";
                                continue;

                            case 28:
                                state = 31;
                                if (mostCurrent._curaudio.getPosition() == 3) {
                                    state = 30;
                                }
                                continue;

                            case 30:
                                state = 31;
                                _baselink = "http://audio-two.example/quran/abdolbast/";
                                continue;

                            case 31:
                                state = 34;
                                if (mostCurrent._curaudio.getPosition() == 4) {
                                    state = 33;
                                }
                                continue;

                            case 33:
                                state = 34;
                                _baselink = "http://audio-two.example/quran/Alafasy_64kbps/";
                                continue;

                            case 34:
                                state = 37;
                                if (mostCurrent._curaudio.getPosition() == 5) {
                                    state = 36;
                                }
                                continue;

                            case 36:
                                state = 37;
                                _baselink = "http://audio-one.example/quran_file/Saood_ash-Shuraym_64kbps/";
                                continue;

                            case 37:
                                state = 40;
                                if (mostCurrent._curaudio.getPosition() == 6) {
                                    state = 39;
                                }
                                continue;

                            case 39:
                                state = 40;
                                _baselink = "http://audio-one.example/quran_file/Ayyoub48/Ayyoub48/";
                                continue;

                            case 40:
                                state = 43;
                                if (mostCurrent._curaudio.getPosition() == 7) {
                                    state = 42;
                                }
                                continue;

                            case 42:
                                state = 43;
                                _baselink = "http://audio-one.example/quran_file/Ajamy/";
                                continue;

                            case 43:
                                state = 46;
                                if (mostCurrent._curaudio.getPosition() == 8) {
                                    state = 45;
                                }
                                continue;

                            case 45:
                                state = 46;
                                _baselink = "http://audio-one.example/quran_file/Hudhaify_32kbps/";
                                continue;

                            case 46:
                                state = 49;
                                if (mostCurrent._curaudio.getPosition() == 9) {
                                    state = 48;
                                }
                                continue;

                            case 48:
                                state = 49;
                                _baselink = "http://audio-two.example/quran/Ghamadi_40kbps/";
                                continue;

                            case 49:
                                state = 52;
                                if (mostCurrent._curaudio.getPosition() == 10) {
                                    state = 51;
                                }
                                continue;

                            case 51:
                                state = 52;
                                _baselink = "http://audio-one.example/quran_file/Husary_64kbps/";
                                continue;

                            case 52:
                                state = 55;
                                if (mostCurrent._curaudio.getPosition() == 11) {
                                    state = 54;
                                }
                                continue;

                            case 54:
                                state = 55;
                                _baselink = "http://audio-one.example/quran_file/Basfar/";
                                continue;

                            case 55:
                                state = 58;
                                if (mostCurrent._curaudio.getPosition() == 12) {
                                    state = 57;
                                }
                                continue;

                            case 57:
                                state = 58;
                                _baselink = "http://audio-one.example/quran_file/Sudais/";
                                continue;

                            case 58:
                                state = 61;
                                if (mostCurrent._curaudio.getPosition() == 13) {
                                    state = 60;
                                }
                                continue;

                            case 60:
                                state = 61;
                                _baselink = "http://audio-one.example/quran_file/Maher_AlMuaiqly_64kbps/";
                                continue;

                            case 61:
                                state = 64;
                                if (mostCurrent._curaudio.getPosition() == 14) {
                                    state = 63;
                                }
                                continue;

                            case 63:
                                state = 64;
                                _baselink = "http://audio-one.example/quran_file/Tablaway/";
                                continue;

                            case 64:
                                state = 67;
                                if (mostCurrent._curaudio.getPosition() == 15) {
                                    state = 66;
                                }
                                continue;

                            case 66:
                                state = 67;
                                _baselink = "http://audio-one.example/quran_file/Rifai/";
                                continue;

                            case 67:
                                state = 70;
                                if (mostCurrent._curaudio.getPosition() == 16) {
                                    state = 69;
                                }
                                continue;

                            case 69:
                                state = 70;
                                _baselink = "http://audio-one.example/quran_file/Akhdar/";
                                continue;

                            case 70:
                                state = 73;
                                if (mostCurrent._curaudio.getPosition() == 17) {
                                    state = 72;
                                }
                                continue;

                            case 72:
                                state = 73;
                                _baselink = "http://audio-two.example/quran/Abu_Bakr_Ash-Shaatree_64kbps/";
                                continue;

                            case 73:
                                state = 76;
                                if (mostCurrent._curaudio.getPosition() == 19) {
                                    state = 75;
                                }
                                continue;

                            case 75:
                                state = 76;
                                _baselink = "http://audio-one.example/quran_file/manshaviTartil48/manshaviTartil48/";
                                continue;

                            case 76:
                                state = 79;
                                if (mostCurrent._curaudio.getPosition() == 21) {
                                    state = 78;
                                }
                                continue;

                            case 78:
                                state = 79;
                                _baselink = "http://audio-one.example/quran_file/khalefa_al_tunaiji_64kbps/";
                                continue;

                            case 79:
                                state = 82;
                                if (mostCurrent._curaudio.getPosition() == 22) {
                                    state = 81;
                                }
                                continue;

                            case 81:
                                state = 82;
                                _baselink = "http://audio-one.example/quran_file/Karim_Mansoori_40kbp/";
                                continue;

                            case 82:
                                state = 85;
                                if (mostCurrent._curaudio.getPosition() == 23) {
                                    state = 84;
                                }
                                continue;

                            case 84:
                                state = 85;
                                _baselink = "http://audio-one.example/quran_file/Abdullah_Matroud48kbps/";
                                continue;

                            case 85:
                                state = 88;
                                if (mostCurrent._curaudio.getPosition() == 24) {
                                    state = 87;
                                }
                                continue;

                            case 87:
                                state = 88;
                                _baselink = "http://audio-one.example/quran_file/ahmad_meana/";
                                continue;

                            case 88:
                                state = 91;
                                if (mostCurrent._curaudio.getPosition() == 25) {
                                    state = 90;
                                }
                                continue;

                            case 90:
                                state = 91;
                                _baselink = "http://audio-one.example/quran_file/Aziz_alili/";
                                continue;

                            case 91:
                                state = 94;
                                if (mostCurrent._curaudio.getPosition() == 26) {
                                    state = 93;
                                }
                                continue;

                            case 93:
                                state = 94;
                                _baselink = "http://audio-one.example/quran_file/Fares_Abbad_64kbps/";
                                continue;

                            case 94:
                                state = 97;
                                if (mostCurrent._curaudio.getPosition() == 27) {
                                    state = 96;
                                }
                                continue;

                            case 96:
                                state = 97;
                                _baselink = "http://audio-one.example/quran_file/Khaalid_Abdullaah_alqahtaanee/";
                                continue;

                            case 97:
                                state = 100;
                                if (mostCurrent._curaudio.getPosition() == 28) {
                                    state = 99;
                                }
                                continue;

                            case 99:
                                state = 100;
                                _baselink = "http://audio-one.example/quran_file/mahmoud_ali_al_banna_32kbps/";
                                continue;

                            case 100:
                                state = 103;
                                if (mostCurrent._curaudio.getPosition() == 29) {
                                    state = 102;
                                }
                                continue;

                            case 102:
                                state = 103;
                                _baselink = "http://audio-one.example/quran_file/Muhammad_AbdulKareem_48kbps/";
                                continue;

                            case 103:
                                state = 106;
                                if (mostCurrent._curaudio.getPosition() == 30) {
                                    state = 105;
                                }
                                continue;

                            case 105:
                                state = 106;
                                _baselink = "http://audio-one.example/quran_file/Muhsin_Al_Qasim_48kbps/";
                                continue;

                            case 106:
                                state = 109;
                                if (mostCurrent._curaudio.getPosition() == 31) {
                                    state = 108;
                                }
                                continue;

                            case 108:
                                state = 109;
                                _baselink = "http://audio-one.example/quran_file/Sahl_Yassin_48kbps/";
                                continue;

                            case 109:
                                state = 112;
                                if (mostCurrent._curaudio.getPosition() == 32) {
                                    state = 111;
                                }
                                continue;

                            case 111:
                                state = 112;
                                _baselink = "http://audio-one.example/quran_file/Salaah_AbdulRahman_Bukhatir_48kbps/";
                                continue;

                            case 112:
                                state = 115;
                                if (mostCurrent._curaudio.getPosition() == 33) {
                                    state = 114;
                                }
                                continue;

                            case 114:
                                state = 115;
                                _baselink = "http://audio-one.example/quran_file/Salah_budair48/";
                                continue;

                            case 115:
                                state = 118;
                                if (mostCurrent._curaudio.getPosition() == 34) {
                                    state = 117;
                                }
                                continue;

                            case 117:
                                state = 118;
                                _baselink = "http://audio-one.example/quran_file/warsh_ibrahim_aldosary_48kbps/";
                                continue;

                            case 118:
                                state = 121;
                                if (mostCurrent._curaudio.getPosition() == 35) {
                                    state = 120;
                                }
                                continue;

                            case 120:
                                state = 121;
                                _baselink = "http://audio-one.example/quran_file/warsh_yassin_al_jazaery_64kbps/";
                                continue;

                            case 121:
                                state = 124;
                                if (mostCurrent._curaudio.getPosition() == 36) {
                                    state = 123;
                                }
                                continue;

                            case 123:
                                state = 124;
                                _baselink = "http://audio-one.example/quran_file/Yasser_dussary48kb/";
                                continue;

                            case 124:
                                state = 127;
                                if (mostCurrent._curaudio.getPosition() == 37) {
                                    state = 126;
                                }
                                continue;

                            case 126:
                                state = 127;
                                _baselink = "http://audio-one.example/quran_file/Yasser_slamah48kb/";
                                continue;

                            case 127:
                                state = 130;
                                if (mostCurrent._curaudio.getPosition() == 38) {
                                    state = 129;
                                }
                                continue;

                            case 129:
                                state = 130;
                                _baselink = "http://audio-one.example/quran_file//";
                                continue;

                            case 130:
                                state = 131;
                                // The client is built once, with whichever base link the reciter
                                // checks left in _baselink. Choosing a different reciter needs a
                                // new build to take effect.
                                mostCurrent._buildera.Initialize(processBA).baseUrl(_baselink);
                                mostCurrent._buildera.addCache(false);
                                mostCurrent._buildera.FollowRedirects(true);
                                mostCurrent._buildera.FollowSslRedirects(true);
                                mostCurrent._buildera.addCookie(true);
                                // Build must run before the Retrofit instance is initialized from
                                // this builder.
                                mostCurrent._buildera.Build(processBA);
                                mostCurrent._retrofit.Initialize(processBA, mostCurrent._buildera);
                                mostCurrent._lblsv.Initialize(mostCurrent.activityBA, "");
                                mostCurrent._pnldownlaod.BringToFront();
                                continue;

                            case 131:
                                state = 134;
                                if (File.Exists(File.getDirInternal(), "nightmdeBook")
                                        && File.ReadString(File.getDirInternal(), "nightmdeBook").equals(BA.ObjectToString(true))) {
                                    state = 133;
                                }
                                continue;

                            case 133:
                                state = 134;
                                _lblnight_click();
                                continue;

                            case 134:
                                state = 139;
                                // When no saved mode exists, translation mode defaults to on (case
                                // 138). Both branches refresh the list so the rows redraw in the
                                // chosen mode.
                                if (File.Exists(File.getDirInternal(), "transmodeKhatme")) {
                                    state = 136;
                                    continue;
                                }
                                state = 138;
                                continue;

                            case 136:
                                state = 139;
                                // The file content is converted to a boolean, so "true" turns
                                // translation mode on.
                                _b = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "transmodeKhatme"));
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 138:
                                state = 139;
                                _b = true;
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 139:
                                state = 142;
                                if (File.Exists(File.getDirInternal(), "SizeArabic")) {
                                    state = 141;
                                }
                                continue;

                            case 141:
                                state = 142;
                                _sizearabic = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "SizeArabic"));
                                // The Farsi text is kept 7 units smaller than the Arabic: a saved
                                // size of 22 gives 15.
                                _sizefarsi = _sizearabic - 7;
                                mostCurrent._lv.notifyDataSetChanged();
                                continue;

                            case 142:
                                state = 151;
                                if (File.Exists(File.getDirInternal(), "listfav")) {
                                    state = 144;
                                }
                                continue;

                            case 144:
                                state = 145;
                                _listfav = new List();
                                _listfav.Initialize();
                                // ReadList replaces the list initialized just above with the saved
                                // one.
                                _listfav = File.ReadList(File.getDirInternal(), "listfav");
                                continue;

                            case 145:
                                state = 150;
                                // A favourite is stored as "<intsurah extra>,<title text>", for
                                // example "2,<title>". If the pair is not found, _fav gets the
                                // same colour used for the checkbox tint below; if it is found,
                                // _fav gets the other colour.
                                if (_listfav.IndexOf(BA.ObjectToString(_intent.GetExtra("intsurah")) + ","
                                        + mostCurrent._title.getText()) == -1) {
                                    state = 147;
                                    continue;
                                }
                                state = 149;
                                continue;

                            case 147:
                                state = 150;
                                mostCurrent._fav.setTextColor(-9855);
                                continue;

                            case 149:
                                state = 150;
                                mostCurrent._fav.setTextColor(-3006689);
                                continue;

                            case 150:
                                state = 151;
                                continue;

                            case 151:
                                state = 152;
                                _pw = new Phone.PhoneWakeState();
                                // Keeps the screen on while this page is open; true asks for a
                                // bright screen.
                                Phone.PhoneWakeState.KeepAlive(processBA, true);
                                mycod._lastpos = BA.NumberToString(0);
                                // playbackground reads the same cursor object, so its rows line up
                                // with the list positions.
                                playbackground._cr1 = mostCurrent._cr1;
                                // Sleep only schedules the next call to resume. The state set on
                                // the next line is where execution continues after one pass of the
                                // message loop.
                                Common.Sleep(processBA, this, 0);
                                state = 166;
                                return;

                            case 152:
                                state = 161;
                                // A second guarded region. A failure while tinting the checkbox or
                                // reading its saved value is logged at case 160, and startup then
                                // continues at case 161.
                                catchState = 160;
                                state = 154;
                                continue;

                            case 154:
                                state = 155;
                                catchState = 160;
                                mycod._setbuttontintlist(mostCurrent.activityBA,
                                        (ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                                                (View) mostCurrent._checkboxtarjmejsoound.getObject()), -9855, -9855);
                                continue;

                            case 155:
                                state = 158;
                                // If the file is missing, _enbletranssound and the checkbox keep
                                // their current state.
                                if (File.Exists(File.getDirInternal(), "enbleTransSound2")) {
                                    state = 157;
                                }
                                continue;

                            case 157:
                                state = 158;
                                _enbletranssound = BA.ObjectToBoolean(File.ReadString(File.getDirInternal(), "enbleTransSound2"));
                                mostCurrent._checkboxtarjmejsoound.setChecked(_enbletranssound);
                                continue;

                            case 158:
                                state = 161;
                                continue;

                            case 160:
                                state = 161;
                                catchState = 0;
                                // The exception was stored by the catch block below before the
                                // jump here, which is why LastException can report it.
                                Common.LogImpl("023003446", BA.ObjectToString(Common.LastException(mostCurrent.activityBA)), 0);
                                continue;

                            case 161:
                                state = 162;
                                catchState = 0;
                                mostCurrent._bookmodebtn.setVisible(false);
                                mostCurrent._morebtn.setVisible(false);
                                // Reuses the horizontal slot of the hidden more button for the
                                // translation button.
                                mostCurrent._transltion.setLeft(mostCurrent._morebtn.getLeft());
                                Common.Sleep(processBA, this, 0);
                                state = 167;
                                return;

                            case 162:
                                state = 165;
                                // Compares the list's visible item position with _lastread. If
                                // they already match, the extra delayed scroll is skipped.
                                if (mostCurrent._lv.GetVisibleItemPosition(true, true) != _lastread) {
                                    state = 164;
                                }
                                continue;

                            case 164:
                                state = 165;
                                // Gives the list another 300 ms to settle before a final scroll at
                                // case 169.
                                Common.Sleep(processBA, this, 300);
                                state = 169;
                                return;

                            case 165:
                                // State -1 ends the sub after this last jump to the saved
                                // position.
                                state = -1;
                                _gotolasteread();
                                Common.LogImpl("023003466", "CCCCCCCCCCCCCC", 0);
                                continue;

                            case 166:
                                state = 152;
                                // Runs after the first Sleep(0), before the checkbox block starts
                                // at case 152.
                                mycod._setnum = 0;
                                continue;

                            case 167:
                                state = 162;
                                // Scrolls again after a layout pass, then waits 300 ms and scrolls
                                // once more (case 168) before the position check at case 162. In
                                // total the list is scrolled up to five times before
                                // _gotolasteread runs.
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                Common.Sleep(processBA, this, 300);
                                state = 168;
                                return;

                            case 168:
                                state = 162;
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                continue;

                            case 169:
                                state = 165;
                                mostCurrent._lv.ScrollToPosition(_lastread);
                                Common.LogImpl("023003462", "CCCCCCCCCCCCCC-- " + BA.NumberToString(_lastread), 0);
                                continue;

                            default:
                                continue;
                        }
                    }
                } catch (Exception e) {
                    // Outside a guarded region the exception goes back to the caller unchanged.
                    if (catchState == 0) {
                        throw e;
                    }
                    state = catchState;
                    // Stored so Common.LastException can read it in the handler state.
                    processBA.setLastException(e);
                }
            }
        }
    }
}
