/*
 * Shows the pulse oximeter timeline fragment as the whole screen of its own activity, so the list
 * can appear outside the main frame's pager.
 */
package com.ellelor.timeline;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.ellelor.timeline.ListPo.List_POOnLine_Act;

/**
 * Pulse oximeter timeline on its own screen, shown after offline readings were uploaded or
 * deleted.
 */
public class Data_timeline extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a restore the fragment manager brings back the fragment it already holds, so it is
        // added only on first creation; otherwise two lists would stack.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new List_POOnLine_Act()).commit();
        }
    }
}
