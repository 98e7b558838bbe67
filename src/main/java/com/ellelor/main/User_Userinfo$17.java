/*
 * Dismisses the dialog on a button press. If is_close was set (User_Userinfo$18 sets it), it also
 * finishes the activity and clears the flag, so this happens once.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class User_Userinfo$17 implements DialogInterface.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$17(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(DialogInterface dialogInterface, int which)
  {
    dialogInterface.dismiss();
    if (this.activity.is_close)
    {
      this.activity.finish();
      this.activity.is_close = false;
    }
  }
}
