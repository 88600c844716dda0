/*
 * Lists ShopGoodsCateInfo categories as rows from item_set_top_right_two. Each row shows the
 * category name with its goods count and a choice icon. A tap passes the row's current position to
 * the registered OnChooseGoodClickListener.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;

import java.util.List;

public class SetTopRightTwoAdapter extends BaseQuickAdapter<ShopGoodsCateInfo, SetTopRightTwoAdapter.ViewHolder> {

    /**
     * Every category row uses the item_set_top_right_two layout.
     */
    public SetTopRightTwoAdapter(List<ShopGoodsCateInfo> dataIndexThreeBeanList) {
        super(R.layout.item_set_top_right_two, dataIndexThreeBeanList);
    }

    @Override
    protected void convert(final ViewHolder helper, final ShopGoodsCateInfo item) {
        //设置点击事件
        helper.addOnClickListener(R.id.rl_all);
        // For example, a category named Shoes with 12 goods reads Shoes(12).
        helper.tvTypeValue.setText(item.getCateName() + "(" + item.getGoodsNum() + ")");
        // Unlike the goods and brand adapters, here only "1" means chosen. Null or any other value
        // shows the unchosen icon.
        if ("1".equals(item.getIsChoose())) {
            helper.ivTypeChoose.setImageResource(R.drawable.ic_choose_yes_green);
        } else {
            helper.ivTypeChoose.setImageResource(R.drawable.ic_choose_no);
        }
        // Set again on every bind. If no listener is registered, the tap throws a
        // NullPointerException.
        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseGoodClickListener.onClickItem(helper.getLayoutPosition());
            }
        });
    }

    /**
     * Stays null until setOnChooseGoodClickListener is called.
     */
    private OnChooseGoodClickListener onChooseGoodClickListener;

    public interface OnChooseGoodClickListener {
        void onClickItem(int position);
    }

    public void setOnChooseGoodClickListener(OnChooseGoodClickListener onChooseGoodClickListener) {
        this.onChooseGoodClickListener = onChooseGoodClickListener;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_value)
        TextView tvTypeValue;
        @BindView(R.id.iv_type_choose)
        ImageView ivTypeChoose;
        @BindView(R.id.v_type_value_line)
        View vTypeValueLine;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
