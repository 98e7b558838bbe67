/*
 * Receives sync requests as Android messages and writes blood pressure, pulse oximeter and weight
 * records into the store returned by MainActivity.getmStore(). handleMessage picks a case by
 * msg.what. Single inserts read a database bean from msg.obj, note updates read startTime and note
 * from the Bundle that ShealthSendHandler builds, and deletes read a Long stamp from msg.obj. Each
 * time value is multiplied by 1000 before it reaches the insert, update or delete helper. The list
 * codes hand their work to ThreadManager.getLongPool() and send a FINISH_SYNC broadcast through
 * mContext when item 0 is reached, so handleMessage returns before those inserts run.
 */
package com.ellelor.shealth;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.main.MainActivity;
import com.ellelor.s_health.dataClass.BloodPressureData;
import com.ellelor.s_health.dataClass.PoData;
import com.ellelor.s_health.dataClass.WeightData;
import com.ellelor.s_health.delete.BloodPressureDelete;
import com.ellelor.s_health.delete.PoDelete;
import com.ellelor.s_health.delete.WeightDelete;
import com.ellelor.s_health.insert.BloodPressureInstert;
import com.ellelor.s_health.insert.PoInsert;
import com.ellelor.s_health.insert.WeightInsert;
import com.ellelor.s_health.tools.Method;
import com.ellelor.s_health.update.BloodPressureUpdate;
import com.ellelor.s_health.update.PoUpdate;
import com.ellelor.s_health.update.WeightUpdate;
import com.ellelor.utils.Constants;
import com.ellelor.utils.PublicMethod;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 该类用来处理同步Shealth数据的handler
 */
public class ShealthHandler extends Handler {
	private static final String TAG = "ShealthHandler";
	/**
	 * Values of msg.what. Each of the three record kinds has an insert, an update and a delete
	 * code, and handleMessage has one case for each code.
	 */
	public static final int SHEALTH_INSERT_BP = 1;
	public static final int SHEALTH_UPDATE_BP = 2;
	public static final int SHEALTH_DELETE_BP = 3;
	
	public static final int SHEALTH_INSERT_PO = 4;
	public static final int SHEALTH_UPDATE_PO = 5;
	public static final int SHEALTH_DELETE_PO = 6;
	
	public static final int SHEALTH_INSERT_HS = 7;
	public static final int SHEALTH_UPDATE_HS = 8;
	public static final int SHEALTH_DELETE_HS = 9;
	/**
	 * Weight only: msg.obj holds an ArrayList of results. All of them are converted and written
	 * with one insertWtArr call, and no finish broadcast is sent.
	 */
	public static final int SHEALTH_INSERT_HS_ARR = 10;
	//同步
	public static final int SHEALTH_INSERT_BP_LIST = 11;
	public static final int SHEALTH_INSERT_PO_LIST = 12;
	public static final int SHEALTH_INSERT_HS_LIST = 13;
	
	/**
	 * Used for the user-height query and for the finish broadcasts, which are sent from pool
	 * threads after handleMessage has returned.
	 */
	private Context mContext;
	
	public ShealthHandler(Context context) {
		this.mContext = context;
		Log.i(TAG, "----------");

	}


	
	
	/**
	 * 查询用户身高
	 */
	private int getUserHeight(Context context){
		// Reads Height from the first TB_UserInfo row whose UserName matches the current user. The
		// result stays 0 when the cursor is null or has no rows.
		int height = 0;
		// Single quotes in the name are doubled, so a'b becomes a''b and stays one SQL string
		// literal.
		String whereClause = "UserName == '"+
				AppsDeviceParameters.CurrentUser_Name.replace("'","''")+"'";
		Cursor cursorForUserInfo = new DataBaseTools(mContext).selectData("TB_UserInfo",
				null, whereClause, true);
		if(cursorForUserInfo!=null&&cursorForUserInfo.getCount()>0){
			cursorForUserInfo.moveToFirst();
			height = cursorForUserInfo.getInt(cursorForUserInfo.
					getColumnIndex("Height"));
		}
		// The cursor is closed whether or not a row was found.
		if(cursorForUserInfo!=null){
			cursorForUserInfo.close();
		}
		return height;
	}
	
	@SuppressWarnings("unchecked")
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// A code with no matching case is ignored.
		switch (msg.what) {
		// msg.obj must be a Data_TB_BPMeasureResult. Any other type fails the cast with
		// ClassCastException outside the try, so it escapes handleMessage.
		case SHEALTH_INSERT_BP:
			LogUtils.i("ShealthHandler收到ShealthHandler"+"SHEALTH_INSERT_BP");
			BloodPressureData bpData = new BloodPressureData();
			bpData.setComment(((Data_TB_BPMeasureResult) msg.obj).getBpNote());
			// Creation and measure times are multiplied by 1000 before they are stored, e.g.
			// 1500000000 becomes 1500000000000. The l suffix makes the product a long, so it
			// cannot overflow int.
			bpData.setCreateTime(((Data_TB_BPMeasureResult) msg.obj)
					.getDataCreatTime() * 1000l);
			// defaultTimerStr is only logged and does not feed bpData.
			String defaultTimerStr = PublicMethod.getDefaultTimerStr(UIUtils.getContext(), 
					Method.Ts2String(((Data_TB_BPMeasureResult) msg.obj)
					.getDataCreatTime() * 1000l), 3);
			LogUtils.e("defaultTimerStr"+defaultTimerStr);
			bpData.setStartTime(((Data_TB_BPMeasureResult) msg.obj)
					.getBpMeasureDate() * 1000l);
			bpData.setDia(((Data_TB_BPMeasureResult) msg.obj).getDia());
			bpData.setSys(((Data_TB_BPMeasureResult) msg.obj).getSys());
			bpData.setPulse(((Data_TB_BPMeasureResult) msg.obj).getPulse());
			bpData.setTimeZone(((Data_TB_BPMeasureResult) msg.obj)
					.getTimeZone());
			// Mean gets the fixed value 50, not a value computed from sys and dia.
			bpData.setMean(50);
			// Insert failures are only printed. The handler moves on, and the sender is not told.
			try {
				new BloodPressureInstert(MainActivity.getmStore()).insertBP(bpData);
			} catch (Exception e1) {
				e1.printStackTrace();
			}

			break;
		// Reads the Bundle from ShealthSendHandler.updatePbNode. A missing startTime reads as 0,
		// and a missing or null note reads as an empty string.
		case SHEALTH_UPDATE_BP:
			LogUtils.i("ShealthHandler收到SHEALTH_UPDATE_BP");
			Bundle data = msg.getData();
			long startTime = data.getLong("startTime");
			String note = data.getString("note", "");
			LogUtils.i("ShealthHandler---UPDATE_BP 收到note_bp = "+note);	
			try {
				new BloodPressureUpdate(MainActivity.getmStore()).updateBP(startTime*1000, note);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			
			break;
		case SHEALTH_DELETE_BP:
			LogUtils.i("ShealthHandler收到SHEALTH_UPDATE_BP");
			// msg.obj must be a boxed Long. A null obj fails on unboxing with NullPointerException
			// before the try is reached.
			long stamp = (Long) msg.obj;
			LogUtils.i("ShealthHandler收到测量时间："+stamp);
			try {
				LogUtils.i("正常删除Shealth数据");
				new BloodPressureDelete(MainActivity.getmStore()).deleteBP(stamp*1000);  			  	
			} catch (Exception e) {
				LogUtils.i("删除Shealth数据异常！！！！！！！！！");
				e.printStackTrace();
			}
			
			
			break;
			
			
		case SHEALTH_INSERT_PO:
			LogUtils.i("ShealthHandler收到SHEALTH_INSERT_PO");
			PoData poData = new PoData();
			poData.setComment(((Data_TB_Spo2Result) msg.obj).getNote());
			poData.setCreateTime(((Data_TB_Spo2Result) msg.obj)
					.getPhoneCreateTime() * 1000l);
			poData.setStartTime(((Data_TB_Spo2Result) msg.obj).getMeasureTime() * 1000l);
			poData.setTimeZone(((Data_TB_Spo2Result) msg.obj).getTimeZone());
			// The result is turned into text and parsed, so a value of 98 gives 98.0f. Text that
			// is not a number throws NumberFormatException outside the try.
			poData.setSpo2(Float.parseFloat(((Data_TB_Spo2Result) msg.obj)
					.getResult()+""));
			poData.setHeartRate(Float.parseFloat(((Data_TB_Spo2Result) msg.obj)
					.getPR()+""));
			try {
				new PoInsert(MainActivity.getmStore()).insertPo(poData);
			} catch (Exception e2) {
				e2.printStackTrace();
			}

			break;
		case SHEALTH_UPDATE_PO:
			LogUtils.i("ShealthHandler收到SHEALTH_UPDATE_PO");
			// Same Bundle keys as the blood pressure update, filled by
			// ShealthSendHandler.updatePoNode.
			Bundle data1 = msg.getData();
			long startTime1 = data1.getLong("startTime");
			String note1 = data1.getString("note", "");
			try {
				new PoUpdate(MainActivity.getmStore()).updatePO(startTime1*1000, note1);
			} catch (Exception e) {
	
				e.printStackTrace();
			}
			break;
		case SHEALTH_DELETE_PO:
			LogUtils.i("ShealthHandler收到SHEALTH_UPDATE_PO");
			long stamp1 = (Long) msg.obj;
			try {
				new PoDelete(MainActivity.getmStore()).deletePO(stamp1*1000);
			} catch (Exception e) {
	
				e.printStackTrace();
			}  
			
			break;
			
			
		case SHEALTH_INSERT_HS:
			LogUtils.i("ShealthHandler收到SHEALTH_INSERT_HS");
			// Height is read from the local user table on each single insert, because the weight
			// bean carries none. 0 is stored when no user row matches.
			int height = getUserHeight(mContext);
			Log.i(TAG, "获取用户身高 height = "+height);
			WeightData hsData = new WeightData();
			hsData.setComment(((Data_TB_WeightonLineResult) msg.obj).getNote());
			hsData.setCreateTime(((Data_TB_WeightonLineResult) msg.obj)
					.getPhoneCreateTime() * 1000l);
			hsData.setHeight(height);
			hsData.setStartTime(((Data_TB_WeightonLineResult) msg.obj)
					.getMeasureTime() * 1000l);
			hsData.setTimeZone(((Data_TB_WeightonLineResult) msg.obj)
					.getTimeZone());
			hsData.setWeight(((Data_TB_WeightonLineResult) msg.obj)
					.getWeightValue());
			try {
				new WeightInsert(MainActivity.getmStore()).insertWt(hsData);	
			} catch (Exception e) {	
				e.printStackTrace();
			}

			break;
		case SHEALTH_UPDATE_HS:
			LogUtils.i("ShealthHandler收到SHEALTH_UPDATE_HS");
			// The Bundle comes from ShealthSendHandler.updateHsNode, whose startTime is the
			// record's last change time.
			Bundle data2 = msg.getData();
			long startTime2 = data2.getLong("startTime");
			String note2 = data2.getString("note", "");	
			LogUtils.e("note_hs1111："+note2);
			try {
				LogUtils.e("运行");
				new WeightUpdate(MainActivity.getmStore()).updateHS(startTime2*1000, note2);
			} catch (Exception e) {	
				LogUtils.e("异常");
				e.printStackTrace();
			}
			break;
		case SHEALTH_DELETE_HS:
			LogUtils.i("ShealthHandler收到SHEALTH_DELETE_HS");
			long stamp2 = (Long) msg.obj;
			try {
				new WeightDelete(MainActivity.getmStore()).deleteWeight(stamp2*1000);
			} catch (Exception e) {	
				e.printStackTrace();
			}
			break;
		case SHEALTH_INSERT_HS_ARR:
			LogUtils.i("ShealthHandler收到SHEALTH_INSERT_HS_ARR");
			int height1 = getUserHeight(mContext);
			Log.i(TAG, "获取用户身高 height = "+height1);
			// Every entry gets the same height, read once above. A null or empty list skips both
			// the conversion and the insert.
			ArrayList<WeightData> arr = new ArrayList<WeightData>();
			ArrayList<Data_TB_WeightonLineResult> listWeight = 
					(ArrayList<Data_TB_WeightonLineResult>) msg.obj;
			if(listWeight!=null && listWeight.size()>0){
				for(int i=0;i<listWeight.size();i++){
					WeightData hsData1 = new WeightData();
					hsData1.setComment(listWeight.get(i).getNote());
					hsData1.setCreateTime(listWeight.get(i)
							.getPhoneCreateTime() * 1000l);
					hsData1.setHeight(height1);
					hsData1.setStartTime(
							listWeight.get(i).getMeasureTime() * 1000l);
					hsData1.setTimeZone(listWeight.get(i)
							.getTimeZone());
					hsData1.setWeight(listWeight.get(i)
							.getWeightValue());
					arr.add(hsData1);
				}
				try {
					new WeightInsert(MainActivity.getmStore()).insertWtArr(arr);	
				} catch (Exception e) {	
					e.printStackTrace();
				}
				}
			break;
			
		case SHEALTH_INSERT_BP_LIST:
			
			// The list is read later from a pool thread, so these inserts happen after
			// handleMessage returns and off the handler's thread.
			List<Data_TB_BPMeasureResult> list = 
					(List<Data_TB_BPMeasureResult>) msg.obj;
			// A single BloodPressureData is created here and overwritten on each loop pass. Each
			// insert therefore sees the fields of the item currently being visited.
			BloodPressureData bpData1 = new BloodPressureData();
			ThreadManager.getLongPool().execute(new Runnable() {			
				@Override
				public void run() {
						// Items are walked from the last index down to 0, so index 0 is inserted
						// last and its turn triggers the finish broadcast. With three items the
						// order is 2, 1, 0.
						for(int i=list.size()-1;i>=0;i--){
						bpData1.setComment(list.get(i).getBpNote());
						bpData1.setCreateTime(list.get(i)
								.getDataCreatTime() * 1000l);
						bpData1.setStartTime(list.get(i)
								.getBpMeasureDate() * 1000l);
						bpData1.setDia(list.get(i).getDia());
						bpData1.setSys(list.get(i).getSys());
						bpData1.setPulse(list.get(i).getPulse());
						bpData1.setTimeZone(list.get(i)
								.getTimeZone());
						bpData1.setMean(50);
						try {
							new BloodPressureInstert(MainActivity.getmStore()).insertBP(bpData1);
							// The finish broadcast goes out once item 0 has been tried, even if
							// its insert throws. An empty list never enters the loop and sends no
							// broadcast.
							if(list!=null && list.size()>0){
								if(i==0){
									LogUtils.i("最后发出最终完成同步指令");
									Intent intent = new Intent(
											Constants.FINISH_SYNC_BLOODPRESSURE_DATA);
									mContext.sendBroadcast(intent);
								}
							}
						} catch (Exception e1) {
							e1.printStackTrace();
							if(i==0){
								mContext.sendBroadcast(new Intent(
										Constants.FINISH_SYNC_BLOODPRESSURE_DATA));
							}
						}
					}
				}
			});   
			break;
		case SHEALTH_INSERT_PO_LIST:	
			List<Data_TB_Spo2Result> list1 = 
					(List<Data_TB_Spo2Result>) msg.obj;
			// list1.size() is read here on the handler thread, so a null list throws before any
			// work is queued.
			LogUtils.i("ShealthHandler收到ShealthHandler"+"SHEALTH_INSERT_PO_LIST list"+list1.size());
			PoData poData1 = new PoData();
			ThreadManager.getLongPool().execute(new Runnable() {			
				@Override
				public void run() {
						for(int i=list1.size()-1;i>=0;i--){
						
						poData1.setComment(list1.get(i).getNote());
						poData1.setCreateTime(list1.get(i)
								.getPhoneCreateTime() * 1000l);
						poData1.setStartTime(list1.get(i).getMeasureTime() * 1000l);
						poData1.setTimeZone(list1.get(i).getTimeZone());
						// Same text round trip as the single insert: the getResult and getPR
						// values become floats.
						poData1.setSpo2(Float.parseFloat(list1.get(i)
								.getResult()+""));
						poData1.setHeartRate(Float.parseFloat(list1.get(i)
								.getPR()+""));
						try {
							new PoInsert(MainActivity.getmStore()).insertPo(poData1);
							// The broadcast fires only when i is 0, the last index visited, and
							// sends FINISH_SYNC_SPO2_DATA. If the insert at index 0 throws, the
							// catch sends it instead.
							if(list1!=null && list1.size()>0){
								if(i==0){
									LogUtils.i("最后发出最终完成同步指令");
									Intent intent = new Intent(
											Constants.FINISH_SYNC_SPO2_DATA);
									mContext.sendBroadcast(intent);
								}
							}
						} catch (Exception e1) {
							e1.printStackTrace();
							if(i==0){
								mContext.sendBroadcast(new Intent(
										Constants.FINISH_SYNC_SPO2_DATA));
							}
						}
					}
				}
			});   
			break;		
		case SHEALTH_INSERT_HS_LIST:
			List<Data_TB_WeightonLineResult> list2 = 
					(List<Data_TB_WeightonLineResult>) msg.obj;
			LogUtils.i("ShealthHandler收到ShealthHandler"+" SHEALTH_INSERT_HS_LIST list"+list2.size());
			WeightData hsData2 = new WeightData();
			ThreadManager.getLongPool().execute(new Runnable() {			
				@Override	               	
				public void run() {
						// Height is read once on the pool thread, before the loop, and every
						// weight item uses it.
						int height2 = getUserHeight(mContext);
						for(int i=list2.size()-1;i>=0;i--){	
							hsData2.setComment(list2.get(i).getNote());
							hsData2.setCreateTime(list2.get(i)
									.getPhoneCreateTime() * 1000l);
							hsData2.setHeight(height2);
							hsData2.setStartTime(
									list2.get(i).getMeasureTime() * 1000l);
							hsData2.setTimeZone(list2.get(i)
									.getTimeZone());
							hsData2.setWeight(list2.get(i)
									.getWeightValue());
						try {
							new WeightInsert(MainActivity.getmStore()).insertWt(hsData2);
							if(list2!=null && list2.size()>0){
								// Index 0 is visited last, so FINISH_SYNC_WEIGHT_DATA goes out
								// once, after the final insert attempt. An empty list sends
								// nothing.
								if(i==0){
									LogUtils.i("最后发出最终完成同步指令");
									Intent intent = new Intent(
											Constants.FINISH_SYNC_WEIGHT_DATA);
									mContext.sendBroadcast(intent);
								}
							}
						} catch (Exception e1) {
							e1.printStackTrace();
							if(i==0){
								mContext.sendBroadcast(new Intent(
										Constants.FINISH_SYNC_WEIGHT_DATA));
							}
						}
					}
				}
			});   
			break;
		}
	}
}
