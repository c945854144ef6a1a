/*
 * Sends the three "mine" requests by POST through NetHelper and reports each back to the view as
 * code 1 on success or 0 on failure, along with the message. manner and invite send no parameters
 * and defaul sends an id. On success, invite also copies a returned url to the clipboard.
 */
package com.quareto.chalingjie.mine;

import com.quareto.chalingjie.letters.writenewletter.MailingWayBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.ClipboardUtils;

/**
 * 我的
 */
public class MinePresenter extends BasePresenterImpl<MineContract.View> implements MineContract.Presenter {


    @Override
    public void manner() {
        NetHelper.g().post(Urls.personal_manner, RequestModel.builder().build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                mView.manner(1, model.getMsg(), model.getList(MailingWayBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // Failure passes an empty list rather than null; the view ignores the list for
                // code 0.
                mView.manner(0, msg, new ArrayList<MailingWayBean>());
            }
        });
    }

    @Override
    public void defaul(String id, int position) {
        // Only the key "id" is sent; position stays local and is passed back unchanged in both
        // outcomes.
        NetHelper.g().post(Urls.personal_defaul, RequestModel.builder().keys("id").values(id).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                mView.defaul(1, model.getMsg(),position);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.defaul(0, msg,position);
            }
        });
    }

    @Override
    public void invite() {
        NetHelper.g().post(Urls.personal_invite, RequestModel.builder().build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                // The "url" field of the reply's JSON object is copied before the view is told, so
                // the link is already on the clipboard when the message shows.
                ClipboardUtils.copyText(model.getJSONObject().getString("url"));
                mView.invite(1, model.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.invite(0,msg);
            }
        });
    }
}
