/*
 * Edits a bounced letter or a reply, chosen by the type extra. Type "1" prefills the input with
 * the letter content and hides the reply area. Type "2" shows the original content above a reply
 * thread fetched through look(), whose last entry is placed in the input for editing. Send posts
 * id, type and the input text through editBouncePost, and the activity closes only when the
 * presenter reports success. A counter shows the input length out of 500.
 */
package com.quareto.chalingjie.letters.editletter;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.ruffian.library.widget.REditText;
import com.ruffian.library.widget.RTextView;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

import java.util.ArrayList;
import java.util.List;

import top.zenriza.library.utils.RVBinder;
import top.zenriza.library.utils.widget.LBaseAdapter;

public class EditLetterActivity extends MVPBaseActivity<EditLetterContract.View, EditLetterPresenter> implements EditLetterContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;

    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;

    @BindView(R.id.ll_replay)
    LinearLayout llReplay;
    @BindView(R.id.et_input)
    REditText etInput;
    @BindView(R.id.tv_send)
    RTextView tvSend;

    private LBaseAdapter<MsgModelData> adapter;

    /**
     * Set from intent extras in init; these defaults hold only until then.
     */
    private String id = "";
    private String content = "";
    private String type = "1";

    private List<MsgModelData> replays = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds this activity's annotated fields and click handlers.
        ButterKnife.bind(this);
    }


    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                // Sends the input exactly as typed, with the id and type taken in init.
                mPresenter.editBouncePost(id, type, etInput.getText().toString());
                break;
        }
    }

    @Override
    public void init() {

        // Extras as put by BackBoxFragment.
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        type = getIntent().getStringExtra("type");

        // Constant-first equals, so a missing type extra matches neither branch instead of
        // throwing.
        if ("1".equals(type)) {
            etInput.setText(content);

            tvTitle.setText("修改信件");
            llReplay.setVisibility(View.GONE);
        }

        if ("2".equals(type)) {
            tvTitle.setText("修改回复");

            // Requests the thread; the answer arrives in look().
            mPresenter.look(id);

            llReplay.setVisibility(View.VISIBLE);

            initList();
        }

        // The counter starts at the length of the text put in above, then follows the watcher below.
        tvRight.setText(String.format("%s/500", etInput.length()));

        ivBack.setImageResource(R.mipmap.icon_drop_down);

        tvRight.setVisibility(View.VISIBLE);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                tvRight.setText(String.format("%s/500", s.length()));
            }
        });
    }

    private void initList() {

        tvContent.setText(content);

        tvBlankTxt.setText("暂无回复");

        rvList.setAdapter(adapter = new LBaseAdapter<MsgModelData>(R.layout.item_replay_msg, replays) {
            @Override
            protected void convert(BaseViewHolder holder, MsgModelData item) {

                // Type 1 entries show the ll_me bubble and type 2 the ll_other bubble; any other
                // type shows neither. Both text views get the content either way.
                holder.setGone(R.id.ll_me, item.getType() == 1);
                holder.setGone(R.id.ll_other, item.getType() == 2);

                holder.setText(R.id.tv_content_me, item.getContent());
                holder.setText(R.id.tv_content_other, item.getContent());

            }
        });

        rvList.setLinearLayout();

        // Load-more is off because the thread is fetched whole, which is why onLoadMore is empty.
        rvList.setPushRefreshEnable(false);

        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {

                // Refresh fetches the whole thread again, and look() puts its last entry back into
                // the input, replacing any unsent edit.
                mPresenter.look(id);
            }

            @Override
            public void onLoadMore() {

            }
        });
    }


    @Override
    public void editBouncePost(int res, String msg) {
        // Only success closes the screen. On failure the input stays as it is, and msg is shown in
        // both cases.
        if (res == 1) {
            finish();
        }

        ToastUtils.showShort(msg);
    }

    @Override
    public void look(int res, String msg, List<MsgModelData> list) {

        // The last entry is the editable reply; it goes into the input, the rest into the list
        if (list != null && list.size() > 0) {
            MsgModelData last = list.get(list.size() - 1);
            etInput.setText(last.getContent());

            // Removed so the editable reply doesn't also appear in the list. This changes the list
            // the presenter passed in.
            list.remove(list.size() - 1);
        }

        // Always page 1, since the thread isn't paged; a failed lookup arrives here as an empty
        // list.
        RVBinder.bind(rvList, adapter, list, blankLayout, 1);
    }

    @Override
    public void doWork() {

    }

    @Override
    public int layoutId() {
        return R.layout.write_mall_layout;
    }

}
