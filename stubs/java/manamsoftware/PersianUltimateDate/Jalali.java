// Part of the stand-in for the manamsoftware Persian date B4A libraries: Gregorian -> Jalali (Solar Hijri) arithmetic and Persian names, shared by PersianUltimateDate and ManamPersianDate.
package manamsoftware.PersianUltimateDate;

import java.util.Calendar;

/**
 * The 33-year-cycle arithmetic of the Jalali calendar (exact for the years 1178..1633 AP, i.e.
 * 1799..2254 AD). Months 1..6 have 31 days, 7..11 have 30, 12 has 29 or 30.
 */
public final class Jalali {
    private Jalali() {
    }

    public static final String[] MONTH_NAMES = {
            "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646", // Farvardin
            "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a", // Ordibehesht
            "\u062e\u0631\u062f\u0627\u062f", // Khordad
            "\u062a\u06cc\u0631", // Tir
            "\u0645\u0631\u062f\u0627\u062f", // Mordad
            "\u0634\u0647\u0631\u06cc\u0648\u0631", // Shahrivar
            "\u0645\u0647\u0631", // Mehr
            "\u0622\u0628\u0627\u0646", // Aban
            "\u0622\u0630\u0631", // Azar
            "\u062f\u06cc", // Dey
            "\u0628\u0647\u0645\u0646", // Bahman
            "\u0627\u0633\u0641\u0646\u062f"}; // Esfand

    /** Indexed by java.util.Calendar.DAY_OF_WEEK (1 = Sunday .. 7 = Saturday). */
    public static final String[] DAY_NAMES = {"",
            "\u06cc\u06a9\u0634\u0646\u0628\u0647", // Yekshanbe (Sunday)
            "\u062f\u0648\u0634\u0646\u0628\u0647", // Doshanbe
            "\u0633\u0647\u200c\u0634\u0646\u0628\u0647", // Seshanbe
            "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647", // Chaharshanbe
            "\u067e\u0646\u062c\u0634\u0646\u0628\u0647", // Panjshanbe
            "\u062c\u0645\u0639\u0647", // Jome (Friday)
            "\u0634\u0646\u0628\u0647"}; // Shanbe (Saturday)

    private static final int[] G_DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    /** Gregorian (gy, gm 1..12, gd) to Jalali {jy, jm, jd}. */
    public static int[] toJalali(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd
                + G_DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm, jd;
        if (days < 186) {
            jm = 1 + (int) (days / 31);
            jd = 1 + (int) (days % 31);
        } else {
            jm = 7 + (int) ((days - 186) / 30);
            jd = 1 + (int) ((days - 186) % 30);
        }
        return new int[]{(int) jy, jm, jd};
    }

    /** The Jalali date {jy, jm, jd} of the given calendar's day. */
    public static int[] toJalali(Calendar c) {
        return toJalali(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    /** Now on the device's clock (System.currentTimeMillis, which the host may move), local time zone. */
    public static Calendar now() {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(System.currentTimeMillis());
        return c;
    }

    /** "yyyy/MM/dd" of the given calendar's Gregorian day: the date form me.PrayTime reads. */
    public static String gregorianString(Calendar c) {
        return String.format(java.util.Locale.US, "%04d/%02d/%02d",
                c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }
}
