/*
 * Protocol contract: unPackageData takes incoming bytes, the packageData variants take outgoing
 * data, and setInsSet takes a NewDataCallback.
 */
package com.ellelor.communication.ins;

import com.ellelor.communication.base.comm.NewDataCallback;

public interface BaseCommProtocol {

    public void unPackageData(byte[] data);

    public void packageData(byte[] data);

    public void packageData(String command, byte[] data);

    public void setInsSet(NewDataCallback insSet);

    public void packageDataAsk(byte[] data);

    public void packageDataFinish();

}
