/*
 * Grid adapter for a list of users, built from parallel lists of user names and nicknames. Each
 * cell shows the nickname and the photo DbUtils returns for that name, or a default avatar if
 * there is none. When AppsDeviceParameters.SHEALTFLAG is set, a switch icon is visible only on the
 * cell whose name equals Shealth_username. bindViews copies the cell's views from the ViewHolder
 * into fields that getView then fills, so those fields refer to whichever cell was built last.
 */
package com.ellelor.mulituser;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.DbUtils;
import com.ellelor.widget_view.RoundImageView;
import com.ellelor.widget_view.ViewHolder;

import java.util.List;

public class MuliltUserAdapter extends BaseAdapter {

	private RelativeLayout mRl_multiuser_photo;
	private RoundImageView mMulituser_photo;
	private ImageView mIv_shealth_switch;
	private TextView mTv_mulituser_user;
	private ViewHolder holder;
	Context context;
	List<String> list_name,list_nickname;

	public MuliltUserAdapter(Context context, List<String> list_name, List<String> list_nickname) {
		super();
		this.context = context;
		this.list_name = list_name;
		this.list_nickname=list_nickname;
	}

	@Override
	public int getCount() {
		// The count comes from list_name alone, so list_nickname must be at least as long or
		// get(position) throws.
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

		holder = ViewHolder.get(context, parent, R.layout.mulituser_fragment_gridview_user, position, convertView);
		// Must follow ViewHolder.get, since it reads views from the holder just obtained.
		bindViews();
		String name = list_name.get(position);
		String nickname = list_nickname.get(position);
		Bitmap userPhoto = DbUtils.getInstance().getUserPhoto(name);
		mTv_mulituser_user.setText(nickname);
		
		if (userPhoto != null)
			mMulituser_photo.setRoundImageView(userPhoto);
		else
			mMulituser_photo.setRoundImageView(R.drawable.defaultavatar_male_75);

		// With the flag off, the icon's visibility is not touched and stays as the layout or
		// recycled cell left it.
		if(AppsDeviceParameters.SHEALTFLAG){
			// TextUtils.equals also accepts null, so two null names count as equal.
			if(TextUtils.equals(name, AppsDeviceParameters.Shealth_username)){
				mIv_shealth_switch.setVisibility(View.VISIBLE);
			}else{
				mIv_shealth_switch.setVisibility(View.GONE);
			}
		}
		return holder.getConvertView();
	}

	private void bindViews() {
		mRl_multiuser_photo = holder.getView(R.id.rl_multiuser_photo);
		mMulituser_photo = holder.getView(R.id.mulituser_photo);
		mIv_shealth_switch = holder.getView(R.id.iv_shealth_merge_switch);
		mTv_mulituser_user = holder.getView(R.id.tv_mulituser_user);
	}

}
