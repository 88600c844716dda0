/*
 * Serializable record for one line entry: a numeric lineValue with a String lineId and lineTag,
 * plus isChoos and isNowMonth flags kept as strings rather than booleans. Callers must agree on
 * the exact strings they compare those flags against.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class LineInfo implements Serializable {
    /**
     * A primitive double, so an unset value reads as 0.0 rather than null.
     */
    private double lineValue;
    private String lineId;
    private String isChoos;
    private String lineTag;
    private String isNowMonth;

    public String getLineId() {
        return lineId;
    }

    public void setLineId(String lineId) {
        this.lineId = lineId;
    }

    public double getLineValue() {
        return lineValue;
    }

    public void setLineValue(double lineValue) {
        this.lineValue = lineValue;
    }

    public String getIsChoos() {
        return isChoos;
    }

    public void setIsChoos(String isChoos) {
        this.isChoos = isChoos;
    }

    public String getLineTag() {
        return lineTag;
    }

    public void setLineTag(String lineTag) {
        this.lineTag = lineTag;
    }

    public String getIsNowMonth() {
        return isNowMonth;
    }

    public void setIsNowMonth(String isNowMonth) {
        this.isNowMonth = isNowMonth;
    }
}
