/*
 * Gates Android logging behind one static switch: each method writes through Log only while
 * isDebug is true, either under the fixed tag or under a tag the caller gives.
 */
package top.zenriza.library.utils;

import android.util.Log;

/**
 * 自定义Log
 *
 */
public class L {
    // 日志开关，默认开启
    public static boolean isDebug = true;
    private static final String TAG = "log";

    /**
     * Throwing here keeps the class static-only, so even a constructor call made by reflection
     * fails.
     */
    private L() {
        super();
        
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    public static void i(String str) {
        // isDebug is read on every call, so setting it to false at runtime silences all later
        // calls at once.
        if (isDebug)
            Log.i(TAG, str);
    }

    public static void d(String str) {
        if (isDebug)
            Log.d(TAG, str);
    }

    public static void e(String str) {
        if (isDebug)
            Log.e(TAG, str);
    }

    public static void v(String str) {
        if (isDebug)
            Log.v(TAG, str);
    }

    // 下面四个是自定义tag的函数
    public static void i(String tag, String str) {
        if (isDebug)
            Log.i(tag, str);
    }

    public static void d(String tag, String str) {
        if (isDebug)
            Log.d(tag, str);
    }

    public static void e(String tag, String str) {
        if (isDebug)
            Log.e(tag, str);
    }

    public static void v(String tag, String str) {
        if (isDebug)
            Log.v(tag, str);
    }
}
