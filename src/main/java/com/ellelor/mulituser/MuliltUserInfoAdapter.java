/*
 * Grid adapter for choosing among stored users, built from parallel name and nickname lists.
 * getView shows each cell's nickname and its DbUtils photo or a default avatar. It outlines the
 * cell at choose_item with a box drawable and, when SHEALTFLAG is set, shows the switch icon on
 * the cell at shealth_ischoose. A tap on a cell reads that user's two login flags through
 * DbUtils.getLoginStation and hands them with the position to the MyItemClick listener.
 * choose_item and shealth_ischoose are changed from outside, and neither change redraws the grid
 * until notifyDataSetChanged is called.
 */
package com.ellelor.mulituser;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.utils.UIUtils;
import com.ellelor.widget_view.RoundImageView;
import com.ellelor.widget_view.ViewHolder;

import java.util.List;

public class MuliltUserInfoAdapter extends BaseAdapter {

	// 记录每次点击item的位置
	public int choose_item = 0;

	private RelativeLayout mRl_multiuser_photo;
	private RoundImageView mMulituser_photo;
	private ImageView mIv_shealth_switch;
	private TextView mTv_mulituser_user;
	private ViewHolder holder;

	Context context;
	List<String> list_name,list_nickname ;
	
	
	public MuliltUserInfoAdapter(Context context, List<String> list_name,List<String>list_nickname) {
		super();
		this.context = context;
		this.list_name = list_name;
		this.list_nickname = list_nickname;
	}

	@Override
	public int getCount() {
		// Only list_name sets the count; list_nickname needs at least as many entries.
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

	private RelativeLayout rl_mulituser_userinfo;
	private Bitmap userPhoto;

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		holder = ViewHolder.get(context, parent, R.layout.mulituser_activity_gridview_item, position, convertView);
		bindViews();

		userPhoto = null;
		String name = list_name.get(position);
		String nickname = list_nickname.get(position);
		
		userPhoto = DbUtils.getInstance().getUserPhoto(name);
		mTv_mulituser_user.setText(nickname);
		if (userPhoto != null) {
			mMulituser_photo.setRoundImageView(userPhoto);
		} else {
			mMulituser_photo.setRoundImageView(R.drawable.defaultavatar_male_75);
		}
		if(AppsDeviceParameters.SHEALTFLAG){
			// Defaults to 0, so with the flag on the first cell shows the icon until
			// setShealth_IsChoose changes it.
			if(shealth_ischoose==position){
				mIv_shealth_switch.setVisibility(View.VISIBLE);
			}else{
				mIv_shealth_switch.setVisibility(View.GONE);
			}
		}
		if (position == choose_item) {
			// Other cells clear the drawable so a recycled view does not keep the box from an
			// earlier position.
			rl_mulituser_userinfo.setBackgroundDrawable(UIUtils.getDrawable(R.drawable.personal_box));
		} else {
			rl_mulituser_userinfo.setBackgroundDrawable(null);
		}
		// A new listener replaces the old one on every bind, so the captured final position always
		// matches the cell now shown.
		rl_mulituser_userinfo.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				if(onmyitemclick!=null){
					// The returned array must hold at least two entries; they are passed in order
					// as the first two callback arguments.
					int[] station = DbUtils.getInstance().getLoginStation(list_name.get(position));
					onmyitemclick.CheckLoginStation(station[0], station[1], position);
				}
				
			}
		});

		return holder.getConvertView();
	}

	private void bindViews() {
		mRl_multiuser_photo = holder.getView(R.id.rl_multiuser_photo);
		mMulituser_photo = holder.getView(R.id.mulituser_photo);
		mIv_shealth_switch = holder.getView(R.id.iv_shealth_merge_switch);
		mTv_mulituser_user = holder.getView(R.id.tv_mulituser_user);
		rl_mulituser_userinfo = holder.getView(R.id.rl_mulituser_userinfo);
	}
	
	/**
	 * Setting this alone does not redraw; the caller must notify the adapter for the icon to move.
	 */
	public int shealth_ischoose = 0;
	public void setShealth_IsChoose(int ischoose){
		shealth_ischoose = ischoose;
	}
	
	/**
	 * Callback for a tap on a cell: autoLogin and rememberPassword are the user's auto-login and
	 * remember-password flags from TB_UserInfo, userIndex the adapter index of the cell.
	 */
	public interface MyItemClick {
		void CheckLoginStation(int autoLogin, int rememberPassword, int userIndex);
	}

	/**
	 * Null until setOnmyitemclick is called; taps are ignored while it is null.
	 */
	public MyItemClick onmyitemclick;

	public void setOnmyitemclick(MyItemClick onmyitemclick){
		this.onmyitemclick = onmyitemclick;
	}
	public MyItemClick getOnmyitemclick() {
		return onmyitemclick;
	}
	
}
