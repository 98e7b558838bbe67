/*
 * Sign-out click: it closes pop if it is open, then shows dialog. It reads the stored
 * shealth_username on the main thread and passes it to User_Userinfo$19$1 on ThreadManager's short
 * pool.
 */
package com.ellelor.main;

import android.view.View;

import com.ellelor.baseclass.Constants;
import com.ellelor.utils.SharedPreferencesUtils;
import com.ellelor.utils.ThreadManager;

class User_Userinfo$19 implements View.OnClickListener
{
  final User_Userinfo activity;

  User_Userinfo$19(User_Userinfo activity)
  {
    this.activity = activity;
  }

  public void onClick(View view)
  {
    if (this.activity.pop.isShowing()) {
      this.activity.pop.dismiss();
    }
    this.activity.dialog.show();
    String shealthName = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
    ThreadManager.getShortPool().execute(new User_Userinfo$19$1(this, shealthName));
  }
}
