/*
 * Sends the bounced-letter list and delete requests and turns each reply into a view callback,
 * with res 1 on success or 0 on failure. The page number and row position passed in are echoed
 * back unchanged, so the fragment can match each reply to the page or row it asked about.
 */
package com.quareto.chalingjie.letters.backbox;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class BackBoxPresenter extends BasePresenterImpl<BackBoxContract.View> implements BackBoxContract.Presenter {

    @Override
    public void bounce(int p) {

        // The page goes under key "p". On failure the view is still called, with an empty list and
        // the error text, so the list state is updated either way.
        NetHelper.g().post(Urls.bounce_bounce, RequestModel.builder().keys("p").values(p).build(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        mView.bounce(1, resultModel.getMsg(), resultModel.getList(BackMsgBean.class), p);
                    }

                    @Override
                    public void onFailure(int code, String s) {
                        super.onFailure(code, s);
                        mView.bounce(0, s, new ArrayList<>(), p);
                    }
                });
    }

    @Override
    public void del(String mailId, int position) {

        // The letter id goes under key "mailid". position is not sent; it is only carried back to
        // the view.
        NetHelper.g().post(Urls.bounce_del, RequestModel.builder().keys("mailid").values(mailId).build(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel resultModel) {
                        super.onSuccess(resultModel);
                        mView.del(1, resultModel.getMsg(), position);
                    }

                    @Override
                    public void onFailure(int code, String s) {
                        super.onFailure(code, s);
                        mView.del(0, s, position);
                    }
                });
    }
}
