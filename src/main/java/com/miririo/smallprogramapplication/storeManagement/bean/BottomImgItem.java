package com.miririo.smallprogramapplication.storeManagement.bean;

/**
 * 选择中间广告图：右侧组里的一张图片，同顶部广告图的图片
 */
public class BottomImgItem extends TopImgItem {
}
