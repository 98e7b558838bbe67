/*
 * Checks the email field on every change and drives both the status icon img_share_email and
 * whether ok_btn can be clicked. An empty field counts as valid but hides the icon.
 */
package com.ellelor.main;

import android.text.Editable;
import android.text.TextWatcher;

import com.ellelor.utils.Method;

class User_Userinfo$12 implements TextWatcher
{
  final User_Userinfo activity;

  User_Userinfo$12(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable editable) {}
  
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
    // The icon is only made visible once j was already above 1 before this change; if j starts at
    // 0, that is the third change.
    if (this.activity.j > 1) {
      this.activity.img_share_email.setVisibility(0);
    }
    this.activity.j = 1 + this.activity.j;
    if (this.activity.share_email.getText().toString().equals(""))
    {
      this.activity.img_share_email.setVisibility(8);
      this.activity.ok_btn.setClickable(true);
      return;
    }
    if (Method.checkEmail(this.activity.share_email.getText().toString()))
    {
      this.activity.img_share_email.setImageResource(2130838103);
      this.activity.ok_btn.setClickable(true);
      return;
    }
    this.activity.img_share_email.setImageResource(2130837969);
    this.activity.ok_btn.setClickable(false);
  }
}
