/*
 * Adds nothing of its own: all behaviour comes from BasePresenterImpl, typed to
 * AccountSecureContract.View.
 */
package com.quareto.chalingjie.mine.setting.accountsecure;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class AccountSecurePresenter extends BasePresenterImpl<AccountSecureContract.View> implements AccountSecureContract.Presenter {

}
