/*
 * Feedback screen: the submit button hands the typed text to FeedBackPresenter.advice, which posts
 * it and answers through advice(code, msg). Code 1 closes the screen, and every reply, success or
 * failure, is shown as a short toast. The back button simply finishes.
 */
package com.quareto.chalingjie.mine.setting.feedback;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.REditText;

/**
 * Sends the typed text as feedback and closes once the server accepts it.
 */
public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    REditText etContent;

    @Override
    public int layoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void init() {
        tvTitle.setText("意见与反馈");
    }

    @Override
    public void doWork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                // Sent as typed, including empty text; there is no local check, so the server's
                // reply decides.
                mPresenter.advice(etContent.getText().toString());
                break;
        }
    }

    @Override
    public void advice(int code, String msg) {
        // Only code 1 closes the screen; on 0 the typed text stays for another try.
        if (code == 1) {
            finish();
        }
        ToastUtils.showShort(msg);
    }
}
