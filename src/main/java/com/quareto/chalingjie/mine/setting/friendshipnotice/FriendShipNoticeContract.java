/*
 * Pairs the notice activity's view with its presenter; neither interface adds anything to the base
 * contracts.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class FriendShipNoticeContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
