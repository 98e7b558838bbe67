/*
 * Manages firmware self-upgrades for connected measuring devices through one shared instance.
 * After init supplies the context and helpers, queryDeviceVersion sends a device's current
 * versions to a cloud check on a background thread, saves the newest version in the device's
 * database row, and broadcasts MSG_ASK_UPGRADE when the cloud version is higher. startUpGrade then
 * downloads the index and code files, which readIndexData and readCodeData turn into index bytes,
 * 128-byte packets and per-packet CRCs, and hands all of it to the device's UpDeviceControl.
 * startUpGrade, isUpgradeState and destoryDeviceUpgrade share mUpDeviceControl, and each of them
 * reassigns it.
 */
package com.ellelor.communication.manager;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.ellelor.cloud.tools.CommCloudAMInstall;
import com.ellelor.communication.control.UpDeviceControl;
import com.ellelor.communication.ins.F0InsSet;
import com.ellelor.communication.tools.ByteBufferUtil;
import com.ellelor.communication.tools.CrcCheck;
import com.ellelor.communication.tools.FirmWare;
import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.util.EncodingUtils;

/**
 * 自升级算法管理
 */
public class UpDeviceManager {

    /**
     * Created in init; every cloud call goes through it, and both queryDeviceVersion overloads do
     * nothing while it is still null.
     */
    CommCloudAMInstall mCommCloudAMInstall;
    UserDeviceDBTools mUserDeviceDBTools;

    /**
     * Holds the control for whichever device was last looked up. startUpGrade, isUpgradeState and
     * destoryDeviceUpgrade reassign it from different threads, so it reflects the most recent
     * call.
     */
    UpDeviceControl mUpDeviceControl;

    private BleDeviceManager mBleDeviceManager;

    private BtDeviceManager mBtDeviceManager;

    /**
     * Dotted version strings such as "1.9.0", as last reported to a query method; each call
     * overwrites them.
     */
    String mFirwareVersion = "";
    String mHardwareVersion = "";

    Context mContext;
    String mAddress = "";
    String mType = "";

    private static final String TAG = "UpDeviceManager::";

    /**
     * Each flag is set once a query for that type has been handed to the cloud check. The shown
     * code never clears them, so the first queryDeviceVersion overload queries each type at most
     * once per manager instance.
     */
    private boolean hasHS4Version = false;
    private boolean hasAM3Version = false;
    private boolean hasAM3SVersion = false;
    private boolean hasPO3Version = false;
    private boolean hasAM4Version = false;
    private boolean hasHS4SVersion = false;

    /**
     * Created and shown by LoginProcessTask in its pre-execute step.
     */
    ProgressDialog pDialog;

    /**
     * Maps a device address to the product model reported for a PO3 device, so startUpGrade can
     * reuse it when it builds the download request.
     */
    Map<String, String> modelMap = new HashMap<String, String>();
    String mProductnum = "";
	String mProductmodel = "";

    UpDeviceManager() {
    }

    /**
     * The holder class is initialised only on the first call here, so the instance is created
     * lazily, and JVM class initialisation makes that creation happen once even under concurrent
     * calls.
     */
    public static UpDeviceManager getInstance() {
        return UpDeviceManager$SingletonHolder.INSTANCE;
    }
    /**
     * Both query methods broadcast this action when the cloud offers a newer version or a transfer
     * should resume; the first overload also adds both version numbers as extras.
     */
    public static final String MSG_ASK_UPGRADE = "com.msg.ask.upgrade";
    public static final String MSG_ASK_UPGRADE_EXTRA = "com.msg.ask.upgrade.extra";

    public static final String MSG_NET_ERROR = "com.msg.updevicemanager.net.error";
    public static final String MSG_START_SYNC_FIRMWARE = "com.msg.updevicemanager.start.sync.firmware";
    public static final String MSG_START_SYNC_FIRMWARE_EXTRA = "com.msg.updevicemanager.start.sync.firmware.extra";
    private int upgradePermissionFlag;
    /**
     * Packet buffer used by readCodeData; each call clears and refills it and returns this same
     * list object.
     */
    private List<byte[]> codelist = new ArrayList<byte[]>();

    /**
     * Chooses the control by exact type string: HS4S comes from the classic Bluetooth manager and
     * the other five types from the BLE manager, while any other type gives null. Requires init to
     * have run first, because both managers are set there.
     */
    public UpDeviceControl getUpDeviceControl(String mac, String type) {
        UpDeviceControl upgrade = null;
        Log.i(TAG, "UpDeviceControl mac:" + mac + " - type:" + type);
        if (type.equals("AM3")) {
            upgrade = mBleDeviceManager.getAm3Control(mac);
        } else if (type.equals("AM3S")) {
            upgrade = mBleDeviceManager.getAm3sControl(mac);
        } else if (type.equals("PO3")) {
            upgrade = mBleDeviceManager.getPo3Control(mac);
        } else if (type.equals("HS4")) {
            upgrade = mBleDeviceManager.getHs4Control(mac);
        } else if (type.equals("HS4S")) {
            upgrade = mBtDeviceManager.getHs4sControl(mac);
        } else if (type.equals("AM4")) {
            upgrade = mBleDeviceManager.getAm4Control(mac);
        }
        return upgrade;
    }

    /**
     * Must run before the other methods: it stores the context used for every broadcast and
     * fetches the shared database and device-manager instances.
     */
    public void init(Context context) {
        mContext = context;
        mCommCloudAMInstall = new CommCloudAMInstall(context);
        mUserDeviceDBTools = UserDeviceDBTools.getInstance();
        mBleDeviceManager = BleDeviceManager.getInstance();
        mBtDeviceManager = BtDeviceManager.getInstance();
    }

    /**
     * The lock covers only the field updates and the choice of type; the cloud check itself runs
     * later on its own thread, outside the lock.
     */
    public void queryDeviceVersion(String mac, String type, String firwareVersion, String hardwareVersion, String productmodel) {
        synchronized (this) {
            Log.e(TAG, "type:" + type + hasPO3Version + "-" + mCommCloudAMInstall);
            if (mCommCloudAMInstall != null) {

                mFirwareVersion = firwareVersion;
                mHardwareVersion = hardwareVersion;

                // Removes the dots so versions compare as numbers: "2.0.0" becomes 200 and "1.9.0"
                // becomes 190. A version with non-digit parts makes parseInt throw.
                final int firware = Integer.parseInt(mFirwareVersion.replace(".", ""));

                mType = type;

                // Each branch sets the product number and model for the cloud check and marks the
                // type as queried. A repeated type, an unknown type, or a PO3 below 200 falls
                // through to the final return and starts no thread.
                if ((type.equals("AM3")) && (!hasAM3Version)) {
                    mProductnum = "0xAA";
                    mProductmodel = "AM3 11070";
                    hasAM3Version = true;
                } else if (type.equals("AM3S") && !hasAM3SVersion) {
                    mProductnum = "0xAA";
                    mProductmodel = "AM3S 11070";
                    hasAM3SVersion = true;
                } else if (type.equals("AM4") && !hasAM4Version) {
                    mProductnum = "0xAA";
                    mProductmodel = "AM4 11070";
                    hasAM4Version = true;
                } else if ((type.equals("HS4")) && (!hasHS4Version)) {
                    mProductnum = "0xA6";
                    mProductmodel = "HS4 11070";
                    hasHS4Version = true;
                } else if (type.equals("HS4S") && !hasHS4SVersion) {
                    mProductnum = "0xA6";
                    mProductmodel = "HS4S 11070";
                    hasHS4SVersion = true;
                    // 当type是po3,并且版本不低于2.0.0 才去查询
                } else if (type.equals("PO3") && (!hasPO3Version) && firware >= 200) {
                    // Stored per address because startUpGrade has no other source for a PO3 model.
                    modelMap.put(mac, productmodel);
                    mProductnum = "0xAC";
                    mProductmodel = productmodel;
                    hasPO3Version = true;

                } else {
                    return;
                }

                // Copied into finals so the thread uses the values chosen by this call, even if a
                // later call overwrites the fields before the thread runs.
                final String queryProductnum = mProductnum;
                final String queryProductmodel = mProductmodel;

                // 获取云上信息
                new Thread() {
                    @Override
                    public void run() {
                        Log.i(TAG, "查询固件参数:mFirwareVersion:" + firwareVersion + " - mProductnum:" + queryProductnum + " - mProductmodel:" + queryProductmodel + " - mHardwareVersion:" + hardwareVersion);
                        if (mCommCloudAMInstall.cloundAMVersionCheck213(firwareVersion, queryProductnum, queryProductmodel, hardwareVersion, "")) {
                            // 版本位数补齐
                            String firmwareVersion = mCommCloudAMInstall.amCheckReturn.latestversion.replace(".", "");

                            // An empty latest version is treated as "000", which parses to 0 and
                            // so never exceeds the device version.
                            if (firmwareVersion.equals("")) {
                                firmwareVersion = "000";
                            }

                            Log.i(TAG, type + " --- 最新的固件:" + firmwareVersion);
                            // Rebuilds a dotted string from the first three digits for the
                            // database, so "210" becomes "2.1.0". It expects at least three digits
                            // and drops any beyond the third.
                            String firwareString = firmwareVersion.substring(0, 1) + "." + firmwareVersion.substring(1, 2) + "." + firmwareVersion.substring(2, 3);

                            // Doubles single quotes, the SQL string-literal escape, before the
                            // user name is used for the database lookup.
                            String user = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
                            Data_TB_Device device = mUserDeviceDBTools.selectDevice(user, mac, type);
                            // If no row is stored for this user, address and type, nothing is
                            // saved or broadcast.
                            if (device != null) {
                                device.setFwVerNew(firwareString);
                                mUserDeviceDBTools.updataDevice(user, mac, type, device);

                                int currentfirwareVersion = 0;
                                int newfirwareVersion = 0;

                                // The current version comes from the argument passed in, not from
                                // the database row.
                                currentfirwareVersion = Integer.parseInt(firwareVersion.replace(".", ""));

                                if (!TextUtils.isEmpty(firmwareVersion)) {
                                    newfirwareVersion = Integer.parseInt(firmwareVersion);
                                }
                                Log.i(TAG, "firwareVersion:" + currentfirwareVersion + " - newfirwareVersion:" + newfirwareVersion);

                                // Compares the dot-less forms as numbers: a cloud 210 against a
                                // device 200 asks for an upgrade, while an equal or lower cloud
                                // version clears the control's current address instead.
                                if (newfirwareVersion > currentfirwareVersion) {
                                    Intent intent = new Intent(MSG_ASK_UPGRADE);
                                    intent.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                                    intent.putExtra("com.ellelor.msg.devicemanager.type", type);
                                    intent.putExtra("CloudFirmwareVersion", newfirwareVersion);
                                    intent.putExtra("CurrentFirmwareVersion", currentfirwareVersion);
                                    mContext.sendBroadcast(intent);
                                } else {
                                    if (getUpDeviceControl(mac, type) != null)
                                        getUpDeviceControl(mac, type).setCurrentMac(null);
                                }
                            }

                        } else {
                            Log.e(TAG, "获得云上自升级信息 --- " + type + " --- 失败");
                        }

                    }
                }.start();

            }
        }
    }

    /**
     * 设备版本
     *
     * @param mac
     * @param type
     * @param map
     */
    public void queryDeviceVersion(String mac, String type, Map map, boolean isFinish) {
        // Runs the same cloud check as the other overload, but the versions, product number and
        // model come from the map the device reported. The result also decides whether a running
        // upgrade is finished, resumed or stopped, and no once-per-type guard applies here.
        synchronized (this) {
            if (mCommCloudAMInstall != null) {

                mFirwareVersion = (String) map.get("device.upgrade.firmware.version");
                mHardwareVersion = (String) map.get("device.upgrade.hardware.version");
                // The cast unboxes, so the map must contain this key. continueNumber must also
                // hold at least two bytes whenever isFinish leads to the equal-version branch.
                upgradePermissionFlag = (Integer) map.get("device.upgrade.permission.flag");
                byte[] continueNumber = (byte[]) map.get("device.upgrade.continue.number");

                mType = type;

                String productnum = (String) map.get("device.upgrade.type");
                String productmodel = (String) map.get("device.upgrade.mode");

                // Without a product number and model no cloud query can be made, so any upgrade in
                // progress for this device is stopped.
                if (productmodel == null || productnum == null) {
                    if (isUpgradeState(mac, type)) {
                        destoryDeviceUpgrade(mac, type);
                    }
                    return;
                }

                mProductnum = (String) map.get("device.upgrade.type");
                mProductmodel = (String) map.get("device.upgrade.mode");

                // Captures this call's versions before the thread starts, since later calls
                // overwrite the fields.
                final String firwareVersion = mFirwareVersion;
                final String hardwareVersion = mHardwareVersion;

                // 获取云上信息
                new Thread() {
                    @Override
                    public void run() {
                        Log.i(TAG, "查询固件参数:mFirwareVersion:" + firwareVersion + " - mProductnum:" + productnum + " - mProductmodel:" + productmodel + " - mHardwareVersion:" + hardwareVersion);
                        if (mCommCloudAMInstall.cloundAMVersionCheck213(firwareVersion, productnum, productmodel, hardwareVersion, "")) {
                            // 版本位数补齐
                            String firmwareVersion = mCommCloudAMInstall.amCheckReturn.latestversion.replace(".", "");

                            if (firmwareVersion.equals("")) {
                                firmwareVersion = "000";
                            }

                            Log.i(TAG, type + " --- 最新的固件:" + firmwareVersion);
                            String firwareString = firmwareVersion.substring(0, 1) + "." + firmwareVersion.substring(1, 2) + "." + firmwareVersion.substring(2, 3);

                            String user = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
                            Data_TB_Device device = mUserDeviceDBTools.selectDevice(user, mac, type);
                            if (device != null) {
                                device.setFwVerNew(firwareString);
                                mUserDeviceDBTools.updataDevice(user, mac, type, device);

                                int currentfirwareVersion = 0;
                                int newfirwareVersion = 0;

                                // For example, "2.0.0" becomes 200 and is compared with a cloud
                                // value such as "200"; equality together with isFinish means the
                                // device already runs the latest version.
                                currentfirwareVersion = Integer.parseInt(firwareVersion.replace(".", ""));

                                if (!TextUtils.isEmpty(firmwareVersion)) {
                                    newfirwareVersion = Integer.parseInt(firmwareVersion);
                                }
                                Log.i(TAG, "firwareVersion:" + currentfirwareVersion + " - newfirwareVersion:" + newfirwareVersion);

                                if (newfirwareVersion > currentfirwareVersion) {
                                    Intent intent = new Intent(MSG_ASK_UPGRADE);
                                    intent.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                                    intent.putExtra("com.ellelor.msg.devicemanager.type", type);
                                    mContext.sendBroadcast(intent);
                                    Log.i(TAG, "上云判断,需要升级");
                                    Log.i(TAG, "是否在自升级状态 = " + isUpgradeState(mac, type));
                                } else if (newfirwareVersion == currentfirwareVersion && isFinish) {
                                    if (continueNumber[0] == 0 && continueNumber[1] == 0) {
                                        Intent intent_finish = new Intent("com.msg.f0.tansmit.finish");
                                        intent_finish.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                                        intent_finish.putExtra("com.ellelor.msg.devicemanager.type", type);
                                        mContext.sendBroadcast(intent_finish);
                                        F0InsSet.deviceInfoMap.clear();
                                        F0InsSet.upgrade_101_flag = false;
                                        if (isUpgradeState(mac, type)) {
                                            destoryDeviceUpgrade(mac, type);
                                        }
                                        Log.i(TAG, "上云判断,升级成功");
                                        Log.i(TAG, "是否在自升级状态 = " + isUpgradeState(mac, type));
                                    } else {
                                        Intent intent_continue = new Intent(MSG_ASK_UPGRADE);
                                        intent_continue.putExtra("com.ellelor.msg.devicemanager.mac", mac);
                                        intent_continue.putExtra("com.ellelor.msg.devicemanager.type", type);
                                        mContext.sendBroadcast(intent_continue);
                                        Log.i(TAG, "开始续传");
                                    }
                                } else {
                                    // A lower cloud version, or an equal one without isFinish,
                                    // ends any running upgrade.
                                    Log.i(TAG, "上云判断,不需要升级");
                                    if (isUpgradeState(mac, type)) {
                                        destoryDeviceUpgrade(mac, type);
                                    }
                                }
                            }

                        } else {
                            // A failed cloud check here also stops an upgrade in progress, whereas
                            // the first overload only logs the failure.
                            if (isUpgradeState(mac, type)) {
                                destoryDeviceUpgrade(mac, type);
                            }
                            Log.e(TAG, "获得云上自升级信息 --- " + type + " --- 失败");
                        }

                    }
                }.start();
            }
        }
    }

    /**
     * Runs the whole download-and-hand-off on a new thread and passes the two version numbers
     * straight to judgUpgrade. Scanning is cancelled up front and every early exit restarts it;
     * the path that hands data to the device does not restart it.
     */
    public void startUpGrade(final String mac, final String type, final int cloudFirmwareVersion, final int currentFirmwareVersion) {
        AppsDeviceParameters.isNetSync = false;
        DeviceMangerFactory.getInstance().getDeviceManager().cancelScanDevice();

        new Thread() {
            @Override
            public void run() {
                int icon = 0;
                int firmware = 0;
                List<byte[]> codeList = null;

                String user = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
                // Expects a stored row: both its hardware version and the new firmware version
                // saved by queryDeviceVersion feed the download request.
                Data_TB_Device device = mUserDeviceDBTools.selectDevice(user, mac, type);

                String model = device.getHwVer();
                String hardware = "";

                // Accepts "110", which is expanded to "1.1.0", or a five-character dotted string;
                // any other length aborts the upgrade.
                if (model.length() == 3) {
                    hardware = model.substring(0, 1) + "." + model.substring(1, 2) + "." + model.substring(2, 3);
                } else if (model.length() == 5) {
                    hardware = model;
                } else {
                    DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
                    return;
                }

                String productmodel = "";
                String productnum = "";
                String level = "";

                if (type.equals("AM3")) {
                    productnum = "0xAA";
                    productmodel = "AM3 11070";
                    level = device.getFwVerNew();

                } else if (type.equals("PO3")) {
                    productnum = "0xAC";
                    // PO3 uses the model the first queryDeviceVersion stored for this address; the
                    // value is null if that method never stored one.
                    productmodel = modelMap.get(mac);
                    level = device.getFwVerNew();

                } else if (type.equals("HS4")) {
                    productnum = "0xA6";
                    productmodel = "HS4 11070";
                    level = device.getFwVerNew();
                } else if (type.equals("AM3S")) {
                    productnum = "0xAA";
                    productmodel = "AM3S 11070";
                    level = device.getFwVerNew();
                } else if (type.equals("HS4S")) {
                    productnum = "0xA6";
                    productmodel = "HS4S 11070";
                    level = device.getFwVerNew();
                } else if (type.equals("AM4")) {
                    productnum = "0xAA";
                    productmodel = "AM4 11070";
                    level = device.getFwVerNew();
                }

                Log.i(TAG, "level:" + level);

                // Applies the same length rule as the hardware version; the row normally holds the
                // five-character form, such as "2.1.0".
                if (level.length() == 3) {
                    level = level.substring(0, 1) + "." + level.substring(1, 2) + "." + level.substring(2, 3);
                } else if (level.length() != 5) {
                    DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
                    return;
                }

                // Two downloads that differ only in the sixth argument, 1 and then 0; the logs
                // call the first device information and the second firmware. Both must succeed
                // before any file is read.
                if (mCommCloudAMInstall.cloundAMVersionDownload(level, productnum, productmodel, hardware, "", 1, 0, 10000000)) {
                    icon = 1;
                    Log.i(TAG, "获得云上自升级 设备信息 --- 成功");
                } else {
                    icon = 0;
                    Log.e(TAG, "获得云上自升级 设备信息 --- 失败");
                }

                if (mCommCloudAMInstall.cloundAMVersionDownload(level, productnum, productmodel, hardware, "", 0, 0, 10000000)) {
                    firmware = 1;
                    Log.i(TAG, "获得云上自升级 固件信息 --- 成功");
                } else {
                    firmware = 0;
                    Log.e(TAG, "获得云上自升级 固件信息 --- 失败");
                }

                // Builds the index bytes sent to the device: 2 block-number bytes, 3 version bytes
                // and 3 total-length bytes, then 3 version bytes and 3 length bytes per firmware
                // entry. With one entry this makes 14 bytes.
                List<Byte> index = new ArrayList<Byte>();
                FirmWare findex2 = null;
                if (icon != 0 && firmware != 0) {
                    findex2 = readIndexData();
                    codeList = readCodeData();

                    // readIndexData presets the block number to {0,0}, so these two bytes are
                    // present even when parsing fails.
                    if (findex2.getInblocknumber() != null) {
                        byte[] indexArray = findex2.getInblocknumber();
                        index.add(indexArray[0]);
                        index.add(indexArray[1]);
                    }

                    if (findex2.getSoftwareVersionNumber() != null) {
                        byte[] indexArray = findex2.getSoftwareVersionNumber();
                        index.add(indexArray[0]);
                        index.add(indexArray[1]);
                        index.add(indexArray[2]);
                    }

                    if (findex2.getSoftwareTotalLenght() != null) {
                        byte[] indexArray = findex2.getSoftwareTotalLenght();
                        index.add(indexArray[0]);
                        index.add(indexArray[1]);
                        index.add(indexArray[2]);
                    }

                    List<byte[]> mListByteSoftwareVersion = findex2.getSoftwareVersionList();// 数据
                    List<byte[]> mListByteSoftwareLenght = findex2.getSoftwareLenList();// 长度

                    // Both lists are read with the same index, so they must hold one entry per
                    // firmware; readIndexData adds them in pairs.
                    for (int i = 0; i < mListByteSoftwareVersion.size(); i++) {
                        byte[] mByteSoftwareVersion = mListByteSoftwareVersion.get(i);
                        byte[] mByteSoftwareLenght = mListByteSoftwareLenght.get(i);

                        index.add(mByteSoftwareVersion[0]);
                        index.add(mByteSoftwareVersion[1]);
                        index.add(mByteSoftwareVersion[2]);
                        index.add(mByteSoftwareLenght[0]);
                        index.add(mByteSoftwareLenght[1]);
                        index.add(mByteSoftwareLenght[2]);
                    }

                    // Computes one CRC per 128-byte packet, in packet order, stored low byte
                    // first, so a CRC of 0x1234 is stored as {0x34, 0x12}.
                    for (byte[] codes : codeList) {

                        CrcCheck mCrcCheck = new CrcCheck(ByteBufferUtil.hexByteToInt(codes, codes.length));
                        int crclong = mCrcCheck.getCRCValue();
                        findex2.setCrcList(new byte[]{(byte) (crclong & 0x00ff), (byte) ((crclong & 0xff00) >> 8)});
                    }
                } else {
                    // On a failed download, listeners get MSG_NET_ERROR, scanning resumes and the
                    // previous control's current address is cleared.
                    Intent intent_error = new Intent(MSG_NET_ERROR);
                    intent_error.putExtra("com.ellelor.msg.devicemanager.mac", mAddress);
                    intent_error.putExtra("com.ellelor.msg.devicemanager.type", mType);
                    mContext.sendBroadcast(intent_error);
                    DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
                    if (mUpDeviceControl != null) {
                        mUpDeviceControl.setCurrentMac(null);
                    }
                    return;
                }

                // 获取设备升级控制句柄
                mUpDeviceControl = getUpDeviceControl(mac, type);
                // A null control means the device is no longer connected, so a disconnect
                // broadcast is sent instead of starting the transfer.
                if (mUpDeviceControl == null) {
                    mContext.sendBroadcast(new Intent("com.msg.device.has.disconnected"));
                    Log.i(TAG, "在startUpGrade线程中发送断开广播");
                    DeviceMangerFactory.getInstance().getDeviceManager().scanDevice();
                    return;
                }
                // Takes the device's communication channel for the transfer; destoryDeviceUpgrade
                // gives it back with returnComm after stopping.
                mUpDeviceControl.borrowComm();
                // 给设备升级控制句柄赋数据
                mUpDeviceControl.setInformation(index);
                mUpDeviceControl.setData(findex2, codeList);

                // Broadcasts the total packet count so listeners know how many packets will be
                // sent; a 300-byte code file gives 3.
                int sum = codeList.size();
                mContext.sendBroadcast(new Intent(MSG_START_SYNC_FIRMWARE).putExtra(MSG_START_SYNC_FIRMWARE_EXTRA, sum));

                if (icon != 0 && firmware != 0) {
                    Log.i(TAG, "开始传输数据");
                    mUpDeviceControl.judgUpgrade(cloudFirmwareVersion, currentFirmwareVersion);
                }
            }
        }.start();

    }

    /**
     * 读取升级代码文件，按128字节分包
     *
     * @return
     */
    final List<byte[]> readCodeData() {
        // Clearing first means each call returns only the current file's packets. Because the
        // returned list is this shared field, a later call changes a list that a caller still
        // holds.
        codelist.clear();
        try {

            // Both files live in a fixed folder under the storage root given by Method.getSDPath.
            // The folder is created if missing, but a missing file throws and is caught below.
            File dirs = new File(Method.getSDPath() + "/iHealth/");

            if (!dirs.exists()) {
                // 创建目录
                dirs.mkdirs();
            }

            File file = new File(dirs, "AMDownload.txt");
            FileInputStream fis = new FileInputStream(file);
            // This first full read only feeds the logged whole-file CRC; the packets come from a
            // second stream further down.
            byte[] buffer = new byte[fis.available()];

            Log.e(TAG, "------ " + fis.available() + "");

            fis.read(buffer);
            fis.close();

            long crc = Method.getCRClong(buffer);
            Log.e(TAG, "CODE 文件 crc = " + crc);

            FileInputStream fis2 = new FileInputStream(file);
            int packetNumber = 0;
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] temp = new byte[128];
            int length = 0;
            // Each read fills one packet, and a short final read is padded with 0xff up to 128
            // bytes. A 300-byte file gives 128, 128 and 44 data bytes, the last packet followed by
            // 84 padding bytes.
            while ((length = fis2.read(temp)) != -1) {
                baos.write(temp, 0, length);

                byte[] package128 = new byte[128];
                for (int i = 0; i < length; i++) {
                    package128[i] = temp[i];
                }
                // 不足128字节的包以0xff补齐
                if (length < 128) {
                    for (int j = length; j < 128; j++) {
                        package128[j] = (byte) 0xff;
                    }
                }

                Log.i(TAG, "第" + packetNumber + ":" + ByteBufferUtil.Bytes2HexString(package128));
                codelist.add(package128);

                packetNumber++;
            }
            Log.e(TAG, "code文件 包数 = " + packetNumber);
            EncodingUtils.getString(baos.toByteArray(), "UTF-8");

            baos.close();
            fis2.close();

        } catch (Exception e) {
            // Any failure is only printed, and the returned list holds whatever packets were added
            // before it.
            e.printStackTrace();
        }

        Log.i(TAG, "code length:" + codelist.size());

        return codelist;
    }

    /**
     * 读取固件索引文件
     *
     * @return
     */
    static FirmWare readIndexData() {
        // Fields are set as parsing proceeds, so after an error the returned object is only partly
        // filled.
        FirmWare findex = new FirmWare();

        Byte aByte = 0;
        // Preset to two zero bytes; nothing in the parsing below replaces it.
        findex.setInblocknumber(new byte[]{aByte, aByte});
        String resInedx = "";

        try {

            File dirs = new File(Method.getSDPath() + "/iHealth/");

            if (!dirs.exists()) {
                // 创建目录
                dirs.mkdirs();
            }

            File file = new File(dirs, "AMIndex.txt");
            FileInputStream fis = new FileInputStream(file);
            // Takes available() as the file size and assumes one read fills the buffer.
            byte[] buffer = new byte[fis.available()];

            Log.e(TAG, "固件信息 length = " + fis.available());

            fis.read(buffer);

            Log.e(TAG, "产品型号 16位= " + EncodingUtils.getString(buffer, 0, 16, "UTF-8"));

            // Bytes 0 to 15 hold the model name, which ends early at the first zero byte; len
            // counts the bytes before that zero.
            int len = 0;
            for (int i = 0; i < 16; i++) {
                if (buffer[i] == 0) {
                    break;
                }else {
                    len++;
                }
            }

            Log.e(TAG, "产品型号 截取后 = " + EncodingUtils.getString(buffer, 0, len, "UTF-8"));

            // Byte 16 is the product type, and bytes 17 to 20 hold the total CRC, least
            // significant byte first.
            int productType = buffer[16] & 0xff;
            Log.e(TAG, "产品类型 = " + productType);
            // 总CRC（4个字节）
            int b_3 = buffer[17] & 0xff;
            int b_4 = buffer[18] & 0xff;
            int b_5 = buffer[19] & 0xff;
            // For example, bytes 0x01, 0x02, 0x00, 0x00 give 1 + 2*256 = 513. The top byte uses
            // long arithmetic so values above the int range do not wrap.
            long total_crc = b_3 + b_4 * 256 + b_5 * 256 * 256 + (buffer[20] & 0xff) * 256L * 256L * 256L;
            Log.e(TAG, "总CRC = " + total_crc);

            // Bytes 21 to 23 hold the overall version as three characters; the raw bytes are also
            // stored for the index sent to the device.
            String ALLVER_0 = EncodingUtils.getString(buffer, 21, 3, "UTF-8");
            Log.e(TAG, "固件总版本号 = " + ALLVER_0);

            findex.setSoftwareVersionNumber(new byte[]{buffer[21], buffer[22], buffer[23]});

            // 固件总长度
            int b_6 = buffer[24] & 0xff;
            int b_7 = buffer[25] & 0xff;
            int b_8 = buffer[26] & 0xff;
            // Bytes 24 to 26 form a 24-bit total length, low byte first, so 0x2C, 0x01, 0x00 gives
            // 300.
            int total_lenght = b_6 + b_7 * 256 + b_8 * 256 * 256;
            Log.e(TAG, "固件总长度 = " + total_lenght);

            findex.setSoftwareTotalLenght(new byte[]{buffer[24], buffer[25], buffer[26]});

            // 支持硬件版本数量
            int types = buffer[27] & 0xff;
            Log.e(TAG, "支持硬件版本数量 =" + types);

            // Byte 27 counts the supported hardware versions, each taking three bytes from offset
            // 28 onward.
            for (int i = 0; i < types; i++) {
                Log.e(TAG, "硬件版本号" + i + " = " + EncodingUtils.getString(buffer, 28 + i * 3, 3, "UTF-8"));
            }

            // 固件数量
            int firmwareCount = buffer[28 + types * 3] & 0xff;
            Log.e(TAG, "包含固件数量 = " + firmwareCount);

            // The firmware count sits right after the hardware list, at byte 28 + 3*types. Each
            // firmware entry then takes six bytes from 29 + 3*types + 6*i: three version bytes,
            // then a three-byte length with the low byte first. With types = 2, the count is at
            // byte 34 and entry 0 spans bytes 35 to 40.
            for (int i = 0; i < firmwareCount; i++) {
                Log.e(TAG, "固件版本号" + i + ":" + EncodingUtils.getString(buffer, 1 + 28 + types * 3 + i * 6, 3, "UTF-8"));

                int ALLVER_int9 = buffer[1 + 28 + types * 3 + i * 6 + 3 + 0] & 0xff;
                int ALLVER_int10 = buffer[1 + 28 + types * 3 + i * 6 + 3 + 1] & 0xff;
                int ALLVER_int11 = buffer[1 + 28 + types * 3 + i * 6 + 3 + 2] & 0xff;
                Log.e(TAG, "固件版长度" + i + ":" + (ALLVER_int9 + ALLVER_int10 * 256 + ALLVER_int11 * 256 * 256));

                byte aByte2 = buffer[1 + 28 + types * 3 + i * 6 + 0];
                byte bByte = buffer[1 + 28 + types * 3 + i * 6 + 1];
                byte cByte = buffer[1 + 28 + types * 3 + i * 6 + 2];
                // Version and length are added as a pair for each entry, which startUpGrade relies
                // on when it walks both lists with one index.
                findex.setSoftwareVersionList(new byte[]{aByte2, bByte, cByte});

                byte dByte = buffer[1 + 28 + types * 3 + i * 6 + 3];
                byte eByte = buffer[1 + 28 + types * 3 + i * 6 + 3 + 1];
                byte fByte = buffer[1 + 28 + types * 3 + i * 6 + 3 + 2];
                findex.setSoftwareLenList(new byte[]{dByte, eByte, fByte});
            }

            // 128字节一包的包数
            int num = total_lenght / 128;

            // Rounds up to whole 128-byte packets: 300 bytes give 2 with a remainder of 44, so num
            // becomes 3.
            if ((total_lenght % 128) > 0) {
                num = (total_lenght / 128 + 1);
            }

            Log.e("asd", "num = " + num);

            for (int i = 0; i < total_lenght; i++) {
            }
            resInedx = EncodingUtils.getString(buffer, "UTF-8");

            fis.close();

        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("asd", "resInedx = " + resInedx);

        return findex;
    }

    /**
     * Stopping runs on its own thread after a 500 ms pause, and it does nothing if no control
     * exists for the given address and type.
     */
    public void destoryDeviceUpgrade(final String mac, final String type) {
        new Thread() {
            @Override
            public void run() {
                super.run();
                mUpDeviceControl = getUpDeviceControl(mac, type);
                if (mUpDeviceControl == null) {
                    Log.i(TAG, "mUpDeviceControl 为空 mac = " + mac + "   type = " + type);
                    return;
                }
                SystemClock.sleep(500);
                // stopUpgrade runs before returnComm, which releases the channel that borrowComm
                // took in startUpGrade.
                mUpDeviceControl.stopUpgrade();
                mUpDeviceControl.returnComm();
                Log.i(TAG, "取消设备自升级");
                Log.i(TAG, "是否在自升级状态 = " + isUpgradeState(mac, type));
            }
        }.start();
    }

    /**
     * Also reassigns the shared mUpDeviceControl as a side effect; an unknown type or a missing
     * device counts as not upgrading.
     */
    public boolean isUpgradeState(String mac, String type) {
        mUpDeviceControl = getUpDeviceControl(mac, type);
        if (mUpDeviceControl == null) {
            Log.i(TAG, "mUpDeviceControl 为空 mac = " + mac + "   type = " + type);
            return false;
        } else {
            return mUpDeviceControl.isUpgradeState();
        }
    }

    public static final String SHEALTH_ONCONNECTED = "SHealth_onConnected";
    /**
     * Same action string that startUpGrade broadcasts when no control is found for the device.
     */
    public static final String MSG_DEVICE_DISCONNECT = "com.msg.device.has.disconnected";

}
