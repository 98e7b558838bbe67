/*
 * Lets the user enter a one-decimal value from 000.0 to 499.9 on four digit wheels, with a fixed
 * "." label between the ones and tenths wheels, starting from the "musclemass" extra. On OK the
 * digits are joined into a "ddd.d" string, which is clamped to 450.0 at the top and raised from
 * zero to 000.1. That string is returned as "musclemassBack" with RESULT_OK and the activity
 * finishes; cancel finishes without a result.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.ellelor.R;

/*最少最多范围*/

public class HSNumberPickerMusclemass extends Activity {
	NumberPicker numberPicker0,numberPicker1, numberPicker2, numberPicker4;
	private TextView textViewnumberPicker3;
	private Button btn_cancel, btn_ok;
	/**
	 * Digits parsed from the incoming extra; any not reached before a parse failure stay 0.
	 */
	private int hundredsDigit, tensDigit, onesDigit, tenthsDigit;
	private String decimalPoint;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hs_musclemass_numberpicker);
		try {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();
			String leanWeight = bundle.getString("musclemass");
			// The string "0" starts every wheel at 0; anything else must be laid out as three
			// digits, a separator and one digit, e.g. "072.5" gives 0, 7, 2 and 5.
			if (leanWeight.equals("0")) {
				hundredsDigit = Integer.valueOf("0");
				tensDigit = Integer.valueOf("0");
				onesDigit = Integer.valueOf("0");
				decimalPoint = ".";
				tenthsDigit = Integer.valueOf("0");
			} else {
				hundredsDigit = Integer.valueOf(leanWeight.substring(0, 1));
				tensDigit = Integer.valueOf(leanWeight.substring(1, 2));
				onesDigit = Integer.valueOf(leanWeight.substring(2, 3));
				decimalPoint = leanWeight.substring(3, 4);
				tenthsDigit = Integer.valueOf(leanWeight.substring(4, 5));
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		numberPicker0 = (NumberPicker) findViewById(R.id.numberpicker_0);
		// The hundreds wheel stops at 4, so the wheels can show at most 499.9, which the OK
		// handler then clamps to 450.0.
		numberPicker0.setMaxValue(4);
		numberPicker0.setMinValue(0);
		numberPicker0.setFocusable(true);
		numberPicker0.setFocusableInTouchMode(true);
		numberPicker0.setValue(hundredsDigit);
		numberPicker0.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(final NumberPicker picker, int oldVal, int newVal) {
			}
		});
		numberPicker1 = (NumberPicker) findViewById(R.id.numberpicker_input_1);
		numberPicker1.setMaxValue(9);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(tensDigit);
		numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(final NumberPicker picker, int oldVal, int newVal) {
			}
		});

		numberPicker2 = (NumberPicker) findViewById(R.id.numberpicker_input_2);
		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(onesDigit);
		numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});

		textViewnumberPicker3 = (TextView) findViewById(R.id.numberpicker_input_3);
		textViewnumberPicker3.setTextSize(30f);
		textViewnumberPicker3.setText(".");

		numberPicker4 = (NumberPicker) findViewById(R.id.numberpicker_input_4);
		numberPicker4.setMaxValue(9);
		numberPicker4.setMinValue(0);
		numberPicker4.setFocusable(true);
		numberPicker4.setFocusableInTouchMode(true);
		numberPicker4.setValue(tenthsDigit);
		numberPicker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			}
		});
		btn_cancel = (Button) findViewById(R.id.btn_hs_numberpicker_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		btn_ok = (Button) findViewById(R.id.quiz_division_ok);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing focus commits text typed into a wheel's field before getValue reads it.
				numberPicker1.clearFocus();
				numberPicker0.clearFocus();
				numberPicker2.clearFocus();
				numberPicker4.clearFocus();
				Intent intent = new Intent();
				// Joins the wheels into a fixed five-character string, e.g. 0, 7, 2 and 5 give
				// "072.5".
				String musclemassStringBack = String.valueOf(numberPicker0.getValue()) + String.valueOf(numberPicker1.getValue()) + String.valueOf(numberPicker2.getValue()) + "."
						+ String.valueOf(numberPicker4.getValue());
				try {
					// Out-of-range picks are corrected rather than rejected: "480.3" is returned
					// as "450.0" and "000.0" as "000.1".
					if (Float.parseFloat(musclemassStringBack) > 450) {
						intent.putExtra("musclemassBack", "450.0");
					} else if (Float.parseFloat(musclemassStringBack) == 0) {
						intent.putExtra("musclemassBack", "000.1");
					} else {
						intent.putExtra("musclemassBack", musclemassStringBack);
					}
				} catch (NumberFormatException e) {
					// If parsing fails, no extra is put, yet RESULT_OK is still sent with the bare
					// intent.
					e.printStackTrace();
				}

				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
