/*
 * Moves a batch of offline blood pressure readings to the current user. It reads the readings from
 * the intent, wraps each as a selected timeline row, and hands them to BP_Test_SaveDataBase on a
 * long pool thread. Back on the main thread, it closes itself.
 */
package com.ellelor.timeline;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ellelor.db.DataBaseTools;
import com.ellelor.db.bean.Data_TB_BPMeasureResult;
import com.ellelor.test.bp.BP_Test_SaveDataBase;
import com.ellelor.utils.ThreadManager;
import com.ellelor.utils.UIUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Takes the offline blood pressure readings handed in "up_bpdata" over to the current user: each
 * becomes an online reading and is queued for the cloud. Shows "uptxt" meanwhile and closes when
 * done.
 */
public class New_BPUpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A bare TextView holding "uptxt" is the whole screen while the work runs.
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra("uptxt"));
        setContentView(text);
        @SuppressWarnings("unchecked")
        ArrayList<Data_TB_BPMeasureResult> readings =
                (ArrayList<Data_TB_BPMeasureResult>) getIntent().getSerializableExtra("up_bpdata");
        final ArrayList<HashMap<String, Object>> rows = new ArrayList<HashMap<String, Object>>();
        // When the extra is missing, the row list stays empty; the background call still runs and
        // the activity still closes.
        if (readings != null) {
            for (Data_TB_BPMeasureResult bp : readings) {
                HashMap<String, Object> row = new HashMap<String, Object>();
                row.put("content", bp);
                // Rows take the timeline's map shape, with every one flagged "true" (selected).
                row.put("flag", "true");
                rows.add(row);
            }
        }
        // The database work runs off the main thread, while finish must run on it, hence the hop
        // back through runInMainThread.
        ThreadManager.getLongPool().execute(new Runnable() {
            @Override
            public void run() {
                BP_Test_SaveDataBase base = BP_Test_SaveDataBase.getInstance();
                base.init(New_BPUpActivity.this);
                base.deleteFromOffLineDatabaseAndUpload(new DataBaseTools(New_BPUpActivity.this), rows);
                UIUtils.runInMainThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }
}
