/*
 * Shows a spinner-style date picker preset from the "hsDate" extra and, on OK, returns the chosen
 * date as "hsDateBack" in year-month-day form with a RESULT_OK result; Cancel finishes without
 * setting one. The picker's months are zero-based, so onCreate subtracts one from the incoming
 * month and onClick adds one back.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import com.ellelor.R;

public class HSDatePicker extends Activity implements OnClickListener {

	private DatePicker mDatePicker;
	private Button btnCancel;
	private Button btnOk;
	private String mDate = "";

	private void initViews() {
		mDatePicker = (DatePicker) findViewById(R.id.datePicker);
		btnCancel = (Button) findViewById(R.id.hs_button_cancel);
		btnOk = (Button) findViewById(R.id.hs_button_ok);

		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
		// Hides the calendar view so only the year, month and day spinners remain.
		mDatePicker.setCalendarViewShown(false);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.hs_button_cancel:
			finish();
			break;

		case R.id.hs_button_ok:
			// Month index 2 and day 5 become "-03-05" after the +1 and transTime padding, so month
			// and day are always two digits.
			mDate = mDatePicker.getYear() + "-"
					+ transTime(mDatePicker.getMonth() + 1) + "-"
					+ transTime(mDatePicker.getDayOfMonth());

			Intent it = new Intent();
			it.putExtra("hsDateBack", mDate);

			setResult(RESULT_OK, it);
			finish();

			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_datepicker);

		initViews();

		// 获取传进来的日期的String
		mDate = getIntent().getStringExtra("hsDate");
		// 分离年，月，日信息
		String[] oneDate = mDate.split("-");

		// The extra must split into at least three integer parts, year first; a missing extra or a
		// non-numeric part throws here.
		mDatePicker.init(Integer.parseInt(oneDate[0]),
				Integer.parseInt(oneDate[1]) - 1, Integer.parseInt(oneDate[2]),
				null);

	}

	public String transTime(int value) {

		return value < 10 ? "0" + value : String.valueOf(value);

	}

}
