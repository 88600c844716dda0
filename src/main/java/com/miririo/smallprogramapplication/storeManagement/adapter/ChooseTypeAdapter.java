/*
 * Lists ShopGoodsCateInfo goods categories, one item_choose_type_two row each. Each row shows the
 * category name with its goods count and a mark on the chosen category. Taps on rl_all go to
 * BaseQuickAdapter's child-click callback.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.ShopGoodsCateInfo;

import java.util.List;

public class ChooseTypeAdapter extends BaseQuickAdapter<ShopGoodsCateInfo, ChooseTypeAdapter.ViewHolder> {

    public ChooseTypeAdapter(List<ShopGoodsCateInfo> data) {
        super(R.layout.item_choose_type_two, data);
    }

    @Override
    protected void convert(ChooseTypeAdapter.ViewHolder holder, ShopGoodsCateInfo info) {
        holder.addOnClickListener(R.id.rl_all);

        //商品分类
        holder.tvTypeValue.setText(info.getCateName() + "(" + info.getGoodsNum() + ")");

        //商品分类选中和未选中
        if ("1".equals(info.getIsChoose())) {
            holder.ivTypeChoose.setVisibility(View.VISIBLE);
        } else {
            holder.ivTypeChoose.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_type_value)
        TextView tvTypeValue;
        @BindView(R.id.iv_type_choose)
        ImageView ivTypeChoose;
        @BindView(R.id.v_type_value_line)
        View vTypeValueLine;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
