/*
 * Pairs the view callbacks with the presenter requests for the second registration step.
 */
package com.quareto.chalingjie.account.register2;

import com.quareto.chalingjie.mine.address.addaddress.AeraBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class Register2Contract {
    /**
     * In the shown presenter, each callback gets code 1 on success or 0 on failure along with the
     * server message.
     */
    interface View extends BaseView {
        //注册保存(profile)
        void preserve(int code,String msg);
        //数据
        void indexress(int code,String msg, List<AeraBean> list, int type);

        void postcode(int code,String msg,String zip_code);
    }

    interface Presenter extends BasePresenter<Register2Contract.View> {
        //注册保存（profile）
        void preserve(String phone,String pwd,String pwds,String portrait,String nickname,
                      String name,int gender,String address,String postal);
        //数据
        void indexress(int type,String id);

        /**
         * Looks up the postal code for a county id.
         */
        void postcode(String id);
    }
}
