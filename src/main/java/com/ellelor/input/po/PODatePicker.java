/*
 * Shows a DatePicker with its calendar view hidden, seeded from the "poDate" extra as
 * year-month-day, and returns the chosen date in "poDateBack" with RESULT_OK. Cancel finishes
 * without a result. The month is shifted by one in each direction because DatePicker counts months
 * from zero. A reflection helper can recolor the spinner dividers.
 */
package com.ellelor.input.po;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources.NotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.ellelor.R;

import java.lang.reflect.Field;

public class PODatePicker extends Activity implements OnClickListener {
	
	private Button btnCancel;
	private Button btnOk;
	private DatePicker mDatePicker;
	private String mDate = "";
	private String TAG="PODatePicker";
	
	private void initViews(){
		mDatePicker = (DatePicker)findViewById(R.id.po_datePicker);
		mDatePicker.setCalendarViewShown(false);
		btnCancel = (Button)findViewById(R.id.btn_cancel);
		btnOk = (Button)findViewById(R.id.btn_ok);
		btnCancel.setOnClickListener(this);
		btnOk.setOnClickListener(this);
	}
	
	 /**
	  * datepicker分割线颜色设置
	  */
		private void setDatePickerDividerColor(DatePicker datePicker) {
			// Divider changing:
			// 获取 mSpinners 
			LinearLayout llFirst = (LinearLayout) datePicker.getChildAt(0);

			// Assumes the DatePicker's first child is a LinearLayout whose first child holds the
			// spinner NumberPickers; any other layout makes these casts throw ClassCastException.
			LinearLayout mSpinners = (LinearLayout) llFirst.getChildAt(0);
			for (int i = 0; i < mSpinners.getChildCount(); i++) {
				NumberPicker picker = (NumberPicker) mSpinners.getChildAt(i);
				Field[] pickerFields = NumberPicker.class.getDeclaredFields();
				// Scans NumberPicker's declared fields for mSelectionDivider, logging each name it
				// checks, and stops at the first match after setting that field to a ColorDrawable
				// on this picker.
				for (Field pf : pickerFields) {
					Log.i(TAG, "pf.getName()" + pf.getName());
					if (pf.getName().equals("mSelectionDivider")) {
						pf.setAccessible(true);
						try {
							pf.set(picker, new ColorDrawable(Color.parseColor("#48a0dc")));
						} catch (IllegalArgumentException e) {
							e.printStackTrace();
						} catch (NotFoundException e) {
							e.printStackTrace();
						} catch (IllegalAccessException e) {
							e.printStackTrace();
						}
						break;
					}
				}
			}
		}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_cancel:
				this.finish();
				break;
			case R.id.btn_ok:
				// The month is raised back to 1-based, and month and day are padded, so getMonth()
				// 0 and day 5 give year-01-05.
				mDate =  mDatePicker.getYear()+"-"+ transTime(mDatePicker.getMonth()+1)+"-"+transTime(mDatePicker.getDayOfMonth());
				Intent intent = new Intent();
				intent.putExtra("poDateBack", mDate);
				setResult(RESULT_OK, intent);
				PODatePicker.this.finish();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.po_datepicker);
		initViews();
		mDate = getIntent().getStringExtra("poDate");
		// The extra must hold three dash-separated integers. The middle one is reduced by one
		// because init expects a zero-based month, and the null listener means the date is only
		// read when OK is pressed.
		String[] date =  mDate.split("-");
		mDatePicker.init(Integer.parseInt(date[0]), Integer.parseInt(date[1])-1, Integer.parseInt(date[2]), null);
	}
	
	/**
	 * Uses the same zero padding as the time picker: values below 10 gain a leading zero.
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
