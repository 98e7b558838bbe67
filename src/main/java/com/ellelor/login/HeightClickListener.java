/*
 * Handles a click on the height field. On the first click it puts a default height in the current
 * unit, then sets the next button's look, then opens the height wheel in that unit.
 */
package com.ellelor.login;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

class HeightClickListener implements OnClickListener {
	private final User_Register2 register;

	HeightClickListener(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {
		if (register.height_one) {
			// Only "feet" and "cm" get a default; any other unit leaves the text as it is but
			// still clears height_one.
			if (register.height_unit.equals("feet")) {
				register.height.setText("5'7''");
			} else if (register.height_unit.equals("cm")) {
				register.height.setText("170");
			}
			register.height_one = false;
		}

		register.warning_txt.setVisibility(View.GONE);
		register.warning.setVisibility(View.GONE);
		// The button turns blue with white text, and flag is set, only when height, weight,
		// birthday and country are all non-empty; flag is never reset to false here.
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

		// 弹出对话框
		register.SetHeightByWheel(v, register.height_unit);
	}
}
