/*
 * Lets the user enter a body-scale reading by hand: date, time, weight, body fat, bone mass, body
 * water, muscle mass, DCI, fat rating and a note. Each value field is a tap target that opens a
 * picker activity; onActivityResult formats the returned string and writes it back into the field.
 * The user's weight unit (kg, lbs or st) decides which picker opens and how the mass fields are
 * formatted. On Done, the mass values are converted to kg and addHSInputData saves the record and
 * its upload copy. The entries are then stored in the "HSinput" preferences so initPref can
 * prefill the next visit, and the result screen opens.
 */
package com.ellelor.input.hs;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.hs.HS_Result_ActV2;
import com.ellelor.setting.SomeMethods;
import com.ellelor.shealth.ShealthHandler;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.SharedPreferencesUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HSInputActivity extends Activity implements OnClickListener {
	private static String TAG = HSInputActivity.class.getSimpleName();
	
	private RelativeLayout rl_Date,rl_Time,rl_weight,rl_bodyFat,rl_boneMass,rl_bodyWater,rl_muscleMass,rl_DCI,rl_fatRating;
	private TextView et_Date,et_Time,et_weight,et_bodyFat,et_boneMass,et_bodyWater,et_muscleMass,et_DCI,et_fatRating,tv_DCI;
	private TextView tv_weight_unit,tv_bone_unit,tv_muscle_unit;
	private EditText et_note;
	private ImageView iv_back;
	private Button btn_done;
	private boolean is24Hour = true;
	/**
	 * Read once when the instance is built, so currentUserBean must already be set. 0 shows kg
	 * labels and pickers, 1 shows lbs, and any other value shows st.
	 */
	private int unit = AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getWeightUnit();
	/**
	 * The user's stored weight as text, set in onCreate. initPref uses it as the default when the
	 * "Weight" preference has never been saved.
	 */
	private String weightDef;

	/**
	 * The date text, a space, the time text and ":00", built on Done before it is parsed into
	 * jointTimeAfter.
	 */
	private String jointTimeBefore;
	/**
	 * The measure time parsed from jointTimeBefore by PublicMethod.String2TS, passed to
	 * addHSInputData as both measure time and note time.
	 */
	private long jointTimeAfter;
	/**
	 * Created at the end of onCreate and used only by addHSInputData to insert the two records.
	 */
	private DataBaseTools db;// 数据库
	
	/**
	 * 体脂肪值输入界面
	 */
	private void bodyfatPicker() {
		// Each picker method opens its activity only when Method.isFastDoubleClick() returns
		// false. The request code it passes picks the branch in onActivityResult that reads the
		// result.
		if (!Method.isFastDoubleClick()) {

			Intent intent = new Intent();
			String bodyfat = et_bodyFat.getText().toString();
			// A placeholder "--" or a zero becomes "05.0", and the value is left-padded to four
			// characters, so "5.0" is sent as "05.0".
			bodyfat = addZeroFront(getDefaultValue(bodyfat, "05.0"), 4);
			intent.putExtra("bodyfat", bodyfat);
			intent.setClass(this, HSNumberPickerBodyfat.class);
			startActivityForResult(intent, 2);
		}
	}

	/**
	 * 肌肉识别picker
	 */
	private void bodymusclePickerKg() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String musclemass = et_muscleMass.getText().toString();

			// The kg picker gets five characters: "35.2" becomes "035.2", and "--" becomes
			// "000.1".
			musclemass = addZeroFront(getDefaultValue(musclemass, "000.1"), 5);
			intent.putExtra("musclemass", musclemass);
			intent.setClass(this, HSNumberPickerMusclemass.class);
			startActivityForResult(intent, 5);
		}
	}
	
	/**
	 * 肌肉识别picker
	 */
	private void bodymusclePickerLbs() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String musclemass = et_muscleMass.getText().toString();

			// Formatted the same as the kg picker, but sent under the "musclemasslbs" key with
			// request code 50 so that onActivityResult reads "musclemasslbsBack".
			musclemass = addZeroFront(getDefaultValue(musclemass, "000.1"), 5);
			intent.putExtra("musclemasslbs", musclemass);
			intent.setClass(this, HSNumberPickerMusclemassLbs.class);
			startActivityForResult(intent, 50);
		}
	}
	
	/**
	 * 肌肉识别picker
	 */
	private void bodymusclePickerSt() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String musclemassStr = et_muscleMass.getText().toString();
			String  m = "00";
			String  n = "00.1";
			// St text has the form stone:pounds. The stone part is padded to two characters and
			// the pounds part to four after leading zeros are stripped, so "5:3.5" becomes
			// "05:03.5".
			if(musclemassStr.equals("--")){
				m = "00";
				n = "00.1";
			}else{
				m = addZeroFront(removeZero(musclemassStr.split(":")[0]),2);
				n = addZeroFront(removeZero(musclemassStr.split(":")[1]),4);
			}
			intent.putExtra("musclemassst", m+ ":" +n);
			intent.setClass(this, HSNumberPickerMusclemassSt.class);
			startActivityForResult(intent, 51);
		}
	}

	/**
	 * 身体内水量输入界面
	 */
	private void bodywaterPicker() {
		if (!Method.isFastDoubleClick()) {

			Intent intent = new Intent();
			String bodywater = et_bodyWater.getText().toString();
			bodywater = getDefaultValue(bodywater, "20.0");
			intent.putExtra("bodywater", bodywater);
			intent.setClass(this, HSNumberPickerBodywater.class);
			startActivityForResult(intent, 4);
		}
	}

	/**
	 * 骨量识别界面
	 */
	private void bonemassPickerKg() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String bonemass = et_boneMass.getText().toString();
			bonemass = getDefaultValue(bonemass, "1.0");
			intent.putExtra("bonemass", bonemass);
			intent.setClass(this, HSNumberPickerBonemass.class);
			startActivityForResult(intent, 3);
		}
	}
	
	/**
	 * 骨量识别界面
	 */
	private void bonemassPickerLbs() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String bonemass = et_boneMass.getText().toString();
			bonemass = getDefaultValue(bonemass, "02.2");
			intent.putExtra("bonemasslbs", bonemass);
			intent.setClass(this, HSNumberPickerBonemassLbs.class);
			startActivityForResult(intent, 30);
		}
	}
	
	/**
	 * 骨量识别界面
	 */
	private void bonemassPickerSt() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String bonemassStr = et_boneMass.getText().toString();
			String n = "02.2";
			if(bonemassStr.equals("--")){
				n = "02.2";
			}else {
				// Only the pounds part after ":" is kept. The stone part sent to the picker is
				// always 0, matching how initPref shows bone mass in st.
				n = bonemassStr.split(":")[1];
			}
			intent.putExtra("bonemassst", 0 + ":" +n);
			intent.setClass(this, HSNumberPickerBonemassSt.class);
			startActivityForResult(intent, 31);
		}
	}

	/**
	 * DCI输入界面
	 */
	private void dCIPicker() {
		if (!Method.isFastDoubleClick()) {

			Intent intent = new Intent();
			try {
				String value = "";
				String dci = et_DCI.getText().toString();
				// "--", "0" and "0.0" become "0001" before formatting, and "%04d" pads the
				// integer, so "150" is sent as "0150". Text that is not an integer throws, and the
				// catch leaves the "dci" extra unset.
				dci = ifNUllZero(getDefaultValue(dci, "0001"));
				
				value = String.format("%04d",Integer.valueOf(dci));
				
				
				intent.putExtra("dci", value);
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			// The picker opens even when the "dci" extra was not set.
			intent.setClass(this, HSNumberPickerDCI.class);
			startActivityForResult(intent, 6);
		}
	}

	/**
	 * 日期输入界面
	 */
	private void datePicker() {
		if (!Method.isFastDoubleClick()) {

			Intent intent = new Intent();
			String datePicker = et_Date.getText().toString();
			intent.putExtra("hsDate", datePicker);
			intent.setClass(this, HSDatePicker.class);
			startActivityForResult(intent, 8);
		}
	}

	/**
	 * 脂肪等级输入界面
	 */
	private void fatRatingPicker() {
		if (!Method.isFastDoubleClick()) {

			Intent intent = new Intent();

			String fatRating = et_fatRating.getText().toString();
			// Unlike the mass pickers, the rating is not padded: "--" or "0" becomes "01", and any
			// other text such as "5" is sent as it is.
			intent.putExtra("fatRating", ifNUllZero(getDefaultValue(fatRating, "01")));
			intent.setClass(this, HSNumberPickerFatrating.class);
			startActivityForResult(intent, 7);
		}
	}

	/**
	 * 根据当前的身高和体重计算BMI指数
	 * 
	 * @return
	 */
	private float getBMIValues(float height, float weight) {
		// Height is divided by 100, so it is treated as centimetres. With height 175 and weight
		// 70: 70 / (1.75 × 1.75) = 70 / 3.0625 ≈ 22.857.
		float bmi = 0f;
		bmi = weight / (height / 100 * (height / 100));
		try {
			BigDecimal big = new BigDecimal(bmi);
			// Rounds half-up to one decimal, giving 22.9 in the example. If height is 0 the
			// quotient is infinite, the BigDecimal constructor throws, and the unrounded value is
			// returned.
			big = big.setScale(1, BigDecimal.ROUND_HALF_UP);
			bmi = big.floatValue();
		} catch (Exception e) {
		}
		return bmi;
	}

	/**
	 * 时间输入界面
	 */
	private void timePicker() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String timePicker = et_Time.getText().toString();
			intent.putExtra("hsTime", timePicker);
			intent.setClass(this, HSTimePicker.class);
			startActivityForResult(intent, 9);
		}
	}

	/**
	 * 将数字转化为两位数的字符串形式
	 * 
	 * @param value
	 * @return
	 */
	private String transTime(int value) {
		String s = "";
		// Pads values below ten with one leading zero, so 7 gives "07" and 12 gives "12".
		if (value < 10) {
			s = "0" + value;
		} else {
			s = String.valueOf(value);
		}
		return s;
	}

	/**
	 * 体重输入界面
	 */
	private void weightPickerKg() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String weight = et_weight.getText().toString();
			// Pads to five characters with no default substitution, so "72.5" is sent as "072.5".
			weight = addZeroFront(weight, 5);
			intent.putExtra("weight", weight);
			intent.setClass(this, HSNumberPickerWeight.class);
			startActivityForResult(intent, 1);
		}
	}
	
	/**
	 * 体重输入界面
	 */
	private void weightPickerLbs() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String weight = et_weight.getText().toString();
			weight = addZeroFront(weight, 5);
			intent.putExtra("weightlbs", weight);
			intent.setClass(this, HSNumberPickerWeightLbs.class);
			startActivityForResult(intent, 10);
		}
	}
	
	/**
	 * 体重输入界面
	 */
	private void weightPickerSt() {
		if (!Method.isFastDoubleClick()) {
			Intent intent = new Intent();
			String weightStr = et_weight.getText().toString();
			// Splits the stone:pounds text without a "--" check. initPref always writes this field
			// in st form when unit is st, so both parts exist.
			String  m = addZeroFront(removeZero(weightStr.split(":")[0]),2);
			String  n = addZeroFront(removeZero(weightStr.split(":")[1]),4);
			intent.putExtra("weightst", m+ ":" +n);
			intent.setClass(this, HSNumberPickerWeightSt.class);
			startActivityForResult(intent, 11);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: 1, 10 and 11 are weight in kg, lbs and st; 3, 30 and 31 are bone mass; 5,
		// 50 and 51 are muscle mass; 2 is body fat, 4 body water, 6 DCI, 7 fat rating, 8 date and
		// 9 time.
		switch (requestCode) {
		case 1:
			if (data != null) {
				// A cancelled picker or a null intent leaves the field as it was.
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("weightBack");
					// Leading zeros are stripped and a bare leading point gets its zero back:
					// "072.5" becomes "72.5", and "000.5" becomes ".5" and then "0.5".
					et_weight.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;
		case 30:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("bonemasslbsBack");
					et_boneMass.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;
		case 31:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("bonemassstBack");
					// removeZero strips zeros from the start of the whole string, so "00:05.2"
					// becomes ":05.2", which this branch turns into "0:05.2". "10:05.2" is kept as
					// it is.
					if((addZeroPoint(removeZero(weightBack))).startsWith(":")){
						et_boneMass.setText("0"+addZeroPoint(removeZero(weightBack)));
					}else {
						et_boneMass.setText(addZeroPoint(removeZero(weightBack)));
					}
				}
			}
			break;
		case 50:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("musclemasslbsBack");
					et_muscleMass.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;
		case 51:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("musclemassstBack");
					if((addZeroPoint(removeZero(weightBack))).startsWith(":")){
						et_muscleMass.setText("0"+addZeroPoint(removeZero(weightBack)));
					}else {
						et_muscleMass.setText(addZeroPoint(removeZero(weightBack)));
					}
				}
			}
			break;
		case 11:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("weightstBack");
					if((addZeroPoint(removeZero(weightBack))).startsWith(":")){
						et_weight.setText("0"+addZeroPoint(removeZero(weightBack)));
					}else {
						et_weight.setText(addZeroPoint(removeZero(weightBack)));
					}
				}
			}
			break;
		case 2:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("bodyfatBack");
					// Expects at least four characters. A leading zero is dropped by taking
					// characters 1–3, so "05.0" becomes "5.0", while "25.3" keeps its first four
					// characters.
					if (weightBack.substring(0, 1).equals("0")) {
						weightBack = data.getExtras().getString("bodyfatBack").substring(1, 4);
						et_bodyFat.setText(weightBack);
					} else {
						weightBack = data.getExtras().getString("bodyfatBack").substring(0, 4);
						et_bodyFat.setText(weightBack);

					}
				}
			}
			break;
		case 3:
			if (data != null) {

				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("bonemassBack");
					et_boneMass.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;
		case 4:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("bodywaterBack");
					if (weightBack.substring(0, 1).equals("0")) {
						weightBack = data.getExtras().getString("bodywaterBack").substring(1, 4);
						et_bodyWater.setText(weightBack);
					} else {
						weightBack = data.getExtras().getString("bodywaterBack").substring(0, 4);
						et_bodyWater.setText(weightBack);

					}
				}
			}
			break;
		case 5:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("musclemassBack");
					et_muscleMass.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;
		case 6:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					// Keeps the first four characters and strips leading zeros, so "0150" becomes
					// "150" and "0000" becomes "0".
					String dciBack = data.getExtras().getString("dciBack").substring(0, 4);
					et_DCI.setText(removeZero(dciBack));

				}
			}
			break;
		case 7:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String fatratBack = data.getExtras().getString("fatratBack");
					
					// Two-digit rating: "05" becomes "5", and "12" stays "12".
					if (fatratBack.substring(0, 1).equals("0")) {
						fatratBack = data.getExtras().getString("fatratBack").substring(1, 2);
						et_fatRating.setText(fatratBack);
					} else {
						fatratBack = data.getExtras().getString("fatratBack").substring(0, 2);
						et_fatRating.setText(fatratBack);

					}
				}
			}
			break;
		case 8:// 日期输入
			if (data != null) {
				// A returned empty date string is ignored, so the field keeps its previous text.
				if (resultCode == RESULT_OK && !data.getExtras().getString("hsDateBack").equals("")
						&& data.getExtras().getString("hsDateBack") != null) {
					String DateBack = data.getExtras().getString("hsDateBack");
					et_Date.setText(DateBack);

				}
			}
			break;
		case 9:// 时间输入
			if (data != null) {
				if (resultCode == RESULT_OK && !data.getExtras().getString("hsTimeBack").equals("")
						&& data.getExtras().getString("hsTimeBack") != null) {
					String TimeBack = data.getExtras().getString("hsTimeBack");
					et_Time.setText(TimeBack);
				}
			}
			break;
			
		case 10:
			if (data != null) {
				if (resultCode == RESULT_OK) {
					String weightBack = data.getExtras().getString("weightlbsBack");
					et_weight.setText(addZeroPoint(removeZero(weightBack)));
				}
			}
			break;

		}

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_back:
			// Hides the soft keyboard, which the note field may have opened, then closes without
			// saving anything.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager inputmanger = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			finish();
			break;
		// Done reads each field, converts weight, bone and muscle mass from the shown unit to kg,
		// saves the record, stores the entries as defaults and opens the result screen.
		case R.id.btn_done:
			// 输入值按当前单位换算为kg
			String weight = Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_weight.getText().toString()) + " "
					+ tv_weight_unit.getText().toString());
			Log.i(TAG, "et_weight = " + et_weight.getText().toString());
			Log.i(TAG, "ifNUllZero = " +ifNUllZero(et_weight.getText().toString()));
			Log.i(TAG, "kg = " +weight);
			// Bone and muscle mass are converted with the weight label. initPref gives all three
			// labels the same unit text.
			String bonemass = Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_boneMass.getText().toString()) + " "
					+ tv_weight_unit.getText().toString());
			String muscleMass = Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_muscleMass.getText().toString()) + " "
					+ tv_weight_unit.getText().toString());
			// A weight that converts to zero, including an empty field or "--" turned into "0",
			// only shows a toast and keeps the screen open.
			if (Float.parseFloat((ifNUllZero(weight))) == 0 || ifNUllZero(weight).equals("--")) {
				Toast.makeText(this, getResources().getString(R.string.please_add_weight), Toast.LENGTH_SHORT).show();
			} else {
				try {
					Calendar now = Calendar.getInstance();

					// With the date field as written by initPref and time "08:05", this gives the
					// date, a space and "08:05:00". Seconds are always zero.
					jointTimeBefore = et_Date.getText().toString() + " " + et_Time.getText().toString() + ":"
							+ "00";

					jointTimeAfter = PublicMethod.String2TS(jointTimeBefore);
					LogUtils.i("手动输入日期的时间:" + et_Date.getText().toString() + "--当前时间" + System.currentTimeMillis());
					LogUtils.i("手动输入小时的时间:" + et_Time.getText().toString() + "--当前时间" + System.currentTimeMillis());
					LogUtils.i("手动输入秒的时间:" + TS2StringSecond(now.get(Calendar.SECOND)) + "--当前时间" + System.currentTimeMillis());
					LogUtils.i("手动输入的时间:" + jointTimeAfter + "--当前时间" + System.currentTimeMillis());
					// Empty or "--" fields are saved as 0. Single quotes in the note are doubled,
					// the SQL string-literal escape. A parse failure in any field skips the save
					// and the result screen, but finish() below still runs.
					String tempCurrenttsItemId = addHSInputData(jointTimeAfter,
							Float.parseFloat(ifNUllZero(weight)), Float.valueOf(ifNUllZero(et_bodyFat.getText().toString())),
							Float.parseFloat(ifNUllZero(bonemass)), Float.valueOf(ifNUllZero(et_bodyWater.getText().toString())),
							Float.parseFloat(ifNUllZero(muscleMass)), Float.valueOf(ifNUllZero(et_DCI.getText().toString())), 
							Integer.valueOf(ifNUllZero(et_fatRating.getText().toString())),
							et_note.getText().toString().replace("'", "''"));
					
					// Runs after the insert, so the stored defaults reflect what was just saved.
					// The result screen gets the new record id and the id returned by
					// TimeLine_ListData.getNextOnLineDataId for it.
					savePrefDatas();
					Intent i = new Intent(this, HS_Result_ActV2.class);
					Bundle bd = new Bundle();
					bd.putString("hsresult_currentItem", tempCurrenttsItemId);
					bd.putString("lastResultDataId", TimeLine_ListData.getNextOnLineDataId(this, tempCurrenttsItemId));
					i.putExtras(bd);
					startActivity(i);

					
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				
				
				finish();
			}

			break;

		case R.id.rl_Date:
			datePicker();
			break;
		case R.id.rl_Time:
			timePicker();
			break;
		case R.id.et_weight:
			// The field and its enclosing row dispatch identically. Each mass field picks its
			// picker by unit: 0 is kg, 1 is lbs, and anything else is st.
			if(unit==0){
				weightPickerKg();
			}else if(unit == 1){
				weightPickerLbs();
			}else {
				weightPickerSt();
			}
			
			break;
		case R.id.et_bodyFat:
			bodyfatPicker();
			break;
		case R.id.et_boneMass:
			if(unit==0){
				bonemassPickerKg();
			}else if(unit == 1) {
				bonemassPickerLbs();
			}else{
				bonemassPickerSt();
			}			
			break;
		case R.id.et_muscleMass:
			if(unit==0){
				bodymusclePickerKg();
			}else if(unit == 1) {
				bodymusclePickerLbs();
			}else {
				bodymusclePickerSt();
			}
			
			break;
		case R.id.et_bodyWater:
			bodywaterPicker();
			break;
		case R.id.et_DCI:
			dCIPicker();
			break;
		case R.id.et_fatRating:
			fatRatingPicker();
			break;
		case R.id.rl_weight:
			if(unit == 0){
				weightPickerKg();
			}else if(unit == 1){
				weightPickerLbs();
			}else {
				weightPickerSt();
			}
			break;
		case R.id.rl_bodyFat:
			bodyfatPicker();
			break;
		case R.id.rl_boneMass:
			if(unit == 0){
				bonemassPickerKg();
			}else if(unit == 1){
				bonemassPickerLbs();
			}else{
				bonemassPickerSt();
			}
			break;
		case R.id.rl_bodyWater:
			bodywaterPicker();
			break;
		case R.id.rl_muscleMass:
			if(unit == 0){
				bodymusclePickerKg();
			}else if(unit == 1){
				bodymusclePickerLbs();
			}else {
				bodymusclePickerSt();
			}
			break;
		case R.id.rl_DCI:
			dCIPicker();
			break;
		case R.id.rl_fatRating:
			fatRatingPicker();
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// initUI must run before initPref, because initPref writes into the views that initUI
		// looks up.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.ihealth_hs_input);
		weightDef = SomeMethods.getUserWeight() + "";
		initUI();
		initPref();

		// Reads the system 12/24-hour setting. A null value keeps the default of true.
		String format = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
		if (format != null) {
			if (format.equals("24")) {
				is24Hour = true;
			} else {
				is24Hour = false;
			}
		}
		db = new DataBaseTools(this);
	}



	@SuppressLint("SimpleDateFormat") 
	public String TS2StringSecond(long ts) {
		SimpleDateFormat dateFormat;
		Date d = new Date();
		// Treats ts as seconds since the epoch and formats only the seconds field. For the 0–59
		// seconds-of-minute value passed on Done, 7 gives "07" wherever the zone offset is whole
		// minutes. The result is used only in a log line.
		d.setTime(ts * 1000);
		dateFormat = new SimpleDateFormat("ss");
		return dateFormat.format(d);
	}

	public String addHSInputData(long measureTimeValue, float weight, float fat, float bone,
			float water, float musca, float dci,int vf, String note) {
		String phone_DataId = "";
		// BMI uses the current user's stored height and the weight already converted to kg.
		float bmi = getBMIValues(AppsDeviceParameters.currentUserBean.getCurrentUserInfo().getHeight(), weight);
		// The id joins "HS", the current epoch milliseconds and the kg weight, for example "HS" +
		// millis + "70.0". The main record and the upload record share it.
		phone_DataId = "HS" + System.currentTimeMillis() + weight;
		Data_TB_WeightonLineResult mData_TB_WeightonLineResult = new Data_TB_WeightonLineResult();
		mData_TB_WeightonLineResult.setMeasureTime(measureTimeValue);
		mData_TB_WeightonLineResult.setWeightValue(weight);
		mData_TB_WeightonLineResult.setFatValue(fat);
		mData_TB_WeightonLineResult.setBoneValue(bone);
		mData_TB_WeightonLineResult.setWaterValue(water);
		mData_TB_WeightonLineResult.setMuscaleValue(musca);
		mData_TB_WeightonLineResult.setDCI(dci);
		mData_TB_WeightonLineResult.setVisceraFatLevel(vf);
		mData_TB_WeightonLineResult.setNote(note);
		mData_TB_WeightonLineResult.setNoteTS(measureTimeValue);
		mData_TB_WeightonLineResult.setBMI(bmi);

		// Both records are marked measure type 1 and change type 1, with device id "HS" and
		// machine type "Manual". Location and weather values come from the static fields of
		// AppsDeviceParameters.
		mData_TB_WeightonLineResult.setMeasureType(1);
		mData_TB_WeightonLineResult.setChangeType(1);
		mData_TB_WeightonLineResult.setMood(0);
		mData_TB_WeightonLineResult.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		mData_TB_WeightonLineResult.setLastChangeTime(Method.getTS());

		mData_TB_WeightonLineResult.setLat(AppsDeviceParameters.lat);
		mData_TB_WeightonLineResult.setLon(AppsDeviceParameters.lon);
		mData_TB_WeightonLineResult.setMeasureTime(measureTimeValue);
		mData_TB_WeightonLineResult.setMechineDeviceID("HS");
		mData_TB_WeightonLineResult.setMechineType("Manual");
		mData_TB_WeightonLineResult.setPhoneCreateTime(Method.getTS());
		mData_TB_WeightonLineResult.setPhoneDataID(phone_DataId);
		mData_TB_WeightonLineResult.setTimeZone(Method.getTimeZone());
		mData_TB_WeightonLineResult.setActivity(0);
		mData_TB_WeightonLineResult.setHumidity(AppsDeviceParameters.humidity);
		mData_TB_WeightonLineResult.setTemp(AppsDeviceParameters.temp);
		mData_TB_WeightonLineResult.setVisibility(AppsDeviceParameters.pressure);
		mData_TB_WeightonLineResult.setWeather(AppsDeviceParameters.code);
		mData_TB_WeightonLineResult.setUsedUserid("0");
		mData_TB_WeightonLineResult.setIsMeVisiable(1);


		// The upload copy carries the same values and the same id as the main record, except that
		// isMeVisiable is not set on it.
		Data_TB_WeightonLineResult_Upload mData_TB_WeightonLineResult_Upload = new Data_TB_WeightonLineResult_Upload();
		mData_TB_WeightonLineResult_Upload.setMeasureTime(measureTimeValue);
		mData_TB_WeightonLineResult_Upload.setWeightValue(weight);
		mData_TB_WeightonLineResult_Upload.setFatValue(fat);
		mData_TB_WeightonLineResult_Upload.setBoneValue(bone);
		mData_TB_WeightonLineResult_Upload.setWaterValue(water);
		mData_TB_WeightonLineResult_Upload.setMuscaleValue(musca);
		mData_TB_WeightonLineResult_Upload.setDCI(dci);
		mData_TB_WeightonLineResult_Upload.setVisceraFatLevel(vf);
		mData_TB_WeightonLineResult_Upload.setNote(note);
		mData_TB_WeightonLineResult_Upload.setNoteTS(measureTimeValue);
		mData_TB_WeightonLineResult_Upload.setBMI(bmi);

		mData_TB_WeightonLineResult_Upload.setMeasureType(1);
		mData_TB_WeightonLineResult_Upload.setChangeType(1);
		mData_TB_WeightonLineResult_Upload.setMood(0);
		mData_TB_WeightonLineResult_Upload.setiHealthID(AppsDeviceParameters.CurrentUser_Name);
		mData_TB_WeightonLineResult_Upload.setLastChangeTime(Method.getTS());

		mData_TB_WeightonLineResult_Upload.setLat(AppsDeviceParameters.lat);
		mData_TB_WeightonLineResult_Upload.setLon(AppsDeviceParameters.lon);
		mData_TB_WeightonLineResult_Upload.setMeasureTime(measureTimeValue);
		mData_TB_WeightonLineResult_Upload.setMechineDeviceID("HS");
		mData_TB_WeightonLineResult_Upload.setMechineType("Manual");
		mData_TB_WeightonLineResult_Upload.setPhoneCreateTime(Method.getTS());
		mData_TB_WeightonLineResult_Upload.setPhoneDataID(phone_DataId);
		mData_TB_WeightonLineResult_Upload.setTimeZone(Method.getTimeZone());
		mData_TB_WeightonLineResult_Upload.setActivity(0);
		mData_TB_WeightonLineResult_Upload.setHumidity(AppsDeviceParameters.humidity);
		mData_TB_WeightonLineResult_Upload.setTemp(AppsDeviceParameters.temp);
		mData_TB_WeightonLineResult_Upload.setVisibility(AppsDeviceParameters.pressure);
		mData_TB_WeightonLineResult_Upload.setWeather(AppsDeviceParameters.code);
		mData_TB_WeightonLineResult_Upload.setUsedUserid("0");


		// The steps are chained: the SHealth hand-off and the upload-table insert happen only if
		// the main insert succeeds, and the user's weight is updated only if the upload insert
		// also succeeds.
		if (db.addData("TB_WEIGHTONLINERESULT", mData_TB_WeightonLineResult)) {
			Log.i(TAG, "手动输入HS4在线数据存储成功");
			
			Log.i("ShealthHandler", "上传到SHealth");
			LogUtils.i("HS手动输入上传");
			// Reads the SHealth user name stored under the ISLOGIN preferences.
			String user_name = SharedPreferencesUtils.getPreferenceString
					(Constants.ISLOGIN, "shealth_username");
			// The record is passed on as SHEALTH_INSERT_HS only when the stored shealth user name
			// matches the current user.
			if (user_name.equals(AppsDeviceParameters.CurrentUser_Name)) 
			{
				Message msg = new Message();
				msg.what = ShealthHandler.SHEALTH_INSERT_HS;
				msg.obj = mData_TB_WeightonLineResult;
				AppsDeviceParameters.shealthHandler.sendMessage(msg);
			}
			
			// Stores the copy in the upload table.
			if (db.addData("TB_WEIGHTONLINERESULT_UPLOAD", mData_TB_WeightonLineResult_Upload)) {
				Log.i(TAG, "手动输入HS4在线待上传数据存储成功");
				
				// The kg weight becomes the user's stored weight, which onCreate later reads back
				// as weightDef.
				if (SomeMethods.updateUserWeight(weight)) {
					Log.i(TAG, "手动输入更新用户表体重成功");
				} else {
					Log.e(TAG, "手动输入更新用户表体重失败");
				}
				
			} else {
				Log.e(TAG, "手动输入HS4在线待上传数据存储失败");
			}

		} else {
			Log.e(TAG, "手动输入HS4在线数据存储失败");
		}

		// The id is returned even when an insert failed, so the result screen may get an id with
		// no stored row.
		return phone_DataId;
	}

	/**
	 * 往正确输入的字符串前加零
	 * 
	 * @param str
	 * @param length
	 * @return
	 */
	public String addZeroFront(String str, int length) {
		StringBuffer s = new StringBuffer();
		// Left-pads with zeros up to length; longer strings are returned unchanged. "72.5" with
		// length 5 gives "072.5", and "" gives "00000".
		for (int i = 0; i < length - str.length(); i++) {
			s.append("0");
		}
		s.append(str);
		return s.toString();
	}

	/**
	 * 以“.”开头的字符串前补“0”
	 * 
	 * @param str
	 * @return
	 */
	public String addZeroPoint(String str) {
		String s = str;
		// Restores the zero that removeZero strips before a decimal point: ".5" becomes "0.5".
		if (str.startsWith(".")) {
			s = 0 + str;
		}
		return s;
	}

	/**
	 * 如果为空则取默认值
	 * 
	 * @param s
	 * @return
	 */
	public String getDefaultValue(String s, String ss) {
		// Only "--", "0.0" and "0" are replaced with the default. "00.0" or "" pass through
		// unchanged.
		if (s.equals("--") || s.equals("0.0") || s.equals("0")) {
			s = ss;
		}
		return s;
	}

	/**
	 * 如果为“”，还有“--”，则取“0”
	 * 
	 * @param s
	 * @return
	 */
	public String ifNUllZero(String s) {
		// Turns a placeholder or empty field into "0" so that it parses as a number.
		if (s.equals("--") || s.equals("")) {
			s = "0";
		}

		return s;
	}

	/**
	 * 初始化数据
	 */
	public void initPref() {
		// Calendar months start at 0, hence the +1. Month and day are padded to two digits to give
		// year-month-day.
		int month = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		String m = month < 10 ? "0" + String.valueOf(month) : String.valueOf(month);
		String d = day < 10 ? "0" + String.valueOf(day) : String.valueOf(day);
		String date = Calendar.getInstance().get(Calendar.YEAR) + "-" + m + "-" + d;
		et_Date.setText(date);

		// HOUR_OF_DAY gives a 24-hour "HH:mm" text whatever the system setting.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		String hh = hour < 10 ? "0" + String.valueOf(hour) : String.valueOf(hour);
		String mm = minute < 10 ? "0" + String.valueOf(minute) : String.valueOf(minute);
		String hm = hh + ":" + mm;
		et_Time.setText(hm);
		
		// All three mass labels get the same unit text. Done relies on this when it converts every
		// mass with tv_weight_unit.
		if(unit == 0){
			tv_weight_unit.setText(getResources().getString(R.string.kg));
			tv_bone_unit.setText(getResources().getString(R.string.kg));
			tv_muscle_unit.setText(getResources().getString(R.string.kg));
		}else if(unit == 1){
			tv_weight_unit.setText(getResources().getString(R.string.lbs));
			tv_bone_unit.setText(getResources().getString(R.string.lbs));
			tv_muscle_unit.setText(getResources().getString(R.string.lbs));
		}else{
			tv_weight_unit.setText(getResources().getString(R.string.st));
			tv_bone_unit.setText(getResources().getString(R.string.st));
			tv_muscle_unit.setText(getResources().getString(R.string.st));
		}

		// The preferences hold kg strings written by savePrefDatas. They are converted to the
		// current unit for display.
		SharedPreferences pref = getSharedPreferences("HSinput", Activity.MODE_PRIVATE);
		
		if(unit == 0){
			// Converted to the current unit, padded to five characters, then stripped of leading
			// zeros and given back a leading zero before the point.
			et_weight.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("Weight", weightDef)), 0), 5))));
			String addzero = addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 0), 5)));
			// A missing bone mass ("--" becomes "0") that comes out as "0.0" after formatting is
			// shown as "--".
			if (addzero.equals("0.0")) {
				et_boneMass.setText("--");
			} else
				et_boneMass.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 0), 5))));

			String addzeroHS = addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 0), 5)));
			if (addzeroHS.equals("0.0")) {
				et_muscleMass.setText("--");
			} else
				et_muscleMass.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 0), 5))));
		}else if(unit == 1){
			Log.i(TAG, "MuscleMass===="+pref.getString("MuscleMass", "--"));
			// The same steps as the kg branch, converting to unit 1.
			et_weight.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("Weight", weightDef)), 1), 5))));
			String addzero = addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 1), 5)));
			if (addzero.equals("0.0")) {
				et_boneMass.setText("--");
			} else
				et_boneMass.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 1), 5))));

			String addzeroHS = addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 1), 5)));
			if (addzeroHS.equals("0.0")) {
				et_muscleMass.setText("--");
			} else
				et_muscleMass.setText(addZeroPoint(removeZero(addZeroFront(Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 1), 5))));
		}else{
			Log.i(TAG, "weight==="+Method.weightConvert3(ifNUllZero(pref.getString("Weight", weightDef)), 2));
			Log.i(TAG, "boneMass==="+Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 2));
			Log.i(TAG, "muscleMass==="+Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 2));
			
			// In st the converted value is split at ":" into stone and pounds. Weight is shown as
			// a two-character stone part and a four-character pounds part.
			String weight = Method.weightConvert3(ifNUllZero(pref.getString("Weight", weightDef)), 2).split(":")[0];
			String stone = Method.weightConvert3(ifNUllZero(pref.getString("Weight", weightDef)), 2).split(":")[1];
			String boneMass = Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 2).split(":")[0];
			String boneMassLbs = Method.weightConvert3(ifNUllZero(pref.getString("BoneMass", "--")), 2).split(":")[1];
			String muscle = Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 2).split(":")[0];
			String muscleLbs = Method.weightConvert3(ifNUllZero(pref.getString("MuscleMass", "--")), 2).split(":")[1];
			
			et_weight.setText(addZeroFront(weight, 2)+":"+addZeroFront(stone, 4));
			
			String bonemassStr = addZeroFront(boneMass, 1)+":"+addZeroFront(boneMassLbs, 4);
			// Bone mass is shown as "0:pounds", dropping the stone part. An all-zero
			// value is shown as "--".
			if(bonemassStr.equals("0:00.0")){
				et_boneMass.setText("--");
			}else {
				et_boneMass.setText("0:"+addZeroFront(boneMassLbs, 4));
			}
			// Muscle mass keeps its stone part, unlike bone mass. An all-zero "0:00.0" is shown as
			// "--".
			String musclemassStr = addZeroFront(muscle, 1)+":"+addZeroFront(muscleLbs, 4);
			if(musclemassStr.equals("0:00.0")){
				et_muscleMass.setText("--");
			}else {
				et_muscleMass.setText(musclemassStr);
			}
		}
		
		// Percentages, DCI and fat rating are stored and shown as the field text, with no unit
		// conversion. They start as "--" when never saved.
		et_bodyFat.setText(pref.getString("BodyFat", "--"));
		et_bodyWater.setText(pref.getString("BodyWater", "--"));
		et_DCI.setText(pref.getString("DCI", "--"));
		et_fatRating.setText(pref.getString("FatRating", "--"));

	}

	/**
	 * 初始化界面控件控件
	 */
	public void initUI() {
		rl_Date = (RelativeLayout) findViewById(R.id.rl_Date);
		rl_Time = (RelativeLayout) findViewById(R.id.rl_Time);
		rl_weight = (RelativeLayout) findViewById(R.id.rl_weight);
		rl_bodyFat = (RelativeLayout) findViewById(R.id.rl_bodyFat);
		rl_boneMass = (RelativeLayout) findViewById(R.id.rl_boneMass);
		rl_bodyWater = (RelativeLayout) findViewById(R.id.rl_bodyWater);
		rl_muscleMass = (RelativeLayout) findViewById(R.id.rl_muscleMass);
		rl_DCI = (RelativeLayout) findViewById(R.id.rl_DCI);
		rl_fatRating = (RelativeLayout) findViewById(R.id.rl_fatRating);

		iv_back = (ImageView) findViewById(R.id.iv_back);
		et_Date = (TextView) findViewById(R.id.et_Date);
		et_Time = (TextView) findViewById(R.id.et_Time);
		et_weight = (TextView) findViewById(R.id.et_weight);
		et_bodyFat = (TextView) findViewById(R.id.et_bodyFat);
		et_boneMass = (TextView) findViewById(R.id.et_boneMass);
		et_bodyWater = (TextView) findViewById(R.id.et_bodyWater);
		et_muscleMass = (TextView) findViewById(R.id.et_muscleMass);
		et_DCI = (TextView) findViewById(R.id.et_DCI);
		et_fatRating = (TextView) findViewById(R.id.et_fatRating);
		et_note = (EditText) findViewById(R.id.et_note);

		btn_done = (Button) findViewById(R.id.btn_done);
		
		tv_weight_unit = (TextView) findViewById(R.id.tv_weight_unit);
		tv_bone_unit = (TextView) findViewById(R.id.tv_bone_unit);
		tv_muscle_unit = (TextView) findViewById(R.id.tv_muscle_unit);

		// TYPE_NULL stops these fields from taking typed text. A tap reaches onClick, which opens
		// the matching picker.
		et_Date.setInputType(InputType.TYPE_NULL);
		et_Time.setInputType(InputType.TYPE_NULL);
		et_weight.setInputType(InputType.TYPE_NULL);
		et_bodyFat.setInputType(InputType.TYPE_NULL);
		et_boneMass.setInputType(InputType.TYPE_NULL);
		et_bodyWater.setInputType(InputType.TYPE_NULL);
		et_muscleMass.setInputType(InputType.TYPE_NULL);
		et_DCI.setInputType(InputType.TYPE_NULL);
		et_fatRating.setInputType(InputType.TYPE_NULL);

		// The value field and its enclosing row are both registered, so tapping either one opens
		// the same picker. The note field is registered too but has no case in onClick.
		et_weight.setOnClickListener(this);
		et_bodyFat.setOnClickListener(this);
		et_boneMass.setOnClickListener(this);
		et_bodyWater.setOnClickListener(this);
		et_muscleMass.setOnClickListener(this);
		et_DCI.setOnClickListener(this);
		et_fatRating.setOnClickListener(this);
		et_note.setOnClickListener(this);

		iv_back.setOnClickListener(this);

		rl_Date.setOnClickListener(this);
		rl_Time.setOnClickListener(this);
		rl_weight.setOnClickListener(this);
		rl_bodyFat.setOnClickListener(this);
		rl_boneMass.setOnClickListener(this);
		rl_bodyWater.setOnClickListener(this);
		rl_muscleMass.setOnClickListener(this);
		rl_DCI.setOnClickListener(this);
		rl_fatRating.setOnClickListener(this);
		btn_done.setOnClickListener(this);
		
		tv_DCI = (TextView) findViewById(R.id.tv_DCI);
		//修改多语言值过长时textSize的大小
		if(getResources().getString(R.string.string76).length()>=30){
			tv_DCI.setTextSize(14);
		}
	}

	public String removeZero(String str) {
		// Strips all leading zeros. An all-zero or empty string becomes "0", so "000" gives "0"
		// and "00.5" gives ".5".
		String string = str.replaceFirst("^0*", "");
		if (string.equals("")) {
			string = "0";
		}
		return string;
	}

	/**
	 * 保存输入的数据
	 */
	public void savePrefDatas() {
		// Stores what the fields show so initPref can prefill them next time. Percentages, DCI and
		// rating are stored as raw text, which may be "--".
		SharedPreferences sp = getSharedPreferences("HSinput", Activity.MODE_PRIVATE);
		SharedPreferences.Editor mEditor = sp.edit();
		mEditor.putString("BodyFat", et_bodyFat.getText().toString());
		mEditor.putString("BodyWater", et_bodyWater.getText().toString());
		mEditor.putString("DCI", et_DCI.getText().toString());
		mEditor.putString("FatRating", et_fatRating.getText().toString());
		try {
			// The masses are stored in kg, converted from the shown unit as on Done, so a change
			// of unit still prefills correctly.
			mEditor.putString("Weight",
					Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_weight.getText().toString()) + " "
							+ tv_weight_unit.getText().toString()));
			mEditor.putString("BoneMass",
					Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_boneMass.getText().toString()) + " "
							+ tv_weight_unit.getText().toString()));
			mEditor.putString("MuscleMass",
					Method.getWeightfromSTorLBtoKG_DataBase(ifNUllZero(et_muscleMass.getText().toString()) + " "
							+ tv_weight_unit.getText().toString()));
		} catch (Exception e) {
			e.printStackTrace();
		}
		// commit() writes synchronously, before the result screen starts.
		mEditor.commit();
		// Sets Frame_Center's static indicator to item 1 after each save.
		Frame_Center.mIndicator.setCurrentItem(1);
	}

}
