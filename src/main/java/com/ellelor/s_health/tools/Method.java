package com.ellelor.s_health.tools;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 通用的工具方法
 * 
 *
 */
public class Method
{
    @SuppressWarnings("unused")
    private static final String TAG = "Method";
    // 上下文
    private Context mContext;


    /**
     * 构造方法
     * 
     * @param context
     *            上下文
     */
    public Method(Context context)
    {
        this.mContext = context;
    }


    /**
     * 将时区小时数转换为偏移毫秒数（指定时间处于夏令时则减去夏令时偏移）
     * 
     * @return
     */
    @SuppressWarnings({ "deprecation", "static-access" })
    public static long FromTimeZoneToOffent(float timeZoneHours, long timeInters)
    {

        // DST state and savings come from the device's default zone, not from timeZoneHours.
        // timeInters is in seconds, which is why it is multiplied by 1000.
        long dst = TimeZone.getDefault().getDSTSavings();
        // 默认时区
        TimeZone defaultTimeZone = TimeZone.getDefault();
        // 是否夏令时
        boolean inDaylightTime = defaultTimeZone.inDaylightTime(new Date(timeInters * 1000));
        // Hours to milliseconds: 8 gives 28,800,000 and 5.5 gives 19,800,000.
        long offset = (long) (timeZoneHours * (60f * 60f * 1000f));
        // Removes the DST hour that getTimeZone adds. In a +0 zone with one hour of DST, 1.0 gives
        // 0.
        if (inDaylightTime)
            return offset - dst;
        else
            return offset;
    }


    /**
     * 将毫秒数转成时间字符串
     *
     * @param shij
     *            需要转成时间的毫秒数
     * @return
     */
    public static String Ts2String(long shij)
    {
        // Formats in the default zone. A new formatter is created on every call because
        // SimpleDateFormat is not thread-safe.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(new Date(shij));
    }


    /**
     * 获取时间戳
     * 
     * @return
     */
    public static long getTs()
    {
        // Returns whole seconds, truncated. Ts2String expects milliseconds instead.
        return System.currentTimeMillis() / 1000;
    }


    /**
     * 获取系统相对于格林验证加的偏移时间
     * 
     * @return
     */
    public static long getTimeOffent()
    {
        return TimeZone.getDefault().getRawOffset();
    }


    /**
     * 获取当前时区相对于格林威治的小时数（含夏令时）
     * 
     * @return
     */
    public static float getTimeZone()
    {
        // DST is included only if it is in effect now. A raw -5 h zone with one hour of savings
        // gives -4.0 in summer.
        return (TimeZone.getDefault().getRawOffset() / (60f * 60f * 1000f))
                + (TimeZone.getDefault().inDaylightTime(new Date()) ? (TimeZone.getDefault()
                        .getDSTSavings() / (60f * 60f * 1000f)) : 0f);
    }
}
