/*
 * Base fragment that inflates its layout, binds its views, runs subclass setup and holds an
 * EventBus subscription for the life of its view. Events are delivered on the main thread and
 * handed to onEvent, and the loading calls are forwarded to the host activity.
 */
package com.cydara.jykgpt.base.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cydara.jykgpt.base.pojo.MessageEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 基础Fragment，宿主须是BaseActivity
 */
public abstract class BaseFragment extends Fragment {
    public abstract int getLayoutID();
    public abstract void initView();//初始化控件

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        // Binding before initView lets subclasses use their bound fields there.
        ButterKnife.bind(this, view);
        initView();
        //initView之后注册，视图在时一直接收（列表停在后台时详情页也会发消息）
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView, so a view recreated from the back stack can
        // register again; EventBus rejects a second register of a subscriber that is still
        // registered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        onEvent(event);
    }
    protected void onEvent(MessageEvent event){}//接收到消息事件，子类去实现

    public void showLoading() {
        ((BaseActivity) getActivity()).showLoading();
    }

    public void showLoading(String text) {
        ((BaseActivity) getActivity()).showLoading(text);
    }

    public void cancelLoading() {
        ((BaseActivity) getActivity()).cancelLoading();
    }
}
