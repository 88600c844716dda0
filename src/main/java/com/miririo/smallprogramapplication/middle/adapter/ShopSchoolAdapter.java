/*
 * Binds MiddleShopBean entries into item_shop_school rows through BaseQuickAdapter, whose convert
 * fills a ButterKnife-bound holder. Each row passes the logo to ImageLoader.withCircle and passes
 * the cover with a target width of the screen width less 30 dp. It also sets the title, time,
 * count and content text. A tap on the cover goes to tiYanClick and a tap on the share area goes
 * to copyText, both on the single OnTiYanClick listener.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.middle.bean.MiddleShopBean;

import java.util.List;

public class ShopSchoolAdapter extends BaseQuickAdapter<MiddleShopBean, ShopSchoolAdapter.ViewHolder> {

    /**
     * Checked on each click, so while it is null, taps do nothing.
     */
    private OnTiYanClick onTiYanClick;
    private Context context;

    public ShopSchoolAdapter( List<MiddleShopBean> data, Context context) {
        super(R.layout.item_shop_school, data);
        this.context=context;
    }

    @Override
    protected void convert(final ViewHolder helper, final MiddleShopBean item) {
        // Captured by both listeners; it is the holder's adapter position at the time of binding.
        final int position=helper.getAdapterPosition();
        // The cover below gets the DataUtil.ScreenWidth result minus dip2px of 30 as its width.
        // For example, if dip2px(context,30) returns 90 on a 1080 px wide screen, the target width
        // is 990.
        ImageLoader.getInstance().withCircle(context, item.getImgLogo(), helper.imgShopUrl, R.drawable.ic_middle_default);
        //等比缩放
        ImageLoader.getInstance().AspectRatio(DataUtil.ScreenWidth(context)-DataUtil.dip2px(context,30),context, item.getFrontCover(), helper.imgShopGoodUrl,R.drawable.ic_default_200x200);
        helper.tevShopName.setText(item.getTitle());
        // The time text is whatever DataUtil.dateDiff returns for the creation time, compared
        // against DataUtil.timeStampChangeStandardTime() using the yy-MM-dd hh:mm:ss pattern.
        helper.tevShopTime.setText(DataUtil.dateDiff(item.getCreateTime(), DataUtil.timeStampChangeStandardTime(), "yy-MM-dd hh:mm:ss"));
        helper.tevShopShareNum.setText(item.getNum());

        String shareText=item.getTitleSmall()+"\n\n"
                        +item.getTimeDesc()+"\n\n\n"
                        +"分享嘉宾："+item.getGuest()+" \n"
                        +"分享主题："+item.getTheme()+"\n"
                        +item.getContent()+"\n\n\n"
                        +"直播链接："+item.getLink();

        // tevShopContent gets no click listener in this adapter, so only the cover and the share
        // area react to taps.
        helper.tevShopContent.setText(item.getContent());

        helper.imgShopGoodUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick!=null){
                    onTiYanClick.tiYanClick(position,item);
                }
            }
        });

        helper.relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick!=null){
                    onTiYanClick.copyText(position,item);
                }
            }
        });
    }

    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    /**
     * Implementations receive the bean bound to the tapped row, together with the position
     * captured when the row was bound.
     */
    public interface OnTiYanClick {
        void tiYanClick(int position, MiddleShopBean item);
        void copyText(int position, MiddleShopBean item);
    }
    /**
     * BaseQuickAdapter creates a holder of this type for each row; its constructor runs
     * ButterKnife binding, which needs every id listed here in item_shop_school.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.img_shop_url)
        ImageView imgShopUrl;
        @BindView(R.id.tev_shop_name)
        TextView tevShopName;
        @BindView(R.id.tev_shop_time)
        TextView tevShopTime;
        @BindView(R.id.tev_shop_share_num)
        TextView tevShopShareNum;
        @BindView(R.id.tev_shop_content)
        TextView tevShopContent;
        @BindView(R.id.img_shop_good_url)
        ImageView imgShopGoodUrl;
        @BindView(R.id.tev_shop_good_price)
        TextView tevShopGoodPrice;
        @BindView(R.id.rel_shop_good)
        RelativeLayout relShopGood;
        @BindView(R.id.tev_shop_good_profit)
        TextView tevShopGoodProfit;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;
        @BindView(R.id.rel_share)
        RelativeLayout relShare;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
