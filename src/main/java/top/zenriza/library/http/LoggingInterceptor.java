package top.zenriza.library.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import top.zenriza.library.utils.L;

/**
 * Logs each request's method and URL, then the response code, time taken and body.
 */
public class LoggingInterceptor implements Interceptor {
    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        L.d(TAG, "--> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        long ms = (System.nanoTime() - start) / 1000000;
        // peekBody reads a copy, so the caller can still read the body itself.
        L.d(TAG, "<-- " + response.code() + " " + request.url() + " (" + ms + "ms) "
                + response.peekBody(1024 * 1024).string());
        return response;
    }
}
