/*
 * Contract for a presenter that holds a view from attachView until detachView.
 */
package com.quareto.chalingjie.mvp;

public interface BasePresenter<V extends BaseView> {

    void attachView(V mView);

    void detachView();
}
