/*
 * Marks the user as not an athlete: it shows no_bg, hides yes_bg (visibility 0 and 8) and sets
 * athlete to "no".
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$10 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$10(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.no_bg.setVisibility(0);
    this.activity.yes_bg.setVisibility(8);
    this.activity.athlete = "no";
  }
}
