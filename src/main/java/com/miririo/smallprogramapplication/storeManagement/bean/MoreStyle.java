/*
 * Serializable item holding one name, which AdvertTypeAdapter shows as the row text.
 */
package com.miririo.smallprogramapplication.storeManagement.bean;

import java.io.Serializable;

public class MoreStyle implements Serializable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
