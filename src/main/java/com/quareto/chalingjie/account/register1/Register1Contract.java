/*
 * Declares the two-way interface for sign-up step one: the presenter sends code and register
 * requests, and the view receives each outcome as a status code and message.
 */
package com.quareto.chalingjie.account.register1;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

//注册步骤一
public class Register1Contract {

    interface View extends BaseView {
        void sendCode(int code, String string);

        void appRegister(int code, String string);
    }

    interface Presenter extends BasePresenter<View> {
        //发送验证码
        void sendCode(String phone);

        void appRegister(String phone, String pwd, String pwds, String code);
    }
}
