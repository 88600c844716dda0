/*
 * Groups four lists in one Serializable object: latestInfo of LatelyInfo, monthSalesInfo of
 * NowMonthInfo, and goodsSaleInfo and userGoodsSaleInfo, both of GoodsSaleInfo. The getters return
 * the stored lists themselves, so a caller that edits a returned list changes this object's
 * contents.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;
import java.util.List;

public class StatustucalDataBean implements Serializable {
    /**
     * No default value, so each list stays null until its setter runs; check for null before
     * iterating.
     */
    private List<LatelyInfo> latestInfo;
    private List<NowMonthInfo> monthSalesInfo;
    private List<GoodsSaleInfo> goodsSaleInfo;
    /**
     * Same element type as goodsSaleInfo, so either list can be handed to StatisticalAdapter,
     * which takes a List<GoodsSaleInfo>.
     */
    private List<GoodsSaleInfo> userGoodsSaleInfo;

    public List<LatelyInfo> getLatestInfo() {
        return latestInfo;
    }

    public void setLatestInfo(List<LatelyInfo> latestInfo) {
        this.latestInfo = latestInfo;
    }

    public List<NowMonthInfo> getMonthSalesInfo() {
        return monthSalesInfo;
    }

    public void setMonthSalesInfo(List<NowMonthInfo> monthSalesInfo) {
        this.monthSalesInfo = monthSalesInfo;
    }

    public List<GoodsSaleInfo> getGoodsSaleInfo() {
        return goodsSaleInfo;
    }

    public void setGoodsSaleInfo(List<GoodsSaleInfo> goodsSaleInfo) {
        this.goodsSaleInfo = goodsSaleInfo;
    }

    public List<GoodsSaleInfo> getUserGoodsSaleInfo() {
        return userGoodsSaleInfo;
    }

    public void setUserGoodsSaleInfo(List<GoodsSaleInfo> userGoodsSaleInfo) {
        this.userGoodsSaleInfo = userGoodsSaleInfo;
    }
}
