/*
 * A holder with no logic: its fields start null and are filled and read directly by code in the
 * same package.
 */
package com.ellelor.device.add;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.widget_view.stretchtextview;

/**
 * The views of one found-device row in ChooseAdapterV2.
 */
class ViewHolder {
	ImageView img_device;
	TextView tv_device;
	stretchtextview tv_device_msg;
	EditText random_input;
	RelativeLayout rl_am3;
	RelativeLayout readom_input_rel;
}
