package com.quareto.chalingjie.mine.setting.aboutus;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class AboutUsPresenter extends BasePresenterImpl<AboutUsContract.View> implements AboutUsContract.Presenter {

}
