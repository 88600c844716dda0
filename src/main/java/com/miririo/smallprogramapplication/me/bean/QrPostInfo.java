/*
 * Holds one poster's posterUrl string, with nothing beyond the getter and setter.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

/**
 * 邀请好友的一张海报
 */
public class QrPostInfo implements Serializable {
    private String posterUrl;

    public String getPosterUrl() {
        return posterUrl;
    }

    public void setPosterUrl(String posterUrl) {
        this.posterUrl = posterUrl;
    }
}
