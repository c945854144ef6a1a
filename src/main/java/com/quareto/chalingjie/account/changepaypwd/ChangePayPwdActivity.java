package com.quareto.chalingjie.account.changepaypwd;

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
 * Sets the six-digit pay password, entered twice.
 */
public class ChangePayPwdActivity extends MVPBaseActivity<ChangePayPwdContract.View, ChangePayPwdPresenter> implements ChangePayPwdContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_pwd)
    REditText etPwd;
    @BindView(R.id.et_pwd2)
    REditText etPwd2;

    @Override
    public int layoutId() {
        return R.layout.activity_change_pay_pwd;
    }

    @Override
    public void init() {
        tvTitle.setText("设置支付密码");
    }

    @Override
    public void doWork() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                mPresenter.editPayment(etPwd.getText().toString(), etPwd2.getText().toString());
                break;
        }
    }

    @Override
    public void editPayment(int code, String msg) {
        if (code == 1) {
            finish();
        }
        ToastUtils.showShort(msg);
    }
}
