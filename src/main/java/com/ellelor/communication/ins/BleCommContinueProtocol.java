/*
 * Pass-through protocol: it registers itself with the given BaseComm under the address when built,
 * and unPackageData forwards each byte array unchanged to the callback with both leading arguments
 * zero. The packaging methods and setInsSet do nothing.
 */
package com.ellelor.communication.ins;

import android.content.Context;

import com.ellelor.communication.base.comm.BaseComm;
import com.ellelor.communication.base.comm.NewDataCallback;

public class BleCommContinueProtocol implements BaseCommProtocol {

    private Context mContext;
    private BaseComm mComm;
    private NewDataCallback mCommCallback;
    private String mAddress;
    private String mType;

    public BleCommContinueProtocol(BaseComm comm, Context context, String address, String mType,
                                   NewDataCallback commCallback) {
        this.mComm = comm;
        this.mContext = context;
        this.mAddress = address;
        this.mType = mType;
        this.mCommCallback = commCallback;
        // Runs last, after the callback is assigned, so data delivered right after registration
        // finds it set.
        this.mComm.addCommNotify(mAddress, this);
    }

    @Override
    public void unPackageData(byte[] data) {
        mCommCallback.haveNewData(0, 0, data);
    }

    @Override
    public void packageData(byte[] data) {

    }

    @Override
    public void packageData(String command, byte[] value) {

    }

    @Override
    public void packageDataFinish() {

    }

    @Override
    public void packageDataAsk(byte[] value) {

    }

    @Override
    public void setInsSet(NewDataCallback insSet) {

    }

}
