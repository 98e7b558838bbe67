/*
 * Declares a single callback that takes a flag for whether all rows are selected.
 */
package com.ellelor.timeline.ListHs;

public interface DateAdapter_HS_upDataCancleSelectAllListener {
    public void callSelect(boolean isAllSelect);
}
