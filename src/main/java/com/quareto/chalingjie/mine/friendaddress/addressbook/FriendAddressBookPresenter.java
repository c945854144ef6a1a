/*
 * Posts the address-list and delete requests through NetHelper and reports each outcome to the
 * view with code 1 on success and 0 on failure. The page or position argument is handed back
 * unchanged in both callbacks, so the view can tie each reply to the request it made.
 */
package com.quareto.chalingjie.mine.friendaddress.addressbook;

import com.quareto.chalingjie.mine.friendaddress.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class FriendAddressBookPresenter extends BasePresenterImpl<FriendAddressBookContract.View> implements FriendAddressBookContract.Presenter {
    @Override
    public void address(int page) {
        // The page number is sent under the key "p".
        NetHelper.g().post(Urls.getSendAddressList, RequestModel.builder()
                .keys( "p")
                .values( page).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.address(1, resultModel.getMsg(), resultModel.getList(AddressBean.class),page);
            }
            @Override
            public void onFailure(int code, String err) {
                super.onFailure(code, err);
                // On failure the view still gets a list, an empty one rather than null, along with
                // the error text.
                mView.address(0, err, new ArrayList<AddressBean>(),page);
            }
        });
    }

    @Override
    public void del(String id, int pos) {
        // The id is sent under "addreid"; pos never goes to the server and is only passed back to
        // the view.
        NetHelper.g().post(Urls.personal_del_address, RequestModel.builder().keys("addreid").values(id).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.del(1, resultModel.getMsg(),pos);
            }

            @Override
            public void onFailure(int err_code, String err) {
                super.onFailure(err_code, err);
                mView.del(0, err,pos);
            }
        });
    }
}
