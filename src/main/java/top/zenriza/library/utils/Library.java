/*
 * Holds process-wide library setup. init must run first with the Application, because it hands it
 * to Utils and applies the dialog style, and getContext later reads it back through Utils. The
 * HTTP debug flag and the login callback are kept here as static settings for other code to set
 * and read.
 */
package top.zenriza.library.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.kongzue.dialog.util.DialogSettings;
import com.tencent.bugly.crashreport.CrashReport;

public class Library {
    
    private static boolean showHttpDebugNotification;
    
    private static CallBack callBack;
    
    public static boolean isShowHttpDebugNotification() {
        return showHttpDebugNotification;
    }
    
    public static void setShowHttpDebugNotification(boolean showHttpDebugNotification) {
        Library.showHttpDebugNotification = showHttpDebugNotification;
    }
    
    public static CallBack getCallBack() {
        return callBack;
    }
    
    public static void setCallBack(CallBack callBack) {
        Library.callBack = callBack;
    }
    
    public interface CallBack {
        void onNeedLogin(String msg);
    }
    
    //库最先初始化
    public static void init(Context context) {
        // The cast requires an Application instance; passing an Activity or any other Context
        // throws ClassCastException.
        Utils.init((Application) context);
        initDialog();
    }
    
    public static void initBugly(Context context, String id, boolean debug) {
        // The application context is used rather than the given one, so an Activity passed in is
        // not handed on to the crash reporter.
        CrashReport.initCrashReport(context.getApplicationContext(), id, debug);
    }
    
    //主题初始化
    private static void initDialog() {
        DialogSettings.isUseBlur = false;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        DialogSettings.tipTheme = DialogSettings.THEME.DARK;
        DialogSettings.cancelable = true;
        DialogSettings.cancelableTipDialog = true;
        DialogSettings.DEBUGMODE = true;
    }
    
    public static Context getContext() {
        return Utils.getApp();
    }
}
