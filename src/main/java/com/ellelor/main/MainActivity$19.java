/*
 * Adapter for the com.xiaomi.channel LoggerInterface that sends every message, with its Throwable
 * when one is given, to Android debug logs under the MainActivity tag. setTag is ignored.
 */
package com.ellelor.main;

import android.util.Log;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

class MainActivity$19 implements LoggerInterface
{
    final MainActivity this$0;

    MainActivity$19(MainActivity mainActivity)
    {
        this.this$0 = mainActivity;
    }

    public void setTag(String tag)
    {
    }

    public void log(String content)
    {
        Log.d("MainActivity", content);
    }

    public void log(String content, Throwable t)
    {
        Log.d("MainActivity", content, t);
    }
}
