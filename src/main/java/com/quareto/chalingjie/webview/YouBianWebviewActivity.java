/*
 * Web view screen laid out like WebviewActivity but with a close icon. start builds the Intent
 * with the same relative-path rule, and doWork reads the title and URL extras and loads the page.
 * Tapping the icon closes the screen at once instead of stepping back through the page history.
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

public class YouBianWebviewActivity extends MVPBaseActivity<WebviewContract.View, WebviewPresenter> implements WebviewContract.View {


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
        // Runs after binding, so ivBack is set; it replaces the layout's icon with the close icon
        // to match onViewClicked's finish.
        ivBack.setImageResource(R.mipmap.icon_close);
    }

    @Override
    public void doWork() {
        // Extras go straight to setText and loadUrl; start always puts both keys, though title may
        // be null.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        LogUtils.d("onLoading:" + url);
        wvView.loadUrl(url);
        // Only link logging happens in this callback; the other hooks are empty or return false.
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

    /**
     * Same rule as WebviewActivity.start: url must be non-null, and a value lacking "http" gets
     * Urls.API prepended, so "/help" becomes Urls.API + "/help".
     */
    public static void start(Context context, String title, String url) {
        Intent intent = new Intent(context, YouBianWebviewActivity.class);
        if (!url.contains("http")) {
            url = Urls.API + url;
        }
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
