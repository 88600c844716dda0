/*
 * Shows a list of goods brands as rows in a RecyclerView. A checked brand is marked with a tick,
 * an underline and the app's main colour. Each row is inflated from item_brand, its views are
 * found through the holder's binding, and it is filled from the brand at the same index. A tap on
 * the row is handed to an optional listener with the row's position and brand; the adapter itself
 * changes no check state.
 */
package com.miririo.smallprogramapplication.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miririo.smallprogramapplication.R;
import com.miririo.smallprogramapplication.shopGoodManagement.bean.GoodsBrand;

import java.util.List;

public class BrandRecycleAdapter extends RecyclerView.Adapter<BrandRecycleAdapter.ViewHolder> {

    private Context context;
    private List<GoodsBrand> brandBeanList;
    private LayoutInflater layoutInflater;
    private BrandRecycleAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener;


    public BrandRecycleAdapter(Context ctx, List<GoodsBrand> listUrl) {

        this.context = ctx;
        // The list is kept by reference and must not be null, since getItemCount reads its size
        // directly.
        this.brandBeanList = listUrl;
        this.layoutInflater = LayoutInflater.from(ctx);

    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tev_name)
        TextView tevName;
        @BindView(R.id.img_check)
        ImageView imgCheck;
        @BindView(R.id.view_line)
        View viewLine;
        @BindView(R.id.rel_item)
        RelativeLayout relItem;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public BrandRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // With attachToRoot false the item keeps its layout params but is not added to the parent
        // here; the RecyclerView attaches it itself.
        view = layoutInflater.inflate(R.layout.item_brand, parent, false);
        return new BrandRecycleAdapter.ViewHolder(view);
    }

    // 响应数据填充布局：
    @Override
    public void onBindViewHolder(BrandRecycleAdapter.ViewHolder holder, final int position) {

        final GoodsBrand brandBean=brandBeanList.get(position);

        holder.tevName.setText(brandBean.getBrandName());

        // Only the string "0" means unchecked; any other value, null included, shows the checked
        // look. Both branches set all three views because holders are reused for other rows.
        if ("0".equals(brandBean.getIsCheck())) {
            holder.imgCheck.setVisibility(View.GONE);
            holder.viewLine.setVisibility(View.GONE);
            holder.tevName.setTextColor(context.getResources().getColor(R.color.black));
        } else {
            holder.imgCheck.setVisibility(View.VISIBLE);
            holder.viewLine.setVisibility(View.VISIBLE);
            holder.tevName.setTextColor(context.getResources().getColor(R.color.app_main_color));
        }



        holder.relItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecyclerItemClickListener != null) {
                    // position and brandBean are the values captured when this row was last bound.
                    onRecyclerItemClickListener.onItemClick(v, position,brandBean);
                }
            }
        });

    }

    // 获取数据的数量
    @Override
    public int getItemCount() {
        return brandBeanList.size();
    }

    // 创建点击事件
    public interface OnRecyclerItemClickListener {

        void onItemClick(View view, int position,GoodsBrand brandBean);

    }

    // 点击事件暴露给外部
    public void setOnRecyclerItemClickListener(BrandRecycleAdapter.OnRecyclerItemClickListener onRecyclerItemClickListener) {
        this.onRecyclerItemClickListener = onRecyclerItemClickListener;
    }
}
