/*
 * T_Style_2_Factory calls these for taps on its left views and on tv_right1.
 */
package com.miririo.base.TitleFactory.interfaces;

/**
 * 样式2：左右按钮
 */
public interface Style_2_Callback extends StyleCallBack {
    void leftClick();

    void rightClick();
}
