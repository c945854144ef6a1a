package com.quareto.chalingjie.account.changepaypwd;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class ChangePayPwdContract {

    interface View extends BaseView {
        void editPayment(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void editPayment(String pwd, String pwds);
    }
}
