/*
 * Presenter for the splash screen: the constructor hands the view to BasePresenter, and
 * createModel supplies a new SplashModel that adds no members.
 */
package com.cydara.jykgpt.application.login.presenter;

import com.cydara.jykgpt.application.login.model.SplashModel;
import com.cydara.jykgpt.application.login.view.SplashView;
import com.cydara.jykgpt.base.mvp.BasePresenter;

public class SplashPresenter extends BasePresenter<SplashView,SplashModel> {

    public SplashPresenter(SplashView listener) {
        super(listener);
    }

    @Override
    public SplashModel createModel() {
        return new SplashModel();
    }
}
