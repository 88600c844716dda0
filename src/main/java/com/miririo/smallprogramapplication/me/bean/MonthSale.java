/*
 * Serializable record holding a salesGross total with statYear, statMonth, statDay, dayWeek and
 * time fields. Every field is a String stored exactly as supplied, with plain accessors and no
 * parsing or checks.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class MonthSale implements Serializable {
    private String dayWeek;
    /**
     * Text, so callers must parse it before doing arithmetic; an unset value is null.
     */
    private String salesGross;
    private String statMonth;
    private String statYear;
    private String statDay;
    private String time;

    public String getDayWeek() {
        return dayWeek;
    }

    public void setDayWeek(String dayWeek) {
        this.dayWeek = dayWeek;
    }

    public String getSalesGross() {
        return salesGross;
    }

    public void setSalesGross(String salesGross) {
        this.salesGross = salesGross;
    }

    public String getStatMonth() {
        return statMonth;
    }

    public void setStatMonth(String statMonth) {
        this.statMonth = statMonth;
    }

    public String getStatYear() {
        return statYear;
    }

    public void setStatYear(String statYear) {
        this.statYear = statYear;
    }

    public String getStatDay() {
        return statDay;
    }

    public void setStatDay(String statDay) {
        this.statDay = statDay;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
