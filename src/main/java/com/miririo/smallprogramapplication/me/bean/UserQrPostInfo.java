/*
 * Pairs a qrcodeUrl string with a list of QrPostInfo entries in one Serializable object.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserQrPostInfo implements Serializable {
    private String qrcodeUrl;
    /**
     * Starts as an empty list, so getQrPostList returns non-null unless setQrPostList is given
     * null.
     */
    private List<QrPostInfo> qrPostList = new ArrayList<>();

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public void setQrcodeUrl(String qrcodeUrl) {
        this.qrcodeUrl = qrcodeUrl;
    }

    public List<QrPostInfo> getQrPostList() {
        return qrPostList;
    }

    public void setQrPostList(List<QrPostInfo> qrPostList) {
        this.qrPostList = qrPostList;
    }
}
