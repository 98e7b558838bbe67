/*
 * Sets up access to the health data store. The constructor builds the permission key set, a
 * permission listener and a connection listener. startSHealthLink then creates the store with that
 * connection listener and connects, which leads to IConnectionListener.onConnected. The store, the
 * key set and the connected flag are static, so IConnectionListener reads them through getmStore
 * and updates them through setSHealthConnected. A second instance overwrites the values set by the
 * first.
 */
package com.ellelor.s_health;

import android.content.Context;
import android.util.Log;

import com.samsung.android.sdk.healthdata.HealthDataService;
import com.samsung.android.sdk.healthdata.HealthDataStore;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionKey;
import com.samsung.android.sdk.healthdata.HealthPermissionManager.PermissionType;

import java.util.HashSet;
import java.util.Set;

public class SHealthInitialization
{
	protected static final String APP_TAG = "SHealthInitialization";
	private IConnectionListener mConnectionListener;
	public static IPermissionListener mPermissionListener;
	private static HealthDataStore mStore;
	private static boolean isSHealthConnected = false;
	/**
	 * Static and reassigned by every constructor call; holds the six read and write keys built by
	 * SHealth_KeySet.
	 */
	public static Set<PermissionKey> mKeySet;
	Context context;

	public SHealthInitialization(Context context) {
		this.context = context;
		mKeySet = SHealth_KeySet(context);
		Log.d(APP_TAG, "1,配置MyVitals需要的SHealth权限");
		mPermissionListener = new IPermissionListener();
		Log.d(APP_TAG, "2,权限监听");
		// The listener receives the key set just built, so the set must be created first.
		mConnectionListener = new IConnectionListener(mKeySet, mPermissionListener);
		Log.d(APP_TAG, "3,连接监听");
	}

	/**
	 * Initializes the health data service before building the keys. An exception from initialize
	 * is printed and ignored, so the set is returned either way.
	 */
	private Set<PermissionKey> SHealth_KeySet(Context context) {

		HealthDataService healthDataService = new HealthDataService();
		try {
			healthDataService.initialize(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Holds read and write keys for oxygen saturation, blood pressure and weight, six in all.
		Set<PermissionKey> keySetReadAndWrite = new HashSet<PermissionKey>();

		// 血氧权限验证
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.oxygen_saturation", PermissionType.READ));
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.oxygen_saturation", PermissionType.WRITE));
		// 血压权限验证
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.blood_pressure", PermissionType.READ));
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.blood_pressure", PermissionType.WRITE));

		// 体重权限验证
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.weight", PermissionType.READ));
		keySetReadAndWrite.add(new PermissionKey("com.samsung.health.weight", PermissionType.WRITE));

		return keySetReadAndWrite;
	}

	/**
	 * 获取mStore连接对象
	 * 
	 * @return
	 */
	public static HealthDataStore getmStore()
	{
		// Null until startSHealthLink has run.
		return mStore;
	}

	public static boolean isSHealthConnected()
	{
		return isSHealthConnected;
	}

	public static void setSHealthConnected(boolean isSHealthConnected)
	{
		SHealthInitialization.isSHealthConnected = isSHealthConnected;
	}

	/**
	 * 开启三星健康连接
	 * 
	 * @param context
	 * @return
	 */
	public HealthDataStore startSHealthLink(Context context)
	{
		// Each call replaces the shared store, so getmStore returns the newest one.
		mStore = new HealthDataStore(context, mConnectionListener);
		// Connection results arrive through the listener's onConnected or onConnectionFailed.
		mStore.connectService();
		return mStore;
	}
}
