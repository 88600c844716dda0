/*
 * Fills each order row from an OrderBean: creation time, a status label mapped from the status
 * code, goods count, price and profit, plus a nested list of the order's goods. A tap on the row,
 * or on any goods entry in the nested list, is forwarded to the one optional listener set through
 * setOnTiYanClick. Row views come from the ButterKnife fields in ViewHolder.
 */
package com.miririo.smallprogramapplication.home.order;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ListViewForScrollView;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderBean, OrderAdapter.ViewHolder> {

    private Context context;
    private OnTiYanClick onTiYanClick;

    /**
     * Each row inflates item_order; context is kept only to build the nested goods adapter.
     */
    public OrderAdapter(List<OrderBean> data, Context context) {
        super(R.layout.item_order, data);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final OrderBean item) {
        // Captured when the row is bound; the row click handler below reports this value.
        final int position = holder.getAdapterPosition();

        holder.tevDate.setText(item.getCreateTime());
        String state = "";
        // Maps status codes to labels, e.g. "2" gives 待收货 and "-3" gives 部分退款; any code not listed
        // leaves the label empty.
        switch (item.getOrderStatus()){
            case "0":
                state = "待付款";
                break;
            case "1":
                state = "待发货";
                break;
            case "2":
                state = "待收货";
                break;
            case "3":
                state = "待评价";
                break;
            case "4":
                state = "已完成";
                break;
            case "-1":
                state = "退款中";
                break;
            case "-2":
                state = "已退款";
                break;
            case "-3":
                state = "部分退款";
                break;
        }
        holder.tevState.setText(state);
        // Shows the number of goods entries, e.g. three entries give "x3".
        holder.tevGoodNum.setText("x" + item.getOrderGoodsList().size());
        holder.tevPrice.setText(item.getPrice());
        holder.tevPriceZhuan.setText(item.getProfit());

        // A new goods adapter is built on every bind, so the nested list always shows the goods of
        // the item now bound.
        OrderGoodAdapter orderGoodAdapter = new OrderGoodAdapter(context,item.getOrderGoodsList());
        holder.listView.setAdapter(orderGoodAdapter);

        holder.lilItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (onTiYanClick != null) {
                    onTiYanClick.tiYanClick(position, item);
                }
            }
        });

        holder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                // Here position1 is the index of the tapped goods entry inside the nested list,
                // not the order's row position. The listener therefore receives a position whose
                // meaning depends on what was tapped.
                if (onTiYanClick != null) {
                    onTiYanClick.tiYanClick(position1, item);
                }
            }
        });
    }

    public interface OnTiYanClick {
        void tiYanClick(int position, OrderBean orderBean);
    }

    public void setOnTiYanClick(OnTiYanClick onTiYanClick) {
        this.onTiYanClick = onTiYanClick;
    }

    /**
     * BaseQuickAdapter creates one holder per row view; the constructor binds the annotated fields
     * so convert can fill them.
     */
    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tev_date)
        TextView tevDate;
        @BindView(R.id.tev_state)
        TextView tevState;
        @BindView(R.id.list_view)
        ListViewForScrollView listView;
        @BindView(R.id.tev_good_num)
        TextView tevGoodNum;
        @BindView(R.id.tev_price)
        TextView tevPrice;
        @BindView(R.id.tev_price_zhuan)
        TextView tevPriceZhuan;
        @BindView(R.id.lil_item)
        LinearLayout lilItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
