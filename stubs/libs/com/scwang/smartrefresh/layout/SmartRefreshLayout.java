// Stand-in for SmartRefreshLayout: the support SwipeRefreshLayout for the pull, load-more when its RecyclerView child reaches the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;

public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {
    private OnLoadmoreListener loadmoreListener;
    private boolean loading, loadmoreFinished;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RecyclerView) {
                ((RecyclerView) child).addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView rv, int dx, int dy) {
                        // Load-more starts only when a direct RecyclerView child is scrolled down
                        // to its end. The library also loads on a pull-up past the end, which a
                        // list too short to scroll never gets here.
                        if (dy > 0) checkEnd(rv);
                    }
                });
            }
        }
    }

    /** 子列表到底时加载更多 */
    private void checkEnd(View list) {
        if (loadmoreListener != null && !loading && !loadmoreFinished && !isRefreshing()
                && !list.canScrollVertically(1)) {
            loading = true;
            loadmoreListener.onLoadmore(this);
        }
    }

    // SwipeRefreshLayout's own OnRefreshListener shadows the imported name here
    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> listener.onRefresh(this));
    }

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadmore() {
        loading = false;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }
}
