/*
 * Each method sends one scale call through the shared helpers and, only on 100, reads the reply's
 * Data array into its own public list, which it first replaces with a new empty one. Bind, Unbind
 * and the upgrade authorization send the given scales as UploadData with the user's name and
 * token. The firmware info and the scale list only read, and the scale list and the readings page
 * by TS and LeftNumber.
 */
package com.ellelor.cloud.tools;

import android.content.Context;

import com.ellelor.db.bean.Data_TB_HS6_THL;
import com.ellelor.db.bean.Date_TB_HS6MeasureResult;

import java.util.ArrayList;
import java.util.Map;

/**
 * Wi-Fi scale (HS6) cloud calls: binding and unbinding the scale to the user, the user's scales,
 * their newest firmware and the scale's humidity/temperature readings.
 */
public class CommCloudHS6 extends CommCloudBase {

	/**
	 * Each list is filled only by the call of the same name.
	 */
	public ArrayList<Date_TB_HS6MeasureResult> Bind_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
	public ArrayList<Date_TB_HS6MeasureResult> Unbind_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
	public ArrayList<Date_TB_HS6MeasureResult> Upgrade_Info_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
	public ArrayList<Date_TB_HS6MeasureResult> Netdevices_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
	public ArrayList<Data_TB_HS6_THL> HumidityTemperature_HS6ReturnArr = new ArrayList<Data_TB_HS6_THL>();

	public CommCloudHS6(Context context) {
		super(context);
	}

	/** On 100 Bind_HS6ReturnArr holds the scale's user positions. */
	public int User_netdevice_Bind(String userName, String token, ArrayList<Date_TB_HS6MeasureResult> devices) {
		// Replaced before the call, so a failure leaves it empty rather than holding the previous
		// answer.
		Bind_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
		int code = upload("User_netdevice_Bind", userName, token, devices);
		if (code == 100) {
			Bind_HS6ReturnArr = data(Date_TB_HS6MeasureResult.class);
		}
		return code;
	}

	/** On 100 Unbind_HS6ReturnArr holds each scale with its new status (2 unbound). */
	public int User_netdevice_Unbind(String userName, String token, ArrayList<Date_TB_HS6MeasureResult> devices) {
		Unbind_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
		int code = upload("User_netdevice_Unbind", userName, token, devices);
		if (code == 100) {
			Unbind_HS6ReturnArr = data(Date_TB_HS6MeasureResult.class);
		}
		return code;
	}

	/** Authorizes the firmware upgrade of these scales. */
	public int Netdevices_Upgrade_Auth(String userName, String token, ArrayList<Date_TB_HS6MeasureResult> devices) {
		// Only the code comes back; the reply's data is not read.
		return upload("Netdevices_Upgrade_Auth", userName, token, devices);
	}

	public int Netdevice_Upgrade_Info_Get(String userName, String token) {
		Upgrade_Info_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
		// Not paged: post is called directly, so no PageSize or TS is sent and LeftNumber keeps
		// its last value.
		int code = post("Netdevice_Upgrade_Info_Get", getUserParams("Netdevice_Upgrade_Info_Get", userName, token));
		if (code == 100) {
			Upgrade_Info_HS6ReturnArr = data(Date_TB_HS6MeasureResult.class);
		}
		return code;
	}

	public int Netdevices_of_User_Get(String userName, String token, int pageSize, long ts) {
		Netdevices_HS6ReturnArr = new ArrayList<Date_TB_HS6MeasureResult>();
		int code = download("Netdevices_of_User_Get", getUserParams("Netdevices_of_User_Get", userName, token), pageSize, ts);
		if (code == 100) {
			Netdevices_HS6ReturnArr = data(Date_TB_HS6MeasureResult.class);
		}
		return code;
	}

	public int HumidityTemperature_Down(String mDeviceId, int pageSize, long ts, String userName) {
		HumidityTemperature_HS6ReturnArr = new ArrayList<Data_TB_HS6_THL>();
		// Readings are asked for by scale and user name with header params only, with no
		// VerifyToken.
		Map<String, String> params = getHeaderParams("HumidityTemperature_Down");
		params.put("mDeviceId", mDeviceId);
		params.put("Un", userName);
		int code = download("HumidityTemperature_Down", params, pageSize, ts);
		if (code == 100) {
			HumidityTemperature_HS6ReturnArr = data(Data_TB_HS6_THL.class);
		}
		return code;
	}
}
