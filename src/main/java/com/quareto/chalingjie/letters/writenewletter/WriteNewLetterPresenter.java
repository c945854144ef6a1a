/*
 * Sends the letter-writing requests over HTTP and hands each outcome back to the matching View
 * callback, using mView inherited from BasePresenterImpl. Every method builds a RequestModel of
 * key/value pairs and posts it through NetHelper. On success it calls back with code 1 plus the
 * server message, list or data. On failure it calls back with code 0, the error message and empty
 * values, so the view gets one callback per request either way.
 */
package com.quareto.chalingjie.letters.writenewletter;

import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.BasePresenterImpl;
import com.quareto.chalingjie.Urls;

import java.util.ArrayList;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;

public class WriteNewLetterPresenter extends BasePresenterImpl<WriteNewLetterContract.View> implements WriteNewLetterContract.Presenter {
    @Override
    public void manner() {
        String url = Urls.send_manner;
        // No keys are set, so the manner request goes out with an empty body.
        RequestModel model = RequestModel.builder().build();
        NetHelper.g().post(url, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // The list is parsed into MailingWayBean items; the failure path passes an empty
                // list rather than null, so the view can iterate either result.
                mView.manner(1, result.getMsg(), result.getList(MailingWayBean.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.manner(0, msg, new ArrayList<MailingWayBean>());
            }
        });
    }

    @Override
    public void addSend(String mailing, String receive_address_id, int type, String content) {
        String url = Urls.send_addSend;
        // Keys and values pair up by position, so both lists must stay in the same order; type is
        // sent as an int.
        RequestModel model = RequestModel.builder().keys("mailing", "receive_address_id", "type", "content").values(mailing, receive_address_id, type, content).build();
        NetHelper.g().post(url, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // hint defaults to empty; if the JSON object has no readable hint, the exception
                // is printed and the success callback still fires with "".
                String hint = "";
                try {
                    hint = result.getJSONObject().getString("hint");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // type is the method argument captured by the callback and echoed back, so the
                // view knows which kind of send finished.
                mView.addSend(1, result.getMsg(), hint, type, result.getData());
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.addSend(0, msg, "", type, "");
            }
        });
    }

    @Override
    public void replyPost(String content, String mailid, int type, String mailling_type) {
        String url = Urls.send_replyPost;
        RequestModel model = RequestModel.builder().keys("content", "mailid", "type", "mailling_type").values(content, mailid, type, mailling_type).build();
        NetHelper.g().post(url, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // For type 1 the response data is dropped and the view gets an empty string; any
                // other type, for example 2, receives result.getData().
                if (type != 1) {
                    mView.replyPost(1, result.getMsg(), type, result.getData());
                } else {
                    mView.replyPost(1, result.getMsg(), type, "");
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.replyPost(0, msg, type, "");
            }
        });
    }

    @Override
    public void addre(String mailid) {
        String url = Urls.send_addre;
        // The value is sent under the key mailid, though the interface calls this parameter id.
        RequestModel model = RequestModel.builder().keys("mailid").values(mailid).build();
        NetHelper.g().post(url, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                mView.addre(1, result.getMsg(), result.getList(MsgModelData.class));
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.addre(0, msg, new ArrayList<MsgModelData>());
            }
        });
    }

    @Override
    public void number(String mailid, String number, int type, int where) {
        String url = Urls.send_number;
        // where is not sent to the server; it only travels to the view callback.
        RequestModel model = RequestModel.builder().keys("mailid", "number", "type").values(mailid, number, type).build();
        NetHelper.g().post(url, model, new NetCallBack() {
            @Override
            public void onSuccess(ResultModel result) {
                super.onSuccess(result);
                // Same fallback as addSend: a missing or unreadable hint becomes "" and the
                // success callback still runs.
                String hint = "";
                try {
                    hint = result.getJSONObject().getString("hint");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mView.number(1, result.getMsg(), hint, where);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                mView.number(0, msg, "", where);
            }
        });
    }
}
