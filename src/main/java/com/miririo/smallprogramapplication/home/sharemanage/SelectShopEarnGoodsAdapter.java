/*
 * Reuses SelectShopGoodsAdapter unchanged: the constructor only passes the goods list and context
 * to it, so rows and ticking behave the same.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

import android.content.Context;

import com.miririo.smallprogramapplication.home.adapter.SelectShopGoodsAdapter;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.UserGoodsBean;

import java.util.List;

/**
 * 添加分润商品的列表：条目和勾选与选择商品的列表相同
 */
public class SelectShopEarnGoodsAdapter extends SelectShopGoodsAdapter {

    public SelectShopEarnGoodsAdapter(List<UserGoodsBean> data, Context context) {
        super(data, context);
    }
}
