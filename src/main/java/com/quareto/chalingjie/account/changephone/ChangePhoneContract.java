/*
 * Pairs each presenter request with a view callback that takes a result, 1 for success or 0 for
 * failure as the presenter sends it, and a message.
 */
package com.quareto.chalingjie.account.changephone;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class ChangePhoneContract {

    interface View extends BaseView {

        void code(int i, String s);
        void phonePost(int i, String s);
    }


    interface Presenter extends BasePresenter<View> {
        void code(String s);
        void phonePost(String s, String s1);
    }


}
