/*
 * Robolectric tests that pin down how the app's local database behaves, each working through a
 * fresh DataBaseTools on the test application context. Rows are written through the SQL helper,
 * then read back through cursors, the ORMLite DAO, CheckDao or TimeLine_ListData. The static
 * AppsDeviceParameters.CurrentUser_Name is the user whose rows these readers pick, so it is reset
 * before every test and changed inside some.
 */
package com.ellelor.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.communication.manager.DeviceManager.DeviceInfo;
import com.ellelor.db.bean.Data_TB_ActivityDayReport;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_ShareToMail;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.db.bean.Data_TB_WeightoffLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.ormlite.DataBaseHelper;
import com.ellelor.db.ormlite.ormbean.UserEmail;
import com.ellelor.db.tools.TimeLine_ListData;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.AdaptationUtils;
import com.ellelor.utils.CheckDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DatabaseRulesTest {
	/**
	 * The Robolectric application context, handed to every helper and reader below.
	 */
	private Context context;
	/**
	 * Rebuilt in open() before each test.
	 */
	private DataBaseTools db;

	@Before
	public void open() {
		context = RuntimeEnvironment.getApplication();
		db = new DataBaseTools(context);
		// Static, so a value set by one test would leak into the next without this reset.
		AppsDeviceParameters.CurrentUser_Name = "rules@example.com";
	}

	/** One file, one schema: what the SQL layer writes, the ORMLite DAO reads. */
	@Test
	public void ormliteReadsWhatDataBaseToolsWrote() throws Exception {
		Data_TB_ShareToMail mail = new Data_TB_ShareToMail();
		mail.setMailaddress("doctor@example.com");
		mail.setiHealthCloud("rules@example.com");
		// The account is set to the current user name from open().
		assertTrue(db.addData("TB_ShareToMail", mail));

		// A second helper over the same context, so the read goes through ORMLite rather than
		// DataBaseTools.
		DataBaseHelper helper = new DataBaseHelper(context);
		List<UserEmail> read = helper.getDao(UserEmail.class).queryForAll();
		// Closed before the loop; the list has already been fetched.
		helper.close();
		boolean found = false;
		for (UserEmail e : read) {
			// The OR keeps scanning without breaking out; the test only needs the address to
			// appear once among all rows.
			found |= "doctor@example.com".equals(e.getMailaddress());
		}
		assertTrue(found);
	}

	/** A batch is built before it is written: one bad reading and none of the batch is stored. */
	@Test
	public void badReadingKeepsTheWholeBatchOut() {
		Data_TB_BPMeasureResult good = new Data_TB_BPMeasureResult();
		good.setBpDataID("batch-good");
		good.setiHealthCloud("rules@example.com");
		good.setBpNote("");
		// Unlike the good reading, this one leaves the account and note unset, and that gap is
		// what the test expects to fail the batch.
		Data_TB_BPMeasureResult bad = new Data_TB_BPMeasureResult();
		bad.setBpDataID("batch-bad");
		ArrayList<Data_TB_BPMeasureResult> batch = new ArrayList<Data_TB_BPMeasureResult>();
		batch.add(good);
		batch.add(bad);

		assertFalse(db.addBpBigData(batch));
		// The pattern matches both ids, so a count of zero shows the good reading was not stored
		// either.
		Cursor cursor = db.selectData("TB_BPResult", null, "bpDataID like 'batch-%'");
		assertEquals(0, cursor.getCount());
		cursor.close();
	}

	/** The user's chosen country when one is stored, the phone's otherwise. */
	@Test
	public void nationFallsBackToTheLocale() {
		Data_TB_UserInfo user = new Data_TB_UserInfo();
		user.setUserName("rules@example.com");
		user.setUserNation("FR");
		assertTrue(db.addData("TB_UserInfo", user));
		// A stored nation for the current user comes back as is.
		assertEquals("FR", new CheckDao(context).getUserNation());

		// No TB_UserInfo row exists for this name, so the lookup must fall back to the locale's
		// country.
		AppsDeviceParameters.CurrentUser_Name = "nobody@example.com";
		assertEquals(AdaptationUtils.getLocale().getCountry(), new CheckDao(context).getUserNation());
	}

	/**
	 * Builds an offline weight for the fixed test account with the given id and time, with change
	 * type 1.
	 */
	private static Data_TB_WeightoffLineResult offline(String id, long measureTime) {
		Data_TB_WeightoffLineResult w = new Data_TB_WeightoffLineResult();
		w.setPhoneDataID(id);
		w.setMeasureTime(measureTime);
		w.setiHealthID("rules@example.com");
		w.setChangeType(1);
		return w;
	}

	/** Offline weights step from newest to older; the oldest has no next one. */
	@Test
	public void nextOfflineWeightIsTheNextOlderOne() {
		ArrayList<Data_TB_WeightoffLineResult> rows = new ArrayList<Data_TB_WeightoffLineResult>();
		// Inserted out of time order, so the chain below depends on measureTime and not on
		// insertion order.
		rows.add(offline("w-old", 1000L));
		rows.add(offline("w-new", 3000L));
		rows.add(offline("w-mid", 2000L));
		assertTrue(db.addHugeData("TB_WEIGHTOFFLINERESULT", rows));

		// Trace: w-new at 3000 steps to w-mid at 2000, then to w-old at 1000.
		assertEquals("w-mid", TimeLine_ListData.getNextOffLineDataId(context, "w-new"));
		assertEquals("w-old", TimeLine_ListData.getNextOffLineDataId(context, "w-mid"));
		// The oldest row gives an empty string rather than null.
		assertEquals("", TimeLine_ListData.getNextOffLineDataId(context, "w-old"));
	}

	/** The scale list holds the user's own HS5/HS6 readings from the given scales, not another user's. */
	@Test
	public void scaleOfflineRowsAreTheUsersFromTheGivenScales() {
		AppsDeviceParameters.CurrentUser_Name = "scale@example.com";
		Data_TB_UserInfo user = new Data_TB_UserInfo();
		user.setUserName("scale@example.com");
		// User id 5 is what ties this account to the usedUserid "5" on the row below.
		user.setUserId(5);
		assertTrue(db.addData("TB_UserInfo", user));
		Data_TB_WeightoffLineResult others = offline("hs5-other", 1000L);
		others.setMechineType("HS5");
		others.setMechineDeviceID("0050C2000005");
		// Another user's id, from a scale that is not in the list passed below, so this row must
		// not be shown.
		others.setUsedUserid("7");
		Data_TB_WeightoffLineResult mine = offline("hs6-mine", 2000L);
		mine.setMechineType("HS6");
		mine.setMechineDeviceID("0050C2000006");
		mine.setUsedUserid("5");
		ArrayList<Data_TB_WeightoffLineResult> rows = new ArrayList<Data_TB_WeightoffLineResult>();
		rows.add(others);
		rows.add(mine);
		assertTrue(db.addHugeData("TB_WEIGHTOFFLINERESULT", rows));

		// Only the HS6 scale is given; the result comes back as online weight results.
		List<Data_TB_WeightonLineResult> shown = TimeLine_ListData.getHS5OfflineData(context,
				new DeviceInfo[]{new DeviceInfo("0050C2000006", "HS6", "HS6", "", "")});
		assertEquals(1, shown.size());
		assertEquals("hs6-mine", shown.get(0).getPhoneDataID());
	}

	/** A swim section keeps the tracker and the city it came from, in the list and in the upload queue. */
	@Test
	public void aSwimSectionKeepsItsDevice() {
		Data_TB_SwimSection section = new Data_TB_SwimSection();
		section.setSwimSection_DataID("section-1");
		section.setSwimSection_DeviceID("8CDE52000061");
		section.setSwimSection_City("L'Aquila");
		assertTrue(db.addData("TB_SwimSection", section));
		// The same bean goes into the upload queue; that table's columns carry an _up suffix.
		assertTrue(db.addData("TB_SwimSection_up", section));
		Cursor cursor = db.selectData("TB_SwimSection", null, "swimSection_DataID = 'section-1'");
		assertTrue(cursor.moveToFirst());
		assertEquals("8CDE52000061", cursor.getString(cursor.getColumnIndex("swimSection_DeviceID")));
		cursor.close();
		// The queue is searched by its own suffixed id column.
		cursor = db.selectData("TB_SwimSection_up", null, "swimSection_DataID_up = 'section-1'");
		assertTrue(cursor.moveToFirst());
		assertEquals("8CDE52000061", cursor.getString(cursor.getColumnIndex("swimSection_DeviceID_up")));
		// The apostrophe survives the write into the upload table.
		assertEquals("L'Aquila", cursor.getString(cursor.getColumnIndex("swimSection_City_up")));
		cursor.close();
	}

	/** A tracker day in a city whose name has an apostrophe is stored with that name. */
	@Test
	public void aDayInACityWithAnApostropheIsStored() {
		Data_TB_ActivityDayReport day = new Data_TB_ActivityDayReport();
		day.setAmalPhoneDataID("day-aquila");
		day.setiHealthCloud("rules@example.com");
		// The apostrophe is in a stored value; the query below selects by id, so only the write
		// has to handle the quote.
		day.setAmalCity("L'Aquila");
		day.setAmalLat(0d);
		// Coordinates are set to zero explicitly so that only the city is under test.
		day.setAmalLon(0d);
		assertTrue(db.addData("TB_AmalResult", day));
		Cursor cursor = db.selectData("TB_AmalResult", null, "amalPhoneDataID = 'day-aquila'");
		assertTrue(cursor.moveToFirst());
		assertEquals("L'Aquila", cursor.getString(cursor.getColumnIndex("amalCity")));
		cursor.close();
	}
}
