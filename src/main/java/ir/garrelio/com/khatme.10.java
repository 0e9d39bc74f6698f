package ir.garrelio.com;

import android.app.Activity;
import android.graphics.Bitmap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.CSBuilder;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.sql.SQL;

import com.maximus.id.id;

import de.amberhome.materialdialogs.MaterialDialogBuilderWrapper;
import de.amberhome.materialdialogs.MaterialDialogWrapper;
import java.util.Arrays;

import wir.hitex.recycler.Hitex_LayoutView;

/**
 * Activity screen whose click handlers run as resumable state machines; they reach the live
 * instance through the static mostCurrent and processBA rather than through parent.
 */
public class khatme extends Activity implements B4AActivity {
	/**
	 * Last verse number entered in the go-to dialog; it is the same value passed to
	 * ScrollToPosition, with no offset.
	 */
	public static int _intaye;
	public static IntentWrapper _intent;
	public static int _item_speed_rate;
	public static khatme mostCurrent;
	public static BA processBA;
	BA activityBA;
	public Hitex_LayoutView _lv = null;
	public SQL.CursorWrapper _cr1 = null;
	public PanelWrapper _pnldownlaod = null;
	public mycod _mycod = null;
	public serviceazan _serviceazan = null;

	/**
	 * Three-item menu. Index 0 asks for a verse number, 1 shares every row's "Arabic" column and 2
	 * shares every row's "tr" column.
	 */
	public static class ResumableSub_morebtn_Click extends BA.ResumableSub {
		int limit30;
		int limit41;
		int limit8;
		int step30;
		int step41;
		int step8;
		int _ncolor1 = 0;
		id _id1 = null;
		id _id2 = null;
		String[] _s1 = null;
		List _list = null;
		int _i = 0;
		CSBuilder _cs1 = null;
		MaterialDialogBuilderWrapper _builder = null;
		MaterialDialogWrapper _dialog = null;
		String _input = "";
		String _share = "";
		khatme parent;

		public ResumableSub_morebtn_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						_ncolor1 = 0;
						Common.Sleep(processBA, this, 100);
						state = 23;
						return;

					case 23:
						state = 1;
						_id1 = new id();
						_id2 = new id();
						Arrays.fill(_s1 = new String[0], "");
						_s1 = new String[]{"\u0631\u0641\u062a\u0646 \u0628\u0647 \u0622\u06cc\u0647",
								"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u0622\u06cc\u0627\u062a",
								"\u0627\u0634\u062a\u0631\u0627\u06a9 \u06af\u0630\u0627\u0631\u06cc \u062a\u0631\u062c\u0645\u0647"};
						_list = new List();
						_list.Initialize();
						break;

					case 1:
						// build the menu items with the bold font
						state = 4;
						step8 = 1;
						limit8 = _s1.length - 1;
						_i = 0;
						state = 24;
						break;

					case 24:
						state = 4;
						// With step 1 and limit length-1 this visits indexes 0..2. An empty array
						// gives limit -1, so the loop body never runs.
						if ((step8 > 0 && _i <= limit8) || (step8 < 0 && _i >= limit8)) state = 3;
						break;

					case 25:
						state = 24;
						_i = _i + 0 + step8;
						break;

					case 3:
						state = 25;
						_cs1 = new CSBuilder();
						// PopAll closes the typeface span so each item is a complete styled
						// sequence.
						_cs1.Initialize().Typeface(mycod._tfiransans_bold.getObject()).Append(BA.ObjectToCharSequence(_s1[_i])).PopAll();
						_list.Add(_cs1.getObject());
						break;

					case 4:
						state = 5;
						// Any value other than 100, 0, 1 or 2 matches no branch in case 5 and ends
						// the routine.
						_ncolor1 = id.InputList1(_list, "", mostCurrent.activityBA);
						break;

					case 5:
						// 100: dialog dismissed, otherwise the index of the chosen item
						state = 22;
						if (_ncolor1 == 100) {
							state = 7;
						} else if (_ncolor1 == 0) {
							state = 9;
						} else if (_ncolor1 == 1) {
							state = 11;
						} else if (_ncolor1 == 2) {
							state = 17;
						}
						break;

					case 7:
						state = 22;
						break;

					case 9:
						state = 22;
						_builder = new MaterialDialogBuilderWrapper();
						_builder.Initialize(mostCurrent.activityBA, "Dialog");
						_builder.Title(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0622\u06cc\u0647 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"));
						// numeric input with the decimal flag
						_builder.InputType(Bit.Or(2, 8192));
						// Caps the typed text at one to three characters.
						_builder.InputRange(1, 3);
						_builder.PositiveText(BA.ObjectToCharSequence("\u0631\u0641\u062a\u0646"));
						_builder.Input(BA.ObjectToCharSequence("\u0622\u06cc\u0647 ..."), BA.ObjectToCharSequence(""));
						_builder.Typeface(mycod._tfiransans_bold.getObject(), mycod._tfiransans_bold.getObject());
						_builder.Show();
						Common.WaitFor("dialog_inputchanged", processBA, this, null);
						state = 26;
						return;

					case 26:
						state = 22;
						_dialog = (MaterialDialogWrapper) result[0];
						_input = (String) result[1];
						// parseDouble throws on empty or non-numeric text. The int cast truncates,
						// so "12.7" scrolls to position 12.
						mostCurrent._lv.ScrollToPosition((int) Double.parseDouble(_input));
						_intaye = (int) Double.parseDouble(_input);
						break;

					case 11:
						state = 12;
						_share = "";
						break;

					case 12:
						state = 15;
						step30 = 1;
						// An empty cursor gives limit -1, so the share text stays empty and is
						// still sent.
						limit30 = mostCurrent._cr1.getRowCount() - 1;
						_i = 0;
						state = 27;
						break;

					case 27:
						state = 15;
						if ((step30 > 0 && _i <= limit30) || (step30 < 0 && _i >= limit30)) state = 14;
						break;

					case 28:
						state = 27;
						_i = _i + 0 + step30;
						break;

					case 14:
						state = 28;
						// Moves the shared cursor; after the loop it is left on the last row.
						mostCurrent._cr1.setPosition(_i);
						// Each verse is followed by its 1-based number with no separator, so row 0
						// appends "(1)".
						_share = _share + mostCurrent._cr1.GetString("Arabic") + "(" + BA.NumberToString(_i + 1) + ")";
						break;

					case 15:
						state = 22;
						_intent = new IntentWrapper();
						// Plain-text SEND intent, so any app that accepts shared text can receive
						// the built string.
						_intent.Initialize("android.intent.action.SEND", "");
						_intent.SetType("text/plain");
						_intent.PutExtra("android.intent.extra.TEXT", _share);
						Common.StartActivity(processBA, _intent.getObject());
						break;

					case 17:
						state = 18;
						_share = "";
						break;

					case 18:
						state = 21;
						step41 = 1;
						limit41 = mostCurrent._cr1.getRowCount() - 1;
						_i = 0;
						state = 29;
						break;

					case 29:
						state = 21;
						if ((step41 > 0 && _i <= limit41) || (step41 < 0 && _i >= limit41)) state = 20;
						break;

					case 30:
						state = 29;
						_i = _i + 0 + step41;
						break;

					case 20:
						state = 30;
						mostCurrent._cr1.setPosition(_i);
						_share = _share + mostCurrent._cr1.GetString("tr") + "(" + BA.NumberToString(_i + 1) + ")";
						break;

					case 21:
						state = 22;
						_intent = new IntentWrapper();
						_intent.Initialize("android.intent.action.SEND", "");
						_intent.SetType("text/plain");
						_intent.PutExtra("android.intent.extra.TEXT", _share);
						Common.StartActivity(processBA, _intent.getObject());
						break;

					case 22:
						state = -1;
						break;

					default:
						break;
				}
			}
		}
	}

	public static class ResumableSub_Play_Click extends BA.ResumableSub {
		int _intday = 0;
		String _textmsgbox = "";
		int _result = 0;
		khatme parent;

		public ResumableSub_Play_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						break;

					case 1:
						state = 11;
						// The presence of the "removeadall" file skips the purchase counter check
						// entirely.
						if (!File.Exists(File.getDirInternal(), "removeadall")) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						_intday = 0;
						break;

					case 4:
						state = 7;
						if (File.Exists(File.getDirInternal(), "intpostionBuy")) {
							state = 6;
						}
						break;

					case 6:
						state = 7;
						// The file holds the counter as text. parseDouble throws if it is empty or
						// not numeric.
						_intday = (int) Double.parseDouble(File.ReadString(File.getDirInternal(), "intpostionBuy"));
						break;

					case 7:
						state = 10;
						if (_intday > 7) {
							state = 9;
						}
						break;

					case 9:
						state = 10;
						// No wait is registered before this return, so the routine ends here. The
						// cursor reset, folder check and playback are skipped.
						khatme._formbuy();
						return;

					case 10:
						state = 11;
						break;

					case 11:
						state = 12;
						// Rewinds the cursor, which the share loops in morebtn_Click may have left
						// on the last row.
						mostCurrent._cr1.setPosition(0);
						mostCurrent._pnldownlaod.setElevation(Common.DipToCurrent(25));
						break;

					case 12:
						state = 19;
						// Only when the permission is missing does the routine go through the
						// explanation and request. Otherwise it goes straight to the folder check.
						if (!serviceazan._rp.Check("android.permission.WRITE_EXTERNAL_STORAGE")) {
							state = 14;
						}
						break;

					case 14:
						// explain why storage access is needed before asking for it
						state = 15;
						_textmsgbox = "\u0628\u0631\u0627\u06cc \u0630\u062e\u06cc\u0631\u0647 \u0633\u0627\u0632\u06cc \u0641\u0627\u06cc\u0644 \u0647\u0627\u06cc \u0635\u0648\u062a\u06cc  \u0646\u06cc\u0627\u0632 \u0628\u0647 \u062f\u0633\u062a\u0631\u0633\u06cc \u0628\u0647 \u062d\u0627\u0641\u0638\u0647  \u0645\u06cc \u0628\u0627\u0634\u062f \u060c \u0644\u0637\u0641\u0627 \u062f\u0633\u062a\u0631\u0633\u06cc \u0631\u0648 \u0628\u0639\u062f \u0627\u0632 \u0627\u06cc\u0646 \u0631\u0627 \u062a\u0627\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f";
						Common.Msgbox2Async(BA.ObjectToCharSequence(_textmsgbox),
								BA.ObjectToCharSequence(" \u062a\u0627\u06cc\u06cc\u062f \u0645\u062c\u0648\u0632"),
								"\u0628\u0627\u0634\u0647 \u062a\u0627\u06cc\u06cc\u062f \u062e\u0648\u0627\u0647\u062f \u06a9\u0631\u062f",
								"", "",
								(CanvasWrapper.BitmapWrapper) AbsObjectWrapper.ConvertToWrapper(new CanvasWrapper.BitmapWrapper(),
										(Bitmap) Common.Null), processBA, false);
						Common.WaitFor("msgbox_result", processBA, this, null);
						state = 23;
						return;

					case 23:
						state = 15;
						_result = (Integer) result[0];
						Common.LogImpl("023920671", BA.NumberToString(DialogResponse.POSITIVE), 0);
						break;

					case 15:
						state = 18;
						if (_result == DialogResponse.POSITIVE) {
							state = 17;
						}
						break;

					case 17:
						state = 18;
						// The request result is not awaited here.
						serviceazan._rp.CheckAndRequest(processBA, "android.permission.WRITE_EXTERNAL_STORAGE");
						break;

					case 18:
						state = 19;
						// No wait is registered, so after asking for permission the routine stops
						// without creating the folder or starting playback.
						return;

					case 19:
						state = 22;
						// An empty file name makes this test the folder itself.
						if (!File.Exists(File.getDirRootExternal() + "/quranmojtabaa", "")) {
							state = 21;
						}
						break;

					case 21:
						state = 22;
						File.MakeDir(File.getDirRootExternal(), "/quranmojtabaa");
						Common.LogImpl("023920682", "test ", Colors.Green);
						break;

					case 22:
						state = -1;
						// Playback starts only after the folder check. state is already -1, so the
						// loop exits on the next pass.
						khatme._playquran();
						break;

					default:
						break;
				}
			}
		}
	}

	public static class ResumableSub_speed_rate_Click extends BA.ResumableSub {
		List _options = null;
		int _index = 0;
		khatme parent;

		public ResumableSub_speed_rate_Click(khatme parent) {
			this.parent = parent;
		}

		@Override
		public void resume(BA ba, Object[] result) throws Exception {
			while (true) {
				switch (state) {
					case -1:
						return;

					case 0:
						state = 1;
						Common.LogImpl("026804225", "speed_rate_Click", 0);
						_options = new List();
						_options = Common.ArrayToList(new Object[]{"\u06a9\u064f\u0646\u062f",
								" \u06a9\u0645\u06cc \u06a9\u064f\u0646\u062f", "\u0639\u0627\u062f\u06cc",
								"\u06a9\u0645\u06cc \u062a\u064f\u0646\u062f", "\u062a\u064f\u0646\u062f",
								"\u062e\u06cc\u0644\u06cc \u062a\u064f\u0646\u062f"});
						Common.InputListAsync(_options,
								BA.ObjectToCharSequence("\u0627\u0646\u062a\u062e\u0627\u0628 \u0633\u0631\u0639\u062a \u067e\u062e\u0634"),
								_item_speed_rate, processBA, true);
						Common.WaitFor("inputlist_result", processBA, this, null);
						state = 5;
						return;

					case 5:
						state = 1;
						_index = (Integer) result[0];
						break;

					case 1:
						state = 4;
						// A cancelled dialog leaves _item_speed_rate unchanged.
						if (_index != DialogResponse.CANCEL) {
							state = 3;
						}
						break;

					case 3:
						state = 4;
						Common.LogImpl("026804240", "Selected color: " + BA.ObjectToString(_options.Get(_index)), 0);
						_item_speed_rate = _index;
						break;

					case 4:
						// remember the chosen playback speed
						state = -1;
						// This runs even after cancel, rewriting the unchanged value. An index of
						// 2 is stored as the text "2".
						File.WriteString(File.getDirInternal(), "item_speed_rate", BA.NumberToString(_item_speed_rate));
						break;

					default:
						break;
				}
			}
		}
	}
}
