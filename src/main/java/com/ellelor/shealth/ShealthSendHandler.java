/*
 * Packs a record's start time and note into a Bundle and posts it to the shared
 * AppsDeviceParameters.shealthHandler, where the update cases of ShealthHandler read the startTime
 * and note keys. The caller chooses msgWhat, which picks the case that runs; msg.obj stays null.
 */
package com.ellelor.shealth;

import android.os.Bundle;
import android.os.Message;

import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.db.bean.Data_TB_Spo2Result;
import com.ellelor.db.bean.Data_TB_WeightonLineResult;
import com.ellelor.main.AppsDeviceParameters;

/**
 * 该类是用来发送更新shealth备注的消息类。
 *
 */
public class ShealthSendHandler {

	/**
	 * AppsDeviceParameters.shealthHandler must be set before any call. The message is queued and
	 * handled later on that handler's thread.
	 */
	private static void sendMessage(int msgWhat, Bundle bundle){
		Message msg = new Message();
		msg.what = msgWhat;
		msg.setData(bundle);
		AppsDeviceParameters.shealthHandler.sendMessage(msg);
	}
	/**
	 * 更新血压备注node
	 */
	public static void updatePbNode(Data_TB_BPMeasureResult dataClass, int msgWhat){
		Bundle bundle = new Bundle();
		bundle.putLong("startTime", dataClass.getBpMeasureDate());
		bundle.putString("note", dataClass.getBpNote());	
		sendMessage(msgWhat, bundle);
	}
	/**
	 * 更新血氧备注node
	 */
	public static void updatePoNode(Data_TB_Spo2Result dataClass, int msgWhat){
		Bundle bundle = new Bundle();
		bundle.putLong("startTime", dataClass.getMeasureTime());
		bundle.putString("note", dataClass.getNote());	
		sendMessage(msgWhat, bundle);
	}
	/**
	 * 发送体重备注修改消息
	 */
	public static void updateHsNode(Data_TB_WeightonLineResult data, int msgWhat){
		Bundle bundle = new Bundle();
		// Unlike the other two methods, startTime here is the last change time rather than the
		// measure time. The handler multiplies it by 1000 before calling updateHS.
		bundle.putLong("startTime",data.getLastChangeTime());
		bundle.putString("note", data.getNote());	
		sendMessage(msgWhat, bundle);
	}
}
