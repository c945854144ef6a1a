/*
 * Pairs each presenter request (manner, defaul, invite) with a view callback of the same name that
 * receives a result code and a message.
 */
package com.quareto.chalingjie.mine;

import com.quareto.chalingjie.letters.writenewletter.MailingWayBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class MineContract {

    interface View extends BaseView{
        void manner(int code, String msg, List<MailingWayBean> list);
        /**
         * position is handed back unchanged, so the view can find the entry that was chosen.
         */
        void defaul(int code, String msg,int position);
        void invite(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void manner();
        void defaul(String id, int position);
        void invite();
    }
}
