/*
 * Collects one reading: a date, a time, three numeric values (PO, PR, PI) and a note. It hands
 * them to the PO_Input_SaveDataBase singleton and opens PO_Result_ActV2 with the item that call
 * returns. onCreate fills the views with the current date and time, and with the PO/PR/PI texts
 * last saved in the "POinput" preferences. Tapping a row starts a picker activity with
 * startActivityForResult (request codes 0 to 4), and onActivityResult writes the picker's reply
 * back into the matching view. On Done the values are parsed, stored and remembered as next
 * defaults, and the screen finishes.
 */
package com.ellelor.input.po;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputType;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.Frame_Center;
import com.ellelor.result.po.PO_Result_ActV2;
import com.ellelor.test.po.PO_Input_SaveDataBase;
import com.ellelor.utils.Method;
import com.ellelor.utils.PublicMethod;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class POInputActivity extends Activity implements OnClickListener{


	private static String TAG = POInputActivity.class.getSimpleName();
	
	/**
	 * Shared store taken in onCreate; init must run with this activity before addInputOnlineData
	 * is called on Done.
	 */
	private PO_Input_SaveDataBase podata;
	
	private ImageView iv_back;
	private RelativeLayout rl_Date;
	private RelativeLayout rl_Time;
	private RelativeLayout rl_PO;
	private RelativeLayout rl_PR;
	private RelativeLayout rl_PI;
	private EditText et_Note;
	private Button btn_done;
	
	private TextView et_Date;
	private TextView et_Time;
	private TextView et_PO;
	private TextView et_PR;
	private TextView et_PI;
	

	/**
	 * Fallbacks used only when the preferences hold no saved text; they pass through the get*Value
	 * helpers first, so "099" shows as "99" and "080" as "80".
	 */
	private String defPO = "099";
	private String defPR = "080";
	private String defPI = "80.0";
		
	/**
	 * jointTimeBefore is built on Done as "date time:00", and jointTimeAfter is what
	 * PublicMethod.String2TS returns for it, passed to the store as the record time.
	 */
	private long jointTimeAfter;
	private String jointTimeBefore;
	/**
	 * Stays true when the system 12/24 setting is unset (null); otherwise "24" sets true and any
	 * other value false.
	 */
	private boolean is24Hour =true; 
	

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.po_input);
        
        // initUI must run first because initPref writes into the views it looks up.
        initUI();
        initPref();

        podata=PO_Input_SaveDataBase.getInstance();
        podata.init(POInputActivity.this);
        String timeFormat = Settings.System.getString(getContentResolver(), Settings.System.TIME_12_24);
        if (timeFormat != null) {
            if (timeFormat.equals("24")) {
                is24Hour = true;
    		} else {
    			is24Hour = false;
    		}
        }
    }
	
	/**
	 * Routes both the row layouts and their value fields to onClick, so tapping the row or the
	 * field opens the same picker.
	 */
	private void initUI() {
		rl_Date = (RelativeLayout) findViewById(R.id.input_rl_date);
		rl_Time = (RelativeLayout) findViewById(R.id.input_rl_time);
		rl_PO = (RelativeLayout) findViewById(R.id.input_rl_po);
		rl_PR = (RelativeLayout) findViewById(R.id.input_rl_pr);
		rl_PI = (RelativeLayout) findViewById(R.id.input_rl_pi);	
		iv_back = (ImageView) findViewById(R.id.input_iv_back);
		et_Date = (TextView) findViewById(R.id.input_et_date);
		et_Time = (TextView) findViewById(R.id.input_et_time);
		et_PO = (TextView) findViewById(R.id.input_et_po);
		et_PR = (TextView) findViewById(R.id.input_et_pr);
		et_PI = (TextView) findViewById(R.id.input_et_pi);
		et_Note = (EditText) findViewById(R.id.input_et_note);
		btn_done = (Button) findViewById(R.id.input_btn_done);
		et_Date.setInputType(InputType.TYPE_NULL);  //TYPE_NULL表示edittext不弹出软键盘 但能把光标显示
		et_Time.setInputType(InputType.TYPE_NULL);
		et_PO.setInputType(InputType.TYPE_NULL);
		et_PR.setInputType(InputType.TYPE_NULL);
		et_PI.setInputType(InputType.TYPE_NULL);
		et_PO.setOnClickListener(this);
		et_PR.setOnClickListener(this);
		et_PI.setOnClickListener(this);
		iv_back.setOnClickListener(this);
		rl_Date.setOnClickListener(this);
		rl_Time.setOnClickListener(this);
		rl_PO.setOnClickListener(this);
		rl_PR.setOnClickListener(this);
		rl_PI.setOnClickListener(this);
		et_Note.setOnClickListener(this);
		btn_done.setOnClickListener(this);
	}
	
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		// Hides the soft keyboard the note field may have opened before closing; peekDecorView
		// returns null if the window has no decor yet.
		case R.id.input_iv_back:
			View view = getWindow().peekDecorView();
	        if (view != null) {
	            InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
	        }
			finish();
			break;
			
			
		case R.id.input_rl_po:
			numberPickerPO();
			break;
			
		case R.id.input_et_po:
			numberPickerPO();
			break;

		case R.id.input_rl_pr:
			numberPickerPR();
			break;	
			
		case R.id.input_et_pr:
			numberPickerPR();
			break;
			
		case R.id.input_rl_pi:
			numberPickerPI();
			break;	
			
		case R.id.input_et_pi:
			numberPickerPI();
			break;
			
		case R.id.input_rl_date:
			datePicker();
			break;
			
		case R.id.input_rl_time:
			timePicker();
			break;	

		case R.id.input_btn_done:  
			try {

			Calendar.getInstance();

			// With time "09:05" this gives "<date> 09:05:00", so seconds are always zero.
			jointTimeBefore = et_Date.getText().toString()+ " " + et_Time.getText().toString()+":" + "00";
			jointTimeAfter = PublicMethod.String2TS(jointTimeBefore);
			
			// PO and PR must parse as integers and PI as a float. A failure throws
			// NumberFormatException, which skips the save, the preference update and the result
			// screen. Each single quote in the note is doubled, the SQL escape for a quote inside
			// a quoted literal.
			String currentItem = podata.addInputOnlineData(jointTimeAfter, 
													 Integer.valueOf(et_PO.getText().toString()), 
													 Integer.valueOf(et_PR.getText().toString()), 
													 Float.valueOf(et_PI.getText().toString()),
													 et_Note.getText().toString().replace("'", "''"));
			// Runs only after a successful add, so only values that parsed become the next
			// defaults.
			savePrefDatas();               
			
			
			Intent it = new Intent();
			it.putExtra("poresult_currentItem", currentItem);
			it.setClass(POInputActivity.this, PO_Result_ActV2.class);
			startActivity(it);
			} catch (NumberFormatException e) {
				e.printStackTrace(); 
			}
			// Runs whether or not parsing failed, so a bad value closes the screen without saving.
			finish();
			break;
		}
		
	}
	
	/**
	 * Sends the current date text as "poDate" under request code 3. isFastDoubleClick stops a
	 * quick second tap from opening a second picker.
	 */
	private void datePicker() {  
		if (!Method.isFastDoubleClick()) {

	        Intent it = new Intent();
	        it.putExtra("poDate", et_Date.getText().toString());
	        it.setClass(this, PODatePicker.class);
	        startActivityForResult(it, 3);
		}
    }
	
	/**
	 * Same pattern as datePicker, with key "poTime" and request code 4.
	 */
	private void timePicker() { 
    	if (!Method.isFastDoubleClick()) {

	        Intent it = new Intent();
	        it.putExtra("poTime", et_Time.getText().toString());
	        it.setClass(this, POTimePicker.class);
	        startActivityForResult(it, 4);
    	}
    }
	
	private String TS2StringSecond(long timestamp) {  //格式化时间 
		String ss_Second;
		Date date =new Date();
        date.setTime(timestamp*1000);
        SimpleDateFormat formatSecond=new SimpleDateFormat("ss");
        ss_Second=formatSecond.format(date);
        return ss_Second;
	}
	
	/**
	 * Fills the date as yyyy-MM-dd and the time as HH:mm from HOUR_OF_DAY, zero-padding single
	 * digits. Calendar.MONTH counts from 0, so index 2 becomes month 3 and is shown as "03".
	 */
	public void initPref() {
		int month = Calendar.getInstance().get(Calendar.MONTH)+1;
		int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
		String tempMonth;
		String tempDay;
		if(month < 10) {
			tempMonth = "0" + String.valueOf(month);
		} else {
			tempMonth = String.valueOf(month);
		}
		if(day < 10) {
			tempDay = "0" + String.valueOf(day);
		} else {
			tempDay = String.valueOf(day);
		}
		et_Date.setText(Calendar.getInstance().get(Calendar.YEAR)+"-"+tempMonth+"-"+tempDay);
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		int minute = Calendar.getInstance().get(Calendar.MINUTE);
		String tempHour;
		String tempMinute;
		if(hour < 10) {
			tempHour = "0" + String.valueOf(hour);
		} else {
			tempHour = String.valueOf(hour);
		}
		if(minute < 10) {
			tempMinute = "0" + String.valueOf(minute);
		} else {
			tempMinute = String.valueOf(minute);
		}
		et_Time.setText(tempHour+":"+tempMinute);
		// The stored strings are the view texts saved by savePrefDatas, so only the fallbacks go
		// through the helpers.
		SharedPreferences prefs = getSharedPreferences("POinput", MODE_PRIVATE);  //POinput是xml的名字
		et_PO.setText(prefs.getString("PO", getPOValue(defPO)));
		et_PR.setText(prefs.getString("PR", getPRValue(defPR)));
		et_PI.setText(prefs.getString("PI", getPIValue(defPI)));
	}
	
	/**
	 * Drops one leading zero by keeping characters 1–2, so an input starting with "0" needs at
	 * least three characters. For example, "099" gives "99", while "42" is returned as is.
	 */
	public String getPOValue(String strPO) {
		String value_PO;
		if(strPO.substring(0, 1).equals("0")) {
			value_PO = strPO.substring(1, 3);
		} else {
			value_PO = strPO;
		}
		return value_PO;
	}
	
	/**
	 * Same rule as getPOValue: "080" gives "80".
	 */
	public String getPRValue(String strPR) {
		String value_PR;
		if(strPR.substring(0, 1).equals("0")) {
			value_PR = strPR.substring(1, 3);
		} else {
			value_PR = strPR;
		}
		return value_PR;
	}
	
    /**
     * After a leading zero it keeps characters 1–3, so "05.3" gives "5.3"; the default "80.0"
     * starts with 8 and is returned unchanged.
     */
    public String getPIValue(String strPI) {
		String value_PI;
		if(strPI.substring(0, 1).equals("0")) {
			value_PI = strPI.substring(1, 4);
		} else {
			value_PI = strPI;
		}
		return value_PI;
	}

    
    private String transTime(int time) {
    	if(time < 10) {
    		return ("0" + String.valueOf(time));
    	} else {
    		return String.valueOf(time);
    	}
    	
    }
    

    /**
     * Remembers the current PO, PR and PI texts for initPref on the next visit; commit writes
     * synchronously before the result screen starts. It then sets the static
     * Frame_Center.mIndicator to item 1.
     */
    public void savePrefDatas() {
		SharedPreferences prefs = getSharedPreferences("POinput", MODE_PRIVATE);    //POinput没有此xml文件 则新建一个
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString("PO", et_PO.getText().toString());
		editor.putString("PR", et_PR.getText().toString());
		editor.putString("PI", et_PI.getText().toString());
		editor.commit();
        Frame_Center.mIndicator.setCurrentItem(1);
	}
	
	/**
	 * Passes the current PO text as "po"; the reply comes back under request code 0.
	 */
	public void numberPickerPO() {
		if (!Method.isFastDoubleClick()) {

			Intent it = new Intent();
			it.putExtra("po", et_PO.getText().toString());
			it.setClass(this, PONumberPickerPO.class); 
			startActivityForResult(it, 0);
		}
	}
	
	/**
	 * Passes the PR text as "pr"; the reply comes back under request code 1.
	 */
	public void numberPickerPR() {
		if (!Method.isFastDoubleClick()) {

			Intent it = new Intent();
			it.putExtra("pr", et_PR.getText().toString());
			it.setClass(this, PONumberPickerPR.class); 
			startActivityForResult(it, 1);
		}
	}
	
	/**
	 * Passes the PI text as "pi" under request code 2; the picker reads it by position as two
	 * digits, a separator and one digit.
	 */
	public void numberPickerPI() {
		if (!Method.isFastDoubleClick()) {

			Intent it = new Intent();
			it.putExtra("pi", et_PI.getText().toString());
			it.setClass(this, PONumberPickerPI.class); 
			startActivityForResult(it, 2);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		case 0:
			String strPO = "";
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				// The PO picker replies with two digits; a leading zero is dropped, so "07" shows
				// "7" and "42" stays "42".
				if(data.getExtras().getString("poBack").substring(0, 1).equals("0")) {
					strPO = data.getExtras().getString("poBack").substring(1, 2);
		    		et_PO.setText(strPO);
				} else {
					strPO = data.getExtras().getString("poBack").substring(0, 2);
		    		et_PO.setText(strPO);
				}
				break;
			}
		
		case 1:
			String strPR = "";
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				// Keeps up to three characters and drops a leading zero, so "080" shows "80".
				if(data.getExtras().getString("prBack").substring(0, 1).equals("0")) {
					strPR = data.getExtras().getString("prBack").substring(1, 3);
					et_PR.setText(strPR);
				} else {
					strPR = data.getExtras().getString("prBack").substring(0, 3);
					et_PR.setText(strPR);
				}
				break;
			}
		case 2:
			String strPI = "";
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				// The PI reply is two digits, a point and a digit: "05.3" shows "5.3" and "80.0"
				// stays.
				if(data.getExtras().getString("piBack").substring(0, 1).equals("0")) {
					strPI = data.getExtras().getString("piBack").substring(1, 4);
					et_PI.setText(strPI);
				} else {
					strPI = data.getExtras().getString("piBack").substring(0, 4);
					et_PI.setText(strPI);
				}
				break;
			}
		case 3:
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				// A null or empty reply leaves the current date text unchanged.
				if (data.getExtras().getString("poDateBack") != null
						&& !data.getExtras().getString("poDateBack").equals("")) {
					String poDate = data.getExtras().getString("poDateBack");
						et_Date.setText(poDate);
				}
			}
		case 4:
			if (data == null)
				return;
			if (resultCode == Activity.RESULT_OK) {
				if (data.getExtras().getString("poTimeBack") != null
						&& !data.getExtras().getString("poTimeBack").equals("")) {
					String poTime = data.getExtras().getString("poTimeBack");
					et_Time.setText(poTime);	
				}
			}
            break;
		}
	}
	

}
