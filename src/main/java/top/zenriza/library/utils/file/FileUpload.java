package top.zenriza.library.utils.file;

import android.net.Uri;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

import okhttp3.Call;

import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.Library;
import top.zenriza.library.utils.Token;

public class FileUpload {

    /**
     * Receives the outcome: on success the resulting URL, otherwise a message string; every path
     * through upload checks for a null callback before calling it.
     */
    public interface CallBack {
        void onSuccess(String URL);

        void onFaild(String ERROR_MSG);
    }

    /**
     * 文件上传
     *
     * @param url      文件上传接口
     * @param path     文件地址路径
     * @param callback 回调
     */
    public static void upload(String url, String path, final CallBack callback) {
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (callback != null) callback.onFaild("上传失败,网络异常");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    ResultModel ajson = JSON.parseObject(response, ResultModel.class);
                    // An empty response parses to null; a status-2 model with an error message is
                    // substituted so it takes the failure branch below.
                    if (ajson == null) {
                        ajson = new ResultModel();
                        ajson.setStatus(2);
                        ajson.setMsg("网络错误<返回数据结构异常>");
                    }
                    if (ajson.getStatus() == 1) {
                        if (callback != null) {
                            String url = ajson.getData();
                            if (!(url + "").startsWith("http")) url = "http://" + url;
                            callback.onSuccess(url);
                        }
                    } else {
                        if (callback != null) callback.onFaild(ajson.getMsg());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callback != null) callback.onFaild("网络异常,上传失败");
                }

            }
        };

        if (path.contains("content://")) {
            Log.e("path Uri", path);
            // Fallback name used when the URI cannot be resolved to a real path; the copy below
            // still runs under this name.
            String fileName = System.currentTimeMillis() + ".png";
            try {
                File file = new File(AbsolutePathUtil.getAbsolutePath(Library.getContext(),
                        Uri.parse(path)));
                fileName = file.getName();
            } catch (Exception e) {
                e.printStackTrace();
            }
            File file = new File(Library.getContext().getExternalCacheDir(), fileName);
            AndroidQFileUtil.copyFileToAppSpecificDir(Library.getContext(), Uri.parse(path), file);
            path = file.getAbsolutePath();
            Log.e("path new", path);
        }
        File file = new File(path);

        OkHttpUtils.post()
                .tag("file")
                .addParams("token", Token.get())
                .addFile("portrait", file.getName(), file)
                .addHeader("token", Token.get())
                .url(url)
                .build()
                .execute(stringCallback);
    }

}
