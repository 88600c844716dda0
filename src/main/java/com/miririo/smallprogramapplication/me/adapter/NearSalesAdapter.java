/*
 * Lists recent monthly sales totals, one row per RecentMonthSale, reusing the daily layout
 * item_month_sales with its slots given new roles.
 */
package com.miririo.smallprogramapplication.me.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.me.bean.RecentMonthSale;

import java.util.List;

public class NearSalesAdapter extends BaseQuickAdapter<RecentMonthSale, NearSalesAdapter.ViewHolder> {


    public NearSalesAdapter(List<RecentMonthSale> list) {
        super(R.layout.item_month_sales, list);

    }

    @Override
    protected void convert(NearSalesAdapter.ViewHolder holder, RecentMonthSale item) {


        // The weekday slot carries the month with the 月 suffix, so 3 shows as 3月, and the date
        // slot carries the year.
        holder.tvWeek.setText(item.getStatMonth()+"月");
        holder.tvData.setText(item.getStatYear());
        holder.tvValue.setText(item.getSalesGross());


    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_week)
        TextView tvWeek;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_value)
        TextView tvValue;
        @BindView(R.id.rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.v_line)
        View vLine;


        ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the fields through NearSalesAdapter$ViewHolder_ViewBinding
            // before convert reads them.
            ButterKnife.bind(this, view);
        }
    }


}
