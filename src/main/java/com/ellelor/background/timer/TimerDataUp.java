/*
 * Periodically uploads locally stored readings, plans and per-device history to the cloud for one
 * user. Six Runnables each wrap one group of uploads. Start_timer puts each Runnable on its own
 * single-thread scheduled executor, which fires it immediately and then every 15 seconds;
 * Stop_timer cancels and shuts down all six. On every run a task first checks the shared
 * AppsDeviceParameters.isNetSync flag and the network state, so while sync is off the executors
 * keep firing but do no uploads. The user name, token, database helper and cloud clients are fixed
 * at construction and shared by every task.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.cloud.tools.CommCloudWTV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.NetStatus;
import com.ellelor.utils.SharedPreferencesUtils;

import org.json.JSONArray;
import org.json.JSONTokener;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class TimerDataUp {
    public static final String TAG = "TimerDataUP";

    Context context;
    CommCloudBOV5 cloudBo;
    CommCloudWTV5 cloudWt;
    CommCloudBPV5 cloudBp;
    CommCloudAMV5 cloudAM;
    DataBaseTools dbt;

    /**
     * Captured once by the constructor, so a new token takes effect only through a new instance,
     * which LoopControl.startTimerLoop creates.
     */
    String Token = "";
    String UN = "";

    /**
     * One executor per task means a slow group, such as the history loop over many devices, does
     * not hold back the others; within one executor, fixed-rate runs never overlap, and a run
     * longer than 15 seconds only delays the next one.
     */
    private ScheduledExecutorService scheduleExecAM = null;
    private ScheduledExecutorService scheduleExecBP = null;
    private ScheduledExecutorService scheduleExecHS = null;
    private ScheduledExecutorService scheduleExecPO = null;
    private ScheduledExecutorService scheduleExecPlan = null;
    private ScheduledExecutorService scheduleExecHis = null;

    private ScheduledFuture<?> mScheduledFutureAM = null;
    private ScheduledFuture<?> mScheduledFutureBP = null;
    private ScheduledFuture<?> mScheduledFutureHS = null;
    private ScheduledFuture<?> mScheduledFuturePO = null;
    private ScheduledFuture<?> mScheduledFuturePlan = null;
    private ScheduledFuture<?> mScheduledFutureHis = null;

    public TimerDataUp(DataBaseTools dbt, String UN, String Token, CommCloudBPV5 bpv5, CommCloudWTV5 wtv5,
            CommCloudBOV5 bov5, CommCloudAMV5 amv5, Context context) {
        this.dbt = dbt;
        this.cloudBp = bpv5;
        this.cloudWt = wtv5;
        this.cloudBo = bov5;
        this.cloudAM = amv5;
        this.context = context;
        this.UN = UN;
        this.Token = Token;
    }

    /**
     * Leaves the database helper, the cloud clients and the context null, and UN and Token empty;
     * only the eight-argument constructor sets them.
     */
    public TimerDataUp() {
        Log.i(TAG, "云定时器无参构造函数");
    }

    /**
     * Runs UpLoadAM, UpLoadAMSwim, UpLoadWO and UploadAMUserSituation in that order, each as a new
     * uploader built from the shared fields; results are only logged, so a false result neither
     * skips the later steps nor changes the schedule.
     */
    Runnable dataUploadAM = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发 ---> dataUploadAM");
            // Both checks run on every tick, so switching sync off or losing the network does not
            // stop the executor; the task logs and tries again 15 seconds later.
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    UpLoadAM upLoadAM = new UpLoadAM(cloudAM, dbt, UN, Token);
                    boolean[] upAM = upLoadAM.upLoadAMData();
                    Log.e(TAG, "upAM = " + upAM[0] + " " + upAM[1] + " " + upAM[2] + " " + upAM[3]);

                    UpLoadAMSwim upLoadAMSwim = new UpLoadAMSwim(cloudAM, dbt, UN, Token);
                    boolean[] upAMSwim = upLoadAMSwim.upLoadAMSwimData();
                    Log.e(TAG, "upAMSwim = " + upAMSwim[0] + " " + upAMSwim[1]);

                    UpLoadWO upLoadWO = new UpLoadWO(cloudAM, dbt, UN, Token);
                    boolean upWO = upLoadWO.upLoadWOData();
                    Log.e(TAG, "upWO = " + upWO);

                    // Unlike the other uploaders, this one receives the context instead of the
                    // database helper.
                    UploadAMUserSituation uploadAMUserSituation = new UploadAMUserSituation(cloudAM, UN, Token, context);
                    boolean upSwimPlan = uploadAMUserSituation.upLoadAMSwimPlanData();
                    Log.e(TAG, "UploadAMUserSituation = " + upSwimPlan);

                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    /**
     * One BP upload per run. Under ScheduledExecutorService rules, an exception escaping this
     * run() ends all later runs of this task, while the other tasks keep their schedules.
     */
    Runnable dataUploadBP = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发 ---> dataUploadBP");
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    UpLoadBp upLoadBp = new UpLoadBp(cloudBp, dbt, UN, Token);
                    boolean bpUpload = upLoadBp.upLoadBpData();
                    Log.e(TAG, "bpUpload = " + bpUpload);// 血压上传
                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    /**
     * The HS task uploads through UpLoadWt and the WT cloud client.
     */
    Runnable dataUploadHS = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发 ---> dataUploadHS");
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    UpLoadWt upLoadWt = new UpLoadWt(cloudWt, dbt, UN, Token);
                    boolean wtUpload = upLoadWt.upLoadWtData();
                    Log.e(TAG, "wtUpload = " + wtUpload);// 体重上传
                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    Runnable dataUploadPO = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发 ---> dataUploadPO");
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    UpLoadBo upLoadBo = new UpLoadBo(cloudBo, dbt, UN, Token);
                    boolean boUpload = upLoadBo.upLoadSpO2Data();
                    Log.e(TAG, "boUpload = " + boUpload);
                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    /**
     * Four plan uploads per run (AM, BP, WT, then swim), each independent of the others' results.
     */
    Runnable dataUploadPlan = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发 ---> dataUploadPlan");
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    UpLoadAMPlan uploadAMPlan = new UpLoadAMPlan(cloudAM, dbt, UN, Token);
                    boolean amPlanUpload = uploadAMPlan.upLoadAMPlanData();
                    Log.e(TAG, "amPlanUpload = " + amPlanUpload);

                    UpLoadBPPlan uploadBPPlan = new UpLoadBPPlan(cloudBp, dbt, UN, Token);
                    boolean bpPlanUpload = uploadBPPlan.upLoadBpPlanData();
                    Log.e(TAG, "bpPlanUpload = " + bpPlanUpload);

                    UpLoadWTPlan uploadWTPlan = new UpLoadWTPlan(cloudWt, dbt, UN, Token);
                    boolean wtPlanUpload = uploadWTPlan.upLoadWtPlanData();
                    Log.e(TAG, "wtPlanUpload = " + wtPlanUpload);

                    UpLoadAMSwimPlan uploadAMSwimPlan = new UpLoadAMSwimPlan(cloudAM, dbt, UN, Token);
                    boolean upSwimPlan = uploadAMSwimPlan.upLoadAMSwimPlanData();
                    Log.e(TAG, "upSwimPlan = " + upSwimPlan);

                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    /**
     * The only task wrapped in a try block, so an exception ends the rest of this run's history
     * uploads but leaves the task scheduled for the next tick.
     */
    Runnable dataUploadHis = new Runnable() {
        @Override
        public void run() {
            Log.e(TAG, "轮寻timer 触发---> dataUploadHis");
            if (AppsDeviceParameters.isNetSync) {
                if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
                    try {

                        // 上传BP历史数据
                        String deviceBpList = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "BP" + UN);
                        // An empty string means no devices of this kind are stored for the user;
                        // anything else is parsed as a JSON array whose elements are read as
                        // strings, one per device.
                        if (!deviceBpList.equals("")) {
                            // A parse failure here jumps to the shared catch, so HS and PO history
                            // are also skipped on that run.
                            JSONArray jsonArray = new JSONArray(new JSONTokener(deviceBpList));
                            int mac_quantity = jsonArray.length();
                            Log.e(TAG, "用户使用的BP设备个数 ＝ " + mac_quantity);
                            for (int i = 0; i < mac_quantity; i++) {
                                // Example: a stored array of two entries makes two UpLoadBpHis
                                // calls, for i = 0 and 1, each with its own device string; history
                                // uploaders receive the user name but not the token.
                                UpLoadBpHis upLoadBpHis = new UpLoadBpHis(cloudBp, dbt, jsonArray.getString(i), UN);
                                boolean bpHisUpload = upLoadBpHis.upLoadBpHisData();
                                Log.e(TAG, "对应第 " + i + " MAC ＝ " + jsonArray.getString(i) + " BPHIS UPLoad结果 = "
                                        + bpHisUpload);
                            }
                        } else {
                            Log.e(TAG, "未加载到BP");
                        }

                        // 上传HS历史数据
                        String deviceHsList = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "HS" + UN);
                        // Same lookup pattern with key "HS" + UN; the history of these devices
                        // goes through UpLoadWtHis and the WT cloud client.
                        if (!deviceHsList.equals("")) {
                            JSONArray jsonArray = new JSONArray(new JSONTokener(deviceHsList));
                            int mac_quantity = jsonArray.length();
                            Log.e(TAG, "用户使用的HS设备个数 ＝ " + mac_quantity);
                            for (int i = 0; i < mac_quantity; i++) {
                                UpLoadWtHis upLoadWtHis = new UpLoadWtHis(cloudWt, dbt, jsonArray.getString(i), UN);
                                boolean HsHisUpload = upLoadWtHis.upLoadWtHisData();
                                Log.e(TAG, "对应第 " + i + " MAC ＝ " + jsonArray.getString(i) + " HSHIS UPLoad结果 = "
                                        + HsHisUpload);
                            }
                        } else {
                            Log.e(TAG, "未加载到HS");
                        }

                        // 上传PO历史数据
                        String devicePoList = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "PO" + UN);
                        // PO devices go through UpLoadBoHis; this section is not reached on a run
                        // where the BP or HS section threw.
                        if (!devicePoList.equals("")) {
                            JSONArray jsonArray = new JSONArray(new JSONTokener(devicePoList));
                            int mac_quantity = jsonArray.length();
                            Log.e(TAG, "用户使用的PO设备个数 ＝ " + mac_quantity);
                            for (int i = 0; i < mac_quantity; i++) {
                                UpLoadBoHis upLoadBoHis = new UpLoadBoHis(cloudBo, dbt, jsonArray.getString(i), UN);
                                boolean PoHisUpload = upLoadBoHis.upLoadSpO2Data();
                                Log.e(TAG, "对应第 " + i + " MAC ＝ " + jsonArray.getString(i) + " POHIS UPLoad结果 = "
                                        + PoHisUpload);
                            }
                        } else {
                            Log.e(TAG, "未加载到PO");
                        }
                    } catch (Exception e) {
                        // Only logged; the next attempt comes with the next scheduled run.
                        Log.e(TAG, " : " + e);
                    }
                } else {
                    Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
                }
            } else {
                Log.e(TAG, "轮寻timer 同步开关 未开");
            }
        }
    };

    /**
     * timer在线程中使用
     */
    public void Start_timer() {
        try {

            // Every executor and future field is overwritten here without stopping what it held,
            // so Stop_timer must run before Start_timer is called again on the same instance;
            // LoopControl stops the old instance and builds a new one.
            scheduleExecAM = Executors.newScheduledThreadPool(1);
            // An initial delay of 0 starts the first run right away on the executor thread; later
            // runs are spaced 15 seconds apart, counted from the start of the first run rather
            // than from the end of the previous one.
            mScheduledFutureAM = scheduleExecAM.scheduleAtFixedRate(dataUploadAM, 0, 15, TimeUnit.SECONDS);

            scheduleExecBP = Executors.newScheduledThreadPool(1);
            mScheduledFutureBP = scheduleExecBP.scheduleAtFixedRate(dataUploadBP, 0, 15, TimeUnit.SECONDS);

            scheduleExecHS = Executors.newScheduledThreadPool(1);
            mScheduledFutureHS = scheduleExecHS.scheduleAtFixedRate(dataUploadHS, 0, 15, TimeUnit.SECONDS);

            scheduleExecPO = Executors.newScheduledThreadPool(1);
            mScheduledFuturePO = scheduleExecPO.scheduleAtFixedRate(dataUploadPO, 0, 15, TimeUnit.SECONDS);

            scheduleExecPlan = Executors.newScheduledThreadPool(1);
            mScheduledFuturePlan = scheduleExecPlan.scheduleAtFixedRate(dataUploadPlan, 0, 15, TimeUnit.SECONDS);

            scheduleExecHis = Executors.newScheduledThreadPool(1);
            mScheduledFutureHis = scheduleExecHis.scheduleAtFixedRate(dataUploadHis, 0, 15, TimeUnit.SECONDS);

        } catch (Exception e) {
            // Only failures while creating or scheduling an executor reach this catch, since task
            // failures happen on the executor threads; executors created before such a failure
            // stay running.
            e.printStackTrace();
        }
    }

    /**
     * cancel(true) interrupts a run in progress and shutdown drops further periodic runs; each
     * field is set to null, so a repeated call skips the parts already stopped.
     */
    public void Stop_timer() {
        Log.e(TAG, "TimerDataUP 云定时器停止");

        if (mScheduledFutureAM != null) {
            // An upload that does not react to the interrupt finishes its current work after this
            // method returns.
            mScheduledFutureAM.cancel(true);
            mScheduledFutureAM = null;
        }
        if (scheduleExecAM != null) {
            scheduleExecAM.shutdown();
            scheduleExecAM = null;
        }

        if (mScheduledFutureBP != null) {
            mScheduledFutureBP.cancel(true);
            mScheduledFutureBP = null;
        }
        if (scheduleExecBP != null) {
            scheduleExecBP.shutdown();
            scheduleExecBP = null;
        }

        if (mScheduledFutureHS != null) {
            mScheduledFutureHS.cancel(true);
            mScheduledFutureHS = null;
        }
        if (scheduleExecHS != null) {
            scheduleExecHS.shutdown();
            scheduleExecHS = null;
        }

        if (mScheduledFuturePO != null) {
            mScheduledFuturePO.cancel(true);
            mScheduledFuturePO = null;
        }
        if (scheduleExecPO != null) {
            scheduleExecPO.shutdown();
            scheduleExecPO = null;
        }

        if (mScheduledFuturePlan != null) {
            mScheduledFuturePlan.cancel(true);
            mScheduledFuturePlan = null;
        }
        if (scheduleExecPlan != null) {
            scheduleExecPlan.shutdown();
            scheduleExecPlan = null;
        }

        if (mScheduledFutureHis != null) {
            mScheduledFutureHis.cancel(true);
            mScheduledFutureHis = null;
        }
        if (scheduleExecHis != null) {
            scheduleExecHis.shutdown();
            scheduleExecHis = null;
        }
    }

}
