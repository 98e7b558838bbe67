/*
 * Fragment that shows the top-level FAQ list and opens the second level. onCreate keeps the host
 * activity as the context, onCreateView inflates and stores the root view, and onActivityCreated
 * then looks up the list in that stored view and fills it, so these lookups depend on that call
 * order. A tap sends the row index to Act_FAQ_Second under FAQ_ACT_POSITION and plays the
 * open/close animation on the host activity.
 */
package com.ellelor.faq;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;

public class Act_FAQ extends Fragment{
	private ListView lv_faq;
	private String[] faq_act;
	private Context mContext;
	private View mView;
	 TextView title_txt;
	 ImageView sidebar;
	
	private void initUI() {

		lv_faq = (ListView) mView.findViewById(R.id.lv_faq);
		title_txt = (TextView)mView.findViewById(R.id.title_txt);
	}

	private void initdata() {
		// The rows come from the shared FaqList singleton, so the list order and the index sent on
		// a tap both follow the order of its faq_act array.
		faq_act = FaqList.getInstance().faq_act; 
		ListViewFaq faq = new ListViewFaq(faq_act,mContext);
		lv_faq.setAdapter(faq);
		lv_faq.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent();
				// position is the zero-based row index, and Act_FAQ_Second uses it directly to
				// pick its header and its list, so the row order here must match the order it
				// expects.
				intent.putExtra(Constants.FAQ_ACT_POSITION, position);
				intent.setClass(mContext,Act_FAQ_Second.class);
				startActivity(intent);
				getActivity().overridePendingTransition(R.anim.activity_open,R.anim.activity_close);

			}
		});
	}
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initUI();
		initdata();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = getActivity();
	}
	@Override
	public View onCreateView(final LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getActivity().setTheme(16974123);
		mView = inflater.inflate(R.layout.act_faq, container, false);
		return mView;

	}

}
