// Stand-in for the QQ (Tencent Open) SDK's callback interface com.tencent.tauth.IUiListener: the
// outcome of a QQ/QZone share.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
