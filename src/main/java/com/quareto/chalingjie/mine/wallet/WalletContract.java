/*
 * Contract for the wallet screen: the presenter's requests return nothing, and replies reach the
 * view with code 1 for success and 0 for failure.
 */
package com.quareto.chalingjie.mine.wallet;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class WalletContract {

    interface View extends BaseView {
        void money(int code,String msg,String money);
        void record(int code,String msg,List<MoneyLog> list, int requestedPage);
    }

    interface Presenter extends BasePresenter<View> {
        void money();
        void record(int p);
    }


}
