/*
 * Fills one item_select_shop_good row per UserGoodsBean in a BaseQuickAdapter. convert sets the
 * image, name, sales, prices, postage text, select mark and recommended styling from the bean, and
 * sets the row's click listeners. A tap on the postage text opens a FreightDialog for the bean.
 * Taps on the row and on the select mark go to the listener given to setOnTiYanClick, with the row
 * position and the bean. When no listener is set, those two taps do nothing.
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

public class SelectShopGoodsAdapter extends BaseQuickAdapter<UserGoodsBean, SelectShopGoodsAdapter.ViewHolder> {
    /**
     * Used for image loading, colour lookups and the freight dialog.
     */
    private Context context;
    /**
     * Optional and null-checked at click time, so it may be set before or after rows are bound.
     */
    private OnTiYanClick onTiYanClick;

    public SelectShopGoodsAdapter(List<UserGoodsBean> datas, Context context){
        super(R.layout.item_select_shop_good, datas);
        this.context=context;
    }

    @Override
    protected void convert(ViewHolder holder, UserGoodsBean bean) {
        // Read once at bind time and captured by the click listeners below, which report this
        // value rather than a position looked up at click time.
        int position = holder.getAdapterPosition();
        //商品图片
        ImageLoader.getInstance().with(context
                , bean.getGoodsImg()
                , holder.imgGoodUrl
                , R.drawable.ic_default_200x200);
        //商品名称
        holder.tevGoodName.setText(bean.getGoodsName());
        //销量
        holder.tevSalesVolume.setText("销量: "+bean.getSales());
        //建议零售价
        holder.tevSuggestedPrice.setText(bean.getMarketPrice());
        //    供应价
        holder.tevSupplyPrice.setText(bean.getSupplyPrice());

        //邮费
        if (DataUtil.isSpecialEmpty(bean.getNoFreightArea5())) {
            // When isSpecialEmpty reports no non-delivery area: isSendFree "1" shows free
            // shipping, and any other value shows the two first-price values as the remote and
            // farthest fees. With firstPrice3 "8" and firstPrice4 "15" the text is
            // "[邮费：偏远8元，最远15元]".
            if ("1".equals(bean.getIsSendFree())) {
                holder.tevPostage.setText("[邮费：包邮]");
            } else {
                holder.tevPostage.setText("[邮费：偏远" + bean.getFirstPrice3() + "元，最远" + bean.getFirstPrice4() + "元]");
            }
        }else {
            // Same two texts as above, each with ",不配送区域" and the noFreightArea5 string appended.
            if ("1".equals(bean.getIsSendFree())) {
                holder.tevPostage.setText("[邮费：包邮]"+",不配送区域"+bean.getNoFreightArea5());
            } else {
                holder.tevPostage.setText("[邮费：偏远" + bean.getFirstPrice3() + "元，最远" + bean.getFirstPrice4() + "元]"+",不配送区域"+bean.getNoFreightArea5());
            }
        }

        // Only isCheck "0" shows the empty circle. Every other value, null included, shows the
        // checked circle. The adapter never changes isCheck itself.
        if ("0".equals(bean.getIsCheck())) {
            holder.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circle);
        } else {
            holder.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circled);

        }


        //是否为试验产品
        if ("1".equals(bean.getIsRecommend())) {
            // isRecommend "1" shows the label and uses the tinted background. Both branches set
            // the label visibility and the background, so a recycled row never keeps the previous
            // bean's styling.
            holder.imgGoodLabel.setVisibility(View.VISIBLE);
            holder.relItem.setBackground(context.getResources().getDrawable(R.color.bac_F0F7F5));
        } else {
            holder.imgGoodLabel.setVisibility(View.GONE);
            holder.relItem.setBackground(context.getResources().getDrawable(R.color.white));

        }

        // Listeners are replaced on every bind, so each one refers to the bean currently shown in
        // this row.
        holder.tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FreightDialog(context, true, true, bean).show();

            }
        });


        // Tapping the whole row calls startNewActivity.
        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.startNewActivity(position, bean);
                }
            }
        });

        // Tapping the select mark calls tiYanClick. For the mark to change, the listener has to
        // update isCheck on the bean and have the row rebound.
        holder.imgGoodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.tiYanClick(position, bean);
                }
            }
        });

    }

    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.img_good_url)
        ImageView imgGoodUrl;
        @BindView(R.id.img_good_label)
        ImageView imgGoodLabel;
        @BindView(R.id.img_good_select)
        ImageView imgGoodSelect;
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
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }



    }

    /**
     * Both callbacks receive the position captured when the row was bound, together with that
     * row's bean.
     */
    public interface OnTiYanClick {
        void tiYanClick(int position, UserGoodsBean bean);
        void startNewActivity(int position, UserGoodsBean bean);


    }

}
