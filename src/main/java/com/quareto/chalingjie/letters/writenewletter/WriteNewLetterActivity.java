/*
 * Lets the user write a new letter or reply to an existing one, and handles sending and paying for
 * it. The letter being answered arrives as a JSON "data" intent extra. An empty letter id means a
 * new letter; otherwise the screen requests the reply thread from the presenter and shows it in a
 * list. Sending runs in stages: onViewClicked checks the address and the content, then
 * presenter.manner() leads to the manner() callback, which offers mailing ways and payment
 * methods. From there sendMsg calls addSend or replyPost on the presenter, and the matching
 * callback passes the returned order data to startPay. Masked content is unlocked by typing a
 * code, which goes to presenter.number and comes back through number().
 */
package com.quareto.chalingjie.letters.writenewletter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.InfoDialog;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changepaypwd.ChangePayPwdActivity;
import com.quareto.chalingjie.letters.MsgModelData;
import com.quareto.chalingjie.mine.address.addressbook.AddressBookActivity;
import com.quareto.chalingjie.mine.friendaddress.addressbook.FriendAddressBookActivity;
import com.quareto.chalingjie.mine.setting.friendship.FriendshipActivity;
import com.quareto.chalingjie.mine.wallet.MoneyBean;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.wxapi.utils.paytool.PayUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.interfaces.OnMenuItemClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.BottomMenu;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.makeramen.roundedimageview.RoundedImageView;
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

/**
 * Acts as the MVP view: the presenter answers each request through addre, manner, addSend,
 * replyPost or number, and those callbacks drive the next UI step.
 */
public class WriteNewLetterActivity extends MVPBaseActivity<WriteNewLetterContract.View,WriteNewLetterPresenter> implements WriteNewLetterContract.View{

    @BindView(R.id.layout_titlebar)
    LinearLayout layoutTitlebar;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.tv_count2)
    TextView tvCount2;
    @BindView(R.id.ll_input)
    FrameLayout llInput;

    @BindView(R.id.ll_replay)
    LinearLayout llReplay;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_send)
    RTextView tvSend;
    @BindView(R.id.et_input)
    REditText etInput;

    @BindView(R.id.fl_mask_content)
    FrameLayout flMaskContent;

    @BindView(R.id.rv_list)
    PullLoadMoreRecyclerView rvList;
    @BindView(R.id.blankLayout)
    LinearLayout blankLayout;

    @BindView(R.id.tv_blank_txt)
    TextView tvBlankTxt;
    @BindView(R.id.iv_blank_img)
    ImageView ivBlankImg;
    @BindView(R.id.mScrollView)
    NestedScrollView mScrollView;

    /**
     * Letter parsed from the "data" extra; stays null when the extra is empty, and is only
     * dereferenced on paths that need a non-empty id.
     */
    private MsgModelData mMsgModelData;//回复的对象
    /**
     * Message for the success dialog: addSend stores the server hint here, replyPost clears it,
     * and payResult falls back to its default text when it is empty.
     */
    private String mHint = "";
    /**
     * Id of the letter being answered; empty means new-letter mode, which hides the reply header
     * and makes sendMsg call addSend instead of replyPost.
     */
    private String id = "";
    /**
     * Backing list handed to the reply adapter when it is built; item clicks and number() read and
     * update rows in it by position.
     */
    private List<MsgModelData> replays = new ArrayList<>();
    /**
     * Text of the original letter; shown in the header unless the letter is masked.
     */
    private String content = "";
    /**
     * Raw JSON from the intent, kept only as the input to the parse in init.
     */
    private String data = "";

    @Override
    public int layoutId() {
        return R.layout.write_mall_layout;
    }

    @Override
    public void doWork() {

    }
    /**
     * Receives the reply thread. The title becomes the first non-empty nickname that differs from
     * the current user's nickname: with replies from the user and from "B", the title reads "B".
     * If no nickname qualifies, the title is left as it was. The code and msg arguments are
     * ignored.
     */
    @Override
    public void addre(int code, String msg, List<MsgModelData> replays) {
        if (replays!=null){
            for (MsgModelData replay : replays) {
                if (!UserInfo.get().getNickname().equals(replay.getNickname()) && !TextUtils.isEmpty(replay.getNickname())){
                    tvTitle.setText(replay.getNickname());
                    break;
                }
            }
        }
        // Binds the received list (the parameter, not the field with the same name) to rvList,
        // with blankLayout passed in as well.
        RVBinder.bind(rvList,adapter,replays,blankLayout,1);
    }

    /**
     * Created only in initList, so it exists only in reply mode; number() refreshes rows through
     * it.
     */
    private LBaseAdapter<MsgModelData> adapter;
    /**
     * Fills the original-letter header and builds the reply list. It needs mMsgModelData to be
     * non-null, which holds because it runs only when id is non-empty. number() calls it again
     * after an unlock, which rebuilds the adapter and its listeners.
     */
    private void initList() {
        tvContent.setText(content);
        LImage.load(ivHead,mMsgModelData.getPortrait());
        tvHint.setText(mMsgModelData.getHint());
        // Type 1 letters show the mask and blank text; tapping the mask opens the code dialog in
        // onViewClicked().
        if (mMsgModelData.getType() == 1){
            flMaskContent.setVisibility(View.VISIBLE);
            tvContent.setText("");
        }else {
            flMaskContent.setVisibility(View.GONE);
            tvContent.setText(content);
        }
        // Coming in with from == 1 overrides the mask, so the content always shows, whatever the
        // letter type.
        if (from == 1){
            flMaskContent.setVisibility(View.GONE);
            tvContent.setText(content);
        }

        tvBlankTxt.setText("暂无回复");
        adapter = new LBaseAdapter<MsgModelData>(R.layout.item_replay_msg, replays) {
            @Override
            protected void convert(BaseViewHolder helper, MsgModelData item) {

                // setGone shows the view when the condition is true and hides it otherwise. Type 1
                // rows use the "me" layout and type 2 rows use the "other" layout; any other type
                // hides both.
                helper.setGone(R.id.ll_me,item.getType() == 1);
                helper.setGone(R.id.ll_other,item.getType() == 2);

                // Reply 2 marks a masked reply: its mask is shown and its text is replaced with a
                // single space, so the content stays hidden until number() sets reply to 1.
                helper.setGone(R.id.fl_mask_me,item.getReply() ==2);
                helper.setGone(R.id.fl_mask_other,item.getReply() ==2);

                helper.setText(R.id.tv_content_me,item.getReply() ==2?" ":item.getContent());
                helper.setText(R.id.tv_content_other,item.getReply() ==2?" ":item.getContent());

                helper.setText(R.id.tv_hint_me,item.getHint());
                helper.setText(R.id.tv_hint_other,item.getHint());

                // Both avatars get the same portrait; only the side picked by the type is visible.
                LImage.load(helper.getView(R.id.iv_head_me),item.getPortrait());
                LImage.load(helper.getView(R.id.iv_head_other),item.getPortrait());
                // Tapping either avatar toasts whatever string is stored under the "dabiao" key in
                // the default SPUtils preferences.
                helper.setOnClickListener(R.id.iv_head_me, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showShort(SPUtils.getInstance().getString("dabiao"));
                    }
                });
                helper.setOnClickListener(R.id.iv_head_other, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtils.showShort(SPUtils.getInstance().getString("dabiao"));
                    }
                });

            }
        };
        // Only masked replies (reply == 2) react to a tap, by asking for the unlock code for that
        // row.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick( BaseQuickAdapter adapter,  View view, int position) {
                MsgModelData item = replays.get(position);
                LogUtils.d("number:"+item.getNumber());
                if (item.getReply() == 2){
                    CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_mallcode_input_layout, new CustomDialog.OnBindView() {
                        @Override
                        public void onBind(final CustomDialog dialog, View v) {
                            View iv_close = v.findViewById(R.id.iv_close);
                            iv_close.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.doDismiss();
                                }
                            });
                            MNPasswordEditText et_code = v.findViewById(R.id.et_code);
                            et_code.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {

                                @Override
                                public void onTextChange(String text, boolean isComplete) {
                                    // The code is sent once every box is filled; the dialog is
                                    // closed first so it cannot fire twice.
                                    if (isComplete) {
                                        dialog.doDismiss();
                                        Log.d("TAG", "完成输入：" + text );
                                        // The 2 here, compared with 1 for the header unlock, and
                                        // the row position both go to the presenter; number() uses
                                        // the position to update the right row.
                                        mPresenter.number(replays.get(position).getId(),text.toString(),2,position);
                                    }
                                }
                            });
                        }
                    }).setFullScreen(true);
                }
            }
        });
        rvList.setAdapter(adapter);
        // Pushing to load more is turned off; only pull-to-refresh works, and it re-requests the
        // thread with addre(id).
        rvList.setLinearLayout();
        rvList.setPushRefreshEnable(false);
        rvList.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                mPresenter.addre(id);
            }

            @Override
            public void onLoadMore() {

            }
        });

    }

    /**
     * Runs UserInfo.update(null) on every resume, including the return from the address,
     * pay-password and friend-address screens started here. The send checks and the balance option
     * then read UserInfo.get().
     */
    @Override
    protected void onResume() {
        super.onResume();
        UserInfo.update(null);
    }

    /**
     * Reads the intent, picks new-letter, reply or view-only mode, and wires the text counter and
     * the keyboard listener.
     */
    @Override
    public void init() {
        setAutohideSoftInput(false);
        data = getIntent().getStringExtra("data");
        // The "from" extra defaults to 0; only the value 1 changes behaviour, by forcing the
        // header content to show in initList.
        from = getIntent().getIntExtra("from",0);
        // Without data, id, content and type keep their defaults, which puts the screen in
        // new-letter mode.
        if (!TextUtils.isEmpty(data)){
            mMsgModelData = JsonHelper.parseObject(data,MsgModelData.class);
            id = mMsgModelData!=null?mMsgModelData.getId():"";
            content = mMsgModelData!=null?mMsgModelData.getContent():"";
            type = mMsgModelData!=null?mMsgModelData.getType():0;
        }
        // Reply mode sets the title three ways: "回信" is replaced at once by the sender's nickname,
        // then by "看信" for type 3, and the addre callback may replace it again when its result
        // arrives.
        if (TextUtils.isEmpty(id)){
            tvTitle.setText("写信中...");
            llReplay.setVisibility(View.GONE);
        }else{
            tvTitle.setText("回信");
            mPresenter.addre(id);

            // mMsgModelData is non-null here, because id can only be non-empty when the parse
            // succeeded.
            tvTitle.setText(mMsgModelData.getNickname());
            llReplay.setVisibility(View.VISIBLE);
            initList();
        }
        // type 3: the letter is only viewed, no reply input
        if (3 == type){
            tvTitle.setText("看信");
            llInput.setVisibility(View.GONE);
            tvSend.setVisibility(View.GONE);
        }else{
            llInput.setVisibility(View.VISIBLE);
            tvSend.setVisibility(View.VISIBLE);
        }
        // The counter starts at 0/500. The limit that actually applies is checked per mailing way
        // in manner().
        tvRight.setText(String.format("%s/500",0));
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
                // Both counters follow the length after each edit; 12 typed characters show
                // "12/500". Clearing or restoring the text updates them too.
                tvRight.setText(String.format("%s/500",s.length()));
                tvCount2.setText(String.format("%s/500",s.length()));
            }
        });
        // While the keyboard is open (height > 0), the reply header is hidden to make room. When
        // it closes, the header comes back only in reply mode.
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                if (height > 0){
                    llReplay.setVisibility(View.GONE);
                }else{
                    llReplay.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(id)){
                        llReplay.setVisibility(View.GONE);
                    }
                }
            }
        });
    }



    /**
     * Registers the payment callbacks on every start. Only success reaches payResult, which clears
     * the input; failures and errors just toast, so the typed letter is kept.
     */
    @Override
    protected void onStart() {
        super.onStart();
        PayUtils.get().init(this,new PayUtils.PayCallback() {
            @Override
            public void onPaySuccess(String message) {
                ToastUtils.showShort(message);
                payResult();
            }

            @Override
            public void onPayFailed(String message) {
                ToastUtils.showShort(message);
            }

            @Override
            public void onPayError(String message) {
                ToastUtils.showShort(message);
            }

        });
    }

    /**
     * Receives the mailing ways and, when code is 1, lists them in a dialog. Each row shows the
     * name, the character limit, the description with postage, and the free tag for type 1.
     */
    @Override
    public void manner(int code, String msg, List<MailingWayBean> msgWayBean) {
        if (code == 1){
            CustomDialog.show(this, R.layout.dialog_maill_way_layout, new CustomDialog.OnBindView() {
                @Override
                public void onBind(final CustomDialog dialog, View v) {
                    View tv_cancel = v.findViewById(R.id.tv_cancel);
                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.doDismiss();
                        }
                    });
                    RecyclerView rv_list = v.findViewById(R.id.rv_list);
                    LBaseAdapter<MailingWayBean> adapter = new LBaseAdapter<MailingWayBean>(R.layout.item_maill_way, msgWayBean) {
                        @Override
                        protected void convert(BaseViewHolder handler, MailingWayBean item) {
                            handler.setText(R.id.tv_name,item.getManner())
                                    .setText(R.id.tv_count,String.format("%s字以内",item.getNumber()))
                                    .setText(R.id.tv_content,String.format("%1$s、邮费%2$s元",item.getContnet(),item.getMoney()))
                                    .setGone(R.id.tv_free,item.getType() == 1);
                        }
                    };
                    rv_list.setAdapter(adapter);
                    rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick( BaseQuickAdapter adapter,  View view, final int position) {
                            dialog.doDismiss();
                            // The limit is checked after the dialog closes: 120 characters against
                            // a limit of 100 shows the toast, and the user has to tap send again.
                            if (etInput.getText().length() > msgWayBean.get(position).getNumber()){
                                ToastUtils.showShort("信件内容字数太多啦");
                                return;
                            }

                            // Type 1 ways skip the payment dialog and are sent as PAY_YU_E, which
                            // makes startPay go straight to payResult without PayUtils.
                            if (msgWayBean.get(position).getType() == 1){
                                sendMsg(msgWayBean.get(position).getId(),PAY_YU_E);
                                return;
                            }

                            // Offers three payment methods: balance, Alipay or WeChat.
                            CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_pay_way_layout, new CustomDialog.OnBindView() {
                                @Override
                                public void onBind(final CustomDialog dialog, View v) {
                                    View tv_cancel = v.findViewById(R.id.tv_cancel);
                                    tv_cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.doDismiss();
                                        }
                                    });
                                    TextView tv_yuE = v.findViewById(R.id.tv_yuE);
                                    // The balance label fills in whenever MoneyBean returns the
                                    // amount; until then it shows the layout's default text.
                                    MoneyBean.get(new MoneyBean.Result() {
                                        @Override
                                        public void onBack(int code, String msg, String money) {
                                            tv_yuE.setText(String.format("余额:%s元", money));
                                        }
                                    });
                                    v.findViewById(R.id.ll_pay_yuE).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Paying by balance needs a pay password. Without one,
                                            // the user is sent to set it and the payment dialog
                                            // stays open.
                                            if (!UserInfo.get().isHasPayPwd()){
                                                ToastUtils.showShort("请设置支付密码");
                                                mPresenter.goToActivity(ChangePayPwdActivity.class);
                                                return;
                                            }
                                            dialog.doDismiss();
                                            CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_paypwd_input_layout, new CustomDialog.OnBindView() {
                                                @Override
                                                public void onBind(final CustomDialog dialog, View v) {
                                                    v.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                                                        @Override
                                                        public void onClick(View view) {
                                                            dialog.doDismiss();
                                                        }
                                                    });
                                                    MNPasswordEditText et_code = v.findViewById(R.id.et_code);
                                                    et_code.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {

                                                        @Override
                                                        public void onTextChange(String text, boolean isComplete) {
                                                            if (isComplete) {
                                                                dialog.doDismiss();
                                                                Log.d("TAG", "完成输入");
                                                                // Only a password accepted by UserInfo.checkPayPwd
                                                                // sends the letter. On a wrong password the dialog
                                                                // is already closed, so the user has to start the
                                                                // payment choice again.
                                                                if (UserInfo.checkPayPwd(text.toString())){
                                                                    dialog.doDismiss();
                                                                    sendMsg(msgWayBean.get(position).getId(),PAY_YU_E);
                                                                }else{
                                                                    ToastUtils.showShort("支付密码不正确");
                                                                }
                                                            }
                                                        }
                                                    });
                                                }
                                            }).setFullScreen(true);
                                        }
                                    });
                                    // Alipay and WeChat send first; the order data returned in
                                    // addSend or replyPost is then handed to PayUtils by startPay.
                                    v.findViewById(R.id.ll_pay_ali).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.doDismiss();
                                            sendMsg(msgWayBean.get(position).getId(),PAY_ALI);
                                        }
                                    });
                                    v.findViewById(R.id.ll_pay_wechat).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.doDismiss();
                                            sendMsg(msgWayBean.get(position).getId(),PAY_WECHAT);
                                        }
                                    });
                                }
                            }).setFullScreen(true);
                        }
                    });
                }
            }).setFullScreen(true);
        }
    }

    /**
     * Sends the current input as a new letter or as a reply, depending on id. addressId stays
     * empty for random posting. The two presenter calls take their arguments in different orders.
     */
    private void sendMsg(String sendWay,int payType) {
        if (TextUtils.isEmpty(id)){
            mPresenter.addSend(sendWay,addressId,payType,etInput.getText().toString());
        }else{
            mPresenter.replyPost(etInput.getText().toString(), id,payType,sendWay);
        }
    }

    /**
     * On code 1, stores the server hint for the success dialog and starts payment with the
     * returned order data. The message is toasted whatever the code.
     */
    @Override
    public void addSend(int code, String msg,String hint, int payType, String data) {
        if (code ==1){
            mHint = hint;
            startPay(payType,data);
        }
        ToastUtils.showShort(msg);
    }

    /**
     * On code 1, clears the hint so the success dialog shows the default text, then starts
     * payment. The message is toasted in every case.
     */
    @Override
    public void replyPost(int code, String msg, int payType, String data) {
        if (code ==1){
            mHint = "";
            startPay(payType,data);
        }
        ToastUtils.showShort(msg);
    }

    /**
     * Result of a code unlock. Position -1 means the header letter: its type is set to 0 and
     * initList is rerun, so the mask goes away. A non-empty data value then opens a dialog that
     * can lead to FriendshipActivity. Any other position unlocks that reply row.
     */
    @Override
    public void number(int code, final String msg, String data,int position) {
        if (code ==1){
            if (position == -1){
                mMsgModelData.setType(0);
                initList();
                if (!TextUtils.isEmpty(data)){
                    InfoDialog.showInfoDialog(this, data, "申请查看", R.mipmap.icon_dialog_bg2, new InfoDialog.CallBack() {
                        @Override
                        public void onClick(CustomDialog dialog) {
                            mPresenter.goToActivity(FriendshipActivity.class);
                        }
                    });
                }
            }else{
                MsgModelData entity = replays.get(position);
                entity.setReply(1);
                replays.set(position,entity);
                // Refreshes only the changed row, passing 1 as the payload.
                adapter.notifyItemChanged(position,1);
            }
        }
        ToastUtils.showShort(msg);
    }

    /**
     * The three checks are independent; a payType other than 1, 2 or 3 does nothing. Balance and
     * free mailing need no external payment step, so they finish at once.
     */
    private void startPay(int payType,String data) {
        if (payType==PAY_ALI){
            PayUtils.get().payOrderAli(data);
        }
        if (payType ==PAY_WECHAT){
            PayUtils.get().payOrderWX(data);
        }
        if (payType==PAY_YU_E){
            payResult();
        }
    }

    /**
     * Runs after any successful payment: it clears the input, which resets both counters to 0/500,
     * then shows the success hint. The dialog button only closes it.
     */
    private void payResult() {

        etInput.setText("");
        if (TextUtils.isEmpty(mHint)){
            mHint = "恭喜您邮寄成功\n邮件漂流中，获得抽信一次";
        }
        InfoDialog.showInfoDialog(this, mHint, "再写一封", R.mipmap.icon_dialog_bg2, new InfoDialog.CallBack() {
            @Override
            public void onClick(CustomDialog dialog) {
                dialog.doDismiss();
            }

        });
    }

    /**
     * 1 shows the header content unmasked whatever the letter type.
     */
    private int from = 0;
    /**
     * Set by the friend-address picker; emptied for random posting before mailing ways are
     * requested.
     */
    private String addressId = "";
    /**
     * Copied from the parsed letter; 3 makes the screen view-only.
     */
    private int type = 0;
    /**
     * Payment kinds passed to the presenter and compared in startPay; they must match the values
     * the presenter returns through addSend and replyPost.
     */
    private static final int PAY_YU_E = 1;
    private static final int PAY_ALI = 2;
    private static final int PAY_WECHAT = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Keeps the unsent text across recreation. Restoring it triggers the text watcher, so the
     * counters match again.
     */
    @Override
    protected void onSaveInstanceState( Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("etInput",etInput.getText().toString());
    }

    @Override
    protected void onRestoreInstanceState( Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        etInput.setText(savedInstanceState.getString("etInput"));
    }

    /**
     * Back closes the screen. Send checks, in order, that Is_address is 1 (otherwise it offers the
     * address book), that the input is not empty, and then asks the presenter for mailing ways.
     * Replies go there directly; new letters first choose random posting or posting to a chosen
     * friend address.
     */
    @OnClick({R.id.iv_back, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_send:
                if (UserInfo.get().getIs_address() !=1){
                    MessageDialog.show(this,"提示","请去添加邮寄地址","确定","取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            mPresenter.goToActivity(AddressBookActivity.class);
                            return false;
                        }
                    });
                    break;
                }
                if (etInput.length() == 0){
                    ToastUtils.showShort("请输入内容");
                    break;
                }

                if (!TextUtils.isEmpty(id)){
                    mPresenter.manner();
                    break;
                }
                BottomMenu.show(this, new String[]{ "随机投寄", "指定投寄"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        switch (index){
                            case 0:
                                // Random posting clears any address picked earlier, so sendMsg
                                // posts without an addressId.
                                addressId = "";
                                mPresenter.manner();
                                break;
                            case 1:
                                // Opens the friend address book in selection mode; the picked id
                                // comes back in onActivityResult.
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("select",true);
                                mPresenter.goActivityForResult((AppCompatActivity) getContext(),FriendAddressBookActivity.class,bundle,REQ_SELECT_ADDRESS);
                                break;
                            default:
                        }
                    }
                });
                break;
            default:
        }
    }

    /**
     * Request code for the friend address picker, matched in onActivityResult.
     */
    private static final int REQ_SELECT_ADDRESS = 33;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the picker counts. The chosen id comes from the "data" extra, and
        // mailing ways are requested only when it is non-empty. A cancelled pick keeps the earlier
        // addressId.
        if (requestCode == REQ_SELECT_ADDRESS && resultCode == RESULT_OK){
            addressId = data.getStringExtra("data");
            LogUtils.d(addressId);
            if (!TextUtils.isEmpty(addressId)){
                mPresenter.manner();
            }
        }
    }

    /**
     * Tapping the header avatar shows the same stored "dabiao" string as the list avatars.
     */
    @OnClick(R.id.iv_head)
    public void onViewhead() {
        ToastUtils.showShort(SPUtils.getInstance().getString("dabiao"));
    }

    /**
     * Asks for the code that unlocks the masked header letter. The -1 position tells number() to
     * unlock the header rather than a reply row, and the 1 distinguishes this call from the row
     * unlock.
     */
    @OnClick(R.id.fl_mask_content)
    public void onViewClicked() {

        //填写信件号，回信的信息
        if (mMsgModelData == null){
            return;
        }
        LogUtils.d("number:"+mMsgModelData.getNumber());
        CustomDialog.show((AppCompatActivity) getContext(), R.layout.dialog_mallcode_input_layout, new CustomDialog.OnBindView() {
            @Override
            public void onBind(final CustomDialog dialog, View v) {
                View iv_close = v.findViewById(R.id.iv_close);
                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.doDismiss();
                    }
                });
                MNPasswordEditText et_code = v.findViewById(R.id.et_code);
                et_code.setOnTextChangeListener(new MNPasswordEditText.OnTextChangeListener() {

                    @Override
                    public void onTextChange(String text, boolean isComplete) {
                        if (isComplete) {
                            dialog.doDismiss();
                            Log.d("TAG", "完成输入：" + text );
                            dialog.doDismiss();
                            mPresenter.number(id,text.toString(),1,-1);
                        }
                    }
                });
            }
        }).setFullScreen(true);
    }
}
