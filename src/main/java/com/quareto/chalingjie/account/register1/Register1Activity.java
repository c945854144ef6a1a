/*
 * First step of sign-up: the screen collects phone, SMS code, password and repeated password and
 * hands them to Register1Presenter, which calls back sendCode or appRegister with 1 for success
 * and 0 for failure plus a message to toast. A successful register call opens Register2Activity
 * with the phone and password, and this screen closes itself only when that step returns
 * RESULT_OK. Views are bound by ButterKnife in onCreate, and the four field texts survive
 * recreation through the saved-instance bundle.
 */
package com.quareto.chalingjie.account.register1;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.register2.Register2Activity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.webview.WebviewActivity;
import com.quareto.chalingjie.Urls;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.SendCodeTimerHelper;

//注册步骤一(填写电话 验证码 密码 )
public class Register1Activity extends MVPBaseActivity<Register1Contract.View, Register1Presenter> implements Register1Contract.View {
    @BindView(R.id.txt_2)
    TextView txt2;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.ll_login)
    RelativeLayout llLogin;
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
    @BindView(R.id.chk_agree)
    RCheckBox chkAgree;
    @BindView(R.id.tv_agree)
    RTextView tvAgree;
    @BindView(R.id.tv_next)
    RTextView tvNext;

    /**
     * Request code for starting Register2Activity; onActivityResult matches it so that only a
     * result from step two can close this screen.
     */
    private static final int REQ_REG = 0x22;

    @Override
    public int layoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void init() {

    }

    @Override
    public void doWork() {
        // The "reg1" key and tvGetCode are the same pair passed to startTimer in sendCode, so both
        // calls refer to one countdown on this button.
        SendCodeTimerHelper.with(this).load("reg1", tvGetCode);
        etPhone.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
                                          int arg3) {
            }

            @Override
            public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
            }

            @Override
            public void afterTextChanged(Editable arg0) {
                // The get-code button is enabled only while the phone field has text; deleting the
                // last character (length 0) disables it, and no format check is made here.
                tvGetCode.setEnabled(arg0.length() > 0);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills every @BindView field and wires the click and checked listeners; until it
        // runs the view fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public void sendCode(int code, String message) {
        // Code 1 comes only from the presenter's success callback, so the 60 countdown starts only
        // when the server accepted the send request; the message is toasted in either case.
        if (code == 1) {
            SendCodeTimerHelper.with(this).startTimer("reg1", tvGetCode, 60);
        }
        ToastUtils.showShort(message);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or other result leaves this screen open with its entered values, so the user
        // can go back from step two and retry.
        if (requestCode == REQ_REG && RESULT_OK == resultCode) {
            finish();
        }
    }

    @Override
    public void appRegister(int code, String message) {
        if (code == 1) {
            //注册第一步成功
            Bundle bundle = new Bundle();
            // Phone and password are read from the fields when the response arrives, not kept from
            // the request, and passed under the "phone" and "pwd" keys.
            bundle.putString("phone", etPhone.getText().toString());
            bundle.putString("pwd", etPwd.getText().toString());
            mPresenter.goActivityForResult(this, Register2Activity.class, bundle, REQ_REG);
        }
        ToastUtils.showShort(message);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keys here must match those read in onRestoreInstanceState, where a missing key falls
        // back to an empty string.
        outState.putString("etPhone", etPhone.getText().toString());
        outState.putString("etCode", etCode.getText().toString());
        outState.putString("etPwd", etPwd.getText().toString());
        outState.putString("etPwd2", etPwd2.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        etPhone.setText(savedInstanceState.getString("etPhone", ""));
        etCode.setText(savedInstanceState.getString("etCode", ""));
        etPwd.setText(savedInstanceState.getString("etPwd", ""));
        etPwd2.setText(savedInstanceState.getString("etPwd2", ""));
    }

    /**
     * Agreement is not tracked through this listener; the next button reads chkAgree.isChecked()
     * at tap time instead.
     */
    @OnCheckedChanged(R.id.chk_agree)
    public void chk_agree(CheckBox checkBox, boolean ischecked) {

    }

    @OnClick({R.id.ll_login, R.id.tv_getCode, R.id.tv_agree, R.id.tv_next})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_login:
                finish();
                break;
            case R.id.tv_getCode://获取验证码
                mPresenter.sendCode(etPhone.getText().toString());
                break;
            case R.id.tv_agree://协议
                WebviewActivity.start(getContext(), "用户协议", Urls.index_protocol);
                break;
            case R.id.tv_next://下一步
                // The checkbox is the only local check: phone, both passwords and code are sent
                // exactly as typed, even when empty or unequal.
                if (!chkAgree.isChecked()) {
                    ToastUtils.showShort("请同意协议");
                    return;
                }
                mPresenter.appRegister(etPhone.getText().toString(), etPwd.getText().toString(), etPwd2.getText().toString(), etCode.getText().toString());
                break;
        }
    }

}
