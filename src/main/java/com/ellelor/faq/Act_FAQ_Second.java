/*
 * Second FAQ level: shows the subsections of the product group chosen in Act_FAQ. The group index
 * from FAQ_ACT_POSITION picks both the header text and a row of secondContent, whose entries are
 * the FaqList subsection title arrays in top-list order. A tap forwards the group and subsection
 * indices to Act_FAQ_Detial_Category. The exception is row 6 of group 0, which opens Act_BPGuide
 * instead.
 */
package com.ellelor.faq;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;

public class Act_FAQ_Second extends FaqBaseActivity{
		
	private ListView lv_faq;
	private String[] faq_act;
	private String[][] secondContent;
	private String[] faq_act_amtitle;
	int getposition;
	
	private FaqList instance;
	
	/**back*/
	ImageView sidebar;
	TextView title_txt;
	
	private void init() {
		
		instance = FaqList.getInstance();
		lv_faq = (ListView) findViewById(R.id.lv_faq);
		title_txt = (TextView)findViewById(R.id.title_txt);
		/** back*/
		sidebar = (ImageView) findViewById(R.id.head_left_sidebar);
		sidebar.setVisibility(View.VISIBLE);
			
	}

	private void initdata() {

		faq_act = instance.faq_act; 
		faq_act_amtitle = instance.faq_act_am_part;
		// Indices 1 and 2 both map to faq_act_wh_title, so the seven rows cover group indices 0 to
		// 6. A position above 6 throws ArrayIndexOutOfBoundsException when the adapter is built
		// below.
		secondContent = new String[][]{instance.faq_act_bp_title, instance.faq_act_wh_title,
				instance.faq_act_wh_title,instance.faq_act_po_title,
				instance.faq_act_am3_title,instance.faq_act_am3s_title,
				instance.faq_act_am4_title};
		
		/**bundle**/
		getposition = getIntent().getIntExtra(Constants.FAQ_ACT_POSITION,0);
		// Groups 4 and above take their header from faq_act_am_part, shifted down by 4. For
		// example, position 5 shows faq_act_amtitle[1], while lower positions use the top-level
		// faq_act entry.
		if (getposition >= 4) {
			title_txt.setText(faq_act_amtitle[getposition - 4]);
		}else{
			title_txt.setText(faq_act[getposition]);		
		}
		
		ListViewFaq faq = new ListViewFaq(secondContent[getposition],this);
		lv_faq.setAdapter(faq);
		lv_faq.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Intent intent = new Intent();
				// Group 0, row 6 leads to the guide screen and sends no extras, unlike every other
				// row.
				if (getposition == 0 && position == 6) {
					intent.setClass(Act_FAQ_Second.this, Act_BPGuide.class);
				}else{
					intent.putExtra(Constants.FAQ_ACT_POSITION, getposition);
					intent.putExtra(Constants.FAQ_ACT_SECOND_POSITION,position);
					intent.setClass(Act_FAQ_Second.this, Act_FAQ_Detial_Category.class);
				}
				startActivity(intent);
				
			}
		});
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
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_faq);
		init();
		initdata();		
		
	}
						
}
