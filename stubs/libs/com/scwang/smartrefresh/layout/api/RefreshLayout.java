/*
 * Replaces com.scwang.smartrefresh.layout.api.RefreshLayout of SmartRefreshLayout 1.x (not served here):
 * what the OnRefreshListener and the screens may do with a pull-to-refresh layout.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {

    RefreshLayout finishRefresh();

    RefreshLayout finishLoadmore();

    boolean autoRefresh();

    RefreshLayout setEnableLoadmore(boolean enable);

    RefreshLayout setEnableAutoLoadmore(boolean enable);
}
