/*
 * Feeds a list of Goods into list rows built from item_set_top_right, one row per item. For each
 * row, convert loads the picture and shows the name, sales and two prices. It also marks
 * recommended and chosen goods and builds a freight summary that ends in an icon. A tap on the
 * whole row goes to OnChooseGoodClickListener with the row's current position. A tap on the
 * freight text opens a FreightDialog filled from that row's Goods. Register the listener before
 * any row is tapped, because the handler calls it without a null check.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter2;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.FreightDialog;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.UserGoodsBean;
import com.miririo.smallprogramapplication.storeManagement.bean.Goods;

import java.util.List;

/**
 * 商品信息
 */

public class SetTopRightOneAdapter extends BaseQuickAdapter<Goods, SetTopRightOneAdapter.ViewHolder> {

    /**
     * The list becomes the adapter's data, and every row uses the item_set_top_right layout.
     */
    public SetTopRightOneAdapter(List<Goods> dataIndexThreeBeanList) {
        super(R.layout.item_set_top_right, dataIndexThreeBeanList);
    }

    /**
     * Runs every time a row is bound or rebound, so each branch sets both states of the views it
     * touches. Without that, a recycled row would keep the badge, background or icon of an earlier
     * item.
     */
    @Override
    protected void convert(final ViewHolder helper, final Goods item) {
        //设置单个点击事件
        helper.addOnClickListener(R.id.ll_all);
        //商品图
        ImageLoader.getInstance().with(mContext, item.getGoodsImg(), helper.ivGoodImg, R.drawable.ic_default_200x200);
        // Only the exact string "0" counts as not recommended. Null or any other value shows the
        // badge and the tinted background.
        if ("0".equals(item.getIsRecommend())) {
            helper.ivTuijianImg.setVisibility(View.GONE);
            helper.rlAll.setBackgroundResource(R.color.white);
        } else {
            helper.ivTuijianImg.setVisibility(View.VISIBLE);
            helper.rlAll.setBackgroundResource(R.color.text_FFF7F9);
        }
        //商品名称
        helper.tvName.setText(item.getGoodsName());
        //销量
        helper.tvXiaoliang.setText("销量" + item.getSales());
        //供应价
        helper.tvPriceOne.setText(item.getSupplyPrice());
        //建议价
        helper.tvPriceTwo.setText(item.getMarketPrice());
        // Only "0" shows the unchosen icon, so a null choice flag is drawn as chosen.
        if ("0".equals(item.getIsChoose())) {//未选择
            helper.ivChoose.setImageResource(R.drawable.ic_choose_no);
        } else {//已选择
            helper.ivChoose.setImageResource(R.drawable.ic_choose_yes_green);
        }
        String address = "";
        // Four texts are possible: free shipping, or the two remote-area prices, each with or
        // without the non-delivery area appended. The area is appended only when
        // DataUtil.isSpecialEmpty returns false for it.
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {//是不是都配送
            if ("1".equals(item.getIsSendFree())) {//商品包邮
                address = "[邮费：包邮]";
            } else {//商品偏远
                address = "[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]";
            }
        } else {
            if ("1".equals(item.getIsSendFree())) {//商品包邮
                address = "[邮费：包邮],不配送区域" + item.getNoFreightArea5();
            } else {//商品偏远
                address = "[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元],不配送区域" + item.getNoFreightArea5();
            }
        }

        // Caps the text at 24 characters plus "...", so at most 27. "[邮费：包邮],不配送区域" is already 13
        // characters, so an area of 12 or more characters pushes it past 24 and cuts the tail.
        if (address.length() > 24) {
            address = address.substring(0, 24) + "...";
        }

        // The extra space is a slot for the icon, so the span covers that space and hides no text.
        // For "[邮费：包邮]" the string is 8 long and the icon spans indices 7 to 8.
        SpannableString spannableStringBuilder = new SpannableString(address + " ");
        int len = spannableStringBuilder.length();
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.ic_good_question);
        // ImageSpan draws the drawable inside its bounds, so the intrinsic size is set here. The
        // bounds are otherwise empty, and the icon would draw at zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        spannableStringBuilder.setSpan(imageSpan, len - 1, len, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Each bind replaces the previous listener. The position is read at tap time through
        // getLayoutPosition, so it stays right after rows move.
        helper.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onChooseGoodClickListener.onClickItem(helper.getLayoutPosition());
            }
        });
        helper.tvKuaidi.setText(spannableStringBuilder);
        // Because the freight text handles its own taps, tapping it opens the dialog and does not
        // reach the row listener above.
        helper.tvKuaidi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies the price and freight fields of the Goods captured at this bind into the
                // bean that FreightDialog takes. A rebind installs a fresh listener that holds the
                // new item.
                UserGoodsBean userGoodsBean = new UserGoodsBean();
                userGoodsBean.setGoodsId(item.getGoodsId());
                userGoodsBean.setNumIid(item.getNumIid());
                userGoodsBean.setGoodsName(item.getGoodsName());
                userGoodsBean.setCateId(item.getCateId());
                userGoodsBean.setSupplyPrice(item.getSupplyPrice());
                userGoodsBean.setMarketPrice(item.getMarketPrice());
                userGoodsBean.setSales(item.getSales());
                userGoodsBean.setGoodsImg(item.getGoodsImg());
                userGoodsBean.setIsRecommend(item.getIsRecommend());
                userGoodsBean.setFirstPrice3(item.getFirstPrice3());
                userGoodsBean.setFirstPrice4(item.getFirstPrice4());
                userGoodsBean.setNoFreightArea5(item.getNoFreightArea5());
                userGoodsBean.setIsSendFree(item.getIsSendFree());
                userGoodsBean.setFreightArea3(item.getFreightArea3());
                userGoodsBean.setFreightArea4(item.getFreightArea4());
                userGoodsBean.setCheckPrice(item.getCheckPrice());

                FreightDialog freightDialog = new FreightDialog(mContext, true, true, userGoodsBean);
                freightDialog.show();
            }
        });
    }

    /**
     * Stays null until setOnChooseGoodClickListener is called.
     */
    private OnChooseGoodClickListener onChooseGoodClickListener;

    public interface OnChooseGoodClickListener {
        void onClickItem(int position);

        void onClickQuestionItem(int position);
    }

    public void setOnChooseGoodClickListener(OnChooseGoodClickListener onChooseGoodClickListener) {
        this.onChooseGoodClickListener = onChooseGoodClickListener;
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_choose)
        ImageView ivChoose;
        @BindView(R.id.rl_choose)
        RelativeLayout rlChoose;
        @BindView(R.id.iv_good_img)
        ImageView ivGoodImg;
        @BindView(R.id.iv_tuijian_img)
        ImageView ivTuijianImg;
        @BindView(R.id.rl_img)
        RelativeLayout rlImg;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_xiaoliang)
        TextView tvXiaoliang;
        @BindView(R.id.tv_unit_one)
        TextView tvUnitOne;
        @BindView(R.id.tv_price_one)
        TextView tvPriceOne;
        @BindView(R.id.rl_gongyingjia)
        LinearLayout rlGongyingjia;
        @BindView(R.id.ll_good)
        LinearLayout llGood;
        @BindView(R.id.tv_unit_two)
        TextView tvUnitTwo;
        @BindView(R.id.tv_price_two)
        TextView tvPriceTwo;
        @BindView(R.id.rl_jianyijia)
        LinearLayout rlJianyijia;
        @BindView(R.id.v_line)
        View vLine;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.tv_kuaidi)
        TextView tvKuaidi;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
