/*
 * Posts the thread lookup and the edit submission for a bounced letter, and reports each outcome
 * to the view: res 1 from onSuccess, 0 from onFailure. On failure, look still passes an empty,
 * non-null list, so the view can handle both outcomes the same way. The server's message text, or
 * the failure text, is passed through for the toast.
 */
package com.quareto.chalingjie.letters.editletter;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class EditLetterPresenter extends BasePresenterImpl<EditLetterContract.View> implements EditLetterContract.Presenter {

    @Override
    public void look(String mailId) {

        // The letter id goes under key "mailid"; the reply is parsed as a list of MsgModelData
        // rows.
        NetHelper.g().post(Urls.bounce_look, RequestModel.builder().keys("mailid").values(mailId).build(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        mView.look(1, resultModel.getMsg(), resultModel.getList(MsgModelData.class));
                    }

                    @Override
                    public void onFailure(int code, String s) {
                        super.onFailure(code, s);
                        mView.look(0, s, new ArrayList<>());
                    }
                });
    }

    @Override
    public void editBouncePost(String mailId, String type, String content) {

        // Keys and values are paired in order: mailid, type, content.
        NetHelper.g().post(Urls.bounce_editBouncePost, RequestModel.builder().keys("mailid", "type", "content")
                        .values(mailId, type, content).build(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        mView.editBouncePost(1, resultModel.getMsg());
                    }

                    @Override
                    public void onFailure(int code, String s) {
                        super.onFailure(code, s);
                        mView.editBouncePost(0, s);
                    }
                });
    }
}
