/*
 * Shows the goods of one order as rows of a list. getView reuses a row when the list passes one
 * back; otherwise it inflates item_order_detail_good and binds a ViewHolder stored in the view's
 * tag. It then fills the name, price, quantity, image and gift label from the OrderGoodBean at
 * that position. The list is held by reference, so count and rows follow the caller's list on
 * every call.
 */
package com.miririo.smallprogramapplication.home.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.commom.ImageLoader;

import java.util.List;

public class OrderDetailGoodAdapter extends BaseAdapter {

    /**
     * Stored as given and read on each call, so changes the caller makes appear after the list
     * view is notified.
     */
    private List<OrderGoodBean> orderGoodBeanList;
    private LayoutInflater inflater;
    private Context context;


    public OrderDetailGoodAdapter(Context context, List<OrderGoodBean> orderGoodBeanList) {
        this.context = context;
        this.orderGoodBeanList = orderGoodBeanList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return orderGoodBeanList.size();
    }

    @Override
    public Object getItem(int position) {
        return orderGoodBeanList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes if items move.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflated with a null parent, so the row is not attached here and is returned for the
            // list to place.
            convertView = inflater.inflate(R.layout.item_order_detail_good, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row always carries the holder that was set when it was first inflated.
            holder = (ViewHolder) convertView.getTag();
        }

        OrderGoodBean orderGoodBean = orderGoodBeanList.get(position);
        // A null entry leaves the recycled row showing whatever the previous item put there.
        if (orderGoodBean != null) {
            holder.tevGoodName.setText(orderGoodBean.getGoodsName());
            // Prefixes the yuan sign to the price, e.g. a price of 12.5 shows as "¥12.5". The
            // quantity below is prefixed with "x" in the same way.
            holder.tevGoodPrice.setText("¥" + orderGoodBean.getPrice());
            holder.tevGoodNum.setText("x" + orderGoodBean.getTotal());


            ImageLoader.getInstance().with(context, orderGoodBean.getGoodsImg(), holder.imgGood, "2", R.drawable.ic_default_200x200);
            // Only the exact string "0" hides the gift label; null or any other value, such as
            // "1", shows it.
            if ("0".equals(orderGoodBean.getIsSample())){
                holder.tevGift.setVisibility(View.GONE);
            }else{
                holder.tevGift.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    static class ViewHolder {

        @BindView(R.id.img_good)
        ImageView imgGood;
        @BindView(R.id.tev_good_name)
        TextView tevGoodName;
        @BindView(R.id.tev_good_price)
        TextView tevGoodPrice;
        @BindView(R.id.tev_gift)
        TextView tevGift;
        @BindView(R.id.tev_good_num)
        TextView tevGoodNum;
        @BindView(R.id.view_line)
        View viewLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
