/*
 * Reads today's weight records from the health data store and publishes them through a static
 * cursor shared by all instances. start registers an observer that only logs changes, then issues
 * an asynchronous read limited to records whose start_time is at or after local midnight. When the
 * result arrives the listener stores the cursor and signals the isWhConnection given to setConn,
 * which must be set before the read completes.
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

public class WeightRepoter {
    public WeightRepoter.isWhConnection conn;

    private static final String TAG = "wh";

    private final HealthDataObserver mObserver = new HealthDataObserver(null) {

        @Override
        public void onChange(String dataTypeName) {
            Log.d(TAG, "Observer receives a data changed event");
        }
    };

    /**
     * Holds the latest read result for every instance; each new result replaces it without closing
     * the old cursor.
     */
    public static Cursor c = null;
    private final HealthResultHolder.ResultListener<ReadResult> mListener =
            new HealthResultHolder.ResultListener<ReadResult>() {

                @Override
                public void onResult(ReadResult readResult) {
                    Cursor cursor = readResult.getResultCursor();
                    // Storing first lets the callback fetch this result through getCursor.
                    setC(cursor);
                    conn.isWhConnection(true);
                }
            };

    public static Cursor getCursor() {
        return c;
    }

    public void setC(Cursor c) {
        WeightRepoter.c = c;
    }

    /**
     * Local midnight today in epoch milliseconds, e.g. a call at 09:05:30.250 returns the same
     * date at 00:00:00.000.
     */
    private long getStartTimeOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);

        return today.getTimeInMillis();
    }

    private void readTodayWt() {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        Filter filter;
        // The filter limits the request to records starting today
        filter = Filter.and(Filter.greaterThanEquals("start_time", getStartTimeOfToday()));

        ReadRequest request = new ReadRequest.Builder()
                .setDataType("com.samsung.health.weight")
                .setFilter(filter)
                .setProperties(new String[]{"weight", "height"})
                .setProperties(new String[]{"weight", "height", "comment", "create_time", "update_time", "deviceuuid", "pkg_name", "datauuid", "comment", "start_time"})
                .build();

        try {
            resolver.read(request).setResultListener(mListener);
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getName() + " - " + e.getMessage());
            Log.e(TAG, "Getting WT fails.");
        }
    }

    private final HealthDataStore mStore;

    public WeightRepoter(HealthDataStore mStore) {
        this.mStore = mStore;
    }

    public void start() {
        // The observer's onChange only logs, so new weight entries are not read until readTodayWt
        // runs again through start.
        HealthDataObserver.addObserver(mStore, "com.samsung.health.weight", mObserver);
        readTodayWt();
    }


    public void setConn(WeightRepoter.isWhConnection conn) {
        this.conn = conn;
    }

    public interface isWhConnection {

        public void isWhConnection(boolean connection);
    }


}
