/*
 * Declares a single no-argument callback for deleting an offline entry.
 */
package com.ellelor.timeline.ListHs;

public interface DateAdapter_HS_upDataOffLineDeleteListener {
    public void callBackOffLineDelete();
}
