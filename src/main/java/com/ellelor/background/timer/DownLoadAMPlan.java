/*
 * Downloads AM exercise goal records page by page, starting from the Plan_StepsTime timestamp in
 * TB_SyncTime. Matching rows in TB_GoalActive are replaced, and the newest timestamp is stored
 * back after each page that is fully saved. amplanrevise_download refills ccAM.LeftNumber, ccAM.TS
 * and AMPlanReturnArr, which are read right after each call. The loop stops when no records are
 * left, on a failed write, on an exception, or when isNetSync turns false.
 */
package com.ellelor.background.timer;

import android.database.Cursor;
import android.util.Log;

import com.ellelor.cloud.dao.SyncNetData;
import com.ellelor.cloud.tools.CommCloudAMV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 按照云端的时间标记下载AM运动目标数据
 */

public class DownLoadAMPlan {
	private static final String TAG = "DownLoadAMPlan";
	private DataBaseTools dbT;
	private CommCloudAMV5 ccAM;
	private String Token, UN;

	
	public DownLoadAMPlan(CommCloudAMV5 ccAM,DataBaseTools dbT,String UN,String Token) {
		this.ccAM = ccAM;
		this.dbT = dbT;
		this.UN = UN;
		this.Token = Token;
	}
	
	/**
	 * Returns false when no rows ever arrived or an exception occurred; otherwise it returns the
	 * result of the last write.
	 */
	public boolean downLoadAMPlanData(){
		boolean isResult = false;
		// Stays 0 when there is no TB_SyncTime row, so the first request starts from 0.
		long TS = 0;			//以AMPlan的时间来
		int leftNumber;
		String asWhere;//where clause
		asWhere = "iHealthID = '"+UN.replace("'", "''")+"'";//在数据库中查询这个UN的同步时间   为了断点续传  这里必须加注冲突符
		Cursor cursor = dbT.selectData("TB_SyncTime", null, asWhere);
		if(cursor!=null&&cursor.getCount()>0){//有同步时间  从同步时间开始下载最新数据
			cursor.moveToFirst();
			TS = cursor.getLong(cursor.getColumnIndex("Plan_StepsTime"));
		}
		Log.v(TAG, "上次下载之后的 AM运动目标 时间TS = "+TS);
		if(cursor!=null){cursor.close();}
		
		boolean typeAMAPlanStatus =true;
		while (AppsDeviceParameters.isNetSync&&typeAMAPlanStatus) {// 一直下载,直到下载全部下来为止
			try {
				int tsLength = 50;// 一次性下载的长度
				// Up to 50 goal records newer than TS are requested per page.
				int httpStatus = ccAM.amplanrevise_download(UN, Token, tsLength, TS);
				leftNumber = ccAM.LeftNumber;
				typeAMAPlanStatus = leftNumber != 0;// 是否还有剩余的条数-->这个表示继续下载
				// This reads ccAM.TS rather than the TSD array that DownLoadAM uses.
				TS = ccAM.TS;// 存储的时候使用----最新的时间    这个就是获得之后存储的内容里面的时间
				Log.v(TAG, "AM目标 下载是否成功 = " + httpStatus + "   剩余条数 = " + leftNumber);
				if (httpStatus == 100){
					int size = ccAM.AMPlanReturnArr.size();
					if (size > 0) {//有数据了--先删除对应PhoneDataID的内容-->然后再添加进去
						isResult = true;
						for (int j = 0; j < ccAM.AMPlanReturnArr.size(); j++) {//服务器下载下来的数据，遍历数组
							asWhere = "GoalActive_PhoneDataID = '"+String.valueOf(ccAM.AMPlanReturnArr.get(j).getPhoneDataID()).replace("'", "''")+"'";
							dbT.deleteData("TB_GoalActive", asWhere);
							// Change type 2 records are deleted only; others are deleted and
							// re-added.
							if(ccAM.AMPlanReturnArr.get(j).getChangeType()!=2){
								isResult = dbT.addData("TB_GoalActive", ccAM.AMPlanReturnArr.get(j));
							}
							// A failed insert stops the loop before the timestamp is saved.
							if (!isResult) {
								typeAMAPlanStatus = false;
								break;
							}
						}
						Log.v(TAG, "事务模式存储AMPlan数据是否成功 = " + isResult);
						if (isResult) {// 全部添加成功了
							SyncNetData sndAdd2 = new SyncNetData();
							sndAdd2.setiHealthID(UN);
							sndAdd2.setPlanStepsTime(TS);// 设置这一条这个iHealthID的同步时间
							asWhere = "iHealthID = '"+UN.replace("'", "''")+"'";
							Cursor selectVCursor = dbT.selectData("TB_SyncTime", null, asWhere);
							if (selectVCursor != null && selectVCursor.getCount() > 0) {
								isResult = dbT.updateData("TB_SyncTime", asWhere, "Plan_StepsTime = " + sndAdd2.getPlanStepsTime());
								Log.v(TAG, "更改 AMPlan同步时间 = " + sndAdd2.getPlanStepsTime());
							} else {
								// Unlike in DownLoadAM, the result of inserting a new sync row is
								// kept in isResult.
								isResult = dbT.addData("TB_SyncTime", sndAdd2);
								Log.v(TAG, "添加 AMPlan同步时间 = " + sndAdd2.getPlanStepsTime());
							}
							if(selectVCursor!=null){selectVCursor.close();}
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				// An exception returns false at once, even if earlier pages were stored.
				return false;
			}
		}
		return isResult;
	}
}
