/*
 * Starts taking a photo with the camera through pickPhotoFromCamera, then closes pop if it is
 * still showing.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$22 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$22(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.pickPhotoFromCamera();
    if (this.activity.pop.isShowing()) {
      this.activity.pop.dismiss();
    }
  }
}
