// Stand-in for WeChat's open SDK interface com.tencent.mm.opensdk.openapi.IWXAPI, which no
// registry serves. Its stand-in implementation (WXAPIFactory) answers unpaid: WeChat is not
// installed.
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);
}
