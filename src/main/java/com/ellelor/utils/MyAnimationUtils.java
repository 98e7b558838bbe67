/*
 * Starts rotation animations loaded from resources on a view, one method per direction, at
 * constant speed, with the view held at its final angle.
 */
package com.ellelor.utils;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import com.ellelor.R;

public class MyAnimationUtils {

    /**
     * 收起
     */
    public static void RevolveUp2Down(View View){
        Animation anim = AnimationUtils.loadAnimation(UIUtils.getContext(), R.anim.rotate_counterclockwise_180);
        // A linear interpolator keeps the turn at constant speed; fillAfter holds the final angle,
        // but only the drawn view turns, not its layout bounds.
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        //动画结束时控件保留在结束位置
        anim.setFillAfter(true);
        View.startAnimation(anim);
    }
    /**
     * 展开
     */
    public static void RevolveDown2Up(View View){
        Animation anim = AnimationUtils.loadAnimation(UIUtils.getContext(), R.anim.rotate_clockwise_180);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        //动画结束时控件保留在结束位置
        anim.setFillAfter(true);
        View.startAnimation(anim);
    }
}
