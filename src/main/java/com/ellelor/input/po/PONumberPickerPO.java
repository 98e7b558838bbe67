/*
 * Lets the user set a two-digit PO value with a tens wheel and a ones wheel, each 0–9. The "po"
 * extra presets the wheels, and OK returns both digits as "poBack" with RESULT_OK. Cancel finishes
 * without a result.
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
import com.ellelor.R;

public class PONumberPickerPO extends Activity {

	NumberPicker onesPicker;
	NumberPicker tensPicker;
	private int poTens;
	private int poOnes;
	
	private Button btn_cancel;
	private Button btn_ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.locket_number_picker_structure);
		
		try {
		String po = this.getIntent().getExtras().getString("po");
		// A two-character value splits into tens and ones, so "42" gives 4 and 2. Otherwise tens
		// is 0 and only the first character is read, so "7" gives 0 and 7. A non-digit leaves the
		// wheels at 0.
		if(po.length() == 2) {
			poTens = Integer.valueOf(po.substring(0, 1));
			poOnes = Integer.valueOf(po.substring(1, 2));
		} else {
			poTens = Integer.valueOf("0");
			poOnes = Integer.valueOf(po.substring(0, 1));
		}
		} catch (NumberFormatException e) {
			e.printStackTrace(); 
		}
		
		tensPicker = (NumberPicker) findViewById(R.id.numberPickerLeft);
		tensPicker.setFocusable(true);
		tensPicker.setFocusableInTouchMode(true);
		tensPicker.setMaxValue(9);
		tensPicker.setMinValue(0);
		tensPicker.setValue(poTens); // set default value
		tensPicker.setOnValueChangedListener(new OnValueChangeListener() {
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				
			}
		});

		

		onesPicker = (NumberPicker) findViewById(R.id.numberPickerMiddle);
		onesPicker.setMaxValue(9);
		onesPicker.setMinValue(0);
		onesPicker.setFocusable(true);
		onesPicker.setFocusableInTouchMode(true);
		onesPicker.setValue(poOnes); // set default value
		onesPicker.setOnValueChangedListener(new OnValueChangeListener() {

			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				
			}
		});
        
        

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
				// Clearing focus commits a typed-in number before getValue reads it.
				tensPicker.clearFocus();
				onesPicker.clearFocus();
				Intent it = new Intent();
				// The reply always has two digits: tens 0 and ones 7 give "07", which
				// POInputActivity shows as "7".
				it.putExtra("poBack", String.valueOf(tensPicker.getValue())+String.valueOf(onesPicker.getValue()));
				setResult(RESULT_OK, it);
				finish();
			}
		});

	}

}
