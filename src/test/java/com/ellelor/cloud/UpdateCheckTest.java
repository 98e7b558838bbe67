package com.ellelor.cloud;

import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.ellelor.cloud.tools.UpDateOnGooglePlay;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The update check against the stand-in's store page and update call. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

	private CloudServer cloud;
	private final Object[] finished = new Object[3];

	@Before
	public void setUp() throws Exception {
		cloud = startCloud();
		UpDateOnGooglePlay.IntentUri = cloud.baseUrl() + "/store/apps/details?id=app";
	}

	@After
	public void tearDown() {
		cloud.stop();
	}

	private void check() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		new UpDateOnGooglePlay(activity) {
			@Override
			protected void OnUpdateWrong(int progress) {
				finished[0] = "wrong " + progress;
			}

			@Override
			protected void OnUpdateFinished(int progress, String nesSize, String downUrl) {
				finished[0] = progress;
				finished[1] = nesSize;
				finished[2] = downUrl;
			}
		}.execute();
		waitFor(() -> finished[0] != null);
	}

	@Test
	public void newerVersionIsReported() throws Exception {
		cloud.offeredVersion = "99.1.2";
		cloud.offeredFlag = -1;
		cloud.offeredUrl = cloud.baseUrl() + "/app.apk";
		check();
		assertEquals(-1, finished[0]);
		assertEquals("12.5M", finished[1]);
		assertEquals(cloud.baseUrl() + "/app.apk", finished[2]);
	}

	@Test
	public void twoDigitVersionPartsKeepTheirOrder() throws Exception {
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager())
				.getInternalMutablePackageInfo(org.robolectric.RuntimeEnvironment.getApplication().getPackageName()).versionName = "10.0.9";
		cloud.offeredVersion = "10.0.10";
		cloud.offeredFlag = -1;
		cloud.offeredUrl = cloud.baseUrl() + "/app.apk";
		check();
		assertEquals(-1, finished[0]);
	}

	@Test
	public void noNewerVersionReportsNothing() throws Exception {
		cloud.offeredVersion = null;
		check();
		assertEquals(0, finished[0]);
	}
}
