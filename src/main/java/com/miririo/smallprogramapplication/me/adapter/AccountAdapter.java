/*
 * Binds each withdrawal account row. accountType "1" and "2" get a fixed icon and a label before
 * the name. Any other type is drawn as a bank card, showing the bank name, the last four digits
 * and an icon loaded from bankIcon. A check mark shows only when fromAccountType is "2" and the
 * row's isChoose is "1". Taps on the row body and on the delete view both go to one
 * OnAddressClickListener, with the row's current position.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.me.bean.WithdrawAccountInfo;

import java.util.List;

/**
 * 提现账户列表
 */
public class AccountAdapter extends BaseQuickAdapter<WithdrawAccountInfo, BaseViewHolder> {

    /**
     * Compared only against "2"; any other value, including null, hides every check mark.
     */
    private String fromAccountType;//1我的账户 2选择提现账户
    /**
     * Both click handlers call this directly, so it must be set with setOnAddressClickListener
     * before rows can be tapped.
     */
    private OnAddressClickListener onAddressClickListener;

    public AccountAdapter(List<WithdrawAccountInfo> data, String fromAccountType) {
        super(R.layout.item_account, data);
        this.fromAccountType = fromAccountType;
    }

    @Override
    protected void convert(final BaseViewHolder helper, WithdrawAccountInfo info) {
        ImageView ivIcon = helper.getView(R.id.iv_icon);
        if ("1".equals(info.getAccountType())) {
            helper.setText(R.id.tv_name, "微信 " + info.getName());
            helper.setText(R.id.tv_content, info.getAccountContent());
            ivIcon.setImageResource(R.drawable.ic_account_wechat);
        } else if ("2".equals(info.getAccountType())) {
            helper.setText(R.id.tv_name, "支付宝 " + info.getName());
            helper.setText(R.id.tv_content, info.getAccountContent());
            ivIcon.setImageResource(R.drawable.ic_account_alipay);
        } else {
            helper.setText(R.id.tv_name, info.getBankName() + " " + info.getName());
            String card = info.getAccountContent();
            // Example: "12345678" is longer than four, so substring(4) gives "尾号5678 储蓄卡". A value
            // of four characters or fewer, such as "123", is shown whole.
            helper.setText(R.id.tv_content, "尾号" + (card.length() > 4 ? card.substring(card.length() - 4) : card) + " 储蓄卡");
            ImageLoader.with(mContext, info.getBankIcon(), ivIcon);
        }
        //选择提现账户时，标出当前选中的账户
        if ("2".equals(fromAccountType) && "1".equals(info.getIsChoose())) {
            helper.getView(R.id.iv_choose).setVisibility(View.VISIBLE);
        } else {
            // Hidden explicitly because row views are recycled; without this, a mark from a
            // previously bound item would stay visible.
            helper.getView(R.id.iv_choose).setVisibility(View.GONE);
        }
        helper.getView(R.id.rl_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, not captured in convert, so it reflects rows
                // inserted or removed since binding.
                onAddressClickListener.onClickItem(helper.getLayoutPosition());
            }
        });
        helper.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddressClickListener.onAddressDelete(helper.getLayoutPosition());
            }
        });
    }

    public void setOnAddressClickListener(OnAddressClickListener onAddressClickListener) {
        this.onAddressClickListener = onAddressClickListener;
    }

    /**
     * Both callbacks get only the layout position, so the receiver must index the same list that
     * was given to the adapter.
     */
    public interface OnAddressClickListener {
        void onAddressDelete(int pos);

        void onClickItem(int pos);
    }
}
