/*
 * Checks the name field on every change. For 1 to 32 characters it sets img_name to one icon and
 * makes ok_btn clickable; otherwise it sets the other icon and ok_btn is not clickable. The "< 33"
 * bound matches the 32-character limit that User_Userinfo$1 checks on confirm.
 */
package com.ellelor.main;

import android.text.Editable;
import android.text.TextWatcher;

class User_Userinfo$2 implements TextWatcher
{
  final User_Userinfo activity;

  User_Userinfo$2(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void afterTextChanged(Editable editable) {}
  
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  public void onTextChanged(CharSequence sequence, int start, int before, int count)
  {
    // As with the email watcher, the icon only appears once i was above 1 before this change; if i
    // starts at 0, that is the third change.
    if (this.activity.i > 1) {
      this.activity.img_name.setVisibility(0);
    }
    this.activity.i = (1 + this.activity.i);
    if ((this.activity.name.getText().toString().length() > 0) && (this.activity.name.getText().toString().length() < 33))
    {
      this.activity.img_name.setImageResource(2130838103);
      this.activity.ok_btn.setClickable(true);
      return;
    }
    this.activity.img_name.setImageResource(2130837969);
    this.activity.ok_btn.setClickable(false);
  }
}
