/*
 * Posts the change-phone requests through NetHelper and reports each outcome to the bound view: 1
 * with the server's message on success, 0 with the error text on failure. Both methods return at
 * once, and the view hears back later from the callback.
 */
package com.quareto.chalingjie.account.changephone;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class ChangePhonePresenter extends BasePresenterImpl<ChangePhoneContract.View> implements ChangePhoneContract.Presenter {
    @Override
    public void code(String phone) {
        // Keys and values are paired by position, so "phone" takes the phone argument and "type"
        // takes 4; both lists must stay in the same order.
        NetHelper.g().post(Urls.sendCode, RequestModel.builder().keys("phone", "type").values(phone, 4).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // The base handling runs first, then the view is told the result.
                super.onSuccess(resultModel);
                mView.code(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                mView.code(0, errMsg);
            }
        });
    }

    @Override
    public void phonePost(String phone, String code) {
        // Sends the phone and code as given; the code is not checked here before the request.
        NetHelper.g().post(Urls.personal_phonePost, RequestModel.builder().keys("phone", "code").values(phone, code).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.phonePost(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                mView.phonePost(0, errMsg);
            }
        });
    }
}
