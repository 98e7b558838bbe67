/*
 * Confirms the birthday dialog by turning the three wheel selections into a date string and
 * parsing it as midnight. It then shows that date in the screen's birthday field in the device's
 * medium date style, storing both the raw and the formatted text on User_Userinfo.
 */
package com.ellelor.main;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.provider.Settings;

import com.ellelor.WheelView.WheelView;
import com.ellelor.utils.Method;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

//	设置生日
class User_Userinfo$25 implements DialogInterface.OnClickListener {

	final User_Userinfo userInfo;
	final WheelView yearWheel;
	final WheelView monthWheel;
	final WheelView dayWheel;

	User_Userinfo$25(User_Userinfo userinfo, WheelView wheelview, WheelView wheelview1, WheelView wheelview2) {
		userInfo = userinfo;
		yearWheel = wheelview;
		monthWheel = wheelview1;
		dayWheel = wheelview2;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Indexes become values with no zero padding, so year 95, month 4 and day 9 give
		// "1995-5-10".
		userInfo.dateStr = (yearWheel.getCurrentItem() + 1900) + "-" + (monthWheel.getCurrentItem() + 1) + "-"
				+ (dayWheel.getCurrentItem() + 1);
		String dateData = userInfo.dateStr;

		dateData += " 00:00:00";
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");// 设置日期格式
		// Parsing uses GMT only when Method.getTimeZone() is at least 1; otherwise the device's
		// default zone applies, while the display format below always uses GMT.
		if (Method.getTimeZone() >= 1) {
			df.setTimeZone(TimeZone.getTimeZone("GMT"));
		}
		SimpleDateFormat format = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());// 获取DateFormat
		format.setTimeZone(TimeZone.getTimeZone("GMT"));
		Date date = new Date();// new Date()为获取当前系统时间，也可使用当前时间戳
		try {

			date = df.parse(dateData);
			ContentResolver resolver = userInfo.getContentResolver();
			String str = Settings.System.getString(resolver, Settings.System.TIME_12_24);
			if (str != null) {
				// With the 24-hour setting, the am/pm marker is removed and h is turned into H in
				// the medium pattern, and that new formatter produces the text.
				if (str.equals("24")) { // 24小时格式
					df = new SimpleDateFormat(format.toLocalizedPattern().replace("a", "").replace("h", "H"));
					userInfo.strDate = df.format(date);
				} else {
					df = new SimpleDateFormat(format.toLocalizedPattern());
					userInfo.strDate = format.format(date);
				}
			} else {
				df = new SimpleDateFormat(format.toLocalizedPattern());
				userInfo.strDate = format.format(date);
			}
		} catch (Exception e) {
			// Any parse or format failure leaves strDate null, and that null is passed to setText.
			e.printStackTrace();
			userInfo.strDate = null;
		}
		userInfo.birthday.setText(userInfo.strDate);
		dialog.dismiss();
	}
}
