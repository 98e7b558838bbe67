/*
 * Holds mutable static fields that any screen or thread reads and writes with no locking, so each
 * value lasts for the process and goes back to these initial values only when the process
 * restarts. Changing a field changes it for every reader at once, which is how hosts, the
 * signed-in session, sync flags, chart ranges and shared typefaces reach code that never passes
 * them around.
 */
package com.ellelor.main;

import android.graphics.Typeface;

import com.ellelor.login.dao.CurrentUserBean;
import com.ellelor.shealth.ShealthHandler;

import java.util.List;

/**
 * Process-wide settings and session state that the screens, cloud calls and timers share.
 * The hosts are plain settable fields, so a run can point them at a server of its own.
 */
public class AppsDeviceParameters {

	/** Intent extra keys of the device broadcast that Frame_Center reads. */
	public static final String DEVICE_TYPE = "DEVICE_TYPE";
	public static final String DEVICE_MODEL = "DEVICE_MODEL";

	/** Cloud host of the current user; Address is the api5 path on it. MainActivity resets it to this value. */
	public static String RegionHost = "https://api.cloudhost.example:443";
	/**
	 * Address is built once when the class loads, so assigning RegionHost later leaves Address on
	 * the old host until Address is assigned as well.
	 */
	public static String Address = RegionHost + "/api5/";
	public static boolean isEuropeHost = false;
	/** Set by Method.checkOfficial for the signed build only. */
	public static boolean isOfficial = false;
	public static boolean isDebugZendesk = true;
	/** When false User_Welcome uploads the crash logs. */
	public static boolean modifyApp = false;
	public static boolean isLog = true;
	public static String packageName = "com.ellelor";

	/** The signed-in user. */
	public static String CurrentUser_Name = "";
	public static String CurrentUser_Pwd = "";
	/**
	 * CurrentUser_UserID and userID are separate fields; setting one leaves the other unchanged.
	 */
	public static int CurrentUser_UserID = 0;
	public static String CurrentUser_Name_regionHost = "";
	public static String CurrentUser_Name_thirdToken = "";
	public static String User_Userpass = "";
	public static int userID = 0;
	public static String AccessToken = "";
	public static String RefreshToken = "";
	public static String cloudUserMac = "";
	public static boolean UserOnline = false;
	/**
	 * Starts as an empty bean rather than null, so readers can call it before any user has signed
	 * in.
	 */
	public static CurrentUserBean currentUserBean = new CurrentUserBean();
	/**
	 * Unlike the other lists and beans here, easy starts as null.
	 */
	public static List<?> easy;
	public static int daily_activity = 1;
	public static int ActivePlan = 0;
	public static int fullScopeSwimGoal = 30;

	/** Sync and screen state. */
	public static boolean isNetSync = false;
	public static int number_uploading = 0;
	public static int application_flag = 0;
	public static boolean flag = false;
	public static boolean is_add_device = false;
	public static boolean is_am_sync = false;
	public static boolean shouldShowWaveGuide = false;
	public static int AMTrendsType = 0;
	public static int BPTrendsType = 0;
	public static int HSTrendsType = 0;
	public static int POTrendsType = 0;

	/** Firmware version of the AM3 edition that takes the x-B instruction set. */
	public static String AccessoryFirmwareVersion = "0";

	/** S Health link. */
	public static boolean SHEALTFLAG = false;
	public static boolean SHEALT_TOSHOWDATAXIE = false;
	public static boolean GETHEATHDATA = false;
	public static String Shealth_username = "";
	public static ShealthHandler shealthHandler;

	/** Place and weather stored with each measurement. */
	public static double lat = 0;
	/**
	 * 0 is a valid coordinate, so these starting values cannot be told apart by value alone from a
	 * real fix at 0,0.
	 */
	public static double lon = 0;
	public static String code = "";
	public static String temp = "";
	public static String humidity = "";
	public static String pressure = "";

	/** Screen size in pixels, set at the start from AdaptationUtils. */
	public static int screenWidth = 720;
	public static int screenHeigh = 1280;
	/** How far beyond the trend chart's edges (in 720x1280 design pixels) points are still drawn. */
	public static float view_left = 100;
	public static float view_right = 1380;

	public static Typeface typeFace = Typeface.DEFAULT;
	/**
	 * Typeface.create finds each face by family name and falls back to the platform's default
	 * family when that name is not present, so no font asset is loaded here.
	 */
	public static Typeface typeFace_light = Typeface.create("sans-serif-light", Typeface.NORMAL);
	public static Typeface typeFace_Medium = Typeface.create("sans-serif-medium", Typeface.NORMAL);
	public static Typeface typeFace_number = Typeface.create("sans-serif-condensed", Typeface.NORMAL);
	/**
	 * typeFace_BebasNeue is created from the bold condensed system family, not from a bundled font
	 * file.
	 */
	public static Typeface typeFace_BebasNeue = Typeface.create("sans-serif-condensed", Typeface.BOLD);
}
