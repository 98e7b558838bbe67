/*
 * Thin wrappers over Android SharedPreferences. Each call opens the named file in private mode
 * through UIUtils.getContext(), except one boolean overload that takes its own Context. Overloads
 * without a file name use the "sp_name" file. Writes go through commit(), and missing keys read
 * back as "", -1 or the given default. Per-user upload flags are keyed by
 * AppsDeviceParameters.CurrentUser_Name, so that value must be set before they are read or
 * written.
 */
package com.ellelor.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;

public class SharedPreferencesUtils {
	private static SharedPreferences sp;
	/**
	 * Shared only by commitValuesBP5 and commitValuesBP7, which reassign it on each call; the
	 * other writers use local editors.
	 */
	private static Editor editor;
	private static final String TAG = "SharedPreferencesUtils";
	/**
	 * File used by every overload that has no spName argument.
	 */
	private static final String SP_NAME = "sp_name";

	/*
	 * 存储
	 */
	public static void savePreferenceString(String key, String value) {
		savePreferenceString(SP_NAME, key, value);
	}

	public static void savePreferenceString(String spName, String key,
			String value) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		// commit() writes synchronously on the calling thread; its boolean result is ignored.
		editor.putString(key, value);
		editor.commit();
	}

	public static void savePreferenceInt(String key, int value) {
		savePreferenceInt(SP_NAME, key, value);
	}

	public static void savePreferenceInt(String spName, String key, int value) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putInt(key, value);
		editor.commit();
	}
	
	public static void savePreferenceLong(String key, long value) {
		savePreferenceLong(SP_NAME, key, value);
	}
	
	public static void savePreferenceLong(String spName, String key, long value) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putLong(key, value);
		editor.commit();
	}

	public static void savePreferenceBoolean(String key, boolean value) {
		savePreferenceBoolean(SP_NAME, key, value);
	}

	public static void savePreferenceBoolean(Context context, String key, boolean value) {
		// Uses the passed Context instead of UIUtils.getContext(), always on the default file.
		Editor editor = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit();
		editor.putBoolean(key, value);
		editor.commit();
	}

	public static void savePreferenceBoolean(String spName, String key,
			boolean value) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		editor.putBoolean(key, value);
		editor.commit();
	}
	
	/**
	 * The file and the key are both "isshowBP5", so read it back with
	 * getPreferenceInt("isshowBP5", "isshowBP5").
	 */
	public static void commitValuesBP5(int data) {
		// 获取Editor
		editor = UIUtils
				.getContext()
				.getSharedPreferences("isshowBP5",
						UIUtils.getContext().MODE_PRIVATE).edit();
		// 得到Editor后，写入需要保存的数据
		editor.putInt("isshowBP5", data);
		editor.commit();// 提交修改
	}
	
	/**
	 * Same as commitValuesBP5, but the file and the key are both "isshowBP7".
	 */
	public static void commitValuesBP7(int data) {
		// 获取Editor
		editor = UIUtils
				.getContext()
				.getSharedPreferences("isshowBP7",
						UIUtils.getContext().MODE_PRIVATE).edit();
		// 得到Editor后，写入需要保存的数据
		editor.putInt("isshowBP7", data);
		editor.commit();// 提交修改
	}

	/*
	 * 读取
	 */
	public static String getPreferenceString(String key) {
		return getPreferenceString(SP_NAME, key);
	}

	public static String getPreferenceString(String spName, String key) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		// A missing key reads as "".
		return sp.getString(key, "");
	}

	public static int getPreferenceInt(String key) {
		return getPreferenceInt(SP_NAME, key);
	}

	public static int getPreferenceInt(String spName, String key) {
		// A missing int reads as -1, so callers cannot tell a stored -1 from no value.
		return getPreferenceInt(spName, key, -1);
	}

	public static int getPreferenceInt(String spName, String key, int defValue) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		return sp.getInt(key, defValue);
	}
	
	public static long getPreferenceLong(String key) {
		return getPreferenceLong(SP_NAME, key);
	}
	
	public static long getPreferenceLong(String spName, String key){
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName, UIUtils.getContext().MODE_PRIVATE);
		// A missing long reads as -1.
		return sp.getLong(key, -1);
	}

	public static boolean getPreferenceBoolean(String key, boolean defValue) {
		return getPreferenceBoolean(SP_NAME, key, defValue);
	}

	public static boolean getPreferenceBoolean(String spName, String key,
			boolean defValue) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		return sp.getBoolean(key, defValue);
	}

	/*
	 * 移除
	 */
	public static void deleteKey(String key) {
		deleteKey(SP_NAME, key);
	}

	public static void deleteKey(String spName, String key) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		// Removing a key that does not exist changes nothing.
		editor.remove(key);
		editor.commit();
	}

	public static void clearSp(String spName) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences(spName,
				UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		// Removes every key in the named file.
		editor.clear();
		editor.commit();
	}

	public static boolean is_HS_UploadFlag(Context context) {
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences("uploadflag_hs",
				UIUtils.getContext().MODE_PRIVATE);
		// The key is "flag" plus the current user name, so each user has a separate flag. Only a
		// stored 1 is true; a missing key defaults to 2 and reads false. The context argument is
		// not used.
		int i = sp.getInt("flag" + AppsDeviceParameters.CurrentUser_Name, 2);
		Log.i("hsflag", "get--->i = " + i);
		if (1 == i) {
			return true;
		} else {
			return false;
		}
	}

	public static void set_HS_UploadFlag(Context context, int flag){
		SharedPreferences sp = UIUtils.getContext().getSharedPreferences("uploadflag_hs", UIUtils.getContext().MODE_PRIVATE);
		Editor editor = sp.edit();
		Log.i("hsflag", "put--->i = " + flag);
		// Writes the same per-user key that is_HS_UploadFlag reads; passing 1 makes it return
		// true.
		editor.putInt("flag" + AppsDeviceParameters.CurrentUser_Name, flag);
		editor.commit();
	}

}
