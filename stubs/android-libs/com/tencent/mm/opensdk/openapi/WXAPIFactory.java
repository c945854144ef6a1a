// Stand-in for WeChat's open SDK class com.tencent.mm.opensdk.openapi.WXAPIFactory, which no
// registry serves. It answers unpaid: WeChat is not installed, so nothing can be sent. Only a test
// may set wxAppInstalled to true; a request is then taken as sent, and no pay result comes back.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXAPIFactory {

    public static boolean wxAppInstalled = false;

    public static IWXAPI createWXAPI(Context context, String appId) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                return wxAppInstalled;
            }

            @Override
            public boolean isWXAppInstalled() {
                return wxAppInstalled;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                return wxAppInstalled;
            }
        };
    }
}
