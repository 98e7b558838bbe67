/*
 * Asks the cloud for a partner binding address on a worker thread and shows that address in a
 * WebView. onCreate builds the views, reads the current user's stored password and, if a network
 * is present, starts the worker; otherwise it posts the no-network code at once. The worker writes
 * the address into url and posts a result code to toastHandler, which either loads url or shows a
 * hint dialog on the UI thread. initViews has to run before the worker starts, because code 100
 * uses webview.
 */
package com.ellelor.setting;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.Cursor;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.cloud.tools.CommCloudUserV5;
import com.ellelor.db.DataBaseTools;
import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.net.SocketTimeoutException;

/**
 * 第三方合作页面：向云端获取绑定地址并在 WebView 中打开
 */
public class PartnerActivity extends Activity implements OnClickListener{
	String TAG=PartnerActivity.class.getSimpleName();
	private ImageView ivBack;
	private TextView title_txt;
	private String password_txt = "";
	WebView webview;
	private Thread UserPartner_Service;
	/**
	 * Written on the worker thread before code 100 is posted, then read on the UI thread when that
	 * code is handled.
	 */
	String url;
	Context mContext;
	  @Override
			protected void onCreate(Bundle savedInstanceState) {
				super.onCreate(savedInstanceState);
				// A window feature must be requested before setContentView; Android throws if it
				// is requested after content has been added.
				requestWindowFeature(Window.FEATURE_NO_TITLE);
				setContentView(R.layout.first_view);
				mContext=this;
				initViews();
				getVal();
				
				
				if(Method.isNetworkConnected(mContext)){

					// The cloud call blocks on the network, so it runs off the UI thread, and its
					// outcome comes back only as a message code to toastHandler.
					UserPartner_Service = new Thread(runnablePartner_Service);
					UserPartner_Service.start();

				}else {
					toastHandler.sendEmptyMessage(902);
				}
			}
	  
	  Runnable runnablePartner_Service = new Runnable() {
	        @Override
	        public void run() {
	        	try {
	        		// The network is checked again because it can drop between onCreate and the
	        		// moment this thread runs.
	        		if(!Method.isNetworkConnected(mContext)){
	        			Log.i(TAG, "没有网络");
						toastHandler.sendEmptyMessage(902);
						
					}else {
						CommCloudUserV5 commCloudUserV5=new CommCloudUserV5(mContext);
						Log.i(TAG, "有网络");

						String gitAccessToken ="";
	                	// Only a result of 100 copies the cloud's address into url. A connection
	                	// or socket timeout from this call becomes code 901, and any other
	                	// exception becomes 404.
	                	int result = commCloudUserV5.user_bingdingThirdPart(AppsDeviceParameters.CurrentUser_Name, AppsDeviceParameters.AccessToken, gitAccessToken);
	            		if(result==100)
	            			url=commCloudUserV5.user_bingdingThirdPartUrl;
	            		Log.i(TAG, "url="+url);
	                	// A result other than 100 leaves url as it was, so while url is still null
	                	// this call throws and the generic catch posts 404. An address equal to
	                	// "404" also leads to the retry hint.
	                	if(url.equals("404"))
	                		toastHandler.sendEmptyMessage(404);
	                	else
	                		toastHandler.sendEmptyMessage(100);   	
	                	
					}
                	
				} catch (org.apache.http.conn.ConnectTimeoutException e) {
					toastHandler.sendEmptyMessage(901);
					e.printStackTrace();
				} catch (SocketTimeoutException e) {
					toastHandler.sendEmptyMessage(901);
					e.printStackTrace();
				} catch (Exception e) {
					toastHandler.sendEmptyMessage(404);
					Log.i(TAG, "异常了  404");
					e.printStackTrace();
				}
	        }
	  };
	  
	  /**
	   * This Handler is created on the main thread along with the Activity, so handleMessage runs
	   * on the UI thread and may touch webview and show dialogs. Codes: 100 loads url; 404, 999
	   * and any unknown code show the retry hint; 901 shows the timeout text; 902 shows the
	   * no-network text. Once the activity is finishing (the user went back), no dialog is shown.
	   */
	  Handler toastHandler = new Handler(){
		  @Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case 100:
					webview.loadUrl(url);
					break;
				case 999:
				case 404:
					if(!isFinishing()){
		        		dialogShow(getResources().getString(R.string.header_partner_update_again));
		        	 }
					break;
				case 901:
					if(!isFinishing()){
		        		dialogShow(getResources().getString(R.string.header_http_connect_timeout));
		        	 }
					break;
				case 902:
					if(!isFinishing()){
		        		dialogShow(getResources().getString(R.string.device_no_network));
		        	 }
		        	break;
				default:
					if (!isFinishing()) {
						dialogShow(getResources().getString(R.string.header_partner_update_again));
					}
					break;
				}
					
				
				super.handleMessage(msg);
			}
	  };
	  
	 /**
	  * Wires the back button and prepares the WebView. The title text size depends on the length
	  * of the ac1_header_text7 string: more than 30 characters gives 17, 26 to 30 gives 20, and 25
	  * or fewer keeps the layout's size. For example, a 28-character string gets 20.
	  */
	 private void initViews(){
		 ivBack=(ImageView)findViewById(R.id.header_back);
		 ivBack.setOnClickListener(this);
		 title_txt=(TextView)findViewById(R.id.title_txt);
		 if (getResources().getString(R.string.ac1_header_text7).length()>30) {
			title_txt.setTextSize(17.0f);
		}else if (getResources().getString(R.string.ac1_header_text7).length()>25) {
			title_txt.setTextSize(20.0f);
		}
		 webview=(WebView)findViewById(R.id.webView1);
		 WebSettings settings= webview.getSettings();
		 settings.setUseWideViewPort(true);
		 settings.setLoadWithOverviewMode(true);
		 webview.getSettings().setJavaScriptEnabled(true);
		 // Any WebViewClient makes the WebView open followed links itself instead of passing them
		 // to another app.
		 webview.setWebViewClient(new WebViewClient() {
	                // 证书校验失败时不继续加载页面
	                @Override
	                public void onReceivedSslError(WebView view,    
	                        SslErrorHandler handler, SslError error) {    
	                	handler.cancel();
	                }
	        });
	 }
	  /**
	   * Builds a one-button info dialog whose button only dismisses it. Callers check isFinishing
	   * first, because showing a dialog on a closed activity fails.
	   */
	  public void dialogShow(String msg) {
			AlertDialog.Builder build = new AlertDialog.Builder(PartnerActivity.this);
	        build.setIcon(getResources().getDrawable(
	                android.R.drawable.ic_dialog_info));
	        build.setTitle(getResources().getString(R.string.device_hint));
	        build.setMessage(msg);
	        build.setNegativeButton(getResources().getString(R.string.alert_yes),
	                new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	                dialog.dismiss();
	            }
	        });
	        build.create().show();
		}
  
	    public void getVal(){
			
			//读取当前用户保存的密码
			DataBaseTools tools = new DataBaseTools(mContext);
			// Quotes in the user name are doubled so the name stays one SQL literal, e.g. a'b
			// becomes 'a''b'.
			Cursor cursor = tools.selectData("TB_UserInfo",null,
					"UserName = '" + AppsDeviceParameters.CurrentUser_Name.replace("'","''") + "'");
			
			
			if(cursor != null){
				// Only the first matching row is read; with no row, password_txt keeps its empty
				// default.
				if (cursor.getCount()>0) {
					cursor.moveToFirst();
					password_txt = cursor.getString(cursor.getColumnIndex("PassWord"));
				
				}
				cursor.close();
			}
			
		}
	  @Override
		public void onClick(View v) {
		  // Finishing does not stop a running worker. Its later message then finds isFinishing
		  // true and shows no dialog.
		  switch (v.getId()) {
			case R.id.header_back:
				finish();
				break;
	  }
	  }
}
