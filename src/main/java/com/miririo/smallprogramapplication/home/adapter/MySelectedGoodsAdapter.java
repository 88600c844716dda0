/*
 * Lists a user's selected goods in a BaseQuickAdapter-backed RecyclerView, one row per
 * UserGoodsBean. convert fills a row with image, name, sales and prices. It also builds a postage
 * line from the item's free-shipping flag, remote-area prices and excluded delivery area, and
 * shows whether the item is checked or recommended. Tapping the postage line opens a FreightDialog
 * for the item. Taps on the row and on the check icon go to an optional OnTiYanClick listener with
 * the row's position and item.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.content.Context;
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

import java.util.List;

public class MySelectedGoodsAdapter extends BaseQuickAdapter<UserGoodsBean, MySelectedGoodsAdapter.ViewHolder> {

    private Context context;
    private OnTiYanClick onTiYanClick;

    public MySelectedGoodsAdapter(List<UserGoodsBean> list,  Context context) {

        // The layout id goes to BaseQuickAdapter, which inflates item_my_select_good for each row.
        super(R.layout.item_my_select_good, list);
        this.context = context;

    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_good_select)
        ImageView imgGoodSelect;
        @BindView(R.id.img_good_url)
        ImageView imgGoodUrl;
        @BindView(R.id.img_good_label)
        ImageView imgGoodLabel;
        @BindView(R.id.tev_good_name)
        TextView tevGoodName;
        @BindView(R.id.tev_sales_volume)
        TextView tevSalesVolume;
        @BindView(R.id.tev_supply_price)
        TextView tevSupplyPrice;
        @BindView(R.id.lil_supply_price)
        LinearLayout lilSupplyPrice;
        @BindView(R.id.tev_suggested_price)
        TextView tevSuggestedPrice;
        @BindView(R.id.lil_suggested_price)
        LinearLayout lilSuggestedPrice;
        @BindView(R.id.tev_postage)
        TextView tevPostage;
        @BindView(R.id.rel_good_detail)
        RelativeLayout relGoodDetail;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    protected void convert(final MySelectedGoodsAdapter.ViewHolder holder, final UserGoodsBean item) {

        // Read once while binding, so the listeners below report the position this row had at its
        // last bind.
        final int position = holder.getAdapterPosition();
        ImageLoader.getInstance().with(context, item.getGoodsImg(), holder.imgGoodUrl, R.drawable.ic_default_200x200);


        holder.tevGoodName.setText(item.getGoodsName());

        holder.tevSalesVolume.setText("销量: " + item.getSales());
        holder.tevSuggestedPrice.setText(item.getMarketPrice());

        holder.tevSupplyPrice.setText(item.getSupplyPrice());

        // Four postage texts follow from two checks. The first is whether DataUtil.isSpecialEmpty
        // treats the excluded area as empty; the second is whether isSendFree is exactly "1". For
        // example, free shipping with area X gives "[邮费：包邮],不配送区域X". No free shipping and no area
        // gives only the two remote-area prices.
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {
            if ("1".equals(item.getIsSendFree())){
                holder.tevPostage.setText("[邮费：包邮]");
            }else {
                holder.tevPostage.setText("[邮费：偏远"+ item.getFirstPrice3()+"元，最远"+ item.getFirstPrice4()+"元]");
            }
        } else {
            if ("1".equals(item.getIsSendFree())){
                holder.tevPostage.setText("[邮费：包邮],不配送区域" + item.getNoFreightArea5());
            }else {
                holder.tevPostage.setText("[邮费：偏远"+ item.getFirstPrice3()+"元，最远"+ item.getFirstPrice4()+"元],不配送区域" + item.getNoFreightArea5());
            }
        }

        // Only "0" shows the empty circle; any other value, null included, shows the filled one.
        if ("0".equals(item.getIsCheck())) {
            holder.imgGoodSelect .setImageResource(R.drawable.ic_select_goods_circle);
        } else {
            holder.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circled);
        }


        // Recommended rows get the label and a tinted background. Other rows reset both, since
        // holders are reused.
        if ("1".equals(item.getIsRecommend())) {
            holder.imgGoodLabel.setVisibility(View.VISIBLE);
            holder.relItem.setBackground(context.getResources().getDrawable(R.color.bac_F0F7F5));
        } else {
            holder.imgGoodLabel.setVisibility(View.GONE);
            holder.relItem.setBackground(context.getResources().getDrawable(R.color.white));
        }

        holder.tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap from the item bound to this row, so it always
                // reflects that item.
                FreightDialog freightDialog=  new FreightDialog(context, true, true, item);
                freightDialog.show();
            }
        });


        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    // Only the position captured at bind time is passed, together with the bound
                    // item.
                    onTiYanClick.startNewActivity(position, item);
                }
            }
        });

        holder.imgGoodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.tiYanClick(position, item);
                }
            }
        });
    }

    // 创建体验回调
    public interface OnTiYanClick {
        /**
         * Called when the check icon is tapped.
         */
        void tiYanClick(int position, UserGoodsBean listBean);
        /**
         * Called when the row itself is tapped.
         */
        void startNewActivity(int position, UserGoodsBean listBean);
    }

    // 暴露体验点击事件
    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }


}
