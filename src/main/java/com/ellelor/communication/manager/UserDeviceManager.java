/*
 * Tracks the devices connected in this session in a map keyed by device id. Each new or reassigned
 * device is pushed both to the local TB_Device table through UserDeviceDBTools and to the cloud
 * through UserDeviceCloudTools. init must run first, since it fetches both helpers, initialises
 * them with the context and creates the map, and destory drops the map again.
 */
package com.ellelor.communication.manager;

import android.content.Context;

import com.ellelor.db.bean.Data_TB_Device;
import com.ellelor.log.MyLog;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserDeviceManager {

	private static final String TAG = "UserDeviceManager";
	
	/**
	 * Holds the connected devices keyed by device id, so a second add with the same id replaces
	 * the earlier entry.
	 */
	private Map<String, Data_TB_Device> mapDevices;
	
	private UserDeviceDBTools mUserDeviceDBTools;
	
	private UserDeviceCloudTools mUserDeviceCloudTools;
	
	private static class SingletonHolder {  
        static final UserDeviceManager INSTANCE = new UserDeviceManager();
    }
	
	public static UserDeviceManager getInstance(){
		return SingletonHolder.INSTANCE;
	}
	
	UserDeviceManager(){

	}
	
	/**
	 * Builds a record with change type 1, connect state 1 and times 1, stamped with the current
	 * user's account. It then caches the record, upserts it locally and uploads it to the cloud on
	 * the calling thread.
	 */
	public void addNewDevice(String deviceId, String deviceType, String deviceName, String fwVar, String fwVarNew, String hwVar,
			String manufacturer, String modeNumber, String protocolString){
		
		Data_TB_Device data = new Data_TB_Device();
		
		data.setChangeType(1);
		data.setConnectState(1);
		data.setDeviceName(deviceName);
		String iHealthCloudStr = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
		data.setiHealthCloud(iHealthCloudStr);
		data.setDeviceType(deviceType);
		data.setFwVer(fwVar);
		data.setFwVerNew(fwVarNew);
		data.setHwVer(hwVar);
		data.setManufacture(manufacturer);
		data.setmDeviceId(deviceId);
		data.setModeNumber(modeNumber);
		data.setProtocolString(protocolString);
		data.setTimes(1);
		data.setTs(Method.getTS());
		
		mapDevices.put(deviceId, data);
		
		MyLog.i(TAG, "addNewDevice: - mac:"+deviceId + " - type:"+deviceType);
		mUserDeviceDBTools.addDevice(iHealthCloudStr, deviceId, deviceType, data);

		ArrayList<Data_TB_Device> listDevices = new ArrayList<Data_TB_Device>();
		listDevices.add(data);
		
		mUserDeviceCloudTools.updataDeviceListForCloud(listDevices);
		
	}
	
	/**
	 * Marks the devices from the helper's last loaded list as disconnected for the current user,
	 * then discards the cache, so init must run again before further use.
	 */
	public void destory(){
		String iHealthCloudStr = AppsDeviceParameters.CurrentUser_Name.replace("'", "''");
		mUserDeviceDBTools.destory(iHealthCloudStr);
		mapDevices = null;
	}
	
	/**
	 * Removes the device from the cache and marks its rows disconnected for every account.
	 */
	public void disconnectDevice(String deviceId, String deviceType){
		mapDevices.remove(deviceId);
		mUserDeviceDBTools.disconnectDevice(deviceId, deviceType);
	}
	
	public void init(Context mContext){
		mUserDeviceDBTools = UserDeviceDBTools.getInstance();
		mUserDeviceCloudTools = UserDeviceCloudTools.getInstance();
		mUserDeviceDBTools.init(mContext);
		mUserDeviceCloudTools.init(mContext);
		mapDevices = new ConcurrentHashMap<String, Data_TB_Device>();
	}
	
	/**
	 * Moves every cached device to the given account, then stores and uploads all of them in one
	 * batch except types AM3, AM3S and AM4. Those still get the new account set on the cached
	 * object but are neither written nor uploaded. No cloud call is made when nothing qualifies.
	 */
	public void updateConnectedDevice(String iHealthCloud){
		
		ArrayList<Data_TB_Device> listDevice = new ArrayList<Data_TB_Device>();
		if(mapDevices != null){
			Iterator<String> it = mapDevices.keySet().iterator();
			while (it.hasNext()) {
				String key = it.next();
				Data_TB_Device device = mapDevices.get(key);
				device.setiHealthCloud(iHealthCloud);
				String type = device.getDeviceType();
				if(!type.equals("AM3") 
						&& !type.equals("AM3S") 
						&& !type.equals("AM4")){
					MyLog.i(TAG, "updateConnectedDevice: mac:"+ key + " - type:"+type);
					mUserDeviceDBTools.addDevice(iHealthCloud, key, device.getDeviceType(), device);
					listDevice.add(device);
				}
			}
			if(listDevice != null && listDevice.size() > 0){
				mUserDeviceCloudTools.updataDeviceListForCloud(listDevice);
			}
		}

	}
	
	
}
