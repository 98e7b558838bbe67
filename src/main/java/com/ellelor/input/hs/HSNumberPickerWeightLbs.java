/*
 * Runs the same picker flow as the kilogram screen, but for pounds. It reads "weightlbs" as
 * "DDD.D", shows it on four pickers from the shared hsnumberpicker_weight layout, and on OK
 * returns the joined digits under "weightlbsBack", held within 11.0 to 992.0. Cancel finishes
 * without a result.
 */
package com.ellelor.input.hs;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.NumberPicker.OnValueChangeListener;
import android.widget.TextView;

import com.ellelor.R;

public class HSNumberPickerWeightLbs extends Activity
{
	/**
	 * Unlike the kilogram screen, the hundreds picker offers 0 to 9, so the pickers can show up to
	 * 999.9 before clamping.
	 */
	NumberPicker numberpickerHundred;																//百-------列表0~9
	NumberPicker numberpickerTen;																	//十-------列表0~9	
	NumberPicker numberpickerOne;																	//个位------列表0~9
	private TextView textviewPoint;																	//小数点
	NumberPicker numberpickerTenth;																	//小数点后一位-列表0~9
	
	private int one;																				//个位值
	private int ten;																				//十位值
	private String decimalPoint;																	//小数点
	private int hundred;																			//百位值
	private int tenth;																				//十分位值
	
	private Button btn_cancel;
	private Button btn_ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		// This screen shares its layout with the kilogram picker; only the hundreds range, the
		// extra names and the bounds differ.
		setContentView(R.layout.hsnumberpicker_weight);
		try 
		{
			Intent it = this.getIntent();
			Bundle extras = it.getExtras();
			// The extra must hold at least 5 characters as "DDD.D". decimalPoint keeps character 3
			// but is never used. If a digit fails to parse, the later fields stay 0.
			String weightlbs = extras.getString("weightlbs");

			hundred = Integer.valueOf(weightlbs.substring(0, 1));
			ten = Integer.valueOf(weightlbs.substring(1, 2));
			one = Integer.valueOf(weightlbs.substring(2, 3));
			decimalPoint = weightlbs.substring(3, 4);
			tenth = Integer.valueOf(weightlbs.substring(4, 5));
		} 
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
		}
		
		numberpickerHundred = (NumberPicker)findViewById(R.id.numberpickerHundred); 
        // The range is set before setValue so the seeded digit is held within 0 to 9 rather than
        // the picker's default range.
        numberpickerHundred.setMaxValue(9);
        numberpickerHundred.setMinValue(0);
        numberpickerHundred.setFocusable(true); 
        numberpickerHundred.setFocusableInTouchMode(true);
        numberpickerHundred.setValue(hundred);
        // The change listeners are empty, because values are read only when OK is pressed.
        numberpickerHundred.setOnValueChangedListener(new OnValueChangeListener() 
        {
        	@Override
        	public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
        	{
        	}
        });
	    
        numberpickerTen = (NumberPicker)findViewById(R.id.numberpickerTen); 
        numberpickerTen.setMaxValue(9);
        numberpickerTen.setMinValue(0);
        numberpickerTen.setFocusable(true); 
        numberpickerTen.setFocusableInTouchMode(true);
        numberpickerTen.setValue(ten);
        numberpickerTen.setOnValueChangedListener(new OnValueChangeListener() 
        {
        	@Override
        	public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
        	{
        	}
        });
        numberpickerOne = (NumberPicker)findViewById(R.id.numberpickerOne); 
        numberpickerOne.setMaxValue(9);
        numberpickerOne.setMinValue(0);
        numberpickerOne.setFocusable(true); 
        numberpickerOne.setFocusableInTouchMode(true);
        numberpickerOne.setValue(one);
        numberpickerOne.setOnValueChangedListener(new OnValueChangeListener() 
        {
        	@Override
        	public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
        	{
        	}
        });
        textviewPoint = (TextView)findViewById(R.id.textviewPoint);
        textviewPoint.setTextSize(30); 
        textviewPoint.setText(".");
        
        numberpickerTenth = (NumberPicker)findViewById(R.id.numberpickerTenth); 
        numberpickerTenth.setMaxValue(9);
        numberpickerTenth.setMinValue(0);
        numberpickerTenth.setFocusable(true); 
        numberpickerTenth.setFocusableInTouchMode(true);
        numberpickerTenth.setValue(tenth);
        numberpickerTenth.setOnValueChangedListener(new OnValueChangeListener() 
        {
        	@Override
        	public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
        	{
        	}
        });
        /**“取消”按钮*/
        btn_cancel = (Button)findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(new Button.OnClickListener() 
        {
        	@Override
        	public void onClick(View v) 
        	{
        		// Finishing without setResult gives the caller RESULT_CANCELED and no extra.
        		HSNumberPickerWeightLbs.this.finish();
        	}
        });
        
        /**“确定”按钮*/
        btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new Button.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				// Clearing focus commits a digit typed into any picker's text field, so getValue
				// returns it.
				numberpickerTen.clearFocus();
				numberpickerHundred.clearFocus();
				numberpickerOne.clearFocus();
				numberpickerTenth.clearFocus();
				
				
				Intent intent = new Intent();
				// For example, pickers set to 1, 5, 4 and 0 give "154.0". The string is always
				// digits plus one point, so the parses below succeed.
				String message = String.valueOf(numberpickerHundred.getValue()) + String.valueOf(numberpickerTen.getValue()) + String.valueOf(numberpickerOne.getValue()) + "." + String.valueOf(numberpickerTenth.getValue());
				try 
				{
					// Values past 992, such as 992.1 or 999.9, come back as "992.0".
					if(Float.parseFloat(message)>992)
					{
						intent.putExtra("weightlbsBack", "992.0");																//限制数值在992.0LBS
					}
					else if(Float.parseFloat(message)<11)
					{
						intent.putExtra("weightlbsBack", "011.0");																//限制数值在11.0LBS
					}
					else
					{
						intent.putExtra("weightlbsBack", message);
					}
				} 
				catch (NumberFormatException e) 
				{
					e.printStackTrace();
				}
				// RESULT_OK is sent with whichever text was chosen, and finish returns to the
				// caller.
				HSNumberPickerWeightLbs.this.setResult(RESULT_OK, intent);
				HSNumberPickerWeightLbs.this.finish();
			}
        
        });
	}

}
