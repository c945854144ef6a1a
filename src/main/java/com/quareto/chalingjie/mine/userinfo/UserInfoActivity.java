/*
 * Profile screen that shows the current user's nickname, phone and portrait, and lets the user
 * change each one. Every resume refreshes the three views from UserInfo.update, and a tap on a row
 * starts one edit path. A portrait change picks an image, uploads it, and then sends the returned
 * URL through modification. A nickname change sends the dialog text through modification, and a
 * phone change opens its own screen. A row's view changes only after the server accepts the edit,
 * and a failed edit shows its message as a short toast.
 */
package com.quareto.chalingjie.mine.userinfo;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.UserInfo;
import com.quareto.chalingjie.account.changephone.ChangePhoneActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.quareto.chalingjie.Urls;
import com.kongzue.dialog.interfaces.OnInputDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.InputInfo;
import com.kongzue.dialog.v3.InputDialog;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ruffian.library.widget.RTextView;

import java.util.List;

import top.zenriza.library.http.NetCallBack;
import top.zenriza.library.http.NetHelper;
import top.zenriza.library.http.RequestModel;
import top.zenriza.library.http.ResultModel;
import top.zenriza.library.utils.file.FileUpload;
import top.zenriza.library.utils.image.LImage;

public class UserInfoActivity extends MVPBaseActivity<UserInfoContract.View, UserInfoPresenter>
        implements UserInfoContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    @BindView(R.id.iv_head)
    RoundedImageView ivHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.tv_nickName)
    RTextView tvNickName;
    @BindView(R.id.ll_nickName)
    LinearLayout llNickName;
    @BindView(R.id.tv_phone)
    RTextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;

    @Override
    public void init() {
        tvTitle.setText("个人资料");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks UserInfo.update for the current user on every resume, so returning from the
        // phone-change screen refreshes the rows; a failure leaves the previous text in place.
        UserInfo.update(new UserInfo.CallBack() {
            @Override
            public void onSuccess(UserInfo userInfo) {
                tvNickName.setText(userInfo.getNickname());
                tvPhone.setText(userInfo.getPhone());
                LImage.load(ivHead,userInfo.getPortrait());
            }

            @Override
            public void onFaild(String msg) {

            }
        });
    }

    @Override
    public void doWork() {

    }

    @Override
    public int layoutId() {
        return R.layout.user_info_layout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and routes clicks to onViewClicked through
        // UserInfoActivity_ViewBinding; it runs after super.onCreate, and any field use before
        // this line sees null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.ll_head, R.id.ll_nickName, R.id.ll_phone})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_head:

                // 修改头像
                LImage.selectImage(this, new OnResultCallbackListener() {
                    @Override
                    public void onResult(List<LocalMedia> list) {
                        FileUpload.upload(Urls.upload,list.get(0).getPath(), new FileUpload.CallBack() {
                            @Override
                            public void onSuccess(String url) {
                                modification(2,"portrait",url,new NetCallBack(){
                                    @Override
                                    public void onSuccess(ResultModel model) {
                                        super.onSuccess(model);
                                        // The head image switches to the new URL only after the
                                        // server accepts the change, so a failed save keeps the
                                        // old portrait and shows the message.
                                        LImage.load(ivHead,url);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        ToastUtils.showShort(msg);
                                    }
                                });
                            }

                            @Override
                            public void onFaild(String msg) {
                                // An upload failure ends here, before any profile change is sent.
                                ToastUtils.showShort(msg);
                            }
                        });
                    }
                });
                break;
            case R.id.ll_nickName:
                // 修改昵称
                InputDialog.show(this, "请输入昵称", "", "保存", "取消").setInputInfo(new InputInfo().setMAX_LENGTH(16).setInputType(InputType.TYPE_CLASS_TEXT))
                        .setOnOkButtonClickListener(new OnInputDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v, String inputStr) {
                                // Sends the typed text as it stands, an empty string included,
                                // with status 1 and key nickname; the row text changes only on
                                // success.
                                modification(1, "nickname", inputStr, new NetCallBack() {
                                    @Override
                                    public void onSuccess(ResultModel model) {
                                        super.onSuccess(model);
                                        tvNickName.setText(inputStr);
                                    }

                                    @Override
                                    public void onFailure(int code, String msg) {
                                        super.onFailure(code, msg);
                                        ToastUtils.showShort(msg);
                                    }
                                });
                                return false;
                            }
                        });
                break;
            case R.id.ll_phone:
                // 跳转到修改手机号页面
                mPresenter.goToActivity(ChangePhoneActivity.class);
                break;
        }
    }

    /**
     * Posts one profile field to Urls.personal_modification as two pairs: "status" with the given
     * code, and the field name with its value. For example, modification(1, "nickname", "Ann", cb)
     * sends status=1 and nickname=Ann. The caller's callback gets the result, so each caller
     * decides what to update on success.
     */
    public void modification(int status, String key, String val, NetCallBack callBack) {
        NetHelper.g().post(Urls.personal_modification, RequestModel.builder()
                .keys("status", key).values(status, val).build(), callBack);
    }
}
