/*
 * Sends each request from the address form as a POST through the shared NetHelper and turns the
 * outcome into a View callback with status 1 and the server message on success, or status 0 and
 * the error text on failure. Create and update use the same field keys, with update adding "id",
 * and both answer through insertAddress, so the screen handles them alike. Area lookups send the
 * parent id as "pid" and hand the requested level back unchanged. Each callback runs the base
 * NetCallBack handling first, before reporting to the view.
 */
package com.quareto.chalingjie.mine.address.addaddress;

import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class AddAddressPresenter extends BasePresenterImpl<AddAddressContract.View> implements AddAddressContract.Presenter {
    @Override
    public void insertAddress(String name, String phone, String area, String address, String postCode, int isDefault) {
        // Keys and values are matched by position: six keys, six values, with postCode sent as
        // "postal" and isDefault as 1 or 0.
        NetHelper.g().post(Urls.personal_insertAddress, RequestModel.builder().keys("add_name",
                "add_phone",
                "area_id",
                "add_address",
                "postal",
                "is_default").values(name, phone, area, address, postCode, isDefault).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel data) {
                super.onSuccess(data);
                mView.insertAddress(1, data.getMsg());
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                mView.insertAddress(0, errorMsg);
            }
        });
    }

    @Override
    public void indexress(final int level, String pid) {
        NetHelper.g().post(Urls.personal_indexress, RequestModel.builder().keys("pid").values(pid).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel data) {
                super.onSuccess(data);
                mView.indexress(1, data.getMsg(), data.getList(AeraBean.class),level);
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                // The list is null on failure, which the view treats as a reason to show the
                // message and no menu.
                mView.indexress(0, errorMsg, null,level);
            }
        });
    }

    @Override
    public void postcode(String code) {
        NetHelper.g().post(Urls.personal_postcode, RequestModel.builder().keys("id").values(code).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel data) {
                super.onSuccess(data);
                // The postcode is read from the "zip_code" field of the response object; on
                // failure an empty string is passed along with the error text.
                mView.postcode(1, data.getMsg(), data.getJSONObject().getString("zip_code"));
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                mView.postcode(0, errorMsg, "");
            }
        });
    }

    @Override
    public void insertAddressPost(String id,String name, String phone, String area, String address, String postCode, int isDefault) {
        // The same key order as insertAddress with "id" in front, giving seven keys matched by
        // position to seven values.
        NetHelper.g().post(Urls.personal_insertAddressPost, RequestModel.builder().keys("id",
                "add_name",
                "add_phone",
                "area_id",
                "add_address",
                "postal",
                "is_default").values(id,name, phone, area, address, postCode, isDefault).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel data) {
                super.onSuccess(data);
                mView.insertAddress(1, data.getMsg());
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                mView.insertAddress(0, errorMsg);
            }
        });
    }

    @Override
    public void editaddress(String id) {
        NetHelper.g().post(Urls.personal_editaddress, RequestModel.builder().keys("id").values(id).build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel data) {
                super.onSuccess(data);
                // The response is parsed into an AddressBean; on failure null is passed, which
                // makes the view close the screen.
                mView.editaddress(1, data.getMsg(), data.get(AddressBean.class));
            }

            @Override
            public void onFailure(int errorType, String errorMsg) {
                super.onFailure(errorType, errorMsg);
                mView.editaddress(0, errorMsg,null);
            }
        });
    }

}
