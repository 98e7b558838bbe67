// Stand-in for the QQ (Tencent Open) SDK's com.tencent.tauth.UiError: why a QQ/QZone share
// failed; no detail means there is no QQ client to share with.
package com.tencent.tauth;

public class UiError {
    public String errorDetail;

    public UiError(String errorDetail) {
        this.errorDetail = errorDetail;
    }
}
