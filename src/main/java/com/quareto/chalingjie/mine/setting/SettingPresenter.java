/*
 * Sends the settings screen's two server requests and hands each outcome to the view: set fetches
 * all switches, and setting changes one. Success calls the view with what 1 and failure with what
 * 0, passing the server message in both cases.
 */
package com.quareto.chalingjie.mine.setting;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class SettingPresenter extends BasePresenterImpl<SettingContract.View> implements SettingContract.Presenter {

    @Override
    public void set() {
        // The request carries no fields; the reply body is parsed into a Setting, which the view
        // treats as missing if it comes back null.
        NetHelper.g().post(Urls.personal_set,
                RequestModel.builder().build(), new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel result) {
                        super.onSuccess(result);
                        mView.set(1,result.getMsg(),result.get(Setting.class));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.set(0,msg,null);
                    }
                });
    }

    @Override
    public void setting(int type, int check) {
        // type is sent under the key type and check under number, matched by position between the
        // keys and values lists.
        NetHelper.g().post(Urls.personal_setting,
                RequestModel.builder()
                        .keys("type","number")
                        .values(type,check)
                        .build(), new NetCallBack() {
                    @Override
                    public void onSuccess(ResultModel result) {
                        super.onSuccess(result);
                        // type and check are passed back so the view knows which checkbox to
                        // update and to what state, since the reply is used only for its message.
                        mView.setting(1,result.getMsg(),type,check);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.setting(0,msg,type,check);
                    }
                });
    }
}
