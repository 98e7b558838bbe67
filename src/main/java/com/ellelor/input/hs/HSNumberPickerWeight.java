/*
 * Lets the user pick a weight as "DDD.D" on four digit pickers and returns it, held within 5.0 to
 * 450.0. onCreate reads the "weight" extra into single digits and seeds one picker with each.
 * Cancel finishes without a result. OK joins the picker values, clamps them and returns the text
 * under "weightBack" with RESULT_OK.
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

public class HSNumberPickerWeight extends Activity
{
	/**
	 * The hundreds picker stops at 4, so the pickers alone can show 000.0 to 499.9; the OK handler
	 * then trims anything above 450.0.
	 */
	NumberPicker numberpickerHundred;																//百-------列表0~4
	NumberPicker numberpickerTen;																	//十-------列表0~9	
	NumberPicker numberpickerOne;																	//个------列表0~9
	private TextView textviewPoint;																	//“.”号
	NumberPicker numberpickerTenth;																	//十分位---列表0~9
	
	private int tenth;																				//十分位值
	private int one;																				//个位值
	private int ten;																				//十位值
	private String decimalPoint;																	//小数点
	private int hundred;																			//百位值
	
	private Button btn_cancel;
	private Button btn_ok;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsnumberpicker_weight);
		try 
		{
			Intent it = this.getIntent();
			Bundle extras = it.getExtras();
			// The extra must hold at least 5 characters as "DDD.D". Character 3 is stored in
			// decimalPoint but never used; the result always uses ".". A non-digit leaves later
			// fields at 0.
			String weight = extras.getString("weight");

			hundred = Integer.valueOf(weight.substring(0, 1));
			ten = Integer.valueOf(weight.substring(1, 2));
			one = Integer.valueOf(weight.substring(2, 3));
			decimalPoint = weight.substring(3, 4);
			tenth = Integer.valueOf(weight.substring(4, 5));
		} 
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
		}
		
		numberpickerHundred = (NumberPicker)findViewById(R.id.numberpickerHundred); 
        numberpickerHundred.setMaxValue(4);																	//最大值--------------列表
        numberpickerHundred.setMinValue(0);																	//最小值--------------列表
        numberpickerHundred.setFocusable(true); 
        numberpickerHundred.setFocusableInTouchMode(true);
        // The range is set first because setValue keeps the value inside min and max; the other
        // three pickers repeat this order.
        numberpickerHundred.setValue(hundred);																//默认值
        // The listeners are empty, because the OK handler reads each picker directly.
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
        		// There is no setResult here, so the caller sees RESULT_CANCELED with no data.
        		HSNumberPickerWeight.this.finish();
        	}
        });
        
        /**“确定”按钮*/
        btn_ok = (Button)findViewById(R.id.btn_ok);																//体重单位为"kg"
        btn_ok.setOnClickListener(new Button.OnClickListener()
        {
			@Override
			public void onClick(View v)
			{
				// Clearing focus first commits a digit typed into a picker's text field before
				// getValue is read.
				numberpickerTen.clearFocus();
				numberpickerHundred.clearFocus();
				numberpickerOne.clearFocus();
				numberpickerTenth.clearFocus();
				
				
				Intent intent = new Intent();
				// For example, pickers set to 0, 7, 2 and 5 give "072.5". The string is always
				// three digits, a point and one digit, so parseFloat below always succeeds.
				String message = String.valueOf(numberpickerHundred.getValue()) + String.valueOf(numberpickerTen.getValue()) + String.valueOf(numberpickerOne.getValue()) + "." + String.valueOf(numberpickerTenth.getValue());

				try 
				{
					// Anything over 450 is returned as "450.0"; for example, "487.3" comes back as
					// "450.0".
					if(Float.parseFloat(message)>450)
					{
						intent.putExtra("weightBack", "450.0");											//限制数值在450.0KG
					}
					else if(Float.parseFloat(message)<5)
					{
						intent.putExtra("weightBack", "005.0");											//限制数值在5.0KG
					}
					else
					{
						intent.putExtra("weightBack", message);
					}
				}
				catch (NumberFormatException e)
				{
					e.printStackTrace();
				}
				
				// RESULT_OK is sent whether or not a clamp applied, and finish returns control to
				// the caller.
				HSNumberPickerWeight.this.setResult(RESULT_OK, intent);
				HSNumberPickerWeight.this.finish();
			}
        
        });
	}

}
