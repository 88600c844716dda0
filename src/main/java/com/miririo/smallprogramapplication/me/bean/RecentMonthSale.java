/*
 * Serializable record of a salesGross total with statYear, statMonth and a combined yearMonth
 * field, all strings. yearMonth is stored separately and never computed from statYear and
 * statMonth here, so whoever sets them must keep the three consistent.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class RecentMonthSale implements Serializable {
    private String salesGross;
    private String statYear;
    private String statMonth;
    private String yearMonth;

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }

    public String getStatYear() {
        return statYear;
    }

    public void setStatYear(String statYear) {
        this.statYear = statYear;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getStatMonth() {
        return statMonth;
    }

    public void setStatMonth(String statMonth) {
        this.statMonth = statMonth;
    }
}
