/*
 * Lets the user pick a muscle-mass value in stone form "DD:DD.D" on five digit pickers and hands
 * it back to the caller. onCreate splits the incoming "musclemassst" extra into single digits,
 * seeds one picker with each, and wires two buttons. Cancel just finishes. OK reads the pickers
 * back and joins them into the same seven-character form. It then checks the number produced by
 * Method.getWeightfromSTorLBtoKG_DataBase against two bounds and returns either the text or a
 * fixed value under "musclemassstBack" with RESULT_OK.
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
import com.ellelor.utils.Method;

public class HSNumberPickerMusclemassSt extends Activity
{
	/**
	 * The stone part uses two pickers, tens 0 to 7 and units 0 to 9, so it runs from 00 to 79.
	 */
	NumberPicker numberpickerStoneTen;																//石-------列表0~7
	NumberPicker numberpickerStoneOne;																//石-------列表0~9	
	private TextView tvTwoPoint;																	//“:”号
	/**
	 * The mass tens picker only offers 0 to 1, so the part after the colon runs from 00.0 to 19.9.
	 */
	NumberPicker numberpickerMassTen;																//体重----列表0~1
	NumberPicker numberpickerMassOne;																//体重----列表0~9
	private TextView tvOnePoint;																	//“.”号
	NumberPicker numberpickerMassTenth;																//体重十分位----列表0~9
	
	private int stoneTen;																			//石十位数
	private int stoneOne;																			//石个位数
	/**
	 * stoneColon and massPoint keep characters 2 and 5 of the extra but are never read again; the
	 * result always uses ":" and ".".
	 */
	private String stoneColon;																		//石头:体重中间冒号分割
	private int massTen;																			//体重十位数
	private int massOne;																			//体重个位数
	private String massPoint;																		//体重中间点分割
	private int massTenth;																			//体重十分位数
						
	private Button btn_cancel;
	private Button btn_ok;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hsnumberpicker_musclemass_st); 
		
		try 
		{
			Intent it = this.getIntent();
			Bundle extras = it.getExtras();
			// The extra must be present and hold at least seven characters laid out as "DD:DD.D";
			// for example "12:08.3" gives the digits 1, 2, 0, 8 and 3. If a digit is not numeric,
			// the catch leaves that field and every later one at 0, so those pickers start at 0.
			String musclemassst = extras.getString("musclemassst");
			
			/**获取每个位置上的数值*/
			stoneTen = Integer.valueOf(musclemassst.substring(0,1));
			stoneOne = Integer.valueOf(musclemassst.substring(1,2));
			stoneColon = musclemassst.substring(2, 3);
			massTen = Integer.valueOf(musclemassst.substring(3,4));
			massOne = Integer.valueOf(musclemassst.substring(4,5));
			massPoint = musclemassst.substring(5, 6);
			massTenth = Integer.valueOf(musclemassst.substring(6,7));
		} 
		catch (NumberFormatException e) 
		{
			e.printStackTrace();
		}
		
		numberpickerStoneTen = (NumberPicker)findViewById(R.id.numberpickerHundred); 
		// The range is set before setValue because setValue keeps the value inside the current min
		// and max; every picker below follows the same order.
		numberpickerStoneTen.setMaxValue(7);
		numberpickerStoneTen.setMinValue(0);
		numberpickerStoneTen.setFocusable(true); 
	    numberpickerStoneTen.setFocusableInTouchMode(true);
	    numberpickerStoneTen.setValue(stoneTen);
	    // The change listeners do nothing, because the values are read only when OK is pressed.
	    numberpickerStoneTen.setOnValueChangedListener(new OnValueChangeListener() 
		{
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
			{
			}
		});
	    
	    numberpickerStoneOne = (NumberPicker)findViewById(R.id.numberpickerTen); 
	    numberpickerStoneOne.setMaxValue(9);
	    numberpickerStoneOne.setMinValue(0);
	    numberpickerStoneOne.setFocusable(true); 
	    numberpickerStoneOne.setFocusableInTouchMode(true);
	    numberpickerStoneOne.setValue(stoneOne);
	    numberpickerStoneOne.setOnValueChangedListener(new OnValueChangeListener() 
		{
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
			{
			}
		});
	    
	    tvTwoPoint = (TextView)findViewById(R.id.tv_two_point);
	    tvTwoPoint.setTextSize(30); 
	    tvTwoPoint.setText(":");
	    
	    numberpickerMassTen = (NumberPicker)findViewById(R.id.numberpickerMassTen); 
	    numberpickerMassTen.setMaxValue(1);
	    numberpickerMassTen.setMinValue(0);
	    numberpickerMassTen.setFocusable(true); 
	    numberpickerMassTen.setFocusableInTouchMode(true);
	    numberpickerMassTen.setValue(massTen);
	    numberpickerMassTen.setOnValueChangedListener(new OnValueChangeListener() 
		{
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
			{
			}
		});
	    
	    numberpickerMassOne = (NumberPicker)findViewById(R.id.numberpickerTenth); 
	    numberpickerMassOne.setMaxValue(9);
	    numberpickerMassOne.setMinValue(0);
	    numberpickerMassOne.setFocusable(true); 
	    numberpickerMassOne.setFocusableInTouchMode(true);
	    numberpickerMassOne.setValue(massOne);
	    numberpickerMassOne.setOnValueChangedListener(new OnValueChangeListener() 
		{
			@Override
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) 
			{
			}
		});
	    
	    tvOnePoint = (TextView)findViewById(R.id.textviewPoint);
	    tvOnePoint.setTextSize(30); 
	    tvOnePoint.setText(".");
	    
	    numberpickerMassTenth = (NumberPicker)findViewById(R.id.numberpickerMassTenth); 
	    numberpickerMassTenth.setMaxValue(9);
	    numberpickerMassTenth.setMinValue(0);
	    numberpickerMassTenth.setFocusable(true); 
	    numberpickerMassTenth.setFocusableInTouchMode(true);
	    numberpickerMassTenth.setValue(massTenth);
	    numberpickerMassTenth.setOnValueChangedListener(new OnValueChangeListener() 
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
        		// Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
        		HSNumberPickerMusclemassSt.this.finish();
        	}
        });
        
        /**“确定”按钮*/
        btn_ok = (Button)findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new Button.OnClickListener()
        {
        	@Override
        	public void onClick(View v) 
        	{
        		// Clearing focus commits any digit typed into a picker's text field, so the
        		// getValue calls below see it.
        		numberpickerStoneOne.clearFocus();
        		numberpickerStoneTen.clearFocus();
        		numberpickerMassTen.clearFocus();
        		numberpickerMassOne.clearFocus();
        		numberpickerMassTenth.clearFocus();
        		
        		Intent intent = new Intent();
        		// For example, pickers set to 1, 2, 0, 8 and 3 give "12:08.3", which is the same
        		// layout the extra was read in.
        		String str = String.valueOf(numberpickerStoneTen.getValue()) + String.valueOf(numberpickerStoneOne.getValue()) + ":" + String.valueOf(numberpickerMassTen.getValue()) + String.valueOf(numberpickerMassOne.getValue()) + "." + String.valueOf(numberpickerMassTenth.getValue());
        		
        		try 
        		{
					// The text plus " st" goes to the helper, and its string result is parsed as a
					// float; if that result is above 450, the fixed "70:12.1" is returned instead
					// of the user's choice.
					if(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(str+" st")) > 450)
					{
						intent.putExtra("musclemassstBack", "70:12.1");						//返回70:12.1
					}
					else if(Float.parseFloat(Method.getWeightfromSTorLBtoKG_DataBase(str+" st")) == 0)
					{
						intent.putExtra("musclemassstBack", "00:00.1");						//返回00:00.1
					}
					else
					{
						intent.putExtra("musclemassstBack", str);
					}
					
				}
        		catch (NumberFormatException e) 
        		{
					// If the helper's result is not a number, no musclemassstBack extra is put,
					// yet RESULT_OK is still sent below.
					e.printStackTrace();
				}
        		
        		HSNumberPickerMusclemassSt.this.setResult(RESULT_OK, intent);
        		HSNumberPickerMusclemassSt.this.finish();
			}
        	
        });
	}
}
