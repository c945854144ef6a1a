package com.quareto.chalingjie.account.login;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class LoginContract {

    interface View extends BaseView {
        void login(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void login(String phone, String pwd);
    }
}
