/*
 * Holds shared app state and helpers: the user's email and auth strings, period selectors, a toast
 * shortcut, an MD5 hex digest, and conversions between date strings, JSON date values and Date
 * objects. The period constants select how far back returnDateAccordingToDay moves from the
 * current time.
 */
package model;

import android.app.Activity;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Constants {
    /**
     * These fields are mutable and static, so every class reading them sees the last value written
     * in this process.
     */
    public static String userEmail = "";
    public static String auth = "";
    public static String REQUIRED = "Required";
    public static final int today = 0;
    public static final int week = 1;
    public static final int month = 2;
    public static final int year = 3;
    public static void printToast(Activity activity, String msg) {
        Toast.makeText(activity, "" + msg, Toast.LENGTH_LONG).show();
    }

    public static void Trace(String tag, String msg) {
    }
    public static String MD5(String text) {
        String s = null;
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so non-ASCII text can hash differently
            // where that charset differs.
            byte[] array = md.digest(text.getBytes());
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < array.length; ++i) {
                // OR-ing 0x100 forces three hex digits, so the substring keeps two with a leading
                // zero: byte 0x0A gives 10a, then 0a.
                sb.append(Integer.toHexString((array[i] & 0xFF) | 0x100).substring(1, 3));
            }
            s = sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
        }
        return s;
    }

    public static Date returnDateFromString(String obj) {
        Date date = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            // A parse failure is swallowed and null is returned, so callers must handle null.
            date = sdf.parse(obj);

        } catch (Exception ex) {
        }
        return date;
    }

    // Parses a "/Date(millis)/" value into a formatted date-time string
    public static String returnDateFromJSON(String obj) {
        // The word Date, the parentheses and the slashes are stripped, so /Date(1500000000000)/
        // becomes 1500000000000. Any other leftover text, such as an offset, makes parseLong throw
        // NumberFormatException, which is not caught.
        long timeInMili = Long.parseLong(obj.replaceAll("Date", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("/", "").replaceAll("/", ""));
        Date date = new Date(timeInMili);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        return sdf.format(date);
    }

    public static Date returnDateRowFromJSON(String obj) {
        long timeInMili = Long.parseLong(obj.replaceAll("Date", "").replaceAll("\\(", "").replaceAll("\\)", "").replaceAll("/", "").replaceAll("/", ""));
        Date date = new Date(timeInMili);

        return date;
    }

    public static String returnDateAccordingToDay(int type) {
        String date = "";
        Calendar calendar = Calendar.getInstance();
        // A type other than the four period constants matches no case and returns the empty
        // string.
        switch (type) {
            case today:
                date = returnDateFromMillisec(Calendar.getInstance().getTimeInMillis());
                break;
            case week:
                calendar.add(Calendar.DAY_OF_YEAR, -7);
                date = returnDateFromMillisec(calendar.getTimeInMillis());
                break;
            case month:
                calendar.add(Calendar.MONTH, -1);
                date = returnDateFromMillisec(calendar.getTimeInMillis());
                break;
            case year:
                // Calendar keeps the day of the month where it can and clamps a day missing in the
                // target month to that month's last day.
                calendar.add(Calendar.MONTH, -12);
                date = returnDateFromMillisec(calendar.getTimeInMillis());
                break;
        }
        Trace("Date Is:",""+date);
        return date;
    }

    public static String returnDateFromMillisec(long milSec) {
        Date date = new Date(milSec);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");

        return sdf.format(date);
    }
}
