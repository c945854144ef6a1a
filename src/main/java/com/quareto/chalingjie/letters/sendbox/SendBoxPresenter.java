/*
 * Sends the sent-box list and delete requests for SendBoxFragment and reports each result back to
 * it. The action flag is 1 for success and 0 for failure. The page or position the view passed in
 * is echoed back unchanged.
 */
package com.quareto.chalingjie.letters.sendbox;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class SendBoxPresenter extends BasePresenterImpl<SendBoxContract.View> implements SendBoxContract.Presenter {
    @Override
    public void send(String number, int page) {
        NetHelper.g().post(Urls.send, RequestModel.builder().keys("number", "p").values(number, page).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                mView.send(1, result.getMsg(), result.getList(MsgModelData.class), page);
            }

            @Override
            public void onFailure(int code, String msg) {
                // Failure sends an empty list instead of null. The view rebinds it with the
                // requested page, just as it does on success.
                mView.send(0, msg, new ArrayList<MsgModelData>(), page);
            }
        });
    }

    @Override
    public void del(String mailid, int position) {
        // The list position is posted under "p" next to the mail id and is also handed back to the
        // view. That lets the view remove the same row.
        NetHelper.g().post(Urls.send_del, RequestModel.builder().keys("mailid", "p").values(mailid, position).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                mView.del(1, result.getMsg(), position);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.del(0, msg, position);
            }
        });
    }
}
