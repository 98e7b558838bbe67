/*
 * Feeds a device list into a ListView, showing one row per DeviceInfo with a name and an image
 * picked from that name. Edge and Wave rows also get a text field for a number. setList supplies
 * the devices and a map of digits keyed by colon-free MAC, and init must then run to build
 * devicelist. devicelist holds the display names, and getView reads them at the same position as
 * list. Text typed into a row is reported through ViewListenerApapter together with that row's
 * MAC, and setSelectedPosition chooses which other row is highlighted.
 */
package com.ellelor.device.add;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.communication.manager.DeviceManager.DeviceInfo;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.widget_view.stretchtextview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChooseAdapterV2 extends BaseAdapter {

	int height = 0;
	private List<DeviceInfo> list;
	private List<View> listView = new ArrayList<View>();
	private Context mContext;
	private int hasAM;
	private LayoutInflater mInflater;
	private static String TAG = ChooseAdapterV2.class.getSimpleName();

	/**
	 * Display entries kept parallel to list: getCount uses list.size() while getView indexes this
	 * list, so both must have the same length and order.
	 */
	private ArrayList<HashMap<String, String>> devicelist = new ArrayList<HashMap<String, String>>();
	/**
	 * Row images, indexed by the value getDeviceImg returns.
	 */
	private static int[] devices = {
			2130837961, 2130837957,
			2130837958 };
	/**
	 * Per-device digits keyed by MAC with colons removed; init reads each array as four values.
	 */
	private Map<String,int[]> random=new HashMap<String, int[]>();

	/**
	 * -1 means no row is highlighted.
	 */
	private int selectedPosition = -1;
	public static final String CHECKED_POSITION = "com.ellelor.device.add.position";
	
	public ChooseAdapterV2(Context context, ArrayList<DeviceInfo> list) {
		this.mContext = context;
		this.list = list;
		mInflater = LayoutInflater.from(context);
	}

	/**
	 * Edge is tested before Wave and AM3, so a name containing both Edge and Wave gets index 1; a
	 * name matching none falls back to 0, the same as AM3.
	 */
	private int getDeviceImg(String string) {
		if (string.contains("Edge"))
			return 1;
		else if (string.contains("Wave"))
			return 2;
		else if (string.contains("AM3"))
			return 0;
		else
			return 0;
	}

	/**
	 * Replaces the backing list and appends one display entry holding only the name; a null
	 * Bluetooth name is stored as an empty string so the contains checks in getView do not fail.
	 */
	public void addDevice(BluetoothDevice device,
			ArrayList<DeviceInfo> list) {
		this.list = list;
		HashMap<String, String> add_device = new HashMap<String, String>();
		String deviceName = device.getName();
		if (deviceName == null) {
			deviceName = "";
		}
		String mac = device.getAddress();
		add_device.put("name", deviceName);
		devicelist.add(add_device);
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Builds a new row on each call from devicelist at this position: the AM3 layout for names
	 * containing AM3, the other layout otherwise.
	 */
	public View getView(final int position, View convertView, ViewGroup parent) {
		String deviceName = devicelist.get(position).get("name");
		View v = null;
		if (deviceName.contains("AM3")) {
			v = mInflater.inflate(2130968655, null);
		} else {
			v = mInflater.inflate(2130968654, null);
		}
		// Row height follows screen height: 900 to 1299 gives 200, 1 to 899 gives 100, and
		// anything else (0 or below, or 1300 and above) gives 400; for example 1280 gives 200 and
		// 1920 gives 400.
		if (900 <= AppsDeviceParameters.screenHeigh
				&& AppsDeviceParameters.screenHeigh < 1300) {
			height = 200;
		} else if (AppsDeviceParameters.screenHeigh > 0
				&& AppsDeviceParameters.screenHeigh < 900) {
			height = 100;
		} else {
			height = 400;
		}
		AbsListView.LayoutParams param = new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT, height);
		v.setLayoutParams(param);

		// The public holder is overwritten on each call, so after a pass it refers to the widgets
		// of the last row built.
		holder = new ViewHolder();
		if (devicelist != null && devicelist.size() > 0) {
			holder.img_device = (ImageView) v.findViewById(R.id.img_search_add);
			holder.tv_device = (TextView) v.findViewById(R.id.tv_search_add);
			holder.tv_device_msg = (stretchtextview) v.findViewById(R.id.tv_search_add_msg);
			holder.random_input = (EditText) v.findViewById(R.id.tv_search_add_rand);
			holder.rl_am3 = (RelativeLayout) v.findViewById(R.id.rl_search_add);
			if (deviceName.contains("AM3")) {
				// AM3 rows accumulate here on every getView call until init clears the list.
				listView.add(v);
			}
			holder.img_device.setBackgroundResource(devices[getDeviceImg(deviceName)]);
			holder.tv_device.setText(deviceName);
			if (deviceName.contains("Edge") || deviceName.contains("Wave")) {
				holder.random_input.setVisibility(View.VISIBLE);
				// After each edit, reports the MAC of the DeviceInfo at this row's position
				// together with the field's full current text; nothing is sent while no
				// ViewListenerApapter is set.
				holder.random_input.addTextChangedListener(new TextWatcher(){
					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {
					}
					@Override
					public void onTextChanged(CharSequence s, int start, int before,
							int count) {
					}
					@Override
					public void afterTextChanged(Editable s) {
						if(mViewListenerApapter!=null){
							DeviceInfo info=list.get(position);
							String mac=info.getMac();
							String random=s.toString();
							mViewListenerApapter.setMacAndRandom(mac, random);

						}
						
					}
					});
				holder.readom_input_rel=(RelativeLayout)v.findViewById(R.id.tv_search_add_rand_rl);
				final RelativeLayout inputRel = holder.readom_input_rel;
		    	holder.random_input.setOnFocusChangeListener(new OnFocusChangeListener(){
					@Override
					public void onFocusChange(View v, boolean hasFocus) {
						Log.i(TAG, "en hasFocus= "+hasFocus);
						if(hasFocus){
							Log.i(TAG, "setViewListener= "+hasFocus);
							if(mViewListenerApapter!=null){
								Log.i(TAG, "setViewListener Finish= "+hasFocus);
								mViewListenerApapter.refresh();
							}
							
							// The focused background is looked up by name, so a device type "AM4"
							// needs a drawable named et_AM4 in the package given by
							// AppsDeviceParameters.packageName; if none exists, getIdentifier
							// returns 0 and the background is removed.
							inputRel.setBackgroundResource(mContext.getResources().getIdentifier("et_"+list.get(position).getType(), "drawable", AppsDeviceParameters.packageName));
						}else{
							inputRel.setBackgroundResource(R.drawable.et_shape50);
							
							// Losing focus restores the plain background and closes the soft
							// keyboard for this field.
							hideInput(mContext,v);
						}
						}
					});				
				return v;
			} else {
				// Rows that are not Edge or Wave record the selection in DeviceInfo.setbClick as
				// well as in their background, so whichever position setSelectedPosition set last
				// is highlighted when the list redraws.
				if (selectedPosition == position) {//点击item
					list.get(position).setbClick(true);
					holder.rl_am3.setBackgroundResource(2130838144);
				} else {
					list.get(position).setbClick(false);
					holder.rl_am3.setBackgroundResource(2130838143);
				}
				return v;
			}
		}
		return v;
	}
	/**
	 * Rebuilds devicelist from list, so it must run after setList; it also empties listView and
	 * resets hasAM.
	 */
	public void init(){
		Log.i(TAG, "init");
		devicelist.clear();
		for (DeviceInfo dev :list) {
			String deviceName=dev.getType();
			String mac =  dev.getMac();
			Log.i(TAG, "刷新设备的deviceName = " + deviceName+" mac="+mac);
			String Random="";
			if(random!=null){
			int rand1=0;
			int rand2=0;
			int rand3=0;
			int rand4=0;
				// Looks up the digits by MAC with colons removed; when found, the four values are
				// joined without separators, so {1, 2, 3, 4} gives "1234", and when absent the
				// digits stay empty.
				int[] randA= random.get(mac.replace(":", ""));
				if(randA!=null){
					rand1=randA[0];
					rand2=randA[1];
					rand3=randA[2];
					rand4=randA[3];
					Random=Random+rand1+""+rand2+""+rand3+""+rand4+"";
				}else{
					Log.i(TAG, "从随机数MAP获取当前mac( "+mac.replace(":", "")+")的随机数 = "+"");
				}
				Log.i(TAG, "全部的随机数 = "+mac.replace(":", "")+" ,组装显示的AM3S随机数 Random="+Random);
			}
			// AM3 shows its colon-free MAC, while AM3S and AM4 show a string resource followed by
			// a space and the digits; any other type keeps its raw type string.
			if(deviceName.equals("AM3")){
				deviceName="AM3 "+mac.replace(":", "");
				
			}else if(deviceName.equals("AM3S")){
				deviceName=mContext.getResources().getString(2131297229)+" "+Random;
			}else if(deviceName.equals("AM4")){
				deviceName=mContext.getResources().getString(2131297230)+" "+Random;
			}
			Log.i(TAG, "拼装显示的deviceName = "+deviceName);
			HashMap<String, String> add_device = new HashMap<String, String>();
			add_device.put("name", deviceName);
			// Unlike addDevice, entries built here also carry the MAC.
			add_device.put("mac", mac);
			devicelist.add(add_device);	
		}
		listView.clear();
		hasAM = 0;
	}
	
	private void hideInput(Context context,View mTextinputView){
		InputMethodManager im = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the field's window token to close the keyboard opened for that field.
		im.hideSoftInputFromWindow(mTextinputView.getWindowToken(), 0);
	}

	public void setSelectedPosition(int position) {
		selectedPosition = position;
	}

	public ViewHolder holder;
	/**
	 * Only stores the references; call init afterwards so the display names match the new list.
	 */
	public void setList(List<DeviceInfo> list, Map<String,int[]> random) {
		this.random=random;
		this.list = list;
	}
	
	/**
	 * 设置焦点回调
	 */
	private AM_check AM_check;
	public interface AM_check{
		void isOnFocus(boolean hasFocus);
		void AM_check(String mac,String random);
	}
	
	public void setAM_check(AM_check AM_check){
		this.AM_check=AM_check;
	}
	/**
	 * 设置随机数
	 */
	public ViewListenerApapter mViewListenerApapter;
	/**
	 * setMacAndRandom receives each edit from an Edge or Wave row's field; refresh is called when
	 * such a field gains focus, before its background changes.
	 */
	public interface ViewListenerApapter{
		void setMacAndRandom(String mac,String random);
		void refresh();
	}
	
	public void setViewListener(ViewListenerApapter viewListener){
		this.mViewListenerApapter=viewListener;
	}
	
}
