/*
 * Intercepts setContentView to wrap the page layout. A vertical root holds the subclass's title
 * bar, with a frame filling the remaining height below it, where an EmptyView covers the content.
 * The EmptyView starts in the loading state, so the content stays hidden until the subclass calls
 * setViewType(4).
 */
package com.miririo.smallprogramapplication.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.miririo.base.baseActFrgt.EmptyView;

/**
 * 带标题栏和缺省页的页面基类：内容之上是 getTopBar() 给出的标题栏，内容之上盖着缺省页
 * （setViewType：1 加载中，2 空数据，3 网络错误，4 显示内容，5 服务器异常；出错时点缺省页重新加载）
 */
public abstract class BaseActivity extends BasicActivity {

    private EmptyView emptyView;

    /** 标题栏 */
    protected abstract View getTopBar();

    /** 点缺省页重新加载 */
    protected abstract void reLoad();

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the layout root's own layout_ attributes are dropped. The
        // frame's MATCH_PARENT params replace them.
        setContentView(LayoutInflater.from(this).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // getTopBar runs inside setContentView, so anything it needs must be ready before that
        // call. Returning null means no title bar.
        View topBar = getTopBar();
        if (topBar != null) {
            root.addView(topBar);
        }
        FrameLayout body = new FrameLayout(this);
        body.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyView = new EmptyView(this);
        // Clickable so that touches on the placeholder never reach the content beneath it.
        emptyView.setClickable(true);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setViewType(1);
                reLoad();
            }
        });
        body.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        root.addView(body, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        super.setContentView(root);
    }

    /**
     * Valid only after setContentView, because emptyView is created there.
     */
    protected void setViewType(int type) {
        emptyView.setErrorType(type);
    }

    protected void setNoDataImag(int res) {
        emptyView.setNoDataImag(res);
    }

    protected void setNoDataContent(String content) {
        emptyView.setNoDataContent(content);
    }
}
