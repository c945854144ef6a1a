package com.quareto.chalingjie.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.lang.reflect.ParameterizedType;

/**
 * Base for fragments with a presenter, made like MVPBaseActivity: the presenter type T must be
 * the second type argument of the direct superclass. Each time the view is created, layoutId() is
 * inflated and bound, then init() and doWork() run.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {
    public T mPresenter;
    private Unbinder unbind;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = getInstance(this, 1);
        // This cast is unchecked, so the subclass must implement V itself.
        mPresenter.attachView((V) this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId(), container, false);
        //绑定到butterknife
        unbind = ButterKnife.bind(this, view);
        init();
        doWork();
        return view;
    }

    /**
     * A pager may destroy and recreate the view while the fragment lives on, so the binding goes
     * with the view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbind != null) {
            unbind.unbind();
            unbind = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

    /**
     * As in MVPBaseActivity. Fragment declares its own InstantiationException, so java.lang's is
     * named in full.
     */
    public <T> T getInstance(Object o, int i) {
        try {
            ParameterizedType pt = (ParameterizedType) o.getClass().getGenericSuperclass();
            Class<T> clazz = (Class<T>) pt.getActualTypeArguments()[i];
            return clazz.newInstance();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }
}
