/*
 * Callback with no arguments for reporting an offline-data deletion.
 */
package com.ellelor.timeline.ListPo;

public interface DateAdapter_PO_upDataOffLineDeleteListener {
	void callBackOffLineDelete();
}
