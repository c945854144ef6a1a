/*
 * Sets up app-wide state when the process starts. attachBaseContext runs first and installs
 * MultiDex. onCreate then initializes Library and registers a callback: when a login is needed, it
 * clears the stored token and reopens LoginActivity. It also enables HTTP debug notifications only
 * in debug builds and gives every default toast black-on-white-centred styling.
 */
package com.quareto.chalingjie;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;

import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.quareto.chalingjie.account.login.LoginActivity;

import top.zenriza.library.utils.Library;
import top.zenriza.library.utils.Token;

public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        Library.init(this);

        Library.setCallBack(new Library.CallBack() {
            @Override
            public void onNeedLogin(String msg) {
                Token.set("");
                // Finishing every activity before starting login leaves LoginActivity as the only
                // screen, and a fresh Intent has no extras, so null is passed.
                ActivityUtils.finishAllActivities();
                ActivityUtils.startActivity(LoginActivity.class,new Intent().getExtras());
            }
        });
        Library.setShowHttpDebugNotification(AppUtils.isAppDebug());
        ToastUtils.getDefaultMaker().setBgColor(ColorUtils.getColor(R.color.black));
        ToastUtils.getDefaultMaker().setTextColor(ColorUtils.getColor(R.color.white));
        ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER,0,0);

    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }
}
