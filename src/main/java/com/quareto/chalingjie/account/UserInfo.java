package com.quareto.chalingjie.account;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.blankj.utilcode.util.EncryptUtils;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.ACache;

/**
 * The signed-in user, kept as JSON in ACache so it survives a restart and a cache clear.
 * payment is the pay password's MD5 (hex), empty when none is set.
 */
public class UserInfo {

    private static final String USER_KEY = "userInfo";

    private String token;
    private String hint;
    private String nickname;
    private String phone;
    private String portrait;
    private String acquiescent;
    private int is_address;
    private String payment;

    /**
     * The stored user, or an empty one when none is stored.
     */
    public static UserInfo get() {
        UserInfo userInfo = JSON.parseObject(ACache.get().getAsString(USER_KEY), UserInfo.class);
        return userInfo == null ? new UserInfo() : userInfo;
    }

    public static void set(UserInfo userInfo) {
        ACache.get().put(USER_KEY, JSON.toJSONString(userInfo));
    }

    /**
     * Fetches the user from the server and stores it, keeping the stored token. cb may be null.
     */
    public static void update(final CallBack cb) {
        NetHelper.g().post(Urls.personal_userinfo, RequestModel.builder().build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                UserInfo userInfo = resultModel.get(UserInfo.class);
                userInfo.setToken(get().getToken());
                set(userInfo);
                if (cb != null) cb.onSuccess(userInfo);
            }

            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                if (cb != null) cb.onFaild(msg);
            }
        });
    }

    /**
     * Whether the MD5 of the entered pay password matches the stored one.
     */
    public static boolean checkPayPwd(String pwd) {
        return EncryptUtils.encryptMD5ToString(pwd).equalsIgnoreCase(get().getPayment());
    }

    @JSONField(serialize = false)
    public boolean isHasPayPwd() {
        return !TextUtils.isEmpty(payment);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPortrait() {
        return portrait;
    }

    public void setPortrait(String portrait) {
        this.portrait = portrait;
    }

    public String getAcquiescent() {
        return acquiescent;
    }

    public void setAcquiescent(String acquiescent) {
        this.acquiescent = acquiescent;
    }

    public int getIs_address() {
        return is_address;
    }

    public void setIs_address(int is_address) {
        this.is_address = is_address;
    }

    public String getPayment() {
        return payment;
    }

    public void setPayment(String payment) {
        this.payment = payment;
    }

    public interface CallBack {
        void onSuccess(UserInfo userInfo);

        void onFaild(String msg);
    }
}
