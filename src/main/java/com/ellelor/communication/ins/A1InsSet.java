/*
 * Turns the A1 blood pressure device's frames into actions and app-local broadcasts. The
 * BtCommProtocol built in the constructor gets this object as its callback, so each incoming frame
 * arrives at haveNewData as a command code, a flag and a payload. haveNewData answers through
 * protocol.packageData or sends an Intent limited to the host package. Setup runs as a chain. The
 * 0xf0 IDPS reply fills the version, manufacturer and model fields and sends identify. 0x20 stores
 * the battery level and requests function info. 0x21 reports the offline mode or broadcasts a
 * connected or get-offline action carrying the stored fields. 0x40 and 0x41 finish the offline
 * transfer. hasGetResult, reset by startMeasure, limits result broadcasts to one per measurement.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.log.MyLog;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * 安卓a1血压计插件
 */
public class A1InsSet extends IdentifyIns implements NewDataCallback
{
    public static final String MSG_BP_MAC = "";
    //Measure values.
    public static final String MSG_BP_MEASURE = "com.msg.bp.measure";
    /**
     * Carries the raw payload byte array of a 0x3c or 0x3d live measurement frame.
     */
    public static final String MSG_BP_MEASURE_EXTRA = "com.msg.bp.measure.extra";
    /**
     * Boolean extra set to false for command 0x3c and true for 0x3d; the payload is the same kind
     * of byte array in both.
     */
    public static final String MSG_BP_MEASURE_EXTRA_HEARTBEAT = "com.msg.bp.measure.extra.heartbeat";
    //Pressure values when inflating.
    public static final String MSG_BP_PRESSURE = "com.msg.bp.pressure";
    /**
     * Holds the raw payload of a 0x3e frame, sent while the cuff inflates.
     */
    public static final String MSG_BP_PRESSURE_EXTRA = "com.msg.bp.pressure.extra";
    //Stop measuring.
    public static final String MSG_BP_STOP = "";
    //Error message. 
    public static final String MSG_BP_ERROR = "com.msg.bp.error";
    /**
     * Raw payload of a 0x38 error frame.
     */
    public static final String MSG_BP_ERROR_EXTRA = "com.msg.bo.error.extra";
    //Measure result.
    public static final String MSG_BP_RESULT = "com.msg.bp.result";
    /**
     * Raw payload of the first 0x36 result frame after startMeasure.
     */
    public static final String MSG_BP_RESULT_EXTRA = "com.msg.bp.result.extra";
    //Battery level of device.
    public static final String MSG_BP_BATTERY = "com.msg.bp.battery";
    /**
     * Carries the whole payload array, while batteryLevel keeps only its first byte.
     */
    public static final String MSG_BP_BATTERY_EXTRA = "com.msg.bp.battery.extra";
    //ZORE over and zoreing.
    public static final String MSG_BP_ZOREING = "com.msg.bp.zoreing";
    public static final String MSG_BP_ZOREOVER = "com.msg.bp.zoreover";

    //Get device IDPS information.
    public static final String MSG_BP_IDPS = "";

    /**
     * Sent on 0x21 only while getOffline is true, with isOffline as a boolean in
     * MSG_BP_FUNCTION_INFO_EXTRA.
     */
    public static final String MSG_BP_FUNCTION_INFO = "com.msg.bp.function.info";
    public static final String MSG_BP_FUNCTION_INFO_EXTRA = "com.msg.function.info.extra";

    public static final String MSG_BP_OFFLINE_DATA = "com.msg.bp.offline.data";
    /**
     * Holds the ArrayList<String> built by convertOffline.
     */
    public static final String MSG_BP_OFFLINE_DATA_EXTRA = "com.msg.bp.offline.data.extra";
    //Get number of offline data.
    public static final String MSG_BP_OFFLINE_NUM = "com.msg.bp.offline.num";
    public static final String MSG_BP_OFFLINE_NUM_EXTRA = "com.msg.bp.offline.num.extra";

    public static final String MSG_BP_OFFLINE_TRANS_NUM = "com.msg.bp.offline.trans.num";
    public static final String MSG_BP_OFFLINE_TRANS_NUM_EXTRA = "com.msg.bp.offline.trans.num.extra";

    public static final String MSG_BP_ENBLE_OFFLINE = "com.msg.bp.enble.offline";
    public static final String MSG_BP_DISENBLE_OFFLINE = "com.msg.bp.disenble.offline";

    public static final String MSG_BP_ANGLE = "com.msg.bp.angle";
    /**
     * Integer extra holding angle_Values.
     */
    public static final String MSG_BP_ANGLE_EXTRA = "com.msg.bp.angle.extra";

    public static final String MSG_BP_OFFLINE_DATA_OVER = "com.msg.bp.offline.data.over";
    public static final String MSG_BP_NO_OFFLINE_DATA = "com.msg.bp.no.offline.data";

    private static final String TAG = "";


    //Device type. 
    private static final byte deviceType = (byte)0xA1;
    //Communication protocol.
    private BtCommProtocol protocol;
    //The value of the firmware.
    private String firmwareVersion = "";
    /**
     * Hex text of three IDPS bytes, set by the 0xf0 branch; stays blank until that frame has been
     * parsed.
     */
    private String hardwareVersion = "";
    //The value of the manufacture.
    private String manufacture = "";
    //The value of the modeNumber.
    private String modeNumber = "";

    /**
     * The first 15 IDPS bytes decoded as UTF-8, including any padding bytes; the 0xfb branch
     * checks it to choose the deciphering key.
     */
    private String protocolString = "";
    //Current value of battery.
    private int batteryLevel = 0;
    /**
     * Supplies the package name and sendBroadcast for every Intent, so it must not be null.
     */
    private Context mContext;
    /**
     * Replaced on each sendBroadCast call; the other broadcasts use local Intents.
     */
    private Intent mIntent;   
    private String mAddress;
    private String mType;

    /**
     * Public switch read by the 0x21 branch: true reports the offline mode, false continues the
     * connection broadcasts.
     */
    public boolean getOffline =false;
    /**
     * Set from bit 0x08 of the fifth byte of the 0x21 payload.
     */
    private boolean isOffline =false;
    
    /**
     * Last angle below 90 seen in a 0x3a frame; other frames leave it unchanged, yet it is still
     * broadcast.
     */
    private int angle_Values = 0;

    /**
     * Passing this to BtCommProtocol routes every received frame to haveNewData.
     */
    public A1InsSet(BaseComm comm, Context context, String address, String type)
    {
        mContext = context;
        mAddress = address;
        mType = type;
        protocol = new BtCommProtocol(comm, this);
        // Created once here; convertOffline clears and refills this same instance.
        offlineList = new ArrayList<String>();
        
    }

    /**
     * Shared result buffer: each convertOffline call wipes the previous call's entries.
     */
    private ArrayList<String> offlineList;
    /**
     * Replies with the one-byte payload 0xA1 through packageDataAsk; haveNewData calls it for
     * frames whose flag is 0.
     */
    private void ask()
    {
        byte[] cmd = new byte[1];
        //ASK Command.
        cmd[0] = (byte)0xA1;
        protocol.packageDataAsk(cmd);
    }

    //Offline data.
    private ArrayList<String> convertOffline(byte[] data)
    {
        offlineList.clear();


        // Skips a two-byte header and reads 8-byte records, dropping any trailing bytes that are
        // fewer than 8. Example: 26 bytes give (26-2)/8 = 3 records at offsets 2, 10 and 18. A
        // payload of 0 or 1 byte gives 0 records, because integer division truncates toward zero.
        int length = (data.length - 2)/8;
        for (int i = 0; i < length; i++)
        {
            String value = "";

            int heartBeat = 0;
            for (int j = 0; j < 8; j++)
            {
                // A negative signed byte means bit 7 is set; that bit becomes the last field and
                // only the low 7 bits are printed. Example: 0x85 gives the field 5 and a heartbeat
                // of 1.
                if (j == 0)
                {
                    if (data[j + 2+8*i]<0)
                    {
                        heartBeat = 1;
                    }else
                    {
                        heartBeat = 0;
                    }
                    int temp = (data[j + 2+8*i])&0x7f;
                    value = value + temp + ",";
                    continue;
                }

                // The second byte also loses bit 7, but that bit is not kept anywhere.
                if (j == 1)
                {
                    int temp = (data[j + 2+8*i])&0x7f;
                    value = value + temp + ",";
                    continue;
                }
                // Bytes 2 to 7 are printed unsigned, from 0 to 255.
                value = value + (data[j + 2+8*i]&0xff) + ",";

            }
            // Each entry ends up as nine comma-separated numbers, the heartbeat flag last.
            // Example: a record starting 0x85, 0x10, 0x78 becomes "5,16,120,...,1".
            value = value + heartBeat;

            MyLog.i(TAG, value+"");

            offlineList.add(value);
        }

        return offlineList;

    }

    //Delete offline data.
    private void deleteOffline()
    {
        // Sent when a 0x44 frame arrives.
        protocol.packageData(null, new byte[0]);
    }

    //Get the current battery level.
    private void getBatteryLevel()
    {
        // Sent when a 0xfd frame arrives.
        protocol.packageData(null, new byte[0]);
    }
    
    private void getOffLineData()
    {
        // Sent by the 0x40 branch when the device reports stored readings; the device answers with
        // 0x41.
        protocol.packageData(null, new byte[0]);
    }
    
    /**
     * The parameter order is hversion then fversion, and each value is written to its matching
     * extra. Callers pass the fields filled from IDPS, so they are blank if no 0xf0 frame was
     * parsed first.
     */
    private void sendBroadCast(String filter, String mac, String deviceType,
    		String hversion,String fversion,String manufacture,String modenumber,String protocolstring)
    {
        mIntent = new Intent(filter);
        mIntent.putExtra("com.ellelor.msg.devicemanager.mac", mac);
        mIntent.putExtra("com.ellelor.msg.devicemanager.type", deviceType);
        mIntent.putExtra("com.ellelor.msg.devicemanager.fversion", fversion);
        mIntent.putExtra("com.ellelor.msg.devicemanager.hversion", hversion);
        mIntent.putExtra("com.ellelor.msg.devicemanager.manufacture", manufacture);
        mIntent.putExtra("com.ellelor.msg.devicemanager.modenumber", modenumber);
        mIntent.putExtra("com.ellelor.msg.devicemanager.protocolstring", protocolstring);
        // Limits delivery to receivers in this app's own package.
        mIntent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(mIntent);
    }

    /**
     * The 0x3a branch calls this when the reported angle is out of range.
     */
    public void angleNo()
    {
        
        protocol.packageData(null, new byte[0]);

    }
    public void angleYes()
    {
        
        protocol.packageData(null, new byte[0]);

    }
    //Disenable device offline measure mode.
    public void disenableOfflineMeasure()
    {
        protocol.packageData(null, new byte[0]);
    }
    //Enable device offline measure mode.
    public void enableOfflineMeasure()
    {
        protocol.packageData(null, new byte[0]);
    }

    //Set the unit the device shows.
    public void setUnit(int unit)
    {
        // Three-byte payload of device type, 0x29 and the unit. The cast keeps only the low 8
        // bits, so 258 is sent as 2.
        protocol.packageData(null, new byte[]{deviceType, (byte)0x29, (byte)unit});
    }

    /**
     * Returns the last level from a 0x20 frame, or 0 before any arrives.
     */
    public int getBattery()
    {
        return batteryLevel;
    }



    //Get the current  function info.
    public void getFunctionInfo()
    {
    	// The device's reply arrives as command 0x21. The 0x20 battery branch calls this to
    	// continue setup.
    	Calendar calendar = Calendar.getInstance();
		calendar.setTimeZone(TimeZone.getDefault());;
		int Year = calendar.get(Calendar.YEAR);
		int Mouth = calendar.get(Calendar.MONTH);
		int Day = calendar.get(Calendar.DAY_OF_MONTH);
		int Hour = calendar.get(Calendar.HOUR_OF_DAY);
		int Minute = calendar.get(Calendar.MINUTE);
		int Second = calendar.get(Calendar.SECOND); 
		
        // Layout: 0xA1, 0x21, then the local time as year minus 2000, month, day, 24-hour hour,
        // minute and second, one byte each.
        byte[] cmd = new byte[8];
        cmd[0] = (byte)0xA1;
        cmd[1] = (byte)0x21;
        cmd[2] = (byte)(Year-2000);
        // Calendar.MONTH counts from 0, so a month value of 2 is sent as 3.
        cmd[3] = (byte)(Mouth+1);
        cmd[4] = (byte)Day;
        cmd[5] = (byte)Hour;
        cmd[6] = (byte)Minute;
        cmd[7] = (byte)Second;
        protocol.packageData(null, cmd);
        
    }

    //Get IDPS information of device.
    public void getIdps()
    {
        protocol.packageData(null, new byte[0]);
    }



    //Get number of offline measure data.
    public void getOffLineDataNum()
    {
        protocol.packageData(null, new byte[0]);
    }

    /**
     * The ASK reply goes out before dispatch, so a frame with flag 0 is acknowledged even when its
     * command is unknown or ignored.
     */
    @Override
    public void haveNewData(int command, int flag, byte[] data)
    {
    	Log.i("","what:"+command);
        //Determine whether the data is ASK data.
        if (flag == 0)
        {
            ask();
        }
        switch (command)
        {
            case 0xf0://IDPS information.
            {
                // IDPS layout: type in bytes 0-14, name 16-25, firmware 32-34, hardware 35-37,
                // manufacturer 38-44 and model 54-62. A payload needs at least 63 bytes.
                byte[] productType = new byte[15];
                byte[] productName = new byte[10];
                byte[] productFVersion = new byte[3];
                byte[] productHVersion = new byte[3];
                byte[] productManufacture = new byte[7];
                byte[] productModeNumber = new byte[9];
                try
                {
                	
                    // All copies run before any field is set. A short payload throws in here and
                    // lands in the generic catch, leaving every field unchanged and skipping
                    // identify.
                    for (int i = 0; i < productType.length; i++)
                    {
                        productType[i] = data[0 + i];
                    }
                    for (int i = 0; i < productName.length; i++)
                    {
                        productName[i] = data[0 + 16 + i];
                    }
                    for (int i = 0; i < productFVersion.length; i++)
                    {
                        productFVersion[i] = data[16 + 16 + i];
                    }
                    for (int i = 0; i < productHVersion.length; i++)
                    {
                        productHVersion[i] = data[16 + 16 + 3 + i];
                    }
                    for (int i = 0; i < productManufacture.length; i++)
                    {
                        productManufacture[i] = data[16 + 16 + 3 + 3 + i];
                    }
                    for (int i = 0; i < productModeNumber.length; i++)
                    {
                        productModeNumber[i] = data[54 + i];
                    }
                    protocolString = new String(productType, "UTF-8");
                    
                    
                    String idps = "" + "";
                    idps = idps + "" + protocolString + "\n";
                    idps = idps + "" + new String(productName, "UTF-8") + "\n";
                    idps = idps + "" + ByteBufferUtil.Bytes2HexString(productFVersion) + "\n";
                    // The firmware bytes become hex text, not decoded characters.
                    firmwareVersion = ByteBufferUtil.Bytes2HexString(productFVersion);
                    idps = idps + "" + ByteBufferUtil.Bytes2HexString(productHVersion) + "\n";
                    hardwareVersion = ByteBufferUtil.Bytes2HexString(productHVersion);
                    // The payload's model text is used only when it starts with 'B'; otherwise the
                    // model is picked from mType, with "BPx 11070" as the last fallback.
                    if(productModeNumber[0] == 'B')
                    {
                    	modeNumber = new String(productModeNumber, "UTF-8");
                    }else
                    {
                    	if(mType.contains("")||mType.contains("BPweixin"))
                        	modeNumber = "";
                        else if(mType.contains(""))
                        	modeNumber = "";
                        else 
                        	modeNumber = "BPx 11070";
                    }
                    idps = idps + "" + modeNumber + "\n";
                    manufacture = new String(productManufacture, "UTF-8");
                    idps = idps + "" + manufacture + "\n";
                    Log.i("", "" + "IDPS:" + idps);
                    // Sends identify to move setup on once the IDPS fields are stored.
                    identify();
                }
                catch (UnsupportedEncodingException e)
                {
                    Log.e("control", "" + "");
                    e.printStackTrace();
                }
                catch (Exception ex)
                {
                    ex.printStackTrace();
                }
                break;
            }
            // Answers this command by asking for the battery level, whose reply is 0x20.
            case 0xfd:
            {
                Log.i("", "");
                getBatteryLevel();
                break;
            }
            // Needs no work here, because the ASK for flag 0 was already sent above.
            case 0xfe://ASK.
            {
                break;
            }
            case 0xfb:
            {
                // Deciphers the payload with the inherited deciphering, keyed by mType and 0xa1.
                // When protocolString matches, a result keyed by "BPweixin" replaces it. The
                // result is sent back to the device.
                byte[] newData = deciphering(data, mType, (byte) 0xa1);
                if(protocolString.contains(""))
                {
                	newData = deciphering(data, "BPweixin", (byte) 0xa1);
                }
                protocol.packageData(null, newData);
                break;
            }
            case 0xff:
            {
                // Identify is sent again; certain mType values also get a broadcast with the
                // address.
                identify();
                if(mType.equals(""))
                {
                    Intent intent = new Intent("");
                    intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                    intent.setPackage(mContext.getPackageName());
                    mContext.sendBroadcast(intent);
                }
                break;
            }
            case 0x3a://Angle of device.
            {
            	// Example: 5 is stored and sends angleNo, 20 is only stored, and 95 is not stored.
            	// For 95, data[1] is read and angleNo is sent if it exceeds 90. The broadcast
            	// below always runs, possibly with an older angle.
            	if((data[0] & 0xff ) < 90)
            	{
            		angle_Values = data[0] & 0xff;
            		Log.i("",""+angle_Values);
            		if((data[0] & 0xff ) < 10 || (data[0] & 0xff ) > 30)
            		{
            			if((data[0] & 0xff ) < 10)
            			{
            			}
            			if((data[0] & 0xff ) > 30)
            			{
            			}
            			// Any stored angle below 10 or above 30 is rejected with angleNo.
            			angleNo();
            		}
            	}else if((data[1] & 0xff ) > 90)
            	{
            		angleNo();
            	}
            	Log.i("",""+angle_Values);
            	Intent intent = new Intent(MSG_BP_ANGLE);
                intent.putExtra(MSG_BP_ANGLE_EXTRA, angle_Values);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                
                break;
            }
            case 0x32:
            {
                Intent intent = new Intent(MSG_BP_ZOREOVER);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x30:
            {
                Intent intent = new Intent(MSG_BP_ZOREING);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x20:
            {
                // Read as unsigned, from 0 to 255.
                batteryLevel = data[0] & 0xff;
                Intent intent = new Intent(MSG_BP_BATTERY);
                intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.putExtra(MSG_BP_BATTERY_EXTRA, data);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                // Continues setup: the function info request makes the device answer with 0x21.
                getFunctionInfo();
                break;
            }
            case 0x21:
            {
                // Only bit 0x08 of data[4] is used, so the payload needs at least 5 bytes.
                if ((data[4] & 0x08) == 0) {
                	isOffline = false;
                } else {
                	isOffline = true;
                }
                if(getOffline)
                {
                	  Intent intent = new Intent(MSG_BP_FUNCTION_INFO);
                      intent.putExtra(MSG_BP_FUNCTION_INFO_EXTRA, isOffline);
                      intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                      intent.setPackage(mContext.getPackageName());
                      mContext.sendBroadcast(intent);
                }else
                {
                	// the BP3 over USB keeps no readings to fetch (Bp3Control asks no offline count): linked now
                	if(mType.equals("") || mType.equals("BP3M"))
                	{
                		sendBroadCast("com.ellelor.msg.btdevicemanager.bt.connected",mAddress,mType,hardwareVersion,firmwareVersion,manufacture,modeNumber,protocolString);
                		
                	}else
                	{
                		// Every other type is sent the get-offline action, so setup continues with
                		// an offline count request.
                		sendBroadCast("com.ellelor.msg.btdevicemanager.bt.get.offline",mAddress,mType,hardwareVersion,firmwareVersion,manufacture,modeNumber,protocolString);		
                	}

                }
               
                break;
            }
            // Commands 0x24 and 0x31 are accepted silently, unlike the default branch, which logs.
            case 0x24:
                break;
            case 0x31:
            {
                break;
            }
            case 0x3c:
            {
                Intent intent = new Intent(MSG_BP_MEASURE);
                intent.putExtra(MSG_BP_MEASURE_EXTRA, data);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.putExtra(MSG_BP_MEASURE_EXTRA_HEARTBEAT, false);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x36:
            {
            	// Later 0x36 frames are ignored until startMeasure clears the flag.
            	if(!hasGetResult){
	                hasGetResult=true;
	                Intent intent = new Intent(MSG_BP_RESULT);
	                intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
	                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
	                intent.putExtra(MSG_BP_RESULT_EXTRA, data);
	                intent.setPackage(mContext.getPackageName());
	                mContext.sendBroadcast(intent);
            	}
                break;
            }
            case 0x38:
            {
	            Intent intent = new Intent(MSG_BP_ERROR);
	            intent.putExtra(MSG_BP_ERROR_EXTRA, data);
	            intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
	            intent.setPackage(mContext.getPackageName());
	            mContext.sendBroadcast(intent);
                break;
            }
            case 0x3b:
            {
                Intent intent = new Intent("");
                intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x3d:
            {
                Intent intent = new Intent(MSG_BP_MEASURE);
                intent.putExtra(MSG_BP_MEASURE_EXTRA, data);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.putExtra(MSG_BP_MEASURE_EXTRA_HEARTBEAT, true);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x3e:
            {
                Intent intent = new Intent(MSG_BP_PRESSURE);
                intent.putExtra(MSG_BP_PRESSURE_EXTRA, data);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                break;
            }
            case 0x40:
            {
            	// data[1] holds the stored reading count. Zero ends setup with the connected
            	// broadcast; otherwise the readings are requested.
            	if((data[1] & 0xff ) == 0)//No offline measure data.
                {
            		sendBroadCast("com.ellelor.msg.btdevicemanager.bt.connected",mAddress,mType,hardwareVersion,firmwareVersion,manufacture,modeNumber,protocolString);
                }else
                {
                	getOffLineData();
                }
            	
                break;
            }
            case 0x41://Offline measure data.
            {
            	
                Intent intent = new Intent(MSG_BP_OFFLINE_DATA);
                intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                // The list is the shared offlineList, which the next call to convertOffline
                // clears.
                intent.putStringArrayListExtra(MSG_BP_OFFLINE_DATA_EXTRA, convertOffline(data));
                intent.setPackage(mContext.getPackageName());
                mContext.sendBroadcast(intent);
                // A single 0x41 frame both delivers the readings and ends setup with the connected
                // broadcast.
                sendBroadCast("com.ellelor.msg.btdevicemanager.bt.connected",mAddress,mType,hardwareVersion,firmwareVersion,manufacture,modeNumber,protocolString);
                break;
            }
            case 0x44:
            {
            	// The device's 0x44 frame is answered with the delete command.
            	deleteOffline();
                break;
            }
            default:
            {
                // Unknown commands are only logged; the ASK, if any, was already sent.
                Log.i("", "\u6ca1\u6709\u8fd9\u6761\u6307\u4ee4");
                break;
            }
        }

    }

    /**
     * The payload comes from the inherited identify(byte) with deviceType. The 0xf0 and 0xff
     * branches call it.
     */
    public void identify()
    {
        //Identify command.
        protocol.packageData(null, identify(deviceType));
    }

    //Interrupt measuring.
    public void interruptMeasure()
    {
        protocol.packageData(null, new byte[0]);
    }


    public void startMeasure()
    {
    	// Cleared before the start command is sent, so the result frame of this measurement is
    	// broadcast.
    	hasGetResult = false;
        protocol.packageData(null, new byte[0]);
    }

	/**
	 * Starts as false, so the first result is broadcast even if startMeasure was never called.
	 */
	private boolean hasGetResult=false;

}
