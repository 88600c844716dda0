/*
 * searchAll receives the search text as a String argument.
 */
package com.miririo.base.TitleFactory.interfaces;

/**
 * 样式5：返回和搜索框
 */
public interface Style_5_Callback extends StyleCallBack {
    void leftClick();

    void searchAll(String search);
}
