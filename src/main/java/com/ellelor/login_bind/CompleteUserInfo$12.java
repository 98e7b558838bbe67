/*
 * Click listener that starts the camera photo pick on its CompleteUserInfo screen and then closes
 * the pop window.
 */
package com.ellelor.login_bind;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.ellelor.login_bind:
//            CompleteUserInfo

class CompleteUserInfo$12 implements OnClickListener {

    public void onClick(View view) {
        completeUserInfo.pickPhotoFromCamera();
        // Dismiss runs only if pop is still showing after pickPhotoFromCamera returns.
        if (completeUserInfo.pop.isShowing())
            completeUserInfo.pop.dismiss();
    }

    CompleteUserInfo$12(CompleteUserInfo completeuserinfo) {
        super();
        completeUserInfo = completeuserinfo;
    }

    final CompleteUserInfo completeUserInfo;
}
