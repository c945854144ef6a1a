package com.quareto.chalingjie.wxapi.utils.paytool;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands the server's pay orders to Alipay's and WeChat's SDKs. The screen that called init last
 * gets the results, on the main thread.
 */
public class PayUtils {

    /**
     * WeChat open platform app id the app registers with.
     */
    private static final String WX_APP_ID = "wx_app_id";

    private static final PayUtils instance = new PayUtils();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AppCompatActivity activity;
    private PayCallback callback;

    public static PayUtils get() {
        return instance;
    }

    public void init(AppCompatActivity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * Pays the server's order string through Alipay; resultStatus 9000 is paid, 6001 cancelled,
     * anything else failed.
     */
    public void payOrderAli(final String order) {
        final PayTask payTask = new PayTask(activity);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = payTask.payV2(order, true);
                final String status = result.get("resultStatus");
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if ("9000".equals(status)) {
                            callback.onPaySuccess("支付成功");
                        } else if ("6001".equals(status)) {
                            callback.onPayFailed("支付已取消");
                        } else {
                            callback.onPayError("支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Sends the server's WeChat pay parameters (JSON: appid, partnerid, prepayid, noncestr,
     * timestamp, package, sign) to WeChat; WeChat reports the outcome itself.
     */
    public void payOrderWX(String params) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        if (!api.isWXAppInstalled()) {
            // posted, so the caller's own toast of the order message comes first and this one is seen
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onPayError("请先安装微信");
                }
            });
            return;
        }
        api.registerApp(WX_APP_ID);
        JSONObject json = JSON.parseObject(params);
        PayReq req = new PayReq();
        req.appId = json.getString("appid");
        req.partnerId = json.getString("partnerid");
        req.prepayId = json.getString("prepayid");
        req.nonceStr = json.getString("noncestr");
        req.timeStamp = json.getString("timestamp");
        req.packageValue = json.getString("package");
        req.sign = json.getString("sign");
        api.sendReq(req);
    }

    public interface PayCallback {
        void onPaySuccess(String message);

        void onPayFailed(String message);

        void onPayError(String message);
    }
}
