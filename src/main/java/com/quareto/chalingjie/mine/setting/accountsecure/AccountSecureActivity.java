package com.quareto.chalingjie.mine.setting.accountsecure;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.account.changepwd.ChangePwdActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;

/**
 * Rows leading to the password and pay-password screens.
 */
public class AccountSecureActivity extends MVPBaseActivity<AccountSecureContract.View, AccountSecurePresenter> implements AccountSecureContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int layoutId() {
        return R.layout.activity_account_secure;
    }

    @Override
    public void init() {
        tvTitle.setText("账户与安全");
    }

    @Override
    public void doWork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_change_pwd, R.id.tv_change_pay_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_change_pwd:
                mPresenter.goToActivity(ChangePwdActivity.class);
                break;
            case R.id.tv_change_pay_pwd:
                mPresenter.goToActivity(ChangePayPwdActivity.class);
                break;
        }
    }
}
