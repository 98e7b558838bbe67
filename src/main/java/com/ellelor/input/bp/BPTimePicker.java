/*
 * Shows a 24-hour TimePicker set from the "bpTime" extra, a colon-separated hour and minute. On OK
 * it returns the chosen time as "bpTimeBack" with RESULT_OK; Cancel finishes without a result.
 * onCreate calls initViews before reading the extra because the seeding step uses mTimePicker.
 */
package com.ellelor.input.bp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TimePicker;
import com.ellelor.R;

public class BPTimePicker extends Activity implements OnClickListener{
	private String TAG = "BPTimePicker";
    
    private TimePicker mTimePicker;
    private Button btnCancel;
    private Button btnOk;
    private String mTime = "";
    /**
     * Looks up the picker and both buttons and sends both clicks to this activity's onClick, which
     * switches on the view id.
     */
    private void initViews()
    {
    	mTimePicker = (TimePicker) findViewById(R.id.dp_bp_time_time_picker);
    	btnCancel = (Button) findViewById(R.id.tv_input_number_picker_cancel);
    	btnOk = (Button) findViewById(R.id.tv_input_number_picker_OK);
    	btnCancel.setOnClickListener(this);
    	btnOk.setOnClickListener(this);
    	mTimePicker.setIs24HourView(true);
    }
	@Override
	public void onClick(View v) {
		switch(v.getId())
    	{
    	case R.id.tv_input_number_picker_cancel:
    		this.finish();
    		break;
    	case R.id.tv_input_number_picker_OK:
    		mTimePicker.clearFocus();
    		// transTime pads hours and minutes to two digits, so 7 and 5 give "07:05".
    		mTime = transTime(mTimePicker.getCurrentHour())+":"+transTime(mTimePicker.getCurrentMinute());
    		Intent intent = new Intent();
    		intent.putExtra("bpTimeBack", mTime);
    		setResult(RESULT_OK, intent);
    		this.finish();
    		break;
    	}
	}
	@Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_bp_time_picker);
        
        initViews();
        mTime = this.getIntent().getStringExtra("bpTime");
        // The extra must hold a ':' with a whole number on each side; "9:30" sets hour 9 and
        // minute 30.
        String[] time = mTime.split(":");
        mTimePicker.setCurrentHour(Integer.parseInt(time[0]));
        mTimePicker.setCurrentMinute(Integer.parseInt(time[1]));
  
    }
	
	/**
	 * Adds a leading zero to values below 10 and returns the rest unchanged, so 5 gives "05" and
	 * 12 gives "12".
	 */
	public  String transTime(int time) {  
        return time<10?("0"+time):(String.valueOf(time));  
    }
	
	
}
