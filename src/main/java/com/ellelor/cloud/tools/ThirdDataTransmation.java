/*
 * Moves all of one local user's rows in the app's SQLite database androidNin.DB over to another
 * user name by rewriting the owner column in each table. Third2iHealth runs three steps in order,
 * and each runs only if the one before it returned true. First backupDBFile copies the database
 * file into the same directory. Then transferTable rewrites TB_UserInfo and a long run of further
 * tables from the third-party name to the target name. Finally deleteBackFile removes the copy.
 * The database work goes through the DataBaseTools built in the constructor. The backup and delete
 * methods build the backup path the same way, so the two must be changed together.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds one Context and one DataBaseTools for its whole life. Third2iHealth always passes its own
 * helper to transferTable, but transferTable can also be called directly with another
 * DataBaseTools.
 */
public class ThirdDataTransmation {

	private static final String TAG = "ThirdDataTransmation";
	
	/**
	 * Besides naming the file, this string is the split token that cuts the directory off the full
	 * database path when the backup name is built. The name must therefore not appear earlier in
	 * that path, or the prefix kept by split would stop short.
	 */
	public static final String DATABASE_NAME = "androidNin.DB";
	/**
	 * Used to resolve the database file path in backupDBFile and deleteBackFile, and to build
	 * myDataBaseTools.
	 */
	Context context;
	/**
	 * Created once in the constructor and handed to transferTable by Third2iHealth, so the merge
	 * uses the same helper for all of its selects, updates and deletes.
	 */
	private DataBaseTools myDataBaseTools;
	/**
	 * Copy chunk size in bytes. Each read takes at most 40000 bytes, so a 100,000-byte database
	 * needs at least three passes: 40000, 40000 and 20000.
	 */
	private final int BUFFER_SIZE = 40000; 
	public ThirdDataTransmation(Context context){
		this.context = context;
		// Built from the same Context that resolves the database path, so the copied file and the
		// tables being rewritten belong to the same app.
		myDataBaseTools = new DataBaseTools(context);
	}
	/**
	 * 第三方用户合并到 Ihealth 用户，主方法
	 */
	public boolean Third2iHealth(String CurrentThirdUser,String NewiHealthUser){
		/*
		 * 备份数据库文件
		 */
		boolean result = backupDBFile();
		// A false backup skips both later steps, so the table rewrite never starts unless a copy
		// of the database file was written first.
		Log.e(TAG, "数据库文件备份是否成功？:" + result);
		/*
		 * 数据库表整合
		 */
		if (result) {
			// The two names go through unchanged as the source and target owner keys. Quote
			// escaping happens inside transferTable.
			result = transferTable(myDataBaseTools,CurrentThirdUser,NewiHealthUser);
		}
		Log.e(TAG, "数据迁移是否成功？:" + result);
		/*
		 * 删除数据库备份文件
		 */
		if (result) {
			// The backup is removed only after transferTable returns true. When the transfer
			// returns false, the backup_ file stays in the database directory.
			result = deleteBackFile();
		}
		Log.e(TAG, "删除备份是否成功？:" + result);
		// True only when backup, transfer and deletion all returned true. A false result does not
		// tell the caller which step stopped, so the logs above are the only record of that.
		return result;
	}
	/**
	 * 数据库文件备份
	 */
	public boolean backupDBFile() {
		// getDatabasePath builds the absolute path whether or not the file exists yet, which is
		// why existence is checked separately below.
		String cPath = context.getDatabasePath(DATABASE_NAME)
				.getPath();
		File vDBFile = new File(cPath);
		// Holds how many bytes the latest read returned. The write uses it so that only fresh
		// bytes are copied.
		int count;
		// If the database file is missing, the method returns false without creating any backup,
		// and that false then stops Third2iHealth before any table is touched.
		if (vDBFile.exists()) {
			FileInputStream fis;
			try {
				fis = new FileInputStream(vDBFile);
				// The backup name comes from splitting the path on DATABASE_NAME and keeping the
				// text before it. For .../databases/androidNin.DB this gives .../databases/, so
				// the copy is .../databases/backup_androidNin.DB. FileOutputStream truncates by
				// default, so an older backup of the same name is overwritten.
				FileOutputStream fos = new FileOutputStream(cPath.split(DATABASE_NAME)[0] + "backup_" + DATABASE_NAME);	
				byte[] buffer = new byte[BUFFER_SIZE];
				// read returns -1 at end of file, and the > 0 test stops the loop there. The write
				// uses count, so a short last read does not also copy stale bytes left in the
				// buffer from the previous pass.
				while ((count = fis.read(buffer)) > 0) {
					fos.write(buffer, 0, count);
				}
				fos.close();
				fis.close();
				// True is returned only after the whole file was copied and both streams were
				// closed.
				return true;
			} catch (FileNotFoundException e) {
				// An open or copy error is printed and then falls through to the final return
				// false.
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Log.e(TAG, "原数据库文件不存在！");
			return false;
		}
		// Reached only when an exception was caught during the copy.
		return false;
	}
	/**
	 * 删除备份
	 */
	public boolean deleteBackFile() {
		String cPath = context.getDatabasePath(DATABASE_NAME)
				.getPath();
		// This must build exactly the path that backupDBFile wrote to. If the two differ, the
		// backup is left behind and this method reports false.
		File vDBFile = new File(cPath.split(DATABASE_NAME)[0] + "backup_" + DATABASE_NAME);
		if (vDBFile.exists()) {
			// File.delete's own outcome becomes the result, so a backup that exists but cannot be
			// removed makes Third2iHealth return false even though all tables were rewritten.
			return vDBFile.delete();
		} else {
			// Having no backup on disk counts as failure, so calling this without a successful
			// backupDBFile beforehand returns false.
			Log.e(TAG, "原数据库文件不存在！");
			return false;
		}
	}
	/**
	 * 
	 * @param dataBaseTools
	 * @param CurrentThirdUser 当前第三方用户
	 * @param NewiHealthUser 当前iHealth用户
	 * @return 任一表查询失败时为 false，否则为 true
	 */
	public boolean transferTable(DataBaseTools dataBaseTools,String CurrentThirdUser, String NewiHealthUser) {
		// result holds the outcome of the most recent update or delete. It starts false, and each
		// table that has matching rows overwrites it.
		boolean result = false;
		/*
		 * 表1:TB_UserInfo
		 */
		Log.e(TAG, "查询条件 ＝ UserName = '" + CurrentThirdUser + "'");
		Log.e(TAG, "当前调整用户 ＝ destinationName = '" +NewiHealthUser + "'");
		// The password and access token are logged as fixed masks, so their values are not written
		// to the log here.
		Log.e(TAG, "当前调整用户 ＝ CurrentPWD = '***'");
		Log.e(TAG, "当前调整用户 ＝ accessToken = '***'");
		//这里要对单引号进行处理，否则会查询错误。
		String whereClas = "UserName = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The same escaped form of the target name, used to check whether the target user already
		// has a TB_UserInfo row.
		String whereClaus2 = "UserName = '" + NewiHealthUser.replace("'", "''") + "'";
		// The assignment text for the merged TB_UserInfo row: the target name plus the current
		// password from AppsDeviceParameters.CurrentUser_Pwd, both quote-doubled. That static
		// field must be set and non-null before this method runs, or replace throws.
		String nameValue="UserName = '" + NewiHealthUser.replace("'", "''")+"'"+","
		        +"PassWord = '" + AppsDeviceParameters.CurrentUser_Pwd.replace("'", "''")+"'";
		//第三方账户
		Cursor cur = dataBaseTools.selectData("TB_UserInfo",
				null, whereClas);
		//存在用户
		if (cur != null) {
			// The target lookup runs only when the third-party user has a row. Otherwise
			// TB_UserInfo is left alone and result stays false until a later table overwrites it.
			if (cur.getCount() > 0) {
				//查询ihCloud账户
				Cursor mCursor = dataBaseTools.selectData("TB_UserInfo",
						null, whereClaus2);
				// A null cursor from the target lookup is handled like "no target row": the
				// third-party row is renamed instead of the merge failing.
				if (mCursor != null) {
					if (mCursor.getCount() > 0) {
						//3方账户 和 iHealth账户都存在，则删除 3方账户
						result = dataBaseTools.deleteData(
								"TB_UserInfo",
								whereClas);
						// In this branch the target row is kept exactly as it was, and the
						// third-party row, with its password, is removed rather than merged.
						Log.e(TAG, "1，查询TABLE_TB_USERINFO表 已经存在用户: "+NewiHealthUser+" 不再进行迁移，并删除该3方账户 " + result);
					}
					else {
						// With no target row yet, the third-party row is rewritten with nameValue,
						// so it now carries the target name and the current password.
						result = dataBaseTools.updateData(
								"TB_UserInfo",
								whereClas, nameValue);
					}
					// The inner cursor is closed inside the non-null branch only, because the null
					// branch has nothing to close.
					mCursor.close();
				}
				else {
					result = dataBaseTools.updateData(
							"TB_UserInfo",
							whereClas, nameValue);
				}
				Log.e(TAG, "1，更新用户信息表是否成功！result = " + result);
			}
			else {
				Log.e(TAG, "1，查询用户信息表为空！设置 result = true ");
			}
			// cur is reused for every later table, so each block closes its cursor before the next
			// select reassigns it.
			cur.close();
		} 
		else {
			Log.e(TAG, "1，查询用户信息表失败！");
			// A failed TB_UserInfo lookup returns before any table has been changed. Every later
			// failure point returns with earlier tables already rewritten.
			return false;
		}
		
		/*
		 * 表2：TB_AmalResult
		 */
		//查询TB_AmalResult表数据
		String whereClas2o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// From here on most tables follow one pattern. Rows whose owner column equals the
		// third-party name are selected. If any exist, the same column = 'target' text is passed
		// as the new value. The update's outcome goes into result, and an empty match leaves
		// result as it was.
		String whereClaus2n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_AmalResult",
				null, whereClas2o);
		if(cur!=null){
			// The count check skips the update when the third-party user owns no rows here. This
			// branch never looks at rows the target already owns, so those stay as they are
			// alongside the moved ones.
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmalResult",
						whereClas2o, whereClaus2n);
				Log.e(TAG, "2，更新TB_AmalResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "2，查询TB_AmalResult为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "2，查询TB_AmalResult失败！");
			// A null cursor returns false after TB_UserInfo and TB_AmalResult may already have
			// been rewritten. Third2iHealth then keeps the backup file, and deleteBackFile is not
			// called.
			return false;
		}
		
		/*
		 * 表3：TB_AmalResult_up
		 */
		//查询TB_AmalResult_up表数据
		String whereClas3o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The _up copy of TB_AmalResult keys on the same iHealthCloud column, so a user's rows in
		// both tables move together under one name.
		String whereClaus3n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_AmalResult_up",
				null, whereClas3o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmalResult_up",
						whereClas3o, whereClaus3n);
				Log.e(TAG, "3，更新TB_AmalResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "3，查询TB_AmalResult_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "3，查询TB_AmalResult_up失败！");
			return false;
		}
		
		/*
		 * 表4：TB_ActivityDetailReport
		 */
		//查询TB_ActivityDetailReport表数据
		String whereClas4o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The activity report tables use the iHealthCloud column, like tables 2 and 3.
		String whereClaus4n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_ActivityDetailReport",
				null, whereClas4o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_ActivityDetailReport",
						whereClas4o, whereClaus4n);
				Log.e(TAG, "4，更新TB_ActivityDetailReport是否成功！result = " + result);
			} else {
				Log.e(TAG, "4，查询TB_ActivityDetailReport为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "4，查询TB_ActivityDetailReport失败！");
			return false;
		}
		
		/*
		 * 表5：TB_ActivityDetailReport_up
		 */
		//查询TB_ActivityDetailReport_up表数据
		String whereClas5o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The _up activity table is matched and rewritten on the same column as its base table.
		String whereClaus5n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_ActivityDetailReport_up",
				null, whereClas5o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_ActivityDetailReport_up",
						whereClas5o, whereClaus5n);
				Log.e(TAG, "5，更新TB_ActivityDetailReport_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "5，查询TB_ActivityDetailReport_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "5，查询TB_ActivityDetailReport_up失败！");
			return false;
		}
		
		/*
		 * 表6：TB_AmslResult
		 */
		//查询TB_AmslResult表数据
		String whereClas6o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Tables 6 to 9 key on ihealthCloud, with a lower-case h, unlike the iHealthCloud used by
		// tables 2 to 5. Both the match and the new value must use the column as written here.
		String whereClaus6n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_AmslResult", null,
				whereClas6o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmslResult",
						whereClas6o, whereClaus6n);
				Log.e(TAG, "6，更新TB_AmslResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "6，查询TB_AmslResult为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "6，查询TB_AmslResult失败！");
			return false;
		}
		
		
		/*
		 * 表7：TB_AmslResult_up
		 */
		//查询TB_AmslResult_up表数据
		String whereClas7o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The _up table pairs with TB_AmslResult and uses the same lower-case column name.
		String whereClaus7n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_AmslResult_up", null,
				whereClas7o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmslResult_up",
						whereClas7o, whereClaus7n);
				Log.e(TAG, "7，更新TB_AmslResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "7，查询TB_AmslResult_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "7，查询TB_AmslResult_up失败！");
			return false;
		}
		
		/*
		 * 表8：TB_AmsResult
		 */
		//查询TB_AmsResult表数据
		String whereClas8o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// TB_AmsResult and its _up copy follow the same ihealthCloud spelling as tables 6 and 7.
		String whereClaus8n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_AmsResult",
				null, whereClas8o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmsResult",
						whereClas8o, whereClaus8n);
				Log.e(TAG, "8，更新TB_AmsResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "8，查询TB_AmsResult为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "8，查询TB_AmsResult失败！");
			return false;
		}
		/*
		 * 表9：TB_AmsResult_up
		 */
		//查询TB_AmsResult_up表数据
		String whereClas9o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Last table keyed on the lower-case ihealthCloud until the food and sport tables begin.
		String whereClaus9n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_AmsResult_up", null, whereClas9o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_AmsResult_up",
						whereClas9o, whereClaus9n);
				Log.e(TAG, "9，更新TB_AmsResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "9，查询TB_AmsResult_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "9，查询TB_AmsResult_up失败！");
			return false;
		}
		
		/*
		 * 表10：TB_BPOfflineResult
		 */

		String whereClas10o="bpOfflineiHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The offline blood-pressure tables have their own owner column, bpOfflineiHealthCloud,
		// which is used for both the match and the new value.
		String whereClaus10n = "bpOfflineiHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_BPOfflineResult", null,
				whereClas10o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_BPOfflineResult",
						whereClas10o, whereClaus10n);
				Log.e(TAG, "10，更新TB_BPOfflineResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "10，查询TB_BPOfflineResult为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "10，查询TB_BPOfflineResult失败！");
			return false;
		}

		/*
		 * 表11：TB_BPOfflineResult_up
		 */
		//查询TB_BPOfflineResult_up表数据
		String whereClas11o="bpOfflineiHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The _up offline table shares bpOfflineiHealthCloud with its base table, so both copies
		// are matched and rewritten on one column.
		String whereClaus11n = "bpOfflineiHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_BPOfflineResult_up", null, whereClas11o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_BPOfflineResult_up",
						whereClas11o, whereClaus11n);
				Log.e(TAG, "11，更新TB_BPOfflineResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "11，查询TB_BPOfflineResult_up为空！设置 result = true ");
			}
			cur.close();
		} 
		else {
			Log.e(TAG, "11，查询TB_BPOfflineResult_up失败！");
			return false;
		}
		/*
		 * 表12：TB_BPResult
		 */
		//查询TB_BPResult表数据
		String whereClas12o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The online blood-pressure tables go back to the iHealthCloud spelling with a capital H.
		String whereClaus12n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_BPResult",
				null, whereClas12o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_BPResult", whereClas12o,
						whereClaus12n);
				Log.e(TAG, "12，更新TB_BPResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "12，查询TB_BPResult为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "12，查询TB_BPResult失败！");
			return false;
		}
		/*
		 * 表13：TB_BPResult_up
		 */
		//查询TB_BPResult_up表数据
		String whereClas13o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Pairs with TB_BPResult on the same column, so uploaded and local blood-pressure rows
		// stay under one owner.
		String whereClaus13n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_BPResult_up", null, whereClas13o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_BPResult_up", whereClas13o,
						whereClaus13n);
				Log.e(TAG, "13，更新TB_BPResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "13，查询TB_BPResult_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "13，查询TB_BPResult_up失败！");
			return false;
		}
		/*
		 * 表14：TB_CUSTOMFOOD
		 */
		//查询TB_CUSTOMFOOD表数据
		String whereClas14o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Tables 14 to 19, covering custom, daily and favorite food and sport, all key on the
		// lower-case ihealthCloud.
		String whereClaus14n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		
		cur = dataBaseTools.selectData("TB_CUSTOMFOOD",
				null, whereClas14o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_CUSTOMFOOD", whereClas14o,
						whereClaus14n);
				Log.e(TAG, "14，更新TB_CUSTOMFOOD是否成功！result = " + result);
			} else {
				Log.e(TAG, "14，查询TB_CUSTOMFOOD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "14，查询TB_CUSTOMFOOD失败！");
			return false;
		}
		/*
		 * 表15：TB_CUSTOMSPORT
		 */
		//查询TB_CUSTOMSPORT表数据
		String whereClas15o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// TB_CUSTOMSPORT uses the same column and pattern as TB_CUSTOMFOOD.
		String whereClaus15n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_CUSTOMSPORT", null, whereClas15o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_CUSTOMSPORT", whereClas15o, whereClaus15n);
				Log.e(TAG, "15，更新TB_CUSTOMSPORT是否成功！result = " + result);
			} else {
				Log.e(TAG, "15，查询TB_CUSTOMSPORT为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG,
					"15，查询TB_CUSTOMSPORT失败！");
			return false;
		}
		/*
		 * 表16：TB_DAILYFOOD
		 */
		//查询TB_DAILYFOOD表数据
		String whereClas16o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The daily food rows move under the target name only when the third-party user owns at
		// least one.
		String whereClaus16n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_DAILYFOOD",
				null, whereClas16o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_DAILYFOOD", whereClas16o,
						whereClaus16n);
				Log.e(TAG, "16，更新TB_DAILYFOOD是否成功！result = " + result);
			} else {
				Log.e(TAG, "16，查询TB_DAILYFOOD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "16，查询TB_DAILYFOOD失败！");
			return false;
		}
		/*
		 * 表17：TB_DAILYSPORT
		 */
		//查询TB_DAILYSPORT表数据
		String whereClas17o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// A null cursor here returns false with tables 1 to 16 already processed.
		String whereClaus17n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_DAILYSPORT", null, whereClas17o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_DAILYSPORT", whereClas17o,
						whereClaus17n);
				Log.e(TAG, "17，更新TB_DAILYSPORT是否成功！result = " + result);
			} else {
				Log.e(TAG, "17，查询TB_DAILYSPORT为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "17，查询TB_DAILYSPORT失败！");
			return false;
		}
		/*
		 * 表18：TB_FAVORITEFOOD
		 */
		//查询TB_FAVORITEFOOD表数据
		String whereClas18o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Favorite food follows the ihealthCloud pattern shared by tables 14 to 19.
		String whereClaus18n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_FAVORITEFOOD", null, whereClas18o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_FAVORITEFOOD", whereClas18o,
						whereClaus18n);
				Log.e(TAG, "18，更新TB_FAVORITEFOOD是否成功！result = " + result);
			} else {
				Log.e(TAG, "18，查询TB_FAVORITEFOOD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "18，查询TB_FAVORITEFOOD失败！");
			return false;
		}
		/*
		 * 表19：TB_FAVORITESPORT
		 */
		//查询TB_FAVORITESPORT表数据
		String whereClas19o="ihealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Last of the ihealthCloud food and sport tables.
		String whereClaus19n = "ihealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_FAVORITESPORT", null, whereClas19o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_FAVORITESPORT", whereClas19o,
						whereClaus19n);
				Log.e(TAG, "19，更新TB_FAVORITESPORT是否成功！result = " + result);
			} else {
				Log.e(TAG, "19，查询TB_FAVORITESPORT为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "19，查询TB_FAVORITESPORT失败！");
			return false;
		}
		/*
		 * 表20：TB_GoalActive
		 */
        //查询TB_GoalActive表数据
		String whereClas20o="GoalActive_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The goal tables key on a per-table user ID column: GoalActive_UserID, GoalBP_UserID and
		// GoalWeight_UserID. Each base and _up pair shares its column.
		String whereClaus20n = "GoalActive_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GoalActive", null, whereClas20o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalActive", whereClas20o,
						whereClaus20n);
				Log.e(TAG, "20，更新TB_GoalActive是否成功！result = " + result);
			} else {
				Log.e(TAG, "20，查询TB_GoalActive为空！设置 result = true ");
			}
			cur.close();
		} 
		else {
			Log.e(TAG, "20，查询TB_GoalActive失败！");
			return false;
		}
		/*
		 * 表21：TB_GoalActive_up
		 */
		//查询TB_GoalActive_up表数据
		String whereClas21o="GoalActive_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Uses the same GoalActive_UserID column as TB_GoalActive.
		String whereClaus21n = "GoalActive_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GoalActive_up", null, whereClas21o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalActive_up",
						whereClas21o, whereClaus21n);
				Log.e(TAG, "21，更新TB_GoalActive_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "21，查询TB_GoalActive_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "21，查询TB_GoalActive_up失败！");
			return false;
		}
		/*
		 * 表22：TB_GoalBP
		 */
		//查询TB_GoalBP表数据
		String whereClas22o="GoalBP_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Blood-pressure goals use GoalBP_UserID for both the match and the new value.
		String whereClaus22n = "GoalBP_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_GoalBP",
				null, whereClas22o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalBP", whereClas22o,
						whereClaus22n);
				Log.e(TAG, "22，更新TB_GoalBP是否成功！result = " + result);
			} else {
				Log.e(TAG, "22，查询TB_GoalBP为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "22，查询TB_GoalBP失败！");
			return false;
		}
		/*
		 * 表23：TB_GoalBP_up
		 */
		//查询TB_GoalBP_up表数据
		String whereClas23o="GoalBP_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Pairs with TB_GoalBP on GoalBP_UserID.
		String whereClaus23n = "GoalBP_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GoalBP_up", null, whereClas23o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalBP_up", whereClas23o,
						whereClaus23n);
				Log.e(TAG, "23，更新TB_GoalBP_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "23，查询TB_GoalBP_up为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "23，查询TB_GoalBP_up失败！");
			return false;
		}
		/*
		 * 表24：TB_GoalWeight
		 */
		//查询TB_GoalWeight表数据
		String whereClas24o="GoalWeight_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Weight goals use GoalWeight_UserID.
		String whereClaus24n = "GoalWeight_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GoalWeight", null, whereClas24o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalWeight", whereClas24o,
						whereClaus24n);
				Log.e(TAG, "24，更新TB_GoalWeight是否成功！result = " + result);
			} else {
				Log.e(TAG, "24，查询TB_GoalWeight为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "24，查询TB_GoalWeight失败！");
			return false;
		}
		/*
		 * 表25：TB_GoalWeight_up
		 */
		//查询TB_GoalWeight_up表数据
		String whereClas25o="GoalWeight_UserID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Pairs with TB_GoalWeight on GoalWeight_UserID.
		String whereClaus25n = "GoalWeight_UserID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_GoalWeight_up",
				null, whereClas25o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GoalWeight_up",
						whereClas25o, whereClaus25n);
				Log.e(TAG, "25，更新TB_GoalWeight_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "25，查询TB_GoalWeight_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "25，查询TB_GoalWeight_up失败！");
			return false;
		}
		/*
		 * 表26：TB_GROUPFOODBASE
		 */
		//查询TB_GROUPFOODBASE表数据
		String whereClas26o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Tables 26 to 28 key on iHealthCloud with a capital H.
		String whereClaus26n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GROUPFOODBASE", null, whereClas26o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GROUPFOODBASE",
						whereClas26o, whereClaus26n);
				Log.e(TAG, "26，更新TB_GROUPFOODBASE是否成功！result = " + result);
			} else {
				Log.e(TAG, "26，查询TB_GROUPFOODBASE为空！设置 result = true ");
			}
			cur.close();
		} 
		else {
			Log.e(TAG, "26，查询TB_GROUPFOODBASE失败！");
			return false;
		}
		/*
		 * 表27：TB_GROUPOFFOOD
		 */
		//查询TB_GROUPOFFOOD表数据
		String whereClas27o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The food group rows follow the same iHealthCloud pattern as TB_GROUPFOODBASE.
		String whereClaus27n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_GROUPOFFOOD", null, whereClas27o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_GROUPOFFOOD", whereClas27o,
						whereClaus27n);
				Log.e(TAG, "27，更新TB_GROUPOFFOOD是否成功！result = " + result);
			} else {
				Log.e(TAG, "27，查询TB_GROUPOFFOOD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "27，查询TB_GROUPOFFOOD失败！");
			return false;
		}

		/*
		 * 表28：TB_ShareToMail
		 */
		//查询TB_ShareToMail表数据
		String whereClas28o="iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Share-to-mail rows also key on iHealthCloud.
		String whereClaus28n = "iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_ShareToMail", null, whereClas28o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_ShareToMail", whereClas28o,
						whereClaus28n);
				Log.e(TAG, "28，更新TB_ShareToMail是否成功！result = " + result);
			} else {
				Log.e(TAG, "28，查询TB_ShareToMail为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "28，查询TB_ShareToMail失败！");
			return false;
		}
		/*
		 * 表29：TB_Spo2OfflineResult
		 */
		//查询TB_Spo2OfflineResult表数据
		String whereClas29o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Tables 29 to 32 and 38 to 41 key on iHealthID instead of a cloud-name column.
		String whereClaus29n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Spo2OfflineResult", null, whereClas29o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Spo2OfflineResult", whereClas29o,
						whereClaus29n);
				Log.e(TAG, "29，更新TB_Spo2OfflineResult是否成功！result = " + result);
			} else {
				Log.e(TAG, "29，查询TB_Spo2OfflineResult为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "29，查询TB_Spo2OfflineResult失败！");
			return false;
		}
		/*
		 * 表30：TB_Spo2OfflineResult_up
		 */
		//查询TB_Spo2OfflineResult_up表数据
		String whereClas30o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Pairs with TB_Spo2OfflineResult on iHealthID.
		String whereClaus30n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Spo2OfflineResult_up", null,
				whereClas30o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Spo2OfflineResult_up",
						whereClas30o, whereClaus30n);
				Log.e(TAG, "30，更新TB_Spo2OfflineResult_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "30，查询TB_Spo2OfflineResult_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "30，查询TB_Spo2OfflineResult_up失败！");
			return false;
		}
		/*
		 * 表31：TB_Spo2Result
		 */
		//查询TB_Spo2Result表数据
		String whereClas31o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Online SpO2 rows use iHealthID like the offline ones.
		String whereClaus31n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Spo2Result", null, whereClas31o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Spo2Result", whereClas31o,
						whereClaus31n);
				Log.e(TAG, "31，更新TB_Spo2Result是否成功！result = " + result);
			} else {
				Log.e(TAG, "31，查询TB_Spo2Result为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "31，查询TB_Spo2Result失败！");
			return false;
		}
		/*
		 * 表32：TB_Spo2Result_up
		 */
		//查询TB_Spo2Result_up表数据
		String whereClas32o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Last of the four SpO2 tables, all matched on iHealthID.
		String whereClaus32n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_Spo2Result_up",
				null, whereClas32o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Spo2Result_up", whereClas32o,
						whereClaus32n);
				Log.e(TAG, "32，更新TB_Spo2Result_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "32，查询TB_Spo2Result_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "32，查询TB_Spo2Result_up失败！");
			return false;
		}
		/*
		 * 表33：TB_Swim
		 */
		//查询TB_Swim表数据
		String whereClas33o="swim_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Swim rows key on swim_iHealthCloud.
		String whereClaus33n = "swim_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_Swim",
				null, whereClas33o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools
						.updateData("TB_Swim",
								whereClas33o, whereClaus33n);
				Log.e(TAG, "33，更新TB_Swim是否成功！result = " + result);
			} else {
				Log.e(TAG, "33，查询TB_Swim为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "33，查询TB_Swim失败！");
			return false;
		}
		/*
		 * 表34：TB_Swim_up
		 */
		//查询TB_Swim_up表数据
		String whereClas34o="swim_iHealthCloud_up = '" + CurrentThirdUser.replace("'", "''") + "'";
		// TB_Swim_up's column carries its own _up suffix, unlike most base and _up pairs above,
		// which share one column name. Match and value must both use swim_iHealthCloud_up.
		String whereClaus34n = "swim_iHealthCloud_up = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Swim_up", null, whereClas34o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Swim_up", whereClas34o,
						whereClaus34n);
				Log.e(TAG, "34，更新TB_Swim_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "34，查询TB_Swim_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "34，查询TB_Swim_up失败！");
			return false;
		}
		//表35：TB_SyncTime 合并账户时将同步时间重新归零，让用户下载第三方所有数据到 ihealth 账户下
		Log.e(TAG,"35，数据整合之后下载所有数据，同步时间表从0开始，TB_SyncTime，不做迁移！");
		
		/*
		 * 表36：TB_Unit
		 */
		//查询TB_Unit表数据
		String whereClas36o="UserName = '" + CurrentThirdUser.replace("'", "''") + "'";
		// TB_Unit gets special handling, like TB_UserInfo, but settles a clash the other way: the
		// target user's rows are deleted and the third-party rows take over the target name.
		String whereClaus36n = "UserName = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Unit", null,
				whereClas36o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				// This second lookup runs only when the third-party user has unit rows, so a
				// target with no counterpart is never deleted.
				Cursor mCursor = dataBaseTools.selectData("TB_Unit", null, whereClaus36n);
				// flag starts true, but every path below reassigns it, so it always ends as the
				// outcome of the last delete or update that ran.
				boolean flag = true;
				if(mCursor!=null){
					if (mCursor.getCount() > 0) {
						//两个账户都存在，则先删除 iHealth 账户的单位设置，再迁移3方账户
						flag = dataBaseTools.deleteData(
								"TB_Unit",
								whereClaus36n);
						// The delete outcome is only logged. The update below overwrites flag
						// whatever the delete returned.
						Log.e(TAG, "36，查询TABLE_TB_UNIT表 已经存在用户: "+NewiHealthUser+" 删除该账户 " + flag);
						
						// The delete has to run before this rename, so that afterwards only the
						// moved third-party rows carry the target name.
						flag = dataBaseTools.updateData("TB_Unit", whereClas36o, whereClaus36n);
						Log.e(TAG, "36，查询TABLE_TB_UNIT表 已经存在用户: "+NewiHealthUser+" 迁移3方账户 " + flag);
					}
					else{
						flag = dataBaseTools.updateData(
								"TB_Unit",
								whereClas36o, whereClaus36n);
					}
					mCursor.close();
				}
				else{
					// A null target cursor falls back to a plain rename, with no delete.
					flag = dataBaseTools.updateData(
							"TB_Unit",
							whereClas36o, whereClaus36n);
				}
				// Copies the last TB_Unit step's outcome into result, which the logged summary
				// below reports.
				result = flag;
				Log.e(TAG, "36，更新TB_Unit是否成功！result = " + result);
			} else {
				Log.e(TAG, "36，查询TB_Unit为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "36，查询TB_Unit失败！");
			return false;
		}
		/*
		 * 表37：TB_USERTOKEN
		 */
		//查询TB_USERTOKEN表数据
		String whereClas37o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Besides renaming the owner, the token row takes AccessToken, RefreshToken and RegionHost
		// from AppsDeviceParameters. Those static fields must hold the target account's values
		// before this runs. A null field is concatenated as the text null.
		String mValue="iHealthID = '" + NewiHealthUser.replace("'", "''")+"'"+","
		        +"AccessToken = '" + AppsDeviceParameters.AccessToken+"'"+","
                +"RefreshToken = '" + AppsDeviceParameters.RefreshToken+"'"+","
		        +"RegionHost = '" + AppsDeviceParameters.RegionHost+"'";
		cur = dataBaseTools.selectData("TB_USERTOKEN",
				null, whereClas37o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				// mValue is applied only when the third-party user has a token row. Otherwise the
				// target's own token rows are left untouched.
				result = dataBaseTools.updateData(
						"TB_USERTOKEN", whereClas37o,
						mValue);
				Log.e(TAG, "37，更新TB_USERTOKEN是否成功！result = " + result);
			} else {
				Log.e(TAG, "37，查询TB_USERTOKEN为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "37，查询TB_USERTOKEN失败！");
			return false;
		}
		/*
		 * 表38：TB_WEIGHTOFFLINERESULT
		 */
		//查询TB_WEIGHTOFFLINERESULT表数据
		String whereClas38o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The weight tables key on iHealthID, like the SpO2 tables.
		String whereClaus38n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_WEIGHTOFFLINERESULT", null,
				whereClas38o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WEIGHTOFFLINERESULT",
						whereClas38o, whereClaus38n);
				Log.e(TAG, "38，更新TB_WEIGHTOFFLINERESULT是否成功！result = " + result);
			} else {
				Log.e(TAG, "38，查询TB_WEIGHTOFFLINERESULT为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "38，查询TB_WEIGHTOFFLINERESULT失败！");
			return false;
		}
		/*
		 * 表39：TB_WEIGHTOFFLINERESULT_UPLOAD
		 */
		//查询TB_WEIGHTOFFLINERESULT_UPLOAD表数据
		String whereClas39o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The offline weight upload table pairs with TB_WEIGHTOFFLINERESULT on iHealthID.
		String whereClaus39n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_WEIGHTOFFLINERESULT_UPLOAD",
				null, whereClas39o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WEIGHTOFFLINERESULT_UPLOAD",
						whereClas39o, whereClaus39n);
				Log.e(TAG, "39，更新TB_WEIGHTOFFLINERESULT_UPLOAD是否成功！result = " + result);
			} else {
				Log.e(TAG, "39，查询TB_WEIGHTOFFLINERESULT_UPLOAD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG,
					"39，查询TB_WEIGHTOFFLINERESULT_UPLOAD失败！");
			return false;
		}
		/*
		 * 表40：TB_WEIGHTONLINERESULT
		 */
		//查询TB_WEIGHTONLINERESULT表数据
		String whereClas40o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Online weight rows also key on iHealthID.
		String whereClaus40n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_WEIGHTONLINERESULT", null,
				whereClas40o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WEIGHTONLINERESULT",
						whereClas40o, whereClaus40n);
				Log.e(TAG, "40，更新TB_WEIGHTONLINERESULT是否成功！result = " + result);
			} else {
				Log.e(TAG, "40，查询TB_WEIGHTONLINERESULT为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "40，查询TB_WEIGHTONLINERESULT失败！");
			return false;
		}

		/*
		 * 表41：TB_WEIGHTONLINERESULT_UPLOAD
		 */
		//查询TB_WEIGHTONLINERESULT_UPLOAD表数据
		String whereClas41o="iHealthID = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Pairs with TB_WEIGHTONLINERESULT on the same column.
		String whereClaus41n = "iHealthID = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_WEIGHTONLINERESULT_UPLOAD",
				null, whereClas41o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WEIGHTONLINERESULT_UPLOAD",
						whereClas41o, whereClaus41n);
				Log.e(TAG, "41，更新TB_WEIGHTONLINERESULT_UPLOAD是否成功！result = " + result);
			} else {
				Log.e(TAG,"41，查询TB_WEIGHTONLINERESULT_UPLOAD为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG,"41，查询TB_WEIGHTONLINERESULT_UPLOAD失败！");
			return false;
		}
		/*
		 * 表42：TB_WorkOut
		 */
		//查询TB_WorkOut表中数据
		String whereClas42o="workout_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Workout rows key on workout_iHealthCloud.
		String whereClaus42n = "workout_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData("TB_WorkOut",
				null, whereClas42o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WorkOut", whereClas42o,
						whereClaus42n);
				Log.e(TAG, "42，更新TB_WorkOut是否成功！result = " + result);
			} else {
				Log.e(TAG, "42，查询TB_WorkOut为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "42，查询TB_WorkOut失败！");
			return false;
		}
		/*
		 * 表43：TB_WorkOut_up
		 */
		//查询TB_WorkOut_up表中数据
		String whereClas43o="workout_iHealthCloud_up = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Like TB_Swim_up, the workout _up table uses a column with its own _up suffix.
		String whereClaus43n = "workout_iHealthCloud_up = '" + NewiHealthUser.replace("'", "''") + "'";
		
		cur = dataBaseTools.selectData(
				"TB_WorkOut_up", null, whereClas43o);
		if (cur != null) {
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_WorkOut_up", whereClas43o,
						whereClaus43n);
				Log.e(TAG, "43，更新TB_WorkOut_up是否成功！result = " + result);
			} else {
				Log.e(TAG, "43，查询TB_WorkOut_up为空！设置 result = true ");
			}
			cur.close();
		} else {
			Log.e(TAG, "43，查询TB_WorkOut_up失败！");
			return false;
		}
		/*
		 * 表44：TB_SleepSummary
		 */
		//查询TB_SleepSummary表中数据
		String whereClas44o="sleepsummary_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Sleep summaries key on sleepsummary_iHealthCloud.
		String whereClaus44n = "sleepsummary_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_SleepSummary", null, whereClas44o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_SleepSummary",
						whereClas44o, whereClaus44n);
				Log.e(TAG, "44，更新TB_SleepSummary是否成功！result = " + result);
			} else {
				Log.e(TAG, "44，查询TB_SleepSummary为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "44，查询TB_SleepSummary失败！");
			return false;
		}
		
		/*
		 * 表45：TB_TemperatureHumidityLight
		 */
		//查询TB_TemperatureHumidityLight表中数据
		String whereClas45o="HS6_THL_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The temperature, humidity and light rows key on HS6_THL_iHealthCloud.
		String whereClaus45n = "HS6_THL_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_TemperatureHumidityLight", null,
				whereClas45o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_TemperatureHumidityLight",
						whereClas45o, whereClaus45n);
				Log.e(TAG, "45，更新TB_TemperatureHumidityLight是否成功！result = " + result);
			} else {
				Log.e(TAG, "45，查询TB_TemperatureHumidityLight为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "45，查询TB_TemperatureHumidityLight失败！");
			return false;
		}
		/*
		 * 表46：TB_HS6UserBindInfo
		 */
		//查询TB_HS6UserBindInfo表中数据
		String whereClas46o="HS6_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// HS6 bind rows key on HS6_iHealthCloud.
		String whereClaus46n = "HS6_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_HS6UserBindInfo", null,
				whereClas46o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_HS6UserBindInfo",
						whereClas46o, whereClaus46n);
				Log.e(TAG, "46，更新TB_HS6UserBindInfo是否成功！result = " + result);
			} else {
				Log.e(TAG, "46，查询TB_HS6UserBindInfo为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "46，查询TB_HS6UserBindInfo失败！");
			return false;
		}
		/*
		 * 表47：TB_Device
		 */
		//查询TB_Device
		String whereClas47o="Device_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Device rows key on Device_iHealthCloud, so bound devices move to the target name along
		// with the readings.
		String whereClaus47n = "Device_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_Device", null,
				whereClas47o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_Device",
						whereClas47o, whereClaus47n);
				Log.e(TAG, "47，更新TB_Device是否成功！result = " + result);
			} else {
				Log.e(TAG, "47，查询TB_Device为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "47，查询TB_Device失败！");
			return false;
		}
		/*
		 * 表48：TABLE_TB_SWIMSECTION
		 */
		//check TABLE_TB_SWIMSECTION
		String whereClas48o="swimSection_iHealthCloud = '" + CurrentThirdUser.replace("'", "''") + "'";
		// Swim section rows key on swimSection_iHealthCloud.
		String whereClaus48n = "swimSection_iHealthCloud = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_SwimSection", null,
				whereClas48o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_SwimSection",
						whereClas48o, whereClaus48n);
				// The log label names this table TABLE_TB_SWIMSECTION while the select uses
				// TB_SwimSection, so search the logs for the label.
				Log.e(TAG, "48，更新TABLE_TB_SWIMSECTION是否成功！result = " + result);
			} else {
				Log.e(TAG, "48，查询TABLE_TB_SWIMSECTION为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "48，查询TABLE_TB_SWIMSECTION失败！");
			return false;
		}
		/*
		 * 表49：TABLE_TB_SWIMSECTION_UP
		 */
		//check TABLE_TB_SWIMSECTION_UP
		String whereClas49o="swimSection_iHealthCloud_up = '" + CurrentThirdUser.replace("'", "''") + "'";
		// The swim section _up table has its own suffixed column, swimSection_iHealthCloud_up.
		String whereClaus49n = "swimSection_iHealthCloud_up = '" + NewiHealthUser.replace("'", "''") + "'";
		cur = dataBaseTools.selectData(
				"TB_SwimSection_up", null,
				whereClas49o);
		if(cur!=null){
			if (cur.getCount() > 0) {
				result = dataBaseTools.updateData(
						"TB_SwimSection_up",
						whereClas49o, whereClaus49n);
				Log.e(TAG, "49，更新TABLE_TB_SWIMSECTION_UP是否成功！result = " + result);
			} else {
				Log.e(TAG, "49，查询TABLE_TB_SWIMSECTION_UP为空！设置 result = true ");
			}
			cur.close();
		}
		else{
			Log.e(TAG, "49，查询TABLE_TB_SWIMSECTION_UP失败！");
			return false;
		}
		// Reaching this line means every select returned a cursor. The update and delete outcomes
		// kept in result only appear in the log, so the returned value reflects the lookups, as
		// the javadoc states.
		return true;
	}
}
