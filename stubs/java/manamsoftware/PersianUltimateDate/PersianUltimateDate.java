// Stand-in for the manamsoftware PersianUltimateDate B4A library: today's date (Persian calendar library; only the Gregorian date string is called).
package manamsoftware.PersianUltimateDate;

/** Describes the current day (device clock and time zone) at each call. */
public class PersianUltimateDate {
    public PersianUltimateDate() {
    }

    /** Today's Gregorian date as "yyyy/MM/dd" (the form me.PrayTime.PrayTimeMethod reads). */
    public String getGregorianDate() {
        return Jalali.gregorianString(Jalali.now());
    }
}
