/*
 * Sends the second-step requests through NetHelper and turns each reply into a view callback, with
 * code 1 for success and 0 for failure. preserve submits the profile and, on success, stores the
 * returned user and token. indexress and postcode serve the address cascade.
 */
package com.quareto.chalingjie.account.register2;

import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.mine.address.addaddress.AeraBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.Token;

public class Register2Presenter extends BasePresenterImpl<Register2Contract.View> implements Register2Contract.Presenter {

    @Override
    public void preserve(String phone, String pwd, String pwds, String portrait, String nickname, String name, int gender, String address, String postal) {
        // The nine keys line up with the nine values in the same order.
        NetHelper.g().post(Urls.preserve, RequestModel.builder().
                keys("phone","pwd","pwds","portrait","nickname","name","gender","address","postal")
                .values(phone,pwd,pwds,portrait,nickname,name,gender,address,postal).build(),
                new NetCallBack(){
                    @Override
                    public void onSuccess(ResultModel model) {
                        super.onSuccess(model);
                       // The user is stored before the view is told, and the token is stored
                       // after; the view's success path opens MainActivity.
                       UserInfo userInfo =  model.get(UserInfo.class);
                       UserInfo.set(userInfo);
                        mView.preserve(1,model.getMsg());
                        Token.set(userInfo.getToken());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        mView.preserve(0,msg);
                    }
                });
    }

    @Override
    public void indexress(final int type, String pid) {
        NetHelper.g().post(Urls.personal_indexress,
                RequestModel.builder().keys("pid").values(pid).build(),
                new NetCallBack(){
                    @Override
                    public void onSuccess(ResultModel model) {
                        super.onSuccess(model);
                        mView.indexress(1,model.getMsg(),model.getList(AeraBean.class),type);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // On failure the list is null and the view toasts msg.
                        mView.indexress(0,msg,null,type);
                    }
                });
    }

    @Override
    public void postcode(String id) {
        NetHelper.g().post(Urls.personal_postcode,
                RequestModel.builder().keys("id").values(id).build(),
                new NetCallBack(){
                    @Override
                    public void onSuccess(ResultModel model) {
                        super.onSuccess(model);
                        // Reads zip_code from the reply's JSON object; on failure the view gets an
                        // empty string.
                        mView.postcode(1,model.getMsg(),model.getJSONObject().getString("zip_code"));
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        // Code 0 makes the view toast msg and leave the postal code field
                        // unchanged.
                        mView.postcode(0,msg,"");
                    }
                });
    }
}
