package com.quareto.chalingjie.mine.setting.friendship;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

/**
 * Holds no requests; the two FriendShipFragment pages load the data.
 */
public class FriendshipPresenter extends BasePresenterImpl<FriendshipContract.View> implements FriendshipContract.Presenter {

}
