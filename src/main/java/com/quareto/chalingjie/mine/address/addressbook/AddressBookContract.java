/*
 * Declares the two sides of the address book screen: presenter requests take a page, or an address
 * id plus row position, and the view callbacks report a result code and message with that same
 * page or position.
 */
package com.quareto.chalingjie.mine.address.addressbook;

import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class AddressBookContract
{

    interface View extends BaseView
    {
        void address(int code, String msg, List<AddressBean> list, int page);

        void del(int code, String msg, int position);

        void defaul(int code, String msg, int position);
    }

    interface Presenter extends BasePresenter<View>
    {
        void address(int page);

        void del(String id, int position);

        void defaul(String id, int position);
    }
}
