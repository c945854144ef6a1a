/*
 * Contract for one notice page. Presenter methods start requests. View methods get results with
 * state 1 for success and 0 for failure, along with the request's page, type and position.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice.friendshipnoticechild;

import com.quareto.chalingjie.mine.setting.friendshipnotice.FriendShipNotice;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class FriendShipNoticeChildContract {


    interface View extends BaseView {

        void inform(int state, String msg, List<FriendShipNotice> list, int pageNum);//通知列表

        void agree(int state, String msg, int type, int position);//同意/拒绝
    }

    interface Presenter extends BasePresenter<View> {
        void inform(int type, int pageNum);//通知列表

        void agree(String id, int type, int position);//同意/拒绝
    }

}
