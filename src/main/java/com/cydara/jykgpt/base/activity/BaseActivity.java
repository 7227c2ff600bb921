/*
 * Base for the app's activities: onCreate runs a fixed sequence of hooks that subclasses fill in,
 * and the class adds shared helpers for a loading dialog, toolbar titles, quick-tap filtering and
 * hiding the soft keyboard on outside taps. Each instance registers with the default EventBus in
 * onStart and unregisters in onDestroy, turning posted MessageEvents into onEvent calls on the
 * main thread. Back presses and the toolbar's return button both go through onLeftAction, so
 * overriding it changes both. Umeng analytics is configured at creation and told of every resume
 * and pause.
 */
package com.cydara.jykgpt.base.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.cydara.jykgpt.R;
import com.cydara.jykgpt.base.dialog.LoadingDialog;
import com.cydara.jykgpt.base.pojo.MessageEvent;
import com.cydara.jykgpt.base.utils.ScreenUtils;
import com.cydara.jykgpt.base.utils.WorkUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Activity
 */
public abstract class BaseActivity extends PermissionActivity{

    /**
     * Time in milliseconds of the last click accepted by isFastDoubleClick; it starts at 0, so the
     * first call counts as a fresh click.
     */
    private long lastClickTime;//双击
    public abstract int getLayoutID();
    public abstract void initView();//初始化控件
    /**
     * Hook run after the status bar is set and before initView; empty by default.
     */
    protected void setView(){}//子类调用

    /**
     * Hook run first in onCreate, before the layout is inflated; empty by default.
     */
    protected void baiduInit(){}//子类调用，百度的初始化
    /**
     * One dialog reused across showLoading calls; cancelLoading resets it to null so the next show
     * builds a new one.
     */
    private LoadingDialog loadDialog = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baiduInit();
        setContentView(getLayoutID());
        // Binding must follow setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
        setStatusBar();
        setView();
        initView();
        initUmeng();

    }
    private void initUmeng(){
        UMConfigure.setLogEnabled(true);
        /**
         * 设置组件化的Log开关
         * 参数: boolean 默认为false，如需查看LOG设置为true
         */
        MobclickAgent.setScenarioType(this, MobclickAgent.EScenarioType.E_DUM_NORMAL);
    }
    /**
     * 初始化状态栏
     */
    protected void setStatusBar(){
        // Default status bar style applied from onCreate before setView; subclasses override
        // setStatusBar to use another one.
        StatusBarUtil.setTransparentForImageView(this,null);
    }


    /**
     * Receives MessageEvents on the main thread while registered, from onStart to onDestroy, and
     * forwards them to onEvent so subclasses handle events without their own subscriber method.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEvent(event);
    }
    protected  void onEvent(MessageEvent event){}//接收到消息事件，子类去实现

    /**
     * 显示加载弹窗
     */
    public void showLoading() {
        String text= getResources().getString(R.string.loading);
        setDialog(text);
    }

    /**
     * 显示加载弹窗
     */
    public void showLoading(String text) {
        setDialog(text);
    }
    /**
     * Creates the dialog on first use and otherwise only replaces its text, so repeated calls
     * reuse one dialog instead of opening another.
     */
    private void setDialog(String text) {
        if (loadDialog == null) {
            loadDialog = new LoadingDialog(this, text);
        }else{
            loadDialog.setText(text);
        }
        loadDialog.getWindow().setDimAmount(0.4f);//设置dialog的透明度
        loadDialog.show();
        //设置对话框的宽高
        WindowManager.LayoutParams p = loadDialog.getWindow().getAttributes();
        // Half the screen width, e.g. 540 px on a 1080 px wide screen; the height follows the
        // content, and the size is applied after the dialog is shown.
        p.width = ScreenUtils.getScreenWidth(this)/2;
        p.height =  WindowManager.LayoutParams.WRAP_CONTENT;
        loadDialog.getWindow().setAttributes(p);
    }

    /**
     * 消除加载弹窗
     */
    public void cancelLoading() {
        // Does nothing when no dialog exists; after cancelling, the reference is dropped so the
        // next showLoading creates a fresh dialog.
        if (loadDialog != null) {
            loadDialog.cancel();
            loadDialog = null;
        }
    }

    /**
     * 创建统一的返回行为
     */
    @Override
    public void onBackPressed() {
        // Routes the system back key to onLeftAction, the same handler as the toolbar's return
        // button.
        onLeftAction();
    }
    //返回行为
    protected  void onLeftAction(){
        // The default closes the activity; a subclass override intercepts both the back key and
        // the return button.
        finish();
    }


    /**
     * Shows the toolbar's return button, wired to onLeftAction, and the centred title; the
     * overloads below add a right text label, one right icon or two right icons on top of this.
     */
    public void setTitle(RelativeLayout toolbar, String title){
        RelativeLayout csActionLeft=(RelativeLayout)toolbar.findViewById(R.id.view_return);
        csActionLeft.setVisibility(View.VISIBLE);
        csActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftAction();
            }
        });

        TextView titleTv=(TextView)toolbar.findViewById(R.id.title_center);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
    }

    public void setTitle(RelativeLayout toolbar, String title,String rightStr){
        RelativeLayout csActionLeft=(RelativeLayout)toolbar.findViewById(R.id.view_return);
        csActionLeft.setVisibility(View.VISIBLE);
        csActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftAction();
            }
        });

        TextView titleTv=(TextView)toolbar.findViewById(R.id.title_center);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);

        // Only the text-action container is made visible here; the icon containers keep their
        // layout visibility.
        RelativeLayout csActionRight=(RelativeLayout)toolbar.findViewById(R.id.action_text_right);
        csActionRight.setVisibility(View.VISIBLE);
        TextView rightTV=(TextView)toolbar.findViewById(R.id.title_right);
        rightTV.setText(rightStr);
    }

    public void setTitle(RelativeLayout toolbar, String title,int rightId){
        RelativeLayout csActionLeft=(RelativeLayout)toolbar.findViewById(R.id.view_return);
        csActionLeft.setVisibility(View.VISIBLE);
        csActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftAction();
            }
        });

        TextView titleTv=(TextView)toolbar.findViewById(R.id.title_center);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        RelativeLayout csActionRight=(RelativeLayout)toolbar.findViewById(R.id.action_img_right);
        csActionRight.setVisibility(View.VISIBLE);
        ImageView rightIv=(ImageView)toolbar.findViewById(R.id.icon_right);
        // rightId is a drawable resource id.
        rightIv.setImageResource(rightId);
    }

    public void setTitle(RelativeLayout toolbar, String title,int rightIdStart,int rightId){
        RelativeLayout csActionLeft=(RelativeLayout)toolbar.findViewById(R.id.view_return);
        csActionLeft.setVisibility(View.VISIBLE);
        csActionLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLeftAction();
            }
        });

        TextView titleTv=(TextView)toolbar.findViewById(R.id.title_center);
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);

        // rightIdStart goes into icon_right_0 and rightId into icon_right, each inside its own
        // container that is made visible.
        RelativeLayout csActionRightStart=(RelativeLayout)toolbar.findViewById(R.id.action_img_right_0);
        csActionRightStart.setVisibility(View.VISIBLE);
        ImageView rightIvStart=(ImageView)toolbar.findViewById(R.id.icon_right_0);
        rightIvStart.setImageResource(rightIdStart);

        RelativeLayout csActionRight=(RelativeLayout)toolbar.findViewById(R.id.action_img_right);
        csActionRight.setVisibility(View.VISIBLE);
        ImageView rightIv=(ImageView)toolbar.findViewById(R.id.icon_right);
        rightIv.setImageResource(rightId);
    }

    /**
     * 因为activity中拥有一个或者多个window，window决定了布局的使用和最终事件的分发
     * 这里点击edittext 存在上述父类的window
     *
     * 因为我们的应用中，并不是所有的界面都有一个输入框 edittext，是自有有些界面，我们才需要点击空白处
     * 去隐藏键盘，那么只有这些界面在分发点击事件的时候才去处理就行了 ，因为我们需要精确的点击edittext之外收起键盘抬起控件
     * 处理方式就是，判断点击的是不是edittext
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a finger press only, hides the keyboard when WorkUtils decides the touch lies outside
        // the focused view, then dispatches normally.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (WorkUtils.isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
            return super.dispatchTouchEvent(ev);
        }
        // 必不可少，否则所有的组件都不会有TouchEvent了
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        return onTouchEvent(ev);
    }

    /***
     * 以下为了将events的注册与解除写在base中，防止因为子类漏掉
     * 这样可以让baseactivity与baseFragment都能有消息接收能事件
     */
    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because onStart can run again after onStop while onDestroy is the
        // only place that unregisters, and EventBus rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);

    }


    /**是否是快速点击*/
    public boolean isFastDoubleClick() {
        // Returns true when called less than 1000 ms after the last accepted click, without moving
        // lastClickTime; e.g. accepted at t, taps at t+400 and t+900 both return true, while a tap
        // at t+1000 returns false and becomes the new reference.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // A zero or negative gap, such as after the clock is set backwards, counts as a fresh
        // click.
        if ( 0 < timeD && timeD < 1000) {
            return true;
        } else {
            lastClickTime = time;
            return false;
        }
    }


}
