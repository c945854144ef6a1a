/*
 * Sends top-up requests to the server and hands the returned order to PayUtils for Alipay or
 * WeChat, passing each outcome to the view as add_balance(code, message). initPay gives PayUtils
 * the activity and the callbacks through which payment results reach the view, while add_balance
 * only starts the payment.
 */
package com.quareto.chalingjie.mine.wallet.recharge;

import androidx.appcompat.app.AppCompatActivity;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.wxapi.utils.paytool.PayUtils;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class RechargePresenter extends BasePresenterImpl<RechargeContract.View> implements RechargeContract.Presenter {


    @Override
    public void initPay() {
        PayUtils.get().init((AppCompatActivity) mView.getContext(), new PayUtils.PayCallback() {
            @Override
            public void onPaySuccess(String trade_no) {
                // Success reports code 1 with the trade number as the message, which makes the
                // view finish.
                mView.add_balance(1, trade_no);
            }

            @Override
            public void onPayFailed(String msg) {
                mView.add_balance(0, msg);
            }

            @Override
            public void onPayError(String msg) {
                mView.add_balance(0, msg);
            }
        });
    }

    @Override
    public void add_balance(String money, int type) {
        // Posts the amount as typed and the numeric type; the data string the server returns is
        // the order passed to the matching pay method.
        NetHelper.g().post(Urls.personal_add_balance, RequestModel.builder().keys("amount", "type").values(money, type).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                if (type == 1){//支付宝支付
                    PayUtils.get().payOrderAli(result.getData());
                }
                if (type == 2){//微信支付
                    PayUtils.get().payOrderWX(result.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed request reports code 0, so the screen stays open and shows the message.
                mView.add_balance(0, msg);
            }
        });
    }
}
