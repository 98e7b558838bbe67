/*
 * Reads today's blood pressure records from the health data store and hands them to the rest of
 * the app through a static cursor. start registers a change observer for the blood pressure type,
 * which only logs, then issues an asynchronous read filtered to start_time at or after local
 * midnight. When the result arrives, the listener stores its cursor in the static field and
 * signals the registered isBpConnection with true, so setConn must be called before start.
 */
package com.ellelor.s_health.read;

import android.database.Cursor;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataObserver;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.Filter;
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadRequest;
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

import java.util.Calendar;

public class BloodPressureRepoter {
    //设置管道
    public static isBpConnection conn;
    int status = 0;
    private static final String TAG = "BP_READ";
    private final HealthDataObserver mObserver = new HealthDataObserver(null) {

        @Override
        public void onChange(String dataTypeName) {
            Log.d(TAG, "Observer receives a data changed event：" + dataTypeName);
        }
    };
    /**
     * Holds the cursor of the most recent read across all instances; a later result replaces it
     * and nothing here closes the previous one.
     */
    public static Cursor cursor = null;
    private final HealthResultHolder.ResultListener<ReadResult> mListener =
            new HealthResultHolder.ResultListener<ReadResult>() {

                @Override
                public void onResult(ReadResult readResult) {
                    Log.e("SHealthInitialization", " listen ");

                    // The cursor is stored before conn is notified, so a callback that calls
                    // getCursor sees this result; conn is used without a null check, so it must be
                    // set before the read completes.
                    cursor = readResult.getResultCursor();
                    BloodPressureRepoter.this.setCursor(cursor);

                    conn.isBpConnection(true);

                }
            };

    public static Cursor getCursor() {
        return cursor;
    }

    public void setCursor(Cursor c) {
        cursor = c;
    }

    /**
     * Returns local midnight of the current day in the default time zone, e.g. a call at
     * 15:42:10.500 yields that date at 00:00:00.000 in epoch milliseconds.
     */
    private long getStartTimeOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return today.getTimeInMillis();
    }

    private void readTodayBP() {

        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        Filter filter;
        Log.e("SHealthInitialization", " read zhong  ");
        // The filter limits the request to records starting today
        filter = Filter.and(Filter.greaterThanEquals("start_time", getStartTimeOfToday()));
        ReadRequest request = new ReadRequest.Builder()
                .setDataType("com.samsung.health.blood_pressure")
                .setFilter(filter)
                .setProperties(new String[]{"systolic", "diastolic", "comment", "pulse", "mean",
                        "create_time", "update_time", "time_offset", "start_time", "deviceuuid", "pkg_name", "datauuid", "comment"})
                .build();

        try {
            Log.e("SHealthInitialization", " start111 ");

            Log.e("bp", "*****" + System.currentTimeMillis());
            // The read is asynchronous: this only registers mListener, and the cursor arrives
            // later in onResult.
            resolver.read(request).setResultListener(mListener);
            Log.e("bp", "+++++" + System.currentTimeMillis());

            Log.e(TAG, " mListener ");
        } catch (Exception e) {
            Log.e("SHealthInitialization", " start2222 ");
            Log.e(TAG, e.getClass().getName() + " - " + e.getMessage());
            Log.e(TAG, "Getting BP VALUE fails.");
        }
    }

    private final HealthDataStore mStore;

    public BloodPressureRepoter(HealthDataStore mStore) {
        this.mStore = mStore;
    }

    public void start() {
        Log.e("SHealthInitialization", " start ");

        // The observer only logs change events, so new records do not trigger another read;
        // readTodayBP runs only from start.
        HealthDataObserver.addObserver(mStore, "com.samsung.health.blood_pressure", mObserver);
        Log.e("SHealthInitialization", " start  wait");
        readTodayBP();
    }


    public void setConn(isBpConnection conn) {
        BloodPressureRepoter.conn = conn;
    }

    /**
     * Callback fired with true once a read result has been stored.
     */
    public interface isBpConnection {

        void isBpConnection(boolean connection);
    }

}
