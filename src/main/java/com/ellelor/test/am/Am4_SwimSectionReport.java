/*
 * Splits a list of per-lap swim records into swim sections, writes each section to the database,
 * and sums the stored section calories for one day. am4_SwimSection walks the records in order and
 * keeps running totals of time per stroke, calories, pull count and trips. A lap with cycle 1
 * opens a section. A section closes when the next record's cycle is not greater than the current
 * one, or at the last record. On close, the section goes into both section tables and every
 * running total is reset. getAm4SwimCalories reads those sections back for the current user and
 * one calendar day.
 */
package com.ellelor.test.am;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Swim;
import com.ellelor.db.bean.Data_TB_SwimSection;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.PublicMethod;

import java.util.ArrayList;

public class Am4_SwimSectionReport {
	
	private String TAG = "Am4_SwimSectionReport";
	
	/**
	 * Sections follow the cycle numbers in the list's order, so records must arrive in recording
	 * order; an empty list writes nothing.
	 */
	public void am4_SwimSection(Context context,ArrayList<Data_TB_Swim> datas){
		DataBaseTools db = new DataBaseTools(context);
		Data_TB_Swim swim   	= new Data_TB_Swim();
		Data_TB_SwimSection swimseciton	= new Data_TB_SwimSection();
		
		int spendTime_All		= 0;
		float calories_All		= 0;
		int thrashTime_All		= 0;
		
		int trip				= 0;
		long startTime 			= 0;
		
		int spendTime_Free 		= 0;
		int spendTime_Breast	= 0;
		int spendTime_Back		= 0;
		int spendTime_Reco      = 0;
		
		for (int i = 0; i < datas.size(); i++) 
		{
			swim = datas.get(i);
			// trip counts the records seen since the last section closed, so it becomes the
			// section's trip count.
			trip += 1;
			int style = swim.getSwim_Stroke();
			int spendTime = swim.getSwim_SpendMinutes();
			float calories = swim.getSwim_Calories();
			int pluse =swim.getSwim_PullTimes();
			LogUtils.i(TAG,"前spendTime ="+spendTime);
			// Styles 0, 1, 2 and 5 feed the free, breast, back and unrecognized totals; 3, 4 and
			// any other value count only toward spendTime_All below.
			switch (style){
				case 0:
					spendTime_Free += spendTime;
					break;
				case 1:
					spendTime_Breast += spendTime;
					break;
				case 2:
					spendTime_Back += spendTime;
					break;
				case 3:
					break;
				case 4:
					break;
				case 5:
					spendTime_Reco += spendTime;
					break;
			}
			spendTime_All += spendTime;
			calories_All  += calories;
			thrashTime_All+= pluse;
			LogUtils.i(TAG,"spendTime_All ="+spendTime_All);
			int cycle_i = 0;
			int cycle_i2 = 0;
			
			cycle_i = swim.getSwim_Cycles();
			// The next record's cycle is read ahead; for the last record it equals its own cycle,
			// which forces the section to close.
			if(i != (datas.size() - 1))
			{
				cycle_i2 = datas.get(i+1).getSwim_Cycles();
			}
			else
			{
				cycle_i2 = cycle_i;
			}
			
			if(swim.getSwim_Cycles() == 1)//第一圈:开始新的一段记录
			{
				swimseciton=new Data_TB_SwimSection();
				int Cutin_min=swim.getSwim_CutInTimeDif();
				// spendTime_All holds only this lap's time here, because totals reset at each
				// close; e.g. end time 1000, spend 60, cut-in 5 gives start 935.
				startTime = swim.getSwim_endtime() - spendTime_All-Cutin_min;
				swimseciton.setSwimSection_StartTime(startTime);
			}
			// With cycles 1,2,3,1,2 sections close at indexes 2 (next 1 <= 3) and 4 (last record),
			// giving trip counts 3 and 2.
			if(cycle_i2 <= cycle_i)//如果下一次数据的圈数不大于这次数据的圈数,表示一段记录结束
			{
				int Cutou_min = swim.getSwim_CutOutTimeDif();
				long endTime = swim.getSwim_endtime()+Cutou_min;
				swimseciton.setSwimSection_Endtime(endTime);
				swimseciton.setSwimSection_City(swim.getSwim_City());
				swimseciton.setSwimSection_DeviceID(swim.getSwim_MechineDeviceID());
				// The data ID joins the device ID, startTime and endTime as text.
				swimseciton.setSwimSection_DataID(swim.getSwim_MechineDeviceID()+""+startTime+""+endTime);
				swimseciton.setSwimSection_DeviceSource(swim.getSwim_MechineType());
				swimseciton.setSwimSection_iHealthCloud(swim.getSwim_iHealthCloud());
				swimseciton.setSwimSection_LastChangeTime(swim.getSwim_LastChangeTime());
				swimseciton.setSwimSection_Lat(swim.getSwim_Lat());
				swimseciton.setSwimSection_Lon(swim.getSwim_Lon());
				swimseciton.setSwimSection_Note(swim.getSwim_CommentNote());
				swimseciton.setSwimSection_NoteTS(swim.getSwim_CommentTS());
				swimseciton.setSwimSection_PoolLength(swim.getSwim_Distance());
				
				swimseciton.setSwimSection_SpendTimeBackStroke(spendTime_Back);
				swimseciton.setSwimSection_SpendTimeBreastStroke(spendTime_Breast);
				swimseciton.setSwimSection_SpendTimeFreeStroke(spendTime_Free);
				swimseciton.setSwimSection_SpendTimeUnrecognized(spendTime_Reco);
				swimseciton.setSwimSection_SumCalories(calories_All);
				swimseciton.setSwimSection_SumThrashTimes(thrashTime_All);
				swimseciton.setSwimSection_SumTripCount(trip);
				swimseciton.setSwimSection_SwimCoastTime(spendTime_All);
				swimseciton.setSwimSection_TimeZone(swim.getSwim_TimeZone());
				swimseciton.setSwimSection_Weather(swim.getSwim_WeatherCode());
				
				// The same section object goes to both tables before the totals are cleared, so
				// both rows carry identical values.
				db.addData("TB_SwimSection", swimseciton);
				db.addData("TB_SwimSection_up", swimseciton);
				spendTime_All = 0;
				calories_All  = 0;
				thrashTime_All= 0;
				spendTime_Free = 0;
				spendTime_Breast = 0;
				spendTime_Back = 0;
				spendTime_Reco = 0;
				startTime = 0;
				trip=0;
			}
		}
	}
	
	/**
	 * Returns the sum of swimSection_SumCalories over sections of the current user whose end time
	 * falls on the same calendar day as time, or 0 if none match.
	 */
	public float getAm4SwimCalories(Context context,long time)
	{
		float CaloriesSum = 0;
		DataBaseTools db = new DataBaseTools(context);
		
		String swimCalories[] = new String[]{"swimSection_SumCalories"};
		
		Cursor cWeek = null;
		String day = PublicMethod.TS2DateString(time);
		// The day is rebuilt from the date string of time, giving bounds at 00:00:00 and 23:59:59
		// of that day.
		long timeStart = PublicMethod.String2TS(day + " 00:00:00");
		long timeEnd = PublicMethod.String2TS(day + " 23:59:59");
		// Single quotes in the user name are doubled so the name stays one SQL string literal.
		String whereSql = "swimSection_iHealthCloud = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'"
                + " and "
                + "swimSection_Endtime" +">="+ timeStart
				+ " and "
				+ "swimSection_Endtime" +"<="+ "'" +timeEnd+ "'";
		cWeek = db.selectData("TB_SwimSection",swimCalories,whereSql,true);
		// A null cursor leaves the sum at 0.
		if(cWeek!=null)
		{
			while (cWeek.moveToNext())
			{
				float calories   = cWeek.getFloat(0);
				CaloriesSum     += calories;
			}
			cWeek.close();
		}
		return CaloriesSum;
	}

}
