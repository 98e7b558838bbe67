/*
 * Three-digit pool length picker, opened by AM4PoolLength with the current length in the
 * "poolLength" extra. Three NumberPickers hold the hundreds, tens and units. Their change
 * listeners narrow each other's ranges to 20–150 once a picker is moved. OK returns the joined
 * digits, such as "025", as the "poolBack" result, while cancel finishes without setting a result.
 */
package com.ellelor.mydevice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;

import com.ellelor.R;

public class AM4PoolLengthInput extends Activity {
    private Button btn_cancel,btn_ok;
    
    /**
     * Digits parsed from the incoming extra; any digit not yet parsed when parsing fails keeps its
     * default of 0.
     */
    private int lengthHundreds,lengthTens,lengthUnits; 
    NumberPicker numberPicker1,numberPicker2,numberPicker3;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.am4_pool_length_input);
        try {
        	//得到显示值
        	String poolLength = getIntent().getExtras().getString("poolLength");
        	// A two-character value such as "25" gets hundreds 0. Anything else is read as three
        	// digits, so "150" gives 1, 5 and 0.
        	if(poolLength.length()==2){//两位数的情况
        		lengthHundreds = Integer.valueOf("0");
                lengthTens = Integer.valueOf(poolLength.substring(0, 1));
                lengthUnits = Integer.valueOf(poolLength.substring(1, 2));
        	}else{
        		lengthHundreds = Integer.valueOf(poolLength.substring(0, 1));
                lengthTens = Integer.valueOf(poolLength.substring(1, 2));
                lengthUnits = Integer.valueOf(poolLength.substring(2, 3));
        	}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}

        numberPicker1=(NumberPicker) findViewById(R.id.numberPicker01);
        // The hundreds digit is limited to 0 or 1.
        numberPicker1.setMaxValue(1); 
        numberPicker1.setMinValue(0); 
        numberPicker1.setFocusable(true);
        numberPicker1.setFocusableInTouchMode(true);
        numberPicker1.setValue(lengthHundreds);
        numberPicker1.setOnValueChangedListener(new OnValueChangeListener() { 
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// This reads numberPicker2 and numberPicker3, which are assigned further down. It
				// only runs on value changes, after onCreate has set them. Hundreds 0 limits tens
				// to 2–9 (20–99), and hundreds 1 limits tens to 0–5.
				if(numberPicker1.getValue()==0){
					numberPicker2.setMinValue(2);
					numberPicker2.setMaxValue(9);
				}else if(numberPicker1.getValue()==1){
					numberPicker2.setMinValue(0);
		    		numberPicker2.setMaxValue(5);
				}else{
					numberPicker2.setMinValue(0);
		        	numberPicker2.setMaxValue(9);
				}
				// At 15x the units picker is pinned to 0, which caps the length at 150.
				if(numberPicker1.getValue()==1&&numberPicker2.getValue()==5){
	        		numberPicker3.setMaxValue(0);
	        		numberPicker3.setMinValue(0);
	        	}else{
	        		numberPicker3.setMaxValue(9);
		    		numberPicker3.setMinValue(0);
	        	}
			} 

           }); 
        
        numberPicker2=(NumberPicker) findViewById(R.id.numberPicker02);
        numberPicker2.setMaxValue(9); 
        numberPicker2.setMinValue(0); 
        numberPicker2.setFocusable(true);
        numberPicker2.setFocusableInTouchMode(true);
        numberPicker2.setValue(lengthTens);
        numberPicker2.setOnValueChangedListener(new OnValueChangeListener() { 
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Reapplies the tens range for the current hundreds digit, so a tens change cannot
				// escape the 20–150 bounds.
				if(numberPicker1.getValue()==1){
		    		numberPicker2.setMaxValue(5);
		    		numberPicker2.setMinValue(0);
		    	}else if(numberPicker1.getValue()==0){
		    		numberPicker2.setMaxValue(9);
		        	numberPicker2.setMinValue(2);
		    	}else{
		    		numberPicker3.setMaxValue(9);
	        		numberPicker3.setMinValue(0);
		    	}
				if(numberPicker1.getValue()==1&&numberPicker2.getValue()==5){
	        		numberPicker3.setMaxValue(0);
	        		numberPicker3.setMinValue(0);
	        	}else{
	        		numberPicker3.setMaxValue(9);
		    		numberPicker3.setMinValue(0);
	        	}
			} 

           }); 
        
        numberPicker3=(NumberPicker) findViewById(R.id.numberPicker03);
        numberPicker3.setMaxValue(9); 
        numberPicker3.setMinValue(0); 
        numberPicker3.setFocusable(true);
        numberPicker3.setFocusableInTouchMode(true);
        numberPicker3.setValue(lengthUnits);
        numberPicker3.setOnValueChangedListener(new OnValueChangeListener() { 
			
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				// Keeps the units pinned to 0 while the picker reads 15x.
				if(numberPicker1.getValue()==1&&numberPicker2.getValue()==5){
	        		numberPicker3.setMaxValue(0);
	        		numberPicker3.setMinValue(0);
	        	}else{
	        		numberPicker3.setMaxValue(9);
		    		numberPicker3.setMinValue(0);
	        	}
			} 

           }); 
        
        btn_cancel=(Button) findViewById(R.id.btn_back_len_input);
        btn_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
        
        btn_ok=(Button) findViewById(R.id.btn_ok_len_input);
        btn_ok.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
                // Joins the digits, so 0, 2 and 5 give "025". AM4PoolLength drops the leading 0 to
                // get "25".
                intent.putExtra("poolBack", String.valueOf(numberPicker1.getValue())+String.valueOf(numberPicker2.getValue())+String.valueOf(numberPicker3.getValue()));
                setResult(Activity.RESULT_OK, intent);
                finish();
			}
		});
    }

   

}
