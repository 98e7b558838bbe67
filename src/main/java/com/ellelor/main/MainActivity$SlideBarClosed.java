/*
 * Handles the sliding menu's closed event: it stops the left button's animation, drops the
 * activity's animation reference and logs the close.
 */
package com.ellelor.main;

import com.ellelor.frame.slidingmenu.SlidingMenu$OnClosedListener;
import com.ellelor.log.LogUtils;

class MainActivity$SlideBarClosed
  implements SlidingMenu$OnClosedListener
{
  final MainActivity this$0;
  
  MainActivity$SlideBarClosed(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onClosed()
  {
    this.this$0.btn_Left.clearAnimation();
    this.this$0.mOperatingAnim = null;
    LogUtils.i("侧滑关闭了2");
  }
}
