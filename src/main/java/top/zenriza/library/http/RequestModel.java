/*
 * Collects request parameters as parallel key and value arrays plus a cancel tag through a fluent
 * Builder; RequestModel keeps the builder and rebuilds the map from it on every getData call.
 */
package top.zenriza.library.http;

import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;
import java.util.Map;

public class RequestModel {
    private Builder builder;

    public RequestModel(Builder builder) {
        this.builder = builder;
    }

    public Map<String, String> getData() {
        return builder.buildData();
    }

    /**
     * Logs the tag only when one is set.
     */
    public Object getTag() {
        Object obj = builder.getTag();
        if (null != obj) {
            LogUtils.d("Tag:" + obj);
        }
        return obj;
    }

    @Override
    public String toString() {
        return GsonUtils.toJson(this);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private static final String TAG = "RequestModel";

        /**
         * Empty defaults make buildData return an empty map when keys or values are never given.
         */
        private String[] _keys = new String[]{};
        private Object[] _values = new Object[]{};
        private Object tag = null;

        public Object getTag() {
            return tag;
        }

        public void setTag(Object tag) {
            this.tag = tag;
        }

        public Builder keys(String... keys) {
            _keys = keys;
            return this;
        }

        public Builder values(Object... values) {
            _values = values;
            return this;
        }

        public Builder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        /**
         * Pairs keys and values by index: extra values are ignored, missing values become "", and
         * String.valueOf turns null into "null". Example: keys("a","b").values(1) gives {a="1",
         * b=""}; a repeated key keeps its last value.
         */
        public Map<String, String> buildData() {
            Map<String, String> params = new HashMap<>();
            for (int i = 0; i < _keys.length; i++) {
                if (_values.length > i) {
                    params.put(_keys[i], String.valueOf(_values[i]));
                } else {
                    Log.d(TAG, String.format("key与value字段长度不一致,[%s]填充空字符", _keys[i]));
                    params.put(_keys[i], "");
                }
            }
            return params;
        }

        public RequestModel build() {
            return new RequestModel(this);
        }
    }
}
