/*
 * Base activity that builds its presenter by reflection from the second type argument and attaches
 * itself as the view. It then inflates and binds the layout and runs init and doWork, so both can
 * use mPresenter and bound views. onDestroy detaches the presenter and unbinds views; touches and
 * pausing hide the soft keyboard.
 */
package com.quareto.chalingjie.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.KeyboardUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.quareto.chalingjie.R;

import java.lang.reflect.ParameterizedType;

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {
    public T mPresenter;
    private Unbinder unbind;

    /**
     * Defaults to true; while true, every touch event hides the soft keyboard. onPause hides it
     * regardless of this flag.
     */
    boolean autohideSoftInput = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Index 1 selects T in MVPBaseActivity<V, T>; for SplashActivity that is SplashPresenter.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView((V) this);
        if (layoutId() != 0) {
            setContentView(layoutId());
            //绑定到butterknife
            unbind = ButterKnife.bind(this);
        }
        init();
        ImmersionBar.with(this)
                .transparentBar()
                .autoStatusBarDarkModeEnable(true)
                .statusBarDarkFont(true, 100f)
                .flymeOSStatusBarFontColor(R.color.color_111111)
                .navigationBarEnable(false)
                .autoNavigationBarDarkModeEnable(true)
                .init();
        doWork();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbind != null) {
            unbind.unbind();
        }
    }

    @Override
    protected void onPause() {
        KeyboardUtils.hideSoftInput(this);
        super.onPause();
    }

    public boolean isAutohideSoftInput() {
        return autohideSoftInput;
    }

    public void setAutohideSoftInput(boolean autohideSoftInput) {
        this.autohideSoftInput = autohideSoftInput;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (isAutohideSoftInput()) {
            KeyboardUtils.hideSoftInput(this);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reads the type arguments of the runtime class's direct generic superclass and instantiates
     * argument i through its no-arg constructor. This works only when the concrete activity
     * extends MVPBaseActivity directly with concrete arguments. If the superclass is not
     * parameterized, or instantiation fails, the exception is printed and null is returned.
     */
    public <T> T getInstance(Object o, int i) {
        try {
            ParameterizedType pt = (ParameterizedType) o.getClass().getGenericSuperclass();
            Class<T> clazz = (Class<T>) pt.getActualTypeArguments()[i];
            return clazz.newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    public Context getContext() {
        return this;
    }
}
