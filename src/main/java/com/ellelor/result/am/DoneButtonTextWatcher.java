/*
 * Keeps the Done button's style and clickability in step with the edit field: non-blank text
 * enables it, and blank text disables it.
 */
package com.ellelor.result.am;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import iHealthMyVitals.V2.R;

/** TextWatcher监听，监听内容变化，改变Button背景 */
class DoneButtonTextWatcher implements TextWatcher{
    final AM_Result_ActivityV2 activity;

    DoneButtonTextWatcher(AM_Result_ActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        Log.i(AM_Result_ActivityV2.TAG, "afterTextChanged");
        // Reads mEditText rather than s and trims it, so text made only of spaces counts as empty.
        if(!activity.mEditText.getText().toString().trim().equals("")){
            activity.mbt_Done.setBackgroundResource(R.drawable.save_bt_bg);
            activity.mbt_Done.setTextColor(Color.parseColor("#ffffff"));
            activity.mbt_Done.setClickable(true);
        }else {
            activity.mbt_Done.setBackgroundResource(R.drawable.save_bt_dis_bg);
            activity.mbt_Done.setTextColor(Color.parseColor("#989898"));
            // Clearing clickability, not only the style, is what blocks taps on Done while the
            // field is blank.
            activity.mbt_Done.setClickable(false);
            
        }

    }

    /**
     * Only afterTextChanged does any work; these two are empty interface stubs.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
            int after) {
        

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
     
        
    }
        
    }
