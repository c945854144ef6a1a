/*
 * Fetches settings from the server and caches them in SPUtils' default store under fixed keys.
 * Each method posts an empty request and, on success, writes one value. On failure it only runs
 * the base callback, so the previously cached value is kept. No View callback is ever made, so the
 * activity only uses this presenter to refresh the cache.
 */
package com.quareto.chalingjie.main;

import com.blankj.utilcode.util.SPUtils;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class MainPresenter extends BasePresenterImpl<MainContract.View> implements MainContract.Presenter {

    @Override
    public void dabiao() {
        RequestModel model = RequestModel.builder().build();
        NetHelper.g().post(Urls.addressee_dabiao, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // The whole data string is stored under "dabiao" and overwrites any earlier value.
                SPUtils.getInstance().put("dabiao",result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    @Override
    public void deltishi() {
        // Two independent requests go out without waiting on each other and can finish in either
        // order; their hints land under "send_del" and "rec_del" respectively.
        RequestModel model1 = RequestModel.builder().build();
        NetHelper.g().post(Urls.send_deltishi, model1, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // Only the hint field of the response object is kept.
                SPUtils.getInstance().put("send_del",result.getJSONObject().getString("hint"));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
        RequestModel model2 = RequestModel.builder().build();
        NetHelper.g().post(Urls.addressee_deltishi, model2, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                SPUtils.getInstance().put("rec_del",result.getJSONObject().getString("hint"));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }

    @Override
    public void statement() {
        RequestModel model2 = RequestModel.builder().build();
        NetHelper.g().post(Urls.personal_statement, model2, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // Only the hint field of the response object is kept, under the key "statement".
                SPUtils.getInstance().put("statement", result.getJSONObject().getString("hint"));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
            }
        });
    }
}
