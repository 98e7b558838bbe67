/*
 * Checks the help section by tapping through list rows: groups, then a group's topics, then a
 * topic's questions, then the answer, comparing each screen's title and content with the arrays of
 * the FaqList singleton. Screens are reached either from the main menu or built directly with the
 * FAQ_ACT_POSITION extra naming the group. The last test pages through each BP guide and checks
 * that back returns to the guide menu.
 */
package com.ellelor.faq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.MainActivity;
import com.ellelor.mydevice.DevicesUiSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The FAQ lists open their answers and the BP guides page through. */
@RunWith(RobolectricTestRunner.class)
public class FaqJobsTest {

	@Before
	public void signIn() {
		DevicesUiSupport.signIn();
	}

	/** Taps row of the list and returns the screen that the tap starts, set up. */
	private static Activity tap(Activity from, ListView list, int row) {
		// performItemClick needs the row's view, and the row index is passed as both position and
		// id.
		list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
		// next returns the screen the tap started, already set up.
		return DevicesUiSupport.next(from);
	}

	@Test
	public void helpListsOpenTheAnswerOfAQuestion() throws Exception {
		final MainActivity main = DevicesUiSupport.startMain();
		main.findViewById(R.id.btn_sliding_left_help).performClick();
		// The help list appears asynchronously after the menu tap, so the test waits for it.
		DevicesUiSupport.waitFor(() -> main.findViewById(R.id.lv_faq) != null);
		ListView groups = (ListView) main.findViewById(R.id.lv_faq);
		FaqList faq = FaqList.getInstance();
		assertEquals(faq.faq_act.length, groups.getAdapter().getCount());

		// Group 3 opens the topics held in faq_act_po_title.
		Activity second = tap(main, groups, 3);
		assertEquals(faq.faq_act[3], ((TextView) second.findViewById(R.id.title_txt)).getText().toString());
		ListView topics = (ListView) second.findViewById(R.id.lv_faq);
		assertEquals(faq.faq_act_po_title.length, topics.getAdapter().getCount());

		Activity questions = tap(second, topics, 1);
		assertTrue(questions instanceof Act_FAQ_Detial_Category);
		assertEquals(faq.faq_act_po_title[1], ((TextView) questions.findViewById(R.id.title_txt)).getText().toString());
		ListView list = (ListView) questions.findViewById(R.id.lv_faq);
		// Topic 1 lists faq_act_po_Detail_title2, and the answer to its first question is
		// po_contentId2[0].
		assertEquals(faq.faq_act_po_Detail_title2.length, list.getAdapter().getCount());

		Activity answer = tap(questions, list, 0);
		assertEquals(faq.faq_act_po_Detail_title2[0],
				((TextView) answer.findViewById(R.id.faq_act_detial_title)).getText().toString());
		assertEquals(faq.po_contentId2[0],
				((TextView) answer.findViewById(R.id.faq_act_detial_content)).getText().toString());
	}

	@Test
	public void aQuestionOfTheThirdGroupOpensItsScaleAnswer() {
		// Position 2 opens the group whose first topic's first question is answered by
		// scale_contentId1[0].
		Intent toSecond = new Intent().putExtra(com.ellelor.baseclass.Constants.FAQ_ACT_POSITION, 2);
		Activity second = Robolectric.buildActivity(Act_FAQ_Second.class, toSecond).setup().get();
		Activity questions = tap(second, (ListView) second.findViewById(R.id.lv_faq), 0);
		Activity answer = tap(questions, (ListView) questions.findViewById(R.id.lv_faq), 0);
		FaqList faq = FaqList.getInstance();
		assertEquals(faq.scale_contentId1[0],
				((TextView) answer.findViewById(R.id.faq_act_detial_content)).getText().toString());
	}

	@Test
	public void theBpGuidesPageThroughAndReturnToTheirMenu() {
		Intent toSecond = new Intent().putExtra(com.ellelor.baseclass.Constants.FAQ_ACT_POSITION, 0);
		Activity second = Robolectric.buildActivity(Act_FAQ_Second.class, toSecond).setup().get();
		// Row 6 of group 0 opens the BP guide menu.
		Activity menu = tap(second, (ListView) second.findViewById(R.id.lv_faq), 6);
		assertTrue(menu instanceof Act_BPGuide);

		for (int row : new int[]{R.id.bpguide_bp5_relative, R.id.bpguide_bp7s_relative, R.id.bpguide_bp7_relative}) {
			// A fresh menu is built for each guide, since each guide finishes on back.
			Activity from = Robolectric.buildActivity(Act_BPGuide.class).setup().get();
			from.findViewById(row).performClick();
			Activity guide = DevicesUiSupport.next(from);
			ViewPager pager = (ViewPager) guide.findViewById(R.id.guidePages);
			int pages = pager.getAdapter().getCount();
			assertTrue(pages >= 3);
			// The pager opens on page 0, so the walk starts at page 1; every guide must have at
			// least three pages.
			for (int page = 1; page < pages; page++) {
				pager.setCurrentItem(page);
				ShadowLooper.idleMainLooper();
				assertEquals(page, pager.getCurrentItem());
			}
			// Back is sent as a key press to the guide, which must then start the menu and finish
			// itself.
			guide.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
					new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
			assertEquals(Act_BPGuide.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
			assertTrue(guide.isFinishing());
		}
	}
}
