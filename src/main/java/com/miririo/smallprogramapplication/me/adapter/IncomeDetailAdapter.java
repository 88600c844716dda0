/*
 * Binds income-detail rows: title, optional order number, time, and money with a leading plus
 * sign. An empty title is replaced by a label chosen from the adapter's own type.
 */
package com.miririo.smallprogramapplication.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.IncomeDetail;

import java.util.List;

/**
 * 收益明细
 */
public class IncomeDetailAdapter extends BaseQuickAdapter<IncomeDetail, BaseViewHolder> {

    private String type;//1订单收益  2推荐收益 3供应链收益

    public IncomeDetailAdapter(List<IncomeDetail> data, String type) {
        super(R.layout.item_income_detail, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, IncomeDetail item) {
        //没有来源名称时按收益类型显示
        String title = item.getTitle();
        if (DataUtil.isEmpty(title)) {
            // Uses the adapter's type, not the item's. "2" and "3" pick their own labels; anything
            // else, including "1" or null, falls to 订单收益.
            title = "2".equals(type) ? "推荐收益" : "3".equals(type) ? "供应链收益" : "订单收益";
        }
        helper.setText(R.id.tv_title, title);
        helper.setText(R.id.tv_order_no, DataUtil.isEmpty(item.getOrderNo()) ? "" : "订单号：" + item.getOrderNo());
        helper.setText(R.id.tv_time, item.getCreateTime());
        // The plus sign is added unconditionally, so "12.50" shows as "+12.50".
        helper.setText(R.id.tv_money, "+" + item.getMoney());
    }
}
