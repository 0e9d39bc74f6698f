// Stand-in for the B4A runtime's DateTime keyword (Basic4Android core library): ticks (ms since epoch) over java.util.Calendar.
package anywheresoftware.b4a.keywords;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateTime {
    /** Date format used by Date(ticks). */
    public static final String DATE_FORMAT = "MM/dd/yyyy";

    public static long getNow() {
        return System.currentTimeMillis();
    }

    /** Parses "HH:mm:ss" (B4A's default TimeFormat) and returns the ticks of today (local time zone) at that time. */
    public static long TimeParse(String time) {
        String s = time == null ? "" : time.trim();
        SimpleDateFormat f = new SimpleDateFormat("HH:mm:ss", Locale.US);
        f.setLenient(false);
        ParsePosition pos = new ParsePosition(0);
        Date parsed = f.parse(s, pos);
        if (parsed == null || pos.getIndex() != s.length()) throw new IllegalArgumentException("Unparseable time: \"" + time + "\"");
        Calendar t = Calendar.getInstance();
        t.setTime(parsed);
        Calendar today = Calendar.getInstance();
        today.setTimeInMillis(getNow());
        today.set(Calendar.HOUR_OF_DAY, t.get(Calendar.HOUR_OF_DAY));
        today.set(Calendar.MINUTE, t.get(Calendar.MINUTE));
        today.set(Calendar.SECOND, t.get(Calendar.SECOND));
        today.set(Calendar.MILLISECOND, 0);
        return today.getTimeInMillis();
    }

    /** The date part of ticks as "MM/dd/yyyy". */
    public static String Date(long ticks) {
        return new SimpleDateFormat(DATE_FORMAT, Locale.US).format(new Date(ticks));
    }

    /** 1 = Sunday .. 7 = Saturday. */
    public static int GetDayOfWeek(long ticks) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(ticks);
        return c.get(Calendar.DAY_OF_WEEK);
    }
}
