/*
 * Renders the open shop college list, one card per OpenShopCollegeInfo with cover image, title and
 * intro, through a ButterKnife-bound holder.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.me.bean.OpenShopCollegeInfo;
import com.miririo.smallprogramapplication.me.commom.TopYuanJiaoImageView;

import java.util.List;

public class OpenShopCollegeAdapter extends BaseQuickAdapter<OpenShopCollegeInfo, OpenShopCollegeAdapter.ViewHolder> {


    public OpenShopCollegeAdapter(List<OpenShopCollegeInfo> list) {
        super(R.layout.item_open_shop_college, list);


    }


    @Override
    protected void convert(OpenShopCollegeAdapter.ViewHolder holder, OpenShopCollegeInfo item) {

        // Registers rl_all, so taps on the card reach the adapter's item child click listener
        // rather than being handled here.
        holder.addOnClickListener(R.id.rl_all);

        ImageLoader.getInstance().with(mContext, item.getFrontCover(), holder.ivImg, R.drawable.ic_default_500x300);

        holder.tvOne.setText(item.getTitle());
        holder.tvTwo.setText(item.getIntro());

    }




    static class ViewHolder extends BaseViewHolder{
        @BindView(R.id.iv_img)
        TopYuanJiaoImageView ivImg;
        @BindView(R.id.tv_one)
        TextView tvOne;
        @BindView(R.id.tv_two)
        TextView tvTwo;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind resolves OpenShopCollegeAdapter$ViewHolder_ViewBinding and fills
            // the four fields before convert runs.
            ButterKnife.bind(this, view);
        }
    }


}
