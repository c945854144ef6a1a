/*
 * Posts the change-password requests through NetHelper and reports each outcome to the bound view:
 * 1 with the server's message on success, 0 with the error text on failure. Both methods return at
 * once, and the view hears back later from the callback.
 */
package com.quareto.chalingjie.account.changepwd;

import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class ChangePwdPresenter extends BasePresenterImpl<ChangePwdContract.View> implements ChangePwdContract.Presenter {
    @Override
    public void code(String phone) {
        // Same endpoint the phone screen uses with type 4; here the type sent is 2. Keys and
        // values pair by position.
        NetHelper.g().post(Urls.sendCode, RequestModel.builder().keys("phone", "type").values(phone, 2).build(), new NetCallBack() {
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
    public void editpwdpost(String phone, String code, String pwd, String pwds) {
        // Keys and values pair by position: "pwd" takes the new password and "pwds" the repeated
        // one, so reordering either list would swap the fields.
        NetHelper.g().post(Urls.personal_editpwdpost, RequestModel.builder().keys("phone", "code", "pwd", "pwds").values(phone, code, pwd, pwds).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                // The base handling runs before the view is told the result.
                super.onSuccess(resultModel);
                mView.editpwdpost(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                mView.editpwdpost(0, errMsg);
            }
        });
    }
}
