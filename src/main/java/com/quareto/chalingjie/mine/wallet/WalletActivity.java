/*
 * Wallet screen that shows the balance and a paged, pull-to-refresh list of money log entries,
 * with a button that opens the recharge screen. Requests go through WalletPresenter, and its
 * replies come back through money and record. The page field tracks which page to fetch: a refresh
 * resets it to 1, a load-more raises it by one, and each reply lets RVBinder set it from the page
 * that was asked for.
 */
package com.quareto.chalingjie.mine.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.wallet.recharge.RechargeActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class WalletActivity extends MVPBaseActivity<WalletContract.View, WalletPresenter>
        implements WalletContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.txt_1)
    TextView txt1;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_Recharge)
    RTextView tvRecharge;
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    /**
     * Page of the latest list request; it starts at 1 and each record reply overwrites it.
     */
    private int page = 1;

    /**
     * Backing list shared with the adapter created in doWork.
     */
    private List<MoneyLog> datas = new ArrayList<>();
    private LBaseAdapter<MoneyLog> adapter;

    @Override
    public void init() {
        tvTitle.setText("我的钱包");
    }

    @Override
    public void doWork() {
        // Each row shows the entry's way, time and money text from MoneyLog.
        rvList.setAdapter(adapter = new LBaseAdapter<MoneyLog>(R.layout.item_wallet_log, datas) {
            @Override
            protected void convert(BaseViewHolder helper, MoneyLog item) {
                helper.setText(R.id.tv_name, item.getWay())
                        .setText(R.id.tv_time, item.getTime())
                        .setText(R.id.tv_money, item.getMoney());
            }
        });
        rvList.setLinearLayout();
        // Pull-down resets to page 1, and reaching the end asks for the next page; for example,
        // after pages 1 and 2 the next load-more requests page 3.
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                page = 1;
                mPresenter.record(page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.record(page);
            }
        });
        rvList.refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balance and list both reload on every resume, so a recharge done on the next screen
        // shows once the user returns.
        mPresenter.money();
        rvList.refresh();
    }

    @Override
    public void money(int code, String msg, String money) {
        // Only a successful reply (code 1) changes the text, so a failed one keeps the last shown
        // balance rather than the "0" the presenter sends.
        if (code == 1) {
            tvMoney.setText(money);
        }
    }

    @Override
    public void record(int code, String msg, List<MoneyLog> list, int requestedPage) {
        // RVBinder gets the list, the blank layout and the page this reply belongs to, and its
        // return value becomes the page the next load-more increments.
        page = RVBinder.bind(rvList, adapter, list, blankLayout, requestedPage);
    }

    @Override
    public int layoutId() {
        return R.layout.wallet_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_Recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_Recharge:
                mPresenter.goToActivity(RechargeActivity.class);
                break;
        }
    }
}
