/*
 * Lets the user set a PI value shaped as two digits, a point and one digit, using three 0–9 wheels
 * around a fixed "." label. The incoming "pi" extra is split by character position to preset the
 * wheels. OK returns the assembled string under "piBack" with RESULT_OK to POInputActivity, and
 * Cancel finishes without a result.
 */
package com.ellelor.input.po;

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

public class PONumberPickerPI extends Activity {

	NumberPicker numberPicker0;
	NumberPicker numberPicker1;
	NumberPicker numberPicker3;
	private TextView textViewnumberPicker2;
	private int pi0;
	private int pi1;
	private String pi2;
	private int pi3;
	
	private Button btn_cancel;
	private Button btn_ok;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.input_number_picker_structure);
		
		// Expects at least four characters with digits at positions 0, 1 and 3, so "80.0" presets
		// 8, 0 and 0. On a NumberFormatException, any digit not yet parsed stays 0.
		try {
		String pi = this.getIntent().getExtras().getString("pi");
		pi0 = Integer.valueOf(pi.substring(0, 1));
		pi1 = Integer.valueOf(pi.substring(1, 2));
		pi2 = pi.substring(2, 3);
		pi3 = Integer.valueOf(pi.substring(3, 4));
		} catch (NumberFormatException e) {
			e.printStackTrace(); 
		}
		
		numberPicker0 = (NumberPicker) findViewById(R.id.numberPickerFarLeft);
		// The range is set before setValue so the preset falls within 0–9.
		numberPicker0.setMaxValue(9);
		numberPicker0.setMinValue(0);
		numberPicker0.setFocusable(true);
		numberPicker0.setFocusableInTouchMode(true);
		numberPicker0.setValue(pi0); // set default value
		numberPicker0.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				
			}
		});
		
		numberPicker1 = (NumberPicker) findViewById(R.id.numberPickerLeft);
		numberPicker1.setMaxValue(9);
		numberPicker1.setMinValue(0);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);
		numberPicker1.setValue(pi1); // set default value
		numberPicker1.setOnValueChangedListener(new OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				
			}
		});
		
		// The separator is a plain label, not a wheel, so the reply always carries ".".
		textViewnumberPicker2 = (TextView) findViewById(R.id.numberPickerText);
		textViewnumberPicker2.setTextSize(30);
		textViewnumberPicker2.setText(".");
        
		numberPicker3 = (NumberPicker) findViewById(R.id.numberPickerRight);
		numberPicker3.setMaxValue(9);
		numberPicker3.setMinValue(0);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);
		numberPicker3.setValue(pi3); // set default value

		btn_cancel = (Button) findViewById(R.id.number_picker_btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btn_ok = (Button) findViewById(R.id.all_btn_ok);
		btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing focus commits any number typed into a wheel's text field before
				// getValue reads it.
				numberPicker1.clearFocus();
				numberPicker0.clearFocus();
				numberPicker3.clearFocus();
				Intent it = new Intent();
				// Wheels 5, 3 and 0 give "53.0". A zero tens digit is kept, as in "05.3", and
				// POInputActivity strips it.
				it.putExtra("piBack", String.valueOf(numberPicker0.getValue())+String.valueOf(numberPicker1.getValue())+"."+String.valueOf(numberPicker3.getValue()));
				setResult(RESULT_OK, it);
				finish();
			}
		});

	}

}
