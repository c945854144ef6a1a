/*
 * Pairs the address-book screen with its presenter: the presenter starts list and delete requests,
 * and the view gets each result as a code, a message, and the page or row position the request was
 * made for.
 */
package com.quareto.chalingjie.mine.friendaddress.addressbook;

import com.quareto.chalingjie.mine.friendaddress.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class FriendAddressBookContract {


    interface Presenter extends BasePresenter<View> {
        void address(int page);

        void del(String id, int pos);
    }

    interface View extends BaseView {
        void address(int code, String msg, List<AddressBean> data, int page);

        void del(int code, String msg, int pos);
    }
}
