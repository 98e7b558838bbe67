package com.ellelor.db;

import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import com.ellelor.utils.StringUtils;

import java.io.PrintWriter;
import java.io.StringWriter;

public class DataBaseTools {

    private static String TAG = "DataBaseTools";
    private static SQLiteDatabase db;

    /**
     * 删除所有表的数据
     *
     * @return 最后一张表的删除结果 true/false
     */
    public Boolean deleteAllTableData() {
        // 得到该数据库所有的表名
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' order by name",
                null);
        Boolean returnValue = false;
        while (cursor.moveToNext()) {
            String strTable = cursor.getString(0);
            String sql = "DELETE FROM  " + strTable;
            Log.i(TAG,"删除所有表的数据name："+strTable);
            Log.i(TAG,"删除所有表的数据sql："+sql);
            db.beginTransaction();
            try {
                db.execSQL(sql);
                db.setTransactionSuccessful();
                returnValue = true;
            } catch (SQLException e) {
                e.printStackTrace();
                Log.e(TAG, "删除表的数据" + "SQLException:" + strTable);
                returnValue = false;
            } finally {
                db.endTransaction();
            }
        }
        cursor.close();
        return returnValue;
    }

    public Boolean deleteData(String TableName) {
        String sql = "DELETE FROM  " + TableName;
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    /**
     * 删除数据
     *
     * @param TableName
     * @param WhereClause
     * @return true/false
     */
    public Boolean deleteData(String TableName, String WhereClause) {
        String sql;
        if (WhereClause != null && WhereClause.length() > 0) {
            sql = "DELETE FROM  " + TableName + " where " + WhereClause;
        } else {
            sql = "DELETE FROM  " + TableName;
        }
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

    public Boolean dsa1() {
        // 得到该数据库所有的表名
        Cursor cursor = db.rawQuery("select name from sqlite_master where type='table' order by name",
                null);

        while (cursor.moveToNext()) {
            Log.i("System.out", cursor.getString(0));
        }
        cursor.close();
        return false;
    }

    public Cursor selectData(String TableName, String[] columns,
            String SelectionCondition) {
        Cursor cr = null;
        db.beginTransaction();
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e(TAG, "查询一场" + e.toString());
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return cr;
    }

    /**
     * 需要考虑删除标志的select
     *
     * @param TableName          表名
     * @param columns            列值
     * @param SelectionCondition 查询条件
     * @return Cursor
     */
    public Cursor selectData(String TableName, String[] columns,
            String SelectionCondition, boolean flag) {
        if (flag) {
            if (TableName.equals("TB_BPResult")) {
                SelectionCondition = "changeType <> 2  and " + SelectionCondition;
            } else if (TableName.equals("TB_WEIGHTONLINERESULT")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            } else if (TableName.equals("TB_WEIGHTOFFLINERESULT")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            }else if (TableName.equals("TB_Spo2Result")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            }else if(TableName.equals("TB_Spo2OfflineResult")) {
                SelectionCondition = "ChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmalResult")){
                SelectionCondition = "TB_amalChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmslResult")){
                SelectionCondition = "TB_amslChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_ActivityDetailReport")){
                SelectionCondition = "TB_amaChangeType <> 2  and " + SelectionCondition;
            } else if(TableName.equals("TB_AmsResult")){
                SelectionCondition = "TB_amsChangeType <> 2  and " + SelectionCondition;
            }else if(TableName.equals("TB_HS6UserBindInfo")){
                SelectionCondition = "HS6_ChangeType <> 2  and " + SelectionCondition;
            }
        }

        Cursor cr = null;
        db.beginTransaction();
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, null);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return cr;
    }

    /**
     * 增加orderby参数的select
     *
     * @param TableName          表名
     * @param columns            列值
     * @param SelectionCondition 查询条件
     * @param OrderByCondition   排序条件
     * @return Cursor
     */
    public Cursor selectDataOrderBy(String TableName, String[] columns,
            String SelectionCondition, String OrderByCondition) {
        Cursor cr = null;
        db.beginTransaction();
        try {
            cr = db.query(TableName, columns, SelectionCondition, null, null,
                    null, OrderByCondition);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
        return cr;
    }

    /**
     * 更新数据库记录
     *
     * @param TableName
     * @return true/false
     */
    public Boolean updateData(String TableName, String WhereClause,
            String SetValues) {
        Log.i(TableName, "tableName:" + TableName);
        String sql;
        if (StringUtils.isAvailable(WhereClause)) {
            sql = "UPDATE " + TableName + " SET " + SetValues + " where " + WhereClause + ";";
        } else {
            sql = "UPDATE " + TableName + " SET " + SetValues;
        }

        Log.i(TAG, "sql:" + sql);
        db.beginTransaction();
        try {
            db.execSQL(sql);
            db.setTransactionSuccessful();
        } catch (SQLException e) {
            Log.e(TAG, "Update sql 进入Catch");
            StringWriter Write = new StringWriter();// 创建字符串Writer
            e.printStackTrace(new PrintWriter(Write));// 打印异常信息
            String exceptionInfo = Write.getBuffer().toString();// 得到异常信息的字符串
            Log.e(TAG, "catch = " + exceptionInfo);// 打印异常信息
            e.printStackTrace();
            return false;
        } finally {
            db.endTransaction();
        }
        return true;
    }

}
