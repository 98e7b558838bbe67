/*
 * Timer task that cancels the activity's mLoopControl timer loop when it fires, on the timer's own
 * thread.
 */
package com.ellelor.main;

import java.util.TimerTask;

class MainActivity$15$4 extends TimerTask
{
    final MainActivity$15 this$1;

    MainActivity$15$4(MainActivity$15 outer)
    {
        this.this$1 = outer;
    }

    public void run()
    {
        this.this$1.this$0.mLoopControl.cancelTimerLoop();
    }
}
