/*
 * Reacts to the sliding menu starting to open. It loads an animation resource into the activity's
 * shared animation field, gives it a linear interpolator and plays it on the left button, then
 * turns off the wave guide flag.
 */
package com.ellelor.main;

import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.ellelor.frame.slidingmenu.SlidingMenu$OnOpenListener;

class MainActivity$SlideBarOpen
  implements SlidingMenu$OnOpenListener
{
  final MainActivity this$0;
  
  MainActivity$SlideBarOpen(MainActivity activity)
  {
    this.this$0 = activity;
  }
  
  public void onOpen()
  {
    this.this$0.mOperatingAnim = AnimationUtils.loadAnimation(this.this$0, 2131034134);
    LinearInterpolator interpolator = new LinearInterpolator();
    this.this$0.mOperatingAnim.setInterpolator(interpolator);
    if (this.this$0.mOperatingAnim != null) {
      this.this$0.btn_Left.startAnimation(this.this$0.mOperatingAnim);
    }
    AppsDeviceParameters.shouldShowWaveGuide = false;
  }
}
