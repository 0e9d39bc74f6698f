// Stand-in for the manamsoftware ManamPersianDate B4A library: today's date in the Persian (Jalali) calendar, with Persian names.
package com.b4a.manamsoftware.PersianDate;

import manamsoftware.PersianUltimateDate.Jalali;

/** Describes the current day (device clock and time zone) at each call. */
public class ManamPersianDate {
    public ManamPersianDate() {
    }

    /** Today's Gregorian date as "yyyy/MM/dd" (the form me.PrayTime.PrayTimeMethod reads). */
    public String getGregorianDate() {
        return Jalali.gregorianString(Jalali.now());
    }

    /** Persian weekday name of today, e.g. "\u0634\u0646\u0628\u0647" for Saturday. */
    public String getPersianDayName() {
        return Jalali.DAY_NAMES[Jalali.now().get(java.util.Calendar.DAY_OF_WEEK)];
    }

    /** Day of the Jalali month, 1..31. */
    public int getPersianDay() {
        return Jalali.toJalali(Jalali.now())[2];
    }

    /** Persian name of the Jalali month of today, e.g. "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646". */
    public String getPersianMonthName() {
        return Jalali.MONTH_NAMES[Jalali.toJalali(Jalali.now())[1] - 1];
    }
}
