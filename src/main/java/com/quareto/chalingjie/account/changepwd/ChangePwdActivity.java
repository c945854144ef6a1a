/*
 * Drives a change-password screen: the user enters a phone number, asks for a verification code,
 * then submits the phone, the code, a new password and its repeat. Clicks go through onViewClicked
 * to the presenter, which replies through code() and editpwdpost() with 1 on success or 0 on
 * failure and a message. A successful code request starts a 60-tick countdown on the get-code
 * button under the key "changepwd", which init() also loads. A successful submit closes the
 * screen.
 */
package com.quareto.chalingjie.account.changepwd;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.SendCodeTimerHelper;

public class ChangePwdActivity extends MVPBaseActivity<ChangePwdContract.View, ChangePwdPresenter> implements ChangePwdContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.et_phone)
    REditText etPhone;
    @BindView(R.id.et_code)
    REditText etCode;
    @BindView(R.id.tv_getCode)
    TextView tvGetCode;
    @BindView(R.id.et_pwd)
    REditText etPwd;
    @BindView(R.id.et_pwd2)
    REditText etPwd2;
    @BindView(R.id.tv_submit)
    RTextView tvSubmit;

    @Override
    public int layoutId() {
        return R.layout.activity_changepwd;
    }

    @Override
    public void init() {
        // This literal must match the one in code(), so that both calls address the same countdown
        // entry.
        SendCodeTimerHelper.with(this)
                .load("changepwd", tvGetCode);
    }

    @Override
    public void doWork() {
        //手机号是否空
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Get-code is enabled only while the phone field is non-empty; an empty field
                // disables it.
                tvGetCode.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 注意butterknife绑定一定要贴在setContentView之后
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_getCode, R.id.tv_submit})
    public void onViewClicked(View view) {
        // A clicked id that matches no case below is ignored.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_getCode:
                mPresenter.code(etPhone.getText().toString());
                break;
            case R.id.tv_submit:
                // All four fields are sent as typed, in the order editpwdpost expects: phone,
                // code, password, repeated password. The two passwords are not compared here.
                mPresenter.editpwdpost(etPhone.getText().toString(), etCode.getText().toString(),
                        etPwd.getText().toString(), etPwd2.getText().toString());
                break;
        }
    }

    @Override
    public void code(int result, String msg) {
        // The countdown starts only on 1; on 0 only the message is shown.
        if (result == 1) {
            SendCodeTimerHelper.with(this)
                    .startTimer("changepwd", tvGetCode, 60);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void editpwdpost(int result, String msg) {
        if (result == 1) {
            // The screen closes only on success; the toast appears either way.
            finish();
        }
        ToastUtils.showShort(msg);
    }
}
