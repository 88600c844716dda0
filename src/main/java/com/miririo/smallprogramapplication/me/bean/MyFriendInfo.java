/*
 * Adds to a friend the list of friends that this friend recommended.
 */
package com.miririo.smallprogramapplication.me.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 直接推荐的好友，及其推荐的好友（间接推荐）
 */
public class MyFriendInfo extends MyFriend {
    /**
     * Starts as an empty list, so the getter returns null only after setRecommendList(null).
     */
    private List<MyFriend> recommendList = new ArrayList<>();

    public List<MyFriend> getRecommendList() {
        return recommendList;
    }

    public void setRecommendList(List<MyFriend> recommendList) {
        this.recommendList = recommendList;
    }
}
