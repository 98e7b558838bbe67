/*
 * Toggles remember-password, and turning it off also turns auto login off, so auto login is not
 * left on without it. Each toggle's background is 2130838104 when on and 2130837755 when off.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$13 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$13(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.isRemenberPwd = !this.activity.isRemenberPwd;
    if (this.activity.isRemenberPwd)
    {
      this.activity.remenber_pwd.setBackgroundResource(2130838104);
      return;
    }
    // Auto login needs a remembered password, so it is switched off as well
    if (this.activity.isAutoLogin)
    {
      this.activity.isAutoLogin = !this.activity.isAutoLogin;
      this.activity.auto_login.setBackgroundResource(2130837755);
    }
    this.activity.remenber_pwd.setBackgroundResource(2130837755);
  }
}
