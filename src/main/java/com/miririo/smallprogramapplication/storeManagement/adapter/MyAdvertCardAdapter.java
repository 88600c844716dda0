/*
 * Supplies the pages of a ViewPager that appears endless. Each page is inflated from a card
 * layout, shows an image loaded through ImageLoader and a number label, and wraps around the list
 * by taking the position modulo the list size. Pages are plain views, so instantiateItem adds each
 * one to the container and destroyItem removes it again.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl;

import java.util.List;

public class MyAdvertCardAdapter extends PagerAdapter{
    private Context mContext;
    private LayoutInflater layoutInflater;
    private List<com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl> mList;

    public MyAdvertCardAdapter(Context context, List<com.miririo.smallprogramapplication.storeManagement.bean.StyleUrl> list) {
        mList = list;
        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
    }

    // Endless paging: any non-empty list yields a virtually unlimited page count
    @Override
    public int getCount() {
        // A null list and an empty list both give 0, so the ViewPager never asks instantiateItem
        // for a page when the modulo would divide by zero. A list of 3 gives Integer.MAX_VALUE.
        return mList==null ? 0 : mList.size()>=1?Integer.MAX_VALUE : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so identity is enough to
        // match them.
        return view==object;
    }

    @Override
    public float getPageWidth(int position) {
        return 1f;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View obj = (View) object;
        container.removeView(obj);
    }
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflating with no parent means the root's layout_ attributes are dropped. When addView
        // runs below, the ViewPager supplies its own layout params.
        View view = layoutInflater.inflate(R.layout.item_my_advert_card,null);
        ImageView imageView = view.findViewById(R.id.iv_img);
        TextView textView = view.findViewById(R.id.tv_number);
        // With 3 items, position 3001 maps to index 1, so the label reads "1" and the second image
        // is loaded. Labels are 0-based list indexes, not page positions.
        textView.setText(String.valueOf(position%mList.size()));
        ImageLoader.getInstance().with(mContext,mList.get(position%mList.size()).getImageUrl(),imageView);
        container.addView(view);

        return view;
    }
}
