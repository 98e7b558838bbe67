/*
 * Shows the caller's problem tag names as a text list and returns the tapped name as an activity
 * result. onCreate reads the names, title, background colour and both positions from the intent.
 * It copies the names into tagArr for the problem adapter and scrolls to the preselected row. A
 * tap sends back the name under "mTagValue" with the caller's "mItemPosition" unchanged, then
 * finishes; the back key and outside touches do not close the screen.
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
 * Zendesk标签 问题选择界面
 */
public class ZendeskApiChooseTagProblemActivity extends Activity {
	String[] mTagsNames;
	String mTagValue = "";
	/**
	 * Passed through untouched so the caller can match the returned name to the entry it asked
	 * about.
	 */
	int mItemPosition = 0;
	private int mTagValuePosition = 0;
	private String mTagChooseTitle = "";

	private RelativeLayout zendesk_rl;// Activity布局
	private TextView mTextView;// 界面标签显示的标题
	private ListView zendeskTagList;// 界面ListView
	private ZendeskApiProblemAdapter mZendeskApiTagAdapter;// Zendesk问题标签Adapter
	private ArrayList<String> tagArr;// 标签的数组
	

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zendesk_activity_choose_tag_problem);
		setFinishOnTouchOutside(false);
		zendesk_rl = (RelativeLayout) findViewById(R.id.rl_zendesk);
		mTextView = (TextView) findViewById(R.id.textView_zendesk_tag_label);
		zendeskTagList = (ListView) findViewById(R.id.listView_zendesk_tag_label_problem);
		// 初始化标签数组
		tagArr = new ArrayList<String>();
		// 接收数据
		Intent intent = getIntent();
		mTagsNames = intent.getStringArrayExtra("mTagsNames");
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
		
		// Every name is copied in order with none filtered out, so each list position equals the
		// matching mTagsNames index.
		for(String tagsName:mTagsNames){
			tagArr.add(tagsName);
		}
		
		// 初始化Adapter，并将标签数组的数据传入Adapter
		mZendeskApiTagAdapter = new ZendeskApiProblemAdapter(this, tagArr);
		// 给ListView设置这个Adapter
		zendeskTagList.setAdapter(mZendeskApiTagAdapter);
		// 设置ListView的选中Item
		zendeskTagList.setSelection(mTagValuePosition);
		// 设置Item点击事件
		zendeskTagList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Indexing mTagsNames by position works only because tagArr holds the same names
				// in the same order.
				mTagValue = mTagsNames[position];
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
		// Swallowing the back key means the screen can only be left by tapping a row.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
}
