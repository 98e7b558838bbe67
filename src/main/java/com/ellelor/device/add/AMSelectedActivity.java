/*
 * Shows three tappable device choices, highlights the tapped one, opens AMSearchActivity with that
 * choice's type string, and closes itself. While the screen is open, a Timer task bumps a shared
 * counter every six seconds after a four-second delay and posts a message. A main-thread Handler
 * turns that counter into an image index for mRightAm. onCreate builds the views before scheduling
 * the task, and onDestroy cancels the timer and drops queued messages.
 */
package com.ellelor.device.add;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;

import java.util.Timer;
import java.util.TimerTask;

public class AMSelectedActivity extends Activity implements
		android.view.View.OnClickListener {

	private ImageView ivBack, ivAm3, ivAm3s, ivAm4;
	private TextView tvAm3, tvAm3s, tvAm4;

	private String[] amName = { "AM3", "Edge", "Wave" };
	/**
	 * Images cycled in mRightAm; the counter is taken modulo this array's length, so adding
	 * entries needs no other change.
	 */
	int[] amPic = { 2130837915, 2130837916, 2130837917 };
	int indexam = 0;
	ImageView mRightAm;
	private Timer timer;
	/**
	 * Runs on the Timer's background thread, so it only increments the counter and hands the view
	 * update to the Handler, which runs on the main thread where views may be touched.
	 */
	public TimerTask taskAm = new TimerTask() {
		@Override
		public void run() {
			Message message = new Message();
			message.what = 2;
			indexam += 1;
			handler.sendMessage(message);
		}
	};

	@SuppressLint("HandlerLeak")
	Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 2:
				// The counter is incremented before the first message is sent, so the first image
				// shown is index 1; after three ticks 3 % 3 = 0 wraps back to the first image.
				mRightAm.setImageResource(amPic[indexam % amPic.length]);
			default:
				break;
			}
		}
	};

	private void initViews() {

		ivBack = (ImageView) findViewById(R.id.ivBack);
		ivAm3 = (ImageView) findViewById(R.id.ivAm3);
		ivAm3s = (ImageView) findViewById(R.id.ivAm3s);
		ivAm4 = (ImageView) findViewById(R.id.ivAm4);
		tvAm3 = (TextView) findViewById(R.id.tvAm3);
		tvAm3s = (TextView) findViewById(R.id.tvAm3s);
		tvAm4 =(TextView) findViewById(R.id.tvAm4);

		ivBack.setOnClickListener(this);
		ivAm3.setOnClickListener(this);
		ivAm3s.setOnClickListener(this);
		ivAm4.setOnClickListener(this);

		mRightAm = (ImageView) findViewById(R.id.mRightAm);
		

	}

	@Override
	public void onClick(View v) {
		// Each device branch recolours all three choices so only the tapped one stands out, then
		// passes "AM3", "AM3S" or "AM4" as the "type" extra and finishes, so Back from the search
		// screen does not return here.
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.ivBack:
			finish();
			break;
		case R.id.ivAm3:
			ivAm3.setBackgroundResource(2130837930);
			ivAm3s.setBackgroundResource(2130837931);
			ivAm4.setBackgroundResource(2130837933);

			tvAm3.setTextColor(Color.parseColor("#48a0dc"));
			tvAm3s.setTextColor(Color.parseColor("#666666"));
			tvAm4.setTextColor(Color.parseColor("#666666"));

			
			intent.setClass(this, AMSearchActivity.class);
			intent.putExtra("type", "AM3");
			startActivity(intent);
			finish();
			break;
		case R.id.ivAm3s:
			ivAm3.setBackgroundResource(2130837929);
			ivAm3s.setBackgroundResource(2130837932);
			ivAm4.setBackgroundResource(2130837933);

			tvAm3.setTextColor(Color.parseColor("#666666"));
			tvAm3s.setTextColor(Color.parseColor("#48a0dc"));
			tvAm4.setTextColor(Color.parseColor("#666666"));

			
			intent.setClass(this, AMSearchActivity.class);
			intent.putExtra("type", "AM3S");
			startActivity(intent);
			finish();
			break;
		case R.id.ivAm4:
			ivAm3.setBackgroundResource(2130837929);
			ivAm3s.setBackgroundResource(2130837931);
			ivAm4.setBackgroundResource(2130837934);

			tvAm3.setTextColor(Color.parseColor("#666666"));
			tvAm3s.setTextColor(Color.parseColor("#666666"));
			tvAm4.setTextColor(Color.parseColor("#48a0dc"));

			
			intent.setClass(this, AMSearchActivity.class);
			intent.putExtra("type", "AM4");
			startActivity(intent);
			finish();
			break;
		default:
			break;
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(2130968850);
		initViews();
		timer = new Timer();
		// First tick comes after 4000 ms, then every 6000 ms; initViews must run first because the
		// handler writes to mRightAm.
		timer.schedule(taskAm, 4000, 6000);
	}

	@Override
	protected void onDestroy() {
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Clears messages the task has already queued, so handleMessage does not update the views
		// of a destroyed activity.
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}


}
