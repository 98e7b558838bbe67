/*
 * Reads and writes the app's local database through one shared DataBaseTools object, covering user
 * profiles, unit settings, login flags, photos, region hosts, and each user's weight,
 * blood-pressure and SpO2 rows. Most methods build a WHERE string with single quotes doubled, call
 * db.selectData, deleteData, addData or updateData, and copy cursor columns into beans. The paged
 * readers select the current user's rows (AppsDeviceParameters.CurrentUser_Name) whose change type
 * is not 2, newest first, copy a window of them through a matching *Breakloading helper, and sort
 * that window by time. The multi-user methods rebuild token and measurement rows on ThreadManager
 * pool threads and then change the current-user globals. The send*Shealth methods post rows not
 * yet present to AppsDeviceParameters.shealthHandler.
 */
package com.ellelor.utils;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.ellelor.baseclass.Constants;
import com.ellelor.cloud.dao.UserNetData;
import com.ellelor.cloud.dao.UserUnitData;
import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.log.LogUtils;
import com.ellelor.login.dao.Data_TB_Unit;
import com.ellelor.login.dao.Data_TB_UserInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.mulituser.MulitUserInfoBean;
import com.ellelor.shealth.ShealthHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class DbUtils {

		/**
		 * Created once when the class loads, from UIUtils.getContext(), and shared by every static
		 * and instance method. setMulitUserToken and the bean overload of getMulitUser assign a
		 * new DataBaseTools to it, so every later call, on any thread, uses that replacement.
		 */
		static DataBaseTools db=new DataBaseTools(UIUtils.getContext());
		/**
		 * Holds the result of setUpdateUserinfo. It lives on the singleton, and every path through
		 * that method assigns it before returning it.
		 */
		private Boolean dbAdd;
		
		//单例
		private DbUtils(){}
		
		/**
		 * Holder idiom: DbUtilsHolder is initialised only when getInstance first touches it, and
		 * JVM class initialisation creates exactly one DbUtils, with no explicit locking.
		 */
		private static class DbUtilsHolder {
				private static final DbUtils instance = new DbUtils();
		}
		 public static DbUtils getInstance() {  
			  	return DbUtilsHolder.instance;  
			}  

		/**
		 * 查询数据库返回一个存放用户信息的bean
		 * @param username String 用户名
		 * 
		 * @param data UserNetData 用户信息bean
		 * @return UserNetData 用户信息bean
		 */
		public UserNetData getUserInfo(String username,UserNetData data) {
			// Single quotes in the name are doubled so that they stay inside the SQL literal. For
			// example, O'Neil becomes UserName='O''Neil'.
			String condition = "UserName='" + username.replace("'", "''") + "'";
			Cursor cursor = db.selectData("TB_UserInfo", null, condition);
			
			// Only the first matching row is read. When no row matches, the passed bean is
			// returned unchanged, so the caller's own defaults remain.
			if (cursor.getCount() > 0 && cursor!=null) {
				cursor.moveToFirst();

				String BirthDay = cursor.getString(cursor.getColumnIndex("BirthDay"));
				String weight = cursor.getString(cursor.getColumnIndex("Weight"));
				String height = cursor.getString(cursor.getColumnIndex("Height"));
				String nation = cursor.getString(cursor.getColumnIndex("User_NationChoose"));
				String name = cursor.getString(cursor.getColumnIndex("Name"));
				String gender = cursor.getString(cursor.getColumnIndex("Gender"));
				String sporter = cursor.getString(cursor.getColumnIndex("IsSporter"));
				String id = cursor.getString(cursor.getColumnIndex("UserId"));
				String activityLevel = cursor.getString(cursor.getColumnIndex("ActivityLevel"));
				LogUtils.i("bir:"+BirthDay);
				// Blank columns are replaced before parsing: birthday, weight and height become
				// "0", IsSporter becomes "2", ActivityLevel becomes "1", and the text fields
				// become empty. The String2L, String2F and String2Int calls below then always
				// receive a value.
				if (StringUtils.isEmpty(BirthDay)) {
					BirthDay = "0";
				}
				if (StringUtils.isEmpty(weight)) {
					weight = "0";
				}
				if (StringUtils.isEmpty(height)) {
					height = "0";
				}
				if (StringUtils.isEmpty(nation)) {
					nation = "";
				}
				if (StringUtils.isEmpty(name)) {
					name = "";
				}
				if (StringUtils.isEmpty(gender)) {
					gender = "";
				}
				if (StringUtils.isEmpty(sporter)) {
					sporter = "2";
				}
				if (StringUtils.isEmpty(id)) {
					id = "";
				}
				if (StringUtils.isEmpty(activityLevel)) {
					activityLevel = "1";
				}
				
				// Birthday is stored as text and parsed to a long. Height, gender, sporter flag,
				// id and activity level are parsed to ints, and weight to a float.
				data.setBirthday(StringUtils.String2L(BirthDay));
				data.setWeight(StringUtils.String2F(weight));
				data.setHeight(StringUtils.String2Int(height));
				data.setUserNation(nation);
				data.setName(name);
				data.setGender(StringUtils.String2Int(gender));
				data.setIsSporter(StringUtils.String2Int(sporter));
				data.setID(StringUtils.String2Int(id));
				data.setActivityLevel(StringUtils.String2Int(activityLevel));
				
			}
			cursor.close();
			return data;
		}
		/**
		 * 读取用户的单位设置，填入传入的bean
		 * @param name 用户名
		 * @param data 单位信息bean
		 * @return 单位信息bean
		 */
		public UserUnitData getUnitInfo(String name,UserUnitData data){
			// Fills the unit bean from the first TB_Unit row of this user. If no row exists, the
			// bean comes back untouched.
			String condition = "UserName='" + name.replace("'", "''") + "'";
			Cursor cursor = db.selectData("TB_Unit", null, condition);
			
			if (cursor!=null&&cursor.getCount()>0) {
				cursor.moveToFirst();
				// Each setting is a pair: an int unit code and a long timestamp column with the
				// suffix TS.
				int weight_unit=cursor.getInt(cursor.getColumnIndex("WeightUnit"));
				long weightTime=cursor.getLong(cursor.getColumnIndex("WeightUnitTS"));
				int height_unit=cursor.getInt(cursor.getColumnIndex("HeightUnit"));
				long heightTime=cursor.getLong(cursor.getColumnIndex("HeightUnitTS"));
				int bp_unit=cursor.getInt(cursor.getColumnIndex("BPUnit"));
				long bpTime=cursor.getLong(cursor.getColumnIndex("BPUnitTS"));
				int bg_unit=cursor.getInt(cursor.getColumnIndex("BGUnit"));
				long bgTime=cursor.getLong(cursor.getColumnIndex("BGUnitTS"));
				int foodWUnit=cursor.getInt(cursor.getColumnIndex("FoodWeightUnit"));
				long foodTime=cursor.getLong(cursor.getColumnIndex("FoodWeightUnitTS"));
				int lengthUnit=cursor.getInt(cursor.getColumnIndex("LengthUnit"));
				long lengthTime=cursor.getLong(cursor.getColumnIndex("LengthUnitTS"));
				int tempUnit=cursor.getInt(cursor.getColumnIndex("TempUnit"));
				long tempTime=cursor.getLong(cursor.getColumnIndex("TempUnitTS"));
				
				// Each int or long is turned into text and tested for emptiness. The fallbacks are
				// Method.getTS() for a timestamp, "0" for the BP unit and "1" for BG, food weight
				// and length. Weight, height and temperature unit codes are set directly without a
				// fallback.
				data.setWeight(weight_unit);
				String weightTS = weightTime+"";
				if (StringUtils.isEmpty(weightTS)) {
					weightTS =Method.getTS()+"";
				}
				data.setWeight_TS(StringUtils.String2L(weightTS));
				data.setHeight(height_unit);
				String heightTS = heightTime+"";
				if (StringUtils.isEmpty(heightTS)) {
					heightTS =Method.getTS()+"";
				}
				data.setHeight_TS(StringUtils.String2L(heightTS));
				String bpUnit = bp_unit+"";
				if (StringUtils.isEmpty(bpUnit)) {
					bpUnit ="0";
				}
				data.setBP(StringUtils.String2Int(bpUnit));
				String bpTS = bpTime+"";
				if (StringUtils.isEmpty(bpTS)) {
					bpTS =Method.getTS()+"";
				}
				data.setBP_TS(StringUtils.String2L(bpTS));
				String bgUnit = bg_unit+"";
				if (StringUtils.isEmpty(bgUnit)) {
					bgUnit ="1";
				}
				data.setBG(StringUtils.String2Int(bgUnit));
				String bgTS = bgTime+"";
				if (StringUtils.isEmpty(bgTS)) {
					bgTS =Method.getTS()+"";
				}
				data.setBG_TS(StringUtils.String2L(bgTS));
				String foodW = foodWUnit+"";
				if (StringUtils.isEmpty(foodW)) {
					foodW ="1";
				}
				data.setFoodWeight(StringUtils.String2Int(foodW));
				String foodWTS = foodTime+"";
				if (StringUtils.isEmpty(foodWTS)) {
					foodWTS =Method.getTS()+"";
				}
				data.setFoodWeight_TS(StringUtils.String2L(foodWTS));
				String lengthUnitStr = lengthUnit+"";
				if (StringUtils.isEmpty(lengthUnitStr)) {
					lengthUnitStr = "1";
				}
				data.setLengthUnit(StringUtils.String2Int(lengthUnitStr));
				String lengthUnitTimeTS = lengthTime+"";
				if (StringUtils.isEmpty(lengthUnitTimeTS)) {
					lengthUnitTimeTS = Method.getTS()+"";
				}
				data.setLengthUnitTS(StringUtils.String2L(lengthUnitTimeTS));
				data.setTemperatureUnit(tempUnit);
				String tempUnitTS = tempTime+"";
				if (StringUtils.isEmpty(tempUnitTS)) {
					tempUnitTS = Method.getTS()+"";
				}
				data.setTemperatureTS(StringUtils.String2L(tempUnitTS));
			}
			cursor.close();
			return data;
		}
		/**
		 * 删除用户
		 * @param name    用户名
		 */
		public static void DeleteUserInfo(String name) {
			
			// String.valueOf turns a null name into the text "null". The call then deletes rows
			// for a user literally named null instead of throwing.
			String condition = "UserName ='" + String.valueOf(name).replace("'", "''") + "'";
			
			db.deleteData("TB_UserInfo", condition);
		}
		/**
		 * 获得用户名
		 * @return
		 */
		public String getFirstUserName(){
			
			// Unfiltered query: the result is whichever TB_UserInfo row the cursor returns first.
			// The table must hold at least one row, because getString is called right after
			// moveToFirst.
			Cursor cursor = db.selectData("TB_UserInfo", null, null);
			cursor.moveToFirst();
			String name = cursor.getString(cursor.getColumnIndex("UserName"));
			LogUtils.i("查看名字"+name);
			return name;
		}
		
		/**
		 * Same first-row rule as getFirstUserName, but returns the Name column (the display name)
		 * instead of UserName.
		 */
		public String getFirstUserNickName(){
			
			Cursor cursor = db.selectData("TB_UserInfo", null, null);
			cursor.moveToFirst();
			String name = cursor.getString(cursor.getColumnIndex("Name"));
			LogUtils.i("查看名字"+name);
			return name;
		}
		/**
		 * 返回一个int类型的数组用于存贮isLogin和isRemember
		 */
		public int[] getLoginStation(String name){
			// Index 0 carries the AntoLogin column and index 1 carries IsRememberPassword. Both
			// stay 0 when the user has no row.
			int[] str = new int[2];
			str[0]=0;
			str[1] = 0;

			Cursor cursor = db.selectData("TB_UserInfo", null, "UserName = '"+name.replace("'", "''")+"'");
			if (cursor.getCount()>0&&cursor!=null) {
				cursor.moveToFirst();
				cursor.getString(cursor.getColumnIndex("UserName"));
				cursor.getString(cursor.getColumnIndex("PassWord"));
				str[0]= cursor.getInt(cursor.getColumnIndex("AntoLogin"));
				str[1]= cursor.getInt(cursor.getColumnIndex("IsRememberPassword"));
			}else {
				LogUtils.i("--没有该用户");
			}
			LogUtils.i("--str[0]:"+str[0]+"--str[1]:"+str[1]);
			
			cursor.close();
			return str;
		}
		/**
		 * 获得密码
		 * @param name 账户
		 * @return 密码
		 */
		public String getPassWord(String name){
			// Returns an empty string rather than null when no row matches the name.
			String str = "";
			Cursor cursor = db.selectData("TB_UserInfo", null, "UserName = '"+name.replace("'", "''")+"'");
			if (cursor.getCount()>0&&cursor!=null) {
				cursor.moveToFirst();
				str = cursor.getString(cursor.getColumnIndex("PassWord"));
			}else {
				LogUtils.i("--没有该用户");
			}
			cursor.close();
			return str;
		}
		/**
		 * 获得数据库用户的配置数量
		 */
		public int getUserCount(){
			// Counts every TB_UserInfo row, which is every account stored on the device. Returns 0
			// if the cursor is null.
			int num=0;
			Cursor cursor = db.selectData("TB_UserInfo", null, null);
			if (cursor!=null) {
				num = cursor.getCount();
			}
			return num;
		}
		
		
		/**
		 * 更新用户配置信息
		 */
		public boolean setUpdateUserinfo(String name,Data_TB_UserInfo info){
			// Works as a replace: existing rows matching the name are deleted and info is inserted
			// as a new row. The first branch inserts only. Any exception makes the method return
			// false.
			try {
				// The name picks which rows are removed, while the inserted values come entirely
				// from info.
				String condition = "UserName = '"+name.replace("'", "''")+"' ";
				Cursor cursor = db.selectData("TB_UserInfo", null, condition);
				if (cursor == null || cursor.getCount() == 0) {
					//增加
					dbAdd = db.addData("TB_UserInfo", info);
				} else {
					//删除
					db.deleteData("TB_UserInfo", condition);
					cursor.close();
					//增加
					dbAdd = db.addData("TB_UserInfo", info);
					LogUtils.i("用户保存成功了");
				}
			} catch (Exception e) {
				e.printStackTrace();
				dbAdd = false;
				LogUtils.i("用户保存失败了"+e.toString());
			}
			
			return dbAdd;
		}
		/**
		 * 更新用户单位的数据库
		 * @param name
		 * @param info
		 * @return
		 */
		public boolean setUpdateUserunit(String name,Data_TB_Unit info){
			// Same delete-then-insert replace as setUpdateUserinfo, but for TB_Unit. The result of
			// addData is returned directly, and exceptions are not caught.
			String condition = "UserName = '"+name.replace("'", "''")+"'";
			
			Cursor cursor = db.selectData("TB_Unit", null, condition);
			if (cursor == null || cursor.getCount() == 0) {
				
			} else {
				db.deleteData("TB_Unit", condition);
				cursor.close();
			}
			///增加
			return db.addData("TB_Unit", info);
		}
		/**
		 * 上次登录的时间
		 */
		public static void UpUserinfo_lasttime(){
			// Stamps today's date, formatted by TestDate.getDateStr_yyMMdd, into the LastTime
			// column of the current user's row. It needs AppsDeviceParameters.currentUserBean to
			// hold a current user with a user name.
			Date date = new Date();

			String time=TestDate.getDateStr_yyMMdd(date);
			String condition = "UserName= '"+AppsDeviceParameters.currentUserBean.
					getCurrentUserInfo().getUserName().replace("'", "''")+"'";
			// Despite its name, this holds the column assignment LastTime='<date>' and is handed
			// to updateData together with the user condition.
			String where= "LastTime= '"+ time.replace("'", "''")+"'";
			db.updateData("TB_UserInfo", condition, where);
			
		}

		/**
		 * 返回用户头像
		 * @return
		 */
		public Bitmap getUserPhoto(String name){
			// Walks every matching row. The bitmap comes from the last row whose Logo is non-empty
			// and whose LogoTS is longer than 5 characters, and only when Method.isHaveSdcard() is
			// true. Otherwise the result is null.
			Bitmap pho = null;
			String condition = "UserName='" + name.replace("'", "''") + "'";
			Cursor cursor = db.selectData("TB_UserInfo", null, condition);
			if (cursor!=null&&cursor.getCount()>0) {
				cursor.moveToFirst();
				while (!cursor.isAfterLast()) {
					if (!cursor.getString(cursor.getColumnIndex("Logo")).equals("")&&cursor.getString(cursor.getColumnIndex("LogoTS")).length()>5) {
						if (Method.isHaveSdcard()) {
							try {
								String Logo = cursor.getString(cursor.getColumnIndex("Logo"));
								if (!StringUtils.isEmpty(Logo)) {
									// Method.readMyBitmap loads the file named in Logo. A failure
									// is printed and leaves pho at its earlier value.
									pho = Method.readMyBitmap(Logo);
								} else {
									pho = null;
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					}
					cursor.moveToNext();
				}
			}
			cursor.close();
			return pho;
		}
		
		
		/**
		 * 返回用户头像地址
		 * @return
		 */
		public String getUserPhotoName(String name){
			String filename = null;
			String condition = "UserName='" + name.replace("'", "''") + "'";
			Cursor cursor = db.selectData("TB_UserInfo", null, condition);
			if (cursor!=null&&cursor.getCount()>0) {
				cursor.moveToFirst();
				// Uses the same photo test as getUserPhoto, but looks only at the first row and
				// returns the stored Logo path instead of decoding it.
				if (!cursor.getString(cursor.getColumnIndex("Logo")).equals("")&&cursor.getString(cursor.getColumnIndex("LogoTS")).length()>5) {
					String Logo = cursor.getString(cursor.getColumnIndex("Logo"));
					filename = Logo;
				}
			}
			cursor.close();
			return filename;
		}
		/**
		 * 返回用户服务器地址
		 * @param iHealthId
		 * @return
		 */
		public String GetHost(String iHealthId){
			// Default returned when TB_USERTOKEN has no row for this ID.
			String host = "https://api.vendor.example:443";
			// SQLite accepts == as equality, so this is an exact match on the whole stored ID.
			String condition = "iHealthID == '"+iHealthId.replace("'", "''")+"'";
			Cursor cursor = db.selectData("TB_USERTOKEN", null, condition);
			cursor.moveToFirst();
			if (cursor!=null&&cursor.getCount()>0) {
				host= cursor.getString(cursor.getColumnIndex("RegionHost"));
				
			}
			cursor.close();
			return host;
		}
		
		/**
		 * 
		 * @param table  所要删除的表的名字
		 * @param key    与当前用户名比较的列名
		 */
		public void deleteTable(String table,String key){
			// The key names the column to match against the current user. For example,
			// deleteTable("TB_Unit", "UserName") removes TB_Unit rows whose UserName equals
			// CurrentUser_Name.
			String condition = key+" == '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'";
			Boolean result = db.deleteData(table, condition);
			LogUtils.i("shanchu :"+result);
		}
		
		/**
		 * 分段读取当前用户的体重在线数据
		 * @param lastNumber    开始读取的位置
		 * @param requestNumber  一次获取的条数
		 * @return
		 */
	public	static ArrayList<Data_TB_WeightonLineResult>     getHSdata(int lastNumber,int requestNumber){
			ArrayList<Data_TB_WeightonLineResult> list_data = new ArrayList<Data_TB_WeightonLineResult>();
			Cursor cursorday;
			// ORDER BY is appended to the WHERE text, so selectData must place this string
			// verbatim after WHERE. Rows with ChangeType 2 are excluded from paging.
			String condition = "iHealthID='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
					+" and "+"ChangeType"+" <> 2 "+" order by "+"MeasureTime"+" DESC";
			
			cursorday =db.selectData("TB_WEIGHTONLINERESULT", null, condition,true);
			LogUtils.i("hs 在线数据库的条数:"+cursorday.getCount());
			if (cursorday!=null&&cursorday.getCount()>0) {
				//分段读取数据
				if (lastNumber+requestNumber<=cursorday.getCount()) {
					
					HSBreakloading(list_data, cursorday, lastNumber, requestNumber);
				} else if (lastNumber+requestNumber>cursorday.getCount()) {
					
					HSBreakloading(list_data, cursorday, lastNumber, cursorday.getCount()-lastNumber);
				}else if (lastNumber>cursorday.getCount()) {
					LogUtils.i("start>cursorday.getCount())");
					return null;
				} else {
					LogUtils.i("其他情况");
				}
			} 
			if (cursorday!=null) {
				cursorday.close();
			}
			// The page is sorted newest first by MeasureTime, the same order the query produced.
			// An empty page gives an empty list, not null.
			Collections.sort(list_data,new Comparator<Data_TB_WeightonLineResult>(){

				@Override
				public int compare(Data_TB_WeightonLineResult lhs,
						Data_TB_WeightonLineResult rhs) {
					return (lhs.getMeasureTime()>rhs.getMeasureTime())?-1:1;
				}
				
	    	});
			return list_data;
		}
		
		/**
		 * Moves the cursor to startpage and copies requestNumber consecutive rows into new beans,
		 * advancing after each one. Callers must keep startpage + requestNumber within the
		 * cursor's count so that every read lands on a row.
		 */
		private static void HSBreakloading(
				ArrayList<Data_TB_WeightonLineResult> list_data,
				Cursor cursorday, int startpage, int requestNumber) {
			cursorday.moveToPosition(startpage);
			for (int i = 0; i < requestNumber; i++) {
				LogUtils.i("标志位:"+i+"--开始的位置:"+startpage+"--总数:"+cursorday.getCount());
				Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();
				int ChangeType =  cursorday.getInt(cursorday
						.getColumnIndex("ChangeType"));
				long LastChangeTime = cursorday.getLong(cursorday
						.getColumnIndex("LastChangeTime"));
				String PhoneDataID = cursorday.getString(cursorday
						.getColumnIndex("PhoneDataID"));
				long PhoneCreateTime = cursorday.getLong(cursorday
						.getColumnIndex("PhoneCreateTime"));
				double Lat = cursorday.getDouble(cursorday
						.getColumnIndex("Lat"));
				double Lon = cursorday.getDouble(cursorday
						.getColumnIndex("Lon"));
				float TimeZone = cursorday.getFloat(cursorday
						.getColumnIndex("TimeZone"));

				float BMI = cursorday.getFloat(cursorday
						.getColumnIndex("BMI"));

				float BoneValue = cursorday.getFloat(cursorday
						.getColumnIndex("BoneValue"));
				float DCI = cursorday
						.getFloat(cursorday.getColumnIndex("DCI"));
				float FatValue = cursorday.getFloat(cursorday
						.getColumnIndex("FatValue"));

				float MuscaleValue = cursorday.getFloat(cursorday
						.getColumnIndex("MuscaleValue"));
				int MeasureType = cursorday
						.getInt(cursorday.getColumnIndex("MeasureType"));
				float WaterValue = cursorday.getFloat(cursorday
						.getColumnIndex("WaterValue"));
				float WeightValue = cursorday.getFloat(cursorday
						.getColumnIndex("WeightValue"));

				long MeasureTime =cursorday.getLong(cursorday
						.getColumnIndex("MeasureTime"));
				String Note = cursorday.getString(cursorday
						.getColumnIndex("Note"));
				long NoteTS = cursorday.getLong(cursorday
						.getColumnIndex("NoteTS"));
				int VisceraFatLevel = cursorday.getInt(cursorday
						.getColumnIndex("VisceraFatLevel"));
				String MechineType = cursorday.getString(cursorday
						.getColumnIndex("MechineType"));

				String MechineDeviceID = cursorday.getString(cursorday
						.getColumnIndex("MechineDeviceID"));
				String iHealthID = cursorday.getString(cursorday
						.getColumnIndex("iHealthID"));
				int Mood = cursorday
						.getInt(cursorday.getColumnIndex("Mood"));
				int Activity = cursorday.getInt(cursorday
						.getColumnIndex("Activity"));

				// Weather-related columns here use lowercase names (temp, weather, humidity,
				// visibility). These must match the TB_WEIGHTONLINERESULT schema, or
				// getColumnIndex returns -1.
				String Temp = cursorday.getString(cursorday
						.getColumnIndex("temp"));
				String Weather = cursorday.getString(cursorday
						.getColumnIndex("weather"));
				String Humidity = cursorday.getString(cursorday
						.getColumnIndex("humidity"));
				String Visibility = cursorday.getString(cursorday
						.getColumnIndex("visibility"));

				String UsedUserid = cursorday.getString(cursorday
						.getColumnIndex("UsedUserid"));
				int isMeVisiable = cursorday.getInt(cursorday
						.getColumnIndex("isMeVisiable"));
				
				
				data.setChangeType(ChangeType);
				data.setLastChangeTime(LastChangeTime);
				data.setPhoneDataID(PhoneDataID);
				data.setPhoneCreateTime(PhoneCreateTime);
				data.setLat(Lat);
				data.setLon(Lon);
				data.setTimeZone(TimeZone);
				data.setBMI(BMI);
				data.setBoneValue(BoneValue);

				data.setDCI(DCI);
				data.setFatValue(FatValue);
				data.setMuscaleValue(MuscaleValue);
				data.setMeasureType(MeasureType);
				data.setWaterValue(WaterValue);

				data.setWeightValue(WeightValue);
				data.setMeasureTime(MeasureTime);
				data.setNote(Note);
				data.setNoteTS(NoteTS);
				data.setVisceraFatLevel(VisceraFatLevel);

				data.setMechineType(MechineType);
				data.setMechineDeviceID(MechineDeviceID);
				data.setiHealthID(iHealthID);
				data.setMood(Mood);
				data.setActivity(Activity);

				data.setTemp(Temp);
				data.setWeather(Weather);
				data.setHumidity(Humidity);
				data.setVisibility(Visibility);
				data.setUsedUserid(UsedUserid);
				data.setIsMeVisiable(isMeVisiable);
				
				list_data.add(data);
				cursorday.moveToNext();
				}
			
		}
		
		/**
		 * SpO2 counterpart of getHSdata, with the same windowing and newest-first sort. The cursor
		 * is always closed when non-null, and an empty list is returned when there are no rows.
		 */
		public static ArrayList<Data_TB_Spo2Result>     getDataBasePO3Data(int lastNumber,int requestNumber){
			ArrayList<Data_TB_Spo2Result> list_data = new ArrayList<Data_TB_Spo2Result>();
			Cursor cursorday;
			String condition = "iHealthID='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
					+" and "+"ChangeType"+" <> 2 "+" order by "+"MeasureTime"+" DESC";
			
			cursorday =db.selectData("TB_Spo2Result", null, condition,true);
			
			if (cursorday!=null) {
				if (cursorday.getCount()>0) {
					//分段读取数据
					if (lastNumber+requestNumber<=cursorday.getCount()) {
						PoBreakloading(list_data, cursorday, lastNumber, requestNumber);
					} else if (lastNumber+requestNumber>cursorday.getCount()) {
						PoBreakloading(list_data, cursorday, lastNumber, cursorday.getCount()-lastNumber);
					}else if (lastNumber>cursorday.getCount()) {
						
					}
				}
				cursorday.close();
			} 
			Collections.sort(list_data,new Comparator<Data_TB_Spo2Result>(){

				@Override
				public int compare(Data_TB_Spo2Result lhs, Data_TB_Spo2Result rhs) {
					return (lhs.getMeasureTime()>rhs.getMeasureTime())?-1:1;
				}
				
	    	});
			return list_data;
		}
		
		/**
		 * Same cursor-window copy as HSBreakloading, with each column set straight on the
		 * Data_TB_Spo2Result bean. The caller's bound also applies: startpage + requestNumber must
		 * not exceed the count.
		 */
		private static void PoBreakloading(ArrayList<Data_TB_Spo2Result> list_data,
				Cursor cursorday, int startpage, int requestNumber) {
			cursorday.moveToPosition(startpage);
			for (int i = 0; i < requestNumber; i++) {
				LogUtils.i("标志位:"+i+"--开始的位置:"+startpage+"--总数:"+cursorday.getCount());
				Data_TB_Spo2Result data = new Data_TB_Spo2Result();
				
				data.setChangeType(cursorday.getInt(cursorday
						.getColumnIndex("ChangeType")));
				data.setLastChangeTime(cursorday.getLong(cursorday
						.getColumnIndex("LastChangeTime")));
				data.setPhoneDataID(cursorday.getString(cursorday
						.getColumnIndex("PhoneDataID")));
				data.setPhoneCreateTime(cursorday.getLong(cursorday
						.getColumnIndex("PhoneCreateTime")));
				data.setLat(cursorday
						.getDouble(cursorday.getColumnIndex("Lat")));
				data.setLon(cursorday
						.getDouble(cursorday.getColumnIndex("Lon")));
				data.setTimeZone(cursorday.getInt(cursorday
						.getColumnIndex("TimeZone")));
				data.setActivity(cursorday.getInt(cursorday
						.getColumnIndex("Activity")));

				data.setWave(cursorday.getString(cursorday
						.getColumnIndex("Wave")));
				data.setPR(cursorday
						.getInt(cursorday.getColumnIndex("PR")));
				data.setResult(cursorday.getInt(cursorday
						.getColumnIndex("Result")));
				data.setFlowRate(cursorday.getInt(cursorday
						.getColumnIndex("FlowRate")));
				data.setResultSource(cursorday.getInt(cursorday
						.getColumnIndex("ResultSource")));
				data.setNote(cursorday.getString(cursorday
						.getColumnIndex("Note")));
				data.setNoteTS(cursorday.getLong(cursorday
						.getColumnIndex("NoteTS")));
				data.setMeasureTime(cursorday.getLong(cursorday
						.getColumnIndex("MeasureTime")));
				data.setMechineType(cursorday.getString(cursorday
						.getColumnIndex("MechineType")));
				data.setMechineDeviceID(cursorday.getString(cursorday
						.getColumnIndex("MechineDeviceID")));
				data.setMood(cursorday.getInt(cursorday.getColumnIndex("Mood")));
				data.setiHealthID(cursorday.getString(cursorday
						.getColumnIndex("iHealthID")));
				data.setTemp(cursorday.getString(cursorday
						.getColumnIndex("Temp")));
				data.setHumidity(cursorday.getString(cursorday
						.getColumnIndex("Humidity")));
				data.setPressure(cursorday.getString(cursorday
						.getColumnIndex("Pressure")));
				data.setCode(cursorday.getString(cursorday
						.getColumnIndex("Code")));
				data.setPI(cursorday.getFloat(cursorday
						.getColumnIndex("PI")));
				
				data.setUsedUserid(cursorday.getString(cursorday
						.getColumnIndex("UsedUserid")));
				
				list_data.add(data);
				cursorday.moveToNext();
			}
			
		}

		//获得血氧在线数据库的条数
		public static int  getPoOnlineCount(){
			// Counts all of the current user's SpO2 rows, including those with ChangeType 2. The
			// count can therefore exceed the number of rows getDataBasePO3Data can page through.
			int count = 0;
			Cursor cursorday;
			String condition = "iHealthID='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
					+" order by "+"MeasureTime"+" DESC";
			
			cursorday =db.selectData("TB_Spo2Result", null, condition,true);
			if (cursorday!=null) {
				if (cursorday.getCount()>0) {
					count = cursorday.getCount();
				}
			}
			return count;
		}
		//获得hs在线数据库的条数
		public static int  getHsOnlineCount(){
			// Counts every TB_WEIGHTONLINERESULT row of the current user with no ChangeType
			// filter, unlike getHSdata.
			int count = 0;
			Cursor cursorday;
			String condition = "iHealthID='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
					+" order by "+"MeasureTime"+" DESC";
			
			cursorday =db.selectData("TB_WEIGHTONLINERESULT", null, condition,true);
			if (cursorday!=null) {
				if (cursorday.getCount()>0) {
					count = cursorday.getCount();
				}
			}
			return count;
		}
		//获得bp在线数据库的条数
		public static int  getBpOnlineCount(){
			// Blood-pressure rows identify their owner in the iHealthCloud column, not the ID
			// column used by the weight and SpO2 tables. Rows of every change type are counted.
			int count = 0;
			Cursor cursorday;
			String condition = "iHealthCloud='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
					+" order by "+"bpMeasureDate"+" DESC";
			
			cursorday =db.selectData("TB_BPResult", null, condition,true);
			if (cursorday!=null&&cursorday.getCount()>0) {
				count = cursorday.getCount();
			}else {
				LogUtils.i("bp shuju:"+count);
			}
			return count;
		}
		//分段获得bp数据库的数据
		
		public static ArrayList<Data_TB_BPMeasureResult> getBPData(int lastNumber,int requestNumber){
			// The cursor is declared outside try so that finally can close it on both success and
			// exception. After a caught exception, the rows copied so far are still sorted and
			// returned.
			ArrayList<Data_TB_BPMeasureResult> list_data = new ArrayList<Data_TB_BPMeasureResult>();
			Cursor cursorday = null;
			try {
				String condition = "iHealthCloud='" +AppsDeviceParameters.CurrentUser_Name.replace("'", "''") +"'"
						+" and "+"changeType"+" <> 2 "+" order by "+"bpMeasureDate"+" DESC";
				
				cursorday =db.selectData("TB_BPResult", null, condition,true);
				if (cursorday!=null&&cursorday.getCount()>0) {
					//分段读取数据
					if (lastNumber+requestNumber<=cursorday.getCount()) {
						BpBreakloading(list_data, cursorday, lastNumber, requestNumber);
					} else if (lastNumber+requestNumber>cursorday.getCount()) {
						
						BpBreakloading(list_data, cursorday, lastNumber, cursorday.getCount()-lastNumber);
					}else if (lastNumber>cursorday.getCount()) {
					
					}
					Log.i("Brave", "ShowDataListBP.size() = "+list_data.size());
				}else {
					Log.i("Brave", "cursorday = null 或 0 ");
				}
				
			} catch (Exception e) {
				Log.i("Brave", "进入Catch");
				e.printStackTrace();
			} finally {
				if (cursorday!=null) {
					cursorday.close();
				}	
			}
			//bp 排序
			Collections.sort(list_data,new Comparator<Data_TB_BPMeasureResult>(){

				@Override
				public int compare(Data_TB_BPMeasureResult p1, Data_TB_BPMeasureResult p2) {
					// Null entries sort before non-null ones, and two nulls compare equal. Other
					// entries are ordered newest first by bpMeasureDate.
					if (p1 == null || p2 == null) {
						return (p1 == p2) ? 0 : (p1 == null) ? -1 : 1;
					}
					return (p1.getBpMeasureDate() > p2.getBpMeasureDate()) ? -1 : 1;
				}
				
	    	});
			return list_data;
		}
		
		/**
		 * Copies requestNumber rows starting at startpage into Data_TB_BPMeasureResult beans. The
		 * caller's window arithmetic must keep this inside the cursor.
		 */
		private static void BpBreakloading(
				ArrayList<Data_TB_BPMeasureResult> list_data, Cursor cursorday,
				int startpage, int requestNumber) {
			cursorday.moveToPosition(startpage);
			for (int i = 0; i < requestNumber; i++) {
				LogUtils.i("标志位:"+(i+1)+"--开始的位置:"+startpage+"--总数:"+cursorday.getCount());
				Data_TB_BPMeasureResult data = new Data_TB_BPMeasureResult();
				String bpMeasureID = cursorday.getString(cursorday.getColumnIndex("bpMeasureID"));
				String iHealthCloud=cursorday.getString(cursorday.getColumnIndex("iHealthCloud"));
				// The sys and dia columns are read as ints and widened to float, so any fractional
				// part stored in the column is lost before it reaches the bean.
				float sys=cursorday.getInt(cursorday.getColumnIndex("sys"));
				float dia=cursorday.getInt(cursorday.getColumnIndex("dia"));
				int bpLevel=cursorday.getInt(cursorday.getColumnIndex("bpLevel"));
				int pulse=cursorday.getInt(cursorday.getColumnIndex("pulse"));
				int isIHB=cursorday.getInt(cursorday.getColumnIndex("isIHB"));
				String wavelet=cursorday.getString(cursorday.getColumnIndex("wavelet"));
				int measureType=cursorday.getInt(cursorday.getColumnIndex("measureType"));
				long bpMeasureDate=cursorday.getLong(cursorday.getColumnIndex("bpMeasureDate"));
				String bpNote=cursorday.getString(cursorday.getColumnIndex("bpNote"));
				String deviceType=cursorday.getString(cursorday.getColumnIndex("deviceType"));
				String bpmDeviceID=cursorday.getString(cursorday.getColumnIndex("bpmDeviceID"));
				int wHO=cursorday.getInt(cursorday.getColumnIndex("wHO"));
				int changeType=cursorday.getInt(cursorday.getColumnIndex("changeType"));
				long lastChangeTime=cursorday.getLong(cursorday.getColumnIndex("lastChangeTime"));
				String bpDataID=cursorday.getString(cursorday.getColumnIndex("bpDataID"));
				long dataCreatTime=cursorday.getLong(cursorday.getColumnIndex("dataCreatTime"));
				double Lat = cursorday.getDouble(cursorday.getColumnIndex("lat"));
				double Lon = cursorday.getDouble(cursorday.getColumnIndex("lon"));
				
				float TimeZone = cursorday.getFloat(cursorday.getColumnIndex("timeZone"));
				
				int bpMood  = cursorday.getInt(cursorday.getColumnIndex("bpMood"));
				String temp  =cursorday.getString(cursorday.getColumnIndex("temp"));
				String weather = cursorday.getString(cursorday.getColumnIndex("weather"));
				String humidity = cursorday.getString(cursorday.getColumnIndex("humidity"));
				String visibility = cursorday.getString(cursorday.getColumnIndex("visibility"));
				int bpActivity = cursorday.getInt(cursorday.getColumnIndex("bpActivity"));
				String bpUsedUserid = cursorday.getString(cursorday.getColumnIndex("bpUsedUserid"));
				long NoteChangeTime = cursorday.getLong(cursorday.getColumnIndex("NoteChangeTime"));
				
				// A stored bpLevel of 0 is recomputed from the readings. Note the argument order
				// passed to getPressureLevel: diastolic first, then systolic.
				if (bpLevel == 0) {
					bpLevel = BPtest_PublicMethod.getPressureLevel((int)dia, (int)sys);
				}
				
				data.setBpMeasureID(bpMeasureID);
				data.setiHealthCloud(iHealthCloud);
				data.setSys(sys);
				data.setDia(dia);
				data.setBpLevel(bpLevel);
				data.setPulse(pulse);
				data.setIsIHB(isIHB);
				data.setWavelet(wavelet);
				data.setMeasureType(measureType);
				data.setBpMeasureDate(bpMeasureDate);
				data.setBpNote(bpNote);
				data.setDeviceType(deviceType);
				data.setBpmDeviceID(bpmDeviceID);
				data.setwHO(wHO);
				data.setChangeType(changeType);
				data.setLastChangeTime(lastChangeTime);
				data.setBpDataID(bpDataID);
				data.setDataCreatTime(dataCreatTime);
				
				data.setLat(Lat);
				data.setLon(Lon);
				data.setTimeZone(TimeZone);
				
				data.setBpMood(bpMood);
				data.setTemp(temp);
				data.setWeather(weather);
				data.setHumidity(humidity);
				data.setVisibility(visibility);
				data.setBpActivity(bpActivity);
				data.setUsedUserID(bpUsedUserid);
				data.setNoteChangeTime(NoteChangeTime);
				// Every loaded row starts unchecked for list selection.
				data.setListCheck(false);
				
				list_data.add(data);
				cursorday.moveToNext();
		}
	}
		
		/**
		 * Fills the lists with every account signed in on this phone (TB_UserInfo: user name,
		 * password, nickname, photo file), then tells handler Constants.DATA_DONE, or Constants.NO_ARROR when
		 * there is none.
		 */
		public void getMulitUser(Handler handler, List<String> list_name, List<String> list_psd,
				List<String> list_nickname, List<String> list_photo) {
			// moveToNext from the cursor's initial position visits every row. The four lists are
			// appended in step, so index i refers to the same account in each. The lists are not
			// cleared first.
			Cursor cursor = db.selectData("TB_UserInfo", null, null);
			if (cursor != null) {
				while (cursor.moveToNext()) {
					list_name.add(cursor.getString(cursor.getColumnIndex("UserName")));
					list_psd.add(cursor.getString(cursor.getColumnIndex("PassWord")));
					list_nickname.add(cursor.getString(cursor.getColumnIndex("Name")));
					list_photo.add(cursor.getString(cursor.getColumnIndex("Logo")));
				}
				cursor.close();
			}
			// The choice looks only at list_name after the loop. A caller passing a non-empty
			// list_name therefore gets DATA_DONE even when the table is empty.
			handler.sendEmptyMessage(list_name.isEmpty() ? Constants.NO_ARROR : Constants.DATA_DONE);
		}

		/**
		 * 按账号标识和token重建本地的token记录，并切换当前用户
		 */
		
		public void setMulitUserToken(final Handler handler,final List<String> identification_key,final List<String> thirdToken,final List<String> token,final List<String> regionHost){
			LogUtils.i("开始获取数据库信息：");
					// Work runs on ThreadManager's short pool. The four lists are read as parallel
					// lists indexed up to thirdToken.size(), so each needs at least that many
					// entries.
					ThreadManager.getShortPool().execute(new Runnable() {
				
				@Override
				public void run() {
					for (int i = 0; i < thirdToken.size(); i++) {
						// First pass: for each token, looks for a TB_USERTOKEN row whose stored ID
						// equals the bare token and removes that account's data before the tokens
						// are rewritten.
						String condition_old = "iHealthID='"+token.get(i).replace("'", "''")+"'";
						Cursor cursor_old = db.selectData("TB_USERTOKEN", null, condition_old);
						if (cursor_old.getCount()>0&&cursor_old!=null) {
							cursor_old.moveToFirst();
							String token_userName = cursor_old.getString(cursor_old.getColumnIndex("iHealthID"));
							if (cursor_old!=null) {
								cursor_old.close();
							}
							LogUtils.i("setUserinfo :"+token_userName);
							// The stored ID must contain a '/'. uname is the text before it, but
							// if the ID has any '.', everything before the last '.' is used
							// instead. For example, "bob/tok" gives "bob" and "bob/t.k" gives
							// "bob/t".
							String uname = token_userName.substring(0, token_userName.indexOf("/"));
							if (token_userName.contains(".")) {
								uname = token_userName.substring(0, token_userName.lastIndexOf("."));
							}
							
							LogUtils.i("userName  :"+uname+"--token_userName:"+token_userName);
							String update_username = "UserName ='" + uname.replace("'", "''")+"'";
							String update_lastname = "LastName ='" + token_userName.replace("'", "''")+"'";
							// Measurement rows are matched on LastName by the full stored ID only
							// for the two literal prefixes tested here. For any other prefix they
							// are matched by the bare user name.
							if (!uname.equals("sina")&&!uname.equals("qq")) {
								update_lastname = "LastName ='" + uname.replace("'", "''")+"'";
							}

							// Order: the token row goes first, then every measurement and history
							// table by LastName, then the unit and profile rows by UserName.
							db.deleteData("TB_USERTOKEN",condition_old);
							db.deleteData("TB_BPResult",update_lastname);
							db.deleteData("TB_BGResult",update_lastname);
							db.deleteData("TB_WEIGHTONLINERESULT",update_lastname);
							db.deleteData("TB_ACTIVITYRESULT",update_lastname);
							db.deleteData("TB_ACTIVITYRUNRESULT",update_lastname);
							db.deleteData("TB_ACTIVITYSMPRESULT",update_lastname);
							db.deleteData("TB_ACTIVITYSLEEPRESULT",update_lastname);
							db.deleteData("TB_ACTIVITYHourResult",update_lastname);
							db.deleteData("TB_ACTIVITYRUNHourResult",update_lastname);
							db.deleteData("TB_ACTIVITYSMPHourResult",update_lastname);
							db.deleteData("TB_ACTIVITYSLEEPHourResult",update_lastname);
							db.deleteData("TB_History_UploadSport",update_lastname);
							db.deleteData("TB_History_Upload",update_lastname);
							db.deleteData("TB_Spo2Result",update_lastname);
							db.deleteData("TB_Unit",update_username);
							db.deleteData("TB_UserInfo",update_username);
							
						}
					}
					
					 // Second pass: one UserTokenBean per index, with an ID of
					 // identification_key/token and Representative set to "None". Any existing row
					 // with that ID is deleted before the insert, so re-running does not duplicate
					 // rows.
					 final List<UserTokenBean> easy = new ArrayList<UserTokenBean>();
					 for (int i = 0; i < thirdToken.size(); i++) {
						 UserTokenBean bean = new UserTokenBean();
						 String iHealth_id = identification_key.get(i)+"/"+token.get(i);
						LogUtils.i("iHealth_id"+iHealth_id);
					    bean.setToken(token.get(i));
					    bean.iHealthID=identification_key.get(i)+"/"+token.get(i);
					    bean.setThirdToken(thirdToken.get(i));
					    bean.setRegionHost(regionHost.get(i));
					    String representative ="None";
					    bean.setRepresentative(representative);
					    
					    String condition = "iHealthID='"+(identification_key.get(i)+"/"+token.get(i)).replace("'", "''")+"'";
						Cursor cursor = db.selectData("TB_USERTOKEN", null, condition);
						if (cursor!=null&&cursor.getCount()>0) {
							// Replaces the shared static db before the delete. All DbUtils methods
							// use this new instance from then on.
							db= new DataBaseTools(UIUtils.getContext());
							db.deleteData("TB_USERTOKEN", condition);
							cursor.close();
						}
						db.addData("TB_USERTOKEN", bean);
						
					}
						// After 2000 ms on a Timer thread, publishes the token list and makes
						// index 0 the current user. The name, third token and region host are
						// saved to the Constants.ISLOGIN preferences, new_upload_bp is set to
						// true, and messages 2 and 15 go to shealthHandler. Index 0 must exist, or
						// get(0) throws.
						new Timer().schedule(new TimerTask() {
									
									@Override
									public void run() {
										LogUtils.i("overandNext");
										SharedPreferencesUtils.savePreferenceBoolean("new_upload_bp", true);
										AppsDeviceParameters.easy=easy;
										//改变当前用户
										AppsDeviceParameters.CurrentUser_Name=identification_key.get(0)+"/"+token.get(0);
										AppsDeviceParameters.CurrentUser_Name_thirdToken=thirdToken.get(0);
										AppsDeviceParameters.CurrentUser_Name_regionHost=regionHost.get(0);
										LogUtils.i("CurrentUser_Name  "+AppsDeviceParameters.CurrentUser_Name);
										SharedPreferencesUtils.savePreferenceString(
												Constants.ISLOGIN, "CurrentUser_Name",AppsDeviceParameters.CurrentUser_Name);
										SharedPreferencesUtils.savePreferenceString(
												Constants.ISLOGIN, "CurrentUser_Name_thirdToken",AppsDeviceParameters.CurrentUser_Name_thirdToken);
										SharedPreferencesUtils.savePreferenceString(
												Constants.ISLOGIN, "CurrentUser_Name_regionHost",AppsDeviceParameters.CurrentUser_Name_regionHost);
								
										AppsDeviceParameters.shealthHandler.obtainMessage(2).sendToTarget();
										
										AppsDeviceParameters.shealthHandler.obtainMessage(15).sendToTarget();
									}
								}, 2000);
					}
				
			});
			
		}
		/**
		 * 把旧账号的token和测量数据转到新用户名下
		 * @param handler
		 * @param bean 多用户信息
		 */
		
		public void getMulitUser(final Handler handler,final MulitUserInfoBean bean){
			ThreadManager.getShortPool().execute(new Runnable() {
				
				@Override
				public void run() {
					// The old account's tokens are re-stored under the new user name, and its
					// weight and blood-pressure rows are copied with the new owner.
					List<UserTokenBean> info_old = bean.getOldUserToken();
					String oldUser = bean.getOldIHealthID();
					// token_user is the part of the old ID after its first '/'. For example,
					// "alice/abc" gives "abc", and a bare "abc" with no slash stays "abc".
					String token_user = oldUser.substring(oldUser.indexOf("/")+1,oldUser.length());
					String USERNAME = bean.getUserName();
					// Reassigns the shared static db before inserting, which affects every later
					// caller.
					db =new DataBaseTools(UIUtils.getContext());
					for (int i = 0; i < info_old.size(); i++) {
						
						UserTokenBean tokenbean = new UserTokenBean();
						tokenbean= info_old.get(i);
						// iHealth is the owner value written into the copied rows: the new user
						// name, a slash, then this bean's token.
						String iHealth = USERNAME+"/"+tokenbean.getToken();
						
						LogUtils.i("zhuanzhangshuju:"+tokenbean.getToken());
						tokenbean.setCurrentUser(true);
						// UserNameUtils.PreFixUser rebuilds the stored ID from the old ID, the new
						// name and the token. Each inserted bean becomes the current user in turn,
						// so after the loop the globals describe the last bean in the list.
						tokenbean.iHealthID  = UserNameUtils.PreFixUser(tokenbean.iHealthID, USERNAME, tokenbean.token);
						db.addData("TB_USERTOKEN", tokenbean);
						AppsDeviceParameters.CurrentUser_Name = tokenbean.iHealthID;
						AppsDeviceParameters.CurrentUser_Name_regionHost = tokenbean.getRegionHost();
						AppsDeviceParameters.CurrentUser_Name_thirdToken = tokenbean.getThirdToken();
				
						final String updatename = token_user;
						final String user_n = USERNAME;
						final MulitUserInfoBean mulitbean = bean;
						
						
						// For each token bean, a nested pool task copies the measurement data.
						// These tasks lock on the shared bean, so their copies run one at a time
						// rather than interleaving inserts.
						ThreadManager.getShortPool().execute(new Runnable() {
							
							@Override
							public void run() {
								synchronized (mulitbean) {
								String lastname = updatename+"/";
								LogUtils.i("开始数据库");
								LogUtils.i("userName  :"+user_n+"--token_userName:"+updatename);

								Data_TB_WeightonLineResult hsdata = new Data_TB_WeightonLineResult();
								List<String> list = mulitbean.getListData();
								for (int i = 0; i < list.size(); i++) {
									hsdata=mulitbean.getHsdata().get(i);
									LogUtils.i("hs条数"+hsdata.toString());
									// A weight row is copied only if it is non-null and has a
									// nonzero PhoneCreateTime. Its LastName is set to iHealth
									// before the insert.
									if (hsdata!=null&&hsdata.getPhoneCreateTime()!=0) {
										hsdata.setLastName(iHealth);
										Boolean add_hs = db.addData("TB_WEIGHTONLINERESULT", hsdata);
										LogUtils.i("更新hs数据库结果"+add_hs);
									}	
								}
								
								//更新bp数据
								Data_TB_BPMeasureResult bpdata = new Data_TB_BPMeasureResult();
								for (int i = 0; i < mulitbean.getBpdata().size(); i++) {
									bpdata = mulitbean.getBpdata().get(i);
									if (bpdata!=null&&bpdata.dataCreatTime!=0) {
										bpdata.setiHealthCloud(iHealth);
										String me = "me";
										// setiHealthCloud has already changed the bean whether or
										// not it is inserted. It is inserted only when its
										// bpDataID with every "me" removed equals token_user plus
										// "/". For example, with token_user "abc", an ID of
										// "abc/me" becomes "abc/", matches, and is stored as
										// "abc/".
										if (lastname.equals(bpdata.bpDataID.replace(me, ""))) {
											bpdata.setBpDataID(bpdata.bpDataID.replace(me, ""));
											LogUtils.i("bpdata"+bpdata.getBpDataID()+"///"+bpdata.bpMeasureID);
											Boolean BB = db.addData("TB_BPResult", bpdata);
											LogUtils.i("更新bp数据库结果"+BB);
										}
										
									}	
								}	
								}
							}
						});
						
					}
				}
			});
		}
		/**
		 * 把当前用户未同步到shealth的bp数据发给shealthHandler
		 * @param list 已在shealth中的数据时间（毫秒）
		 */
		public void sendBpShealth(List<String> list){
			String shealthUser = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
			int isNew = 1;
			List<Data_TB_BPMeasureResult> sendList = new ArrayList<Data_TB_BPMeasureResult>();
			// Proceeds only when the preference shealth_username equals the current user.
			// Otherwise it logs and returns without posting anything.
			if (shealthUser.equals(AppsDeviceParameters.CurrentUser_Name)) {
				String condition = "iHealthCloud = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"' and "
						+"changeType"+" <> "+2;
				Cursor cursor = db.selectData("TB_BPResult", null, condition);
				if (cursor!=null&&cursor.getCount()>0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						Data_TB_BPMeasureResult result = new Data_TB_BPMeasureResult();
						long createTime = cursor.getLong(cursor.getColumnIndex("dataCreatTime"));
						// Rows whose bpDataID contains "shealth" are skipped, because they came
						// from the shealth side.
						if (!cursor.getString(cursor.getColumnIndex("bpDataID")).contains("shealth")) {
							//shealth中已有同一时间的数据则不再发送
							for (int i = 0; i < list.size(); i++) {
								// The list holds millisecond times while dataCreatTime is compared
								// after dividing by 1000. For example, "1500000000000" matches a
								// row with 1500000000. Setting i to the list size ends the scan on
								// the first match, so isNew stays 0.
								if (createTime == StringUtils.String2L(list.get(i))/1000L) {
									i = list.size();
									isNew = 0;
								} else {
									isNew = 1;
								}
							}
							if (isNew != 0) {
								result.setBpNote(cursor.getString(cursor.getColumnIndex("bpNote")));
								result.setDataCreatTime(cursor.getLong(cursor.getColumnIndex("dataCreatTime")));
								result.setBpMeasureDate(cursor.getLong(cursor.getColumnIndex("bpMeasureDate")));
								LogUtils.i("--"+cursor.getLong(cursor.getColumnIndex("bpMeasureDate")));
								result.setDia(cursor.getFloat(cursor.getColumnIndex("dia")));
								result.setSys(cursor.getInt(cursor.getColumnIndex("sys")));
								result.setPulse(cursor.getInt(cursor.getColumnIndex("pulse")));
								result.setTimeZone(cursor.getFloat(cursor.getColumnIndex("timeZone")));
								sendList.add(result);
							}
						}
						cursor.moveToNext();
					}
					// The list is posted whenever the query returned rows, even if every row was
					// filtered out and the list is empty.
					AppsDeviceParameters.shealthHandler.obtainMessage(ShealthHandler.SHEALTH_INSERT_BP_LIST, sendList).sendToTarget();
					cursor.close();
					return;
				}
				LogUtils.i("本地bp没有数据");
				return;
			}
			LogUtils.i("shealth 没有授权当前用户");
		}
		/**
		 * 把当前用户未同步到shealth的hs数据发给shealthHandler
		 * @param list 已在shealth中的数据时间（毫秒）
		 */
		public void sendHsShealth(List<String> list){
			// Weight counterpart of sendBpShealth. It uses the same authorised-user check, but
			// compares MeasureTime and filters on PhoneDataID.
			String shealthUser = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
			int isNew = 1;
			if (shealthUser.equals(AppsDeviceParameters.CurrentUser_Name)) {
				List<Data_TB_WeightonLineResult> sendList = new ArrayList<Data_TB_WeightonLineResult>();
				String condition = "iHealthID = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"' and "
						+"ChangeType"+" <> "+2;
				Cursor cursor = db.selectData("TB_WEIGHTONLINERESULT", null, condition);
				if (cursor!=null&&cursor.getCount()>0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						Data_TB_WeightonLineResult result = new Data_TB_WeightonLineResult();
						long measureTime = cursor.getLong(cursor.getColumnIndex("MeasureTime"));
						if (!cursor.getString(cursor.getColumnIndex("PhoneDataID")).contains("shealth")) {
							//shealth中已有同一时间的数据则不再发送
							for (int i = 0; i < list.size(); i++) {
								// A row is skipped when its MeasureTime equals some list entry
								// divided by 1000. The break-by-assignment works as in
								// sendBpShealth.
								if (measureTime == StringUtils.String2L(list.get(i))/1000L) {
									i = list.size();
									isNew = 0;
								} else {
									isNew = 1;
								}
							}
							if (isNew != 0) {
								result.setNote(cursor.getString(cursor.getColumnIndex("Note")));
								result.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("PhoneCreateTime")));
								result.setMeasureTime(cursor.getLong(cursor.getColumnIndex("MeasureTime")));
								result.setWeightValue(cursor.getFloat(cursor.getColumnIndex("WeightValue")));
								result.setTimeZone(cursor.getFloat(cursor.getColumnIndex("TimeZone")));
								sendList.add(result);
							}
						}
						cursor.moveToNext();
					}
					for (int i = 0; i < sendList.size(); i++) {
						LogUtils.i("132-"+sendList.get(i).getMeasureTime());
					}
					// The weight list is posted under SHEALTH_INSERT_HS_LIST whenever the query
					// returned rows, even if all of them were filtered out.
					AppsDeviceParameters.shealthHandler.obtainMessage(ShealthHandler.SHEALTH_INSERT_HS_LIST, sendList).sendToTarget();
					cursor.close();
					return;
				}
				LogUtils.i("本地hs没有数据");
				return;
			}
			LogUtils.i("shealth 没有授权当前用户");
		}
		/**
		 * 把当前用户未同步到shealth的血氧数据发给shealthHandler
		 * @param list 已在shealth中的数据时间（毫秒）
		 */
		public void sendPoShealth(List<String> list){
			// SpO2 counterpart. It uses the same authorisation check, duplicate test and shealth
			// filtering on PhoneDataID, and copies note, times, time zone, Result and PR.
			String shealthUser = SharedPreferencesUtils.getPreferenceString(Constants.ISLOGIN, "shealth_username");
			int isNew = 1;
			if (shealthUser.equals(AppsDeviceParameters.CurrentUser_Name)) {
				List<Data_TB_Spo2Result> sendList = new ArrayList<Data_TB_Spo2Result>();
				String condition = "iHealthID = '"+AppsDeviceParameters.CurrentUser_Name.replace("'", "''")+"'and "
						+"ChangeType"+"<>2";
				Cursor cursor = db.selectData("TB_Spo2Result", null, condition);
				if (cursor!=null&&cursor.getCount()>0) {
					cursor.moveToFirst();
					while (!cursor.isAfterLast()) {
						Data_TB_Spo2Result result = new Data_TB_Spo2Result();
						long measureTime = cursor.getLong(cursor.getColumnIndex("MeasureTime"));
						if (!cursor.getString(cursor.getColumnIndex("PhoneDataID")).contains("shealth")) {
							//shealth中已有同一时间的数据则不再发送
							for (int i = 0; i < list.size(); i++) {
								// Divides the millisecond list entry by 1000 before comparing it
								// with MeasureTime. A match keeps the row out of sendList.
								if (measureTime == StringUtils.String2L(list.get(i))/1000L) {
									i = list.size();
									isNew = 0;
								} else {
									isNew = 1;
								}
							}
							if (isNew != 0) {
								result.setNote(cursor.getString(cursor.getColumnIndex("Note")));
								result.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("PhoneCreateTime")));
								result.setMeasureTime(cursor.getLong(cursor.getColumnIndex("MeasureTime")));
								result.setTimeZone(cursor.getFloat(cursor.getColumnIndex("TimeZone")));
								result.setResult(cursor.getInt(cursor.getColumnIndex("Result")));
								result.setPR(cursor.getInt(cursor.getColumnIndex("PR")));
								sendList.add(result);
							}
						}
						cursor.moveToNext();
					}
					// The list is posted under SHEALTH_INSERT_PO_LIST once the scan ends, even if
					// it is empty.
					AppsDeviceParameters.shealthHandler.obtainMessage(ShealthHandler.SHEALTH_INSERT_PO_LIST, sendList).sendToTarget();
					cursor.close();
					return;
				}
				LogUtils.i("本地po没有数据");
				return;
			}
			LogUtils.i("shealth 没有授权当前用户");
		}
}
