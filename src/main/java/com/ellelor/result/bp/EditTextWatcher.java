/*
 * Keeps the send button in step with the text field. After each edit it greys out and disables
 * mSend when the field holds only whitespace, and brightens and enables it otherwise.
 */
package com.ellelor.result.bp;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

class EditTextWatcher implements TextWatcher {
   final BP_Result_ActV2 activity;

   EditTextWatcher(BP_Result_ActV2 activity) {
      this.activity = activity;
   }

   public void afterTextChanged(Editable editable) {
      Log.i(this.activity.TAG, "afterTextChanged");
      // Reads the activity's field rather than the editable argument; trim makes input such as
      // three spaces count as empty.
      if(this.activity.mEditText.getText().toString().trim().equals("")) {
         this.activity.mSend.setBackgroundResource(2130838269);
         this.activity.mSend.setTextColor(Color.parseColor("#989898"));
         this.activity.mSend.setClickable(false);
      } else {
         this.activity.mSend.setBackgroundResource(2130838270);
         this.activity.mSend.setTextColor(Color.parseColor("#ffffff"));
         this.activity.mSend.setClickable(true);
      }

   }

   /**
    * The before-change and on-change callbacks only log.
    */
   public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
      Log.i(this.activity.TAG, "beforeTextChanged");
   }

   public void onTextChanged(CharSequence sequence, int start, int before, int count) {
      Log.i(this.activity.TAG, "onTextChanged");
   }
}
