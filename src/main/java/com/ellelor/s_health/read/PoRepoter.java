/*
 * Reads oxygen saturation records from the health data store and exposes them through a static
 * cursor. start registers an observer that only logs change events, then starts an asynchronous
 * read with no filter, so records from every date are requested, not only today's. On result the
 * listener stores the cursor and calls the isPoConnection set by setConn, which must be set first.
 */
package com.ellelor.s_health.read;

import android.database.Cursor;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataObserver;
import com.samsung.android.sdk.healthdata.HealthDataResolver;
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadRequest;
import com.samsung.android.sdk.healthdata.HealthDataResolver.ReadResult;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthResultHolder;

public class PoRepoter {
    //设置管道
    public isPoConnection conn;

    private static final String TAG = "po";
    private final HealthDataObserver mObserver = new HealthDataObserver(null) {

        @Override
        public void onChange(String dataTypeName) {
            Log.d(TAG, "Observer receives a data changed event");
        }
    };
    /**
     * Replaced by every completed read; nothing here closes the earlier cursor.
     */
    public static Cursor c = null;
    private final HealthResultHolder.ResultListener<ReadResult> mListener =
            new HealthResultHolder.ResultListener<ReadResult>() {

                @Override
                public void onResult(ReadResult readResult) {
                    // Stored before conn is called so the callback can read it through getCursor;
                    // conn is called without a null check, so setConn must run before the result
                    // arrives.
                    c = readResult.getResultCursor();
                    PoRepoter.setC(c);
                    conn.isPoConnection(true);
                }
            };

    public static Cursor getCursor() {
        return c;
    }

    public static void setC(Cursor c) {
        PoRepoter.c = c;
    }


    private void readTodayPo() {
        HealthDataResolver resolver = new HealthDataResolver(mStore, null);
        ReadRequest request = new ReadRequest.Builder()
                .setDataType("com.samsung.health.oxygen_saturation")
                .setProperties(new String[]{"spo2", "heart_rate", "create_time", "update_time", "deviceuuid", "pkg_name", "datauuid", "comment", "start_time"})
                .build();

        try {
            resolver.read(request).setResultListener(mListener);
        } catch (Exception e) {
            Log.e(TAG, e.getClass().getName() + " - " + e.getMessage());
        }
    }

    private final HealthDataStore mStore;

    public PoRepoter(HealthDataStore mStore) {
        this.mStore = mStore;
    }

    public void start() {
        HealthDataObserver.addObserver(mStore, "com.samsung.health.oxygen_saturation", mObserver);
        readTodayPo();
    }


    public void setConn(isPoConnection conn) {
        this.conn = conn;
    }

    public interface isPoConnection {

        public void isPoConnection(boolean connection);
    }

}
