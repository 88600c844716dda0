/*
 * Plain holder for one chart point: float x and y, which default to 0, plus a string type. Unlike
 * the other beans it is not Serializable, so it cannot travel as a Serializable extra.
 */
package com.miririo.smallprogramapplication.me.bean;

/**
 * 折线图上的一个点：位置，及是否当前月（与 LineInfo 的 isNowMonth 同义）
 */
public class PointInfo {
    private String type;
    private float pointX;
    private float pointY;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public float getPointX() {
        return pointX;
    }

    public void setPointX(float pointX) {
        this.pointX = pointX;
    }

    public float getPointY() {
        return pointY;
    }

    public void setPointY(float pointY) {
        this.pointY = pointY;
    }
}
