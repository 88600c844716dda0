/*
 * Child row of the team list: it reuses every MyFriend field and reports TYPE_LEVEL_1, so the
 * adapter uses the child layout.
 */
package com.miririo.smallprogramapplication.me.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.miririo.smallprogramapplication.me.adapter.NewMyInvitePersonAdapter;

/**
 * 团队：展开后的一行，好友推荐的好友
 */
public class MyRecommendImgItem extends MyFriend implements MultiItemEntity {

    @Override
    public int getItemType() {
        return NewMyInvitePersonAdapter.TYPE_LEVEL_1;
    }
}
