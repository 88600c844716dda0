/*
 * Binds MiddlePublicityBean entries into item_publicity_material_shop cards through
 * BaseQuickAdapter, which calls convert for each row with a ButterKnife-bound ViewHolder. convert
 * sends the logo to ImageLoader.withCircle and picks between a single large picture and a
 * three-column grid of the entry's images. It then fills the text views and wires the clicks.
 * Every click goes to the one OnTiYanClick set with setOnTiYanClick: image taps go to
 * morePicClick, and taps on the text or share area go to copyText.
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
import com.miririo.smallprogramapplication.middle.bean.MiddleImageList;
import com.miririo.smallprogramapplication.middle.bean.MiddlePublicityBean;

import java.util.ArrayList;
import java.util.List;

public class PublicityMaterialAdapter extends BaseQuickAdapter<MiddlePublicityBean, PublicityMaterialAdapter.ViewHolder> {

    /**
     * Read when a click happens, not when a row binds, so setting it after rows are shown still
     * takes effect.
     */
    private OnTiYanClick onTiYanClick;
    private Context context;

    public PublicityMaterialAdapter( List<MiddlePublicityBean> list, Context context) {
        super(R.layout.item_publicity_material_shop, list);
        this.context=context;
    }

    @Override
    protected void convert(final ViewHolder helper, final MiddlePublicityBean item) {
        // Taken at bind time and captured by the copyText listeners; the grid listener reports its
        // own position instead.
        final int position=helper.getAdapterPosition();
        //圆形头像
        ImageLoader.getInstance().withCircle(context, item.getImgLogo(), helper.imgShopUrl, R.drawable.ic_middle_default);
        // Exactly one image shows the single-picture area with that image's cover; any other
        // non-null count, zero included, shows the grid. Example: with 1 image, recyclerview is
        // hidden and imageList[0]'s cover is loaded; with 4 images, the grid shows two rows, of
        // three and one.
        if (item.getImageList()!=null){
            if (item.getImageList().size()==1){
                //显示大图
                helper.recyclerview.setVisibility(View.GONE);
                helper.relSinglePicture.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().AspectRatio(DataUtil.dip2px(context, 170),context, item.getImageList().get(0).getFrontCover(), helper.imgShopGoodUrl,R.drawable.ic_default_200x200);

            }else {
                //显示多张图片
                helper.recyclerview.setVisibility(View.VISIBLE);
                helper.relSinglePicture.setVisibility(View.GONE);
            }
        }
        // Covers the cases the branch above leaves: no list, or a count other than one. In those
        // cases imgShopGoodUrl gets the entry's own front cover.
        if (item.getImageList()==null || item.getImageList().size()!=1){
            ImageLoader.getInstance().AspectRatio(DataUtil.dip2px(context, 170),context, item.getFrontCover(), helper.imgShopGoodUrl,R.drawable.ic_default_200x200);
        }
        helper.tevShopName.setText(item.getTitle());
        helper.tevShopTime.setText(DataUtil.dateDiff(item.getCreateTime(), DataUtil.timeStampChangeStandardTime(), "yy-MM-dd hh:mm:ss"));
        helper.tevShopShareNum.setText(item.getNum());
        helper.tevShopContent.setText(item.getDesc());

        helper.imgShopGoodUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick!=null){
                    // Reports index 0 and the first image whatever the row's layout;
                    // getImageList() is read at click time, not bind time.
                    onTiYanClick.morePicClick(0,item.getImageList().get(0),item);
                }
            }
        });
        helper.tevShopContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick!=null){
                    onTiYanClick.copyText(position,item);
                }
            }
        });
        // The share area and the description text both go to copyText with the same arguments.
        helper.relShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onTiYanClick!=null){
                    onTiYanClick.copyText(position,item);
                }
            }
        });

        //九宫图
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        helper.recyclerview.setLayoutManager(layoutManager);
        // A null image list becomes an empty ArrayList so the grid adapter always gets a list;
        // building a new adapter on each bind replaces the previous row's images and listener.
        MiddleRecycleAdapter middleRecycleAdapter = new MiddleRecycleAdapter(context, item.getImageList() != null ? item.getImageList() : new ArrayList<MiddleImageList>(),"1");
        helper.recyclerview.setAdapter(middleRecycleAdapter);
        middleRecycleAdapter.setOnRecyclerItemClickListener(new MiddleRecycleAdapter.OnRecyclerItemClickListener() {
            @Override
            public void onItemClick(int position, MiddleImageList imageList) {
                if (onTiYanClick!=null){
                    onTiYanClick.morePicClick(position,imageList,item);
                }
            }
        });


    }

    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    /**
     * One listener per adapter receives every row's clicks, along with the bean of the row that
     * was tapped.
     */
    public interface OnTiYanClick {
        void tiYanClick(int position, MiddlePublicityBean item);
        void copyText(int position, MiddlePublicityBean item);
        void morePicClick(int position, MiddleImageList imageList, MiddlePublicityBean item);
    }

    /**
     * BaseQuickAdapter creates holders of this class; the constructor fills the annotated fields
     * through the matching _ViewBinding class.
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
