/*
 * Talks to a help-desk REST API: the constructor picks a test, European or US base URL, and each
 * request method appends a fixed path, stores the raw reply in messageReturn and returns false on
 * an empty reply or, for the methods that parse, an unreadable one. getdynamic_content must run
 * before getTicketFields, whose target argument is that per-language list; getTagName uses it to
 * turn each option's raw_name into a display name while tagArrReturn and custom_fields are built.
 * createTicket posts a ticket built from a ZendeskApiData and keeps the new ID. A battery receiver
 * updates batterylevel only between registerReceiver and unRegisterReceiver.
 */
package com.ellelor.myvitals.customers.EU;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.ellelor.communication.manager.ContrySet;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/***
 * Zendesk发送工单的主接口：获取语言库、Tag标签、自定义域，并创建请求工单。
 */
public class ZendeskApiComm {

    /**
     * Only created outside debug mode, so it stays null when the test server is chosen.
     */
    ContrySet mContrySet;
    private Context context;
    public static final String USAUrl = "https://support-us.example";

    public static final String EURUrl = "https://support-eu.example";

    public static final String TestUrl = "https://support-test.example";
    /**
     * Paths that are appended to subdomain to form each request address.
     */
    private static final String getLocalesURL = "/api/v2/locales.json";
    private static final String getLocalesAgentURL = "/api/v2/locales/agent.json";
    private static final String getdynamic_contentURL = "/api/v2/dynamic_content/items.json";
    private static final String getTicketFieldsURL = "/api/v2/ticket_fields.json";
    private static final String getTagsURL = "/api/v2/tags.json";
    private static final String createTicketURL = "/api/v2/tickets.json";
    private final String TAG = "ZendeskApiComm";

    /**
     * Holds the default locale's country code (for example "DE"), not a full locale tag; like
     * language, it is read once in the constructor.
     */
    private String locale = "";
    private String language = "";
    private String phoneInfo = "";
    /**
     * Keeps this starting text until the battery receiver delivers its first broadcast.
     */
    private String batterylevel = "80%"; // 电量百分比
    /**
     * Shared by all request methods; every call overwrites it, so read it right after the call
     * that filled it.
     */
    public String messageReturn = ""; // 返回的整串字节
    public ArrayList<ZendeskApiDataTag> tagArrReturn; // 标签列表
    public ArrayList<ZendeskApiDataCustomFields> custom_fields; // 自定义域列表
    /**
     * Holds a full base URL with scheme, not a bare subdomain; every address is this value plus
     * one of the paths above.
     */
    private String subdomain = "";
    /**
     * Stays 0 until createTicket parses an ID; a later failed call leaves the previous ID in
     * place.
     */
    public int ticketId; // 最终生成的Ticket ID

	/**
	 * Same address as TestUrl.
	 */
	public static final String defaultUrl = "https://support-test.example";// 测试服务器
    /**
     * The debug flag wins over the country check, so a debug build always uses the test server;
     * otherwise ContrySet.isEurope alone chooses between the European and US URLs.
     */
    public ZendeskApiComm(Context context) {
        this.context = context;

        if (AppsDeviceParameters.isDebugZendesk) {
            this.subdomain = TestUrl;
            if (AppsDeviceParameters.isLog) {
                Log.e("ZendeskApiComm","this.subdomain取测试服务器：" + TestUrl);
            }

        } else {
            mContrySet = new ContrySet();
            if (mContrySet.isEurope()) {
                this.subdomain = EURUrl;
                if (AppsDeviceParameters.isLog) {
                    Log.e("ZendeskApiComm","this.subdomain取欧洲服务器：" + EURUrl);
                }
            } else {
                this.subdomain = USAUrl;
                if (AppsDeviceParameters.isLog) {
                    Log.e("ZendeskApiComm","this.subdomain取美国服务器：" + USAUrl);
                }
            }
        }

        //语言
        this.language = Locale.getDefault().getLanguage();
        //国家
        this.locale = Locale.getDefault().getCountry();

        // These two logs are written even when isLog is off.
        Log.e(TAG, "locale = " + locale);
        Log.e(TAG, "language = " + language);
    }

    /**
     * 在dynamic_content的多语言列表中，按placeHolder取得localeId对应语言的名称。<br>
     * 取不到时取默认语言(localeId为1)的名称，仍取不到则返回空串。
     *
     * @param localeId
     * @param contents
     * @param placeHolder
     * @return
     */
    private String getTagName(int localeId, ArrayList<ZendeskApiDataLocales> contents, String placeHolder) {
        String nameReturn = "";
        Log.e(TAG, "-------------------- contents.size() = " + contents.size());
        Log.e(TAG, "-------------------- placeHolder = " + placeHolder);
        ArrayList<ZendeskApiDataLocales> target = new ArrayList<ZendeskApiDataLocales>();
        for (int i = 0; i < contents.size(); i++) {
            if (contents.get(i).getPlaceHolder().equals(placeHolder)) {
                target.add(contents.get(i));
            }
        }

        Log.e(TAG, "可供选择的多语言数量 targets.size()" + target.size());

        for (int i = 0; i < target.size(); i++) {
            if (target.get(i).getLocaleId() == localeId) {
                nameReturn = target.get(i).getDynamicContent();
                Log.e(TAG, "取得Name = " + nameReturn);
                // 取到了，跳出循环。
                break;
            }
        }

        // 没取到，取默认
        if (nameReturn.equals("")) {
            Log.e(TAG, "没有取到目标多语言-------------- " + "继续取默认语言" + "-----------------  ");
            for (int i = 0; i < target.size(); i++) {
                if (target.get(i).getLocaleId() == 1) {
                    nameReturn = target.get(i).getDynamicContent();
                    Log.e(TAG, "取得默认Name = " + nameReturn);
                    break;
                }
            }
        }

        return nameReturn;
    }

    /**
     * 创建请求工单，以JSONObject的方式进行传递参数。<br>
     * 成功时记录返回的ticketId。
     *
     * @param ticketInfo :参数成员包括custom_fields、TAG List、User Name、User Email、Subject、description
     * @return
     */
    public boolean createTicket(ZendeskApiData ticketInfo) {

        JSONObject createTicketParams = new JSONObject();
        JSONObject ticketParams = new JSONObject();

        JSONObject requesterParams = new JSONObject();
        JSONObject commentParams = new JSONObject();
        JSONArray tagsParams = new JSONArray();
        JSONArray custom_fieldsParams = new JSONArray();

        try {
            // 将Activity中传递的自定义域全部加入
            for (int i = 0; i < ticketInfo.getCustom_fields().size(); i++) {
                JSONObject customParams = new JSONObject();
                customParams.put("id", ticketInfo.getCustom_fields().get(i).getId());
                customParams.put("value", ticketInfo.getCustom_fields().get(i).getValue());
                // 把custom_fields压入Params
                custom_fieldsParams.put(customParams);
                // 自定义域的值同时作为tag
                tagsParams.put(ticketInfo.getCustom_fields().get(i).getValue());
            }

            for (int i = 0; i < ticketInfo.getTags().size(); i++) {
                // 把tag压入tagsParams
                tagsParams.put(ticketInfo.getTags().get(i));
            }

            // The account line uses the logged-in user name from AppsDeviceParameters, not
            // ticketInfo's requester name.
            String userNameHead = "iHealth account:";
            String userName = userNameHead + AppsDeviceParameters.CurrentUser_Name;

            String smartphoneModelHead = "Smartphone model:";
            String smartphoneModel = smartphoneModelHead + android.os.Build.BRAND + " " + android.os.Build.MODEL;

//			TODO 手動維護版本號
            String appVersion = "App version:" + "AVT3.4.0 ";

            String appConcernedHead = "App concerned: ";
            String appConcerned = appConcernedHead + "ihmv";

            String OSHead = "Operator System: ";
            String OSName = OSHead + "Android";

            String OSVersionHead = "OS version:";
            String OSVersionName = OSVersionHead + android.os.Build.VERSION.RELEASE;

            String SNHead = "SN:";
            String SNName = SNHead + ticketInfo.getSN();

            String countryHead = "country:";
            String countryName = countryHead + java.util.Locale.getDefault().getCountry();

            String languageHead = "language:";
            String languageName = languageHead + Locale.getDefault().getLanguage();

            String TimeZoneHead = "TimeZone:";
            // getTimeZone returns a float, so this reads like "TimeZone:5.5" or "TimeZone:-5.0".
            String TimeZoneName = TimeZoneHead + getTimeZone();

            // 邮件内容 = 描述 + 用户及设备信息 + tags
            commentParams.put("body",
                    ticketInfo.getDescription() + "\n\n"
                            + userName + "\n"
                            + appConcerned + "\n"
                            + appVersion + "\n"
                            + smartphoneModel + "\n"
                            + OSName + "\n"
                            + OSVersionName + "\n"
                            + SNName + "\n"
                            + countryName + "\n"
                            + languageName + "\n"
                            + TimeZoneName + "\n"
                            + tagsParams.toString());
            // 把requester压入ticket
            requesterParams.put("name", ticketInfo.getUserName());
            requesterParams.put("email", ticketInfo.getUserEmail());
            ticketParams.put("requester", requesterParams);
            // 把subject压入ticket
            ticketParams.put("subject", ticketInfo.getSubject());
            // 把tagsParams压入ticket
            ticketParams.put("tags", tagsParams);
            // 把comment压入ticket
            ticketParams.put("comment", commentParams);

            // 把custom_fields压入ticket
            ticketParams.put("custom_fields", custom_fieldsParams);

            createTicketParams.put("ticket", ticketParams);
        } catch (JSONException e) {
            // A JSONException is only printed; the request still goes out with whatever had been
            // added to createTicketParams.
            e.printStackTrace();
        }

        if (AppsDeviceParameters.isLog) {
            Log.e(TAG, "createTicketParams = " + createTicketParams.toString());
        }

        String createTicketAddr = subdomain + createTicketURL;

        try {
            // Any exception from the post is turned into an empty reply, which the length check
            // below reports as false.
            messageReturn = new ZendeskApiHttpsPost().createTicket(createTicketAddr, createTicketParams);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }

        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        } else {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = " + messageReturn);
            }
            // 取得ID return true
        }

        try {
            // A reply that is not a JSON object, or lacks a "ticket" object or its "id", throws
            // here and the method returns false.
            JSONObject json = (JSONObject) new JSONTokener(messageReturn).nextValue();
            JSONObject Object = json.optJSONObject("ticket");
            this.ticketId = Object.getInt("id");
            if (AppsDeviceParameters.isLog) {
                Log.e(TAG, "this.ticketId = " + this.ticketId);
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    /**
     * 获取locale
     */
    public boolean getLocales() {

        String getlocalesAddr = subdomain + getLocalesURL;

        try {
            messageReturn = new ZendeskApiHttpsPost().getData(getlocalesAddr);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }

        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        } else {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = " + messageReturn);
            }
        }

        return true;
    }

    public ArrayList<ZendeskApiDataLocales> localesAgentReturn;

    /**
     * 获取支持的多语言列表
     *
     * @return
     */
    public boolean getLocalesAgent() {
        localesAgentReturn = new ArrayList<ZendeskApiDataLocales>();

        String getLocalesAgentAddr = subdomain + getLocalesAgentURL;

        try {
            messageReturn = new ZendeskApiHttpsPost().getData(getLocalesAgentAddr);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }

        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        }

        // get 多语言列表
        try {
            JSONObject json = (JSONObject) new JSONTokener(messageReturn).nextValue();
            // A missing "locales" array gives null, and the length call then throws into the
            // catch, returning false.
            JSONArray locales = json.optJSONArray("locales");

            Log.i(TAG, "共有多少个多语言 ？ locales.length() = " + locales.length());

            for (int i = 0; i < locales.length(); ++i) {
                JSONObject Object = locales.optJSONObject(i);
                Log.i(TAG, "locales.optJSONObject(" + i + ") = " + Object);
                ZendeskApiDataLocales dataLocales = new ZendeskApiDataLocales();
                dataLocales.setLocaleId(Object.getInt("id"));
                dataLocales.setLocaleCode(Object.getString("locale"));
                // 将某个多语言对象加入链表。
                localesAgentReturn.add(dataLocales);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * 获取支持的标签列表
     */
    public boolean getTags() {
        String getTagsAddr = subdomain + getTagsURL;
        try {
            messageReturn = new ZendeskApiHttpsPost().getData(getTagsAddr);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }
        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        } else {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = " + messageReturn);
            }
        }

        return true;
    }



    /**
     * 配置 tagArrReturn同时设置 、 custom_fields
     */
    public boolean getTicketFields(int localeID, ArrayList<ZendeskApiDataLocales> target) {
        ZendeskApiDataTag tempTag = null;
        tagArrReturn = new ArrayList<ZendeskApiDataTag>();
        custom_fields = new ArrayList<ZendeskApiDataCustomFields>();
        ZendeskApiDataCustomFields dataCustomFields = null;

        String getTicketFieldsAddr = subdomain + getTicketFieldsURL;
        try {
            messageReturn = new ZendeskApiHttpsPost().getData(getTicketFieldsAddr);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }
        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        }

        // getTicketFields
        try {
            String[] tagContentName; // 选项的多语言名称
            String[] tagContentValue;
            HashMap<String, String> name_value;

            JSONObject json = (JSONObject) new JSONTokener(messageReturn).nextValue();
            JSONArray jsonArray = json.optJSONArray("ticket_fields");
            Log.i(TAG, "共有多少个ticketField ？jsonArray.length() = " + jsonArray.length());
            for (int i = 0; i < jsonArray.length(); ++i) {
                JSONObject Object = jsonArray.optJSONObject(i);
                Log.i(TAG, "jsonArray.optJSONObject(" + i + ") = " + Object);
                // The labelled break leaves only this if block, skipping the add while the loop
                // moves on to the next field.
                TAGType:if (Object.getString("type").equals("tagger")) {
                    JSONArray ticketFieldCustomOptions = Object.optJSONArray("custom_field_options");
                    if (ticketFieldCustomOptions != null) {
                        tempTag = new ZendeskApiDataTag();
                        Log.e(TAG, i + " type = " + Object.getString("type"));
                        Log.e(TAG, i + " title = " + Object.getString("title"));
                        Log.e(TAG, i + " customOptions.length() = " + ticketFieldCustomOptions.length());
                        Log.e(TAG, i + " customOptions = " + ticketFieldCustomOptions);

                        tempTag.setCustomTitle(Object.getString("title"));

                        tagContentName = new String[ticketFieldCustomOptions.length()];
                        tagContentValue = new String[ticketFieldCustomOptions.length()];
                        name_value = new HashMap<String, String>();

                        for (int j = 0; j < ticketFieldCustomOptions.length(); j++) {
                            // Options whose name cannot be resolved all get "", and name_value
                            // then keeps just the last such option's value under that key; the
                            // same holds for any two options with equal names.
                            tagContentName[j] = getTagName(localeID, target,
                                    ticketFieldCustomOptions.optJSONObject(j).getString("raw_name"));
                            // A missing "raw_name" or "value" throws, ending the whole call with
                            // false and leaving the lists partly filled.
                            tagContentValue[j] = ticketFieldCustomOptions.optJSONObject(j).getString("value");

                            // 名称与值的对应
                            name_value.put(tagContentName[j], tagContentValue[j]);
                        }
                        tempTag.setCustomContentName(tagContentName);
                        tempTag.setCustomContentValue(tagContentValue);
                        tempTag.setName_value(name_value);

                        // Operator System 与 App concerned 不加入标签列表
                        if (tempTag.getCustomTitle().equals("Operator System")) {
                            break TAGType;
                        }
                        if (tempTag.getCustomTitle().equals("App concerned")) {
                            break TAGType;
                        }
                        // 把某个tag对象放入待返回链表tagArrReturn
                        tagArrReturn.add(tempTag);
                    }
                }
                // 自定义域加入。
                else if (Object.getString("type").equals("text")) {
                    dataCustomFields = new ZendeskApiDataCustomFields();
                    dataCustomFields.setId(Object.getInt("id"));
                    // 给Field的title设定值
                    dataCustomFields.setTitle(Object.getString("title"));
                    Log.e(TAG, i + " type = " + Object.getString("type"));
                    Log.e(TAG, i + " title = " + dataCustomFields.getTitle());
                    Log.e(TAG, i + " id = " + dataCustomFields.getId());

                    // Titles are matched exactly and case-sensitively; a text field with any other
                    // title is added without a value being set here.
                    if (dataCustomFields.getTitle().equals("Smartphone model")) {
                        dataCustomFields.setValue(android.os.Build.BRAND + " " + android.os.Build.MODEL);
                    } else if (dataCustomFields.getTitle().equals("App version")) {
//						TODO 手動維護版本號
                        dataCustomFields.setValue("AVT3.4.0 ");
                    } else if (dataCustomFields.getTitle().equals("iHealth account")) {
                        dataCustomFields.setValue(AppsDeviceParameters.CurrentUser_Name);
                    } else if (dataCustomFields.getTitle().equals("OS version")) {
                        dataCustomFields.setValue(android.os.Build.VERSION.RELEASE);
                    } else if (dataCustomFields.getTitle().equals("iHealth ID")) {
                        dataCustomFields.setValue(AppsDeviceParameters.CurrentUser_Name);
                    }
                    // 把自定义域放入变量custom_fields
                    custom_fields.add(dataCustomFields);
                }

            }
        } catch (Exception e) {
            // Any parsing failure, including the NullPointerException from a missing
            // "ticket_fields" array, becomes false here.
            e.printStackTrace();
            return false;
        }

        return true;
    }

    public ArrayList<ZendeskApiDataLocales> dynamicContentreturn;

    /**
     * 获取Dynamic_content中的多语言内容
     *
     * @return
     */
    public boolean getdynamic_content() {
        dynamicContentreturn = new ArrayList<ZendeskApiDataLocales>();
        String getdynamic_contentAddr = subdomain + getdynamic_contentURL;
        try {
            messageReturn = new ZendeskApiHttpsPost().getData(getdynamic_contentAddr);
        } catch (Exception e) {
            e.printStackTrace();
            messageReturn = "";
        }
        if (messageReturn.length() == 0) {
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "messageReturn = null");
            }
            return false;
        }

        try {
            JSONObject json = (JSONObject) new JSONTokener(messageReturn).nextValue();
            JSONArray items = json.optJSONArray("items");
            Log.i(TAG, "共有多少个items ？ locales.length() = " + items.length());

            for (int i = 0; i < items.length(); ++i) {
                // 一筆placeholder、variants對應多(數量等於語種數)筆資料。
                JSONObject itemObject = items.optJSONObject(i);
                Log.i(TAG, "items.optJSONObject(" + i + ") = " + itemObject);
                JSONArray variants = itemObject.optJSONArray("variants");
                Log.d(TAG, "------------共有多少个variants ？ variants.length() = " + variants.length());
                for (int j = 0; j < variants.length(); ++j) {
                    ZendeskApiDataLocales data = new ZendeskApiDataLocales();
                    data.setPlaceHolder(itemObject.getString("placeholder"));
                    data.setDynamicContent(variants.optJSONObject(j).getString("content"));
                    data.setLocaleId(variants.optJSONObject(j).getInt("locale_id"));
                    // 将某个ID对应的多语言加入链表
                    dynamicContentreturn.add(data);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    /**
     * Computes the charge as rawlevel*100/scale with integer division; for example level 37 of
     * scale 50 gives "74%". Missing extras or a zero scale give "-1%".
     */
    BroadcastReceiver batteryLevelRcvr = new BroadcastReceiver() {

        @Override
        public void onReceive(Context arg0, Intent intent) {
            // 得到intent中的数据
            int rawlevel = intent.getIntExtra("level", -1);
            int scale = intent.getIntExtra("scale", -1);
            int level = -1;
            if (rawlevel >= 0 && scale > 0) {
                level = rawlevel * 100 / scale; // 电量是用百分比计算的.
            }
            batterylevel = String.valueOf(level) + "%";
            if (AppsDeviceParameters.isLog) {
                Log.d(TAG, "batterylevel = " + batterylevel);
            }
        }
    };

    // 获取当前系统时区（小时）
    public static float getTimeZone() {
        float dstOffset = TimeZone.getDefault().getDSTSavings() / (1000 * 3600f);
        boolean inDaylightTime = TimeZone.getDefault().inDaylightTime(new Date());
        float rawOffset = TimeZone.getDefault().getRawOffset() / (1000 * 3600f);
        float offset = rawOffset;
        if (inDaylightTime)
            offset += dstOffset;
        return offset;
    }

    // 注册广播接收来获得电量信息
    public void registerReceiver() {
        // 注册广播接收器
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        context.registerReceiver(batteryLevelRcvr, filter);
    }

    // 关闭电池广播接收器
    public void unRegisterReceiver() {
        context.unregisterReceiver(batteryLevelRcvr);
    }

}
