/*
 * Presenter for the help screen; all its behaviour comes from the shared base presenter.
 */
package com.quareto.chalingjie.mine.setting.help;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class HelpPresenter extends BasePresenterImpl<HelpContract.View> implements HelpContract.Presenter {
}
