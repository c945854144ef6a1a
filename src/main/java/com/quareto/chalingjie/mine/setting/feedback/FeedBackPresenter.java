/*
 * Posts the feedback text to Urls.personal_advice as the single field "content". A success gives
 * the view advice(1, server msg), and a failure gives it advice(0, failure msg).
 */
package com.quareto.chalingjie.mine.setting.feedback;

import com.quareto.chalingjie.Urls;
import com.quareto.chalingjie.mvp.BasePresenterImpl;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class FeedBackPresenter extends BasePresenterImpl<FeedBackContract.View> implements FeedBackContract.Presenter {

    @Override
    public void advice(String content) {
        NetHelper.g().post(Urls.personal_advice, RequestModel.builder().keys("content").values(content).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.advice(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // The failure's own code is dropped, so the view only learns 0 and the message.
                mView.advice(0, msg);
            }
        });
    }
}
