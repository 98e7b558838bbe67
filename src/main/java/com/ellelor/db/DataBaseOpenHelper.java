package com.ellelor.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

public class DataBaseOpenHelper {
	public static SQLiteDatabase getInstance(Context context) {
		return null;
	}
}
