/*
 * Shows one page at a time of friends filtered by a status of 1 or 2 and lets the user act on an
 * entry. init reads the status and fetches a hint and a price. doWork builds the adapter, the
 * click flows and pull-to-refresh paging. Status 1 items can be asked for via reach after a
 * confirm dialog. Status 2 items must be paid for through a chain of dialogs that ends in look.
 * Results from the presenter come back through friendship, look and reach, and onStart wires
 * third-party payment results into look through initPay.
 */
package com.quareto.chalingjie.mine.setting.friendship.friendship;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.InfoDialog;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.mine.wallet.MoneyBean;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
import com.quareto.chalingjie.Urls;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.maning.pswedittextlibrary.MNPasswordEditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.ClipboardUtils;
import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.image.LImage;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class FriendShipFragment extends MVPBaseFragment<FriendShipContract.View, FriendShipPresenter> implements FriendShipContract.View {


    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    /**
     * Holds 1 or 2, read from the arguments in init. It picks the label, which fields each row
     * shows and which click flow runs, and it is sent with every list request.
     */
    private int status = 1;
    /**
     * One-based page number. Refresh resets it to 1 and load-more adds one, then each response
     * overwrites it with whatever RVBinder.bind returns.
     */
    private int page = 1;
    /**
     * Backing list shared with the adapter. Click handlers look items up in it by adapter
     * position.
     */
    private List<FriendShipBean> friends = new ArrayList<>();
    private LBaseAdapter<FriendShipBean> adapter;
    /**
     * Both values start empty or "0" and are replaced by init's request. Until that response
     * arrives, the status 2 dialog shows these defaults and look would be sent "0" as the amount.
     */
    private String unComplianceHint = "";
    private String payMoney = "0";

    public FriendShipFragment() {

    }

    /**
     * Stores status in the arguments Bundle rather than a field, so it is still there when the
     * framework recreates the fragment through the no-argument constructor.
     */
    public FriendShipFragment(int status) {
        Bundle bundle = new Bundle();
        bundle.putInt("status", status);
        setArguments(bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.frag_friendship_list;
    }

    @Override
    public void init() {
        // Reads the value the status constructor put in the arguments. This must run before
        // doWork, whose adapter and click logic read status.
        status = getArguments().getInt("status");
        // Fetches the hint text and price that the status 2 payment dialog shows and passes on.
        // The failure branch only defers to the base callback, so the defaults remain.
        NetHelper.g().post(Urls.personal_mobile, RequestModel.builder().build(), new NetCallBack() {
            @Override
            public void onSuccess(ResultModel model) {
                super.onSuccess(model);
                try {
                    unComplianceHint = model.getJSONObject().getString("hint");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                payMoney = model.getJSONObject().getString("money");
            }

            @Override
            public void onFailure(int errorType, String msg) {
                super.onFailure(errorType, msg);
            }
        });
    }

    @Override
    public void doWork() {
        rvList.setAdapter(adapter = new LBaseAdapter<FriendShipBean>(R.layout.item_friendship, friends) {

            @Override
            protected void convert(BaseViewHolder helper, FriendShipBean item) {
                String phone = item.getPhone();
                // Status 2 rows put the item's type where status 1 rows would put the phone
                // number.
                String info = status == 2 ? item.getType() : phone;
                helper.setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_phone, info)
                        .setText(R.id.tv_dabiao, status == 1 ? "已达标" : "未达标")
                        .setText(R.id.tv_times, String.format("通信%s次", item.getCollection()))
                        .setText(R.id.tv_time, item.getAddress_time());
                helper.setGone(R.id.tv_copy, item.getHasAcquired() == 1);
                RTextView tvName = helper.getView(R.id.tv_name);
                // A gender of 1 picks one icon, and every other value gets the other icon.
                tvName.getHelper().setIconNormal(ContextCompat.getDrawable(getContext(), item.getGender() == 1 ? R.mipmap.icon_sex_nan : R.mipmap.icon_sex_nv));
                // These two visibilities depend only on status, so every row on a page gets the
                // same setting whatever the item holds.
                helper.setGone(R.id.tv_phone, status == 1);
                helper.setGone(R.id.tv_copy, status == 1);
                LImage.load(helper.getView(R.id.iv_head), item.getPortrait());
                // Copies this item's phone number to the clipboard and confirms with a toast.
                helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(item.getPhone());
                        ToastUtils.showShort("复制成功");
                    }
                });
            }
        });
        rvList.setLinearLayout();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                // Dispatch by state. An acquired item under status 2 gets only a repeat-request
                // toast. An acquired item under status 1 matches no branch, so the click does
                // nothing. A non-acquired item goes to the reach flow under status 1 or the pay
                // flow under status 2.
                FriendShipBean bean = friends.get(position);
                if (bean.getHasAcquired() == 1 && status == 2) {
                    ToastUtils.showShort("已申请过,请勿重复申请");
                } else if (bean.getHasAcquired() != 1) {
                    if (status == 1) {
                        MessageDialog.show((AppCompatActivity) getActivity(), "", String.format("您确定要申请获取%s的手机号码?", bean.getNickname()), "确定", "考虑考虑").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                // The item is fetched again by position when the user confirms,
                                // not taken from the bean captured at click time.
                                mPresenter.reach(friends.get(position).getId());
                                return false;
                            }
                        });
                    }
                    if (status == 2) {
                        // First dialog shows the hint from init and the price. Confirming it opens
                        // the pay-way sheet, whose three rows map to look types 1, 2 and 3.
                        InfoDialog.showInfoDialog((AppCompatActivity) getActivity(), unComplianceHint, String.format("支付%s元", payMoney), R.mipmap.icon_dialog_bg, new InfoDialog.CallBack() {
                            @Override
                            public void onClick(CustomDialog dialog) {
                                dialog.doDismiss();
                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_pay_way_layout, new CustomDialog.OnBindView() {
                                    @Override
                                    public void onBind(CustomDialog dialog, View v) {
                                        v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                            }
                                        });
                                        final TextView yuE = v.findViewById(R.id.tv_yuE);
                                        // The balance loads asynchronously, so the label is filled
                                        // in only when MoneyBean calls back, possibly after the
                                        // sheet is shown.
                                        MoneyBean.get(new MoneyBean.Result() {
                                            @Override
                                            public void onBack(int result, String msg, String money) {
                                                yuE.setText(String.format("余额:%s元", money));
                                            }
                                        });
                                        v.findViewById(R.id.ll_pay_yuE).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                                // Balance payment requires a pay password. Without
                                                // one, the user is sent to set one and no request is
                                                // made.
                                                if (!UserInfo.get().isHasPayPwd()) {
                                                    ToastUtils.showShort("请设置支付密码");
                                                    mPresenter.goToActivity(ChangePayPwdActivity.class);
                                                    return;
                                                }
                                                CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_paypwd_input_layout, new CustomDialog.OnBindView() {
                                                    @Override
                                                    public void onBind(CustomDialog dialog, View v) {
                                                        v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                                            @Override
                                                            public void onClick(View v) {
                                                                dialog.doDismiss();
                                                            }
                                                        });
                                                        MNPasswordEditText etCode = v.findViewById(R.id.et_code);
                                                        etCode.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {
                                                            @Override
                                                            public void onTextChange(String text, boolean isComplete) {
                                                                // The entry is acted on only once every digit is
                                                                // typed. The password is checked by
                                                                // UserInfo.checkPayPwd before the presenter is asked
                                                                // to pay from balance, and a mismatch only shows a
                                                                // toast.
                                                                if (isComplete) {
                                                                    dialog.doDismiss();
                                                                    Log.d("TAG", "完成输入");
                                                                    if (UserInfo.checkPayPwd(text.toString())) {
                                                                        dialog.doDismiss();
                                                                        mPresenter.look(friends.get(position).getId(), payMoney, 1);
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
                                        v.findViewById(R.id.ll_pay_ali).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                                // For type 2 the presenter hands the server data to
                                                // the Alipay SDK. The outcome comes back later
                                                // through the PayUtils callback that onStart
                                                // registers.
                                                mPresenter.look(friends.get(position).getId(), payMoney, 2);
                                            }
                                        });
                                        v.findViewById(R.id.ll_pay_wechat).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.doDismiss();
                                                // Same as the Alipay row but with type 3, so the
                                                // presenter starts a WeChat payment instead.
                                                mPresenter.look(friends.get(position).getId(), payMoney, 3);
                                            }
                                        });
                                    }
                                }).setFullScreen(true);
                            }
                        });
                    }
                }
            }
        });
        // Refresh starts again from page 1, while load-more asks for the next page with the same
        // status.
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.friendship(status, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.friendship(status, page);
            }
        });
        // doWork makes no other list request, so the first page depends on this refresh reaching
        // onRefresh above.
        rvList.refresh();
    }

    @Override
    public void friendship(int result, String msg, List<FriendShipBean> friendShipBeans, int requestedPage) {
        // Success and failure both arrive here; on failure the presenter passes an empty list.
        // RVBinder decides how the page is shown and what page number comes next.
        page = RVBinder.bind(rvList, adapter, friendShipBeans, blankLayout, requestedPage);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers the payment callback on every start, so Alipay and WeChat results are routed
        // to look while the screen is visible.
        mPresenter.initPay();
    }

    @Override
    public void look(int result, String msg) {
        // On success the list reloads from page 1 so acquired flags from the server show up.
        // Payment callbacks pass the pay type here as the message.
        if (result == 1) {
            ToastUtils.showLong(msg);
            rvList.refresh();
        } else {
            ToastUtils.showLong(msg);
        }
    }

    @Override
    public void reach(int result, String msg) {
        // Only shows the message. Unlike look, it does not reload the list.
        ToastUtils.showShort(msg);
    }

}
