// Stand-in for WeChat's open SDK class com.tencent.mm.opensdk.modelpay.PayReq, which no registry
// serves: a pay request's parameters. The SDK stand-in answers unpaid (WeChat is not installed).
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
