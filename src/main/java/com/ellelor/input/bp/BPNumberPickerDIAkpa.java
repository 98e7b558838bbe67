/*
 * Lets the user pick a kilopascal diastolic value of the form tens, units, point, tenths and
 * returns it as a string. onCreate reads the "dia_kpa" extra by fixed character positions, seeds
 * two integer-digit pickers and a tenths picker, and shows a static "." between them. Listeners on
 * all three pickers keep the units and tenths ranges within bounds set by the tens digit. OK
 * builds "diaBackKpa" from the three pickers with the point inserted, while Cancel finishes
 * without a result.
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;
import com.ellelor.R;

public class BPNumberPickerDIAkpa extends Activity {

	NumberPicker numberPicker1;
	NumberPicker numberPicker2;
	TextView numberPicker3;
	NumberPicker numberPicker4;
	private Button btn_cancel;
	private Button btn_ok;
	/**
	 * dia1, dia2 and dia4 hold the tens, units and tenths digits; dia3 keeps the separator
	 * character as text.
	 */
	private int dia1;
	private int dia2;
	private String dia3;
	private int dia4;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.numberpicker_bp_min_kpa);

		try {
			Bundle bundle = getIntent().getExtras();
			String dia = bundle.getString("dia_kpa");

			// Fixed positions expect a value shaped like "10.5", which gives 1, 0, "." and 5; a
			// non-digit at a digit position leaves that field and the ones after it at 0.
			dia1 = Integer.valueOf(dia.substring(0, 1));
			dia2 = Integer.valueOf(dia.substring(1, 2));
			dia3 = dia.substring(2, 3);
			dia4 = Integer.valueOf(dia.substring(3, 4));
		} catch (NumberFormatException e) {
		}

		numberPicker1 = (NumberPicker) findViewById(R.id.numberpicker01);

		// Tens digit 0–2 keeps the value within 00.0–29.9 before the finer limits apply.
		numberPicker1.setMaxValue(2);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(dia1);
		numberPicker1
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// Each tens digit sets matching ranges: 0 gives units 5–9 and tenths 3–9,
						// so the floor is 05.3; 2 gives units 0–6 and tenths 0–5, so the ceiling
						// is 26.5; 1 opens both to 0–9.
						switch (numberPicker1.getValue()) {
						case 0:
							numberPicker2.setMinValue(5);
							numberPicker2.setMaxValue(9);
							numberPicker4.setMinValue(3);
							numberPicker4.setMaxValue(9);
							break;
						case 1:
							numberPicker2.setMinValue(0);
							numberPicker2.setMaxValue(9);
							numberPicker4.setMinValue(0);
							numberPicker4.setMaxValue(9);
							break;
						case 2:
							numberPicker2.setMinValue(0);
							numberPicker2.setMaxValue(6);
							numberPicker4.setMinValue(0);
							numberPicker4.setMaxValue(5);
							break;
						default:
							numberPicker2.setMinValue(0);
							numberPicker2.setMaxValue(9);
							numberPicker4.setMinValue(0);
							numberPicker4.setMaxValue(9);
							break;
						}
					}
				});

		numberPicker2 = (NumberPicker) findViewById(R.id.numberpicker02);
		numberPicker2.setMaxValue(9);
		numberPicker2.setMinValue(0);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);
		numberPicker2.setValue(dia2);
		numberPicker2
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// Keeps the units range tied to the tens digit after each units change;
						// the tenths range is narrowed again only at the edge units value, 6 with
						// tens 2 or 5 with tens 0.
						if (numberPicker1.getValue() == 2) {
							if (numberPicker2.getValue() == 6) {
								numberPicker2.setMinValue(0);
								numberPicker2.setMaxValue(6);
								numberPicker4.setMinValue(0);
								numberPicker4.setMaxValue(5);
							} else {
								numberPicker2.setMinValue(0);
								numberPicker2.setMaxValue(6);
							}
						} else if (numberPicker1.getValue() == 0) {
							if (numberPicker2.getValue() == 5) {
								numberPicker2.setMinValue(5);
								numberPicker2.setMaxValue(9);
								numberPicker4.setMinValue(3);
								numberPicker4.setMaxValue(9);
							} else {
								numberPicker2.setMinValue(5);
								numberPicker2.setMaxValue(9);
							}
						}
					}
				});

		numberPicker3 = (TextView) findViewById(R.id.text_numberpicker);
		numberPicker3.setTextSize(30);
		numberPicker3.setText(".");

		numberPicker4 = (NumberPicker) findViewById(R.id.numberpicker04);
		numberPicker4.setMaxValue(9);
		numberPicker4.setMinValue(0);
		numberPicker4.setFocusable(true);
		numberPicker4.setFocusableInTouchMode(true);
		numberPicker4.setValue(dia4);
		numberPicker4
				.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
					@Override
					public void onValueChange(NumberPicker picker, int oldVal,
							int newVal) {
						// The tenths range is narrowed only at the two edges, 26.x to 0–5 and 05.x
						// to 3–9, and reopened to 0–9 for every other tens and units pair.
						if (numberPicker1.getValue() == 2
								&& numberPicker2.getValue() == 6) {
							numberPicker4.setMinValue(0);
							numberPicker4.setMaxValue(5);
						} else if (numberPicker1.getValue() == 0
								&& numberPicker2.getValue() == 5) {
							numberPicker4.setMinValue(3);
							numberPicker4.setMaxValue(9);
						} else {
							numberPicker4.setMinValue(0);
							numberPicker4.setMaxValue(9);
						}
					}
				});

		btn_cancel = (Button) findViewById(R.id.cancel);
		btn_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});

		btn_ok = (Button) findViewById(R.id.ok);
		btn_ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Clearing focus first lets a digit typed into a picker's text field be taken
				// before getValue reads it.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				numberPicker4.clearFocus();
				Intent intent = new Intent();
				// The point is added literally rather than read from the text view, so pickers at
				// 1, 0 and 5 yield "10.5".
				intent.putExtra(
						"diaBackKpa",
						String.valueOf(numberPicker1.getValue())
								+ String.valueOf(numberPicker2.getValue())
								+ "." + String.valueOf(numberPicker4.getValue()));
				setResult(Activity.RESULT_OK, intent);
				finish();
			}
		});
	}
}
