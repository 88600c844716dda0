/*
 * ListView adapter for the month or year picker: each row is one TextView showing
 * ChooseData.getData() for its position, and rows are reused through convertView.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.ChooseData;

import java.util.List;

/**
 * 选择月份（年份）弹窗的列表
 */
public class PopupWindowMonthAdapter extends BaseAdapter {

	/**
	 * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
	 */
	private List<ChooseData> mList;
	private LayoutInflater mInflater;

	public PopupWindowMonthAdapter(Context context, List<ChooseData> mList) {
		mInflater = LayoutInflater.from(context);
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Inflated with attachToRoot false so the ListView attaches it itself; a recycled view
			// only has its text replaced.
			convertView = mInflater.inflate(R.layout.item_popup_month, parent, false);
		}
		((TextView) convertView.findViewById(R.id.tv_month)).setText(mList.get(position).getData());
		return convertView;
	}
}
