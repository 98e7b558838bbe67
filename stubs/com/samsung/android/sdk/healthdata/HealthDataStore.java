// Stand-in for Samsung Health's data store connection (com.samsung.android.sdk.healthdata), which
// can't be had here: connecting answers on the main looper; the records live in memory.
package com.samsung.android.sdk.healthdata;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HealthDataStore {
    /** Records of each data type, kept while the process lives. */
    static final Map<String, List<HealthData>> records = new HashMap<String, List<HealthData>>();

    private final ConnectionListener listener;
    final Context app;
    boolean connected;

    public interface ConnectionListener {
        void onConnected();

        void onConnectionFailed(HealthConnectionErrorResult error);

        void onDisconnected();
    }

    public HealthDataStore(Context context, ConnectionListener listener) {
        this.listener = listener;
        this.app = context.getApplicationContext();
    }

    /**
     * Unlike Samsung Health, this needs no installed app or service. It only checks that
     * initialize was called, then reports the outcome on the main looper.
     */
    public void connectService() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (!HealthDataService.initialized) {
                    listener.onConnectionFailed(new HealthConnectionErrorResult(HealthConnectionErrorResult.PLATFORM_NOT_INITIALIZED));
                    return;
                }
                connected = true;
                listener.onConnected();
            }
        });
    }

    public void disconnectService() {
        if (connected) {
            connected = false;
            listener.onDisconnected();
        }
    }

    static List<HealthData> recordsOf(String dataType) {
        synchronized (records) {
            List<HealthData> list = records.get(dataType);
            if (list == null) {
                list = new ArrayList<HealthData>();
                records.put(dataType, list);
            }
            return list;
        }
    }
}
