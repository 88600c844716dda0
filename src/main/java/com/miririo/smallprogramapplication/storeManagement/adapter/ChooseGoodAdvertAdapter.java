/*
 * Lists ImageAds adverts as fixed-size tiles, one item_choose_good_advert_two row each. convert
 * gives the image and the rl_set container the same box, loads the advert image into it, and shows
 * the check mark only for chosen adverts. Taps on rl_all go through BaseQuickAdapter's child-click
 * callback.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageAds;
import com.miririo.smallprogramapplication.storeManagement.commom.AllYuanJiaoImageView;

import java.util.List;

public class ChooseGoodAdvertAdapter extends BaseQuickAdapter<ImageAds, ChooseGoodAdvertAdapter.ViewHolder> {

    public ChooseGoodAdvertAdapter(List<ImageAds> data) {
        super(R.layout.item_choose_good_advert_two, data);
    }

    @Override
    protected void convert(ViewHolder holder, ImageAds info) {
        holder.addOnClickListener(R.id.rl_all);

        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.aivGoodAdvert.getLayoutParams();

        layoutParams.height = DataUtil.dip2px(mContext, 77);
        // Half the screen width after taking 40 pixels off. For example, a 1080-pixel-wide screen
        // gives (1080 - 40) / 2 = 520 pixels per tile. The 40 is raw pixels, while the height of
        // 77 is converted with DataUtil.dip2px.
        layoutParams.width = (width - 40) / 2;
        holder.aivGoodAdvert.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.rlSet.getLayoutParams();
        // rlSet gets the same height and width as the image box above.
        layoutParams1.height = DataUtil.dip2px(mContext, 77);
        layoutParams1.width = (width - 40) / 2;
        holder.rlSet.setLayoutParams(layoutParams1);



        ImageLoader.getInstance().with(mContext, info.getImageUrl(), holder.aivGoodAdvert, R.drawable.ic_default_500x300);

        //是否选中的标识
        if ("0".equals(info.getIsChoose())) {
            holder.ivChoose.setVisibility(View.GONE);
        } else {
            holder.ivChoose.setVisibility(View.VISIBLE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.aiv_good_advert)
        AllYuanJiaoImageView aivGoodAdvert;
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.rl_set)
        RelativeLayout rlSet;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
