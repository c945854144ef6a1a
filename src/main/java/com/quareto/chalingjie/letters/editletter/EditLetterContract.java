/*
 * Declares the edit screen's two exchanges: fetching a letter's thread with look, and posting the
 * edited text with editBouncePost. Each is answered through the matching view method with a result
 * flag.
 */
package com.quareto.chalingjie.letters.editletter;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class EditLetterContract {

    interface View extends BaseView {
        void editBouncePost(int res, String msg);

        void look(int res, String msg, List<MsgModelData> list);
    }

    interface Presenter extends BasePresenter<View> {
        void editBouncePost(String mailId, String type, String content);

        void look(String mailId);
    }

}
