/*
 * Shows a single FAQ answer. The previous screen passes the question text and the answer text as
 * intent string extras under FAQ_ACT_DETIAL_TITLE and FAQ_ACT_DETIAL, and initdata copies them
 * into the two text views. The sidebar image works as a back control that finishes the activity.
 * init must run before initdata because initdata writes into the views that init looks up.
 */
package com.ellelor.faq;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;

public class Act_FAQ_Detial extends FaqBaseActivity {
	
	/** 标题 */
	private TextView title;
	private TextView content;
	private int getposition;
	private int getSecondPosition;
	private FaqList instance;
	private int[] faq_act;
	private int[] bp_title;
	private int[][] detialTitle;
	private int[][] detialContent;
	private String getTitle;
	private String getContent;
	private final static String TAG ="Act_FAQ_Detial_Category";

	/**back*/
	ImageView sidebar;
	TextView title_txt;
	private void init() {
			
		instance = FaqList.getInstance();
		title = (TextView) findViewById(R.id.faq_act_detial_title);
		content = (TextView) findViewById(R.id.faq_act_detial_content);
		/** back*/
		
		sidebar = (ImageView) findViewById(R.id.head_left_sidebar);
		sidebar.setVisibility(View.VISIBLE);
			
	}

	private void initdata() {
		/**get from last page*/
		getTitle = getIntent().getStringExtra(Constants.FAQ_ACT_DETIAL_TITLE);
		getContent = getIntent().getStringExtra(Constants.FAQ_ACT_DETIAL);
		title.setText(getTitle);
		content.setText(getContent);
		/** back*/
		sidebar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
				
			}
		});		
		

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is added, so this comes ahead of
		// setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_faq_act_detial);
		init();
		initdata();			
	}
				
}
