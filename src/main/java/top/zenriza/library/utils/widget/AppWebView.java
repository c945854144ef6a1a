/*
 * WebView set up for script-driven pages that forwards URL loading, page start, main-page errors,
 * JavaScript alerts, loading progress and titles to one CallBack. Every forward first checks the
 * callback for null, so with none set the WebView keeps its default handling.
 */
package top.zenriza.library.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A WebView with JavaScript on that reports page events to its CallBack. The callback may be set
 * after loadUrl, so events before that are not reported.
 */
public class AppWebView extends WebView {

    private CallBack callBack;

    public AppWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        // DOM storage lets pages use localStorage, which turning on JavaScript alone does not
        // enable.
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading url; with no callback this returns
                // false, and the WebView loads it itself.
                return callBack != null && callBack.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Reported with the URL each time a page begins loading, before any progress
                // arrives.
                if (callBack != null) callBack.onLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only a failed page counts, not a failed image or script inside it.
                if (callBack != null && request.isForMainFrame()) callBack.showError(view);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // false lets the WebView show its own alert.
                return callBack != null && callBack.onJsAlert(view, url, message, result);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100.
                if (callBack != null) callBack.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (callBack != null) callBack.onReceivedTitle(view, title);
            }
        });
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * Implemented by the screen that holds the view. Both boolean methods return true to take over
     * handling and false to leave it to the WebView. An onJsAlert that returns true must also
     * confirm or cancel jsResult, or the page's script stays blocked.
     */
    public interface CallBack {
        boolean shouldOverrideUrlLoading(WebView webView, String url);

        void onLoading(WebView webView, String url);

        boolean onJsAlert(WebView webView, String url, String message, JsResult jsResult);

        void onProgressChanged(WebView webView, int progress);

        void onReceivedTitle(WebView webView, String title);

        void showError(WebView webView);
    }
}
