/*
 * Wraps fastjson parsing and serializing so that callers never see an exception. Parsing returns
 * null and serializing returns an empty string instead, and each failure is logged with its
 * message through Android Log.
 */
package top.zenriza.library.utils;

import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.List;

/**
 * json转换帮助类
 *
 */
public class JsonHelper {
    
    /**
     * 将字符串转换为对象，空串或转换失败时返回null
     */
    public static <T> T parseObject(String json, Class<T> clazz) {
        try {
            // Blank text such as "   " is rejected before parsing. A null result can therefore
            // mean blank input or a failed parse, and callers cannot tell which.
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            return JSONArray.parseObject(json.trim(), clazz);
        } catch (Exception ex) {
            Log.e("数据转换出错", "exception:" + ex.getMessage());
        }
        return null;
    }
    
    /**
     * 将字符串转换为List集合，空串或转换失败时返回null
     */
    public static <T> List<T> parseArray(String json, Class<T> clazz) {
        try {
            if (json == null || "".equals(json.trim())) {
                return null;
            }
            return JSONArray.parseArray(json.trim(), clazz);
        } catch (Exception ex) {
            Log.e("数据转换出错", "exception:" + ex.getMessage());
        }
        return null;
    }
    
    /**
     * 对象转换json字符串，转换失败时返回空串
     */
    public static String toJson(Object object) {
        try {
            return JSON.toJSONString(object);
        } catch (Exception ex) {
            Log.e("数据转换出错", "exception:" + ex.getMessage());
        }
        return "";
    }
}
