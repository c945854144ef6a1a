/*
 * Pairs the splash screen's view and presenter types; both interfaces add nothing beyond the base
 * contracts.
 */
package com.quareto.chalingjie.splash;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class SplashContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
