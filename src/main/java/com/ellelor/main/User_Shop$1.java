/*
 * Loads each clicked URL into the same WebView and returns true, so the system does not open
 * another app for it.
 */
package com.ellelor.main;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the store's links inside the shop page's WebView.
 */
class User_Shop$1 extends WebViewClient {
	User_Shop$1(User_Shop userShop) {
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
