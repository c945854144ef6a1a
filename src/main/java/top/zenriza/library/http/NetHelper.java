/*
 * Sends GET or form POST requests through one lazily configured OkHttp client and reports each
 * reply through a NetCallBack. doWork adds the token to the RequestModel parameters and as a
 * header, and tags the call for CancelByTag. Replies parse to ResultModel: status 1 succeeds,
 * status 2 also fires the library's login hook, and others fail. Transport errors go to
 * onHttpError and parse errors to onDataError.
 */
package top.zenriza.library.http;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.net.SocketTimeoutException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import top.zenriza.library.utils.Library;
import top.zenriza.library.utils.Token;

public class NetHelper {

    private static final String TAG = "http";
    /**
     * Set after initClient, so later g() calls reuse the installed client instead of building
     * another.
     */
    private static boolean inited = false;
    private static final int TYPE_GET = 1;
    private static final int TYPE_POST = 2;

    private static void init() {
        if (inited) return;
        // Connect timeout is 15 s, write and read 20 s; exceeding one raises
        // SocketTimeoutException, which onHttpError reports with the timeout text.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggingInterceptor())
                .addInterceptor(new ChuckInterceptor(Library.getContext())
                        .showNotification(Library.isShowHttpDebugNotification()))
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .build();
        OkHttpUtils.initClient(okHttpClient);
        inited = true;
    }

    /**
     * Runs init() on every call so the client is configured before the first request, then returns
     * the one static instance.
     */
    public static NetHelper g() {
        init();
        return mNetHelper;
    }

    static NetHelper mNetHelper = new NetHelper();

    /**
     * Cancels calls tagged with this object, matching the tag given through RequestModel; any
     * exception is swallowed and the log line runs either way.
     */
    public static void CancelByTag(Object tag) {
        try {
            OkHttpUtils.getInstance().cancelTag(tag);
        } catch (Exception e) {
        }
        LogUtils.d("cancelTag:" + tag);
    }

    public void get(String url, RequestModel requestModel, NetCallBack callBack) {
        doWork(TYPE_GET, url, requestModel, callBack);
    }

    public void post(String url, RequestModel requestModel, NetCallBack callBack) {
        doWork(TYPE_POST, url, requestModel, callBack);
    }

    private void doWork(int type, String url, RequestModel requestModel, final NetCallBack callBack) {
        try {
            StringCallback stringCallback = new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    onHttpError(callBack, e);
                }

                @Override
                public void onResponse(String response, int id) {
                    try {
                        ResultModel resultModel = JSON.parseObject(response, ResultModel.class);
                        // An empty body makes parseObject return null. It is turned into status 0,
                        // so it fails with the message below and does not ask for a login.
                        if (null == resultModel) {
                            resultModel = new ResultModel();
                            resultModel.setStatus(0);
                            resultModel.setMsg("网络错误<返回数据结构异常>");
                        }

                        if (resultModel.getStatus() == 1) {
                            callBack.onSuccess(resultModel);
                        } else if (resultModel.getStatus() == 2) {
                            if (null != Library.getCallBack()) {
                                Library.getCallBack().onNeedLogin(resultModel.getMsg());
                            }
                            callBack.onFailure(NetCallBack.ERROR_REQUEST, resultModel.getMsg());
                            // The return skips the response log below, so status 2 bodies are not
                            // logged.
                            return;
                        } else {
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of passing null.
                            callBack.onFailure(NetCallBack.ERROR_REQUEST, "" + resultModel.getMsg());
                        }
                    } catch (Exception e) {
                        onDataError(callBack, response);
                        e.printStackTrace();
                    }
                    Log.e(TAG, "success--" + response);
                }
            };

            // getData builds a new map per call, so adding the token here leaves the RequestModel
            // unchanged; the logged JSON is taken before the token is added.
            Map<String, String> map = requestModel.getData();
            String data = GsonUtils.toJson(map);
            map.put("token", Token.get());

            Log.e("url:", url);
            Log.e("data:", data);

            if (type == TYPE_GET) {
                GetBuilder getBuilder = OkHttpUtils
                        .get().tag(requestModel.getTag());
                getBuilder.params(map)
                        .addHeader("token", Token.get())
                        .url(url)
                        .build()
                        .execute(stringCallback);
            } else {
                PostFormBuilder postFormBuilder = OkHttpUtils.post().tag(requestModel.getTag());
                postFormBuilder.params(map)
                        .addHeader("token", Token.get())
                        .url(url)
                        .build()
                        .execute(stringCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (callBack != null) {
                onHttpError(callBack, e);
            }
        }
    }

    /**
     * Parses the body again only to reuse the server's message; if parsing throws or returns null
     * (getMsg then throws), the fixed failure text is sent instead, as for a non-JSON body.
     */
    public void onDataError(NetCallBack callBack, String response) {
        try {
            ResultModel resModel = JSON.parseObject(response, ResultModel.class);
            callBack.onFailure(NetCallBack.ERROR_DATA, resModel.getMsg());
        } catch (Exception e) {
            try {
                callBack.onFailure(NetCallBack.ERROR_DATA, "网络请求失败");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
    }

    /**
     * If the caller's onFailure throws, it is called once more with a generic message; a second
     * throw is only printed.
     */
    public void onHttpError(NetCallBack callBack, Exception e) {
        try {
            // Only the client's connect or read timeout (SocketTimeoutException) gets the timeout
            // text; every other exception gets the generic text.
            callBack.onFailure(NetCallBack.ERROR_NET, (e instanceof SocketTimeoutException ? "网络请求超时" : "网络请求有误"));
            e.printStackTrace();
        } catch (Exception e1) {
            e1.printStackTrace();

            try {
                callBack.onFailure(NetCallBack.ERROR_NET, "网络错误");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }
}
