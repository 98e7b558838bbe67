/*
 * Touch listener for a CompleteUserInfo screen: when mEt_nickname holds text, a touch moves focus
 * to mLl and calls HindKeyBoard, and every touch then runs checkContent.
 */
package com.ellelor.login_bind;

import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;

import com.ellelor.utils.StringUtils;

// Referenced classes of package com.ellelor.login_bind:
//            CompleteUserInfo

class CompleteUserInfo$1 implements OnTouchListener {

    public boolean onTouch(View view, MotionEvent motionevent) {
        if (!StringUtils.isEmpty(completeUserInfo.mEt_nickname.getText().toString())) {
            // mLl must be focusable in touch mode, or requestFocus fails while the device is in
            // touch mode.
            completeUserInfo.mLl.setFocusable(true);
            completeUserInfo.mLl.setFocusableInTouchMode(true);
            completeUserInfo.mLl.requestFocus();
            completeUserInfo.HindKeyBoard();
        }
        completeUserInfo.checkContent();
        // Returning false leaves the event unconsumed, so the touched view still handles it.
        return false;
    }

    CompleteUserInfo$1(CompleteUserInfo completeuserinfo) {
        super();
        completeUserInfo = completeuserinfo;
    }

    final CompleteUserInfo completeUserInfo;
}
