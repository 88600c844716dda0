/*
 * Serializable holder for a chosen year and month plus a data string, all kept as text with plain
 * accessors and no validation.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class ChooseData implements Serializable {
    /**
     * Stored as given; nothing here checks that it is a valid month.
     */
    private String chooseMonth;
    private String data;
    private String chooseYear;

    public String getChooseMonth() {
        return chooseMonth;
    }

    public void setChooseMonth(String chooseMonth) {
        this.chooseMonth = chooseMonth;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getChooseYear() {
        return chooseYear;
    }

    public void setChooseYear(String chooseYear) {
        this.chooseYear = chooseYear;
    }
}
