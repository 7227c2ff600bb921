/*
 * Home screen after login: it shows the signed-in user's name and company and a set of stock
 * counts, and opens the other work screens. On start it reads the stored user. With none, it
 * blanks the token and hands over to the login screen. Otherwise it asks MainPresenter, which gets
 * this activity as its view, for a version check and the counts. The presenter answers through the
 * MainView callbacks: update shows an update dialog, showInfo fills the counts and finishRefresh
 * ends a pull-down. The back key must be pressed twice within two seconds to quit.
 */
package com.cydara.jykgpt.application.main.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.application.adjust.ui.activity.InventoryAdjustmentActivity;
import com.cydara.jykgpt.application.allot.ui.activity.AllotActivity;
import com.cydara.jykgpt.application.inventoryverification.ui.activity.InventoryVerificationActivity;
import com.cydara.jykgpt.application.login.pojo.UserBean;
import com.cydara.jykgpt.application.login.ui.activity.LoginActivity;
import com.cydara.jykgpt.application.main.dialog.UpDateDialog;
import com.cydara.jykgpt.application.main.pojo.HomeBean;
import com.cydara.jykgpt.application.main.presenter.MainPresenter;
import com.cydara.jykgpt.application.main.view.MainView;
import com.cydara.jykgpt.application.query.ui.activity.QueryActivity;
import com.cydara.jykgpt.application.setting.SettingActivity;
import com.cydara.jykgpt.application.storage_in.ui.activity.StorageInActivity;
import com.cydara.jykgpt.application.storage_out.ui.activity.StorageOutActivity;
import com.cydara.jykgpt.base.activity.BaseMvpActivity;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ActivityUtils;
import com.cydara.jykgpt.base.utils.Constant;
import com.cydara.jykgpt.base.utils.SPUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainView {

    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.company_tv)
    TextView companyTv;
    @BindView(R.id.content_view)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.goods_count_tv)
    TextView goodsCountTv;
    @BindView(R.id.storage_count_tv)
    TextView storageCountTv;
    @BindView(R.id.goods_in_count_tv)
    TextView goodsInCountTv;
    @BindView(R.id.goods_in_tv)
    TextView goodsInTv;
    @BindView(R.id.goods_out_count_tv)
    TextView goodsOutCountTv;
    @BindView(R.id.goods_out_tv)
    TextView goodsOutTv;
    @BindView(R.id.loss_tv)
    TextView lossTv;
    @BindView(R.id.bills_in_tv)
    TextView billsInTv;
    @BindView(R.id.bills_out_tv)
    TextView billsOutTv;
    @BindView(R.id.allot_btn)
    LinearLayout allotBtn;
    @BindView(R.id.adjust_btn)
    LinearLayout adjustBtn;
    @BindView(R.id.check_btn)
    LinearLayout checkBtn;
    @BindView(R.id.query_btn)
    LinearLayout queryBtn;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. Starting at 0 makes
     * the first press always show the hint, since the current time minus 0 is far above 2000.
     */
    private long exitTime = 0;


    @Override
    protected void setStatusBar() {
        StatusBarUtil.setTransparentForImageView(this, null);
    }

    @Override
    public MainPresenter createPresenter() {
        return new MainPresenter(this);
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {

        // The flag defaults to false when nothing is stored, so this broadcast goes out on every
        // start until the flag is stored as true.
        if (!SPUtils.getBoolean("jpush_key",false)){
            sendBroadcast(new Intent().setAction("com.bingding.jpush"));
        }

        UserBean userBean = SPUtils.getUserInfo();
        if (userBean != null){
            nameTv.setText(userBean.getRealName());
            companyTv.setText(userBean.getCompanyName());
        } else {
            // The token is blanked and this screen is finished, so Back from the login screen does
            // not return to it.
            SPUtils.setString("access_token", "");
            ActivityUtils.startActivity(this,LoginActivity.class);
            finish();
            // Without a user nothing loads: an update dialog on the finished screen would crash.
            return;
        }
        // The version check runs only here, once per creation of the screen, while the counts are
        // also reloaded by onEvent on EVENT_MAIN and by pull-to-refresh.
        presenter.getVerison();
        presenter.getInfo();
        // A pull-down calls getRefresh rather than getInfo, and the refresh indicator stops only
        // when finishRefresh is called back.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                presenter.getRefresh();
            }
        });
    }

    @Override
    protected void onEvent(MessageEvent event) {
        if (event.getEvent() == Constant.EVENT_MAIN){
            presenter.getInfo();
        }
    }

    /**
     * Each of the seven bound views opens one screen; in_layout, out_layout and set_btn have no
     * field and are bound only here.
     */
    @OnClick({R.id.in_layout, R.id.out_layout, R.id.allot_btn, R.id.check_btn,R.id.adjust_btn,R.id.query_btn,R.id.set_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.in_layout:
                ActivityUtils.startActivity(this, StorageInActivity.class);
                break;
            case R.id.out_layout:
                ActivityUtils.startActivity(this, StorageOutActivity.class);
                break;
            case R.id.allot_btn:
                ActivityUtils.startActivity(this, AllotActivity.class);
                break;
            case R.id.check_btn:
                ActivityUtils.startActivity(this, InventoryVerificationActivity.class);
                break;
            case R.id.adjust_btn:
                ActivityUtils.startActivity(this, InventoryAdjustmentActivity.class);
                break;
            case R.id.query_btn:
                ActivityUtils.startActivity(this, QueryActivity.class);
                break;
            case R.id.set_btn:
                ActivityUtils.startActivity(this, SettingActivity.class);
                break;
        }
    }

    @Override
    public void update(final String url,String msg) {
        new UpDateDialog(MainActivity.this, R.style.DialogStyle, msg,
                new UpDateDialog.OnUpDateListener() {
                    @Override
                    public void upDate() {
                        presenter.downLoad(MainActivity.this,url);
                    }
                }).show();
    }

    @Override
    public void showInfo(HomeBean bean) {
        goodsCountTv.setText(String.valueOf(bean.getGoodsQuantity()));
        storageCountTv.setText(String.valueOf(bean.getStorageQuantity()));
        goodsInCountTv.setText(String.valueOf(bean.getInGoodsQuantity()));
        goodsInTv.setText(String.valueOf(bean.getInStorageQuantity()));
        goodsOutCountTv.setText(String.valueOf(bean.getOutGoodsQuantity()));
        goodsOutTv.setText(String.valueOf(bean.getOutStorageQuantity()));
        lossTv.setText(String.valueOf(bean.getProfitQuantity()));
        billsInTv.setText(String.valueOf(bean.getInOrderQuantity()));
        billsOutTv.setText(String.valueOf(bean.getOutOrderQuantity()));
    }

    @Override
    public void finishRefresh() {
        refreshLayout.finishRefresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Worked case: the first press at 10000 ms with exitTime 0 gives 10000 > 2000, so the
            // hint shows and exitTime becomes 10000. A second press at 11500 gives 1500, not above
            // 2000, so the app quits. A gap of exactly 2000 also quits.
            if ((System.currentTimeMillis() - exitTime) > 2000) {

                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();

            } else {
                // The analytics agent is told before System.exit ends the process, since no code
                // runs after the exit.
                MobclickAgent.onKillProcess(this);
                System.exit(0);
            }
            // The back press is consumed in both branches, so the default back action of finishing
            // the activity never runs.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
