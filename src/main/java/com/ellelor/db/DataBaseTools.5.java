package com.ellelor.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;
import java.util.ArrayList;

public class DataBaseTools {
	private static SQLiteDatabase db;
	
	
	/**
	 * Inserts every row in one transaction and returns true only if all rows were written. An
	 * empty list writes nothing and returns true.
	 */
	public boolean addHS6BigData(ArrayList<Date_TB_HS6MeasureResult> users) {
		String sql[] = new String[users.size()];	

		for (int i = 0; i < users.size(); i++) {
			sql[i] = "";
		}
		// A null string field reaching replace throws here, so the method returns false before
		// anything is written. Fields passed through String.valueOf are stored as the text "null"
		// instead.
		try {

			// Single quotes are doubled to escape them inside the SQL string literals
			for (int i = 0; i < users.size(); i++) {
				sql[i] = "insert into TB_HS6UserBindInfo " + "(HS6_Mac,"
						+ "HS6_Model," + "HS6_TS," + "HS6_Status,"
						+ "HS6_Action," + "HS6_Position," + "HS6_LatestVersion,"
						+ "HS6_Mandatoryupgrade," + "HS6_Description,"
						+ "HS6_BeforeImage," + "HS6_AfterImage,"
						+ "HS6_ChangeType," + "HS6_Agree," + "HS6_Time,"
						+ "HS6_TimeZone," + "HS6_Temperature," + "HS6_Humidity,"
						+ "HS6_iHealthCloud,"  +"HS6_Light)"
						+ "VALUES('"+ String.valueOf(users.get(i).getMAC()).replace("'", "''")+ "','"
				
						+ users.get(i).getModel().replace("'", "''")+ "',"
				
						+ users.get(i).getTS()+ ","
						+ users.get(i).getStatus()+ ","

						+ users.get(i).getAction() + ","
						+ users.get(i).getPosition() + ",'"

						+ users.get(i).getLatestVersion().replace("'", "''")+ "','"
						+ users.get(i).getMandatoryupgrade().replace("'", "''")+ "','"
						+ users.get(i).getDescription().replace("'", "''")+ "','"

						+ String.valueOf(users.get(i).getBeforeImage()).replace("'", "''")+ "','"
						+ String.valueOf(users.get(i).getAfterImage()).replace("'", "''") + "',"

						+ users.get(i).getChangeType() + ","
						+ users.get(i).getAgree() + ","
						+ users.get(i).getTime()+ ","

						+ users.get(i).getTimeZone() + ","
						+ users.get(i).getTemperature()+ ","
						+ users.get(i).getHumidity() + ",'"
						+ users.get(i).getiHealthCloud().replace("'", "''") + "',"
						+ users.get(i).getLight() +");";

				
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;

		}

		try {
			// If any statement fails, setTransactionSuccessful is skipped, so endTransaction rolls
			// back the earlier inserts as well.
			db.beginTransaction();
			for (int i = 0; i < users.size(); i++) {
				
				db.execSQL(sql[i]);
				
			}
			db.setTransactionSuccessful();
		} catch (SQLException e) {
			e.printStackTrace();
			return false;
		} finally {
			db.endTransaction();
		}
		return true;
	}
	}
