/*
 * Lets the user pick a date range and an export format, loads the current user's blood-pressure
 * readings for that range from the local database, and hands them to a sharing helper as a CSV,
 * XLS or PDF attachment with a plain-text body. onClick stores the chosen format in which_file.
 * The done button runs getDetailsData on a background thread, which fills the shared datas list
 * and the fileIsExist flag. onPostExecute then calls shareMethods on the UI thread, which builds
 * the file and body from datas and clears the list. Pressure values stay in mmHg or are converted
 * to kPa according to unitBp. The date fields hold yyyy-MM-dd strings, and the pickers, the query
 * and the default values all depend on that form.
 */
package com.ellelor.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.share.utils.ShareJXLUtil;
import com.ellelor.share.utils.ShareMethod;
import com.ellelor.share.utils.SharePdf;
import com.ellelor.share.utils.ShareTools;
import com.ellelor.test.bp.baseView.MethodBP;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.StartEndTimeUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

@SuppressLint("NewApi")
public class BpShareActivity extends Activity implements OnClickListener {

	private ImageView iv_Back;
	private TextView tv_content;
	private ImageView iv_cvs;
	private ImageView iv_xls;
	private ImageView iv_pdf;

	private TextView tvCvs;
	private TextView tvXls;
	private TextView tvPdf;
	private TextView tvContent;
	private TextView tvReceiver;
	private TextView tvFormat;

	/**
	 * Selected export format: 0 is CSV, 1 is XLS and 2 is PDF. It starts at 0, so CSV is used if
	 * no format is tapped.
	 */
	private int which_file = 0;
	EditText et_from;
	EditText et_to;
	private Button btn_ShareDone;

	private String fromValue;
	private String toValue;
	private String TAG = "BpShareActivity";
	private SharedPreferences pre;
	Context mContext;
	private String timeStr = "";
	private String startTime, endTime;
	/**
	 * Written by getDetailsData on the background thread and read in onPostExecute. It is true
	 * only when at least one row was loaded for the current range.
	 */
	boolean fileIsExist = false;

	ProgressDialog progressDialog;

	/**
	 * Column titles for the XLS export, refilled from string resources in initValues. The array is
	 * static, so every instance of this activity shares it.
	 */
	private static String[] excelHeaders = new String[5];

	// PDF滑分享数据
	private View myViewItem;
	private View myView;
	private ImageView iv_myView_logo;
	private TextView tv_myView_name;
	private TextView tv_myView_age;
	private ImageView iv_myView_sex;

	private TextView tv_myView_date;

	private TextView tv_myView_time;
	private TextView tv_myView_sys;
	private TextView tv_myView_dia;
	private TextView tv_myView_pulse;
	private TextView tv_sys_unit;
	private TextView tv_dia_unit;

	private TextView tv_date;
	private TextView tv_time;
	private TextView tv_sys;
	private TextView tv_dia;
	private TextView tv_pulse;

	private LinearLayout linearLayoutItem;

	/**
	 * Readings for the share in progress. getDetailsData appends to it, and each shareMethods
	 * branch clears it after sharing.
	 */
	private ArrayList<Data_TB_BPMeasureResult> datas = new ArrayList<Data_TB_BPMeasureResult>();
	/**
	 * Read once when the instance is constructed, so currentUserBean must already be set by then.
	 * Here 0 means mmHg and any other value means kPa.
	 */
	private int unitBp = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_bp_share);
		mContext = BpShareActivity.this;
		// initViews must run before adaptationUI, which resizes views it looks up. initValues then
		// saves the user values that shareMethods and initPdfView read back from preferences.
		this.initViews();
		adaptationUI();
		this.initValues();
	}

	@SuppressWarnings("deprecation")
	private void adaptationUI() {
		// Labels shrink to size 10 when a localized string is longer than a fixed character count,
		// so longer translations fit their rows.
		if (getResources().getString(R.string.ih_txt_share_cvs).length() > 8) {
			tvCvs.setTextSize(10.0f);
			tvXls.setTextSize(10.0f);
			tvPdf.setTextSize(10.0f);
		}
		if (getResources().getString(R.string.ih_txt_record).length() > 8
				|| getResources().getString(R.string.ih_txt_sharepdf_detail).length() > 9
				|| getResources().getString(R.string.ih_txt_email).length() > 7) {
			tvContent.setTextSize(10.0f);
			tvReceiver.setTextSize(10.0f);
			tvFormat.setTextSize(10.0f);
		}

		LinearLayout share1 = (LinearLayout) findViewById(R.id.ll_share1);
		LinearLayout share3 = (LinearLayout) findViewById(R.id.ll_share3);
		// One device model gets fixed 450-pixel row widths and 60-pixel left margins on both date
		// fields. The method then returns, so the screen-size branch below is skipped.
		if (Build.MODEL.equals("GT-I9200")) {
			ViewGroup.MarginLayoutParams contentLP = (ViewGroup.MarginLayoutParams) share1.getLayoutParams();
			contentLP.width = 450;
			share1.setLayoutParams(contentLP);

			ViewGroup.MarginLayoutParams contentLP1 = (ViewGroup.MarginLayoutParams) share3.getLayoutParams();
			contentLP1.width = 450;
			share3.setLayoutParams(contentLP1);

			ViewGroup.MarginLayoutParams eFromLP = (ViewGroup.MarginLayoutParams) et_from.getLayoutParams();
			eFromLP.setMargins(60, 0, 0, 0);
			et_from.setLayoutParams(eFromLP);

			ViewGroup.MarginLayoutParams eToLP = (ViewGroup.MarginLayoutParams) et_to.getLayoutParams();
			eToLP.setMargins(60, 0, 0, 0);
			et_to.setLayoutParams(eToLP);

			return;
		}

		// On a 480x800 screen only, the CSV icon's margins are cleared and its label is pushed 16
		// pixels down.
		if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {

			ViewGroup.MarginLayoutParams contentLP1 = (ViewGroup.MarginLayoutParams) iv_cvs.getLayoutParams();
			contentLP1.setMargins(0, 0, 0, 0);
			iv_cvs.setLayoutParams(contentLP1);

			ViewGroup.MarginLayoutParams contentLP2 = (ViewGroup.MarginLayoutParams) tvCvs.getLayoutParams();
			contentLP2.setMargins(0, 16, 0, 0);
			tvCvs.setLayoutParams(contentLP2);

			return;
		}

	}

	private void initViews() {
		iv_Back = (ImageView) findViewById(R.id.iv_bp_share_back);
		iv_Back.setOnClickListener(this);
		tv_content = (TextView) findViewById(R.id.textview_bp_share_content);
		iv_cvs = (ImageView) findViewById(R.id.iv_bp_data_share_cvs);
		iv_xls = (ImageView) findViewById(R.id.iv_bp_data_share_xls);
		iv_pdf = (ImageView) findViewById(R.id.iv_bp_data_share_pdf);
		et_from = (EditText) findViewById(R.id.et_bp_share_calender_from);
		// TYPE_NULL keeps the keyboard from opening, so dates change only through the picker
		// dialogs opened from onClick.
		et_from.setInputType(InputType.TYPE_NULL);
		et_to = (EditText) findViewById(R.id.et_bp_share_calender_to);
		et_to.setInputType(InputType.TYPE_NULL);
		btn_ShareDone = (Button) findViewById(R.id.btn_bp_share_done);
		btn_ShareDone.setOnClickListener(this);

		tv_content.setText(getResources().getString(R.string.ih_txt_share_bp));
		et_from.setOnClickListener(this);
		// A stored date of "1970-01-01" is treated as having no saved date, and today's date is
		// shown instead. The month and day are zero-padded by transTime, so month 3 and day 7
		// become "03" and "07". The yyyy-MM-dd form matters because the pickers split this text on
		// "-".
		if (StartEndTimeUtils.startTimeBpData(mContext).equals("1970-01-01"))
			et_from.setText(Calendar.getInstance().get(Calendar.YEAR) + "-"
					+ transTime(Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1)) + "-"
					+ transTime(Calendar.getInstance().get(Calendar.DATE)));
		else
			et_from.setText(StartEndTimeUtils.startTimeBpData(mContext));

		if (StartEndTimeUtils.endTimeBpData(mContext).equals("1970-01-01"))
			et_to.setText(Calendar.getInstance().get(Calendar.YEAR) + "-"
					+ transTime(Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1)) + "-"
					+ transTime(Calendar.getInstance().get(Calendar.DATE)));
		else
			et_to.setText(StartEndTimeUtils.endTimeBpData(mContext));
		Log.i(TAG, "startTime===" + StartEndTimeUtils.startTimeBpData(mContext));
		Log.i(TAG, "endTime===" + StartEndTimeUtils.endTimeBpData(mContext));

		et_to.setOnClickListener(this);

		iv_cvs.setOnClickListener(this);
		iv_xls.setOnClickListener(this);
		iv_pdf.setOnClickListener(this);
		int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
		int day = Calendar.getInstance().get(Calendar.DATE);
		String monthString = ((month < 10) ? "0" + String.valueOf(month) : String.valueOf(month));
		String dayString = ((day < 10) ? "0" + String.valueOf(day) : String.valueOf(day));

		tvCvs = (TextView) findViewById(R.id.tv_bp_share_cvs);
		tvXls = (TextView) findViewById(R.id.tv_bp_share_xls);
		tvPdf = (TextView) findViewById(R.id.tv_bp_share_pdf);

		tvContent = (TextView) findViewById(R.id.tv_bp_share_content);
		tvReceiver = (TextView) findViewById(R.id.tv_bp_share_receiver);
		tvFormat = (TextView) findViewById(R.id.tv_bp_share_format);

		mContext.setTheme(16974124);
	}

	private void initValues() {
		// The headers are rebuilt on each creation, so they follow the current locale.
		excelHeaders = initString();
		// The current user name is saved under "userID" only when it is non-empty; otherwise the
		// value stored earlier stays in place. The email and name lookups below are keyed by that
		// stored id.
		if (!AppsDeviceParameters.CurrentUser_Name.replace("'", "''").equals("")) {
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userID",
					AppsDeviceParameters.CurrentUser_Name);
		}
		// The share email is overwritten only when the lookup returns a non-empty, non-null value,
		// so an address saved earlier survives a blank lookup.
		if (!SomeMethods.getUserEmail(
				SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")).equals("")
				&& SomeMethods.getUserEmail(SharedPreferencesUtils
						.getPreferenceString("currentUser123", "userID").replace("'", "''")) != null) {
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userShareEmail",
					SomeMethods.getUserEmail(
							SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")));
		}

		// Same rule for the display name. It is saved as "userNickName" and later used for the PDF
		// header and the PDF file name.
		if (!SomeMethods
				.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''"))
				.equals("")
				&& SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID")
						.replace("'", "''")) != null) {
			SharedPreferencesUtils.savePreferenceString("currentUser123", "userNickName",
					SomeMethods.getUserName(
							SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")));
		}
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.iv_bp_share_back:
			this.finish();
			break;
		case R.id.iv_bp_data_share_cvs:
			// Each format tap records the choice and sets new images on all three icons so they
			// reflect the selection.
			which_file = 0;
			iv_cvs.setImageResource(2130838176);
			iv_xls.setImageResource(R.drawable.radiobutton);
			iv_pdf.setImageResource(2130838182);

			break;
		case R.id.iv_bp_data_share_xls:
			which_file = 1;
			iv_xls.setImageResource(R.drawable.radiobuttonsel_off);
			iv_cvs.setImageResource(2130838177);
			iv_pdf.setImageResource(2130838182);
			break;
		case R.id.iv_bp_data_share_pdf:
			which_file = 2;
			iv_pdf.setImageResource(2130838181);
			iv_xls.setImageResource(R.drawable.radiobutton);
			iv_cvs.setImageResource(2130838177);
			break;
		case R.id.et_bp_share_calender_from:
			datePickerFrom();
			break;
		case R.id.et_bp_share_calender_to:
			datePickerTo();
			break;
		case R.id.btn_bp_share_done:
			// The range is copied from the text fields on the UI thread before the task starts,
			// because doInBackground reads startTime and endTime and must not touch views.
			startTime = et_from.getText().toString();
			endTime = et_to.getText().toString();
			new AsyncTask<Void, Void, Void>() {

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					// Runs on the UI thread after the query. When no row was found, a short
					// no-data toast is shown instead of sharing.
					if (fileIsExist) {
						shareMethods();
					} else {
						Toast toast = Toast.makeText(BpShareActivity.this,
								getResources().getString(R.string.ih_bp_tip_nodata_share), Toast.LENGTH_SHORT);
						toast.show();
					}
					if (progressDialog != null) {
						progressDialog.dismiss();
					}

				}

				@Override
				protected Void doInBackground(Void... params) {
					// The query runs off the UI thread. Its results reach onPostExecute only
					// through datas and fileIsExist.
					getDetailsData();
					return null;
				}

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					// Shown before the query and not cancellable by touching outside it;
					// onPostExecute dismisses it when the task ends.
					progressDialog = new ProgressDialog(mContext);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();

				}

			}.execute();

			break;
		}
	}

	@SuppressWarnings("deprecation")
	final void shareMethods() {
		// Each branch builds the attachment and the text body from datas. It passes them to
		// ShareMethod with the stored user name and share email, then clears datas so the next
		// press of done starts empty.
		switch (which_file) {
		case 0:
			String timer = shareText();
			ShareMethod.shareCvsXlsPdf(BpShareActivity.this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), timer,
					generateCsvFile());
			datas.clear();
			break;
		case 1:
			String shareTxt = shareText();
			ShareMethod.shareCvsXlsPdf(BpShareActivity.this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), shareTxt,
					generateXlsFile());
			datas.clear();
			break;
		case 2:
			// The header view must be inflated first, because generatePdfFile adds one row per
			// reading into its container. The PDF is then made from myView and named from the
			// nickname, an underscore and the current time in milliseconds.
			initPdfView();
			generatePdfFile();
			String pdfTxt = shareText();
			ShareMethod.shareCvsXlsPdf(BpShareActivity.this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), pdfTxt, SharePdf
							.creatPDF(myView, SharedPreferencesUtils.getPreferenceString("currentUser123", "userNickName")
							.replace("'", "''") + "_" + String.valueOf(System.currentTimeMillis())));
			datas.clear();
			break;
		}
	}

	/**
	 * Builds the message body as one block per reading, holding the date, systolic, diastolic,
	 * pulse and note. Each block ends with a blank line, and with no readings the result is an
	 * empty string.
	 */
	private String shareText() {

		String body = new String();
		for (int i = 0; i < datas.size(); i++) {
			String measureDate = PublicMethod.getDefaultTimerStr(this,
					PublicMethod.TS2String(datas.get(i).getBpMeasureDate()), 3);

			// The float pressures are truncated to int before they are printed or converted, so
			// 120.7 becomes 120.
			int sys = (int) datas.get(i).getSys();
			int dia = (int) datas.get(i).getDia();
			int pulse = datas.get(i).getPulse();
			String pulseUnit = getString(R.string.ih_page_send_report_bp_every_min);
			String note = datas.get(i).getBpNote();
			// When unitBp is 0, the stored values are printed with the mmHg unit string. Otherwise
			// each value goes through MethodBP.Mmgh2Kpa and gets the kPa unit string.
			if (unitBp == 0) {
				String unit = getString(R.string.ih_unit_bp_mmgh);
				body = body + (getString(R.string.ih_bp_pdf_bp_name)) + "\n" + (getString(R.string.ih_txt_date))
						 + ": " + measureDate + "\n" + (getString(2131296617))
						 + ": " + sys + " " + unit + "\n" + (getString(2131296611))
						 + ": " + dia + " " + unit + "\n" + (getString(R.string.ih_txt_pulse))
						 + ": " + " " + pulse + " " + pulseUnit + "\n" + (getString(R.string.ih_txt_note))
						 + ": " + note + "\n\n";
			} else {
				String unit = getString(R.string.ih_unit_bp_kpa);
				body = body + (getString(R.string.ih_bp_pdf_bp_name)) + "\n" + (getString(R.string.ih_txt_date))
						+ ": " + measureDate + "\n" + (getString(2131296617))
						+ ": " + MethodBP.Mmgh2Kpa(sys) + " " + unit + "\n" + (getString(2131296611))
						+ ": " + MethodBP.Mmgh2Kpa(dia) + " " + unit + "\n" + (getString(R.string.ih_txt_pulse))
						+ ": " + " " + pulse + " " + pulseUnit + "\n" + (getString(R.string.ih_txt_note)) + ": "
						+ note + "\n\n";
			}
		}
		return body;
	}

	final void getDetailsData() {
		// a previous query may have set the flag
		fileIsExist = false;
		DataBaseTools dataBaseTools = new DataBaseTools(this);
		// Quotes are doubled because the id is placed inside a quoted SQL literal in the condition
		// below.
		String iHealthCloud = SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''");
		// The range covers whole days, from 00:00:00 on the start date to 23:59:59 on the end
		// date. Equal start and end dates therefore select exactly one full day.
		String condition_start_end = "iHealthCloud = '" + iHealthCloud + "' and "
				+ "bpMeasureDate" + ">="
				+ PublicMethod.String2TS(startTime + " " + "00:00:00") + " and "
				+ "bpMeasureDate" + "<=" + PublicMethod.String2TS(endTime + " " + "23:59:59");
		// Newest first; every export format keeps this order.
		String order = " order by " + "bpMeasureDate" + " DESC";
		// The order clause travels inside the condition string, so DataBaseTools receives both as
		// one argument.
		Cursor cursor = dataBaseTools.selectData("TB_BPResult", null, condition_start_end + order, true);

		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				// Each row becomes one Data_TB_BPMeasureResult appended to datas, and the flag
				// turns true on the first row.
				while (cursor.isAfterLast() == false) {
					Data_TB_BPMeasureResult data = new Data_TB_BPMeasureResult();
					data.setBpMeasureDate(cursor.getLong(cursor.getColumnIndex("bpMeasureDate")));
					data.setSys(cursor.getFloat(cursor.getColumnIndex("sys")));
					data.setDia(cursor.getFloat(cursor.getColumnIndex("dia")));
					data.setPulse(cursor.getInt(cursor.getColumnIndex("pulse")));
					data.setBpNote(cursor.getString(cursor.getColumnIndex("bpNote")));
					datas.add(data);
					fileIsExist = true;
					cursor.moveToNext();
				}
			}
			// The cursor is closed even when it is empty. A null cursor leaves datas unchanged and
			// the flag false.
			cursor.close();
		}

	}

	/**
	 * Header of the PDF: logo, name, sex, age and value units.
	 */
	private void initPdfView() {
		// Inflated with no parent and with its drawing cache on, because the PDF is made from this
		// detached view rather than from the screen. A new header is inflated on each share, so
		// rows from earlier shares never carry over.
		myView = getLayoutInflater().inflate(R.layout.share_bp_pdf, null);
		myView.setDrawingCacheEnabled(true);
		myView.buildDrawingCache(true);
		myView.setWillNotCacheDrawing(false);
		myView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
		iv_myView_logo = (ImageView) myView.findViewById(R.id.oparation_right_imv_my_icon);
		tv_myView_name = (TextView) myView.findViewById(R.id.oparation_tv_my_name);
		tv_myView_age = (TextView) myView.findViewById(R.id.oparation_tv_my_age);
		iv_myView_sex = (ImageView) myView.findViewById(R.id.oparation_right_imv_my_sex);

		tv_myView_date = (TextView) myView.findViewById(2131626202);

		tv_myView_time = (TextView) myView.findViewById(R.id.measuretime);
		tv_myView_sys = (TextView) myView.findViewById(2131625617);
		tv_myView_dia = (TextView) myView.findViewById(2131625621);
		tv_myView_pulse = (TextView) myView.findViewById(2131624616);
		tv_sys_unit = (TextView) myView.findViewById(R.id.tv_bp_sys_unit);
		tv_dia_unit = (TextView) myView.findViewById(R.id.tv_bp_dia_unit);
		// The unit labels follow the same rule as the text body: 0 means mmHg, and any other value
		// means kPa.
		if (unitBp == 0) {
			tv_sys_unit.setText("mmHg");
			tv_dia_unit.setText("mmHg");
		} else {
			tv_sys_unit.setText("kPa");
			tv_dia_unit.setText("kPa");
		}

		iv_myView_logo.setImageBitmap(SomeMethods.getUserLogo());
		tv_myView_name.setText(SharedPreferencesUtils.getPreferenceString("currentUser123", "userNickName").replace(
				"'", "''"));
		// The age is derived from the stored birthday and converted to text.
		tv_myView_age.setText(PublicMethod.getAge(SomeMethods.getLongBirthday()) + "");
		// A sex value of 0 picks one icon, and any other value picks the other.
		if (SomeMethods.getUserSex() == 0) {
			iv_myView_sex.setBackgroundResource(R.drawable.menfor_b);
		} else {
			iv_myView_sex.setBackgroundResource(R.drawable.womenfor_b_new);
		}

		// generatePdfFile adds the reading rows to this container.
		linearLayoutItem = (LinearLayout) myView.findViewById(R.id.oparation_bp_myresult_linearlayout_item);

	}

	private void generatePdfFile() {
		// 封装参数
		if (unitBp == 0) {
			// One row is made per reading, in datas order, and its id is set to its index. Rows at
			// odd indexes get a light blue background, so rows 1, 3 and 5 are tinted and the rows
			// alternate.
			for (int i = 0; i < datas.size(); i++) {
				myViewItem = View.inflate(this, R.layout.share_bp_pdf_item, null);
				myViewItem.setId(i);
				if (i % 2 != 0) {
					myViewItem.setBackgroundColor(Color.rgb(236, 245, 251));
				}
				linearLayoutItem.addView(myViewItem);

				tv_date = (TextView) myViewItem.findViewById(2131626202);
				tv_time = (TextView) myViewItem.findViewById(R.id.measuretime);
				tv_sys = (TextView) myViewItem.findViewById(2131625617);
				tv_dia = (TextView) myViewItem.findViewById(2131625621);
				tv_pulse = (TextView) myViewItem.findViewById(2131624616);

				tv_date.setText(String.valueOf(PublicMethod.TS2DateString(datas.get(i).getBpMeasureDate()))); // date
				// The time is the part after the first space in TS2String's output, so that output
				// must contain a space.
				tv_time.setText(String.valueOf(PublicMethod.TS2String(datas.get(i).getBpMeasureDate()).split(" ")[1])); // time
				// The mmHg branch prints the float unchanged, so 120 appears as "120.0". The kPa
				// branch below passes the value through Mmgh2Kpa first.
				tv_sys.setText(String.valueOf(datas.get(i).getSys())); // sys_bg
				tv_dia.setText(String.valueOf(datas.get(i).getDia())); // dia_bg
				tv_pulse.setText(String.valueOf(datas.get(i).getPulse())); // pulse_bg

			}
		} else {
			for (int i = 0; i < datas.size(); i++) {
				myViewItem = View.inflate(this, R.layout.share_bp_pdf_item, null);
				myViewItem.setId(i);
				if (i % 2 != 0) {
					myViewItem.setBackgroundColor(Color.rgb(236, 245, 251));
				}
				linearLayoutItem.addView(myViewItem);

				tv_date = (TextView) myViewItem.findViewById(2131626202);
				tv_time = (TextView) myViewItem.findViewById(R.id.measuretime);
				tv_sys = (TextView) myViewItem.findViewById(2131625617);
				tv_dia = (TextView) myViewItem.findViewById(2131625621);
				tv_pulse = (TextView) myViewItem.findViewById(2131624616);

				tv_date.setText(String.valueOf(PublicMethod.TS2DateString(datas.get(i).getBpMeasureDate()))); // date
				tv_time.setText(String.valueOf(PublicMethod.TS2String(datas.get(i).getBpMeasureDate()).split(" ")[1])); // time
				tv_sys.setText(String.valueOf(MethodBP.Mmgh2Kpa(datas.get(i).getSys()))); // sys_bg
				tv_dia.setText(String.valueOf(MethodBP.Mmgh2Kpa(datas.get(i).getDia()))); // dia_bg
				tv_pulse.setText(String.valueOf(datas.get(i).getPulse())); // pulse_bg

			}
		}

	}

	/**
	 * Five headers in the order date, systolic, diastolic, pulse, note.
	 */
	private String[] initString() {
		return new String[] { getString(R.string.ih_txt_date),
				getString(R.string.ih_txt_bloodpressure_sys),
				getString(R.string.ih_txt_bloodpressure_dia),
				getString(R.string.ih_txt_pulse),
				getString(R.string.ih_txt_note) };
	}

	private File generateXlsFile() {
		// The name is the looked-up user name, an underscore, the current time in milliseconds and
		// ".xls", so each export gets a new file.
		String fileName = SomeMethods.getUserName(
				SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) + "_"
				+ String.valueOf(System.currentTimeMillis()) + ".xls";
		File file = null;
		// The file goes under a folder in the external storage path when a card is present, and
		// under the app's private files directory otherwise.
		if (Method.isHaveSdcard()) {
			String path = Method.getSDPath() + "/iHealth3/";
			file = new File(path + fileName);
		} else {
			String path = getFilesDir() + "/iHealth3/";
			file = new File(path + fileName);
		}
		// The workbook is created with the headers first. The readings are then written into it,
		// with unitBp deciding the pressure unit.
		ShareJXLUtil.initExcel(file.toString(), excelHeaders,6);
		ShareJXLUtil.writeBPDatasToExcel(datas, file.toString(), excelHeaders,
				unitBp,this);
		return file;
	}

	private File generateCsvFile() {
		// Header row with the same five titles as the XLS export. Fields are joined with commas,
		// and every row ends with "\n".
		String body = getString(R.string.ih_txt_date) + "," + getString(R.string.ih_txt_bloodpressure_sys) + ","
				+ getString(R.string.ih_txt_bloodpressure_dia) + "," + getString(R.string.ih_txt_pulse) + ","
				+ getString(R.string.ih_txt_note) + "\n";
		if (unitBp == 0) {
			for (int i = 0; i < datas.size(); i++) {
				String unit = getString(R.string.ih_unit_bp_mmgh);
				String pulseUnit = getString(R.string.ih_page_send_report_bp_every_min);
				String DateTime = PublicMethod.TS2String(datas.get(i).getBpMeasureDate());
				float sys = datas.get(i).getSys();
				float dia = datas.get(i).getDia();
				int pulse = datas.get(i).getPulse();
				String note = datas.get(i).getBpNote();

				// Units follow the values with no space, so a systolic of 120 gives "120.0"
				// followed by the unit string. Only the note goes through ShareTools.csvField; the
				// other fields are written exactly as built.
				body = body + DateTime + "," + sys + unit + "," + dia + unit + "," + pulse + pulseUnit + ","
						+ ShareTools.csvField(note) + "\n";

			}
		} else {
			for (int i = 0; i < datas.size(); i++) {
				String unit = getString(R.string.ih_unit_bp_kpa);
				String pulseUnit = getString(R.string.ih_page_send_report_bp_every_min);
				String DateTime = PublicMethod.TS2String(datas.get(i).getBpMeasureDate());
				float sys = datas.get(i).getSys();
				float dia = datas.get(i).getDia();
				int pulse = datas.get(i).getPulse();
				String note = datas.get(i).getBpNote();

				body = body + DateTime + "," + MethodBP.Mmgh2Kpa(sys) + unit + ","
						+ MethodBP.Mmgh2Kpa(dia) + unit + "," + pulse + pulseUnit + ","
						+ ShareTools.csvField(note) + "\n";

			}
		}
		File file = null;
		// The same name pattern and folder choice as the XLS file, with a ".csv" extension.
		if (Method.isHaveSdcard()) {
			String path = Method.getSDPath() + "/iHealth3/";
			file = new File(path + SomeMethods.getUserName(
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) + "_"
					+ String.valueOf(System.currentTimeMillis()) + ".csv");
		} else {
			String path = getFilesDir() + "/iHealth3/";

			file = new File(path + SomeMethods.getUserName(
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) + "_"
					+ String.valueOf(System.currentTimeMillis()) + ".csv");
		}

		// On an I/O error the stack trace is printed and the File object is still returned to the
		// caller.
		try {
			// Arabic and Persian text, and any text GBK cannot encode, is written as UTF-8;
			// everything else writes GBK. The stream overwrites any file with the same name.
			if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")
					|| !Charset.forName("gbk").newEncoder().canEncode(body)) {
				OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file, false), "UTF-8");
				writer.write(body);
				writer.close();
			} else {
				OutputStreamWriter mOutputStreamWriter = new OutputStreamWriter(new FileOutputStream(file, false),
						Charset.forName("gbk"));
				mOutputStreamWriter.write(body);
				mOutputStreamWriter.close();
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;
	}

	/**
	 * Pads a number to two digits, so 7 gives "07" and 12 gives "12". It is used for the month and
	 * day in yyyy-MM-dd strings.
	 */
	public String transTime(int i) {
		if (i < 10) {
			return "0" + String.valueOf(i);
		} else {
			return String.valueOf(i);
		}
	}

	/**
	 * 显示年月日
	 */
	@SuppressWarnings("deprecation")
	private void datePickerFrom() {
		// The picker opens on the date now shown in et_from, split on "-". The month is reduced by
		// one because DatePicker counts months from 0. This needs the field to hold a yyyy-MM-dd
		// string.
		final DatePickerDialog dialog = new DatePickerDialog(BpShareActivity.this, null, Integer.valueOf(et_from
				.getText().toString().split("-")[0]), Integer.valueOf(et_from.getText().toString().split("-")[1]) - 1,
				Integer.valueOf(et_from.getText().toString().split("-")[2]));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ih_txt_cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialog.dismiss();
					}
				});
		// Both dates are compared at midnight. A start later than the current end is replaced by
		// the end, so the range never inverts. For example, picking day 20 while the end is day 15
		// sets the start to day 15.
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ih_txt_done),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DatePicker datePicker = dialog.getDatePicker();
						int year = datePicker.getYear();
						int monthOfYear = datePicker.getMonth() + 1;
						int dayOfMonth = datePicker.getDayOfMonth();
						long timeP = PublicMethod.String2TS(year + "-" + transTime(monthOfYear) + "-"
								+ transTime(dayOfMonth) + " " + "00:00:00");
						long timeN = PublicMethod.String2TS(et_to.getText().toString() + " " + "00:00:00");
						if (timeP > timeN) {
							et_from.setText(et_to.getText().toString());
						} else {
							et_from.setText(year + "-" + transTime(monthOfYear) + "-" + transTime(dayOfMonth));
						}
					}
				});
		// Dates after the current moment cannot be picked.
		dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		// keep the soft keyboard from popping up
		dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		
		// Nothing opens when Method.isFastDoubleClick returns true, so a rapid second tap shows no
		// second dialog.
		if(!Method.isFastDoubleClick()){
			dialog.show();
		}
	}

	/**
	 * 显示年月日
	 */
	@SuppressWarnings({ "deprecation" })
	private void datePickerTo() {
		// Mirrors datePickerFrom for the end field, with the same yyyy-MM-dd parsing and the same
		// month offset.
		final DatePickerDialog dialog = new DatePickerDialog(BpShareActivity.this, null,
				Integer.valueOf(et_to.getText().toString().split("-")[0]),
				Integer.valueOf(et_to.getText().toString().split("-")[1]) - 1,
				Integer.valueOf(et_to.getText().toString().split("-")[2]));
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.ih_txt_cancel),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialog.dismiss();
					}
				});
		dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ih_txt_done),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DatePicker datePicker = dialog.getDatePicker();
						int year = datePicker.getYear();
						int monthOfYear = datePicker.getMonth() + 1;
						int dayOfMonth = datePicker.getDayOfMonth();
						long timeP = PublicMethod.String2TS(et_from.getText().toString() + " " + "00:00:00");
						long timeN = PublicMethod.String2TS(year + "-" + transTime(monthOfYear) + "-"
								+ transTime(dayOfMonth) + " " + "00:00:00");
						// An end earlier than the start is replaced by the start, so the range
						// stays ordered. Equal dates are accepted as chosen.
						if (timeP > timeN) {
							et_to.setText(et_from.getText().toString());
						} else {
							et_to.setText(year + "-" + transTime(monthOfYear) + "-" + transTime(dayOfMonth));
						}

					}
				});
		// The same limits as the start picker: no dates after the current moment, and no keyboard
		// focus in the picker.
		dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		// keep the soft keyboard from popping up
		dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
		
		// The same double-tap guard as datePickerFrom.
		if(!Method.isFastDoubleClick()){
			dialog.show();	
		}
	
	}

}
