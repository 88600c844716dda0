/*
 * Pairs a statMonth label with a salesGross value, both plain strings with no parsing here.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class LatelyInfo implements Serializable {
    private String statMonth;
    private String salesGross;

    public String getStatMonth() {
        return statMonth;
    }

    public void setStatMonth(String statMonth) {
        this.statMonth = statMonth;
    }

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }
}
