/*
 * Sends the address book requests through NetHelper and reports each result to the attached view.
 * Each method posts one key and value. Its callback then calls the matching view method, with code
 * 1 and the server's message on success or code 0 and the failure message otherwise, so the view
 * is called on both outcomes. The row position is never sent; like page, it is captured as final
 * and echoed back so the view knows which row or page the reply belongs to.
 */
package com.quareto.chalingjie.mine.address.addressbook;

import com.quareto.chalingjie.mine.address.AddressBean;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class AddressBookPresenter extends BasePresenterImpl<AddressBookContract.View> implements AddressBookContract.Presenter
{

    @Override
    public void address(final int page)
    {
        NetHelper.g().post(Urls.personal_address,
                RequestModel
                        .builder()
                        .keys("p")
                        .values(page)
                        .build(),
                new NetCallBack()
                {
                    @Override
                    public void onSuccess(ResultModel model)
                    {
                        super.onSuccess(model);
                        mView.address(1, model.getMsg(), model.getList(AddressBean.class), page);
                    }

                    @Override
                    public void onFailure(int code, String msg)
                    {
                        super.onFailure(code, msg);
                        // A failure still calls address, with an empty list, so the view runs its
                        // list binding for that page as well.
                        mView.address(0, msg, new ArrayList<AddressBean>(), page);
                    }
                }
        );
    }

    @Override
    public void defaul(String id, final int position)
    {
        // The address id is sent under the key "id" here, while del sends it under "addreid".
        NetHelper.g().post(Urls.personal_defaAddress,
                RequestModel
                        .builder()
                        .keys("id")
                        .values(id)
                        .build(),
                new NetCallBack()
                {
                    @Override
                    public void onSuccess(ResultModel model)
                    {
                        super.onSuccess(model);
                        // Code 1 makes the view move the default mark to this position.
                        mView.defaul(1, model.getMsg(), position);
                    }

                    @Override
                    public void onFailure(int code, String msg)
                    {
                        super.onFailure(code, msg);
                        mView.defaul(0, msg, position);
                    }
                }
        );
    }

    @Override
    public void del(String id, final int position)
    {
        NetHelper.g().post(Urls.personal_del_address,
                RequestModel
                        .builder()
                        .keys("addreid")
                        .values(id)
                        .build(),
                new NetCallBack()
                {
                    @Override
                    public void onSuccess(ResultModel model)
                    {
                        super.onSuccess(model);
                        mView.del(1, model.getMsg(), position);
                    }

                    @Override
                    public void onFailure(int code, String msg)
                    {
                        super.onFailure(code, msg);
                        mView.del(0, msg, position);
                    }
                }
        );
    }
}
