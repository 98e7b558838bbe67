/*
 * Opens the app's SQLite database through ORMLite and gives out one shared helper. getInstance
 * builds that helper from UIUtils.getContext() the first time it is called and opens a writable
 * database straight away. Because of that early open, the platform runs onCreate when the file
 * does not exist yet and onUpgrade when its stored version differs from VERSION.
 */
package com.ellelor.db.ormlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.ellelor.db.DataBaseOpenHelper;
import com.ellelor.db.ormlite.ormbean.UserEmail;
import com.ellelor.utils.UIUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

public class DataBaseHelper extends OrmLiteSqliteOpenHelper {

	/**
	 * File name of the database on the device; changing it makes the helper open a separate, empty
	 * database.
	 */
	private static final String DATABASE_NAME = "androidNin.DB";

	//数据库版本号
	private final static int VERSION = 8;

	private static final String TAG = "DataBaseHelper";

	/**
	 * Shared helper, set only inside getInstance under the class lock; close does not reset it, so
	 * later calls still return this object.
	 */
	private static DataBaseHelper instance;



	public DataBaseHelper(Context context) {
		super(context, DATABASE_NAME, null, VERSION);
	}


	/**
	 * The whole body runs while holding the class lock, so callers racing on the first call still
	 * create only one helper; the inner null check repeats the outer one under that same lock.
	 */
	public static DataBaseHelper getInstance() {
		synchronized (DataBaseHelper.class) {
            if (instance == null) {
                synchronized (DataBaseHelper.class) {
                    if (instance == null) {
                    	Log.e(TAG, "getInstance: ");
                    	instance = new DataBaseHelper(UIUtils.getContext());
                    	// Forces the open here, so table creation or upgrade happens during this
                    	// call and not on some caller's first query.
                    	instance.getWritableDatabase();
					}
                }
            }
            return instance;
        }
    }


	
	@Override
	public void close() {
		super.close();
	}

	/**
	 * Passes the class straight to the parent; the raw Dao type means callers must cast the result
	 * themselves.
	 */
	@Override
	public Dao getDao(Class clazz) throws SQLException {
		return super.getDao(clazz);
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		Log.e(TAG, "onCreate: ");
		// UserEmail is set up through ORMLite, then the rest of the shared schema; any exception
		// is printed and onCreate still returns normally.
		try {
			//表的初始化要在这里添加
			TableUtils.createTable(connectionSource, UserEmail.class);
			DataBaseOpenHelper.createTables(database);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}


	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		// Only logs the two version numbers, so when VERSION goes up the existing tables stay
		// exactly as they are.
		Log.e(TAG, "onUpgrade> OldViersion:" + oldVersion + " NewVersion: " + newVersion);

	}

}
