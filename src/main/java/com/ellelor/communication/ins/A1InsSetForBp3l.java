/*
 * Drives one BLE-connected device that reports with order numbers, answering it and relaying its
 * messages to the rest of the app as broadcasts. The constructor builds a BleCommProtocol with
 * this object as its NewDataCallback, so every incoming message arrives in haveNewData, which
 * dispatches on the order number. Replies go back through blecm.packageData, always addressed to
 * mAddress. A typical start runs 0xff (send identify), 0xfd (ask for battery), 0x20 (store
 * battery, then send the clock), and 0x21 (announce the connection). The batteryLevel field holds
 * the last reported battery value, and mAddress and mType tag every broadcast.
 */
package com.ellelor.communication.ins;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;

import java.util.Calendar;
import java.util.TimeZone;

public class A1InsSetForBp3l extends IdentifyIns implements NewDataCallback {
    private static final String TAG = "";
    private static final byte deviceType = (byte) 0xa1;
    private int batteryLevel = 0;
    private Context mContext;
    /**
     * Typed as BaseCommProtocol but always holds the BleCommProtocol built in the constructor;
     * every outgoing packet goes through it.
     */
    private BaseCommProtocol blecm;
    private String mType;
    private String mAddress;


    public A1InsSetForBp3l(BaseComm comm, Context ctx, String address, String type) {
        mContext = ctx;
        mAddress = address;
        mType = type;
        blecm = new BleCommProtocol(ctx, comm, mAddress, deviceType, this);
    }
    /**
     * Sends the device type byte followed by the order number just received, so the device gets
     * its own order number back.
     */
    private void allPkgOk(byte orderNumber) {
        blecm.packageData(mAddress, new byte[]{deviceType, orderNumber});
    }
    private void getBatteryLevel() {
        blecm.packageData(mAddress, new byte[]{});
    }

    private void getFunctionInfo() {
        // Reads the local clock in the default time zone and sends it as single bytes. Year minus
        // 2000 fits one byte, and Calendar.MONTH is zero-based, so one is added: January is sent
        // as 1.
        Calendar cc = Calendar.getInstance();
        cc.setTimeZone(TimeZone.getDefault());
        int Year = cc.get(Calendar.YEAR);
        int Month = cc.get(Calendar.MONTH);
        int Day = cc.get(Calendar.DAY_OF_MONTH);
        int hour = cc.get(Calendar.HOUR_OF_DAY);
        int minute = cc.get(Calendar.MINUTE);
        int second = cc.get(Calendar.SECOND);
        blecm.packageData(
                mAddress,
                new byte[]{(byte) 0xa1, (byte) 0x21, (byte) (Year - 2000), (byte) (Month + 1),
                        (byte) Day, (byte) hour, (byte) minute, (byte) second});
    }

    /**
     * Returns 0 until a 0x20 message has arrived.
     */
    public int getBattery(){
        return batteryLevel;
    }

    private void sendAppBroadcast(Intent intent) {
        // setPackage limits delivery to receivers in this app's own package.
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }

    @Override
    public void haveNewData(int orderNumber, int srcIndex, byte[] srcData) {
        Log.i(TAG, "what:" + orderNumber);
        // Cases 0xfe, 0x31 and 0x37 only log or do nothing and send no reply. Unknown order
        // numbers fall to default and are only logged.
        switch (orderNumber) {
            case 0xff:
                identify();
                break;
            case 0xfe:
                Log.i(TAG, "");
                break;
            case 0xfd:
                Log.i(TAG, "");
                getBatteryLevel();
                break;

            case 0x20:
                // The mask reads the byte as unsigned, so 0x9C gives 156 rather than -100. An
                // empty srcData throws here.
                batteryLevel = srcData[0]&0xff;
                Intent intent = new Intent("com.msg.bp.battery");
                intent.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intent.putExtra("com.ellelor.msg.devicemanager.type", mType);
                intent.putExtra("com.msg.bp.battery.extra", srcData);
                sendAppBroadcast(intent);
                // The clock is sent only after the battery report, which is what leads the device
                // on to order 0x21.
                getFunctionInfo();
                break;
            case 0x21:
                Intent intentConnect = new Intent("com.ellelor.msg.bledevicemanager.ble.connected");
                intentConnect.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intentConnect.putExtra("com.ellelor.msg.devicemanager.type", mType);
                sendAppBroadcast(intentConnect);
                break;
            case 0x30:
                Intent zore = new Intent("com.msg.bp.zoreing");
                zore.putExtra("com.ellelor.msg.devicemanager.type", mType);
                sendAppBroadcast(zore);
                break;
            case 0x31:
                break;
            // Echoes 0x32 back before broadcasting. This broadcast, like the 0x30 one, carries the
            // type but not the MAC.
            case 0x32:
                allPkgOk((byte) 0x32);
                Intent zoreover = new Intent("com.msg.bp.zoreover");
                zoreover.putExtra("com.ellelor.msg.devicemanager.type", mType);
                sendAppBroadcast(zoreover);
                break;
            case 0x38:
                allPkgOk((byte) 0x38);
                Intent errorbp = new Intent("com.msg.bp.error");
                errorbp.putExtra("com.ellelor.msg.devicemanager.type", mType);
                errorbp.putExtra("com.msg.bo.error.extra", srcData);
                sendAppBroadcast(errorbp);
                break;
            case 0x3c:
                Intent ie = new Intent("com.msg.bp.measure");
                ie.putExtra("com.ellelor.msg.devicemanager.type", mType);
                ie.putExtra("com.msg.bp.measure.extra", srcData);
                ie.putExtra("com.msg.bp.measure.extra.heartbeat", false);
                sendAppBroadcast(ie);
                break;
            // Same as 0x3c except that the heartbeat extra is true.
            case 0x3d:
                Intent iz = new Intent("com.msg.bp.measure");
                iz.putExtra("com.ellelor.msg.devicemanager.type", mType);
                iz.putExtra("com.msg.bp.measure.extra", srcData);
                iz.putExtra("com.msg.bp.measure.extra.heartbeat", true);
                sendAppBroadcast(iz);
                break;

            // Echoes 0x3b back, then broadcasts the MAC and type.
            case 0x3b:
                allPkgOk((byte) 0x3b);
                Intent intent2 = new Intent("");
                intent2.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                intent2.putExtra("com.ellelor.msg.devicemanager.type", mType);
                sendAppBroadcast(intent2);
                break;
            case 0x37:
                Log.i(TAG, "已经中断测量");
                break;
            case 0x36:
                Intent result = new Intent("com.msg.bp.result");
                result.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                result.putExtra("com.ellelor.msg.devicemanager.type", mType);
                result.putExtra("com.msg.bp.result.extra", srcData);
                sendAppBroadcast(result);
                break;
            case 0x3e:
                Intent ip = new Intent("com.msg.bp.pressure");
                ip.putExtra("com.ellelor.msg.devicemanager.type", mType);
                ip.putExtra("com.msg.bp.pressure.extra", srcData);
                sendAppBroadcast(ip);
                break;

            case 0xfb: // 解密
                // Passes the payload, type and device type to the inherited deciphering and sends
                // the result straight back to the device.
                byte[] dataForEncryption = deciphering(srcData, mType, deviceType);
                blecm.packageData(mAddress, dataForEncryption);
                break;

            default:
                Log.i(TAG, "没有这条指令");
                break;
        }
    }

    /**
     * Builds the identify packet with the inherited identify(byte) for this device type. It is
     * also run when order 0xff arrives.
     */
    public void identify() {
        blecm.packageData(mAddress, identify(deviceType));
    }

    public void startMeasure() {
        // Sends an empty payload through blecm, the same as interruptMeasure below.
        blecm.packageData(mAddress, new byte[]{});
    }

    public void interruptMeasure() {
        blecm.packageData(mAddress, new byte[]{});
    }
}
