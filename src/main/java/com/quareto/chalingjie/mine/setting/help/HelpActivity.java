/*
 * Screen for the help settings page, built on the shared MVP base activity; its setup and work
 * hooks do nothing.
 */
package com.quareto.chalingjie.mine.setting.help;

import com.quareto.chalingjie.mvp.MVPBaseActivity;

public class HelpActivity extends MVPBaseActivity<HelpContract.View, HelpPresenter> implements HelpContract.View {
    @Override
    public void init() {

    }

    @Override
    public void doWork() {

    }
    @Override
    public int layoutId() {
        return 0;
    }
}
