/*
 * Collects birthday, height, weight and country on the second sign-up screen. It then either
 * forwards everything to User_Register3 or, when account values arrived in the intent, uploads the
 * profile on a worker thread. onCreate picks default units from the locale, wires the fields to
 * their click listeners and calls getVal, which reads the launching intent and hands off to setVal
 * to fill the views. The three picker dialogs write both the visible field text and the state that
 * NextClick later bundles: dateStr, height_unit and weight_unit. The back button and the back key
 * both return to User_Register1 with fromWhichActivity 3 and the name, sex and photo values.
 */
package com.ellelor.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.WheelView.NumericWheelAdapter;
import com.ellelor.WheelView.OnWheelChangedListener;
import com.ellelor.WheelView.StringWheelAdapter;
import com.ellelor.WheelView.WheelView;
import com.ellelor.baseclass.Constants;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.ExitApplication;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.Method;
import com.ellelor.utils.StringUtils;
import com.ellelor.utils.TestDate;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class User_Register2 extends Activity {
	/**
	 * Name, sex and photo values come from the intent in getVal and are passed on unchanged to the
	 * next or previous screen; sex_str keeps "male" only when getVal takes neither of its
	 * branches.
	 */
	String first_name_str = "";
	String last_name_str = "";
	String sex_str = "male";
	/**
	 * These five values and the two unit strings below are filled only for fromWhichActivity 4,
	 * and setVal copies them into the fields.
	 */
	String birthday_str = "";
	String height_str = "";
	String weight_str = "";
	/**
	 * Read from the intent in getVal. A value of 2 copies the name, sex, photo and optional
	 * account values, and 4 also restores the birthday, size and country values. Any other value,
	 * 0 when absent, keeps the defaults.
	 */
	private int fromWhichActivity = 0;
	String country_str = "";
	String height_unit_str = "";
	String weight_unit_str = "";
	String photo_str = "";
	String photoTS_str = "";
	Button next_btn;
	TextView title;
	ImageView back;
	ImageView photo_img;
	TextView name;
	EditText birthday;
	EditText weight;
	EditText height;
	EditText country;
	private ImageView ivCountry;
	/**
	 * Units in force. onCreate keeps lb(s) and feet for US and PR locales and switches to kg and
	 * cm elsewhere, the pickers' Done buttons replace them, and NextClick sends them on.
	 */
	String weight_unit = "lb(s)";
	String height_unit = "feet";
	String[] weightUnit = new String[] { "kg", "lb(s)", "st" };
	String[] weightUnit2 = new String[] { "kg", "lbs", "st" };
	/**
	 * Index order matches the height unit wheel: item 0 is feet, item 1 is cm.
	 */
	String[] heightUnit = new String[] { "feet", "cm" };
	/**
	 * Set by the date wheels' change listener; while it is true, the date dialog's Done button
	 * shows a toast instead of saving.
	 */
	protected boolean timeScrolled = false;

	ImageView warning;
	TextView warning_txt;
	/**
	 * Birthday as year-month-day without zero padding, default "1988-1-1". The date picker reads
	 * it to place its wheels, and NextClick sends it as "birthday".
	 */
	String dateStr = "";
	Date now;

	/**
	 * Each flag drops to false once its value is picked in a dialog or restored by setVal.
	 */
	boolean birthday_one = true;
	boolean height_one = true;
	boolean weight_one = true;
	/**
	 * The birthday text shown in the field: TestDate.setZone applied to dateStr at midnight.
	 */
	String strDate;
	ProgressDialog proDia;

	/**
	 * Both stay empty unless the intent for fromWhichActivity 2 carries them; together they decide
	 * whether NextClick moves on to User_Register3 or uploads.
	 */
	String iHealthID_str = "";
	String Password_str = "";

	boolean unusedFlagOne = false;
	boolean unusedFlagTwo = false;

	private static final String TAG = "User_Register2";

	String userCountryCode = "";

	Thread UserThread;
	/**
	 * The worker thread started by NextClick: uploads the profile of the account given to this
	 * screen (UserUploadRunnable holds the job).
	 */
	Runnable runnableUser = new UserUploadRunnable(this);
	/** A failed upload: the progress dialog closes and the message's code says why. */
	Handler toastHandler = new RegisterMessageHandler(this);

	/**
	 * Requires proDia to be non-null, which NextClick ensures. The dialog cannot be dismissed by
	 * touch or the back key, and the isShowing check keeps a second tap from showing it again.
	 */
	private void initProDia() {
		if (!proDia.isShowing()) {
			proDia.setCanceledOnTouchOutside(false);
			proDia.setCancelable(false);
			proDia.setTitle("");
			proDia.setMessage(getResources().getString(R.string.register_wait));
			proDia.show();
		}
	}

	/**
	 * Needs all four fields non-empty; otherwise it only shows the warning icon and text. With
	 * both account values empty it packs the collected values into a Bundle, opens User_Register3
	 * and finishes this screen. With either one set, it shows the wait dialog and starts
	 * runnableUser on a new thread.
	 */
	public void NextClick(View v) {
		// Taken from the value onCreate stored in Constants.userCountryCode.
		userCountryCode = Constants.userCountryCode;
		LogUtils.i("注册中的国家代码：" + userCountryCode);
		if (iHealthID_str.equals("") && Password_str.equals("")) {
			if (!birthday.getText().toString().equals("")
					&& !height.getText().toString().equals("")
					&& !weight.getText().toString().equals("")
					&& !country.getText().toString().equals("")) {
				Intent i = new Intent();
				i.setClass(User_Register2.this, User_Register3.class);
				jumpStop = true;
				Bundle b = new Bundle();

				Locale l = Locale.getDefault();
				// An empty code falls back to the default locale's country. The two-letter branch
				// and the other-length branch below store the same value and differ only in their
				// log text.
				if (StringUtils.isEmpty(userCountryCode)) {
					userCountryCode = l.getCountry();
					b.putString("country", userCountryCode);
					Log.i("GZ", "上云userCountryCode   " + userCountryCode);
					LogUtils.i("上云userCountryCode  11 " + userCountryCode);
				} else {
					if (userCountryCode.length() == 2) {
						b.putString("country", userCountryCode);
						Log.i("GZ", "上云userCountryCode.substring  2 " + userCountryCode);
						LogUtils.i("上云userCountryCode  22 " + userCountryCode);
					} else {
						b.putString("country", userCountryCode);
						Log.i("GZ", "上云userCountryCode.substring   3 " + userCountryCode);
						LogUtils.i("上云userCountryCode 33  " + userCountryCode);
					}
				}

				b.putInt("fromWhichActivity", 3);
				b.putString("first_name", first_name_str);
				b.putString("last_name", last_name_str);
				b.putString("sex", sex_str);
				b.putString("photo", photo_str);
				b.putString("photoTS", photoTS_str);
				// The birthday is sent as dateStr, for example "1990-3-7", not the zone-formatted
				// text shown in the field.
				b.putString("birthday", dateStr);
				// Height and weight go as the field text, such as 5'7" or 72.5, with the matching
				// unit strings after them.
				b.putString("height", height.getText().toString());
				b.putString("weight", weight.getText().toString());
				b.putString("height_unit", height_unit);
				b.putString("weight_unit", weight_unit);
				i.putExtras(b);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
				finish();
			} else {
				warning_txt.setVisibility(View.VISIBLE);
				warning.setVisibility(View.VISIBLE);
			}
		} else {
			if (!birthday.getText().toString().equals("")
					&& !height.getText().toString().equals("")
					&& !weight.getText().toString().equals("")
					&& !country.getText().toString().equals("")) {
				// The dialog is created once and reused on later taps.
				if (proDia == null)
					proDia = new ProgressDialog(this);
				initProDia();
				// Each tap that passes the check starts a fresh thread running the same
				// runnableUser instance.
				UserThread = new Thread(runnableUser);
				UserThread.start();
			} else {
				warning_txt.setVisibility(View.VISIBLE);
				warning.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Set to true just before this screen starts another activity and finishes, and cleared in
	 * onResume.
	 */
	boolean jumpStop = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ExitApplication.getInstance().addActivity(this);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.user_register2);
		// The system locale's country goes through AdaptationUtils.getPhoneCountry. The country of
		// AdaptationUtils.getLocale() is then stored in Constants.userCountryCode, where NextClick
		// reads it.
		String region = Resources.getSystem().getConfiguration().locale.getCountry();
		AdaptationUtils.getPhoneCountry(region);
		Constants.userCountryCode = (AdaptationUtils.getLocale()).getCountry();

		getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);
		// On the GT-I9200 model the window fills the full height instead of wrapping its content.
		if (Build.MODEL.equals("GT-I9200")) {
			getWindow().setLayout(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		}

		Locale locale = Locale.getDefault();
		String country = locale.getCountry();
		Log.i("User_Register2", "当前国家 = " + country);
		// Only US and PR locales keep the lb(s) and feet defaults; every other country starts in
		// kg and cm.
		if (country.equals("US") || country.equals("PR")) {
			weight_unit = "lb(s)";
		} else {
			height_unit = "cm";
			weight_unit = "kg";
		}

		// find
		next_btn = (Button) this.findViewById(R.id.next_btn);
		// AppsDeviceParameters.flag chooses between the two button backgrounds and text colours.
		if (AppsDeviceParameters.flag) {
			next_btn.setBackgroundResource(R.drawable.btn_default);
			next_btn.setTextColor(Color.WHITE);
		} else {
			next_btn.setBackgroundResource(R.drawable.btn_default_new);
			next_btn.setTextColor(0xFF989898);
		}

		title = (TextView) this.findViewById(R.id.title);
		title.setTypeface(AppsDeviceParameters.typeFace);
		// A title string longer than 19 characters gets the smaller text size of 20.
		if ((this.getResources().getString(R.string.create_health_id)).length() > 19) {
			title.setTextSize(20);
		}
		back = (ImageView) this.findViewById(R.id.back);
		back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Returns to User_Register1 with fromWhichActivity 3. The account values are added
				// when at least one of them is non-empty.
				Intent i = new Intent();
				i.setClass(User_Register2.this, User_Register1.class);
				jumpStop = true;

				Bundle b = new Bundle();

				b.putInt("fromWhichActivity", 3);
				b.putString("first_name", first_name_str);
				b.putString("last_name", last_name_str);
				b.putString("sex", sex_str);
				b.putString("photo", photo_str);
				b.putString("photoTS", photoTS_str);
				if (!(iHealthID_str.equals("") && Password_str.equals(""))) {
					b.putString("iHealthID", iHealthID_str);
					b.putString("Password", Password_str);
				}
				i.putExtras(b);
				startActivity(i);
				overridePendingTransition(R.anim.slide_in_right, android.R.anim.slide_out_right);
				finish();
			}
		});
		photo_img = (ImageView) this.findViewById(R.id.photo);

		name = (TextView) this.findViewById(R.id.name);
		name.setTypeface(AppsDeviceParameters.typeFace);
		birthday = (EditText) this.findViewById(R.id.birth);
		birthday.setHintTextColor(0xFFc7c7c7);
		// Default birthday used until the picker changes it; setVal replaces it when the screen is
		// restored with fromWhichActivity 4.
		now = new Date();
		dateStr = "1988-1-1";
		strDate = TestDate.setZone(dateStr + " 00:00:00");
		// Input type TYPE_NULL keeps the soft keyboard away. This field and the ones below change only
		// through their picker dialogs.
		birthday.setInputType(InputType.TYPE_NULL);
		birthday.setOnClickListener(new BirthdayClickListener(this));
		height = (EditText) this.findViewById(R.id.height);
		height.setHintTextColor(0xFFc7c7c7);
		height.setInputType(InputType.TYPE_NULL);
		height.setOnClickListener(new HeightClickListener(this));

		weight = (EditText) this.findViewById(R.id.weight);
		weight.setHintTextColor(0xFFc7c7c7);
		weight.setInputType(InputType.TYPE_NULL);
		weight.setOnClickListener(new WeightClickListener(this));

		this.country = (EditText) this.findViewById(R.id.country);
		ivCountry = (ImageView) findViewById(R.id.ivCountry);
		// Arabic and Persian languages get the text_right background on the country arrow.
		if (locale.getLanguage().equals("ar") || locale.getLanguage().equals("fa")) {
			ivCountry.setBackgroundResource(R.drawable.text_right);
		}
		this.country.setHintTextColor(0xFFc7c7c7);
		this.country.setInputType(InputType.TYPE_NULL);
		this.country.setOnClickListener(new CountryClickListener(this));

		warning_txt = (TextView) this.findViewById(R.id.warning_txt);
		warning = (ImageView) this.findViewById(R.id.warning);

		// getVal must run after every view lookup, because it and setVal write into next_btn,
		// name, photo_img and the four fields.
		getVal();

	}

	/**
	 * Shows a three-wheel date dialog seeded from dateStr. Wheel items are zero-based: year item
	 * is year - 1900, month item is month - 1 and day item is day - 1, so the default 1988-1-1
	 * opens at items 88, 0 and 0. Years run from 1900 to the current GMT year. In the current year
	 * the month wheel stops at the current month, and in the current month the day wheel stops at
	 * today.
	 */
	public void SetDateByWheel(View v) {
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View wheelView = inflater.inflate(R.layout.wheel_data_picker, null);
		final int startYear = 1900;
		final WheelView months = (WheelView) wheelView.findViewById(R.id.month);
		final WheelView days = (WheelView) wheelView.findViewById(R.id.day);
		// 当前日期
		Calendar calendarNow = Calendar.getInstance();
		calendarNow.setTimeZone(TimeZone.getTimeZone("GMT"));
		int currentYear = calendarNow.get(Calendar.YEAR);
		final WheelView years = (WheelView) wheelView.findViewById(R.id.year);
		NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(startYear, currentYear, "%04d");
		years.setAdapter(numericWheelAdapter1);
		years.setLabel("");

		// 注册界面上的生日日期
		String datebirthday = dateStr + " 00:00:00";
		// The String2TS result is treated as seconds, hence the multiplication by 1000 before
		// setTimeInMillis. Both calendars use GMT, so their years and months compare on the same
		// basis.
		long dateTime = Method.String2TS(datebirthday);
		Calendar calendarBirthday = Calendar.getInstance();
		calendarBirthday.setTimeZone(TimeZone.getTimeZone("GMT"));
		calendarBirthday.setTimeInMillis(dateTime*1000);
		
		if (calendarBirthday.get(Calendar.YEAR) == calendarNow.get(Calendar.YEAR)) {
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, calendarNow.get(Calendar.MONTH) + 1, "%01d");
			months.setAdapter(numericWheelAdapter2);
			months.setLabel("");
			months.setCyclic(false);
			if ((calendarBirthday.get(Calendar.MONTH) + 1) == (calendarNow.get(Calendar.MONTH) + 1)) {
				NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, calendarNow.get(Calendar.DAY_OF_MONTH), "%01d");
				days.setAdapter(numericWheelAdapter3);
				days.setLabel("");
				days.setCyclic(false);
			} else {
				NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
				days.setAdapter(numericWheelAdapter3);
				days.setLabel("");
				days.setCyclic(false);
			}
		} else {
			Log.i("", "diff");
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12, "%01d");
			months.setAdapter(numericWheelAdapter2);
			months.setLabel("");
			months.setCyclic(false);

			NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
			days.setAdapter(numericWheelAdapter3);
			days.setLabel("");
			days.setCyclic(false);
		}
		days.setCurrentItem(calendarBirthday.get(Calendar.DAY_OF_MONTH) - 1);
		months.setCurrentItem((calendarBirthday.get(Calendar.MONTH) + 1) - 1);
		years.setCurrentItem(calendarBirthday.get(Calendar.YEAR) - 1900);

		// Every wheel change passes through here: timeScrolled is raised on entry and lowered at
		// the end, and the month and day ranges are rebuilt to fit the chosen month and year.
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				timeScrolled = true;
				if (wheel == years) {
					// 当前日期
					Calendar calendarNow = Calendar.getInstance();
					calendarNow.setTimeZone(TimeZone.getTimeZone("GMT"));
					if (newValue == calendarNow.get(Calendar.YEAR)) {
						NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, calendarNow.get(Calendar.MONTH) + 1, "%01d");
						months.setAdapter(numericWheelAdapter2);
						months.setLabel("");
						months.setCyclic(false);

						if (months.getCurrentItem() == ((calendarNow.get(Calendar.MONTH) + 1) - 1)) {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, calendarNow.get(Calendar.DAY_OF_MONTH), "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
						} else {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
						}
					} else {
						// For other years the month wheel shows all twelve months, and February,
						// item 1, gets 29 days when the year item is divisible by 4. Since 1900 is
						// divisible by 4, year item % 4 equals year % 4: item 92 (1992) gives 29
						// and item 93 gives 28.
						NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 12, "%01d");
						months.setAdapter(numericWheelAdapter2);
						months.setLabel("");
						months.setCyclic(false);
						if (months.getCurrentItem() == 1) {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, newValue % 4 == 0 ? 29 : 28, "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
						} else {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
						}

					}
				} else if (wheel == months) {
					// 当前日期
					Calendar calendarNow = Calendar.getInstance();
					calendarNow.setTimeZone(TimeZone.getTimeZone("GMT"));
					// The current year's item is the current year - 1900; in that year the month
					// wheel is cut back to the months reached so far.
					if (years.getCurrentItem() == (calendarNow.get(Calendar.YEAR) - startYear)) {
						NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, calendarNow.get(Calendar.MONTH) + 1, "%01d");
						months.setAdapter(numericWheelAdapter2);
						months.setLabel("");
						months.setCyclic(false);

						if (newValue == ((calendarNow.get(Calendar.MONTH) + 1) - 1)) {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, calendarNow.get(Calendar.DAY_OF_MONTH), "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
							return;
						} else {
							// Zero-based month items 0, 2, 4, 6, 7, 9 and 11 are the 31-day months
							// (January, March, May, July, August, October, December). Items 3, 5,
							// 8 and 10 are the 30-day months, and item 1 is February.
							if (newValue == 0 || newValue == 2 || newValue == 4 || newValue == 6 || newValue == 7 || newValue == 9 || newValue == 11) {
								NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
								days.setAdapter(numericWheelAdapter3);
								days.setLabel("");
								days.setCyclic(false);
							} else if (newValue == 3 || newValue == 5 || newValue == 8 || newValue == 10) {
								NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 30, "%01d");
								days.setAdapter(numericWheelAdapter3);
								days.setLabel("");
								days.setCyclic(false);

								// Day item 30 is the 31st, which a 30-day month lacks, so the
								// selection steps back to item 29, the 30th.
								if (days.getCurrentItem() == 30) {
									days.setCurrentItem(days.getCurrentItem() - 1);
								}

							} else if (newValue == 1) {
								if (years.getCurrentItem() % 4 == 0) {
									NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 29, "%01d");
									days.setAdapter(numericWheelAdapter3);
									days.setLabel("");
									days.setCyclic(false);

									// In a February with 29 days, the 30th (item 29) steps back to
									// the 29th (item 28).
									if (days.getCurrentItem() == 29) {
										days.setCurrentItem(days.getCurrentItem() - 1);
									}

								} else {
									NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 28, "%01d");
									days.setAdapter(numericWheelAdapter3);
									days.setLabel("");
									days.setCyclic(false);

									if (days.getCurrentItem() == 29 || days.getCurrentItem() == 28) {
										days.setCurrentItem(days.getCurrentItem() - 1);
									}
								}
							}
						}

					} else {
						// Same month-length rules as above, for any year other than the current
						// one.
						if (newValue == 0 || newValue == 2 || newValue == 4 || newValue == 6 || newValue == 7 || newValue == 9 || newValue == 11) {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 31, "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);
						} else if (newValue == 3 || newValue == 5 || newValue == 8 || newValue == 10) {
							NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 30, "%01d");
							days.setAdapter(numericWheelAdapter3);
							days.setLabel("");
							days.setCyclic(false);

							if (days.getCurrentItem() == 30) {
								days.setCurrentItem(days.getCurrentItem() - 1);
							}

						} else if (newValue == 1) {
							if (years.getCurrentItem() % 4 == 0) {
								NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 29, "%01d");
								days.setAdapter(numericWheelAdapter3);
								days.setLabel("");
								days.setCyclic(false);

								if (days.getCurrentItem() == 29) {
									days.setCurrentItem(days.getCurrentItem() - 1);
								}

							} else {
								NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(1, 28, "%01d");
								days.setAdapter(numericWheelAdapter3);
								days.setLabel("");
								days.setCyclic(false);

								if (days.getCurrentItem() == 29 || days.getCurrentItem() == 28) {
									days.setCurrentItem(days.getCurrentItem() - 1);
								}
							}
						}
					}
				} else if (wheel == days) {
					// 当前日期
					Calendar calendarNow = Calendar.getInstance();
					calendarNow.setTimeZone(TimeZone.getTimeZone("GMT"));
					if (years.getCurrentItem() == (calendarNow.get(Calendar.YEAR) - startYear)) {
						if (months.getCurrentItem() == ((calendarNow.get(Calendar.MONTH) + 1) - 1)) {
							if (days.getCurrentItem() == (calendarNow.get(Calendar.DAY_OF_MONTH) - 1)) {
								days.setCurrentItem(calendarNow.get(Calendar.DAY_OF_MONTH) - 1);
							}
						}
					}
					timeScrolled = false;
				}
				timeScrolled = false;
			}
		};

		days.addChangingListener(listener);
		months.addChangingListener(listener);
		years.addChangingListener(listener);
		Builder alert = new AlertDialog.Builder(User_Register2.this);
		alert.setView(wheelView).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
						// Done is refused with a toast while timeScrolled is still true.
						if (timeScrolled) {
							Toast.makeText(getApplicationContext(), R.string.wheel, Toast.LENGTH_LONG).show();
							timeScrolled = false;
						} else {

							now = new Date();
							int nowi = Integer.parseInt(TestDate.getToday());
							int bi = Integer.parseInt(years.getCurrentItem() + startYear + "" + (months.getCurrentItem() + 1) + "" + days.getCurrentItem() );
							if (nowi >= bi) {
								birthday.setText((years.getCurrentItem() + startYear) + "/" + (months.getCurrentItem() + 1) + "/" + (days.getCurrentItem() + 1));
								// dateStr is built without zero padding: years item 90, months
								// item 2 and days item 6 give "1990-3-7". The field then shows
								// TestDate.setZone of that date at midnight, replacing the slash
								// form set just above.
								dateStr = ((years.getCurrentItem() + startYear) + "-" + (months.getCurrentItem() + 1) + "-" + (days.getCurrentItem() + 1));
								strDate = TestDate.setZone(dateStr + " 00:00:00");
								birthday.setText(strDate);
								birthday_one = false;
							} else {
								// A date later than today is not stored. The tip dialog shows
								// dateStr and TestDate.getNowday(), in reverse order for
								// right-to-left countries.
								String msg = "";
								if (AdaptationUtils.isRightToLeftCountry(Locale.getDefault().getCountry())) {
									msg = TestDate.getNowday() + "\n" + dateStr;
								} else {
									msg = dateStr + "\n" + TestDate.getNowday();
								}
								dialogShow(getResources().getString(R.string.birthday_warning) + "\n" + msg);

							}
						}

					}
				}).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int whichButton) {

					}

				}).create().show();
	}

	/**
	 * Opens a height dialog in defaultStr's unit, seeded from the field text. In feet mode the
	 * feet wheel runs 0 to 8 and the inch wheel 1 to 11, so inch item is inches - 1 and 5'7" opens
	 * at items 5 and 6. In cm mode only the second wheel shows, running 2 to 255 with item cm - 2,
	 * so 170 opens at item 168. Done writes the field and height_unit and clears height_one.
	 */
	public void SetHeightByWheel(View v, String defaultStr) {
		setCurUnit();
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View wheelView = inflater.inflate(R.layout.wheel_height_picker, null);
		WheelView unit_height = (WheelView) wheelView.findViewById(R.id.unit_height);
		unit_height.setAdapter(new StringWheelAdapter(heightUnit));
		final WheelView feet = (WheelView) wheelView.findViewById(R.id.feet);
		final WheelView inch = (WheelView) wheelView.findViewById(R.id.inch);
		String value = height.getText().toString();
		if (defaultStr.equals("feet")) {
			unit_height.setCurrentItem(0);

			feet.setVisibility(View.VISIBLE);
			NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(0, 8, "%01d");
			feet.setAdapter(numericWheelAdapter1);
			feet.setLabel("'");

			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(1, 11, "%01d");
			inch.setAdapter(numericWheelAdapter2);
			inch.setLabel("\"");

			int feetInt = 0;
			try {
				// Text with no number before the apostrophe, or text that fails to parse, counts
				// as 0 feet; the inch parse below treats such text as 0 inches.
				if ((value.split("'")[0].trim().equals("")) || (value.split("'")[0].trim() == null)) {
					feetInt = 0;
				} else {
					feetInt = Integer.parseInt(value.split("'")[0].trim());
				}
			} catch (Exception e) {
				feetInt = 0;
			}

			int inchInt = 0;
			try {
				Log.i("brave", "User_Register2-value = " + value);
				String s = value.split("'")[1].split("\"")[0].trim();
				Log.i("brave", "User_Register2-trim = " + s);
				if ((value.split("'")[1].split("\"")[0].trim().equals("")) || (value.split("'")[1].split("\"")[0].trim() == null)) {
					inchInt = 0;
				} else {
					inchInt = Integer.parseInt(value.split("'")[1].split("\"")[0].trim());
				}
			} catch (Exception e) {
				inchInt = 0;
			}

			// At 8 feet the inch wheel is narrowed to 0 to 4.
			if (feetInt == 8) {
				NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 4, "%01d");
				inch.setAdapter(numericWheelAdapter3);
			}

			feet.setCurrentItem(feetInt);
			inch.setCurrentItem(inchInt - 1);

		}
		else {
			unit_height.setCurrentItem(1);

			feet.setVisibility(View.INVISIBLE);
			feet.setLabel(" ");
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(2, 255, "%01d");
			inch.setAdapter(numericWheelAdapter2);
			inch.setLabel(" ");

			int valueInt = 0;
			try {
				// Unparsable cm text leaves valueInt at 0 and only prints the stack trace.
				valueInt = Integer.parseInt(value);
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}

			inch.setCurrentItem(valueInt - 2);
		}
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Moving the feet wheel to 8 narrows inches to 0 to 4; any other foot value
				// restores 1 to 11.
				if (wheel == feet) {
					if (newValue == 8) {
						NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(0, 4, "%01d");
						inch.setAdapter(numericWheelAdapter1);
					} 
					else {
						NumericWheelAdapter numericWheelAdapter4 = new NumericWheelAdapter(1, 11, "%01d");
						inch.setAdapter(numericWheelAdapter4);
					}
				} else if (wheel == unit_height) {
					// The unit wheel rebuilds the other wheels and converts the shown height.
					if (newValue == 0) {
						// The cm value is inch item + 2. The converter's result is split at the
						// apostrophe into feet and inches, and the inch item becomes inches - 1,
						// floored at 0.
						String[] feetInch = Method.getHeightFromCmToFeet((inch.getCurrentItem() + 2) + "").split("'");
						int feetInt = Integer.parseInt(feetInch[0]);
						feet.setVisibility(View.VISIBLE);
						feet.setAdapter(new NumericWheelAdapter(0, 8, "%01d"));
						feet.setLabel("'");
						feet.setCurrentItem(feetInt);
						inch.setAdapter(new NumericWheelAdapter(feetInt == 8 ? 0 : 1, feetInt == 8 ? 4 : 11, "%01d"));
						inch.setLabel("\"");
						inch.setCurrentItem(Math.max(Integer.parseInt(feetInch[1]) - 1, 0));
					} else {
						// The feet item and inch item + 1 form text such as 5'7 for the converter,
						// and its cm result, cast to int, sets item cm - 2.
						int cm = (int) Method.getHeightFromFeetToCm(feet.getCurrentItem() + "'" + (inch.getCurrentItem() + 1));
						feet.setVisibility(View.INVISIBLE);
						feet.setLabel(" ");
						inch.setAdapter(new NumericWheelAdapter(2, 255, "%01d"));
						inch.setLabel(" ");
						inch.setCurrentItem(cm - 2);
					}
				}
			}
		};
		unit_height.addChangingListener(listener);
		feet.addChangingListener(listener);
		inch.addChangingListener(listener);
		final WheelView trueUnit = unit_height;
		Builder alert = new AlertDialog.Builder(User_Register2.this);
		alert.setView(wheelView).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
			}
		}).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				// unit indexes heightUnit. Item 0 writes feet'inches" such as 5'7", and item 1
				// writes the cm value, inch item + 2.
				int unit = trueUnit.getCurrentItem();
				String heightText = "";
				if (unit == 0) {
					heightText = (feet.getCurrentItem() + "'" + (inch.getCurrentItem() + 1) + "\"");
					height.setText(heightText);
					heightText = heightText + " " + heightUnit[unit];
					height_unit = heightUnit[unit];
				} 
				else {
					heightText = (inch.getCurrentItem() + 2) + "";
					height.setText(heightText);
					heightText = heightText + " " + heightUnit[unit];
					height_unit = heightUnit[unit];
				}
				height_one = false;
			}
		}).create().show();
	}

	/**
	 * Opens a five-wheel weight dialog in defaultStr's unit, seeded from the field text. For kg
	 * and lb(s) the hundreds wheel is hidden, and tens, units, tenths and hundredths hold the
	 * hundreds, tens, units and tenth digits. For st the hundreds and tens wheels hold the two
	 * stone digits, and the other three hold the pounds' tens, units and tenth. Adapters are
	 * narrowed near the top of each unit's range.
	 */
	public void SetWeightByWheel(View v, String defaultStr) {
		setWeightCurUnit();
		LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View wheelView = inflater.inflate(R.layout.wheel_weight_picker, null);
		final WheelView unit_weight = (WheelView) wheelView.findViewById(R.id.unit_weight);
		// The unit wheel shows the names of weightUnit2; Done keeps weightUnit's name in
		// weight_unit ("lb(s)", as User_Register3 reads it). Items are 0 kg, 1 lbs, 2 st.
		unit_weight.setAdapter(new StringWheelAdapter(weightUnit2));
		final WheelView hundreds = (WheelView) wheelView.findViewById(R.id.digital_hundreds);
		NumericWheelAdapter adapter1 = new NumericWheelAdapter(0, 2, "%01d");
		hundreds.setAdapter(adapter1);
		final WheelView tens = (WheelView) wheelView.findViewById(R.id.digital_tens);
		NumericWheelAdapter adapter2 = new NumericWheelAdapter(0, 9, "%01d");
		tens.setAdapter(adapter2);
		if (defaultStr.equals("st")) {
			tens.setLabel(":");
		}else {
			tens.setLabel(" ");
		}
		final WheelView units = (WheelView) wheelView.findViewById(R.id.digital_units);
		NumericWheelAdapter adapter3 = new NumericWheelAdapter(0, 9, "%01d");
		units.setAdapter(adapter3);
		final WheelView tenths = (WheelView) wheelView.findViewById(R.id.digital_tenths);
		NumericWheelAdapter adapter4 = new NumericWheelAdapter(0, 9, "%01d");
		tenths.setAdapter(adapter4);
		tenths.setLabel(".");
		final WheelView hundredths = (WheelView) wheelView.findViewById(R.id.digital_hundredths);
		NumericWheelAdapter adapter5 = new NumericWheelAdapter(0, 9, "%01d");
		hundredths.setAdapter(adapter5);

		String value = weight.getText().toString();
		if (defaultStr.equals("st")) {
			unit_weight.setCurrentItem(2);
			hundreds.setVisibility(View.VISIBLE);

			int stones = 0, pounds; // 石斤
			// st text has the form stones:pounds. For "11:7.5", stones 11 gives digits 1 and 1,
			// pounds 7 gives tens 0 and units 7, and 7.5 * 10 = 75 gives tenth 5.
			String[] tempValue = value.split(":");

			stones = Integer.parseInt(tempValue[0]);
			int stones_hundreds = stones / 10;
			int stones_tens = stones - stones_hundreds * 10;
			pounds = (int) Float.parseFloat(tempValue[1]);
			int pounds_tens = pounds / 10;
			int pounds_units = pounds - pounds_tens * 10;
			int pounds_tenths = (int) (Float.parseFloat(tempValue[1]) * 10) % 10;
			LogUtils.i(stones_hundreds + "~~ " + stones_tens + " ~~ " + pounds_tens + "~~" + pounds_units + "~~" + pounds_tenths + "");

			// From 20 stones the second stone digit is capped at 5. At exactly 25 the pound wheels
			// are narrowed further.
			if (stones_hundreds == 2) {
				NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(0, 5, "%01d");
				tens.setAdapter(numericWheelAdapter2);

				if (stones_tens == 5) {
					adapter3 = new NumericWheelAdapter(0, 0, "%01d");
					units.setAdapter(adapter3);
					adapter4 = new NumericWheelAdapter(0, 2, "%01d");
					tenths.setAdapter(adapter4);
					if (pounds_units == 2) {
						adapter5 = new NumericWheelAdapter(0, 7, "%01d");
						hundredths.setAdapter(adapter5);
					}
				}
				else {
					NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(0, 1, "%01d");
					units.setAdapter(numericWheelAdapter3);
				}
			} 
			else if (stones_hundreds == 0) {
				// Zero stones switches to 1-based adapters (units 1 to 1, tenths 1 to 9), so
				// st_wheel_flag makes the items below subtract 1 from the pound digits; the flag
				// is cleared right after.
				if (stones_tens == 0) {
					NumericWheelAdapter numericWheelAdapter5 = new NumericWheelAdapter(1, 1, "%01d");
					units.setAdapter(numericWheelAdapter5);
					adapter4 = new NumericWheelAdapter(1, 9, "%01d");
					tenths.setAdapter(adapter4);
					st_wheel_flag = 1;
				}
			} 
			else {
				NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(0, 1, "%01d");
				units.setAdapter(numericWheelAdapter2);
			}

			hundreds.setCurrentItem(stones_hundreds);
			tens.setCurrentItem(stones_tens);
			hundredths.setCurrentItem(pounds_tenths);

			if (st_wheel_flag == 1) {
				units.setCurrentItem(pounds_tens - 1);
				tenths.setCurrentItem(pounds_units - 1);
				st_wheel_flag = 0;
			} else {
				tenths.setCurrentItem(pounds_units);
				units.setCurrentItem(pounds_tens);
			}
		}
		else if (defaultStr.equals("lb(s)")) {
			unit_weight.setCurrentItem(1);
			hundreds.setVisibility(View.INVISIBLE);

			float valueFloat = 0;
			if ((value.trim()).equals("") || (value.trim() == null)) {
				valueFloat = 0;
			} else {
				try {
					valueFloat = Float.parseFloat(value.trim());
				} catch (Exception e) {
					valueFloat = 0;
				}
			}

			// Example 150.5: hundreds 1, tens 5, units 0, and (int)(150.5 * 10) = 1505, whose last
			// digit 5 is the tenth. The tens wheel, holding the hundreds digit, runs 0 to 3.
			int hundreds_lb = (int) valueFloat / 100;
			int tens_lb = ((int) valueFloat - hundreds_lb * 100) / 10;
			int units_lb = ((int) valueFloat - hundreds_lb * 100 - tens_lb * 10);
			int tenths_lb = ((int) (valueFloat * 10));
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(0, 3, "%01d");
			tens.setAdapter(numericWheelAdapter2);
			if (hundreds_lb == 3) {
				adapter3 = new NumericWheelAdapter(0, 5, "%01d");
				units.setAdapter(adapter3);
				if (tens_lb == 5) {
					adapter4 = new NumericWheelAdapter(0, 2, "%01d");
					tenths.setAdapter(adapter4);
					if (units_lb == 2) {
						adapter5 = new NumericWheelAdapter(0, 7, "%01d");
						hundredths.setAdapter(adapter5);
					}
				}
			} else if (hundreds_lb == 0) {
				adapter3 = new NumericWheelAdapter(0, 9, "%01d");
				units.setAdapter(adapter3);
				adapter4 = new NumericWheelAdapter(0, 9, "%01d");
				tenths.setAdapter(adapter4);
				lb_wheel_flag = 1;
			}

			// In this unit the hundreds digit sits on the tens wheel, the tens digit on units and
			// the units digit on tenths; both flag branches set the same items.
			tens.setCurrentItem(hundreds_lb);
			hundredths.setCurrentItem(tenths_lb % 10);

			if (lb_wheel_flag == 1) {
				units.setCurrentItem(tens_lb);
				tenths.setCurrentItem(units_lb);
				lb_wheel_flag = 0;
			} else {
				// 滚轮从0开始，不需要减一
				units.setCurrentItem(tens_lb);
				tenths.setCurrentItem(units_lb);
			}
		} else {
			unit_weight.setCurrentItem(0);
			hundreds.setVisibility(View.INVISIBLE);

			float valueFloat = 0;
			try {
				valueFloat = Float.parseFloat(value);
			} catch (NumberFormatException e1) {
				e1.printStackTrace();
			}
			Log.i("xiao", "|" + valueFloat + "|");

			// Example 72.5: hundreds 0, tens 7, units 2, tenth 5. The tens wheel, holding the
			// hundreds digit, offers only 0 and 1.
			int hundreds_kg = (int) valueFloat / 100;
			int tens_kg = ((int) valueFloat - hundreds_kg * 100) / 10;
			int units_kg = ((int) valueFloat - hundreds_kg * 100 - tens_kg * 10);
			int tenths_kg = (int) (valueFloat * 10) % 10;
			Log.i("xiao", "|" + tenths_kg + "|");
			NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(0, 1, "%01d");
			tens.setAdapter(numericWheelAdapter2);
			// From 100 kg the tens digit is capped at 6. At 160 to 169 the units digit is pinned
			// to 0, and at 160 the tenth as well.
			if (hundreds_kg == 1) {
				adapter3 = new NumericWheelAdapter(0, 6, "%01d");
				units.setAdapter(adapter3);
				if (tens_kg == 6) {
					adapter4 = new NumericWheelAdapter(0, 0, "%01d");
					tenths.setAdapter(adapter4);
					if (units_kg == 0) {
						adapter5 = new NumericWheelAdapter(0, 0, "%01d");
						hundredths.setAdapter(adapter5);
					}
				}
			} else if (hundreds_kg == 0 && tens_kg == 0) {
				adapter4 = new NumericWheelAdapter(5, 9, "%01d");
				tenths.setAdapter(adapter4);
				kg_wheel_flag = 1;
			}

			tens.setCurrentItem(hundreds_kg);
			units.setCurrentItem(tens_kg);

			if (kg_wheel_flag == 1) {
				tenths.setCurrentItem(units_kg + 5);
			} else {
				tenths.setCurrentItem(units_kg);
			}

			hundredths.setCurrentItem(tenths_kg);
			// kg_wheel_flag is cleared so the next dialog starts from 0.
			kg_wheel_flag = 0;
		}
		OnWheelChangedListener listener = new OnWheelChangedListener() {
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// Hundreds 2 narrows the lower wheels to at most 5, 0, 2 and 7. Hundreds 1 narrows
				// them to 6, 0, 0 and 0. Hundreds 0 lets tens and units run from 0 to 9.
				if (wheel == hundreds && newValue == 2) {
					tens.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
					units.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					tenths.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
					hundredths.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
				}
				if (wheel == hundreds && newValue == 1) {
					tens.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));
					units.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					tenths.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					hundredths.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
				}
				if (wheel == hundreds && newValue == 0) {
					tens.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
					units.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
					tenths.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
					hundredths.setAdapter(new NumericWheelAdapter(0, 9, "%01d"));
				}
				// unit_weight indexes weightUnit2 (0 kg, 1 lbs, 2 st). Each unit narrows the lower
				// wheels only at its own top hundreds digit.
				if (wheel == tens && newValue != 0) {
					if (unit_weight.getCurrentItem() == 0) {
						if (hundreds.getCurrentItem() == 1) {
							units.setAdapter(new NumericWheelAdapter(0, 6, "%01d"));
							tenths.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
							hundredths.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
						}
					} else if (unit_weight.getCurrentItem() == 1) {
						if (hundreds.getCurrentItem() == 3) {
							units.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
							tenths.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
							hundredths.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
						}
					} else {
						if (hundreds.getCurrentItem() == 2) {
							units.setAdapter(new NumericWheelAdapter(0, 5, "%01d"));
							tenths.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
							hundredths.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
						}
					}
				}

				if (wheel == units && newValue != 0) {
					if (hundreds.getCurrentItem() == 2) {
						if (tens.getCurrentItem() == 5) {
							tenths.setAdapter(new NumericWheelAdapter(0, 2, "%01d"));
							if (newValue == 2) {
								hundredths.setAdapter(new NumericWheelAdapter(0, 7, "%01d"));
							}
						}
					}
				}

				// With stones at 25 and pounds reading 13 or 14, the pound wheels are narrowed to
				// 0, 0 to 1 and 0 to 1.
				if (hundreds.getCurrentItem() == 2 && tens.getCurrentItem() == 5 && (units.getCurrentItem() == 1) && wheel == tenths&& (tenths.getCurrentItem() == 3 || tenths.getCurrentItem() == 4)) {
					units.setAdapter(new NumericWheelAdapter(0, 0, "%01d"));
					tenths.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
					hundredths.setAdapter(new NumericWheelAdapter(0, 1, "%01d"));
				}
			}
		};
		units.addChangingListener(listener);
		hundreds.addChangingListener(listener);
		tens.addChangingListener(listener);
		tenths.addChangingListener(listener);
		hundredths.addChangingListener(listener);
		final WheelView unitweight = unit_weight;
		unit_weight.addChangingListener(listener);
		Builder alert = new AlertDialog.Builder(User_Register2.this);
		alert.setView(wheelView).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {

			}
		}).setPositiveButton(R.string.done, new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface dialog, int whichButton) {
				int unit = unitweight.getCurrentItem();
				String weightText = "";
				if (unit == 0) 
				{
					// Example: wheels at 0, 7, 2 and 5 give 0 + 70 + 2 + 0.5 = 72.5. The text is
					// Java's float form, so whole values read like "72.0".
					weightText = (tens.getCurrentItem() * 100 + units.getCurrentItem() * 10 + tenths.getCurrentItem() + (float) hundredths.getCurrentItem() / 10) + "";
					weight.setText(weightText);
					weightText += " " + weightUnit2[unit];
					// weight_unit takes weightUnit's name for the same index, while the appended
					// suffix uses weightUnit2's.
					weight_unit = weightUnit[unit];
				} 
				else if (unit == 1) 
				{
					// Example: wheels at 1, 6, 5 and 4 give 100 + 60 + 5 + 0.4 = 165.4. The
					// hidden hundreds wheel is not read for this unit.
					weightText = (tens.getCurrentItem() * 100 + units.getCurrentItem() * 10 + tenths.getCurrentItem() + (float) hundredths.getCurrentItem() / 10) + "";
					weight.setText(weightText);
					weightText += " " + weightUnit2[unit];
					weight_unit = weightUnit[unit];
				} 
				else 
				{
					// Example: wheels at 1, 1, 0, 7 and 5 give 1 * 10 + 1 = 11 stones and 0 * 10 +
					// 7 + 0.5 = 7.5 pounds, written "11:7.5", the form the st branch above parses.
					weightText = (hundreds.getCurrentItem() * 10
							+ tens.getCurrentItem()) + ":"
							+ (units.getCurrentItem() * 10
							+ tenths.getCurrentItem()
							+ (float) hundredths.getCurrentItem() / 10);
					weight.setText(weightText);
					weightText += " " + weightUnit2[unit];
					weight_unit = weightUnit[unit];
				}
				weight_one = false;
			}
		}).create().show();

	}

	/**
	 * One-button information dialog; its Done button only closes it.
	 */
	public void dialogShow(String message) {
		Builder alert = new AlertDialog.Builder(this);
		alert.setIcon(getResources().getDrawable(android.R.drawable.ic_dialog_info));
		alert.setTitle(getResources().getString(R.string.dialog_tips));
		alert.setMessage(message);
		alert.setNegativeButton(getResources().getString(R.string.done), new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface arg0, int arg1) {
			}

		});
		alert.create().show();
	}

	/**
	 * setVal runs last on every path, so the name and photo are shown even when no known
	 * fromWhichActivity arrived.
	 */
	public void getVal() {
		Intent intent = this.getIntent();
		fromWhichActivity = intent.getIntExtra("fromWhichActivity", 0);
		if (fromWhichActivity == 2) {
			first_name_str = intent.getStringExtra("first_name");
			last_name_str = intent.getStringExtra("last_name");
			sex_str = intent.getStringExtra("sex");
			photo_str = intent.getStringExtra("photo");
			photoTS_str = intent.getStringExtra("photoTS");
			LogUtils.i("iHealthID_str:" + intent.getStringExtra("iHealthID") + "-Password_str:***");
			// An account id switches the button to the register label, and NextClick then uploads
			// instead of moving on.
			if (intent.getStringExtra("iHealthID") != null) {
				iHealthID_str = intent.getStringExtra("iHealthID");
				next_btn.setText(R.string.register);

			}
			if (intent.getStringExtra("Password") != null) {
				Password_str = intent.getStringExtra("Password");
			}
		} else if (fromWhichActivity == 4) {
			first_name_str = intent.getStringExtra("first_name");
			last_name_str = intent.getStringExtra("last_name");
			sex_str = intent.getStringExtra("sex");
			photo_str = intent.getStringExtra("photo");
			photoTS_str = intent.getStringExtra("photoTS");
			birthday_str = intent.getStringExtra("birthday");
			height_str = intent.getStringExtra("height");
			weight_str = intent.getStringExtra("weight");
			// The stored country code is turned into its display name by AdaptationUtils before it
			// reaches the country field.
			country_str = AdaptationUtils.getDisplayCountry((intent.getStringExtra("country")));
			height_unit_str = intent.getStringExtra("height_unit");
			weight_unit_str = intent.getStringExtra("weight_unit");
		}
		setVal();
	}

	/**
	 * Returns false for a null context or when there is no active network; otherwise it returns
	 * the active network's isAvailable result.
	 */
	public boolean isNetworkConnected(Context context) {
		if (context != null) {
			ConnectivityManager mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
			if (mNetworkInfo != null) {
				return mNetworkInfo.isAvailable();
			}
		}
		return false;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key returns to User_Register1 with fromWhichActivity 3, passing the account
		// values only when both are non-empty. super.onKeyDown still runs afterwards, for every
		// key.
		if (KeyEvent.KEYCODE_BACK == keyCode) {
			Intent i = new Intent();
			i.setClass(User_Register2.this, User_Register1.class);
			jumpStop = true;
			Bundle b = new Bundle();

			b.putInt("fromWhichActivity", 3);
			b.putString("first_name", first_name_str);
			b.putString("last_name", last_name_str);
			b.putString("sex", sex_str);
			b.putString("photo", photo_str);
			b.putString("photoTS", photoTS_str);
			if (!iHealthID_str.equals("") && !Password_str.equals("")) {
				b.putString("iHealthID", iHealthID_str);
				b.putString("Password", Password_str);
			}
			i.putExtras(b);
			startActivity(i);
			overridePendingTransition(R.anim.slide_in_right, android.R.anim.fade_out);
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		Log.e("life", "User_Register2 onPause 被调用");
		super.onPause();
	}

	@Override
	protected void onResume() {
		Log.e("life", "User_Register2 onResume 调用");
		// Coming back to the front clears jumpStop.
		jumpStop = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "User_Register2 onStop 被调用");
		if (!jumpStop) {
		}
		super.onStop();
	}

	/**
	 * Keeps the first copy of each string in input order, comparing with equals, and returns null
	 * rather than an empty array when nothing remains. The LinkedList search makes it quadratic in
	 * the input length.
	 */
	private String[] removeSAME(String[] strList) {
		List<String> list = new LinkedList<String>();
		for (int i = 0; i < strList.length; i++) {
			if (!list.contains(strList[i])) {
				list.add(strList[i]);
			}
		}
		String[] result = list.toArray(new String[list.size()]);
		if (result != null && result.length > 0) {
			return result;
		} else {
			return null;
		}
	}

	/**
	 * Drops null and empty strings, keeps the rest in order, and returns an empty array when none
	 * are left.
	 */
	public String[] removeNULL(String[] strList) {
		List<String> list = new ArrayList<String>();
		for (String str : strList) {
			if (str != null && str.length() != 0) {
				list.add(str);
			}
		}
		return list.toArray(new String[0]);
	}

	/**
	 * Derived from height_unit and weight_unit by setCurUnit and setWeightCurUnit at the start of
	 * each picker.
	 */
	String curHeightUnit;
	String curWeightUnit;

	/**
	 * Markers used inside SetWeightByWheel: each is set when that unit's low range switches to
	 * offset adapters, and reset later in the same call.
	 */
	private int kg_wheel_flag = 0;
	private int st_wheel_flag = 0;
	private int lb_wheel_flag = 0;

	/**
	 * Any height_unit containing "feet" maps to feet; everything else, including cm, maps to cm.
	 */
	private void setCurUnit() {
		String unit = height_unit;
		if (unit.contains("feet")) {
			curHeightUnit = "feet";
		} else {
			curHeightUnit = "cm";
		}

	}

	/**
	 * Checked in the order kg, lb(s), st. A value matching none leaves curWeightUnit as it was,
	 * which is null before the first match.
	 */
	private void setWeightCurUnit() {
		String unit = weight_unit;
		LogUtils.i("当前单位:" + weight_unit);
		if (unit.contains("kg")) {
			curWeightUnit = "kg";
		} else if (unit.contains("lb(s)")) {
			curWeightUnit = "lb(s)";
		} else if (unit.contains("st")) {
			curWeightUnit = "st";
		}

	}

	/**
	 * The name shows whichever part is present, or both joined by a space. The photo loads only
	 * when photo_str is non-empty and Method reports an SD card; a read failure keeps the default
	 * image. For fromWhichActivity 4 it restores the fields, units and dateStr and clears the
	 * three *_one flags.
	 */
	public void setVal() {
		if (first_name_str.equals("")) {
			name.setText(last_name_str);
		} else if (last_name_str.equals("")) {
			name.setText(first_name_str);
		} else {
			name.setText(first_name_str + " " + last_name_str);
		}
		if (!(photo_str.equals("")) && Method.isHaveSdcard()) {
			try {
				Bitmap bmpDef = Method.readMyBitmap(photo_str);
				photo_img.setImageBitmap(bmpDef);
			} catch (IOException e) {
				e.printStackTrace();
			}
		} 
		if (fromWhichActivity == 4) {
			now = new Date();
			dateStr = birthday_str;
			strDate = TestDate.setZone(dateStr + " 00:00:00");
			birthday.setText(strDate);
			height.setText(height_str);
			weight.setText(weight_str);
			LogUtils.i("country_str:" + country_str);
			country.setText(country_str);
			weight_unit = weight_unit_str;
			height_unit = height_unit_str;
			birthday_one = false;
			height_one = false;
			weight_one = false;
		}
	}
}
