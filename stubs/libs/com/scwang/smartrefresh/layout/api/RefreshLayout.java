// Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.api.RefreshLayout: what a listener may call back.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    void setLoadmoreFinished(boolean finished);
}
