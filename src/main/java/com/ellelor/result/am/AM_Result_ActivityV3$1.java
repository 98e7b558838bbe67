/*
 * Enables or disables the activity's done button as the user edits its text field. After every
 * edit, text that is not blank gives the button one background, white text and clicks on. Blank
 * text gives it another background, grey text and clicks off.
 */
package com.ellelor.result.am;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class AM_Result_ActivityV3$1
  implements TextWatcher
{
  final AM_Result_ActivityV3 activity;

  AM_Result_ActivityV3$1(AM_Result_ActivityV3 activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable editable)
  {
    Log.i(AM_Result_ActivityV3.TAG, "afterTextChanged");
    // Because of trim(), input of only spaces counts as empty, so "   " leaves the button
    // disabled.
    if (!this.activity.mEditText.getText().toString().trim().equals(""))
    {
      this.activity.mbt_Done.setBackgroundResource(2130838270);
      this.activity.mbt_Done.setTextColor(Color.parseColor("#ffffff"));
      this.activity.mbt_Done.setClickable(true);
      return;
    }
    this.activity.mbt_Done.setBackgroundResource(2130838269);
    this.activity.mbt_Done.setTextColor(Color.parseColor("#989898"));
    this.activity.mbt_Done.setClickable(false);
  }

  public void beforeTextChanged(CharSequence sequence, int start, int count, int after)
  {
  }

  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
  }
}
