/*
 * Lets the user enter a blood-pressure reading by hand (date, time, systolic, diastolic, pulse and
 * a note), stores it and opens the result screen. Each value is chosen in a separate picker
 * activity started with startActivityForResult under its own request code: 1 SYS, 2 DIA, 3 pulse,
 * 4 SYS kPa, 5 DIA kPa, 6 date and 7 time. onActivityResult writes each reply back into its field.
 * The unit flag selects mmHg or kPa pickers and labels, while the database and the "BPinput"
 * preferences get mmHg, converted from kPa when needed. The last saved SYS, DIA and pulse from
 * those preferences prefill the fields on the next open.
 */
package com.ellelor.input.bp;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings.System;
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
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.bp.BP_Result_ActV2;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BPInputActivity extends Activity implements OnClickListener {
	private String TAG="BPInputActivity";
	// bp
	private TextView et_Date;
	private TextView et_Time;
	private TextView et_SYS;
	private TextView et_DIA;
	private TextView et_Pulse;
	private EditText et_Note;
	private RelativeLayout rl_Date;
	private RelativeLayout rl_Time;
	private RelativeLayout rl_SYS;
	private RelativeLayout rl_DIA;
	private RelativeLayout rl_Pulse;
	private Button btn_done;
	private ImageView iv_back;
	private BP_Test_SaveDataBase mBP_Test_SaveDataBase;
	private TextView tv_sys_unit;
	private TextView tv_dia_unit;
	
	/**
	 * The date and time text joined as date + " " + time + ":00", and the timestamp
	 * PublicMethod.String2TS makes from it; both are set only when Done is pressed.
	 */
	private String jointTimeBefore;
	private long jointTimeAfter;
	
	/**默认1\kpa 0\mmHg*/
	private int unit= AppsDeviceParameters.currentUserBean.getCurrentUserUnit().getBPUnit();
	private boolean is24Hour=true;
	
	//默认值mmhg
	private String sysDefaultValue="120";
	/**
	 * Three-character strings with a leading zero; getSysDiaValue and getPulseValue drop that
	 * zero, so "080" is shown as "80".
	 */
	private String diaDefaultValue="080";
	private String pulseDefaultValue="080";
	//默认值kpa
	private String sysDefaultValue_kpa="16.0";
	private String diaDefaultValue_kpa="16.0";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_inputinfo);

		// The shared database helper is initialised with this activity before the views exist; the
		// Done handler writes through it.
		mBP_Test_SaveDataBase = BP_Test_SaveDataBase.getInstance();
		mBP_Test_SaveDataBase.init(BPInputActivity.this);

		initViews();

	}

	private void initViews() {
		iv_back = (ImageView) findViewById(R.id.iv_back);
		rl_Date = (RelativeLayout) findViewById(R.id.rl_Date);
		rl_Time = (RelativeLayout) findViewById(R.id.rl_Time);
		rl_SYS = (RelativeLayout) findViewById(R.id.rl_SYS);
		rl_DIA = (RelativeLayout) findViewById(R.id.rl_DIA);
		rl_Pulse = (RelativeLayout) findViewById(R.id.rl_Pulse);
		et_Date = (TextView) findViewById(R.id.et_Date);
		et_Time = (TextView) findViewById(R.id.et_Time);
		et_SYS = (TextView) findViewById(R.id.et_SYS);
		et_DIA = (TextView) findViewById(R.id.et_DIA);
		et_Pulse = (TextView) findViewById(R.id.et_Pulse);
		et_Note = (EditText) findViewById(R.id.et_BPNote);
		btn_done = (Button) findViewById(R.id.btn_done);

		// Calendar.MONTH is 0-based, hence the +1; month and day are padded to two digits (month 3
		// becomes "03") to give the year-MM-dd form that BPDatePicker parses and returns.
		int month = Integer.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
		int date = Calendar.getInstance().get(Calendar.DATE);
		String m;
		String d;
		if (month < 10) {
			m = "0" + String.valueOf(month);
		} else {
			m = String.valueOf(month);
		}
		if (date < 10) {
			d = "0" + String.valueOf(date);
		} else {
			d = String.valueOf(date);
		}
		String sbMonth = Calendar.getInstance().get(Calendar.YEAR) + "-" + m + "-" + d;
		et_Date.setText(sbMonth);

		// HOUR_OF_DAY gives 24-hour time, padded so 9 and 5 become "09:05"; the Done handler
		// appends ":00" to this text.
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		String h;
		String min;
		if (hour < 10) {
			h = "0" + String.valueOf(hour);
		} else {
			h = String.valueOf(hour);
		}
		if (minute < 10) {
			min = "0" + String.valueOf(minute);
		} else {
			min = String.valueOf(minute);
		}
		String sbHour = h + ":" + min;
		et_Time.setText(sbHour);
		// TYPE_NULL keeps the soft keyboard from opening, so these fields change only through
		// the pickers.
		et_Date.setInputType(InputType.TYPE_NULL);
		et_Time.setInputType(InputType.TYPE_NULL);
		et_SYS.setInputType(InputType.TYPE_NULL);
		et_DIA.setInputType(InputType.TYPE_NULL);
		et_Pulse.setInputType(InputType.TYPE_NULL);
		// Both the value text and its surrounding row open the same picker, so either can be
		// tapped.
		et_SYS.setOnClickListener(this);
		et_DIA.setOnClickListener(this);
		et_Pulse.setOnClickListener(this);

		iv_back.setOnClickListener(this);
		rl_Date.setOnClickListener(this);
		rl_Time.setOnClickListener(this);
		rl_SYS.setOnClickListener(this);
		rl_DIA.setOnClickListener(this);
		rl_Pulse.setOnClickListener(this);
		et_Note.setOnClickListener(this);
		btn_done.setOnClickListener(this);

		tv_sys_unit = (TextView) findViewById(R.id.tv_bpInput_sys_unit);
		tv_dia_unit = (TextView) findViewById(R.id.tv_bpInput_dia_unit);
		
		if (unit == 1) {
			tv_sys_unit.setText(getResources().getString(R.string.historypage_bp_unit_kpa));
			tv_dia_unit.setText(getResources().getString(R.string.historypage_bp_unit_kpa));
		} else {
			tv_sys_unit.setText(getResources().getString(R.string.historypage_bp_unit_mmhg));
			tv_dia_unit.setText(getResources().getString(R.string.historypage_bp_unit_mmhg));
		}

		// Prefill with the last saved reading. In mmHg the stored strings are shown as they are;
		// on first use the defaults give "120" and "80".
		SharedPreferences readPrefer = getSharedPreferences("BPinput", Activity.MODE_PRIVATE);
		if(unit==0){
			et_SYS.setText(readPrefer.getString("SYS", getSysDiaValue(unit, sysDefaultValue, sysDefaultValue_kpa)));
			et_DIA.setText(readPrefer.getString("DIA", getSysDiaValue(unit, diaDefaultValue, diaDefaultValue_kpa)));
		}else {
			try {
				// The stored values are mmHg, so the defaults are taken in mmHg too (unit 0).
				float bp_unit_setMmgh = Float.parseFloat(readPrefer.getString("SYS", getSysDiaValue(0, sysDefaultValue, sysDefaultValue_kpa)));
				// Stored values are mmHg, so each is converted with Method.MmghToKpa and shown as
				// String.valueOf of the result. If parsing fails, the exception is only logged and
				// any field not yet set keeps its layout text.
				et_SYS.setText(String.valueOf(Method.MmghToKpa(bp_unit_setMmgh)));
				float bp_unit_setMmgh_dia = Float.parseFloat(readPrefer.getString("DIA", getSysDiaValue(0, diaDefaultValue, diaDefaultValue_kpa)));
				et_DIA.setText(String.valueOf(Method.MmghToKpa(bp_unit_setMmgh_dia)));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		// Pulse is stored and shown unpadded; the default "080" becomes "80".
		et_Pulse.setText(readPrefer.getString("Pulse", getPulseValue(pulseDefaultValue)));
		//24小时制
		String hasSetTime=System.getString(this.getContentResolver(), System.TIME_12_24);
		if(hasSetTime!=null){
			if(hasSetTime.equals("24")){
				is24Hour=true;
			}else{
				is24Hour=false;
			}
		}
	}
	
	/**
	 * Takes seconds since the epoch, multiplies them by 1000 into milliseconds and returns only
	 * the two-digit seconds field, so 65 gives "05".
	 */
	@SuppressLint("SimpleDateFormat")
	public String TS2StringSecond(long time) {
		Date d = new Date();
		d.setTime(time * 1000l);
		SimpleDateFormat sdf = new SimpleDateFormat("ss");
		return sdf.format(d);
	}

	/**
	 * 数字字符补0,length=要补其长度长度,str=数字字符串
	 **/
	public String addZeroFront(String str, int length) {
		// Left-pads to length, and longer strings are returned unchanged. ("8.5", 4) gives
		// "08.5", while "16.0" stays as it is.
		StringBuffer sb = new StringBuffer();
		for (int a = 0; a < length - str.length(); a++) {
			sb.append("0");
		}
		sb.append(str);
		return sb.toString();
	}

	/**
	 * 弹出日期选择
	 */
	public void datePicker() {
		// Method.isFastDoubleClick filters rapid repeated taps so one tap opens one picker. The
		// current text is passed so the picker opens at it, and request code 6 routes the reply
		// back to onActivityResult.
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("bpDate", et_Date.getText().toString());
			mIntent.setClass(BPInputActivity.this, BPDatePicker.class);
			startActivityForResult(mIntent, 6);
		} 

	}

	/**
	 * Drops one leading zero from a three-character string by keeping characters 1 and 2, so "080"
	 * gives "80"; any string not starting with "0" is returned unchanged.
	 */
	public String getPulseValue(String s) {
		String pattern = s;
		String s1 = pattern.substring(0, 1);
		if (s1.equals("0")) {
			pattern = pattern.substring(1, 3);
		}
		return pattern;
	}
	
	/**
	 * With _unit 0 the mmhg string is handled like getPulseValue ("080" gives "80"). Otherwise a
	 * leading zero is dropped from kpa while keeping three characters, so "08.5" gives "8.5" and
	 * "16.0" is returned unchanged.
	 */
	public String getSysDiaValue(int _unit, String mmhg, String kpa){
		String sys0 = null;
		String sys1 = null;
		String str = null;
		if(_unit == 0){
			sys0=mmhg.substring(0, 1);
			str=mmhg;
			if (sys0.equals("0")) {
				sys1= mmhg.substring(1, 3);
				str=sys1;
			} 
		}else {
			sys0=kpa.substring(0, 1);
			str=kpa;
			if (sys0.equals("0")) {
				sys1= kpa.substring(1, 4);
				str=sys1;
			} 
		}
		return str;
	}

	/**
	 * DIA数据选择
	 */
	public void numberPickerDIA() {
		// Opens the mmHg DIA picker at the shown value; the reply returns under request code 2.
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("dia", et_DIA.getText().toString());
			mIntent.setClass(BPInputActivity.this, BPNumberPickerDIA.class);
			startActivityForResult(mIntent, 2);
		} 

	}

	/**
	 * SYS数据选择
	 */
	public void numberPickerSYS() {
		// Opens the mmHg SYS picker at the shown value; the reply returns under request code 1.
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("sys", et_SYS.getText().toString());
			mIntent.setClass(BPInputActivity.this, BPNumberPickerSYS.class);
			startActivityForResult(mIntent, 1);
		} 

	}

	/**
	 * SYS数据选择kpa
	 */
	public void numberPickerSYSkpa() {
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			// kPa values are padded to four characters, so "8.5" is sent as "08.5"; the reply
			// under request code 4 has that zero stripped again.
			mIntent.putExtra("sys_kpa", addZeroFront(et_SYS.getText().toString(), 4));
			mIntent.setClass(BPInputActivity.this, BPNumberPickerSYSkpa.class);
			startActivityForResult(mIntent, 4);
		} 
	}
	/**
	 * DIA数据选择kpa
	 */
	public void numberPickerDIAkpa() {
		if (!Method.isFastDoubleClick()) {
			
			Intent mIntent = new Intent();
			// Same padding as the SYS kPa picker; the reply returns under request code 5.
			mIntent.putExtra("dia_kpa", addZeroFront(et_DIA.getText().toString(), 4));
			mIntent.setClass(BPInputActivity.this, BPNumberPickerDIAkpa.class);
			startActivityForResult(mIntent, 5);
		
		} 
	}

	public void timePicker() {
		// The current "HH:mm" text seeds the time picker, and the reply returns under request code
		// 7.
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("bpTime", et_Time.getText().toString());
			mIntent.setClass(BPInputActivity.this, BPTimePicker.class);
			startActivityForResult(mIntent, 7);
		} 

	}

	/**
	 * Pickers回调方法
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Each case matches the request code of one picker launched above, and each ignores a
		// missing result or one not marked RESULT_OK.
		switch (requestCode) {
		case 1:
			if (data != null && resultCode == RESULT_OK) {
				// A reply starting with "0" is a padded three-digit value, so only characters 1
				// and 2 are kept ("095" gives "95"); any other reply is used whole.
				String regDate = data.getExtras().getString("sysBack").substring(0, 1);
				if (regDate.equals("0")) {
					String s = data.getExtras().getString("sysBack").substring(1, 3);
					// SYS must stay above the current DIA. A picked value equal to or below it
					// shows a toast and sets SYS to the DIA text, so with DIA 80 a picked "075"
					// leaves SYS at 80.
					if(Integer.valueOf(s)<=Integer.valueOf(et_DIA.getText().toString())){
						Toast.makeText(BPInputActivity.this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
						et_SYS.setText(et_DIA.getText().toString());
					}else {
						et_SYS.setText(s);
					}
				} else {
					String s = data.getExtras().getString("sysBack");
					if(Integer.valueOf(s)<=Integer.valueOf(et_DIA.getText().toString())){
						Toast.makeText(BPInputActivity.this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
						et_SYS.setText(et_DIA.getText().toString());
					}else{
						et_SYS.setText(s);
					}
				}
			}
			break;
		case 2:
			if (data != null && resultCode == RESULT_OK) {
				String regDate = data.getExtras().getString("diaBack").substring(0, 1);
				if (regDate.equals("0")) {
					String s = data.getExtras().getString("diaBack").substring(1, 3);
					// Mirror of the SYS rule: a DIA at or above the current SYS is replaced by the
					// SYS text.
					if(Integer.valueOf(s)>=Integer.valueOf(et_SYS.getText().toString())){
						Toast.makeText(BPInputActivity.this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
						et_DIA.setText(et_SYS.getText().toString());
					}else {
						et_DIA.setText(s);
					}
				} else {
					String s = data.getExtras().getString("diaBack");
					if(Integer.valueOf(s)>=Integer.valueOf(et_SYS.getText().toString())){
						Toast.makeText(BPInputActivity.this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
						et_DIA.setText(et_SYS.getText().toString());
					}else {
						et_DIA.setText(s);
					}
				}
			}
			break;
		case 3:
			if (data != null && resultCode == RESULT_OK) {
				String regDate = data.getExtras().getString("pulseBack").substring(0, 1);
				if (regDate.equals("0")) {
					String s = data.getExtras().getString("pulseBack").substring(1, 3);
					et_Pulse.setText(s);
				} else {
					String s = data.getExtras().getString("pulseBack");
					et_Pulse.setText(s);
				}
			}
			break;
		case 4:
			if (data != null && resultCode == RESULT_OK) {
				// kPa replies are four characters, and a leading zero drops to three ("08.5" gives
				// "8.5"). No SYS/DIA comparison is made here; Done checks the order before saving.
				String regDate = data.getExtras().getString("sysBackKpa").substring(0, 1);
				if (regDate.equals("0")) {
					String s = data.getExtras().getString("sysBackKpa").substring(1, 4);
					et_SYS.setText(s);
				} else {
					String s = data.getExtras().getString("sysBackKpa");
					et_SYS.setText(s);
				}
			}
			break;
		case 5:
			if (data != null && resultCode == RESULT_OK) {
				String regDate = data.getExtras().getString("diaBackKpa").substring(0, 1);
				if (regDate.equals("0")) {
					String s = data.getExtras().getString("diaBackKpa").substring(1, 4);
					et_DIA.setText(s);
				} else {
					String s = data.getExtras().getString("diaBackKpa");
					et_DIA.setText(s);
				}
			}
			break;
		case 6:
			if (data != null && resultCode == RESULT_OK) {
				// Only a non-null, non-empty returned date replaces the field, so an empty reply
				// keeps the previous date.
				if (data.getExtras().getString("bpDateBack") != null
						&& !data.getExtras().getString("bpDateBack").equals("")) {
					String bpDate = data.getExtras().getString("bpDateBack");
					et_Date.setText(bpDate);
				}
			}
		case 7:
			if (data != null && resultCode == RESULT_OK) {
				if (data.getExtras().getString("bpTimeBack") != null
						&& !data.getExtras().getString("bpTimeBack").equals("")) {
					String bpTime = data.getExtras().getString("bpTimeBack");
					et_Time.setText(bpTime);
				}
			}	
			break;
			default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_Date:
			datePicker();
			break;
		case R.id.rl_Time:
			timePicker();
			break;
		// The row and its value text share this branch: unit 0 opens the mmHg picker and any other
		// unit the kPa picker.
		case R.id.rl_SYS:
			if (unit == 0) {
				numberPickerSYS();
			} else {
				numberPickerSYSkpa();
			}
			break;
		case R.id.et_SYS:
			if (unit == 0) {
				numberPickerSYS();
			} else {
				numberPickerSYSkpa();
			}
			break;
		case R.id.rl_DIA:
			if (unit == 0) {
				numberPickerDIA();
			} else {
				numberPickerDIAkpa();
			}
			break;
		case R.id.et_DIA:
			if (unit == 0) {
				numberPickerDIA();
			} else {
				numberPickerDIAkpa();
			}
			break;
		case R.id.et_Pulse:
			numberPickerPulse();
			break;
		case R.id.rl_Pulse:
			numberPickerPulse();
			break;
		case R.id.iv_back:

			// Hides the soft keyboard, which the note field can open, before closing;
			// peekDecorView can return null, hence the check.
			View view = getWindow().peekDecorView();
			if (view != null) {
				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
			}
			finish();
			break;
		case R.id.btn_done:
			try {
				Calendar.getInstance();
				
				// A date and "09:05" become "<date> 09:05:00" before String2TS turns the text into
				// a timestamp.
				jointTimeBefore=et_Date.getText().toString()+" "+et_Time.getText().toString()+":"+"00";
				jointTimeAfter=PublicMethod.String2TS(jointTimeBefore);
				
				/**
				 * 保持数据为mmhg
				 */
				if (unit == 0) {
					
					// SYS at or below DIA is refused with a toast, and nothing is saved. Otherwise
					// the note has each ' doubled, the escaping used by SQL string literals,
					// before inputSaveOnlineData stores the reading.
					if (Float.valueOf(et_SYS.getText().toString()) <= Float.valueOf(et_DIA.getText().toString())) {
						Toast.makeText(this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
						
						return;
					}
					//在线数据保存本地
					String _id = mBP_Test_SaveDataBase.inputSaveOnlineData(
							jointTimeAfter,
							Float.valueOf(et_SYS.getText().toString()),
							Float.valueOf(et_DIA.getText().toString()),
							Integer.valueOf(et_Pulse.getText().toString()),
							et_Note.getText().toString().replace("'", "''"));
					// After the insert, the shown values are kept as the next prefill, the
					// measuring tab is selected through Frame_Center.mIndicator, and the result
					// screen opens on the id returned by the insert.
					savePrefDatas();
					Log.i(TAG, "mmhg保存数据成功");
					//选中测量界面
					Frame_Center.mIndicator.setCurrentItem(1);
					//跳转至BP结果页
					Intent mIntent = new Intent();
					mIntent.putExtra("bpresult_currentItem", _id);
					mIntent.setClass(BPInputActivity.this, BP_Result_ActV2.class);
					startActivity(mIntent);
					finish();
				} else {
					// kPa values pass through Method.KpaToMmgh for both the comparison and the
					// insert, so the database receives mmHg in either unit; a refused reading
					// leaves this screen open.
					if(Method.KpaToMmgh(Float.valueOf(et_SYS.getText().toString())) <= Method.KpaToMmgh(Float.valueOf(et_DIA.getText().toString()))){
						Toast.makeText(this, getResources().getString(R.string.main_sys_short_diastolic), Toast.LENGTH_SHORT).show();
					}
					else {
						//在线数据保存本地
						String _id = mBP_Test_SaveDataBase.inputSaveOnlineData(
								jointTimeAfter,
								Method.KpaToMmgh(Float.valueOf(et_SYS.getText().toString())),
								Method.KpaToMmgh(Float.valueOf(et_DIA.getText().toString())),
								Integer.valueOf(et_Pulse.getText().toString()),
								et_Note.getText().toString().replace("'", "''"));
						savePrefDatas();
						//选中测量界面
						Frame_Center.mIndicator.setCurrentItem(1);
						//跳转至BP结果页
						Intent mIntent = new Intent();
						mIntent.putExtra("bpresult_currentItem", _id);
						mIntent.setClass(BPInputActivity.this, BP_Result_ActV2.class);
						startActivity(mIntent);
						finish();
					}
				}
			} catch (NumberFormatException e) {
				// A field that does not parse as a number stops the save before the insert call is
				// made, with only a stack trace, and the screen stays open.
				e.printStackTrace();
			}
			break;
		}
	}
	/**
	 * Pulse数据选择
	 */
	public void numberPickerPulse() {
		// Opens the pulse picker at the shown value; the reply returns under request code 3.
		if (!Method.isFastDoubleClick()) {
			Intent mIntent = new Intent();
			mIntent.putExtra("pulse", et_Pulse.getText().toString());
			mIntent.setClass(BPInputActivity.this, BPNumberPickerPulse.class);
			startActivityForResult(mIntent, 3);
		} 
	}
	
	/**
	 * 记录SharedPreferences
	 */
	public void savePrefDatas() {
		// In kPa mode SYS and DIA are stored as mmHg floats from Method.KpaToMmgh, so initViews
		// can convert them back. commit writes synchronously before the caller finishes the
		// activity.
		SharedPreferences userinfo = getSharedPreferences("BPinput", Activity.MODE_PRIVATE);
		SharedPreferences.Editor userinfoEdit = userinfo.edit();
		if (unit == 0) {
			userinfoEdit.putString("SYS", et_SYS.getText().toString());
			userinfoEdit.putString("DIA", et_DIA.getText().toString());
		} else {
			try {
				userinfoEdit.putString("SYS", String.valueOf(Method.KpaToMmgh(Float.parseFloat(et_SYS.getText().toString()))));
				userinfoEdit.putString("DIA", String.valueOf(Method.KpaToMmgh(Float.parseFloat(et_DIA.getText().toString()))));
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
		}
		userinfoEdit.putString("Pulse", et_Pulse.getText().toString());
		userinfoEdit.commit();
	}
	//去掉前面的"0"
	public String removeZero(String s) {
		// Strips every leading zero with the regex ^0*, returning "0" when nothing is left, so
		// "007" gives "7" and "000" gives "0".
		String del0 = s.replaceFirst("^0*", "");
		String newDel0 = del0;
		if(del0.equals("")){
			newDel0="0";
		}
		return newDel0;
	}
}
