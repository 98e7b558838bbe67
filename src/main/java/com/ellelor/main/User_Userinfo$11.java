/*
 * Opens User_Userinfo_Daily_Activity from this screen. The static User_Userinfo.jumpStop flag is
 * set before startActivity, so it is already true by the time this activity is paused or stopped
 * for the new screen.
 */
package com.ellelor.main;

import android.content.Intent;
import android.view.View;

class User_Userinfo$11 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$11(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    Intent intent = new Intent();
    intent.setClass(this.activity, User_Userinfo_Daily_Activity.class);
    User_Userinfo.jumpStop = true;
    this.activity.startActivity(intent);
  }
}
