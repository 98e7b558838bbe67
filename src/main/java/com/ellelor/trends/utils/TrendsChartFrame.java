/*
 * Hosts one chart view and scales it into the frame. show replaces the child and pins its pivot to
 * the top-left corner. onLayout sets the scale on every layout from the frame size divided by the
 * landscape screen size, so the chart keeps its own landscape size and only its drawing shrinks.
 */
package com.ellelor.trends.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.ellelor.main.AppsDeviceParameters;

/**
 * Holds one landscape chart (drawn screen-height wide and screen-width high) scaled down into the
 * size this frame has in a portrait layout. Touches reach the chart through the same scaling.
 */
public class TrendsChartFrame extends FrameLayout {

    public TrendsChartFrame(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the chart shown, so each new data set gets a fresh chart.
     */
    public void show(View chart) {
        removeAllViews();
        // With the pivot at 0,0 the scaled chart stays anchored in the frame's top-left corner
        // rather than shrinking about its center.
        chart.setPivotX(0);
        chart.setPivotY(0);
        addView(chart);
    }

    /**
     * A disabled frame (the chart on a My Vitals card) leaves touches to the card.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !isEnabled() || super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        for (int i = 0; i < getChildCount(); i++) {
            // Frame width is divided by the screen height, and frame height by the screen width,
            // because the chart is sized for a turned screen; for example, a 540-wide frame with
            // screenHeigh 1920 gives a scale of 0.28125.
            getChildAt(i).setScaleX(getWidth() / (float) AppsDeviceParameters.screenHeigh);
            getChildAt(i).setScaleY(getHeight() / (float) AppsDeviceParameters.screenWidth);
        }
    }
}
