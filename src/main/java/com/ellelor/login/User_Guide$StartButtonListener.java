/*
 * Handles the start button on the guide's last page by saving a preference, then opening the login
 * screen and finishing the guide.
 */
package com.ellelor.login;

import android.content.Intent;
import android.view.View;

import com.ellelor.log.LogUtils;
import com.ellelor.utils.SharedPreferencesUtils;

class User_Guide$StartButtonListener implements View.OnClickListener{
    final User_Guide guide;
    
    User_Guide$StartButtonListener(final User_Guide guide) {
        super();
        this.guide = guide;
    }
    
    @Override
    public void onClick(View v) {
        LogUtils.i("跳转了");
        // Written before the activity finishes, marking that this guide has been passed.
        SharedPreferencesUtils.savePreferenceString("first_login", "is_first","no");
        Intent intent = new Intent();
        intent.setClass(guide, User_Login.class);
        v.destroyDrawingCache();
        // Drops the guide's view references before it finishes.
        guide.clearAll();
        guide.startActivity(intent);
        guide.finish();
    }
}
