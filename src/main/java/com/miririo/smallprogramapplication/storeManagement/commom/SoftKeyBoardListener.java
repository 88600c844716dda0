/*
 * Detects the soft keyboard from the decor view's global layouts. On each layout it measures the
 * visible window height and compares it with the last recorded height. The first layout only
 * records a value. After that, a drop of more than 200 px reports keyBoardShow with the size of
 * the drop, and a rise of more than 200 px reports keyBoardHide with the size of the rise; each
 * report updates the record. The callback is only set through setListener.
 */
package com.miririo.smallprogramapplication.storeManagement.commom;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 监听软键盘的弹出与收起：窗口可见高度变小（超过200像素）为弹出，恢复为收起
 */
public class SoftKeyBoardListener {
    private View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener;

    public SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // Zero means nothing has been recorded yet, so the first layout sets the baseline
                // and reports nothing.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Without a listener, changes are ignored and the record stays unchanged.
                if (rootViewVisibleHeight == visibleHeight || onSoftKeyBoardChangeListener == null) {
                    return;
                }
                // E.g. record 1920, visible 1100 reports show(820) and records 1100; a later 1920
                // reports hide(820). A change of 200 px or less leaves the record unchanged, so it
                // adds to the next change.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    //键盘弹出
                    onSoftKeyBoardChangeListener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    //键盘收起
                    onSoftKeyBoardChangeListener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener onSoftKeyBoardChangeListener) {
        // The new object stays alive through the layout listener that holds it on the decor view,
        // so callers need not keep a reference.
        SoftKeyBoardListener softKeyBoardListener = new SoftKeyBoardListener(activity);
        softKeyBoardListener.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener;
    }

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }
}
