/*
 * Declares the two sides of the recharge screen: the presenter sets up payment and starts a
 * top-up, and the view receives a result code and message.
 */
package com.quareto.chalingjie.mine.wallet.recharge;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class RechargeContract {
    interface View extends BaseView {
        void add_balance(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void add_balance(String money, int type);
        void initPay();
    }
}
