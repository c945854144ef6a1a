/*
 * Pairs the profile screen's view and presenter types; neither declares a method, since the
 * activity sends its own requests.
 */
package com.quareto.chalingjie.mine.userinfo;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class UserInfoContract {


    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }


}
