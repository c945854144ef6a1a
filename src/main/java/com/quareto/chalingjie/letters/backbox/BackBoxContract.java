/*
 * Pairs the bounced-letter screen's view callbacks with its presenter requests. Each request comes
 * back through the view method of the same name, with a result flag.
 */
package com.quareto.chalingjie.letters.backbox;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class BackBoxContract {

    interface View extends BaseView {
        void del(int res, String msg, int position);

        void bounce(int res, String msg, List<BackMsgBean> list, int p);
    }

    interface Presenter extends BasePresenter<View> {
        void del(String mailId, int position);

        void bounce(int p);
    }

}
