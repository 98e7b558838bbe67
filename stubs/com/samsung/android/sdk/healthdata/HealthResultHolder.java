// Stand-in for Samsung Health's pending result (com.samsung.android.sdk.healthdata): the result is
// handed to the listener on the main looper.
package com.samsung.android.sdk.healthdata;

import android.os.Handler;
import android.os.Looper;

/**
 * Keeps a fixed result and posts it to each listener set, on the main looper.
 */
public class HealthResultHolder<T extends HealthResultHolder.BaseResult> {
    private final T result;

    HealthResultHolder(T result) {
        this.result = result;
    }

    public void setResultListener(final ResultListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onResult(result);
            }
        });
    }

    public interface ResultListener<T extends BaseResult> {
        void onResult(T result);
    }

    public static class BaseResult {
        static final int STATUS_SUCCESSFUL = 1;
        private final int status;

        BaseResult(int status) {
            this.status = status;
        }

        public int getStatus() {
            return status;
        }
    }
}
