package com.quareto.chalingjie.account.login;

import com.quareto.chalingjie.Urls;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.mvp.BasePresenterImpl;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.Token;

public class LoginPresenter extends BasePresenterImpl<LoginContract.View> implements LoginContract.Presenter {

    @Override
    public void login(String phone, String pwd) {
        NetHelper.g().post(Urls.login, RequestModel.builder().keys("phone", "pwd").values(phone, pwd).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                UserInfo userInfo = resultModel.get(UserInfo.class);
                UserInfo.set(userInfo);
                Token.set(userInfo.getToken());
                mView.login(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.login(0, msg);
            }
        });
    }
}
