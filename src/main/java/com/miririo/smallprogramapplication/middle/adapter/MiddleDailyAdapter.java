/*
 * Binds each MiddleDailyBean into a feed card showing logo, title, elapsed time, share count,
 * description and estimated earnings, plus either one large picture or a three-column grid of
 * pictures. convert runs on each bind. It picks the picture mode from the size of the item's image
 * list and builds a fresh MiddleRecycleAdapter for the grid. Clicks on the large picture, the
 * share area and any grid cell go to the single OnTiYanClick set through setOnTiYanClick. Nothing
 * is forwarded while that listener is null.
 */
package com.miririo.smallprogramapplication.middle.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.miririo.smallprogramapplication.middle.bean.MiddleDailyBean;
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;

import java.util.ArrayList;
import java.util.List;

public class MiddleDailyAdapter extends BaseQuickAdapter<MiddleDailyBean, MiddleDailyAdapter.ViewHolder> {
    /**
     * Shared by every row and read when a click happens, not when the row is bound, so setting it
     * after binding still takes effect.
     */
    private OnTiYanClick onTiYanClick;
    private Context context;

    public MiddleDailyAdapter(List<MiddleDailyBean> data, Context context) {
        super(R.layout.item_daily_shop_good, data);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final MiddleDailyBean item) {
        // Captured at bind time and passed to copyText; it is not read again when the click
        // happens.
        final int position = holder.getAdapterPosition();
        ImageLoader.getInstance().withCircle(context, item.getImgLogo(), holder.imgShopUrl, R.drawable.ic_middle_default);

        // With exactly one image the large single picture is shown; with any other size, including
        // zero, the grid is shown. When the list is null, neither visibility is set.
        if (item.getImageList() != null) {
            if (item.getImageList().size() == 1) {
                holder.recyclerview.setVisibility(View.GONE);
                holder.relSinglePicture.setVisibility(View.VISIBLE);

                // The first image is loaded at a width of 170 dp converted to pixels, and its
                // price goes into the label below, prefixed with "¥ ".
                ImageLoader.getInstance().AspectRatio(DataUtil.dip2px(context, 170), context, item.getImageList().get(0).getFrontCover(), holder.imgShopGoodUrl, R.drawable.ic_default_200x200);

                holder.tevShopGoodPrice.setText("¥ " + item.getImageList().get(0).getSalePrice());

            } else {
                holder.recyclerview.setVisibility(View.VISIBLE);
                holder.relSinglePicture.setVisibility(View.GONE);
            }
        }

        holder.tevShopName.setText(item.getTitle());
        // DataUtil.dateDiff produces the shown time from the item's creation time and the current
        // time returned by timeStampChangeStandardTime, both read with the pattern given as the
        // third argument.
        holder.tevShopTime.setText(DataUtil.dateDiff(item.getCreateTime(), DataUtil.timeStampChangeStandardTime(), "yy-MM-dd hh:mm:ss"));
        holder.tevShopShareNum.setText(item.getNum());
        holder.tevShopContent.setText(item.getDesc());

        holder.tevShopGoodProfit.setText("预估收益 ¥ " + item.getEarnings());


        holder.imgShopGoodUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    // The large picture reports index 0 and the first image, the same form a grid
                    // cell click uses.
                    onTiYanClick.morePicClick(0, item.getImageList().get(0), item);
                }
            }
        });


        holder.relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick != null) {
                    onTiYanClick.copyText(position, item);
                }
            }
        });


        // Three columns, laid out top to bottom. A new manager and adapter are built on each bind,
        // so a recycled holder never shows the previous item's images.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        holder.recyclerview.setLayoutManager(layoutManager);

        // A null image list becomes an empty list, so the grid reports zero items. Type "0" makes
        // each cell show its price.
        MiddleRecycleAdapter shopNewGoodsRecycleAdapter = new MiddleRecycleAdapter(context, item.getImageList() != null ? item.getImageList() : new ArrayList<MiddleImageList>(), "0");
        holder.recyclerview.setAdapter(shopNewGoodsRecycleAdapter);

        shopNewGoodsRecycleAdapter.setOnRecyclerItemClickListener(new MiddleRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position1, MiddleImageList shopTypeBean) {
                if (onTiYanClick != null) {
                    onTiYanClick.morePicClick(position1, shopTypeBean, item);
                }
            }
        });

    }


    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    /**
     * Row click callbacks; convert raises copyText and morePicClick.
     */
    public interface OnTiYanClick {
        void copyText(int position, MiddleDailyBean dataBean);

        void morePicClick(int position, MiddleImageList shopTypeBean, MiddleDailyBean dataBean);

        void tiYanClick(int position, MiddleDailyBean dataBean);
    }

    /**
     * ButterKnife fills these fields from the item layout when the holder is constructed.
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
        @BindView(R.id.rel_single_picture)
        RelativeLayout relSinglePicture;

        @BindView(R.id.recyclerview)
        RecyclerView recyclerview;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
