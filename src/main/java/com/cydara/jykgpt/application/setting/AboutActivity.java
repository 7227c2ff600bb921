/*
 * About screen that binds the toolbar and version label, sets the toolbar title and shows the
 * app's version name.
 */
package com.cydara.jykgpt.application.setting;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.activity.BaseActivity;
import com.cydara.jykgpt.base.utils.AppUtils;
import com.cydara.jykgpt.base.utils.CommonUtils;

/**
 * 关于我们
 */
public class AboutActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    RelativeLayout toolbar;

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    public int getLayoutID() {
        return R.layout.activity_about_us;
    }

    @Override
    public void initView() {
        setTitle(toolbar, CommonUtils.getString(R.string.about_us));
        // The version name gets a "v" prefix, so a version name of 1.2.0 is shown as v1.2.0.
        tvVersion.setText("v" + AppUtils.getVersionName());
    }

}
