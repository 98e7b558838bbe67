/*
 * Static helpers used across the app, grouped by the data they handle: byte arrays for device
 * packets (slicing, merging, hex text, CRC, big-endian integers), dates and epoch seconds, weight,
 * height, pressure and distance units rounded through BigDecimal, shared-preference storage of IDs
 * and host types, and SQLite lookups keyed on AppsDeviceParameters.CurrentUser_Name. Most methods
 * are stateless and independent. The shared state is the static context set by the constructor,
 * lastClickTime for click filtering, codelist refilled by readCodeData, and the image directory
 * used by the bitmap helpers. checkOfficial and hasCenterHost write into AppsDeviceParameters, so
 * the order in which they run decides which RegionHost later code sees.
 */
package com.ellelor.utils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import lombok.SneakyThrows;

import org.apache.http.util.EncodingUtils;
import org.json.JSONArray;
import org.json.JSONTokener;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Apart from getZonesDatestr, every member is static; an instance only serves to store a context
 * in the static field.
 */
public class Method {
	
	/**
	 * Host type codes stored by setHostType and read by getHostType, which falls back to HOST_US
	 * (1) when a key has no stored value.
	 */
	public static final int HOST_CHN = 0;
	
	public static final int HOST_US = 1;
	
	public static final int HOST_EU = 2;
	
	
	/**
	 * Directory for the bitmap helpers: saveMyBitmap and saveMyBitmap_low write "<id>.png" here,
	 * readMyBitmap and PicPathToBase64 read from it.
	 */
	private static final String currentImageFilePath = "/mnt/sdcard/iHealth3";
	

	public static Boolean isFristIntoUserInfo = true;

	private static String TAG = "Method";

	/**
	 * Each constructor call replaces this static context, so the last Method instance created
	 * wins.
	 */
	private static Context context;
	/**
	 * Starts at 0, so the first isFastDoubleClick call is accepted; only accepted clicks update
	 * it.
	 */
	public static long lastClickTime;

	public Method(Context context) {
		Method.context = context;
	}
	
	/**
	 * mkdirs also creates missing parent folders and does nothing when the directory already
	 * exists.
	 */
	public static void createImageSaveDirectory()
	{
		File f = new File(currentImageFilePath);
		if (!f.exists()) {
			f.mkdirs();
		}
	}
	
	/**
	 * Copies len bytes starting at offset; len of 0 or less returns null instead of an empty
	 * array. offset + len must not pass buf.length. Example: buf {1,2,3,4}, offset 1, len 2 gives
	 * {2,3}.
	 */
	public static byte[] BufferCut(byte[] buf,int offset,int len)
	{
		if(len>0)
		{
			byte[] res = new byte[len];
			for(int i=offset;i<offset+len;i++)	res[i-offset]=buf[i];
			return res;
		}
		return null;
	}
	
	/**
	 * A null Buf1 returns Buf2 itself, so a caller can start from null and append chunk after
	 * chunk. Buf2 must be non-null once Buf1 is. Example: {1,2} and {3} give {1,2,3}.
	 */
	public static byte[] BufferMerger(byte[] Buf1,byte[] Buf2)
	{
		if(Buf1==null) return Buf2;
		else
		{
			byte[] res = new byte[Buf1.length+Buf2.length];
			for(int i=0;i<Buf1.length;i++) res[i]=Buf1[i];
			for(int i=0;i<Buf2.length;i++) res[Buf1.length+i]=Buf2[i];
			return res;
		}
	}
	/**
	 * Appends only Buf2[start] up to but not including Buf2[next]. Example: Buf1 of 3 bytes, start
	 * 2, next 5 gives a 6-byte array ending in Buf2[2], Buf2[3], Buf2[4].
	 */
	public static byte[] BufferMergerEx(byte[] Buf1,byte[] Buf2,int start,int next)
	{
		if(Buf1==null) return Buf2;
		else
		{
			byte[] res = new byte[Buf1.length+(next-start)];
			for(int i=0;i<Buf1.length;i++) res[i]=Buf1[i];
			for(int i=start;i<next;i++) res[Buf1.length+(i-start)]=Buf2[i];
			return res;
		}
	}
	/**
	 * Reverses the byte order inside each of four 4-byte groups. The result is 16 bytes long and
	 * src needs at least 16. Example: src 0..15 gives 3,2,1,0,7,6,5,4,11,10,9,8,15,14,13,12.
	 */
	public static byte[] reverseByteArray(byte[] src) {

		byte[] temp = new byte[16];
		for (int i = 0; i < 4; i++) {
			temp[i] = src[3 - i];

		}
		for (int i = 4; i < 8; i++) {
			temp[i] = src[7 - i + 4];
		}
		for (int i = 8; i < 12; i++) {
			temp[i] = src[11 - i + 8];
		}
		for (int i = 12; i < 16; i++) {
			temp[i] = src[15 - i + 12];
		}
		
		return temp;
	}
	
	/**
	 * Swaps the two nibbles of every byte, keeping the length: 0x12 becomes 0x21 and 0xAB becomes
	 * 0xBA. Masking with 0xf0 before the shift keeps sign bits out of the low nibble.
	 */
	public static byte[] swapByteArray(byte[] src) {
		byte[] temp = new byte[src.length];
       for (int i = 0; i < src.length; i++) {
    	   byte odd, even;
           odd = (byte) ((src[i] & 0x0f)<<4);
           even = (byte) ((src[i] & 0xf0)>>4);
           temp[i] = (byte) (odd | even);
       }
       
       return temp;
    }
	
	/**
	 * The loop stops before index length, so the third argument is an end position, not a count.
	 * Example: offset 2, length 5 formats bytes 2, 3 and 4 as six uppercase hex digits.
	 */
	public static String Bytes2HexStringEx(byte[] buf,int offset,int length)
	{
		StringBuilder res = new StringBuilder();
		
		for(int i=offset;i<length;i++)
		{
			// Masking with 0xff turns a negative byte into 0..255, so -1 becomes "ff" rather than
			// eight digits; single digits are then padded with a leading zero.
			String t = Integer.toHexString(buf[i] & 0xff);   
	        if(t.length()==1)
	        {   
	            t = '0'+t;   
	        }   
	        res.append(t.toUpperCase());
		}   
		return res.toString();
	}
	/**
	 * Two uppercase hex digits per byte over the whole array: {0x0A, (byte)0xFF} gives "0AFF", and
	 * an empty array gives "". hexStringToByte reverses it.
	 */
	public static String Bytes2HexString(byte[] b)
	{   
	    String ret = "";   
	    for (int i = 0; i < b.length; i++) 
	    {   
	        String hex = Integer.toHexString(b[i] & 0xFF);   
	        if(hex.length()==1)
	        {   
	            hex = '0'+hex;   
	        }   
	        ret = ret + hex.toUpperCase();   
	    }   
	    return ret;   
	}
	/**
	 * Widens the first macLength bytes to unsigned values 0..255, so (byte)0x80 (-128) becomes
	 * 128. macLength must not exceed mac.length.
	 */
	public static int[] hexByteToInt(byte[] mac, int macLength){
		int[] macInt = new int[macLength];
		
		for(int i= 0; i < macLength; i++){
			macInt[i] = (int) mac[i];
			if(macInt[i] < 0){macInt[i] += 256;}
			
		}
		return macInt;
	}
	
	
	
	/**
	 * Returns true only when the device reports FEATURE_BLUETOOTH_LE and the API level passes a
	 * gate that is stricter (above 18) for one manufacturer checked by name than for others (18 or
	 * above). Each false path shows an alert whose button only dismisses it, so context must be
	 * able to host a dialog; the method returns before the user reacts.
	 */
	@SuppressLint("InlinedApi")
	public static boolean checkBLEEnable(final Context context) {
		boolean result = context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE);
		Log.i(TAG, "低功耗硬件支持标示 bluetooth_le = " + result);

		if (result) {
			if (Build.MANUFACTURER.equals("samsung")) {
				if (Build.VERSION.SDK_INT > 18) {
					Log.i(TAG, "低功耗可用 Build.VERSION.SDK_INT = "
							+ Build.VERSION.SDK_INT + "Build.MANUFACTURER ="
							+ Build.MANUFACTURER);
					return true;
				} else {
					Log.i(TAG, "低功耗不可用 Build.VERSION.SDK_INT = "
							+ Build.VERSION.SDK_INT + "Build.MANUFACTURER ="
							+ Build.MANUFACTURER);
					// Each of the three failure paths shows its own message resource, while all
					// three share the button label resource.
					AlertDialog alert = new AlertDialog.Builder(context)
							.setMessage(
									context.getResources().getString(
											2131296645))
							.setPositiveButton(
									context.getResources().getString(
											2131296880),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).create();
					alert.show();
					return false;
				}
			} else {
				if (Build.VERSION.SDK_INT >= 18) {
					Log.i(TAG, "低功耗可用 Build.VERSION.SDK_INT = "
							+ Build.VERSION.SDK_INT + "Build.MANUFACTURER ="
							+ Build.MANUFACTURER);
					return true;
				} else {
					Log.i(TAG, "低功耗不可用 Build.VERSION.SDK_INT = "
							+ Build.VERSION.SDK_INT + "Build.MANUFACTURER ="
							+ Build.MANUFACTURER);
					AlertDialog alert = new AlertDialog.Builder(context)
							.setMessage(
									context.getResources().getString(
											2131296644))
							.setPositiveButton(
									context.getResources().getString(
											2131296880),
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
										}
									}).create();
					alert.show();
					return false;
				}
			}
		} else {
			Log.i(TAG, "低功耗不可用,硬件支持标示 bluetooth_le = " + result);
			Log.i(TAG, "低功耗不可用 Build.VERSION.SDK_INT = "
					+ Build.VERSION.SDK_INT + "Build.MANUFACTURER ="
					+ Build.MANUFACTURER);
			AlertDialog alert = new AlertDialog.Builder(context)
					.setMessage(
							context.getResources().getString(
									2131296643))
					.setPositiveButton(
							context.getResources().getString(
									2131296880),
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int which) {
								}
							}).create();
			alert.show();
			return false;
		}
	}

	/**
	 * Makes the same decision as checkBLEEnable but without logging or dialogs, so it can run
	 * without a UI; a missing BLE feature gives false.
	 */
	@SuppressLint("InlinedApi")
	public static boolean isSupportBLE(final Context context) {
		boolean result = false;
		if (context.getPackageManager().hasSystemFeature(
				PackageManager.FEATURE_BLUETOOTH_LE)) {
			result = true;
			if (Build.MANUFACTURER.equals("samsung")) {
				if (Build.VERSION.SDK_INT > 18) {
					return true;
				} else {
					return false;
				}
			} else {
				if (Build.VERSION.SDK_INT >= 18) {
					return true;
				} else {
					return false;
				}
			}
		}
		return result;
	}
	
	/**
	 * "" and "--" map to 0; anything else goes to Float.parseFloat, so text that is not a number
	 * throws NumberFormatException.
	 */
	public static float stringToFloat(String temp){
		Log.e("rere", temp);
		if(!temp.equals("")&&!temp.equals("--")&&temp!=null){
			return Float.parseFloat(temp);
		}else
		{
			return 0;
		}
		
	}

	/**
	 * Offset from UTC in hours for the default zone, adding the DST saving only while it is in
	 * effect now. Example: raw offset -5 h with a 1 h saving in summer gives -4.0; half-hour zones
	 * give values such as 5.5.
	 */
	public static float getTimeZone() {
		float zone_s = (float) TimeZone.getDefault().getDSTSavings()
				/ (float) (3600 * 1000);
		boolean daylight = TimeZone.getDefault().inDaylightTime(new Date());
		float zone = (float) TimeZone.getDefault().getRawOffset()
				/ (float) (3600 * 1000);

		if (daylight) {
			zone = zone + zone_s;
		}
		return zone;
	}

	/**
	 * True only when the system 12/24 setting is exactly "24"; an unset (null) or "12" setting
	 * gives false.
	 */
	public static boolean getTimer_TIME_12_24(Context context) {
		boolean tag = false;
		String strTimeFormat = android.provider.Settings.System.getString(
				context.getContentResolver(),
				android.provider.Settings.System.TIME_12_24);
		if (strTimeFormat != null && strTimeFormat.equals("24")) {
			tag = true;
		}
		return tag;
	}

	/**
	 * Appends midnight to a "yyyy-MM-dd" date and parses it in the default time zone, returning
	 * epoch seconds. A parse failure is logged and gives 0.
	 */
	public static long BirthdayToLong(String timerstr) {
		long timerStamp = 0;
		SimpleDateFormat formTime = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		formTime.setTimeZone(TimeZone.getDefault());
		Date TimerStr = new Date();
		timerstr += " 00:00:00";
		try {
			TimerStr = formTime.parse(timerstr);
			timerStamp = TimerStr.getTime() / 1000;
		} catch (Exception e) {
			Log.e("aa", "getDefaultTimerStr Exception ");
			e.printStackTrace();
		}

		return timerStamp;
	}

	/**
	 * Inverse of BirthdayToLong: epoch seconds are formatted as a local "yyyy-MM-dd"; the preset
	 * default is returned only if format throws.
	 */
	public static String LongToBirthday(long longtime) {
		Date date = new Date(longtime * 1000);
		SimpleDateFormat formTime = new SimpleDateFormat("yyyy-MM-dd");
		formTime.setTimeZone(TimeZone.getDefault());
		String birthday = "1988-01-01";
		try {
			birthday = formTime.format(date);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return birthday;
	}

	/**
	 * The current local time with the year field raised by two, formatted as "yyyy-MM-dd
	 * HH:mm:ss".
	 */
	public static String afterTwoYears() {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(System.currentTimeMillis());
		calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + 2);
		Date date = new Date(calendar.getTimeInMillis());
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date);
	}

	public static Boolean checkEmail(String email) {
		Boolean bFlag = false;
		String regexstr = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
		Pattern p = Pattern.compile(regexstr);
		Matcher matcher = p.matcher(email);
		bFlag = matcher.matches();
		return bFlag;
	}


	// Marks the build as official when a signing certificate's SHA1 hash matches.
	public static void checkOfficial() {
		PackageInfo info;
		try {
			info = UIUtils.getContext().getPackageManager()
					.getPackageInfo(UIUtils.getContext().getPackageName(), PackageManager.GET_SIGNATURES);

			// Each signing certificate is hashed on its own, so a match on any one of them is
			// enough.
			for (Signature signature : info.signatures) {
				MessageDigest md;
				md = MessageDigest.getInstance("SHA1");
				md.update(signature.toByteArray());
				Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT) + "--:" + info.signatures.toString());

				if (
						(Base64.encodeToString(md.digest(), Base64.DEFAULT).equals("ZZw7tVFIGspaCh/HQ4LzItYT42s="))
						){
						// A match switches the shared parameters to the official state: isOfficial
						// is set, RegionHost is replaced with a fixed host, and the debug flag
						// tested below is cleared.
						AppsDeviceParameters.isOfficial = true;

						AppsDeviceParameters.RegionHost = "https://api.vendor.example:443";

						if(AppsDeviceParameters.isDebugZendesk)
							AppsDeviceParameters.isDebugZendesk = false;

				}

			}
		} catch (Exception e) {
			// Any failure, such as a failed package lookup or a missing digest algorithm, is only
			// printed, and the parameters keep their earlier values.
			e.printStackTrace();
		}
	}
	
	/**
	 * find() returns true as soon as one ASCII or full-width punctuation character from the set
	 * appears anywhere. "ab#c" gives true; "abc_1" gives false, because neither underscore nor
	 * digits are in the set.
	 */
	public static boolean checkSpecific(String str) {
		String regEx = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
		Pattern pattern = Pattern.compile(regEx);
		Matcher match = pattern.matcher(str);
		if (match.find()) {
			return true;
		} else {
			return false;
		}
	}
	

	/**
	 * Formats with the default locale and time zone.
	 */
	public static String getDateStr_yyMMdd(Date dateValue) {
		String dateStr = "";
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		dateStr = formatter.format(dateValue);
		return dateStr;
	}

	/**
	 * Walks the XML resource and adds one map per <country> start tag: "countryname" holds the
	 * tag's first attribute and "name" its text. nextText consumes the text and the end tag before
	 * next() moves on. On a parse error the entries collected so far are returned.
	 */
	public static List<Map<String, String>> getEurope(Context context) {
		List<Map<String, String>> list = new ArrayList<Map<String, String>>();
		XmlResourceParser xmlParser = context.getResources().getXml(
				2131099648);
		Map<String, String> map = null;
		try {
			while (xmlParser.getEventType() != XmlPullParser.END_DOCUMENT) {
				if (xmlParser.getEventType() == XmlPullParser.START_TAG) {
					if (xmlParser.getName().equals("country")) {
						map = new HashMap<String, String>();
						map.put("countryname", xmlParser.getAttributeValue(0));
						map.put("name", xmlParser.nextText());
						list.add(map);
					}
				}
				xmlParser.next();
			}
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Rounds half-up to one decimal using the exact binary value of the float, so 0.25f gives 0.3,
	 * but 1.15f, which is stored slightly below 1.15, gives 1.1.
	 */
	public static float getFloat(float value) {
		BigDecimal bg = new BigDecimal(value);
		Float float2 = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		return float2;
	}

	/**
	 * Parses "yyyy-MM-dd" leniently, then rebuilds the date from Date.toString(), whose
	 * space-separated fields are weekday, month name, day, time, zone and year. The month name
	 * becomes a two-digit number, field 5 supplies the year and field 2 the day, so "2020-1-5"
	 * becomes "2020-01-05". Text that cannot be parsed comes back unchanged.
	 */
	public static String getNormalTime(String str) {
		String[] arrays = new String[12];
		arrays[0] = "Jan";
		arrays[1] = "Feb";
		arrays[2] = "Mar";
		arrays[3] = "Apr";
		arrays[4] = "May";
		arrays[5] = "Jun";
		arrays[6] = "Jul";
		arrays[7] = "Aug";
		arrays[8] = "Sep";
		arrays[9] = "Oct";
		arrays[10] = "Nov";
		arrays[11] = "Dec";

		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date = format.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			Log.e(TAG, "转化阿拉伯时间字符串失败，直接返回原字符串");
			return str;
		}
		if (date != null) {
			String temp = date.toString();
			String[] temparray = temp.split(" ");
			for (int i = 0; i < arrays.length; i++) {
				if (arrays[i].equals(temparray[1])) {
					if (i < 9) {
						temparray[1] = "0" + (i + 1);
					} else {
						temparray[1] = "" + (i + 1);
					}
					break;
				}
			}
			str = temparray[5] + "-" + temparray[1] + "-" + temparray[2];
		}

		return str;
	}

	/**
	 * Current local time as "yyyy-MM-dd HH:mm:ss"; the only instance method in the class.
	 */
	public String getZonesDatestr() {
		SimpleDateFormat formTime = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		formTime.setTimeZone(TimeZone.getDefault());
		Date TimerStr = new Date();
		String dateStr = formTime.format(TimerStr);
		return dateStr;
	}

	@SuppressLint("SimpleDateFormat")
	public static long String2TS(String TimeStr) {
		long timerStamp = -1;
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		TimeZone tz = TimeZone.getTimeZone("GMT");
		sdf.setTimeZone(tz);
		Date date;
		try {
			date = sdf.parse(TimeStr);
			timerStamp = date.getTime();
			timerStamp = timerStamp / 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return timerStamp;
	}

	@SuppressLint("SimpleDateFormat")
	public static long BirthdayToLongForUser(String timerstr) {
		long timerStamp = 0;
		SimpleDateFormat formTime = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		formTime.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date TimerStr = new Date();
		timerstr += " 00:00:00";
		try {
			TimerStr = formTime.parse(timerstr);
			timerStamp = TimerStr.getTime() / 1000;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return timerStamp;
	}

	/**
	 * Splits seconds into hours, minutes and seconds and leaves out zero parts; leading spaces
	 * differ by branch. Examples: 3661 gives "1h1min1s", 3605 gives " 1h5s", 90 gives " 1min30s",
	 * 45 gives "  45s" and 0 gives "  0s".
	 */
	public static String SecToTime(int seconds) {
		String temp = "";
		int hour = seconds / 3600;
		int minute = ((seconds % 3600) / 60);
		int second = ((seconds % 3600) % 60);
		if (hour == 0 && minute != 0 && second != 0) {
			temp = "" + " " + minute + "min" + second + "s";
		} else if (hour != 0 && minute == 0 && second != 0) {
			temp = "" + " " + hour + "h" + second + "s";
		} else if (hour != 0 && minute != 0 && second == 0) {
			temp = "" + " " + hour + "h" + minute + "min";
		} else if (hour != 0 && minute == 0 && second == 0) {
			temp = "" + "  " + hour + "h";
		} else if (hour == 0 && minute != 0 && second == 0) {
			temp = "" + "  " + minute + "min";
		} else if (hour == 0 && minute == 0 && second != 0) {
			temp = "" + "  " + seconds + "s";
		} else if (hour == 0 && minute == 0 && second == 0) {
			temp = "" + "  " + seconds + "s";
		} else {
			temp = "" + hour + "h" + minute + "min" + second + "s";
		}
		return temp;
	}

	/**
	 * Values 1 to 12 map to English month abbreviations; values above 12 or below 0 give the empty
	 * string.
	 */
	public static String intToString(int value) {
		String result = "";
		switch (value) {
		case 0:
			result = "Jan";
			break;
		case 1:
			result = "Jan";
			break;
		case 2:
			result = "Feb";
			break;
		case 3:
			result = "Mar";
			break;
		case 4:
			result = "Apr";
			break;
		case 5:
			result = "May";
			break;
		case 6:
			result = "Jun";
			break;
		case 7:
			result = "Jul";
			break;
		case 8:
			result = "Aug";
			break;
		case 9:
			result = "Sep";
			break;
		case 10:
			result = "Oct";
			break;
		case 11:
			result = "Nov";
			break;
		case 12:
			result = "Dec";
			break;
		default:
			break;
		}
		return result;
	}

	/**
	 * Downloads the image, decodes it and saves it as "<ID>.png" in the image directory. Returns
	 * true once those steps ran without an exception; any exception is swallowed and gives false.
	 * It does network I/O, so it must not run on the main thread.
	 */
	public static boolean getNetWorkPicture(String url, String ID) {
		boolean flag = false;
		try {
			byte[] data = getImage(url);
			if (data != null) {
				Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0,
						data.length);
				saveMyBitmap(ID, bitmap);
				flag = true;
			}
		} catch (Exception e) {
		}
		return flag;
	}

	/**
	 * Returns the body only for HTTP 200; any other status or any exception gives null. For error
	 * statuses getInputStream already throws, which also ends in the null path.
	 */
	public static byte[] getImage(String path) {
		try {

			URL url = new URL(path);
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();

			conn.setDoInput(true);

			conn.connect();
			InputStream inStream = conn.getInputStream();

			if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {

				byte[] datareturn = readStream(inStream);
				return datareturn;
			}
		} catch (Exception e) {
			return null;
		}

		return null;

	}

	/**
	 * Reads to end of stream in 1 KB chunks and closes the input stream, so the caller must not
	 * use it again.
	 */
	public static byte[] readStream(InputStream inStream) throws IOException {

		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		byte[] buffer = new byte[1024];
		int len = 0;

		while ((len = inStream.read(buffer)) != -1) {
			outStream.write(buffer, 0, len);
		}

		outStream.close();
		inStream.close();
		return outStream.toByteArray();
	}

	/**
	 * True only for MEDIA_MOUNTED; read-only or removed storage gives false.
	 */
	public static boolean isHaveSdcard() {
		if (Environment.getExternalStorageState().equals(
				android.os.Environment.MEDIA_MOUNTED)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * A null bitmap is logged and ignored. The directory is created only when external storage is
	 * mounted, and createNewFile throws IOException to the caller if the directory is missing. An
	 * existing file with the same id is overwritten.
	 */
	public static void saveMyBitmap(String id, Bitmap bitmap) throws IOException {
		if (bitmap == null) {
			LogUtils.i("图片是null：");
			return;
		} else {
			if (isHaveSdcard()) {
				createImageSaveDirectory();
			}
			File file = new File(currentImageFilePath + "/" + id
					+ ".png");
			LogUtils.i("saveBitmap" + ":" + currentImageFilePath + "/" + id
					+ ".png");
			file.createNewFile();
			FileOutputStream fOut = null;
			try {
				fOut = new FileOutputStream(file);
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IllegalStateException errIllgalState) {
				errIllgalState.printStackTrace();
			}

			bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
			try {
				fOut.flush();
			} catch (IOException e) {
				e.printStackTrace();
			}
			try {
				fOut.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
			LogUtils.i("推按不是null");
		}
	}
	
	/**
	 * Writes to the same "<id>.png" path as saveMyBitmap, passing quality 30 to compress.
	 */
	public static void saveMyBitmap_low(String id, Bitmap bitmap) throws IOException {
		if (isHaveSdcard()) {
			createImageSaveDirectory();
		}
		File file = new File(currentImageFilePath + "/" + id
				+ ".png");
		Log.d(TAG, "saveBitmap" + ":" + currentImageFilePath + "/" + id
				+ ".png");
		file.createNewFile();
		FileOutputStream fOut = null;
		try {
			fOut = new FileOutputStream(file);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IllegalStateException errIllgalState) {
			errIllgalState.printStackTrace();
		}

		bitmap.compress(Bitmap.CompressFormat.PNG, 30, fOut);
		try {
			fOut.flush();
		} catch (IOException e) {
			e.printStackTrace();
		}
		try {
			fOut.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * id is used as the complete file name, with no ".png" added, unlike the save helpers.
	 * Unmounted storage gives null, and a missing file throws FileNotFoundException to the caller.
	 */
	public static Bitmap readMyBitmap(String id) throws IOException {

		Bitmap Corp = null;
		if (isHaveSdcard()) {
			createImageSaveDirectory();
			Corp = BitmapFactory.decodeStream(new FileInputStream(currentImageFilePath + "/" + id));
		}
		return Corp;
	}

	/**
	 * Factor 2.2046154, rounded half-up to one decimal: 70 kg gives 154.3 lb.
	 */
	public static float getWeight_formKgtoLb(float kg) {
		BigDecimal bg = new BigDecimal(kg * 2.2046154);
		Float floatlb = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		return floatlb;
	}

	/**
	 * Factor 2.20462, cut to one decimal with ROUND_DOWN instead of rounding: 0.5 kg gives
	 * 1.10231, which becomes 1.1.
	 */
	public static float getWeight_formKgtoLb2(float kg) {
		BigDecimal bg = new BigDecimal(kg * 2.20462);
		Log.i("HS_Tools", "result11111 = " + bg.floatValue());
		Float floatlb = bg.setScale(1, BigDecimal.ROUND_DOWN).floatValue();
		Log.i("HS_Tools", "result22222 = " + floatlb);
		return floatlb;
	}

	/**
	 * DecimalFormat "#.#" rounds half-even and drops a trailing zero, so 10 kg (22.0462 lb) gives
	 * "22", not "22.0".
	 */
	public static String getWeight_formKgtoLb_review(float kg) {
		float bg = new BigDecimal(kg * 2.20462).floatValue();
		DecimalFormat df = new DecimalFormat("#.#");
		return df.format(bg);
	}

	/**
	 * Fixed-point conversion that cuts off after one decimal. For 70 kg: input_val is 700.00005,
	 * times 220462 gives about 154323411, and dividing by 100000 then 10 gives 154; the decimal
	 * digit is (1543.23...) % 10, which is 3, so the result is "154.3". input_val * 220462 must
	 * fit in an int, which holds up to about 974 kg; above that the cast saturates at
	 * Integer.MAX_VALUE.
	 */
	public static String getWeight_formKgtoLb_new(double kg) {
		double input_val = (kg * 10 + 0.00005);
		int input_val_i = (int) (input_val * 220462);
		int output_val_i = input_val_i / 100000;
		int output_val_point_i = output_val_i / 10;
		int output_point_dight = (int) Math
				.abs((input_val * 220462.0 / 100000) % 10);
		return output_val_point_i + "." + output_point_dight;
	}

	/**
	 * Factor 0.4535939, rounded half-up to one decimal: 154.3 lb gives 69.9895, which becomes 70.0
	 * kg.
	 */
	public static float getWeight_formLbtoKg(float lb) {
		BigDecimal bg = new BigDecimal(lb * 0.4535939);
		Float floatkg = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		System.out.println(floatkg);
		return floatkg;
	}

	/**
	 * Converts to whole feet and inches rounded to nearest. If the inches round up to 12, one foot
	 * is carried: 180 cm gives "5'11''", while 182 cm (71.65 in) first gives 5 ft 12 in and
	 * becomes "6'0''". Text that is not a number gives "0'00".
	 */
	public static String getHeightFromCmToFeet(String cm) {

		Log.d("log", "getHeight_formcmtofeet==========================>" + cm);
		try {
			float f_cm = Float.parseFloat(cm);
			int feet = (int) (f_cm / (2.54) / 12);
			int inchs = (int) (f_cm / (2.54) - (feet * 12) + 0.5);

			if (inchs == 12) {
				feet = feet + 1;
				inchs = 0;
			}
			return feet + "'" + inchs + "''";
		} catch (Exception e) {
			e.printStackTrace();

		}

		return "0'00";
	}

	/**
	 * Splits on the apostrophe and drops the pickers' inch mark, so "5'11", the pickers' 5'11" and
	 * the "5'11''" form from getHeightFromCmToFeet parse. 5'11 gives 180.3. Any failure returns 170.
	 */
	public static float getHeightFromFeetToCm(String feetStr) {
		float cm = 170;

		Log.d("log", "getHeight_formfeettocm===============================>"
				+ feetStr);
		try {
			String feett = feetStr.split("'")[0];
			String inchh = feetStr.split("'")[1].replace("\"", "");

			float feet = Float.parseFloat(feett);
			float inch = Float.parseFloat(inchh);
			cm = (feet * 12 + inch) * (float) 2.54;
			BigDecimal bg = new BigDecimal(cm);
			Float floatcm = bg.setScale(1, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			return floatcm;
		} catch (Exception e) {
		}

		return cm;
	}

	/**
	 * Goes through kilograms and back, so the factors multiply to just under 1. Whole stones come
	 * from truncation, and the rest in pounds is rounded half-up to one decimal. Example: 100 lb
	 * gives 7 st and 1.9997 lb, shown as "7:2.0". A remainder that truncates to 14 is carried into
	 * the stones.
	 */
	public static String getWeight_fromLbtoSt(float lb) {

		float f_kg = 0.4535929f * lb;
		int st = (int) (f_kg * 2.20462f / 14.0f);
		float f_lb = f_kg * 2.20462f - st * 14.0f;

		if ((int) f_lb == 14) {
			st = st + 1;
			f_lb = 0;
		}

		if (f_lb >= 10) {
			BigDecimal bg = new BigDecimal(f_lb);
			Float restf_lb = bg.setScale(1, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			return st + ":" + restf_lb;
		} else {
			BigDecimal bg = new BigDecimal(f_lb);
			Float restf_lb = bg.setScale(1, BigDecimal.ROUND_HALF_UP)
					.floatValue();
			return st + ":" + restf_lb;
		}

	}

	/**
	 * Splits the stone value at its decimal point in String form and turns the fraction into
	 * pounds. Example: 70 kg is 11.0231 st, so st is "11" and 0.0231 * 14 = 0.32 rounds to 0.3,
	 * giving "11:0.3". Pounds that round to 14 are carried into st.
	 */
	public static String getWeight_fromKgtoSt(float kg) {
		float temp = (float) (kg * 2.2046226218488 / 14.0);
		String temp_str = String.valueOf(temp);
		int index = temp_str.indexOf(".");
		String st = temp_str.substring(0, index);
		float xiaoshu = Float.parseFloat("0" + temp_str.substring(index,
				temp_str.length()));
		BigDecimal bg = new BigDecimal(xiaoshu * 14);
		float lb = bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		if ((int) (lb) == 14) {
			st = String.valueOf(Integer.parseInt(st) + 1);
			lb = (float) 0.0;
		}

		return st + ":" + String.valueOf(lb);
	}

	/**
	 * a_i is the whole stones; b is the pounds left over plus 0.005, which b_i rounds to one
	 * decimal. c_i adds another 0.05 so the carry triggers once the pounds reach about 13.95.
	 * Example: 70 kg gives 154.3234 lb, so 11 st and b is 0.3284, giving "11:0.3"; with b near
	 * 13.96, c_i is 14 and the result becomes "(a_i+1):0.0".
	 */
	public static String getWeight_fromKgtoSt_new(float temp) {
		double a = (double) (temp * 2.20462 / 14);
		Log.i("Dev_hs", "getWeight_fromKgtoSt_new-val = " + temp);
		int a_i = (int) a;
		Log.i("Dev_hs", "getWeight_fromKgtoSt_new-a = " + a + ", 取整a_i = "
				+ a_i);
		double b = (double) (temp * 2.20462 - a_i * 14 + 0.005);
		double b_i = new BigDecimal(b).setScale(1, BigDecimal.ROUND_HALF_DOWN)
				.doubleValue();
		Log.i("Dev_hs", "b = " + b + ", b_i = " + b_i);
		int c_i = (int) (b + 0.05);
		if (c_i == 14) {
			a_i = a_i + 1;
			b_i = 0;
			Log.i("Dev_hs", "进入 c_i == 14 a_i = a_i+1 = " + a_i + ", a_i = 0 = "
					+ a_i);
		}
		return a_i + ":" + b_i;

	}

	/**
	 * Reads "st:lb" and treats a missing pound part as 0, then rounds the kilograms half-up to one
	 * decimal. "11:0.3" gives 69.989, which becomes 70.0; "11" gives 69.853, which becomes 69.9.
	 */
	public static float getWeight_fromSttoKg(String stStr) {
		String st;
		String lb;
		if (stStr.split(":").length > 1) {
			st = stStr.split(":")[0];
			lb = stStr.split(":")[1];
		} else {
			st = stStr.split(":")[0];
			lb = "0";
		}
		float st_temp = Float.parseFloat(st);
		BigDecimal bg = new BigDecimal(Float.parseFloat(lb) * (float) 0.4535929
				+ st_temp * (float) 6.350293);
		return bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Needs a colon, because without one index 1 throws ArrayIndexOutOfBoundsException. "10:0"
	 * gives 63.503 kg times 2.2046, which is 139.997 and becomes 140.0.
	 */
	public static float getWeight_fromSttoLb(String stStr) {
		String st = stStr.split(":")[0];
		String lb = stStr.split(":")[1];
		BigDecimal bg = new BigDecimal((Float.parseFloat(st) * (float) 6.350293
				+ Float.parseFloat(lb) * (float) 0.4535929) * (float) 2.2046);
		return bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
	}

	/**
	 * Picks the unit by substring: "st" means the first space-separated token is "st:lb", "lb(s)"
	 * means pounds, and anything else is taken as kilograms. The st and lb branches round to two
	 * decimals with HALF_DOWN; the kg branch returns the parsed value as it is. Example: "10:3 st"
	 * gives 64.86 and "150 lb(s)" gives 68.04. A token that is not a number throws
	 * NumberFormatException to the caller.
	 */
	public static String getWeightfromSTorLBtoKG(String val) {
		float b = 0;
		if (val.indexOf("st") > -1) {
			Log.i("Dev_hs", "进入val.indexOf(st) > -1");
			String valstr = val.split(" ")[0];
			Log.i("Dev_hs", "valstr = " + valstr);
			float st_temp = 0;
			float lb_temp = 0;
			if (valstr.split(":").length > 1) {
				st_temp = Float.parseFloat(valstr.split(":")[0]);
				lb_temp = Float.parseFloat(valstr.split(":")[1]);
			} else {
				st_temp = Float.parseFloat(valstr.split(":")[0]);
				lb_temp = 0;
			}
			Log.i("Dev_hs", "st_temp = " + st_temp + " , lb_temp = " + lb_temp);
			BigDecimal bg = new BigDecimal(st_temp * (float) 6.350293 + lb_temp
					* (float) 0.4535929);
			b = bg.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
			Log.i("Dev_hs", "b = " + bg);
			Log.i("Dev_hs", "result = " + b);
		} else if (val.indexOf("lb(s)") > -1) {
			Log.i("Dev_hs", "进入val.indexOf(lb(s)) > -1");
			String valstr = val.split(" ")[0];
			Log.i("Dev_hs", "valstr = " + valstr);
			BigDecimal bg = new BigDecimal(Float.parseFloat(valstr)
					* (float) 0.4535939);
			b = bg.setScale(2, BigDecimal.ROUND_HALF_DOWN).floatValue();
			Log.i("Dev_hs", "b = " + bg);
			Log.i("Dev_hs", "result = " + b);
		} else {
			Log.i("Dev_hs", "进入val.indexOf-else");
			String valstr = val.split(" ")[0];
			Log.i("Dev_hs", "valstr = " + valstr);
			BigDecimal bg = new BigDecimal(Float.parseFloat(valstr));
			bg.setScale(1, BigDecimal.ROUND_HALF_DOWN).floatValue();
			b = Float.parseFloat(valstr);
			Log.i("Dev_hs", "b = " + bg);
			Log.i("Dev_hs", "result = " + b);
		}

		return b + "";
	}

	/**
	 * Uses the same unit detection as getWeightfromSTorLBtoKG without rounding, so "10:3 st" gives
	 * about 64.8637. NumberFormatException is caught and gives "0.0"; other exceptions reach the
	 * caller.
	 */
	public static String getWeightfromSTorLBtoKG_DataBase(String val) {
		float b = 0;
		try {
			if (val.indexOf("st") > -1) {
				String valstr = val.split(" ")[0];
				float st_temp = 0;
				float lb_temp = 0;
				if (valstr.split(":").length > 1) {
					st_temp = Float.parseFloat(valstr.split(":")[0]);
					lb_temp = Float.parseFloat(valstr.split(":")[1]);
				} else {
					st_temp = Float.parseFloat(valstr.split(":")[0]);
					lb_temp = 0;
				}

				BigDecimal bg = new BigDecimal(st_temp * (float) 6.350293
						+ lb_temp * (float) 0.4535929);
				b = bg.floatValue();
			} else if (val.indexOf("lb(s)") > -1) {
				String valstr = val.split(" ")[0];
				BigDecimal bg = new BigDecimal(Float.parseFloat(valstr)
						* (float) 0.4535939);
				b = bg.floatValue();
			} else {
				String valstr = val.split(" ")[0];
				BigDecimal bg = new BigDecimal(Float.parseFloat(valstr));
				bg.floatValue();
				b = Float.parseFloat(valstr);
			}

		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return b + "";
	}

	/**
	 * type 0 gives kilograms rounded half-up to one decimal, type 1 gives pounds cut to one
	 * decimal (for "70", "154.3"), and type 2 gives "st:lb" text; any other type gives null.
	 */
	public static String weightConvert3(String kg_str, int type) {
		String res = null;

		if (type == 2) {

			res = getWeight_fromKgtoSt_new(Float.parseFloat(kg_str));
		}

		if (type == 1) {

			res = String.valueOf(getWeight_formKgtoLb2(Float.parseFloat(kg_str)));
			Log.i("HS_Tools", "kg-->lb------result22222 = " + res);
		}

		if (type == 0) {

			res = String.valueOf(new BigDecimal(Float.parseFloat(kg_str))
					.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
		}

		return res;

	}
	

	/**
	 * CRC-32 of the whole array, returned as an unsigned value in a long (0 to 2^32 - 1).
	 */
	public static long getCRClong(byte[] data) {

		CRC32 crc32 = new CRC32();
		crc32.update(data);
		return crc32.getValue();

	}
	
	/**
	 * Index in "0123456789ABCDEF", so only uppercase hex digits map to 0..15; any other character
	 * gives -1.
	 */
	private static byte toByte(char c) {
	     byte b = (byte) "0123456789ABCDEF".indexOf(c);
	     return b;
	}
	
    /**
     * Two characters per byte, high nibble first: "0AFF" gives {0x0A, 0xFF}. With an odd length
     * the last character is dropped. The input must be uppercase, since a -1 from toByte sets
     * every bit of the byte it is OR-ed into.
     */
    public static byte[] hexStringToByte(String source) {
        int len = (source.length() / 2);
        byte[] result = new byte[len];
        char[] chars = source.toCharArray();
        for ( int i = 0; i < len; i++ ) {
            int p = 2 * i;
            result[i] = (byte)(toByte(chars[p])<<4 | toByte(chars[p+1]));
        }
        return result;
    }

	/**
	 * Big-endian low 16 bits (shifts of 8, then 0): 0x1234 gives {0x12, 0x34}; higher bits are
	 * dropped.
	 */
	public static byte[] intTo2Byte(int value) {
		byte[] targets = new byte[2];
		for (int i = 0; i < 2; i++) {
			targets[i] = (byte) ((value >> (8 - i * 8)));
		}
		return targets;

	}

	/**
	 * Big-endian 32 bits (shifts of 24, 16, 8, 0): 0x01020304 gives {1, 2, 3, 4}.
	 */
	public static byte[] intTo4Byte(int value) {
		byte[] targets = new byte[4];
		for (int i = 0; i < 4; i++) {
			targets[i] = (byte) ((value >> (24 - i * 8)));
		}
		return targets;

	}

	/**
	 * Compares the default locale's country code: danwei 0 accepts only CN, 1 accepts the listed
	 * countries, and any other value gives false. An empty country code matches nothing.
	 */
	public static boolean isRequestRegion(int danwei) {
		boolean b = true;
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		switch (danwei) {
		case 0:
			if (country.equals("CN")) {
				b = true;
			} else {
				b = false;
			}
			break;
		case 1:
			if (country.equals("CN") || country.equals("US")
					|| country.equals("CA") || country.equals("GB")
					|| country.equals("FR") || country.equals("DE")
					|| country.equals("IT") || country.equals("NL")
					|| country.equals("BE") || country.equals("LU")
					|| country.equals("DK") || country.equals("IE")
					|| country.equals("GR") || country.equals("PT")
					|| country.equals("ES") || country.equals("AT")
					|| country.equals("SE")

					|| country.equals("FI") || country.equals("MT")
					|| country.equals("CY") || country.equals("PL")
					|| country.equals("HU") || country.equals("CZ")
					|| country.equals("SK") || country.equals("SI")
					|| country.equals("EE") || country.equals("LV")
					|| country.equals("LT") || country.equals("RO")
					|| country.equals("BG")) {
				b = true;
			} else {
				b = false;
			}
			break;
		default:
			b = false;
			break;
		}
		return b;
	}
	
	/**
	 * Big-endian low 24 bits in three bytes: 0x123456 gives {0x12, 0x34, 0x56}, and the top byte
	 * is dropped.
	 */
	public static byte[] intToByteArray(int i) {
		byte[] result = new byte[3];

		result[0] = (byte) ((i >> 16) & 0xFF);
		result[1] = (byte) ((i >> 8) & 0xFF);
		result[2] = (byte) ((i ) & 0xFF);
		return result;
	}

	/**
	 * 0.621 is a float literal, widened here to a double slightly below 0.621; 10 km gives about
	 * 6.21.
	 */
	public static double kmToMileDouble(double distance){
		return 0.621f * distance;
	}	
	public static float kmToMile(float distance){
		return 0.621f * distance;
	}

	/**
	 * True when the device is on API 23 or newer and both location providers are off.
	 */
	public static boolean showGpsMessage() {
		boolean flag = false;
		if (largenThanVersion(23) && !Method.isGpsOPen()) {
			flag = true;
		} else {
			flag = false;
		}
		return flag;
	}
	
	 /**
	  * Returns true when either the GPS or the network provider is enabled; false only when both
	  * are off.
	  */
	 public static final boolean isGpsOPen() {
		LocationManager alm = (LocationManager) UIUtils
					.getContext().getSystemService(Context.LOCATION_SERVICE);    
		boolean gps=alm .isProviderEnabled(android.location.LocationManager.GPS_PROVIDER);  
		boolean network=alm.isProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER);
		 if(!gps&&!network){
			 return false;    
		 }
		return true;  

	}
	 
	 /**
	  * Inclusive check: SDK_INT equal to sdkLevel also gives true.
	  */
	 public static boolean largenThanVersion(int sdkLevel){
		 boolean flag = false;
		 if (Build.VERSION.SDK_INT >= sdkLevel) {
			 flag = true;
		}else{
			 flag = false;
		}
		 return flag;
	 }

	 /**
	  * Compares package and class of the top activity of the most recent task. Since API 21,
	  * getRunningTasks returns only the caller's own tasks, so only this app's activities can be
	  * matched there.
	  */
	 public static boolean isActivityRunning(String packageName, String className, Context context) {
		    ActivityManager myManager = (ActivityManager) context
		            .getSystemService(Context.ACTIVITY_SERVICE);
		    ActivityManager.RunningTaskInfo runningTaskInfo = myManager.getRunningTasks(1).get(0);
		    if(runningTaskInfo != null){
		        if(TextUtils.equals(runningTaskInfo.topActivity.getPackageName(), packageName) &&
		                TextUtils.equals(runningTaskInfo.topActivity.getClassName(), className)){
		            return true;
		        }
		        else{
		            return false;
		        }
		    }
		    else{
		        return false;
		    }

		}

	/**
	 * Shared list that readCodeData clears and refills; every call returns this same object, so a
	 * later call also changes lists handed out earlier.
	 */
	static List<byte[]> codelist = new ArrayList<byte[]>();

	// Reads AMDownload.txt into 128-byte packets, padding the last one with 0xFF.
	public static List<byte[]> readCodeData() {
		codelist.clear();
		try {
			// The directory is created if missing, but the file inside it must already exist,
			// otherwise the read fails.
			File sdCardDir = new File(getSDPath()+"/iHealth/");
			if (!sdCardDir.exists()) {
				 sdCardDir.mkdirs();
			 }
			File download = new File(sdCardDir, "AMDownload.txt");
			FileInputStream fis = new FileInputStream(download);
			// First pass reads the whole file, sized by available(), only to log its CRC; the
			// packets come from the second stream below.
			byte[] buffer = new byte[fis.available()];
			Log.e(TAG, "------ "+fis.available()+"") ;
			fis.read(buffer);
			fis.close();
			long crc = getCRClong(buffer);
			Log.e(TAG, "CODE 文件 crc = " + crc);

			InputStream inStream = new FileInputStream(download);
			byte[] readBuff = new byte[128];
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();
			int len = 0;
			int i = 0;
			// Each read of up to 128 bytes becomes one packet. For a 300-byte file that gives 128
			// + 128 + 44 bytes, the last padded with 84 bytes of 0xFF, so 3 packets.
			while ((len = inStream.read(readBuff)) != -1) {

				byte[] currentbytes = readBuff;

				outStream.write(currentbytes, 0, len);

				// A new array per packet is needed because readBuff is reused by every read.
				byte[] temp = new byte[128];
				for (int j = 0; j < len; j++) {
					temp[j] = currentbytes[j];
				}

				if (len < 128) {
					for (int m = len; m < 128; m++) {
						temp[m] = (byte) 0xff;
					}
				}
				Log.i(TAG, "第" + i + ":" + Bytes2HexString(temp));
				codelist.add(temp);
				i++;
			}

			Log.e(TAG, "code文件 包数 = " + i);
			EncodingUtils.getString(outStream.toByteArray(), "UTF-8");
			outStream.close();
			inStream.close();

		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.i(TAG, "code length:" + codelist.size());
		return codelist;
	}
	
	public static String getSDPath()
	{
		return Environment.getExternalStorageDirectory().toString();
	}
	
	/**
	 * IDs are stored per user as one '#'-separated string. When nothing is stored, the split
	 * yields a one-element array rather than an empty one.
	 */
	public static String[] getSharedPreference(Context context,String user_id) {
		SharedPreferences prefs = context.getSharedPreferences(
				"UserMechineDiveceID", Context.MODE_PRIVATE);

		String IDstrings = prefs.getString(user_id, "");


		String[] ids = IDstrings.split("#");

		return ids;
	}
	
	/**
	 * Appends each ID not already stored, followed by '#': stored "a#b#" plus {"b","c"} gives
	 * "a#b#c#". The check runs only against the stored string, so a duplicate inside columnID,
	 * such as {"c","c"}, is added twice. A null or empty columnID writes nothing.
	 */
	public static void setSharedPreference(Context context,String user_id,
			String[] columnID) {
		SharedPreferences prefs = context.getSharedPreferences(
				"UserMechineDiveceID", Context.MODE_PRIVATE);

		String IDstrings = prefs.getString(user_id, "");
		String[] strings = IDstrings.split("#");

		if (columnID != null) {
			if (columnID.length > 0) {
				for (String IDstring : columnID) {
					boolean flag = false;
					for (int i = 0; i < strings.length; i++) {
						if (strings[i].equals(IDstring)) {
							flag = true;
						}
					}
					if (!flag) {
						IDstrings = IDstrings + IDstring;
						IDstrings += "#";
					}
				}

				SharedPreferences.Editor sharedata = prefs.edit();
				sharedata.putString(user_id, IDstrings);
				sharedata.commit();
			}
		}

	}

	/**
	 * Returns HOST_US when no type was ever stored under key.
	 */
	public static int getHostType(Context context, String key) {
		return context.getSharedPreferences("IHUserServerType", Context.MODE_PRIVATE)
				.getInt(key, HOST_US);
	}

	public static void setHostType(Context context, String key, int hostType) {
		SharedPreferences.Editor editor = context.getSharedPreferences(
				"IHUserServerType", Context.MODE_PRIVATE).edit();
		editor.putInt(key, hostType);
		// commit writes synchronously, so a getHostType called right after sees the new value.
		editor.commit();
	}

	/**
	 * Stores the array as JSON text under curuserID; a null array leaves the old entry in place,
	 * though the editor is still committed.
	 */
	public static void setUserIDs(Context context,String curuserID,JSONArray user_id) {
		SharedPreferences saveUserID = context.getSharedPreferences(
				"saveUserIDs", Context.MODE_PRIVATE);
        SharedPreferences.Editor userID = saveUserID.edit();
		if (user_id != null) {
			userID.putString(curuserID, user_id.toString());
					
		}
		userID.commit();
	}
	/**
	 * Parses the JSON stored by setUserIDs. A missing key, text that is not JSON, or entries that
	 * are not ints all end in the catch and give null, not an empty array.
	 */
	public static int[] getUserIDs(Context context,String curuserID) {
		int[] User_list = null;
		SharedPreferences saveUserID = context.getSharedPreferences(
				"saveUserIDs", Context.MODE_PRIVATE);
		try{
			JSONArray userID = new JSONArray(new JSONTokener(saveUserID.getString(curuserID, "")));	
			User_list =new int[userID.length()];
			for (int i = 0; i < userID.length(); i++) {
				User_list[i]=userID.getInt(i);
			}
		}catch(Exception e){
			e.printStackTrace();
			User_list = null;
		}
		return User_list;
	}
	public static int getLengthUnit(Context context){
		int LengthUnit = 1;
		// Single quotes in the user name are doubled so that the name stays inside the SQL string
		// literal.
		Cursor cursor = new DataBaseTools(context)
				.selectData("TB_Unit", null,
						"UserName = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'");
		// Reads the first matching row; with no row the unit stays 1.
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToFirst();
			LengthUnit = cursor.getInt(cursor
					.getColumnIndex("LengthUnit"));
		}
		cursor.close();
		return LengthUnit;
	}

	/** The current user's length unit: 1 km, otherwise miles. */
	public static int getUnitDistance() {
		return AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
	}

	public static String getUnitDistanceStr(int lengthUnit) {
		// 1 selects the km label; any other value selects miles.
		return UIUtils.getString(lengthUnit == 1 ? R.string.unit_km : R.string.mi);
	}

	/** Opens the system's location settings. */
	public static void getLoationConnected() {
		Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		UIUtils.getContext().startActivity(intent);
	}

	/** A short notice at the top of the screen. */
	public static void showTopAlertWindow(Context context, String text) {
		Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.TOP, 0, 0);
		toast.show();
	}

	/**
	 * Returns -1 when the cursor is null or has no row for the current user.
	 */
	public static int getWeightUnit(Context context) {

		int WeightUnit = -1;
		Cursor cursor = new DataBaseTools(context)
				.selectData("TB_Unit", null,
						"UserName = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'");
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				WeightUnit = cursor.getInt(cursor
						.getColumnIndex("WeightUnit"));
			}

			cursor.close();

		}
		return WeightUnit;
	}

	/**
	 * Reads gender, weight, height, birthday and activity level from the current user's first
	 * TB_UserInfo row; without a row all inputs stay 0. Gender 0 and 1 use different coefficients,
	 * and any other gender leaves the value at 0. Example with gender 0, 70 kg, 175 cm, age 30,
	 * level 1: 839.825 + 937.79 - 170.31 + 88.362 = 1695.667, which rounds to 1696, and
	 * subtracting 2 gives 1694.
	 */
	public static int getBMR(Context context) {
		int sex = 0;
		float weight = 0;
		float height = 0;
		int age = 0;
		int activityLevel = 0;

		Cursor cursor = new DataBaseTools(context)
				.selectData("TB_UserInfo", null,
						"UserName = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'");

		if(cursor!=null&&cursor.getCount()>0){
			cursor.moveToFirst();
			sex = cursor.getInt(cursor.getColumnIndex("Gender"));
			weight = cursor.getFloat(cursor.getColumnIndex("Weight"));
			height = cursor.getFloat(cursor.getColumnIndex("Height"));
			
			long bd = cursor.getLong(cursor.getColumnIndex("BirthDay"));
			age = PublicMethod.getAge(bd);
			activityLevel = cursor.getInt(cursor.getColumnIndex("ActivityLevel"));
		}
		cursor.close();

		double ans = 0;
		if (sex == 0)
		{
			ans = 4.799 * (double) height + 13.397 * (double) weight - 5.677
					* (double) age + 88.362;
		} else if (sex == 1)
		{
			ans = 9.247 * (double) weight + 3.098 * (double) height - 4.330
					* (double) age + 447.593;

		}
		// Levels 2 and 3 scale by 1.05 and 1.1; level 1 and any other value leave the result
		// unchanged.
		switch (activityLevel) {
		case 1:
			ans *= 1.0;
			break;
		case 2:
			ans *= 1.05;
			break;
		case 3:
			ans *= 1.1;
			break;
		default:
			break;
		}
		// A negative result is made positive before rounding half-up and subtracting 2.
		if (ans < 0) {
			ans *= -1;
		}
		BigDecimal bg = new BigDecimal(ans);
		return bg.setScale(0, BigDecimal.ROUND_HALF_UP).intValue() - 2;
	}
	
	/**
	 * Same formula as getBMR(Context) with the inputs passed in, so 70 kg, 175 cm, age 30, gender
	 * 0, level 1 also gives 1694.
	 */
	public static int getBMR(float weight,int height,int age, int sex, int activityLevel){
		double ans =0;
		if (sex == 0)
		{
			ans = 13.397*weight +4.799*height-5.677*age + 88.362;
		}
		else if (sex == 1)
		{
			ans = 9.247*weight + 3.098*height-4.330*age +447.593;
			
		}
		switch (activityLevel) {
		case 1:
			ans*=1.0;
			break;
		case 2:
			ans*=1.05;
			break;
		case 3:
			ans*=1.1;
			break;
		default:break;
		}
		if (ans<0) {
			ans *=-1;
		}
		BigDecimal bg=new BigDecimal(ans);
		return bg.setScale(0, BigDecimal.ROUND_HALF_UP).intValue() - 2;
		
	}
	
	/**
	 * True when the last accepted click was less than 800 ms ago. Rejected clicks leave
	 * lastClickTime alone, so the window counts from the last accepted click; a gap of 0 or less,
	 * as when the clock moves backwards, counts as accepted.
	 */
	public static boolean isFastDoubleClick(){
		long currentTime = System.currentTimeMillis();
		long tiemGap = currentTime - lastClickTime;
		if(0<tiemGap&&tiemGap<800){
			return true;
		}
		lastClickTime = currentTime;
		return false;
	}

	/**
	 * Doubles each single quote for an SQL string literal: "it's" becomes "it''s".
	 */
	public static String sqliteEscape(String Strings){
		Strings = Strings.replace("'", "''");
		return Strings;
	}
	
	/**
	 * True when the default locale's country code equals any "countryname" read by getEurope; the
	 * XML is parsed again on each call.
	 */
	public static boolean isUR(Context context) {
		boolean isUs = false;
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		List<Map<String, String>> listmap = Method.getEurope(context);
		for (int i = 0; i < listmap.size(); i++) {
			if (listmap.get(i).get("countryname").equals(country)) {
				return true;
			}
		}
		return isUs;
	}
	
	/**
	 * Exact match on the default locale's country code "US".
	 */
	public static boolean isUSArea() {
		boolean isUs = false;
		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		if (country.equals("US")) {
			return true;
		}
		return isUs;
	}

	
	/**
	 * Parses leniently and formats again, so "2020-1-5" becomes "2020-01-05"; text that cannot be
	 * parsed comes back unchanged.
	 */
	public static String revertTime(String timeStr){
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		Date date = null;
		try {
			date =  format.parse(timeStr);
		} catch (ParseException e) {
			e.printStackTrace();
			Log.e(TAG, "还原阿拉伯时间字符串失败，直接返回原字符串");
			return timeStr;
		}
		if(date!=null){
			timeStr = format.format(date);
		}
		return timeStr;
	}
	
	public static long getTS(){
		return System.currentTimeMillis() / 1000;
	}
	
	/**
	 * Multiplies by 7.5 and rounds half-up to a whole number: 16 kPa gives 120, 16.1 gives 120.75,
	 * which becomes 121.
	 */
	public static int KpaToMmgh(float kapData){
		BigDecimal bg = new BigDecimal((float) (7.5*kapData));
		float re=bg.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
		return (int)re;
	}
	
	/**
	 * Same rounding as KpaToMmgh, returned as a float for storage.
	 */
	public static float KpaToMmghForDb(float kapData){
		BigDecimal bg = new BigDecimal((float) (7.5*kapData));
		float re=bg.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
		return re;
	}
	
	
	/**
	 * Divides by 7.5 and rounds half-up to one decimal: 120 mmHg gives 16.0, 125 gives 16.666...,
	 * which becomes 16.7.
	 */
	public static float MmghToKpa(float mhgData){
		BigDecimal bg = new BigDecimal((float) (mhgData/7.5));
		float re=bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		return re;
	}
	
	/**
	 * Rounds to one decimal and then cuts to an int, so 125 mmHg (16.7) gives 16.
	 */
	public static int MmghToKpaForI(float mhgData){
		BigDecimal bg = new BigDecimal((float) (mhgData/7.5));
		float re=bg.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
		return (int)re;
	}
	/**
	 * Checks the Wi-Fi network's connected state, whichever network is active.
	 */
	public static boolean isWifiConnected(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (activeNetInfo.isConnected()) {
			return true;
		} 
		return false;
	}
	
	/**
	 * Looks up the current user's TB_USERTOKEN row. A non-empty RegionHost is copied into
	 * AppsDeviceParameters.RegionHost, a side effect that later requests see, and true is
	 * returned.
	 */
	public static boolean hasCenterHost(Context context){
		boolean flag = false;
		Cursor cursor = new DataBaseTools(context).selectData("TB_USERTOKEN", null, "iHealthID=='"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'");
		if (cursor!=null&&cursor.getCount()>0) {
			cursor.moveToFirst();
			String regionHost = cursor.getString(cursor
					.getColumnIndex("RegionHost"));
			if (regionHost!=null&&!regionHost.equals("")){
				AppsDeviceParameters.RegionHost = regionHost;
				flag = true;
			}
		}
		if(cursor!=null){
			cursor.close();
		}
		return flag;
		
	}
	
	/**
	 * Times are epoch seconds. Within one year it compares WEEK_OF_YEAR, whose limits depend on
	 * the default locale. Across adjacent years it compares only when the earlier time falls in
	 * December, because the last days of a year can belong to week 1 of the next: a December 30 in
	 * week 1 and a January 2 in week 1 give true.
	 */
	@SuppressLint("SimpleDateFormat")
	public static boolean isSameDate(long oldTime, long newTime) {

		Calendar oldCalendar = Calendar.getInstance();
		Calendar newCalendar = Calendar.getInstance();

		oldCalendar.setTime(new Date(oldTime * 1000));
		newCalendar.setTime(new Date(newTime * 1000));

		int subYear = oldCalendar.get(Calendar.YEAR)
				- newCalendar.get(Calendar.YEAR);
		Log.e("组合", "subYear=" + subYear);
		if (subYear == 0) {

			if (oldCalendar.get(Calendar.WEEK_OF_YEAR) == newCalendar
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		} else if (subYear == 1 && newCalendar.get(Calendar.MONTH) == 11) {
			if (oldCalendar.get(Calendar.WEEK_OF_YEAR) == newCalendar
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		} else if (subYear == -1 && oldCalendar.get(Calendar.MONTH) == 11) {
			if (oldCalendar.get(Calendar.WEEK_OF_YEAR) == newCalendar
					.get(Calendar.WEEK_OF_YEAR))
				return true;
		}
		return false;

	}

	public static boolean isOpenBluetooth(Context context)
	   {
		    // Reports whether the default Bluetooth adapter is switched on.
		    boolean state =BluetoothAdapter.getDefaultAdapter().isEnabled();
		    return state;
	   }
	
	public static boolean isOpenWiFi(Context context)
	   {
		    // Reports whether the Wi-Fi radio is on, whether or not it is connected.
		    WifiManager wm = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
		    boolean state = wm.isWifiEnabled();
		    return state;
	   }

	/**
	 * True only when there is an active network and it reports itself available; a null context
	 * gives false.
	 */
	public static boolean isNetworkConnected(Context context) {

		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();

			}

		}
		return false;
	}

	/**
	 * Replaces the value with "--" when StringUtils.isEmpty holds, when it equals "0.0", or when
	 * String2F gives 0 or less; otherwise it comes back unchanged.
	 */
	public static String isNullZero(String value) {
		float f = StringUtils.String2F(value);
		if (StringUtils.isEmpty(value) || TextUtils.equals("0.0", value) || f <= 0.0) {
			value = "--";
		}
		return value;
	}

	/**
	 * Rounds half away from zero: the int cast applies before the integer division by 10, so 2.5
	 * gives 30 / 10 = 3, 2.45 gives 29 / 10 = 2, and -2.5 gives -30 / 10 = -3.
	 */
	public static int floatToInt(float xsst) {

		if (xsst > 0) {
			return (int) (xsst * 10 + 5) / 10;
		}

		if (xsst < 0) {
			return (int) (xsst * 10 - 5) / 10;
		}

		return 0;
	}

	/**
	 * Pads 0..9 to two digits ("07"); negatives and values of 10 or more are printed as they are
	 * ("123").
	 */
	public static String unitFormat(int i) {
		String retStr = null;
		if (i >= 0 && i < 10)
			retStr = "0" + Integer.toString(i);
		else
			retStr = "" + i;
		return retStr;
	}

	/**
	 * From 60 seconds up, the result is "HH:MM" and seconds are dropped: 3725 gives "01:02". Below
	 * 60 it is "00:SS" (45 gives "00:45"), and 0 or less gives "00:00".
	 */
	public static String secondToTime(int second) {
		String res = "00:00";
		if (second <= 0) {
		} else if (second >= 60) {
			int hour = second / 60 / 60;
			// Integer division happens before the float conversion, so minute is already whole and
			// floatToInt does not change it.
			float minute = second / 60 % 60;
			res = unitFormat(hour) + ":" + unitFormat(floatToInt(minute));


		} else {
			res = "00:" + unitFormat(second);
		}


		return res;
	}
	
	/**
	 * Same calculation as KpaToMmgh: multiplies by 7.5 and rounds half-up to an int.
	 */
	public static int danweiFToI(float city){
		BigDecimal bg = new BigDecimal((float) (7.5 * city));
		float re = bg.setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
		return (int)re;
	}
	
	/**
	 * Rounds half-up to n decimals using the float's exact binary value, so values just under a
	 * half (1.15f is stored slightly low) round down.
	 */
	public static float floatFormat(float m, int n) {
		BigDecimal mm = new BigDecimal(m);
		float s = mm.setScale(n, BigDecimal.ROUND_HALF_UP).floatValue();
		return s;
	}
	
	public static float Conversion2Points(float value) {
		BigDecimal bg = new BigDecimal(value);
		Float floatcm = bg.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		return floatcm;
	}
	
	/**
	 * Goal rows for the current user whose end time has not passed; the last row of the cursor
	 * supplies the target, and 0 is returned when none match.
	 */
	public static float HSSigleGoal(Context context) {
		long lcurrentTime = System.currentTimeMillis() / 1000;
		float tmpTarget = 0;
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		Cursor cursor = dataBaseTools.selectData("TB_GoalWeight", null,
				"GoalWeight_UserID" + " ='"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'" + " AND "
						+ lcurrentTime + " <= " + "GoalWeight_EndTime",true);

		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToLast();
			tmpTarget = cursor.getFloat(cursor
					.getColumnIndex("GoalWeight_TargetWeight"));
		}
		if(cursor!=null){
			cursor.close();
		}
		return tmpTarget;
	}

	/**
	 * Goal rows active at valueOfTime, inclusive at both ends; the last row of the cursor gives
	 * the target, and 0 means none.
	 */
	public static float ScanHSDataBase(Context context, long valueOfTime) {
		float tmpTarget = 0;
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		Cursor cursor = dataBaseTools.selectData("TB_GoalWeight", null,
				"GoalWeight_UserID" + " ='"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "'"+" AND "
						+ "GoalWeight_StartTime" + " <= " + valueOfTime+" AND "
								+ "GoalWeight_EndTime" + " >= " + valueOfTime	,true);
		if (cursor != null && cursor.getCount() > 0) {
			cursor.moveToLast();
			tmpTarget = cursor.getFloat(cursor
					.getColumnIndex("GoalWeight_TargetWeight"));
		}
		if(cursor!=null){
			cursor.close();
		}
		return tmpTarget;
	}

	/**
	 * Joins the MAC with colons removed, the value, TMch and eight zeros: "AA:BB", "37", 123 gives
	 * "AABB1233700000000".
	 */
	public static String getDataID_Spo2(String macMCh, String TMch, long value){
		String spo_souce="00000000";
		String macMch = macMCh.replaceAll(":", "");
		String DataGetId = macMch+value+TMch+spo_souce;

		if(macMch==null){
			DataGetId = value+TMch+"00000000";
		}
		Log.i(TAG, "DataGetId = "+getTS());
		return DataGetId;
	}

	/**
	 * Joins the MAC, the value, the two-digit rounded reading and eight zeros: "AABB", 123, 36.6f
	 * gives "AABB1233700000000".
	 */
	public static String GetID(String macMCh, long value, float floatTemp){

		String macMch = macMCh;
		String DataGetId = macMch+value+get2bgValye(floatTemp)+"00000000";

		return DataGetId;
	}




	// Rounded value as two digits: zero-padded below 10, last two digits otherwise.
    public static String get2bgValye(float floatTemp) {
		String str = "00";
		// Half-up rounding of the float's exact value: 7.6 gives "08" and 123.4 gives 123, kept as
		// "23".
		int TMch = (new BigDecimal(floatTemp).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
		if (TMch < 10) {
			str = "0"+TMch;
		} else {
			str = TMch+"";
			if (str.length()!=2) {
				str = str.substring(str.length()-2, str.length());
			}
		}
		return str;
	}
    
	/**
	 * Like get2bgValye but without padding below 10: 7.6 gives "8".
	 */
	public static String get2bgValyeWithoutZero(float floatTemp) {
		String str = "00";
		int TMch = (new BigDecimal(floatTemp).setScale(0, BigDecimal.ROUND_HALF_UP).intValue());
		if (TMch < 10) {
			str = TMch+"";
		} else {
			str = TMch+"";
			if (str.length()!=2) {
				str = str.substring(str.length()-2, str.length());
			}
		}
		return str;
	}

	/**
	 * Creates missing ancestors from the top down before the directory itself; results of mkdir
	 * are not checked.
	 */
	public static void makeDir(File dir) {
		if (!dir.getParentFile().exists()) {
			makeDir(dir.getParentFile());
		}
		dir.mkdir();
	}
	

	/**
	 * Decodes the file from the image directory, encodes it again as PNG and returns it as Base64
	 * with DEFAULT flags, which include line breaks. Any failure, including a missing file, gives
	 * "".
	 */
	public static String PicPathToBase64(String urlPath){

		String str="";
		try {
			Bitmap bitmap = BitmapFactory.decodeFile(currentImageFilePath + "/" + urlPath);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			byte[] bitmapBytes = baos.toByteArray();
			str = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
		} catch (Exception e) {
		}
		return str;
	}

	/**
	 * isWeightOnLine decides which table is read. The offline table is matched on PhoneDataID
	 * alone, the online one also on the current user. The Note of the first row is returned, and
	 * "" when no row matches.
	 */
	public static String getNote(Context context, String phoneDataID, boolean flag) {
		String note = "";
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		if (!isWeightOnLine(context, phoneDataID)) {
			Cursor cursor = dataBaseTools.selectData("TB_WEIGHTOFFLINERESULT", null,
					"PhoneDataID='" + phoneDataID.replace("'", "''") + "'");
			if (cursor != null && cursor.moveToNext()) {
				note = cursor.getString(cursor.getColumnIndex("Note"));
			}
		} else {
			Cursor cursor = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null,
					"iHealthID = '"
							+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
							+ "PhoneDataID" + "='" + phoneDataID.replace("'", "''") + "'");
			if (cursor != null && cursor.moveToNext()) {
				return cursor.getString(cursor.getColumnIndex("Note"));
			}
		}
		return note;
	}
	
	/**
	 * Fills an entity from every row whose PhoneDataID matches, so with several rows the last one
	 * wins; null when none match. The quotes in the ID are doubled before it goes into the SQL
	 * text.
	 */
	@SuppressLint("SimpleDateFormat") 
	public static Data_TB_WeightoffLineResult getOffLineWeightObejct(
			Context context, String phoneDataID) {
		Data_TB_WeightoffLineResult entity = null;
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		phoneDataID = phoneDataID.replace("'", "''");
		Cursor cursor = dataBaseTools
				.selectData("TB_WEIGHTOFFLINERESULT", null,
						"PhoneDataID" + "='" + phoneDataID + "'");
		if (cursor != null) {
			while (cursor.moveToNext()) {
				entity = new Data_TB_WeightoffLineResult();
				
				int ChangeType = cursor.getInt(cursor.getColumnIndex("ChangeType"));
				long LastChangeTime = cursor.getLong(cursor
						.getColumnIndex("LastChangeTime"));
				String PhoneDataID = cursor.getString(cursor.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime = cursor.getLong(cursor
						.getColumnIndex("PhoneCreateTime"));
				float BMI = cursor.getFloat(cursor.getColumnIndex("BMI"));
				float BoneValue = cursor.getFloat(cursor.getColumnIndex("BoneValue"));
				
				float TimeZone = cursor.getFloat(cursor.getColumnIndex("TimeZone"));
				double Lon = cursor.getDouble(cursor.getColumnIndex("Lon"));
				double Lat = cursor.getDouble(cursor.getColumnIndex("Lat"));
				long MeasureTime = cursor.getLong(cursor
						.getColumnIndex("MeasureTime"));
				float DCI = cursor.getFloat(cursor.getColumnIndex("DCI"));
				float FatValue = cursor.getFloat(cursor.getColumnIndex("FatValue"));
				float MuscaleValue = cursor.getFloat(cursor.getColumnIndex("MuscaleValue"));
				int MeasureType = cursor.getInt(cursor.getColumnIndex("MeasureType"));
				float WaterValue = cursor.getFloat(cursor.getColumnIndex("WaterValue"));
				float WeightValue = cursor.getFloat(cursor.getColumnIndex("WeightValue"));
				String Note = cursor.getString(cursor.getColumnIndex("Note"));
				long NoteTS = cursor.getLong(cursor.getColumnIndex("NoteTS"));
				int VisceraFatLevel = cursor.getInt(cursor.getColumnIndex("VisceraFatLevel"));
				String MechineType = cursor.getString(cursor.getColumnIndex("MechineType"));
				String MechineDeviceID = cursor.getString(cursor.getColumnIndex("MechineDeviceID"));
				String iHealthID = cursor.getString(cursor.getColumnIndex("iHealthID"));
				int Mood =cursor.getInt(cursor.getColumnIndex("Mood"));
				int Activity =cursor.getInt(cursor.getColumnIndex("Activity"));
				String temp =cursor.getString(cursor.getColumnIndex("temp"));
				String weather =cursor.getString(cursor.getColumnIndex("weather"));
				String humidity =cursor.getString(cursor.getColumnIndex("humidity"));
				String visibility =cursor.getString(cursor.getColumnIndex("visibility"));
				String UsedUserid =cursor.getString(cursor.getColumnIndex("UsedUserid"));


				entity.setBMI(BMI);
				entity.setBoneValue(BoneValue);
				entity.setChangeType(ChangeType);
				entity.setDCI(DCI);
				entity.setMood(Mood);
				entity.setFatValue(FatValue);
				entity.setiHealthID(iHealthID);
				entity.setLastChangeTime(LastChangeTime);
				entity.setLat(Lat);
				entity.setLon(Lon);
				entity.setMeasureTime(MeasureTime);
				entity.setMeasureType(MeasureType);
				entity.setMechineDeviceID(MechineDeviceID);
				entity.setMechineType(MechineType);
				entity.setMuscaleValue(MuscaleValue);
				entity.setNote(Note);
				entity.setNoteTS(NoteTS);
				entity.setPhoneCreateTime(PhoneCreateTime);
				entity.setPhoneDataID(PhoneDataID);
				entity.setWeightValue(WeightValue);
				entity.setWaterValue(WaterValue);
				entity.setVisceraFatLevel(VisceraFatLevel);
				entity.setTimeZone(TimeZone);
				entity.setActivity(Activity);
				entity.setHumidity(humidity);
				entity.setVisibility(visibility);
				entity.setTemp(temp);
				entity.setWeather(weather);
				entity.setUsedUserid(UsedUserid);

			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return entity;
	}
	
	/**
	 * Same column mapping as getOffLineWeightObejct, but rows must also belong to the current
	 * user; the last matching row wins and null means none.
	 */
	@SuppressLint("SimpleDateFormat") public static Data_TB_WeightonLineResult getOnLineWeightObejct(
			Context context, String phoneDataID) {
		Data_TB_WeightonLineResult entity = null;
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		phoneDataID = phoneDataID.replace("'", "''");
		Cursor cursor = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null,
				"iHealthID" + " = '"
				+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
				+ "PhoneDataID" + "='" + phoneDataID + "'" );
		if (cursor != null) {
			while (cursor.moveToNext()) {
				entity = new Data_TB_WeightonLineResult();
				
				int ChangeType = cursor.getInt(cursor.getColumnIndex("ChangeType"));
				long LastChangeTime = cursor.getLong(cursor
						.getColumnIndex("LastChangeTime"));
				String PhoneDataID = cursor.getString(cursor.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime = cursor.getLong(cursor
						.getColumnIndex("PhoneCreateTime"));
				float BMI = cursor.getFloat(cursor.getColumnIndex("BMI"));
				float BoneValue = cursor.getFloat(cursor.getColumnIndex("BoneValue"));
				float TimeZone = cursor.getFloat(cursor.getColumnIndex("TimeZone"));
				double Lon = cursor.getDouble(cursor.getColumnIndex("Lon"));
				double Lat = cursor.getDouble(cursor.getColumnIndex("Lat"));
				long MeasureTime = cursor.getLong(cursor
						.getColumnIndex("MeasureTime"));
				float DCI = cursor.getFloat(cursor.getColumnIndex("DCI"));
				float FatValue = cursor.getFloat(cursor.getColumnIndex("FatValue"));
				float MuscaleValue = cursor.getFloat(cursor.getColumnIndex("MuscaleValue"));
				int MeasureType = cursor.getInt(cursor.getColumnIndex("MeasureType"));
				float WaterValue = cursor.getFloat(cursor.getColumnIndex("WaterValue"));
				float WeightValue = cursor.getFloat(cursor.getColumnIndex("WeightValue"));
				String Note = cursor.getString(cursor.getColumnIndex("Note"));
				long NoteTS = cursor.getLong(cursor.getColumnIndex("NoteTS"));
				int VisceraFatLevel = cursor.getInt(cursor.getColumnIndex("VisceraFatLevel"));
				String MechineType = cursor.getString(cursor.getColumnIndex("MechineType"));
				String MechineDeviceID = cursor.getString(cursor.getColumnIndex("MechineDeviceID"));
				String iHealthID = cursor.getString(cursor.getColumnIndex("iHealthID"));

				int Mood =cursor.getInt(cursor.getColumnIndex("Mood"));
				int Activity =cursor.getInt(cursor.getColumnIndex("Activity"));
				String temp =cursor.getString(cursor.getColumnIndex("temp"));
				String weather =cursor.getString(cursor.getColumnIndex("weather"));
				String humidity =cursor.getString(cursor.getColumnIndex("humidity"));
				String visibility =cursor.getString(cursor.getColumnIndex("visibility"));
				String UsedUserid =cursor.getString(cursor.getColumnIndex("UsedUserid"));


				entity.setBMI(BMI);
				entity.setBoneValue(BoneValue);
				entity.setChangeType(ChangeType);
				entity.setDCI(DCI);
				entity.setMood(Mood);
				entity.setFatValue(FatValue);
				entity.setiHealthID(iHealthID);
				entity.setLastChangeTime(LastChangeTime);
				entity.setLat(Lat);
				entity.setLon(Lon);
				entity.setMeasureTime(MeasureTime);
				entity.setMeasureType(MeasureType);
				entity.setMechineDeviceID(MechineDeviceID);
				entity.setMechineType(MechineType);
				entity.setMuscaleValue(MuscaleValue);
				entity.setNote(Note);
				entity.setNoteTS(NoteTS);
				entity.setPhoneCreateTime(PhoneCreateTime);
				entity.setPhoneDataID(PhoneDataID);
				entity.setWeightValue(WeightValue);
				entity.setWaterValue(WaterValue);
				entity.setVisceraFatLevel(VisceraFatLevel);
				entity.setTimeZone(TimeZone);
				entity.setActivity(Activity);
				entity.setHumidity(humidity);
				entity.setVisibility(visibility);
				entity.setTemp(temp);
				entity.setWeather(weather);
				entity.setUsedUserid(UsedUserid);

			}
		}
		if (cursor != null) {
			cursor.close();
		}
		return entity;
	}
	
	
	/**
	 * A null ID throws NullPointerException explicitly; otherwise true when at least one online
	 * row exists for the current user and this ID.
	 */
	public static boolean isWeightOnLine(Context context, String phoneDataID){
		if (phoneDataID == null) {
			throw new NullPointerException();
		}
		DataBaseTools dataBaseTools = new DataBaseTools(context);
		Cursor cursor = dataBaseTools.selectData("TB_WEIGHTONLINERESULT", null,
				"iHealthID" + " = '"
						+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and "
						+ "PhoneDataID" + "='" + phoneDataID.replace("'", "''") + "'");
		boolean isOnLine = false;
		if (cursor!=null&&cursor.getCount()>0) {
			isOnLine=true;
		}
		if(cursor!=null){
			cursor.close();
		}
		return isOnLine;
		
	}
	
}
