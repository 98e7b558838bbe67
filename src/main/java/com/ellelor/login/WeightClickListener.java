/*
 * Handles a click on the weight field. On the first click it puts a default weight in the current
 * unit. It then sets the next button's look from the four required fields and opens the weight
 * wheel in that unit.
 */
package com.ellelor.login;

import android.graphics.Color;
import android.view.View;
import android.view.View.OnClickListener;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

class WeightClickListener implements OnClickListener {
	private final User_Register2 register;

	WeightClickListener(User_Register2 register) {
		this.register = register;
	}

	@Override
	public void onClick(View v) {

		if (register.weight_one) {
			// Only "lb(s)" and "kg" get a default. With "st" or any other unit the text is left as
			// it is, while weight_one is still cleared.
			if (register.weight_unit.equals("lb(s)")) {
				register.weight.setText("143.3");
			} else if (register.weight_unit.equals("kg")) {
				register.weight.setText("65");
			}
			register.weight_one = false;
		}

		register.warning_txt.setVisibility(View.GONE);
		register.warning.setVisibility(View.GONE);

		// As in the other field listeners, flag is only ever set to true here, never back to
		// false.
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
		register.SetWeightByWheel(v, register.weight_unit);
	}
}
