/*
 * Shows the user's sent letters in a paged, pull-to-refresh list. The user can search by a number,
 * open a letter, or delete one after confirming. Every reload goes through the list's refresh or
 * load-more listener into SendBoxPresenter.send. The search number is sent with that request, and
 * the reply comes back to send(action, msg, list, page), which rebinds the adapter. The `number`
 * and `page` fields are the shared state between those listeners, the search controls and the
 * presenter replies. A back press closes the search bar first, through key listeners that are
 * added and removed as visibility and search mode change.
 */
package com.quareto.chalingjie.letters.sendbox;

import android.os.Bundle;
import android.text.TextUtils;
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
import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.letters.writenewletter.WriteNewLetterActivity;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.JsonHelper;
import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.image.LImage;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class SendBoxFragment extends MVPBaseFragment<SendBoxContract.View, SendBoxPresenter> implements SendBoxContract.View {
    /**
     * Backing list for the adapter. Click handlers index into it with the adapter position, so it
     * must stay the same list instance the adapter displays.
     */
    private List<MsgModelData> datas = new ArrayList<>();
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
    @BindView(R.id.tv_write)
    RTextView tvWrite;

    private LBaseAdapter<MsgModelData> adapter;
    /**
     * Search filter sent with every list request. An empty string is what cancelSearch restores
     * for the unfiltered list.
     */
    private String number = "";

    @Override
    public void init() {
        ivBack.setVisibility(View.GONE);
        tvTitle.setText("世界有人懂你");

        tvRight.getHelper()
                .setIconNormal(ContextCompat.getDrawable(getContext(), R.mipmap.icon_search))
                .setIconHeight(ConvertUtils.dp2px(20))
                .setIconWidth(ConvertUtils.dp2px(20));

        // Every row reuses the item_send_msg layout. When a reply text exists it is shown instead
        // of the letter's own content.
        rvList.setAdapter(adapter = new LBaseAdapter<MsgModelData>(R.layout.item_send_msg, datas) {
            @Override
            protected void convert(BaseViewHolder holder, MsgModelData item) {
                holder.setText(R.id.tv_biaohao, "令牌号:" + item.getNumber())
                        .setText(R.id.tv_content, TextUtils.isEmpty(item.getHuifucontent()) ? item.getContent() : item.getHuifucontent())
                        .setGone(R.id.layout_hint, item.getType() == 1)
                        .setText(R.id.tv_hint, item.getHint())
                        .setText(R.id.tv_name, item.getNickname())
                        .setText(R.id.tv_hint, item.getHint())
                        .setText(R.id.tv_time, item.getAddress_time());
                LImage.load(holder.getView(R.id.iv_head), item.getPortrait());

                holder.addOnClickListener(R.id.iv_del);
                // Only the delete icon and the content area report clicks. Both go to the
                // item-child listener set up below.
                holder.addOnClickListener(R.id.content);

                // Starts from the raw status string and the default colour. A status code not
                // matched below is displayed as-is in that colour, and "1" also keeps the default
                // colour.
                String status = item.getStatus();
                int color = R.color.color_2f2b95;

                // Rows are recycled, and status "6" flips the head, name and number views. Each
                // row therefore resets all three before the switch, so a reused row doesn't keep
                // the "6" layout.
                holder.setGone(R.id.iv_head, false)
                        .setGone(R.id.tv_name, false)
                        .setVisible(R.id.tv_biaohao, true);
                switch (item.getStatus()) {
                    case "1":
                        //漂流中
                        status = "漂流中";
                        break;
                    case "2":
                        //待投寄
                        status = "待投寄";
                        color = R.color.color_D6C32C;
                        break;
                    case "3":
                        //已投寄
                        status = "已投寄";
                        color = R.color.color_d98200;
                        break;
                    case "4":
                        //已签收
                        status = "已签收";
                        color = R.color.color_1C722C;
                        break;
                    case "5":
                        //退信
                        status = "退信";
                        color = R.color.color_ff0000;
                        break;
                    case "6":
                        //有回信
                        status = "有回信";
                        holder.setGone(R.id.iv_head, true)
                                .setGone(R.id.tv_name, true)
                                .setGone(R.id.tv_biaohao, false);
                        color = R.color.color_ff3e3e;
                        break;
                }
                // Colour and label are applied after the switch, so each case only has to choose
                // them.
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(SendBoxFragment.this.getContext(), color));
                holder.setText(R.id.tv_status, status);
            }
        });
        rvList.setLinearLayout();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {


                switch (view.getId()) {
                    case R.id.content:
                        // The position comes from the adapter, which shares `datas`, so this is
                        // the tapped item.
                        MsgModelData item = datas.get(position);
                        LogUtils.d(item.getType());
                        openMail(item);
                        break;

                    case R.id.iv_del:

                        // The confirmation text is read from stored preferences under "send_del"
                        // rather than fixed in code.
                        String warm = SPUtils.getInstance().getString("send_del");

                        MessageDialog.show((AppCompatActivity) getActivity(), "", warm, "确定删除", "考虑考虑")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The id and position are read when OK is pressed, and the
                                        // same position comes back in del() to remove the row.
                                        mPresenter.del(datas.get(position).getId(), position);
                                        return false;
                                    }
                                });
                        break;
                }
            }
        });

        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A refresh always restarts at page 1. A load-more bumps the page before
                // requesting it. Both reuse the current search number.
                page = 1;
                mPresenter.send(number, page);
            }

            @Override
            public void onLoadMore() {
                page++;
                mPresenter.send(number, page);
            }
        });

        rvList.refresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads whenever the fragment resumes, so changes made in WriteNewLetterActivity show up
        // on return.
        rvList.refresh();
    }

    @Override
    public void send(int action, String msg, String info) {
        // Action 1 shows the info text in a custom dialog. Any other action only shows the message
        // as a toast.
        if (action == 1) {
            CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_info_layout, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    TextView tvMsg = v.findViewById(R.id.tv_msg);
                    ImageView iv = v.findViewById(R.id.iv_img);
                    TextView tvOpt = v.findViewById(R.id.tv_opt);
                    ImageView ivClose = v.findViewById(R.id.iv_close);

                    tvMsg.setText(info);
                    iv.setImageResource(R.mipmap.icon_dialog_bg);

                    tvOpt.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToastUtils.showShort("去使用");
                            dialog.doDismiss();
                        }
                    });
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.doDismiss();
                        }
                    });
                }
            });
        } else
            ToastUtils.showShort(msg);
    }

    @Override
    public void del(int action, String msg, int position) {
        // The row is removed only on success. The server message is shown either way.
        if (action == 1)
            adapter.remove(position);
        ToastUtils.showShort(msg);
    }

    private void openMail(MsgModelData data) {
        Bundle bundle = new Bundle();
        // The letter is passed as JSON under "data", with "from" set to 1.
        bundle.putString("data", JsonHelper.toJson(data));
        bundle.putInt("from", 1);
        mPresenter.goToActivity(WriteNewLetterActivity.class, bundle, false);
    }

    /**
     * Current page of the list. Pull listeners change it, and every reply overwrites it.
     */
    int page = 1;

    @Override
    public void send(int action, String msg, List<MsgModelData> list, int requestedPage) {
        // The page is replaced by whatever RVBinder.bind returns for this reply, so the next
        // load-more continues from that value. A failed request arrives with an empty list and the
        // requested page.
        page = RVBinder.bind(rvList, adapter, list, blankLayout, requestedPage);
    }

    @Override
    public void doWork() {
    }

    @Override
    public int layoutId() {
        return R.layout.frag_sendbox_list;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The view can be null when visibility changes before it is created or after it is
        // destroyed, so nothing is attached then.
        if (getView() != null) {
            // While this page is visible, its root view takes focus so a back press can close the
            // search bar first.
            if (isVisibleToUser) {
                getView().setFocusable(true);
                getView().setFocusableInTouchMode(true);
                getView().requestFocus();
                LogUtils.d("set keylistenner");
                getView().setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Only the key-down of a back press is handled. It is consumed only while
                        // the search bar is showing, so otherwise back works as usual.
                        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                            if (layoutSearch.getVisibility() == View.VISIBLE) {
                                cancelSearch();
                                return true;
                            } else {
                                return false;
                            }
                        }
                        return false;
                    }
                });
            } else {
                // The listener is removed when hidden, so an off-screen page can't swallow back
                // presses.
                getView().setOnKeyListener(null);
                LogUtils.d("remove keylistenner");
            }
        }
    }

    @OnClick(R.id.tv_right)
    public void onSearch() {
        enterSearch();
    }

    private void enterSearch() {
        layoutSearch.setVisibility(View.VISIBLE);
        layoutTitlebar.setVisibility(View.GONE);
        layoutSearch.setFocusable(true);
        layoutSearch.setFocusableInTouchMode(true);
        layoutSearch.requestFocus();
        LogUtils.d("set keylistenner");
        // Once the edit text has focus, key events go to it and not to the root view. It therefore
        // needs its own back handling, which cancelSearch removes again.
        etSearchInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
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

    @OnClick(R.id.tv_write)
    public void onWrite() {
        mPresenter.goToActivity(WriteNewLetterActivity.class);
    }

    @OnClick({R.id.iv_search_back, R.id.tv_search_enter})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                cancelSearch();
                break;
            case R.id.tv_search_enter:
                // The typed text becomes the filter as-is, and an empty entry clears the filter.
                // Refreshing reloads the list with it.
                number = etSearchInput.getText().toString();
                rvList.refresh();
                break;
        }
    }

    /**
     * Restores the title bar, clears the filter and input, reloads the full list, and drops the
     * edit-text back listener added by enterSearch.
     */
    private void cancelSearch() {
        layoutSearch.setVisibility(View.GONE);
        layoutTitlebar.setVisibility(View.VISIBLE);
        number = "";
        etSearchInput.setText("");
        rvList.refresh();

        etSearchInput.setOnKeyListener(null);
    }
}
