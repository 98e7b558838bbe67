/*
 * Base activity for the FAQ screens that adds two slide-transition helpers, which use
 * back_left_exit and back_left_enter in opposite roles. Android applies overridePendingTransition
 * only when it is called right after startActivity or finish.
 */
package com.ellelor.faq;

import android.os.Bundle;

import com.ellelor.R;
import com.ellelor.baseclass.BaseActivityCommon;

public class FaqBaseActivity extends BaseActivityCommon  {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public void goToActivityAnim() {
		overridePendingTransition(R.anim.back_left_exit, R.anim.back_left_enter);
	}
	public void goBackActivityAnim() {
				 overridePendingTransition(R.anim.back_left_enter, R.anim.back_left_exit);
	}


}
