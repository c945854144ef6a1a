/*
 * Sends the notice-page requests and reports each outcome to the view: state 1 with the server's
 * message on success, and state 0 with the failure message otherwise. inform posts the type as
 * "type" and the page as "p". agree posts the choice as "type" and the notice id as "mailid", then
 * hands the type and row position back so the view can update that row.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice.friendshipnoticechild;

import com.quareto.chalingjie.mine.setting.friendshipnotice.FriendShipNotice;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class FriendShipNoticeChildPresenter extends BasePresenterImpl<FriendShipNoticeChildContract.View> implements FriendShipNoticeChildContract.Presenter {

    @Override
    public void inform(final int type, final int page) {
        NetHelper.g().post(Urls.personal_inform, RequestModel.builder().keys("type", "p").values(type, page).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // Sends the parsed notice list with the same page number that was requested.
                mView.inform(1, result.getMsg(), result.getList(FriendShipNotice.class), page);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // On failure the view still gets a fresh empty list, so it can handle a failure
                // like an empty page.
                mView.inform(0, msg, new ArrayList<FriendShipNotice>(), page);
            }
        });
    }

    @Override
    public void agree(String id, final int type, final int position) {
        NetHelper.g().post(Urls.personal_agree, RequestModel.builder().keys("type", "mailid").values(type, id).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // Echoes type and position from the request; the view uses them to choose the row
                // and its new status.
                mView.agree(1, result.getMsg(), type, position);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.agree(0, msg, type, position);
            }
        });
    }
}
