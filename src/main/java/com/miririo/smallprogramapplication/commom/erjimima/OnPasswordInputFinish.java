/*
 * Single-method callback that MimaSixSurePop hands to PayView.setOnFinishInput.
 */
package com.miririo.smallprogramapplication.commom.erjimima;

/**
 * 功能：输入6位密码监听
 */

public interface OnPasswordInputFinish {
    void inputFinish();
}
