/*
 * Button listener that only dismisses the dialog it is clicked on and keeps no state.
 */
package com.ellelor.main;

import android.content.DialogInterface;

class User_Userinfo$27 implements DialogInterface.OnClickListener{
	 User_Userinfo$27(User_Userinfo userinfo)
  {
	
  }

  public void onClick(DialogInterface dialog, int which)
  {
    dialog.dismiss();
  }
}
