/*
 * Fragment that shows a region-specific web store in a WebView. onCreate keeps the application
 * context. onCreateView inflates the layout, replaces myURL with the address from assignRegion and
 * runs initViews. initViews sizes the title, configures the WebView, and either loads the page or
 * shows an alert when no network is usable.
 */
package com.ellelor.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Locale;

public class User_Shop
  extends Fragment
{
  String TAG = "User_Shop";
  private Context context;
  /**
   * Default address, always replaced by assignRegion in onCreateView before initViews can load
   * anything.
   */
  String myURL = "https://store.vendor-shop.example";
  TextView title_txt;
  public View viewCenter;
  private WebView webview;
  
  // Picks the store address for the device's country; the default store when no region matches.
  private String assignRegion()
  {
    String str = "https://store.vendor-shop.example";
    // Matches on the default locale's two-letter country code; for example, "DE" falls into the
    // third branch and gets the European address.
    String country = Locale.getDefault().getCountry();
    Log.i(this.TAG, "locale = " + country);
    if (country.equals("CN"))
    {
      str = "http://m.vendor-shop-cn.example";
      Log.i(this.TAG, "locale =  中国");
    }
    else if (country.equals("US") || country.equals("CA"))
    {
      Log.i(this.TAG, "locale =  北美");
      str = "https://store.vendor-shop.example";
    }
    else if (country.equals("GB") || country.equals("FR") || country.equals("DE") || country.equals("IT") || country.equals("NL") || country.equals("BE") || country.equals("LU") || country.equals("DK") || country.equals("IE") || country.equals("GR") || country.equals("PT") || country.equals("ES") || country.equals("AT") || country.equals("SE") || country.equals("FI") || country.equals("MT") || country.equals("CY") || country.equals("PL") || country.equals("HU") || country.equals("CZ") || country.equals("SK") || country.equals("SI") || country.equals("EE") || country.equals("LV") || country.equals("LT") || country.equals("RO") || country.equals("BG"))
    {
      Log.i(this.TAG, "locale =  欧洲");
      str = "http://www.vendor-shop-eu.example/19-store";
    }
    return str;
  }
  
  @SuppressLint({"SetJavaScriptEnabled"})
  private void initViews()
  {
    this.title_txt = ((TextView)this.viewCenter.findViewById(2131626354));
    // Shrinks long localized titles: over 30 characters gives size 17, 26 to 30 characters gives
    // 20, and 25 or fewer keeps the layout's size; a 28-character title gets 20.
    if (getResources().getString(2131296971).length() > 30) {
      this.title_txt.setTextSize(17.0F);
    } else if (getResources().getString(2131296971).length() > 25) {
      this.title_txt.setTextSize(20.0F);
    }
    this.title_txt.setTypeface(AppsDeviceParameters.typeFace);
    this.webview = ((WebView)this.viewCenter.findViewById(2131626356));
    WebSettings settings = this.webview.getSettings();
    settings.setUseWideViewPort(true);
    settings.setLoadWithOverviewMode(true);
    this.webview.getSettings().setJavaScriptEnabled(true);
    // The client is attached before any load, so it also handles the first page.
    this.webview.setWebViewClient(new User_Shop$1(this));
    // With no available network the page is not loaded and nothing here retries; the alert is
    // built only while an activity is attached.
    if (!isNetworkConnected(this.context))
    {
      if (getActivity() != null) {
        dialogShow(getResources().getString(2131297020));
      }
      return;
    }
    this.webview.loadUrl(this.myURL);
  }
  
  public void dialogShow(String message)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
    builder.setIcon(getResources().getDrawable(17301659));
    builder.setTitle(getResources().getString(2131297080));
    builder.setMessage(message);
    builder.setNegativeButton(getResources().getString(2131296880), new User_Shop$2(this));
    builder.create().show();
  }
  
  /**
   * Returns false for a null context or no active network; otherwise it reports whether the active
   * network is available.
   */
  public boolean isNetworkConnected(Context context)
  {
    if (context != null)
    {
      NetworkInfo networkInfo = ((ConnectivityManager)context.getSystemService("connectivity")).getActiveNetworkInfo();
      if (networkInfo != null) {
        return networkInfo.isAvailable();
      }
    }
    return false;
  }
  
  public void onCreate(Bundle savedInstanceState)
  {
    // Requires the fragment to be attached, since getActivity() is dereferenced; this context is
    // used later for the network check.
    this.context = getActivity().getApplicationContext();
    super.onCreate(savedInstanceState);
  }
  
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.viewCenter = inflater.inflate(2130968905, container, false);
    this.myURL = assignRegion();
    initViews();
    return this.viewCenter;
  }
}
