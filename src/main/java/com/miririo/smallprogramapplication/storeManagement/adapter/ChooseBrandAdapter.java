/*
 * Renders each BrandInfo as a selectable row, and reports taps on rl_all through the adapter's
 * child-click listener.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.BrandInfo;

import java.util.List;

/**
 * 选择品牌：品牌名(商品数)，已选的打勾
 */
public class ChooseBrandAdapter extends BaseQuickAdapter<BrandInfo, BaseViewHolder> {

    public ChooseBrandAdapter(List<BrandInfo> data) {
        super(R.layout.item_choose_brand, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BrandInfo info) {
        helper.addOnClickListener(R.id.rl_all);
        // For example, brand "A" with num "12" shows "A(12)". A null num shows "A(null)".
        helper.setText(R.id.tv_brand_name, info.getBrandName() + "(" + info.getNum() + ")");
        // Only isChoose "1" shows the tick; "0", null and any other value hide it.
        helper.getView(R.id.iv_choose).setVisibility("1".equals(info.getIsChoose()) ? View.VISIBLE : View.GONE);
    }
}
