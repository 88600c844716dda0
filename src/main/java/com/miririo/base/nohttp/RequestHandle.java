/*
 * Handle for a request, to cancel it or ask whether it is running.
 */
package com.miririo.base.nohttp;

/**
 * 网络请求句柄
 */
public interface RequestHandle {
    void cancle();

    boolean isRunning();
}
