/*
 * Order detail: inherits every order field and Serializable from OrderBean and adds recipient
 * name, phone, address and shipping fee, all as Strings with plain accessors.
 */
package com.miririo.smallprogramapplication.home.order;

/**
 * 订单详情：列表里的订单，加上收货人和运费
 */
public class OrderInfo extends OrderBean {
    private String userName;//收货人
    private String telNumber;//收货人电话
    private String address;//收货地址
    /**
     * Shipping fee as text, kept apart from the inherited order price.
     */
    private String dispatchPrice;//运费

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getTelNumber() {
        return telNumber;
    }

    public void setTelNumber(String telNumber) {
        this.telNumber = telNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDispatchPrice() {
        return dispatchPrice;
    }

    public void setDispatchPrice(String dispatchPrice) {
        this.dispatchPrice = dispatchPrice;
    }
}
