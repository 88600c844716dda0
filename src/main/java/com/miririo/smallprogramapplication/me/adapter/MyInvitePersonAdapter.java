/*
 * Shows the list of invited friends, one row per MyFriendInfo with avatar, name, creation time and
 * reward. Each whole row is registered for the base adapter's child click callback.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.roundedimageview.RoundedImageView;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.me.bean.MyFriendInfo;

import java.util.List;

public class MyInvitePersonAdapter extends BaseQuickAdapter<MyFriendInfo, MyInvitePersonAdapter.ViewHolder> {


    public MyInvitePersonAdapter(List<MyFriendInfo> list) {
        super(R.layout.item_my_invite_person, list);


    }


    @Override
    protected void convert(MyInvitePersonAdapter.ViewHolder holder, MyFriendInfo item) {

        // Routes taps on rl_item_all to the item child click listener set on this adapter.
        holder.addOnClickListener(R.id.rl_item_all);

        // Hides the divider under the last row only: with 5 friends, layout position 4 hides it.
        // The else branch is needed because a recycled holder may arrive with the line already
        // hidden.
        if (holder.getLayoutPosition() == getData().size() - 1) {
            holder.vLine.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.VISIBLE);
        }


        ImageLoader.getInstance().withCircleBorder(mContext, item.getUserImg(), holder.ivFriendHeaderImg, R.drawable.ic_shop_img_detail);

        holder.tvFriendName.setText(item.getUserName());

        holder.tvFriendTime.setText(item.getCreateTime());

        // The reward is shown with the currency suffix 元 appended, so 12.5 displays as 12.5元.
        holder.tvNumber.setText(item.getRecommendedReward() + "元");


    }




    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_friend_header_img)
        RoundedImageView ivFriendHeaderImg;
        @BindView(R.id.tv_friend_name)
        TextView tvFriendName;
        @BindView(R.id.tv_friend_time)
        TextView tvFriendTime;
        @BindView(R.id.tv_number)
        TextView tvNumber;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_item_all)
        RelativeLayout rlItemAll;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
