/*
 * Holds the app-wide constants shared by the account, login and data-sync code as public static
 * members of one class that has no methods. Final int fields are compile-time constants that
 * callers inline, so a changed value only reaches a caller after that caller is recompiled. Final
 * String fields serve as fixed lookup keys. The non-final fields are shared mutable state: any
 * class can read or reassign them at any time, and every later reader sees the last write.
 */
package com.ellelor.baseclass;

public class Constants {
	/**
	 * These three start at -1, the same value as BIND_DEFAULT and FLAG_DEFAULT, and are not final,
	 * so until some class reassigns one it still equals BIND_DEFAULT.
	 */
	public static int STATION = -1;
	public static int BIND_STATION = -1;
	public static int NetStation = -1;
	public static final int BIND_DEFAULT = -1;
	/**
	 * Bind modes are not consecutive: NEW is 0, REGISTER 1, AUTO 2, then 6 and 8. Code must
	 * compare against these names rather than loop over a range.
	 */
	public static final int BIND_AUTO_ACCOUNT = 2;
	public static final int BIND_NEW_ACCOUNT = 0;
	public static final int BIND_REGISTER_ACCOUNT = 1;
	public static final int BIND_IHTALTH_BYTHIRD = 6;
	public static final int BIND_COUNTRY = 8;

	/**
	 * Not final, unlike the key strings around it, so its text can be replaced at run time for
	 * every later reader; ISLOGIN below behaves the same way.
	 */
	public static String CURRENT_USERNAME = "eMail";
	public static final String PRE_USERNAME = "pre_username";
	public static final String ISSHOWBP7 = "isshowBP7";
	public static final String ISSHOWBP5 = "isshowBP5";
	public static final int AUTOLOGIN = 1;
	/**
	 * AUTOLOGIN and INTENTAUTOLOGIN are both 1, so one switch cannot hold both as separate case
	 * labels.
	 */
	public static final int INTENTAUTOLOGIN = 1;
	public static final int INTENTNOTAUTOLOGIN = 2;
	public static final int INTENTGUIDE = 3;
	public static final String PO_CURRENTUSER_NAME = "PO";
	public static final String HS_CURRENTUSER_NAME = "HS";
	public static final String HS6_CURRENTUSER_NAME = "HS6";
	public static final String BP_CURRENTUSER_NAME = "BP";
	public static final String SHARE_CURRENT_USER = "currentUser123";
	public static final String MULITUSER_USERNAME = "mulituser_username";
	public static final String MULITUSER_LISTNAME = "mulituser_listname";
	public static final String MULITUSER_STATION = "mulituser_station";
	public static String ISLOGIN = "IsLogin";
	public static final String USERCOUNT = "usercount";
	public static final String IS_FIRST = "is_first";

	/** Login state code */
	public static final int LOGIN_SUCCESS = 100;
	/**
	 * HTTP-like numbers sit beside app-defined ones such as 101, 102 and 999. LOGIN_ERROR and
	 * SYNC_ERROR are both 404, so a received 404 cannot tell them apart.
	 */
	public static final int NO_NETWORK_CONNECTION = 101;
	public static final int CONNECTION_TIME_OUT = 102;
	public static final int DIFFERENT_SERVER = 409;
	public static final int LOGIN_ERROR = 404;
	public static final int SYNC_ERROR = 404;
	public static final int DOWN_AM_MAC_FAIL = 421;
	public static final int DOWN_USERINFO_ERROR = 415;
	public static final int VERIFY_FAIL = 414;
	public static final int NEWWORK_EXCEPTION = 999;

	/**
	 * USER_CHECK_SUCCESS_COMMON is 0 and USER_CHECK_SUCCESS_GUEST is -1. PASSWORD and
	 * FAIL_USER_CHECK_EMAIL_EMPTY are both 1, so any int comparison treats them as the same
	 * result.
	 */
	public static final int USER_CHECK_SUCCESS_COMMON = 0;
	public static final int FAIL_USER_CHECK_EMAIL_EMPTY = 1;
	public static final int PASSWORD = 1;
	public static final int FAIL_USER_CHECK_PASSWORD_EMPTY = 3;
	public static final int FAIL_USER_CHECK_PASSWORD_FORMAT = 4;
	public static final int CHECK_USERANDPASSWORD_EQUAL = 5;
	public static final int USER_CHECK_SUCCESS_GUEST = -1;
	public static final int CHECK_USER = 1002;
	public static final int BIND_FAIL = 1003;
	public static final int USER_IS_EXIT = 1001;
	public static final int USER_IS_NOT_EXIT = 1000;
	public static final int COUNTRYISNULL = 1004;
	public static final int COMPLETEUSERINFO = 1005;
	public static final int EXIT_ERROR = 1006;
	/**
	 * Shares 202 with USERNAME_ISNOT_EMAIL below.
	 */
	public static final int FAIL_USER_CHECK_EMAIL_FORMAT = 202;

	public static final int USERNAME_ISNOT_EMAIL = 202;
	public static final int VERIFY_USER_LOCKED = 206;
	/**
	 * LOGIN_FAIL_* and LOGIN_PASSWORD_* run from 1 to 5 and overlap the check codes above, so only
	 * the value's source tells which group it belongs to.
	 */
	public static final int LOGIN_FAIL_TWO = 2;
	public static final int LOGIN_PASSWORD_TWO = 5;
	public static final int LOGIN_FAIL_ONE = 1;
	public static final int LOGIN_PASSWORD_ONE = 3;
	public static final int LOGIN_BLACKUSER_LIST = 4;
	public static final int VERIFY_USER_DISABLE = 207;

	public static final int USERNAME_REPEAT = 201;
	public static final int SERVER_ADDRESS_ERROR = 208;
	public static final int PASSWORD_ISNOT_REQUIREMENTS = 203;
	public static final int VERIFY_NO_ACTIVITY = 205;
	public static final int VERIFY_USERNAME_OR_PASSWORD_ERROR = 204;

	/**
	 * No other int in this class falls in 5001 to 5006, the range these share with DATA_DONE,
	 * SHEALTH_CHANGE and SHEALTH_NOCHANGE further down.
	 */
	public static final int LOGIN_BUTTON_TRUE = 5001;
	public static final int LOGIN_BUTTON_FALSE = 5002;
	public static final int NO_ARROR = 5003;

	public static final int UNDEFINE_ERROR = 299;
	public static final int VERIFY_USER_NO_EXIST = 209;
	public static final int CANNOT_THIRDLOGIN = 233;
	public static final int REBIND = 232;
	public static final int INTERNAL_SERVER_ERROR = 500;
	public static final String NOPASSWORD = "nopassword";
	/**
	 * Only HASTENGXUNWEIBO starts true; as plain static booleans, any class can flip these
	 * switches.
	 */
	public static boolean HASTENGXUNWEIBO = true;
	public static boolean ISWEIXIN = false;
	public static boolean ISFACEBOOK = false;
	public static boolean ISEVERNOTE = false;
	public static boolean FLAG = false;
	public static int MULITUSER_ISCHOOSE = 0;
	public static final String FIRST_LOGIN = "first_login";
	public static final String FIRST_SHOWCOVER = "first_showCover";
	public static final String REPASSWORD_NOAUTOLOGIN = "repassword_noautologin";
	public static final String REMEMBER_PASSWORD = "remember_password";
	public static final String THRID_LOGIN_STATION = "thrid_login_station";
	public static final String THIRD_MIX_TOGETHER = "third_mix_together";
	public static final String LOGIN_FLAG = "login_flag";
	/**
	 * Starts null, as do user_userinfo_nation, userCountryCode and FACEBOOK_IDS further down, so
	 * readers must check for null until something assigns them.
	 */
	public static String BEST_ACCOUNT;
	public static boolean ARRORFLAG = false;
	public static boolean NODIALOG = false;
	public static boolean CHANGE_USER = false;
	public static final int USUAL = 0;
	/**
	 * USUAL, LOADMORE and LOADFRISTDATA are 0, 20 and 30, all distinct, so one int can carry any
	 * of them without ambiguity.
	 */
	public static final int LOADMORE = 20;
	public static final int LOADFRISTDATA = 30;
	public static final int LISTVIEW_LONGCLICK = 2;
	public static final String BINDCHOOSEACCOUNT = "bindchooseaccount";
	public static final String FROMWHICHACTIVITY = "fromwhichactivity";
	public static final String LIFTMENUPOSITION = "liftMenuPosition";
	public static final String POSITION = "position";
	public static final int DELAY_TIME = 600;
	public static final int FLAG_DEFAULT = -1;
	public static final int DATA_DONE = 5004;
	public static final int LOGINPROCESS = 7;
	public static final int LOADINGERROR = 5;
	public static boolean STOP_SCAN = false;
	/**
	 * THIRD_ACCOUNT and OLDTHIRDACCOUND start as empty strings rather than null, so calling String
	 * methods on them does not throw before a value is set.
	 */
	public static String THIRD_ACCOUNT = "";
	public static final int GOTOMAINACTIVITY = 4;
	public static final int GOTOMAINACTIVITYBYNETWORK = 6;
	public static final String CONFIRMCOUNTRY = "confirmcountry";
	public static final String CONFIRMCOUNTRYNNAME = "confirmcountrynname";
	public static final String CONFIRMCOUNTRYBOLEAN = "confirmcountrybolean";
	public static final String CONFIRMCOUNTRYUNSERINFOBOLEAN = "confirmcountryunserinfobolean";
	public static final String SHEALTH_NICKNAME = "shealth_nickname";
	public static final String SHEALTH_USERNAME = "shealth_username";
	public static final String SHEALTH_CHECK = "shealth_check";
	public static final int SHEALTH_CHANGE = 5005;
	public static final int SHEALTH_NOCHANGE = 5006;
	public static final int REL_CANCLE = 0;
	public static final int REL_DELETE = 1;
	public static final String SHEALTH_SAVETIME_BP = "shealth_savetime_bp";
	public static final String SHEALTH_CHANGE_TIME = "shealth_change_time";
	public static final String SHEALTH_SAVETIME_HS = "shealth_savetime_hs";
	public static final String SHEALTH_SAVETIME_PO = "shealth_savetime_po";
	public static String OLDTHIRDACCOUND = "";
	public static boolean amSearching = true;
	public static boolean DOWNLOADUSERINFOFLAG = false;
	public static boolean RECOMPLETEUSERINFOR = false;
	/**
	 * Not final, so the count of 3 can be changed at run time.
	 */
	public static int NUM_PAGES = 3;

	public static final String HS_OLDDATAID = "HS_OLDDATAID";
	public static final String PO_OLDDATAID = "PO_OLDDATAID";
	public static final String BP_OLDDATAID = "BP_OLDDATAID";

	/**
	 * All six flags start true. HS, PO and BP each have their own pair, so one can be changed
	 * without touching the others.
	 */
	public static boolean HS_FLAG_UP = true;
	public static boolean PO_FLAG_UP = true;
	public static boolean BP_FLAG_UP = true;

	public static boolean HS_FLAG = true;
	public static boolean PO_FLAG = true;
	public static boolean BP_FLAG = true;

	public static final String KEY_Protect_App = "key_protect_app";

	public static final String PREFS_DEVICE_ID = "device_id";
	public static final String PREFS_FILE = "device_id.txt";
	public static final String SAVEDEVICEID = "saveDeviceId";
	public static final String SAVEDEVICEIDTS = "savedeviceidts";

	/**
	 * Two-letter codes held in a public, non-final array, so any class can replace the array or
	 * its elements. A membership test compares strings, so a code must match an entry exactly as
	 * stored here.
	 */
	public static String[] euItem = { "AL", "AZ", " IE", " EE", "AD", "AT",
			" BY", "BG", " BE", "IS", " PL", "DK", "DE", "RU", "FR", " FO",
			"VA", " FI", "GE", " GG", "NL", " ME", " CZ", "HR", " LV", " LT",
			" LI", " LU", " RO", "IM", "MT", "MK", " MD", " MC", " NO", "PT",
			"SE", " CH", " RS", " CY", " SM", "SK", "SI", "TR", " UA", "ES",
			"GR", "HU", " IT", " GB", "JE",
			"GI", "PF", "GF", // 其他地区
			" TF", "MF", "BQ", "AN", "SX", "VG", "IO" };

	/**
	 * FAQ
	 */
	public static String FAQ_ACT_POSITION = "faq_act_position";
	public static String FAQ_ACT_SECOND_POSITION = "faq_act_second_position";
	public static String FAQ_ACT_DETIAL_TITLE = "faq_act_detial_title";
	public static String FAQ_ACT_DETIAL = "faq_act_detial";

	/**
	 * FAQ Language
	 */
	public static String LANGUAGE_ARABIC = "ar";
	/**
	 * These language codes follow ISO 639-1. Like the FAQ keys above they are not final, so a
	 * reassignment changes what every later reader compares against.
	 */
	public static String LANGUAGE_FRENCH = "fr";
	public static String LANGUAGE_GERMAN = "de";
	public static String LANGUAGE_GREEK = "el";
	public static String LANGUAGE_FARSI = "fa";
	public static String LANGUAGE_DUTCH = "nl";
	public static String LANGUAGE_PORTUGUESE = "pt";
	public static String LANGUAGE_SPANISH = "es";
	public static String LANGUAGE_ITALIAN = "it";
	public static String LANGUAGE_ROMANIAN = "ro";
	public static String user_userinfo_nation;
	public static String userCountryCode;

	public static String[] FACEBOOK_IDS;

	public static boolean isHomeKey = false;

	/** Preference key of the user's photo; suffix added to the MD5 of the user name to make the account id. */
	public static final String USER_PHOTO = "user_photo";
	public static final String SYS_SUFFIX_ADDRESS = "@ellelor.account";
	/** Preference files of the app update check: download size and download address. */
	public static final String IHEALTH_UPDATE_SIZE = "update_size";
	public static final String IHEALTH_UPDATE_URL = "update_url";
	/** Base address of the cloud's api5 calls (a host setting, like AppsDeviceParameters.RegionHost). */
	public static String BASE_URL = "https://api.cloudhost.example:443/api5/";

}
