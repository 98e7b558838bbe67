package com.ellelor.cloud;

import static com.ellelor.cloud.CloudTestSupport.startCloud;
import static com.ellelor.cloud.CloudTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.background.timer.LoopControl;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPPlan;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.stub.CloudServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Issue 4 job 4: the sync timers upload the local BP, weight and SpO2 records and the BP goal and
 * clear them from the upload tables; an install with none of them gets them back from the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class TimerSyncTest {

	private static final String USER = "sync@example.com";
	private CloudServer cloud;

	@After
	public void tearDown() {
		LoopControl.getInstance().cancelTimerLoop();
		cloud.stop();
	}

	private static int count(DataBaseTools dbt, String table, String where) {
		Cursor c = dbt.selectData(table, null, where);
		int n = c == null ? -1 : c.getCount();
		if (c != null) {
			c.close();
		}
		return n;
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

		final DataBaseTools dbt = new DataBaseTools(context);
		Data_TB_BPMeasureResult bp = new Data_TB_BPMeasureResult();
		bp.iHealthCloud = USER;
		bp.bpDataID = "bp-1";
		bp.bpMeasureID = "m-1";
		bp.sys = 128;
		bp.dia = 84;
		bp.pulse = 70;
		bp.bpMeasureDate = 1700000000L;
		bp.lastChangeTime = 1700000000L;
		bp.bpNote = bp.wavelet = bp.temp = bp.weather = bp.humidity = bp.visibility = bp.bpUsedUserid = "";
		bp.deviceType = "BP5";
		bp.bpmDeviceID = "A1B2C3";
		assertEquals(true, dbt.addData("TB_BPResult_up", bp));

		Data_TB_WeightonLineResult_Upload weight = new Data_TB_WeightonLineResult_Upload();
		weight.setiHealthID(USER);
		weight.setPhoneDataID("wt-1");
		weight.setWeightValue(71.5f);
		weight.setMeasureTime(1700000100L);
		weight.setLastChangeTime(1700000100L);
		weight.setNote("");
		weight.setMechineType("HS4");
		weight.setMechineDeviceID("D4E5F6");
		weight.setUsedUserid("");
		weight.setTemp("");
		weight.setWeather("");
		weight.setHumidity("");
		weight.setVisibility("");
		assertEquals(true, dbt.addData("TB_WEIGHTONLINERESULT_UPLOAD", weight));

		Data_TB_Spo2Result spo2 = new Data_TB_Spo2Result();
		spo2.setiHealthID(USER);
		spo2.setPhoneDataID("po-1");
		spo2.setResult(97);
		spo2.setPR(66);
		spo2.setMeasureTime(1700000200L);
		spo2.setLastChangeTime(1700000200L);
		spo2.setNote("");
		spo2.setWave("");
		spo2.setMechineType("PO3");
		spo2.setMechineDeviceID("A7B8C9");
		spo2.setUsedUserid("");
		spo2.setTemp("");
		spo2.setHumidity("");
		spo2.setPressure("");
		spo2.setCode("");
		spo2.setAppVersionForData("");
		assertEquals(true, dbt.addData("TB_Spo2Result_up", spo2));

		Data_TB_BPPlan goal = new Data_TB_BPPlan();
		goal.setUserID(USER);
		goal.setPhoneDataID("goal-1");
		goal.setTargetHP(135);
		goal.setTargetLP(85);
		goal.setLastChangeTime(1700000300L);
		goal.setMechineType("");
		goal.setMechineDeviceID("");
		assertEquals(true, dbt.addData("TB_GoalBP_up", goal));

		LoopControl loop = LoopControl.getInstance();
		loop.initLoopControl(context);
		loop.startTimerLoop();
		waitFor(() -> cloud.count("bp", USER) == 1 && cloud.count("weight", USER) == 1
				&& cloud.count("oxygen", USER) == 1 && cloud.count("planbp", USER) == 1
				&& count(dbt, "TB_BPResult_up", "1 = 1") == 0 && count(dbt, "TB_WEIGHTONLINERESULT_UPLOAD", "1 = 1") == 0
				&& count(dbt, "TB_Spo2Result_up", "1 = 1") == 0 && count(dbt, "TB_GoalBP_up", "1 = 1") == 0);
		loop.cancelTimerLoop();

		// a fresh install of the same account: none of the records, no sync times
		for (String table : new String[]{"TB_BPResult", "TB_WEIGHTONLINERESULT", "TB_Spo2Result", "TB_GoalBP", "TB_SyncTime"}) {
			dbt.deleteData(table, "1 = 1");
		}
		loop.startTimerLoop();
		waitFor(() -> count(dbt, "TB_BPResult", "bpDataID = 'bp-1' and sys = 128 and dia = 84") == 1
				&& count(dbt, "TB_WEIGHTONLINERESULT", "PhoneDataID = 'wt-1'") == 1
				&& count(dbt, "TB_Spo2Result", "PhoneDataID = 'po-1' and Result = 97") == 1
				&& count(dbt, "TB_GoalBP", "GoalBP_PhoneDataID = 'goal-1' and GoalBP_TargetHP = 135") == 1);
	}
}
