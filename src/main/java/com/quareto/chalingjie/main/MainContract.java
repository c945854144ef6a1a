/*
 * Pairs the main screen's presenter, which issues three parameterless requests, with an empty view
 * interface.
 */
package com.quareto.chalingjie.main;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class MainContract {

    interface Presenter extends BasePresenter<View> {
        void dabiao();

        void deltishi();

        void statement();

    }

    interface View extends BaseView {

    }
}
