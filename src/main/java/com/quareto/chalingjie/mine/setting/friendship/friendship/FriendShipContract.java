/*
 * Declares the interfaces that join the friendship list screen and its presenter: the presenter
 * sends list, pay and reach requests, and the view gets back an int result, a message and, for
 * lists, the beans and page.
 */
package com.quareto.chalingjie.mine.setting.friendship.friendship;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class FriendShipContract {

    interface Presenter extends BasePresenter<View> {
        void friendship(int status, int page);

        /**
         * type picks how to pay: 1 pays from balance, 2 through Alipay, 3 through WeChat, matching
         * the presenter's branches.
         */
        void look(String mailid, String money, int type);

        void reach(String mailid);

        void initPay();

    }


    interface View extends BaseView {
        void friendship(int result, String msg, List<FriendShipBean> friendShipBeans, int page);

        void look(int result, String msg);

        void reach(int result, String msg);
    }
}
