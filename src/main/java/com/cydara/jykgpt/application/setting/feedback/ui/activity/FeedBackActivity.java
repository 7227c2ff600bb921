/*
 * Feedback form where the user writes text and rates process, function and service with three star
 * bars. Each rating change updates a stored integer level and its score label. Submit checks the
 * text length, ignores quick repeat taps, shows a loading dialog and sends the text, platform code
 * and levels through the presenter. On success the presenter's callback shows a toast and closes
 * the screen; on failure it only closes the loading dialog and shows the message.
 */
package com.cydara.jykgpt.application.setting.feedback.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.setting.feedback.presenter.FeedBackPresenter;
import com.cydara.jykgpt.application.setting.feedback.view.FeedBackView;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.interfaces.SimpleTextWather;
import com.cydara.jykgpt.base.utils.CommonUtils;
import com.cydara.jykgpt.base.utils.ToastUtils;
import com.cydara.jykgpt.base.view.SimpleRatingBar;

/**
 * 反馈评价
 */
public class FeedBackActivity extends BaseMvpActivity<FeedBackPresenter> implements FeedBackView,SimpleRatingBar.OnRatingBarChangeListener {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;
    @BindView(R.id.et_evaluation_content)
    EditText etEvaluationContent;
    @BindView(R.id.tv_evaluation_process_score)
    TextView tvEvaluationProcessScore;
    @BindView(R.id.tv_evaluation_function_score)
    TextView tvEvaluationFunctionScore;
    @BindView(R.id.tv_evaluation_service_score)
    TextView tvEvaluationServiceScore;
    @BindView(R.id.rating_bar_process)
    SimpleRatingBar ratingBarProcess;
    @BindView(R.id.rating_bar_function)
    SimpleRatingBar ratingBarFunction;
    @BindView(R.id.rating_bar_service)
    SimpleRatingBar ratingBarService;

    /**
     * Constant platform code sent as feebackPlatform with every submission.
     */
    private final String PLATFORM = "3";
    /**
     * Each level stays 0 until its rating bar reports a change, so an untouched bar is submitted
     * as 0.
     */
    private int functionLevel;
    private int processLevel;
    private int serviceLevel;

    @Override
    public FeedBackPresenter createPresenter() {
        return new FeedBackPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.evaluate_feedback));
        ratingBarFunction.setOnRatingBarChangeListener(this);
        ratingBarProcess.setOnRatingBarChangeListener(this);
        ratingBarService.setOnRatingBarChangeListener(this);
        // Only warns once the text reaches 100 characters; the text is not trimmed, and the toast
        // repeats on each further edit while it is that long.
        etEvaluationContent.addTextChangedListener(new SimpleTextWather(){
            @Override
            public void afterTextChanged(Editable s) {
                if(etEvaluationContent.getText().toString().length()>= 100){
                    ToastUtils.showToast("内容不能超过100个字");
                }
            }
        });
    }

    @OnClick(R.id.btn_ok)
    public void onViewClicked() {
        if (TextUtils.isEmpty(etEvaluationContent.getText().toString())) {
            ToastUtils.showToast(CommonUtils.getString(R.string.feedbackHint));
            return;
        }

        // After the empty check, texts of 1 or 2 characters are rejected too, so "ab" is refused
        // and "abc" is sent.
        if (etEvaluationContent.getText().toString().length() <= 2) {
            ToastUtils.showToast(CommonUtils.getString(R.string.feedback));
            return;
        }

        // isFastDoubleClick from the base class drops rapid repeat taps so one feedback is not
        // submitted twice.
        if (!isFastDoubleClick()) {

            showLoading();
            presenter.feedBack(etEvaluationContent.getText().toString(), PLATFORM, functionLevel, processLevel, serviceLevel);
        }
    }

    @Override
    public void onRatingChanged(SimpleRatingBar simpleRatingBar, float rating, boolean fromUser) {
        switch (simpleRatingBar.getId()){
            case R.id.rating_bar_function:
                // The cast drops the fraction: a rating of 3.5 is stored as level 3 while the
                // label shows 3.5.
                functionLevel=(int)rating;
                tvEvaluationFunctionScore.setText(rating+"");
                break;
            case R.id.rating_bar_process:
                processLevel=(int)rating;
                tvEvaluationProcessScore.setText(rating+"");
                break;
            case R.id.rating_bar_service:
                serviceLevel=(int)rating;
                tvEvaluationServiceScore.setText(rating+"");
                break;

        }
    }

    @Override
    public void doSuccess(String msg) {
        // Loading is cancelled on both outcomes; only success closes the screen.
        cancelLoading();
            ToastUtils.showToast("评价成功！");
            finish();

    }

    @Override
    public void doFilture(String msg) {
        cancelLoading();
        ToastUtils.showToast(msg);
    }
}
