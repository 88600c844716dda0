/*
 * Shows a list of ImageDetailInfo as image cards in a ViewPager, marks the chosen card with two
 * overlay images, and reports taps on a card to a listener by page position. Each page is
 * inflated, filled and added to the container in instantiateItem, and removed again in
 * destroyItem. Because getItemPosition returns POSITION_NONE, a data-set change rebuilds every
 * page. Both the selection marks and the positions captured by the click handlers then follow the
 * current list.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.ImageDetailInfo;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter{
    /**
     * Set through setOnGoodsImgClickListener. It has to be set before any card is tapped, because
     * the click handler calls it without a null check.
     */
    private OnGoodsImgClickListener onGoodsImgClickListener;
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<ImageDetailInfo> mList;

    public MyPagerAdapter(Context context,List<ImageDetailInfo> list) {
        mList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        // The list must be non-null here. Its size is the exact page count, with no wrap-around.
        return mList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view==object;
    }



    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View obj = (View) object;
        container.removeView(obj);
    }
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view = layoutInflater.inflate(R.layout.item_viewpager_card,null);
        final RelativeLayout rl_all = view.findViewById(R.id.rl_all);
        ImageView iv_img = view.findViewById(R.id.iv_img);
        ImageView iv_choose = view.findViewById(R.id.iv_choose);
        ImageView iv_sanjiao = view.findViewById(R.id.iv_sanjiao);
        ImageDetailInfo imageDetailInfo = mList.get(position);
        ImageLoader.getInstance().with(mContext, imageDetailInfo.getImgUrl(), iv_img, R.drawable.ic_default_500x300);
        // Only the string "1" counts as chosen. Null or any other value hides both the check image
        // and the triangle image.
        if("1".equals(imageDetailInfo.getIsChoose())){
            iv_choose.setVisibility(View.VISIBLE);
            iv_sanjiao.setVisibility(View.VISIBLE);
        }else{
            iv_choose.setVisibility(View.GONE);
            iv_sanjiao.setVisibility(View.GONE);
        }
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is the page index fixed when this page was built, so it stays correct
                // only until the page is recreated.
                onGoodsImgClickListener.onClickItem(position);
            }
        });

        container.addView(view);

        return view;
    }


    @Override
    public float getPageWidth(int position) {
        // Each page takes 80% of the ViewPager width, which leaves the remaining fifth to show
        // part of the next card.
        return 0.8f;
    }

    public void setOnGoodsImgClickListener(OnGoodsImgClickListener onGoodsImgClickListener) {
        this.onGoodsImgClickListener = onGoodsImgClickListener;
    }

    public interface OnGoodsImgClickListener{
        void onClickItem(int position);
    }

    // Forces pages to be recreated on notifyDataSetChanged
    @Override
    public int getItemPosition(Object object) {
        // After a different card is marked as chosen and notifyDataSetChanged is called, every old
        // page is destroyed and reinflated with the new marks.
        return POSITION_NONE;
    }
}
