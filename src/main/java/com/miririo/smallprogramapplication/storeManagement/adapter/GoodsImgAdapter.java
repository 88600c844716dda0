/*
 * Shows one picture per DetailImg, loading each goodsImg URL into its row view.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;
import com.miririo.smallprogramapplication.storeManagement.bean.DetailImg;

import java.util.List;

/**
 * 广告图链接的商品图片（横排预览）
 */
public class GoodsImgAdapter extends BaseAdapter {
    private Context mContext;
    private List<DetailImg> mList;

    public GoodsImgAdapter(Context context, List<DetailImg> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public DetailImg getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated once and reused after that.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_goods_img, parent, false);
        }
        // The row itself is cast to ImageView, so the root of item_goods_img must be an ImageView
        // or this cast throws ClassCastException.
        ImageLoader.getInstance().with(mContext, mList.get(position).getGoodsImg(), (ImageView) convertView, R.drawable.ic_default_200x200);
        return convertView;
    }
}
