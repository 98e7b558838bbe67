/*
 * Saves a blood-pressure, a weight and an SpO2 reading through the save singletons, reads each
 * back through DbUtils by its id and checks every stored value, then deletes it through the delete
 * methods with a one-row ticked list and checks the lookup finds nothing. signIn sets the static
 * current user name and id before every test, so the saves and reads all run for the same user.
 * The lookup helpers return null when no row matches, and the final assertNull in each test relies
 * on that.
 */
package com.ellelor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.test.po.PO_Input_SaveDataBase;
import com.ellelor.utils.DbUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A blood-pressure, a weight and an SpO2 reading go in through the classes the input and measure
 * screens save with, come back through DbUtils (what the lists read) with the same values, and
 * are gone once deleted the way the timeline deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReadingsRoundTripTest {
	private Context context;

	@Before
	public void signIn() {
		context = RuntimeEnvironment.getApplication();
		// Reset in the @Before method, so every test begins with the same current user in these
		// static fields.
		AppsDeviceParameters.CurrentUser_Name = "reader@example.com";
		AppsDeviceParameters.CurrentUser_UserID = 7;
	}

	/**
	 * Builds the list shape the delete methods take: one row map whose "content" is the reading
	 * and whose "flag" is the string "true", marking that row as ticked.
	 */
	private static ArrayList<HashMap<String, Object>> ticked(Object reading) {
		HashMap<String, Object> row = new HashMap<String, Object>();
		row.put("content", reading);
		row.put("flag", "true");
		ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
		rows.add(row);
		return rows;
	}

	/**
	 * Finds the saved row by the id the save returned, scanning only what getBPData(0, 50) yields;
	 * returns null when no row has that id.
	 */
	private static Data_TB_BPMeasureResult bp(String id) {
		for (Data_TB_BPMeasureResult r : DbUtils.getBPData(0, 50)) {
			if (r.getBpDataID().equals(id)) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void bloodPressure() {
		BP_Test_SaveDataBase save = BP_Test_SaveDataBase.getInstance();
		save.init(context);
		// The save returns the new row's id, which is the only handle the lookup uses.
		String id = save.inputSaveOnlineData(1700000000L, 142f, 91f, 77, "after a walk");

		Data_TB_BPMeasureResult read = bp(id);
		assertNotNull(read);
		assertEquals(142f, read.getSys(), 0f);
		assertEquals(91f, read.getDia(), 0f);
		assertEquals(77, read.getPulse());
		assertEquals(1700000000L, read.getBpMeasureDate());
		assertEquals("after a walk", read.getBpNote());
		// The level is not passed in; the test expects the save to set level 4 for 142 over 91.
		assertEquals(4, read.getBpLevel());

		assertTrue(save.deleteFromOnlineAndUploadBP(new DataBaseTools(context), ticked(read)));
		assertNull(bp(id));
	}

	private static Data_TB_WeightonLineResult weight(String id) {
		for (Data_TB_WeightonLineResult r : DbUtils.getHSdata(0, 50)) {
			if (r.getPhoneDataID().equals(id)) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void weight() {
		// Height must be set before the save because the stored BMI is worked from it: 65 kg /
		// (1.70 m)² ≈ 22.49, and the check below expects exactly 22.5f.
		AppsDeviceParameters.currentUserBean.getCurrentUserInfo().setHeight(170);
		BP_Test_SaveDataBase save = BP_Test_SaveDataBase.getInstance();
		save.init(context);
		// Here the caller supplies the id, "weight-1", instead of getting one back from the save.
		save.saveShealthHsData(1700003600L, 65f, "morning", "weight-1");

		Data_TB_WeightonLineResult read = weight("weight-1");
		assertNotNull(read);
		assertEquals(65f, read.getWeightValue(), 0f);
		assertEquals(1700003600L, read.getMeasureTime());
		assertEquals("morning", read.getNote());
		assertEquals(22.5f, read.getBMI(), 0f);

		assertTrue(save.deleteFromOnlineAndUploadHS(new DataBaseTools(context), ticked(read)));
		assertNull(weight("weight-1"));
	}

	private static Data_TB_Spo2Result spo2(String id) {
		for (Data_TB_Spo2Result r : DbUtils.getDataBasePO3Data(0, 50)) {
			if (r.getPhoneDataID().equals(id)) {
				return r;
			}
		}
		return null;
	}

	@Test
	public void spo2() {
		PO_Input_SaveDataBase save = PO_Input_SaveDataBase.getInstance();
		save.init(context);
		String id = save.addInputOnlineData(1700007200L, 96, 64, 3.5f, "resting");

		Data_TB_Spo2Result read = spo2(id);
		assertNotNull(read);
		assertEquals(96, read.getResult());
		assertEquals(64, read.getPR());
		assertEquals(3.5f, read.getPI(), 0f);
		assertEquals(1700007200L, read.getMeasureTime());
		assertEquals("resting", read.getNote());

		// The SpO2 row is deleted through BP_Test_SaveDataBase, although PO_Input_SaveDataBase
		// saved it.
		assertTrue(BP_Test_SaveDataBase.getInstance().deleteFromOnlineAndUploadPO(new DataBaseTools(context), ticked(read)));
		assertNull(spo2(id));
	}
}
