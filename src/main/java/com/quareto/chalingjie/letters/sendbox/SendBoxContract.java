/*
 * Pairs the sent-box screen with its presenter. The presenter runs the list and delete requests,
 * and the view gets each result with action 1 for success or 0 for failure.
 */
package com.quareto.chalingjie.letters.sendbox;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class SendBoxContract {
    interface View extends BaseView {
        void send(int action, String msg,  List<MsgModelData> list, int page);

        void send(int action, String msg,  String info);

        void del(int action, String msg, int position);
    }

    interface Presenter extends BasePresenter<View> {
        void send(String number, int page);

        void del(String mailid, int position);
    }
}
