package com.ellelor.timeline.ListHs;

/**
 * Called when an offline row is removed, before the list refreshes.
 */
public interface DateAdapter_HS_upData$OffLineDeleteListener {
    public void callBackOffLineDelete();
}
