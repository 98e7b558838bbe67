/*
 * Formats, parses and compares dates and times as strings in several fixed patterns, and the
 * helpers build a new formatter on each call instead of sharing one. The constructor captures one
 * instant in now and caches locale-formatted texts of it, which getDate, getDatestr8 and
 * getDatestr2() return later; getNow and getDatestr2(Date) overwrite that state. Many string
 * helpers rest on dateTag, which splits a "yyyy-MM-dd HH:mm:ss" string into six ints that
 * compareTime and the strTostr family read by index. The compare* and get*Between methods turn two
 * dates into day, month, year or hour counts, either by stepping a Calendar forward or by
 * arithmetic on fields or milliseconds.
 */
package com.ellelor.utils;

import android.provider.Settings;
import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TestDate {
	/**
	 * Instant captured by the constructor and replaced by getNow; getDate() returns it.
	 */
	Date now;
	String dateText = "";
	String timeText = "";
	/**
	 * Default-style date-time text of now, overwritten by getDatestr2(Date), so getDatestr2()
	 * returns whichever was set last.
	 */
	String dateTimeText = "";
	String defaultText = "";
	/**
	 * Medium-style date-time text of the constructor's instant, returned by getDatestr8.
	 */
	String mediumDateTimeText = "";
	private static final String TAG = "TestDate";
	public static boolean show = true;
	/**
	 * Days per month from January to December, with February fixed at 28.
	 */
	public static int[] month_day = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31,30, 31 };
	public TestDate() {
		now = new Date();
		Calendar c = Calendar.getInstance();

		// All texts are formatted in the default locale and zone from the single instant now, so
		// they describe the same moment.
		dateText = DateFormat.getDateInstance().format(now);
		dateTimeText = DateFormat.getDateTimeInstance().format(now);
		timeText = DateFormat.getTimeInstance().format(now);
		defaultText = DateFormat.getInstance().format(now);
		DateFormat.getDateTimeInstance(DateFormat.FULL,
				DateFormat.FULL).format(now);
		DateFormat.getDateTimeInstance(DateFormat.LONG,
				DateFormat.LONG).format(now);
		DateFormat.getDateTimeInstance(DateFormat.SHORT,
				DateFormat.SHORT).format(now);
		mediumDateTimeText = DateFormat.getDateTimeInstance(DateFormat.MEDIUM,
				DateFormat.MEDIUM).format(now);

	}

	public static String getDateStryyyyMMddHHmmss(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}

	/**
	 * Reads the month-first pattern that DbStringToCloudString and getDateStrMMddyyyyHHmmss
	 * produce. Input that fails to parse prints its stack trace and returns null, so callers must
	 * check for null.
	 */
	public static Date CloudStringToDate(String dateString){
		Log.e("sync", "CloudStringToDate__dbString = " + dateString);
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
		try {
			return sdf.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
			return null;
		}
	}
	
	public static String getDateStrMMddyyyyHHmmss(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
		return sdf.format(d);
	}
	
	// Converts "yyyy-MM-dd HH:mm:ss" into "MM-dd-yyyy HH:mm:ss".
	public static String DbStringToCloudString(String dbString){		
		String result[] = new String[2];
		result = dbString.split(" ");
		result = result[0].split("-");
		// Example: "2024-03-07 15:04:05" splits on the space, the date part splits on '-' into
		// 2024, 03 and 07, and the pieces reorder into "03-07-2024 15:04:05". Input with no space
		// or with fewer than three dash parts throws ArrayIndexOutOfBoundsException.
		return result[1] + "-" + result[2] + "-" + result[0] + " " + dbString.split(" ")[1];
	}

	public static String getDateStr_HHmmss(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
		return sdf.format(d);
	}

	public static String getDateStr_HHmm(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(d);
	}
	

	/**
	 * Produces a four-digit year, as "yyyy-MM-dd".
	 */
	public static String getDateStr_yyMMdd(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}

	/**
	 * Finds month's index in the name array m by equals. Every test runs, so a name repeated in m
	 * yields its last index, and a name absent from m yields 0, the same as the first entry. month
	 * must not be null and m needs at least 12 entries.
	 */
	public static int StringToint(String month, String[] m) {
		int monthNum = 0;
		if (month.equals(m[0])) {
			monthNum = 0;
		}
		if (month.equals(m[1])) {
			monthNum = 1;
		}
		if (month.equals(m[2])) {
			monthNum = 2;
		}
		if (month.equals(m[3])) {
			monthNum = 3;
		}
		if (month.equals(m[4])) {
			monthNum = 4;
		}
		if (month.equals(m[5])) {
			monthNum = 5;
		}
		if (month.equals(m[6])) {
			monthNum = 6;
		}
		if (month.equals(m[7])) {
			monthNum = 7;
		}
		if (month.equals(m[8])) {
			monthNum = 8;
		}
		if (month.equals(m[9])) {
			monthNum = 9;
		}
		if (month.equals(m[10])) {
			monthNum = 10;
		}
		if (month.equals(m[11])) {
			monthNum = 11;
		}
		return monthNum;
	}

	/**
	 * Formats the full date-time and keeps everything after the first space, giving "HH:mm:ss".
	 */
	public String getDatestrHHMMSS(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String str = sdf.format(d);
		return str.substring(str.indexOf(' ') + 1, str.length());
	}

	public String getDatestrHHmm(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		DateFormat.getTimeInstance();
		String str = sdf.format(d);
		return str.substring(str.indexOf(' ') + 1, str.length());
	}

	/**
	 * Parses datetime as "yyyy-MM-dd HH:mm:ss" and reformats it with the default-locale date
	 * pattern in GMT, choosing the pattern by the system 12/24-hour setting.
	 */
	public static String setZone(String datetime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		double timeZone = Method.getTimeZone();
		// When Method.getTimeZone() returns 1 or more the input is read as GMT; otherwise it is
		// read in the device zone, so the GMT output is shifted by that zone's offset.
		if (timeZone >= 1) {
			sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		SimpleDateFormat dateInstance = (SimpleDateFormat) SimpleDateFormat
				.getDateInstance(DateFormat.DEFAULT, Locale.getDefault());
		dateInstance.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date date = new Date();
		Date parse;
		try {
			parse = sdf.parse(datetime);
			// Reads the 12/24-hour system setting through the context from UIUtils.getContext(); a
			// null result means the setting is unset and takes the last branch.
			String tfs = Settings.System.getString(UIUtils.getContext()
					.getContentResolver(), Settings.System.TIME_12_24);
			

			if (tfs != null) {
				if (tfs.equals("24")) {
					// In 24-hour mode the localized pattern loses its 'a' marker and every 'h'
					// becomes 'H'.
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							dateInstance
									.toLocalizedPattern()
									.replace("a", "")
									.replace("h",
											"H")
);
					return dateFormat.format(parse);
				} else {
					SimpleDateFormat dateFormat = new SimpleDateFormat(
							dateInstance.toLocalizedPattern()
);
					return dateInstance.format(parse);
				}
			} else {
				SimpleDateFormat dateFormat = new SimpleDateFormat(
						dateInstance.toLocalizedPattern());
				return dateInstance.format(parse);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any parse failure or other exception ends here, returning null.
		return null;
	}

	public Date getDate() {
		return now;
	}

	public String getDatestr8() {
		return mediumDateTimeText;
	}

	/**
	 * Rebuilds the default date-time text with a 24-hour hour: text before the first space is the
	 * date, the two characters before the first ':' are the hour, the span from the first space to
	 * one before the hour is the AM/PM marker, and everything after the first ':' is kept as
	 * minutes and seconds. An hour that isn't two digits there makes parseInt throw.
	 */
	public String getDatestr2(Date d) {
		dateTimeText = DateFormat.getDateTimeInstance().format(d);
		String ymd = dateTimeText.substring(0, dateTimeText.indexOf(' '));
		String h = dateTimeText.substring(dateTimeText.indexOf(':') - 2,
				dateTimeText.indexOf(':'));
		String a = dateTimeText.substring(dateTimeText.indexOf(' '),
				dateTimeText.indexOf(':') - 1);
		String s = dateTimeText.substring(dateTimeText.indexOf(':') + 1,
				dateTimeText.length());
		int hour = Integer.parseInt(h);
		int add = 0;
		// Only the marker 下午 adds 12 to the hour; any other marker leaves it unchanged.
		if (a.equals("下午")) {
			add = 12;
		}

		Log.e("时间分解", ymd + "=" + h + "=" + a + "=" + "ss1");
		// The rebuilt text is also stored in dateTimeText, so getDatestr2() returns it afterward.
		dateTimeText = ymd + " " + (hour +add)+ ":" + s;
		return dateTimeText;
	}

	public String getDatestr2() {
		return dateTimeText;
	}

	/**
	 * Replaces now with the current instant and returns its default date text; the cached texts
	 * from the constructor keep the old instant.
	 */
	public String getNow() {
		now = new Date();
		return DateFormat.getDateInstance().format(now);
	}

	public String getDate(Date d) {
		String date = d.toString();
		return date + "";
	}

	/**
	 * Keeps the part of "yyyy-MM-dd HH:mm:ss" before the space, that is "yyyy-MM-dd".
	 */
	public String getDatestrYYMMDD(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		String s = sdf.format(d);
		DateFormat.getDateInstance().format(d);
		return s.substring(0, s.indexOf(' '));
	}



	public String getDatestrtoM(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
		return sdf.format(d);
	}

	/**
	 * Hour-precision text used as the default end by compareDateHour and compareDateHour1.
	 */
	public static String getDatestrtoH(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH");
		return sdf.format(d);
	}

	/** Today as unpadded year, month and day run together (2024-3-7 gives "202437"), the form the birthday check builds. */
	public static String getToday() {
		return new SimpleDateFormat("yyyyMd").format(new Date());
	}

	/** Today as unpadded year-month-day, e.g. 2024-3-7. */
	public static String getNowday() {
		return new SimpleDateFormat("yyyy-M-d").format(new Date());
	}

	/**
	 * Today's date, used by compareDate and compareDate1 when endTime is null.
	 */
	public static String getCurrentDate() {
		Date d = Calendar.getInstance().getTime();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		return sdf.format(d);
	}

	// type: 0 = days, 1 = months, 2 = years
	public static int compareDate(String startTime, String endTime, int type) {
		String format = "yyyy-MM-dd";
		// Only type 1 drops the day, so types 0 and 2 both count days.
		if (type == 1)
			format = "yyyy-MM";
		if (endTime == null)
			endTime = getCurrentDate();
		DateFormat df = new SimpleDateFormat(format);
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		// A parse failure is only logged; the Calendar that failed keeps the current time, and
		// counting goes on.
		try {
			date1.setTime(df.parse(startTime));
			date2.setTime(df.parse(endTime));
		} catch (Exception e) {
			Log.e("LL", "wrong occured");
		}
		int diff = 0;
		// Counts steps until date1 passes date2, then subtracts one: 2024-03-01 to 2024-03-03
		// takes three steps and returns 2. Equal dates give 0; a start after the end skips the
		// loop and gives -1. One iteration per day or month, so long spans cost time in
		// proportion.
		while (!date1.after(date2)) {
			diff++;
			if (type == 1) {
				date1.add(Calendar.MONTH, 1);
			} else {
				date1.add(Calendar.DATE, 1);
			}
		}
		String[] dates = { "天", "月", "年" };
		diff = diff - 1;
		if (type == 2) {
			// Type 2 converts days to years by integer division by 365, so 729 days give 1.
			diff = diff / 365;
		}
		System.out.println(startTime + " -- " + endTime + " 相差多少" + dates[type] + ":"
				+ diff);
		return diff;
	}

	/**
	 * True when both dates format to the same second in the default zone; milliseconds are
	 * ignored.
	 */
	public static Boolean compareDate(Date d1, Date d2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		if (sdf.format(d1).equals(sdf.format(d2))) {
			return true;
		} else {
			return false;
		}
	}
	
	public static int compareDate1(String startTime, String endTime, int type) {
		String format = "yyyy-MM-dd";
		if (type == 1)
			format = "yyyy-MM";
		if (endTime == null)
			endTime = getCurrentDate();
		DateFormat df = new SimpleDateFormat(format);
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		try {
			date1.setTime(df.parse(startTime));
			date2.setTime(df.parse(endTime));
		} catch (Exception e) {
			System.out.println("wrong occured");
		}
		int diff = 0;
		// Same as compareDate except the loop also runs while diff is under 31, so types 0 and 1
		// return at least 30, even for equal dates or an end before the start.
		while (!date1.after(date2) || diff < 31) {
			diff++;
			if (type == 1) {
				date1.add(Calendar.MONTH, 1);
			} else {
				date1.add(Calendar.DATE, 1);
			}
		}
		String[] dates = { "天", "月", "年" };
		diff = diff - 1;
		if (type == 2) {
			diff = diff / 365;
		}
		Log.e("LL", startTime + " -- " + endTime + " 相差多少" + dates[type] + ":"
				+ diff);
		return diff;
	}
	
	/**
	 * Parses both at hour precision and returns the whole hours between them minus one, after
	 * clamping a negative gap to 0, so the result is at least -1: "2024-03-07 10" to "2024-03-07
	 * 13" gives 2.
	 */
	public static int compareDateHour1(String startTime, String endTime,int type) {
		if (endTime == null)
			endTime = getDatestrtoH(new Date());
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH");
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		Date date3 = null;
		Date date4 = null;
		try {
			date1.setTime(df.parse(startTime));
			date3 = df.parse(startTime);
			date2.setTime(df.parse(endTime));
			date4 = df.parse(endTime);
		} catch (Exception e) {
			System.out.println("wrong occured");
		}
		long diffL = date4.getTime() - date3.getTime();
		int diff = 0;
		diff = (int) (diffL / (60 * 60 * 1000));  
		if(diff<0) {  
            diff = 0;  
        }  
		diff = diff - 1;
		Log.e("LL", startTime + " -- " + endTime + " 相差多少小时:"
				+ diff);
		return diff;
	}

	public static int compareDateHour(String startTime, String endTime,int type) {
		if (endTime == null)
			endTime = getDatestrtoH(new Date());
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH");
		Calendar date1 = Calendar.getInstance();
		Calendar date2 = Calendar.getInstance();
		Date date3 = null;
		Date date4 = null;
		try {
			date1.setTime(df.parse(startTime));
			date3 = df.parse(startTime);
			date2.setTime(df.parse(endTime));
			date4 = df.parse(endTime);
		} catch (Exception e) {
			Log.e("LL", "wrong occured");
		}
		long diffL = date4.getTime() - date3.getTime();
		int diff = 0;
		while (!date1.after(date2)) {
			diff++;
			date1.add(Calendar.HOUR_OF_DAY, 1);
		}
		// The millisecond difference replaces the count from the stepping loop, so this returns
		// the same result as compareDateHour1.
		diff = (int) (diffL / (60 * 60 * 1000));  
		if(diff<0) {  
            diff = 0;  
        }  
		diff = diff - 1;
		System.out.println(startTime + " -- " + endTime + " 相差多少小时:"
				+ diff);
		return diff;
	}

	/**
	 * Hidden only when time's hour and minute are earlier than FilterStart or later than
	 * FilterEnd, so both bounds are inclusive. When FilterStart is later than FilterEnd, no time
	 * is shown.
	 */
	public static boolean compareFilterTimeIsDisplay(String time, String FilterStart,
			String FilterEnd) {

		if (compareTime(time, FilterStart) == 1
				|| compareTime(time, FilterEnd) == 3) {
			return false;
		} else {
			return true;
		}

	}

	// Compares hour and minute only: 1 = earlier, 2 = equal, 3 = later.
	public static int compareTime(String time1, String time2) {

		int result = 1;
		// Each string must carry a date, hour, minute and second in the form dateTag parses; the
		// date part takes no part in the result.
		int hour1 = Integer.parseInt((TestDate.dateTag(time1)[3] + ""));
		int min1 = Integer.parseInt((TestDate.dateTag(time1)[4] + ""));

		int hour2 = Integer.parseInt((TestDate.dateTag(time2)[3] + ""));
		int min2 = Integer.parseInt((TestDate.dateTag(time2)[4] + ""));
		if (hour1 == hour2 && min1 == min2) {
			result = 2;
		} else {
			if (hour1 < hour2) {
				result = 1;
			} else if (hour1 > hour2) {
				result = 3;
			} else {
				if (min1 > min2) {
					result = 3;
				} else if (min1 < min2) {
					result = 1;
				}
			}
		}
		return result;
	}


	/**
	 * Subtracts the two Method.BirthdayToLong values and divides a positive difference by 86400
	 * (24*60*60), truncating; a zero or negative difference gives 0.
	 */
	public static long getDateNum(String first_time, String next_time) {
		long dataNum = 0;
		long total = 0;
		long next = Method.BirthdayToLong(next_time);
		long first = Method.BirthdayToLong(first_time);
		total = next - first;

		if (total > 0) {
			dataNum = total / (24 * 60 * 60);
		}
		return dataNum;
	}

	public static String strTostr(String date) {
		Log.e("转换str", date);
		// Needs a string with date, hour, minute and second that dateTag can split; fields are
		// read by index from its six ints.
		int[] dateTag = dateTag(date);
		String m = "AM";
		// Hours from 12 up are shifted down and marked PM, and hour 0 shows as 12. Minutes are
		// not zero-padded, so 15:07 prints its time as "3:7:00 PM".
		if (dateTag[3] >= 12) {
			dateTag[3] = dateTag[3] - 12;
			m = "PM";
		}
		if (dateTag[3] == 0) {
			dateTag[3] = 12;
		}

		// Output is the month word from Method.intToString, then day, comma, year, time and
		// marker: 2024-03-07 15:07:00 gives the month word followed by " 7,2024 3:7:00 PM".
		return Method.intToString(dateTag[1]) + " " + dateTag[2] + "," + dateTag[0]
				+ " " + dateTag[3] + ":" + dateTag[4] + ":00" + " " + m;
	}

	/**
	 * Maps a 1-based month to m[month-1]; 0 also maps to m[0], and any value outside 0 to 12
	 * returns an empty string.
	 */
	public static String intToString(int month, String[] m) {
		switch (month) {
		case 0:
			return (m[0]);
		case 1:
			return (m[0]);
		case 2:
			return (m[1]);
		case 3:
			return (m[2]);
		case 4:
			return (m[3]);
		case 5:
			return (m[4]);
		case 6:
			return (m[5]);
		case 7:
			return (m[6]);
		case 8:
			return (m[7]);
		case 9:
			return (m[8]);
		case 10:
			return (m[9]);
		case 11:
			return (m[10]);
		case 12:
			return (m[11]);
		}
		return "";
	}


	/**
	 * Splits "H:m:s" on colons into three ints and prints them unpadded in 12-hour form. Hours
	 * above 12 lose 12, hour 12 stays 12 with PM, and hour 0 stays 0 with AM: "15:04:05" gives
	 * "3:4:5 PM".
	 */
	public static String strTostr1(String date) {
		int[] dateTag = new int[3];
		dateTag[0] = Integer.parseInt(date
				.substring(0, date.indexOf(':')));
		date = date.substring(date.indexOf(':') + 1,
				date.length());
		dateTag[1] = Integer.parseInt(date
				.substring(0, date.indexOf(':')));
		date = date.substring(date.indexOf(':') + 1,
				date.length());
		dateTag[2] = Integer.parseInt(date);

		return (dateTag[0] > 12 ? dateTag[0] - 12 : dateTag[0])
				+ ":"
				+ dateTag[1]
				+ ":"
				+ dateTag[2]
				+ " "
				+ (dateTag[0] >= 12 ? "PM" : "AM");
	}

	public static String strTostr2(String date) {
		date.substring(0, date.indexOf(' '));
		int[] dateTag = dateTag(date);
		for (int i = 0; i < dateTag.length; i++) {

			Log.e("转换str", dateTag[i] + "");
		}
		// Unlike strTostr, the hour keeps its 24-hour value with the marker before it: hours up to
		// 9 get a leading zero and AM, 10 to 12 get AM, above 12 get PM. 2024-03-07 15:07 gives
		// the month word then " 7,2024 PM 15:07:00".
		String h = dateTag[3] > 9 ? (dateTag[3] > 12 ? ("PM " + dateTag[3])
				: ("AM " + dateTag[3])) : ("AM " + "0" + dateTag[3]);

		String min = dateTag[4] > 9 ? (dateTag[4] + "") : "0" + dateTag[4];
		return Method.intToString(dateTag[1]) + " " + dateTag[2] + "," + dateTag[0] + " " + h
				+ ":" + min + ":00";
	}

	public static String stringDate1ToStringDate2(String date1) {
		return null;
	}

	public static String getDatestrSimple(Date d) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return sdf.format(d);
	}

	/**
	 * Returns null, after printing the stack trace, when the text doesn't match "yyyy-MM-dd
	 * HH:mm:ss".
	 */
	public static Date stringToDate(String datestr) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			return sdf.parse(datestr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	public static Date stringToDate1(String datestr) {
		SimpleDateFormat sdf = new SimpleDateFormat("MM-dd-yyyy HH:mm:ss");
		try {
			return sdf.parse(datestr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * type picks the pattern from seconds (0) down to year only (4); any other type keeps the full
	 * pattern. A pattern shorter than the input still parses its leading part, since parse doesn't
	 * require the whole string; unparsable input returns null.
	 */
	public static Date stringToDate2(String datestr, int type) {
		SimpleDateFormat sdf = null;
		String format = "yyyy-MM-dd HH:mm:ss";
		switch (type) {
		case 0:
			format = "yyyy-MM-dd HH:mm:ss";
			break;
		case 1:
			format = "yyyy-MM-dd HH";
			break;
		case 2:
			format = "yyyy-MM-dd";
			break;
		case 3:
			format = "yyyy-MM";
			break;
		case 4:
			format = "yyyy";
			break;
		}
		sdf = new SimpleDateFormat(format);
		try {
			return sdf.parse(datestr);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Takes Unix seconds, scaled by 1000 into milliseconds for Date, then compares year, month and
	 * day in the default zone.
	 */
	public static boolean areSameDay(long timestamp1, long timestamp2) {
		long s = timestamp2 - timestamp1;
		Log.i(TAG, "Ts差 = " + s);
		return areSameDay(new Date(timestamp1 * 1000L), new Date(timestamp2 * 1000L));
	}

	public static boolean areSameDay(Date one, Date two) {
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(one);
		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(two);
		if (calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
				&& calendar1.get(Calendar.MONTH) == calendar2
						.get(Calendar.MONTH)
				&& calendar1.get(Calendar.DAY_OF_MONTH) == calendar2
						.get(Calendar.DAY_OF_MONTH)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Also takes Unix seconds and compares the two "yyyy-MM-dd" texts in the default zone.
	 */
	public static boolean isSameDay(long ts1, long ts2) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Date d1 = new Date(ts1 * 1000L);
		Date d2 = new Date(ts2 * 1000L);
		String d1str = sdf.format(d1);
		String d2str = sdf.format(d2);
		return d1str.equals(d2str);
	}

	public static boolean isSameDay(Date d1, Date d2) {
		String d1str = dateToString(d1, "yyyy-MM-dd");
		String d2str = dateToString(d2, "yyyy-MM-dd");
		return d1str.equals(d2str);
	}

	/**
	 * Moves date by num days by setting DAY_OF_MONTH out of the month's range, which the lenient
	 * default Calendar rolls over: 2024-01-30 plus 3 gives 2024-02-02, and a negative num moves
	 * backward.
	 */
	public static Date dateMethod(Date date, boolean isAdd, int num) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + num);
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH);
		int day = cal.get(Calendar.DAY_OF_MONTH);
		return cal.getTime();
	}

	// Splits "yyyy-MM-dd HH:mm:ss" into { year, month, day, hour, minute, second }.
	public static int[] dateTag(String date) {
		int pos = 0;
		// Each stage cuts off the field just read; when the next separator is missing the
		// remaining fields are 0, so "2024-03" gives {2024, 3, 0, 0, 0, 0}.
		pos = date.indexOf('-') != -1 ? date.indexOf('-') : date.length();
		int y = Integer.parseInt(date.substring(0, pos));
		if (date.indexOf("-") == -1) {
			return new int[] { y, 0, 0, 0, 0, 0 };
		}
		date = date.substring(pos + 1, date.length());
		pos = date.indexOf('-') != -1 ? date.indexOf('-') : date.length();
		int mo = Integer.parseInt(date.substring(0, pos));
		if (date.indexOf("-") == -1) {
			return new int[] { y, mo, 0, 0, 0, 0 };
		}
		date = date.substring(pos + 1, date.length());
		pos = date.indexOf(' ') == -1 ? date.length() : date.indexOf(' ');
		int dd;
		// Only the day tolerates a non-number, becoming 0; other fields throw
		// NumberFormatException.
		try {
			dd = Integer.parseInt(date.substring(0, pos));
		} catch (NumberFormatException e) {
			dd = 0;
		}
		if (date.indexOf(" ") == -1) {
			return new int[] { y, mo, dd, 0, 0, 0 };
		}
		date = date.substring(pos + 1, date.length());
		pos = date.indexOf(':') == -1 ? date.length() : date.indexOf(':');
		int h = Integer.parseInt(date.substring(0, pos));
		if (date.indexOf(":") == -1) {
			return new int[] { y, mo, dd, h, 0, 0 };
		}
		date = date.substring(pos + 1, date.length());
		pos = date.indexOf(':') == -1 ? date.length() : date.indexOf(':');
		if (pos == -1) {
			pos = date.length();
		} else {
			if (pos > date.length()) {
				pos = date.length();
			}
		}
		// Once a colon follows the hour, a seconds field must follow the minutes: "2024-03-07
		// 10:30" cuts past the end below and throws StringIndexOutOfBoundsException.
		int mi = Integer.parseInt(date.substring(0, pos));
		date = date.substring(pos + 1, date.length());
		pos = date.indexOf(':') == -1 ? date.length() : date.indexOf(':');
		if (pos == -1) {
			pos = date.length();
		} else {
			if (pos > date.length()) {
				pos = date.length();
			}
		}
		int s = Integer.parseInt(date.substring(0, pos));
		Log.d("LL", "year=" + y + "; mo=" + mo + "; day=" + dd + "; h=" + h
				+ "; min=" + mi);

		return new int[] { y, mo, dd, h, mi, s };
	}

	public static String dateToString(Date date, String format) {
		SimpleDateFormat sdf = null;
		sdf = new SimpleDateFormat(format);
		return sdf.format(date);
	}

	/**
	 * Unlike the one-argument stringToDate, this throws ParseException on bad input instead of
	 * returning null.
	 */
	public static Date stringToDate(String strTime, String formatType)
			throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat(formatType);

		return formatter.parse(strTime);
	}

	/**
	 * Returns milliseconds since the epoch of the parsed time.
	 */
	public static long stringToLong(String strTime, String formatType)
			throws ParseException {
		Date date = stringToDate(strTime, formatType);
		if (date == null) {
			return 0;
		} else {
			return dateToLong(date);
		}
	}

	/**
	 * Formats the instant with formatType and parses it back, dropping any precision the pattern
	 * lacks: with "yyyy-MM-dd" the result is local midnight of that day.
	 */
	public static Date longToDate(long currentTime, String formatType)
			throws ParseException {
		String strTime = dateToString(new Date(currentTime), formatType);
		return stringToDate(strTime, formatType);
	}

	public static String longToString(long currentTime, String formatType)
			throws ParseException {
		Date date = longToDate(currentTime, formatType);
		return dateToString(date, formatType);
	}

	public static long dateToLong(Date date) {
		return date.getTime();
	}

	/**
	 * Puts the earlier date in d1, takes the DAY_OF_YEAR difference and adds the length of each
	 * year from d1's year up to but not including d2's, using getActualMaximum for leap years:
	 * 2023-12-31 (day 365) to 2024-01-01 (day 1) gives 1 - 365 + 365 = 1.
	 */
	public int getDaysBetween(Calendar d1, Calendar d2) {
		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			Calendar c = (Calendar) d1.clone();
			do {
				days += c.getActualMaximum(Calendar.DAY_OF_YEAR);
				c.add(Calendar.YEAR, 1);
			} while (c.get(Calendar.YEAR) != y2);
		}
		return days;
	}

	/**
	 * Same year walk in hours: the HOUR_OF_DAY difference plus 24 per DAY_OF_YEAR step plus 24
	 * times the days of each year crossed; minutes are ignored, so 10:59 to 11:01 counts 1.
	 */
	public int getHourBetween(Calendar d1, Calendar d2) {
		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		int hours = d2.get(Calendar.HOUR_OF_DAY) - d1.get(Calendar.HOUR_OF_DAY)
				+ (d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR)) * 24;
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			Calendar c = (Calendar) d1.clone();
			do {
				hours += c.getActualMaximum(Calendar.DAY_OF_YEAR) * 24;
				c.add(Calendar.YEAR, 1);
			} while (c.get(Calendar.YEAR) != y2);
		}
		return hours;
	}

	/**
	 * The MONTH difference plus 12 per year crossed; days are ignored, so 2023-11-30 to 2024-01-01
	 * gives 0 - 10 + 12 = 2.
	 */
	public int getMonthBetween(Calendar d1, Calendar d2) {
		if (d1.after(d2)) {
			Calendar swap = d1;
			d1 = d2;
			d2 = swap;
		}
		int months = d2.get(Calendar.MONTH) - d1.get(Calendar.MONTH);
		int y2 = d2.get(Calendar.YEAR);
		if (d1.get(Calendar.YEAR) != y2) {
			Calendar c = (Calendar) d1.clone();
			do {
				months += 12;
				c.add(Calendar.YEAR, 1);
			} while (c.get(Calendar.YEAR) != y2);
		}
		return months;
	}

	// Describes how long before endTime the startTime was.
	public String getInterval(String startTime, String endTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Parsing with a ParsePosition returns null instead of throwing, so an unparsable start or
		// end throws NullPointerException at getTime.
		Date start = sdf.parse(startTime, new ParsePosition(0));
		long diff = sdf.parse(endTime, new ParsePosition(0)).getTime() - start.getTime();
		// Checks run in this order: under 10 seconds, then whole hours 1 to 23, then minutes 1 to
		// 59, then seconds, so a 45-second gap reaches the seconds branch and gives 45. Negative
		// gaps and gaps of 24 hours or more fall through to the start time as "yyyy-MM-dd HH:mm".
		if (diff / 1000 < 10 && diff / 1000 >= 0) {
			return "刚刚";
		}
		if (diff / 3600000 < 24 && diff / 3600000 > 0) {
			int hour = (int) (diff / 3600000);
			return hour + "小时前";
		}
		if (diff / 60000 < 60 && diff / 60000 > 0) {
			int minute = (int) (diff % 3600000 / 60000);
			return minute + "分钟前";
		}
		if (diff / 1000 < 60 && diff / 1000 > 0) {
			int second = (int) (diff % 60000 / 1000);
			return second + "秒前";
		}
		SimpleDateFormat out = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return out.format(out.parse(startTime, new ParsePosition(0)));
	}

}
