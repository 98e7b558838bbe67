package com.ellelor.cloud;

import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.ellelor.background.timer.DownLoadAMSwim;
import com.ellelor.background.timer.DownLoadBp;
import com.ellelor.background.timer.LoopControl;
import com.ellelor.background.timer.UpLoadAM;
import com.ellelor.background.timer.UpLoadAMSwim;
import com.ellelor.background.timer.UpLoadBp;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.cloud.tools.CommCloudBPV5;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.stub.CloudServer;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The sync timers upload every kind of local record, plan and goal and clear them
 * from the upload tables; an install with none of them gets them back from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerSyncTest {

	private static final String USER = "sync@example.com";

	/** Upload table, its owner, change-time and id columns, the cloud's kind, the local table and its id column. */
	private static final String[][] KINDS = {
			{"TB_BPResult_up", "iHealthCloud", "lastChangeTime", "bpDataID", "bp", "TB_BPResult", "bpDataID"},
			{"TB_WEIGHTONLINERESULT_UPLOAD", "iHealthID", "LastChangeTime", "PhoneDataID", "weight", "TB_WEIGHTONLINERESULT", "PhoneDataID"},
			{"TB_Spo2Result_up", "iHealthID", "LastChangeTime", "PhoneDataID", "oxygen", "TB_Spo2Result", "PhoneDataID"},
			{"TB_ActivityDetailReport_up", "iHealthCloud", "TB_amaLastChangeTime", "amaPhoneDataID", "amsport", "TB_ActivityDetailReport", "amaPhoneDataID"},
			{"TB_AmalResult_up", "iHealthCloud", "TB_amalLastChangeTime", "amalPhoneDataID", "amsportdaily", "TB_AmalResult", "amalPhoneDataID"},
			{"TB_AmsResult_up", "ihealthCloud", "TB_amsLastChangeTime", "TB_amsPhoneDataID", "amsleep", "TB_AmsResult", "TB_amsPhoneDataID"},
			{"TB_AmslResult_up", "ihealthCloud", "TB_amslLastChangeTime", "TB_amslPhoneDataID", "amsleepperiodreport", "TB_AmslResult", "TB_amslPhoneDataID"},
			{"TB_Swim_up", "swim_iHealthCloud_up", "swim_LastChangeTime_up", "swim_PhoneDataID_up", "swimActivity", "TB_Swim", "swim_PhoneDataID"},
			{"TB_SwimSection_up", "swimSection_iHealthCloud_up", "swimSection_LastChangeTime_up", "swimSection_DataID_up", "swimReport", "TB_SwimSection", "swimSection_DataID"},
			{"TB_WorkOut_up", "workout_iHealthCloud_up", "workout_LastChangeTime_up", "workout_PhoneDataID_up", "workout", "TB_WorkOut", "workout_PhoneDataID"},
			{"TB_GoalBP_up", "GoalBP_UserID", "GoalBP_LastChangeTime", "GoalBP_PhoneDataID", "planbp", "TB_GoalBP", "GoalBP_PhoneDataID"},
			{"TB_GoalWeight_up", "GoalWeight_UserID", "GoalWeight_LastChangeTime", "GoalWeight_PhoneDataID", "weightplan", "TB_GoalWeight", "GoalWeight_PhoneDataID"},
			{"TB_GoalActive_up", "GoalActive_UserID", "GoalActive_LastChangeTime", "GoalActive_PhoneDataID", "amplanrevise", "TB_GoalActive", "GoalActive_PhoneDataID"},
			{"TB_SwimGoal_up", "SwimGoal_UserID_up", "SwimGoal_LastChangeTime_up", "SwimGoal_PhoneDataID_up", "swimTarget", "TB_SwimGoal", "SwimGoal_PhoneDataID"},
	};

	private CloudServer cloud;

	@After
	public void tearDown() {
		LoopControl.getInstance().cancelTimerLoop();
		cloud.stop();
	}

	private static int count(SQLiteDatabase db, String table, String where, String... args) {
		Cursor c = db.query(table, null, where, args, null, null, null);
		int n = c.getCount();
		c.close();
		return n;
	}

	/** A row as the app's screens leave it: every text column "", every number 0, but for the given columns. */
	private static void put(SQLiteDatabase db, String table, String... columnValues) {
		ContentValues values = new ContentValues();
		Cursor columns = db.rawQuery("PRAGMA table_info(" + table + ")", null);
		while (columns.moveToNext()) {
			values.put(columns.getString(1), columns.getString(2).equals("TEXT") ? "" : "0");
		}
		columns.close();
		for (int i = 0; i < columnValues.length; i += 2) {
			values.put(columnValues[i], columnValues[i + 1]);
		}
		assertTrue(db.insert(table, null, values) >= 0);
	}

	/** A timer run still in flight after cancelTimerLoop would write its sync time after the test clears it. */
	static boolean timerRunning() {
		for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
			for (StackTraceElement frame : stack) {
				if (frame.getClassName().startsWith("com.ellelor.background.timer.")) {
					return true;
				}
			}
		}
		return false;
	}

	@Test
	public void uploadThenDownloadOnAFreshInstall() throws Exception {
		cloud = startCloud();
		Context context = RuntimeEnvironment.getApplication();
		CommCloudUserV5 user = new CommCloudUserV5(context);
		UserNetData profile = new UserNetData();
		profile.setName("Sy Nc");
		user.register_with_detail(USER, "sync123", profile);
		assertEquals(100, user.verify(USER, "sync123", 0));
		AppsDeviceParameters.CurrentUser_Name = USER;
		AppsDeviceParameters.AccessToken = user.ReturnAccessToken;

		final SQLiteDatabase db = DataBaseOpenHelper.getInstance(context);
		for (String[] kind : KINDS) {
			put(db, kind[0], kind[1], USER, kind[2], "1700000000", kind[3], kind[4] + "-1");
		}

		LoopControl loop = LoopControl.getInstance();
		loop.initLoopControl(context);
		loop.startTimerLoop();
		waitFor(() -> {
			for (String[] kind : KINDS) {
				if (cloud.count(kind[4], USER) != 1 || count(db, kind[0], null) != 0) {
					return false;
				}
			}
			return true;
		});
		loop.cancelTimerLoop();
		waitFor(() -> !timerRunning());

		// a fresh install of the same account: none of the records, no sync times
		for (String[] kind : KINDS) {
			db.delete(kind[5], null, null);
		}
		db.delete("TB_SyncTime", null, null);
		loop.startTimerLoop();
		waitFor(() -> {
			for (String[] kind : KINDS) {
				if (count(db, kind[5], kind[6] + " = ?", kind[4] + "-1") != 1) {
					return false;
				}
			}
			return true;
		});
	}

	/** Starts the cloud stand-in with USER signed up and signed in on it. */
	private CommCloudUserV5 signIn() throws Exception {
		cloud = startCloud();
		CommCloudUserV5 user = new CommCloudUserV5(RuntimeEnvironment.getApplication());
		user.register_with_detail(USER, "sync123", new UserNetData());
		assertEquals(100, user.verify(USER, "sync123", 0));
		return user;
	}

	/** A page of readings that the phone fails to store comes again on the next sync: later pages don't skip it. */
	@Test
	public void aPageThatFailedToStoreComesAgain() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CommCloudUserV5 user = signIn();
		String token = user.ReturnAccessToken;
		CommCloudBPV5 bp = new CommCloudBPV5(context);
		ArrayList<Data_TB_BPMeasureResult> readings = new ArrayList<Data_TB_BPMeasureResult>();
		for (int i = 1; i <= 51; i++) {
			Data_TB_BPMeasureResult reading = new Data_TB_BPMeasureResult();
			reading.setiHealthCloud(USER);
			reading.setBpDataID("bp-" + i);
			reading.setBpNote("");
			reading.setSys(120);
			reading.setDia(80);
			reading.setPulse(70);
			readings.add(reading);
		}
		assertEquals(100, bp.bp_upload(USER, token, readings));

		SQLiteDatabase db = DataBaseOpenHelper.getInstance(context);
		DataBaseTools dbt = new DataBaseTools(context);
		AppsDeviceParameters.isNetSync = true;
		// the phone's storage refuses the first reading on this sync, as when it is full
		db.execSQL("CREATE TRIGGER no_room BEFORE INSERT ON TB_BPResult WHEN NEW.bpDataID = 'bp-1'"
				+ " BEGIN SELECT RAISE(ABORT, 'full'); END");
		new DownLoadBp(bp, dbt, USER, token, context).downLoadBpData();
		db.execSQL("DROP TRIGGER no_room");
		new DownLoadBp(bp, dbt, USER, token, context).downLoadBpData();
		assertEquals(51, count(db, "TB_BPResult", "iHealthCloud = ?", USER));
	}

	/** Runs one BP upload pass as the BP timer does, on a thread with a small stack so that endless recursion overflows soon; what it threw, or null. */
	private static Throwable uploadBp(final UpLoadBp upload, final boolean[] result) throws Exception {
		final AtomicReference<Throwable> thrown = new AtomicReference<Throwable>();
		Thread thread = new Thread(null, () -> {
			try {
				result[0] = upload.upLoadBpData();
			} catch (Throwable t) {
				thrown.set(t);
			}
		}, "upload", 128 * 1024);
		thread.start();
		thread.join(20000);
		assertFalse("upload still running", thread.isAlive());
		return thrown.get();
	}

	@Test
	public void refusedBatchOfReadingsWithOneChangeTimeEndsTheUploadPass() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CommCloudUserV5 user = signIn();
		AppsDeviceParameters.isNetSync = true;

		// 51 readings saved in the same second, e.g. a monitor's memory taken over at once
		SQLiteDatabase db = DataBaseOpenHelper.getInstance(context);
		db.delete("TB_BPResult_up", null, null);
		for (int i = 0; i < 51; i++) {
			put(db, "TB_BPResult_up", "iHealthCloud", USER, "lastChangeTime", "1700000000", "bpDataID", "bp-" + i);
		}
		DataBaseTools tools = new DataBaseTools(context);
		boolean[] result = new boolean[1];

		// the cloud refuses the batch (a token it no longer knows): the pass ends, the readings stay
		assertNull(uploadBp(new UpLoadBp(new CommCloudBPV5(context), tools, USER, "expired"), result));
		assertFalse(result[0]);
		assertEquals(51, count(db, "TB_BPResult_up", null));

		// with a valid token every reading goes up, the 51st in a second batch
		assertNull(uploadBp(new UpLoadBp(new CommCloudBPV5(context), tools, USER, user.ReturnAccessToken), result));
		assertTrue(result[0]);
		assertEquals(51, cloud.count("bp", USER));
		assertEquals(0, count(db, "TB_BPResult_up", null));
	}

	/** A swim goes up with its stroke and comes back from the cloud with it. */
	@Test
	public void aSwimComesBackWithItsStroke() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CommCloudUserV5 user = signIn();
		AppsDeviceParameters.isNetSync = true;
		SQLiteDatabase db = DataBaseOpenHelper.getInstance(context);
		put(db, "TB_Swim_up", "swim_iHealthCloud_up", USER, "swim_LastChangeTime_up", "1700000000",
				"swim_PhoneDataID_up", "swim-2", "swim_Stroke_up", "2");
		DataBaseTools tools = new DataBaseTools(context);
		assertTrue(new UpLoadAMSwim(new CommCloudAMV5(context), tools, USER, user.ReturnAccessToken).SwimUp(0));
		assertTrue(new DownLoadAMSwim(new CommCloudAMV5(context), tools, USER, user.ReturnAccessToken).downLoadAMSwimData()[0]);

		Cursor swim = db.rawQuery("select swim_Stroke from TB_Swim where swim_PhoneDataID = 'swim-2'", null);
		assertTrue(swim.moveToFirst());
		assertEquals(2, swim.getInt(0));
		swim.close();
	}

	/** A night that starts after 2038 (past an int's seconds) goes up with its start time. */
	@Test
	public void aSleepGoesUpWithItsStartTime() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		CommCloudUserV5 user = signIn();
		AppsDeviceParameters.isNetSync = true;
		SQLiteDatabase db = DataBaseOpenHelper.getInstance(context);
		put(db, "TB_AmslResult_up", "ihealthCloud", USER, "TB_amslLastChangeTime", "1700000000", "TB_amslPhoneDataID", "night-1",
				"TB_amslSleepStartTime", "2240000000", "TB_amslSleepEndTime", "2240028800");
		CommCloudAMV5 am = new CommCloudAMV5(context);
		assertTrue(new UpLoadAM(am, new DataBaseTools(context), USER, user.ReturnAccessToken).amscUp(0));
		assertEquals(100, am.amsleepperiodreport_download(USER, user.ReturnAccessToken, 50, 0));
		assertEquals(2240000000L, am.amscArrReturn.get(0).getAmslSleepStartTime());
	}
}
