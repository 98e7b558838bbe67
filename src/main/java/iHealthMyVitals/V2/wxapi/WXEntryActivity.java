package iHealthMyVitals.V2.wxapi;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import iHealthMyVitals.V2.R;

import java.io.File;

/**
 * WeChat share screen: hands the screenshot given in "image" (when "isShare" is 1) to the WeChat
 * app, or says the app is not found, then closes.
 */
public class WXEntryActivity extends Activity {
	private static final String WECHAT_PACKAGE = "com.tencent.mm";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent.getIntExtra("isShare", 0) == 1) {
			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/png");
			share.setPackage(WECHAT_PACKAGE);
			String image = intent.getStringExtra("image");
			if (image != null && new File(image).isFile()) {
				share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, "com.ellelor.fileprovider", new File(image)));
			}
			try {
				startActivity(share);
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, getString(R.string.share_AppNotFound), Toast.LENGTH_SHORT).show();
			}
		}
		finish();
	}
}
