/*
 * Renders each ImageAds as a row that shows its picture, a tick for the selected state and a child
 * click on rl_all.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageAds;

import java.util.List;

/**
 * 选择活动广告图：一行一张
 */
public class ChooseHuodongAdvertAdapter extends BaseQuickAdapter<ImageAds, BaseViewHolder> {

    public ChooseHuodongAdvertAdapter(List<ImageAds> data) {
        super(R.layout.item_choose_huodong_advert, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageAds info) {
        helper.addOnClickListener(R.id.rl_all);
        // Loads imageUrl into iv_img, passing ic_default_500x300 as the default drawable.
        ImageLoader.getInstance().with(mContext, info.getImageUrl(), (ImageView) helper.getView(R.id.iv_img), R.drawable.ic_default_500x300);
        // Unlike ChooseBrandAdapter, this hides the tick only for "0". Null or any other value
        // shows it.
        helper.getView(R.id.iv_choose).setVisibility("0".equals(info.getIsChoose()) ? View.GONE : View.VISIBLE);
    }
}
