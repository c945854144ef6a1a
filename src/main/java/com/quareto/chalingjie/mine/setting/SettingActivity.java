/*
 * Drives the settings screen. On each resume it asks the presenter for the saved notice, sound and
 * vibration switches and recomputes the cache size it shows. Tapping a switch row sends the
 * opposite state to the presenter, and the checkbox changes only when the presenter calls setting
 * back with success. Other rows open sub-screens, clear the cache directories, or confirm and
 * perform logout, and each presenter result arrives with what equal to 1 for success.
 */
package com.quareto.chalingjie.mine.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CleanUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.login.LoginActivity;
import com.quareto.chalingjie.mine.setting.aboutus.AboutUsActivity;
import com.quareto.chalingjie.mine.setting.accountsecure.AccountSecureActivity;
import com.quareto.chalingjie.mine.setting.feedback.FeedBackActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.ruffian.library.widget.RCheckBox;
import com.ruffian.library.widget.RTextView;

import top.zenriza.library.utils.Token;

public class SettingActivity extends MVPBaseActivity<SettingContract.View, SettingPresenter> implements SettingContract.View {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    RTextView tvRight;
    /**
     * The three checkboxes mirror server flags where 1 means on; this class sets them only from
     * the results passed to set and setting.
     */
    @BindView(R.id.rb_Notice)
    RCheckBox rbNotice;
    @BindView(R.id.rb_sound)
    RCheckBox rbSound;
    @BindView(R.id.rb_shock)
    RCheckBox rbShock;
    @BindView(R.id.tv_account_security)
    RTextView tvAccountSecurity;
    @BindView(R.id.tv_Help_and_Tips)
    RTextView tvHelpAndTips;
    @BindView(R.id.tv_Suggestions_and_Feedback)
    RTextView tvSuggestionsAndFeedback;
    @BindView(R.id.tv_about_us)
    RTextView tvAboutUs;
    @BindView(R.id.tv_ClearCache)
    RTextView tvClearCache;
    @BindView(R.id.tv_cache)
    RTextView tvCache;
    @BindView(R.id.tv_exit)
    RTextView tvExit;

    @Override
    public int layoutId() {
        return R.layout.setting_layout;
    }

    @Override
    public void init() {
        tvTitle.setText("设置");
    }

    /**
     * Shows the total size of external cache, internal cache and internal files, the three places
     * that clearing the cache removes.
     */
    private void getCache() {
        long size = FileUtils.getLength(PathUtils.getExternalAppCachePath())
                + FileUtils.getLength(PathUtils.getInternalAppCachePath())
                + FileUtils.getLength(PathUtils.getInternalAppFilesPath());
        tvCache.setText(ConvertUtils.byte2FitMemorySize(size));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and on every return from a sub-screen, so the switches are
        // reloaded from the server and the cache size is recounted after anything changed
        // elsewhere.
        mPresenter.set();
        getCache();
    }

    @Override
    public void doWork() {

    }

    @Override
    public void set(int what, String msg, Setting data) {
        // The presenter passes 1 from its success path and 0 from its failure path; on failure msg
        // holds the error text to show.
        if (what == 1) {
            // A successful reply whose settings could not be read arrives as null; the checkboxes
            // then keep whatever state they had.
            if (data == null) {
                ToastUtils.showShort("无法获取设置信息");
                return;
            }
            // A flag counts as on only when it equals 1, so any other value, such as 2 or 0,
            // unchecks the box.
            rbNotice.setChecked(data.getInform() == 1);
            rbSound.setChecked(data.getVoice() == 1);
            rbShock.setChecked(data.getShake() == 1);
        } else {
            ToastUtils.showShort(msg);
        }
    }

    @Override
    public void setting(int what, String msg, int type, int check) {
        // type picks the checkbox (1 notice, 2 sound, 3 vibration) and check is the value that was
        // sent; for example, type 2 with check 2 unchecks sound. A failure leaves the box as it
        // was.
        if (what == 1) {
            switch (type) {
                case 1:
                    rbNotice.setChecked(check == 1);
                    break;
                case 2:
                    rbSound.setChecked(check == 1);
                    break;
                case 3:
                    rbShock.setChecked(check == 1);
                    break;
            }
        }
        // The server message is shown for success and failure alike.
        ToastUtils.showShort(msg);
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MVPBaseActivity.onCreate has already set the layout and bound the views before init and
        // doWork; this binds them again.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_back, R.id.tv_account_security, R.id.tv_Help_and_Tips, R.id.tv_Suggestions_and_Feedback,
            R.id.tv_about_us, R.id.tv_ClearCache, R.id.tv_exit, R.id.ll_notice, R.id.ll_sound, R.id.ll_shock})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_notice:
                // Sends 1 when the box is unchecked and 2 when it is checked, so the request asks
                // for the opposite state; for example, a checked box sends 2, and on success
                // setting unchecks it.
                mPresenter.setting(1, !rbNotice.isChecked() ? 1 : 2);
                break;
            case R.id.ll_sound:
                // Same mapping as the notice row with the test written the other way round:
                // checked sends 2, unchecked sends 1.
                mPresenter.setting(2, rbSound.isChecked() ? 2 : 1);
                break;
            case R.id.ll_shock:
                mPresenter.setting(3, !rbShock.isChecked() ? 1 : 2);
                break;
            case R.id.tv_account_security:
                mPresenter.goToActivity(AccountSecureActivity.class);
                break;
            case R.id.tv_Help_and_Tips:
                ToastUtils.showShort("帮助与技巧");
                break;
            case R.id.tv_Suggestions_and_Feedback:
                mPresenter.goToActivity(FeedBackActivity.class);
                break;
            case R.id.tv_about_us:
                mPresenter.goToActivity(AboutUsActivity.class);
                break;
            case R.id.tv_ClearCache:
                // Deletes the three directories that getCache sums, then recounts so the label
                // shows whatever is left.
                CleanUtils.cleanExternalCache();
                CleanUtils.cleanInternalCache();
                CleanUtils.cleanInternalFiles();
                getCache();
                ToastUtils.showShort("清理成功!");
                break;
            case R.id.tv_exit:
                // Logout runs only from the OK button's listener.
                MessageDialog.show(this, "提示", "是否退出?", "退出", "取消").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // Overwrites the stored token, closes every open activity, then starts
                        // login, so the login screen is left as the only one.
                        Token.set("");
                        ActivityUtils.finishAllActivities();
                        ActivityUtils.startActivity(LoginActivity.class);
                        return false;
                    }
                });
                break;
        }
    }
}
