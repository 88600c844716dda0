/*
 * Shows ImageAds icons in a list, one item_choose_icon_advert_two row each. convert loads each
 * icon image and toggles the check mark from the item's chosen flag. Taps on rl_all reach
 * BaseQuickAdapter's child-click callback.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageAds;

import java.util.List;

public class ChooseIconAdvertAdapter extends BaseQuickAdapter<ImageAds, ChooseIconAdvertAdapter.ViewHolder> {

    public ChooseIconAdvertAdapter(List<ImageAds> data) {
        super(R.layout.item_choose_icon_advert_two, data);
    }

    @Override
    protected void convert(ViewHolder holder, ImageAds info) {
        holder.addOnClickListener(R.id.rl_all);



        ImageLoader.getInstance().with(mContext, info.getImageUrl(), holder.ivIcon, R.drawable.ic_default_200x200);

        //是否选中的标识
        if ("0".equals(info.getIsChoose())) {
            holder.ivChoose.setVisibility(View.GONE);
        } else {
            holder.ivChoose.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
