/*
 * Pulls a user's cloud data into the local database on a timer, one background task per data
 * family. Start_timer gives each of seven Runnables its own single-thread scheduled executor and
 * runs it every 900 seconds; Stop_timer cancels those tasks and shuts down their executors. Each
 * Runnable first checks the global AppsDeviceParameters.isNetSync switch and network availability.
 * It then builds fresh downloader objects from the shared dbt, cloud clients, UN and Token, and
 * calls them in a fixed order, logging each result. Use the full constructor before Start_timer,
 * because the no-argument one leaves the clients, dbt and context null.
 */
package com.ellelor.background.timer;

import android.content.Context;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudBOV5;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.cloud.tools.CommCloudHS6;
import com.ellelor.cloud.tools.CommCloudUserV5;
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

public class TimerDataDown {
	public static final String TAG = "TimerDataDown";
	DataBaseTools dbt;
	CommCloudBPV5 cloudBp;
	CommCloudWTV5 cloudWt;
	CommCloudBOV5 cloudBo;
	CommCloudAMV5 cloudAM;
	CommCloudHS6 cloudHS6;
	CommCloudUserV5 cloudUser;
	Context context;
	/**
	 * UN and Token start as empty strings, and the no-argument constructor leaves them that way.
	 * UN is handed to every downloader and is appended to the type prefix in each device-id
	 * preference lookup.
	 */
	String UN = "";
	String Token = "";
	
	public TimerDataDown(DataBaseTools dbt, String UN, String Token, CommCloudBPV5 cloudBp, CommCloudWTV5 cloudWt,CommCloudBOV5 cloudBo,CommCloudAMV5 cloudAM,CommCloudHS6 cloudHS6,CommCloudUserV5 cloudUser,
			Context context) {
		this.dbt = dbt;
		this.cloudBp = cloudBp;
		this.cloudWt = cloudWt;
		this.cloudBo = cloudBo;
		this.cloudAM = cloudAM;
		this.cloudHS6 = cloudHS6;
		this.cloudUser = cloudUser;
		this.context = context;
		this.UN = UN;
		this.Token = Token;
	}
	/**
	 * Only logs. Every Runnable would then pass null clients, a null dbt and a null context into
	 * its downloaders.
	 */
	public TimerDataDown() {
		Log.i(TAG,"云定时器无参构造函数");
	}

	/**
	 * One executor per family, each with a single thread, so a slow download in one family does
	 * not hold back the ticks of the others. Within one family, runs never overlap.
	 */
	private ScheduledExecutorService scheduleExecMac = null;
	private ScheduledExecutorService scheduleExecAM = null;
	private ScheduledExecutorService scheduleExecBP = null;
	private ScheduledExecutorService scheduleExecHS = null;
	private ScheduledExecutorService scheduleExecPO = null;
	private ScheduledExecutorService scheduleExecDevice = null;
	private ScheduledExecutorService scheduleExecTML = null;

	/**
	 * The futures are kept only so that Stop_timer can cancel the running or pending task of each
	 * family.
	 */
	private ScheduledFuture<?> mScheduledFutureMac = null;
	private ScheduledFuture<?> mScheduledFutureAM = null;
	private ScheduledFuture<?> mScheduledFutureBP = null;
	private ScheduledFuture<?> mScheduledFutureHS = null;
	private ScheduledFuture<?> mScheduledFuturePO = null;
	private ScheduledFuture<?> mScheduledFutureDevice = null;
	private ScheduledFuture<?> mScheduledFutureTML = null;

	/**
	 * Creates new executors on every call and overwrites the fields. The device task starts with
	 * no delay and the others after one second, so the device list download is the first one
	 * submitted. With fixed-rate scheduling, a run that takes longer than 900 s makes the next run
	 * start late rather than overlap.
	 */
	public void Start_timer() {

		try {
			scheduleExecMac = Executors.newScheduledThreadPool(1);
			mScheduledFutureMac = scheduleExecMac.scheduleAtFixedRate(dataDownLoadMac,
					1, 900, TimeUnit.SECONDS);

			// 所有云子线程轮循
			scheduleExecAM = Executors.newScheduledThreadPool(1);
			mScheduledFutureAM = scheduleExecAM.scheduleAtFixedRate(dataDownLoadAM,
					1, 900, TimeUnit.SECONDS);

			scheduleExecBP = Executors.newScheduledThreadPool(1);
			mScheduledFutureBP = scheduleExecBP.scheduleAtFixedRate(dataDownLoadBP,
					1, 900, TimeUnit.SECONDS);

			scheduleExecHS = Executors.newScheduledThreadPool(1);
			mScheduledFutureHS = scheduleExecHS.scheduleAtFixedRate(dataDownLoadHS,
					1, 900, TimeUnit.SECONDS);

			scheduleExecPO = Executors.newScheduledThreadPool(1);
			mScheduledFuturePO = scheduleExecPO.scheduleAtFixedRate(dataDownLoadPO,
					1, 900, TimeUnit.SECONDS);

			scheduleExecDevice = Executors.newScheduledThreadPool(1);
			mScheduledFutureDevice = scheduleExecDevice.scheduleAtFixedRate(dataDownLoadDevice,
					0, 900, TimeUnit.SECONDS);

			scheduleExecTML = Executors.newScheduledThreadPool(1);
			mScheduledFutureTML = scheduleExecTML.scheduleAtFixedRate(dataDownLoadTML,
					1, 900, TimeUnit.SECONDS);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * cancel(true) interrupts a download that is in progress, and shutdown stops further
	 * scheduling. Nulling every field makes a second call a no-op and lets Start_timer be called
	 * again afterwards.
	 */
	public void Stop_timer() {
		Log.e(TAG, "TimerDataDown 云定时器停止");
		if (null != mScheduledFutureMac) {
			mScheduledFutureMac.cancel(true);
			mScheduledFutureMac = null;
		}
		if (null != scheduleExecMac) {
			scheduleExecMac.shutdown();
			scheduleExecMac = null;
		}

		if (null != mScheduledFutureAM) {
			mScheduledFutureAM.cancel(true); 
			mScheduledFutureAM = null;
		}
		if (null != scheduleExecAM) {
			scheduleExecAM.shutdown();
			scheduleExecAM = null;
		}
		
		if (null != mScheduledFutureBP) {
			mScheduledFutureBP.cancel(true);  
			mScheduledFutureBP = null;
		}
		if (null != scheduleExecBP) {
			scheduleExecBP.shutdown();
			scheduleExecBP = null;
		}
		
		if (null != mScheduledFutureHS) {
			mScheduledFutureHS.cancel(true);  
			mScheduledFutureHS = null;
		}
		if (null != scheduleExecHS) {
			scheduleExecHS.shutdown();
			scheduleExecHS = null;
		}
		
		if (null != mScheduledFuturePO) {
			mScheduledFuturePO.cancel(true);  
			mScheduledFuturePO = null;
		}
		if (null != scheduleExecPO) {
			scheduleExecPO.shutdown();
			scheduleExecPO = null;
		}
		
		if (null != mScheduledFutureDevice) {
			mScheduledFutureDevice.cancel(true);  
			mScheduledFutureDevice = null;
		}
		if (null != scheduleExecDevice) {
			scheduleExecDevice.shutdown();
			scheduleExecDevice = null;
		}
				
		if (null != mScheduledFutureTML) {
			mScheduledFutureTML.cancel(true);
			mScheduledFutureTML = null;
		}
		if (null != scheduleExecTML) {
			scheduleExecTML.shutdown();
			scheduleExecTML = null;
		}
	}

	/**
	 * Each Runnable catches Exception internally. With scheduleAtFixedRate, an exception that
	 * escapes run() would cancel every later run of that task.
	 */
	Runnable dataDownLoadMac = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadMac " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			// The sync switch and the network are checked on every tick, not once at start. A
			// timer started while sync is off keeps ticking and picks up work as soon as the
			// switch is turned on.
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					try {
						DownLoadMac macDownload = new DownLoadMac(cloudAM, dbt, UN, Token);
						boolean macDown = macDownload.DownLoadMacData();
						Log.e(TAG, "macDownload 是否成功 = " + macDown);
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};

	/**
	 * Five downloads, all through the cloudAM client, in a fixed sequence within one try block. An
	 * exception in any step skips the remaining steps for this tick only; the next tick starts
	 * again from the first step.
	 */
	Runnable dataDownLoadAM = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadAM " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					//AM+WO
					try {
						boolean am_sport_download;
						boolean amSwimDown[];
						boolean am_swimGoal_download;
						boolean woDown;						
						
							//AM运动使用手环的目标
							DownLoadAMPlan DownLoadAMPlan = new DownLoadAMPlan(cloudAM, dbt, UN, Token);
							am_sport_download = DownLoadAMPlan.downLoadAMPlanData();
							Log.e(TAG, "amGoalDownload = " + am_sport_download);
							//AM游泳
							DownLoadAMSwim downAMSwim = new DownLoadAMSwim(cloudAM, dbt, UN, Token);
							amSwimDown = downAMSwim.downLoadAMSwimData();
							// Reads two entries of the returned array. A null or shorter array
							// throws, and the catch below absorbs it, so the swim plan, walk-out
							// and total downloads are skipped on this tick.
							Log.e(TAG, "downAMSwim = " + amSwimDown[0] + " "+ amSwimDown[1]);
							//AM运动使用泳镜的目标
							DownLoadAMSwimPlan downLoadAMSwim = new DownLoadAMSwimPlan(cloudAM, dbt, UN, Token);								
							am_swimGoal_download = downLoadAMSwim.downLoadAMPlanData();
							Log.e(TAG, "amSwimGoalDownload = " + am_swimGoal_download);
							//walk out 运动数据
							DownLoadWO woDownload	= new DownLoadWO(cloudAM, dbt, UN, Token);
							woDown = woDownload.downLoadWOData();
							Log.e(TAG, "woDownload = " + woDown);
							//AM总数据
							DownLoadAM downAM = new DownLoadAM(cloudAM,dbt,UN, Token);
							boolean[] downAMArr = downAM.downLoadAMData ();
							// Assumes downLoadAMData returns at least four flags. Otherwise the
							// same catch ends the tick here.
							Log.e(TAG, "downAM = " + downAMArr[0] + " "+ downAMArr[1] +" " + downAMArr[2] +" "+ downAMArr[3]);			
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};

	/**
	 * Order within a tick: BP plan, then BP totals, then history for each saved BP device. A
	 * failure in an earlier step skips the history loop.
	 */
	Runnable dataDownLoadBP = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadBP " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
				
					try {
						
						//bpGoal
						DownLoadBPPlan goalDownload	= new DownLoadBPPlan(cloudBp, dbt, UN, Token);
						boolean goalDown = goalDownload.downLoadBPPlanData();
						Log.e(TAG, "bpGoalDownload = " + goalDown);
						
						//bpTotal
						DownLoadBp bpDownload = new DownLoadBp(cloudBp, dbt, UN, Token,context);
						boolean bpDown = bpDownload.downLoadBpData();
						Log.e(TAG, "bpDownload = " + bpDown);
						
						//devicebpHis
						String saveDeviceId = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "BP" + UN);
						if (!saveDeviceId.equals("")) {
							JSONArray arr = new JSONArray(new JSONTokener(saveDeviceId));
							int count = arr.length();
							Log.e(TAG, "用户使用的BP设备个数 ＝ " + count);
						
							for (int i = 0; i < count; i++) {
								// 如果云开关关闭了,那么就不继续做了
								if (AppsDeviceParameters.isNetSync == false) {
									return;
								}
								// Each device gets its own downloader. This one takes the device
								// id and context but no Token.
								DownLoadBpHis downBpHis = new DownLoadBpHis(cloudBp, dbt, arr.getString(i), UN, context);
								boolean bpHisDown = downBpHis.downLoadBpHisData();
								Log.e(TAG, "对应第 " + i + " MAC ＝ " + arr.getString(i) + " BPHIS下载结果 = " + bpHisDown);
							}								
						}else{
							Log.e(TAG, "未加载到BP");
						}											
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};

	/**
	 * Same shape as the BP task, over the cloudWt client: plan, totals, then history for each
	 * saved HS device.
	 */
	Runnable dataDownLoadHS = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadHS " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					try {
						//wtGoal
						DownLoadWTPlan goalDownload	= new DownLoadWTPlan(cloudWt, dbt, UN, Token);
						boolean goalDown = goalDownload.downLoadWTPlanData();
						Log.e(TAG, "wtGoalDownload = " + goalDown);
						
						//wtTotal
						DownLoadWt wtData = new DownLoadWt(cloudWt, dbt, UN, Token);
						boolean wtDownload = wtData.downLoadWtData(false,false);
						Log.e(TAG, "wtDownload = " + wtDownload);
						
						//devicewtHis
						String saveDeviceId = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "HS" + UN);
						if (!saveDeviceId.equals("")) {
							JSONArray arr;
							
							arr = new JSONArray(new JSONTokener(saveDeviceId));				
							int count = arr.length();
							Log.e(TAG, "用户使用的HS设备个数 ＝ " + count);
						
							for (int i = 0; i < count; i++) {
								// 如果云开关关闭了,那么就不继续做了
								if (AppsDeviceParameters.isNetSync == false) {
									return;
								}
								// The constructor order here is (id, context, UN), unlike the BP
								// history downloader's (id, UN, context).
								DownLoadWtHis downWtHis = new DownLoadWtHis(cloudWt, dbt, arr.getString(i), context,UN);
								boolean wtHisDown = downWtHis.downLoadWtData();
								Log.e(TAG, "对应第 " + i + " MAC ＝ " + arr.getString(i) + " HSHIS下载结果 = " + wtHisDown);
							}								
						}else{
							Log.e(TAG, "未加载到HS");
						}	
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};
	
	//血氧
	Runnable dataDownLoadPO = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadPO " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					try {
						DownLoadBo boDownload = new DownLoadBo(cloudBo, dbt, UN, Token);
						boolean boDown = boDownload.downLoadBoData();
						Log.e(TAG, "boDownload = " + boDown);
						
						String saveDeviceId = SharedPreferencesUtils.getPreferenceString("saveDeviceId", "PO" + UN);
						if (!saveDeviceId.equals("")) {
							JSONArray arr;
							
							arr = new JSONArray(new JSONTokener(saveDeviceId));				
							int count = arr.length();
							Log.e(TAG, "用户使用的PO设备个数 ＝ " + count);
						
							for (int i = 0; i < count; i++) {
								// 如果云开关关闭了,那么就不继续做了
								if (AppsDeviceParameters.isNetSync == false) {
									return;
								}
								// Uses the same per-device switch check as the other loops. A
								// single bad id only aborts the remaining devices for this tick.
								DownLoadBoHis downBoHis = new DownLoadBoHis(cloudBo, dbt, arr.getString(i), context,UN);
								boolean boHisDown = downBoHis.downLoadBoData();
								Log.e(TAG, "对应第 " + i + " MAC ＝ " + arr.getString(i) + " POHIS下载结果 = " + boHisDown);
							}								
						}else{
							Log.e(TAG, "未加载到PO");
						}	
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};
	//device
	Runnable dataDownLoadDevice = new Runnable() {
		// Scheduled with zero initial delay. Its result is not logged, and any failure is only
		// visible through the catch.
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadHis " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					try {
						//devicenoDownload
						DownLoadDevice deviceDown = new DownLoadDevice(cloudUser, UN, Token, context,dbt);
						deviceDown.downLoadDevice();		
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};
	
  //HS6
	Runnable dataDownLoadTML = new Runnable() {
		public void run() {
			Log.e(TAG, "轮寻timer 触发 ---> dataDownLoadTML " + AppsDeviceParameters.CurrentUser_Name + "--:" + UN);
			if (AppsDeviceParameters.isNetSync == true) {
				if (NetStatus.getAPNType(context) != NetStatus.NoNet) {
					try {
						//Hs6
						DownLoadHS6Device downHs6 = new DownLoadHS6Device(cloudHS6, dbt, UN, Token, context);
						downHs6.downLoadHS6Data(false);
						String saveDeviceId = SharedPreferencesUtils.getPreferenceString("saveDeviceId","HS6" + UN);
						if (!saveDeviceId.equals("")) {
							JSONArray arr;
							
							arr = new JSONArray(new JSONTokener(saveDeviceId));				
							int count = arr.length();
							Log.e(TAG, "用户绑定的联网设备个数 ＝ " + count);
						
							for (int i = 0; i < count; i++) {
								// 如果云开关关闭了,那么就不继续做了
								if (AppsDeviceParameters.isNetSync == false) {
									return;
								}
								// A per-id loop like the other families. Each id produces one
								// logged true or false result, and the switch is rechecked before
								// each one.
								DownLoadHS6THL downTHL = new DownLoadHS6THL(cloudHS6, dbt, arr.getString(i), context,UN);
								boolean thlDown = downTHL.downLoadHS6THLData();
								Log.e(TAG, "对应第 " + i + " MAC ＝ " + arr.getString(i) + " 温湿度下载结果 = " + thlDown);
							}								
						}else{
							Log.e(TAG, "未加载到HS6");
						}		
					} catch (Exception e) {
						Log.e(TAG, " : " + e); 
					}
				}else{
					 Log.e(TAG, "轮寻timer 没有网络，无法同步数据");
				}
			}else{
				Log.e(TAG, "轮寻timer 同步开关 未开");
			}
		}
	};
}
