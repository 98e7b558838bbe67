/*
 * When the sliding menu finishes opening, this stops the left button's animation and clears the
 * shared animation field set on open.
 */
package com.ellelor.main;

import com.ellelor.frame.slidingmenu.SlidingMenu$OnOpenedListener;

class MainActivity$SlideBarOpened
  implements SlidingMenu$OnOpenedListener
{
  final MainActivity this$0;
  
  MainActivity$SlideBarOpened(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onOpened()
  {
    this.this$0.btn_Left.clearAnimation();
    this.this$0.mOperatingAnim = null;
  }
}
