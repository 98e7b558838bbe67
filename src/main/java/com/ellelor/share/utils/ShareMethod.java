/*
 * Captures a ScrollView as a PNG and sends share intents to selected apps. GetandSaveCurrentImage
 * saves the full scroll content and stores the PNG's full path in the static filepath_img. Both
 * share methods read that path and attach the file only if it exists as a file, so the capture
 * should run first to get a fresh image. Each share method keeps one tailored intent per allowed
 * activity and opens a chooser over them, or shows a toast when none is kept.
 */
package com.ellelor.share.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.ScrollView;
import android.widget.Toast;

import com.ellelor.R;
import com.ellelor.utils.Method;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

public class ShareMethod {
    public Context context;// 定义上下文变量
    public static String filepath_img = "";// 图片路径
    public static ArrayList<Object> cutScreeenlist = new ArrayList<Object>();// 装图片的list
    /**
     * Holds the screenshot only while it is drawn and saved; it is recycled and set to null after
     * a successful save.
     */
    public static Bitmap Bmp = null;

    private static String TAG = "ShareMethod";

    /* 获取屏幕截图并保存至iHealth文件夹 */
    public static String GetandSaveCurrentImage(Context context, ScrollView scrollView, String str_Measure) {
        // 1.构建Bitmap
        int h = 0;
        // Summing child heights makes the bitmap cover all scrollable content, not just the
        // viewport: a ScrollView with one 3000 px tall child gives a 3000 px tall bitmap.
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // The ScrollView must already be laid out; a zero width or summed height makes
        // createBitmap throw, and this happens before the try block.
        Bmp = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        // 2.获取屏幕
        Canvas canvas = new Canvas(Bmp);
        canvas.drawColor(Color.GRAY);
        scrollView.draw(canvas);
        cutScreeenlist.add(Bmp);
        // new一个路径存放截屏图片
        String path;
        // Uses external storage when Method.isHaveSdcard reports it, otherwise the app's private
        // files directory; the result is a file name prefix ending in an underscore, not a
        // directory.
        if (Method.isHaveSdcard()) {
            path = Method.getSDPath() + "/iHealth/+" + str_Measure + "_Screen_"
                    + context.getResources().getString(R.string.measure_result) + "_";
        } else {
            path = context.getFilesDir() + "/iHealth/+" + str_Measure + "_Screen_"
                    + context.getResources().getString(R.string.measure_result) + "_";
        }
        try {
            File path_file = new File(path);
            // Appends the current millisecond time so each capture gets a new name, e.g.
            // <root>/iHealth/+X_Screen_<measure_result text>_<millis>.png for str_Measure X.
            filepath_img = path_file + String.valueOf(System.currentTimeMillis()) + ".png";
            File picturepath = new File(filepath_img);
            // mkdirs on the prefix creates that prefix as a directory too, and with it the iHealth
            // parent that the PNG is written into.
            if (!path_file.exists()) {
                path_file.mkdirs();
            }
            if (!picturepath.exists()) {
                picturepath.createNewFile();
            }
            // 存储图片
            FileOutputStream fos = new FileOutputStream(picturepath);
            if (fos != null) {
                Bmp.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.flush();
                fos.close();
            }

            // 3.释放截图
            if (Bmp != null && !Bmp.isRecycled()) {
                // Recycling frees the pixel memory at once; if an earlier step throws, this is
                // skipped and the bitmap stays in Bmp.
                Bmp.recycle();
                Bmp = null;
            }

        } catch (Exception e) {
            // Failures are printed and swallowed: the method still returns, and filepath_img may
            // name a file that was never fully written.
            e.printStackTrace();
        }
        // Returns the name prefix, not the PNG path; callers that need the saved file read
        // filepath_img.
        return path;
    }


    /**
     * Sends the latest screenshot, when present, together with file to the mail apps listed below,
     * with email_send as the recipient and mBodyText as the body.
     */
    public static void shareCvsXlsPdf(Context context, String filepath_, String email_send, String mBodyText, File file) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        emailIntent.setType("text/plain"); // set's email's type

        PackageManager pm = context.getPackageManager();
        // Only activities that accept a multiple-item text/plain send are candidates; an empty
        // result ends the method with no feedback to the user.
        List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        if (matches.isEmpty()) {/* do nothing. */
        } else {
            // targetedShareIntents is a list which would hold all the target
            // activities
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            for (final ResolveInfo info : matches) {
                Intent targeted = new Intent(Intent.ACTION_SEND_MULTIPLE);
                targeted.setType("text/plain");
                final ActivityInfo activityInfo = info.activityInfo;

                /*  set图片  */
                ArrayList<Uri> uris = new ArrayList<Uri>();
                File path_img = new File(ShareMethod.filepath_img);
                if (path_img != null) {
                    if (path_img.exists()) {// 有这个文件
                        boolean isFile = path_img.isFile();
                        if (isFile) {// 是文件
                            // The authority must match a FileProvider declared by the app, and
                            // getUriForFile throws IllegalArgumentException for a file outside its
                            // configured paths.
                            Uri u_img = FileProvider.getUriForFile(context, "com.ellelor.fileprovider", path_img);
                            uris.add(u_img);
                        }
                    }
                }

                Uri u_xls = FileProvider.getUriForFile(context, "com.ellelor.fileprovider", file);
                uris.add(u_xls);

                /* Content */
                targeted.putExtra(Intent.EXTRA_STREAM, uris);// 放入文件的URI
                targeted.putExtra(Intent.EXTRA_TEXT, mBodyText);// 设置邮件文本内容
                // Only these five mail packages are kept; a device whose mail apps are all
                // different gets the toast below.
                if (activityInfo.packageName.equals("com.android.email")
                        || activityInfo.packageName.equals("com.htc.android.mail")
                        || activityInfo.packageName.equals("com.google.android.gm")
                        || activityInfo.packageName.equals("com.lge.email")
                        || activityInfo.packageName.equals("com.samsung.android.email.composer")) {
                    targeted.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(targeted);
                    // Set after the add, yet it still applies, since the list holds this same
                    // intent object.
                    targeted.putExtra(Intent.EXTRA_EMAIL, new String[]{email_send});// 设置邮件地址
                }
            }

            // Create the Intent and title it
            Intent chooserIntent = null;
            if (targetedShareIntents.size() == 0) {
                Log.e(TAG, "targetedShareIntents size is 0");
                Toast.makeText(context, context.getResources().getString(R.string.showshare_toast), Toast.LENGTH_SHORT).show();
            } else {
                Log.e(TAG, "targetedShareIntents size is not 0");
                // The first kept intent becomes the chooser target and is removed so it is not
                // offered twice; with three kept apps, one is the target and two become initial
                // intents.
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
                        context.getResources().getString(R.string.showshare_choosetext));
            }

            if (chooserIntent != null) {
                // Adding the rest of allowed activities
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                try {
                    context.startActivity(chooserIntent);
                } catch (ActivityNotFoundException e) {
                    Log.e(TAG, "异常信息：" + e);
                    Toast.makeText(context, context.getResources().getString(R.string.showshare_toast), Toast.LENGTH_SHORT)
                            .show();
                }

            }
        }
    }

    /**
     * Builds CSV and text from shareBaseData, writes the CSV through ShareTools.StringToCSV, then
     * sends the text and any screenshot only to activities whose package name equals action.
     */
    public void shareByFaceTwitterEvernote(Context mContext, ShareBaseData shareBaseData, String measure_type,
                                           String action) {/* 邮件/推特/FB */
        String mBodyText = "";
        shareBaseData.share_CSV_Title(mContext);
        String data_value = shareBaseData.share_CSV(mContext);

        mBodyText = shareBaseData.share_TXT(mContext);

        // The CSV is written here for measure_type; the intents built below carry only the body
        // text and the screenshot.
        ShareTools.StringToCSV(mContext, data_value, measure_type);

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");

        PackageManager pm = mContext.getPackageManager();
        List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent, 0);
        if (matches.isEmpty()) {/* do nothing. */
        } else {
            // targetedShareIntents is a list which would hold all the target
            // activities
            List<Intent> targetedShareIntents = new ArrayList<Intent>();

            for (final ResolveInfo info : matches) {
                Intent targeted = new Intent(Intent.ACTION_SEND);
                targeted.setType("image/plain");
                final ActivityInfo activityInfo = info.activityInfo;

                /*  set图片  */
                File path_img = new File(ShareMethod.filepath_img);
                if (path_img != null) {
                    if (path_img.exists()) {// 有这个文件
                        boolean isFile = path_img.isFile();
                        if (isFile) {// 是文件
                            Uri u_img = FileProvider.getUriForFile(mContext, "com.ellelor.fileprovider", path_img);
                            targeted.putExtra(Intent.EXTRA_STREAM, u_img);// 放入文件的URI
                        }
                    }
                }

                /* Content */
                targeted.putExtra(Intent.EXTRA_TEXT, mBodyText);// 设置邮件文本内容
                // action is compared with package names, so it must be a package name; every
                // activity of that package gets its own intent.
                if (activityInfo.packageName.equals(action)) {
                    targeted.setPackage(activityInfo.packageName);
                    targetedShareIntents.add(targeted);
                    targeted.putExtra(Intent.EXTRA_EMAIL, "");// 设置邮件地址
                }
            }

            // Create the Intent and title it
            Intent chooserIntent = null;
            if (targetedShareIntents.size() == 0) {
                Log.e("", "targetedShareIntents size is 0");
                Toast.makeText(mContext, mContext.getResources().getString(R.string.showshare_toast), Toast.LENGTH_SHORT).show();
            } else {
                Log.e("", "targetedShareIntents size is not 0");
                chooserIntent = Intent.createChooser(targetedShareIntents.remove(0),
                        mContext.getResources().getString(R.string.showshare_choosetext));
            }
            if (chooserIntent != null) {
                // Adding the rest of allowed activities
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
                try {
                    mContext.startActivity(chooserIntent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.showshare_toast), Toast.LENGTH_SHORT).show();
                }
            }

        }
    }

}
