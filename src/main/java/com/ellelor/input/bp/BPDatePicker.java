/*
 * Lets the user pick a date, starting from the dash-separated year-month-day string passed in the
 * "bpDate" extra. The second button returns the chosen date in the same zero-padded form under
 * "bpDateBack" with RESULT_OK; the first button closes without setting a result.
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;

import com.ellelor.R;

public class BPDatePicker extends Activity implements OnClickListener{

	/** 成员变量声明 */
	private String TAG="BPDatePicker";
	private DatePicker mDatePicker;
	private Button btnCancel,btnOk;
	private String mDate="";
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.datepicker);
		initViews();
		Intent intent=getIntent();
		mDate=intent.getStringExtra("bpDate");
		String[] date=mDate.split("-");
		// The string's month is 1-based while DatePicker months start at 0, so a month part of
		// "03" opens the picker at index 2.
		mDatePicker.init(Integer.parseInt(date[0]), Integer.parseInt(date[1])-1, Integer.parseInt(date[2]), null);
	}



	private void initViews() {
		mDatePicker=(DatePicker)findViewById(R.id.datePicker);
		btnCancel=(Button)findViewById(R.id.button1);
		btnOk=(Button)findViewById(R.id.button2);
		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		mDatePicker.setCalendarViewShown(false);
	}



	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button1:
			finish();
			break;
		case R.id.button2:
			// Clearing focus commits a value still being typed into a spinner before the getters
			// read it.
			mDatePicker.clearFocus();
			mDate=mDatePicker.getYear()+"-"+transTime((mDatePicker.getMonth()+1))+"-"+transTime(mDatePicker.getDayOfMonth());
			Intent mIntent=new Intent();
			mIntent.putExtra("bpDateBack", mDate);
			setResult(RESULT_OK, mIntent);
			finish();
			break;

		default:
			break;
		}
	
	
	}
	public String transTime(int time) {
		if (time < 10) {
			return "0" + time;
		} else {
			return String.valueOf(time);
		}
	}
}
