/*
 * Shows the user's profile header (name, phone, avatar and the mailing-way label) and refreshes it
 * through UserInfo.update when the screen resumes or becomes visible. Most rows hand navigation to
 * the presenter. The mailing-way row asks the presenter for the list, and the reply arrives in
 * manner(), which opens a picker dialog. Tapping an item calls presenter.defaul with that item's
 * id and row index. The reply in defaul() updates the label by looking up that index in the stored
 * list. The invite icon calls presenter.invite, and the reply is shown as a toast.
 */
package com.quareto.chalingjie.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.letters.writenewletter.MailingWayBean;
import com.quareto.chalingjie.mine.address.addressbook.AddressBookActivity;
import com.quareto.chalingjie.mine.setting.SettingActivity;
import com.quareto.chalingjie.mine.setting.friendship.FriendshipActivity;
import com.quareto.chalingjie.mine.setting.getbackfriend.GetbackFriendActivity;
import com.quareto.chalingjie.mine.userinfo.UserInfoActivity;
import com.quareto.chalingjie.mine.wallet.WalletActivity;
import com.quareto.chalingjie.mvp.MVPBaseFragment;
import com.kongzue.dialog.v3.CustomDialog;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import top.zenriza.library.utils.image.LImage;
import top.zenriza.library.utils.widget.LBaseAdapter;

/**
 * 我的
 * */
public class MineFragment extends MVPBaseFragment<MineContract.View, MinePresenter> implements MineContract.View {

    @BindView(R.id.ll_recAddress)
    LinearLayout llRecAddress;
    @BindView(R.id.tv_default_mallWay)
    RTextView tvDefaultMallWay;
    @BindView(R.id.ll_default_mallWay)
    LinearLayout llDefaultMallWay;
    @BindView(R.id.ll_wallet)
    LinearLayout llWallet;
    @BindView(R.id.ll_friendShip)
    LinearLayout llFriendShip;
    @BindView(R.id.ll_findPenFriend)
    LinearLayout llFindPenFriend;
    @BindView(R.id.ll_setting)
    LinearLayout llSetting;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    RTextView tvPhone;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.iv_invite)
    ImageView ivInvite;
    @BindView(R.id.ll_userinfo)
    LinearLayout llUserinfo;

    @Override
    public void init() {

    }

    @Override
    public int layoutId() {
        return R.layout.frag_mine_layout;
    }


    @Override
    public void doWork() {

    }

    /**
     * The getView() check matters because the visibility hint can arrive before the view is
     * created, while the bound fields are still unset and initText would fail.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser&&getView()!=null){
            getUserInfo();
        }
    }

    /**
     * Also refreshes on every resume, so the profile may be requested twice when both this and the
     * visibility hint fire.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
    }

    /**
     * tvDefaultMallWay starts out with getAcquiescent(); defaul later overwrites it with the
     * chosen item's manner text.
     */
    private void initText(UserInfo userInfo) {
        tvName.setText(userInfo.getNickname());
        tvPhone.setText(userInfo.getPhone());
        LImage.load(ivHead, userInfo.getPortrait());
        tvDefaultMallWay.setText(userInfo.getAcquiescent());
    }

    private void getUserInfo() {
        UserInfo.update(new UserInfo.CallBack() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                initText(userInfo);
            }

            // Failure is ignored, so the header keeps whatever it showed before.
            @Override
            public void onFaild(String msg) {

            }
        });
    }

    /**
     * Holds the list from the last successful manner reply; defaul indexes it by the position
     * echoed back from the presenter, which is the row index in the dialog built from this same
     * list.
     */
    private List<MailingWayBean> mMailWayList;

    @Override
    public void defaul(int code, String msg,int position) {
        // Only code 1 updates the label, and the toast shows the message in both outcomes.
        // Example: tapping the second row sends position 1, and on success the label shows
        // mMailWayList.get(1).getManner().
        if(code==1){
            if(mMailWayList!=null) tvDefaultMallWay.setText(mMailWayList.get(position).getManner());
        }
        ToastUtils.showShort(msg);
    }

    @Override
    public void manner(int code, String msg, List<MailingWayBean> list) {
        // For any code other than 1, no dialog opens and no message is shown.
        if(code==1){
            mMailWayList = list;
            CustomDialog.show((AppCompatActivity) getActivity(), R.layout.dialog_maill_way_layout, new CustomDialog.OnBindView() {
                @Override
                public void onBind(CustomDialog dialog, View v) {
                    v.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(android.view.View v) {
                            dialog.doDismiss();
                        }
                    });
                    RecyclerView recyclerView = v.findViewById(R.id.rv_list);
                    // Each row gets its name from getManner and a limit from number (500 gives
                    // "500字以内"). It also shows the content and fee (content "A", money 3 gives
                    // "A、邮费3元"). setGone toggles the "设为默认" label by whether getType() equals 1.
                    LBaseAdapter<MailingWayBean> adapter = new LBaseAdapter<MailingWayBean>(R.layout.item_maill_way, list) {
                        @Override
                        protected void convert(BaseViewHolder helper, MailingWayBean item) {
                            helper.setText(R.id.tv_name, item.getManner())
                                    .setText(R.id.tv_count, String.format("%s字以内", item.getNumber()))
                                    .setText(R.id.tv_content, String.format("%1$s、邮费%2$s元", item.getContnet(), item.getMoney()))
                                    .setText(R.id.tv_free, "设为默认")
                                    .setGone(R.id.tv_free, item.getType() == 1);
                        }
                    };
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                            // The dialog closes before the request is sent. The id sent belongs to
                            // the tapped item, and position travels with it so defaul can read the
                            // same item back.
                            dialog.doDismiss();
                            mPresenter.defaul(list.get(position).getId(),position);
                        }
                    });
                }
            }).setCancelable(true).setFullScreen(true);
        }
    }

    @OnClick({R.id.iv_invite, R.id.ll_default_mallWay, R.id.ll_findPenFriend, R.id.ll_wallet, R.id.ll_setting, R.id.ll_friendShip, R.id.ll_recAddress, R.id.ll_userinfo})
    public void onViewClicked(View view) {
        // Only the ids listed in @OnClick are bound to this method, so those are the only cases
        // that can arrive here.
        switch (view.getId()) {
            case R.id.ll_recAddress: //收件地址簿
                mPresenter.goToActivity(AddressBookActivity.class);
                break;
            case R.id.ll_default_mallWay: //默认邮寄方式
                // The reply comes back in manner(...), which builds the picker dialog.
                mPresenter.manner();
                break;
            case R.id.ll_wallet: //钱包
                mPresenter.goToActivity(WalletActivity.class);
                break;
            case R.id.ll_friendShip: //笔友
                mPresenter.goToActivity(FriendshipActivity.class);
                break;
            case R.id.ll_findPenFriend: //找回笔友
                mPresenter.goToActivity(GetbackFriendActivity.class);
                break;
            case R.id.ll_setting: //设置
                // The false flag keeps this screen open, as the one-argument form does for the
                // other entries.
                mPresenter.goToActivity(SettingActivity.class,false);
                break;
            case R.id.ll_userinfo: //用户信息
                mPresenter.goToActivity(UserInfoActivity.class);
                break;
            case R.id.iv_invite: //生成邀请链接
               // The presenter copies the invite url to the clipboard before this screen's invite
               // callback runs.
               mPresenter.invite();
                break;
        }
    }

    @Override
    public void invite(int code, String msg) {
        // The code is not checked, so success and failure differ only in the message text.
        ToastUtils.showShort(msg);
    }
}
