/*
 * Splash screen: it may swap its image based on a "type" extra, then waits four seconds. After
 * that it finishes every open activity and opens the login screen when no token is stored, or the
 * main screen otherwise.
 */
package com.quareto.chalingjie.splash;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.quareto.chalingjie.R;
import com.quareto.chalingjie.account.login.LoginActivity;
import com.quareto.chalingjie.main.MainActivity;
import com.quareto.chalingjie.mvp.MVPBaseActivity;

import top.zenriza.library.utils.Token;

public class SplashActivity extends MVPBaseActivity<SplashContract.View, SplashPresenter> implements SplashContract.View {

    @BindView(R.id.iv_img)
    ImageView ivImg;
    private int type = 0;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public int layoutId() {
        return R.layout.splash_activity;
    }

    @Override
    public void init() {
        // Only type 1 changes the image; a missing extra gives 0, so the layout's own image stays.
        type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            ivImg.setImageResource(R.mipmap.splash2);
        }
    }

    @Override
    public void doWork() {
        // 4000 ms with a 1000 ms tick; only onFinish does anything. onDestroy cancels it.
        timer = new CountDownTimer(4 * 1000, 1000) {
            @Override
            public void onTick(long l) {
            }

            @Override
            public void onFinish() {
                work();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling keeps onFinish from running work after this activity is gone, for example
        // when the user leaves within the four seconds.
        timer.cancel();
        super.onDestroy();
    }

    private void work() {
        try {
            ActivityUtils.finishAllActivities();
            // TextUtils.isEmpty treats both null and "" as no token, so either case leads to
            // login.
            if (TextUtils.isEmpty(Token.get())) {
                mPresenter.goToActivity(LoginActivity.class);
            } else {
                mPresenter.goToActivity(MainActivity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
