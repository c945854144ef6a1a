/*
 * Default presenter: it keeps the attached view and uses that view's Context to start activities,
 * with optional extras, optionally finishing the current screen or waiting for a result.
 */
package com.quareto.chalingjie.mvp;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import top.zenriza.library.http.NetHelper;

public class BasePresenterImpl<V extends BaseView> implements BasePresenter<V> {
    /**
     * Set by attachView and null after detachView; every navigation helper dereferences it, so
     * calling one after detach throws NullPointerException.
     */
    protected V mView;

    @Override
    public void attachView(V mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        this.mView = null;
        NetHelper.CancelByTag(null);
    }

    /**
     * 跳转activity
     */
    public void goToActivity(Class<?> cls) {
        goToActivity(cls, null, false);
    }

    public void goToActivity(Class<?> cls, boolean isFinish) {
        goToActivity(cls, null, isFinish);
    }

    /**
     * Extras are copied only when bundle is non-null. With isFinish true, the view's Context is
     * cast to AppCompatActivity; that holds for both base activities, whose getContext returns the
     * activity itself.
     */
    public void goToActivity(Class<?> cls, Bundle bundle, boolean isFinish) {
        Intent intent = new Intent(mView.getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        mView.getContext().startActivity(intent);
        if (isFinish) {
            ((AppCompatActivity) mView.getContext()).finish();
        }
    }

    /**
     * 跳转activity
     */
    public void goActivityForResult(AppCompatActivity fromActivity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mView.getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fromActivity.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转activity
     */
    public void goActivityForResult(Fragment fromFragment, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(mView.getContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        fromFragment.startActivityForResult(intent, requestCode);
    }
}
