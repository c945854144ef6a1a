// Stand-in for okhttputils' OkHttpRequestBuilder (com.zhy.http.okhttp.builder): the url, tag,
// parameters and headers shared by the GET and POST builders.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.Request;

@SuppressWarnings("unchecked")
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder<T>> {
    protected String url;
    protected final Map<String, String> params = new LinkedHashMap<>();
    private Object tag;
    private final Headers.Builder headers = new Headers.Builder();

    public T url(String url) {
        this.url = url;
        return (T) this;
    }

    public T tag(Object tag) {
        this.tag = tag;
        return (T) this;
    }

    public T params(Map<String, String> params) {
        this.params.putAll(params);
        return (T) this;
    }

    public T addHeader(String key, String val) {
        headers.add(key, val);
        return (T) this;
    }

    public abstract RequestCall build();

    /** A request builder already holding the headers and tag. */
    protected Request.Builder request() {
        return new Request.Builder().headers(headers.build()).tag(tag);
    }
}
