/*
 * Pairs the help screen's view and presenter types; neither adds any method to its base.
 */
package com.quareto.chalingjie.mine.setting.help;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class HelpContract {

    interface View extends BaseView{}

    interface Presenter extends BasePresenter<View> {}

}
