/*
 * Pairs the presenter requests with the view callbacks for the add and edit address screen. Each
 * request method has a matching view method that gets back a disposeCode, which is 1 on success
 * and 0 on failure, together with the server message.
 */
package com.quareto.chalingjie.mine.friendaddress.addaddress;

import com.quareto.chalingjie.mine.friendaddress.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

import java.util.List;

public class FriendAddAddressContract {
    /**
     * insertAddress creates a record, while insertAddressPost updates the record with the given
     * id. Both report back through View.insertAddress.
     */
    interface Presenter extends BasePresenter<View> {

        public void insertAddress(String user_name,String phone,String area_id,String address,String postcode,int is_default);

        public void insertAddressPost(String id,String user_name,String phone,String area_id,String address,String postcode,int is_default);

        public void editaddress(String id);

        /**
         * level is sent back unchanged in the view callback, so the view can tell which picker
         * step the reply belongs to.
         */
        void indexress(int level, String pid);

        void postcode(String areaId);

    }

    /**
     * disposeCode is 1 when the request succeeded and 0 when it failed. On failure the data
     * arguments are null or empty.
     */
    interface View extends BaseView {

        public void insertAddress(int disposeCode, String msg);
        public void editaddress(int disposeCode, String msg, AddressBean bean);

        void indexress(int disposeCode, String msg, List<AeraBean> list, int level);

        void postcode(int disposeCode, String msg, String s);
    }

}
