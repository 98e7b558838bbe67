/*
 * Carries an int planSleep value and a long Ts, bound to its owning CommCloudUserV5.
 */
package com.ellelor.cloud.tools;

public class CommCloudUserV5$planSleepReturn
{
    public int planSleep;
    public long Ts;
    final CommCloudUserV5 outer;
    
    CommCloudUserV5$planSleepReturn(final CommCloudUserV5 outer) {
        this.outer = outer;
    }
}
