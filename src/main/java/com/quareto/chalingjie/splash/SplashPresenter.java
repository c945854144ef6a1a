/*
 * Splash presenter with no members of its own; SplashActivity uses its inherited goToActivity.
 */
package com.quareto.chalingjie.splash;

import com.quareto.chalingjie.mvp.BasePresenterImpl;

public class SplashPresenter extends BasePresenterImpl<SplashContract.View> implements SplashContract.Presenter {

}
