/*
 * Connects the received-letters view to the server. Each request posts form keys through
 * NetHelper. The view then gets an action flag, 1 for success or 0 for failure, along with the
 * page or position it passed in. rec_notify either sends a notify request or starts a renewal, and
 * a renewal's order data goes to PayUtils. Payment results reach the view only through the
 * callbacks that initpay registers, so initpay must run before a paid renewal.
 */
package com.quareto.chalingjie.letters.recbox;

import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.wxapi.utils.paytool.PayUtils;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class RecBoxPresenter extends BasePresenterImpl<RecBoxContract.View> implements RecBoxContract.Presenter {
    @Override
    public void addressee(String number, int page) {
        NetHelper.g().post(Urls.addressee, RequestModel.builder().keys("number", "p").values(number, page).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                mView.addressee(1, result.getMsg(), result.getList(MsgModelData.class), page);
            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure an empty list is passed, not null, so the view handles both outcomes
                // the same way and still gets the requested page.
                mView.addressee(0, msg, new ArrayList<MsgModelData>(), page);
            }
        });
    }

    @Override
    public void del(String mailid, int position) {
        NetHelper.g().post(Urls.addressee_del, RequestModel.builder().keys("mailid", "p").values(mailid, position).build(), new NetCallBack() {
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

    @Override
    public void initpay() {
        // The view's context is cast to AppCompatActivity, so the view must be hosted by one. All
        // three payment outcomes go through the same rec_notify view callback, with false as the
        // last argument.
        PayUtils.get().init((AppCompatActivity) mView.getContext(), new PayUtils.PayCallback() {
            @Override
            public void onPaySuccess(String msg) {
                mView.rec_notify(1, msg, false);
            }

            @Override
            public void onPayFailed(String errMsg) {
                mView.rec_notify(0, errMsg, false);
            }

            @Override
            public void onPayError(String msg) {
                mView.rec_notify(0, msg, false);
            }
        });
    }

    @Override
    public void rec_notify(String type) {
        // A null or empty type picks the notify endpoint. Any other value picks renewal, and the
        // type is still posted unchanged.
        final String url = TextUtils.isEmpty(type) ? Urls.addressee_notify : Urls.addressee_renew;
        NetHelper.g().post(url, RequestModel.builder().keys("type").values(type).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                String hint = "";
                try {
                    // If the hint is missing or can't be read, the error is logged and hint stays
                    // empty, so the rest of the response is still handled.
                    hint = result.getJSONObject().getString("hint");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                //判断是通知还是续费
                if (!TextUtils.isEmpty(type)) {
                    // For renewal, "1" just reports success. "2" and "3" pass the response data to
                    // payOrderAli or payOrderWX and send nothing to the view here. Any other type
                    // gets no view callback at all.
                    switch (type) {
                        case "1":
                            mView.rec_notify(1, result.getMsg(), false);
                            break;
                        case "2":
                            PayUtils.get().payOrderAli(result.getData());
                            break;
                        case "3":
                            PayUtils.get().payOrderWX(result.getData());
                            break;
                    }
                } else {
                    // For notify, a non-empty hint replaces the message, and true marks it as a
                    // hint.
                    if (TextUtils.isEmpty(hint))
                        mView.rec_notify(1, result.getMsg(), false);
                    else
                        mView.rec_notify(1, hint, true);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.rec_notify(0, msg, false);
            }
        });
    }
}
