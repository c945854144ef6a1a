/*
 * Pairs each presenter request with a view callback of the same name: retrieve(number, page) is
 * answered by View.retrieve, and penfriend(mailId, payType) by View.penfriend, which initpay's
 * payment callbacks also use.
 */
package com.quareto.chalingjie.mine.setting.getbackfriend;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class GetbackFriendContract {
    interface Presenter extends BasePresenter<View> {
        /**
         * 找回笔友
         * @param number
         * @param page
         */
        void retrieve(String number, int page);

        /**
         * 支付找回笔友
         */
        void penfriend(String mailId, int payType);

        void initpay();
    }

    interface View extends BaseView {
        void retrieve(int state, String msg, List<PenFriendBean> data, int page);

        void penfriend(int state, String msg);
    }
}
