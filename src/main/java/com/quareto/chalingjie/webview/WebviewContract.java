/*
 * Type pairing for the web screens' view and presenter; neither interface adds members.
 */
package com.quareto.chalingjie.webview;

import com.quareto.chalingjie.mvp.BasePresenter;
import com.quareto.chalingjie.mvp.BaseView;

public class WebviewContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
    }
}
