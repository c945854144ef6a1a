/*
 * Presenter shared by both web activities; it adds nothing to the inherited navigation helpers.
 */
package com.quareto.chalingjie.webview;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class WebviewPresenter extends BasePresenterImpl<WebviewContract.View> implements WebviewContract.Presenter {

}
