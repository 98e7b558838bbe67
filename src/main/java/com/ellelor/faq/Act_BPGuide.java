/*
 * Presents a list of guide rows, each of which starts its own screen and then finishes this one so
 * it is not left underneath. onCreate binds the rows and sends their clicks to onClick, which
 * picks the target by the clicked view's id. The 550bt row is visible only when Method.isUR
 * returns true for this activity. The title back image and the hardware back key both finish the
 * screen with the enter_anim/left_out transition, while forward jumps use enter_right/enter_left.
 * jumpStop is set before each forward jump and cleared again in onResume.
 */
package com.ellelor.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.utils.Method;

public class Act_BPGuide extends Activity implements OnClickListener {

	private TextView title_txt;
	private ImageView back;
	private Intent intent;
	private boolean jumpStop = false;
	private RelativeLayout bpguide_bp5_relative;
	private RelativeLayout bpguide_bp7_relative;
	private RelativeLayout bpguide_bp3_relative;
	private RelativeLayout bpguide_bp7s_relative;
	private RelativeLayout bpguide_550bt_relative;

	@Override
	public void onClick(View v) {

		// Each case builds an explicit intent, starts the target, finishes this activity and only
		// then calls overridePendingTransition, which swaps out the default animation for that
		// start and finish. Ids that match no case go to default and do nothing.
		switch (v.getId()) {
		case R.id.bpguide_bp5_relative:
			intent = new Intent(Act_BPGuide.this, Act_BPGuide_BP5view.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_right, R.anim.enter_left);
			break;
		case R.id.bpguide_bp7s_relative:
			intent = new Intent(Act_BPGuide.this, Act_BPGuide_BP7Sview.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_right, R.anim.enter_left);
			break;
		// This row opens Act_FAQ_Guide, not a BPGuide page screen like the other rows.
		case R.id.bpguide_bp7_relative:

			intent = new Intent(Act_BPGuide.this, Act_FAQ_Guide.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_right, R.anim.enter_left);

			break;
		case R.id.bpguide_bp3_relative:
			intent = new Intent(Act_BPGuide.this, Act_BPGuide_BP3view.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_right, R.anim.enter_left);
			break;
		case R.id.bpguide_550bt_relative:
			intent = new Intent(Act_BPGuide.this, Act_BPGuide_550BTview.class);
			jumpStop = true;
			startActivity(intent);
			finish();
			overridePendingTransition(R.anim.enter_right, R.anim.enter_left);
			break;

		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.act_bpguide);

		title_txt = (TextView) findViewById(R.id.title_content);

		back = (ImageView) findViewById(R.id.title_back);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Act_BPGuide.this.finish();
				overridePendingTransition(R.anim.enter_anim, R.anim.left_out);
			}

		});

		bpguide_bp5_relative = (RelativeLayout) findViewById(R.id.bpguide_bp5_relative);
		bpguide_bp7_relative = (RelativeLayout) findViewById(R.id.bpguide_bp7_relative);
		bpguide_bp3_relative = (RelativeLayout) findViewById(R.id.bpguide_bp3_relative);
		bpguide_bp7s_relative = (RelativeLayout) findViewById(R.id.bpguide_bp7s_relative);
		bpguide_550bt_relative = (RelativeLayout) findViewById(R.id.bpguide_550bt_relative);
		// The bp7s row is set visible here whatever the layout declares; only the 550bt row's
		// visibility depends on a runtime check.
		bpguide_bp7s_relative.setVisibility(View.VISIBLE);
		if (Method.isUR(Act_BPGuide.this)) {
			bpguide_550bt_relative.setVisibility(View.VISIBLE);
		} else {
			bpguide_550bt_relative.setVisibility(View.GONE);
		}

		// All five rows share this activity as their click listener, so adding a row needs both a
		// setOnClickListener call here and a case in onClick.
		bpguide_bp5_relative.setOnClickListener(this);
		bpguide_bp7_relative.setOnClickListener(this);
		bpguide_bp3_relative.setOnClickListener(this);
		bpguide_bp7s_relative.setOnClickListener(this);
		bpguide_550bt_relative.setOnClickListener(this);
	}

	@Override
	protected void onDestroy() {
		Log.e("life", "Act_BPGuide onDestroy 被调用");
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled. The activity finishes with the backward animation, and the
		// event is still passed to super, so other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			overridePendingTransition(R.anim.enter_anim, R.anim.left_out);
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		// Reset on every return to the foreground, so jumpStop is true only between a forward jump
		// and the next resume.
		jumpStop = false;
		super.onResume();
	}

	@Override
	protected void onStop() {
		Log.e("life", "Act_BPGuide onStop 被调用");
		super.onStop();
	}

}
