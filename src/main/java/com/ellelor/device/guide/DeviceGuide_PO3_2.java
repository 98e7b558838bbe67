/*
 * Shows one page of a device setup guide with a title and text, then moves the user on by button.
 * Next opens DeviceGuide_PO3_3, Back returns to DeviceGuide_PO3_1, and Skip closes the guide. The
 * device type arrives as the "type" extra and is passed on to the page that comes next, so that
 * page receives the same device type. Each navigation starts the new page before calling finish,
 * so this page does not stay on the back stack.
 */
package com.ellelor.device.guide;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;

public class DeviceGuide_PO3_2 extends Activity implements View.OnClickListener {
    private static final String TAG = "DeviceGuide_PO3_2";
    private ImageView mIma_back;
    private TextView mTV_title, mTV_txt;
    private TextView mTV_next, mTV_skip;
    private String mDeviceType = "";
    private String mFromActivity = "";

    /**
     * Reads the extras of the launching intent. getStringExtra yields null for an absent key, so
     * both fields can become null here despite their empty initial values.
     */
    private void getIntentParameters() {
        Intent intent = this.getIntent();
        mDeviceType = intent.getStringExtra("type");
        mFromActivity = intent.getStringExtra("fromActivity");
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.guide_start_back:
                Intent intent;
                // Back sends only the device type to the first page; no fromActivity extra is
                // added on this path.
                intent = new Intent(DeviceGuide_PO3_2.this, DeviceGuide_PO3_1.class);
                intent.putExtra("type", mDeviceType);
                startActivity(intent);
                overridePendingTransition(R.anim.guide_back_anim1,
                        R.anim.guide_back_anim2);
                finish();
                break;
            case R.id.guide_start_skip:
                // Skip only closes this page and starts no other.
                finish();
                break;
            case R.id.guide_start_next:
                Log.i(TAG, "点击Next 蓝牙为开启状态 跳转到配对页");
                intent = new Intent(DeviceGuide_PO3_2.this, DeviceGuide_PO3_3.class);
                // Sends a fromActivity tag along with the type, though DeviceGuide_PO3_3 reads
                // only the type extra.
                intent.putExtra("fromActivity", "DeviceGuide_PO3_2");
                intent.putExtra("type", mDeviceType);
                startActivity(intent);
                overridePendingTransition(R.anim.guide_enter_anim,
                        R.anim.guide_quit_anim);
                finish();
                break;
            default:
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_device_guide_po3_2);
        getIntentParameters();

        mTV_title = (TextView) findViewById(R.id.guide_start_meter_tv);
        mTV_title.setTypeface(AppsDeviceParameters.typeFace);
        mTV_title.setText(getResources().getString(R.string.Tell_me_title));

        mTV_txt = (TextView) findViewById(R.id.guide_select_meter_tv);
        mTV_txt.setTypeface(AppsDeviceParameters.typeFace_light);
        mTV_txt.setText(getResources().getString(R.string.Tell_me_txt));

        mIma_back = (ImageView) findViewById(R.id.guide_start_back);
        mIma_back.setOnClickListener(this);

        mTV_skip = (TextView) findViewById(R.id.guide_start_skip);
        mTV_skip.setTypeface(AppsDeviceParameters.typeFace);
        mTV_skip.setText(getResources().getString(R.string.skip));
        mTV_skip.setOnClickListener(this);
        // The skip button gets its listener but is then hidden with GONE, which also removes its
        // space from the layout, so this page offers only Back and Next.
        mTV_skip.setVisibility(View.GONE);



        mTV_next = (TextView) findViewById(R.id.guide_start_next);
        mTV_next.setText(getResources().getString(R.string.App_next));
        mTV_next.setOnClickListener(this);


    }

}
