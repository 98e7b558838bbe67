/*
 * Grid adapter for picking which user to link, built from parallel lists of names, nicknames and
 * photos. Each cell shows its nickname in black and the photo DbUtils returns for the name, or a
 * default avatar. The cell at index is highlighted only while SHEALTFLAG is set: it shows a
 * selected mark and the switch icon on a blue background. Every other cell hides both icons and
 * sets its own background, so a recycled view never keeps an old highlight. setItem changes index
 * and redraws the grid.
 */
package com.ellelor.mulituser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.RoundImageView;
import com.ellelor.widget_view.ViewHolder;

import java.util.List;

public class MulitUserShealthAdapter extends BaseAdapter {

	private RelativeLayout mRl_multiuser_photo;
	private RoundImageView mMulituser_photo;
	private ImageView mIv_shealth_switch;
	private TextView mTv_mulituser_user;
	// 选择
	private ImageView iv_shealth_isselected;
	private RelativeLayout rl_mulituser_userinfo;

	private ViewHolder holder;

	/**
	 * Starts at -1 so no cell is highlighted before setItem is called, since positions start at 0.
	 */
	public int index = -1; // 选择位置
	public int shealth_ischoose=0;
	Context context;
	List<String> list_name, list_nickname, list_photo;

	public MulitUserShealthAdapter(Context context, List<String> list_name, List<String> list_nickname,
			List<String> list_photo) {
		super();
		this.context = context;
		this.list_name = list_name;
		this.list_nickname = list_nickname;
		this.list_photo = list_photo;

	}

	@Override
	public int getCount() {
		// The count follows list_name; list_nickname must have at least that many entries.
		return list_name.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		holder = ViewHolder.get(context, parent, R.layout.mulituser_activity_gridview_item, position, convertView);
		bindViews();

		LogUtils.i("---settingshealth listview中的--" + position + "--list_name.size()--" + list_name.size());
		String name = list_name.get(position);
		String nickname = list_nickname.get(position);
		mTv_mulituser_user.setText(nickname);
		mTv_mulituser_user.setTextColor(Color.BLACK);
		DbUtils db = DbUtils.getInstance();
		// The photo is looked up by name on every bind.
		Bitmap userPhoto = db.getUserPhoto(name);
		if (userPhoto != null) {
			mMulituser_photo.setRoundImageView(userPhoto);
		} else {
			mMulituser_photo.setRoundImageView(R.drawable.defaultavatar_male_75);
		}
		LogUtils.i("index:" + index);
		// Both must hold, so with the flag off no cell is highlighted; for example index 2 with
		// the flag on highlights only the third cell.
		if (index == position && AppsDeviceParameters.SHEALTFLAG) {
			LogUtils.i("index:" + index + "--position:" + position);
			// 显示选择的图片
			iv_shealth_isselected.setVisibility(View.VISIBLE);
			mIv_shealth_switch.setVisibility(View.VISIBLE);
			// 设置背景
			rl_mulituser_userinfo.setBackgroundColor(UIUtils.getColor(R.color.switch_shealth_blue));

		} else {
			LogUtils.i("222index:" + index + "--position:" + position);
			// Each branch sets both icons and the background, which resets cells reused from a
			// highlighted position.
			iv_shealth_isselected.setVisibility(View.GONE);
			rl_mulituser_userinfo.setBackgroundColor(android.R.color.white);
			mIv_shealth_switch.setVisibility(View.GONE);
		}

		return holder.getConvertView();
	}

	private void bindViews() {
		mRl_multiuser_photo = holder.getView(R.id.rl_multiuser_photo);
		mMulituser_photo = holder.getView(R.id.mulituser_photo);
		mIv_shealth_switch = holder.getView(R.id.iv_shealth_merge_switch);
		mTv_mulituser_user = holder.getView(R.id.tv_mulituser_user);

		iv_shealth_isselected = holder.getView(R.id.iv_shealth_isselected);
		rl_mulituser_userinfo = holder.getView(R.id.rl_mulituser_userinfo);

	}

	/**
	 * Only a non-negative position replaces index, so a negative value keeps the previous
	 * selection. The grid is redrawn in every case.
	 */
	public void setItem(int index) {
		if (index >= 0)
			this.index = index;
		// 在要改变adapter中数据源之后，需要调用此方法
		this.notifyDataSetChanged();
	}

}
