/*
 * Renders each UserGoodsBean as one row of a share-goods list. convert fills the reused ViewHolder
 * with image, name, sales, commission rate, profit price, a computed share earning and a postage
 * line. It also sets the selection icon and the recommend highlight. Which of the selector and the
 * change-price button is visible depends on a global edit flag read from MyApplication on every
 * bind, and read again when the selector is tapped. Row, change-price and select taps go to one
 * OnTiYanClick callback set through setOnTiYanClick. Postage taps open a FreightDialog directly.
 */
package com.miririo.smallprogramapplication.home.sharemanage;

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

public class ShareGoodEarnAdapter extends BaseQuickAdapter<UserGoodsBean, ShareGoodEarnAdapter.ViewHolder> {
    /**
     * May stay null. Every listener that uses it checks for null first, so taps are ignored until
     * a callback is set.
     */
    private OnTiYanClick onTiYanClick;
    private Context context;

    /**
     * The list is passed to BaseQuickAdapter as the row data, and each row uses the
     * item_share_good_earn layout.
     */
    public ShareGoodEarnAdapter(List<UserGoodsBean> data, Context context) {
        super(R.layout.item_share_good_earn, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder vh, UserGoodsBean item) {
        // Captured once per bind. The listeners below report this value, not the position at the
        // moment of the click.
        int position = vh.getAdapterPosition();
        ImageLoader.getInstance().with(context, item.getGoodsImg(), vh.imgGoodUrl, R.drawable.ic_default_200x200);
        vh.tevGoodName.setText(item.getGoodsName());
        vh.tevSalesVolume.setText("销量: " + item.getSales());
        // The rate string is shown as a percent, so "15" displays as "15%".
        vh.tevSuggestedPrice.setText(item.getCommissionRate() + "%");
        vh.tevSupplyPrice.setText(item.getProfitPrice());
        // share earnings = profit price * commission rate (percent)
        vh.tevSharePrice.setText(DataUtil.doubleDigits(Double.valueOf(item.getProfitPrice()) * Double.valueOf(item.getCommissionRate()) / 100));
        // There are four postage texts in total: free shipping or the remote and farthest fees,
        // each with a no-delivery-area suffix only when isSpecialEmpty does not report that area
        // as empty.
        if (DataUtil.isSpecialEmpty(item.getNoFreightArea5())) {
            // "1".equals is null-safe, so a null free-shipping flag falls through to the fee text.
            if ("1".equals(item.getIsSendFree())) {
                vh.tevPostage.setText("[邮费：包邮]");
            } else {
                vh.tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]");
            }
        } else {
            if ("1".equals(item.getIsSendFree())) {
                vh.tevPostage.setText("[邮费：包邮]," + "不配送区域" + item.getNoFreightArea5());
            } else {
                vh.tevPostage.setText("[邮费：偏远" + item.getFirstPrice3() + "元，最远" + item.getFirstPrice4() + "元]," + "不配送区域" + item.getNoFreightArea5());
            }
        }
        // Only "0" shows the empty circle. Any other value, including null, shows the selected
        // icon.
        if ("0".equals(item.getIsCheck())) {
            vh.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circle);
        } else {
            vh.imgGoodSelect.setImageResource(R.drawable.ic_select_goods_circled);
        }
        // Both branches set the label and the background because holders are recycled, and a value
        // left from a previous row would otherwise persist.
        if ("1".equals(item.getIsRecommend())) {
            vh.imgGoodLabel.setVisibility(View.VISIBLE);
            vh.relGoodDetail.setBackground(context.getResources().getDrawable(R.color.bac_F0F7F5));
        } else {
            vh.imgGoodLabel.setVisibility(View.GONE);
            vh.relGoodDetail.setBackground(context.getResources().getDrawable(R.color.white));
        }
        // Listeners are replaced on every bind so that each one captures the item currently shown
        // in this holder.
        vh.tevPostage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new FreightDialog(context, true, true, item).show();
            }
        });
        vh.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.startNewActivity(position, item);
                }
            }
        });
        // In mode "0" the selector is hidden and change-price is shown. Otherwise the reverse
        // holds. tevChangePriceNo is hidden in both cases.
        if ("0".equals(MyApplication.getInstance().getIsShareEdit())) {
            vh.imgGoodSelect.setVisibility(View.GONE);
            vh.tevChangePrice.setVisibility(View.VISIBLE);
            vh.tevChangePriceNo.setVisibility(View.GONE);
        } else {
            vh.imgGoodSelect.setVisibility(View.VISIBLE);
            vh.tevChangePrice.setVisibility(View.GONE);
            vh.tevChangePriceNo.setVisibility(View.GONE);
        }
        vh.tevChangePrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.changeClick(position, item);
                }
            }
        });
        vh.imgGoodSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is checked again at tap time, so selection is reported only while edit
                // mode is not "0".
                if (!"0".equals(MyApplication.getInstance().getIsShareEdit())) {
                    if (onTiYanClick != null) {
                        onTiYanClick.tiYanClick(position, item);
                    }
                }
            }
        });
    }

    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    public interface OnTiYanClick {
        void tiYanClick(int position, UserGoodsBean bean);

        void changeClick(int position, UserGoodsBean bean);

        void startNewActivity(int position, UserGoodsBean bean);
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
        @BindView(R.id.tev_share_price)
        TextView tevSharePrice;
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
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            super(view);
            // Binds after super so the fields are set before convert reads them.
            ButterKnife.bind(this, view);
        }
    }
}
