/*
 * Runs each address request as a POST through NetHelper, and passes the outcome to the attached
 * view. Each method builds a RequestModel from a key list and a value list that are matched by
 * position. It then reports success with disposeCode 1 and the parsed payload, or failure with 0
 * and the error message. The presenter keeps no state between calls. The region level and parent
 * id travel with each request, and the view decides what to ask for next.
 */
package com.quareto.chalingjie.mine.friendaddress.addaddress;

import com.quareto.chalingjie.mine.friendaddress.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class FriendAddAddressPresenter extends BasePresenterImpl<FriendAddAddressContract.View> implements FriendAddAddressContract.Presenter {

    @Override
    public void insertAddress(String user_name, String phone, String area_id, String address, String postcode,int is_default) {
        // The values must stay in the same order as the keys: the postcode goes under postal. A
        // fixed type of 2 is also sent, which the update request does not include.
        NetHelper.g().post(Urls.insertAddress, RequestModel.builder()
                .keys(
                       "add_name",
                       "add_phone",
                      "area_id",
                        "add_address",
                        "postal",
                        "is_default",
                        "type"
                )
                .values(user_name, phone, area_id, address, postcode,is_default,2).build(), new NetCallBack() {

            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                // The view is told the server's success message, which it shows as a toast before
                // closing the screen.
                mView.insertAddress(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.insertAddress(0, msg);
            }
        });
    }

    @Override
    public void indexress(int level,String pid) {
        // Only pid goes to the server. level is kept by the callback closure and sent back, so
        // replies stay tied to the level that was requested.
        NetHelper.g().post(Urls.personal_indexress, RequestModel.builder()
                .keys(
                        "pid"
                )
                .values(
                        pid
                ).build(), new NetCallBack() {

            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                // The response list is parsed into AeraBean objects in the server's order. The
                // view relies on that order to match menu indexes.
                mView.indexress(1, resultModel.getMsg(),resultModel.getList(AeraBean.class),level);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failed request passes a null list, so the view shows the error message and
                // opens no menu.
                mView.indexress(0, msg,null,level);
            }
        });
    }


    @Override
    public void postcode(String id) {
        NetHelper.g().post(Urls.personal_postcode, RequestModel.builder()
                .keys(
                        "id"
                )
                .values(
                        id
                ).build(), new NetCallBack() {

            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                // Reads zip_code from the response's JSON object. A failed request instead sends
                // an empty postcode, which the view does not put into the form.
                mView.postcode(1, resultModel.getMsg(),resultModel.getJSONObject().getString("zip_code"));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.postcode(0, msg, "");
            }
        });
    }

    @Override
    public void insertAddressPost(String id,String user_name, String phone, String area_id, String address, String postcode, int is_default) {
        // Uses the same fields as insertAddress, with the record id added at the front and no type
        // field. The values must stay in the same order as the keys.
        NetHelper.g().post(Urls.personal_insertAddressPost, RequestModel.builder()
                .keys(
                        "id",
                        "add_name",
                        "add_phone",
                        "area_id",
                        "add_address",
                        "postal",
                        "is_default"
                )
                .values(id,user_name, phone, area_id, address, postcode,is_default).build(), new NetCallBack() {

            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                mView.insertAddress(1, resultModel.getMsg());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.insertAddress(0, msg);
            }
        });
    }

    @Override
    public void editaddress(String  id) {
        NetHelper.g().post(Urls.personal_editaddress, RequestModel.builder()
                .keys(
                        "id"
                )
                .values(
                       id
                ).build(), new NetCallBack() {

            @Override
            public void onSuccess(ResultModel resultModel) {
                super.onSuccess(resultModel);
                // Parses the response into a single AddressBean, and the view uses it to fill the
                // form.
                mView.editaddress(1, resultModel.getMsg(),resultModel.get(AddressBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                // A failure passes a null bean, and the view treats that as a signal to close the
                // screen.
                mView.editaddress(0, msg,null);
            }
        });
    }

}
