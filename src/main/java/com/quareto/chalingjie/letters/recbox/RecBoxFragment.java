/*
 * A fragment that shows a paged, searchable list of message items and talks to its presenter
 * through the contract's View callbacks. Pull-to-refresh resets page to 1 and load-more increments
 * it, and both send the current search number; the addressee callback then sets page to what
 * RVBinder returns. The search bar replaces the title bar and stores its text in number, and
 * cancelling clears it and reloads. Rows can be deleted after a confirmation or opened in the
 * letter-writing screen. The get button calls rec_notify(""); a reply with the flag set leads
 * through a confirm dialog, a payment-way dialog and, for balance, a pay-password dialog, ending
 * in rec_notify with type "1", "2" or "3".
 */
package com.quareto.chalingjie.letters.recbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.letters.writenewletter.WriteNewLetterActivity;
import com.quareto.chalingjie.mine.wallet.MoneyBean;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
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

import top.zenriza.library.utils.JsonHelper;
import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.image.LImage;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class RecBoxFragment extends MVPBaseFragment<RecBoxContract.View, RecBoxPresenter>
        implements RecBoxContract.View {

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
    @BindView(R.id.tv_get)
    RTextView tvGet;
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
     * Built in init over datas; del and the row-click handlers address its rows by the adapter
     * position.
     */
    private LBaseAdapter<MsgModelData> adapter;

    @Override
    public int layoutId() {
        return R.layout.frag_recbox_list;
    }

    /**
     * Given to the adapter in init; the click handlers read rows from it with datas.get(position),
     * so it must stay in step with the adapter's rows.
     */
    private List<MsgModelData> datas = new ArrayList<>();
    /**
     * Search filter sent with every addressee request; tv_search_enter sets it from the input box
     * and cancelSearch resets it before reloading.
     */
    private String number = "";
    /**
     * Page sent with the last request; onRefresh sets it to 1, onLoadMore increments it first so
     * the request carries the next page (1 becomes 2), and addressee replaces it with RVBinder's
     * result.
     */
    int page = 1;

    @Override
    public void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("你了解他们吗?");
        // The right-hand title view becomes a 20dp search icon that opens the search bar through
        // onViewClicked.
        tvRight.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.icon_search))
                .setIconHeight(ConvertUtils.dp2px(20))
                .setIconWidth(ConvertUtils.dp2px(20));
        rvList.setAdapter(adapter = new LBaseAdapter<MsgModelData>(R.layout.item_rec_msg, datas) {
            @Override
            protected void convert(BaseViewHolder helper, MsgModelData item) {
                // The content line uses getHuifucontent unless it is null or empty, then falls
                // back to getContent; the hint row is hidden for any type other than 0.
                helper.setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_content, TextUtils.isEmpty(item.getHuifucontent()) ? item.getContent() : item.getHuifucontent())
                        .setGone(R.id.layout_hint, item.getType() != 0)
                        .setText(R.id.tv_hint, item.getHint())
                        .setText(R.id.tv_time, item.getAddress_time());
                LImage.load(helper.getView(R.id.iv_head), item.getPortrait());
                // Only these two child views report clicks to onItemChildClick below, one to
                // delete and one to open the row.
                helper.addOnClickListener(R.id.iv_del);
                helper.addOnClickListener(R.id.content);
                // Default colour for any status the switch does not match, so status "7" shows "7"
                // in color_2f2b95 while "3" gets its label in color_d98200. getStatus must not be
                // null, because switching on a null String throws NullPointerException.
                int textColor = R.color.color_2f2b95;
                // unknown status codes are shown as they are
                String content = item.getStatus();
                switch (item.getStatus()) {
                    case "1":
                        content = "漂流中";
                        break;
                    case "2":
                        content = "待投寄";
                        textColor = R.color.color_D6C32C;
                        break;
                    case "3":
                        content = "已投寄";
                        textColor = R.color.color_d98200;
                        break;
                    case "4":
                        content = "已签收";
                        textColor = R.color.color_1C722C;
                        break;
                    case "5":
                        content = "退信";
                        textColor = R.color.color_ff0000;
                        break;
                    case "6":
                        content = "有回信";
                        textColor = R.color.color_ff3e3e;
                        break;
                    default:
                        break;
                }
                helper.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), textColor));
                helper.setText(R.id.tv_status, content);
            }
        });
        rvList.setLinearLayout();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    case R.id.iv_del:
                        // Message for the delete confirmation comes from a stored preference under
                        // "rec_del".
                        String string = SPUtils.getInstance().getString("rec_del");
                        MessageDialog.show(((AppCompatActivity) getActivity()), "", string, "确定删除", "考虑考虑")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The position captured at click time travels to the
                                        // presenter and back to del, which removes that same index
                                        // only when the code is 1.
                                        mPresenter.del(datas.get(position).getId(), position);
                                        return false;
                                    }
                                });

                        break;
                    case R.id.content:
                        LogUtils.d("number:" + datas.get(position).getNumber());
                        // Opens the tapped row in the writing screen; see openMail.
                        openMail(datas.get(position));
                        break;
                }
            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
        // Both callbacks reuse the current number, so paging keeps any active search filter.
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.addressee(number, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.addressee(number, page);
            }
        });
        // refresh() runs through the listener set just above, so the listener must be registered
        // first; this sends the first page-1 request. The search and status handlers below also
        // reload this way.
        rvList.refresh();
    }

    @Override
    public void onResume() {
        // Every resume reloads from page 1.
        super.onResume();
        rvList.refresh();
    }

    private void openMail(MsgModelData data) {
        // The whole item goes as JSON under "data", with "from" set to 2, to the writing screen.
        Bundle bundle = new Bundle();
        bundle.putString("data", JsonHelper.toJson(data));
        bundle.putInt("from", 2);
        mPresenter.goToActivity(WriteNewLetterActivity.class, bundle, false);
    }

    @Override
    public void addressee(int code, String msg, List<MsgModelData> list, int requestedPage) {
        // RVBinder both fills the list and works out the next page from requestedPage; code and
        // msg are not checked here.
        page = RVBinder.bind(rvList, adapter, list, blankLayout, requestedPage);
    }

    @Override
    public void del(int code, String msg, int position) {
        // Only code 1 removes the row; the message is shown as a toast whatever the code.
        if (code == 1) adapter.remove(position);
        ToastUtils.showShort(msg);
    }

    @Override
    public void rec_notify(int code, String msg, boolean hasExt) {
        // Code 1 with the flag set starts the payment flow, code 1 without it only reloads the
        // list, and any other code shows msg as a toast.
        if (code == 1) {
            if (hasExt) {
                MessageDialog.show(((AppCompatActivity) getActivity()), "", msg, "确定抽取", "考虑考虑")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog dialog, View v) {
                                // The pay-way dialog has one row per payment type plus a cancel
                                // button; each row closes the dialog before going on.
                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_pay_way_layout, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(CustomDialog payDialog, View payView) {
                                        payView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payDialog.doDismiss();
                                            }
                                        });
                                        TextView yuE = payView.findViewById(R.id.tv_yuE);
                                        // The balance arrives through a callback and fills the
                                        // label once it returns; the dialog is already shown by
                                        // then.
                                        MoneyBean.get(new MoneyBean.Result() {
                                            @Override
                                            public void onBack(int code, String msg, String balance) {
                                                yuE.setText(String.format("余额:%s元", balance));
                                            }
                                        });
                                        // Balance payment needs a stored pay password: without one
                                        // the user is sent to set it, and with one a password
                                        // dialog must match before type "1" is requested.
                                        payView.findViewById(R.id.ll_pay_yuE).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payDialog.doDismiss();
                                                // With no pay password the password screen is
                                                // opened instead of the password dialog below.
                                                if (!UserInfo.get().isHasPayPwd()) {//设置支付密码
                                                    ToastUtils.showShort("请设置支付密码");
                                                    mPresenter.goToActivity(ChangePayPwdActivity.class);
                                                    return;
                                                }
                                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_paypwd_input_layout, new CustomDialog.OnBindView() {
                                                    @Override
                                                    public void onBind(CustomDialog passwordDialog, View passwordView) {
                                                        passwordView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                passwordDialog.doDismiss();
                                                            }
                                                        });
                                                        ((MNPasswordEditText) passwordView.findViewById(R.id.et_code)).setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
                                                            @Override
                                                            public void onTextChange(String text, boolean isComplete) {
                                                                // When input is complete the dialog closes before
                                                                // the check, so a wrong password only shows a toast
                                                                // and the user must start the flow again.
                                                                if (isComplete) {
                                                                    //支付弹窗，输入完成
                                                                    passwordDialog.doDismiss();
                                                                    Log.d("TAG", "完成输入");
                                                                    if (UserInfo.checkPayPwd(text.toString())) {
                                                                        passwordDialog.doDismiss();
                                                                        mPresenter.rec_notify("1");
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
                                        // These two rows request types "2" and "3" at once,
                                        // without a password step.
                                        payView.findViewById(R.id.ll_pay_ali).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payDialog.doDismiss();
                                                mPresenter.rec_notify("2");
                                            }
                                        });
                                        payView.findViewById(R.id.ll_pay_wechat).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                payDialog.doDismiss();
                                                mPresenter.rec_notify("3");
                                            }
                                        });
                                    }
                                }).setFullScreen(true);
                                return false;
                            }
                        });

            } else {
                // No payment is needed, so the list simply reloads from page 1.
                rvList.refresh();
            }
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getView() is null until the view exists, so early calls do nothing. When the fragment
        // becomes visible it reloads and takes focus so the back key reaches its key listener,
        // which closes an open search instead of passing the key on. When hidden, the listener is
        // removed.
        if (getView() != null) {
            if (isVisibleToUser) {
                // 相当于Fragment的onResume
                rvList.refresh();
                getView().setFocusable(true);
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                LogUtils.d("set keylistenner");
                getView().setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only a back key-down while the search bar is showing is consumed; every
                        // other key returns false and keeps its normal handling.
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                                && (keyCode == KeyEvent.KEYCODE_BACK)
                                && (layoutSearch.getVisibility() == View.VISIBLE)) {
                            //返回事件
                            cancelSearch();
                            return true;
                        }
                        return false;
                    }
                });
            } else {
                //相当于Fragment的onPause
                getView().setOnKeyListener(null);
                LogUtils.d("remove keylistenner");
            }

        }
    }

    @Override
    public void doWork() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start of the fragment, before any payment choice can be made.
        mPresenter.initpay();
    }

    @OnClick({R.id.iv_search_back, R.id.tv_right, R.id.tv_search_enter})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_search_back:
                cancelSearch();
                break;
            case R.id.tv_right:
                enterSearch();
                break;
            case R.id.tv_search_enter:
                number = etSearchInput.getText().toString();
                rvList.refresh();
                break;
        }
    }

    @OnClick(R.id.tv_get)
    public void onViewClicked() {
        // Sends an empty type to ask first; the answer arrives in rec_notify(int, String,
        // boolean), and the payment types are chosen only later in that flow.
        mPresenter.rec_notify("");
    }

    private void enterSearch() {
        // Swaps the title bar for the search bar and moves focus to it.
        layoutSearch.setVisibility(View.VISIBLE);
        layoutTitlebar.setVisibility(View.GONE);
        layoutSearch.setFocusable(true);
        layoutSearch.setFocusableInTouchMode(true);
        layoutSearch.requestFocus();
        LogUtils.d("set keylistenner");
        // While the input box has focus, back closes the search; cancelSearch removes this
        // listener again.
        etSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)
                        && (keyCode == KeyEvent.KEYCODE_BACK)) {
                    if (layoutSearch.getVisibility() == View.VISIBLE) {
                        LogUtils.d("拦截");
                        cancelSearch();
                        return true;
                    } else {
                        LogUtils.d("未拦截");
                        return false;
                    }
                }
                return false;
            }
        });
    }

    private void cancelSearch() {
        // number is cleared before refresh, so the reload is sent without the search filter; the
        // input text is cleared too so a later search starts empty.
        layoutSearch.setVisibility(View.GONE);
        etSearchInput.setText("");
        layoutTitlebar.setVisibility(View.VISIBLE);
        number = "";
        rvList.refresh();
        etSearchInput.setOnKeyListener(null);

    }
}
