package com.miririo.base.TitleFactory.interfaces;

/**
 * 标题栏点击回调（各样式的回调都是它）
 */
public interface StyleCallBack {
}
