/*
 * Feeds a list of GoodsSaleInfo items to an Android list view, one ranked row per item showing the
 * goods name and a sales count. getView inflates item_max_sales only when no recycled row is
 * given, caches the row's views in a ViewHolder stored as the row's tag, and refills the texts on
 * every call. The adapter keeps the caller's list reference, so changes made through getDataAll
 * appear after notifyDataSetChanged.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.GoodsSaleInfo;

import java.util.ArrayList;
import java.util.List;

public class StatisticalAdapter extends BaseAdapter {

	/**
	 * Always replaced by the constructor's list; a null argument there makes getCount throw
	 * NullPointerException.
	 */
	private List<GoodsSaleInfo> mList = new ArrayList<>();
	private Context context;
	private LayoutInflater mInflater;

	public StatisticalAdapter(Context context,List<GoodsSaleInfo> mList) {
		this.context = context;
		mInflater = LayoutInflater.from(context);
		this.mList = mList;
		this.context = context;
	}

	public List<GoodsSaleInfo> getDataAll() {
			return mList;
	}

	@Override
	public int getCount() {
			// The row count is the list size, so an empty list shows no rows.
			return mList.size();
	}

	@Override
	public Object getItem(int position) {
			return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
			// The position doubles as the id, so an item's id changes when items before it are
			// added or removed.
			return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// With no recycled row, inflate one and bind its holder once; otherwise reuse the holder
		// saved in the tag and skip the view lookups.
		if (convertView == null) {
				convertView = mInflater.inflate(R.layout.item_max_sales,null);
				viewHolder = new ViewHolder(convertView);
				convertView.setTag(viewHolder);
		} else {
				viewHolder = (ViewHolder) convertView.getTag();
		}
		GoodsSaleInfo dataBean = mList.get(position);
		viewHolder.tvRoad.setText(dataBean.getGoodsName());
		// Appends the unit 件 to the count, e.g. 12 becomes "12件".
		viewHolder.tvValue.setText(dataBean.getSalesGross()+"件");
		// The rank is 1-based: position 0 shows "1" and position 4 shows "5".
		viewHolder.tvNumber.setText(String.valueOf(position + 1));
		// Every row gets the same yellow dot background, whatever its rank.
		viewHolder.tvNumber.setBackground(context.getResources().getDrawable(R.drawable.bg_point_yellow));
		return convertView;
	}

	/**
	 * Its fields are filled by ButterKnife.bind from the ids in the annotations.
	 */
	static class ViewHolder {
		@BindView(R.id.tv_number)
		TextView tvNumber;
		@BindView(R.id.tv_road)
		TextView tvRoad;
		@BindView(R.id.tv_value)
		TextView tvValue;
		@BindView(R.id.v_line)
		View vLine;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
