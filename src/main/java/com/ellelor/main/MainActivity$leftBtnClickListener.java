/*
 * Opens the sliding menu held in the activity's static field whenever the attached view is
 * clicked.
 */
package com.ellelor.main;

import android.view.View;

class MainActivity$leftBtnClickListener
  implements View.OnClickListener
{
  final MainActivity this$0;
  
  MainActivity$leftBtnClickListener(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClick(View view)
  {
    MainActivity.mSlidingMenu.showMenu();
  }
}
