/*
 * Declares the view and presenter interfaces for writing a letter. Each Presenter request has a
 * View callback of the same name that reports its outcome. In the shown presenter the callback
 * gets code 1 on success and 0 on failure.
 */
package com.quareto.chalingjie.letters.writenewletter;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class WriteNewLetterContract {
    interface View extends BaseView {
        void manner(int code, String msg, List<MailingWayBean> beans);
        void addre(int code, String msg, List<MsgModelData> list);
        void addSend(int code, String msg, String hint, int type, String data);
        void replyPost(int code, String msg, int type, String data);
        /**
         * where is handed back unchanged from the number request, so the view can tell which
         * caller triggered it.
         */
        void number(int code, String msg, String hint, int where);
    }

    interface Presenter extends BasePresenter<View> {
        void manner();
        void addre(String id);
        void addSend(String mailing, String receive_address_id, int type, String content);

        void replyPost(String content, String mailid, int type, String mailling_type);

        void number(String mailid, String number, int type, int where);
    }
}
