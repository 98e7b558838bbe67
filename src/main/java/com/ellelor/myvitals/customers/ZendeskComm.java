/*
 * Builds and sends a help-desk feedback request over HTTPS. The constructor records language,
 * country and device details, and picks the server host: a test host in debug mode, the EU host
 * when the country appears in Method.getEurope, otherwise the US host. createTicket then posts
 * email, subject and message plus that device text to the host's create path, and reports whether
 * any reply text came back.
 */
package com.ellelor.myvitals.customers;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.ellelor.main.AppsDeviceParameters;
import com.ellelor.utils.Method;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ZendeskComm {
    private final String TAG = "ZendeskComm";

    public final static String defaultUrl = "test-helpdesk.example";
    public final static String EURUrl = "eu-helpdesk.example";
    public final static String USAUrl = "us-helpdesk.example";
    public final static String TestUrl = "test-helpdesk.example";

    /* Fields */
    private Context context = null;
    private String subdomain = "";
    private String locale = "";
    private String language = "";
    private String phoneInfo = "";

    /**
     * Reply text from the last createTicket; it stays empty when the post throws, which makes
     * createTicket return false.
     */
    public String messageReturn = "";
    private final static String CreateTicketURL = "/requests/mobile_api/create.json";

    public ZendeskComm(Context context, String batterylevel) {
        this.context = context;
        language = Locale.getDefault().getLanguage();
        locale = Locale.getDefault().getCountry();

        if (AppsDeviceParameters.isLog) {
            Log.e(TAG, "locale = " + locale);
        }

        // Three lines: brand and model, the Android release, then a fixed tag followed by
        // language_country and battery, for example \en_DE\90% for English on a German-region
        // device at 90% charge.
        phoneInfo = Build.BRAND + "  " + Build.MODEL + "\n"
                + "Android  " + Build.VERSION.RELEASE + "\n"
                + "AVT3.4.0 " + "\\" + language + "_" + locale + "\\" + batterylevel;

        // Each list entry is a Map whose "countryname" is compared with the device country code
        // and whose "name" is only logged.
        List europeList = Method.getEurope(context);
        if (!AppsDeviceParameters.isDebugZendesk) {
            int ii = 0;
            for (ii = 0; ii < europeList.size(); ii++) {
                if (AppsDeviceParameters.isLog) {
                    Log.e(TAG, (ii + 1) + "/" + europeList.size() + "  " + ((String) (((Map) europeList.get(ii)).get("name"))));
                }
                if (locale.equals(((Map) europeList.get(ii)).get("countryname"))) {
                    this.subdomain = EURUrl;
                    if (AppsDeviceParameters.isLog) {
                        Log.e(TAG, "this.subdomain取欧洲服务器：" + this.subdomain);
                    }
                    break;
                }
            }
            // 不在欧洲国家列表中时使用美国服务器
            if (ii >= europeList.size()) {
                this.subdomain = USAUrl;
                if (AppsDeviceParameters.isLog) {
                    Log.e(TAG, "this.subdomain取美国服务器：" + this.subdomain);
                }
            }
        } else {
            this.subdomain = defaultUrl;
            if (AppsDeviceParameters.isLog) {
                Log.e(TAG, "this.subdomain取测试服务器：" + this.subdomain);
            }
        }
    }

    public boolean createTicket(String email, String title, String content) {

        // The device text is appended to the description after a blank line, so it reaches the
        // help desk with each message.
        Map<String, String> createTicketParams = new HashMap<String, String>();
        createTicketParams.put("email", email);
        createTicketParams.put("subject", title);
        createTicketParams.put("description", content + "\n\n" + phoneInfo);
        createTicketParams.put("set_tags", "feedback");

        if (AppsDeviceParameters.isLog) {
            Log.d(TAG, "createTicketParams = " + createTicketParams.toString());
        }

        String url = "https://" + subdomain + CreateTicketURL;

        // Any exception from the post is printed and swallowed, leaving messageReturn as it was
        // before the call.
        try {
            ZendeskHttpsPost postReturn = new ZendeskHttpsPost();
            messageReturn = postReturn.requireClass(url, createTicketParams, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Success means only that some reply text came back; its content is not inspected.
        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        }
        return true;

    }
}
