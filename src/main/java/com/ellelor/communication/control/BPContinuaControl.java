/*
 * Receives blood pressure records from a BleCommContinueProtocol that it creates with itself as
 * the data callback. It decodes each record into a JSONObject and sends it in a broadcast. Each
 * record joins one array kept for the life of the object, and every broadcast carries the whole
 * array so far, tagged with this device's address and type.
 */
package com.ellelor.communication.control;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.ins.BleCommContinueProtocol;
import com.ellelor.communication.tools.ByteBufferUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BPContinuaControl implements NewDataCallback {
    private final String TAG = "BPContinuaControl";

    private BaseComm mComm;//底层协议对象
    private Context mContext;//上下文
    private String mAddress;//此controller对应的mac地址
    private String mType; //设备类型
    private BleCommContinueProtocol bleCommContinueProtocol;

    public final static String MSG_BPContinua_HISTORY_DATA = "com.msg.bpcontinua.history.data";
    public final static String MSG_BPContinua_HISTORY_DATA_EXTRA = "com.msg.bpcontinua.history.data.extra";

    /**
     * Only grows: haveNewData appends to it and nothing in this class clears it, so the third
     * broadcast holds three records.
     */
    private JSONArray bpOfflineDataJsonArray = new JSONArray();

    public BPContinuaControl(BaseComm comm, Context context, String address, String type) {
        mComm = comm;
        mContext = context;
        mAddress = address;
        mType = type;

        bleCommContinueProtocol = new BleCommContinueProtocol(comm, context, address, type, this);
    }

    public void init() {
        Log.i("BPContinuaControl", "BPContinuaControl init");
    }

    public void getFunctionInfo() {

    }

    public void getOfflineData() {

    }

    public static final String MSG_BPInfo_UserID = "com.msg.bpcontinua.info.userid";
    public static final String MSG_BPInfo_SYS = "com.msg.bpcontinua.info.sys";
    public static final String MSG_BPInfo_DIA = "com.msg.bpcontinua.info.dia";
    public static final String MSG_BPInfo_MAP = "com.msg.bpcontinua.info.map";
    public static final String MSG_BPInfo_PulseRate = "com.msg.bpcontinua.info.pulserate";
    public static final String MSG_BPInfo_Timestamp = "com.msg.bpcontinua.info.timestamp";
    public static final String MSG_BPInfo_BodyMovement = "com.msg.bpcontinua.info.bodymovement";
    public static final String MSG_BPInfo_CuffFit = "com.msg.bpcontinua.info.cufffit";
    public static final String MSG_BPInfo_Irregular = "com.msg.bpcontinua.info.irregular";
    public static final String MSG_BPInfo_PulseRateRange = "com.msg.bpcontinua.info.pulseraterange";
    public static final String MSG_BPInfo_Position = "com.msg.bpcontinua.info.position";
    public static final String MSG_BPInfo_HSD = "com.msg.bpcontinua.info.hsd";
    public static final String MSG_BPInfo_Unit = "com.msg.bpcontinua.info.unit";

    public static final String MSG_BPInfo_UserIDFlag = "com.msg.bpcontinua.info.useridflag";
    public static final String MSG_BPInfo_TimestampFlag = "com.msg.bpcontinua.info.timestampflag";
    public static final String MSG_BPInfo_PulseRateFlag = "com.msg.bpcontinua.info.pulserateflag";
    public static final String MSG_BPInfo_MeasureStatusFlag = "com.msg.bpcontinua.info.measurestatusflag";
    public static final String MSG_BPInfo_HSDFlag = "com.msg.bpcontinua.info.hsdflag";

    @Override
    public void haveNewData(int type, int subType, byte[] rawData) {
        Intent intent;

        Log.e(TAG, "Have new bp data:" + ByteBufferUtil.Bytes2HexString(rawData));

        // Records shorter than 19 bytes are dropped after logging, since the highest index read
        // below is 18; longer records are accepted and their extra bytes ignored.
        if (rawData.length < 19) {
            Log.e(TAG, "Invalidate data");
            return;
        }
        JSONObject obj = new JSONObject();

        try{
            // Byte 0 holds one flag per bit: bit 0 unit, bit 1 timestamp, bit 2 pulse rate, bit 3
            // user id, bit 4 measure status and bit 6 hsd; bits 5 and 7 are not read. The flags
            // are only reported, so every field below is decoded whatever they say.
            int unit = rawData[0] & 1;
            obj.put(MSG_BPInfo_Unit, unit);

            int timestampFlag = (rawData[0] >> 1) & 1;
            obj.put(MSG_BPInfo_TimestampFlag, timestampFlag);

            int pulseRateFlag = (rawData[0] >> 2) & 1;
            obj.put(MSG_BPInfo_PulseRateFlag, pulseRateFlag);

            int userIDFlag = (rawData[0] >> 3) & 1;
            obj.put(MSG_BPInfo_UserIDFlag, userIDFlag);

            int measurestatusFlag = (rawData[0] >> 4) & 1;
            obj.put(MSG_BPInfo_MeasureStatusFlag, measurestatusFlag);

            int hsdFlag = (rawData[0] >> 6) & 1;
            obj.put(MSG_BPInfo_HSDFlag, hsdFlag);


            // Two-byte values are unsigned little-endian: bytes 0x2C, 0x01 give 44 + 256 = 300.
            int sys = (rawData[1] & 0xFF) + (rawData[2] & 0xFF) * 256;
            obj.put(MSG_BPInfo_SYS, sys);

            int dia = (rawData[3] & 0xFF) + (rawData[4] & 0xFF) * 256;
            obj.put(MSG_BPInfo_DIA, dia);

            int map = (rawData[5] & 0xFF) + (rawData[6] & 0xFF) * 256;
            obj.put(MSG_BPInfo_MAP, map);

            // Only the first part is a two-byte little-endian number; bytes 9 to 13 are added as
            // signed Java bytes, and all six parts are joined with commas into one string.
            String timeStamp = ((rawData[7] & 0xFF) + (rawData[8] & 0xFF) * 256) + "," + rawData[9] + "," + rawData[10] + "," + rawData[11] + "," + rawData[12] + "," + rawData[13];
            obj.put(MSG_BPInfo_Timestamp, timeStamp);

            int pulseRate = (rawData[14] & 0xFF) + (rawData[15] & 0xFF) * 256;
            obj.put(MSG_BPInfo_PulseRate, pulseRate);

            // Read as a signed byte, so 0x80 becomes -128; byte 17 is skipped.
            int userID = rawData[16];
            obj.put(MSG_BPInfo_UserID, userID);

            // Status byte 18 is split into bit flags like byte 0; the pulse rate range field is
            // two bits wide from bit 3, giving 0 to 3.
            int measurestatus0 = rawData[18];

            int measurestatus0BodyMovement = measurestatus0 & 1;
            obj.put(MSG_BPInfo_BodyMovement, measurestatus0BodyMovement);

            int measurestatus0CuffFit = (measurestatus0 >>  1) & 1;
            obj.put(MSG_BPInfo_CuffFit, measurestatus0CuffFit);

            int measurestatus0Irregular = (measurestatus0 >>  2) & 1;
            obj.put(MSG_BPInfo_Irregular, measurestatus0Irregular);

            int measurestatus0PulseRateRange = (measurestatus0 >>  3) & 3;
            obj.put(MSG_BPInfo_PulseRateRange, measurestatus0PulseRateRange);

            int measurestatus0Position = (measurestatus0 >>  4) & 1;
            obj.put(MSG_BPInfo_Position, measurestatus0Position);

            int measurestatus0HSD = (measurestatus0 >>  6) & 1;
            obj.put(MSG_BPInfo_HSD, measurestatus0HSD);

        }catch (JSONException e) {
            Log.e(TAG,e.toString());
        }

        bpOfflineDataJsonArray.put(obj);

        intent = new Intent(MSG_BPContinua_HISTORY_DATA);

        intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
        intent.putExtra("com.ellelor.msg.devicemanager.type", mType);

        intent.putExtra(MSG_BPContinua_HISTORY_DATA_EXTRA, bpOfflineDataJsonArray.toString());
        mContext.sendBroadcast(intent);
    }

    public void disconnect() {
        // Calls the comm object's disconnect with no arguments, whereas Am3Control passes its
        // address.
        mComm.disconnect();
    }




}
