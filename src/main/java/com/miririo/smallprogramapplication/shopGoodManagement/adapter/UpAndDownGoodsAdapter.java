/*
 * Fills each goods row with its image, name, sales, prices and a postage summary. It shows either
 * a selection circle or change-price controls, depending on a global edit flag read from
 * MyApplication. Clicks are not handled here; they go to a single OnTiYanClick listener with the
 * row's position and bean, except a tap on the postage text, which opens a FreightDialog. All
 * listeners are attached again on every convert, so a recycled row reports the item it currently
 * shows.
 */
package com.miririo.smallprogramapplication.shopGoodManagement.adapter;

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
import com.miririo.smallprogramapplication.MyApplication;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.commom.dialog.FreightDialog;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.UserGoodsBean;

import java.util.List;

public class UpAndDownGoodsAdapter extends BaseQuickAdapter<UserGoodsBean, UpAndDownGoodsAdapter.ViewHolder> {
    private Context context;
    /**
     * Stays null until setOnTiYanClick is called; each handler checks for null, so clicks before
     * then do nothing.
     */
    private OnTiYanClick onTiYanClick;

    public UpAndDownGoodsAdapter(List<UserGoodsBean> data, Context context) {
        super(R.layout.item_up_and_down_good, data);
        this.context = context;
    }


    @Override
    protected void convert(ViewHolder holder, final UserGoodsBean item) {
        // The position is read once at bind time; the click handlers below report this value, not
        // a position looked up at click time.
        final int position = holder.getAdapterPosition();
        ImageLoader.getInstance().with(context, item.getGoodsImg(), holder.imgGoodUrl, R.drawable.ic_default_200x200);
        holder.tevGoodName.setText(item.getGoodsName());
        holder.tevSalesVolume.setText("销量: " + item.getSales());
        holder.tevSuggestedPrice.setText(item.getMarketPrice());
        holder.tevSupplyPrice.setText(item.getSupplyPrice());
        // Two tests give four postage texts: whether the free-shipping flag is "1", and whether
        // the no-delivery area is empty. For example, with flag "0", FirstPrice3 "5", FirstPrice4
        // "10" and no area, the text shows the remote fee 5 and the farthest fee 10, with no area
        // suffix.
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {//不配送区域集合为空，表示配所有区域
            if ("1".equals(item.getIsSendFree())) {//商品包邮
                holder.tevPostage.setText("[邮费：包邮]");
            } else {
                holder.tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]");
            }
        } else {//不配送区域不为空
            if ("1".equals(item.getIsSendFree())) {//商品包邮
                holder.tevPostage.setText("[邮费：包邮]," + "不配送区域" + item.getNoFreightArea5());
            } else {
                holder.tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]," + "不配送区域" + item.getNoFreightArea5());
            }
        }
        // Only "0" shows the empty circle; any other isCheck value, null included, shows the
        // selected circle.
        if ("0".equals(item.getIsCheck())) {//不选中
            holder.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circle);
        } else {//选中
            holder.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circled);
        }
        // Both branches set the label visibility and the background, so a recycled row never keeps
        // a previous item's recommended styling.
        if ("1".equals(item.getIsRecommend())) {//推荐商品
            holder.imgGoodLabel.setVisibility(View.VISIBLE);
            holder.relGoodDetail.setBackground(context.getResources().getDrawable(R.color.bac_F0F7F5));
        } else {
            holder.imgGoodLabel.setVisibility(View.GONE);
            holder.relGoodDetail.setBackground(context.getResources().getDrawable(R.color.white));
        }
        //点击邮费可以查看邮费运费规则
        holder.tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new FreightDialog(context, true, true, item).show();
            }
        });
        holder.relGoodDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.startNewActivity(position, item);
                }
            }
        });
        // "0" from MyApplication means not editing. Every branch sets the visibility of all three
        // controls, which recycled rows depend on. Outside edit mode, a checkPrice of "0" shows
        // the change-price button; any other value shows its alternative text.
        if ("0".equals(MyApplication.getInstance().getIsEdit())) {//不是编辑状态
            holder.imgGoodSelect.setVisibility(View.GONE);
            if ("0".equals(item.getCheckPrice())) {
                holder.tevChangePrice.setVisibility(View.VISIBLE);
                holder.tevChangePriceNo.setVisibility(View.GONE);
            } else {
                holder.tevChangePrice.setVisibility(View.GONE);
                holder.tevChangePriceNo.setVisibility(View.VISIBLE);
            }
        } else {//编辑状态
            holder.imgGoodSelect.setVisibility(View.VISIBLE);
            holder.tevChangePrice.setVisibility(View.GONE);
            holder.tevChangePriceNo.setVisibility(View.GONE);
        }
        //点击改价
        holder.tevChangePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.changeClick(position, item);
                }
            }
        });
        // The edit flag is read again at click time, so the selection callback fires only while
        // edit mode is on, whatever was shown at bind time.
        holder.imgGoodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!"0".equals(MyApplication.getInstance().getIsEdit())) {//是编辑状态，允许点击
                    if (onTiYanClick != null) {
                        onTiYanClick.tiYanClick(position, item);
                    }
                }
            }
        });
    }

    /**
     * The superclass constructor runs before ButterKnife.bind, which fills these fields through
     * UpAndDownGoodsAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_good_select)
        ImageView imgGoodSelect;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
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
        @BindView(R.id.tev_change_price)
        TextView tevChangePrice;
        @BindView(R.id.tev_change_price_no)
        TextView tevChangePriceNo;
        @BindView(R.id.rel_good_detail)
        RelativeLayout relGoodDetail;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns off all three row callbacks.
     */
    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    /**
     * Each callback gets the bound position and bean: tiYanClick comes from the selection circle
     * in edit mode only, startNewActivity from the detail area, and changeClick from the
     * change-price text.
     */
    public interface OnTiYanClick {
        void tiYanClick(int positon, UserGoodsBean userGoodsBean);

        void startNewActivity(int positon, UserGoodsBean userGoodsBean);

        /**
         * 改价
         */
        void changeClick(int positon, UserGoodsBean userGoodsBean);

    }
}
