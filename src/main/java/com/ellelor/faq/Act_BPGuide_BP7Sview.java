/*
 * Reuses the BP5 guide's screen, dots and back handling, and changes only the list of pages it
 * shows.
 */
package com.ellelor.faq;

import com.ellelor.R;

/**
 * Paged measuring guide of the BP7S: the shared cuff steps, without the BP5 page.
 */
public class Act_BPGuide_BP7Sview extends Act_BPGuide_BP5view {
	@Override
	int[] pageLayouts() {
		return new int[] { R.layout.page_bpguide_1step_1, R.layout.page_bpguide_1step_2,
				R.layout.page_bpguide_1step_4 };
	}
}
