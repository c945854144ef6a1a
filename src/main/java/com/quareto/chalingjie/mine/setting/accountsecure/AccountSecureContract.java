package com.quareto.chalingjie.mine.setting.accountsecure;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class AccountSecureContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
