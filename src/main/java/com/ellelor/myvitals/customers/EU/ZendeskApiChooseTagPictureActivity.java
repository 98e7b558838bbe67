/*
 * Shows a list of product pictures built from two parallel arrays the caller passes in, display
 * names and value keys, and returns the picked name as an activity result. onCreate reads the
 * intent extras and maps each recognised key to a drawable ID. For each such key it builds one
 * picture data item carrying the matching name, then hands the list to the picture adapter.
 * Tapping a row puts that row's name under "mTagValue" and the caller's item position under
 * "mItemPosition" in the result, then finishes.
 */
package com.ellelor.myvitals.customers.EU;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.ellelor.R;

/**
 * Zendesk标签 产品图片选择界面
 */
public class ZendeskApiChooseTagPictureActivity extends Activity {
	String[] mTagsNames;
	/**
	 * Parallel to mTagsNames: entry i is the key that decides which picture, if any, the name at
	 * index i gets.
	 */
	String[] mTagsValues;
	String mTagValue = "";
	/**
	 * Comes from the caller and is sent back unchanged with the result, so the caller can tell
	 * which of its entries the choice belongs to.
	 */
	int mItemPosition = 0;
	private int mTagValuePosition = 0;
	private String mTagChooseTitle = "";

	private RelativeLayout zendesk_rl;// Activity布局
	private TextView mTextView;// 界面标签显示的标题
	private ListView zendeskTagList;// 界面ListView
	private ZendeskApiPictureAdapter mZendeskApiTagAdapter;// Zendesk图片标签Adapter
	ArrayList<ZendeskApiPictureData> tagArr;// 图片Item的数据集合类的集合
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zendesk_activity_choose_tag_picture);
		setFinishOnTouchOutside(false);
		zendesk_rl = (RelativeLayout) findViewById(R.id.rl_zendesk);
		mTextView = (TextView) findViewById(R.id.textView_zendesk_tag_label);
		zendeskTagList = (ListView) findViewById(R.id.listView_zendesk_tag_label_picture);
		// 初始化标签数据集合
		tagArr = new ArrayList<ZendeskApiPictureData>();
		// 接收数据
		Intent intent = getIntent();
		mTagsNames = intent.getStringArrayExtra("mTagsNames");
		mTagsValues = intent.getStringArrayExtra("mTagsValues");
		mItemPosition = intent.getIntExtra("mItemPosition", 0);
		mTagValuePosition = intent.getIntExtra("mTagValuePosition", 0);
		mTagChooseTitle = intent.getStringExtra("mTagChooseTitle");
		// 设置背景颜色
		zendesk_rl.setBackgroundColor(intent.getIntExtra("backgroundColor",
				0xFF48A0DC));
		// Requires mTagValuePosition to be a valid index into mTagsNames; even the default of 0
		// needs a non-empty array.
		Log.e("EU", "接收到的值为：" + "mItemPosition = " + mItemPosition + " ItemTitle = " + mTagsNames[mTagValuePosition]);
		// 给界面显示内容赋值
		mTextView.setText(mTagChooseTitle);

		// Keys with no matching branch are skipped, so tagArr can be shorter than mTagsValues and
		// a row's position need not equal its array index; for keys ["bg1","x","po3"] the list has
		// two rows, and row 1 carries mTagsNames[2].
		for (int i = 0; i < mTagsValues.length; i++) {
			String value = mTagsValues[i];
			ZendeskApiPictureData tagData = new ZendeskApiPictureData();
			if (value.equals("am3")) {
				tagData.setDrawableId(2130838329);// am3
			} else if (value.equals("am3s")) {
				tagData.setDrawableId(2130838330);// am3s
			} else if (value.equals("bg1")) {
				tagData.setDrawableId(2130838331);// bg1
			} else if (value.equals("bg5")) {
				tagData.setDrawableId(2130838332);// bg5
			} else if (value.equals("bp3")) {
				tagData.setDrawableId(2130838333);// bp3
			} else if (value.equals("bp5")) {
				tagData.setDrawableId(2130838334);// bp5
			} else if (value.equals("bp7")) {
				tagData.setDrawableId(2130838335);// bp7
			} else if (value.equals("bp5_abi")) {
				tagData.setDrawableId(2130838336);// bp5_abi
			}else if (value.equals("hs3")) {
				tagData.setDrawableId(2130838339);// hs3
			}else if (value.contains("hs4s")) {
				tagData.setDrawableId(2130838340);// hs4s
			}else if (value.equals("hs5")) {
				tagData.setDrawableId(2130838341);// hs5
			}else if (value.equals("hs6")) {
				tagData.setDrawableId(2130838342);// hs6
			}else if (value.equals("po3")) {
				tagData.setDrawableId(2130838344);// po3
			}else if(value.equals("ref._unknown")){
				tagData.setDrawableId(2130838345);// ref._unknown数据
			}else{
				continue;
			}
			tagData.setProductName(mTagsNames[i]);
			tagArr.add(tagData);
		}
		// 初始化Adapter，并将标签数组的数据传入Adapter
		mZendeskApiTagAdapter = new ZendeskApiPictureAdapter(this, tagArr);
		// 给ListView设置这个Adapter
		zendeskTagList.setAdapter(mZendeskApiTagAdapter);
		// 设置ListView的选中Item
		zendeskTagList.setSelection(mTagValuePosition);
		// 设置Item点击事件
		zendeskTagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Takes the name from tagArr by position rather than from mTagsNames, which keeps
				// the result right when keys were skipped.
				mTagValue = tagArr.get(position).getProductName();
				Intent intent = new Intent();
				intent.putExtra("mTagValue", mTagValue);
				intent.putExtra("mItemPosition", mItemPosition);
				Log.e("mTagValue", "mTagValue = " + mTagValue);
				setResult(RESULT_OK, intent);
				finish();
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Consuming the back key, together with setFinishOnTouchOutside(false), keeps the screen
		// open until a row is tapped.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
