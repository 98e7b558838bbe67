/*
 * Close listener for the sliding menu. When the menu closes, it loads device_connect_rotate into
 * the activity's mOperatingAnim with a linear interpolator, so the rotation runs at constant
 * speed, and starts it on btn_Left. It also sets AppsDeviceParameters.shouldShowWaveGuide to true
 * and clears popflag.
 */
package com.ellelor.main;

import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.ellelor.R;
import com.ellelor.frame.slidingmenu.SlidingMenu;
import com.ellelor.log.LogUtils;

class MainActivity$SlideBarClose implements SlidingMenu.OnCloseListener {
    final MainActivity this$0;

    MainActivity$SlideBarClose(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onClose() {
        this.this$0.mOperatingAnim = AnimationUtils.loadAnimation(this.this$0,
                R.anim.device_connect_rotate);
        LinearInterpolator lin = new LinearInterpolator();
        this.this$0.mOperatingAnim.setInterpolator(lin);
        if (this.this$0.mOperatingAnim != null) {
            this.this$0.btn_Left.startAnimation(this.this$0.mOperatingAnim);
        }
        AppsDeviceParameters.shouldShowWaveGuide = true;
        LogUtils.i("侧滑关闭了");
        this.this$0.popflag = false;
    }
}
