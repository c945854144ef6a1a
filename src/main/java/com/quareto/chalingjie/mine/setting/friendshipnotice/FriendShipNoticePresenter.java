/*
 * Presenter for the notice activity; it adds no behaviour to the base implementation.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class FriendShipNoticePresenter extends BasePresenterImpl<FriendShipNoticeContract.View> implements FriendShipNoticeContract.Presenter {


}
