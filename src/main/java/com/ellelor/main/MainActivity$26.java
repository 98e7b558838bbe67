/*
 * Item-click handler for the multi-user list. Picking a name other than the current eMail stops
 * scanning, disconnects the Am device and sets hs5flag. It then passes the stored login states to
 * checkLoginStation and closes the popup. Picking the current name only closes the popup.
 */
package com.ellelor.main;

import com.ellelor.log.LogUtils;
import com.ellelor.mulituser.MuliltUserInfoAdapter;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.EmailUtils;

class MainActivity$26 implements MuliltUserInfoAdapter.onMyItemclick {
    final MainActivity this$0;

    MainActivity$26(MainActivity mainActivity) {
        this.this$0 = mainActivity;
    }

    public void onclick(int position) {
        String local_name = (String) this.this$0.list_name.get(position);
        LogUtils.i("position:" + position);
        if (!local_name.equals(this.this$0.eMail)) {
            // If eMail passes EmailUtils.checkThird and does not contain weixin, the activity
            // exits with "third_mix_together" instead of switching users, and the popup is left
            // open.
            if (EmailUtils.checkThird(this.this$0.eMail)
                    && !this.this$0.eMail.contains("weixin")) {
                this.this$0.ExitMainActiivty("third_mix_together");
                return;
            }
            LogUtils.i("相等:" + position);

            MainActivity.mDeviceManager.cancelScanDevice();
            MainActivity.mDeviceManager.disconnectAm();

            this.this$0.hs5flag = true;

            // getLoginStation returns an array whose entries 0 and 1 become the hs5 and jw login
            // types.
            int hs5_login_type = DbUtils.getInstance().getLoginStation(local_name)[0];
            int jw_login_type = DbUtils.getInstance().getLoginStation(local_name)[1];
            LogUtils.i("多用户名字：" + local_name);
            this.this$0.checkLoginStation(hs5_login_type, jw_login_type, position);
            this.this$0.closePop();
        } else {
            this.this$0.closePop();
            LogUtils.i("不相等:" + position);
        }
    }
}
