/*
 * Serializable wrapper holding a list of byte arrays; the getter returns the same list reference
 * the constructor received.
 */
package com.ellelor.communication.ins;

import java.io.Serializable;
import java.util.List;

public class AmData implements Serializable {

    private static final long serialVersionUID = 101l;
    private List<byte[]> mDatas;

    public AmData(List<byte[]> mDatas) {
        this.mDatas = mDatas;
    }

    public List<byte[]> getmDatas() {
        return mDatas;
    }

}
