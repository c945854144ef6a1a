/*
 * Static helper that fetches the account balance from Urls.personal_money and passes it to a
 * Result callback.
 */
package com.quareto.chalingjie.mine.wallet;

import com.quareto.chalingjie.Urls;
import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class MoneyBean {

    /**
     * On success, passes code 1, the server message and the balance string read from the
     * response's "balance" key. On failure, passes code 0, the error message and "0". A null
     * result skips the callback, but the request is still sent.
     */
    public static void get(Result result){

        NetHelper.g().post(Urls.personal_money, RequestModel.builder().build(), new NetCallBack(){
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                String balance = model.getJSONObject().getString("balance");
                if (null != result){
                    result.onBack(1,model.getMsg(),balance);
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                if (null != result){
                    result.onBack(0,msg,"0");
                }
            }
        });
    }


    /**
     * Callback that receives the outcome code, the message and the balance text.
     */
    public interface Result{
        void onBack(int code,String msg,String balance);
    }
}
