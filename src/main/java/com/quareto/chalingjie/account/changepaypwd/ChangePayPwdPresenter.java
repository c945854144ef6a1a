package com.quareto.chalingjie.account.changepaypwd;

import com.quareto.chalingjie.Urls;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.mvp.BasePresenterImpl;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class ChangePayPwdPresenter extends BasePresenterImpl<ChangePayPwdContract.View> implements ChangePayPwdContract.Presenter {

    @Override
    public void editPayment(String pwd, String pwds) {
        NetHelper.g().post(Urls.personal_editPayment, RequestModel.builder().keys("pwd", "pwds").values(pwd, pwds).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                // Refreshes the stored user so its payment field holds the new pay password.
                UserInfo.update(null);
                mView.editPayment(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.editPayment(0, msg);
            }
        });
    }
}
