/*
 * Static helpers for storing weight readings: an ID built from the device, the time and the
 * weight, a BMI, a check for an existing PhoneDataID and an upload copy made by
 * BP_Test_SaveDataBase.
 */
package com.ellelor.test.hs;

import android.content.Context;
import android.database.Cursor;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.db.bean.Data_TB_WeightonLineResult_Upload;
import com.ellelor.test.bp.BP_Test_SaveDataBase;

import java.math.BigDecimal;

/**
 * Helpers for weight records: the record ID, BMI, the duplicate check and the upload copy.
 */
public class HS_Tools {

    /**
     * The MAC without colons, the measure time in seconds, the last two digits of the rounded
     * weight and eight zeros: "001122334455", 1500000000 and 70.0 give
     * "0011223344551500000000" + "70" + "00000000".
     */
    public static String GetID(String device, long ms, float weightValue) {
        // The weight is rounded half up to a whole number, then only its last two digits are kept,
        // zero-padded: 105.4 gives "05" and 7 gives "07".
        int rounded = new BigDecimal(weightValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
        String digits = rounded < 10 ? "0" + rounded : String.valueOf(rounded);
        // Only colons are removed from the device string, and ms is appended as given.
        return device.replace(":", "") + ms + digits.substring(digits.length() - 2) + "00000000";
    }

    /**
     * Weight over the square of the height in metres, rounded half up to one decimal; 70 kg at
     * 175 cm gives 22.9. A zero height gives the unrounded value.
     */
    public static float getBMIValues(float height, float weight) {
        float value = weight / ((height / 100) * (height / 100));
        try {
            // new BigDecimal throws on infinity or NaN, which a zero height produces, and the
            // empty catch keeps the raw value.
            value = new BigDecimal(value).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
        }
        return value;
    }

    /**
     * Whether the table holds a record with this PhoneDataID.
     */
    public static boolean isDataExist(Context context, String table, String phoneDataID) {
        Cursor cursor = new DataBaseTools(context).selectData(table, null, "PhoneDataID = ?",
                new String[]{phoneDataID}, null);
        // A null cursor counts as no record, and the cursor is closed either way.
        boolean exist = cursor != null && cursor.getCount() > 0;
        if (cursor != null) {
            cursor.close();
        }
        return exist;
    }

    public static Data_TB_WeightonLineResult_Upload onLineToOnLineUploadResult(Data_TB_WeightonLineResult data) {
        return BP_Test_SaveDataBase.hsMeasureResultToUpload(data);
    }
}
