/*
 * Cancel button of the photo popup: it only dismisses pop, and only if it is showing.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$20 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$20(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (this.activity.pop.isShowing()) {
      this.activity.pop.dismiss();
    }
  }
}
