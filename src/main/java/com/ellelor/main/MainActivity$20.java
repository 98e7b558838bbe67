/*
 * Popup dismiss listener that plays MyAnimationUtils.RevolveUp2Down on iv_mulituserinfo_arror each
 * time the popup closes.
 */
package com.ellelor.main;

import android.widget.PopupWindow;

import com.ellelor.utils.MyAnimationUtils;

class MainActivity$20
implements PopupWindow.OnDismissListener
{
final MainActivity this$0;

MainActivity$20(MainActivity mainActivity)
{
this.this$0 = mainActivity;
}

public void onDismiss()
{
MyAnimationUtils.RevolveUp2Down(this.this$0.iv_mulituserinfo_arror);
}
}
