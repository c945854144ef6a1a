/*
 * Drives a change-phone screen: the user enters a new phone number, asks for a verification code,
 * then submits the number and the code together. Button clicks go through onViewClicked to the
 * presenter, which answers later through code() and phonePost() with result 1 on success or 0 on
 * failure, plus a message to toast. A successful code request starts a 60-tick countdown on the
 * get-code button under the class's simple name, the same key init() loads with. A successful
 * submit closes the screen.
 */
package com.quareto.chalingjie.account.changephone;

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

public class ChangePhoneActivity extends MVPBaseActivity<ChangePhoneContract.View, ChangePhonePresenter> implements ChangePhoneContract.View {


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
    @BindView(R.id.tv_submit)
    RTextView tvSubmit;

    @Override
    public int layoutId() {
        return R.layout.activity_change_phone_1;
    }

    @Override
    public void init() {
        // Uses the same key as startTimer in code(), so both calls address one countdown entry for
        // tvGetCode.
        SendCodeTimerHelper.with(this)
                .load(ChangePhoneActivity.class.getSimpleName(), tvGetCode);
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
                // Get-code stays clickable only while the phone field has text, and clearing the
                // field disables it again; the number's format is not checked here.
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
                // The phone text is sent as typed, without trimming.
                mPresenter.code(etPhone.getText().toString());
                break;
            case R.id.tv_submit:
                mPresenter.phonePost(etPhone.getText().toString(), etCode.getText().toString());
                break;
        }
    }


    @Override
    public void code(int result, String msg) {
        // The countdown starts only when the presenter reports 1; on 0 the button stays usable and
        // only the message is shown.
        if (result == 1) {
            SendCodeTimerHelper.with(this)
                    .startTimer(ChangePhoneActivity.class.getSimpleName(), tvGetCode, 60);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void phonePost(int result, String msg) {
        if (result == 1) {
            // The screen closes only on success; the message is toasted in both cases.
            finish();
        }

        ToastUtils.showShort(msg);
    }
}
