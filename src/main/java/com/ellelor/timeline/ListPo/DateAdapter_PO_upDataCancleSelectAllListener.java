/*
 * Callback with one boolean for reporting a select-all change.
 */
package com.ellelor.timeline.ListPo;

public interface DateAdapter_PO_upDataCancleSelectAllListener {
	public void callSelect(boolean isUnSelectAll);
}
