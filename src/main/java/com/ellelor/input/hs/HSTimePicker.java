/*
 * Shows a TimePicker seeded from the "hsTime" extra and returns the chosen time as a zero-padded
 * "HH:mm" string in "hsTimeBack" with RESULT_OK; Cancel finishes without setting a result.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TimePicker;

import com.ellelor.R;

public class HSTimePicker extends Activity implements OnClickListener {
	
	private Button btnCancel;
	private Button btnOk;
	private TimePicker mTimePicker;
	private String mTime = "";
	
	private void initViews(){
		mTimePicker = (TimePicker)findViewById(R.id.hs_timePicker);
		btnCancel = (Button)findViewById(R.id.btn_cancel);
		btnOk = (Button)findViewById(R.id.btn_ok);
		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}
	
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				this.finish();
				break;
			case R.id.btn_ok:
				mTimePicker.clearFocus();
				// Hour and minute are each padded to two digits, so hour 9 and minute 5 give
				// "09:05".
				mTime = transTime(mTimePicker.getCurrentHour())+":"+transTime(mTimePicker.getCurrentMinute());
				Intent intent = new Intent();
				intent.putExtra("hsTimeBack", mTime);
				setResult(RESULT_OK, intent);
				HSTimePicker.this.finish();
				break;
			default:
				break;
		}
	}

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_timepicker);
		initViews();
		mTime = getIntent().getStringExtra("hsTime");
		// The extra must hold a colon with an integer on each side, such as "07:30";
		// getStringExtra returns null when the extra is absent.
		String[] time =  mTime.split(":");
		mTimePicker.setCurrentHour(Integer.parseInt(time[0]));
		mTimePicker.setCurrentMinute(Integer.parseInt(time[1]));
		
	}
	
	/**
	 * Left-pads values below 10 with a zero, so 7 becomes "07" and 12 stays "12".
	 */
	public String transTime(int time){
		String curTime = "";
		if(time < 10){
			curTime = "0" + time;
		}else{
			curTime = String.valueOf(time);
		}
		return curTime;
	}

}
