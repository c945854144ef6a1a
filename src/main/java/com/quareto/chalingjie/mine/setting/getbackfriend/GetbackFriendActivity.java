/*
 * Shows a paged list of records fetched by the presenter, optionally filtered by a number typed
 * into a search bar, and lets the user pay to retrieve one of them. Pull-to-refresh resets the
 * page to 1 and load-more advances it; both call the presenter's retrieve with the current search
 * number, and the answer comes back through retrieve(), which hands the list to RVBinder and
 * stores the page it returns. Tapping a row opens a confirmation dialog, then a payment-choice
 * dialog; paying from the balance also needs the pay password, which is checked locally before
 * payMoney sends the request. Payment outcomes arrive through penfriend(), which reloads the list
 * on success.
 */
package com.quareto.chalingjie.mine.setting.getbackfriend;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.mine.wallet.MoneyBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class GetbackFriendActivity extends MVPBaseActivity<GetbackFriendContract.View, GetbackFriendPresenter> implements GetbackFriendContract.View {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;
    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_search_input)
    REditText etSearchInput;
    @BindView(R.id.tv_search_enter)
    RTextView tvSearchEnter;
    @BindView(R.id.layout_search)
    LinearLayout layoutSearch;

    /**
     * Built in init over datas, so the item-click handler can look up beans in datas by the
     * adapter position.
     */
    private LBaseAdapter<PenFriendBean> adapter;
    /**
     * Must be the same list object given to the adapter, because the click listener indexes it
     * with adapter positions.
     */
    private List<PenFriendBean> datas = new ArrayList<>();
    /**
     * Current list page: starts at 1, is reset by refresh, incremented by load-more, and then
     * overwritten with whatever RVBinder.bind returns in retrieve().
     */
    private int page = 1;
    /**
     * 令牌号搜索信息
     */
    private String number = "";

    @Override
    public int layoutId() {
        return R.layout.getback_friend_list;
    }

    /**
     * Sets up the title bar, the row adapter, the item and paging listeners, and finally starts
     * the first load.
     */
    @Override
    public void init() {
        tvTitle.setText("找回笔友");
        // Gives the right-hand title view a 20dp search icon; tapping it swaps the title bar for
        // the search bar in onViewClicked.
        tvRight.getHelper()
                .setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.icon_search))
                .setIconHeight(ConvertUtils.dp2px(20))
                .setIconWidth(ConvertUtils.dp2px(20));
        adapter = new LBaseAdapter<PenFriendBean>(R.layout.item_get_friend, datas) {
            @Override
            protected void convert(BaseViewHolder helper, PenFriendBean item) {
                // Each row shows the number with its label prefix, the content, and the del_time
                // field.
                helper.setText(R.id.tv_biaohao, "令牌号:" + item.getNumber())
                        .setText(R.id.tv_content, item.getContent())
                        .setText(R.id.tv_time, item.getDel_time());
                String statusName = item.getStatus();
                // Every case from "1" to "5" assigns the same string it matched, and any other
                // value keeps the initial status, so the row always shows the raw status string.
                switch (item.getStatus()) {
                    case "1":
                        statusName = "1";
                        break;
                    case "2":
                        statusName = "2";
                        break;
                    case "3":
                        statusName = "3";
                        break;
                    case "4":
                        statusName = "4";
                        break;
                    case "5":
                        statusName = "5";
                        break;
                }
                helper.setText(R.id.tv_status, statusName);
            }
        };
        // The adapter is attached first, and then the list is given a linear layout.
        rvList.setAdapter(adapter);
        rvList.setLinearLayout();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // This bean is captured by every nested payment listener below and supplies the id
                // sent with the payment.
                PenFriendBean bean = datas.get(position);
                // The dialog body is the text stored under "statement" in SPUtils, or empty if
                // nothing was stored.
                String content = SPUtils.getInstance().getString("statement", "");
                // The payment flow is attached to the cancel button, which is passed last and
                // labelled "确定找回".
                MessageDialog.show((AppCompatActivity) getContext(), "", content, "考虑考虑", "确定找回")
                        .setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // 选择支付方式并支付
                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_pay_way_layout, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(CustomDialog dialog, View v) {
                                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                            }
                                        });

                                        // 余额
                                        TextView yuE = v.findViewById(R.id.tv_yuE);
                                        // The balance label is filled asynchronously; it shows
                                        // only the money value passed back, whatever state and msg
                                        // are.
                                        MoneyBean.get(new MoneyBean.Result() {
                                            @Override
                                            public void onBack(int state, String msg, String money) {
                                                yuE.setText(String.format("余额:%s元", money));
                                            }
                                        });

                                        // 余额支付
                                        v.findViewById(R.id.ll_pay_yuE).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // 支付密码
                                                if (!UserInfo.get().isHasPayPwd()) {
                                                    // Without a pay password, the user is sent to set
                                                    // one, and the payment-choice dialog stays open.
                                                    ToastUtils.showShort("请设置支付密码");
                                                    mPresenter.goToActivity(ChangePayPwdActivity.class);
                                                    return;
                                                }
                                                // The choice dialog is closed before the full-screen
                                                // password dialog opens.
                                                dialog.doDismiss();
                                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_paypwd_input_layout, new CustomDialog.OnBindView() {
                                                    @Override
                                                    public void onBind(CustomDialog passwordDialog, View passwordView) {
                                                        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                passwordDialog.doDismiss();
                                                            }
                                                        });
                                                        MNPasswordEditText pswEditText = passwordView.findViewById(R.id.et_code);

                                                        pswEditText.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
                                                            @Override
                                                            public void onTextChange(String textContent, boolean isComplete) {
                                                                // The password is checked only once the input
                                                                // reports it is complete, and it is checked locally
                                                                // through UserInfo.checkPayPwd. A wrong password
                                                                // only shows a toast; because the dialog is already
                                                                // dismissed, the user has to start the flow again.
                                                                if (isComplete) {
                                                                    passwordDialog.doDismiss();
                                                                    Log.d("TAG", "完成输入");
                                                                    if (UserInfo.checkPayPwd(textContent.toString())) {
                                                                        passwordDialog.doDismiss();
                                                                        // Type 1 is balance payment, which the presenter
                                                                        // reports back directly through penfriend().
                                                                        payMoney(bean.getId(), PAY_YU_E);
                                                                    } else {
                                                                        ToastUtils.showShort("支付密码不正确");
                                                                    }
                                                                }
                                                            }
                                                        });

                                                    }
                                                }).setFullScreen(true);
                                            }
                                        });
                                        // 支付宝支付
                                        v.findViewById(R.id.ll_pay_ali).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();

                                                // For Alipay, the presenter passes the server
                                                // response to PayUtils, and the result comes back
                                                // through the callback registered in initpay.
                                                payMoney(bean.getId(), PAY_ALI);
                                            }
                                        });
                                        // 微信支付
                                        v.findViewById(R.id.ll_pay_wechat).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                                // WeChat follows the same path as Alipay, using type
                                                // 3.
                                                payMoney(bean.getId(), PAY_WECHAT);
                                            }
                                        });
                                    }
                                }).setFullScreen(true);
                                return false;
                            }
                        });
            }
        });

        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 with the current number; an empty number is sent as
                // it is.
                page = 1;
                mPresenter.retrieve(number, page);
            }

            @Override
            public void onLoadMore() {
                // The page is incremented before the request; retrieve() later replaces it with
                // RVBinder's value.
                page++;
                mPresenter.retrieve(number, page);
            }
        });
        // Starts the first load through the refresh path set up above.
        rvList.refresh();
    }

    @Override
    public void doWork() {

    }

    /**
     * 执行支付
     *
     * @param mailId
     * @param payType
     */
    private void payMoney(String mailId, int payType) {
        // Forwards the bean id and pay type to the presenter, which chooses how to finish the
        // payment from payType.
        mPresenter.penfriend(mailId, payType);
    }

    /**
     * These codes are sent to the server as "type" and matched by the presenter's branches: 1 is
     * balance, 2 is Alipay and 3 is WeChat.
     */
    private static final int PAY_YU_E = 1;
    private static final int PAY_ALI = 2;
    private static final int PAY_WECHAT = 3;

    @Override
    protected void onStart() {
        // Runs on every start, so the payment callbacks are registered again each time the
        // activity comes back to the foreground.
        super.onStart();
        // 注册支付相关
        mPresenter.initpay();
    }

    /**
     * 回调
     *
     * @param state
     * @param msg
     */
    @Override
    public void penfriend(int state, String msg) {
        // A state of 1 comes either from a successful balance payment or from the pay callback,
        // and it reloads the list from page 1. The message is shown in both cases.
        if (state == 1) {
            rvList.refresh();
        }
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // The back icon closes the screen; the search icon swaps the title bar for the search bar.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                layoutSearch.setVisibility(View.VISIBLE);
                layoutTitlebar.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void retrieve(int state, String msg, List<PenFriendBean> data, int page) {
        // The empty-state text is chosen before binding, so an empty result shows the search
        // message only while a number filter is active.
        if (!TextUtils.isEmpty(number)) {
            tvBlankTxt.setText("没有搜索到当前令牌号信息\n请核对后重新搜索");
        } else {
            tvBlankTxt.setText("暂无数据");
        }
        // RVBinder receives the page echoed by the presenter and returns the page to keep for the
        // next load-more.
        this.page = RVBinder.bind(rvList, adapter, data, blankLayout, page);
    }

    @OnClick({R.id.iv_search_back, R.id.tv_search_enter})
    public void onViewClicked1(View view) {
        switch (view.getId()) {
            // Leaving search clears the filter and reloads the unfiltered list from page 1.
            case R.id.iv_search_back:
                layoutTitlebar.setVisibility(View.VISIBLE);
                layoutSearch.setVisibility(View.GONE);
                number = "";
                rvList.refresh();
                break;
            case R.id.tv_search_enter:
                // The input text is used exactly as typed; empty input reloads without a filter
                // but leaves the search bar open.
                number = etSearchInput.getText().toString();
                rvList.refresh();
                break;
        }
    }
}
