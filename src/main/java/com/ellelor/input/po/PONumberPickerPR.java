/*
 * Lets the user pick a three-digit value, one digit per wheel, and returns it to the calling
 * activity as a string. onCreate splits the incoming "pr" extra into the digits pr1 to pr3 and
 * seeds three NumberPickers with them. It then wires change listeners that narrow each later
 * wheel's range from the earlier ones: a first digit of 0 limits the second to 4 to 9, a first
 * digit of 1 limits it to 0 to 8, and 1 followed by 8 pins the third to 0. OK reads the wheels
 * back and sends them under "prBack", while Cancel finishes without setting a result.
 */
package com.ellelor.input.po;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import com.ellelor.R;

public class PONumberPickerPR extends Activity {
	private Button btn_ok,btn_cancel;
	
	/**
	 * Digits parsed from the incoming extra, from most to least significant; any that parsing
	 * never reaches keep the int default of 0.
	 */
	private int pr1,pr2,pr3;
	
	NumberPicker numberPicker1,numberPicker2,numberPicker3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.number_picker_pr);
		
		try {
			String tempPr1 = getIntent().getExtras().getString("pr");
			// A two-character value gets an implied leading 0, e.g. "75" gives 0, 7, 5; any other
			// length reads its first three characters, e.g. "120" gives 1, 2, 0.
			if(tempPr1.length() == 2){
				pr1 = Integer.valueOf("0");
				pr2	= Integer.valueOf(tempPr1.substring(0, 1));
				pr3	= Integer.valueOf(tempPr1.substring(1, 2));
			}else{
				pr1 = Integer.valueOf(tempPr1.substring(0, 1));
				pr2	= Integer.valueOf(tempPr1.substring(1, 2));
				pr3	= Integer.valueOf(tempPr1.substring(2, 3));
			}
		} catch (NumberFormatException e1) {
			// Reached on a non-digit character; any digit not yet assigned stays 0, so its wheel
			// starts at 0.
			e1.printStackTrace();
		}
		
        numberPicker1 = (NumberPicker) findViewById(R.id.ps_number_picker_1);
        // The range is set before setValue so the seeded digit falls inside it.
        numberPicker1.setMaxValue(1);    
        numberPicker1.setMinValue(0);    
        numberPicker1.setFocusable(true);    
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setValue(pr1);
        // This listener uses numberPicker2, which is assigned further down; it runs only on user
        // changes, after onCreate has set that field.
        numberPicker1.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {  
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            	// Bounds the second digit from the first.
            	switch (numberPicker1.getValue()) {
				case 0:
					numberPicker2.setMinValue(4);
					numberPicker2.setMaxValue(9);
					break;

				case 1:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(8);
					break;

				default:
					numberPicker2.setMinValue(0);
					numberPicker2.setMaxValue(9);
					break;
				}
            	
            }
        });
       
        numberPicker2 = (NumberPicker) findViewById(R.id.ps_number_picker_2);
        numberPicker2.setMaxValue(9);    
        numberPicker2.setMinValue(0);    
        numberPicker2.setFocusable(true);    
        numberPicker2.setFocusableInTouchMode(true);
        numberPicker2.setValue(pr2);
        numberPicker2.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {  
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            	// Re-bounds the third digit whenever the second changes; with a first digit of 1
            	// and a second of 8, only 0 remains for the third.
            	if (numberPicker1.getValue() == 1 && newVal == 8) {
					numberPicker3.setMaxValue(0);    
					numberPicker3.setMinValue(0);
				}else if (numberPicker1.getValue() == 0) {
					// Reapplies the 4 to 9 range that the first wheel's listener sets for a 0,
					// then reopens the third wheel to 0 to 9.
					numberPicker2.setMaxValue(9);
					numberPicker2.setMinValue(4);
					numberPicker3.setMaxValue(9);    
					numberPicker3.setMinValue(0);
				}else {
					numberPicker3.setMaxValue(9);    
					numberPicker3.setMinValue(0);
				}
            }
        });
        
        numberPicker3 = (NumberPicker) findViewById(R.id.ps_number_picker_3);
        numberPicker3.setMaxValue(9);    
        numberPicker3.setMinValue(0);    
        numberPicker3.setFocusable(true);    
        numberPicker3.setFocusableInTouchMode(true);  
        numberPicker3.setValue(pr3);
        numberPicker3.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {  
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            	// Pins the third wheel to 0 again on any change while the first two digits are 1
            	// and 8.
            	if (numberPicker1.getValue() == 1 && numberPicker2.getValue() == 8) {
					numberPicker3.setMaxValue(0);    
					numberPicker3.setMinValue(0);
				}
            }
        });

        btn_cancel = (Button) findViewById(R.id.ps_btn_cancel);
		btn_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		btn_ok = (Button) findViewById(R.id.ps_btn_storeData);
		btn_ok.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Clearing focus commits any digits typed into a wheel's text field, so the
				// getValue calls below see them.
				numberPicker1.clearFocus();
				numberPicker2.clearFocus();
				numberPicker3.clearFocus();
				
				
				Intent intent =new Intent();
				// Always three characters, e.g. 0, 7, 5 gives "075", even when the incoming value
				// had two characters.
				intent.putExtra("prBack",String.valueOf(numberPicker1.getValue())+String.valueOf(numberPicker2.getValue())+String.valueOf(numberPicker3.getValue()));
				setResult(RESULT_OK, intent);
				finish();
			}
		});

	}

}
