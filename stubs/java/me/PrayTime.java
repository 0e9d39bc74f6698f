// Stand-in for the me.PrayTime B4A library: the standard astronomical prayer-times computation (sun declination and equation of time, twilight angles per method, Asr shadow factor).
package me;

import java.util.Locale;

/**
 * PrayTimeMethod(lat, lng, timeZone, timeIndex, calcMethod, asrJuristic, highLats, timeFormat, date)
 * returns one time of the given day.
 * <ul>
 * <li>timeIndex: 0 Fajr, 1 Sunrise, 2 Dhuhr, 3 Asr, 4 Sunset, 5 Maghrib, 6 Isha.</li>
 * <li>calcMethod: 0 Jafari (Leva Institute, Qum), 1 Karachi, 2 ISNA, 3 MWL, 4 Makkah (Umm al-Qura),
 * 5 Egypt, 6 Custom (18 / 17 degrees), 7 Tehran (Institute of Geophysics).</li>
 * <li>asrJuristic: 0 Shafii (shadow factor 1), 1 Hanafi (factor 2).</li>
 * <li>highLats: 0 none, 1 middle of the night, 2 one seventh of the night, 3 angle-based.</li>
 * <li>timeFormat: 0 "HH:mm" (24 h), 1 "h:mm am/pm", 2 "h:mm", 3 hours as a decimal number.</li>
 * <li>date: the Gregorian day as "yyyy/MM/dd" (any separator; "MM/dd/yyyy" is also read).</li>
 * </ul>
 * A time that does not occur that day (polar day or night, without high-latitude adjustment)
 * gives "-----". The argument order is inferred from the callers, who pass (1, 1, 0, 0).
 */
public class PrayTime {
    /** Per method: fajr angle, maghrib selector (0 angle, 1 minutes after sunset), maghrib value,
     *  isha selector (0 angle, 1 minutes after maghrib), isha value. */
    private static final double[][] METHOD_PARAMS = {
            {16, 0, 4, 0, 14},     // 0 Jafari
            {18, 1, 0, 0, 18},     // 1 Karachi
            {15, 1, 0, 0, 15},     // 2 ISNA
            {18, 1, 0, 0, 17},     // 3 MWL
            {18.5, 1, 0, 1, 90},   // 4 Makkah
            {19.5, 1, 0, 0, 17.5}, // 5 Egypt
            {18, 1, 0, 0, 17},     // 6 Custom
            {17.7, 0, 4.5, 0, 14}, // 7 Tehran
    };

    public PrayTime() {
    }

    public String PrayTimeMethod(double lat, double lng, double timeZone, int timeIndex, int calcMethod,
                                 int asrJuristic, int highLats, int timeFormat, String date) {
        int[] ymd = parseDate(date);
        double[] times = computeDayTimes(ymd[0], ymd[1], ymd[2], lat, lng, timeZone,
                calcMethod, asrJuristic, highLats);
        if (timeIndex < 0 || timeIndex >= times.length)
            throw new IllegalArgumentException("time index " + timeIndex + " (0..6)");
        return format(times[timeIndex], timeFormat);
    }

    // ---- computation --------------------------------------------------------------------------

    private static double[] computeDayTimes(int y, int m, int d, double lat, double lng, double tz,
                                            int method, int asrJuristic, int highLats) {
        double[] p = METHOD_PARAMS[method >= 0 && method < METHOD_PARAMS.length ? method : 6];
        double jDate = julianDate(y, m, d) - lng / (15 * 24.0);
        double[] t = {5, 6, 12, 13, 18, 18, 18};
        for (int i = 0; i < t.length; i++) t[i] /= 24;
        double[] times = new double[7];
        times[0] = computeTime(jDate, lat, 180 - p[0], t[0]);
        times[1] = computeTime(jDate, lat, 180 - 0.833, t[1]);
        times[2] = midDay(jDate, t[2]);
        times[3] = computeAsr(jDate, lat, 1 + (asrJuristic == 1 ? 1 : 0), t[3]);
        times[4] = computeTime(jDate, lat, 0.833, t[4]);
        times[5] = computeTime(jDate, lat, p[2], t[5]);
        times[6] = computeTime(jDate, lat, p[4], t[6]);

        for (int i = 0; i < 7; i++) times[i] += tz - lng / 15;
        if (p[1] == 1) times[5] = times[4] + p[2] / 60;
        if (p[3] == 1) times[6] = times[5] + p[4] / 60;
        if (highLats >= 1 && highLats <= 3) adjustHighLats(times, p, highLats);
        return times;
    }

    private static void adjustHighLats(double[] times, double[] p, int mode) {
        double night = timeDiff(times[4], times[1]); // sunset to sunrise
        double fajrDiff = nightPortion(p[0], mode) * night;
        if (Double.isNaN(times[0]) || timeDiff(times[0], times[1]) > fajrDiff)
            times[0] = times[1] - fajrDiff;
        double ishaAngle = p[3] == 0 ? p[4] : 18;
        double ishaDiff = nightPortion(ishaAngle, mode) * night;
        if (Double.isNaN(times[6]) || timeDiff(times[4], times[6]) > ishaDiff)
            times[6] = times[4] + ishaDiff;
        double maghribAngle = p[1] == 0 ? p[2] : 4;
        double maghribDiff = nightPortion(maghribAngle, mode) * night;
        if (Double.isNaN(times[5]) || timeDiff(times[4], times[5]) > maghribDiff)
            times[5] = times[4] + maghribDiff;
    }

    private static double nightPortion(double angle, int mode) {
        switch (mode) {
            case 1: return 0.5;
            case 2: return 1 / 7.0;
            default: return angle / 60.0;
        }
    }

    private static double timeDiff(double a, double b) {
        return fixHour(b - a);
    }

    /** Hour (local solar time of jDate's meridian) when the sun is at angle g: g > 90 before noon (180 - depression), else after noon. */
    private static double computeTime(double jDate, double lat, double g, double t) {
        double decl = sunPosition(jDate + t)[0];
        double z = midDay(jDate, t);
        double v = darccos((-dsin(g) - dsin(decl) * dsin(lat)) / (dcos(decl) * dcos(lat))) / 15;
        return z + (g > 90 ? -v : v);
    }

    private static double computeAsr(double jDate, double lat, int step, double t) {
        double decl = sunPosition(jDate + t)[0];
        double g = -darccot(step + dtan(Math.abs(lat - decl)));
        return computeTime(jDate, lat, g, t);
    }

    private static double midDay(double jDate, double t) {
        double eqt = sunPosition(jDate + t)[1];
        return fixHour(12 - eqt);
    }

    /** {declination in degrees, equation of time in hours} for a Julian date. */
    private static double[] sunPosition(double jd) {
        double dd = jd - 2451545.0;
        double g = fixAngle(357.529 + 0.98560028 * dd);
        double q = fixAngle(280.459 + 0.98564736 * dd);
        double l = fixAngle(q + 1.915 * dsin(g) + 0.020 * dsin(2 * g));
        double e = 23.439 - 0.00000036 * dd;
        double ra = fixHour(darctan2(dcos(e) * dsin(l), dcos(l)) / 15);
        double decl = darcsin(dsin(e) * dsin(l));
        double eqt = q / 15 - ra;
        return new double[]{decl, eqt};
    }

    private static double julianDate(int year, int month, int day) {
        if (month <= 2) {
            year -= 1;
            month += 12;
        }
        double a = Math.floor(year / 100.0);
        double b = 2 - a + Math.floor(a / 4);
        return Math.floor(365.25 * (year + 4716)) + Math.floor(30.6001 * (month + 1)) + day + b - 1524.5;
    }

    // ---- formatting and parsing ---------------------------------------------------------------

    private static String format(double time, int fmt) {
        if (Double.isNaN(time)) return "-----";
        if (fmt == 3) return String.valueOf(time);
        time = fixHour(time + 0.5 / 60); // round to the minute
        int hours = (int) Math.floor(time);
        int minutes = (int) Math.floor((time - hours) * 60);
        if (fmt == 0) return String.format(Locale.US, "%02d:%02d", hours, minutes);
        String suffix = hours >= 12 ? "pm" : "am";
        int h12 = (hours + 12 - 1) % 12 + 1;
        String s = h12 + ":" + String.format(Locale.US, "%02d", minutes);
        return fmt == 2 ? s : s + " " + suffix;
    }

    private static int[] parseDate(String date) {
        String[] parts = date == null ? new String[0] : date.trim().split("[^0-9]+");
        if (parts.length < 3)
            throw new IllegalArgumentException("date \"" + date + "\" is not yyyy/MM/dd");
        int a = Integer.parseInt(parts[0]), b = Integer.parseInt(parts[1]), c = Integer.parseInt(parts[2]);
        if (parts[0].length() < 4 && parts[2].length() == 4) return new int[]{c, a, b}; // MM/dd/yyyy
        return new int[]{a, b, c};
    }

    // ---- degree trigonometry ------------------------------------------------------------------

    private static double dsin(double d) { return Math.sin(Math.toRadians(d)); }
    private static double dcos(double d) { return Math.cos(Math.toRadians(d)); }
    private static double dtan(double d) { return Math.tan(Math.toRadians(d)); }
    private static double darcsin(double x) { return Math.toDegrees(Math.asin(x)); }
    private static double darccos(double x) { return Math.toDegrees(Math.acos(x)); }
    private static double darctan2(double y, double x) { return Math.toDegrees(Math.atan2(y, x)); }
    private static double darccot(double x) { return Math.toDegrees(Math.atan(1 / x)); }

    private static double fixAngle(double a) {
        a = a - 360.0 * Math.floor(a / 360.0);
        return a < 0 ? a + 360.0 : a;
    }

    private static double fixHour(double a) {
        a = a - 24.0 * Math.floor(a / 24.0);
        return a < 0 ? a + 24.0 : a;
    }
}
