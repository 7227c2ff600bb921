/*
 * Links the feedback screen and FeedBackModel: createModel supplies the model, and feedBack
 * forwards the form values to it and maps the three server outcomes onto the view's two callbacks.
 */
package com.cydara.jykgpt.application.setting.feedback.presenter;

import com.cydara.jykgpt.application.setting.feedback.model.FeedBackModel;
import com.cydara.jykgpt.application.setting.feedback.view.FeedBackView;
import com.cydara.jykgpt.base.interfaces.OnServerListener;
import com.cydara.jykgpt.base.mvp.BasePresenter;

public class FeedBackPresenter extends BasePresenter<FeedBackView, FeedBackModel> {
    public FeedBackPresenter(FeedBackView listener) {
        super(listener);
    }

    @Override
    public FeedBackModel createModel() {
        return new FeedBackModel();
    }

    public void feedBack(String feebackContent, String feebackPlatform, int functionLevel, int processLevel, int serviceLevel) {
        model.feedBack(feebackContent, feebackPlatform, functionLevel, processLevel, serviceLevel, new OnServerListener<String>() {
            @Override
            public void onSuccess(String content) {
                listener.doSuccess(content);
            }

            // onError and onFail both end in doFilture with the message, so the view takes the
            // same failure path for either.
            @Override
            public void onError(String msg) {
                listener.doFilture(msg);
            }

            @Override
            public void onFail(String msg) {
                listener.doFilture(msg);
            }
        });
    }
}
