/*
 * Toggles auto login, the mirror of the remember-password listener: turning auto login on also
 * forces isRemenberPwd on, while turning it off leaves the remembered password alone. Both toggles
 * use the same on and off backgrounds as that listener.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$14 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$14(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.isAutoLogin = !this.activity.isAutoLogin;
    if (this.activity.isAutoLogin)
    {
      this.activity.auto_login.setBackgroundResource(2130838104);
      // Auto login also turns on remembering the password
      if (!this.activity.isRemenberPwd)
      {
        this.activity.isRemenberPwd = !this.activity.isRemenberPwd;
        this.activity.remenber_pwd.setBackgroundResource(2130838104);
      }
      return;
    }
    this.activity.auto_login.setBackgroundResource(2130837755);
  }
}
