package com.quareto.chalingjie.account.login;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.changepwd.ChangePwdActivity;
import com.quareto.chalingjie.account.register1.Register1Activity;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.REditText;

/**
 * Sign-in with phone and password; also the way to registration and to resetting the password.
 */
public class LoginActivity extends MVPBaseActivity<LoginContract.View, LoginPresenter> implements LoginContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_phone)
    REditText etPhone;
    @BindView(R.id.et_pwd)
    REditText etPwd;

    @Override
    public int layoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void init() {
        tvTitle.setText("登录");
    }

    @Override
    public void doWork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_login, R.id.tv_register, R.id.tv_forget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_login:
                mPresenter.login(etPhone.getText().toString(), etPwd.getText().toString());
                break;
            case R.id.tv_register:
                mPresenter.goToActivity(Register1Activity.class);
                break;
            case R.id.tv_forget:
                mPresenter.goToActivity(ChangePwdActivity.class);
                break;
        }
    }

    @Override
    public void login(int code, String msg) {
        if (code == 1) {
            mPresenter.goToActivity(MainActivity.class, true);
        }
        ToastUtils.showShort(msg);
    }
}
