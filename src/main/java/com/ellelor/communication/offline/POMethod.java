/*
 * Keeps a clock offset per device in private shared preferences keyed by MAC and applies it to
 * time strings; setClockOffset must have run for a device before changeOfflineData can move its
 * times.
 */
package com.ellelor.communication.offline;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The oximeter stamps stored readings by its own clock. On connecting it tells its clock, and the
 * difference to the phone's clock is kept per device; stored times are moved by that difference.
 */
public class POMethod {

    private static final String PREFERENCES = "po3_clock_offset";

    /** Keeps how far the phone's clock is ahead of this device's clock, in seconds. */
    public static void setClockOffset(Context context, String mac, long seconds) {
        // commit writes synchronously, so a read that follows sees the value.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putLong(mac, seconds).commit();
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time of the device moved to the phone's clock; unchanged when the
     * device's clock is not known or the text is no such time.
     */
    public static String changeOfflineData(Context context, String mac, String firmware, String date) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A MAC with no saved offset reads 0, which leaves the time as it is.
        long offset = preferences.getLong(mac, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date time = format.parse(date);
            // Seconds become milliseconds, so an offset of 90 turns 12:00:00 into 12:01:30;
            // parsing and formatting share the default time zone.
            return format.format(new Date(time.getTime() + offset * 1000));
        } catch (ParseException e) {
            return date;
        }
    }
}
