/*
 * Carries a float planWeight value and a long Ts, bound to its owning CommCloudUserV5.
 */
package com.ellelor.cloud.tools;

public class CommCloudUserV5$planWeightReturn
{
    public float planWeight;
    public long Ts;
    final CommCloudUserV5 outer;
    
    CommCloudUserV5$planWeightReturn(final CommCloudUserV5 outer) {
        this.outer = outer;
    }
}
