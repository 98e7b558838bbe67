// Stand-in for Samsung Health's change observer (com.samsung.android.sdk.healthdata): told of each
// insert, update or delete of the data type it watches.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

public abstract class HealthDataObserver {
    private static final List<Object[]> observers = new ArrayList<Object[]>();

    /**
     * The handler is ignored here, so onChange runs at once on the thread that made the change
     * rather than being posted to the handler as in Samsung Health.
     */
    public HealthDataObserver(Handler handler) {
    }

    public abstract void onChange(String dataTypeName);

    public static void addObserver(HealthDataStore store, String dataType, HealthDataObserver observer) {
        synchronized (observers) {
            observers.add(new Object[]{dataType, observer});
        }
    }

    static void changed(String dataType) {
        List<HealthDataObserver> told = new ArrayList<HealthDataObserver>();
        synchronized (observers) {
            for (Object[] o : observers) {
                if (dataType.equals(o[0])) {
                    told.add((HealthDataObserver) o[1]);
                }
            }
        }
        for (HealthDataObserver observer : told) {
            observer.onChange(dataType);
        }
    }
}
