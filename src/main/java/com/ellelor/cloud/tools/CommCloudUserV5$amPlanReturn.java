/*
 * Carries calorie and step values plus a long Ts, bound to its owning CommCloudUserV5.
 */
package com.ellelor.cloud.tools;

public class CommCloudUserV5$amPlanReturn
{
    public float PlanCalories;
    public int PlanSteps;
    public long Ts;
    final CommCloudUserV5 outer;
    
    CommCloudUserV5$amPlanReturn(final CommCloudUserV5 outer) {
        this.outer = outer;
    }
}
