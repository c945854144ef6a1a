/*
 * Pairs each request the address form can make with the callback that answers it; every callback
 * carries a status (1 success, 0 failure) and a message, and insertAddressPost reports through
 * insertAddress.
 */
package com.quareto.chalingjie.mine.address.addaddress;

import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class AddAddressContract {

    interface Presenter extends BasePresenter<View> {
        void insertAddress(String name, String phone, String area, String address, String postCode, int isDefault);

        void indexress(int level, String pid);

        void postcode(String code);
        void insertAddressPost(String id,String name, String phone, String area, String address, String postCode, int isDefault);
        void editaddress(String id);
    }

    interface View extends BaseView {
        void insertAddress(int status, String msg);

        /**
         * level echoes the level that was requested, so the view knows which menu to show.
         */
        void indexress(int status, String msg, List<AeraBean> beans,int level);

        void postcode(int status, String msg, String postcode);

        void editaddress(int status, String msg, AddressBean bean);
    }
}
