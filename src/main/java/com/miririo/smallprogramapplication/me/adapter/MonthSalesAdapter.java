/*
 * Fills each row of a month's daily sales list from a MonthSale with the weekday, a month-day date
 * and the gross sales. The views come from a holder bound through ButterKnife.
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
import com.miririo.smallprogramapplication.me.bean.MonthSale;

import java.util.List;

public class MonthSalesAdapter extends BaseQuickAdapter<MonthSale, MonthSalesAdapter.ViewHolder> {



    private String month;

    public MonthSalesAdapter(List<MonthSale> list, String month) {
        super(R.layout.item_month_sales, list);

        this.month = month;
    }


    @Override
    protected void convert(MonthSalesAdapter.ViewHolder holder, MonthSale item) {


        holder.tvWeek.setText(item.getDayWeek());
        // The date is built as month, hyphen, day: stat month 05 and day 12 show as 05-12.
        holder.tvData.setText(item.getStatMonth()+"-"+ item.getStatDay());
        holder.tvValue.setText( item.getSalesGross());

    }




    static class ViewHolder extends BaseViewHolder{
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
            // ButterKnife.bind finds MonthSalesAdapter$ViewHolder_ViewBinding and fills the fields
            // before convert uses them.
            ButterKnife.bind(this, view);
        }
    }


}
