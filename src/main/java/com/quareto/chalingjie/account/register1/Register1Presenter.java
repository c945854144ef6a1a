/*
 * Sends the two sign-up step one requests through NetHelper and reports each outcome to the
 * attached view. Success maps to status 1 with the server's message from ResultModel, failure to
 * status 0 with the failure message, so the activity can use one method per request for both
 * cases. The calls are asynchronous: each returns at once and the result arrives later through the
 * callback.
 */
package com.quareto.chalingjie.account.register1;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class Register1Presenter extends BasePresenterImpl<Register1Contract.View> implements Register1Contract.Presenter {

    @Override
    public void sendCode(String phone) {
        //发送短信验证码
        //	手机号、验证码类型（0注册）
        //成功需提示msg
        NetHelper.g().post(
                Urls.sendCode,
                RequestModel.builder()
                        .keys("phone", "type")
                        .values(phone, 0)
                        .build(), new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        // mView is used without a null check, so the view must still be attached
                        // when the response arrives.
                        mView.sendCode(1, resultModel.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.sendCode(0, msg);
                    }
                });
    }

    @Override
    public void appRegister(String phone, String pwd, String pwds, String code) {
        //注册
        NetHelper.g().post(
                Urls.appRegister,
                RequestModel.builder()
                        .keys("phone", "pwd", "pwds", "code")
                        .values(phone, pwd, pwds, code)
                        .build(), new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        // Status 1 here is what makes the activity move on to Register2Activity;
                        // the phone and password sent are not returned through this call.
                        mView.appRegister(1, resultModel.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // The callback's own code is dropped; the view only sees 0 and the
                        // message.
                        mView.appRegister(0, msg);
                    }
                });

    }

}
