/*
 * Edits a bone-mass value on two wheels (an integer part from 1 to 5 and one decimal) and returns
 * it as the "bonemassBack" extra with RESULT_OK; Cancel finishes without a result. onCreate reads
 * the "bonemass" extra by position, logs the parsed parts and presets both wheels. At integer 5
 * the decimal wheel is pinned to 0, both in the integer wheel's listener and once at startup, so
 * the largest value is 5.0.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.utils.StringUtils;

public class HSNumberPickerBonemass extends Activity {

	private int integerDigit; // 整数部分的数字

	private String decimalSeparator;// 小数点

	private int decimalDigit; // 小数位上的数字

	NumberPicker numberPicker2;

	NumberPicker numberPicker4;

	private TextView textViewnumberPicker3;

	private Button btn_cancel;

	private Button btn_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.hs_singlenumberpicker);
		Bundle b = this.getIntent().getExtras();
		String para = b.getString("bonemass"); // 得到旧数据的值

		// Expects a digit, separator, digit string of at least three characters, so "2.7" gives
		// integer 2 and decimal 7; a shorter string or a missing extra throws, as nothing here is
		// caught.
		integerDigit = StringUtils.String2Int(para.substring(0, 1));
		decimalSeparator = para.substring(1, 2);
		decimalDigit = StringUtils.String2Int(para.substring(2, 3));
		LogUtils.i(para + "-w2" + integerDigit + "-w4" + decimalDigit + "w3"
				+ decimalSeparator);

		numberPicker2 = (NumberPicker) this.findViewById(R.id.numberPickerBonemassInteger);
		numberPicker2.setMaxValue(5);
		numberPicker2.setMinValue(1);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(integerDigit);
		numberPicker2
				.setOnValueChangedListener(new OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker arg0, int arg1,
							int arg2) {

						// At 5 the decimal range is fixed at 0 and the value reset explicitly;
						// below 5 the range is restored to 0 to 9.
						if (numberPicker2.getValue() == 5) {

							numberPicker4.setMaxValue(0);
							numberPicker4.setMinValue(0);
							numberPicker4.setValue(0);
						} else {

							numberPicker4.setMaxValue(9);
							numberPicker4.setMinValue(0);
						}
					}
				});

		textViewnumberPicker3 = (TextView) findViewById(R.id.numberPicker10);
		textViewnumberPicker3.setTextSize(30);
		textViewnumberPicker3.setText(".");

		numberPicker4 = (NumberPicker) this.findViewById(R.id.numberPickerBonemassDecimal);
		numberPicker4.setMaxValue(9);
		numberPicker4.setMinValue(0);
		numberPicker4.setFocusable(true);
		numberPicker4.setFocusableInTouchMode(true);
		numberPicker4.setValue(decimalDigit);
		// Setting the integer value does not fire its listener, so a preset of 5 pins the decimal
		// wheel here; lowering only the max suffices since min is already 0.
		if (numberPicker2.getValue() == 5) {
			numberPicker4.setMaxValue(0);
		}
		numberPicker4
				.setOnValueChangedListener(new OnValueChangeListener() {

					@Override
					public void onValueChange(NumberPicker arg0, int arg1,
							int arg2) {

					}
				});

		btn_cancel = (Button) findViewById(R.id.hs_button_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.hs_button_ok);
		btn_ok.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				numberPicker2.clearFocus();
				numberPicker4.clearFocus();

				Intent it = new Intent();
				// Wheels 3 and 4 give "3.4", the same three-character form onCreate reads.
				String dataTempOut = String.valueOf(numberPicker2.getValue())
						+ "." + String.valueOf(numberPicker4.getValue());
				try {

					it.putExtra("bonemassBack", dataTempOut);

				} catch (NumberFormatException e) {
					e.printStackTrace();
				}
				setResult(RESULT_OK, it);
				finish();
			}
		});

	}

}
