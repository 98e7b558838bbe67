/*
 * Handles the confirm button: it hides the soft keyboard, then saves through OKClick(false) only
 * when the name is 1 to 32 characters long, and otherwise shows a dialog.
 */
package com.ellelor.main;

import android.view.View;

class User_Userinfo$1 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$1(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    this.activity.hideSoftkeyboard();
    if ((this.activity.name.getText().toString().length() != 0) && (this.activity.name.getText().toString().length() <= 32))
    {
      this.activity.OKClick(false);
      return;
    }
    this.activity.dialogShow(this.activity.getResources().getString(2131297073));
  }
}
