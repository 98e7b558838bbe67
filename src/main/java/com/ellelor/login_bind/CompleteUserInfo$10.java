/*
 * Click listener that closes the pop window of its CompleteUserInfo screen.
 */
package com.ellelor.login_bind;

import android.view.View;
import android.view.View.OnClickListener;

// Referenced classes of package com.ellelor.login_bind:
//            CompleteUserInfo

class CompleteUserInfo$10 implements OnClickListener {

    public void onClick(View view) {
        // The isShowing check makes a click while pop is already closed do nothing.
        if (completeUserInfo.pop.isShowing())
            completeUserInfo.pop.dismiss();
    }

    CompleteUserInfo$10(CompleteUserInfo completeuserinfo) {
        super();
        completeUserInfo = completeuserinfo;
    }

    final CompleteUserInfo completeUserInfo;
}
