/*
 * Third FAQ level: lists the questions of one subsection and opens the chosen answer.
 * Act_FAQ_Second passes two indices: FAQ_ACT_POSITION picks the product group in the switch, and
 * FAQ_ACT_SECOND_POSITION picks one subsection inside it. The switch fills two parallel tables
 * from FaqList, detialTitle and detialContent, where row i holds the questions or answers of
 * subsection i. The list shows row getSecondPosition of the title table, and a tap sends the
 * matching question and answer strings to Act_FAQ_Detial. init must run before initdata, which
 * reads the FaqList reference and views that init sets.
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

public class Act_FAQ_Detial_Category extends FaqBaseActivity {
		
	private ListView lv_faq;
	private String[] faq_act;
	private String[] bp_title;
	private String[] wh_title;
	private String[] po_title;
	private String[] am3_title;
	private String[] am3s_title;
	private String[] am4_title;
	/**
	 * The first index is the subsection and the second is the question within it. detialContent is
	 * read with the same two indices, so a tap on a question finds its answer.
	 */
	String[][] detialTitle;
	String[][] detialContent;
	private int getposition;
	int getSecondPosition;
	private FaqList instance;
	
	private final static String TAG ="Act_FAQ_Detial_Category";

	/**back*/
	ImageView sidebar;
	TextView title_txt;
	
	
	private void init() {
		
		instance = FaqList.getInstance();
		lv_faq = (ListView) findViewById(R.id.lv_faq);
		title_txt = (TextView)findViewById(R.id.title_txt);
		
		sidebar = (ImageView) findViewById(R.id.head_left_sidebar);
		sidebar.setVisibility(View.VISIBLE);
			
	}

	private void initdata() {
		
	
		faq_act = instance.faq_act; 
		bp_title = instance.faq_act_bp_title;
		wh_title = instance.faq_act_wh_title;
		po_title = instance.faq_act_po_title;
		am3_title = instance.faq_act_am3_title;
		am3s_title = instance.faq_act_am3s_title;
		am4_title = instance.faq_act_am4_title;
		/**bundle**/
		getposition = getIntent().getIntExtra(Constants.FAQ_ACT_POSITION,0);
		getSecondPosition = getIntent().getIntExtra(Constants.FAQ_ACT_SECOND_POSITION, 0);
		// Each case fills both tables and sets the header from that group's subsection names.
		// There is no default case, so a position outside 0 to 6 leaves detialTitle null and
		// building the adapter below throws a NullPointerException.
		switch (getposition) {
			case 0://血压计
				detialTitle = new String[][]{instance.faq_act_bp_Detail_title1,
							instance.faq_act_bp_Detail_title2,
							instance.faq_act_bp_Detail_title3,instance.faq_act_bp_Detail_title4,
							instance.faq_act_bp_Detail_title5,instance.faq_act_bp_Detail_title6,
							instance.faq_act_bp_Detail_title7};
					
				detialContent = new String[][]{instance.bp_contentId1,
							instance.bp_contentId2,instance.bp_contentId3,
							instance.bp_contentId4,instance.bp_contentId5,
							instance.bp_contentId6};
				// The header uses the same index as the table row. For example, getSecondPosition
				// 2 shows bp_title[2] and lists faq_act_bp_Detail_title3.
				title_txt.setText(bp_title[getSecondPosition]);
				break;
		// Positions 1 and 2 fall through to the same tables. Act_FAQ_Second also maps both of
		// these positions to faq_act_wh_title.
		case 1://体重计
		case 2:
			
			detialTitle = new String[][]{instance.faq_act_wh_Detail_title1,
						instance.faq_act_wh_Detail_title2,
						instance.faq_act_wh_Detail_title3,instance.faq_act_wh_Detail_title4,
						instance.faq_act_wh_Detail_title5,
			};
				
			detialContent = new String[][]{instance.scale_contentId1,
						instance.scale_contentId2,instance.scale_contentId3,
						instance.scale_contentId4,instance.scale_contentId5,
						};
			title_txt.setText(wh_title[getSecondPosition]);
			break;	
		case 3://血氧仪
			
			detialTitle = new String[][]{instance.faq_act_po_Detail_title1,
						instance.faq_act_po_Detail_title2,
						instance.faq_act_po_Detail_title3,instance.faq_act_po_Detail_title4,
						instance.faq_act_po_Detail_title5,
			};
				
			detialContent = new String[][]{instance.po_contentId1,
						instance.po_contentId2,instance.po_contentId3,
						instance.po_contentId4,instance.po_contentId5,
						};
			title_txt.setText(po_title[getSecondPosition]);
			break;	
		case 4://AM03
			
			detialTitle = new String[][]{ 
						instance.faq_act_am3_Detial_title1,
						instance.faq_act_am3_Detial_title2,
						instance.faq_act_am3_Detial_title3,
						instance.faq_act_am3_Detial_title4,
						instance.faq_act_am3_Detial_title5,
						instance.faq_act_am3_Detial_title6,
						instance.faq_act_am3_Detial_title7,
						
						
			};
				
			detialContent = new String[][]{instance.faq_act_am3_Detial1,
						instance.faq_act_am3_Detial2,instance.faq_act_am3_Detial3,
						instance.faq_act_am3_Detial4,instance.faq_act_am3_Detial5,
						instance.faq_act_am3_Detial6,instance.faq_act_am3_Detial7,
						
						};
			title_txt.setText(am3_title[getSecondPosition]);
			break;	
		case 5://AM3S
			
			detialTitle = new String[][]{ 
						instance.faq_act_am3s_Detial_title1,
						instance.faq_act_am3s_Detial_title2,
						instance.faq_act_am3s_Detial_title3,
						instance.faq_act_am3s_Detial_title4,
						instance.faq_act_am3s_Detial_title5,
						instance.faq_act_am3s_Detial_title6,
						instance.faq_act_am3s_Detial_title7,
						
						
			};
				
			detialContent = new String[][]{instance.faq_act_am3s_Detial1,
						instance.faq_act_am3s_Detial2,instance.faq_act_am3s_Detial3,
						instance.faq_act_am3s_Detial4,instance.faq_act_am3s_Detial5,
						instance.faq_act_am3s_Detial6,instance.faq_act_am3s_Detial7,
						
						};
			title_txt.setText(am3s_title[getSecondPosition]);
			break;	
		case 6://AM04
			
			detialTitle = new String[][]{ 
						instance.faq_act_am4_Detial_title1,
						instance.faq_act_am4_Detial_title2,
						instance.faq_act_am4_Detial_title3,
						instance.faq_act_am4_Detial_title4,
						instance.faq_act_am4_Detial_title5,
						instance.faq_act_am4_Detial_title6,
						instance.faq_act_am4_Detial_title7,
						instance.faq_act_am4_Detial_title8,
						
			};
				
			detialContent = new String[][]{instance.faq_act_am4_Detial1,
						instance.faq_act_am4_Detial2,instance.faq_act_am4_Detial3,
						instance.faq_act_am4_Detial4,instance.faq_act_am4_Detial5,
						instance.faq_act_am4_Detial6,instance.faq_act_am4_Detial7,
						instance.faq_act_am4_Detial8,
						
						
						};
			title_txt.setText(am4_title[getSecondPosition]);
			break;
		
		
		}
		// The adapter gets the row array itself, so the list length equals the number of questions
		// in that subsection.
		ListViewFaq faq = new ListViewFaq(detialTitle[getSecondPosition],this);
		lv_faq.setAdapter(faq);
		lv_faq.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// position indexes the same row in both tables. For example, subsection 1 and
				// question 3 send detialTitle[1][3] together with detialContent[1][3], so the two
				// tables must match in shape for this lookup to stay in range.
				String title = detialTitle[getSecondPosition][position];
				String content = detialContent[getSecondPosition][position];
				Intent intent = new Intent();
				intent.putExtra(Constants.FAQ_ACT_DETIAL_TITLE,title);
				intent.putExtra(Constants.FAQ_ACT_DETIAL,content);
				intent.setClass(Act_FAQ_Detial_Category.this, Act_FAQ_Detial.class);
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
		// Reuses the act_faq layout, which must contain lv_faq, title_txt and head_left_sidebar
		// for the lookups in init.
		setContentView(R.layout.act_faq);
		init();
		initdata();	
		
	}
						
}
