/*
 * Feeds a list widget with one text row per MoreStyle, showing its name. The list is kept by
 * reference, so the caller edits it and then calls notifyDataSetChanged for the rows to refresh.
 */
package com.miririo.smallprogramapplication.storeManagement.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.storeManagement.bean.MoreStyle;

import java.util.List;

/**
 * 更多广告图的分类（商品、分类、品牌、活动）
 */
public class AdvertTypeAdapter extends BaseAdapter {
    private Context mContext;
    private List<MoreStyle> mList;

    public AdvertTypeAdapter(Context context, List<MoreStyle> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MoreStyle getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row is inflated only when there is no recycled view to reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_advert_type, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_type_name)).setText(mList.get(position).getName());
        return convertView;
    }
}
