/*
 * Feeds a list view with rows showing an image resource and a product name taken from a list of
 * ZendeskApiPictureData. getView inflates a new row for every position instead of reusing
 * convertView, then sets the drawable and text from the item at that position. getItem always
 * returns null and getItemId always 0, so callers must index the backing list themselves. The
 * Handler's handleMessage does nothing with any message.
 */
package com.ellelor.myvitals.customers.EU;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import com.ellelor.R;

public class ZendeskApiPictureAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	/**
	 * Replaced by the caller's list in the constructor, so later changes to that list show after
	 * notifyDataSetChanged.
	 */
	private ArrayList<ZendeskApiPictureData> list_ZendeskTag = new ArrayList<ZendeskApiPictureData>();
	/**
	 * Overwritten on every getView, so these only refer to the views of the most recently built
	 * row.
	 */
	private ImageView imageView;
	private TextView textView;

	public Context context;

	public ZendeskApiPictureAdapter(Activity context, ArrayList<ZendeskApiPictureData> list_ZendeskTag) {
		super();
		this.list_ZendeskTag = list_ZendeskTag;
		this.context = context;
		// Needs an Activity for its LayoutInflater, which is why the constructor takes Activity
		// rather than Context.
		inflater = context.getLayoutInflater();
	}

	@Override
	public int getCount() {
		return list_ZendeskTag.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("InflateParams")
	@TargetApi(Build.VERSION_CODES.LOLLIPOP)
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Inflating with a null parent means the row root's layout parameters are not applied
		// against the list.
		convertView = inflater.inflate(R.layout.row_im_img_helpcenter, null);
		imageView = (ImageView) convertView.findViewById(R.id.iv_imgView);
		textView = (TextView) convertView.findViewById(R.id.tv_imgView);

		Log.e("imageView", "list_ZendeskTag.get(position).getDrawableId() = " + list_ZendeskTag.get(position).getDrawableId());
		Log.e("textView", "list_ZendeskTag.get(position).getProductName() = " + list_ZendeskTag.get(position).getProductName());

		imageView.setImageResource(list_ZendeskTag.get(position).getDrawableId());
		textView.setText(list_ZendeskTag.get(position).getProductName());

		return convertView;
	}

	Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			default:
				break;
			}
		}
	};
}
