/*
 * Serializable record tying a machineSn to a routeName, an address and a salesGross total, all
 * strings. showMachineSn is a separate field set independently and not derived from machineSn
 * here.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class NowMonthPositionInfo implements Serializable {
    private String machineSn;
    private String routeName;
    /**
     * Text like the other totals; an unset value is null.
     */
    private String salesGross;
    private String address;
    private String showMachineSn;

    public String getShowMachineSn() {
        return showMachineSn;
    }

    public void setShowMachineSn(String showMachineSn) {
        this.showMachineSn = showMachineSn;
    }

    public String getMachineSn() {
        return machineSn;
    }

    public void setMachineSn(String machineSn) {
        this.machineSn = machineSn;
    }

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }

    public String getRouteName() {
        return routeName;
    }

    public void setRouteName(String routeName) {
        this.routeName = routeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
