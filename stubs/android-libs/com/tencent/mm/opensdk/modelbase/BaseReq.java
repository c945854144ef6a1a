// Stand-in for WeChat's open SDK class com.tencent.mm.opensdk.modelbase.BaseReq, which no
// registry serves: the base of requests sent through IWXAPI.sendReq. The SDK stand-in answers
// unpaid (WeChat is not installed).
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}
