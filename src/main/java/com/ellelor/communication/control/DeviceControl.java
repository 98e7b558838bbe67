/*
 * Minimal contract the controllers share: init starts device communication and disconnect ends it.
 */
package com.ellelor.communication.control;

public interface DeviceControl {

    public void disconnect();

    public void init();

}
