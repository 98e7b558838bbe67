/*
 * Subclasses name their device types and say how a chosen device is measured. This base class
 * builds the list, optionally with a manual-input button above it, and fills it from
 * MainActivity's device manager. While the tab is resumed, it listens for connect and disconnect
 * broadcasts; each of them, like onResume itself, rebuilds the list through refresh(). mDevices
 * and the adapter are filled in the same order, so a clicked row's position is the index of the
 * device it shows.
 */
package com.ellelor.test.inter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ellelor.R;
import com.ellelor.communication.manager.DeviceManager;
import com.ellelor.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * A measure tab: the connected devices of the tab's types, kept current by the device manager's
 * connected and disconnected broadcasts; choosing one opens its measure screen.
 */
public abstract class DeviceMenuFragment extends Fragment {

    private ArrayAdapter<String> mAdapter;
    /**
     * Protected so subclasses can read the devices last loaded; refresh() replaces its contents,
     * never the list object itself.
     */
    protected final List<DeviceManager.DeviceInfo> mDevices = new ArrayList<DeviceManager.DeviceInfo>();

    /** The device types of this tab, separated by spaces. */
    protected abstract String deviceTypes();

    /** Opens the measure screen for a device. */
    protected abstract void openMeasure(DeviceManager.DeviceInfo device);

    /** Starts a measure screen with the device's mac and type (the device manager's extras). */
    protected void startMeasure(Class<?> screen, DeviceManager.DeviceInfo device) {
        Intent intent = new Intent(getActivity(), screen);
        // Started screens get the device through the DeviceManager.MSG_MAC and MSG_TYPE extras.
        intent.putExtra(DeviceManager.MSG_MAC, device.getMac());
        intent.putExtra(DeviceManager.MSG_TYPE, device.getType());
        startActivity(intent);
    }

    /** The screen for entering a reading by hand (main's input package), or null. */
    protected Class<?> inputScreen() {
        // Returning null leaves the tab without a manual-input button and returns the bare list.
        return null;
    }

    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Both broadcast actions lead to a full reload; the intent's contents are not read.
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getActivity());
        mAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position maps straight into mDevices, because refresh adds the names in the
                // same order as the devices.
                openMeasure(mDevices.get(position));
            }
        });
        if (inputScreen() == null) {
            return list;
        }
        // A button for manual input above the devices (the input screens then turn the frame to its data tab).
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        Button input = new Button(getActivity());
        input.setId(R.id.measure_manual_input);
        input.setText(R.string.measure_manual_input);
        input.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), inputScreen()));
            }
        });
        page.addView(input);
        page.addView(list);
        return page;
    }

    @Override
    public void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter(DeviceManager.MSG_DEVICE_CONNECTED);
        filter.addAction(DeviceManager.MSG_DEVICE_DISCONNECT);
        getActivity().registerReceiver(mReceiver, filter);
        // Runs on every resume, so devices that came or went while the tab was paused show up.
        refresh();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Matches the registration in onResume, so the receiver is registered only while the tab
        // is resumed.
        getActivity().unregisterReceiver(mReceiver);
    }

    /** Reads the connected devices of this tab's types again. */
    public void refresh() {
        // Before onCreateView mAdapter is null, so only mDevices is refilled; without a device
        // manager the list stays empty.
        mDevices.clear();
        if (MainActivity.mDeviceManager != null) {
            mDevices.addAll(MainActivity.mDeviceManager.getOnLineDevice(deviceTypes()));
        }
        if (mAdapter != null) {
            mAdapter.clear();
            for (DeviceManager.DeviceInfo device : mDevices) {
                // Rows show only the device name; a click still uses the full DeviceInfo at the
                // same index.
                mAdapter.add(device.getName());
            }
            mAdapter.notifyDataSetChanged();
        }
    }
}
