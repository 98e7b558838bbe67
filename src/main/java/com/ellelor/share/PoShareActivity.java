/*
 * Lets the user choose a format and a day range on the shared BP share layout. On Done it loads
 * that range's SpO2 readings in a background task and then, on the main thread, either shows a
 * no-data toast or builds the file and hands it to ShareMethod with a plain-text summary.
 * which_file, the two date fields and datas are the state that onClick, getDetailsData and
 * shareMethods share. The user's name and e-mail are saved to preferences in onCreate so the share
 * and the PDF can read them later.
 */
package com.ellelor.share;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.share.utils.ShareJXLUtil;
import com.ellelor.share.utils.ShareMethod;
import com.ellelor.share.utils.SharePdf;
import com.ellelor.share.utils.ShareTools;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StartEndTimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shares the SpO2 readings of a chosen range of days by e-mail as CSV, XLS or PDF, as
 * BpShareActivity does for blood pressure, on its layout.
 */
public class PoShareActivity extends Activity implements OnClickListener {

	private ImageView iv_cvs;
	private ImageView iv_xls;
	private ImageView iv_pdf;
	private EditText et_from;
	private EditText et_to;
	/** 0 is CSV, 1 is XLS, 2 is PDF. */
	private int which_file = 0;
	/**
	 * Copied from the date fields on Done before the task starts, so the background thread reads
	 * these strings and never the views.
	 */
	private String startTime, endTime;
	private ProgressDialog progressDialog;
	/** The PDF's page: the user's header and one row per reading. */
	private View myView;
	/** Date, SpO2, pulse, PI and note: the columns of the CSV and XLS files. */
	private String[] excelHeaders;
	/**
	 * Refilled by getDetailsData on the worker thread and read afterwards by shareMethods and
	 * pdfView; it is cleared at the start of each load, so readings never pile up across presses.
	 */
	private ArrayList<Data_TB_Spo2Result> datas = new ArrayList<Data_TB_Spo2Result>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bp_share);
		((TextView) findViewById(R.id.textview_bp_share_content)).setText(R.string.ih_txt_share_po);
		iv_cvs = (ImageView) findViewById(R.id.iv_bp_data_share_cvs);
		iv_xls = (ImageView) findViewById(R.id.iv_bp_data_share_xls);
		iv_pdf = (ImageView) findViewById(R.id.iv_bp_data_share_pdf);
		et_from = (EditText) findViewById(R.id.et_bp_share_calender_from);
		et_to = (EditText) findViewById(R.id.et_bp_share_calender_to);
		// dates change only through the pickers; with no reading stored the range is today
		et_from.setInputType(InputType.TYPE_NULL);
		et_to.setInputType(InputType.TYPE_NULL);
		String today = PublicMethod.TS2DateString(System.currentTimeMillis() / 1000);
		String first = StartEndTimeUtils.startTimePoData(this);
		String last = StartEndTimeUtils.endTimePoData(this);
		et_from.setText(first.equals("1970-01-01") ? today : first);
		et_to.setText(last.equals("1970-01-01") ? today : last);
		// One listener serves the back icon, the three format icons, both date fields and Done;
		// onClick tells them apart by view id.
		for (View v : new View[] { findViewById(R.id.iv_bp_share_back), iv_cvs, iv_xls, iv_pdf, et_from, et_to,
				findViewById(R.id.btn_bp_share_done) }) {
			v.setOnClickListener(this);
		}
		// The order has to match the five values written for each reading in shareMethods and the
		// column count of 5 given to initExcel.
		excelHeaders = new String[] { getString(R.string.ih_txt_date), getString(R.string.main_spo2),
				getString(R.string.ih_txt_pulse), getString(R.string.po_PerfusionIndex),
				getString(R.string.ih_txt_note) };
		// As on the BP screen: the user's e-mail and name are kept where the share reads them.
		if (!AppsDeviceParameters.CurrentUser_Name.equals("")) {
			// Saved only when a name is set, so an empty name leaves the ID saved earlier in
			// place; userId below is always read back from preferences.
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userID", AppsDeviceParameters.CurrentUser_Name);
		}
		String userId = SharedPreferencesUtils.getPreferenceString("currentUser123", "userID");
		String email = SomeMethods.getUserEmail(userId);
		if (!TextUtils.isEmpty(email)) {
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userShareEmail", email);
		}
		String name = SomeMethods.getUserName(userId);
		if (!TextUtils.isEmpty(name)) {
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userNickName", name);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_bp_share_back:
			finish();
			break;
		case R.id.iv_bp_data_share_cvs:
			// Exactly one of the three format icons shows as selected.
			which_file = 0;
			iv_cvs.setImageResource(R.drawable.drawable_7f0202a0);
			iv_xls.setImageResource(R.drawable.radiobutton);
			iv_pdf.setImageResource(R.drawable.drawable_7f0202a6);
			break;
		case R.id.iv_bp_data_share_xls:
			// which_file alone picks the branch in shareMethods; the three image calls only redraw
			// which icon looks selected.
			which_file = 1;
			iv_cvs.setImageResource(R.drawable.drawable_7f0202a1);
			iv_xls.setImageResource(R.drawable.radiobuttonsel_off);
			iv_pdf.setImageResource(R.drawable.drawable_7f0202a6);
			break;
		case R.id.iv_bp_data_share_pdf:
			which_file = 2;
			iv_cvs.setImageResource(R.drawable.drawable_7f0202a1);
			iv_xls.setImageResource(R.drawable.radiobutton);
			iv_pdf.setImageResource(R.drawable.drawable_7f0202a5);
			break;
		case R.id.et_bp_share_calender_from:
		case R.id.et_bp_share_calender_to:
			// Both fields open the same picker, and datePicker works out which end of the range it
			// is from the field passed in.
			datePicker((EditText) v);
			break;
		case R.id.btn_bp_share_done:
			startTime = et_from.getText().toString();
			endTime = et_to.getText().toString();
			// AsyncTask runs onPreExecute and onPostExecute on the main thread and doInBackground
			// on a worker, so the database read stays off the UI thread while the progress dialog
			// shows.
			new AsyncTask<Void, Void, Void>() {
				@Override
				protected void onPreExecute() {
					progressDialog = new ProgressDialog(PoShareActivity.this);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
				}

				@Override
				protected Void doInBackground(Void... params) {
					getDetailsData();
					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					if (datas.isEmpty()) {
						Toast.makeText(PoShareActivity.this, getString(R.string.ih_bp_tip_nodata_share),
								Toast.LENGTH_SHORT).show();
					} else {
						shareMethods();
					}
					// Dismissed only after shareMethods returns, so the dialog stays up while the
					// file is written.
					progressDialog.dismiss();
				}
			}.execute();
			break;
		}
	}

	/** The user's readings from the start day's 00:00:00 through the end day's 23:59:59, newest first. */
	private void getDetailsData() {
		datas.clear();
		// Both ends are inclusive and cover whole days: choosing the same day for both gives that
		// day from 00:00:00 to 23:59:59, in whatever unit String2TS returns, which the comparison
		// takes to be the unit of getMeasureTime.
		long from = PublicMethod.String2TS(startTime + " 00:00:00");
		long to = PublicMethod.String2TS(endTime + " 23:59:59");
		// Loads every stored reading and filters in memory, keeping the order in which the source
		// returns them.
		for (Data_TB_Spo2Result data : TimeLine_ListData.getDataBasePO3Data(this)) {
			if (data.getMeasureTime() >= from && data.getMeasureTime() <= to) {
				datas.add(data);
			}
		}
	}

	private void shareMethods() {
		String userName = SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID"));
		File file;
		// Each CSV row holds the time, SpO2 with %, the pulse with the heart-rate unit, PI and the
		// note passed through csvField, in the order of excelHeaders.
		if (which_file == 0) {
			String body = TextUtils.join(",", excelHeaders) + "\n";
			for (Data_TB_Spo2Result data : datas) {
				body = body + PublicMethod.TS2String(data.getMeasureTime()) + "," + data.getResult() + "%," + data.getPR()
						+ " " + getString(R.string.my_HR) + "," + data.getPI() + ","
						+ ShareTools.csvField(data.getNote()) + "\n";
			}
			file = ShareTools.StringToCSV(this, body, userName);
		} else if (which_file == 1) {
			// Uses the SD card when there is one and app-private storage otherwise; the
			// millisecond stamp in the name keeps repeated shares from overwriting each other.
			String path = (Method.isHaveSdcard() ? Method.getSDPath() : getFilesDir().getPath()) + "/iHealth3/"
					+ userName + "_" + System.currentTimeMillis() + ".xls";
			// initExcel is called with the path and five header columns before the readings are
			// written to that same path.
			ShareJXLUtil.initExcel(path, excelHeaders, 5);
			ShareJXLUtil.writePODatasToExcel(datas, path, excelHeaders, this);
			file = new File(path);
		} else {
			// The PDF is named after the saved nickname, while the CSV and XLS files use userName.
			file = SharePdf.creatPDF(pdfView(), SharedPreferencesUtils.getPreferenceString("currentUser123",
					"userNickName") + "_" + System.currentTimeMillis());
		}
		// This summary goes with every format and holds the date, SpO2, pulse and note of each
		// reading, with a blank line between readings; PI is left out.
		String text = "";
		for (Data_TB_Spo2Result data : datas) {
			text = text + getString(R.string.ih_txt_date) + ": "
					+ PublicMethod.getDefaultTimerStr(this, PublicMethod.TS2String(data.getMeasureTime()), 3) + "\n"
					+ getString(R.string.main_spo2) + ": " + data.getResult() + "%\n" + getString(R.string.ih_txt_pulse)
					+ ": " + data.getPR() + " " + getString(R.string.my_HR) + "\n" + getString(R.string.ih_txt_note)
					+ ": " + data.getNote() + "\n\n";
		}
		ShareMethod.shareCvsXlsPdf(this, userName,
				SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), text, file);
	}

	/**
	 * The PDF's page on the BP share's layouts: the user's logo, name, age and sex, the units, then
	 * one row per reading (date, time, SpO2, pulse, PI), odd rows light blue.
	 */
	private View pdfView() {
		// Inflated fresh on each call; the BP layout's sys and dia unit labels are reused here for
		// % and the heart-rate unit.
		myView = getLayoutInflater().inflate(R.layout.share_bp_pdf, null);
		((ImageView) myView.findViewById(R.id.oparation_right_imv_my_icon)).setImageBitmap(SomeMethods.getUserLogo());
		((TextView) myView.findViewById(R.id.oparation_tv_my_name)).setText(
				SharedPreferencesUtils.getPreferenceString("currentUser123", "userNickName"));
		((TextView) myView.findViewById(R.id.oparation_tv_my_age)).setText(
				PublicMethod.getAge(SomeMethods.getLongBirthday()) + "");
		myView.findViewById(R.id.oparation_right_imv_my_sex).setBackgroundResource(
				SomeMethods.getUserSex() == 0 ? R.drawable.menfor_b : R.drawable.womenfor_b_new);
		((TextView) myView.findViewById(R.id.tv_bp_sys_unit)).setText("%");
		((TextView) myView.findViewById(R.id.tv_bp_dia_unit)).setText(R.string.my_HR);
		LinearLayout rows = (LinearLayout) myView.findViewById(R.id.oparation_bp_myresult_linearlayout_item);
		for (int i = 0; i < datas.size(); i++) {
			View row = View.inflate(this, R.layout.share_bp_pdf_item, null);
			// Odd index means the 2nd, 4th, 6th rows on the page, since i starts at 0.
			if (i % 2 != 0) {
				row.setBackgroundColor(Color.rgb(236, 245, 251));
			}
			rows.addView(row);
			// TS2String gives "date time"; splitting on the space puts part 0 in the date column
			// and part 1 in the time column.
			String[] dateTime = PublicMethod.TS2String(datas.get(i).getMeasureTime()).split(" ");
			((TextView) row.findViewById(R.id.id_7f0e08da)).setText(dateTime[0]);
			((TextView) row.findViewById(R.id.measuretime)).setText(dateTime[1]);
			((TextView) row.findViewById(R.id.id_7f0e0691)).setText(datas.get(i).getResult() + "%");
			((TextView) row.findViewById(R.id.id_7f0e0695)).setText(datas.get(i).getPR() + "");
			((TextView) row.findViewById(R.id.id_7f0e02a8)).setText(Method.getFloat(datas.get(i).getPI()) + "");
		}
		return myView;
	}

	/**
	 * Opens a date picker on the field's yyyy-MM-dd date, up to today. A start after the end, or an
	 * end before the start, takes the other field's date, so the range is never reversed.
	 */
	private void datePicker(final EditText field) {
		// Expects yyyy-MM-dd; the month is lowered by 1 because DatePickerDialog counts months
		// from 0.
		String[] ymd = field.getText().toString().split("-");
		// The date-set callback is null; the Done button below reads the picker itself.
		final DatePickerDialog dialog = new DatePickerDialog(this, null, Integer.valueOf(ymd[0]),
				Integer.valueOf(ymd[1]) - 1, Integer.valueOf(ymd[2]));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.ih_txt_cancel),
				(DialogInterface.OnClickListener) null);
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.ih_txt_done),
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DatePicker picker = dialog.getDatePicker();
						// Zero-padded month and day in Locale.US make a plain string compare
						// follow date order; unpadded, month "3" would sort after "11".
						String picked = String.format(Locale.US, "%d-%02d-%02d", picker.getYear(),
								picker.getMonth() + 1, picker.getDayOfMonth());
						EditText other = field == et_from ? et_to : et_from;
						// For the start field the pick counts as reversed when it sorts after the
						// end's text, and for the end field when it sorts before the start's text;
						// equal dates are kept.
						boolean reversed = field == et_from ? picked.compareTo(other.getText().toString()) > 0
								: picked.compareTo(other.getText().toString()) < 0;
						field.setText(reversed ? other.getText().toString() : picked);
					}
				});
		dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		// keep the soft keyboard from popping up
		dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// Guards against a double tap opening two pickers.
		if (!Method.isFastDoubleClick()) {
			dialog.show();
		}
	}
}
