/*
 * Base for activities without a presenter: onCreate inflates the layout from layoutId, binds
 * views, then calls init, styles the system bars and calls doWork, so subclasses can use bound
 * views in both hooks. onDestroy releases the view bindings.
 */
package com.quareto.chalingjie.mvp;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {

    private Unbinder unbind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A layoutId of 0 skips inflation and binding, which leaves unbind null, so onDestroy has
        // to check it before unbinding.
        if (layoutId() != 0) {
            setContentView(layoutId());
            //绑定到butterknife
            unbind = ButterKnife.bind(this);
        }
        init();
        ImmersionBar.with(this)
                .transparentBar()
                .autoStatusBarDarkModeEnable(true)
                .navigationBarEnable(false)
                .autoNavigationBarDarkModeEnable(true)
                .init();
        doWork();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbind != null) {
            unbind.unbind();
        }
    }

    public Context getContext() {
        return this;
    }
}
