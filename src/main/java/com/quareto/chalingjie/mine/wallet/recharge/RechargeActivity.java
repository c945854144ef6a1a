/*
 * Runs the wallet top-up screen. The amount box and five preset radio buttons keep each other in
 * step, and submit opens a full-screen dialog where the user picks Alipay or WeChat. That choice
 * and the amount go to the presenter, and payment results come back through add_balance. Views are
 * bound in onCreate, and the payment helper is set up in onStart before any submit.
 */
package com.quareto.chalingjie.mine.wallet.recharge;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.wallet.MoneyBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.kongzue.dialog.v3.CustomDialog;
import com.ruffian.library.widget.RRadioButton;
import com.ruffian.library.widget.RTextView;

public class RechargeActivity extends MVPBaseActivity<RechargeContract.View, RechargePresenter> implements RechargeContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.rb_2)
    RRadioButton rb2;
    @BindView(R.id.rb_10)
    RRadioButton rb10;
    @BindView(R.id.rb_30)
    RRadioButton rb30;
    @BindView(R.id.rb_50)
    RRadioButton rb50;
    @BindView(R.id.rb_100)
    RRadioButton rb100;
    @BindView(R.id.tv_submit)
    RTextView tvSubmit;
    @BindView(R.id.rg_money)
    RadioGroup rgMoney;
    /**
     * Latest text of the amount box, written by onMoneyChanged; it starts empty, so submitting
     * before any input is refused.
     */
    private String money = "";

    @Override
    public void init() {
        tvTitle.setText("充值");
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the payment callbacks are registered again each time the screen
        // comes back to the foreground.
        mPresenter.initPay();
    }

    /**
     * Fires on each edit, whether typed or set by a preset click, and rereads the box instead of
     * using its argument. The group is cleared first and a button is checked only on an exact
     * match, so "10" checks rb10 while "10.0" or "15" leaves none checked.
     */
    @OnTextChanged(value = R.id.et_money, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onMoneyChanged(Editable editable) {
        money = etMoney.getText().toString();
        // Keeps the cursor at the end, which matters after a preset click replaces the whole text.
        etMoney.setSelection(etMoney.getText().length());
        rgMoney.clearCheck();
        switch (money) {
            case "2":
                rgMoney.check(rb2.getId());
                break;
            case "10":
                rgMoney.check(rb10.getId());
                break;
            case "30":
                rgMoney.check(rb30.getId());
                break;
            case "50":
                rgMoney.check(rb50.getId());
                break;
            case "100":
                rgMoney.check(rb100.getId());
                break;
            default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife finds every annotated view in the window and fails on a missing one, so the
        // layout has to be in place once super.onCreate returns.
        ButterKnife.bind(this);
    }


    @Override
    public void doWork() {

    }

    @Override
    public int layoutId() {
        return R.layout.recharge_layout;
    }


    /**
     * Preset buttons only write their amount into the box; the resulting text change sets money
     * and checks the same button again through onMoneyChanged.
     */
    @OnClick({R.id.rb_2, R.id.rb_10, R.id.rb_30, R.id.rb_50, R.id.rb_100, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rb_2:
                etMoney.setText("2");
                break;
            case R.id.rb_10:
                etMoney.setText("10");
                break;
            case R.id.rb_30:
                etMoney.setText("30");
                break;
            case R.id.rb_50:
                etMoney.setText("50");
                break;
            case R.id.rb_100:
                etMoney.setText("100");
                break;
            case R.id.tv_submit:
                // Only empty text stops submission here; any other text is passed to the presenter
                // as typed.
                if (TextUtils.isEmpty(money)) {
                    ToastUtils.showShort("请输入金额");
                    return;
                }
                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_pay_way_layout, new CustomDialog.OnBindView() {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        // The balance option is hidden, which leaves Alipay (type 1) and WeChat
                        // (type 2) as the only choices.
                        v.findViewById(R.id.ll_pay_yuE).setVisibility(View.GONE);
                        View v_cancel = v.findViewById(R.id.tv_cancel);
                        v_cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                            }
                        });
                        TextView tv_yue = v.findViewById(R.id.tv_yuE);
                        // Writes the returned data string into the balance label whatever code
                        // comes back.
                        MoneyBean.get(new MoneyBean.Result() {
                            @Override
                            public void onBack(int code, String msg, String data) {
                                tv_yue.setText(String.format("余额:%s元", data));
                            }
                        });
                        v.findViewById(R.id.ll_pay_ali).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Each pay row closes the dialog before starting the request, and
                                // it reads the money field at the moment of the tap.
                                dialog.doDismiss();
                                mPresenter.add_balance(money, 1);
                            }
                        });
                        v.findViewById(R.id.ll_pay_wechat).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.doDismiss();
                                mPresenter.add_balance(money, 2);
                            }
                        });
                    }
                }).setFullScreen(true);
                break;
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void add_balance(int code, String msg) {
        // Code 1 comes only from a successful payment and closes the screen; any other code leaves
        // it open, and the message is shown either way.
        if (code == 1) {
            finish();
        }
        ToastUtils.showShort(msg);
    }
}
