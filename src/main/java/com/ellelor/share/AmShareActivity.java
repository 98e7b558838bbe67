/*
 * Lets the user pick a date range and one of three export formats, loads the current user's
 * activity-monitor records for that range, and sends them as a CSV, XLS or PDF attachment along
 * with a plain-text summary. onCreate wires the views and fills both date fields. It also copies
 * the user's id, email and nickname into the "currentUser123" preferences, which the export
 * methods later read back. Pressing the share button starts an AsyncTask: doInBackground fills
 * amListDatas and sets fileIsExist, then onPostExecute calls shareMethods or shows a no-data
 * toast. A five-second timer closes the progress dialog with an error toast if loading is still
 * running by then.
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
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup.MarginLayoutParams;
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
import com.ellelor.db.bean.Data_TB_AM3S;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.setting.SomeMethods;
import com.ellelor.share.utils.ShareJXLUtil;
import com.ellelor.share.utils.ShareMethod;
import com.ellelor.share.utils.SharePdf;
import com.ellelor.share.utils.ShareTools;
import com.ellelor.test.am.Am4_SwimSectionReport;
import com.ellelor.test.am.GetAM3SData;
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

public class AmShareActivity extends Activity implements View.OnClickListener {
    private TextView tv_content;
    private TextView tvFormat;
    private TextView tvCvs;
    private TextView tvXls;
    private TextView tvPdf;
    private TextView tvContent;
    private TextView tvReceiver;
    private ImageView iv_Back;
    private Button btn_ShareDone;
    private ImageView iv_cvs;
    private ImageView iv_xls;
    private ImageView iv_pdf;
    private EditText et_from;
    private EditText et_to;
    private View myView;
    /**
     * Set by onClick when a format icon is tapped and read by shareMethods; starting at 0 means
     * CSV is used if no icon is ever tapped.
     */
    private int which_file = 0;// 0 is csv, 1 is xls, 2 is pdf
    /**
     * Replaced in initValues by initString; generateXlsFile passes it to ShareJXLUtil together
     * with a column count of 7.
     */
    private static String[] fieldTitles = new String[7];
    private View myViewItem;
    private ImageView iv_myView_logo;
    private ImageView iv_myView_sex;
    private TextView tv_myView_name;
    private TextView tv_myView_age;
    private TextView tv_myView_date;
    private TextView tv_myView_activitytime;
    private TextView tv_myView_steps;
    private TextView tv_myView_distance;
    private TextView tv_myView_sleephour;
    private TextView tv_myView_calories;
    private TextView tv_date;
    private TextView tv_activitytime;
    private TextView tv_steps;
    private TextView tv_distance;
    private TextView tv_sleephour;
    private TextView tv_calories;
    private TextView tv_distance_unit;
    private LinearLayout linearLayoutItem;
    /**
     * Length unit of the current user, read once in onCreate; 1 selects kilometres in the PDF and
     * the text summary, and any other value selects miles.
     */
    private int unitAM;
    private String fromValue;
    private String toValue;
    private String timeStr = "";
    /**
     * Written by getDetailsData on the background thread and read by onPostExecute on the UI
     * thread after doInBackground returns.
     */
    boolean fileIsExist = false;
    /**
     * Filled by getDetailsData with one entry per TB_AmalResult row in the chosen range.
     */
    private ArrayList<Data_TB_AM3S> datas = new ArrayList<Data_TB_AM3S>();
    /**
     * Replaced in doInBackground by the list from getShareListAM3SDatas; every export method reads
     * it, and shareMethods clears it after sharing.
     */
    ArrayList<Data_TB_AM3S> amListDatas = new ArrayList<Data_TB_AM3S>();
    DataBaseTools database;
    /**
     * Created in doInBackground, so calculateTotalCalory, which calls into it, can only run after
     * a share has been started.
     */
    GetAM3SData AM3SDataDB;

    Context mContext;
    ProgressDialog progressDialog;
    /**
     * Copied from the two date fields when the share button is pressed, as "yyyy-MM-dd" text; the
     * queries widen them to 00:00:00 and 23:59:59.
     */
    String startTime;
    String endTime;
    private String TAG = "AmShareActivity";
    private SharedPreferences pre;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_cvs_xls_pdf);
        mContext = this;
        // initUI must run first because adaptationUI and initDateTime use the views it looks up.
        initUI();
        adaptationUI();
        initDateTime();
        // The unit is read before any export, so a change made elsewhere only shows up after the
        // activity is recreated.
        unitAM = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
        initValues();
    }

    /**
     * Queries TB_AmalResult for the stored user id with measure times from the start of startTime
     * to the end of endTime, newest first, and adds one Data_TB_AM3S per row to datas. It runs
     * inside doInBackground, so it must not touch any view.
     */
    final void getDetailsData() {
        DataBaseTools dataBaseTools = new DataBaseTools(this);
        String sql = "TB_AmalResult";
        // Single quotes in the user id are doubled so they stay inside the SQL string literal; for
        // example, a'b becomes a''b.
        String where = "iHealthCloud"
                + " = '"
                + SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''") + "'"
                + " and " + "amalMeasureTime" + ">=" + PublicMethod.String2TS(startTime + " " + "00:00:00") + " and "
                + "amalMeasureTime" + "<=" + PublicMethod.String2TS(endTime + " " + "23:59:59") + " order by " + "amalMeasureTime"
                + " DESC";
        Cursor amCursor = dataBaseTools.selectData(sql, null, where, true);
        // A null or empty cursor adds nothing, and fileIsExist is still computed below.
        if (amCursor != null && amCursor.getCount() > 0) {
            amCursor.moveToFirst();
            while (!amCursor.isAfterLast()) {
                Data_TB_AM3S aM3S = new Data_TB_AM3S();
                aM3S.setDate(amCursor.getLong(amCursor.getColumnIndex("amalMeasureTime")));
                aM3S.setSteps(amCursor.getInt(amCursor.getColumnIndex("amalSteps")));
                // Distance is step length times steps; for example, a length of 70 and 1000 steps
                // gives 70000, in whatever unit the table stores.
                aM3S.setDistance(amCursor.getFloat(amCursor.getColumnIndex("amalStepLength")) * amCursor.getInt(amCursor.getColumnIndex("amalSteps")));
                aM3S.setCalories(amCursor.getFloat(amCursor.getColumnIndex("amalCalories")));
                aM3S.setComment(amCursor.getString(amCursor.getColumnIndex("amalComment")));
                datas.add(aM3S);
                amCursor.moveToNext();
            }
        }
        // The cursor is closed on both paths, including when it held no rows.
        if (amCursor != null) {
            amCursor.close();
        }
        // Sharing in onPostExecute is gated on this flag. The size of amListDatas decides
        // whether anything is shared.
        fileIsExist = amListDatas != null && !amListDatas.isEmpty();
    }

    /**
     * Fills both date fields in "yyyy-MM-dd" form, the form that datePickerFrom and datePickerTo
     * later split on "-".
     */
    private void initDateTime() {
        int monthStr = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
        int dayStr = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        String monthTime = null;
        String dayTime = null;
        // Month and day are zero-padded; for example, month 3 and day 5 become "03" and "05".
        if (monthStr < 10) {
            monthTime = "0" + String.valueOf(monthStr);
        } else {
            monthTime = String.valueOf(monthStr);
        }

        if (dayStr < 10) {
            dayTime = "0" + String.valueOf(dayStr);
        } else {
            dayTime = String.valueOf(dayStr);
        }
        // StartEndTimeUtils returning "1970-01-01" is treated as having no stored range, and
        // today's date is used instead.
        if (StartEndTimeUtils.startTimeAmData(mContext).equals("1970-01-01")) {
            et_from.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + monthTime + "-" + dayTime);
        } else {
            et_from.setText(StartEndTimeUtils.startTimeAmData(mContext));
        }

        if (StartEndTimeUtils.endTimeAmData(mContext).equals("1970-01-01")) {
            et_to.setText(Calendar.getInstance().get(Calendar.YEAR) + "-" + monthTime + "-" + dayTime);
        } else {
            et_to.setText(StartEndTimeUtils.endTimeAmData(mContext));
        }
        Log.i(TAG, "startTime===" + StartEndTimeUtils.startTimeAmData(mContext));
        Log.i(TAG, "endTime===" + StartEndTimeUtils.endTimeAmData(mContext));
    }

    /**
     * Fills fieldTitles and caches the user's id, share email and nickname in the "currentUser123"
     * preferences, where shareMethods and the file builders read them.
     */
    private void initValues() {
        fieldTitles = initString();

        // The raw name is saved as userID only when it is not empty; readers double the quotes
        // themselves when they build SQL.
        if (!AppsDeviceParameters.CurrentUser_Name.replace("'", "''").equals("")) {
            SharedPreferencesUtils.savePreferenceString("currentUser123", "userID",
                    AppsDeviceParameters.CurrentUser_Name);
        }

        // The email is looked up by the stored userID and saved only when the lookup gives a
        // non-empty value, so an earlier saved email is kept otherwise.
        if (!SomeMethods.getUserEmail(
				SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")).equals("")
                && SomeMethods.getUserEmail(
        				SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) != null) {
            SharedPreferencesUtils.savePreferenceString("currentUser123", "userShareEmail",
                    SomeMethods.getUserEmail(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")));
        }
        // The same rule is applied to the nickname that the PDF header and file name use.
        if (!SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''"))
                .equals("")
                && SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) != null) {
            SharedPreferencesUtils.savePreferenceString("currentUser123", "userNickName",
                    SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")));
        }
    }

    /**
     * Shrinks label text when translated strings run long and adjusts margins for two specific
     * screen cases.
     */
    private void adaptationUI() {
        // If any of the three strings is too long, all three header labels drop to size 10; for
        // example, a 9-character Receiver string triggers this.
        if (getResources().getString(R.string.Receiver).length() > 8
                || getResources().getString(R.string.csv).length() > 9
                || getResources().getString(R.string.xls).length() > 7) {
            tvContent.setTextSize(10);
            tvReceiver.setTextSize(10);
            tvFormat.setTextSize(10);
        }

        if (getResources().getString(R.string.cvs).length() > 8) {
            tvCvs.setTextSize(10);
            tvXls.setTextSize(10);
            tvPdf.setTextSize(10);
        }
        LinearLayout ly_share_mail_receiver = (LinearLayout) findViewById(R.id.share_mail);
        LinearLayout ly_share_mail_content = (LinearLayout) findViewById(R.id.share_mail2);
        // For one specific device model, the two mail rows get a fixed width of 450 and the date
        // fields a left margin of 60; otherwise, a 480x800 screen only gets tighter margins on the
        // CSV icon and its label.
        if (Build.MODEL.equals("GT-I9200")) {
            MarginLayoutParams emailParams = (MarginLayoutParams) ly_share_mail_receiver
                    .getLayoutParams();
            emailParams.width = 450;
            ly_share_mail_receiver.setLayoutParams(emailParams);

            MarginLayoutParams contentParams = (MarginLayoutParams) ly_share_mail_content
                    .getLayoutParams();
            contentParams.width = 450;
            ly_share_mail_content.setLayoutParams(contentParams);

            MarginLayoutParams timeParactivType = (MarginLayoutParams) et_from
                    .getLayoutParams();
            timeParactivType.setMargins(60, 0, 0, 0);
            et_from.setLayoutParams(timeParactivType);

            MarginLayoutParams timeParactivType1 = (MarginLayoutParams) et_to
                    .getLayoutParams();
            timeParactivType1.setMargins(60, 0, 0, 0);
            et_to.setLayoutParams(timeParactivType1);
        } else if (AppsDeviceParameters.screenWidth == 480 && AppsDeviceParameters.screenHeigh == 800) {
            MarginLayoutParams image_cvsParams = (MarginLayoutParams) iv_cvs.getLayoutParams();
            image_cvsParams.setMargins(0, 0, 0, 0);
            iv_cvs.setLayoutParams(image_cvsParams);

            MarginLayoutParams tv_cvsParams = (MarginLayoutParams) tvCvs.getLayoutParams();
            tv_cvsParams.setMargins(0, 16, 0, 0);
            tvCvs.setLayoutParams(tv_cvsParams);
        }
    }

    private void initUI() {
        iv_Back = (ImageView) findViewById(R.id.iv_left_Back);
        tv_content = (TextView) findViewById(R.id.tv_content);
        tv_content.setText(getResources().getString(R.string.ShareExchange));

        iv_cvs = (ImageView) findViewById(R.id.iv_excel_cvs);
        iv_xls = (ImageView) findViewById(R.id.iv_excel_xls);
        iv_pdf = (ImageView) findViewById(R.id.iv_excel_pdf);
        et_from = (EditText) findViewById(R.id.et_from);
        et_to = (EditText) findViewById(R.id.et_to);
        btn_ShareDone = (Button) findViewById(R.id.btn_share_done);
        // TYPE_NULL keeps the soft keyboard from opening, so the dates change only through the
        // picker dialogs that onClick opens.
        et_from.setInputType(InputType.TYPE_NULL);
        et_to.setInputType(InputType.TYPE_NULL);
        iv_Back.setOnClickListener(this);
        iv_cvs.setOnClickListener(this);
        iv_xls.setOnClickListener(this);
        iv_pdf.setOnClickListener(this);
        et_from.setOnClickListener(this);
        et_to.setOnClickListener(this);
        btn_ShareDone.setOnClickListener(this);

        tvCvs = (TextView) findViewById(R.id.tv_excel_cvs);
        tvXls = (TextView) findViewById(R.id.tv_excel_xls);
        tvPdf = (TextView) findViewById(R.id.tv_excel_pdf);

        // These three labels are looked up by raw numeric ids, and adaptationUI resizes their
        // text.
        tvContent = (TextView) findViewById(2131626220);
        tvReceiver = (TextView) findViewById(2131626222);
        tvFormat = (TextView) findViewById(2131626223);

        mContext.setTheme(16974124);
    }

    /**
     * 生成包含具体数据的自定义View
     */
    private void initPdfView() {
        // The header layout depends on the locale: country CN, TW or HK gets the zh layout,
        // Spanish gets the es layout, and everything else gets the default layout.
        Locale locale = Locale.getDefault();
        if (locale.getCountry().equals("CN") || locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {// is Chinese
            myView = getLayoutInflater().inflate(R.layout.am3s_pdf_zh_item, null);
        } else if (locale.getLanguage().equals("es")) {
            myView = getLayoutInflater().inflate(R.layout.am3s_pdf_es_item, null);
        } else {
            myView = getLayoutInflater().inflate(R.layout.am3s_pdf_item, null);
        }
        // The drawing cache is turned on at high quality before the inflated view is passed to
        // SharePdf.creatPDF in shareMethods.
        myView.setDrawingCacheEnabled(true);
        myView.buildDrawingCache(true);

        myView.setWillNotCacheDrawing(false);
        myView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        iv_myView_logo = (ImageView) myView.findViewById(R.id.iv_pic);
        tv_myView_name = (TextView) myView.findViewById(R.id.tv_name);
        tv_myView_age = (TextView) myView.findViewById(R.id.tv_age);
        iv_myView_sex = (ImageView) myView.findViewById(R.id.iv_sex);
        tv_myView_date = (TextView) myView.findViewById(R.id.tv_am3s_date);
        tv_myView_activitytime = (TextView) myView.findViewById(R.id.tv_am3s_activitytime);
        tv_myView_steps = (TextView) myView.findViewById(R.id.tv_am3s_steps);
        tv_myView_distance = (TextView) myView.findViewById(R.id.tv_am3s_distance);
        tv_myView_sleephour = (TextView) myView.findViewById(R.id.tv_am3s_sleephour);
        tv_myView_calories = (TextView) myView.findViewById(R.id.tv_am3s_calories);
        tv_distance_unit = (TextView) myView.findViewById(R.id.tv_myview_distance_utit);
        // Only unit value 1 is labelled km; any other value is labelled mile, which matches the
        // conversions in generatePdfFile.
        if (unitAM == 1) {
            tv_distance_unit.setText("(km)");
        } else {
            tv_distance_unit.setText("(mile)");
        }

        iv_myView_logo.setImageBitmap(SomeMethods.getUserLogo());

        tv_myView_name.setText(SharedPreferencesUtils.getPreferenceString("currentUser123", "userNickName").replace("'", "''"));
        tv_myView_age.setText(PublicMethod.getAge(SomeMethods.getLongBirthday()) + "");

        // Sex value 0 shows the male icon, and any other value shows the female icon.
        if (SomeMethods.getUserSex() == 0) {
            iv_myView_sex.setBackgroundResource(R.drawable.personinfo_icon_male);
        } else {
            iv_myView_sex.setBackgroundResource(R.drawable.personinfo_icon_female);
        }

        // generatePdfFile adds its rows to this container, so initPdfView must run first, as
        // shareMethods does.
        linearLayoutItem = (LinearLayout) myView.findViewById(R.id.ll_scollLayout);
    }

    /**
     * Adds one detail row per entry of amListDatas to the container found by initPdfView. The
     * detail layout only distinguishes the Chinese locales from everything else, with no Spanish
     * variant.
     */
    private void generatePdfFile() {
        for (int i = 0; i < amListDatas.size(); i++) {
            Locale locale = Locale.getDefault();
            if (locale.getCountry().equals("CN") || locale.getCountry().equals("TW") || locale.getCountry().equals("HK")) {// is Chinese
                myViewItem = View.inflate(this, R.layout.am3s_pdf_zh_detail_item, null);
            } else {
                myViewItem = View.inflate(this, R.layout.am3s_pdf_detail_item, null);
            }
            myViewItem.setId(i);
            // Odd-indexed rows (1, 3, 5, ...) get a light blue background to form stripes.
            if (i % 2 != 0) {
                myViewItem.setBackgroundColor(Color.rgb(236, 245, 251));
            }
            linearLayoutItem.addView(myViewItem);

            tv_date = (TextView) myViewItem.findViewById(R.id.tv_item_date);
            tv_activitytime = (TextView) myViewItem.findViewById(R.id.tv_item_activitytime);
            tv_steps = (TextView) myViewItem.findViewById(R.id.tv_item_steps);
            tv_distance = (TextView) myViewItem.findViewById(R.id.tv_item_distance);
            tv_sleephour = (TextView) myViewItem.findViewById(R.id.tv_item_sleephour);
            tv_calories = (TextView) myViewItem.findViewById(R.id.tv_item_calories);

            tv_date.setText(String.valueOf(PublicMethod.TS2DateString(amListDatas.get(i).getDate())));
            tv_activitytime.setText(getWorkOutHours(amListDatas.get(i)) + "h " + getWorkOutMininute(amListDatas.get(i))
                    + "min");
            tv_steps.setText(String.valueOf(amListDatas.get(i).getSteps()));
            // The shown distance is getDistance divided by 100000 and formatted to 4 places; for
            // example, 250000 gives 2.5, which is converted with kmToMile for non-km users.
            if (unitAM == 1) {
                tv_distance.setText(PublicMethod.ChangeFloat(
                        SomeMethods.getDistance(mContext, amListDatas.get(i).getSteps(), amListDatas.get(i).getDate())/100000.0F, 4));
            } else {
                float tempDis;
                tempDis = Method.kmToMile(SomeMethods.getDistance(mContext, amListDatas.get(i).getSteps(),
                        amListDatas.get(i).getDate())/100000.0F);
                tv_distance.setText(PublicMethod.ChangeFloat(tempDis, 4) + "");
            }

            tv_sleephour.setText(getSleepHours(amListDatas.get(i)) + "h " + getSleepMininute(amListDatas.get(i)) + "min");
            // Total calories are the stored calories truncated plus the swim calories rounded; for
            // example, 312.9 and 45.6 give 312 + 46 = 358.
            float swimCaloriesF, runCaloriesF;
            int swimCalories, runCalories;
            Am4_SwimSectionReport report = new Am4_SwimSectionReport();
            swimCaloriesF = report.getAm4SwimCalories(this, amListDatas.get(i).getDate());
            runCaloriesF = amListDatas.get(i).getCalories();
            runCalories = (int) runCaloriesF;
            swimCalories = Math.round(Method.stringToFloat(String.valueOf(swimCaloriesF)));
            tv_calories.setText(String.valueOf(runCalories + swimCalories));
        }
    }

    /**
     * 获取具体值的String[]
     */
    private String[] initString() {
        // Fills slots 0 to 5 in the same order as the CSV header; slot 6 stays null, and the array
        // length matches the column count of 7 passed to ShareJXLUtil.initExcel.
        String[] folderTitle = new String[7];
        folderTitle[0] = getString(R.string.share_date);
        folderTitle[1] = getString(R.string.sleep_time);
        folderTitle[2] = getString(R.string.am_activtime);
        folderTitle[3] = getString(R.string.share_distance);
        folderTitle[4] = getString(R.string.share_steps);
        folderTitle[5] = getString(R.string.share_comment);
        return folderTitle;
    }

	/**
	 * Builds the selected file and hands it to ShareMethod.shareCvsXlsPdf, with the sender from
	 * "userName", the recipient from "userShareEmail" and the body from shareText. Java evaluates
	 * arguments left to right, so shareText and the file builder both read amListDatas before it
	 * is cleared.
	 */
	final void shareMethods() {
		switch (which_file) {
		case 0:
			ShareMethod.shareCvsXlsPdf(this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), shareText(),
					generateCsvFile());
			// Clearing after each share means the next press works only on what doInBackground
			// loads again.
			amListDatas.clear();
			break;
		case 1:
			ShareMethod.shareCvsXlsPdf(this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), shareText(),
					generateXlsFile());
			amListDatas.clear();
			break;
		case 2:
			// The PDF path must inflate the header view and add the rows before creatPDF renders
			// myView under the name nickname_millis.
			initPdfView();
			generatePdfFile();
			ShareMethod.shareCvsXlsPdf(this,
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userName").replace("'", "''"),
					SharedPreferencesUtils.getPreferenceString("currentUser123", "userShareEmail"), shareText(), SharePdf
							.creatPDF(myView,SharedPreferencesUtils.getPreferenceString("currentUser123", "userNickName")
									.replace("'", "''") + "_" + String.valueOf(System.currentTimeMillis())));
			amListDatas.clear();
			break;
		}
	}


    /**
     * Names the file after the user, a underscore, the current milliseconds and ".xls", and places
     * it in a subfolder of the SD card path when one exists, otherwise under the app's files
     * directory.
     */
    private File generateXlsFile() {
        File xlsFile = null;
        String filename = SomeMethods.getUserName(SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''"))
                + "_" + String.valueOf(System.currentTimeMillis()) + ".xls";
        if (Method.isHaveSdcard()) {
            String fullUrl = Method.getSDPath() + "/iHealth3/";
            xlsFile = new File(fullUrl + filename);
        } else {
            String fullUrl = getFilesDir() + "/iHealth3/";
            xlsFile = new File(fullUrl + filename);
        }

        // initExcel writes the title row first, then writeAMDatasToExcel appends one row per
        // entry, using unitAM for the distance.
        ShareJXLUtil.initExcel(xlsFile.toString(), fieldTitles, 7);
        ShareJXLUtil.writeAMDatasToExcel(amListDatas, xlsFile.toString(), fieldTitles, unitAM, this);
        return xlsFile;
    }

    /**
     * Writes a header line and then one line per entry: date, sleep time, activity time, distance
     * with unit, steps and comment, each line ending with a trailing comma. Sleep of 430 minutes
     * is written as "7h 10min". The unit comes straight from the user bean, not from unitAM.
     */
    private File generateCsvFile() {
        File cvsFile = null;
        int lengthUnit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getLengthUnit();
        String fieldTitile = getString(R.string.share_date) + ", " + getString(R.string.sleep_time) + ", " + getString(R.string.am_activtime) + ", "
                + getString(R.string.share_distance) + ", " + getString(R.string.share_steps) + ", " + getString(R.string.share_comment)
                + ", \n";

        String cvsValue = "";
        if (lengthUnit == 1) {
            for (int j = 0; j < amListDatas.size(); j++) {
                // TS2String gives date and time, and splitting on the space keeps only the date
                // part.
                String date = PublicMethod.TS2String(amListDatas.get(j).getDate()).split(" ")[0];
                int sleepHour = getSleepHours(amListDatas.get(j));
                int sleepMin = getSleepMininute(amListDatas.get(j));
                int work_hour = getWorkOutHours(amListDatas.get(j));
                int work_min = getWorkOutMininute(amListDatas.get(j));
                String steps_distance = PublicMethod.ChangeFloat(
                        SomeMethods.getDistance(mContext, amListDatas.get(j).getSteps(), amListDatas.get(j).getDate())/100000.0F, 4);
                float swimCaloriesF, runCaloriesF;
                int swimCalories, runCalories;
                Am4_SwimSectionReport report = new Am4_SwimSectionReport();
                swimCaloriesF = report.getAm4SwimCalories(this, amListDatas.get(j).getDate());
                runCaloriesF = amListDatas.get(j).getCalories();
                runCalories = (int) runCaloriesF;
                swimCalories = Math.round(Method.stringToFloat(String.valueOf(swimCaloriesF)));
                int step = amListDatas.get(j).getSteps();
                String comment = amListDatas.get(j).getComment();
                // When Method.isUR is true, any comma in the distance becomes a dot so a decimal
                // comma does not add a column; for example, "1,5" becomes "1.5".
                if (Method.isUR(this)) {
                    cvsValue = cvsValue + date + "," + sleepHour + "h " + sleepMin + "min" + " ," + work_hour + "h "
                            + work_min + "min" + " ," + String.valueOf(steps_distance).replace(",", ".") + " km," + step
                            + "," + ShareTools.csvField(comment) + "," + "\n";
                } else {
                    cvsValue = cvsValue + date + "," + sleepHour + "h " + sleepMin + "min" + " ," + work_hour + "h "
                            + work_min + "min" + " ," + steps_distance + " km," + step + ","
                            + ShareTools.csvField(comment) + "," + "\n";
                }
                
            }
        } else {
            // The same line layout as the km branch, but the distance is converted with kmToMile
            // and labelled miles.
            for (int j = 0; j < amListDatas.size(); j++) {
                String date = PublicMethod.TS2String(amListDatas.get(j).getDate()).split(" ")[0];
                int sleepHour = getSleepHours(amListDatas.get(j));
                int sleepMin = getSleepMininute(amListDatas.get(j));
                int work_hour = getWorkOutHours(amListDatas.get(j));
                int work_min = getWorkOutMininute(amListDatas.get(j));
                String steps_distance = PublicMethod.ChangeFloat(Method
                        .kmToMile(SomeMethods.getDistance(mContext, amListDatas.get(j).getSteps(), amListDatas.get(j).getDate())/100000.0F), 4);
                float swimCaloriesF, runCaloriesF;
                int swimCalories, runCalories;
                Am4_SwimSectionReport report = new Am4_SwimSectionReport();
                swimCaloriesF = report.getAm4SwimCalories(this, amListDatas.get(j).getDate());
                runCaloriesF = amListDatas.get(j).getCalories();
                runCalories = (int) runCaloriesF;
                swimCalories = Math.round(Method.stringToFloat(String.valueOf(swimCaloriesF)));
                int step = amListDatas.get(j).getSteps();
                String comment = amListDatas.get(j).getComment();
                if (Method.isUR(this)) {
                    cvsValue = cvsValue + date + "," + sleepHour + "h " + sleepMin + "min" + " ," + work_hour + "h "
                            + work_min + "min" + " ," + String.valueOf(steps_distance).replace(",", ".") + " miles,"
                            + step + "," + ShareTools.csvField(comment) + "," + "\n";
                } else {
                    cvsValue = cvsValue + date + "," + sleepHour + "h " + sleepMin + "min" + " ," + work_hour + "h "
                            + work_min + "min" + " ," + steps_distance + " miles," + step + ","
                            + ShareTools.csvField(comment) + "," + "\n";
                }
            }
        }
        String folderTitle = fieldTitile;

        // Same naming rule as the XLS file, with a ".csv" extension.
        String fileName = SomeMethods.getUserName(
        		SharedPreferencesUtils.getPreferenceString("currentUser123", "userID").replace("'", "''")) + "_"
        		+ String.valueOf(System.currentTimeMillis()) + ".csv";
        try {
            if (Method.isHaveSdcard()) {
                String full_url = Method.getSDPath() + "/iHealth3/";
                cvsFile = new File(full_url + fileName);
            } else {
                String full_url = getFilesDir() + "/iHealth3/";
                cvsFile = new File(full_url + fileName);
            }
            OutputStreamWriter osw = null;

            // Arabic and Persian text, and any text GBK cannot encode, is written as UTF-8. All
            // other text is written as GBK.
            if (Locale.getDefault().getLanguage().equals("ar") || Locale.getDefault().getLanguage().equals("fa")
                    || !Charset.forName("gbk").newEncoder().canEncode(folderTitle + cvsValue)) {
                osw = new OutputStreamWriter(new FileOutputStream(cvsFile, false), "UTF-8");
            } else {
                osw = new OutputStreamWriter(new FileOutputStream(cvsFile, false), Charset.forName("gbk"));
            }
            // The whole text is written in one call, and the stream is opened without append, so a
            // file with the same name would be overwritten.
            osw.write(folderTitle + cvsValue);
            osw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return cvsFile;
    }

    /**
     * Builds the mail body as one block per entry: the greeting, then date, sleep, activity time,
     * distance, steps and comment on separate lines, with a blank line between blocks. An empty
     * list gives an empty string.
     */
    private String shareText() {
        String shareStr = "";
        for (int j = 0; j < amListDatas.size(); j++) {
            String date = PublicMethod.TS2String(amListDatas.get(j).getDate()).split(" ")[0];
            int sleepHour = getSleepHours(amListDatas.get(j));
            int sleepMin = getSleepMininute(amListDatas.get(j));
            int work_hour = getWorkOutHours(amListDatas.get(j));
            int work_min = getWorkOutMininute(amListDatas.get(j));
            // Both the km and mile strings are computed for every entry, and unitAM decides which
            // one is used.
            String steps_distance = PublicMethod.ChangeFloat(
            		SomeMethods.getDistance(mContext, amListDatas.get(j).getSteps(), amListDatas.get(j).getDate())/100000.0F, 4);
            String steps_distanceMile = PublicMethod.ChangeFloat(
                    Method.kmToMile(SomeMethods.getDistance(mContext, amListDatas.get(j).getSteps(), amListDatas.get(j).getDate())/100000.0F), 4);

            float swimCaloriesF, runCaloriesF;
            int swimCalories, runCalories;
            Am4_SwimSectionReport report = new Am4_SwimSectionReport();
            swimCaloriesF = report.getAm4SwimCalories(this, amListDatas.get(j).getDate());
            runCaloriesF = amListDatas.get(j).getCalories();
            runCalories = (int) runCaloriesF;
            swimCalories = Math.round(Method.stringToFloat(String.valueOf(swimCaloriesF)));
            int step = amListDatas.get(j).getSteps();
            String comment = amListDatas.get(j).getComment();
            if (unitAM == 1) {
                shareStr = shareStr + getString(R.string.Dear) + "\n" + getString(R.string.share_date) + ": " + date
                        + "\n" + getString(R.string.sleep_time) + ": " + sleepHour + " h " + sleepMin + "min " + "\n"
                        + getString(R.string.am_activtime) + ": " + work_hour + " h " + work_min + "min " + "\n"
                        + getString(R.string.share_distance) + ": " + steps_distance + " km" + "\n"
                        + getString(R.string.share_steps) + ": " + step + "\n" + getString(R.string.share_comment) + ": "
                        + comment + "\n\n";
            } else {
                shareStr = shareStr + getString(R.string.Dear) + "\n" + getString(R.string.share_date) + ": " + date
                        + "\n" + getString(R.string.sleep_time) + ": " + sleepHour + " h " + sleepMin + "min " + "\n"
                        + getString(R.string.am_activtime) + ": " + work_hour + " h " + work_min + "min " + "\n"
                        + getString(R.string.share_distance) + ": " + steps_distanceMile + " miles" + "\n"
                        + getString(R.string.share_steps) + ": " + step + "\n" + getString(R.string.share_comment) + ": "
                        + comment + "\n\n";
            }
        }
        return shareStr;
    }

    /**
     * Sums swim and activity calories of one entry; with type 1 the resting calories
     * are spread over the part of the day that has passed.
     */
    private int calculateTotalCalory(int index, int type) {
        // Activity calories come from the detail table through AM3SDataDB, which doInBackground
        // creates.
        float swimCalories = new Am4_SwimSectionReport().getAm4SwimCalories(mContext, amListDatas.get(index).getDate());
        int activityCalories = getActivityViewCaloriesV2(AM3SDataDB, amListDatas.get(index).getDate());
        if (type == 1) {
            long lastMeasureTime = AM3SDataDB.getLatestActivityMeasuredTime(mContext, amListDatas.get(index).getDate());
            long now = System.currentTimeMillis() / 1000L;
            long todayStart = PublicMethod.String2TS(PublicMethod.TS2String(now).split(" ")[0] + " 00:00:00");
            // dayFraction is the share of the day that has passed at the last measurement; a
            // measurement at 18:00 gives 64800 / 86400 = 0.75.
            float dayFraction = (lastMeasureTime
                    - PublicMethod.String2TS(PublicMethod.TS2String(lastMeasureTime).split(" ")[0] + " 00:00:00"))
                    / 86400.0F;
            // The resting part, stored calories minus activity calories, is stretched to a full
            // day; for example, 1800 - 300 = 1500 divided by 0.75 gives 2000.
            int restCalories = (int) (((int) amListDatas.get(index).getCalories() - activityCalories) / dayFraction);
            // If the last measurement falls today, the full-day resting value is scaled to the
            // time elapsed so far; at 12:00, 2000 becomes 1000.
            if (lastMeasureTime >= todayStart) {
                restCalories = (int) (restCalories * ((now - todayStart) / 86400.0F));
            }
            return restCalories + ((int) swimCalories + activityCalories);
        }
        // Any type other than 1 returns only swim calories (truncated) plus activity calories.
        return (int) swimCalories + activityCalories;
    }

    private int getActivityViewCaloriesV2(GetAM3SData amData, long date) {
        return amData.getSumCaloriesFromDetailDB(mContext, date);
    }

    /**
     * Whole hours of sleep; for example, 430 minutes gives 10 leftover minutes and (430 - 10) / 60
     * = 7 hours.
     */
    private int getSleepHours(Data_TB_AM3S amInfo) {
        int sleepMin = getSleepMininute(amInfo);
        return (amInfo.getTotalSleep() - sleepMin) / 60;
    }

    private int getSleepMininute(Data_TB_AM3S amInfo) {
        return amInfo.getTotalSleep() % 60;
    }

    /**
     * Whole hours of activity; for example, 95 minutes gives 35 leftover minutes and 1 hour.
     */
    private int getWorkOutHours(Data_TB_AM3S amInfo) {
        int workOutMin = getWorkOutMininute(amInfo);
        return (amInfo.countWorkOutTime() - workOutMin) / 60;
    }

    private int getWorkOutMininute(Data_TB_AM3S amInfo) {
        return amInfo.countWorkOutTime() % 60;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left_Back:
                finish();
                break;
            case R.id.iv_excel_cvs:
                // The selected format icon turns red and the other two turn white, so only one
                // format ever shows as selected.
                which_file = 0;
                iv_cvs.setImageResource(R.drawable.excel_red_cvs);
                iv_xls.setImageResource(R.drawable.excel_white_xls);
                iv_pdf.setImageResource(R.drawable.excel_white_pdf);
                break;
            case R.id.iv_excel_xls:
                which_file = 1;
                iv_xls.setImageResource(R.drawable.excel_red_xls);
                iv_cvs.setImageResource(R.drawable.excel_white_cvs);
                iv_pdf.setImageResource(R.drawable.excel_white_pdf);
                break;
            case R.id.iv_excel_pdf:
                which_file = 2;
                iv_pdf.setImageResource(R.drawable.excel_red_pdf);
                iv_xls.setImageResource(R.drawable.excel_white_xls);
                iv_cvs.setImageResource(R.drawable.excel_white_cvs);
                break;
            case R.id.et_from:
                datePickerFrom();
                break;

            case R.id.et_to:
                datePickerTo();
                break;

            case R.id.btn_share_done:
            	// The dates are read on the UI thread before the task starts, so the background
            	// work uses fixed values even if the fields change later.
            	startTime = et_from.getText().toString();
                endTime = et_to.getText().toString();
                new AsyncTask<Void, Void, Void>() {
                	
                	@Override
                	protected void onPreExecute() {
                		super.onPreExecute();
                		// The dialog cannot be closed by touching outside it; it closes through
                		// onPostExecute or the timer below.
                		progressDialog = new ProgressDialog(mContext);
                		progressDialog.setCanceledOnTouchOutside(false);
                		progressDialog.show();
						Timer timer = new Timer();
						class mTask extends TimerTask{

							@Override
							public void run() {
								// The timer's thread: the dialog and the toast are handled on the UI thread,
								// and only while the data are still loading.
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (progressDialog.isShowing()) {
											progressDialog.dismiss();
											Toast.makeText(AmShareActivity.this, getResources().getString(R.string.Data_cannot_be_loaded), Toast.LENGTH_SHORT).show();
										}
									}
								});
							}
                			
                		}
						// Runs once, 5000 ms after the dialog is shown; onPostExecute closes the
						// dialog first when the data came in time.
						timer.schedule(new mTask(), 5000);
                		
                	}
                    @Override
                    protected Void doInBackground(Void... params) {
                        // Runs on a worker thread, so only data fields are set here; the views are
                        // used later in onPostExecute.
                        database = new DataBaseTools();
                        AM3SDataDB = new GetAM3SData(database);
                        // Each day string is widened to a full-day range, from 00:00:00 of the
                        // start day to 23:59:59 of the end day, and passed as timestamp text.
                        amListDatas = AM3SDataDB.getShareListAM3SDatas(
                                PublicMethod.TS2String(PublicMethod.String2TS(startTime + " 00:00:00")),
                                PublicMethod.TS2String(PublicMethod.String2TS(endTime + " 23:59:59")));
                        // getDetailsData must run after amListDatas is replaced, because it sets
                        // fileIsExist from that list.
                        getDetailsData();
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        
                        // onPostExecute runs on the UI thread, so the exports that inflate views
                        // and show the share UI can run here.
                        if(fileIsExist){
                            shareMethods();
                        }else{
                            Toast.makeText(AmShareActivity.this, getResources().getString(R.string.NoDataToShare), Toast.LENGTH_SHORT).show();
                        }
                       
                        // The timer is not cancelled, but its task only acts while the dialog is
                        // showing, so after this dismiss it does nothing.
                        if (progressDialog != null) {
                            progressDialog.dismiss();		
                        }
                       

                    }
                }.execute();
                break;
        }
    }

    /**
     * 弹出日期选择框
     */
    private void datePickerFrom() {
        // The dialog opens on the field's current date, which must be "yyyy-MM-dd"; the month is
        // reduced by one because DatePicker months count from 0.
        final DatePickerDialog dialog = new DatePickerDialog(this, null, Integer.valueOf(et_from.getText().toString()
                .split("-")[0]), Integer.valueOf(et_from.getText().toString().split("-")[1]) - 1, Integer.valueOf(et_from
                .getText().toString().split("-")[2]));
        // No date-set listener is passed to the constructor, so the chosen date is applied only by
        // the OK button below.
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        DatePicker dp = dialog.getDatePicker();
                        int year = dp.getYear();
                        int month = dp.getMonth() + 1;
                        int day = dp.getDayOfMonth();// get date

                        StringBuffer date = new StringBuffer();
                        date.append(year);
                        date.append("-");
                        date.append(transTime(month));
                        date.append("-");
                        date.append(transTime(day));
                        // judge date
                        long from = PublicMethod.String2TS(date.toString() + " " + "00:00:00");
                        // toValue
                        long to = PublicMethod.String2TS(et_to.getText().toString() + " " + "00:00:00");

                        // A start later than the current end is replaced by the end date; for
                        // example, picking day 12 when the end is day 10 sets the start to day 10.
                        if (from > to) {
                            et_from.setText(et_to.getText().toString());
                        } else {
                            et_from.setText(year + "-" + transTime(month) + "-" + transTime(day));
                        }
                    }
                });
        // Dates after today cannot be picked.
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        // Blocking descendant focus keeps the picker's inner text fields from taking keyboard
        // input.
        dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        // Method.isFastDoubleClick suppresses the dialog on a rapid second tap, so two dialogs do
        // not stack.
        if (!Method.isFastDoubleClick())
            dialog.show();

    }

    /**
     * 弹出日期选择框
     */
    private void datePickerTo() {
        // Works like datePickerFrom, but the chosen date becomes the end of the range.
        final DatePickerDialog dialog = new DatePickerDialog(this, null, Integer.valueOf(et_to.getText().toString()
                .split("-")[0]), Integer.valueOf(et_to.getText().toString().split("-")[1]) - 1, Integer.valueOf(et_to
                .getText().toString().split("-")[2]));
        dialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.cancel),
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialogInterface, int which) {
                        dialog.dismiss();
                    }
                });

        dialog.setButton(DialogInterface.BUTTON_POSITIVE, getResources().getString(R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialogInterface, int which) {
                        DatePicker dp = dialog.getDatePicker();
                        int year = dp.getYear();
                        int month = dp.getMonth() + 1;
                        int day = dp.getDayOfMonth();// get date

                        StringBuffer date = new StringBuffer();

                        date.append(year);
                        date.append("-");
                        date.append(transTime(month));
                        date.append("-");
                        date.append(transTime(day));

                        // judge date
                        long from = PublicMethod.String2TS(et_from.getText().toString() + " " + "00:00:00");
                        // toValue
                        long to = PublicMethod.String2TS(date.toString() + " " + "00:00:00");

                        // If the chosen end is earlier than the start, the end field is left
                        // unchanged and the start is set to the current end instead.
                        if (from > to) {
                            et_from.setText(et_to.getText().toString());
                        } else {
                            et_to.setText(year + "-" + transTime(month) + "-" + transTime(day));
                        }
                    }
                });
        dialog.getDatePicker().setMaxDate(Calendar.getInstance().getTimeInMillis());
        dialog.getDatePicker().setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);
        if (!Method.isFastDoubleClick())
            dialog.show();

    }

    /**
     * transfrom date
     */
    public String transTime(int time) {
        String timeStr = null;
        if (time < 10) {
            timeStr = "0" + time;
        } else {
            timeStr = String.valueOf(time);
        }
        return timeStr;
    }
	
}
