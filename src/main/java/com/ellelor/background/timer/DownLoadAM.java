/*
 * Pulls four kinds of AM records from the cloud page by page and stores them locally. Each kind
 * resumes from its own per-user timestamp kept in TB_SyncTime, and that timestamp is saved again
 * after each page that is fully stored. The loops run in a fixed order: index 1 (TB_AmalResult), 3
 * (TB_AmslResult), 0 (TB_ActivityDetailReport), then 2 (TB_AmsResult). Each download call on ccAM
 * refills the shared fields LeftNumber, TSD and a result list, so those fields must be read right
 * after their own call. The loops also stop as soon as AppsDeviceParameters.isNetSync is false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 按照云端的时间标记下载AM的活动、睡眠数据
 */
public class DownLoadAM {
	private static final String TAG = "DownLoadAM";
	private DataBaseTools dbT;
	private CommCloudAMV5 ccAM;
	private String Token, UN;

	
	/**
	 * UN is used as the iHealthID key for every TB_SyncTime lookup and write; Token is only passed
	 * through to ccAM.
	 */
	public DownLoadAM(CommCloudAMV5 ccAM,DataBaseTools dbT,String UN,String Token) {
		this.ccAM = ccAM;
		this.dbT = dbT;
		this.UN = UN;
		this.Token = Token;
	}
	
	/**
	 * Returns one success flag per kind, in the same index order as TS.
	 */
	public boolean[] downLoadAMData(){
		long TS[] = new long[4];		//以AMA AMAL AMS AMSCOMPARE的顺序排列
		boolean isResult[] = new boolean[4];
		for(int i=0;i<isResult.length;i++){
			isResult[i] = false;
		}
		for(int j=0;j<TS.length;j++){
			TS[j] = 0;
		}
		long syncTime;
		String asWhere;//where clause
		// Doubling single quotes keeps UN inside the SQL literal; for example a'b becomes 'a''b'.
		asWhere = "iHealthID = '"+UN.replace("'", "''")+"'";//在数据库中查询这个UN的同步时间   为了断点续传  这里必须加注冲突符
		Cursor cursor = dbT.selectData("TB_SyncTime", null, asWhere);
		// With no TB_SyncTime row, all four downloads request from timestamp 0.
		if(cursor!=null&&cursor.getCount()>0){//有同步时间  从同步时间开始下载最新数据
			cursor.moveToFirst();
			TS[0] = cursor.getLong(cursor.getColumnIndex("AMAyncTime"));
			TS[1] = cursor.getLong(cursor.getColumnIndex("AMALSyncTime"));
			TS[2] = cursor.getLong(cursor.getColumnIndex("AMSSyncTime"));
			TS[3] = cursor.getLong(cursor.getColumnIndex("AMSCSyncTime"));
		}else{
			TS[0] = 0;
			TS[1] = 0;
			TS[2] = 0;
			TS[3] = 0;
		}
		Log.v(TAG, "上次下载之后的时间 AM TS = "+TS[0]+","+TS[1]+","+TS[2]+","+TS[3]);
		// The cursor is closed only after all four columns have been read.
		if(cursor!=null){cursor.close();}
		
		boolean typeAMAStatus =true;			//是否要继续独下载
		// Ends when the server reports LeftNumber 0, when isNetSync turns false, when a row fails
		// to store, or on an exception.
		while (AppsDeviceParameters.isNetSync&&typeAMAStatus) {// 一直下载,直到下载全部下来为止
			try {
				syncTime = TS[1];
				int tsLength = 50;// 一次性下载的长度
				// Requests up to 50 daily-sport records newer than syncTime; the call refills
				// ccAM.LeftNumber, TSD and amalArrReturn.
				int httpStatus = ccAM.amsportdaily_download(UN, Token, tsLength, syncTime);
				int leftNumber = ccAM.LeftNumber;
				typeAMAStatus = leftNumber != 0;
				// TS[1] is advanced from TSD whatever httpStatus is, so the next page starts from
				// the server's newest mark.
				TS[1] = ccAM.TSD[1];// 最新的时间
				Log.d(TAG, "AMAL 下载是否成功 = " + httpStatus + "   剩余条数 = " + leftNumber);
				// Only status 100 stores rows; any other status still loops again while LeftNumber
				// is nonzero.
				if (httpStatus == 100) {
					int size = ccAM.amalArrReturn.size();
					if (size > 0) {// 有数据
						isResult[1] = true;
						for (int j = 0; j < ccAM.amalArrReturn.size(); j++) {// 服务器下载下来的数据，遍历数组  删除属于自己id对应的数据  再重新添加到数据库里面去
							asWhere = "amalPhoneDataID ='"+String.valueOf(ccAM.amalArrReturn.get(j).getAmalPhoneDataID()).replace("'", "''")+"'";
							
							Cursor qursor = dbT.selectData("TB_AmalResult", null, asWhere);
							if(qursor!=null){
								if(qursor.getCount()>0){
									qursor.moveToFirst();
									// Unlike the other three kinds, a row that already exists is
									// replaced only when the cloud copy has a later change time.
									// For example, db 1000 and cloud 1200 means replace, while
									// equal times leave the row and isResult[1] untouched.
									long dbLSC = qursor.getLong(qursor.getColumnIndex("TB_amalLastChangeTime"));
									long cloudLSC = ccAM.amalArrReturn.get(j).getAmalLastChangeTime();
									if (AppsDeviceParameters.isLog) {
										Log.e(TAG, "dbLTS = " + dbLSC + " " + "cloudLTS = " + cloudLSC);
									}
									if(cloudLSC > dbLSC){
										dbT.deleteData("TB_AmalResult", asWhere);
										isResult[1] = dbT.addData("TB_AmalResult", ccAM.amalArrReturn.get(j));
									}
								}else{
									dbT.deleteData("TB_AmalResult", asWhere);//虽然没有   但是谨慎起见
									isResult[1] = dbT.addData("TB_AmalResult", ccAM.amalArrReturn.get(j));
								}
							}else{
								Log.e(TAG, "查询异常，继续存-AMAL---------------");
								dbT.deleteData("TB_AmalResult", asWhere);//虽然没有   但是谨慎起见
								isResult[1] = dbT.addData("TB_AmalResult", ccAM.amalArrReturn.get(j));
								Log.e(TAG, "继续存---------结果-------isResult[1] = "+isResult[1]);
							}
							if(qursor!=null){qursor.close();}
							// A failed insert ends both this page and the whole loop, and TS[1] is
							// not written back for that page.
							if (!isResult[1]) {
								typeAMAStatus = false;
								break;
							}
						}
						Log.v(TAG, "AMAL ADD数据库是否成功 = " + isResult[1]);
						// Saves TS[1] so a later run resumes after this page. An existing
						// TB_SyncTime row is updated; otherwise a new row with only this timestamp
						// set is added.
						if (isResult[1]) {// 全部添加成功了
							SyncNetData sndAdd = new SyncNetData();
							sndAdd.setiHealthID(UN);
							sndAdd.setAMALSyncTime(TS[1]);// 设置这一条这个iHealthID的同步时间
							asWhere = "iHealthID = '"+ UN.replace("'", "''") +"'";
							Cursor selectVCursor = dbT.selectData("TB_SyncTime", null, asWhere);
							if (selectVCursor != null && selectVCursor.getCount() > 0) {
								// From here on, isResult[1] reflects the timestamp update rather
								// than the inserts.
								isResult[1] = dbT.updateData("TB_SyncTime", asWhere, "AMALSyncTime = " + TS[1]);
								Log.v(TAG, "更改 AMAL 同步时间 = " + TS[1]);
							} else {
								dbT.addData("TB_SyncTime", sndAdd);
							}
							if(selectVCursor!=null){selectVCursor.close();}
						}
					}
				}
			} catch (Exception e) {
				// An exception marks only this kind as failed; the later loops still run.
				isResult[1] = false;
				e.printStackTrace();
				Log.e(TAG, "后面异常了~~~~~"+e);
				break;
			}
		}
		
		// The flag is reset so the next kind's loop starts.
		typeAMAStatus =true;
		while (AppsDeviceParameters.isNetSync&&typeAMAStatus) {// 一直下载,直到下载全部下来为止
			try {
				syncTime = TS[3];
				int tsLength = 50;// 一次性下载的长度
				// Sleep-period records, 50 per page, resume from TS[3].
				int httpStatus = ccAM.amsleepperiodreport_download(UN, Token, tsLength, syncTime);
				int leftNumber = ccAM.LeftNumber;
				typeAMAStatus = leftNumber != 0;
				TS[3] = ccAM.TSD[3];// 最新的时间
				Log.d(TAG, "AMSC 下载是否成功 = " + httpStatus + "   剩余条数 = " + leftNumber);
				if (httpStatus == 100){
					int size = ccAM.amscArrReturn.size();
					if (size > 0) {// 有数据
						isResult[3] = true;
						for (int j = 0; j < ccAM.amscArrReturn.size(); j++) {// 服务器下载下来的数据，遍历数组
							asWhere = "TB_amslPhoneDataID = '"+String.valueOf(ccAM.amscArrReturn.get(j).getAmslPhoneDataID()).replace("'", "''")+"'";
							// Each record is first deleted by phone data ID and then re-added,
							// unless its change type is 2. A change type 2 record is therefore
							// only removed locally and still counts as success.
							dbT.deleteData("TB_AmslResult", asWhere);
							if(ccAM.amscArrReturn.get(j).getAmslChangeType()!=2){
								isResult[3] = dbT.addData("TB_AmslResult", ccAM.amscArrReturn.get(j));
							}
							if (!isResult[3]) {
								typeAMAStatus = false;
								break;
							}
						}
						Log.v(TAG, "AMSC ADD数据库是否成功 = " + isResult[3]);
						if (isResult[3]) {// 全部添加成功了
							SyncNetData sndAdd = new SyncNetData();
							sndAdd.setiHealthID(UN);
							sndAdd.setAMSCSyncTime(TS[3]);// 设置这一条这个iHealthID的同步时间
							asWhere = "iHealthID = '"+ UN.replace("'", "''") +"'";
							Cursor selectVCursor = dbT.selectData("TB_SyncTime", null, asWhere);
							if (selectVCursor != null && selectVCursor.getCount() > 0) {
								isResult[3] = dbT.updateData("TB_SyncTime", asWhere, "AMSCSyncTime = " + TS[3]);
								Log.v(TAG, "更改 AMSL 同步时间 = " + TS[3]);
							} else {
								dbT.addData("TB_SyncTime", sndAdd);
							}
							if(selectVCursor!=null){selectVCursor.close();}
						}
					}
				}
			} catch (Exception e1) {
				isResult[3] = false;
				e1.printStackTrace();
				break;
			}
		}
		typeAMAStatus =true;
		while (AppsDeviceParameters.isNetSync&&typeAMAStatus) {// 一直下载,直到下载全部下来为止
			try {
				syncTime = TS[0];
				// Activity detail pages are larger, 500 records each.
				int tsLength = 500;// 一次性下载的长度
				int httpStatus = ccAM.amsport_download(UN, Token, tsLength, syncTime);
				int leftNumber = ccAM.LeftNumber;
				typeAMAStatus = leftNumber != 0;
				TS[0] = ccAM.TSD[0];// 最新的时间
				Log.d(TAG, "AMA 下载是否成功 = " + httpStatus + "   剩余条数 = " + leftNumber);
				if (httpStatus == 100){
					int size = ccAM.amaArrReturn.size();
					if (size > 0) {// 有数据
						isResult[0] = true;
						for (int j = 0; j < ccAM.amaArrReturn.size(); j++) {// 服务器下载下来的数据，遍历数组
							
							asWhere = "amaPhoneDataID = '"+String.valueOf(ccAM.amaArrReturn.get(j).getAmaPhoneDataID()).replace("'", "''")+"'";
							dbT.deleteData("TB_ActivityDetailReport", asWhere);
							// As in the sleep-period loop, change type 2 means delete only.
							if(ccAM.amaArrReturn.get(j).getAmaChangeType()!=2){
								isResult[0] = dbT.addData("TB_ActivityDetailReport", ccAM.amaArrReturn.get(j));
							}
							if (!isResult[0]) {
								typeAMAStatus = false;
								break;
							}
						}
						Log.v(TAG, "AMA ADD数据库是否成功 = " + isResult[0]);
						if (isResult[0]) {// 全部添加成功了
							SyncNetData sndAdd = new SyncNetData();
							sndAdd.setiHealthID(UN);
							sndAdd.setAMASyncTime(TS[0]);// 设置这一条这个iHealthID的同步时间
							asWhere = "iHealthID = '"+ UN.replace("'", "''") +"'";
							Cursor selectVCursor = dbT.selectData("TB_SyncTime", null, asWhere);
							if (selectVCursor != null && selectVCursor.getCount() > 0) {
								// Writes TS[0] into the AMAyncTime column of the existing row.
								isResult[0] = dbT.updateData("TB_SyncTime", asWhere, "AMAyncTime == " + TS[0]);
								Log.v(TAG, "更改 AMA 同步时间 = " + TS[0]);
							} else {
								dbT.addData("TB_SyncTime", sndAdd);
							}
							if(selectVCursor!=null){selectVCursor.close();}
						}
					}
				}
			} catch (Exception e1) {
				isResult[0] = false;
				e1.printStackTrace();
				break;
			}
		}
		typeAMAStatus = true;
		while (AppsDeviceParameters.isNetSync&&typeAMAStatus) {// 一直下载,直到下载全部下来为止
			try {
				syncTime = TS[2];
				int tsLength = 500;// 一次性下载的长度
				// Sleep records, 500 per page, resume from TS[2].
				int httpStatus = ccAM.amsleep_download(UN, Token, tsLength, syncTime);
				int leftNumber = ccAM.LeftNumber;
				typeAMAStatus = leftNumber != 0;
				TS[2] = ccAM.TSD[2];// 最新的时间
				Log.d(TAG, "AMS 下载是否成功 = " + httpStatus + "   剩余条数 = " + leftNumber);
				if (httpStatus == 100) {
					int size = ccAM.amsArrReturn.size();
					if (size > 0) {// 有数据
						isResult[2] = true;
						for (int j = 0; j < ccAM.amsArrReturn.size(); j++) {// 服务器下载下来的数据，遍历数组
							asWhere = "TB_amsPhoneDataID ='"+String.valueOf(ccAM.amsArrReturn.get(j).getAmsPhoneDataID()).replace("'", "''")+"'";
							dbT.deleteData("TB_AmsResult", asWhere);
							// Change type 2 records are only deleted; others are replaced.
							if(ccAM.amsArrReturn.get(j).getAmsChangeType()!=2){
								isResult[2] = dbT.addData("TB_AmsResult", ccAM.amsArrReturn.get(j));
							}
							if (!isResult[2]) {
								typeAMAStatus = false;
								break;
							}
						}
						Log.i(TAG, "AMS ADD数据库是否成功 = " + isResult[2]);
						if (isResult[2]) {// 全部添加成功了
							SyncNetData sndAdd = new SyncNetData();
							sndAdd.setiHealthID(UN);
							sndAdd.setAMSSyncTime(TS[2]);// 设置这一条这个iHealthID的同步时间
							asWhere = "iHealthID = '" + UN.replace("'", "''") + "'";
							Cursor selectVCursor = dbT.selectData("TB_SyncTime", null, asWhere);
							if (selectVCursor != null && selectVCursor.getCount() > 0) {
								isResult[2] = dbT.updateData("TB_SyncTime", asWhere, "AMSSyncTime = " + TS[2]);
								Log.v(TAG, "更改 AMS 同步时间 = " + TS[2]);
							} else {
								dbT.addData("TB_SyncTime", sndAdd);
							}
							if(selectVCursor!=null){selectVCursor.close();}
						}
					}
				}
			} catch (Exception e) {
				isResult[2] = false;
				e.printStackTrace();
				break;
			}
		}
		// A flag stays false for a kind that received no rows in any page, even when every request
		// succeeded.
		return isResult;
	}
}
