package com.quareto.chalingjie.mine.setting.aboutus;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mvp.MVPBaseActivity;

/**
 * Shows the app's name and version as its package info gives them.
 */
public class AboutUsActivity extends MVPBaseActivity<AboutUsContract.View, AboutUsPresenter> implements AboutUsContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int layoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void init() {
        tvTitle.setText("关于我们");
    }

    @Override
    public void doWork() {
        tvName.setText(AppUtils.getAppName());
        tvVersion.setText("V" + AppUtils.getAppVersionName());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
