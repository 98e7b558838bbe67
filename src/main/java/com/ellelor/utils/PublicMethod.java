/*
 * Static helpers that convert Unix-second timestamps to and from local "yyyy-MM-dd HH:mm:ss"
 * strings. They also format and round numbers, convert dp and px, convert hex, remove duplicate
 * daily report entries, sort blood-pressure pairs into bands and check the default locale. Several
 * helpers build on one another: getOneYearAgo formats with TS2String and parses back with
 * String2TS, getAge and Start2End read fields of TS2String's output by position, and getIndex
 * combines getOneYearAgo with TS2StringYMD_int. No state is shared beyond the log tag.
 */
package com.ellelor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_SleepPeriodReport;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class PublicMethod {
	/**
	 * Millisecond spans that getExpiredMin and getExpiredDays divide Date.getTime differences by.
	 */
	public final static long ONE_MIN_MILLISECONDS = 60 * 1000L;
	public final static long ONE_DAY_MILLISECONDS = 24 * 3600 * 1000L;
	private static String TAG = "PublicMethod";

	/**
	 * Multiplies by the display density and adds 0.5 before truncating, so positive results round
	 * to the nearest pixel: 3dp at density 1.5 is 4.5 + 0.5 = 5.
	 */
	public static int dip2px(Context context, float dpValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dpValue * scale + 0.5f);
	}

	/**
	 * Asks to confirm: message with an OK and a cancel button, each calling its listener (a null
	 * listener only closes the dialog).
	 */
	public static void showConfirmAlertDialog(Context context, String message, String ok, String cancel,
			DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
		new AlertDialog.Builder(context).setMessage(message).setPositiveButton(ok, okListener)
				.setNegativeButton(cancel, cancelListener).show();
	}

	/**
	 * Inverse of dip2px with the same rounding: 45px at density 2 is 22.5 + 0.5, giving 23.
	 */
	public static int px2dip(Context context, float pxValue) {
		float scale = context.getResources().getDisplayMetrics().density;
		return (int) (pxValue / scale + 0.5f);
	}

	/** The app's default preferences, where the goal settings keep their values. */
	public static SharedPreferences getBasePrefs(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context);
	}

	/**
	 * long time to string 2012-06-11 16:08:50
	 * 
	 * @param timeInLong
	 * @return
	 */
	public static String TS2String(long timeInLong) {
		// Input is seconds since the epoch, multiplied by 1000 below; the result uses the device
		// time zone, and getAge, Start2End and getOneYearAgo read its fields by character or
		// separator position.
		String timeFormat = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(timeFormat);
		Date date = new Date();
		date.setTime(timeInLong * 1000);
		return format.format(date);
	}
	
	/**
	 * Flag 1 gives the year, 2 the English month abbreviation from the 0-based Calendar month, 3
	 * the day of month, and 4 both, as in "Jun 11"; any other flag gives "".
	 */
	public static String TS2StringYMD(Long timeInLong, int flag) {
		Date d = new Date(timeInLong * 1000);
		Calendar cd = Calendar.getInstance(); // 获得日历
		cd.setTime(d);
		switch (flag) {
			case 1:
				return cd.get(Calendar.YEAR) + ""; // 获得年份
			case 2:
				int m = cd.get(Calendar.MONTH); // 获得月份
				return intToString(m);
			case 3:
				return cd.get(Calendar.DAY_OF_MONTH) + "";	// 获得日期
			case 4:
				int mm = cd.get(Calendar.MONTH); // 获得月份
				return intToString(mm) + " " +cd.get(Calendar.DAY_OF_MONTH); 
			default:
				return "";
		}
	}
	
	/**
	 * Numeric form of TS2StringYMD; the month is 0-based (June is 5), and an unknown flag returns
	 * 0.
	 */
	public static int TS2StringYMD_int(Long timeInLong, int flag) {
		Date d = new Date(timeInLong * 1000);
		Calendar cd = Calendar.getInstance(); // 获得日历
		cd.setTime(d);
		switch (flag) {
			case 1:
				return cd.get(Calendar.YEAR) ; // 获得年份
			case 2:
				return cd.get(Calendar.MONTH); // 获得月份
			case 3:
				return cd.get(Calendar.DAY_OF_MONTH);	// 获得日期
			default:
				return 0;
		}
	}
	
	/**
	 * Maps a 0-based Calendar month to its English abbreviation; values outside 0..11 give "".
	 */
	public static String intToString(int i){
		switch (i) {
		case 0:
			return "Jan";
		case 1:
			return "Feb";
		case 2:
			return "Mar";
		case 3:
			return "Apr";
		case 4:
			return "May";
		case 5:
			return "Jun";
		case 6:
			return "Jul";
		case 7:
			return "Aug";
		case 8:
			return "Sep";
		case 9:
			return "Oct";
		case 10:
			return "Nov";
		case 11:
			return "Dec";
		default:
			return "";
		}
	}

	/**
	 * long time to string 2012-06-11
	 * 
	 * @param timeInLong
	 * @return
	 */
	public static String TS2DateString(long timeInLong) {
		// Seconds to the local date only, the first field of TS2String's output.
		String timeFormat = "yyyy-MM-dd";
		SimpleDateFormat format = new SimpleDateFormat(timeFormat);
		Date date = new Date();
		date.setTime(timeInLong * 1000);
		return format.format(date);
	}

	/**
	 * get localized time string from a "yyyy-MM-dd HH:mm:ss" string
	 * 
	 * @param timeInLong
	 * @param style
	 * @param context
	 * @return
	 */
	public static String getDefaultTimerStr(Context context, String timeInLong,
			int style) {
		// Parses the input as local time, then formats it with a locale style chosen by style: 1
		// medium date, 2 short time, 3 full date with short time, 4 long date with short time, 5
		// short date.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		formatter.setTimeZone(TimeZone.getDefault());
		// A style outside 1..5 leaves sdf null; the pattern lookup below then throws inside the
		// try, and the method returns "".
		SimpleDateFormat sdf = null;
		switch (style) {
		case 1:
			sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(
					SimpleDateFormat.MEDIUM, Locale.getDefault());
			break;
		case 2:
			sdf = (SimpleDateFormat) SimpleDateFormat.getTimeInstance(
					SimpleDateFormat.SHORT, Locale.getDefault());
			break;
		case 3:
			sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(
					DateFormat.FULL, DateFormat.SHORT, Locale.getDefault());
			break;
		case 4:
			sdf = (SimpleDateFormat) DateFormat.getDateTimeInstance(
					DateFormat.LONG, DateFormat.SHORT, Locale.getDefault());
			break;
		case 5:
			sdf = (SimpleDateFormat) SimpleDateFormat.getDateInstance(
					SimpleDateFormat.SHORT, Locale.getDefault());
			break;

		default:
			break;
		}
		Date date = new Date();
		try {
			date = formatter.parse(timeInLong);
			/*
			 * format time string as following:1. time_12_24 overwrites format
			 * style; 2. for time style(short format, remove constant value in
			 * format);
			 */
			String timeFormatStr = Settings.System.getString(
					context.getContentResolver(),
					Settings.System.TIME_12_24);
			// A null setting means no 12/24 choice is stored, so the locale pattern is used
			// unchanged.
			if (timeFormatStr != null) {
				if (timeFormatStr.equals("24")) {
					// Removes the AM/PM letter and switches 12-hour "h" to 24-hour "H": pattern
					// "h:mm a" becomes "H:mm ", and 16:08 prints as "16:08 " with the space kept.
					SimpleDateFormat timeSdf = new SimpleDateFormat(sdf
							.toLocalizedPattern().replace("a", "").replace("h", "H"));
					return timeSdf.format(date);
				} else {
					new SimpleDateFormat(sdf.toLocalizedPattern());
					return sdf.format(date);
				}
			} else {
				new SimpleDateFormat(sdf.toLocalizedPattern());
				return sdf.format(date);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}

	}

	/**
	 * Returns seconds for a local "yyyy-MM-dd HH:mm:ss" string, or -1 when parsing fails.
	 */
	public static long String2TS(String param) {
		long ans = -1;
		String timeFormat = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat format = new SimpleDateFormat(timeFormat);
		try {
			Date date = format.parse(param);
			ans = date.getTime();
			ans /= 1000;
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return ans;
	}

	/**
	 * 返回一年前下个月1日 00:00:00 的时间戳(秒)
	 * 
	 * @return
	 */
	public static long getOneYearAgo(long timeInLong) {
		// Works on the string fields, not by subtracting days: 2012-06-11 becomes "2011-7-1
		// 00:00:00". In December the month becomes 13, and the lenient parse rolls it into
		// January: 2012-12-05 yields "2011-13-1", which is 2012-01-01.
		String s = TS2String(timeInLong);

		String[] sTime = s.split(" ");
		String[] dataTime = sTime[0].split("-");
		String newYear = (Integer.parseInt(dataTime[0]) - 1) + "";
		Log.i(TAG, "新的年份 = " + newYear);
		String newMonth = (Integer.parseInt(dataTime[1]) + 1) + "";
		Log.i(TAG, "新的月份 = " + newMonth);

		String newDataTime = (newYear + "-" + newMonth + "-" + 1 + " 00:00:00");
		Log.i(TAG, "新的日期 = " + newDataTime);

		long l = String2TS(newDataTime);
		Log.i(TAG, "新的TS = " + l);

		return l;
	}

	// 根据出生时间算出年龄。
	public static int getAge(long birthTimer) {
		// The age is the difference in years, lowered by one if this year's birthday has not come
		// yet. For a birth on 2000-08-20 and today 2012-06-11 that is 12, then 11 because June is
		// before August.
		String s = TS2String(birthTimer);

		Date date = new Date();
		String birthYear = s.substring(0, 4);
		String birthMonth = s.substring(5, 7);
		String birthDay = s.substring(8, 10);

		String nowTimer = getDateStr_yyMMdd(date);
		String year = nowTimer.substring(0, 4);
		String month = nowTimer.substring(5, 7);
		String day = nowTimer.substring(8, 10);

		int age = Integer.parseInt(year) - Integer.parseInt(birthYear);
		// A birth date in the current year returns 0 without the month and day comparison.
		if (age != 0) {
			if (Integer.parseInt(month) < Integer.parseInt(birthMonth)) {
				age--;
			} else {
				if (Integer.parseInt(month) == Integer.parseInt(birthMonth)) {
					if (Integer.parseInt(day) < Integer.parseInt(birthDay)) {
						age--;
					}
				}
			}
		}
		return age;
	}

	public static String getDateStr_yyMMdd(Date date) {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
		return sdf1.format(date);
	}

	public static String gettime(String str) {
		// Takes the hour and minute from "yyyy-MM-dd HH:mm:ss": "2012-06-11 16:08:50" gives
		// "16:08"; input without a space throws ArrayIndexOutOfBoundsException.
		return str.split(" ")[1].split(":")[0] + ":" + str.split(" ")[1].split(":")[1];
	}

	/**
	 * Each pair of characters becomes one byte, high nibble first ("1A" gives 26); len = length/2,
	 * so a trailing odd character is ignored.
	 */
	public static byte[] hexStringToByte(String hex) {
		int len = (hex.length() / 2);
		byte[] result = new byte[len];
		char[] achar = hex.toCharArray();
		for (int i = 0; i < len; i++) {
			int pos = i * 2;
			result[i] = (byte) (toByte(achar[pos]) << 4 | toByte(achar[pos + 1]));
		}
		return result;
	}

	private static byte toByte(char c) {
		// The position in the uppercase digit string is the nibble value; lowercase letters or any
		// other character give -1 from indexOf.
		return (byte) "0123456789ABCDEF".indexOf(c);
	}

	/**
	 * 不足两位时前面补0
	 * 
	 * @param time
	 * @return
	 */
	public static String getTwoLength(int time) {
		// Pads to two digits: 5 gives "05" and 12 gives "12".
		if (time < 10) {
			return "0" + time;
		}
		return time + "";
	}

	public static double getDecimal(double value) {
		// NaN returns 0. Otherwise the exact binary value is rounded to one decimal, half to even:
		// 2.25 gives 2.2.
		if (Double.isNaN(value)) {
			return 0;
		}
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(1, BigDecimal.ROUND_HALF_EVEN);
		return bd.doubleValue();
	}

	public static double convert(double value) {
		// Rounds half up to two decimals: 3.14159 becomes 314.159, then 314, then 3.14.
		long l1 = Math.round(value * 100); // 四舍五入
		return l1 / 100.0; // 注意：使用 100.0 而不是 100
	}

	/**
	 * 摄氏度转华氏度
	 * 
	 * @param temp
	 * @return
	 */
	public static double CelsiusToFahrenheit(double temp) {
		// (t*180 + 3200)/10 is ten times 1.8t + 32, so flooring and dividing by ten cuts the
		// result to one decimal toward negative: 36.6 gives 978.8, then 978, then 97.8.
		temp = (temp * 180.0 + 3200.0) / 10.0;
		return Math.floor(temp) / 10.0;
	}

	/**
	 * Each mode briefly sets the default locale to US so the decimal separator is ".", then
	 * restores it. Modes 0 to 3 use pattern rounding, half to even (mode 0 turns 2.25 into "2.2").
	 * Mode 4 cuts to two decimals (1.239 gives "1.23"), and mode 5 rounds away from zero (1.231
	 * gives "1.24"). Other modes return null.
	 */
	public static String ChangeFloat(double value, int i) {
		Locale l = Locale.getDefault();
		switch (i) {
		case 0:
			Locale.setDefault(Locale.US);
			String dataStr = new DecimalFormat("0.0").format(value);
			Locale.setDefault(l);
			return dataStr;
		case 1:
			Locale.setDefault(Locale.US);
			dataStr = new DecimalFormat("#.#").format(value);
			Locale.setDefault(l);
			return dataStr;
		case 2:
			Locale.setDefault(Locale.US);
			dataStr = new DecimalFormat("0.00").format(value);
			Locale.setDefault(l);
			return dataStr;
		case 3:
			Locale.setDefault(Locale.US);
			dataStr = new DecimalFormat("###.##").format(value);
			Locale.setDefault(l);
			return dataStr;
		case 4:
			Locale.setDefault(Locale.US);
			DecimalFormat df = new DecimalFormat();
		    df.setMaximumFractionDigits(2);
			// A grouping size of 0 turns off thousands separators, so 12345.678 in mode 4 prints
			// "12345.67".
			df.setGroupingSize(0);
			df.setRoundingMode(RoundingMode.DOWN);
		    dataStr = df.format(value);
			Locale.setDefault(l);
			return dataStr;
		case 5:
			Locale.setDefault(Locale.US);
			df = new DecimalFormat();
		    df.setMaximumFractionDigits(2);
			df.setGroupingSize(0);
			df.setRoundingMode(RoundingMode.UP);
		    dataStr = df.format(value);
			Locale.setDefault(l);
			return dataStr;
		default:
			break;
		}
		return null;
	}

	/**
	 * 活动剔除重复项
	 * 
	 * @param list
	 * @return
	 */
	public static ArrayList<Object> isRepeat_Activity(
			ArrayList<Object> list) {
		// Copies the list in reverse, casting every element to Data_TB_ActivityDayReport, then
		// drops each later entry whose measure time falls on the same local date as an earlier
		// one. So each day keeps the entry that came last in the input, and the result is in
		// reverse order: [A 06-10, B 06-11, C 06-11] gives [C, A].
		ArrayList<Object> newList = new ArrayList<Object>();
		for (int i = 0; i < list.size(); i++) {
			newList.add((Data_TB_ActivityDayReport) list.get(list.size() - 1 - i));
		}
		for (int i = 0; i < newList.size() - 1; i++) {
			// j counts down, so removing index j does not shift the entries still to be checked.
			for (int j = newList.size() - 1; j > i; j--) {
				if (TS2String(
						((Data_TB_ActivityDayReport) newList.get(j))
								.getAmalMeasureTime()).split(" ")[0].equals(TS2String(
								((Data_TB_ActivityDayReport) newList.get(i))
										.getAmalMeasureTime())
								.split(" ")[0])) {
					newList.remove(j);
				}
			}
		}
		return newList;
	}

	/**
	 * 睡眠剔除重复项
	 * 
	 * @param list
	 * @return
	 */
	public static ArrayList<Object> isRepeat_Sleep(
			ArrayList<Object> list) {
		// Same reverse-and-drop pass as isRepeat_Activity, but entries count as duplicates when
		// their time section IDs are equal; the last matching input entry survives.
		ArrayList<Object> newList = new ArrayList<Object>();
		for (int i = 0; i < list.size(); i++) {
			newList.add((Data_TB_SleepPeriodReport) list.get(list.size() - 1 - i));
		}
		for (int i = 0; i < newList.size() - 1; i++) {
			for (int j = newList.size() - 1; j > i; j--) {
				if (((Data_TB_SleepPeriodReport) newList.get(j))
						.getAmslTimeSectionID().equals(
								((Data_TB_SleepPeriodReport) newList.get(i))
										.getAmslTimeSectionID())) {
					newList.remove(j);
				}
			}
		}
		return newList;
	}

	/**
	 * 算出JNC的区间
	 * 
	 * @param highPress
	 * @param lowPress
	 * @return
	 */
	public static int getJNCrang(int highPress, int lowPress) {
		// Bands are tried from best to worst, and the first match wins. 130/85 gives 3, and 130/95
		// gives 2 because the diastolic value is above 90. A systolic value of 0 or below with a
		// diastolic value of at most 100 matches none and returns 0.
		int area = 0;// 轻度、中度、重度的标志位

		if (highPress > 0 && highPress <= 120 && lowPress > 0
				&& lowPress <= 80) {
			// 正常区域(0<SYS<=120 && 0<DIA<=80)
			area = 4;
		} else if ((highPress > 120 && highPress <= 140 && lowPress <= 90)
				|| (highPress > 0 && highPress <= 120 && lowPress > 80 && lowPress <= 90)) {
			// (120<SYS<=140 && DIA<=90) || (0<SYS<=120 && 80<DIA<=90)
			area = 3;

		} else if ((highPress > 140 && highPress <= 160 && lowPress <= 100)
				|| (highPress > 0 && highPress <= 140 && lowPress > 90 && lowPress <= 100)) {
			// (140<SYS<=160 && DIA<=100) || (0<SYS<=140 && 90<DIA<=100)
			area = 2;
		} else if ((highPress > 160 && highPress > 0)
				|| (lowPress > 100)) {
			// (SYS>160 && SYS>0) || DIA>100
			area = 1;
		} else if (highPress > 160) {
			area = 0;
		}

		return area;
	}

	/**
	 * 根据语言、国家和时区判断：北美(en_US/en_CA且为北美标准时区、fr_CA)返回false，其余返回true
	 * 
	 * @return
	 */
	public static boolean isWHO() {
		boolean what = true;
		Locale l = Locale.getDefault();
		if(l.getLanguage().equals("en")){
			if(l.getCountry().equals("CA") || l.getCountry().equals("US")){
				// getDisplayName() gives the long standard-time name in the default locale even
				// during daylight time, which is why only "Standard Time" names are compared.
				String zone = TimeZone.getDefault().getDisplayName();
				if(zone.equals("Newfoundland Standard Time") || 
						zone.equals("Atlantic Standard Time") ||
						zone.equals("Pacific Standard Time") ||
						zone.equals("Mountain Standard Time") ||
						zone.equals("Central Standard Time") ||
						zone.equals("Eastern Standard Time")){
					what = false;
				}
			}
		}else{
			if(l.getLanguage().equals("fr") && l.getCountry().equals("CA") ){
				what = false;
			}
		}
		return what;

	}
	
	public static String ChangeData(int value){
		// Pads to at least two digits: 7 gives "07" and 123 stays "123".
		DecimalFormat format = new DecimalFormat("00");
		 return format.format(value);
	}
	
	/**
	 * Each byte becomes two uppercase hex characters; & 0xFF reads it as unsigned, so -1 gives
	 * "FF", and 0x0A is padded to "0A". An empty array gives "".
	 */
	public static String Bytes2HexString(byte[] b) {
		   String ret = "";
		   for  (int i = 0; i < b.length; i++) {
		    String hex = Integer.toHexString(b[i] & 0xFF);
		    if  (hex.length() == 1) {
		     hex = '0' + hex;
		    }
		    ret += hex.toUpperCase();
		   }
		   return ret;
		}
	
	/**
	 * Returns [start, end] in seconds. The end is usually 30 minutes (1800 s) later. At local
	 * 23:30 to 23:58 it is 60 s later, so 23:45:10 ends at 23:46:10, and at 23:59 it equals the
	 * start.
	 */
	public static long[] Start2End(long timer){
		 long [] starttice = new long[2];
		 long endTimer;
		 String startStr = TS2String(timer);

		 if(startStr.split(" ")[1].split(":")[0].equals("23")){
			 if(Integer.parseInt(startStr.split(" ")[1].split(":")[1]) >= 30 && Integer.parseInt(startStr.split(" ")[1].split(":")[1]) < 59){
				 endTimer = timer + 60;
			 }else if(Integer.parseInt(startStr.split(" ")[1].split(":")[1]) == 59){
				 endTimer = timer;
			 }else{
				 endTimer = timer + 1800;
			 }
		 }else{
			 endTimer = timer + 1800;
		 }
			  
		     starttice[0] = timer;
			 starttice[1] = endTimer;
			 return starttice;
	 }
	 
	public static String getM(String str){
		String result = "";
		 // Matches substrings of the default locale's string, such as "en_US", in this order: hu,
		 // es/it, fr, de, en, cn, tw, tr, jp, and the first match wins. For en, "Jun 11, 2012"
		 // gives "Jun". No match returns "", and a string missing the expected separator throws.
		 if(Locale.getDefault().toString().contains("hu") || Locale.getDefault().toString().contains("HU")){
			 result = str.split("\\.")[1];
		 }else if(Locale.getDefault().toString().contains("es") || Locale.getDefault().toString().contains("ES") || Locale.getDefault().toString().contains("it") || Locale.getDefault().toString().contains("IT")){
			 result = str.split("/")[1];
		 }else if(Locale.getDefault().toString().contains("fr") || Locale.getDefault().toString().contains("FR")){
			 result = str.split(" ")[1];
		 }else if(Locale.getDefault().toString().contains("de") || Locale.getDefault().toString().contains("DE")){
			 result =str.split("\\.")[1];
		 }else if(Locale.getDefault().toString().contains("en") || Locale.getDefault().toString().contains("EN")){
			 result = str.split(" ")[0];
		 }else if(Locale.getDefault().toString().contains("cn") || Locale.getDefault().toString().contains("CN")){
			// A CN string without "-" splits into one part, so [1] throws, and the text between 年
			// and 月 is used instead.
			try {
				result = str.split("-")[1];
			} catch (Exception e) {
				result = str.split("年")[1].split("月")[0];
			}
		 }else if(Locale.getDefault().toString().contains("tw") || Locale.getDefault().toString().contains("TW")){
			 result = str.split("/")[1];
		 }else if(Locale.getDefault().toString().contains("tr") || Locale.getDefault().toString().contains("TR")){
			 result = str.split(" ")[1];
		 }else if(Locale.getDefault().toString().contains("jp") || Locale.getDefault().toString().contains("JP")){
			 result = str.split("/")[2];
		 }
		 return result;
	}
	
	/**
	 * Counts whole days plus one when the end is after the start: one minute gives 1, exactly 24
	 * hours gives 2. An equal or earlier end, or a parse failure, gives -1.
	 */
	public static int getExpiredDays(String StartDate, String EndDate) {
		int days = -1;
		String timeFormat = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		Date sd = null;
		try {
			sd = sdf.parse(StartDate);
			Date ed = sdf.parse(EndDate);
			long expiredTime = ed.getTime() - sd.getTime();
			if (expiredTime > 0) {
				days = (int) (expiredTime / ONE_DAY_MILLISECONDS) + 1;
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return days;
	}
	
	/**
	 * Counts whole minutes, cut down: 90 seconds gives 1. A non-positive difference or a parse
	 * failure gives -1.
	 */
	public static int getExpiredMin(String StartDate, String EndDate) {
		int min = -1;
		String timeFormat = "yyyy-MM-dd HH:mm:ss";
		SimpleDateFormat sdf = new SimpleDateFormat(timeFormat);
		Date sd = null;
		try {
			sd = sdf.parse(StartDate);
			Date ed = sdf.parse(EndDate);
			long expiredTime = ed.getTime() - sd.getTime();
			if (expiredTime > 0) {
				min = (int) (expiredTime / ONE_MIN_MILLISECONDS);
			}
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return min;
	}
	
	/**
	 * Splits into hundreds, tens and ones: 257 gives [2,5,7]; from 1000 up the first slot keeps
	 * every leading digit, so 1234 gives [12,3,4].
	 */
	public static int[] getNumber(int num){
		int[] array = new int[3];
		array[0] = num / 100;
		array[1] = (num%100) / 10;
		array[2] = (num%100) % 10;
		
		return array;
	}
	
	public static Date stringToDate2(String dateStr) {
		// Parses to local midnight of the given date; returns null after printing the trace when
		// parsing fails.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		try {
			return sdf.parse(dateStr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Minutes to "HH:mm": 135 gives "02:15". Hours do not wrap at 24, so 1500 gives "25:00".
	 */
	public static String minuteToDefault(int minute) {
		int hour = 0;
		if (minute >= 60) {
			hour = minute / 60;
			minute %= 60;
		}
		return getTwoLength(hour) + ":" + getTwoLength(minute);
	}
	
	/**
	 * nowMonth is the 0-based month at which the one-year window starts. For example, on
	 * 2012-06-11 the window starts 2011-07-01, so a time in 2011-09 gives 8-6 = 2; in December
	 * the window starts in January of the same year.
	 */
	public static int getIndex(long time,int index){
		// If the time's year differs from the window start year, the given index is added. With
		// the window starting in 2011-07, a time in 2012-02 with index 12 gives 1 - 6 + 12 = 7.
		long lastOneYear = getOneYearAgo(System.currentTimeMillis()/1000);
		int startYear = TS2StringYMD_int(lastOneYear, 1);
		int nowMonth = TS2StringYMD_int(lastOneYear, 2);
		int MonthYear = TS2StringYMD_int(time, 1);
		int MonthMonth = TS2StringYMD_int(time, 2);
		int monthIndex = 0;
		if(startYear == MonthYear){
			monthIndex = (MonthMonth - nowMonth);
		}else{
			monthIndex = (MonthMonth - nowMonth + index);
		}
		Log.i(TAG, "相差月-----3333 = " + monthIndex);
		return monthIndex;
	}

}
