/*
 * No method passes arguments, so the callback is not told which tab is selected.
 */
package com.miririo.base.TitleFactory.interfaces;

/**
 * 样式3：左按钮和中间两个选项卡
 */
public interface Style_3_Callback extends StyleCallBack {
    void leftClick();

    void tab1Click();

    void tab2Click();
}
