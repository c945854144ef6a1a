/*
 * Fetches the balance and the paged money log for the wallet screen, and reports each outcome to
 * the view.
 */
package com.quareto.chalingjie.mine.wallet;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class WalletPresenter extends BasePresenterImpl<WalletContract.View> implements WalletContract.Presenter {
    @Override
    public void money() {
        // Sends an empty request body. On success, reads the "balance" string and reports code 1;
        // on failure, reports code 0 with "0" as the balance.
        NetHelper.g().post(Urls.personal_money, RequestModel.builder().build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                String balance = resultModel.getJSONObject().getString("balance");
                mView.money(1,resultModel.getMsg(),balance);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.money(0,msg,"0");
            }
        });
    }

    @Override
    public void record(int p) {
        // Sends the page as "p". On success, parses the response list as MoneyLog; on failure,
        // sends an empty list. Both paths pass p back, so the view knows which page the reply is
        // for.
        NetHelper.g().post(Urls.personal_record, RequestModel.builder().keys("p").values(p).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.record(1,resultModel.getMsg(),resultModel.getList(MoneyLog.class),p);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.record(0,msg,new ArrayList<MoneyLog>(),p);
            }
        });
    }

}
