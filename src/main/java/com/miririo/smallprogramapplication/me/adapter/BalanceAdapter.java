/*
 * Binds each balance-detail row with its title, time and money text as given. A question icon
 * shows only when the item has a lower reason, and tapping it reports the row's current position
 * through OnBalanceClickListener.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.BalanceDetail;

import java.util.List;

/**
 * 余额明细
 */
public class BalanceAdapter extends BaseQuickAdapter<BalanceDetail, BaseViewHolder> {

    /**
     * The icon's click handler calls this without a check, so it has to be set before any icon is
     * tapped.
     */
    private OnBalanceClickListener onBalanceClickListener;

    public BalanceAdapter(List<BalanceDetail> data) {
        super(R.layout.item_balance, data);
    }

    @Override
    protected void convert(final BaseViewHolder helper, BalanceDetail item) {
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.tv_time, item.getCreateTime());
        helper.setText(R.id.tv_money, item.getMoney());
        //有扣减原因时显示问号，点击查看原因
        View ivQuestion = helper.getView(R.id.iv_question);
        if (DataUtil.isEmpty(item.getLowerReason())) {
            ivQuestion.setVisibility(View.GONE);
        } else {
            ivQuestion.setVisibility(View.VISIBLE);
        }
        // The listener is attached even when the icon is GONE; a hidden view gets no taps, so only
        // rows with a reason can fire it.
        ivQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBalanceClickListener.questionnCkeck(helper.getLayoutPosition());
            }
        });
    }

    public void setOnBalanceClickListener(OnBalanceClickListener onBalanceClickListener) {
        this.onBalanceClickListener = onBalanceClickListener;
    }

    public interface OnBalanceClickListener {
        void questionnCkeck(int position);
    }
}
