/*
 * Screen with a title bar that loads a URL and title, passed as Intent extras, into an AppWebView.
 * start builds the Intent and turns relative paths into API URLs, and doWork reads the extras and
 * loads the page. Back, from the hardware key or the title-bar icon, walks the page history before
 * closing.
 */
package com.quareto.chalingjie.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JsResult;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.Urls;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.widget.AppWebView;

public class WebviewActivity extends MVPBaseActivity<WebviewContract.View, WebviewPresenter> implements WebviewContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;
    @BindView(R.id.wv_view)
    AppWebView wvView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int layoutId() {
        return R.layout.webview_layout;
    }

    @Override
    public void init() {

    }

    @Override
    public void doWork() {
        // Extras are read in doWork, after the base onCreate has already bound wvView and tvTitle.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        LogUtils.d("onLoading:" + url);
        wvView.loadUrl(url);
        // The callback only logs navigations; the other hooks are empty, and the false results
        // from shouldOverrideUrlLoading and onJsAlert leave those events unhandled here.
        wvView.setCallBack(new AppWebView.CallBack() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                LogUtils.d("shouldOverrideUrlLoading:" + url);
                return false;
            }

            @Override
            public void onLoading(WebView webView, String s) {

            }

            @Override
            public boolean onJsAlert(WebView webView, String s, String s1, JsResult jsResult) {
                return false;
            }

            @Override
            public void onProgressChanged(WebView webView, int i) {

            }

            @Override
            public void onReceivedTitle(WebView webView, String s) {

            }

            @Override
            public void showError(WebView webView) {

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Steps back through the WebView's history first, so the activity closes only when no
        // earlier page remains.
        if (wvView.canGoBack()) {
            wvView.goBack();
        } else {
            finish();
        }
    }

    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        if (!url.contains("http")){
            url = Urls.API + url;
        }
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        onBackPressed();
    }
}
