/*
 * T_Style_1_Factory calls leftClick when its left icon or left text is tapped.
 */
package com.miririo.base.TitleFactory.interfaces;

/**
 * 样式1：左按钮
 */
public interface Style_1_Callback extends StyleCallBack {
    void leftClick();
}
