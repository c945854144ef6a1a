/*
 * Pairs the presenter call advice(content) with the view callback advice(code, msg); the presenter
 * passes 1 on success and 0 on failure.
 */
package com.quareto.chalingjie.mine.setting.feedback;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class FeedBackContract {

    interface View extends BaseView {
        void advice(int code, String msg);
    }

    interface Presenter extends BasePresenter<View> {
        void advice(String content);
    }
}
