/*
 * Posts the list and payment requests through NetHelper and reports results to the view. retrieve
 * sends the number and page as "p", and returns the parsed list with state 1, or an empty list
 * with state 0, echoing the requested page either way. penfriend sends the id and pay type. For
 * balance payment it reports the server message directly; for Alipay and WeChat it passes the
 * response data to PayUtils, whose outcome arrives through the callback registered in initpay.
 */
package com.quareto.chalingjie.mine.setting.getbackfriend;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.wxapi.utils.paytool.PayUtils;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class GetbackFriendPresenter extends BasePresenterImpl<GetbackFriendContract.View> implements GetbackFriendContract.Presenter {
    @Override
    public void retrieve(String number, int page) {
        NetHelper.g().post(Urls.personal_retrieve, RequestModel.builder()
                .keys("number", "p")
                .values(number, page)
                .build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // The requested page is passed back unchanged, so the view knows which page this
                // data fills.
                mView.retrieve(1, result.getMsg(), result.getList(PenFriendBean.class), page);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // On failure the view gets an empty list rather than null.
                mView.retrieve(0, msg, new ArrayList<>(), page);
            }
        });
    }

    @Override
    public void penfriend(String mailId, int payType) {
        NetHelper.g().post(Urls.personal_penfriend, RequestModel.builder()
                        .keys("mailid", "type")
                        .values(mailId, payType)
                        .build(),
                new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel result) {
                        super.onSuccess(result);
                        // Only balance payment reports success here. Types 2 and 3 wait for the
                        // PayUtils callback, and any other type value produces no view callback on
                        // success.
                        if (payType == 1) {
                            mView.penfriend(1, result.getMsg());
                        }
                        if (payType == 2) {
                            // 支付宝支付
                            PayUtils.get().payOrderAli(result.getData());
                        }
                        if (payType == 3) {
                            // 微信支付
                            PayUtils.get().payOrderWX(result.getData());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // A request failure is reported as state 0 for every pay type.
                        mView.penfriend(0, msg);
                    }
                });
    }

    @Override
    public void initpay() {
        // Casts the view's context to AppCompatActivity, so the view must be one; every pay
        // outcome is mapped to penfriend with state 1 for success and 0 for failure or error.
        PayUtils.get().init((AppCompatActivity) mView.getContext(), new PayUtils.PayCallback() {
            @Override
            public void onPaySuccess(String msg) {
                mView.penfriend(1, msg);
            }

            @Override
            public void onPayFailed(String msg) {
                mView.penfriend(0, msg);
            }

            @Override
            public void onPayError(String msg) {
                mView.penfriend(0, msg);
            }
        });
    }
}
