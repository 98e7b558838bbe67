/*
 * Confirms a date picked on three wheels. The wheel indexes become a year-month-day string, which
 * is parsed at midnight and reformatted as the locale's medium date, following the system 24-hour
 * setting. The result is shown in the birthday field of User_Register2 before the dialog closes.
 */
package com.ellelor.login;

import android.content.DialogInterface;

import com.ellelor.WheelView.WheelView;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.Method;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

class User_Register2$11 implements DialogInterface.OnClickListener {
	User_Register2$11(User_Register2 register, WheelView wheelView, WheelView wheelView2, WheelView wheelView3) {
		this.register = register;
		this.year = wheelView;
		this.month = wheelView2;
		this.day = wheelView3;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {

		// The wheel indexes are zero-based offsets, so year 90, month 4 and day 14 give
		// "1990-5-15".
		register.dateStr = (year.getCurrentItem() + 1900) + "-" + (month.getCurrentItem() + 1) + "-"
				+ (day.getCurrentItem() + 1);
		String str = register.dateStr + " 00:00:00";

		SimpleDateFormat sdfOrig = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// The date is parsed in GMT only when Method.getTimeZone() is at least 1.0; otherwise the
		// device default zone is used.
		if (Method.getTimeZone() >= 1.0) {
			TimeZone tz = TimeZone.getTimeZone("GMT");
			sdfOrig.setTimeZone(tz);
		}

		@SuppressWarnings("deprecation")
		SimpleDateFormat sdf = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
		TimeZone tz = TimeZone.getTimeZone("GMT");
		sdf.setTimeZone(tz);

		Date date = new Date();
		try {
			date = sdfOrig.parse(str);
			String dateFormatOfSystem = android.provider.Settings.System.getString(register.getContentResolver(),
					android.provider.Settings.System.TIME_12_24);
			if (dateFormatOfSystem != null) {
				// With a 24-hour system setting, the am/pm marker is removed from the pattern and
				// 12-hour 'h' becomes 'H'.
				if (dateFormatOfSystem.equals("24")) {
					String pattern = sdf.toLocalizedPattern();
					pattern = pattern.replace("a", "");
					pattern = pattern.replace("h", "H");
					register.strDate = new SimpleDateFormat(pattern).format(date);

				} else {

					new SimpleDateFormat(sdf.toLocalizedPattern());
					register.strDate = sdf.format(date);
				}
			} else {
				new SimpleDateFormat(sdf.toLocalizedPattern());
				register.strDate = sdf.format(date);
			}

		} catch (Exception e) {
			// Any parse failure leaves strDate null, and the birthday field is then set to that
			// null.
			e.printStackTrace();
			register.strDate = null;
		}

		LogUtils.i("//格林威治 strDate:" + register.strDate);
		register.birthday.setText(register.strDate);

		dialog.dismiss();

	}

	final User_Register2 register;
	final WheelView year;
	final WheelView month;
	final WheelView day;

}
