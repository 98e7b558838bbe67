/*
 * Loads one user's blood-oxygen records from the local TB_Spo2Result table for a day, week, month
 * or year range and turns them into chart statistics. getPOTrendsDate reads the rows and returns
 * them oldest first. dealWithForDay then groups them into a fixed number of index-keyed POTrends
 * buckets and averages blood oxygen, pulse rate and perfusion index in each bucket, while
 * getAllDataRang makes one bucket per record. Both methods write the range-wide maximum and
 * minimum into the final bucket, so callers read the extremes there. The database helper is
 * created on first query and kept in a static field that every later call reuses.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class POTrendsToolsV2 {
	private static final String TAG = "POTrendsToolsV2";
	/**
	 * Created on the first getPOTrendsDate call with that call's context, then reused by every
	 * later call.
	 */
	private static DataBaseTools db = null;

	/**
	 * Per-bucket statistics: sum and num fields hold running totals while dealWithForDay groups
	 * records, and average fields are filled from them afterwards; max and min fields treat 0 as
	 * not yet set.
	 */
	public static class POTrends {
		private float po_Max ; // 血氧平均值最大
		private float po_Average; // 血氧平均值
		private float po_Sum ; // 血氧平均值总和
		private float po_Num ; // 血氧平均值个数
		private float po_Min ; // 血氧平均值最小
		/**
		 * Measure time of the last record added to the bucket; with oldest-first input this is the
		 * newest time in the bucket.
		 */
		private long TS;
		/**
		 * Set only on the final bucket by dealWithForDay, from the last record in the input list.
		 */
		private float po_Last;

		public float getPo_Max() {
			return po_Max;
		}
		
	

		public void setPo_Max(float po_Max) {
			this.po_Max = po_Max;
		}

		public float getPo_Average() {
			return po_Average;
		}

		public void setPo_Average(float po_Average) {
			this.po_Average = po_Average;
		}
		

		
		
		public float getPo_Last() {
			return po_Last;
		}

		public void setPo_Last(float po_Last) {
			this.po_Last = po_Last;
		}

		/**
		 * 获取血氧单个数据 平均值
		 * 
		 * @return
		 */
		public float getPoAverageAll() {
			// Divides the stored po_Average by po_Num and returns 0 when po_Average is not
			// positive; for example po_Average 97 and po_Num 2 give 48.5.
			float result = 0;
			if (po_Average > 0) {
				result = po_Average / po_Num;
			}
			return result;
		}

		public float getPo_Sum() {
			return po_Sum;
		}

		public void setPo_Sum(float po_Sum) {
			this.po_Sum = po_Sum;
		}

		public float getPo_Num() {
			return po_Num;
		}

		public void setPo_Num(float po_Num) {
			this.po_Num = po_Num;
		}

		public float getPo_Min() {
			return po_Min;
		}

		public void setPo_Min(float po_Min) {
			this.po_Min = po_Min;
		}

		public long getTS() {
			return TS;
		}

		public void setTS(long tS) {
			TS = tS;
		}

		/**
		 * Pulse-rate fields follow the same scheme as the blood-oxygen ones; pr_Num counts every
		 * record added.
		 */
		private float pr_Average;
		private float pr_Max ;
		private float pr_Min ;
		private float pr_Num ;
		private float pr_Sum ;

		public float getPr_Sum() {
			return pr_Sum;
		}

		public float getPi_Sum() {
			return pi_Sum;
		}

		public float getPr_Num() {
			return pr_Num;
		}
		public float getPi_Num() {
			return pi_Num;
		}

		public void setPr_Sum(float pr_Sum) {
			this.pr_Sum = pr_Sum;
		}

		public void setPr_Num(float pr_Num) {
			this.pr_Num = pr_Num;
		}
		
		public void setPi_Sum(float pi_Sum) {
			this.pi_Sum = pi_Sum;
		}

		public void setPi_Num(float pi_Num) {
			this.pi_Num = pi_Num;
		}

		public float getPr_Average() {


			return pr_Average;


		}

		public void setPr_Average(float pr_Average) {
			this.pr_Average = pr_Average;
		}

		public float getPr_Max() {
			return pr_Max;
		}

		public void setPr_Max(float pr_Max) {
			this.pr_Max = pr_Max;
		}

		public float getPr_Min() {
			return pr_Min;
		}

		public void setPr_Min(float pr_Min) {
			this.pr_Min = pr_Min;
		}
		private float pi_Average;
		private float pi_Max ;
		private float pi_Min ;
		private float pi_Sum ;
		/**
		 * pi_Num counts only records whose PI is above 0, while pi_Sum adds every PI value,
		 * including zero and negative ones.
		 */
		private float pi_Num;
		public float getPi_Average() {
			return pi_Average;
		}

		public void setPi_Average(float pi_Average) {
			this.pi_Average = pi_Average;
		}

		public float getPi_Max() {
			return pi_Max;
		}

		public void setPi_Max(float pi_Max) {
			this.pi_Max = pi_Max;
		}

		public float getPi_Min() {
			return pi_Min;
		}

		public void setPi_Min(float pi_Min) {
			this.pi_Min = pi_Min;
		}
	}

	public static float dealWithForAverage(Context context,int type,
			ArrayList<Data_TB_Spo2Result> poList) {
		// Returns the sum of all results divided by the count of positive results; for example 98,
		// 0 and 96 give 194 / 2 = 97.
		float totalAverage = 0;
		int totalNum = 0;
		float total = 0;
		for(int i = 0; i<poList.size();i++){
			float temPO = poList.get(i).getResult();
			
			total +=temPO;
			// Zero or negative readings still go into the total but are left out of the count.
			if(poList.get(i).getResult() > 0){
				totalNum ++;
			}
			
		}
		
		// With an empty list, or no positive reading, the count stays 0 and the method returns 0
		// instead of dividing by zero.
		if(totalNum > 0)
		 totalAverage = total/totalNum;
		
		
		return totalAverage;
	}


	// -------------day-----------week-----------month----------year----------//
	public static LinkedHashMap<Integer, POTrends> dealWithForDay(Context context,

			int type, ArrayList<Data_TB_Spo2Result> poList) {
		// Insertion order is kept, so the later iterator walks keys 0 to num-1 and the last entry
		// visited is key num-1.
		LinkedHashMap<Integer, POTrends> ht = new LinkedHashMap<Integer, POTrends>();
		
		int num = 0;
		Log.i(TAG, "type = "+type);
		// Bucket count per range: 7 for day and week, 30 for month, 12 for year; any other type
		// gives 0 buckets, so every lookup misses and an empty map is returned.
		switch (type) {
		case 0: // 天
			num = 7;
			break;
		case 1: // 周
			num = 7;
			break;
		case 2: // 月
			num = 30;
			break;
		case 3: // 年
			num = 12;
			break;

		default:
			break;
		}
		Log.i(TAG, "num = "+num);
		// 无意义数据
		for (int i = 0; i < num; i++) {
			// Every slot exists even when no record falls into it; any index outside 0 to num-1
			// finds no entry and that record is skipped.
			ht.put(i, new POTrends());
		}

		Data_TB_Spo2Result item;
		int map_Index = 0;

		for (int i = 0; i < poList.size(); i++) {
			item = poList.get(i);
			long measureTime = item.getMeasureTime();
			String ta = PublicMethod.TS2String( measureTime);
			Log.i(TAG, "获取数据时间 = "+ta);
			if(type==0){//当天-数组索引从0-6 0-当天最早  6-当天最新数据 
				// For day the index is the record's list position, so only the first seven records
				// get a bucket; getPOTrendsDate with type 0 keeps at most seven.
				map_Index = i;
				
			}
			else if(type ==1 || type ==2){//周-1个月-需要获取条数  来确定 索引值
			
				//获取当前数据的时间 和 当前时间的差-需要差多少条
				String[] split11 = ta.split(" ");
						
							
				// Midnight of the measurement's day; comparing two midnights makes the difference
				// a whole number of days.
				long startBP_ts =  PublicMethod.String2TS(split11[0]+" 00:00:00");
				Log.i(TAG, "startBP_ts = "+startBP_ts);

				String tb = PublicMethod.TS2String( System.currentTimeMillis() / 1000L);
				String[] split22 = tb.split(" ");

				//当前时间
				long endBP_ts =PublicMethod.String2TS(split22[0]+" 00:00:00");
				Log.i(TAG, "endBP_ts = "+endBP_ts);

				long tsCha = endBP_ts-startBP_ts;
				Log.i(TAG, "秒差 = "+tsCha);

				// Rounding keeps the count right when a day in between is not exactly 86400
				// seconds long, such as a 23- or 25-hour daylight-saving day.
				int cha = (int)Math.round(tsCha / (3600 * 24.0));


				Log.i(TAG, "相差天 = "+cha);
				//相差N天
				map_Index = num - cha -1;
				Log.i(TAG, "索引mapIndex = "+map_Index);
			}
			else if (type == 3) {// 年
				// Year buckets come from PublicMethod.getIndex, given the bucket count.
				map_Index = PublicMethod.getIndex(measureTime, num);
			}
			
			Log.i(TAG, "MAP索引 = "+map_Index);
			Log.i(TAG, "当前PO数据血氧值 = "+item.getResult());
			Log.i(TAG, "当前PR数据血氧值 = "+item.getPR());
			Log.i(TAG, "当前PI数据血氧值 = "+item.getPI());
			
			try{
			POTrends poTrednsToBeCalculated = ht.get(map_Index);
			// Null when the computed index lies outside the prefilled keys.
			if(poTrednsToBeCalculated != null){
			poTrednsToBeCalculated.setPo_Sum(poTrednsToBeCalculated.getPo_Sum() + (float) item.getResult());
			// po_Num counts every record, so zero readings pull the bucket's average down.
			poTrednsToBeCalculated.setPo_Num(poTrednsToBeCalculated.getPo_Num() + 1.0F);
			
			poTrednsToBeCalculated.setPr_Sum(poTrednsToBeCalculated.getPr_Sum() + (float) item.getPR());
			poTrednsToBeCalculated.setPr_Num(poTrednsToBeCalculated.getPr_Num() + 1);
			
			poTrednsToBeCalculated.setPi_Sum(poTrednsToBeCalculated.getPi_Sum() + item.getPI());
			if(item.getPI() > 0)
			poTrednsToBeCalculated.setPi_Num(poTrednsToBeCalculated.getPi_Num() + 1);
			

			
			//--------------------MAX-----------------------
			
			if (poTrednsToBeCalculated.getPo_Max() < item.getResult()) {///PO
				poTrednsToBeCalculated.setPo_Max((float) item.getResult());
			}
			// A minimum of 0 means unset, so the first reading always replaces it, and a real
			// reading of 0 is replaced by the next one.
			if (poTrednsToBeCalculated.getPo_Min() == 0.0D

					|| poTrednsToBeCalculated.getPo_Min() > item.getResult()) {
				poTrednsToBeCalculated.setPo_Min((float) item.getResult());
			}
			
			float temPI = item.getPI();
			//总纬度(小于零的都算0)
			if(temPI < 0)
			{
				temPI = 0;
			}
			
			Log.i(TAG, "总纬度下---PI值="+temPI);
			
			if (poTrednsToBeCalculated.getPi_Max() < temPI) {///PI
				poTrednsToBeCalculated.setPi_Max(temPI);
			}
			
			// While pi_Min is 0 it takes the clamped value, even another 0; once set, only a
			// smaller positive value replaces it.
			if (poTrednsToBeCalculated.getPi_Min() == 0) {///PI
				poTrednsToBeCalculated.setPi_Min(temPI);
			}
			else if(temPI > 0 &&(poTrednsToBeCalculated.getPi_Min() > temPI))
			{
				poTrednsToBeCalculated.setPi_Min(temPI);
			}

			
			if (poTrednsToBeCalculated.getPr_Max() < item.getPR()) {//PR
				poTrednsToBeCalculated.setPr_Max((float) item.getPR());
			}
			if (poTrednsToBeCalculated.getPr_Min() == 0.0D

					|| poTrednsToBeCalculated.getPr_Min() > item.getPR()) {
				poTrednsToBeCalculated.setPr_Min((float) item.getPR());
			}

			//--------------------最后一条数据的测量时间----------------------
			poTrednsToBeCalculated.setTS(item.getMeasureTime());
			}}
			catch (Exception e) {
				// A failure on one record is logged and the loop goes on with the next record.
				e.printStackTrace();
			}

		}
		
		//--------------------------遍历MAP,求平均值-----------------------------------------
		float poMax__ = 0.0f;
		// These collect extremes across all non-empty buckets, again with 0 meaning not yet set.
		float poMin__ = 0.0f;
		
		float prMax__ = 0.0f;
		float prMin__ = 0.0f;
		
		float piMax__ = 0.0f;
		float piMin__ = 0.0f;
		// Position counter used to recognise the last bucket, key num-1.
		int j = 0;
		
		Iterator<Map.Entry<Integer, POTrends>> iterator = ht.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<Integer, POTrends> entry = iterator
					.next();
			POTrends poTrendTemp = entry.getValue();
			if (poTrendTemp.getPo_Num() > 0) {
				// Averages are computed only where the count is positive, so empty buckets keep an
				// average of 0.
				poTrendTemp.setPo_Average(poTrendTemp.getPo_Sum() / poTrendTemp.getPo_Num());
				
				if(poMax__ < poTrendTemp.getPo_Max())
					poMax__ = poTrendTemp.getPo_Max();
				
				if(poMin__ == 0 || poMin__ > poTrendTemp.getPo_Min())//最小为0,不计算
					poMin__ = poTrendTemp.getPo_Min();
				
				
				
			}
			if(poTrendTemp.getPi_Num() >0){
				poTrendTemp.setPi_Average(poTrendTemp.getPi_Sum() / poTrendTemp.getPi_Num());
				
				if(piMax__ < poTrendTemp.getPi_Max())
					piMax__ = poTrendTemp.getPi_Max();
				
				Log.i(TAG, "PRE-----pi_Min = "+piMin__);
				Log.i(TAG, "CUR-----pi_Min = "+poTrendTemp.getPi_Min());
				
				// Same rule as per bucket: the first bucket minimum is taken as it is, and after
				// that only smaller positive values replace it.
				if(piMin__ == 0)
				{
					piMin__ = poTrendTemp.getPi_Min();
				}
				else if(poTrendTemp.getPi_Min() > 0)///去掉0
					if(piMin__ > poTrendTemp.getPi_Min())//最小为0,不计算
						piMin__ = poTrendTemp.getPi_Min();
				
				
			}
			if(poTrendTemp.getPr_Num() >0){
				poTrendTemp.setPr_Average(poTrendTemp.getPr_Sum() / poTrendTemp.getPr_Num());
				
				if(prMax__ < poTrendTemp.getPr_Max())
					prMax__ = poTrendTemp.getPr_Max();
				
				if(prMin__ == 0 || prMin__ > poTrendTemp.getPr_Min())//最小为0,不计算
					prMin__ = poTrendTemp.getPr_Min();
				
				
			}
			
			Log.i(TAG, "--------------打印计算后的平均值--------------");
			Log.i(TAG, "PO平均值 = "+poTrendTemp.getPo_Average());//血氧
			Log.i(TAG, "PR平均值 = "+poTrendTemp.getPr_Average());//脉率
			Log.i(TAG, "PI平均值 = "+poTrendTemp.getPi_Average());//灌注指数
			
			
			// The last bucket's own max and min are replaced by the range-wide values, so a caller
			// reading that entry gets the extremes of the whole range; with num 0 the loop never
			// runs.
			if(j == num-1)
			{
				poTrendTemp.setPo_Max(poMax__);
				poTrendTemp.setPo_Min(poMin__);
				
				
				if(poList.size()>0){
					
					// The list is oldest first, so its last element is the newest reading.
					float temPOLast = poList.get(poList.size()-1).getResult();
					poTrendTemp.setPo_Last(temPOLast);
				}
				
				poTrendTemp.setPi_Max(piMax__);
				poTrendTemp.setPi_Min(piMin__);
				
				poTrendTemp.setPr_Max(prMax__);
				poTrendTemp.setPr_Min(prMin__);
				
				Log.i(TAG, "--------------打印计算后的平均值极值--------------");
				Log.i(TAG, "PO-max = "+poTrendTemp.getPo_Max());//血氧
				Log.i(TAG, "PO-min = "+poTrendTemp.getPo_Min());
				
				Log.i(TAG, "PR-max = "+poTrendTemp.getPr_Max());
				Log.i(TAG, "PR-min = "+poTrendTemp.getPr_Min());
				
				Log.i(TAG, "PI-max = "+poTrendTemp.getPi_Max());
				Log.i(TAG, "PI-min = "+poTrendTemp.getPi_Min());
				
				
				 // Computed only for the log line below.
				 float po = poTrendTemp.getPoAverageAll();
				 
				 Log.i(TAG, "poAverage = "+po);
			}
			
			
			j++;

		}

		return ht;
	}




	public static LinkedHashMap<Integer, POTrends> getAllDataRang(Context context,
			ArrayList<Data_TB_Spo2Result> poList) {
		// One entry per record, keyed by list position, so an empty list returns an empty map.
		LinkedHashMap<Integer, POTrends> ht = new LinkedHashMap<Integer, POTrends>();
		Data_TB_Spo2Result item;
		POTrends poTrend;
		for (int i = 0; i < poList.size(); i++) {
			ht.put(i, new POTrends());
		}

		float poMax_ = 0.0F;
		float poMin_ = 0.0F;

		float prMax_ = 0.0F;
		float prMin_ = 0.0F;

		float piMax_ = 0.0F;
		float piMin_ = 0.0F;
		for (int i = 0; i < poList.size(); i++) {
			item = poList.get(i);
			try{
			poTrend = ht.get(i);
			if(poTrend == null){
				
				continue;
			}
			
			// Each bucket holds a single record, so its raw readings are stored directly as the
			// averages.
			poTrend.setPo_Average(item.getResult());
			
			poTrend.setTS(item.getMeasureTime());
			poTrend.setPi_Average(item.getPI());
			poTrend.setPr_Average(item.getPR());

			
			// Max and min use 0 as unset, so the first record always seeds them and a later 0
			// reading lets the next value replace them.
			if(poMax_ == 0)
			poMax_ = item.getResult();
			else if(poMax_ < item.getResult())///////计算最大最小值
				poMax_ = item.getResult();
			
			
			if(poMin_ == 0)
				poMin_ = item.getResult();
				else if(poMin_ > item.getResult())///////计算最大最小值
					poMin_ = item.getResult();
			
			
			//-----------------------------------------
			
			if(prMax_ == 0)
				prMax_ = item.getPR();
				else if(prMax_ < item.getPR())///////计算最大最小值
					prMax_ = item.getPR();
				
				
				if(prMin_ == 0)
					prMin_ = item.getPR();
					else if(prMin_ > item.getPR())///////计算最大最小值
						prMin_ = item.getPR();
						
			//-----------------------------------------
			
					
		
					if(piMax_ == 0)
						piMax_ = item.getPI();
						else if(piMax_ < item.getPI())///////计算最大最小值
							piMax_ = item.getPI();
						
						
						
						// The PI minimum only considers positive values; if none is positive it
						// stays 0.
						if(item.getPI() > 0){
							if(piMin_ == 0)
								piMin_ = item.getPI();
								else if(piMin_ > item.getPI())///////计算最大最小值
									piMin_ = item.getPI();
							
						}
							
						
							
			
				
					
					// On the last record the range extremes go into the last entry; ht.size() - 1
					// equals i here because both have one entry per record.
					if(i == poList.size() -1){
						poTrend = ht.get(ht.size() - 1);
						poTrend.setPo_Max(poMax_);///////计算最大最小值
						poTrend.setPo_Min(poMin_);///////计算最大最小值
						
						poTrend.setPi_Max(piMax_);
						poTrend.setPi_Min(piMin_);///////计算最大最小值
						Log.i(TAG, "pi_min =" + piMin_);
						
						poTrend.setPr_Max(prMax_);
						poTrend.setPr_Min(prMin_);///////计算最大最小值
					}
				
				}
			catch (Exception e) {
				e.printStackTrace();
			}

		}

		return ht;
	}


	/**
	 * type 为 0 时只取最近7条数据
	 * **/

	public static ArrayList<Data_TB_Spo2Result> getPOTrendsDate(Context context,
			int type) {
		// Builds the lower time bound for the range, reads the matching rows and returns them
		// oldest first.
		ArrayList<Data_TB_Spo2Result> poList = new ArrayList<Data_TB_Spo2Result>();
		ArrayList<Data_TB_Spo2Result> poListTemp = new ArrayList<Data_TB_Spo2Result>();
		long beginTime = 0;

		// Timestamps here are in seconds since the epoch, the same unit as MeasureTime in the
		// query.
		long nowTs = System.currentTimeMillis() / 1000;
		// Day view has no lower bound; the count limit of seven is applied after reading.
		if (type == 0)
			beginTime = 0;
			else if (type == 1) {// WEEK

				//获取当前时间,转换为字符串  计算当天 23:59:59 时间戳 - 减去一周时间
				String dateTimeNow = PublicMethod.TS2String (nowTs);

				String[] split44 = dateTimeNow.split(" ");
				///获取当天 23:59:59 时间戳
				long MinTime = PublicMethod.String2TS(split44[0]+" 23:59:59");
				// 604800 is 7 x 86400; because the query uses '>', the first record kept starts at
				// 00:00:00 six days ago, so seven calendar days including today line up with
				// dealWithForDay's seven week buckets.
				beginTime = MinTime - 604800L;

			}
			else if (type == 2) {// MONTH

				//获取当天 23:59:59 时间戳  减去 60 * 60 * 24 * 30 (一个月时间)
				String dateTimeNow = PublicMethod.TS2String (nowTs);

				// The month bound uses the same end-of-day time minus 2592000 (30 x 86400), giving
				// 30 calendar days to match the 30 month buckets.
				String[] split44 = dateTimeNow.split(" ");
						
				//--------------转时间戳------ 获取[当前时间]  当天 23:59:59的时间
				long MinTime =PublicMethod.String2TS(split44[0]+" 23:59:59");
				//-------------
				beginTime = MinTime - 2592000L;

			}
			else if (type == 3) {// YEAR
				// Year bound comes from PublicMethod.getOneYearAgo applied to the current time.
				beginTime = PublicMethod.getOneYearAgo(nowTs);
			}
		// Created here on first use and kept for every later call.
		if (db == null) {
			db = new DataBaseTools(context);
		}
		Cursor cs = null;
		try {

			// Single quotes in the user name are doubled so the name stays inside the SQL string
			// literal; rows whose ChangeType is 2 are left out.
			String conditionStr = "iHealthID = '"
					+ AppsDeviceParameters.CurrentUser_Name.replace("'", "''")
					+ "' and " + "MeasureTime" + " > " + beginTime + " and "
					+ "ChangeType" + " <> " + 2 + " Order By "
					+ "MeasureTime" + " Desc";

			Log.i(TAG, "PO趋势图取数条件 conditionStr = " + conditionStr);
			cs = db.selectData("TB_Spo2Result", null, conditionStr);

			if (cs != null) {
				if (cs.getCount() > 0) {
					int column = 0;
					// The query sorts newest first and the cursor is read from its last row
					// backwards, so poList comes out oldest first, which the TS and po_Last logic
					// rely on.
					for (cs.moveToLast(); !cs.isBeforeFirst(); cs.moveToPrevious()) {
						Data_TB_Spo2Result item = new Data_TB_Spo2Result();
						column = cs.getColumnIndex("MeasureTime");
						item.setMeasureTime(cs.getLong(column));
						column = cs.getColumnIndex("Result");
						item.setResult(cs.getInt(column));
						column = cs.getColumnIndex("Result");
						cs.getInt(column);
						column = cs.getColumnIndex("PR");
						item.setPR(cs.getInt(column));
						column = cs.getColumnIndex("PI");
						item.setPI(cs.getFloat(column));
						column = cs.getColumnIndex("Note");
						item.setNote(cs.getString(column));
						column = cs.getColumnIndex("ResultSource");
						item.setResultSource(cs.getInt(column));
						column = cs.getColumnIndex("ChangeType");
						item.setChangeType(cs.getInt(column));
						column = cs.getColumnIndex("LastChangeTime");
						item.setLastChangeTime(cs.getLong(column));
						column = cs.getColumnIndex("PhoneDataID");
						item.setPhoneDataID(cs.getString(column));
						column = cs.getColumnIndex("PhoneCreateTime");
						item.setPhoneCreateTime(cs.getLong(column));
						column = cs.getColumnIndex("Lat");
						item.setLat(cs.getDouble(column));
						column = cs.getColumnIndex("Lon");
						item.setLon(cs.getDouble(column));
						column = cs.getColumnIndex("TimeZone");
						item.setTimeZone(cs.getFloat(column));
						column = cs.getColumnIndex("Activity");
						item.setActivity(cs.getInt(column));
						column = cs.getColumnIndex("Wave");
						item.setWave(cs.getString(column));
						column = cs.getColumnIndex("FlowRate");
						item.setFlowRate(cs.getInt(column));
						column = cs.getColumnIndex("NoteTS");
						item.setNoteTS(cs.getLong(column));
						column = cs.getColumnIndex("MechineType");
						item.setMechineType(cs.getString(column));
						column = cs.getColumnIndex("MechineDeviceID");
						item.setMechineDeviceID(cs.getString(column));
						column = cs.getColumnIndex("Mood");
						item.setMood(cs.getInt(column));
						column = cs.getColumnIndex("iHealthID");
						item.setiHealthID(cs.getString(column));
						column = cs.getColumnIndex("Temp");
						item.setTemp(cs.getString(column));
						column = cs.getColumnIndex("Humidity");
						item.setHumidity(cs.getString(column));
						column = cs.getColumnIndex("Pressure");
						item.setPressure(cs.getString(column));
						column = cs.getColumnIndex("Code");
						item.setCode(cs.getString(column));
						column = cs.getColumnIndex("UsedUserid");
						item.setUsedUserid(cs.getString(column));

						poList.add(item);

					}

					// Keeps the seven newest records; for example ten records r0..r9 give
					// poListTemp r9..r3 and then poList r3..r9.
					if(type == 0){//画KV图(包含用户7条数据)
						
						if(poList != null && poList.size()>7){////并且大于7条
							for(int j=poList.size()-1; j>=poList.size()-7; j--){
								
								poListTemp.add(poList.get(j));
								
							}
							
							
							
						}else{

							// Seven or fewer records are all copied, newest first.
							for(int i=poList.size()-1; i>=0; i--){

								poListTemp.add(poList.get(i));
								
							}
						}
						
						// The list is rebuilt from poListTemp in reverse, which restores
						// oldest-first order.
						poList.clear();
						
						//-------------
						if(poListTemp != null && poListTemp.size()>0)
						{
							for(int i =poListTemp.size()-1; i>=0 ;i--)
							{
								poList.add(poListTemp.get(i));
								
							}
							
						}
						Log.i(TAG, "Type == 0 取最近7条 poList.size() = " + poList.size());
						//-------------
						
					}
					
					
				} else {
					Log.e(TAG, "PO趋势图取数成功,但没有数据");

				}
			}
		} catch (Exception ex) {
			// On failure the rows read so far are still returned, possibly none.
			ex.printStackTrace();
			Log.e(TAG, "POTrends-取数据库异常");
		} finally {
			// The cursor is closed whether reading succeeded or failed.
			if (cs != null)
				cs.close();
		}
		Log.i(TAG, "PO趋势图取数成功,准备返回-poList.size = " + poList.size());
		return poList;
	}

}
