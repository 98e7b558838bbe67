/*
 * Static helpers for screen size, SDK level, locale checks, view layout and a country picker.
 * Screen width and height are cached in static fields, filled on demand by getScreenSize and
 * copied to AppsDeviceParameters. getPhoneCountry builds two static lists from the system's asset
 * locales, country names in localcountry and country codes in localcountryCode, and sets the
 * preselected index. getDisplayCountry and getDisplayCountryCode build those lists on first use
 * and translate between them by shared position. SetNation shows the names in a single-choice
 * dialog and writes the choice into index and Constants.userCountryCode.
 */
package com.ellelor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.ellelor.R;
import com.ellelor.baseclass.Constants;
import com.ellelor.baseclass.ConstantsCountry;
import com.ellelor.log.LogUtils;
import com.ellelor.main.AppsDeviceParameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class AdaptationUtils {

    /**
     * Scratch bounds for cutting the country name out of a locale display name inside
     * getPhoneCountry; they are shared static state, so concurrent calls would overwrite each
     * other.
     */
    private static int start;
    private static int end;
    /**
     * Zero means not yet measured; getScreenWidth and getScreenHeigh both test screenWidth for
     * that, since getScreenSize sets width and height together.
     */
    public static int screenWidth = 0;
    public static int screenHeigh = 0;

    /**
     * Position in the country lists that the dialog preselects, or -1 for none; getPhoneCountry
     * sets it and a tap in the dialog updates it.
     */
    public static int index=-1;

    /**
     * Null until getPhoneCountry first runs; callers read names and codes from these two lists by
     * the same position.
     */
    public static ArrayList<String> localcountry;
    public static ArrayList<String> localcountryCode;

    /**
     * 判断当前版本是不是比指定版本大，true为大于或等于
     */
    public static boolean LargenThanVersion(int Vsersion) {

        // getSDKVersionNumber returns 0 when the SDK string will not parse, so in that case any
        // positive version gives false.
        if (getSDKVersionNumber() >= Vsersion) {
            return true;
        }
        return false;

    }

    // 打印屏幕尺寸和手机型号
    public static void ShowDetial() {
        LogUtils.i(getScreenWidth() + "--" + getScreenHeigh() + "--"
                + Build.MODEL);
    }

    /**
     * Matches only all-lower or all-upper forms, so "xa" and "XA" are found but "Xa" is not; for
     * ["US","xa","XB"] the result is [1, 2], with each index added at most once.
     */
    public static List<Integer> deleteListItemCount(List<String> strings) {
        List<Integer> indexs = new ArrayList<Integer>();
        String[] strss = {"xa", "xb"};
        for (int i = 0; i < strings.size(); i++) {
            for (int j = 0; j < strss.length; j++) {
                if (TextUtils.equals(strings.get(i), strss[j].toUpperCase())
                        || TextUtils.equals(strings.get(i),
                        strss[j].toLowerCase())) {
                    indexs.add(i);
                }
            }
        }
        return indexs;
    }

    /**
     * Exact, case-sensitive comparison against the current default locale's country.
     */
    public static boolean equal2C(String countryCode) {

        return TextUtils.equals(AdaptationUtils.getLocale().getCountry(), countryCode);
    }

    public static boolean equal2L(String language) {
        return TextUtils.equals(AdaptationUtils.getLocale().getLanguage(), language);
    }

    /** True when a language written right to left is spoken in the country (by the locales the system knows). */
    public static boolean isRightToLeftCountry(String countryCode) {
        // Scans every installed locale, so one right-to-left locale with that country is enough
        // for true.
        for (Locale locale : Locale.getAvailableLocales()) {
            if (TextUtils.equals(locale.getCountry(), countryCode)
                    && TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL) {
                return true;
            }
        }
        return false;
    }

    // 判断手机型号是否为指定型号
    public static boolean equalXdevice(String Xdevice) {

        // Exact, case-sensitive match on the model string.
        return Build.MODEL.equals(Xdevice);
    }

    /**
     * Only logs the values; getIdentifier returns 0 when the named framework resource does not
     * exist, which is why both lookups are guarded.
     */
    public static void getButtonMenuSize() {
        // //虚拟按键的高度
        Resources res = UIUtils.getContext().getResources();
        // 如果为0，则没有虚拟按键
        int resourceId = res
                .getIdentifier("config_showNavigationBar", "bool", "android");
        if (resourceId > 0) {

            Log.d("sam test", res.getBoolean(resourceId) + "");
        }

        // 获取虚拟按键高
        resourceId = res.getIdentifier("navigation_bar_height", "dimen",
                "android");
        if (resourceId > 0) {

            Log.d("sam test", res.getDimensionPixelSize(resourceId) + "");

        }

    }

    /* nation code */

    /**
     * 如果mContext是ApplicationContext，当调用该方法时，需要权限
     * android.permission.SYSTEM_ALERT_WINDOW
     */
    public void SetNation(Context mContext, final View v) {

        // Reads localcountry and localcountryCode, so getPhoneCountry must have run first to build
        // them and set index.
        LogUtils.i("222index:" + index + "--getLocale().getCountry():"
                + AdaptationUtils.getLocale().getCountry());
        LogUtils.i("222index:" + index + "--getLocale().getCountry():"
                + AdaptationUtils.getLocale().getLanguage());
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(UIUtils
                .getString(R.string.sport_main_activity_base_select_nation));

        // A checked item of -1 shows nothing selected; tapping an item already stores its code in
        // Constants.userCountryCode, even if OK is never pressed.
        builder.setSingleChoiceItems(
                StringUtils.ListToStringArr(localcountry), index,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        index = whichButton;
                        Constants.userCountryCode = localcountryCode.get(whichButton);

                    }
                });

        builder.setPositiveButton(UIUtils.getString(R.string.btn_ok), new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int whichButton) {


                // v is cast to TextView, so callers must pass one; with no selection the dialog
                // just closes.
                if (index != -1) {
                    ((TextView) v).setText(localcountryCode.get(index));
                    Constants.userCountryCode = localcountryCode.get(index);

                }

                dialog.dismiss();
            }
        });

        builder.show();

    }

    @SuppressWarnings("deprecation")
    public static int getPhoneCountry(String nationCode) {
        LogUtils.i("数据库中保存的国家名字:" + nationCode);

        // The system country is stored first, so the user code is reset every time the lists are
        // rebuilt.
        Constants.userCountryCode = AdaptationUtils.getLocale().getCountry();

        String[] allLocales = Resources.getSystem().getAssets().getLocales();
        Arrays.sort(allLocales);
        localcountry = new ArrayList<String>();
        localcountryCode = new ArrayList<String>();

        if (allLocales.length > 0) {
            for (int i = 0; i < allLocales.length; i++) {
                // Only five-character entries are used, read as a two-letter language, a separator
                // and a two-letter country; for example, "fr-CA" gives fr and CA.
                if (allLocales[i].length() == 5) {

                    String languageCode = allLocales[i].substring(0, 2);
                    String countryCode = allLocales[i].substring(3, 5);

                    Locale l = new Locale(languageCode, countryCode);
                    String name = l.getDisplayName();
                    LogUtils.i("国家名字 name :" + name);

                    // A display name such as "French (Canada)" yields "Canada" from between the
                    // brackets; names containing "Unicode" take the last "(" instead and stop one
                    // character before the last ")".
                    if (name.contains("Unicode")) {
                        start = name.lastIndexOf("(");
                        end = name.lastIndexOf(")") - 1;
                    } else {
                        start = name.indexOf("(");
                        end = name.lastIndexOf(")");
                    }

                    localcountry.add(name.substring(start + 1, end));
                    localcountryCode.add(countryCode);
                    // Deduplicating after each add keeps the first occurrence, so a country
                    // reached through several languages is listed once; each list is deduplicated
                    // on its own.
                    removeDuplicateWithOrder(localcountry);
                    removeDuplicateWithOrder(localcountryCode);
                }
            }
        }

        // lastIndexOf gives -1 when a code is absent; after deduplication each code appears at
        // most once.
        int indexTW = localcountryCode.lastIndexOf("TW");
        int indexHK = localcountryCode.lastIndexOf("HK");
        int indexMO = localcountryCode.lastIndexOf("MO");

        // For a Chinese system language, these three regions get names from app resources; the
        // index > 0 tests leave position 0 unchanged.
        if (TextUtils.equals(getLocale().getLanguage(), "zh".toUpperCase()) || TextUtils.equals(getLocale().getLanguage(), "zh".toLowerCase())) {

            LogUtils.i("-indexTW-" + indexTW + "--" + indexHK + "-indexMO-" + indexMO);

            if (indexHK > 0) {
                localcountry.set(indexHK, UIUtils.getString(R.string.hk));
            }

            if (indexTW > 0) {
                localcountry.set(indexTW, UIUtils.getString(R.string.tw));
            }

            if (indexMO > 0) {
                localcountry.set(indexMO, UIUtils.getString(R.string.mo));
            }

        }

        LogUtils.i("国家数量:" + localcountry.size() + "--国家代码数量:"
                + localcountryCode.size());

        // For a system language of exactly "zh", CN is preselected regardless of nationCode; otherwise
        // nationCode is looked up as a country code.
        if (AdaptationUtils.getLocale().getLanguage().equals("zh")) {

            index = localcountryCode.lastIndexOf("CN");

        } else {
            index = localcountryCode.lastIndexOf(nationCode);
        }

        LogUtils.i("index:" + index + "--getLocale().getCountry():"
                + AdaptationUtils.getLocale().getCountry());
        LogUtils.i("index:" + index + "--getLocale().getCountry():"
                + AdaptationUtils.getLocale().getLanguage());

        // getDisplayCountryHelp returns 1 when the code is not found, so index is never -1 after
        // this fallback.
        if (index == -1) {

            index = getDisplayCountryHelp(AdaptationUtils.getLocale()
                    .getCountry());

        }

        return index;
    }

    /**
     * 根据输入国家的代码返回国家名字
     */

    public static String getDisplayCountry(String Country) {

        // Starts at 1, so an unknown code that is also missing from ConstantsCountry returns the
        // name at position 1.
        int indexCountry = 1;
        // Builds the lists on first use from the system country.
        if (localcountry == null || localcountryCode == null) {
            getPhoneCountry(getLocale().getCountry());

        }

        // The test is a substring search on the comma-joined codes, not a per-element match.
        if (!StringUtils.ListToString(localcountryCode, ",").contains(Country)) {

            // A code missing from the system locales is taken from the ConstantsCountry tables,
            // appended to both lists and then located.
            for (int i = 0; i < ConstantsCountry.countryCode.length; i++) {

                if (ConstantsCountry.countryCode[i].equals(Country)) {
                    localcountryCode.add(Country);
                    localcountry.add(ConstantsCountry.CountryName[i]);
                    indexCountry = getDisplayCountryHelp(Country);

                }
            }

        } else {

            indexCountry = getDisplayCountryHelp(Country);

        }

        return localcountry.get(indexCountry);

    }

    /**
     * 根据输入的国家名字，返回一个国家代码
     *
     * @param Country 国家名字,如果包含，就返回对应的代码，如果没包含就使用当前系统的国家名字
     */

    public static String getDisplayCountryCode(String Country) {

        // Builds the lists on first use, as getDisplayCountry does.
        if (localcountry == null || localcountryCode == null) {
            getPhoneCountry(getLocale().getCountry());

        }

        int indexCountry;

        // Unknown names fall back to the system's display country; if that is missing too,
        // getDisplayCountryNameHelp returns 0 and the first code is returned.
        if (StringUtils.ListToString(localcountry, ",").contains(Country)) {

            indexCountry = getDisplayCountryNameHelp(Country);

        } else {

            indexCountry = getDisplayCountryNameHelp(getLocale()
                    .getDisplayCountry());

        }

        return localcountryCode.get(indexCountry);

    }

    /**
     * 获取国家代码的下标
     */

    public static int getDisplayCountryHelp(String code) {

        // The last match wins and 1 is the default; with codes [AD, AE, AF], "AF" gives 2 and "ZZ"
        // gives 1.
        int result = 1;

        for (int i = 0; i < localcountryCode.size(); i++) {

            if (TextUtils.equals(localcountryCode.get(i), code)) {

                result = i;

            }

        }

        return result;

    }

    /**
     * 获取国家名字的下标
     */

    public static int getDisplayCountryNameHelp(String name) {

        // Same scan over names, but the default for no match is 0.
        int result = 0;

        for (int i = 0; i < localcountry.size(); i++) {

            if (TextUtils.equals(localcountry.get(i), name)) {

                result = i;

            }

        }

        return result;

    }

    /* nation */

    public static Locale getLocale() {
        // Read fresh on every call, so a change to the system language shows up at once.
        return Locale.getDefault();
    }

    /**
     * @return 若为540*888的分辨率，则返回true
     */
    public static boolean is540_888() {
        // Exact pixel comparison against the cached metrics, which come from DisplayMetrics of the
        // default display.
        if (getScreenWidth() == 540 && getScreenHeigh() == 888) {
            return true;
        }

        return false;
    }

    /**
     * @return 若为480*800的分辨率，则返回true
     */
    public static boolean is480_800() {
        if (getScreenWidth() == 480 && getScreenHeigh() == 800) {
            return true;
        }

        return false;
    }

    /**
     * 1080_1776
     */
    public static boolean is1080_1776() {
        if (getScreenWidth() == 1080 && getScreenHeigh() == 1776) {
            return true;
        }

        return false;
    }

    /**
     * 1440_2560
     */
    public static boolean is1440_2560() {
        if (getScreenWidth() == 1440 && getScreenHeigh() == 2560) {
            return true;
        }

        return false;
    }

    /**
     * 1440_2392
     */
    public static boolean is1440_2392() {
        if (getScreenWidth() == 1440 && getScreenHeigh() == 2392) {
            return true;
        }

        return false;
    }

    public static boolean is1080_1920() {
        if (getScreenWidth() == 1080 && getScreenHeigh() == 1920) {
            return true;
        }

        return false;
    }

    /** Screen height over the 1280 px design height that the drawn views use. */
    public static float getcomponentSizeRatioY() {
        // For a 1920 px high screen the ratio is 1920 / 1280 = 1.5.
        return getScreenHeigh() / 1280f;
    }

    public static int getSDKVersionNumber() {
        int sdkVersion;
        try {
            // The string form of the SDK level is parsed; anything that fails to parse counts as
            // 0.
            sdkVersion = Integer.valueOf(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            sdkVersion = 0;
        }
        return sdkVersion;
    }

    /**
     * Measures the default display on each call and refreshes both the local cache and
     * AppsDeviceParameters.
     */
    public static int getScreenSize()[] {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) UIUtils.getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(dm);
        setScreenWidth(dm.widthPixels);
        setScreenHeigh(dm.heightPixels);
        return new int[]{dm.widthPixels, dm.heightPixels};
    }

    /**
     * Keeps AppsDeviceParameters in step with the local cache.
     */
    public static void setScreenWidth(int width) {
        screenWidth = width;
        AppsDeviceParameters.screenWidth = width;
    }

    public static void setScreenHeigh(int heigh) {
        screenHeigh = heigh;
        AppsDeviceParameters.screenHeigh = heigh;
    }

    public static int getScreenWidth() {
        // Measures lazily the first time; afterwards the cached value is returned until
        // setScreenWidth changes it.
        if (screenWidth == 0) {
            return getScreenSize()[0];
        }
        return screenWidth;
    }

    // 获取状态栏高度
    public static int getStatusHeight(Context context) {

        // Stays -1 if any reflection step throws.
        int statusHeight = -1;
        try {
            // Reads the framework's status_bar_height resource id by reflection, then resolves it
            // to pixels through the caller's resources.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height")
                    .get(object).toString());
            statusHeight = context.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return statusHeight;
    }

    public static int getScreenHeigh() {
        // Tests screenWidth rather than screenHeigh, relying on getScreenSize setting both
        // together.
        if (screenWidth == 0) {
            return getScreenSize()[1];
        }
        return screenHeigh;
    }

    public static ViewGroup.LayoutParams getLayoutParams(ViewGroup v) {
        return v.getLayoutParams();
    }

    /*
     * 宽或高为负数时保持原值
     */
    public static void setLayoutParams(ViewGroup v, int wigth, int heigh) {
        // Negative values keep the current size, but 0 is applied; this differs from viewToMargin,
        // which keeps the size for 0.
        ViewGroup.LayoutParams para = getLayoutParams(v);
        if (wigth >= 0) {
            para.width = wigth;
        }
        if (heigh >= 0) {
            para.height = heigh;
        }

        v.setLayoutParams(para);

    }

    /**
     * 设置View的宽高和边距，View的布局参数必须是MarginLayoutParams
     *
     * @param t            控件
     * @param width        宽 非正数 保持原样
     * @param heigh        高 非正数 保持原样
     * @param leftMargin   左边距
     * @param topMargin    顶部
     * @param rightMargin  右边
     * @param bottomMargin 底部
     */
    public static void viewToMargin(View t, int width, int heigh,
                                    int leftMargin, int topMargin, int rightMargin, int bottomMargin) {

        // Fails with ClassCastException unless the view's parameters are MarginLayoutParams;
        // margins are always replaced, even when width and height are kept.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) t.getLayoutParams();
        if (width > 0) {
            lp.width = width;
        }
        if (heigh > 0) {
            lp.height = heigh;
        }
        lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        t.setLayoutParams(lp);

    }

    /**
     * 防止重复,按原有顺序
     * {1, 2, 3, 3, 4, 2} => {1, 2, 3, 4}
     */

    public static void removeDuplicateWithOrder(List<String> arlList) {
        // Locks on the class so getPhoneCountry's in-place rebuilds do not interleave; the list is
        // refilled in place so callers holding it see the result.
        synchronized (AdaptationUtils.class) {

            Set<String> set = new HashSet<String>();
            List<String> newList = new ArrayList<String>();
            LogUtils.i("list 数量：" + arlList.size());

            for (int i = 0; i < arlList.size(); i++) {

                // HashSet.add returns false for a repeat, so only first occurrences reach newList.
                if (set.add(arlList.get(i))) {

                    newList.add(arlList.get(i));

                }

            }

            arlList.clear();
            arlList.addAll(newList);
            newList.clear();

        }
    }

    /**
     * 设置布局的宽高和边距
     *
     * @param v            布局
     * @param width        宽 非正数 保持原样
     * @param heigh        高 非正数 保持原样
     * @param leftMargin   左边距
     * @param topMargin    顶部
     * @param rightMargin  右边
     * @param bottomMargin 底部
     */
    public static void viewToMargin(ViewGroup v, int width, int heigh,
                                    int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        // Same rules as the View overload: the cast needs MarginLayoutParams, non-positive sizes
        // are kept, and margins are always set.
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) v
                .getLayoutParams();
        if (width > 0) {
            lp.width = width;
        }
        if (heigh > 0) {
            lp.height = heigh;
        }
        lp.setMargins(leftMargin, topMargin, rightMargin, bottomMargin);
        v.setLayoutParams(lp);
    }
}
