/*
 * Lets the user pick a value of the form digit, digit, point, digit. Two NumberPickers hold the
 * first two digits, a fixed "." TextView sits between, and a fourth NumberPicker holds the digit
 * after the point. The start value comes from the "sys_kpa" extra, and the result goes back as
 * "sysBackKpa" with RESULT_OK. onCreate splits the input by position, and each listener narrows
 * the range of a digit from the digits to its left. Cancel finishes with no result; OK joins the
 * digits with a literal dot, so 1, 2, 5 gives "12.5".
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.ellelor.R;

public class BPNumberPickerSYSkpa extends Activity {
	private Button btn_cancel;
	private Button btn_ok;
	NumberPicker numberPicker1, numberPicker2, numberPicker4;
	TextView numberPicker3;
	private int sys1, sys2, sys4;
	private String sys3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.input_bp_sys_numberpicker_kpa);
		try {
			// The string is read by fixed position: characters 0, 1 and 3 are parsed as digits,
			// and character 2 is kept as text in sys3. For example, "12.5" gives 1, 2 and 5.
			String sys = this.getIntent().getExtras().getString("sys_kpa");
			sys1 = Integer.valueOf(sys.substring(0, 1));
			sys2 = Integer.valueOf(sys.substring(1, 2));
			sys3 = sys.substring(2, 3);
			sys4 = Integer.valueOf(sys.substring(3, 4));

			numberPicker1 = (NumberPicker) this.findViewById(R.id.np_sys_numberpicker_1);

			// The first digit runs from 0 to 3.
			numberPicker1.setMaxValue(3);
			numberPicker1.setMinValue(0);

			numberPicker1.setFocusable(true);
			numberPicker1.setFocusableInTouchMode(true);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

		numberPicker1.setValue(sys1);

		numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// A first digit of 0 limits the second to 8 or 9, 1 and 2 allow 0 to 9, and 3 caps
				// it at 4. Lowering the max clamps a larger current value, so 3, 7 becomes 3, 4.
				switch (numberPicker1.getValue()) {
				case 0:
					numberPicker2.setMinValue(8);
					numberPicker2.setMaxValue(9);
					break;
				case 1:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				case 2:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				case 3:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(4);
					break;
				default:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				}
			}
		});

		numberPicker2 = (NumberPicker) this.findViewById(R.id.np_sys_numberpicker_2);

		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);

		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);

		numberPicker2.setValue(sys2);

		numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// After the second digit changes, the ranges for a first digit of 0 or 3 are
				// applied again. For 1 and 2 the range is left as it is.
				if (numberPicker1.getValue() == 0) {
					numberPicker2.setMinValue(8);
					numberPicker2.setMaxValue(9);
				} else if (numberPicker1.getValue() == 3) {
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(4);
				}
			}
		});

		// The decimal point is a fixed label, not a picker, so the value always has exactly one
		// digit after the point.
		numberPicker3 = (TextView) this.findViewById(R.id.tv_dia_numberpicker_3);
		numberPicker3.setTextSize(30f);
		numberPicker3.setText(".");

		numberPicker4 = (NumberPicker) this.findViewById(R.id.np_dia_numberpicker_4);
		numberPicker4.setMaxValue(9);
		numberPicker4.setMinValue(0);
		numberPicker4.setFocusable(true);
		numberPicker4.setFocusableInTouchMode(true);

		numberPicker4.setValue(sys4);

		numberPicker4.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// With 3 and 4 in front, the digit after the point is capped at 7, so scrolling it
				// to 9 snaps it back to 7 and 34.7 is the top. Otherwise 0 to 9 is restored. This
				// check runs only when this picker itself changes.
				if (numberPicker1.getValue() == 3 && numberPicker2.getValue() == 4) {
					numberPicker4.setMinValue(0);
					numberPicker4.setMaxValue(7);
				} else {
					numberPicker4.setMinValue(0);
					numberPicker4.setMaxValue(9);
				}
			}
		});

		btn_cancel = (Button) this.findViewById(R.id.tv_input_number_picker_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		btn_ok = (Button) this.findViewById(R.id.tv_input_number_picker_OK);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View view) {
				// Clearing focus commits any typed digit before the values are read.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				numberPicker4.clearFocus();
				Intent intent = new Intent();
				// The dot is added here as a literal, not taken from the TextView.
				intent.putExtra(
						"sysBackKpa",
						String.valueOf(numberPicker1.getValue())
								+ String.valueOf(numberPicker2.getValue())
								+ "."
								+ String.valueOf(numberPicker4.getValue()));
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}
}
