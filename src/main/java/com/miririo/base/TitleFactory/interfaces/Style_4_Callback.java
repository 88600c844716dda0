/*
 * Only centerClick receives an argument, a View named topBar. The other methods take none.
 */
package com.miririo.base.TitleFactory.interfaces;

import android.view.View;

/**
 * 样式4：左按钮、中间标题、右边文字、搜索、购物车和单独的右边文字
 */
public interface Style_4_Callback extends StyleCallBack {
    void leftClick();

    void setSearch();

    void setShoppingCart();

    void rightClick();

    void centerClick(View topBar);

    void justRightString();
}
