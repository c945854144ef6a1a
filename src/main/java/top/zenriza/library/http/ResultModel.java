package top.zenriza.library.http;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * Server reply {status, msg, data}. data arrives as a string, an object or an array and is kept as
 * its JSON text; the getters below parse it on demand.
 */
public class ResultModel {
    private int status;
    private String msg;
    private String data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public JSONObject getJSONObject() {
        return JSON.parseObject(data);
    }

    public <T> T get(Class<T> clazz) {
        return JSON.parseObject(data, clazz);
    }

    public <T> List<T> getList(Class<T> clazz) {
        return JSON.parseArray(data, clazz);
    }
}
