/*
 * Handles a click on the birthday field of the User_Register2 screen. On the first click it fills
 * in the screen's strDate, then sets the next button's look from the four required fields, then
 * opens the date wheel.
 */
package com.ellelor.login;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

class BirthdayClickListener implements OnClickListener {
	private final User_Register2 register;

	BirthdayClickListener(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {

		// birthday_one is cleared after the first fill, so later clicks keep whatever date the
		// wheel has set.
		if (register.birthday_one) {
			register.birthday.setText(register.strDate);
			register.birthday_one = false;
		}

		register.warning_txt.setVisibility(View.GONE);
		register.warning.setVisibility(View.GONE);

		// This check runs after the fill, so the very first click can already turn the button
		// blue.
		if (!register.height.getText().toString().equals("")
				&& !register.weight.getText().toString().equals("")
				&& !register.birthday.getText().toString().equals("")
				&& !register.country.getText().toString().equals("")) {
			register.next_btn
					.setBackgroundResource(R.drawable.tran_blue_regist_btn);
			register.next_btn.setTextColor(Color.WHITE);
			AppsDeviceParameters.flag = true;
		} else {
			register.next_btn
					.setBackgroundResource(R.drawable.tran_gray_regist_btn);
			register.next_btn.setTextColor(0xff989898);
		}

		register.SetDateByWheel(v);
	}
}
