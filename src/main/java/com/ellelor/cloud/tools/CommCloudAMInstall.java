/*
 * Both calls build their parameters with getFirmwareParams, which adds the device's version and
 * identity fields to getHeaderParams for the call name. The check keeps LatestVersion in
 * amCheckReturn. The download asks for a type, start and length, decodes the Data reply from
 * base64 and writes the bytes to the storage card. Each returns true only for code 100, and for
 * the download only once the file is written.
 */
package com.ellelor.cloud.tools;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import com.ellelor.utils.Method;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;

/**
 * AM firmware from the cloud: the newest version for a model, and its index (type 1, saved as
 * iHealth/AMIndex.txt) or code (type 0, saved as iHealth/AMDownload.txt) on the storage card.
 */
public class CommCloudAMInstall extends CommCloudBase {

	private static final String TAG = "CommCloudAMInstall";

	public class AmCheckReturn {
		public String latestversion = "";
	}

	public AmCheckReturn amCheckReturn = new AmCheckReturn();

	public CommCloudAMInstall(Context context) {
		super(context);
	}

	private Map<String, String> getFirmwareParams(String sv, String firmwareVersion, String productNum,
			String productModel, String hardwareVersion, String bleVersion) {
		// sv is the call name each caller passes, which is also used as the post name.
		Map<String, String> params = getHeaderParams(sv);
		params.put("FirmwareVersion", firmwareVersion);
		params.put("ProductNum", productNum);
		params.put("ProductModel", productModel);
		params.put("HardwareVersion", hardwareVersion);
		params.put("BleVersion", bleVersion);
		return params;
	}

	public boolean cloundAMVersionCheck213(String firmwareVersion, String productNum, String productModel,
			String hardwareVersion, String bleVersion) {
		// Replaced first, so after a failed check latestversion is empty.
		amCheckReturn = new AmCheckReturn();
		int code = post("AMVersionCheck", getFirmwareParams("AMVersionCheck", firmwareVersion, productNum,
				productModel, hardwareVersion, bleVersion));
		if (code == 100) {
			amCheckReturn.latestversion = returnValue.optString("LatestVersion", "");
		}
		return code == 100;
	}

	public boolean cloundAMVersionDownload(String firmwareVersion, String productNum, String productModel,
			String hardwareVersion, String bleVersion, int type, int start, int length) {
		Map<String, String> params = getFirmwareParams("AMVersionDownload", firmwareVersion, productNum,
				productModel, hardwareVersion, bleVersion);
		params.put("Type", String.valueOf(type));
		params.put("Start", String.valueOf(start));
		params.put("Length", String.valueOf(length));
		if (post("AMVersionDownload", params) != 100) {
			return false;
		}
		File dirs = new File(Method.getSDPath() + "/iHealth/");
		dirs.mkdirs();
		try {
			// Opening without append replaces the file, so each call leaves only the range it
			// fetched.
			FileOutputStream out = new FileOutputStream(new File(dirs, type == 1 ? "AMIndex.txt" : "AMDownload.txt"));
			// A reply without Data writes an empty file and still returns true.
			out.write(Base64.decode(returnValue.optString("Data", ""), Base64.DEFAULT));
			out.close();
			return true;
		} catch (IOException e) {
			Log.e(TAG, "save firmware " + e);
			return false;
		}
	}
}
