/*
 * Declares the callbacks between the settings screen and its presenter: set loads all three
 * switches, while setting changes one and reports back which one.
 */
package com.quareto.chalingjie.mine.setting;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class SettingContract {
    interface View extends BaseView {
        void set(int what, String msg, Setting data);

        void setting(int what, String msg, int type, int check);
    }

    interface Presenter extends BasePresenter<View> {
        void set();

        void setting(int type, int check);
    }
}
