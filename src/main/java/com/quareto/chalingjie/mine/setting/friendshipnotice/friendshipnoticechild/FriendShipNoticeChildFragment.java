/*
 * Shows one type of notice in a pull-to-refresh list, loaded page by page through the presenter.
 * The notices list feeds the adapter and is also read by position in the click handler and in
 * agree, so rows, clicks and results all refer to the same entries. A type 1 row with is_consent 0
 * opens a dialog to agree or refuse; a successful result rewrites that row in place. A type 2 row
 * with is_consent 1 shows a copy button for its content.
 */
package com.quareto.chalingjie.mine.setting.friendshipnotice.friendshipnoticechild;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.mine.setting.friendshipnotice.FriendShipNotice;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.ClipboardUtils;
import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.image.LImage;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class FriendShipNoticeChildFragment extends MVPBaseFragment<FriendShipNoticeChildContract.View, FriendShipNoticeChildPresenter> implements FriendShipNoticeChildContract.View {
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;

    private LBaseAdapter<FriendShipNotice> adapter;
    /**
     * Replaced in init by the value stored in the arguments.
     */
    private int type = 1;
    private List<FriendShipNotice> notices = new ArrayList<>();
    /**
     * Page index of the last request; refresh resets it to 1, and each result replaces it.
     */
    private int page = 1;

    /**
     * Used when the framework recreates the fragment; the arguments set by the other constructor
     * are restored with it.
     */
    public FriendShipNoticeChildFragment() {
    }

    public FriendShipNoticeChildFragment(int type) {
        // The type goes into the arguments, not only a field, so it survives recreation.
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);

    }

    @Override
    public int layoutId() {
        return R.layout.frag_friendship_notice_list;
    }

    @Override
    public void init() {
        type = getArguments().getInt("type");
    }

    @Override
    public void doWork() {
        rvList.setAdapter(adapter = new LBaseAdapter<FriendShipNotice>(R.layout.item_friendship_notice, notices) {
            @Override
            protected void convert(BaseViewHolder helper, FriendShipNotice item) {
                // Stays empty for an is_consent outside 0 to 2. Example: type 2 with is_consent 1
                // gives "application succeeded" and shows the copy button.
                String status = "";
                switch (item.getIs_consent()) {
                    case 0:
                        status = type == 1 ? "查看" : "申请中";
                        break;
                    case 1:
                        status = type == 1 ? "已同意" : "申请成功";
                        break;
                    case 2:
                        status = type == 1 ? "已拒绝" : "被拒绝";
                        break;
                }
                helper.setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_phone, item.getContent())
                        .setGone(R.id.tv_copy, type == 2 && item.getIs_consent() == 1)
                        .setText(R.id.tv_status, status);
                LImage.load(helper.getView(R.id.iv_head), item.getPortrait());
                // Set again on each bind, so a recycled row copies its current item's content.
                helper.setOnClickListener(R.id.tv_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ClipboardUtils.copyText(item.getContent());
                        ToastUtils.showShort("复制成功");
                    }
                });
            }
        });
        rvList.setLinearLayout();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                final FriendShipNotice notice = notices.get(position);
                // Only type 1 rows still at is_consent 0 react; clicks on other rows do nothing.
                if (type == 1 && notice.getIs_consent() == 0) {
                    // Asks whether to let the named user see your phone number; the OK button
                    // sends type 1 (agree) and the cancel button sends type 2 (refuse).
                    MessageDialog.show(((AppCompatActivity) getActivity()), "", String.format("您是否同意%s获取您的手机号码?", notice.getNickname()), "同意", "拒绝")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    mPresenter.agree(notice.getId(), 1, position);
                                    return false;
                                }
                            }).setOnCancelButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            mPresenter.agree(notice.getId(), 2, position);
                            return false;
                        }
                    });
                }
            }
        });
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts from page 1.
                page = 1;
                mPresenter.inform(type, page);
            }

            @Override
            public void onLoadMore() {
                // Load-more increments the page before it asks for it, so the request is always
                // for the next page.
                page++;
                mPresenter.inform(type, page);
            }
        });
        // The load listener is attached first, so a refresh here reaches onRefresh and loads page
        // 1.
        rvList.refresh();
    }

    @Override
    public void agree(int state, String msg, int type, int position) {
        // The row changes only on success. Example: refusing at position 3 sets notices[3] to
        // is_consent 2, and the row shows "refused". The toast shows either way.
        if (state == 1) {
            FriendShipNotice notice = notices.get(position);
            notice.setIs_consent(type == 1 ? 1 : 2);
            adapter.setData(position, notice);
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void inform(int state, String msg, List<FriendShipNotice> list, int pageNum) {
        // RVBinder's return value becomes the current page. A failed load arrives from the
        // presenter as an empty list and takes the same path.
        page = RVBinder.bind(rvList, adapter, list, blankLayout, pageNum);
    }


}
