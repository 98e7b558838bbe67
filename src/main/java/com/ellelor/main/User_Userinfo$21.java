/*
 * Starts picking a photo from the gallery through pickPhotoFromGallery, then closes pop if it is
 * still showing.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$21 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$21(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.pickPhotoFromGallery();
    if (this.activity.pop.isShowing()) {
      this.activity.pop.dismiss();
    }
  }
}
