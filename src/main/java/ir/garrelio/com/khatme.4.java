package ir.garrelio.com;

import aghajari.retrofit.Builder;
import aghajari.retrofit.Retrofit;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.MediaPlayerWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SeekBarWrapper;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;
import com.myketbilling.core.MIabResult;
import com.myketbilling.core.MInventory;
import com.myketbilling.core.MPurchase;

import wir.hitex.recycler.Hitex_LayoutView;
import wir.hitex.recycler.Hitex_Utils;

public class khatme extends Activity implements B4AActivity {
    public static boolean _b;
    public static boolean _downloadtrans;
    public static boolean _enbletranssound;
    public static int _idkhatme;
    public static int _intayeplay;
    public static MediaPlayerWrapper _mp;
    public static boolean _nightmode;
    public static int _sizearabic;
    public static int _sizefarsi;
    public static boolean _transsound;
    public static khatme mostCurrent;
    public static BA processBA;
    ActivityWrapper _activity;
    BA activityBA;
    public SQL _sql = null;
    public Hitex_LayoutView _lv = null;
    public Hitex_Utils _utils = null;
    public ButtonWrapper _play = null;
    public ButtonWrapper _pause = null;
    public SQL.CursorWrapper _cr1 = null;
    public LabelWrapper _title = null;
    public PanelWrapper _actionbar = null;
    public Retrofit _retrofit = null;
    public Builder _buildera = null;
    public PanelWrapper _pnlactiondown = null;
    public SeekBarWrapper _seekbar1 = null;
    public LabelWrapper _lblsv = null;
    public ButtonWrapper _play2 = null;
    public ButtonWrapper _pause2 = null;
    public B4XViewWrapper _repeataye = null;
    public Timer _timer1 = null;
    public LabelWrapper _lbldataaye = null;
    public listbooks _listbooks = null;
    public mycod _mycod = null;

    public static String _lv_onbindviewholder(PanelWrapper parent, int position) throws Exception {
        PanelWrapper card = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) parent.GetView(0).getObject());
        PanelWrapper content = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                (ViewGroup) card.GetView(0).getObject());
        LabelWrapper lblArabic = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(0).getObject());
        LabelWrapper lblTranslation = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(),
                (TextView) content.GetView(1).getObject());
        khatme.mostCurrent._cr1.setPosition(position);
        LabelWrapper title = khatme.mostCurrent._title;
        title.setText(BA.ObjectToCharSequence("\u0635\u0641\u062d\u0647 "
                + mycod._convertfa2en(khatme.mostCurrent.activityBA,
                khatme.mostCurrent._cr1.GetString("Page") + "  \u062c\u0632 " + khatme.mostCurrent._cr1.GetString("Juz"))));
        String arabicText = khatme.mostCurrent._cr1.GetString("Arabic");
        lblArabic.setText(BA.ObjectToCharSequence(arabicText + "\ufd3f"
                + mycod._convertfa2en(khatme.mostCurrent.activityBA, BA.NumberToString(khatme.mostCurrent._cr1.GetInt("Verse")))
                + "\ufd3e"));
        lblArabic.setTextSize(_sizearabic);
        lblTranslation.setText(BA.ObjectToCharSequence(khatme.mostCurrent._cr1.GetString("tr")));
        lblTranslation.setTextSize(_sizefarsi);
        khatme.mostCurrent._lbldataaye.setText(BA.ObjectToCharSequence(khatme.mostCurrent._cr1.GetString("Arabic")));
        SQL.CursorWrapper chapterCursor = (SQL.CursorWrapper) AbsObjectWrapper.ConvertToWrapper(new SQL.CursorWrapper(),
                listbooks._sql.ExecQuery("select*from chapters where chapter ="
                + khatme.mostCurrent._cr1.GetString("Chapter")));
        chapterCursor.setPosition(0);
        khatme.mostCurrent._lbldataaye.setText(BA.ObjectToCharSequence(chapterCursor.GetString("SurehErab")));
        classseting settings = new classseting();
        if (!settings.IsInitialized()) {
            settings._initialize(processBA);
        }
        settings._load2();
        lblArabic.setTypeface(TypefaceWrapper.LoadFromAssets(settings._getfont()));
        lblArabic.setTextSize(settings._gettextsize());
        lblArabic.setTextColor(settings._gettextcolor());
        lblTranslation.setTextSize(settings._gettranslationtextsize());
        lblTranslation.setTypeface(TypefaceWrapper.LoadFromAssets(settings._gettranslationfont()));
        lblTranslation.setTextColor(settings._gettranslationtextcolor());
        lblArabic.setHeight((int) khatme.mostCurrent._utils.GetTextHeight(lblArabic));
        lblTranslation.setHeight((int) khatme.mostCurrent._utils.GetTextHeight(lblTranslation));
        lblTranslation.setTop(lblArabic.getHeight() + Common.PerYToCurrent(2.0F, khatme.mostCurrent.activityBA));
        lblArabic.setTextColor(-16777216);
        boolean showTranslation = _b;
        if (showTranslation) {
            content.setHeight(lblArabic.getHeight() + lblTranslation.getHeight()
                    + Common.PerYToCurrent(4.0F, khatme.mostCurrent.activityBA));
        } else if (!showTranslation) {
            content.setHeight(lblArabic.getHeight() + Common.PerYToCurrent(2.0F, khatme.mostCurrent.activityBA));
        }
        parent.setHeight(content.getHeight() + Common.PerXToCurrent(1.5F, khatme.mostCurrent.activityBA));
        card.setHeight(content.getHeight());
        content.setColor(-3148601);
        if (_nightmode) {
            khatme.mostCurrent._activity.setColor(-15854047);
            content.setColor(-15194829);
            lblArabic.setTextColor(-1);
            lblTranslation.setTextColor(-3355444);
            khatme.mostCurrent._pnlactiondown.setColor(-15194829);
            khatme.mostCurrent._actionbar.setColor(-15261397);
        } else {
            khatme.mostCurrent._activity.setColor(-1581875);
            khatme.mostCurrent._actionbar.setColor(mycod._colorthem);
            khatme.mostCurrent._pnlactiondown.setColor(mycod._colorthem);
            ColorDrawable contentBackground = new ColorDrawable();
            contentBackground.Initialize(-529711, Common.DipToCurrent(6));
            content.setBackground(contentBackground.getObject());
            ColorDrawable cardBackground = new ColorDrawable();
            cardBackground.Initialize(-529711, Common.DipToCurrent(8));
            card.setBackground(cardBackground.getObject());
            lblArabic.setTextColor(settings._gettextcolor());
            lblTranslation.setTextColor(settings._gettranslationtextcolor());
        }
        lblArabic.setGravity(5);
        lblTranslation.setGravity(5);
        khatme.mostCurrent._lblsv.setText(BA.ObjectToCharSequence(lblArabic.getText()));
        khatme.mostCurrent._lblsv.setTextSize(lblArabic.getTextSize());
        khatme.mostCurrent._lblsv.setTypeface(lblArabic.getTypeface());
        khatme.mostCurrent._lblsv.setTextColor(lblArabic.getTextColor());
        khatme.mostCurrent._lblsv.setBackground(lblArabic.getBackground());
        content.setElevation(Common.DipToCurrent(6));
        // remember the reading position of this khatme
        if (khatme.mostCurrent._lv.GetVisibleItemPosition(true, true) != -1) {
            khatme.mostCurrent._sql.ExecNonQuery("update khatme set lastRead = "
                    + BA.NumberToString(khatme.mostCurrent._lv.GetVisibleItemPosition(true, false)) + " where id = "
                    + BA.NumberToString(_idkhatme));
        }
        Common.LogImpl("023330935", BA.NumberToString(khatme.mostCurrent._lv.GetVisibleItemPosition(true, false)), 0);
        Common.LogImpl("023330936", BA.NumberToString(position), 0);
        return "";
    }

    public static String _lv_oncreateviewholder(PanelWrapper parent, int viewType) throws Exception {
        parent.LoadLayout("L2", mostCurrent.activityBA);
        return "";
    }

    public static String _mines_click() throws Exception {
        classseting settings = new classseting();
        settings._initialize(processBA);
        settings._load2();
        settings._settextsize((int) (settings._gettextsize() - 1.0F));
        settings._settranslationtextsize((int) (settings._gettranslationtextsize() - 1.0F));
        settings._save2();
        settings._load2();
        khatme.mostCurrent._lv.notifyDataSetChanged();
        khatme.mostCurrent._lv.notifyItemRangeChanged(0, khatme.mostCurrent._cr1.getRowCount());
        return "";
    }

    public static void _morebtn_click() throws Exception {
        new ResumableSub_morebtn_Click(null).resume(processBA, null);
    }

    public static String _mp_complete() throws Exception {
        khatme.mostCurrent._seekbar1.setValue(0);
        khatme.mostCurrent._seekbar1.setVisible(true);
        if (_intayeplay < khatme.mostCurrent._cr1.getRowCount()) {
            if (_intayeplay >= khatme.mostCurrent._cr1.getRowCount()) {
                _mp.Stop();
            }
            String ayeIndex = BA.NumberToString(_intayeplay);
            Common.LogImpl("024969231", ayeIndex, -65281);
            if (!_transsound) {
                khatme.mostCurrent._lv.SmoothScrollToPosition(_intayeplay);
            }
            khatme.mostCurrent._cr1.setPosition(_intayeplay);
            Common.LogImpl("024969238", "***************mpCopplate", 0);
            Common.LogImpl("024969239", BA.NumberToString(_intayeplay), 0);
            Common.LogImpl("024969240", khatme.mostCurrent._cr1.GetString("Chapter"), 0);
            int reciter = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "qareea"));
            String reciterFile = BA.NumberToString(reciter)
                    + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            String assetFile = Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            String translationFile = BA.NumberToString(2)
                    + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Chapter")), 3, 3, 0,
                    false) + Common.NumberFormat2(Double.parseDouble(khatme.mostCurrent._cr1.GetString("Verse")), 3, 3,
                    0, false);
            Common.LogImpl("024969246", reciterFile, 0);
            load: {
                // reciter 1 is bundled in the assets, the others must have been downloaded
                if (reciter != 1) {
                    if (!File.Exists(File.getDirRootExternal() + "/quranfiles", reciterFile + ".qm")) {
                        _downloadtrans = false;
                        _showdialogdonwload();
                        break load;
                    }
                }
                if (_transsound) {
                    if (File.Exists(File.getDirRootExternal() + "/quranfiles", translationFile + ".qm")) {
                        _mp.Load(File.getDirRootExternal() + "/quranfiles", translationFile + ".qm");
                        _transsound = false;
                    } else {
                        khatme.mostCurrent._buildera = new Builder();
                        khatme.mostCurrent._buildera.Initialize(processBA).baseUrl("http://files.example/quran/tr/");
                        khatme.mostCurrent._buildera.addCache(false);
                        khatme.mostCurrent._buildera.FollowRedirects(true);
                        khatme.mostCurrent._buildera.FollowSslRedirects(true);
                        khatme.mostCurrent._buildera.addCookie(false);
                        khatme.mostCurrent._buildera.Retry(5, processBA, "Downloader").NetworkAvailable();
                        khatme.mostCurrent._buildera.Retry(5, processBA, "Downloader").NetworkResponse().IsNotSuccessful();
                        khatme.mostCurrent._buildera.Build(processBA);
                        khatme.mostCurrent._retrofit.Initialize(processBA, khatme.mostCurrent._buildera);
                        _downloadtrans = true;
                        _showdialogdonwloadtarjomeh();
                    }
                } else {
                    if (reciter == 1) {
                        _mp.Load(File.getDirAssets(), assetFile + ".mp3");
                    } else {
                        _mp.Load(File.getDirRootExternal() + "/quranfiles", reciterFile + ".qm");
                    }
                    if (_enbletranssound) {
                        _transsound = true;
                    }
                }
            }
            _set_speed_mp();
            int repeatColor = khatme.mostCurrent._repeataye.getTextColor();
            if (repeatColor == -1) {
                _mp.setLooping(true);
            } else {
                _mp.setLooping(false);
            }
            _mp.Play();
            if (!_transsound) {
                _intayeplay++;
                khatme.mostCurrent._lv.notifyDataSetChanged();
            }
            if (_mp.IsPlaying()) {
                khatme.mostCurrent._timer1 = new Timer();
                khatme.mostCurrent._timer1.Initialize(processBA, "timer1", 1000L);
                khatme.mostCurrent._timer1.setEnabled(true);
                _set_speed_mp();
                int repeatColorNow = khatme.mostCurrent._repeataye.getTextColor();
                if (repeatColorNow == -1) {
                    _mp.setLooping(true);
                } else {
                    _mp.setLooping(false);
                }
                _mp.Play();
                khatme.mostCurrent._seekbar1.setVisible(true);
                khatme.mostCurrent._play.setVisible(false);
                khatme.mostCurrent._pause.setVisible(true);
                khatme.mostCurrent._play2.setVisible(false);
                khatme.mostCurrent._pause2.setVisible(true);
            }
        }
        return "";
    }

    public static String _myket_oniabpurchasefinished(MIabResult result, MPurchase purchase) throws Exception {
        Common.LogImpl("027394049", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027394050", result.getErrorMsg(), 0);
        if (result.isSuccessful()) {
            Common.LogImpl("027394053", "purchaseState::" + BA.NumberToString(purchase.getPurchaseState()), 0);
            Common.LogImpl("027394054", "purchaseTime::" + BA.NumberToString(purchase.getPurchaseTime()), 0);
            File.WriteString(File.getDirInternal(), "removeadall", BA.NumberToString(purchase.getPurchaseTime()));
            File.WriteString(File.getDirInternal(), "purchaseToken", BA.NumberToString(purchase.getPurchaseTime()));
            Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0622\u0645\u06cc\u0632 \u0628\u0648\u062f"),
                    true);
            Common.ProgressDialogHide();
        }
        return "";
    }

    public static String _myket_oniabsetupfinished(MIabResult result) throws Exception {
        Common.LogImpl("027262977", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027262978", result.getErrorMsg(), 0);
        return "";
    }

    public static String _myket_onqueryinventoryfinished(MIabResult result, MInventory inventory) throws Exception {
        Common.LogImpl("027328513", BA.ObjectToString(result.isSuccessful()), 0);
        Common.LogImpl("027328514", result.getErrorMsg(), 0);
        Common.LogImpl("027328515",
                BA.NumberToString(((List) AbsObjectWrapper.ConvertToWrapper(new List(), inventory.getAllProducts()))
                .getSize()), 0);
        return "";
    }

    public static String _pause_click() throws Exception {
        _mp.Pause();
        _animscale((ConcreteViewWrapper) AbsObjectWrapper.ConvertToWrapper(new ConcreteViewWrapper(),
                (View) Common.Sender(mostCurrent.activityBA)));
        _t4_tick();
        return "";
    }

    public static void _play_click() throws Exception {
        new ResumableSub_Play_Click(null).resume(processBA, null);
    }
}
