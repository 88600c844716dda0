/*
 * Holds one friend's data as strings: id, name, image, mobile, creation time, shopType, remmendNum
 * and recommendedReward. MyFriendInfo and MyRecommendImgItem both extend it, so a field added here
 * appears in both the nested friend list and the expanded team rows.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.io.Serializable;

public class MyFriend implements Serializable {
    /**
     * No equals or hashCode is defined, so two objects with the same userId still count as
     * different in list lookups.
     */
    private String userId;
    private String userName;
    private String userImg;
    private String mobile;
    private String createTime;
    private String shopType;
    private String remmendNum;
    private String recommendedReward;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserImg() {
        return userImg;
    }

    public void setUserImg(String userImg) {
        this.userImg = userImg;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getShopType() {
        return shopType;
    }

    public void setShopType(String shopType) {
        this.shopType = shopType;
    }

    public String getRemmendNum() {
        return remmendNum;
    }

    public void setRemmendNum(String remmendNum) {
        this.remmendNum = remmendNum;
    }

    public String getRecommendedReward() {
        return recommendedReward;
    }

    public void setRecommendedReward(String recommendedReward) {
        this.recommendedReward = recommendedReward;
    }
}
