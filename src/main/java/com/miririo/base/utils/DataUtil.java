/*
 * Static helpers for string emptiness checks, phone-number and number formatting, dp and pixel
 * conversion, and relative time text. They also cover network and service status, the app version
 * code, request parameters, and capturing and saving view screenshots. The only shared state is
 * IS_SECRET, a public mutable static flag.
 */
package com.miririo.base.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * 数据、尺寸、时间、网络等工具
 */
public class DataUtil {

    /** 反馈是否匿名 */
    public static boolean IS_SECRET;

    /** 空：null 或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 空：null、只有空白，或服务器返回的 "null" */
    public static boolean isSpecialEmpty(String str) {
        // isEmpty runs first, so str.trim() is never reached with null. Example: " NULL " counts
        // as empty.
        return isEmpty(str) || "null".equalsIgnoreCase(str.trim());
    }

    /** 为空时取默认值 */
    public static String getString(String str, String defaultStr) {
        return isSpecialEmpty(str) ? defaultStr : str;
    }

    /** 手机号：1 开头的 11 位数字，第二位 3-9 */
    public static boolean isMobileNO(String mobile) {
        // Example: "13812345678" matches, while "12812345678" fails on its second digit. Null
        // returns false without reaching the regex.
        return mobile != null && Pattern.matches("^1[3-9]\\d{9}$", mobile);
    }

    /** 保留两位小数（四舍五入） */
    public static String doubleDigits(double value) {
        // Locale.US keeps the decimal separator as '.'. Examples: 2.5 gives "2.50" and 3.14159
        // gives "3.14".
        return String.format(Locale.US, "%.2f", value);
    }

    public static int dip2px(Context context, double dpValue) {
        // Adding 0.5 before truncating rounds positive results. Example: 10 dp at density 2.75 is
        // 27.5 + 0.5, truncated to 28 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dp(Context context, float pxValue) {
        // Example: 100 px at density 2.75 is 36.36 + 0.5, truncated to 36 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** 屏幕宽度（像素） */
    public static int ScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** 当前时间 yyyy-MM-dd HH:mm:ss */
    public static String timeStampChangeStandardTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /**
     * 两个时间相差多久：刚刚、N分钟前、N小时前、N天前；时间无法解析时原样返回开始时间
     */
    public static String dateDiff(String startTime, String endTime, String format) {
        SimpleDateFormat sd = new SimpleDateFormat(format, Locale.CHINA);
        long diff;
        try {
            // Both strings must match format. A null argument surfaces as a NullPointerException
            // and is handled like a parse failure.
            diff = sd.parse(endTime).getTime() - sd.parse(startTime).getTime();
        } catch (ParseException | NullPointerException e) {
            return startTime;
        }
        // Integer division truncates. 59 seconds gives "刚刚", 150 minutes gives "2小时前" and 4620
        // minutes gives "3天前". An end time before the start gives a negative count, which also
        // returns "刚刚".
        long minutes = diff / (1000 * 60);
        if (minutes < 1) {
            return "刚刚";
        } else if (minutes < 60) {
            return minutes + "分钟前";
        } else if (minutes < 60 * 24) {
            return minutes / 60 + "小时前";
        }
        return minutes / (60 * 24) + "天前";
    }

    /** 网络是否可用 */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** 服务是否在运行 */
    public static boolean isServiceWork(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Checks at most 100 running services and compares full class names, so serviceName must
        // be fully qualified.
        List<ActivityManager.RunningServiceInfo> list = manager.getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : list) {
            if (info.service.getClassName().equals(serviceName)) {
                return true;
            }
        }
        return false;
    }

    /** 当前应用的版本号 */
    public static int getAppVersionName(Context context) {
        try {
            // Returns the integer versionCode. If the lookup fails, it prints the stack trace and
            // returns 0.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** 把参数放进请求 */
    public static void requestDateContrl(Map<String, String> map, Request<String> request) {
        request.add(map);
    }

    /** View 截图 */
    public static Bitmap getViewBitmap(View view) {
        // The view must already be laid out. A zero width or height makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** 图片保存到相册，返回保存的文件（失败为 null） */
    public static File saveImageToGallery(Context context, Bitmap bitmap) {
        // The target is the Pictures folder under the external storage root. If it does not exist
        // and cannot be created, the method returns null.
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        // try-with-resources closes the stream even on failure. Quality 100 is the
        // least-compressed JPEG setting.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        // The media-scan broadcast lets gallery apps list the new file.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file;
    }
}
