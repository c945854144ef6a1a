/*
 * Both interfaces are empty, so the friendship screen uses only what BaseView and BasePresenter
 * declare.
 */
package com.quareto.chalingjie.mine.setting.friendship;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class FriendshipContract {

    interface View extends BaseView {

    }

    interface Presenter extends BasePresenter<View> {

    }
}
