package com.ellelor.db;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_BPPlan;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import java.util.ArrayList;

public class DataBaseTools {
	
	/*
	 * 数据库操作对象
	 */
	 private static SQLiteDatabase db = null;

	/*
	 * 批量血压计划
	 */
	public boolean addBPPlanBigData(ArrayList<Data_TB_BPPlan> bpPlans){
		
		String[] strSQL = new String[bpPlans.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < bpPlans.size(); i++) {

					strSQL[i] = "insert into TB_GoalBP (GoalBP_UserID,GoalBP_ChangeType,GoalBP_LastChangeTime,GoalBP_PhoneDataID,GoalBP_PhoneCreateTime,GoalBP_Lat,GoalBP_Lon,GoalBP_TimeZone,GoalBP_StartTime,GoalBP_EndTime,GoalBP_TargetHP,GoalBP_TargetLP,GoalBP_MechineType,GoalBP_MechineDeviceID)" +
										"VALUES(" +
										"'" + bpPlans.get(i).getUserID().replace("'", "''") + "'" +
										"," + bpPlans.get(i).getChangeType() + 
										"," + bpPlans.get(i).getLastChangeTime() + 
										",'" + bpPlans.get(i).getPhoneDataID() + "'" +
										"," +  bpPlans.get(i).getPhoneCreateTime() + 
										"," + 	bpPlans.get(i).getLat() + 
										"," + 	bpPlans.get(i).getLon() + 
										"," + 	bpPlans.get(i).getTimeZone() + 
										"," +	bpPlans.get(i).getStartTime() + 
										"," + 	bpPlans.get(i).getEndTime() + 
										"," + 	bpPlans.get(i).getTargetHP() + 
										"," + 	bpPlans.get(i).getTargetLP() + 
										"," +	"'"+ bpPlans.get(i).getMechineType().replace("'", "''") + "'" +
										"," + 	"'" + bpPlans.get(i).getMechineDeviceID().replace("'", "''") + "'" +
										" );";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			return false;
		}
		
		try {
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		return true;
	}
	/*
	 * 批量血压
	 */
	public boolean addBpBigData(ArrayList<Data_TB_BPMeasureResult> bps){
		
		String[] strSQL = new String[bps.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < bps.size(); i++) {

					strSQL[i] = "insert into TB_BPResult (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,NoteChangeTime)" +
										"VALUES(" +
										"'" + bps.get(i).getBpMeasureID() + "'" +
										",'" + bps.get(i).getiHealthCloud().replace("'", "''") + "'" +
										"," + bps.get(i).getSys() + 
										"," + bps.get(i).getDia() + 
										"," + bps.get(i).getPulse() + 
										"," +  bps.get(i).getBpLevel() + 
										"," + 	bps.get(i).getIsIHB() + 
										",'" + 	bps.get(i).getWavelet() + "'" +
										"," + 	bps.get(i).getMeasureType() + 
										"," + 	bps.get(i).getBpMeasureDate() +
										",'" + 	bps.get(i).getBpNote().replace("'", "''") + "'" +
										",'" + 	bps.get(i).getDeviceType() + "'" +
										",'" +	bps.get(i).getBpmDeviceID() + "'" + 
										"," + 	bps.get(i).getwHO() + 
										"," + 	bps.get(i).getChangeType() + 
										"," + 	bps.get(i).getLastChangeTime() + 
										",'" + 	bps.get(i).getBpDataID() + "'" +
										"," + 	bps.get(i).getDataCreatTime() + 
										"," + 	bps.get(i).getLat() + 
										"," + 	bps.get(i).getLon() + 
										"," + 	bps.get(i).getTimeZone() + 
										"," + 	bps.get(i).getBpMood() + 
										",'" + 	bps.get(i).getTemp() + "'" + 
										",'" + 	bps.get(i).getWeather() + "'" +
										",'" + 	bps.get(i).getHumidity() + "'" +
										",'" + 	bps.get(i).getVisibility() + "'" +
										"," + 	bps.get(i).getBpActivity() + 
										",'" + 	bps.get(i).getUsedUserID() + "'" +
										"," + 	bps.get(i).getNoteChangeTime() + 
										");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			return false;
		}
		
		try {
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		return true;
	}
	
	/*
	 * 批量血压
	 */
	public boolean addBpBigData_UP(ArrayList<Data_TB_BPMeasureResult> bps){
		
		String[] strSQL = new String[bps.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < bps.size(); i++) {

					strSQL[i] = "insert into TB_BPResult_up (bpMeasureID,iHealthCloud,sys,dia,pulse,bpLevel,isIHB,wavelet,measureType,bpMeasureDate,bpNote,deviceType,bpmDeviceID,wHO,changeType,lastChangeTime,bpDataID,dataCreatTime,lat,lon,timeZone,bpMood,temp,weather,humidity,visibility,bpActivity,bpUsedUserid,NoteChangeTime)" +
										"VALUES(" +
										"'" + bps.get(i).getBpMeasureID() + "'" +
										",'" + bps.get(i).getiHealthCloud().replace("'", "''") + "'" +
										"," + bps.get(i).getSys() + 
										"," + bps.get(i).getDia() + 
										"," + bps.get(i).getPulse() + 
										"," +  bps.get(i).getBpLevel() + 
										"," + 	bps.get(i).getIsIHB() + 
										",'" + 	bps.get(i).getWavelet() + "'" +
										"," + 	bps.get(i).getMeasureType() + 
										"," + 	bps.get(i).getBpMeasureDate() +
										",'" + 	bps.get(i).getBpNote().replace("'", "''") + "'" +
										",'" + 	bps.get(i).getDeviceType() + "'" +
										",'" +	bps.get(i).getBpmDeviceID() + "'" + 
										"," + 	bps.get(i).getwHO() + 
										"," + 	bps.get(i).getChangeType() + 
										"," + 	bps.get(i).getLastChangeTime() + 
										",'" + 	bps.get(i).getBpDataID() + "'" +
										"," + 	bps.get(i).getDataCreatTime() + 
										"," + 	bps.get(i).getLat() + 
										"," + 	bps.get(i).getLon() + 
										"," + 	bps.get(i).getTimeZone() + 
										"," + 	bps.get(i).getBpMood() + 
										",'" + 	bps.get(i).getTemp() + "'" + 
										",'" + 	bps.get(i).getWeather() + "'" +
										",'" + 	bps.get(i).getHumidity() + "'" +
										",'" + 	bps.get(i).getVisibility() + "'" +
										"," + 	bps.get(i).getBpActivity() + 
										",'" + 	bps.get(i).getUsedUserID() + "'" +
										"," + 	bps.get(i).getNoteChangeTime() + 
										");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			return false;
		}
		
		try {
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		return true;
	}
	
	public boolean addBoHisBigData(ArrayList<Data_TB_Spo2Result> SpoHis){
		
		String[] strSQL = new String[SpoHis.size()];
		
		try{	
			
			for (int j = 0; j < strSQL.length; j++) {
				strSQL[j] = "";
			}
			
			
			for (int i = 0; i < SpoHis.size(); i++) {

					strSQL[i] = "insert into TB_Spo2OfflineResult (ChangeType,LastChangeTime,PhoneDataID,PhoneCreateTime,Lat,Lon,TimeZone,Activity,Wave,PR,Result,FlowRate,ResultSource,Note,NoteTS,MeasureTime,MechineType,MechineDeviceID,Mood,iHealthID,Temp,Humidity,Pressure,Code,UsedUserid,PI)" +
										"VALUES(" +
										 SpoHis.get(i).getChangeType()
										+"," + SpoHis.get(i).getLastChangeTime()
										+",'" + SpoHis.get(i).getPhoneDataID() +"'"
										+"," + SpoHis.get(i).getPhoneCreateTime()
										+"," + SpoHis.get(i).getLat()
										+"," + SpoHis.get(i).getLon()
										+"," + SpoHis.get(i).getTimeZone()
										+"," + SpoHis.get(i).getActivity()
										+",'" + SpoHis.get(i).getWave() +"'"
										+"," + SpoHis.get(i).getPR()
										+"," + SpoHis.get(i).getResult()
										+"," + SpoHis.get(i).getFlowRate()
										+"," + SpoHis.get(i).getResultSource()
										+",'" + SpoHis.get(i).getNote().replace("'", "''")  +"'"
										+"," +  SpoHis.get(i).getNoteTS()
										+"," + 	 SpoHis.get(i).getMeasureTime()
										+",'" +  SpoHis.get(i).getMechineType() + "'"
										+",'" +  SpoHis.get(i).getMechineDeviceID() + "'" 
										+"," +  SpoHis.get(i).getMood() 
										+",'" + SpoHis.get(i).getiHealthID().replace("'", "''") + "'" 
										+",'" + SpoHis.get(i).getTemp() + "'" +
										",'" + SpoHis.get(i).getHumidity() + "'" +
										",'" + 	SpoHis.get(i).getPressure() + "'" +
										",'" + 	SpoHis.get(i).getCode() + "'" +
										",'" + 	SpoHis.get(i).getUsedUserid() + "'" +
										","  +  SpoHis.get(i).getPI()
										+ ");";
			}
			
		}catch(Exception e){
			
			e.printStackTrace();
			return false;
		}
		
		try {
			db.beginTransaction(); // 手动设置开始事务
			for (int k = 0; k < strSQL.length; k++) {
				db.execSQL(strSQL[k]);
			}
			db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
		} catch (SQLException err) {
			err.printStackTrace();
			return false;
		} finally {
			db.endTransaction(); // 处理完成

		}
		return true;
	}
	
		public boolean addBpHisBigData(ArrayList<Data_TB_BPMeasureResult> boHis) {
			
			String[] strSQL = new String[boHis.size()];
			
			try{	
				
				for (int j = 0; j < strSQL.length; j++) {
					strSQL[j] = "";
				}
				
				
				for (int i = 0; i < boHis.size(); i++) {

						strSQL[i] = "insert into TB_BPOfflineResult (bpOfflineMeasureID,bpOfflineiHealthCloud,bpOfflineSys,bpOfflineDia,bpOfflinePulse,bpOfflineLevel,bpOfflineIsIHB,bpOfflinewavelet,bpOfflinemeasureType,bpOfflineMeasureDate,bpOfflineNote,bpOfflinedeviceType,bpOfflinemDeviceID,bpOfflineWho,bpOfflinechangeType,bpOfflineLastChangeTime,bpOfflineDataID,bpOfflinedataCreatTime,bpOfflineLat,bpOfflineLon,bpOfflineTimeZone,bpOfflineMood,bpOfflineTemp,bpOfflineWeather,bpOfflineHumidity,bpOfflineVisibility,bpOfflineActivity,bpOfflineUsedUserid,bpOfflineNoteChangeTime)" +
											"VALUES(" +
											"'" + boHis.get(i).getBpMeasureID() + "'" +
											",'" + boHis.get(i).getiHealthCloud().replace("'", "''") + "'" +
											"," + boHis.get(i).getSys() + 
											"," + boHis.get(i).getDia() + 
											"," + boHis.get(i).getPulse() + 
											"," +  boHis.get(i).getBpLevel() + 
											"," + 	boHis.get(i).getIsIHB() + 
											",'" + 	boHis.get(i).getWavelet() + "'" +
											"," + 	boHis.get(i).getMeasureType() + 
											"," + 	boHis.get(i).getBpMeasureDate() +
											",'" + 	boHis.get(i).getBpNote().replace("'", "''") + "'" +
											",'" + 	boHis.get(i).getDeviceType() + "'" +
											",'" +	boHis.get(i).getBpmDeviceID() + "'" + 
											"," + 	boHis.get(i).getwHO() + 
											"," + 	boHis.get(i).getChangeType() + 
											"," + 	boHis.get(i).getLastChangeTime() + 
											",'" + 	boHis.get(i).getBpDataID() + "'" +
											"," + 	boHis.get(i).getDataCreatTime() + 
											"," + 	boHis.get(i).getLat() + 
											"," + 	boHis.get(i).getLon() + 
											"," + 	boHis.get(i).getTimeZone() + 
											"," + 	boHis.get(i).getBpMood() + 
											",'" + 	boHis.get(i).getTemp() + "'" + 
											",'" + 	boHis.get(i).getWeather() + "'" +
											",'" + 	boHis.get(i).getHumidity() + "'" +
											",'" + 	boHis.get(i).getVisibility() + "'" +
											"," + 	boHis.get(i).getBpActivity() + 
											",'" + 	boHis.get(i).getUsedUserID() + "'" +
											"," + 	boHis.get(i).getNoteChangeTime() + 
											");";
				}
				
			}catch(Exception e){
				
				e.printStackTrace();
				return false;
			}
			
			try {
				db.beginTransaction(); // 手动设置开始事务
				for (int k = 0; k < strSQL.length; k++) {
					db.execSQL(strSQL[k]);
				}
				db.setTransactionSuccessful(); // 设置事务处理成功，不设置会自动回滚不提交
			} catch (SQLException err) {
				err.printStackTrace();
				return false;
			} finally {
				db.endTransaction(); // 处理完成

			}
			return true;
		}
	
}
