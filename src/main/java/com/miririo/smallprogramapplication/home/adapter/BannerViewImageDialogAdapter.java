/*
 * Feeds a ViewPager from a list of prepared views, where page N is simply the view at index N.
 * That view joins the container in instantiateItem and leaves it in destroyItem. The list
 * reference can be replaced later through setDataList.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>包描述：轮播图适配器</p>
 */
public class BannerViewImageDialogAdapter extends PagerAdapter {

    private List<View> listBean;


    public BannerViewImageDialogAdapter(List<View> list) {
        this.listBean = list == null ? new ArrayList<>() : list;

    }

    /**
     * 设置数据
     */
    public void setDataList(List<View> list) {
        // A null or empty list leaves the current pages in place.
        if (list != null && list.size() > 0)
            this.listBean = list;

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView = listBean.get(position);
        //将 view 添加到 ViewPager
        container.addView(itemView);
        return itemView;
    }

    @Override
    public int getCount() {
        return listBean.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // 删除指定位置的 view
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes notifyDataSetChanged recreate all pages
        // instead of reusing them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
