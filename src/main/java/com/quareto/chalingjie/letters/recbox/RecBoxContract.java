/*
 * Declares the presenter and view halves of the list screen. Presenter requests addressee, del and
 * rec_notify each answer through a View callback of the same name that carries a result code and
 * message; initpay has no callback.
 */
package com.quareto.chalingjie.letters.recbox;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class RecBoxContract {
    interface Presenter extends BasePresenter<View> {
        void addressee(String number, int page);

        void del(String id, int position);

        void rec_notify(String type);

        void initpay();
    }

    interface View extends BaseView {
        void addressee(int code, String msg, List<MsgModelData> list, int requestedPage);

        void del(int code, String msg, int position);

        void rec_notify(int code, String msg, boolean flag);
    }
}
