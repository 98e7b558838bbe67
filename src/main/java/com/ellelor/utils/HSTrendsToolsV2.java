/*
 * Loads the current user's scale readings from the local database and turns them into per-bucket
 * chart statistics. getHSTrendsDate picks a time window by style ID, queries TB_WEIGHTONLINERESULT
 * and returns the rows oldest first. dealWithForDay folds those rows into a fixed number of
 * buckets (7, 30 or 12), summing, counting and tracking the max and min of six metrics, then
 * averages each bucket and writes the range over the whole chart into the last bucket.
 * getAllDataRang instead makes one bucket per reading, and dealWithForAverage gives a single mean
 * weight. The only shared state is the static database helper, which is created on the first query
 * and reused afterwards.
 */
package com.ellelor.utils;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class HSTrendsToolsV2 {

    /**
     * Created lazily by getHSTrendsDate with the first Context it receives, then reused by every
     * later query.
     */
    private static DataBaseTools db = null;
    private static final String TAG="HSTrendsToolsV2";
    /**
     * 计算Weight平均值，平均值的分母是测量过的不为0的次数，而不是测量天数
     *
     * @param MeasureType 0:List曲线 1:周 2:月 3:年（此处未使用）
     * @param datas  测量记录
     * @return 平均值，没有不为0的测量时为0
     */
    public static float dealWithForAverage(Context context,int MeasureType,
                                           ArrayList<Data_TB_WeightonLineResult> datas) {
        // Readings of 0 add nothing to the sum and are not counted, so a missing measurement does
        // not pull the mean down. Example: weights 70, 0, 72 give sum 142 and count 2, so the
        // result is 71.
        float result;
        float sum=0.0f;
        float measureNum=0.0f;
        for (int i=0;i<datas.size();i++){
            sum+=datas.get(i).getWeightValue();
            if(datas.get(i).getWeightValue()>0){
                measureNum++;
            }
        }
        // An empty list, or one with no positive weights, returns 0 instead of dividing by a zero
        // count.
        if(measureNum>0){
            result=sum/measureNum;
        }else {
            result=0;
        }

        return result;
    }

    /**
     * 根据Weight数据处理成HS曲线的天数工具方法，返回LinkedHashMap<Integer, HSTrends>
     *
     * @param MeasureType 0:List曲线 1:周 2:月 3:年
     * @param datas       用Weight的数据处理趋势线
     * @return LinkedHashMap
     */
    public static LinkedHashMap<Integer, HSTrends> dealWithForDay(Context context,
                                                                  int MeasureType,
                                                                  ArrayList<Data_TB_WeightonLineResult> datas) {

        // Keys are bucket indexes from 0 to count-1. LinkedHashMap keeps insertion order, so the
        // later averaging loop visits the buckets in index order and reaches the last bucket after
        // all the others.
        LinkedHashMap<Integer, HSTrends> trends = new LinkedHashMap<Integer, HSTrends>();
        int count = 0;
        // Any other MeasureType leaves count at 0, so no buckets are created, every lookup below
        // returns null and an empty map is returned.
        switch (MeasureType) {
            case 0:
                count = 7;
                break;
            case 1:
                count = 7;
                break;
            case 2:
                count = 30;
                break;
            case 3:
                count = 12;
                break;
        }
        // Every bucket is created up front, so an index with no readings still appears in the
        // result, holding zeros.
        for (int i = 0; i < count; i++) {
            trends.put(i, new HSTrends());
        }

        long ts = 0;
        int index = 0;

        for (int i = 0; i < datas.size(); i++) {
            Data_TB_WeightonLineResult data = datas.get(i);
            ts = data.getMeasureTime();

            String time = PublicMethod.TS2String(ts);

            // For the list chart the bucket is simply the reading's position in the list.
            // getHSTrendsDate returns at most 7 rows for style 0, which fills indexes 0 to 6. Any
            // further rows get a null bucket and are skipped.
            if (MeasureType == 0) {
                index = i;
            } else if (MeasureType == 1 || MeasureType == 2) {
                // Both the reading's time and the current time are cut to midnight of their
                // calendar day by going through a formatted string, so d2 is a whole number of
                // calendar days. Math.round absorbs any remainder that is not a whole day.
                String[] lastTime = time.split(" ");
                long d1ts = PublicMethod.String2TS(lastTime[0] + " " + "00:00:00");

                String nowTime = PublicMethod
                        .TS2String(System.currentTimeMillis() / 1000);
                String[] nT = nowTime.split(" ");
                long d2ts = PublicMethod.String2TS(nT[0] + " " + "00:00:00");

                long d2 = d2ts - d1ts;
                d2 = Math.round(d2 / (60 * 60 * 24.0));

                index = (int) d2;
                // Counts back from the last bucket, so today lands in bucket count-1. Example,
                // week view: a reading from 2 days ago gives d2 = 2, so index = 7 - 2 - 1 = 4. A
                // reading older than the window gives a negative index, and one dated after today
                // gives an index of count or more. Either way there is no such key, and the
                // reading is skipped at the null check.
                index = count - index - 1;

            } else if (MeasureType == 3) {
                index = PublicMethod.getIndex(ts, count);
            }

            // Looking up a missing Integer key returns null rather than throwing, so out-of-range
            // indexes end up at the mt != null check.
            HSTrends mt = null;
            try {
                mt = trends.get(index);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            if (mt != null) {
                // Only positive values are summed and counted, which keeps zero or absent metrics
                // out of the bucket averages computed later.
                if (data.getWeightValue() > 0) {
                    mt.setWeight_Sum(data.getWeightValue() + mt.getWeight_Sum());
                    mt.setWeight_Num(mt.getWeight_Num() + 1);
                }

                if (data.getBMI() > 0) {
                    mt.setBMI_Sum(data.getBMI() + mt.getBMI_Sum());
                    mt.setBMI_Num(mt.getBMI_Num() + 1);
                }

                if (data.getFatValue() > 0) {
                    mt.setBodyFat_Sum(data.getFatValue() + mt.getBodyFat_Sum());
                    mt.setBodyFat_Num(mt.getBodyFat_Num() + 1);
                }
                if (data.getWaterValue() > 0) {
                    mt.setBodyWater_Sum(data.getWaterValue() + mt.getBodyWater_Sum());
                    mt.setBodyWater_Num(mt.getBodyWater_Num() + 1);
                }

                if (data.getMuscaleValue() > 0) {
                    mt.setMuscleMass_Sum(data.getMuscaleValue() + mt.getMuscleMass_Sum());
                    mt.setMuscleMass_Num(mt.getMuscleMass_Num() + 1);
                }

                if (data.getBoneValue() > 0) {
                    mt.setBoneMass_Sum(data.getBoneValue() + mt.getBoneMass_Sum());
                    mt.setBoneMass_Num(mt.getBoneMass_Num() + 1);
                }

                //最大最小值不受measureNum=0的影响
                // max的判断
                if (mt.getWeight_Max() < data.getWeightValue()) {
                    mt.setWeight_Max(data.getWeightValue());
                }
                if (data.getWeightValue() != 0) {
                    if (mt.getWeight_Min() == 0
                            || mt.getWeight_Min() > data.getWeightValue()) {
                        mt.setWeight_Min(data.getWeightValue());
                    }

                }
                if (mt.getBMI_Max() < data.getBMI()) {
                    mt.setBMI_Max(data.getBMI());
                }
                // min的判断
                if (data.getBMI() != 0) {
                    if (mt.getBMI_Min() == 0 || mt.getBMI_Min() > data.getBMI()) {
                        mt.setBMI_Min(data.getBMI());
                    }
                }
                if (mt.getBodyFat_Max() < data.getFatValue()) {
                    mt.setBodyFat_Max(data.getFatValue());
                }
                // min的判断
                if (data.getFatValue() != 0) {
                    if (mt.getBodyFat_Min() == 0
                            || mt.getBodyFat_Min() > data.getFatValue()) {
                        mt.setBodyFat_Min(data.getFatValue());
                    }
                }
                if (mt.getBodyWater_Max() < data.getWaterValue()) {
                    mt.setBodyWater_Max(data.getWaterValue());
                }

                // min的判断
                if (data.getWaterValue() != 0) {
                    if (mt.getBodyWater_Min() == 0 || mt.getBodyWater_Min() > data.getWaterValue()) {
                        mt.setBodyWater_Min(data.getWaterValue());
                    }
                }
                if (mt.getMuscleMass_Max() < data.getMuscaleValue()) {
                    mt.setMuscleMass_Max(data.getMuscaleValue());
                }
                if (data.getMuscaleValue() != 0) {
                    if (mt.getMuscleMass_Min() == 0
                            || mt.getMuscleMass_Min() > data.getMuscaleValue()) {
                        mt.setMuscleMass_Min(data.getMuscaleValue());
                    }
                }
                if (mt.getBoneMass_Max() < data.getBoneValue()) {
                    mt.setBoneMass_Max(data.getBoneValue());
                }
                if (data.getBoneValue() != 0) {
                    if (mt.getBoneMass_Min() == 0
                            || mt.getBoneMass_Min() > data.getBoneValue()) {
                        mt.setBoneMass_Min(data.getBoneValue());
                    }
                }

                // Overwritten by each reading that falls in this bucket. With oldest-first input,
                // TS ends up holding the bucket's newest reading time.
                mt.TS = data.getMeasureTime();
            }
        }

        //开始计算平均值
        float measureNum = 0;

        //集合中所有的最大值，求出最大值，最小值
        float weightMax=0;
        float weightMin=0;
        float bmiMax=0;
        float bmiMin = 0;
        float fatMax = 0;
        float fatMin=0;
        float waterMax=0;
        float waterMin=0;
        float muscleMax=0;
        float muscleMin=0;
        float boneMax=0;
        float boneMin = 0;


        // Each bucket's mean is its sum divided by its positive-reading count. Buckets with a
        // count of 0 keep an average of 0 and are left out of the chart-wide max and min below.
        for (Map.Entry<Integer, HSTrends> e : trends.entrySet()) {
            HSTrends mt = e.getValue();

            if (mt.getWeight_Num() > 0) {
                measureNum = mt.getWeight_Num();
                mt.setWeight_Average(mt.getWeight_Sum() / measureNum);
                if(weightMax < mt.getWeight_Max()){
                    weightMax = mt.getWeight_Max();
                }
                // 0 again means "not set", so the first bucket with readings sets the chart-wide
                // minimum and later buckets can only lower it.
                if(weightMin == 0||weightMin>mt.getWeight_Min()){
                    weightMin = mt.getWeight_Min();
                }
            }
            if (mt.getBMI_Num() > 0) {
                measureNum = mt.getBMI_Num();
                mt.setBMI_Average(mt.getBMI_Sum() / measureNum);
                if(bmiMax <mt.getBMI_Max()){
                    bmiMax =mt.getBMI_Max();
                }
                if(bmiMin ==0 ||bmiMin >mt.getBMI_Min()){
                    bmiMin =mt.getBMI_Min();
                }
            }
            if (mt.getBodyFat_Num() > 0) {
                measureNum = mt.getBodyFat_Num();
                mt.setBodyFat_Average(mt.getBodyFat_Sum() / measureNum);
                if(fatMax <mt.getBodyFat_Max()){
                    fatMax =mt.getBodyFat_Max();
                }
                // A bucket can have positive readings yet a stored min of 0 only if its min was
                // never set. The extra check keeps such a 0 from becoming the chart-wide minimum.
                if(mt.getBodyFat_Min() !=0){
                    if(fatMin ==0 ||fatMin >mt.getBodyFat_Min()){
                        fatMin =mt.getBodyFat_Min();
                    }
                }
            }
            if (mt.getBodyWater_Num() > 0) {
                measureNum = mt.getBodyWater_Num();
                mt.setBodyWater_Average(mt.getBodyWater_Sum() / measureNum);
                if(waterMax <mt.getBodyWater_Max()){
                    waterMax =mt.getBodyWater_Max();
                }
                if(mt.getBodyWater_Min() !=0){
                    if(waterMin ==0 ||waterMin >mt.getBodyWater_Min()){
                        waterMin =mt.getBodyWater_Min();
                    }
                }
            }
            if (mt.getMuscleMass_Num() > 0) {
                measureNum = mt.getMuscleMass_Num();
                mt.setMuscleMass_Average(mt.getMuscleMass_Sum() / measureNum);
                if(muscleMax <mt.getMuscleMass_Max()){
                    muscleMax =mt.getMuscleMass_Max();
                }
                if(mt.getMuscleMass_Min() !=0){
                    if(muscleMin ==0 ||muscleMin >mt.getMuscleMass_Min()){
                        muscleMin =mt.getMuscleMass_Min();
                    }
                }
            }
            if (mt.getBoneMass_Num() > 0) {
                measureNum = mt.getBoneMass_Num();
                mt.setBoneMass_Average(mt.getBoneMass_Sum() / measureNum);
                if(boneMax <mt.getBoneMass_Max()){
                    boneMax =mt.getBoneMass_Max();
                }
                if(mt.getBoneMass_Min() !=0){
                    if(boneMin ==0 ||boneMin >mt.getBoneMass_Min()){
                        boneMin =mt.getBoneMass_Min();
                    }
                }
            }

            // The last bucket's own max and min are replaced by the chart-wide range gathered over
            // all buckets, while its sums and averages stay its own. Example: week buckets with
            // weight max 72 and 70 leave weight max 72 in bucket 6. This runs only after every
            // earlier bucket has been visited, because keys are iterated in order.
            if ((count-1)== e.getKey()){//如果怎计算到最后一个，我们把他用来装最大值，最小值
                mt.setWeight_Max(weightMax);
                mt.setWeight_Min(weightMin);
                if (datas.size() > 0) {
                    // The last element of the input list is the newest reading when the list comes
                    // oldest first, as getHSTrendsDate returns it.
                    Data_TB_WeightonLineResult data_TB_weightonLineResult =datas.get(datas.size()-1);
                    mt.setWeight_last(data_TB_weightonLineResult.getWeightValue());
                }
                mt.setBMI_Max(bmiMax);
                mt.setBMI_Min(bmiMin);
                mt.setBodyFat_Max(fatMax);
                mt.setBodyFat_Min(fatMin);

                mt.setBodyWater_Max(waterMax);
                mt.setBodyWater_Min(waterMin);

                mt.setMuscleMass_Max(muscleMax);
                mt.setMuscleMass_Min(muscleMin);

                mt.setBoneMass_Max(boneMax);
                mt.setBoneMass_Min(boneMin);

                Log.i(TAG,"--------------打印计算后的平均值极值--------------");
            }

        }

        //trends中的每一项的最大值，最小值
        return trends;
    }

    /**
     * 根据Weight数据每条记录生成一项，最后一项装各个指标的最大值、最小值
     * @param datas 用Weight的数据处理趋势线
     * @return LinkedHashMap
     */
    public static  LinkedHashMap<Integer, HSTrends> getAllDataRang(Context context, ArrayList<Data_TB_WeightonLineResult> datas){
        // One bucket per reading, keyed by its list position. The *_Average fields hold that
        // reading's raw values rather than means, and sums and counts stay 0.
        LinkedHashMap<Integer, HSTrends> trends = new LinkedHashMap<Integer, HSTrends>();
        int count = datas.size();

        for (int i = 0; i < datas.size(); i++) {
            trends.put(i, new HSTrends());
        }

        float weightMax=0;
        float weightMin=0;

        float bmiMax=0;
        float bmiMin = 0;

        float fatMax = 0;
        float fatMin=0;

        float waterMax = 0;
        float waterMin=0;

        float muscleMax=0;
        float muscleMin=0;

        float boneMax=0;
        float boneMin = 0;

        for (int i = 0; i < datas.size(); i++) {
            Data_TB_WeightonLineResult data = datas.get(i);

            HSTrends mt = null;
            try {
                mt = trends.get(i);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }

            if (mt != null) {
                mt.weight_Average = data.getWeightValue();
                mt.BMI_Average = data.getBMI();
                mt.TS = data.getMeasureTime();

                mt.bodyFat_Average = data.getFatValue();
                mt.bodyWater_Average = data.getWaterValue();
                mt.muscleMass_Average = data.getMuscaleValue();
                mt.boneMass_Average = data.getBoneValue();

                // A 0 max is replaced by any value, otherwise only by a larger one, so max behaves
                // as a plain running maximum over non-negative readings.
                if(weightMax == 0){
                    weightMax = data.getWeightValue();
                }else if(weightMax<data.getWeightValue()){
                    weightMax = data.getWeightValue();
                }

                // 0 marks "not set". Once the min is nonzero, zero readings are skipped, so a
                // missing metric cannot become the minimum. Example: weights 0, 70, 68 give min 0,
                // then 70, then 68.
                if(weightMin == 0){
                    weightMin = data.getWeightValue();
                }else if(data.getWeightValue()!=0 && weightMin>data.getWeightValue()){
                    weightMin = data.getWeightValue();
                }

                if(bmiMin == 0){
                    bmiMin = data.getBMI();
                }else if(data.getBMI()!=0 && bmiMin>data.getBMI()){
                    bmiMin = data.getBMI();
                }

                if(bmiMax == 0){
                    bmiMax = data.getBMI();
                }else if(bmiMax<data.getBMI()){
                    bmiMax = data.getBMI();
                }

                if(fatMax == 0){
                    fatMax = data.getFatValue();
                }else if(fatMax<data.getFatValue()){
                    fatMax = data.getFatValue();
                }

                if(fatMin == 0){
                    fatMin = data.getFatValue();
                }else if(data.getFatValue()!=0 && fatMin>data.getFatValue()){
                    fatMin = data.getFatValue();
                }

                if(waterMax == 0){
                    waterMax = data.getWaterValue();
                }else if(waterMax<data.getWaterValue()){
                    waterMax = data.getWaterValue();
                }

                if(waterMin == 0){
                    waterMin = data.getWaterValue();
                }else if(data.getWaterValue()!=0 && waterMin>data.getWaterValue()){
                    waterMin = data.getWaterValue();
                }

                if(muscleMax == 0){
                    muscleMax = data.getMuscaleValue();
                }else if(muscleMax<data.getMuscaleValue()){
                    muscleMax = data.getMuscaleValue();
                }

                if(muscleMin == 0){
                    muscleMin = data.getMuscaleValue();
                }else if(data.getMuscaleValue()!=0 && muscleMin>data.getMuscaleValue()){
                    muscleMin = data.getMuscaleValue();
                }

                if(boneMax == 0){
                    boneMax = data.getBoneValue();
                }else if(boneMax<data.getBoneValue()){
                    boneMax = data.getBoneValue();
                }

                if(boneMin == 0){
                    boneMin = data.getBoneValue();
                }else if(data.getBoneValue()!=0 && boneMin>data.getBoneValue()){
                    boneMin = data.getBoneValue();
                }

                // Runs only for the final reading. Because the map has exactly one bucket per
                // reading, trends.size()-1 is that same reading's bucket, and it gains the range
                // over the whole list. An empty list never enters the loop and yields an empty
                // map.
                if (count-1 == i){//如果怎计算到最后一个，我们把他用来装最大值，最小值
                    HSTrends hsTrends = trends.get(trends.size()-1);
                    hsTrends.weight_Max = weightMax;
                    hsTrends.weight_Min = weightMin;

                    hsTrends.BMI_Max = bmiMax;
                    hsTrends.BMI_Min = bmiMin;

                    hsTrends.bodyFat_Max = fatMax;
                    hsTrends.bodyFat_Min = fatMin;

                    hsTrends.bodyWater_Max = waterMax;
                    hsTrends.bodyWater_Min = waterMin;

                    hsTrends.muscleMass_Max = muscleMax;
                    hsTrends.muscleMass_Min = muscleMin;

                    hsTrends.boneMass_Max = boneMax;
                    hsTrends.boneMass_Min = boneMin;
                }

            }
        }
        return trends;
    }

    /**
     * 根据时间来查询数据库，返回处理后的Weight；STYLEID  0:List曲线（最近7条）  1:周 2:月 3:年
     *
     * @param style_ID
     * @return ArrayList
     */
    public static ArrayList<Data_TB_WeightonLineResult> getHSTrendsDate(Context context,int style_ID) {
        ArrayList<Data_TB_WeightonLineResult> datas = new ArrayList<Data_TB_WeightonLineResult>();
        ArrayList<Data_TB_WeightonLineResult> dataSort = new ArrayList<Data_TB_WeightonLineResult>();

        // Unix time in seconds, the same unit the MeasureTime comparison and PublicMethod
        // conversions use here.
        long current = System.currentTimeMillis() / 1000;
        long oneTime = 0;
        // The cut-off is 23:59:59 of today's date minus 7 days, and the query uses ">", so the
        // earliest reading kept falls on the first second of six days ago. That covers today plus
        // the six days before it, matching the 7 week buckets that dealWithForDay fills with day
        // offsets 0 to 6.
        if (style_ID == 1) {// 一周
            String[] nowTime = PublicMethod.TS2String(current).split(" ");
            oneTime = PublicMethod.String2TS(nowTime[0] + " " + "23:59:59")
                    - (3600 * 24) * 7;
        } else if (style_ID == 2) {// 一月
            String[] nowTime = PublicMethod.TS2String(current).split(" ");
            // Same rule with 30 days: today and the 29 days before it, one per month bucket.
            oneTime = PublicMethod.String2TS(nowTime[0] + " " + "23:59:59")
                    - (3600 * 24) * 30;
        } else if (style_ID == 3) {// 一年
            oneTime = PublicMethod.getOneYearAgo(current);
        }

        // Styles other than 1, 2 and 3 leave oneTime at 0, so the query takes every reading whose
        // MeasureTime is above 0.
        if (db == null) {
            db = new DataBaseTools(context);
        }
        Cursor cursor = null;
        try {
            // Single quotes in the user name are doubled so the name stays inside the SQL string
            // literal. Rows whose ChangeType is 2 are excluded, and the rows are sorted newest
            // first.
            String conditionStr = "iHealthID = '" + AppsDeviceParameters.CurrentUser_Name.replace("'", "''") + "' and " +
                    "MeasureTime" + " > "
                    + oneTime + " and " + "ChangeType" + " <> "+ 2 + " Order By " +
                    "MeasureTime" + " Desc";
            Log.i(TAG, "HS趋势图取数条件 conditionStr = " + conditionStr);
            cursor = db.selectData(
                    "TB_WEIGHTONLINERESULT",
                    null, conditionStr);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    // Walking from the last row backwards reverses the descending sort, so datas
                    // is filled oldest first. The bucket code relies on that order for TS and
                    // weight_last.
                    cursor.moveToLast();
                    while (!cursor.isBeforeFirst()) {
                        Data_TB_WeightonLineResult data = new Data_TB_WeightonLineResult();
                        data.setMeasureTime(cursor.getLong(cursor
                                .getColumnIndex("MeasureTime")));
                        data.setWeightValue(cursor.getFloat(cursor
                                .getColumnIndex("WeightValue")));
                        data.setFatValue(cursor.getFloat(cursor
                                .getColumnIndex("FatValue")));
                        data.setBoneValue(cursor.getFloat(cursor
                                .getColumnIndex("BoneValue")));
                        data.setWaterValue(cursor.getFloat(cursor
                                .getColumnIndex("WaterValue")));
                        data.setMuscaleValue(cursor.getFloat(cursor
                                .getColumnIndex("MuscaleValue")));

                        data.setDCI(cursor.getFloat(cursor
                                .getColumnIndex("DCI")));
                        data.setVisceraFatLevel(cursor.getInt(cursor
                                .getColumnIndex("VisceraFatLevel")));
                        data.setNote(cursor.getString(cursor.getColumnIndex("Note")));
                        data.setNoteTS(cursor.getLong(cursor.getColumnIndex("NoteTS")));

                        data.setBMI(cursor.getFloat(cursor
                                .getColumnIndex("BMI")));
                        data.setMeasureType(cursor.getInt(cursor
                                .getColumnIndex("MeasureType")));
                        data.setChangeType(cursor.getInt(cursor
                                .getColumnIndex("ChangeType")));
                        data.setMood(cursor.getInt(cursor.getColumnIndex("Mood")));
                        data.setiHealthID(cursor.getString(cursor.getColumnIndex("iHealthID")));
                        data.setLastChangeTime(cursor.getLong(cursor.getColumnIndex("LastChangeTime")));

                        data.setLat(cursor.getDouble(cursor.getColumnIndex("Lat")));
                        data.setLon(cursor.getDouble(cursor.getColumnIndex("Lon")));

                        data.setMeasureTime(cursor.getLong(cursor.getColumnIndex("MeasureTime")));
                        data.setMechineDeviceID(cursor.getString(cursor.getColumnIndex("MechineDeviceID")));
                        data.setMechineType(cursor.getString(cursor.getColumnIndex("MechineType")));
                        data.setPhoneCreateTime(cursor.getLong(cursor.getColumnIndex("PhoneCreateTime")));
                        data.setPhoneDataID(cursor.getString(cursor.getColumnIndex("PhoneDataID")));
                        data.setTimeZone(cursor.getFloat(cursor.getColumnIndex("TimeZone")));
                        data.setActivity(cursor.getInt(cursor.getColumnIndex("Activity")));

                        data.setHumidity(cursor.getString(cursor.getColumnIndex("humidity")));
                        data.setTemp(cursor.getString(cursor.getColumnIndex("temp")));
                        data.setVisibility(cursor.getString(cursor.getColumnIndex("visibility")));
                        data.setWeather(cursor.getString(cursor.getColumnIndex("weather")));
                        data.setUsedUserid(cursor.getString(cursor.getColumnIndex("UsedUserid")));

                        data.setIsMeVisiable(cursor.getInt(cursor.getColumnIndex("isMeVisiable")));

                        datas.add(data);
                        cursor.moveToPrevious();
                    }

                    // List曲线只保留最近7条
                    if (style_ID == 0) {
                        if (datas != null && datas.size() > 7) {
                            // The bound datas.size() - 7 stays fixed because datas is not changed
                            // inside this loop.
                            for (int i = datas.size() - 1; i >= datas.size() - 7; i--) {
                                dataSort.add(datas.get(i));
                            }
                        } else {
                            for (int i1 = datas.size() - 1; i1 >= 0; i1--) {
                                dataSort.add(datas.get(i1));
                            }
                        }
                        datas.clear();
                        if (dataSort != null && dataSort.size() > 0) {
                            for (int i = dataSort.size() - 1; i >= 0; i--) {
                                datas.add(dataSort.get(i));
                            }
                        }
                    }
                }
            }

        } catch (Exception e) {
            // Any failure is only printed, so the caller receives whatever rows were read before
            // it, possibly none.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }

        return datas;

    }



    /**
     * One chart bucket of weight readings. Sums, maxima, minima and averages are floats, counts are
     * ints; a minimum of 0 means no reading yet. The last bucket of a map also carries the range
     * over the whole chart and the newest weight.
     */
    public static class HSTrends {
        /**
         * Measurement time of the newest reading placed in this bucket by dealWithForDay, or of
         * the reading itself in getAllDataRang.
         */
        long TS;
        /**
         * Set only on the last bucket by dealWithForDay, and only when the input list is not
         * empty.
         */
        float weight_last;
        /**
         * These fields are package-visible, and getAllDataRang writes them directly instead of
         * going through the setters.
         */
        float weight_Sum, weight_Max, weight_Min, weight_Average;
        int weight_Num;
        float BMI_Sum, BMI_Max, BMI_Min, BMI_Average;
        int BMI_Num;
        float bodyFat_Sum, bodyFat_Max, bodyFat_Min, bodyFat_Average;
        int bodyFat_Num;
        float bodyWater_Sum, bodyWater_Max, bodyWater_Min, bodyWater_Average;
        int bodyWater_Num;
        float muscleMass_Sum, muscleMass_Max, muscleMass_Min, muscleMass_Average;
        int muscleMass_Num;
        float boneMass_Sum, boneMass_Max, boneMass_Min, boneMass_Average;
        int boneMass_Num;

        public long getTS() {
            return TS;
        }

        public void setWeight_last(float weight_last) {
            this.weight_last = weight_last;
        }

        public float getWeight_Sum() {
            return weight_Sum;
        }

        public void setWeight_Sum(float weight_Sum) {
            this.weight_Sum = weight_Sum;
        }

        public int getWeight_Num() {
            return weight_Num;
        }

        public void setWeight_Num(int weight_Num) {
            this.weight_Num = weight_Num;
        }

        public float getWeight_Max() {
            return weight_Max;
        }

        public void setWeight_Max(float weight_Max) {
            this.weight_Max = weight_Max;
        }

        public float getWeight_Min() {
            return weight_Min;
        }

        public void setWeight_Min(float weight_Min) {
            this.weight_Min = weight_Min;
        }

        public float getWeight_Average() {
            return weight_Average;
        }

        public void setWeight_Average(float weight_Average) {
            this.weight_Average = weight_Average;
        }

        public float getBMI_Sum() {
            return BMI_Sum;
        }

        public void setBMI_Sum(float BMI_Sum) {
            this.BMI_Sum = BMI_Sum;
        }

        public int getBMI_Num() {
            return BMI_Num;
        }

        public void setBMI_Num(int BMI_Num) {
            this.BMI_Num = BMI_Num;
        }

        public float getBMI_Max() {
            return BMI_Max;
        }

        public void setBMI_Max(float BMI_Max) {
            this.BMI_Max = BMI_Max;
        }

        public float getBMI_Min() {
            return BMI_Min;
        }

        public void setBMI_Min(float BMI_Min) {
            this.BMI_Min = BMI_Min;
        }

        public float getBMI_Average() {
            return BMI_Average;
        }

        public void setBMI_Average(float BMI_Average) {
            this.BMI_Average = BMI_Average;
        }

        public float getBodyFat_Sum() {
            return bodyFat_Sum;
        }

        public void setBodyFat_Sum(float bodyFat_Sum) {
            this.bodyFat_Sum = bodyFat_Sum;
        }

        public int getBodyFat_Num() {
            return bodyFat_Num;
        }

        public void setBodyFat_Num(int bodyFat_Num) {
            this.bodyFat_Num = bodyFat_Num;
        }

        public float getBodyFat_Max() {
            return bodyFat_Max;
        }

        public void setBodyFat_Max(float bodyFat_Max) {
            this.bodyFat_Max = bodyFat_Max;
        }

        public float getBodyFat_Min() {
            return bodyFat_Min;
        }

        public void setBodyFat_Min(float bodyFat_Min) {
            this.bodyFat_Min = bodyFat_Min;
        }

        public float getBodyFat_Average() {
            return bodyFat_Average;
        }

        public void setBodyFat_Average(float bodyFat_Average) {
            this.bodyFat_Average = bodyFat_Average;
        }

        public float getBodyWater_Sum() {
            return bodyWater_Sum;
        }

        public void setBodyWater_Sum(float bodyWater_Sum) {
            this.bodyWater_Sum = bodyWater_Sum;
        }

        public int getBodyWater_Num() {
            return bodyWater_Num;
        }

        public void setBodyWater_Num(int bodyWater_Num) {
            this.bodyWater_Num = bodyWater_Num;
        }

        public float getBodyWater_Max() {
            return bodyWater_Max;
        }

        public void setBodyWater_Max(float bodyWater_Max) {
            this.bodyWater_Max = bodyWater_Max;
        }

        public float getBodyWater_Min() {
            return bodyWater_Min;
        }

        public void setBodyWater_Min(float bodyWater_Min) {
            this.bodyWater_Min = bodyWater_Min;
        }

        public float getBodyWater_Average() {
            return bodyWater_Average;
        }

        public void setBodyWater_Average(float bodyWater_Average) {
            this.bodyWater_Average = bodyWater_Average;
        }

        public float getMuscleMass_Sum() {
            return muscleMass_Sum;
        }

        public void setMuscleMass_Sum(float muscleMass_Sum) {
            this.muscleMass_Sum = muscleMass_Sum;
        }

        public int getMuscleMass_Num() {
            return muscleMass_Num;
        }

        public void setMuscleMass_Num(int muscleMass_Num) {
            this.muscleMass_Num = muscleMass_Num;
        }

        public float getMuscleMass_Max() {
            return muscleMass_Max;
        }

        public void setMuscleMass_Max(float muscleMass_Max) {
            this.muscleMass_Max = muscleMass_Max;
        }

        public float getMuscleMass_Min() {
            return muscleMass_Min;
        }

        public void setMuscleMass_Min(float muscleMass_Min) {
            this.muscleMass_Min = muscleMass_Min;
        }

        public float getMuscleMass_Average() {
            return muscleMass_Average;
        }

        public void setMuscleMass_Average(float muscleMass_Average) {
            this.muscleMass_Average = muscleMass_Average;
        }

        public float getBoneMass_Sum() {
            return boneMass_Sum;
        }

        public void setBoneMass_Sum(float boneMass_Sum) {
            this.boneMass_Sum = boneMass_Sum;
        }

        public int getBoneMass_Num() {
            return boneMass_Num;
        }

        public void setBoneMass_Num(int boneMass_Num) {
            this.boneMass_Num = boneMass_Num;
        }

        public float getBoneMass_Max() {
            return boneMass_Max;
        }

        public void setBoneMass_Max(float boneMass_Max) {
            this.boneMass_Max = boneMass_Max;
        }

        public float getBoneMass_Min() {
            return boneMass_Min;
        }

        public void setBoneMass_Min(float boneMass_Min) {
            this.boneMass_Min = boneMass_Min;
        }

        public float getBoneMass_Average() {
            return boneMass_Average;
        }

        public void setBoneMass_Average(float boneMass_Average) {
            this.boneMass_Average = boneMass_Average;
        }
    }
}
