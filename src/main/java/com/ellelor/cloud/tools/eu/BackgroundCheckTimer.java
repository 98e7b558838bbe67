/*
 * Runs a user-status check on one background thread, reached through a single shared instance.
 * startTimer and stopTimer share the executor and future fields. Each start first tears down any
 * schedule already running, then makes a new one that calls MethodGetOTPand03Cert.checkUserStatus.
 */
package com.ellelor.cloud.tools.eu;

import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 欧盟服务器后台检查定时器，首次延迟一分钟，之后每五分钟检查一次用户状态。
 */
public class BackgroundCheckTimer {

    private static final String TAG = "BackgroundCheckTimer";

    /**
     * The holder class is loaded only when getInstance is first called, so the instance is built
     * lazily and only once.
     */
    private static class SingletonHolder {
        static final BackgroundCheckTimer INSTANCE = new BackgroundCheckTimer();
    }

    public static  final BackgroundCheckTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    ScheduledExecutorService mExecutorService = null;
    ScheduledFuture<?> mScheduledFuture = null;

    BackgroundCheckTimer() {}

    public void startTimer () {
        // Stopping first makes a repeated start replace the old schedule instead of adding a
        // second one.
        stopTimer();
        Log.e(TAG, "startTimer");
        try {
            mExecutorService = Executors.newScheduledThreadPool(1);
            mScheduledFuture = mExecutorService.scheduleAtFixedRate(checkUserStatus, 60, 300, TimeUnit.SECONDS);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopTimer() {
        Log.e(TAG, "stopTimer");
        if (mScheduledFuture != null) {
            // Passing true interrupts a check that is in progress.
            mScheduledFuture.cancel(true);
            mScheduledFuture =null;
        }
        if (mExecutorService != null) {
            // Without shutdown, the pool's thread would stay alive after the task is cancelled.
            mExecutorService.shutdown();
            mExecutorService = null;
        }
    }

    Runnable checkUserStatus = new Runnable() {
        @Override
        public void run() {
            // With scheduleAtFixedRate, an exception escaping here suppresses every later run.
            MethodGetOTPand03Cert.checkUserStatus();
        }
    };
}
