/*
 * Turns the view's requests into POST calls to the server and reports each outcome back through
 * the view interface with a result of 1 for success or 0 for failure. Balance payments report
 * their result straight away. Alipay and WeChat payments hand the server data to PayUtils, whose
 * callback, set up by initPay, later reports through the same look method. So initPay must have
 * run before a third-party payment completes for its result to reach the view.
 */
package com.quareto.chalingjie.mine.setting.friendship.friendship;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.wxapi.utils.paytool.PayUtils;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class FriendShipPresenter extends BasePresenterImpl<FriendShipContract.View> implements FriendShipContract.Presenter {

    @Override
    public void friendship(int status, final int page) {
        // Sends status and page as keys "status" and "p". The page is passed back unchanged so the
        // view knows which request the list answers.
        NetHelper.g().post(Urls.personal_friendship, RequestModel.builder().keys("status", "p").values(status, page).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                mView.friendship(1, model.getMsg(), model.getList(FriendShipBean.class), page);
            }

            @Override
            public void onFailure(int errorType, String msg) {
                // On failure the view still gets an empty list with the requested page, so paging
                // can settle instead of waiting.
                mView.friendship(0, msg, new ArrayList<FriendShipBean>(), page);
            }
        });
    }

    @Override
    public void look(String mailid, String money, final int type) {
        NetHelper.g().post(Urls.personal_look, RequestModel.builder().keys("mailid", "money", "type").values(mailid, money, type).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);

                // Only type 1 reports success here. Types 2 and 3 start an SDK payment and report
                // later through initPay's callback, while any other type reports nothing on
                // success.
                if (type == 2) {
                    PayUtils.get().payOrderAli(model.getData());
                }
                if (type == 3) {
                    PayUtils.get().payOrderWX(model.getData());
                }
                if (type == 1) {
                    mView.look(1, model.getMsg());
                }
            }

            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                // A failed order request reports result 0 for every type, including the
                // third-party ones.
                mView.look(0, msg);
            }
        });
    }

    @Override
    public void reach(String mailid) {
        NetHelper.g().post(Urls.personal_reach, RequestModel.builder().keys("mailid").values(mailid).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                mView.reach(1, model.getMsg());
            }

            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
                mView.reach(0, msg);
            }
        });
    }

    @Override
    public void initPay() {
        // Casts the view's context to AppCompatActivity, so the view must be hosted in one. All
        // three outcomes reuse look, with the pay type as the message and error treated the same
        // as failure.
        PayUtils.get().init((AppCompatActivity) mView.getContext(), new PayUtils.PayCallback() {
            @Override
            public void onPaySuccess(String payType) {
                mView.look(1, payType);
            }

            @Override
            public void onPayFailed(String payType) {
                mView.look(0, payType);
            }

            @Override
            public void onPayError(String payType) {
                mView.look(0, payType);
            }
        });
    }
}
