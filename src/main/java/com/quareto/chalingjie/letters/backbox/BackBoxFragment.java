/*
 * Shows the paged list of bounced letters and lets the user delete one after confirming, or open
 * it for editing. Pull-to-refresh resets page to 1 and load-more raises it by one; each asks the
 * presenter for that page. The presenter answers through bounce(), which hands the rows to
 * RVBinder along with the adapter and blank layout, and keeps the page value it returns. Deletion
 * goes through the presenter's del and comes back through del(), which removes the row only when
 * res is 1. The adapter and the click handler share the datas list, so a position from a click
 * callback indexes straight into it.
 */
package com.quareto.chalingjie.letters.backbox;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.letters.editletter.EditLetterActivity;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class BackBoxFragment extends MVPBaseFragment<BackBoxContract.View, BackBoxPresenter> implements BackBoxContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;

    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;

    /**
     * Backed by datas. The click listener reads rows from datas by adapter position, so the
     * adapter and the listener must keep using the same list.
     */
    private LBaseAdapter<BackMsgBean> adapter;
    private List<BackMsgBean> datas = new ArrayList<>();

    /**
     * Page last requested: reset to 1 on refresh, raised by one on load-more, then overwritten by
     * whatever RVBinder.bind returns when a page arrives.
     */
    private int page = 1;

    @Override
    public int layoutId() {
        return R.layout.frag_backbox_list;
    }

    @Override
    public void doWork() {

    }

    @Override
    public void init() {

        // INVISIBLE hides the back button but keeps its space in the title bar, unlike GONE.
        ivBack.setVisibility(View.INVISIBLE);

        tvTitle.setText("退信箱");

        rvList.setAdapter(adapter = new LBaseAdapter<BackMsgBean>(R.layout.item_back_msg, datas) {
            @Override
            protected void convert(BaseViewHolder holder, BackMsgBean item) {

                // Type "3" rows show a fixed placeholder instead of any text. Other rows show the
                // reply text when it is non-empty, else the letter content.
                holder.setText(R.id.tv_biaohao, "原因:" + item.getReason())
                        .setText(R.id.tv_content, item.getType().equals("3") ? "内容不可查看" : TextUtils.isEmpty(item.getHuifucontent()) ? item.getContent() : item.getHuifucontent())
                        .setText(R.id.tv_time, item.getAddress_time());

                holder.addOnClickListener(R.id.iv_del);
                holder.addOnClickListener(R.id.iv_edit);

                holder.addOnClickListener(R.id.content);

                // Status starts as the raw code, so a code outside "1" to "6" is shown as-is in
                // the default color.
                String status = item.getStatus();
                int color = R.color.color_2f2b95;
                switch (item.getStatus()) {
                    case "1":
                        status = "漂流中";
                        color = R.color.color_2f2b95;
                        break;
                    case "2":
                        status = "待投寄";
                        color = R.color.color_D6C32C;
                        break;
                    case "3":

                        status = "已投寄";
                        color = R.color.color_d98200;
                        break;
                    case "4":

                        status = "已签收";
                        color = R.color.color_1C722C;
                        break;
                    case "5":

                        status = "退信";
                        color = R.color.color_ff0000;
                        break;
                    case "6":
                        status = "有回信";
                        color = R.color.color_ff3e3e;
                        break;
                }

                // ContextCompat turns the resource id into a color value; setTextColor expects the
                // color itself, not the id.
                holder.setTextColor(R.id.tv_status, ContextCompat.getColor(getContext(), color));
                holder.setText(R.id.tv_status, status);
            }
        });

        rvList.setLinearLayout();

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read once by position, so the edit and content taps both act on the
                // tapped letter.
                BackMsgBean item = datas.get(position);

                switch (view.getId()) {
                    case R.id.iv_edit:
                        // Type "3" letters can't be edited; the reason is shown in a toast with a
                        // suffix instead.
                        if(item.getType().equals("3")){
                            ToastUtils.showShort(item.getReason()+"(对方原因)");
                            return;
                        }

                        // These extras are read by EditLetterActivity.init, where type decides
                        // between editing a letter and editing a reply.
                        Bundle bundle = new Bundle();
                        bundle.putString("id", item.getId());
                        bundle.putString("content", item.getContent());
                        bundle.putString("type", item.getType());
                        mPresenter.goToActivity(EditLetterActivity.class, bundle, false);

                        break;

                    case R.id.iv_del:

                        // The confirmation text comes from the stored "rec_del" preference rather
                        // than being fixed here.
                        String rec_del = SPUtils.getInstance().getString("rec_del");

                        MessageDialog.show((AppCompatActivity) getActivity(), "", rec_del, "确定删除", "考虑考虑")
                                .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                    @Override
                                    public boolean onClick(BaseDialog baseDialog, View v) {
                                        // The id is looked up when OK is pressed, using the
                                        // position captured at tap time. The same position goes to
                                        // the presenter so that del() can remove that row.
                                        mPresenter.del(datas.get(position).getId(), position);
                                        return false;
                                    }
                                });
                        break;

                    case R.id.content:

                        ToastUtils.showShort(item.getReason());
                        break;
                }
            }
        });

        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // Example: after pages 1 to 3 have loaded, refresh sets page back to 1 and
                // requests page 1 only.
                page = 1;
                mPresenter.bounce(page);
            }

            @Override
            public void onLoadMore() {
                // Pre-increment, so page 2 is requested after page 1.
                ++page;
                mPresenter.bounce(page);
            }
        });

        // Runs the refresh listener set just above, loading page 1.
        rvList.refresh();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads page 1 each time the fragment resumes, so changes made in EditLetterActivity
        // show on return.
        rvList.refresh();
    }

    @Override
    public void del(int res, String msg, int position) {
        // Only res 1, the presenter's success path, removes the row; the message is shown in both
        // cases.
        if (res == 1) {
            adapter.remove(position);
        }

        ToastUtils.showShort(msg);
    }

    @Override
    public void bounce(int res, String msg, List<BackMsgBean> listBean, int p) {
        // res and msg are not used here. A failed request arrives as an empty list and is bound
        // like any empty page.
        page = RVBinder.bind(rvList, adapter, listBean, blankLayout, p);
    }
}
