/*
 * Shows shop template cases as centered, carousel-style cards, each with a screenshot and a
 * description, in a RecyclerView. One shared BannerAdapterHelper sets the card padding and how
 * much of the neighbouring card shows, both derived from the screen width. Tapping an image
 * scrolls the list to that card and then passes its position to the registered OnImgClickListener.
 * The attached RecyclerView is kept so that getPrimaryItem can find the card under its centre.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miririo.base.utils.DataUtil;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.home.bean.ShopTemplateCase;
import com.miririo.smallprogramapplication.home.library.BannerAdapterHelper;
import com.miririo.smallprogramapplication.home.library.YuanJiaoImageView;

import jameson.io.library.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建店铺里面选择样式 recycleview 的 adapter
 */
public class SelectStyleAdapter extends RecyclerView.Adapter<SelectStyleAdapter.ViewHolder> {
    private Context context;
    private List<ShopTemplateCase> mList = new ArrayList<>();
    /**
     * One helper instance serves every holder: padding set during onCreateViewHolder is read back
     * during onBindViewHolder.
     */
    private BannerAdapterHelper mBannerAdapterHelper = new BannerAdapterHelper();

    private OnImgClickListener onImgClickListener;

    public SelectStyleAdapter(Context context, List<ShopTemplateCase> mList) {
        this.context=context;
        this.mList = mList;
    }

    public List<ShopTemplateCase> getList() {
        return mList;
    }

    /**
     * Replaces the list reference without notifying the adapter, so callers must refresh the view
     * themselves.
     */
    public void setList(List<ShopTemplateCase> mList) {
        this.mList = mList;
    }

    /**
     * itemView is overwritten by each onCreateViewHolder call; onBindViewHolder uses it only to
     * obtain a Context.
     */
    private View itemView, viewP;
    private RecyclerView recyclerView;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Stored for getPrimaryItem, which fails if the adapter was never attached.
        this.recyclerView = recyclerView;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_style, parent, false);

        int itemWidth = DataUtil.dip2px(context,276);//276dp
        //屏幕宽度
        int width = DataUtil.ScreenWidth(context);
        // h is the free space on each side of a centred 276dp card. For example, at density 3 on a
        // 1080px screen: card 828px, h = 126px.
        int h = (width - itemWidth) / 2;

        // The side gap is split into thirds: in the example, padding is 42px and the visible
        // neighbour card is 84px, both converted to dp for the helper.
        mBannerAdapterHelper.setPagePadding(DataUtil.px2dp(context,h/3));
        mBannerAdapterHelper.setShowLeftCardWidth(DataUtil.px2dp(context,h*2/3));

        mBannerAdapterHelper.onCreateViewHolder(parent, itemView);
        return new ViewHolder(itemView);

    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        mBannerAdapterHelper.onBindViewHolder(holder.itemView, position, getItemCount());

        // Image width is the helper's item width minus the page padding on both sides, with the
        // padding converted from dp back to px.
        int imgW = mBannerAdapterHelper.getItemKuan() - 2 *ScreenUtil.dip2px(itemView.getContext(),mBannerAdapterHelper.getsPagePadding());
        ImageLoader.getInstance().AspectRatio(
                imgW
                ,context
                , mList.get(position).getTemplateScreenshot()
                , holder.mImageView,R.drawable.ic_default_image);

        holder.tevShopIntroduction.setText(mList.get(position).getUserDesc());
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((RecyclerView) holder.itemView.getParent()).smoothScrollToPosition(position);
                if (position == 0) {
                    if (onImgClickListener!=null){
                        onImgClickListener.save(position);

                    }
                }else {
                    // Cards other than the first report after 500 ms, giving the smooth scroll
                    // time to run; position 0 reports at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (onImgClickListener!=null){
                                onImgClickListener.save(position);

                            }
                        }
                    },500);

                }



            }
        });


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public View getPrimaryItem() {
        // Returns the card view of whichever child lies under the RecyclerView's centre point.
        return recyclerView.findChildViewUnder(recyclerView.getWidth() / 2f, recyclerView.getHeight() / 2f).findViewById(R.id.cv_card_all);
    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        public final YuanJiaoImageView mImageView;       //圆角的ImageView
        TextView tevShopIntroduction;

        public ViewHolder(View view) {
            super(view);
            mImageView = (YuanJiaoImageView) view.findViewById(R.id.imageView);
            tevShopIntroduction = (TextView) view.findViewById(R.id.tev_shop_introduction);

        }
    }


    public void setOnImgClickListener(OnImgClickListener onImgClickListener) {
        this.onImgClickListener = onImgClickListener;
    }

    public interface OnImgClickListener {
        /**
         * Receives the adapter position of the tapped card.
         */
        void save(int postion);

    }

}
