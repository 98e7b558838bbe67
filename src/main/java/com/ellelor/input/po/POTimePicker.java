/*
 * Lets the user adjust a time of day and returns it to the caller. onCreate runs initViews first
 * so mTimePicker exists, then splits the "poTime" extra on the colon to seed the hour and minute.
 * OK returns the picker's time as zero-padded "HH:MM" under "poTimeBack", and Cancel finishes
 * without setting a result.
 */
package com.ellelor.input.po;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TimePicker;
import com.ellelor.R;

public class POTimePicker extends Activity implements OnClickListener {

	private Button btnCancel, btnOk;

	private String mTime = "";
	private TimePicker mTimePicker;

	private void initViews() {
		mTimePicker = (TimePicker) findViewById(R.id.ps_time_picker);
		btnCancel = (Button) findViewById(R.id.ps_btn_cancel);
		btnOk = (Button) findViewById(R.id.ps_btn_storeData);
		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ps_btn_cancel:
			this.finish();
			break;
		case R.id.ps_btn_storeData:
			// Clearing focus commits any value typed into the picker's text fields before the hour
			// and minute are read.
			mTimePicker.clearFocus();
			mTime = transTime(mTimePicker.getCurrentHour()) + ":"
					+ transTime(mTimePicker.getCurrentMinute());
			
			Intent intent =new Intent();
			intent.putExtra("poTimeBack",mTime);
			setResult(RESULT_OK, intent);

			this.finish();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.po_time_picker);
		initViews();
		mTime = getIntent().getStringExtra("poTime");
		// The first part becomes the hour and the second the minute, e.g. "9:05" gives 9 and 5.
		String[] timeFormat = mTime.split(":");
		mTimePicker.setCurrentHour(Integer.parseInt(timeFormat[0]));
		mTimePicker.setCurrentMinute(Integer.parseInt(timeFormat[1]));
	}

	/**
	 * Pads values below 10 with a leading zero, e.g. 7 gives "07" and 23 gives "23".
	 */
	public String transTime(int value) {
		if (value < 10)
			return "" + "0" + value;
		else
			return String.valueOf(value);
	}

}
