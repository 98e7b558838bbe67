/*
 * Mostly static helpers for a health-measurement app: weight, height and pressure unit
 * conversions, date-string parsing and reformatting, input-validation regexes, record-ID strings,
 * firmware-file inspection, and bitmap download, save and load under one fixed image directory on
 * external storage. getNetWorkPicture chains getImage, readStream and saveMyBitmap, and every
 * image write or read first runs createImageSaveDirectory when storage is mounted. Stone weights
 * travel as "stones:pounds" strings, which the st converters build and weightConvert and
 * getWeightfromSTorLBtoKG parse back. The static progressDialog is shared by every caller:
 * showConectProgress creates it, and closeConectProgress needs it to exist.
 */
package com.ellelor.test.bp.baseView;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;
import java.util.zip.CRC32;

import com.ellelor.utils.TestDate;
import org.apache.http.util.EncodingUtils;

public class MethodBP {
    public static final String GuestUserName = "Guest";
    public static final String DemoUserName = "Demo";
    public static final String shareDataPath = "/mnt/sdcard/ihealth/";
    /**
     * Root folder for every image read and write in this class; file names are joined to it with a
     * "/".
     */
    private static final String currentImageFilePath = "/mnt/sdcard/ihealth";
    public static Boolean isFristIntoUserInfo = true;
    public static String isImageNote2ImageName = "";
    /**
     * 进度条
     */
    public static ProgressDialog progressDialog;
    /**
     * Set by the constructor.
     */
    private Context context;
    private SharedPreferences sharedPrefrences;
    private SharedPreferences.Editor editor;

    public MethodBP(Context context) {
        this.context = context;
    }

    // 下载网络图片并以指定名称保存到本地
    public static boolean getNetWorkPicture(String url, String imageName) {
        try {
            byte[] data = getImage("http://" + url);
            if (data != null) {
                saveMyBitmap(imageName, BitmapFactory.decodeByteArray(data, 0, data.length));
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the body bytes only for an HTTP 200 response; any other status or any exception
     * yields null. getInputStream is called before the status check, and for error statuses it
     * throws, which lands in the catch.
     */
    public static byte[] getImage(String urlPath) {
        try {
            URL url = new URL(urlPath);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            if (conn.getResponseCode() == 200) {
                return readStream(is);
            }
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Copies the stream in 1 KB chunks until read returns -1. It closes the caller's stream too,
     * so that stream cannot be reused afterwards.
     */
    public static byte[] readStream(InputStream is) throws IOException {
        ByteArrayOutputStream bops = new ByteArrayOutputStream();
        int len = -1;
        byte[] buf = new byte[1024];

        while ((len = is.read(buf)) != -1) {
            bops.write(buf, 0, len);
        }
        bops.close();
        is.close();
        return bops.toByteArray();
    }

    /**
     * 显示用户身份信息时使用的，比如，用户名，邮箱，等
     *
     * @param string
     * @return
     */
    public static String stringDelteFormat(String string, int len) {
        // Strings up to len characters come back unchanged; longer ones keep their first len
        // characters plus "...", e.g. "abcdefgh" with len 5 gives "abcde...". A null string
        // throws.
        String str = string;
        if (string.length() > len) {
            str = string.substring(0, len) + "...";
        }
        return str;
    }

    /**
     * progressDialog stays null until showConectProgress has run, so this must not be called
     * before it.
     */
    public static void closeConectProgress() {
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Reuses a dialog that is already showing; otherwise it creates an indeterminate,
     * non-cancelable one.
     */
    public static void showConectProgress(Context context) {
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(context, "Contecting...", "Plase Wait...", true, false);

        }

    }

    /**
     * 检查邮箱是否合法
     *
     * @param s
     * @return
     */
    public static Boolean checkEmail(String s) {
        String reg = "^\\w+([-+.']\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*$";
        Pattern regex = Pattern.compile(reg);
        java.util.regex.Matcher matcher = regex.matcher(s);
        return matcher.matches();
    }

    /**
     * 字符串是否同时包含数字、小写字母和大写字母
     *
     * @param s
     * @return
     */
    public static Boolean checkPassword_word(String s) {
        // The three lookaheads reject strings made only of digits and lowercase, only of digits
        // and uppercase, or only of letters. Together with the alphanumeric-only body, a match
        // needs at least one uppercase letter, one lowercase letter and one digit: "Abc123" passes
        // and "abc123" fails.
        String reg = "^(?![0-9a-z]+$)(?![0-9A-Z]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]+$";
        Pattern regex = null;
        regex = Pattern.compile(reg);
        java.util.regex.Matcher matcher = regex.matcher(s);
        return matcher.matches();
    }

    /**
     * Six to 128 ASCII letters or digits; "abc12" is too short.
     */
    public static Boolean checkPassword(String s) {
        String reg = "^([0-9a-zA-Z]){6,128}$";

        Pattern regex = Pattern.compile(reg);
        java.util.regex.Matcher matcher = regex.matcher(s);
        return matcher.matches();
    }

    /**
     * Uses the year before the first "-" in both the birthday and the current date, so month and
     * day are ignored. A birth year ten below the current year gives 10 even before the birthday.
     */
    public static int getAge(String birthday) {
        int birthYear = Integer.parseInt(birthday.substring(0, birthday.indexOf("-")));
        String date = TestDate.getCurrentDate();
        int currentYear = Integer.parseInt(date.substring(0, date.indexOf("-")));
        int age = currentYear - birthYear;
        return age;
    }

    // 根据身高(cm)和体重计算 BMI，保留一位小数
    public static float getBMI(float height, float weight) {
        // Height is in centimetres and squared in metres: 170 cm and 65 kg give 65 / 2.89 = 22.49,
        // rounded to 22.5. A zero height gives Infinity, which BigDecimal rejects, so the
        // unrounded value is returned from the catch.
        float bmi = weight / (height / 100.0f * (height / 100.0f));
        try {
            return new BigDecimal(bmi).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } catch (Exception e) {
            return bmi;
        }
    }

    // 按风格 1，2，3 格式化时间字符串
    public static String getDefaultTimerStr(Context context, String dd, int stype) {
        // Input must be "yyyy-MM-dd HH:mm:ss". Style 1 gives a date only, 2 a time only and 3
        // both; locales whose string contains CN, TW or HK get the LONG date style and the rest
        // MEDIUM. Any other style leaves formatter null, which throws inside the try, and like a
        // parse failure that returns "".
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 制定类型
        dateFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter = null;
        Log.v("aa", Locale.getDefault().toString());
        switch (stype) {
            case 1:
                if (Locale.getDefault().toString().contains("CN") || Locale.getDefault().toString().contains("cn") || Locale.getDefault().toString().contains("TW")
                        || Locale.getDefault().toString().contains("tw") || Locale.getDefault().toString().contains("HK") || Locale.getDefault().toString().contains("hk")) {
                    formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.LONG, Locale.getDefault()); // 获取一个适用于当前默认语言环境的日期格式器

                } else {
                    formatter = (SimpleDateFormat) DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault());
                }
                break;
            case 2:
                formatter = (SimpleDateFormat) DateFormat.getTimeInstance(DateFormat.SHORT, Locale.getDefault());
                break;
            case 3:
                if (Locale.getDefault().toString().contains("CN") || Locale.getDefault().toString().contains("cn") || Locale.getDefault().toString().contains("TW")
                        || Locale.getDefault().toString().contains("tw") || Locale.getDefault().toString().contains("HK") || Locale.getDefault().toString().contains("hk")) {
                    formatter = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT, Locale.getDefault());
                } else {
                    formatter = (SimpleDateFormat) DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.getDefault());
                }
                break;
        }
        Date date = new Date();
        try {
            date = dateFormat.parse(dd);
            return formatter.format(date);
        } catch (Exception e) {
            Log.e("aa", "getDefaultTimerStr Exception ");
            e.printStackTrace();
            return "";
        }
    }

    /**
     * The patterns use the default locale for month and weekday names and AM/PM, so under an
     * English locale style 1 renders 14:05 as "2:05PM". Styles outside 0 to 7 fall back to the
     * style 2 pattern.
     */
    public static String getUnitTimeStr(String dd, int stype) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 制定类型
        dateFormat.setTimeZone(TimeZone.getDefault());
        SimpleDateFormat formatter = null;
        switch (stype) {
            case 0:
                formatter = new SimpleDateFormat("MM/dd/yyyy");
                break;
            case 1:
                formatter = new SimpleDateFormat("MM/dd/yyyy h:mmaa");
                break;
            case 2:
                formatter = new SimpleDateFormat("MMM dd, yyyy h:mmaa");
                break;
            case 3:
                formatter = new SimpleDateFormat("MMMM dd, yyyy h:mmaa");
                break;
            case 4:
                formatter = new SimpleDateFormat("E, MMMM dd, yyyy h:mmaa");
                break;
            case 5:
                formatter = new SimpleDateFormat("EEEE, MMMM dd, yyyy h:mmaa");
                break;
            case 6:
                formatter = new SimpleDateFormat("E, MMMM dd, yyyy h:mmaa");
                break;
            case 7:
                formatter = new SimpleDateFormat("MMM dd, yyyy");
                break;
            default:
                formatter = new SimpleDateFormat("MMM dd, yyyy h:mmaa");
                break;
        }
        formatter.setTimeZone(TimeZone.getDefault());
        // If parsing fails, date keeps this value, so the current moment is formatted in place of
        // the input.
        Date date = new Date();
        try {
            date = dateFormat.parse(dd);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatter.format(date);
    }

    /**
     * parse reads only a leading match, so a "yyyy-MM-dd HH:mm:ss" string also parses here with
     * the seconds dropped. Any failure returns null.
     */
    public static Date stringToDate(String str) {
        // 注意format的格式要与日期String的格式相匹配
        // String==>Date
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date = null;
        try {
            date = sdf.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public static Date _stringToDate(String str) {
        // Same as stringToDate. Returns null on a parse failure.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date date;
        try {
            date = sdf.parse(str);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Needs the seconds field; a string ending at minutes fails and returns null.
     */
    public static Date stringToDate1(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(str);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Behaves the same as stringToDate1.
     */
    public static Date stringToDate2(String str) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date;
        try {
            date = sdf.parse(str);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Concatenates s, the decimal timestamp, the two-digit value from get2bgValye and eight zeros.
     * s "AABB", ts 1000 and bg 5.6 give "AABB" + "1000" + "06" + "00000000".
     */
    public static String getBgDataId(String s, long ts, float bg) {
        return s + ts + get2bgValye(bg) + "00000000";
    }

    public static String get2bgValye(float bgValue) {
        // Rounds half-up to a whole number first, then pads to two digits or keeps the last two.
        // 7.5 becomes 8 and then "08"; 123.4 becomes 123 and then "23".
        int val = new BigDecimal(bgValue).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();

        String hexStr = "";
        if (val < 10) {// 不足两位要进行补0操作
            hexStr = "0" + val;
        } else {
            hexStr = val + "";
            if (hexStr.length() != 2) {
                hexStr = hexStr.substring(hexStr.length() - 2, hexStr.length());
            }
        }
        return hexStr;
    }

    /**
     * 吧体重小数点去掉之后 取后面两位
     *
     * @return
     */
    public static String getWeight2(String value) {

        // Every dot is removed before the length test, so "65.4" becomes "654" and yields "54".
        // "7" yields "07".
        value = value.replace(".", "");
        String hexStr = "";
        int len = value.length();// 获取字符串的长度
        if (len < 2) {// 不足两位要进行补0操作
            hexStr = "0" + value;
        } else if (len > 2) {// 大于两位要截取最后两位
            len = value.length();
            hexStr = value.substring(len - 2, len);// 截取字符串的最后两位
        } else if (len == 2) {// 等于两位
            hexStr = value;
        }
        return hexStr;
    }

    /**
     * Same two-digit rule applied to the decimal text of an int: 128 gives "28" and 5 gives "05".
     */
    public static String getHeart2(int value) {

        String hexStr = "";
        int len = (value + "").length();// 获取字符串的长度
        if (len < 2) {// 不足两位要进行补0操作
            hexStr = "0" + value;
        } else if (len > 2) {// 大于两位要截取最后两位
            len = (value + "").length();
            hexStr = (value + "").substring(len - 2, len);// 截取字符串的最后两位
        } else if (len == 2) {// 等于两位
            hexStr = value + "";
        }
        return hexStr;
    }

    /**
     * 获取随机整型数据
     *
     * @return
     */
    public static String getRandomInt32() {
        // nextInt() spans the whole int range, negatives included, so the length of the text
        // varies.
        Random r = new Random();
        int num = r.nextInt();
        if (num < 10) {
            return "0" + num;
        }
        return num + "";
    }

    /**
     * 获取时间戳，单位秒
     *
     * @return
     */
    public static long getTS() {
        // Integer division truncates the milliseconds.
        long ts = System.currentTimeMillis() / 1000;
        return ts;
    }

    /**
     * kPa 转换为 mmHg 并取整
     */
    public static int danweiF2I(float f_degree) {
        // Converts kPa to mmHg at 7.5 per kPa and rounds half-up: 16 kPa gives 120, and 10.1 kPa
        // (about 75.75) gives 76.
        return (int) new BigDecimal(f_degree * 7.5f).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * True only when the state is MEDIA_MOUNTED, which means mounted with read and write access.
     */
    public static boolean isHaveSdcard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }

        return false;
    }

    /**
     * Same check as isHaveSdcard.
     */
    public static boolean isSdcardExit() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        }
        return false;
    }

    /**
     * 创建一个放置头像图片的目录
     */
    public static void createImageSaveDirectory() {
        // mkdirs also creates missing parent folders; its result is not checked.
        File file = new File(currentImageFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    public static void saveMyBitmap(String bitName, Bitmap mBitmap) {
        // The folder is only created while storage is mounted; otherwise the file creation below
        // fails.
        if (isHaveSdcard()) {
            createImageSaveDirectory();
        }
        // ".png" is always appended, so bitName is given without an extension.
        File f = new File(currentImageFilePath + "/" + bitName + ".png"); // 保存路径+文件名
        Log.d("log", "saveBitmap:" + currentImageFilePath + "/" + bitName + ".png"); // 记载保存页面
        try {
            // createNewFile just returns false when the file exists, and the FileOutputStream
            // below truncates it, so an image with the same name is replaced.
            f.createNewFile();
        } catch (IOException e) {
            // sneakyThrow rethrows the checked IOException unchanged without declaring it, so
            // callers receive the original exception.
            throw sneakyThrow(e);
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        } // 输出到文件
    }

    /**
     * Follows the same steps as saveMyBitmap, passing 30 as the compress quality.
     */
    public static void saveMyBitmap_low(String bitName, Bitmap mBitmap) {
        if (isHaveSdcard()) {
            createImageSaveDirectory();
        }
        File f = new File(currentImageFilePath + "/" + bitName + ".png"); // 保存路径+文件名
        Log.d("log", "saveBitmap:" + currentImageFilePath + "/" + bitName + ".png"); // 记载保存页面
        try {
            f.createNewFile();
        } catch (IOException e) {
            throw sneakyThrow(e);
        }
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        mBitmap.compress(Bitmap.CompressFormat.PNG, 30, fOut);
        try {
            fOut.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        } // 输出到文件
    }

    /**
     * Unlike the save methods, no extension is added, so bitName must include ".png". Returns null
     * when storage is not mounted or the file is missing; decodeStream also gives null for content
     * it cannot decode.
     */
    public static Bitmap readMyBitmap(String bitName) {
        Bitmap mBitmap = null;
        if (isHaveSdcard()) {
            createImageSaveDirectory();
            if (new File(currentImageFilePath + "/" + bitName).exists()) {
                FileInputStream fin;
                try {
                    fin = new FileInputStream(currentImageFilePath + "/" + bitName);
                } catch (FileNotFoundException e) {
                    // Only reached if the file vanishes between the exists check and the open.
                    throw sneakyThrow(e);
                }
                mBitmap = BitmapFactory.decodeStream(fin);
            }
        }
        return mBitmap;
    }

    public static String getSDPath() {
        return Environment.getExternalStorageDirectory().toString();
    }

    /**
     * Today's date as "yyyy-MM-dd" in the default time zone.
     */
    public static String getcurrenttime() {
        SimpleDateFormat dfs = new SimpleDateFormat(
                "yyyy-MM-dd");
        String curTime = "";
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        curTime = dfs.format(curDate);
        return curTime;
    }

    public static float floatFormat(float value, int num) {
        // The float becomes its exact binary value before rounding, so 2.675f (stored as about
        // 2.67499995) rounds to 2.67 at two places, not 2.68.
        BigDecimal b = new BigDecimal(value);
        return b.setScale(num, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * 月份数字转换为英文缩写
     *
     * @return
     */
    public static String intToString(int i) {
        // Values 1 to 12 map to month abbreviations, 0 also gives "Jan", and anything else gives
        // "".
        switch (i) {
            case 0:
                return "Jan";
            case 1:
                return "Jan";
            case 2:
                return "Feb";
            case 3:
                return "Mar";
            case 4:
                return "Apr";
            case 5:
                return "May";
            case 6:
                return "Jun";
            case 7:
                return "Jul";
            case 8:
                return "Aug";
            case 9:
                return "Sep";
            case 10:
                return "Oct";
            case 11:
                return "Nov";
            case 12:
                return "Dec";
            default:
                break;
        }
        return "";
    }

    /**
     * Truncates toward zero: 119.9 gives 119.
     */
    public static int mmghFloat2int(float value) {
        return Float.valueOf(value).intValue();
    }

    /**
     * Same result as danweiF2I, returned directly as an int.
     */
    public static int Kpa2Mmgh(float values) {
        return new BigDecimal(values * 7.5f).setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * Unrounded kPa to mmHg value.
     */
    public static float Kpa2MmghForDb(float values) {
        return values * 7.5f;
    }

    /**
     * Divides by 7.5 and keeps one decimal: 120 gives 16.0 and 121 gives 16.1.
     */
    public static float Mmgh2Kpa(float values) {
        return new BigDecimal(values / 7.5f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    //* 血压表情等级   *//
    public static int getPressureLevel(int mLowPressure, int mBigPressure) {
        // Each value maps to a level from 6 (lowest band) down to 1 (highest band), and the
        // smaller of the two levels is returned. For mLowPressure the bands are below 80, 80–84,
        // 85–89, 90–99, 100–109 and 110 or more; for mBigPressure they are below 120, 120–129,
        // 130–139, 140–159, 160–179 and 180 or more. For example 85 and 125 give levels 4 and 5,
        // so the result is 4.
        Log.e("计算色块用的值", mLowPressure + "===" + mBigPressure);
        int level_low;
        if (mLowPressure < 80) {
            level_low = 6;
        } else if (mLowPressure >= 85 || mLowPressure < 80) {
            if (mLowPressure < 90 && mLowPressure >= 85) {
                level_low = 4;
            } else if (mLowPressure < 100 && mLowPressure >= 90) {
                level_low = 3;
            } else if (mLowPressure < 110 && mLowPressure >= 100) {
                level_low = 2;
            } else if (mLowPressure >= 110) {
                level_low = 1;
            } else {
                level_low = 1;
            }
        } else {
            level_low = 5;
        }
        int level_big;
        if (mBigPressure < 120) {
            level_big = 6;
        } else if (mBigPressure >= 130 || mBigPressure < 120) {
            if (mBigPressure < 140 && mBigPressure >= 130) {
                level_big = 4;
            } else if (mBigPressure < 160 && mBigPressure >= 140) {
                level_big = 3;
            } else if (mBigPressure < 180 && mBigPressure >= 160) {
                level_big = 2;
            } else if (mBigPressure >= 180) {
                level_big = 1;
            } else {
                level_big = 1;
            }
        } else {
            level_big = 5;
        }
        if (level_low < level_big) {
            return level_low;
        }
        return level_big;

    }

    /**
     * 系统 SDK 版本是否不低于 17
     */
    public static boolean getAndroidOSVersion() {
        // Reads the SDK level from the string field Build.VERSION.SDK. A value that does not parse
        // leaves 0, which gives false; "17" or higher gives true.
        boolean flag;
        int sdkVison = 0;
        try {
            sdkVison = Integer.valueOf(android.os.Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        Log.e("sdk", "sdkVison = " + sdkVison);
        flag = sdkVison >= 17;
        return flag;

    }

    /**
     * mod is the decimal scale and yunsuan one of the BigDecimal.ROUND_* modes; an unknown mode
     * throws IllegalArgumentException. (1, ROUND_HALF_UP, 3.14159f) gives 3.1.
     */
    public static float setBigDecimal(int mod, int yunsuan, float value) {
        return new BigDecimal(value).setScale(mod, yunsuan).floatValue();
    }

    /**
     * Rounds at the given scale and then truncates to int, so (1, ROUND_HALF_UP, 2.96) gives 3.0
     * and then 3, while 2.94 gives 2.9 and then 2.
     */
    public static int setBigDecimal(int mod, int yunsuan, double value) {
        return (int) new BigDecimal(value).setScale(mod, yunsuan).floatValue();
    }

    public static String setBigDecimal(int mod, int yunsuan, String value) {
        // The string is parsed exactly, with no binary error, so "2.675" at scale 2 with
        // ROUND_HALF_UP gives "2.68".
        BigDecimal bd = new BigDecimal(value);

        return bd.setScale(mod, yunsuan).floatValue() + "";
    }

    /**
     * Turns "MM-dd-yyyy" into "yyyy-MM-dd" by reordering parts: "a-b-c" becomes "c-a-b". Fewer
     * than three parts throws.
     */
    public static String dateStringCloudtoDB(String birthday) {
        String[] str = birthday.split("-");
        return str[2] + "-" + str[0] + "-" + str[1];
    }

    /**
     * The reverse of dateStringCloudtoDB; input that does not split into exactly three parts gives
     * "".
     */
    public static String dateStringDBtoCloud(String birthday) {
        String[] str = birthday.split("-");
        String date = "";

        try {
            if (str.length == 3) {
                date = str[1] + "-" + str[2] + "-" + str[0];
            }
        } catch (Exception e) {
            e.printStackTrace();
            date = "";
        }
        return date;
    }

    public static String formatDate(String birthday) {
        // Pads month and day to two digits and leaves the year untouched: a "3" month becomes
        // "03". Fewer than three parts throws.
        String[] datastr = birthday.split("-");

        if (datastr[1].length() == 1) {
            datastr[1] = "0" + datastr[1];
        }
        if (datastr[2].length() == 1) {
            datastr[2] = "0" + datastr[2];
        }
        return datastr[0] + "-" + datastr[1] + "-" + datastr[2];
    }

    public static String formatTime(String oldTime) {
        // Pads each colon-separated part to two digits, whatever the number of parts: "9:5"
        // becomes "09:05".
        String[] timeStrings = oldTime.split(":");
        String newString = "";
        for (int i = 0; i < timeStrings.length; i++) {
            if (timeStrings[i].length() == 1) {
                timeStrings[i] = "0" + timeStrings[i];
            }
            if (i != (timeStrings.length - 1)) {
                newString = newString + timeStrings[i] + ":";
            } else {
                newString = newString + timeStrings[i];
            }
        }
        return newString;
    }

    public static String datetostring(String time) {
        // Expects Date.toString() layout "EEE MMM dd HH:mm:ss zzz yyyy", taking the month from
        // token 1, day from 2, time from 3 and year from 5. The result is "yyyy-MM-dd HH:mm:ss";
        // an unrecognised month leaves the month segment empty.
        String[] timeStrings = time.toString().split(" ");
        String m = "";
        if (timeStrings[1].equals("Jan")) {
            m = "01";
        }
        if (timeStrings[1].equals("Feb")) {
            m = "02";
        }

        if (timeStrings[1].equals("Mar")) {
            m = "03";
        }
        if (timeStrings[1].equals("Apr")) {
            m = "04";
        }
        if (timeStrings[1].equals("May")) {
            m = "05";
        }
        if (timeStrings[1].equals("Jun")) {
            m = "06";
        }
        if (timeStrings[1].equals("Jul")) {
            m = "07";
        }
        if (timeStrings[1].equals("Aug")) {
            m = "08";
        }
        if (timeStrings[1].equals("Sep")) {
            m = "09";
        }
        if (timeStrings[1].equals("Oct")) {
            m = "10";
        }
        if (timeStrings[1].equals("Nov")) {
            m = "11";
        }
        if (timeStrings[1].equals("Dec")) {
            m = "12";
        }

        String datetime = timeStrings[5] + "-" + m + "-" + timeStrings[2] + " " + timeStrings[3];

        return datetime;
    }

    public static String getDataID(String str) {
        // String concatenation turns a null str into "null", so the value is rebuilt below without
        // the prefix in that case.
        String dataID = str + getTS() + getRandomInt32() + "00000000";
        if (str == null) {
            dataID = getTS() + getRandomInt32() + "00000000";
        }
        return dataID;
    }

    /**
     * 将体重单位转换为整型：st 为 0，lb(s) 为 1，其他为 2
     *
     * @param
     * @return
     */
    public static int getWeight_IntForWeight_String(String weightUint) {
        // Matching is exact and case-sensitive; every other string, such as "kg", gives 2. A null
        // argument throws.
        int uintInt = 2;
        if (weightUint.equals("lb(s)")) {
            uintInt = 1;
        }
        if (weightUint.equals("st")) {
            uintInt = 0;
        }
        return uintInt;
    }

    public static String GetID(String mac, long ts, float bg) {
        // mac + unix时间戳(秒) + 体重后两位 + 00000000
        String id = mac + ts + get2bgValye(bg) + "00000000";
        return id;
    }

    public static long getCRClong(byte[] bytes) {
        // Standard CRC-32, returned as a long between 0 and 2^32-1; an empty array gives 0.
        CRC32 crc32 = new CRC32();
        crc32.update(bytes);
        return crc32.getValue();
    }

    /**
     * Reads one firmware code file from a fixed folder under external storage twice. The first
     * pass reads it whole to log its CRC; the second reads 128-byte chunks and counts them as
     * packets. Nothing is returned, and any failure is only printed.
     */
    public static void readCodeData() {
        try {
            File sd = new File(getSDPath() + "/iHealth/");
            if (!sd.exists())

                sd.mkdirs();

            File codefile1 = new File(sd, "AMDownload.txt");

            @SuppressWarnings("resource")
            FileInputStream fis = new FileInputStream(codefile1);
            // available() serves as the file size here; for a local file it normally equals the
            // remaining length.
            byte[] b1 = new byte[fis.available()];
            Log.e("asd", "------ " + fis.available() + "");
            fis.read(b1);
            fis.close();


            Log.e("asd", "CODE 文件 crc = " + MethodBP.getCRClong(b1));

            FileInputStream inputStream1 = new FileInputStream(codefile1);
            ByteArrayOutputStream outputStream1 = new ByteArrayOutputStream();
            byte[] buff1 = new byte[128];
            int rc1 = 0;
            int count = 0;

            // For a local file each read normally fills the buffer, so count is the size divided
            // by 128, rounded up: 300 bytes give 3 packets.
            while ((rc1 = inputStream1.read(buff1)) != -1) {
                outputStream1.write(buff1, 0, rc1);

                count = count + 1;

            }

            Log.e("asd", "code文件 包数 = " + count);

            EncodingUtils.getString(outputStream1.toByteArray(), "UTF-8");

            outputStream1.close();
            inputStream1.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the index file by fixed byte offsets and only logs the fields. Bytes 0–15 hold a
     * zero-padded name, 16 a type byte, 17–20 a CRC and 21–23 a version. Bytes 24–26 hold the
     * total length, 27 a hardware count followed by 3-byte entries, then a firmware count and
     * 6-byte entries. Multi-byte numbers are little-endian.
     */
    public static void readIndexData() {


        String resInedx = "";
        try {
            File sd = new File(getSDPath() + "/iHealth/");
            if (!sd.exists())

                sd.mkdirs();

            File indexfile1 = new File(sd, "AMIndex.txt");


            FileInputStream fis = new FileInputStream(indexfile1);
            byte[] b1 = new byte[fis.available()];

            Log.e("asd", "固件信息 length = " + fis.available());

            fis.read(b1);
            Log.e("asd", "产品型号 16位= " + EncodingUtils.getString(b1, 0, 16, "UTF-8"));

            int length = 0;
            // The name ends at the first zero byte or after 16 bytes, whichever comes first.
            for (int i = 0; i < 16; i++) {
                if (b1[i] == 0) {
                    break;
                }
                length++;
            }
            Log.e("asd", "产品型号 截取后 = " + EncodingUtils.getString(b1, 0, length, "UTF-8"));
            Log.e("asd", "产品类型 = " + (b1[16] & 0xff));
            // The top byte is scaled by a long so that values of 128 and above cannot overflow
            // int; the sum therefore becomes a long.
            Log.e("asd", "总CRC = " + ((b1[17] & 0xff) + (b1[18] & 0xff) * 256 + (b1[19] & 0xff) * 256 * 256 + (b1[20] & 0xff) * 256L * 256L * 256L));

            String version = EncodingUtils.getString(b1, 21, 3, "UTF-8");
            Log.e("asd", "固件总版本号 = " + version);

            int totalLength = (b1[24] & 0xff) + (b1[25] & 0xff) * 256 + (b1[26] & 0xff) * 256 * 256;
            Log.e("asd", "固件总长度 = " + totalLength);


            int hardeareCount = b1[27] & 0xff;
            Log.e("asd", "支持硬件版本数量 =" + hardeareCount);
            for (int i = 0; i < hardeareCount; i++) {
                Log.e("asd", "硬件版本号" + i + " = " + EncodingUtils.getString(b1, 28 + i * 3, 3, "UTF-8"));
            }

            // The firmware count sits right after the hardware entries: with 2 hardware versions
            // (bytes 28–33) it is byte 34.
            int shujuCount = b1[28 + hardeareCount * 3] & 0xff;
            Log.e("asd", "包含固件数量 = " + shujuCount);

            for (int i = 0; i < shujuCount; i++) {
                // Entry i starts one byte past the count; with 2 hardware versions, entry 0 has
                // its version at 35–37 and its length at 38–40.
                Log.e("asd", "固件版本号" + i + "= " + EncodingUtils.getString(b1, 28 + hardeareCount * 3 + i * 6 + 1, 3, "UTF-8"));
                Log.e("asd", "固件版长度" + i + "= " + ((b1[28 + hardeareCount * 3 + i * 6 + 1 + 3] & 0xff)
                        + (b1[28 + hardeareCount * 3 + i * 6 + 1 + 3 + 1] & 0xff) * 256
                        + (b1[28 + hardeareCount * 3 + i * 6 + 1 + 3 + 2] & 0xff) * 256 * 256));


            }

            // 每 128 字节一包，对应一个 CRC
            int num = totalLength / 128;


            // A partial last packet still needs a CRC, so 300 bytes give 2 full packets plus 1,
            // i.e. 3 CRC values.
            if (totalLength % 128 > 0) {
                num = num + 1;
            }


            Log.e("asd", "num = " + num);


            int crcArr[] = new int[num];

            for (int i = 0; i < crcArr.length; i++) {
                // CRC values are 2-byte little-endian words starting at offset 128, so 3 packets
                // use bytes 128–133.
                crcArr[i] = ((b1[128 + i * 2] & 0xff) + (b1[128 + i * 2 + 1] & 0xff) * 256);
                Log.e("asd", "crcArr" + i + " = " + crcArr[i]);
            }


            resInedx = EncodingUtils.getString(b1, "UTF-8");


            fis.close();


        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("asd", "resInedx = " + resInedx);
    }

    public static String PicPathToBase64(String imgPath) {
        // Reads from the image folder, re-encodes as PNG and returns Base64.DEFAULT text, which
        // includes line breaks. A missing or undecodable file gives a null bitmap whose compress
        // call throws, so "" is returned.
        try {
            String base64ImgString = null;
            Bitmap bmFlag = BitmapFactory.decodeFile(currentImageFilePath + "/" + imgPath);
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmFlag.compress(Bitmap.CompressFormat.PNG, 100, baos);
            byte[] byteArrayImg = baos.toByteArray();
            base64ImgString = Base64.encodeToString(byteArrayImg, Base64.DEFAULT);
            return base64ImgString;
        } catch (Exception e) {
            return "";
        }


    }

    public static int getLanguage(String string) {
        // Only "EN" is an exact match. The other codes are substring checks in this order, and the
        // first hit wins: "zh_TW" gives 3, while "en_US" matches nothing and gives 0.
        int lan = 0;
        if (string.equals("EN")) {
            lan = 1;
        } else if (string.contains("CN") || string.contains("cn")) {
            lan = 2;
        } else if (string.contains("TW") || string.contains("tw")) {
            lan = 3;
        } else if (string.contains("FR") || string.contains("fr")) {
            lan = 4;
        } else if (string.contains("DE") || string.contains("de")) {
            lan = 5;
        } else if (string.contains("ES") || string.contains("es")) {
            lan = 6;
        } else if (string.contains("IT") || string.contains("it")) {
            lan = 7;
        } else if (string.contains("HU") || string.contains("hu")) {
            lan = 8;
        }
        return lan;
    }

    public static String getHeightFromCmToFeet(String height_cm) {
        Log.d("log", "getHeight_formcmtofeet==========================>" + height_cm);
        try {
            // 170 cm is 66.93 inches, so 5 feet with 6.93 + 0.5 truncated to 7, giving "5'7".
            // Inches are not zero-padded; a parse failure returns "0'00".
            float height_mi_float = Float.parseFloat(height_cm);
            int feet_int = (int) ((height_mi_float / 2.54) / 12);
            int inch_int = (int) ((height_mi_float / 2.54) - feet_int * 12.0 + 0.5);
            // Rounding can reach 12 inches: 182 cm is 71.65 inches, giving 5 feet and 12, which
            // carries to "6'0".
            if (inch_int == 12) {
                feet_int = feet_int + 1;
                inch_int = 0;
            }
            return feet_int + "'" + inch_int;
        } catch (Exception e) {
            e.printStackTrace();
            return "0'00";
        }

    }

    public static float getHeightFromFeetToCm(String height_foot_or_mi) {
        Log.d("log", "getHeight_formfeettocm===============================>" + height_foot_or_mi);
        // 170 is returned whenever the input does not parse, including when no "'" is present.
        float size_float = 170;
        try {
            String size_string = "";
            String size_string_1 = "";
            // split drops trailing empty strings, so heightConvert's "5'7''" also works; "5'7"
            // gives 67 × 2.54 = 170.18, rounded to 170.2.
            size_string = height_foot_or_mi.split("'")[0];
            size_string_1 = height_foot_or_mi.split("'")[1];
            float foot = Float.parseFloat(size_string);
            float inch = Float.parseFloat(size_string_1);
            float height_cm_float = (foot * 12 + inch) * 2.54f;
            size_float = height_cm_float;
            size_float = new BigDecimal(height_cm_float).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        } catch (Exception e) {

        }
        return size_float;
    }

    public static float getWeight_formLbtoKg(float lbsWeight) {
        // 150 lb gives 68.039, rounded to 68.0.
        Float bigDecimal = new BigDecimal(lbsWeight * 0.4535939).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        System.out.println(bigDecimal);
        return bigDecimal;
    }

    public static float getWeight_fromSttoKg(String weightST) {
        String weightST_0 = "";
        String weightST_1 = "";
        // A value without ":" counts as whole stones: "10" gives 63.5, while "10:5" gives 5 ×
        // 0.4535929 + 10 × 6.350293 = 65.77, rounded to 65.8.
        if (weightST.split(":").length > 1) {
            weightST_0 = weightST.split(":")[0];
            weightST_1 = weightST.split(":")[1];
        } else {
            weightST_0 = weightST.split(":")[0];
            weightST_1 = "0";
        }
        float lbsWIndex = Float.parseFloat(weightST_0);
        float lbZero = Float.parseFloat(weightST_1);
        float lbsWeight = lbZero * 0.4535929f + lbsWIndex * 6.350293f; //转换成kg
        float kgWeight = new BigDecimal(lbsWeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return kgWeight;
    }

    public static float getWeight_fromSTtoLBSandKG(String weightST, String unit) {
        float kgWeight = 0;
        String weightST_0 = "";
        String weightST_1 = "";

        // Both parts must be present, or indexing [1] throws.
        weightST_0 = weightST.split(":")[0];
        weightST_1 = weightST.split(":")[1];

        // "kg" converts to kilograms; "lb" gives stones × 14 + pounds, so "10:5" yields 145.0. Any
        // other unit is logged and returns 0.
        if (unit.equals("kg")) {
            double lbWIndex = Float.parseFloat(weightST_0);
            float lbZero = Float.parseFloat(weightST_1);
            kgWeight = new BigDecimal(lbZero * 0.45359237 + lbWIndex * 6.35029318).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else if (unit.equals("lb")) {
            float lbWIndex = Float.parseFloat(weightST_0);
            float lbZero = Float.parseFloat(weightST_1);
            float lbsWeight = lbWIndex * 14 + lbZero; //转换成lb
            kgWeight = new BigDecimal(lbsWeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            Log.e("Method.java getWeight_fromSTtoLBSandKG()", "没有找到要转换的单位");
        }
        return kgWeight;
    }

    public static float getWeight_fromSttoLb(String weightST) {
        String weightST_0 = "";
        String weightST_1 = "";
        // "10:5" is about 65.771 kg, times 2.2046 is about 144.999, rounded to 145.0. A missing
        // ":" throws.
        weightST_0 = weightST.split(":")[0];
        weightST_1 = weightST.split(":")[1];
        float lbsWIndex = Float.parseFloat(weightST_0);
        float lbZero = Float.parseFloat(weightST_1);
        float kgValue = lbsWIndex * 6.350293f + lbZero * 0.4535929f; //先转换成kg
        float lbWeight = new BigDecimal(kgValue * 2.2046f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        return lbWeight;
    }

    public static float getWeight_formKgtoLb(float kgWeight) {

        // 70 kg gives 154.323, rounded to 154.3.
        return Float.valueOf(new BigDecimal(kgWeight * 2.2046154).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
    }

    public static float getWeight_formKgtoLb2(float kgWeight) {

        // Rounds down where getWeight_formKgtoLb rounds half-up: 13 kg is 28.660 lb, giving 28.6
        // here and 28.7 there.
        return Float.valueOf(new BigDecimal(kgWeight * 2.2046154).setScale(1, BigDecimal.ROUND_DOWN).floatValue());
    }

    public static String getWeight_formKgtoLb_new(double kgWeight) {
        // 只保留整数位和小数点后1位
        kgWeight = kgWeight * 10;
        // The tiny offset nudges the product past float error before truncation. For 70 kg:
        // 700.00005 × 220462 truncates to 154323411, the whole part is 154323411 / 100000 / 10 =
        // 154, and the tenth is 1543.234 % 10 = 3, giving "154.3". The int product limits inputs
        // to about 974 kg.
        kgWeight = kgWeight + 0.00005;
        int temp = (int) (kgWeight * 220462);  // *2.20462，放大 100000 倍
        int zheng = temp / 100000 / 10;
        int xiao = (int) Math.abs(kgWeight * 220462 / 100000 % 10);
        return zheng + "." + xiao;

    }

    public static String getWeight_fromKGtoST(float kgWeight) {
        String weightST = "";
        // Splits the stone value at its decimal point: 70 kg is about 11.0231 st, so "11" stays
        // and 0.0231 × 14 = 0.32 pounds rounds to 0.3, giving "11:0.3".
        String temp = String.valueOf((float) (kgWeight * 2.2046226218488 / 14.0)); //数字转换成字符串
        int index = temp.indexOf(".");                                                        //获取.的位置

        String st_0 = temp.substring(0, index); //st整数部分
        String st_1 = temp.substring(index, temp.length()); //获取0.小数点后的数

        BigDecimal bigDecimal = new BigDecimal(Float.parseFloat("0" + st_1) * 14); //磅的部分
        float st_float_1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        weightST = st_0 + ":" + String.valueOf(st_float_1);

        return weightST;

    }

    public static String getWeight_fromKgtoSt2(float kgWeight) {
        String weightST = "";
        String temp = String.valueOf((float) (kgWeight * 2.2046226218488 / 14.0)); //数字转换成字符串
        int index = temp.indexOf(".");                                                        //获取.的位置

        String st_0 = temp.substring(0, index); //st整数部分
        String st_1 = temp.substring(index, temp.length()); //获取0.小数点后的数

        BigDecimal bigDecimal = new BigDecimal(Float.parseFloat("0" + st_1) * 14); //磅的部分
        float st_float_1 = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();

        // A pound part that rounds up to 14.0 carries into the next stone and resets to 0.0.
        if ((int) st_float_1 == 14) {
            int int_st_0 = Integer.parseInt(st_0);
            int_st_0 = int_st_0 + 1;
            st_0 = String.valueOf(int_st_0);
            st_float_1 = (float) 0.0;
        }

        weightST = st_0 + ":" + String.valueOf(st_float_1);

        return weightST;
    }

    public static String getWeight_fromKgtoSt(float kgWeight) {
        String weightST = "";
        // Whole stones come from truncation, and the pounds are the remainder rounded down to one
        // decimal: 70 kg is 154.32 lb, which gives "11:0.3". The 14 check catches float drift in
        // the remainder.
        int weight_st_l = (int) (kgWeight * 2.20462f / 14.0f);
        float weight_st_yulv = (float) ((kgWeight * 2.20462f) - weight_st_l * 14.0f);
        if ((int) weight_st_yulv == 14) {
            weight_st_l += 1;
            weight_st_yulv = 0.0f;
        }

        if (weight_st_yulv >= 10) {
            weightST = weight_st_l + ":" + new BigDecimal(weight_st_yulv).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
        } else {
            weightST = weight_st_l + ":" + new BigDecimal(weight_st_yulv).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
        }
        return weightST;
    }

    public static String getWeight_fromKgtoSt_new(float kgWeight) {

        String weightST = "";

        // Works in tenths of a pound. For 70 kg the remainder 1543.234 % 140 = 3.234 truncates to
        // 3, and 154323411 / 100000 / 10 / 14 = 11, giving "11:0.3".
        double d = kgWeight * 10.0 + 0.00005;
        double r = Math.abs(d * 220462 / 100000 % 140);
        int zheng_1 = ((int) (d * 220462)) / 100000 / 10 / 14;
        int xiao_1 = (int) r;

        weightST = zheng_1 + ":" + xiao_1 / 10 + "." + xiao_1 % 10;

        return weightST;
    }

    public static String getWeight_fromLbtoSt(float lbsWeight) {
        String weightST = "";
        // Converts pounds to kilograms and back before splitting into stones, then rounds the
        // remainder half-up: 150 lb becomes about 149.99995 lb, which gives "10:10.0".
        float kgWeight = (float) (lbsWeight * 0.4535929f); //先将lb换算成kg

        int weight_st_l = (int) (kgWeight * 2.20462f / 14f);
        float weight_st_yulv = (float) ((kgWeight * 2.20462f) - weight_st_l * 14f);

        if ((int) weight_st_yulv == 14) {
            weight_st_l += 1;
            weight_st_yulv = 0.0f;
        }

        if (weight_st_yulv >= 10) {
            weightST = weight_st_l + ":" + new BigDecimal(weight_st_yulv).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            weightST = weight_st_l + ":" + new BigDecimal(weight_st_yulv).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return weightST;
    }

    public static String getStringToWeight(String weight) {
        String weightStr = "";
        float weightfloat;
        try {
            // Input is "<number> <unit>". The "kg" check runs before "lb(s)", which runs before
            // "st", and the first match wins. "70 kg" gives "11:0.3"; anything unmatched or
            // unparsable gives "0:0.0".
            if (weight.indexOf("kg") > -1) {
                weightfloat = Float.parseFloat(weight.split(" ")[0]);
                float lb = weightfloat * 2.20462f;
                int st = (int) (lb / 14f);
                float pendDow = lb - st * 14f;
                int pendDownInt = (int) pendDow;
                if (pendDownInt == 14) {
                    st += 1;
                    pendDow = 0.0f;
                }
                if (pendDow >= 10) {
                    weightStr = st + ":" + new BigDecimal(pendDow).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                } else {
                    weightStr = st + ":" + new BigDecimal(pendDow).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                }
            } else if (weight.indexOf("lb(s)") > -1) {
                weightfloat = Float.parseFloat(weight.split(" ")[0]);
                float kg = weightfloat * 0.4535929f;
                float lb = kg * 2.20462f;
                int st = (int) (lb / 14f);
                float pendDow = lb - st * 14;
                int pendDownInt = (int) pendDow;
                if (pendDownInt == 14) {
                    st += 1;
                    pendDow = 0f;
                }
                if (pendDow >= 10) {
                    weightStr = st + ":" + new BigDecimal(pendDow).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                } else {
                    weightStr = st + ":" + new BigDecimal(pendDow).setScale(1, BigDecimal.ROUND_DOWN).floatValue();
                }
            } else if (weight.indexOf("st") > -1) {
                // A stone value passes through unchanged as the text before the first space.
                weightStr = weight.split(" ")[0]; // 直接提取就是象6:11
            } else {
                weightStr = "0" + ":" + "0.0";
            }
        } catch (Exception e) {
            weightStr = "0" + ":" + "0.0";
        }
        return weightStr;
    }

    /**
     * 按单位显示身高：0 为厘米，1 为英尺英寸
     */
    public static String heightConvert(float height, int unit) {
        // Unit 0 gives centimetres to one decimal; unit 1 gives feet and inches like "5'7''" for
        // 170; any other unit gives "".
        String heightStr = "";
        if (unit == 0) { // 是厘米
            heightStr = floatFormat(height, 1) + "";
        }

        if (unit == 1) { // 是feet
            int feet_int = (int) ((height / 2.54f) / 12f);  //整数部分
            int inch_int = (int) ((height / 2.54f) - feet_int * 12f + 0.5f);
            if (inch_int == 12) {
                feet_int = feet_int + 1;
                inch_int = 0;
            }
            heightStr = feet_int + "'" + inch_int + "''";
        }

        return heightStr;
    }

    /**
     * 将 st 格式的体重按单位转换显示：0 为 st，1 为磅，2 为千克
     */
    public static String weightConvert(String weight, int unit) {
        // Input is "stones:pounds". Unit 1 needs both parts ("10:5" gives "145.0"); unit 2 also
        // accepts bare stones ("10:5" gives "65.8"); any other unit gives "".
        String weightStr = "";
        if (unit == 0) { // 是st
            return weight;
        }

        if (unit == 1) { // 是磅
            float weightfloat = 0;
            String weightST_0 = "";
            String weightST_1 = "";
            weightST_0 = weight.split(":")[0];
            weightST_1 = weight.split(":")[1];
            float lbsWIndex = Float.parseFloat(weightST_0);
            float lbZero = Float.parseFloat(weightST_1);
            float lbsWeight = lbsWIndex * 6.350293f + lbZero * 0.4535929f; //先转换成kg
            weightfloat = new BigDecimal(lbsWeight * 2.2046f).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            weightStr = weightfloat + "";
        }

        if (unit == 2) { // 是千克
            String weightST_0 = "";
            String weightST_1 = "";
            if (weight.split(":").length > 1) {
                weightST_0 = weight.split(":")[0];
                weightST_1 = weight.split(":")[1];
            } else {
                weightST_0 = weight.split(":")[0];
                weightST_1 = "0";
            }
            float lbsWIndex = Float.parseFloat(weightST_0);
            float lbZero = Float.parseFloat(weightST_1);
            float lbsWeight = lbZero * 0.4535929f + lbsWIndex * 6.350293f; //转换成kg
            float kgWeight = new BigDecimal(lbsWeight).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            weightStr = kgWeight + "";
        }
        return weightStr;
    }

    /**
     * 将千克体重按单位转换显示：0 为 st，1 为磅，2 为千克
     */
    public static String weightConvert2(String weight, int unit) {
        // Input is kilograms. For "70", unit 0 gives "11:0.3", unit 1 "154.3" and unit 2 "70.0";
        // any other unit gives null.
        String weightStr = null;
        if (unit == 0) { // 是st
            weightStr = getWeight_fromKgtoSt_new(Float.parseFloat(weight));
        }

        if (unit == 1) { // 是磅
            weightStr = getWeight_formKgtoLb_new(Double.parseDouble(weight));
        }

        if (unit == 2) { // 是千克
            weightStr = String.valueOf(new BigDecimal(Float.parseFloat(weight)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }

        return weightStr;
    }

    /**
     * Like weightConvert2 but uses the rounding-down converters, so "13" with unit 1 gives "28.6"
     * where weightConvert2 gives "28.7".
     */
    public static String weightConvert3(String weight, int unit) {
        String weightStr = null;

        if (unit == 0) { // 是st
            weightStr = getWeight_fromKgtoSt(Float.parseFloat(weight));
        }

        if (unit == 1) { // 是磅
            weightStr = String.valueOf(getWeight_formKgtoLb2(Float.parseFloat(weight)));
        }

        if (unit == 2) { // 是千克
            weightStr = String.valueOf(new BigDecimal(Float.parseFloat(weight)).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue());
        }
        System.out.println("结果");
        System.out.println(weightStr);
        return weightStr;
    }

    public static String getWeightfromSTorLBtoKG(String weight) {
        Log.v("Measure_Scale_Manualinput.java getWeightfromSTorLBtoKG()", weight);
        float kgWeight = 0;
        // The "st" test runs first, so any text containing "st" takes this branch. "10:5 st" gives
        // 65.77 kg to two decimals, and "150 lb(s)" gives 68.04.
        if (weight.indexOf("st") > -1) {
            String str = weight.split(" ")[0]; // 直接提取就是象6:11
            float stones = 0, pounds = 0;
            if (str.split(":").length > 1) {
                stones = Float.parseFloat(str.split(":")[0]);
                pounds = Float.parseFloat(str.split(":")[1]);
            } else {
                stones = Float.parseFloat(str.split(":")[0]);
                pounds = 0;
            }
            float leftkg = pounds * 0.4535929f + stones * 6.350293f; //转换成kg
            kgWeight = new BigDecimal(leftkg).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } else if (weight.indexOf("lb(s)") > -1) {
            float weightfloat = Float.parseFloat(weight.split(" ")[0]);
            float kg = weightfloat * 0.4535939f;
            kgWeight = new BigDecimal(kg).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        } else {
            // Other input is parsed from its first token and returned unrounded.
            float weightfloat = Float.parseFloat(weight.split(" ")[0]);
            new BigDecimal(weightfloat).setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
            kgWeight = weightfloat;
        }
        return kgWeight + "";
    }

    public static int getStringToHeight(String height) {
        // 170 is the result for unparsable input. "170 cm" gives 170 and "170.6 cm" is truncated
        // to 170; "5'7" is 170.18, rounded to 170.
        float height_cm_float = 170;
        Log.d("log", "=====================================>" + height);
        try {
            String height_mi_string = "";
            String height_mi_string_right = "";
            if (height.indexOf("cm") > -1) {
                height_cm_float = Float.parseFloat(height.split(" ")[0]);
                height_cm_float = (float) (height_cm_float);
            } else {
                height_mi_string = height.split("'")[0];
                height_mi_string_right = height.split("'")[1];
                float foot = Float.parseFloat(height_mi_string);
                float inch = Float.parseFloat(height_mi_string_right);
                height_cm_float = (foot * 12 + inch) * 2.54f;
                height_cm_float = new BigDecimal(height_cm_float).setScale(0, BigDecimal.ROUND_HALF_UP).floatValue();
                Log.e("asd", "feet -->cm__result = " + height_cm_float);
            }
        } catch (Exception e) {
            return (int) height_cm_float;
        }

        return (int) height_cm_float;
    }

    public static int getTimeZone() {
        TimeZone tz = TimeZone.getDefault();
        // Uses the raw offset without daylight saving, in whole hours; integer division turns a
        // +5:30 zone into 5.
        return tz.getRawOffset() / 1000 / 60 / 60;
    }

    /**
     * 将以 'A' 分隔的String转换成int数组
     */
    public static int[] stringToInt(String str) {
        // Splits on 'A' (char 65). Each pass cuts one token, and text after the last 'A' is
        // dropped: "12A34A5" gives {12, 34}. An empty token such as in "AA" throws
        // NumberFormatException.
        ArrayList<String> mstr = new ArrayList<String>();
        for (int i = 0, n = str.length(); i < n; i++) {
            int l = str.indexOf(65);
            if (l != -1) {
                mstr.add(str.substring(0, l));
                str = str.substring(l + 1, str.length());
            }
        }
        int[] mNum = new int[mstr.size()];
        for (int i = 0; i < mstr.size(); i++) {
            mNum[i] = Integer.parseInt(mstr.get(i).toString());
        }
        return mNum;
    }

    /**
     * 将int数组转换为 0000-01-01 01:00:00 格式的时间
     */
    public static String int2Stringfull(int[] mCurrent) {
        // Needs at least five values: year, month, day, hour, minute. Seconds are always "00" and
        // the year is not padded; month 3, day 5, hour 9, minute 7 give "-03-05 09:07:00" after
        // the year.
        String mS1 = mCurrent[1] >= 10 ? "" + mCurrent[1] : "0" + mCurrent[1];
        String mS2 = mCurrent[2] >= 10 ? "" + mCurrent[2] : "0" + mCurrent[2];
        String mS3 = mCurrent[3] >= 10 ? "" + mCurrent[3] : "0" + mCurrent[3];
        String mS4 = mCurrent[4] >= 10 ? "" + mCurrent[4] : "0" + mCurrent[4];
        return mCurrent[0] + "-" + mS1 + "-" + mS2 + " " + mS3 + ":" + mS4 + ":" + "00";
    }

    /**
     * 将int转换成两位数的String 如1 ->01
     */
    public static String int2String0_00(int number) {
        // 7 gives "07" and 12 gives "12".
        if (number < 10) {
            return "0" + number;
        }
        return number + "";
    }

    /**
     * The heap limit from Runtime.maxMemory, in KB; this is an instance method, unlike the rest.
     */
    public int getMaxMemory() {
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        Log.d("asd", "Max memory is " + maxMemory + "KB");
        return maxMemory;
    }

    // 不经声明地抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original checked exception propagates
        // unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)" to satisfy the compiler; nothing is ever returned.
        throw (T) thrown;
    }


}
