/*
 * Receives a request's outcome: onSuccess with the parsed result, or onFailure with one of the
 * error constants and a message.
 */
package top.zenriza.library.http;

public abstract class NetCallBack {
    public static final int ERROR_REQUEST = 0;
    public static final int ERROR_NET = 1;//网络请求时异常
    public static final int ERROR_DATA = 2;//数据解析错误

    public void onFailure(int errorType,String msg) {

    }

    public void onSuccess(ResultModel resultModel) {

    }
}
