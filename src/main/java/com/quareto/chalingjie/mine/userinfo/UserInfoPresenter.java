/*
 * Presenter for the profile screen; all its behaviour comes from the shared base presenter.
 */
package com.quareto.chalingjie.mine.userinfo;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContract.View> implements UserInfoContract.Presenter {
}
