/*
 * Lets the user export their weight-scale measurements for a chosen date range as a CSV, XLS or
 * PDF file and hand it, with a plain-text summary, to ShareMethod for sharing. onCreate binds the
 * views, resizes them for long labels or specific screens, fills the From/To fields, and caches
 * the user's share email and nickname in the currentUser123 preferences. The Done button copies
 * the range, loads matching rows into the shared datas list on a background thread, then on the UI
 * thread builds the file chosen by which_file and shares it. datas is cleared after every share so
 * runs do not accumulate, and fileIsExist reports whether the last query found any row.
 */
package com.ellelor.share;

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
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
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
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as the click listener for its own controls; state such as which_file, datas, fileIsExist
 * and the date strings lives in fields shared by the UI thread and the AsyncTask started from
 * onClick.
 */
public class HsShareActivity extends Activity implements OnClickListener {
	private String TAG = "HsShareActivity";

	private ImageView iv_Back;
	private TextView tv_content;

	// 选择什么格式的一个按钮
	private ImageView iv_cvs, iv_xls, iv_pdf;
	private TextView tvCvs, tvXls, tvPdf;

	private TextView tvContent, tvReceiver, tvFormat;
	private LinearLayout linearLayoutItem;

	EditText et_from, et_to;
	private Button btn_ShareDone;
	private String startTime, endTime;

	private String fromValue, toValue;

	private SharedPreferences pre;
	Context mContext;

	private TextView tv_weight_unit, tv_bone_unit, tv_muscle_unit;

	/**
	 * Filled by getDetailsData on the worker thread, read by the file builders and shareText on
	 * the UI thread, and emptied by shareMethods; rows are held newest first because the query
	 * orders by MeasureTime descending.
	 */
	private ArrayList<Data_TB_WeightonLineResult> datas = new ArrayList<Data_TB_WeightonLineResult>();
	/**
	 * Column titles for the XLS export, replaced by initString in initValues; its ten entries
	 * match the column count 10 passed to ShareJXLUtil.initExcel.
	 */
	private static String[] names = new String[10];

	// pdf所需参数▼
	private View myView, myViewItem;
	private ImageView iv_myView_logo, iv_myView_sex;
	private TextView tv_myView_name, tv_myView_age, tv_myView_date,
			tv_myView_time, tv_myView_weight, tv_myView_bmi,
			tv_myView_bodywater, tv_myView_bodymass, tv_myView_bodyfat,
			tv_myView_dci, tv_myView_musclemass, tv_myView_vfr;

	private TextView tv_date, tv_time, tv_weight, tv_bmi, tv_bodywater,
			tv_bodymass, tv_bodyfat, tv_dci, tv_musclemass, tv_vfr;
	// pdf所需参数▲

	// 0=cvs，1=xls，2=pdf
	private int which_file = 0;

	// 判断这段时间有没有数据
	boolean fileIsExist = false;

	/**
	 * Read once when the activity object is constructed, so a unit change made later is not seen
	 * here; the PDF and XLS builders use this value, while the CSV and text builders ask
	 * Method.getWeightUnit at call time.
	 */
	private int unitHS = AppsDeviceParameters.currentUserBean
			.getCurrentUserUnit().getWeightUnit();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_activity);
		// mContext is assigned before initUI, which calls setTheme on it, and before initDateTime
		// passes it to StartEndTimeUtils.
		mContext = HsShareActivity.this;
		// initUI must bind every view first, because adaptationUI resizes them and initDateTime
		// writes into et_from and et_to.
		initUI();
		adaptationUI();
		initDateTime();
		initValues();
	}

	/**
	 * Shrinks the three format labels to text size 10 when the localized CSV string is longer than
	 * 8 characters, and the three caption labels when Email exceeds 8, otherEmail 9 or From 7,
	 * then applies per-device layout tweaks.
	 */
	private void adaptationUI() {
		if (this.getResources().getString(R.string.CSV).length() > 8) {
			tvCvs.setTextSize(10);
			tvXls.setTextSize(10);
			tvPdf.setTextSize(10);
		}
		if (this.getResources().getString(R.string.Email).length() > 8
				|| this.getResources().getString(R.string.otherEmail).length() > 9
				|| this.getResources().getString(R.string.From).length() > 7) {
			tvContent.setTextSize(10);
			tvReceiver.setTextSize(10);
			tvFormat.setTextSize(10);
		}

		// GT-I9200布局调整
		LinearLayout _From = (LinearLayout) this.findViewById(R.id.From);
		LinearLayout _To = (LinearLayout) this.findViewById(R.id.To);
		// Only the exact model string GT-I9200 gets From/To rows 450 wide and a left margin of 60
		// on both date fields; the 480x800 branch runs only when this model check fails.
		if (Build.MODEL.equals("GT-I9200")) {
			ViewGroup.MarginLayoutParams margin1 = (ViewGroup.MarginLayoutParams) _From
					.getLayoutParams();
			margin1.width = 450;
			_From.setLayoutParams(margin1);
			ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) _To
					.getLayoutParams();
			margin2.width = 450;
			_To.setLayoutParams(margin2);

			ViewGroup.MarginLayoutParams margin3 = (ViewGroup.MarginLayoutParams) et_from
					.getLayoutParams();
			margin3.setMargins(60, 0, 0, 0);
			et_from.setLayoutParams(margin3);
			ViewGroup.MarginLayoutParams margin4 = (ViewGroup.MarginLayoutParams) et_to
					.getLayoutParams();
			margin4.setMargins(60, 0, 0, 0);
			et_to.setLayoutParams(margin4);
		}
		// 480*800
		else if (AppsDeviceParameters.screenWidth == 480
				&& AppsDeviceParameters.screenHeigh == 800) {
			// On 480x800 screens the CSV icon loses its margins and its label gets a top margin of
			// 16 instead.
			ViewGroup.MarginLayoutParams margin1 = (ViewGroup.MarginLayoutParams) iv_cvs
					.getLayoutParams();
			margin1.setMargins(0, 0, 0, 0);
			iv_cvs.setLayoutParams(margin1);

			ViewGroup.MarginLayoutParams margin2 = (ViewGroup.MarginLayoutParams) tvCvs
					.getLayoutParams();
			margin2.setMargins(0, 16, 0, 0);
			tvCvs.setLayoutParams(margin2);
		}
	}

	/**
	 * Binds the views and routes every clickable control to this activity's onClick.
	 */
	private void initUI() {
		iv_Back = (ImageView) findViewById(R.id.iv_shareBack);
		tv_content = (TextView) findViewById(R.id.tv_shareContent);
		tv_content.setText(getResources().getString(R.string.tv_content));

		iv_cvs = (ImageView) findViewById(R.id.iv_shareCVS);
		iv_xls = (ImageView) findViewById(R.id.iv_shareXLS);
		iv_pdf = (ImageView) findViewById(R.id.iv_sharePDF);

		et_from = (EditText) findViewById(R.id.et_share_from);
		et_to = (EditText) findViewById(R.id.et_share_to);
		btn_ShareDone = (Button) findViewById(R.id.btn_express_done);

		// TYPE_NULL keeps the soft keyboard from editing the dates, so they change only through
		// the picker dialogs opened from onClick, which keeps the text in the dash-separated form
		// the pickers parse.
		et_from.setInputType(EditorInfo.TYPE_NULL);
		et_to.setInputType(EditorInfo.TYPE_NULL);

		iv_Back.setOnClickListener(this);
		iv_cvs.setOnClickListener(this);
		iv_xls.setOnClickListener(this);
		iv_pdf.setOnClickListener(this);
		et_from.setOnClickListener(this);
		et_to.setOnClickListener(this);
		btn_ShareDone.setOnClickListener(this);

		tvCvs = (TextView) findViewById(R.id.tvCvs);
		tvXls = (TextView) findViewById(R.id.tvXls);
		tvPdf = (TextView) findViewById(R.id.tvPdf);

		tvContent = (TextView) findViewById(R.id.Email);
		tvReceiver = (TextView) findViewById(R.id.yourEmail);
		tvFormat = (TextView) findViewById(R.id.otherEmail);

		// framework theme resource id
		mContext.setTheme(16974124);
	}

	/**
	 * Copies the current user's identity into the currentUser123 preferences so the export code
	 * can look it up by userID.
	 */
	private void initValues() {
		// Loads the ten localized column titles used as the XLS header.
		names = initString();

		// Stores the current user name under the userID key that every later preference and
		// database lookup in this class reads.
		if (!AppsDeviceParameters.CurrentUser_Name.equals("".replace("'", "''"))) {
			SharedPreferencesUtils.savePreferenceString(
					"currentUser123", "userID",
					AppsDeviceParameters.CurrentUser_Name);
		}

		// Every userID passed to SomeMethods has its single quotes doubled, the SQL way of
		// escaping a quote inside a string literal; the email is cached only when the lookup
		// returns a non-empty value, otherwise an earlier userShareEmail stays as it was.
		if (!SomeMethods
				.getUserEmail(
						SharedPreferencesUtils.getPreferenceString(
								"currentUser123",
								"userID").replace("'",
								"''")).equals("")
				&& SomeMethods.getUserEmail(SharedPreferencesUtils
						.getPreferenceString("currentUser123",
								"userID").replace("'",
								"''")) != null) {
			SharedPreferencesUtils.savePreferenceString(
					"currentUser123", "userShareEmail",
					SomeMethods
							.getUserEmail(SharedPreferencesUtils
									.getPreferenceString(
											"currentUser123",
											"userID")
									.replace("'", "''")));
		}

		// Same rule for the nickname, which initPdfView and the PDF file name later read back from
		// userNickName.
		if (!SomeMethods
				.getUserName(
						SharedPreferencesUtils.getPreferenceString(
								"currentUser123",
								"userID").replace("'",
								"''")).equals("")
				&& SomeMethods.getUserName(SharedPreferencesUtils
						.getPreferenceString("currentUser123",
								"userID").replace("'",
								"''")) != null) {
			SharedPreferencesUtils
					.savePreferenceString(
							"currentUser123",
							"userNickName",
							SomeMethods
									.getUserName(SharedPreferencesUtils
											.getPreferenceString(
													"currentUser123",
													"userID")
											.replace("'", "''")));

		}
	}

	/**
	 * Prefills From and To with the stored range, falling back to today's date for either end
	 * whose stored value is 1970-01-01; the fallback is year, month and day joined with dashes,
	 * with month and day zero-padded by transTime, so month 3 and day 5 become 03 and 05.
	 */
	private void initDateTime() {
		String month, day;
		int m = 0, d = 0;
		m = Calendar.getInstance().get(Calendar.MONTH) + 1;
		d = Calendar.getInstance().get(Calendar.DATE);
		if (m < 10) {
			month = "0" + String.valueOf(m);
		}
		if (d < 10) {
			day = "0" + String.valueOf(d);
		}
		if (StartEndTimeUtils.startTimeHsData(mContext).equals("1970-01-01")) {
			et_from.setText(new StringBuilder()
					.append(Calendar.getInstance().get(Calendar.YEAR))
					.append("-")
					.append(transTime(Integer.valueOf(Calendar.getInstance()
							.get(Calendar.MONTH) + 1)))
					.append("-")
					.append(transTime(Calendar.getInstance().get(
							Calendar.DAY_OF_MONTH))));
		} else {
			et_from.setText(StartEndTimeUtils.startTimeHsData(mContext));
		}
		if (StartEndTimeUtils.endTimeHsData(mContext).equals("1970-01-01")) {
			et_to.setText(new StringBuilder()
					.append(Calendar.getInstance().get(Calendar.YEAR))
					.append("-")
					.append(transTime(Integer.valueOf(Calendar.getInstance()
							.get(Calendar.MONTH) + 1)))
					.append("-")
					.append(transTime(Calendar.getInstance().get(
							Calendar.DAY_OF_MONTH))));
		} else {
			et_to.setText(StartEndTimeUtils.endTimeHsData(mContext));
		}

		Log.i(TAG, "startTime===" + StartEndTimeUtils.startTimeHsData(mContext));
		Log.i(TAG, "endTime===" + StartEndTimeUtils.endTimeHsData(mContext));
	}

	/**
	 * Runs on the AsyncTask worker thread and appends one Data_TB_WeightonLineResult per matching
	 * row to datas, setting fileIsExist once any row is read; startTime and endTime must already
	 * hold the field text copied in onClick.
	 */
	final void getDetailsData() {
		DataBaseTools db = new DataBaseTools(HsShareActivity.this);

		// The userID goes into the SQL text with single quotes doubled so it stays one quoted
		// literal; the bounds are String2TS timestamps for 00:00:00 on the start day and 23:59:59
		// on the end day, so a range whose start and end are the same day still covers that whole
		// day.
		Cursor c = db.selectData(
				"TB_WEIGHTONLINERESULT",
				null,
				"iHealthID"
						+ " = '"
						+ SharedPreferencesUtils.getPreferenceString(
								"currentUser123",
								"userID").replace("'",
								"''") + "' and " + "MeasureTime"
						+ ">="
						+ String.valueOf(PublicMethod.String2TS(startTime
								+ " " + "00:00:00")) + " and "
						+ "MeasureTime" + "<="
						+ String.valueOf(PublicMethod.String2TS(endTime + " "
								+ "23:59:59")) + " order by "
						+ "MeasureTime" + " DESC", true);
		// With no matching rows nothing is added and fileIsExist stays false, which makes
		// onPostExecute show the NoData toast instead of sharing.
		if (c != null) {
			if (c.getCount() > 0) {
				c.moveToFirst();
				while (!c.isAfterLast()) {
					Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();
					data.setMeasureTime(c.getLong(c
							.getColumnIndex("MeasureTime")));
					data.setWeightValue(c.getFloat(c
							.getColumnIndex("WeightValue")));
					data.setBMI(c.getFloat(c
							.getColumnIndex("BMI")));
					data.setWaterValue(c.getFloat(c
							.getColumnIndex("WaterValue")));
					data.setBoneValue(c.getFloat(c
							.getColumnIndex("BoneValue")));
					data.setFatValue(c.getFloat(c
							.getColumnIndex("FatValue")));
					data.setDCI(c.getFloat(c.getColumnIndex("DCI")));
					data.setMuscaleValue(c.getFloat(c
							.getColumnIndex("MuscaleValue")));
					data.setVisceraFatLevel(c
							.getInt(c
									.getColumnIndex("VisceraFatLevel")));
					data.setMechineType(c.getString(c
							.getColumnIndex("MechineType")));
					data.setNote(c.getString(c
							.getColumnIndex("Note")));

					datas.add(data);

					fileIsExist = true;

					c.moveToNext();
				}
			}
			if (c != null) {
				c.close();
			}
		}
	}

	/**
	 * Keeps the same order and count, ten, as the CSV header built in generateCsvFile, one title
	 * per record field written by the exporters.
	 */
	private String[] initString() {
		String[] title = { getString(R.string.date),
				getString(R.string.beautyWeight), getString(R.string.biao_bmi),
				getString(R.string.align6), getString(R.string.align3),
				getString(R.string.align5), getString(R.string.align4),
				getString(R.string.align7), getString(R.string.vfr),
				getString(R.string.align8) };
		return title;
	}

	/**
	 * Builds the whole CSV in memory, one header line plus one line per record in datas order,
	 * writes it to a new file, and returns that File even when writing failed.
	 */
	private File generateCsvFile() {
		int unit = Method.getWeightUnit(HsShareActivity.this);

		String CSVData = "";

		// Each title is followed by a comma and a space, including the last one, before the
		// newline.
		CSVData += getString(R.string.date) + ", "
				+ getString(R.string.beautyWeight) + ", "
				+ getString(R.string.biao_bmi) + ", "
				+ getString(R.string.align6) + ", "
				+ getString(R.string.align3) + ", "
				+ getString(R.string.align5) + ", "
				+ getString(R.string.align4) + ", "
				+ getString(R.string.align7) + ", " + getString(R.string.vfr)
				+ ", " + getString(R.string.align8) + ", " + "\n";

		for (int i = 0; i < datas.size(); i++) {
			String measureTimeStr = PublicMethod.TS2String(datas.get(i)
					.getMeasureTime());
			float bmiValue = Method.getFloat(datas.get(i).getBMI());
			float weightValue = datas.get(i).getWeightValue();

			float fWaterValue = datas.get(i).getWaterValue();
			float fBoneValue = datas.get(i).getBoneValue();
			// Bone and muscle go through weightConvert3 with the same unit code, so their numbers
			// match the unit label appended after them.
			String boneValue = Method.weightConvert3(fBoneValue + "",
					unit);

			float fFatValue = datas.get(i).getFatValue();
			// DCI is truncated to a whole number by the int cast, so 1834.9 is written as 1834
			// Kcal.
			int DCIValue = (int) datas.get(i).getDCI();

			float muscleValue = datas.get(i).getMuscaleValue();
			String bnewMuscaleValue = Method.weightConvert3(
					muscleValue + "", unit);

			float visFatLevel = Method.getFloat(datas.get(i)
					.getVisceraFatLevel());
			String note = datas.get(i).getNote();

			String getWeight = "";
			String weightUnit = "";

			// Unit code 0 writes kilograms, 1 pounds through getWeight_formKgtoLb, and any other
			// value stones through getWeight_fromKgtoSt; both conversions start from the stored
			// weight as kilograms.
			if (unit == 0) {
				getWeight = Method.getFloat(weightValue)
						+ getString(R.string.Kg);
				weightUnit = getString(R.string.Kg);
			} else if (unit == 1) {
				getWeight = Method.getWeight_formKgtoLb(weightValue)
						+ getString(R.string.Lb);
				weightUnit = getString(R.string.Lb);
			} else {
				getWeight = Method.getWeight_fromKgtoSt(weightValue)
						+ getString(R.string.St);
				weightUnit = getString(R.string.St);
			}

			// HS3, HS4 and HS4S records keep only weight and BMI, so the other body-composition
			// columns get -- placeholders while the column count stays the same; in both forms the
			// note passes through ShareTools.csvField.
			if (datas.get(i).getMechineType().equals("HS3")
					|| datas.get(i).getMechineType().equals("HS4")
					|| datas.get(i).getMechineType().equals("HS4S")) {
				CSVData += measureTimeStr + "," + getWeight + ","
						+ bmiValue + "," + "--" + "% " + "," + "--"
						+ weightUnit + " ," + "--" + "%," + "--" + " Kcal,"
						+ "--" + weightUnit + " ," + "--" + " ," + ShareTools.csvField(note)
						+ "\n";
			} else {
				CSVData += measureTimeStr + "," + getWeight + ","
						+ bmiValue + "," + fWaterValue + "%" + "," + boneValue
						+ weightUnit + "," + fFatValue + "%," + DCIValue
						+ " Kcal," + bnewMuscaleValue + weightUnit + ","
						+ visFatLevel + "," + ShareTools.csvField(note) + "\n";
			}
		}

		// The file goes under iHealth3 on external storage when Method.isHaveSdcard reports one,
		// otherwise under the app's files directory; its name is the SomeMethods user name, an
		// underscore and System.currentTimeMillis plus .csv.
		File file = null;
		if (Method.isHaveSdcard()) {
			String filePath = "";
			filePath = Method.getSDPath() + "/iHealth3/";
			file = new File(filePath
					+ SomeMethods.getUserName(
							SharedPreferencesUtils.getPreferenceString(
									"currentUser123",
									"userID").replace(
									"'", "''"))
					+ "_" + String.valueOf(System.currentTimeMillis()) + ".csv");
		} else {
			String filePath = "";
			filePath = this.getFilesDir() + "/iHealth3/";
			file = new File(filePath
					+ SomeMethods.getUserName(
							SharedPreferencesUtils.getPreferenceString(
									"currentUser123",
									"userID").replace(
									"'", "''"))
					+ "_" + String.valueOf(System.currentTimeMillis()) + ".csv");

		}

		try {
			String system_language = Locale.getDefault().getLanguage();
			// Arabic and Persian text, and any text GBK cannot encode, is written as UTF-8.
			// Everything else is written as GBK. The file is always overwritten, never appended to.
			if (system_language.equals("ar") || system_language.equals("fa")
					|| !Charset.forName("gbk").newEncoder().canEncode(CSVData)) {
				// 阿拉伯文、波斯文用UTF-8
				OutputStreamWriter os = new OutputStreamWriter(
						new FileOutputStream(file, false), "UTF-8");
				os.write(CSVData);
				os.close();
			} else {
				// 切换为gbk编码
				OutputStreamWriter os1 = new OutputStreamWriter(
						new FileOutputStream(file, false), Charset.forName("gbk"));
				os1.write(CSVData);
				os1.close();
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return file;
	}

	// pdf页面中的数据
	private void generatePdfFile() {
		// Requires initPdfView to have run first, since each record's row is added to
		// linearLayoutItem inside myView; rows appear in datas order, and odd indexes (the second,
		// fourth and so on) get the light blue background that stripes the table.
		for (int i = 0; i < datas.size(); i++) {
			myViewItem = View.inflate(HsShareActivity.this,
					R.layout.share_pdf_hsitem, null);
			// The row view's id is the record index, 0 for the first row.
			myViewItem.setId(i);
			if (i % 2 != 0) {
				myViewItem.setBackgroundColor(Color.rgb(236, 245, 251));
			}
			linearLayoutItem.addView(myViewItem);

			// The tv_ fields are rebound to the newly inflated row on every pass, so after the
			// loop they refer to the last row only.
			tv_date = (TextView) myViewItem.findViewById(R.id.tv_nv_date);
			tv_time = (TextView) myViewItem.findViewById(R.id.shareTime);
			tv_weight = (TextView) myViewItem.findViewById(R.id.shareWeight);
			tv_bmi = (TextView) myViewItem.findViewById(R.id.shareIvValues);

			tv_bodywater = (TextView) myViewItem
					.findViewById(R.id.shareHShareWvalues);
			tv_bodymass = (TextView) myViewItem
					.findViewById(R.id.shareHSWvalues);
			tv_bodyfat = (TextView) myViewItem
					.findViewById(R.id.shareBodyFatValues);
			tv_dci = (TextView) myViewItem.findViewById(R.id.shareDCIValues);
			tv_musclemass = (TextView) myViewItem
					.findViewById(R.id.shareSmValues);
			tv_vfr = (TextView) myViewItem
					.findViewById(R.id.shareVisceraFatValues);

			// HS3/HS4/HS4S只有体重和BMI
			if (datas.get(i).getMechineType().equals("HS3")
					|| datas.get(i).getMechineType().equals("HS4")
					|| datas.get(i).getMechineType().equals("HS4S")) {
				// In this branch only the date, time, weight and BMI cells are written; the
				// remaining cells of the row are left as inflated.
				tv_date.setText(String.valueOf(PublicMethod
						.TS2DateString(datas.get(i).getMeasureTime())));
				// The time cell is the second space-separated token of the TS2String text.
				tv_time.setText(String.valueOf(PublicMethod
						.TS2String(datas.get(i).getMeasureTime()).split(" ")[1]));
				tv_weight.setText(Method.weightConvert3(
						String.valueOf(datas.get(i).getWeightValue()), unitHS));
				tv_bmi.setText(String.valueOf(Method.getFloat(datas.get(i)
						.getBMI())));
			} else {
				tv_date.setText(String.valueOf(PublicMethod
						.TS2DateString(datas.get(i).getMeasureTime())));
				tv_time.setText(String.valueOf(PublicMethod
						.TS2String(datas.get(i).getMeasureTime()).split(" ")[1]));
				tv_weight.setText(Method.weightConvert3(
						String.valueOf(datas.get(i).getWeightValue()), unitHS));
				tv_bmi.setText(String.valueOf(Method.getFloat(datas.get(i)
						.getBMI())));
				tv_bodywater.setText(String.valueOf(datas.get(i)
						.getWaterValue())
						+ "%");

				tv_bodymass.setText(Method.weightConvert3(
						String.valueOf(datas.get(i).getBoneValue()), unitHS));
				tv_bodyfat
						.setText(String.valueOf(datas.get(i).getFatValue())
								+ "%");
				tv_dci.setText(String.valueOf(datas.get(i).getDCI()));
				tv_musclemass.setText(Method.weightConvert3(
						String.valueOf(datas.get(i).getMuscaleValue()), unitHS));
				// The viscera fat level is an int, so .0 is appended to give it the decimal look
				// of the other values; level 7 shows as 7.0.
				tv_vfr.setText(String.valueOf(datas.get(i).getVisceraFatLevel())
						+ ".0");
			}

		}
	}

	// 生成xls文件
	private File generateXlsFile() {

		// Uses the same user-name, underscore and millisecond naming and the same storage choice
		// as the CSV export, with an .xls extension.
		String str = SomeMethods
				.getUserName(
						SharedPreferencesUtils.getPreferenceString(
								"currentUser123",
								"userID").replace("'",
								"''"))
				+ "_" + String.valueOf(System.currentTimeMillis()) + ".xls";

		File file = null;
		if (Method.isHaveSdcard()) {
			String filePath = "";
			filePath = Method.getSDPath() + "/iHealth3/";
			file = new File(filePath + str);
		} else {
			String filePath = "";
			filePath = this.getFilesDir() + "/iHealth3/";
			file = new File(filePath + str);
		}
		// initExcel must run first to create the workbook at that path with the ten titles in
		// names; writeHSDatasToExcel then writes the records in datas using unitHS.
		ShareJXLUtil.initExcel(file.toString(), names, 10);
		ShareJXLUtil.writeHSDatasToExcel(datas, file.toString(), names, unitHS, this);
		return file;

	}

	/**
	 * Inflates a fresh pdf layout on each call and fills its header with the user's logo,
	 * nickname, age and sex icon; linearLayoutItem is looked up last and receives the rows added
	 * by generatePdfFile.
	 */
	private void initPdfView() {
		myView = getLayoutInflater().inflate(R.layout.pdf, null);
		myView.setDrawingCacheEnabled(true);
		myView.buildDrawingCache(true);
		myView.setWillNotCacheDrawing(false);// 重新启用draw缓存
		myView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

		iv_myView_logo = (ImageView) myView.findViewById(R.id.shareLogo);
		tv_myView_name = (TextView) myView.findViewById(R.id.shareName);

		tv_myView_age = (TextView) myView.findViewById(R.id.shareAge);
		iv_myView_sex = (ImageView) myView.findViewById(R.id.shareSex);
		tv_myView_date = (TextView) myView.findViewById(R.id.tv_nv_date);
		tv_myView_time = (TextView) myView.findViewById(R.id.shareTime);

		tv_myView_weight = (TextView) myView.findViewById(R.id.shareWeight);
		tv_myView_bmi = (TextView) myView.findViewById(R.id.shareIvValues);

		tv_myView_bodywater = (TextView) myView
				.findViewById(R.id.shareHShareWvalues);
		tv_myView_bodymass = (TextView) myView
				.findViewById(R.id.shareHSWvalues);
		tv_myView_bodyfat = (TextView) myView
				.findViewById(R.id.shareBodyFatValues);
		tv_myView_dci = (TextView) myView.findViewById(R.id.shareDCIValues);
		tv_myView_musclemass = (TextView) myView
				.findViewById(R.id.shareSmValues);
		tv_myView_vfr = (TextView) myView
				.findViewById(R.id.shareVisceraFatValues);

		tv_weight_unit = (TextView) myView.findViewById(R.id.tv_nv_weightunit);
		tv_bone_unit = (TextView) myView.findViewById(R.id.tv_nv_bone);

		tv_muscle_unit = (TextView) myView.findViewById(R.id.tv_nv_muscle);

		// Same code mapping as the exporters: 0 gives kg, 1 gives lb(s), any other value st, for
		// the weight, bone and muscle headings.
		if (unitHS == 0) {
			tv_weight_unit.setText("kg");
			tv_bone_unit.setText("kg");
			tv_muscle_unit.setText("kg");
		} else if (unitHS == 1) {
			tv_weight_unit.setText("lb(s)");
			tv_bone_unit.setText("lb(s)");
			tv_muscle_unit.setText("lb(s)");
		} else {
			tv_weight_unit.setText("st");
			tv_bone_unit.setText("st");
			tv_muscle_unit.setText("st");
		}

		iv_myView_logo
				.setImageBitmap(com.ellelor.setting.SomeMethods.getUserLogo());

		// The nickname shown is read with its single quotes doubled, the same escaping applied to
		// the other preference lookups here.
		tv_myView_name.setText(SharedPreferencesUtils.getPreferenceString(
				"currentUser123", "userNickName")
				.replace("'", "''"));

		tv_myView_age.setText(PublicMethod.getAge(SomeMethods
				.getLongBirthday()) + "");

		// Sex code 0 shows the men icon; every other value shows the women icon.
		if (SomeMethods.getUserSex() == 0) {
			iv_myView_sex.setBackgroundResource(R.drawable.men);
		} else {
			iv_myView_sex.setBackgroundResource(R.drawable.women);
		}

		linearLayoutItem = (LinearLayout) myView
				.findViewById(R.id.linearLayoutItem);
	}

	/**
	 * Format icons set which_file (0 CSV, 1 XLS, 2 PDF) and swap the three images so only the
	 * chosen one looks selected; the date fields open the pickers, and Done runs the export.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_shareBack:
			finish();
			break;

		case R.id.iv_shareCVS:
			which_file = 0;
			iv_cvs.setImageResource(R.drawable.cvs_button);
			iv_xls.setImageResource(R.drawable.xls_button_nor);
			iv_pdf.setImageResource(R.drawable.pdf_button_nor);
			break;
		case R.id.iv_shareXLS:
			which_file = 1;
			iv_xls.setImageResource(R.drawable.xls_button_pre);
			iv_cvs.setImageResource(R.drawable.cvs_button_nor);
			iv_pdf.setImageResource(R.drawable.pdf_button_nor);
			break;
		case R.id.iv_sharePDF:
			which_file = 2;
			iv_pdf.setImageResource(R.drawable.pdf_button_pre);
			iv_xls.setImageResource(R.drawable.xls_button_nor);
			iv_cvs.setImageResource(R.drawable.cvs_button_nor);

			break;

		case R.id.et_share_from:
			datePickerFrom();
			break;

		case R.id.et_share_to:
			datePickerTo();
			break;

		case R.id.btn_express_done:
			// The range is captured from the fields before the task starts, so edits made while it
			// runs do not change this export; fileIsExist is reset so an earlier run's result
			// cannot trigger sharing.
			startTime = et_from.getText().toString();
			endTime = et_to.getText().toString();
			fileIsExist = false;

			new AsyncTask<Void, Void, Void>() {

				@Override
				protected void onPreExecute() {
					super.onPreExecute();
					progressDialog = new ProgressDialog(mContext);
					progressDialog.setCanceledOnTouchOutside(false);
					progressDialog.show();
					// The timer dismisses the dialog after 5 seconds even if the query is still
					// running; it posts the dismissal to the UI thread because TimerTask runs on
					// the timer's own thread, then cancels itself.
					final Timer timer = new Timer();
					// 5秒后关闭进度框
					timer.schedule(new TimerTask() {
						@Override
						public void run() {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									if (progressDialog != null) {
										progressDialog.dismiss();
									}
								}
							});
							timer.cancel();
						}
					}, 5 * 1000);
				}

				@Override
				protected Void doInBackground(Void... params) {

					// Database work stays off the UI thread; building and sharing the file happens
					// afterwards in onPostExecute, which runs on the UI thread.
					getDetailsData();

					return null;
				}

				@Override
				protected void onPostExecute(Void result) {
					super.onPostExecute(result);

					// fileIsExist was set by getDetailsData; when true, shareMethods builds the
					// chosen file from datas and clears it.
					if (fileIsExist) {
						shareMethods();
					} else {
						Toast.makeText(HsShareActivity.this,
								getResources().getString(R.string.NoData),
								Toast.LENGTH_SHORT).show();
					}
					// Dismisses here as well for the case where the 5-second timer has not fired
					// yet.
					if (progressDialog != null) {
						progressDialog.dismiss();
					}
				}
			}.execute();

			break;
		}
	}

	/**
	 * Created in each Done task's onPreExecute and dismissed by either its timer or onPostExecute,
	 * whichever comes first.
	 */
	ProgressDialog progressDialog;

	/**
	 * Opens a date picker seeded from et_from's text, which must be three dash-separated numbers
	 * as initDateTime and the OK handlers write them; the month is reduced by one because
	 * DatePicker months start at 0, so text with month 03 opens on month index 2.
	 */
	private void datePickerFrom() {
		final DatePickerDialog dialog = new DatePickerDialog(HsShareActivity.this,
				null,
				Integer.valueOf(et_from.getText().toString().split("-")[0]),
				Integer.valueOf(et_from.getText().toString().split("-")[1]) - 1,
				Integer.valueOf(et_from.getText().toString().split("-")[2]));

		// No OnDateSetListener is passed to the constructor; the chosen date is read in the OK
		// button handler, and Cancel only closes the dialog.
		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getResources().getString(R.string.Cancle),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialog.dismiss();
					}
				});

		dialog.setButton(DialogInterface.BUTTON_POSITIVE,
				getResources().getString(R.string.OK),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DatePicker start_DatePicker = dialog.getDatePicker();
						int start_year = start_DatePicker.getYear();
						int start_month = start_DatePicker.getMonth() + 1;
						int start_date = start_DatePicker.getDayOfMonth();
						// Both dates are compared as timestamps at midnight; a start later than
						// the current end is replaced by the end date, so this picker cannot make
						// the range run backwards.
						if (PublicMethod
								.String2TS(start_year
										+ "-"
										+ transTime(start_month)
										+ "-"
										+ transTime(start_date)
										+ " "
										+ "00:00:00") > PublicMethod
								.String2TS(et_to.getText().toString() + " "
										+ "00:00:00")) {
							et_from.setText(et_to.getText().toString());
						} else {
							et_from.setText(start_year + "-"
									+ transTime(start_month) + "-"
									+ transTime(start_date));
						}
					}
				});
		// Dates after the current moment cannot be picked, and blocking descendant focus keeps the
		// picker's own fields from taking keyboard input.
		dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		dialog.getDatePicker().setDescendantFocusability(
				DatePicker.FOCUS_BLOCK_DESCENDANTS);
		// When Method.isFastDoubleClick reports a rapid repeat tap, the dialog is built but not
		// shown.
		if (!Method.isFastDoubleClick())
			dialog.show();

	}

	/**
	 * Same seeding, limits and double-tap check as datePickerFrom, but the picker starts from
	 * et_to's text.
	 */
	private void datePickerTo() {

		final DatePickerDialog dialog = new DatePickerDialog(HsShareActivity.this,
				null,
				Integer.valueOf(et_to.getText().toString().split("-")[0]),
				Integer.valueOf(et_to.getText().toString().split("-")[1]) - 1,
				Integer.valueOf(et_to.getText().toString().split("-")[2]));

		dialog.setButton(DialogInterface.BUTTON_NEGATIVE,
				getResources().getString(R.string.Cancle),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						dialog.dismiss();
					}
				});

		dialog.setButton(DialogInterface.BUTTON_POSITIVE,
				getResources().getString(R.string.OK),
				new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialogInterface, int which) {
						DatePicker start_DatePicker = dialog.getDatePicker();
						int start_year = start_DatePicker.getYear();
						int start_month = start_DatePicker.getMonth() + 1;
						int start_date = start_DatePicker.getDayOfMonth();
						// The chosen end is written to et_to only when it is not earlier than the
						// current start; otherwise et_from is set to the current et_to text.
						if (PublicMethod
								.String2TS(et_from.getText().toString() + " "
										+ "00:00:00") > PublicMethod
								.String2TS(start_year + "-"
										+ transTime(start_month) + "-"
										+ transTime(start_date) + " "
										+ "00:00:00")) {
							et_from.setText(et_to.getText().toString());
						} else {
							et_to.setText(start_year + "-"
									+ transTime(start_month) + "-"
									+ transTime(start_date));
						}
					}
				});
		dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
		dialog.getDatePicker().setDescendantFocusability(
				DatePicker.FOCUS_BLOCK_DESCENDANTS);
		if (!Method.isFastDoubleClick())
			dialog.show();
	}

	/**
	 * Runs on the UI thread from onPostExecute; each case builds the file for which_file, shares
	 * it with the stored userName, userShareEmail and the shareText summary, then clears datas.
	 * shareText is evaluated as an argument before datas.clear runs, so the summary and the file
	 * describe the same records.
	 */
	final void shareMethods() {

		File myFile = null;
		switch (which_file) {
		case 0:
			myFile = generateCsvFile();

			ShareMethod.shareCvsXlsPdf(HsShareActivity.this,
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userName").replace("'",
							"''"),
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userShareEmail"), shareText(),
					myFile);
			datas.clear();
			break;
		case 1:
			myFile = generateXlsFile();

			ShareMethod.shareCvsXlsPdf(HsShareActivity.this,
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userName").replace("'",
							"''"),
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userShareEmail"), shareText(),
					myFile);
			datas.clear();
			break;
		case 2:
			// The PDF path must call initPdfView and then generatePdfFile before creatPDF receives
			// myView; its file name uses the nickname rather than the SomeMethods user name used
			// for CSV and XLS.
			initPdfView();
			generatePdfFile();

			ShareMethod.shareCvsXlsPdf(HsShareActivity.this,
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userName").replace("'",
							"''"),
					SharedPreferencesUtils.getPreferenceString(
							"currentUser123",
							"userShareEmail"), shareText(),
					SharePdf.creatPDF(myView, SharedPreferencesUtils
							.getPreferenceString("currentUser123",
									"userNickName")
							.replace("'", "''")
							+ "_" + String.valueOf(System.currentTimeMillis())));
			datas.clear();
			break;
		}
	}

	/**
	 * Builds the plain-text message body: for each record a Date heading, one label and value line
	 * per field and two blank lines, using the same unit rules and the same short HS3/HS4/HS4S
	 * form as the CSV; an empty datas gives an empty string.
	 */
	private String shareText() {
		String content_text = new String();
		for (int i = 0; i < datas.size(); i++) {
			// The unit is asked for again on every record, so every block uses the unit current at
			// sharing time rather than unitHS.
			int unit = Method.getWeightUnit(HsShareActivity.this);

			// The timestamp is formatted through getDefaultTimerStr with argument 3 instead of the
			// raw TS2String text written to the CSV.
			String measureTimeStr = PublicMethod.getDefaultTimerStr(
					HsShareActivity.this, PublicMethod.TS2String(datas.get(i)
							.getMeasureTime()),
					3);

			float bmiValue = Method.getFloat(datas.get(i).getBMI());
			float weightValue = datas.get(i).getWeightValue();

			float fWaterValue = datas.get(i).getWaterValue();
			float fBoneValue = datas.get(i).getBoneValue();
			String boneValue = Method.weightConvert3(fBoneValue + "",
					unit);

			float fFatValue = datas.get(i).getFatValue();

			int DCIValue = (int) datas.get(i).getDCI();

			float muscleValue = datas.get(i).getMuscaleValue();
			String bnewMuscaleValue = Method.weightConvert3(
					muscleValue + "", unit);
			float visFatLevel = Method.getFloat(datas.get(i)
					.getVisceraFatLevel());
			String note = datas.get(i).getNote();

			String getWeight = "";
			String weightUnit = "";

			if (unit == 0) {
				getWeight = Method.getFloat(weightValue)
						+ getString(R.string.Kg);
				weightUnit = getString(R.string.Kg);
			} else if (unit == 1) {
				getWeight = Method.getWeight_formKgtoLb(weightValue)
						+ getString(R.string.Lb);
				weightUnit = getString(R.string.Lb);
			} else {
				getWeight = Method.getWeight_fromKgtoSt(weightValue)
						+ getString(R.string.St);
				weightUnit = getString(R.string.St);
			}

			// Short form for these models: date, weight, BMI and note only, matching the
			// placeholders used in the CSV rows.
			if (datas.get(i).getMechineType().equals("HS3")
					|| datas.get(i).getMechineType().equals("HS4")
					|| datas.get(i).getMechineType().equals("HS4S")) {
				content_text = content_text
						+ getString(R.string.Date) + "\n"
						+ getString(R.string.date) + ": " + measureTimeStr
						+ "\n" + getString(R.string.beautyWeight) + ": "
						+ getWeight + "\n" + getString(R.string.biao_bmi)
						+ ": " + bmiValue + "\n" + getString(R.string.align8)
						+ ":" + note + "\n" + "\n\n";
			} else {
				content_text = content_text
						+ getString(R.string.Date) + "\n"
						+ getString(R.string.date) + ": " + measureTimeStr
						+ "\n" + getString(R.string.beautyWeight) + ": "
						+ getWeight + "\n" + getString(R.string.biao_bmi)
						+ ": " + bmiValue + "\n" + getString(R.string.align6)
						+ ": " + fWaterValue + "%" + "\n"
						+ getString(R.string.align3) + ": " + boneValue
						+ weightUnit + "\n" + getString(R.string.align5)
						+ ": " + fFatValue + "%" + "\n"
						+ getString(R.string.align4) + ": " + DCIValue
						+ " Kcal" + "\n" + getString(R.string.align7) + ": "
						+ bnewMuscaleValue + weightUnit + "\n"
						+ getString(R.string.vfr) + ":"
						+ visFatLevel + "\n" + getString(R.string.align8)
						+ ":" + note + "\n" + "\n\n";
			}

		}

		return content_text;


	}

	/**
	 * Left-pads values below 10 with a zero so month and day read as two digits: 7 becomes 07
	 * while 12 stays 12.
	 */
	final String transTime(int trans) {
		if (trans < 10) {
			return "0" + trans;
		}

		return String.valueOf(trans);
	}
}
